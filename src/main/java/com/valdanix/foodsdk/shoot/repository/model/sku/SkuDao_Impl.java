/*
 * Implements the SKU data-access interface on a Room database: it writes Sku rows through prepared
 * insert and update adapters, runs a few targeted UPDATE statements on single SKUs, reads Sku rows
 * back into Sku objects column by column, and loads the SKUs of a project together with their
 * Image rows. Every write runs inside a database transaction that commits only once
 * setTransactionSuccessful is reached, so a write that throws before that point is rolled back.
 * Three converters held as fields turn the JSON config, the image list and the string list into
 * column text and back, and every read and write of those three columns goes through them. Shared
 * statements and pooled queries are acquired per call and released in finally blocks so later
 * calls can reuse them.
 */
package com.valdanix.foodsdk.shoot.repository.model.sku;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valdanix.foodsdk.ConfigElementsConvertor;
import com.valdanix.foodsdk.ImageListConverter;
import com.valdanix.foodsdk.StringListConvertor;
import com.valdanix.foodsdk.shoot.repository.model.image.Image;
import com.valdanix.foodsdk.shoot.repository.model.project.Project;
import com.valdanix.foodsdk.uploadflow.data.SkuWithImages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

/**
 * Every statement helper is created once in the constructor and bound to the database passed
 * there, so one instance of this class serves exactly one RoomDatabase for its whole life. The
 * unchecked and deprecation warnings suppressed here come from the raw ArrayList and Continuation
 * parameters of insertSkuWithCheck and from the Room helper calls used throughout.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SkuDao_Impl implements SkuDao {
    // Database that every statement, query and transaction in this class runs against. It is
    // package-visible rather than private, and it provides the beginTransaction,
    // setTransactionSuccessful and endTransaction calls that wrap each write below.
    final RoomDatabase __db;

    // Writes one full Sku row with INSERT OR ABORT, so a row that clashes with a unique or key
    // constraint makes the insert throw instead of replacing the stored row. Only insertSku uses
    // this adapter.
    private final EntityInsertionAdapter<Sku> __insertionAdapterOfSku;

    // Runs the same 45-column insert as __insertionAdapterOfSku but with INSERT OR REPLACE, so on
    // a constraint clash SQLite deletes the clashing row and writes the new one. insertAll and
    // insertSkus both go through this adapter.
    private final EntityInsertionAdapter<Sku> __insertionAdapterOfSku_1;

    // Writes every Project column back to the row with the same uuid, using UPDATE OR REPLACE, so
    // a clash with another row's unique value removes that other row rather than failing. Only
    // updateProject uses it.
    private final EntityDeletionOrUpdateAdapter<Project> __updateAdapterOfProject;

    // Rewrites all 45 Sku columns of the row whose uuid matches, using UPDATE OR ABORT so a
    // constraint clash makes the call throw. updateSku and updateSkus share this adapter.
    private final EntityDeletionOrUpdateAdapter<Sku> __updateAdapterOfSku;

    // Holds the compiled project statement that sets skuCount and isCreated together for one
    // project uuid.
    private final SharedSQLiteStatement __preparedStmtOfUpdateProjectSkuCount;

    // Backs skipSku: one compiled UPDATE, reused across calls, that moves toProcessAt and
    // increments retryCount in a single statement.
    private final SharedSQLiteStatement __preparedStmtOfSkipSku;

    // Backs updateThreeSixtyList: replaces the threeSixtyList text of one SKU found by uuid.
    private final SharedSQLiteStatement __preparedStmtOfUpdateThreeSixtyList;

    // Backs updateClassificationSubcategory: sets the subcategory and background fields of one SKU
    // in one statement.
    private final SharedSQLiteStatement __preparedStmtOfUpdateClassificationSubcategory;

    // Backs updateSkuIsprocessed: sets the isProcessed flag of one SKU found by uuid.
    private final SharedSQLiteStatement __preparedStmtOfUpdateSkuIsprocessed;

    // Turns the configElements JSONObject of a Sku into stored text and back. The same instance
    // serves the three Sku adapters and every Sku read in this class.
    final ConfigElementsConvertor __configElementsConvertor = new ConfigElementsConvertor();

    // Turns the List<Image> held in a Sku's images field into one text value for the images column
    // and back; it is used by all three Sku adapters and every Sku read.
    final ImageListConverter __imageListConverter = new ImageListConverter();

    // Turns the List<String> held in threeSixtyList into one text value and back; besides the
    // adapters and reads, updateThreeSixtyList uses it to serialise its argument.
    final StringListConvertor __stringListConvertor = new StringListConvertor();

    // Builds every statement helper against the given database up front. Each helper only supplies
    // its SQL through createQuery, which Room calls when the statement is first compiled, so
    // constructing this object does not run any SQL.
    public SkuDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter whose createQuery gives the INSERT text and whose bind fills its 45
        // placeholders from one Sku. The column order in the SQL and the index passed to each bind
        // call must stay in step, so adding or moving a Sku column means editing both places, and
        // the same change is needed in the other two Sku adapters.
        this.__insertionAdapterOfSku = new EntityInsertionAdapter<Sku>(__db) {
            @Override
            public String createQuery() {
                // Placeholders are numbered 1 to 45 from left to right, so `uuid` takes ?1,
                // `initialFrames` ?10, `configElements` ?29 and `imagePushStatus` ?45; the bind
                // method below relies on exactly this order.
                return "INSERT OR ABORT INTO `Sku` (`uuid`,`skuName`,`categoryName`,`categoryId`,`subcategoryName`,`subcategoryId`,`projectUuid`,`projectId`,`skuId`,`initialFrames`,`isThreeSixty`,`totalFrames`,`threeSixtyFrames`,`backgroundName`,`backgroundUrl`,`backgroundId`,`additionalData`,`isProcessed`,`status`,`isPaid`,`rating`,`thumbnail`,`qcStatus`,`videoId`,`videoUrl`,`createdOn`,`createdAt`,`updatedAt`,`configElements`,`imagesCount`,`processedImages`,`imagePresent`,`videoPresent`,`totalFramesUpdated`,`isCreated`,`isSelectAble`,`toProcessAt`,`retryCount`,`skuMetaData`,`images`,`skuDoneMark`,`threeSixtyList`,`shootType`,`environment`,`imagePushStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Nullable String and Integer fields are bound as SQL NULL when their getter returns
            // null, primitive fields are bound directly, booleans become 1 or 0, and the three
            // structured fields are serialised by the converters before binding.
            @Override
            public void bind(SupportSQLiteStatement stmt, Sku value) {
                // Each nullable field follows the same pattern: a null getter result becomes
                // bindNull at that index and anything else is bound with its value, so a Sku with
                // no uuid still inserts but stores NULL in the uuid column.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getSkuName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSkuName());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategoryName());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCategoryId());
                }
                if (value.getSubcategoryName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubcategoryName());
                }
                if (value.getSubcategoryId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSubcategoryId());
                }
                // projectUuid is the column getSkuWithImages filters on; a SKU stored with NULL
                // here is never returned for any project, because projectUuid = ? is never true
                // against NULL.
                if (value.getProjectUuid() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getProjectUuid());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProjectId());
                }
                if (value.getSkuId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSkuId());
                }
                // initialFrames is an Integer: null is stored as NULL, and a value such as 12 is
                // widened by bindLong and stored as the integer 12, then read back with getInt
                // into an Integer.
                if (value.getInitialFrames() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getInitialFrames());
                }
                // SQLite has no boolean type, so isThreeSixty is stored as 1 for true and 0 for
                // false; every read in this class turns any non-zero value back into true.
                final int _tmp;
                _tmp = value.isThreeSixty() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                if (value.getTotalFrames() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getTotalFrames());
                }
                if (value.getThreeSixtyFrames() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getThreeSixtyFrames());
                }
                if (value.getBackgroundName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getBackgroundName());
                }
                if (value.getBackgroundUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getBackgroundUrl());
                }
                // backgroundId feeds the DEFAULT_BG_ID exclusion in getPendingSku and
                // getProcessAbleSku; storing NULL here keeps the SKU out of both queries, just as
                // storing DEFAULT_BG_ID does, because NULL != 'DEFAULT_BG_ID' is not true in SQL.
                if (value.getBackgroundId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getBackgroundId());
                }
                if (value.getAdditionalData() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAdditionalData());
                }
                // isProcessed is stored as 0 or 1, and getPendingSku, getProcessAbleSku and
                // updateSkuIsprocessed all compare or set it using 0 or 1, so these two values are
                // the only ones those queries see as false and true.
                final int _tmp_1;
                _tmp_1 = value.isProcessed() ? 1 : 0;
                stmt.bindLong(18, _tmp_1);
                if (value.getStatus() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getStatus());
                }
                final int _tmp_2;
                _tmp_2 = value.isPaid() ? 1 : 0;
                stmt.bindLong(20, _tmp_2);
                if (value.getRating() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getRating());
                }
                if (value.getThumbnail() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getThumbnail());
                }
                if (value.getQcStatus() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getQcStatus());
                }
                if (value.getVideoId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getVideoId());
                }
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getVideoUrl());
                }
                if (value.getCreatedOn() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getCreatedOn());
                }
                // createdAt and updatedAt are primitive longs, bound without a null check, so they
                // are always written, even when they are 0.
                stmt.bindLong(27, value.getCreatedAt());
                stmt.bindLong(28, value.getUpdatedAt());
                // configElements is serialised by the converter before binding; a null result from
                // the converter stores NULL in the column, otherwise the converter's text is
                // stored unchanged.
                final String _tmp_3 = __configElementsConvertor.fromConfigElement(value.getConfigElements());
                if (_tmp_3 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp_3);
                }
                // The four counters bound at indexes 30 to 33 are primitive ints, so these columns
                // never receive NULL from this adapter; a Sku with no images stores 0 rather than
                // NULL.
                stmt.bindLong(30, value.getImagesCount());
                stmt.bindLong(31, value.getProcessedImages());
                stmt.bindLong(32, value.getImagePresent());
                stmt.bindLong(33, value.getVideoPresent());
                // totalFramesUpdated is exposed as getTotalFramesUpdated rather than an is-getter,
                // but it is stored the same way as the other booleans, 1 or 0 at index 34.
                final int _tmp_4;
                _tmp_4 = value.getTotalFramesUpdated() ? 1 : 0;
                stmt.bindLong(34, _tmp_4);
                final int _tmp_5;
                // isCreated at index 35 is the second flag that getPendingSku and
                // getProcessAbleSku match against their bound isCreated argument.
                _tmp_5 = value.isCreated() ? 1 : 0;
                stmt.bindLong(35, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isSelectAble() ? 1 : 0;
                stmt.bindLong(36, _tmp_6);
                // toProcessAt and retryCount at indexes 37 and 38 are the two columns skipSku
                // later changes in place and the first of them is what getProcessAbleSku compares
                // with its time-like argument.
                stmt.bindLong(37, value.getToProcessAt());
                stmt.bindLong(38, value.getRetryCount());
                if (value.getSkuMetaData() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getSkuMetaData());
                }
                // The Sku's image list is flattened to one text value in the images column here.
                // This column is stored and read separately from the Image table rows that
                // getSkuWithImages attaches, and nothing in this class copies one into the other.
                final String _tmp_7 = __imageListConverter.fromCountryLangList(value.getImages());
                if (_tmp_7 == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, _tmp_7);
                }
                // skuDoneMark is stored as 1 or 0 at index 41, like the other booleans.
                final int _tmp_8;
                _tmp_8 = value.getSkuDoneMark() ? 1 : 0;
                stmt.bindLong(41, _tmp_8);
                // threeSixtyList is serialised by the string-list converter; updateThreeSixtyList
                // later overwrites this same column on its own without touching the rest of the
                // row.
                final String _tmp_9 = __stringListConvertor.fromCountryLangList(value.getThreeSixtyList());
                if (_tmp_9 == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, _tmp_9);
                }
                if (value.getShootType() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getShootType());
                }
                if (value.getEnvironment() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getEnvironment());
                }
                // imagePushStatus is the last of the 45 values; as an Integer it keeps NULL
                // distinct from 0, and reads map NULL back to a null Integer.
                if (value.getImagePushStatus() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindLong(45, value.getImagePushStatus());
                }
            }
        };
        // Binds exactly like the OR ABORT adapter; only the conflict clause in the SQL differs, so
        // any change made to one bind method has to be repeated in the other.
        this.__insertionAdapterOfSku_1 = new EntityInsertionAdapter<Sku>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE a clash on a unique column first deletes the stored row and then
                // inserts the new one, so none of the old row's values survive and the row id
                // returned for the new row can differ from the old one.
                return "INSERT OR REPLACE INTO `Sku` (`uuid`,`skuName`,`categoryName`,`categoryId`,`subcategoryName`,`subcategoryId`,`projectUuid`,`projectId`,`skuId`,`initialFrames`,`isThreeSixty`,`totalFrames`,`threeSixtyFrames`,`backgroundName`,`backgroundUrl`,`backgroundId`,`additionalData`,`isProcessed`,`status`,`isPaid`,`rating`,`thumbnail`,`qcStatus`,`videoId`,`videoUrl`,`createdOn`,`createdAt`,`updatedAt`,`configElements`,`imagesCount`,`processedImages`,`imagePresent`,`videoPresent`,`totalFramesUpdated`,`isCreated`,`isSelectAble`,`toProcessAt`,`retryCount`,`skuMetaData`,`images`,`skuDoneMark`,`threeSixtyList`,`shootType`,`environment`,`imagePushStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Sku value) {
                // Index 1 again takes uuid; the index used in each bind call must match the
                // column's position in the SQL above, because a mismatch stores values in the
                // wrong columns without any error when their types are compatible.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getSkuName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSkuName());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategoryName());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCategoryId());
                }
                if (value.getSubcategoryName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubcategoryName());
                }
                if (value.getSubcategoryId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSubcategoryId());
                }
                if (value.getProjectUuid() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getProjectUuid());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProjectId());
                }
                if (value.getSkuId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSkuId());
                }
                // A missing initialFrames is stored as NULL rather than 0, so a reader can tell an
                // unset frame count from a count of zero.
                if (value.getInitialFrames() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getInitialFrames());
                }
                final int _tmp;
                _tmp = value.isThreeSixty() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                if (value.getTotalFrames() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getTotalFrames());
                }
                if (value.getThreeSixtyFrames() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getThreeSixtyFrames());
                }
                if (value.getBackgroundName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getBackgroundName());
                }
                if (value.getBackgroundUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getBackgroundUrl());
                }
                if (value.getBackgroundId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getBackgroundId());
                }
                if (value.getAdditionalData() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAdditionalData());
                }
                // isProcessed is taken from the object passed in, so replacing a row writes this
                // object's flag over whatever updateSkuIsprocessed may have stored earlier.
                final int _tmp_1;
                _tmp_1 = value.isProcessed() ? 1 : 0;
                stmt.bindLong(18, _tmp_1);
                if (value.getStatus() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getStatus());
                }
                final int _tmp_2;
                _tmp_2 = value.isPaid() ? 1 : 0;
                stmt.bindLong(20, _tmp_2);
                if (value.getRating() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getRating());
                }
                if (value.getThumbnail() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getThumbnail());
                }
                if (value.getQcStatus() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getQcStatus());
                }
                if (value.getVideoId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getVideoId());
                }
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getVideoUrl());
                }
                if (value.getCreatedOn() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getCreatedOn());
                }
                // The two timestamps are taken from the object as well; an inserted or replaced
                // row keeps whatever createdAt the caller set, since nothing here fills in the
                // current time.
                stmt.bindLong(27, value.getCreatedAt());
                stmt.bindLong(28, value.getUpdatedAt());
                final String _tmp_3 = __configElementsConvertor.fromConfigElement(value.getConfigElements());
                if (_tmp_3 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp_3);
                }
                stmt.bindLong(30, value.getImagesCount());
                stmt.bindLong(31, value.getProcessedImages());
                stmt.bindLong(32, value.getImagePresent());
                stmt.bindLong(33, value.getVideoPresent());
                final int _tmp_4;
                _tmp_4 = value.getTotalFramesUpdated() ? 1 : 0;
                stmt.bindLong(34, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isCreated() ? 1 : 0;
                stmt.bindLong(35, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isSelectAble() ? 1 : 0;
                stmt.bindLong(36, _tmp_6);
                // toProcessAt and retryCount also come from the object, so a stored retryCount of
                // 3 replaced by an object holding 1 becomes 1 after this insert.
                stmt.bindLong(37, value.getToProcessAt());
                stmt.bindLong(38, value.getRetryCount());
                if (value.getSkuMetaData() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getSkuMetaData());
                }
                // The image list goes through the same converter call as in the OR ABORT adapter,
                // so both insert paths store identical text for identical lists.
                final String _tmp_7 = __imageListConverter.fromCountryLangList(value.getImages());
                if (_tmp_7 == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, _tmp_7);
                }
                final int _tmp_8;
                _tmp_8 = value.getSkuDoneMark() ? 1 : 0;
                stmt.bindLong(41, _tmp_8);
                final String _tmp_9 = __stringListConvertor.fromCountryLangList(value.getThreeSixtyList());
                if (_tmp_9 == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, _tmp_9);
                }
                if (value.getShootType() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getShootType());
                }
                if (value.getEnvironment() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getEnvironment());
                }
                // imagePushStatus closes the 45 bindings; the VALUES list in createQuery has
                // exactly 45 placeholders, so no further index may be bound here.
                if (value.getImagePushStatus() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindLong(45, value.getImagePushStatus());
                }
            }
        };
        // Updates one Project row found by uuid. Its 24 SET values come first, in the order of the
        // SQL column list, and the same uuid is bound again at index 25 for the WHERE clause.
        this.__updateAdapterOfProject = new EntityDeletionOrUpdateAdapter<Project>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR REPLACE: if the new values collide with a unique constraint held by
                // another Project row, SQLite removes that row and the update goes ahead.
                return "UPDATE OR REPLACE `Project` SET `uuid` = ?,`userId` = ?,`projectName` = ?,`entityId` = ?,`categoryId` = ?,`categoryName` = ?,`projectId` = ?,`dynamicLayout` = ?,`locationData` = ?,`status` = ?,`rating` = ?,`skuCount` = ?,`imagesCount` = ?,`processedCount` = ?,`qcStatus` = ?,`thumbnail` = ?,`isCreated` = ?,`toProcessAt` = ?,`retryCount` = ?,`createdOn` = ?,`createdAt` = ?,`updatedAt` = ?,`shootType` = ?,`environment` = ? WHERE `uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Project value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getProjectName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProjectName());
                }
                if (value.getEntityId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEntityId());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCategoryId());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCategoryName());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getProjectId());
                }
                // dynamicLayout and locationData are stored as plain text exactly as the Project
                // holds them; no converter is applied to them.
                if (value.getDynamicLayout() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDynamicLayout());
                }
                if (value.getLocationData() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLocationData());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStatus());
                }
                if (value.getRating() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getRating());
                }
                // skuCount, imagesCount and processedCount are primitive ints on Project, bound
                // without a null check, so these columns are always written with a number.
                stmt.bindLong(12, value.getSkuCount());
                stmt.bindLong(13, value.getImagesCount());
                stmt.bindLong(14, value.getProcessedCount());
                if (value.getQcStatus() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getQcStatus());
                }
                if (value.getThumbnail() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getThumbnail());
                }
                // The project's isCreated flag is stored as 1 or 0, matching the way the Sku
                // adapters store their booleans.
                final int _tmp;
                _tmp = value.isCreated() ? 1 : 0;
                stmt.bindLong(17, _tmp);
                // toProcessAt, retryCount and the two timestamps are primitives and are written on
                // every update, so passing a Project whose retryCount is 0 resets the stored count
                // to 0.
                stmt.bindLong(18, value.getToProcessAt());
                stmt.bindLong(19, value.getRetryCount());
                if (value.getCreatedOn() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCreatedOn());
                }
                stmt.bindLong(21, value.getCreatedAt());
                stmt.bindLong(22, value.getUpdatedAt());
                if (value.getShootType() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getShootType());
                }
                if (value.getEnvironment() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getEnvironment());
                }
                // Index 25 is the WHERE uuid value and repeats index 1, so an update never moves a
                // row to a different uuid; a Project with a null uuid matches no row because uuid
                // = NULL is never true, and handle then reports 0.
                if (value.getUuid() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getUuid());
                }
            }
        };
        // Sku update adapter shared by updateSku and updateSkus; handle runs it once per object
        // and reports how many rows changed.
        this.__updateAdapterOfSku = new EntityDeletionOrUpdateAdapter<Sku>(__db) {
            @Override
            public String createQuery() {
                // The 45 SET placeholders follow the same column order as the insert SQL, and a
                // 46th placeholder carries the uuid for the WHERE clause.
                return "UPDATE OR ABORT `Sku` SET `uuid` = ?,`skuName` = ?,`categoryName` = ?,`categoryId` = ?,`subcategoryName` = ?,`subcategoryId` = ?,`projectUuid` = ?,`projectId` = ?,`skuId` = ?,`initialFrames` = ?,`isThreeSixty` = ?,`totalFrames` = ?,`threeSixtyFrames` = ?,`backgroundName` = ?,`backgroundUrl` = ?,`backgroundId` = ?,`additionalData` = ?,`isProcessed` = ?,`status` = ?,`isPaid` = ?,`rating` = ?,`thumbnail` = ?,`qcStatus` = ?,`videoId` = ?,`videoUrl` = ?,`createdOn` = ?,`createdAt` = ?,`updatedAt` = ?,`configElements` = ?,`imagesCount` = ?,`processedImages` = ?,`imagePresent` = ?,`videoPresent` = ?,`totalFramesUpdated` = ?,`isCreated` = ?,`isSelectAble` = ?,`toProcessAt` = ?,`retryCount` = ?,`skuMetaData` = ?,`images` = ?,`skuDoneMark` = ?,`threeSixtyList` = ?,`shootType` = ?,`environment` = ?,`imagePushStatus` = ? WHERE `uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Sku value) {
                // The uuid is bound twice by this method: here as the value written into the uuid
                // column and again at index 46 as the match key, so the stored uuid stays the
                // same.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getSkuName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSkuName());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategoryName());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCategoryId());
                }
                if (value.getSubcategoryName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubcategoryName());
                }
                if (value.getSubcategoryId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSubcategoryId());
                }
                if (value.getProjectUuid() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getProjectUuid());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProjectId());
                }
                if (value.getSkuId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSkuId());
                }
                if (value.getInitialFrames() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getInitialFrames());
                }
                final int _tmp;
                _tmp = value.isThreeSixty() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                if (value.getTotalFrames() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getTotalFrames());
                }
                if (value.getThreeSixtyFrames() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getThreeSixtyFrames());
                }
                if (value.getBackgroundName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getBackgroundName());
                }
                if (value.getBackgroundUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getBackgroundUrl());
                }
                if (value.getBackgroundId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getBackgroundId());
                }
                if (value.getAdditionalData() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAdditionalData());
                }
                // isProcessed is written from the object, so an update with an object holding
                // false clears a flag that updateSkuIsprocessed had set to 1.
                final int _tmp_1;
                _tmp_1 = value.isProcessed() ? 1 : 0;
                stmt.bindLong(18, _tmp_1);
                if (value.getStatus() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getStatus());
                }
                final int _tmp_2;
                _tmp_2 = value.isPaid() ? 1 : 0;
                stmt.bindLong(20, _tmp_2);
                if (value.getRating() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getRating());
                }
                if (value.getThumbnail() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getThumbnail());
                }
                if (value.getQcStatus() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getQcStatus());
                }
                if (value.getVideoId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getVideoId());
                }
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getVideoUrl());
                }
                if (value.getCreatedOn() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getCreatedOn());
                }
                stmt.bindLong(27, value.getCreatedAt());
                stmt.bindLong(28, value.getUpdatedAt());
                // configElements goes through the same converter as on insert, so an update
                // round-trips the JSON exactly as an insert would.
                final String _tmp_3 = __configElementsConvertor.fromConfigElement(value.getConfigElements());
                if (_tmp_3 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp_3);
                }
                stmt.bindLong(30, value.getImagesCount());
                stmt.bindLong(31, value.getProcessedImages());
                stmt.bindLong(32, value.getImagePresent());
                stmt.bindLong(33, value.getVideoPresent());
                final int _tmp_4;
                _tmp_4 = value.getTotalFramesUpdated() ? 1 : 0;
                stmt.bindLong(34, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isCreated() ? 1 : 0;
                stmt.bindLong(35, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isSelectAble() ? 1 : 0;
                stmt.bindLong(36, _tmp_6);
                stmt.bindLong(37, value.getToProcessAt());
                stmt.bindLong(38, value.getRetryCount());
                if (value.getSkuMetaData() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getSkuMetaData());
                }
                final String _tmp_7 = __imageListConverter.fromCountryLangList(value.getImages());
                if (_tmp_7 == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, _tmp_7);
                }
                final int _tmp_8;
                _tmp_8 = value.getSkuDoneMark() ? 1 : 0;
                stmt.bindLong(41, _tmp_8);
                final String _tmp_9 = __stringListConvertor.fromCountryLangList(value.getThreeSixtyList());
                if (_tmp_9 == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, _tmp_9);
                }
                if (value.getShootType() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getShootType());
                }
                if (value.getEnvironment() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getEnvironment());
                }
                // imagePushStatus is the last SET value at index 45; the only binding after it is
                // the WHERE key.
                if (value.getImagePushStatus() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindLong(45, value.getImagePushStatus());
                }
                // The WHERE value is the Sku's own uuid, so an update can only rewrite the row
                // with that uuid; a Sku whose uuid is not stored changes nothing and handle
                // reports 0.
                if (value.getUuid() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getUuid());
                }
            }
        };
        // Shared statement for project counts; unlike the entity adapters it has no bind method,
        // so a caller must acquire it, bind all three values itself and release it.
        this.__preparedStmtOfUpdateProjectSkuCount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Expected binding order: ?1 skuCount, ?2 isCreated as 0 or 1, ?3 the project
                // uuid.
                final String _query = "UPDATE project SET skuCount = ?, isCreated = ? WHERE uuid =? ";
                return _query;
            }
        };
        // Shared statement for skipSku; skipSku binds it and releases it itself.
        this.__preparedStmtOfSkipSku = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // retryCount is incremented inside SQL rather than read and written back, so each
                // call adds exactly one even if the caller holds an outdated Sku; a row with
                // retryCount 2 becomes 3.
                final String _query = "update sku set toProcessAt = ?, retryCount = retryCount + 1 where uuid = ? ";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateThreeSixtyList = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Replaces the whole threeSixtyList text for one uuid; no other column of the row
                // is touched.
                final String _query = "update sku set threeSixtyList = ? where uuid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateClassificationSubcategory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writes five classification fields in one statement so they change together.
                // Placeholder order is subcategoryName, subcategoryID, backgroundId,
                // backgroundName, backgroundUrl, then uuid; SQLite matches column names
                // case-insensitively, so subcategoryID refers to the subcategoryId column.
                final String _query = "update sku set subcategoryName =?, subcategoryID =?, backgroundId =?, backgroundName =?, backgroundUrl =?  where uuid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSkuIsprocessed = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets only isProcessed, leaving every other column of the row as stored.
                final String _query = "update sku set isProcessed = ? where uuid = ?";
                return _query;
            }
        };
    }

    // Inserts one Sku with the OR ABORT adapter and returns the SQLite row id of the new row. If
    // the row clashes with an existing one the adapter throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the insert back, so the table is left as it was.
    @Override
    public long insertSku(final Sku sku) {
        // Room guard run before any blocking database work: it throws if this blocking call is
        // made while a suspending Room transaction is open that this thread cannot join.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfSku.insertAndReturnId(sku);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction in finally commits only when setTransactionSuccessful was reached; on
            // any exception the insert is rolled back and the exception propagates to the caller.
            __db.endTransaction();
        }
    }

    // Suspending counterpart of insertSkus. CoroutinesRoom.execute runs the callable directly when
    // a transaction is already open on the database and otherwise switches to Room's transaction
    // dispatcher because the second argument is true; the list of row ids, one per input Sku, is
    // delivered through $completion.
    @Override
    public Object insertAll(final List<Sku> skuList, Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // The explicit transaction makes the batch all-or-nothing: if one insert throws,
                // every earlier insert from the same list is rolled back too.
                __db.beginTransaction();
                try {
                    // Uses the OR REPLACE adapter, so an entry that clashes with a stored row
                    // overwrites it instead of failing the batch; an empty list runs no insert and
                    // yields an empty id list.
                    List<Long> _result = __insertionAdapterOfSku_1.insertAndReturnIdsList(skuList);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Blocking version of insertAll with the same OR REPLACE behaviour and the same all-or-nothing
    // transaction. If two entries of one list clash on a unique column, the later entry replaces
    // the earlier one, and both still contribute a row id to the returned list.
    @Override
    public List<Long> insertSkus(final List<Sku> sku) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfSku_1.insertAndReturnIdsList(sku);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Writes every column of the given Project over the row with the same uuid and returns the
    // count SQLite reports for the update: 1 when the uuid matches a row, 0 when it matches none.
    @Override
    public int updateProject(final Project project) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = __updateAdapterOfProject.handle(project);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites the stored row whose uuid equals the Sku's uuid and returns 1 when a row matched
    // and 0 otherwise. Because the adapter uses OR ABORT, a constraint clash throws and the
    // transaction is rolled back.
    @Override
    public int updateSku(final Sku sku) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = __updateAdapterOfSku.handle(sku);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Updates each Sku of the list in order with one shared statement, all inside a single
    // transaction, so if one update throws none of the earlier ones persist. Unlike updateSku it
    // returns no count, so entries whose uuid is not stored are skipped without notice; an empty
    // list commits an empty transaction.
    @Override
    public void updateSkus(final List<Sku> skuList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfSku.handleMultiple(skuList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the interface's default saveSku body inside one transaction, so whatever reads and
    // writes that body performs on this DAO commit or roll back together.
    @Override
    public void saveSku(final Sku sku, final Project project) {
        __db.beginTransaction();
        try {
            // Passing SkuDao_Impl.this gives the default body this object as its receiver, so it
            // calls back into the methods of this class; their own begin and end calls nest inside
            // this transaction, and only the outermost endTransaction here commits.
            SkuDao.DefaultImpls.saveSku(SkuDao_Impl.this, sku, project);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Suspending: RoomDatabaseKt.withTransaction opens a coroutine-aware transaction and runs the
    // interface's default insertSkuWithCheck body inside it, passing the list and both project ids
    // unchanged. The body's result, or its exception after rollback, is delivered through
    // $completion.
    @Override
    public Object insertSkuWithCheck(final ArrayList skuList, final String projectUuid, final String projectId,
            final Continuation $completion) {
        // The lambda receives the transaction's continuation as __cont and hands it to the default
        // body, which lets that body suspend while the transaction stays open.
        return RoomDatabaseKt.withTransaction(__db,
                (__cont) -> SkuDao.DefaultImpls.insertSkuWithCheck(SkuDao_Impl.this, skuList, projectUuid, projectId, __cont),
                $completion);
    }

    // Moves one SKU's toProcessAt to the given value and adds one to its retryCount, returning the
    // number of rows changed, 1 if the uuid exists and 0 otherwise. For a row with toProcessAt
    // 1000 and retryCount 2, skipSku(uuid, 5000) leaves 5000 and 3; getProcessAbleSku called with
    // 4000 then no longer returns that row, while a call with 5000 or more does.
    @Override
    public int skipSku(final String skuUuid, final long toProcessAt) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a separate one when another caller
        // is already using it; it must be released after use, which the finally block below does.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSkipSku.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, toProcessAt);
        _argIndex = 2;
        // A null uuid is bound as NULL, and since uuid = NULL is never true the update changes no
        // row and the method returns 0.
        if (skuUuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, skuUuid);
        }
        // Values are bound before the transaction begins; only the execution itself runs inside
        // it.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the statement goes back for reuse whether the
            // update succeeded or threw.
            __preparedStmtOfSkipSku.release(_stmt);
        }
    }

    // Serialises the list with the string-list converter and stores it in the threeSixtyList
    // column of one SKU, in its own transaction. It returns nothing, so a caller cannot tell from
    // the result whether the uuid matched a row.
    @Override
    public void updateThreeSixtyList(final String skuUUID, final List<String> threeSixty) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateThreeSixtyList.acquire();
        int _argIndex = 1;
        // Converted before binding; if the converter returns null for the list, the column is set
        // to NULL.
        final String _tmp = __stringListConvertor.fromCountryLangList(threeSixty);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // A null skuUUID is bound as NULL and so matches no row; the statement then runs and
        // commits without changing anything.
        if (skuUUID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, skuUUID);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateThreeSixtyList.release(_stmt);
        }
    }

    // Writes the five classification values onto one SKU in a single statement. Every argument
    // overwrites its column, and a null argument stores NULL rather than keeping the old value, so
    // a caller must pass every value it wants to keep.
    @Override
    public void updateClassificationSubcategory(final String subcategoryName,
            final String subcategoryId, final String backgroundId, final String backgroundName,
            final String backgroundUrl, final String skuUuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClassificationSubcategory.acquire();
        // Argument positions follow the placeholder order of the SQL: subcategoryName 1,
        // subcategoryId 2, backgroundId 3, backgroundName 4, backgroundUrl 5 and skuUuid 6; note
        // that this is not the order of the background parameters in the method signature.
        int _argIndex = 1;
        if (subcategoryName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, subcategoryName);
        }
        _argIndex = 2;
        if (subcategoryId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, subcategoryId);
        }
        _argIndex = 3;
        if (backgroundId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, backgroundId);
        }
        _argIndex = 4;
        if (backgroundName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, backgroundName);
        }
        _argIndex = 5;
        if (backgroundUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, backgroundUrl);
        }
        _argIndex = 6;
        if (skuUuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, skuUuid);
        }
        // Like the other single-statement updates, the execute and commit happen inside a short
        // transaction of their own, and the statement is released once it ends.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateClassificationSubcategory.release(_stmt);
        }
    }

    // Sets isProcessed on one SKU to 1 or 0 and returns the number of rows changed, 1 when the
    // uuid exists and 0 otherwise, including when skuUuid is null.
    @Override
    public int updateSkuIsprocessed(final String skuUuid, final boolean isProcessed) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkuIsprocessed.acquire();
        int _argIndex = 1;
        final int _tmp;
        // true is bound as 1 and false as 0, the same encoding the adapters use, so getPendingSku
        // and getProcessAbleSku see the new value immediately after this call commits.
        _tmp = isProcessed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (skuUuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, skuUuid);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSkuIsprocessed.release(_stmt);
        }
    }

    // Counts SKUs whose isProcessed and isCreated equal the two flags and whose backgroundId is
    // not DEFAULT_BG_ID. Because NULL != 'DEFAULT_BG_ID' is not true in SQL, rows with a NULL
    // backgroundId are left out of the count as well.
    @Override
    public int getPendingSku(final boolean isProcessed, final boolean isCreated) {
        final String _sql = "select COUNT(*) from sku where isProcessed = ? and isCreated = ? and backgroundId != 'DEFAULT_BG_ID'";
        // RoomSQLiteQuery.acquire takes a pooled query object sized for two arguments; the release
        // in finally returns it to the pool for later reads.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final int _tmp;
        _tmp = isProcessed ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1;
        _tmp_1 = isCreated ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        // The guard runs before the query, so misuse fails before any cursor is opened.
        __db.assertNotSuspendingTransaction();
        // The false argument asks for no cursor copy and null gives no cancellation signal; the
        // cursor is read once and then closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields exactly one row, so the first branch is the normal path:
            // three matching SKUs return 3, none return 0 from that same branch, and the else
            // branch only covers a cursor with no row at all.
            if (_cursor.moveToFirst()) {
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(0);
                _result = _tmp_2;
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Loads the Sku with the given uuid, or null when no row has it. Columns are looked up by
    // name, so the mapping below does not depend on the column order of the stored table.
    @Override
    public Sku getSkuWithSkuUuid(final String skuUuid) {
        final String _sql = "select * from sku where uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (skuUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, skuUuid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws when a column is missing from the result, so a table
            // lacking any Sku column fails here instead of returning a partly filled Sku.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfSubcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryName");
            final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryId");
            final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "projectUuid");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
            final int _cursorIndexOfInitialFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "initialFrames");
            final int _cursorIndexOfIsThreeSixty = CursorUtil.getColumnIndexOrThrow(_cursor, "isThreeSixty");
            final int _cursorIndexOfTotalFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFrames");
            final int _cursorIndexOfThreeSixtyFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "threeSixtyFrames");
            final int _cursorIndexOfBackgroundName = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundName");
            final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundUrl");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId");
            final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalData");
            final int _cursorIndexOfIsProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "isProcessed");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfConfigElements = CursorUtil.getColumnIndexOrThrow(_cursor, "configElements");
            final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
            final int _cursorIndexOfProcessedImages = CursorUtil.getColumnIndexOrThrow(_cursor, "processedImages");
            final int _cursorIndexOfImagePresent = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePresent");
            final int _cursorIndexOfVideoPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPresent");
            final int _cursorIndexOfTotalFramesUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFramesUpdated");
            final int _cursorIndexOfIsCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreated");
            final int _cursorIndexOfIsSelectAble = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectAble");
            final int _cursorIndexOfToProcessAt = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAt");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfSkuMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "skuMetaData");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfSkuDoneMark = CursorUtil.getColumnIndexOrThrow(_cursor, "skuDoneMark");
            final int _cursorIndexOfThreeSixtyList = CursorUtil.getColumnIndexOrThrow(_cursor, "threeSixtyList");
            final int _cursorIndexOfShootType = CursorUtil.getColumnIndexOrThrow(_cursor, "shootType");
            final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
            final int _cursorIndexOfImagePushStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePushStatus");
            final Sku _result;
            // Only the first row is mapped; if more than one row shared the uuid, the others would
            // be ignored.
            if(_cursor.moveToFirst()) {
                final String _tmpUuid;
                // Nullable columns are checked with isNull first, so SQL NULL becomes Java null
                // instead of whatever the getter would return for a NULL value.
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final String _tmpSkuName;
                if (_cursor.isNull(_cursorIndexOfSkuName)) {
                    _tmpSkuName = null;
                } else {
                    _tmpSkuName = _cursor.getString(_cursorIndexOfSkuName);
                }
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final String _tmpSubcategoryName;
                if (_cursor.isNull(_cursorIndexOfSubcategoryName)) {
                    _tmpSubcategoryName = null;
                } else {
                    _tmpSubcategoryName = _cursor.getString(_cursorIndexOfSubcategoryName);
                }
                final String _tmpSubcategoryId;
                if (_cursor.isNull(_cursorIndexOfSubcategoryId)) {
                    _tmpSubcategoryId = null;
                } else {
                    _tmpSubcategoryId = _cursor.getString(_cursorIndexOfSubcategoryId);
                }
                final String _tmpProjectUuid;
                if (_cursor.isNull(_cursorIndexOfProjectUuid)) {
                    _tmpProjectUuid = null;
                } else {
                    _tmpProjectUuid = _cursor.getString(_cursorIndexOfProjectUuid);
                }
                final String _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId = null;
                } else {
                    _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                }
                final String _tmpSkuId;
                if (_cursor.isNull(_cursorIndexOfSkuId)) {
                    _tmpSkuId = null;
                } else {
                    _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
                }
                // Integer columns such as initialFrames keep NULL as a null Integer, mirroring how
                // the adapters wrote a null Integer as NULL.
                final Integer _tmpInitialFrames;
                if (_cursor.isNull(_cursorIndexOfInitialFrames)) {
                    _tmpInitialFrames = null;
                } else {
                    _tmpInitialFrames = _cursor.getInt(_cursorIndexOfInitialFrames);
                }
                // Boolean columns are read with getInt and compared with 0: a stored 1 reads as
                // true and 0 as false, and any other non-zero integer, such as 2, would also read
                // as true.
                final boolean _tmpIsThreeSixty;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsThreeSixty);
                _tmpIsThreeSixty = _tmp != 0;
                final Integer _tmpTotalFrames;
                if (_cursor.isNull(_cursorIndexOfTotalFrames)) {
                    _tmpTotalFrames = null;
                } else {
                    _tmpTotalFrames = _cursor.getInt(_cursorIndexOfTotalFrames);
                }
                final Integer _tmpThreeSixtyFrames;
                if (_cursor.isNull(_cursorIndexOfThreeSixtyFrames)) {
                    _tmpThreeSixtyFrames = null;
                } else {
                    _tmpThreeSixtyFrames = _cursor.getInt(_cursorIndexOfThreeSixtyFrames);
                }
                final String _tmpBackgroundName;
                if (_cursor.isNull(_cursorIndexOfBackgroundName)) {
                    _tmpBackgroundName = null;
                } else {
                    _tmpBackgroundName = _cursor.getString(_cursorIndexOfBackgroundName);
                }
                final String _tmpBackgroundUrl;
                if (_cursor.isNull(_cursorIndexOfBackgroundUrl)) {
                    _tmpBackgroundUrl = null;
                } else {
                    _tmpBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
                }
                final String _tmpBackgroundId;
                if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                    _tmpBackgroundId = null;
                } else {
                    _tmpBackgroundId = _cursor.getString(_cursorIndexOfBackgroundId);
                }
                final String _tmpAdditionalData;
                if (_cursor.isNull(_cursorIndexOfAdditionalData)) {
                    _tmpAdditionalData = null;
                } else {
                    _tmpAdditionalData = _cursor.getString(_cursorIndexOfAdditionalData);
                }
                final boolean _tmpIsProcessed;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsProcessed);
                _tmpIsProcessed = _tmp_1 != 0;
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final boolean _tmpIsPaid;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                _tmpIsPaid = _tmp_2 != 0;
                final String _tmpRating;
                if (_cursor.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _cursor.getString(_cursorIndexOfRating);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                final String _tmpQcStatus;
                if (_cursor.isNull(_cursorIndexOfQcStatus)) {
                    _tmpQcStatus = null;
                } else {
                    _tmpQcStatus = _cursor.getString(_cursorIndexOfQcStatus);
                }
                final String _tmpVideoId;
                if (_cursor.isNull(_cursorIndexOfVideoId)) {
                    _tmpVideoId = null;
                } else {
                    _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                }
                final String _tmpVideoUrl;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _tmpVideoUrl = null;
                } else {
                    _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                final String _tmpCreatedOn;
                if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                    _tmpCreatedOn = null;
                } else {
                    _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
                }
                // createdAt and updatedAt are read as longs without a null check, matching the
                // adapters, which always write them.
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                // The stored configElements text, or null, is handed to the converter, which
                // builds the JSONObject; how null or malformed text is treated is decided by the
                // converter, not here.
                final JSONObject _tmpConfigElements;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfConfigElements)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfConfigElements);
                }
                _tmpConfigElements = __configElementsConvertor.toConfigElement(_tmp_3);
                final int _tmpImagesCount;
                _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
                final int _tmpProcessedImages;
                _tmpProcessedImages = _cursor.getInt(_cursorIndexOfProcessedImages);
                final int _tmpImagePresent;
                _tmpImagePresent = _cursor.getInt(_cursorIndexOfImagePresent);
                final int _tmpVideoPresent;
                _tmpVideoPresent = _cursor.getInt(_cursorIndexOfVideoPresent);
                final boolean _tmpTotalFramesUpdated;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfTotalFramesUpdated);
                _tmpTotalFramesUpdated = _tmp_4 != 0;
                final boolean _tmpIsCreated;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsCreated);
                _tmpIsCreated = _tmp_5 != 0;
                final boolean _tmpIsSelectAble;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelectAble);
                _tmpIsSelectAble = _tmp_6 != 0;
                final long _tmpToProcessAt;
                _tmpToProcessAt = _cursor.getLong(_cursorIndexOfToProcessAt);
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                final String _tmpSkuMetaData;
                if (_cursor.isNull(_cursorIndexOfSkuMetaData)) {
                    _tmpSkuMetaData = null;
                } else {
                    _tmpSkuMetaData = _cursor.getString(_cursorIndexOfSkuMetaData);
                }
                // The images column text is decoded into a List<Image>; these are the images
                // serialised into the Sku row, not rows of the Image table.
                final List<Image> _tmpImages;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfImages);
                }
                _tmpImages = __imageListConverter.toCountryLangList(_tmp_7);
                final boolean _tmpSkuDoneMark;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfSkuDoneMark);
                _tmpSkuDoneMark = _tmp_8 != 0;
                final List<String> _tmpThreeSixtyList;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfThreeSixtyList)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfThreeSixtyList);
                }
                _tmpThreeSixtyList = __stringListConvertor.toCountryLangList(_tmp_9);
                final String _tmpShootType;
                if (_cursor.isNull(_cursorIndexOfShootType)) {
                    _tmpShootType = null;
                } else {
                    _tmpShootType = _cursor.getString(_cursorIndexOfShootType);
                }
                final String _tmpEnvironment;
                if (_cursor.isNull(_cursorIndexOfEnvironment)) {
                    _tmpEnvironment = null;
                } else {
                    _tmpEnvironment = _cursor.getString(_cursorIndexOfEnvironment);
                }
                final Integer _tmpImagePushStatus;
                if (_cursor.isNull(_cursorIndexOfImagePushStatus)) {
                    _tmpImagePushStatus = null;
                } else {
                    _tmpImagePushStatus = _cursor.getInt(_cursorIndexOfImagePushStatus);
                }
                // The Sku constructor is positional and receives the 45 values in the same order
                // as the insert SQL, so reordering or adding Sku fields means changing this call
                // in every read method.
                _result = new Sku(_tmpUuid,_tmpSkuName,_tmpCategoryName,_tmpCategoryId,_tmpSubcategoryName,_tmpSubcategoryId,_tmpProjectUuid,_tmpProjectId,_tmpSkuId,_tmpInitialFrames,_tmpIsThreeSixty,_tmpTotalFrames,_tmpThreeSixtyFrames,_tmpBackgroundName,_tmpBackgroundUrl,_tmpBackgroundId,_tmpAdditionalData,_tmpIsProcessed,_tmpStatus,_tmpIsPaid,_tmpRating,_tmpThumbnail,_tmpQcStatus,_tmpVideoId,_tmpVideoUrl,_tmpCreatedOn,_tmpCreatedAt,_tmpUpdatedAt,_tmpConfigElements,_tmpImagesCount,_tmpProcessedImages,_tmpImagePresent,_tmpVideoPresent,_tmpTotalFramesUpdated,_tmpIsCreated,_tmpIsSelectAble,_tmpToProcessAt,_tmpRetryCount,_tmpSkuMetaData,_tmpImages,_tmpSkuDoneMark,_tmpThreeSixtyList,_tmpShootType,_tmpEnvironment,_tmpImagePushStatus);
            }
            else {
                // A uuid with no stored row yields null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool even when mapping a column
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Runs the same uuid lookup as getSkuWithSkuUuid and maps the row the same way, so both return
    // equal Sku values for the same uuid, or null when none matches.
    @Override
    public Sku getSku(final String skuUuid) {
        final String _sql = "select * from sku where uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null skuUuid is bound as NULL, which matches no row, so the method then returns null.
        if (skuUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, skuUuid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfSubcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryName");
            final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryId");
            final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "projectUuid");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
            final int _cursorIndexOfInitialFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "initialFrames");
            final int _cursorIndexOfIsThreeSixty = CursorUtil.getColumnIndexOrThrow(_cursor, "isThreeSixty");
            final int _cursorIndexOfTotalFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFrames");
            final int _cursorIndexOfThreeSixtyFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "threeSixtyFrames");
            final int _cursorIndexOfBackgroundName = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundName");
            final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundUrl");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId");
            final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalData");
            final int _cursorIndexOfIsProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "isProcessed");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfConfigElements = CursorUtil.getColumnIndexOrThrow(_cursor, "configElements");
            final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
            final int _cursorIndexOfProcessedImages = CursorUtil.getColumnIndexOrThrow(_cursor, "processedImages");
            final int _cursorIndexOfImagePresent = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePresent");
            final int _cursorIndexOfVideoPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPresent");
            final int _cursorIndexOfTotalFramesUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFramesUpdated");
            final int _cursorIndexOfIsCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreated");
            final int _cursorIndexOfIsSelectAble = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectAble");
            final int _cursorIndexOfToProcessAt = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAt");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfSkuMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "skuMetaData");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfSkuDoneMark = CursorUtil.getColumnIndexOrThrow(_cursor, "skuDoneMark");
            final int _cursorIndexOfThreeSixtyList = CursorUtil.getColumnIndexOrThrow(_cursor, "threeSixtyList");
            final int _cursorIndexOfShootType = CursorUtil.getColumnIndexOrThrow(_cursor, "shootType");
            final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
            final int _cursorIndexOfImagePushStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePushStatus");
            final Sku _result;
            // moveToFirst returns false for an empty result, which is the only route to the null
            // result below.
            if(_cursor.moveToFirst()) {
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final String _tmpSkuName;
                if (_cursor.isNull(_cursorIndexOfSkuName)) {
                    _tmpSkuName = null;
                } else {
                    _tmpSkuName = _cursor.getString(_cursorIndexOfSkuName);
                }
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final String _tmpSubcategoryName;
                if (_cursor.isNull(_cursorIndexOfSubcategoryName)) {
                    _tmpSubcategoryName = null;
                } else {
                    _tmpSubcategoryName = _cursor.getString(_cursorIndexOfSubcategoryName);
                }
                final String _tmpSubcategoryId;
                if (_cursor.isNull(_cursorIndexOfSubcategoryId)) {
                    _tmpSubcategoryId = null;
                } else {
                    _tmpSubcategoryId = _cursor.getString(_cursorIndexOfSubcategoryId);
                }
                final String _tmpProjectUuid;
                if (_cursor.isNull(_cursorIndexOfProjectUuid)) {
                    _tmpProjectUuid = null;
                } else {
                    _tmpProjectUuid = _cursor.getString(_cursorIndexOfProjectUuid);
                }
                final String _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId = null;
                } else {
                    _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                }
                final String _tmpSkuId;
                if (_cursor.isNull(_cursorIndexOfSkuId)) {
                    _tmpSkuId = null;
                } else {
                    _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
                }
                final Integer _tmpInitialFrames;
                if (_cursor.isNull(_cursorIndexOfInitialFrames)) {
                    _tmpInitialFrames = null;
                } else {
                    _tmpInitialFrames = _cursor.getInt(_cursorIndexOfInitialFrames);
                }
                final boolean _tmpIsThreeSixty;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsThreeSixty);
                _tmpIsThreeSixty = _tmp != 0;
                final Integer _tmpTotalFrames;
                if (_cursor.isNull(_cursorIndexOfTotalFrames)) {
                    _tmpTotalFrames = null;
                } else {
                    _tmpTotalFrames = _cursor.getInt(_cursorIndexOfTotalFrames);
                }
                final Integer _tmpThreeSixtyFrames;
                if (_cursor.isNull(_cursorIndexOfThreeSixtyFrames)) {
                    _tmpThreeSixtyFrames = null;
                } else {
                    _tmpThreeSixtyFrames = _cursor.getInt(_cursorIndexOfThreeSixtyFrames);
                }
                final String _tmpBackgroundName;
                if (_cursor.isNull(_cursorIndexOfBackgroundName)) {
                    _tmpBackgroundName = null;
                } else {
                    _tmpBackgroundName = _cursor.getString(_cursorIndexOfBackgroundName);
                }
                final String _tmpBackgroundUrl;
                if (_cursor.isNull(_cursorIndexOfBackgroundUrl)) {
                    _tmpBackgroundUrl = null;
                } else {
                    _tmpBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
                }
                final String _tmpBackgroundId;
                if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                    _tmpBackgroundId = null;
                } else {
                    _tmpBackgroundId = _cursor.getString(_cursorIndexOfBackgroundId);
                }
                final String _tmpAdditionalData;
                if (_cursor.isNull(_cursorIndexOfAdditionalData)) {
                    _tmpAdditionalData = null;
                } else {
                    _tmpAdditionalData = _cursor.getString(_cursorIndexOfAdditionalData);
                }
                final boolean _tmpIsProcessed;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsProcessed);
                _tmpIsProcessed = _tmp_1 != 0;
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final boolean _tmpIsPaid;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                _tmpIsPaid = _tmp_2 != 0;
                final String _tmpRating;
                if (_cursor.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _cursor.getString(_cursorIndexOfRating);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                final String _tmpQcStatus;
                if (_cursor.isNull(_cursorIndexOfQcStatus)) {
                    _tmpQcStatus = null;
                } else {
                    _tmpQcStatus = _cursor.getString(_cursorIndexOfQcStatus);
                }
                final String _tmpVideoId;
                if (_cursor.isNull(_cursorIndexOfVideoId)) {
                    _tmpVideoId = null;
                } else {
                    _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                }
                final String _tmpVideoUrl;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _tmpVideoUrl = null;
                } else {
                    _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                final String _tmpCreatedOn;
                if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                    _tmpCreatedOn = null;
                } else {
                    _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
                }
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                final JSONObject _tmpConfigElements;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfConfigElements)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfConfigElements);
                }
                // The JSONObject is rebuilt from text on every read, so two calls return distinct
                // JSONObject instances even for the same row.
                _tmpConfigElements = __configElementsConvertor.toConfigElement(_tmp_3);
                final int _tmpImagesCount;
                _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
                final int _tmpProcessedImages;
                _tmpProcessedImages = _cursor.getInt(_cursorIndexOfProcessedImages);
                final int _tmpImagePresent;
                _tmpImagePresent = _cursor.getInt(_cursorIndexOfImagePresent);
                final int _tmpVideoPresent;
                _tmpVideoPresent = _cursor.getInt(_cursorIndexOfVideoPresent);
                final boolean _tmpTotalFramesUpdated;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfTotalFramesUpdated);
                _tmpTotalFramesUpdated = _tmp_4 != 0;
                final boolean _tmpIsCreated;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsCreated);
                _tmpIsCreated = _tmp_5 != 0;
                final boolean _tmpIsSelectAble;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelectAble);
                _tmpIsSelectAble = _tmp_6 != 0;
                final long _tmpToProcessAt;
                _tmpToProcessAt = _cursor.getLong(_cursorIndexOfToProcessAt);
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                final String _tmpSkuMetaData;
                if (_cursor.isNull(_cursorIndexOfSkuMetaData)) {
                    _tmpSkuMetaData = null;
                } else {
                    _tmpSkuMetaData = _cursor.getString(_cursorIndexOfSkuMetaData);
                }
                final List<Image> _tmpImages;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfImages);
                }
                // The image list is likewise decoded fresh on each call; changing the returned
                // list does not affect the stored row until the Sku is written back through
                // updateSku or an insert.
                _tmpImages = __imageListConverter.toCountryLangList(_tmp_7);
                final boolean _tmpSkuDoneMark;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfSkuDoneMark);
                _tmpSkuDoneMark = _tmp_8 != 0;
                final List<String> _tmpThreeSixtyList;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfThreeSixtyList)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfThreeSixtyList);
                }
                _tmpThreeSixtyList = __stringListConvertor.toCountryLangList(_tmp_9);
                final String _tmpShootType;
                if (_cursor.isNull(_cursorIndexOfShootType)) {
                    _tmpShootType = null;
                } else {
                    _tmpShootType = _cursor.getString(_cursorIndexOfShootType);
                }
                final String _tmpEnvironment;
                if (_cursor.isNull(_cursorIndexOfEnvironment)) {
                    _tmpEnvironment = null;
                } else {
                    _tmpEnvironment = _cursor.getString(_cursorIndexOfEnvironment);
                }
                final Integer _tmpImagePushStatus;
                if (_cursor.isNull(_cursorIndexOfImagePushStatus)) {
                    _tmpImagePushStatus = null;
                } else {
                    _tmpImagePushStatus = _cursor.getInt(_cursorIndexOfImagePushStatus);
                }
                // The returned Sku is a new object each call; changes to it reach the database
                // only when it is passed to updateSku, updateSkus or one of the insert methods.
                _result = new Sku(_tmpUuid,_tmpSkuName,_tmpCategoryName,_tmpCategoryId,_tmpSubcategoryName,_tmpSubcategoryId,_tmpProjectUuid,_tmpProjectId,_tmpSkuId,_tmpInitialFrames,_tmpIsThreeSixty,_tmpTotalFrames,_tmpThreeSixtyFrames,_tmpBackgroundName,_tmpBackgroundUrl,_tmpBackgroundId,_tmpAdditionalData,_tmpIsProcessed,_tmpStatus,_tmpIsPaid,_tmpRating,_tmpThumbnail,_tmpQcStatus,_tmpVideoId,_tmpVideoUrl,_tmpCreatedOn,_tmpCreatedAt,_tmpUpdatedAt,_tmpConfigElements,_tmpImagesCount,_tmpProcessedImages,_tmpImagePresent,_tmpVideoPresent,_tmpTotalFramesUpdated,_tmpIsCreated,_tmpIsSelectAble,_tmpToProcessAt,_tmpRetryCount,_tmpSkuMetaData,_tmpImages,_tmpSkuDoneMark,_tmpThreeSixtyList,_tmpShootType,_tmpEnvironment,_tmpImagePushStatus);
            }
            else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up a SKU by its skuId column rather than by uuid. skuId is nullable and this query
    // does not require it to be unique, so if several rows share the id only the first row the
    // query returns is mapped.
    @Override
    public Sku getSkuBySkuId(final String id) {
        final String _sql = "select * from sku where skuId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL, and skuId = NULL never matches, so rows with no skuId cannot
        // be found this way and the method returns null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfSubcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryName");
            final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryId");
            final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "projectUuid");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
            final int _cursorIndexOfInitialFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "initialFrames");
            final int _cursorIndexOfIsThreeSixty = CursorUtil.getColumnIndexOrThrow(_cursor, "isThreeSixty");
            final int _cursorIndexOfTotalFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFrames");
            final int _cursorIndexOfThreeSixtyFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "threeSixtyFrames");
            final int _cursorIndexOfBackgroundName = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundName");
            final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundUrl");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId");
            final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalData");
            final int _cursorIndexOfIsProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "isProcessed");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfConfigElements = CursorUtil.getColumnIndexOrThrow(_cursor, "configElements");
            final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
            final int _cursorIndexOfProcessedImages = CursorUtil.getColumnIndexOrThrow(_cursor, "processedImages");
            final int _cursorIndexOfImagePresent = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePresent");
            final int _cursorIndexOfVideoPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPresent");
            final int _cursorIndexOfTotalFramesUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFramesUpdated");
            final int _cursorIndexOfIsCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreated");
            final int _cursorIndexOfIsSelectAble = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectAble");
            final int _cursorIndexOfToProcessAt = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAt");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfSkuMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "skuMetaData");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfSkuDoneMark = CursorUtil.getColumnIndexOrThrow(_cursor, "skuDoneMark");
            final int _cursorIndexOfThreeSixtyList = CursorUtil.getColumnIndexOrThrow(_cursor, "threeSixtyList");
            final int _cursorIndexOfShootType = CursorUtil.getColumnIndexOrThrow(_cursor, "shootType");
            final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
            final int _cursorIndexOfImagePushStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePushStatus");
            final Sku _result;
            if(_cursor.moveToFirst()) {
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final String _tmpSkuName;
                if (_cursor.isNull(_cursorIndexOfSkuName)) {
                    _tmpSkuName = null;
                } else {
                    _tmpSkuName = _cursor.getString(_cursorIndexOfSkuName);
                }
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final String _tmpSubcategoryName;
                if (_cursor.isNull(_cursorIndexOfSubcategoryName)) {
                    _tmpSubcategoryName = null;
                } else {
                    _tmpSubcategoryName = _cursor.getString(_cursorIndexOfSubcategoryName);
                }
                final String _tmpSubcategoryId;
                if (_cursor.isNull(_cursorIndexOfSubcategoryId)) {
                    _tmpSubcategoryId = null;
                } else {
                    _tmpSubcategoryId = _cursor.getString(_cursorIndexOfSubcategoryId);
                }
                final String _tmpProjectUuid;
                if (_cursor.isNull(_cursorIndexOfProjectUuid)) {
                    _tmpProjectUuid = null;
                } else {
                    _tmpProjectUuid = _cursor.getString(_cursorIndexOfProjectUuid);
                }
                final String _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId = null;
                } else {
                    _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                }
                final String _tmpSkuId;
                if (_cursor.isNull(_cursorIndexOfSkuId)) {
                    _tmpSkuId = null;
                } else {
                    _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
                }
                final Integer _tmpInitialFrames;
                if (_cursor.isNull(_cursorIndexOfInitialFrames)) {
                    _tmpInitialFrames = null;
                } else {
                    _tmpInitialFrames = _cursor.getInt(_cursorIndexOfInitialFrames);
                }
                final boolean _tmpIsThreeSixty;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsThreeSixty);
                _tmpIsThreeSixty = _tmp != 0;
                final Integer _tmpTotalFrames;
                if (_cursor.isNull(_cursorIndexOfTotalFrames)) {
                    _tmpTotalFrames = null;
                } else {
                    _tmpTotalFrames = _cursor.getInt(_cursorIndexOfTotalFrames);
                }
                final Integer _tmpThreeSixtyFrames;
                if (_cursor.isNull(_cursorIndexOfThreeSixtyFrames)) {
                    _tmpThreeSixtyFrames = null;
                } else {
                    _tmpThreeSixtyFrames = _cursor.getInt(_cursorIndexOfThreeSixtyFrames);
                }
                final String _tmpBackgroundName;
                if (_cursor.isNull(_cursorIndexOfBackgroundName)) {
                    _tmpBackgroundName = null;
                } else {
                    _tmpBackgroundName = _cursor.getString(_cursorIndexOfBackgroundName);
                }
                final String _tmpBackgroundUrl;
                if (_cursor.isNull(_cursorIndexOfBackgroundUrl)) {
                    _tmpBackgroundUrl = null;
                } else {
                    _tmpBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
                }
                final String _tmpBackgroundId;
                if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                    _tmpBackgroundId = null;
                } else {
                    _tmpBackgroundId = _cursor.getString(_cursorIndexOfBackgroundId);
                }
                final String _tmpAdditionalData;
                if (_cursor.isNull(_cursorIndexOfAdditionalData)) {
                    _tmpAdditionalData = null;
                } else {
                    _tmpAdditionalData = _cursor.getString(_cursorIndexOfAdditionalData);
                }
                final boolean _tmpIsProcessed;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsProcessed);
                _tmpIsProcessed = _tmp_1 != 0;
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final boolean _tmpIsPaid;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                _tmpIsPaid = _tmp_2 != 0;
                final String _tmpRating;
                if (_cursor.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _cursor.getString(_cursorIndexOfRating);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                final String _tmpQcStatus;
                if (_cursor.isNull(_cursorIndexOfQcStatus)) {
                    _tmpQcStatus = null;
                } else {
                    _tmpQcStatus = _cursor.getString(_cursorIndexOfQcStatus);
                }
                final String _tmpVideoId;
                if (_cursor.isNull(_cursorIndexOfVideoId)) {
                    _tmpVideoId = null;
                } else {
                    _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                }
                final String _tmpVideoUrl;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _tmpVideoUrl = null;
                } else {
                    _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                final String _tmpCreatedOn;
                if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                    _tmpCreatedOn = null;
                } else {
                    _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
                }
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                final JSONObject _tmpConfigElements;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfConfigElements)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfConfigElements);
                }
                _tmpConfigElements = __configElementsConvertor.toConfigElement(_tmp_3);
                final int _tmpImagesCount;
                _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
                final int _tmpProcessedImages;
                _tmpProcessedImages = _cursor.getInt(_cursorIndexOfProcessedImages);
                final int _tmpImagePresent;
                _tmpImagePresent = _cursor.getInt(_cursorIndexOfImagePresent);
                final int _tmpVideoPresent;
                _tmpVideoPresent = _cursor.getInt(_cursorIndexOfVideoPresent);
                final boolean _tmpTotalFramesUpdated;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfTotalFramesUpdated);
                _tmpTotalFramesUpdated = _tmp_4 != 0;
                final boolean _tmpIsCreated;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsCreated);
                _tmpIsCreated = _tmp_5 != 0;
                final boolean _tmpIsSelectAble;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelectAble);
                _tmpIsSelectAble = _tmp_6 != 0;
                final long _tmpToProcessAt;
                _tmpToProcessAt = _cursor.getLong(_cursorIndexOfToProcessAt);
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                final String _tmpSkuMetaData;
                if (_cursor.isNull(_cursorIndexOfSkuMetaData)) {
                    _tmpSkuMetaData = null;
                } else {
                    _tmpSkuMetaData = _cursor.getString(_cursorIndexOfSkuMetaData);
                }
                final List<Image> _tmpImages;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfImages);
                }
                _tmpImages = __imageListConverter.toCountryLangList(_tmp_7);
                final boolean _tmpSkuDoneMark;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfSkuDoneMark);
                _tmpSkuDoneMark = _tmp_8 != 0;
                final List<String> _tmpThreeSixtyList;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfThreeSixtyList)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfThreeSixtyList);
                }
                _tmpThreeSixtyList = __stringListConvertor.toCountryLangList(_tmp_9);
                final String _tmpShootType;
                if (_cursor.isNull(_cursorIndexOfShootType)) {
                    _tmpShootType = null;
                } else {
                    _tmpShootType = _cursor.getString(_cursorIndexOfShootType);
                }
                final String _tmpEnvironment;
                if (_cursor.isNull(_cursorIndexOfEnvironment)) {
                    _tmpEnvironment = null;
                } else {
                    _tmpEnvironment = _cursor.getString(_cursorIndexOfEnvironment);
                }
                final Integer _tmpImagePushStatus;
                if (_cursor.isNull(_cursorIndexOfImagePushStatus)) {
                    _tmpImagePushStatus = null;
                } else {
                    _tmpImagePushStatus = _cursor.getInt(_cursorIndexOfImagePushStatus);
                }
                // On a match the returned Sku's skuId equals the id argument, since the WHERE
                // clause compared exactly that column.
                _result = new Sku(_tmpUuid,_tmpSkuName,_tmpCategoryName,_tmpCategoryId,_tmpSubcategoryName,_tmpSubcategoryId,_tmpProjectUuid,_tmpProjectId,_tmpSkuId,_tmpInitialFrames,_tmpIsThreeSixty,_tmpTotalFrames,_tmpThreeSixtyFrames,_tmpBackgroundName,_tmpBackgroundUrl,_tmpBackgroundId,_tmpAdditionalData,_tmpIsProcessed,_tmpStatus,_tmpIsPaid,_tmpRating,_tmpThumbnail,_tmpQcStatus,_tmpVideoId,_tmpVideoUrl,_tmpCreatedOn,_tmpCreatedAt,_tmpUpdatedAt,_tmpConfigElements,_tmpImagesCount,_tmpProcessedImages,_tmpImagePresent,_tmpVideoPresent,_tmpTotalFramesUpdated,_tmpIsCreated,_tmpIsSelectAble,_tmpToProcessAt,_tmpRetryCount,_tmpSkuMetaData,_tmpImages,_tmpSkuDoneMark,_tmpThreeSixtyList,_tmpShootType,_tmpEnvironment,_tmpImagePushStatus);
            }
            else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Finds one SKU that matches both flags, whose backgroundId is not DEFAULT_BG_ID and whose
    // toProcessAt is at or before the given value. LIMIT caps the rows fetched, but only the first
    // row is mapped, and with no ORDER BY which matching row comes first is up to SQLite.
    @Override
    public Sku getProcessAbleSku(final boolean isProcessed, final boolean isCreated,
            final long toProcessAt, final int limit) {
        // With toProcessAt bound to 4000, a row at 3000 or at 4000 qualifies and a row at 5000
        // does not; a row with a NULL backgroundId never qualifies.
        final String _sql = "Select * from sku where isProcessed = ? and isCreated = ? and backgroundId != 'DEFAULT_BG_ID' and toProcessAt <= ? LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        final int _tmp;
        _tmp = isProcessed ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1;
        _tmp_1 = isCreated ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        _statement.bindLong(_argIndex, toProcessAt);
        _argIndex = 4;
        // limit is an int bound as a long; a limit of 0 fetches no row and the method returns
        // null, while in SQLite a negative limit means no upper bound.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfSubcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryName");
            final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryId");
            final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "projectUuid");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
            final int _cursorIndexOfInitialFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "initialFrames");
            final int _cursorIndexOfIsThreeSixty = CursorUtil.getColumnIndexOrThrow(_cursor, "isThreeSixty");
            final int _cursorIndexOfTotalFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFrames");
            final int _cursorIndexOfThreeSixtyFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "threeSixtyFrames");
            final int _cursorIndexOfBackgroundName = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundName");
            final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundUrl");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId");
            final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalData");
            final int _cursorIndexOfIsProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "isProcessed");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfConfigElements = CursorUtil.getColumnIndexOrThrow(_cursor, "configElements");
            final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
            final int _cursorIndexOfProcessedImages = CursorUtil.getColumnIndexOrThrow(_cursor, "processedImages");
            final int _cursorIndexOfImagePresent = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePresent");
            final int _cursorIndexOfVideoPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPresent");
            final int _cursorIndexOfTotalFramesUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFramesUpdated");
            final int _cursorIndexOfIsCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreated");
            final int _cursorIndexOfIsSelectAble = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectAble");
            final int _cursorIndexOfToProcessAt = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAt");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfSkuMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "skuMetaData");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfSkuDoneMark = CursorUtil.getColumnIndexOrThrow(_cursor, "skuDoneMark");
            final int _cursorIndexOfThreeSixtyList = CursorUtil.getColumnIndexOrThrow(_cursor, "threeSixtyList");
            final int _cursorIndexOfShootType = CursorUtil.getColumnIndexOrThrow(_cursor, "shootType");
            final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
            final int _cursorIndexOfImagePushStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePushStatus");
            final Sku _result;
            if(_cursor.moveToFirst()) {
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final String _tmpSkuName;
                if (_cursor.isNull(_cursorIndexOfSkuName)) {
                    _tmpSkuName = null;
                } else {
                    _tmpSkuName = _cursor.getString(_cursorIndexOfSkuName);
                }
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final String _tmpSubcategoryName;
                if (_cursor.isNull(_cursorIndexOfSubcategoryName)) {
                    _tmpSubcategoryName = null;
                } else {
                    _tmpSubcategoryName = _cursor.getString(_cursorIndexOfSubcategoryName);
                }
                final String _tmpSubcategoryId;
                if (_cursor.isNull(_cursorIndexOfSubcategoryId)) {
                    _tmpSubcategoryId = null;
                } else {
                    _tmpSubcategoryId = _cursor.getString(_cursorIndexOfSubcategoryId);
                }
                final String _tmpProjectUuid;
                if (_cursor.isNull(_cursorIndexOfProjectUuid)) {
                    _tmpProjectUuid = null;
                } else {
                    _tmpProjectUuid = _cursor.getString(_cursorIndexOfProjectUuid);
                }
                final String _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId = null;
                } else {
                    _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                }
                final String _tmpSkuId;
                if (_cursor.isNull(_cursorIndexOfSkuId)) {
                    _tmpSkuId = null;
                } else {
                    _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
                }
                final Integer _tmpInitialFrames;
                if (_cursor.isNull(_cursorIndexOfInitialFrames)) {
                    _tmpInitialFrames = null;
                } else {
                    _tmpInitialFrames = _cursor.getInt(_cursorIndexOfInitialFrames);
                }
                // The temporaries used while mapping are numbered after _tmp and _tmp_1, which
                // already hold the bound flags, so the names differ from the other read methods
                // while the conversions are the same.
                final boolean _tmpIsThreeSixty;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsThreeSixty);
                _tmpIsThreeSixty = _tmp_2 != 0;
                final Integer _tmpTotalFrames;
                if (_cursor.isNull(_cursorIndexOfTotalFrames)) {
                    _tmpTotalFrames = null;
                } else {
                    _tmpTotalFrames = _cursor.getInt(_cursorIndexOfTotalFrames);
                }
                final Integer _tmpThreeSixtyFrames;
                if (_cursor.isNull(_cursorIndexOfThreeSixtyFrames)) {
                    _tmpThreeSixtyFrames = null;
                } else {
                    _tmpThreeSixtyFrames = _cursor.getInt(_cursorIndexOfThreeSixtyFrames);
                }
                final String _tmpBackgroundName;
                if (_cursor.isNull(_cursorIndexOfBackgroundName)) {
                    _tmpBackgroundName = null;
                } else {
                    _tmpBackgroundName = _cursor.getString(_cursorIndexOfBackgroundName);
                }
                final String _tmpBackgroundUrl;
                if (_cursor.isNull(_cursorIndexOfBackgroundUrl)) {
                    _tmpBackgroundUrl = null;
                } else {
                    _tmpBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
                }
                final String _tmpBackgroundId;
                if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                    _tmpBackgroundId = null;
                } else {
                    _tmpBackgroundId = _cursor.getString(_cursorIndexOfBackgroundId);
                }
                final String _tmpAdditionalData;
                if (_cursor.isNull(_cursorIndexOfAdditionalData)) {
                    _tmpAdditionalData = null;
                } else {
                    _tmpAdditionalData = _cursor.getString(_cursorIndexOfAdditionalData);
                }
                final boolean _tmpIsProcessed;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsProcessed);
                _tmpIsProcessed = _tmp_3 != 0;
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final boolean _tmpIsPaid;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsPaid);
                _tmpIsPaid = _tmp_4 != 0;
                final String _tmpRating;
                if (_cursor.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _cursor.getString(_cursorIndexOfRating);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                final String _tmpQcStatus;
                if (_cursor.isNull(_cursorIndexOfQcStatus)) {
                    _tmpQcStatus = null;
                } else {
                    _tmpQcStatus = _cursor.getString(_cursorIndexOfQcStatus);
                }
                final String _tmpVideoId;
                if (_cursor.isNull(_cursorIndexOfVideoId)) {
                    _tmpVideoId = null;
                } else {
                    _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                }
                final String _tmpVideoUrl;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _tmpVideoUrl = null;
                } else {
                    _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                final String _tmpCreatedOn;
                if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                    _tmpCreatedOn = null;
                } else {
                    _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
                }
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                final JSONObject _tmpConfigElements;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfConfigElements)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfConfigElements);
                }
                _tmpConfigElements = __configElementsConvertor.toConfigElement(_tmp_5);
                final int _tmpImagesCount;
                _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
                final int _tmpProcessedImages;
                _tmpProcessedImages = _cursor.getInt(_cursorIndexOfProcessedImages);
                final int _tmpImagePresent;
                _tmpImagePresent = _cursor.getInt(_cursorIndexOfImagePresent);
                final int _tmpVideoPresent;
                _tmpVideoPresent = _cursor.getInt(_cursorIndexOfVideoPresent);
                final boolean _tmpTotalFramesUpdated;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfTotalFramesUpdated);
                _tmpTotalFramesUpdated = _tmp_6 != 0;
                final boolean _tmpIsCreated;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsCreated);
                _tmpIsCreated = _tmp_7 != 0;
                final boolean _tmpIsSelectAble;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsSelectAble);
                _tmpIsSelectAble = _tmp_8 != 0;
                final long _tmpToProcessAt;
                _tmpToProcessAt = _cursor.getLong(_cursorIndexOfToProcessAt);
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                final String _tmpSkuMetaData;
                if (_cursor.isNull(_cursorIndexOfSkuMetaData)) {
                    _tmpSkuMetaData = null;
                } else {
                    _tmpSkuMetaData = _cursor.getString(_cursorIndexOfSkuMetaData);
                }
                final List<Image> _tmpImages;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfImages);
                }
                _tmpImages = __imageListConverter.toCountryLangList(_tmp_9);
                final boolean _tmpSkuDoneMark;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfSkuDoneMark);
                _tmpSkuDoneMark = _tmp_10 != 0;
                final List<String> _tmpThreeSixtyList;
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfThreeSixtyList)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfThreeSixtyList);
                }
                _tmpThreeSixtyList = __stringListConvertor.toCountryLangList(_tmp_11);
                final String _tmpShootType;
                if (_cursor.isNull(_cursorIndexOfShootType)) {
                    _tmpShootType = null;
                } else {
                    _tmpShootType = _cursor.getString(_cursorIndexOfShootType);
                }
                final String _tmpEnvironment;
                if (_cursor.isNull(_cursorIndexOfEnvironment)) {
                    _tmpEnvironment = null;
                } else {
                    _tmpEnvironment = _cursor.getString(_cursorIndexOfEnvironment);
                }
                final Integer _tmpImagePushStatus;
                if (_cursor.isNull(_cursorIndexOfImagePushStatus)) {
                    _tmpImagePushStatus = null;
                } else {
                    _tmpImagePushStatus = _cursor.getInt(_cursorIndexOfImagePushStatus);
                }
                // Reading does not change the row, so the same SKU keeps qualifying until an
                // update such as updateSkuIsprocessed or skipSku changes one of the columns the
                // query matched on.
                _result = new Sku(_tmpUuid,_tmpSkuName,_tmpCategoryName,_tmpCategoryId,_tmpSubcategoryName,_tmpSubcategoryId,_tmpProjectUuid,_tmpProjectId,_tmpSkuId,_tmpInitialFrames,_tmpIsThreeSixty,_tmpTotalFrames,_tmpThreeSixtyFrames,_tmpBackgroundName,_tmpBackgroundUrl,_tmpBackgroundId,_tmpAdditionalData,_tmpIsProcessed,_tmpStatus,_tmpIsPaid,_tmpRating,_tmpThumbnail,_tmpQcStatus,_tmpVideoId,_tmpVideoUrl,_tmpCreatedOn,_tmpCreatedAt,_tmpUpdatedAt,_tmpConfigElements,_tmpImagesCount,_tmpProcessedImages,_tmpImagePresent,_tmpVideoPresent,_tmpTotalFramesUpdated,_tmpIsCreated,_tmpIsSelectAble,_tmpToProcessAt,_tmpRetryCount,_tmpSkuMetaData,_tmpImages,_tmpSkuDoneMark,_tmpThreeSixtyList,_tmpShootType,_tmpEnvironment,_tmpImagePushStatus);
            }
            else {
                // No qualifying row gives null, for example when every SKU's toProcessAt is later
                // than the bound value.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Takes a uuid and returns a whole Sku from the same select * by uuid as getSku, or null when
    // no row matches; the threeSixtyList column is available from the returned object after the
    // string-list converter decodes it.
    @Override
    public Sku getThreeSixtyList(final String sku) {
        final String _sql = "select * from sku where uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds NULL, matches no row and so yields null.
        if (sku == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sku);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfSubcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryName");
            final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryId");
            final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "projectUuid");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
            final int _cursorIndexOfInitialFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "initialFrames");
            final int _cursorIndexOfIsThreeSixty = CursorUtil.getColumnIndexOrThrow(_cursor, "isThreeSixty");
            final int _cursorIndexOfTotalFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFrames");
            final int _cursorIndexOfThreeSixtyFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "threeSixtyFrames");
            final int _cursorIndexOfBackgroundName = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundName");
            final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundUrl");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId");
            final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalData");
            final int _cursorIndexOfIsProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "isProcessed");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfConfigElements = CursorUtil.getColumnIndexOrThrow(_cursor, "configElements");
            final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
            final int _cursorIndexOfProcessedImages = CursorUtil.getColumnIndexOrThrow(_cursor, "processedImages");
            final int _cursorIndexOfImagePresent = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePresent");
            final int _cursorIndexOfVideoPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPresent");
            final int _cursorIndexOfTotalFramesUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFramesUpdated");
            final int _cursorIndexOfIsCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreated");
            final int _cursorIndexOfIsSelectAble = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectAble");
            final int _cursorIndexOfToProcessAt = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAt");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfSkuMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "skuMetaData");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfSkuDoneMark = CursorUtil.getColumnIndexOrThrow(_cursor, "skuDoneMark");
            final int _cursorIndexOfThreeSixtyList = CursorUtil.getColumnIndexOrThrow(_cursor, "threeSixtyList");
            final int _cursorIndexOfShootType = CursorUtil.getColumnIndexOrThrow(_cursor, "shootType");
            final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
            final int _cursorIndexOfImagePushStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePushStatus");
            final Sku _result;
            if(_cursor.moveToFirst()) {
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final String _tmpSkuName;
                if (_cursor.isNull(_cursorIndexOfSkuName)) {
                    _tmpSkuName = null;
                } else {
                    _tmpSkuName = _cursor.getString(_cursorIndexOfSkuName);
                }
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final String _tmpSubcategoryName;
                if (_cursor.isNull(_cursorIndexOfSubcategoryName)) {
                    _tmpSubcategoryName = null;
                } else {
                    _tmpSubcategoryName = _cursor.getString(_cursorIndexOfSubcategoryName);
                }
                final String _tmpSubcategoryId;
                if (_cursor.isNull(_cursorIndexOfSubcategoryId)) {
                    _tmpSubcategoryId = null;
                } else {
                    _tmpSubcategoryId = _cursor.getString(_cursorIndexOfSubcategoryId);
                }
                final String _tmpProjectUuid;
                if (_cursor.isNull(_cursorIndexOfProjectUuid)) {
                    _tmpProjectUuid = null;
                } else {
                    _tmpProjectUuid = _cursor.getString(_cursorIndexOfProjectUuid);
                }
                final String _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId = null;
                } else {
                    _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                }
                final String _tmpSkuId;
                if (_cursor.isNull(_cursorIndexOfSkuId)) {
                    _tmpSkuId = null;
                } else {
                    _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
                }
                final Integer _tmpInitialFrames;
                if (_cursor.isNull(_cursorIndexOfInitialFrames)) {
                    _tmpInitialFrames = null;
                } else {
                    _tmpInitialFrames = _cursor.getInt(_cursorIndexOfInitialFrames);
                }
                final boolean _tmpIsThreeSixty;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsThreeSixty);
                _tmpIsThreeSixty = _tmp != 0;
                final Integer _tmpTotalFrames;
                if (_cursor.isNull(_cursorIndexOfTotalFrames)) {
                    _tmpTotalFrames = null;
                } else {
                    _tmpTotalFrames = _cursor.getInt(_cursorIndexOfTotalFrames);
                }
                final Integer _tmpThreeSixtyFrames;
                if (_cursor.isNull(_cursorIndexOfThreeSixtyFrames)) {
                    _tmpThreeSixtyFrames = null;
                } else {
                    _tmpThreeSixtyFrames = _cursor.getInt(_cursorIndexOfThreeSixtyFrames);
                }
                final String _tmpBackgroundName;
                if (_cursor.isNull(_cursorIndexOfBackgroundName)) {
                    _tmpBackgroundName = null;
                } else {
                    _tmpBackgroundName = _cursor.getString(_cursorIndexOfBackgroundName);
                }
                final String _tmpBackgroundUrl;
                if (_cursor.isNull(_cursorIndexOfBackgroundUrl)) {
                    _tmpBackgroundUrl = null;
                } else {
                    _tmpBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
                }
                final String _tmpBackgroundId;
                if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                    _tmpBackgroundId = null;
                } else {
                    _tmpBackgroundId = _cursor.getString(_cursorIndexOfBackgroundId);
                }
                final String _tmpAdditionalData;
                if (_cursor.isNull(_cursorIndexOfAdditionalData)) {
                    _tmpAdditionalData = null;
                } else {
                    _tmpAdditionalData = _cursor.getString(_cursorIndexOfAdditionalData);
                }
                final boolean _tmpIsProcessed;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsProcessed);
                _tmpIsProcessed = _tmp_1 != 0;
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final boolean _tmpIsPaid;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                _tmpIsPaid = _tmp_2 != 0;
                final String _tmpRating;
                if (_cursor.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _cursor.getString(_cursorIndexOfRating);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                final String _tmpQcStatus;
                if (_cursor.isNull(_cursorIndexOfQcStatus)) {
                    _tmpQcStatus = null;
                } else {
                    _tmpQcStatus = _cursor.getString(_cursorIndexOfQcStatus);
                }
                final String _tmpVideoId;
                if (_cursor.isNull(_cursorIndexOfVideoId)) {
                    _tmpVideoId = null;
                } else {
                    _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                }
                final String _tmpVideoUrl;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _tmpVideoUrl = null;
                } else {
                    _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                final String _tmpCreatedOn;
                if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                    _tmpCreatedOn = null;
                } else {
                    _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
                }
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                final JSONObject _tmpConfigElements;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfConfigElements)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfConfigElements);
                }
                _tmpConfigElements = __configElementsConvertor.toConfigElement(_tmp_3);
                final int _tmpImagesCount;
                _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
                final int _tmpProcessedImages;
                _tmpProcessedImages = _cursor.getInt(_cursorIndexOfProcessedImages);
                final int _tmpImagePresent;
                _tmpImagePresent = _cursor.getInt(_cursorIndexOfImagePresent);
                final int _tmpVideoPresent;
                _tmpVideoPresent = _cursor.getInt(_cursorIndexOfVideoPresent);
                final boolean _tmpTotalFramesUpdated;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfTotalFramesUpdated);
                _tmpTotalFramesUpdated = _tmp_4 != 0;
                final boolean _tmpIsCreated;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsCreated);
                _tmpIsCreated = _tmp_5 != 0;
                final boolean _tmpIsSelectAble;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelectAble);
                _tmpIsSelectAble = _tmp_6 != 0;
                final long _tmpToProcessAt;
                _tmpToProcessAt = _cursor.getLong(_cursorIndexOfToProcessAt);
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                final String _tmpSkuMetaData;
                if (_cursor.isNull(_cursorIndexOfSkuMetaData)) {
                    _tmpSkuMetaData = null;
                } else {
                    _tmpSkuMetaData = _cursor.getString(_cursorIndexOfSkuMetaData);
                }
                final List<Image> _tmpImages;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfImages);
                }
                _tmpImages = __imageListConverter.toCountryLangList(_tmp_7);
                final boolean _tmpSkuDoneMark;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfSkuDoneMark);
                _tmpSkuDoneMark = _tmp_8 != 0;
                final List<String> _tmpThreeSixtyList;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfThreeSixtyList)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfThreeSixtyList);
                }
                // The text decoded here is whatever updateThreeSixtyList or one of the Sku
                // adapters last wrote into the threeSixtyList column.
                _tmpThreeSixtyList = __stringListConvertor.toCountryLangList(_tmp_9);
                final String _tmpShootType;
                if (_cursor.isNull(_cursorIndexOfShootType)) {
                    _tmpShootType = null;
                } else {
                    _tmpShootType = _cursor.getString(_cursorIndexOfShootType);
                }
                final String _tmpEnvironment;
                if (_cursor.isNull(_cursorIndexOfEnvironment)) {
                    _tmpEnvironment = null;
                } else {
                    _tmpEnvironment = _cursor.getString(_cursorIndexOfEnvironment);
                }
                final Integer _tmpImagePushStatus;
                if (_cursor.isNull(_cursorIndexOfImagePushStatus)) {
                    _tmpImagePushStatus = null;
                } else {
                    _tmpImagePushStatus = _cursor.getInt(_cursorIndexOfImagePushStatus);
                }
                _result = new Sku(_tmpUuid,_tmpSkuName,_tmpCategoryName,_tmpCategoryId,_tmpSubcategoryName,_tmpSubcategoryId,_tmpProjectUuid,_tmpProjectId,_tmpSkuId,_tmpInitialFrames,_tmpIsThreeSixty,_tmpTotalFrames,_tmpThreeSixtyFrames,_tmpBackgroundName,_tmpBackgroundUrl,_tmpBackgroundId,_tmpAdditionalData,_tmpIsProcessed,_tmpStatus,_tmpIsPaid,_tmpRating,_tmpThumbnail,_tmpQcStatus,_tmpVideoId,_tmpVideoUrl,_tmpCreatedOn,_tmpCreatedAt,_tmpUpdatedAt,_tmpConfigElements,_tmpImagesCount,_tmpProcessedImages,_tmpImagePresent,_tmpVideoPresent,_tmpTotalFramesUpdated,_tmpIsCreated,_tmpIsSelectAble,_tmpToProcessAt,_tmpRetryCount,_tmpSkuMetaData,_tmpImages,_tmpSkuDoneMark,_tmpThreeSixtyList,_tmpShootType,_tmpEnvironment,_tmpImagePushStatus);
            }
            else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every SKU of a project paired with the Image rows whose skuUuid equals that SKU's
    // uuid. It reads the Sku rows once to collect the uuids, fetches all matching images in bulk
    // through the relationship helper, then reads the same rows again to build the pairs. The
    // whole read runs in one transaction so both tables are seen in the same state.
    @Override
    public List<SkuWithImages> getSkuWithImages(final String projectUuid) {
        final String _sql = "SELECT * FROM Sku WHERE projectUuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null projectUuid binds NULL, matches no row and produces an empty list.
        if (projectUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, projectUuid);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The true argument lets DBUtil copy the cursor into memory when its window might not
            // hold every row, since the rows are walked twice below.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
                final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                final int _cursorIndexOfSubcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryName");
                final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryId");
                final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "projectUuid");
                final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
                final int _cursorIndexOfInitialFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "initialFrames");
                final int _cursorIndexOfIsThreeSixty = CursorUtil.getColumnIndexOrThrow(_cursor, "isThreeSixty");
                final int _cursorIndexOfTotalFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFrames");
                final int _cursorIndexOfThreeSixtyFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "threeSixtyFrames");
                final int _cursorIndexOfBackgroundName = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundName");
                final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundUrl");
                final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId");
                final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalData");
                final int _cursorIndexOfIsProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "isProcessed");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
                final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
                final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
                final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                final int _cursorIndexOfConfigElements = CursorUtil.getColumnIndexOrThrow(_cursor, "configElements");
                final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
                final int _cursorIndexOfProcessedImages = CursorUtil.getColumnIndexOrThrow(_cursor, "processedImages");
                final int _cursorIndexOfImagePresent = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePresent");
                final int _cursorIndexOfVideoPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPresent");
                final int _cursorIndexOfTotalFramesUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFramesUpdated");
                final int _cursorIndexOfIsCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreated");
                final int _cursorIndexOfIsSelectAble = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectAble");
                final int _cursorIndexOfToProcessAt = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAt");
                final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
                final int _cursorIndexOfSkuMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "skuMetaData");
                final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                final int _cursorIndexOfSkuDoneMark = CursorUtil.getColumnIndexOrThrow(_cursor, "skuDoneMark");
                final int _cursorIndexOfThreeSixtyList = CursorUtil.getColumnIndexOrThrow(_cursor, "threeSixtyList");
                final int _cursorIndexOfShootType = CursorUtil.getColumnIndexOrThrow(_cursor, "shootType");
                final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
                final int _cursorIndexOfImagePushStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePushStatus");
                // Maps each SKU uuid to the list that will receive its images; the map keeps keys
                // unique, so two rows with the same uuid would share one list.
                final ArrayMap<String, ArrayList<Image>> _collectionImageList = new ArrayMap<String, ArrayList<Image>>();
                // First pass: only registers the keys with empty lists, so the image fetch can
                // query all of them at once instead of once per SKU.
                while (_cursor.moveToNext()) {
                    // The key is read without a null check, so a NULL uuid becomes a null key; it
                    // is bound as NULL in the image query, matches no Image, and that SKU gets an
                    // empty list.
                    final String _tmpKey = _cursor.getString(_cursorIndexOfUuid);
                    ArrayList<Image> _tmpImageListCollection = _collectionImageList.get(_tmpKey);
                    if (_tmpImageListCollection == null) {
                        _tmpImageListCollection = new ArrayList<Image>();
                        _collectionImageList.put(_tmpKey, _tmpImageListCollection);
                    }
                }
                // Rewinds to before the first row so the second loop starts at the first Sku
                // again.
                _cursor.moveToPosition(-1);
                // Fills the lists in place: the helper appends each Image to the list already
                // stored under its skuUuid, so after this call every list holds all images of its
                // SKU.
                __fetchRelationshipImageAscomValdanixFoodsdkShootRepositoryModelImageImage(_collectionImageList);
                // The result is presized to the number of Sku rows; each row adds exactly one
                // pair, so the list ends up with that many entries.
                final List<SkuWithImages> _result = new ArrayList<SkuWithImages>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final SkuWithImages _item;
                    final Sku _tmpSku;
                    // A row whose 45 columns are all NULL gives a null Sku in the pair instead of
                    // a Sku built only from nulls; any single non-null column is enough to build
                    // the object.
                    if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfSkuName) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfSubcategoryName) && _cursor.isNull(_cursorIndexOfSubcategoryId) && _cursor.isNull(_cursorIndexOfProjectUuid) && _cursor.isNull(_cursorIndexOfProjectId) && _cursor.isNull(_cursorIndexOfSkuId) && _cursor.isNull(_cursorIndexOfInitialFrames) && _cursor.isNull(_cursorIndexOfIsThreeSixty) && _cursor.isNull(_cursorIndexOfTotalFrames) && _cursor.isNull(_cursorIndexOfThreeSixtyFrames) && _cursor.isNull(_cursorIndexOfBackgroundName) && _cursor.isNull(_cursorIndexOfBackgroundUrl) && _cursor.isNull(_cursorIndexOfBackgroundId) && _cursor.isNull(_cursorIndexOfAdditionalData) && _cursor.isNull(_cursorIndexOfIsProcessed) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfIsPaid) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfQcStatus) && _cursor.isNull(_cursorIndexOfVideoId) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfCreatedOn) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfConfigElements) && _cursor.isNull(_cursorIndexOfImagesCount) && _cursor.isNull(_cursorIndexOfProcessedImages) && _cursor.isNull(_cursorIndexOfImagePresent) && _cursor.isNull(_cursorIndexOfVideoPresent) && _cursor.isNull(_cursorIndexOfTotalFramesUpdated) && _cursor.isNull(_cursorIndexOfIsCreated) && _cursor.isNull(_cursorIndexOfIsSelectAble) && _cursor.isNull(_cursorIndexOfToProcessAt) && _cursor.isNull(_cursorIndexOfRetryCount) && _cursor.isNull(_cursorIndexOfSkuMetaData) && _cursor.isNull(_cursorIndexOfImages) && _cursor.isNull(_cursorIndexOfSkuDoneMark) && _cursor.isNull(_cursorIndexOfThreeSixtyList) && _cursor.isNull(_cursorIndexOfShootType) && _cursor.isNull(_cursorIndexOfEnvironment) && _cursor.isNull(_cursorIndexOfImagePushStatus))) {
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final String _tmpSkuName;
                        if (_cursor.isNull(_cursorIndexOfSkuName)) {
                            _tmpSkuName = null;
                        } else {
                            _tmpSkuName = _cursor.getString(_cursorIndexOfSkuName);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final String _tmpSubcategoryName;
                        if (_cursor.isNull(_cursorIndexOfSubcategoryName)) {
                            _tmpSubcategoryName = null;
                        } else {
                            _tmpSubcategoryName = _cursor.getString(_cursorIndexOfSubcategoryName);
                        }
                        final String _tmpSubcategoryId;
                        if (_cursor.isNull(_cursorIndexOfSubcategoryId)) {
                            _tmpSubcategoryId = null;
                        } else {
                            _tmpSubcategoryId = _cursor.getString(_cursorIndexOfSubcategoryId);
                        }
                        final String _tmpProjectUuid;
                        if (_cursor.isNull(_cursorIndexOfProjectUuid)) {
                            _tmpProjectUuid = null;
                        } else {
                            _tmpProjectUuid = _cursor.getString(_cursorIndexOfProjectUuid);
                        }
                        final String _tmpProjectId;
                        if (_cursor.isNull(_cursorIndexOfProjectId)) {
                            _tmpProjectId = null;
                        } else {
                            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                        }
                        final String _tmpSkuId;
                        if (_cursor.isNull(_cursorIndexOfSkuId)) {
                            _tmpSkuId = null;
                        } else {
                            _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
                        }
                        final Integer _tmpInitialFrames;
                        if (_cursor.isNull(_cursorIndexOfInitialFrames)) {
                            _tmpInitialFrames = null;
                        } else {
                            _tmpInitialFrames = _cursor.getInt(_cursorIndexOfInitialFrames);
                        }
                        final boolean _tmpIsThreeSixty;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsThreeSixty);
                        _tmpIsThreeSixty = _tmp != 0;
                        final Integer _tmpTotalFrames;
                        if (_cursor.isNull(_cursorIndexOfTotalFrames)) {
                            _tmpTotalFrames = null;
                        } else {
                            _tmpTotalFrames = _cursor.getInt(_cursorIndexOfTotalFrames);
                        }
                        final Integer _tmpThreeSixtyFrames;
                        if (_cursor.isNull(_cursorIndexOfThreeSixtyFrames)) {
                            _tmpThreeSixtyFrames = null;
                        } else {
                            _tmpThreeSixtyFrames = _cursor.getInt(_cursorIndexOfThreeSixtyFrames);
                        }
                        final String _tmpBackgroundName;
                        if (_cursor.isNull(_cursorIndexOfBackgroundName)) {
                            _tmpBackgroundName = null;
                        } else {
                            _tmpBackgroundName = _cursor.getString(_cursorIndexOfBackgroundName);
                        }
                        final String _tmpBackgroundUrl;
                        if (_cursor.isNull(_cursorIndexOfBackgroundUrl)) {
                            _tmpBackgroundUrl = null;
                        } else {
                            _tmpBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
                        }
                        final String _tmpBackgroundId;
                        if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                            _tmpBackgroundId = null;
                        } else {
                            _tmpBackgroundId = _cursor.getString(_cursorIndexOfBackgroundId);
                        }
                        final String _tmpAdditionalData;
                        if (_cursor.isNull(_cursorIndexOfAdditionalData)) {
                            _tmpAdditionalData = null;
                        } else {
                            _tmpAdditionalData = _cursor.getString(_cursorIndexOfAdditionalData);
                        }
                        final boolean _tmpIsProcessed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsProcessed);
                        _tmpIsProcessed = _tmp_1 != 0;
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final boolean _tmpIsPaid;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                        _tmpIsPaid = _tmp_2 != 0;
                        final String _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getString(_cursorIndexOfRating);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        final String _tmpQcStatus;
                        if (_cursor.isNull(_cursorIndexOfQcStatus)) {
                            _tmpQcStatus = null;
                        } else {
                            _tmpQcStatus = _cursor.getString(_cursorIndexOfQcStatus);
                        }
                        final String _tmpVideoId;
                        if (_cursor.isNull(_cursorIndexOfVideoId)) {
                            _tmpVideoId = null;
                        } else {
                            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                        }
                        final String _tmpVideoUrl;
                        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                            _tmpVideoUrl = null;
                        } else {
                            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                        }
                        final String _tmpCreatedOn;
                        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                            _tmpCreatedOn = null;
                        } else {
                            _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
                        }
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        final JSONObject _tmpConfigElements;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfConfigElements)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfConfigElements);
                        }
                        _tmpConfigElements = __configElementsConvertor.toConfigElement(_tmp_3);
                        final int _tmpImagesCount;
                        _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
                        final int _tmpProcessedImages;
                        _tmpProcessedImages = _cursor.getInt(_cursorIndexOfProcessedImages);
                        final int _tmpImagePresent;
                        _tmpImagePresent = _cursor.getInt(_cursorIndexOfImagePresent);
                        final int _tmpVideoPresent;
                        _tmpVideoPresent = _cursor.getInt(_cursorIndexOfVideoPresent);
                        final boolean _tmpTotalFramesUpdated;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfTotalFramesUpdated);
                        _tmpTotalFramesUpdated = _tmp_4 != 0;
                        final boolean _tmpIsCreated;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCreated);
                        _tmpIsCreated = _tmp_5 != 0;
                        final boolean _tmpIsSelectAble;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelectAble);
                        _tmpIsSelectAble = _tmp_6 != 0;
                        final long _tmpToProcessAt;
                        _tmpToProcessAt = _cursor.getLong(_cursorIndexOfToProcessAt);
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        final String _tmpSkuMetaData;
                        if (_cursor.isNull(_cursorIndexOfSkuMetaData)) {
                            _tmpSkuMetaData = null;
                        } else {
                            _tmpSkuMetaData = _cursor.getString(_cursorIndexOfSkuMetaData);
                        }
                        final List<Image> _tmpImages;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfImages)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfImages);
                        }
                        // This list comes from the images text column of the Sku row, while the
                        // pair's second value below comes from the Image table; the two are filled
                        // from different sources.
                        _tmpImages = __imageListConverter.toCountryLangList(_tmp_7);
                        final boolean _tmpSkuDoneMark;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfSkuDoneMark);
                        _tmpSkuDoneMark = _tmp_8 != 0;
                        final List<String> _tmpThreeSixtyList;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfThreeSixtyList)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfThreeSixtyList);
                        }
                        _tmpThreeSixtyList = __stringListConvertor.toCountryLangList(_tmp_9);
                        final String _tmpShootType;
                        if (_cursor.isNull(_cursorIndexOfShootType)) {
                            _tmpShootType = null;
                        } else {
                            _tmpShootType = _cursor.getString(_cursorIndexOfShootType);
                        }
                        final String _tmpEnvironment;
                        if (_cursor.isNull(_cursorIndexOfEnvironment)) {
                            _tmpEnvironment = null;
                        } else {
                            _tmpEnvironment = _cursor.getString(_cursorIndexOfEnvironment);
                        }
                        final Integer _tmpImagePushStatus;
                        if (_cursor.isNull(_cursorIndexOfImagePushStatus)) {
                            _tmpImagePushStatus = null;
                        } else {
                            _tmpImagePushStatus = _cursor.getInt(_cursorIndexOfImagePushStatus);
                        }
                        _tmpSku = new Sku(_tmpUuid,_tmpSkuName,_tmpCategoryName,_tmpCategoryId,_tmpSubcategoryName,_tmpSubcategoryId,_tmpProjectUuid,_tmpProjectId,_tmpSkuId,_tmpInitialFrames,_tmpIsThreeSixty,_tmpTotalFrames,_tmpThreeSixtyFrames,_tmpBackgroundName,_tmpBackgroundUrl,_tmpBackgroundId,_tmpAdditionalData,_tmpIsProcessed,_tmpStatus,_tmpIsPaid,_tmpRating,_tmpThumbnail,_tmpQcStatus,_tmpVideoId,_tmpVideoUrl,_tmpCreatedOn,_tmpCreatedAt,_tmpUpdatedAt,_tmpConfigElements,_tmpImagesCount,_tmpProcessedImages,_tmpImagePresent,_tmpVideoPresent,_tmpTotalFramesUpdated,_tmpIsCreated,_tmpIsSelectAble,_tmpToProcessAt,_tmpRetryCount,_tmpSkuMetaData,_tmpImages,_tmpSkuDoneMark,_tmpThreeSixtyList,_tmpShootType,_tmpEnvironment,_tmpImagePushStatus);
                    }  else  {
                        _tmpSku = null;
                    }
                    // The image list is looked up with the same uuid key used in the first pass;
                    // the empty fallback applies only when the key is absent, so every pair gets a
                    // non-null list.
                    final ArrayList<Image> _tmpImageListCollection_1 = _collectionImageList.get(_cursor.getString(_cursorIndexOfUuid));
                    ArrayList<Image> _tmp_10;
                    if (_tmpImageListCollection_1 == null) {
                        _tmp_10 = new ArrayList<Image>();
                    } else {
                        _tmp_10 = _tmpImageListCollection_1;
                    }
                    // Each pair holds the Sku, possibly null, and its list of Image rows, possibly
                    // empty.
                    _item = new SkuWithImages(_tmpSku,_tmp_10);
                    _result.add(_item);
                }
                // Marked successful only once all pairs are built; the read changes nothing, but
                // an exception before this point ends the transaction without it.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the query released before the outer finally ends the
                // transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes the SKUs whose uuid is in the list with one DELETE ... IN statement built for
    // exactly that many placeholders; three uuids give uuid IN (?,?,?). The statement is compiled
    // on every call because its text depends on the list size.
    @Override
    public void deleteSkuByUuid(final List<String> skuId) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Sku WHERE uuid IN (");
        final int _inputSize = skuId.size();
        // appendPlaceholders writes one ? per element, comma separated, so the placeholder count
        // always equals the number of values bound in the loop below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : skuId) {
            // A null entry is bound as NULL, which matches no uuid; the other entries in the list
            // are still deleted.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            // Placeholders are numbered from 1, so the index advances once per entry and the last
            // entry of a list of n lands on index n.
            _argIndex++;
        }
        // Only the delete runs in the transaction; if it throws nothing is removed.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Reports that no converters have to be supplied from outside for this DAO; the three
    // converters it uses are created as fields of this class.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Loads Image rows whose skuUuid is one of the map's keys and appends each to the list stored
    // under that key. It only writes into lists already in the map and never adds keys, so an
    // Image whose skuUuid is not a key is skipped.
    private void __fetchRelationshipImageAscomValdanixFoodsdkShootRepositoryModelImageImage(
            final ArrayMap<String, ArrayList<Image>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // An empty map returns at once, so a project with no SKUs runs no image query.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are fetched in chunks to stay within SQLite's bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each chunk map holds the same ArrayList objects as _map, so images appended while a
            // chunk is handled land in the caller's lists. With 2000 keys and a bind limit of 999,
            // the loop makes three recursive calls, with 999, 999 and 2 keys.
            ArrayMap<String, ArrayList<Image>> _tmpInnerMap = new ArrayMap<String, ArrayList<Image>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is fetched at once and replaced by a fresh map; since the recursive
                // call sees no more keys than the limit, it takes the direct query path below
                // instead of chunking again.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipImageAscomValdanixFoodsdkShootRepositoryModelImageImage(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<Image>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Fetches the keys left over after the last full chunk, the 2 keys in the example
            // above; with a key count that is an exact multiple of the limit nothing is left and
            // this call is skipped.
            if (_tmpIndex > 0) {
                __fetchRelationshipImageAscomValdanixFoodsdkShootRepositoryModelImageImage(_tmpInnerMap);
            }
            // Returns so that the oversized map itself is never queried directly.
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The columns are listed explicitly so their positions are fixed; the indexes 0 to 42
        // assigned below depend on this exact order.
        _stringBuilder.append("SELECT `uuid`,`enterprise_id`,`input_image_hres_url`,`input_image_lres_url`,`output_image_hres_url`,`output_image_lres_url`,`output_image_lres_wm_url`,`isSelected`,`imageClicked`,`imagePath`,`isExtraImage`,`projectUuid`,`projectId`,`skuName`,`skuUuid`,`skuId`,`name`,`image_category`,`sequence`,`angle`,`overlayId`,`isReclick`,`isReshoot`,`path`,`preSignedUrl`,`imageId`,`tags`,`debugData`,`toProcessAT`,`retryCount`,`isUploaded`,`isMarkedDone`,`status`,`qcStatus`,`reshootComment`,`enterpriseReshootComment`,`classificationPath`,`classificationStatus`,`classificationResult`,`createdAt`,`updatedAt`,`imageState`,`removeBgUrl` FROM `Image` WHERE `skuUuid` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per key and no others, so for a chunk of 999 keys the query carries 999
        // bound values.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Each key is bound in the map's key order; a null key is bound as NULL and, as skuUuid IN
        // (NULL) matches nothing, its list stays empty.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The key column is found by name; if it is missing the method returns early, leaving
            // the lists as they are, and the finally block still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "skuUuid");
            if (_itemKeyIndex == -1) {
                return;
            }
            // The remaining indexes are fixed positions taken from the SELECT list rather than
            // looked up by name, so they stay valid only while that list keeps its order.
            final int _cursorIndexOfUuid = 0;
            final int _cursorIndexOfEnterpriseId = 1;
            final int _cursorIndexOfInputImageHresUrl = 2;
            final int _cursorIndexOfInputImageLresUrl = 3;
            final int _cursorIndexOfOutputImageHresUrl = 4;
            final int _cursorIndexOfOutputImageLresUrl = 5;
            final int _cursorIndexOfOutputImageLresWmUrl = 6;
            final int _cursorIndexOfIsSelected = 7;
            final int _cursorIndexOfImageClicked = 8;
            final int _cursorIndexOfImagePath = 9;
            final int _cursorIndexOfIsExtraImage = 10;
            final int _cursorIndexOfProjectUuid = 11;
            final int _cursorIndexOfProjectId = 12;
            final int _cursorIndexOfSkuName = 13;
            final int _cursorIndexOfSkuUuid = 14;
            final int _cursorIndexOfSkuId = 15;
            final int _cursorIndexOfName = 16;
            final int _cursorIndexOfImageCategory = 17;
            final int _cursorIndexOfSequence = 18;
            final int _cursorIndexOfAngle = 19;
            final int _cursorIndexOfOverlayId = 20;
            final int _cursorIndexOfIsReclick = 21;
            final int _cursorIndexOfIsReshoot = 22;
            final int _cursorIndexOfPath = 23;
            final int _cursorIndexOfPreSignedUrl = 24;
            final int _cursorIndexOfImageId = 25;
            final int _cursorIndexOfTags = 26;
            final int _cursorIndexOfDebugData = 27;
            final int _cursorIndexOfToProcessAT = 28;
            final int _cursorIndexOfRetryCount = 29;
            final int _cursorIndexOfIsUploaded = 30;
            final int _cursorIndexOfIsMarkedDone = 31;
            final int _cursorIndexOfStatus = 32;
            final int _cursorIndexOfQcStatus = 33;
            final int _cursorIndexOfReshootComment = 34;
            final int _cursorIndexOfEnterpriseReshootComment = 35;
            final int _cursorIndexOfClassificationPath = 36;
            final int _cursorIndexOfClassificationStatus = 37;
            final int _cursorIndexOfClassificationResult = 38;
            final int _cursorIndexOfCreatedAt = 39;
            final int _cursorIndexOfUpdatedAt = 40;
            final int _cursorIndexOfImageState = 41;
            final int _cursorIndexOfRemoveBgUrl = 42;
            while (_cursor.moveToNext()) {
                // Each Image row is routed to the list under its skuUuid; if the map has no such
                // key the row is skipped and nothing is built for it.
                final ArrayList<Image> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final Image _item_1;
                    final String _tmpUuid;
                    if (_cursor.isNull(_cursorIndexOfUuid)) {
                        _tmpUuid = null;
                    } else {
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                    }
                    final String _tmpEnterpriseId;
                    if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
                        _tmpEnterpriseId = null;
                    } else {
                        _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
                    }
                    final String _tmpInputImageHresUrl;
                    if (_cursor.isNull(_cursorIndexOfInputImageHresUrl)) {
                        _tmpInputImageHresUrl = null;
                    } else {
                        _tmpInputImageHresUrl = _cursor.getString(_cursorIndexOfInputImageHresUrl);
                    }
                    final String _tmpInputImageLresUrl;
                    if (_cursor.isNull(_cursorIndexOfInputImageLresUrl)) {
                        _tmpInputImageLresUrl = null;
                    } else {
                        _tmpInputImageLresUrl = _cursor.getString(_cursorIndexOfInputImageLresUrl);
                    }
                    final String _tmpOutputImageHresUrl;
                    if (_cursor.isNull(_cursorIndexOfOutputImageHresUrl)) {
                        _tmpOutputImageHresUrl = null;
                    } else {
                        _tmpOutputImageHresUrl = _cursor.getString(_cursorIndexOfOutputImageHresUrl);
                    }
                    final String _tmpOutputImageLresUrl;
                    if (_cursor.isNull(_cursorIndexOfOutputImageLresUrl)) {
                        _tmpOutputImageLresUrl = null;
                    } else {
                        _tmpOutputImageLresUrl = _cursor.getString(_cursorIndexOfOutputImageLresUrl);
                    }
                    final String _tmpOutputImageLresWmUrl;
                    if (_cursor.isNull(_cursorIndexOfOutputImageLresWmUrl)) {
                        _tmpOutputImageLresWmUrl = null;
                    } else {
                        _tmpOutputImageLresWmUrl = _cursor.getString(_cursorIndexOfOutputImageLresWmUrl);
                    }
                    final boolean _tmpIsSelected;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                    _tmpIsSelected = _tmp != 0;
                    final boolean _tmpImageClicked;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfImageClicked);
                    _tmpImageClicked = _tmp_1 != 0;
                    final String _tmpImagePath;
                    if (_cursor.isNull(_cursorIndexOfImagePath)) {
                        _tmpImagePath = null;
                    } else {
                        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                    }
                    final boolean _tmpIsExtraImage;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsExtraImage);
                    _tmpIsExtraImage = _tmp_2 != 0;
                    final String _tmpProjectUuid;
                    if (_cursor.isNull(_cursorIndexOfProjectUuid)) {
                        _tmpProjectUuid = null;
                    } else {
                        _tmpProjectUuid = _cursor.getString(_cursorIndexOfProjectUuid);
                    }
                    final String _tmpProjectId;
                    if (_cursor.isNull(_cursorIndexOfProjectId)) {
                        _tmpProjectId = null;
                    } else {
                        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                    }
                    final String _tmpSkuName;
                    if (_cursor.isNull(_cursorIndexOfSkuName)) {
                        _tmpSkuName = null;
                    } else {
                        _tmpSkuName = _cursor.getString(_cursorIndexOfSkuName);
                    }
                    final String _tmpSkuUuid;
                    if (_cursor.isNull(_cursorIndexOfSkuUuid)) {
                        _tmpSkuUuid = null;
                    } else {
                        _tmpSkuUuid = _cursor.getString(_cursorIndexOfSkuUuid);
                    }
                    final String _tmpSkuId;
                    if (_cursor.isNull(_cursorIndexOfSkuId)) {
                        _tmpSkuId = null;
                    } else {
                        _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpImageCategory;
                    if (_cursor.isNull(_cursorIndexOfImageCategory)) {
                        _tmpImageCategory = null;
                    } else {
                        _tmpImageCategory = _cursor.getString(_cursorIndexOfImageCategory);
                    }
                    // sequence and angle are primitive ints, read without a null check.
                    final int _tmpSequence;
                    _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                    final int _tmpAngle;
                    _tmpAngle = _cursor.getInt(_cursorIndexOfAngle);
                    final String _tmpOverlayId;
                    if (_cursor.isNull(_cursorIndexOfOverlayId)) {
                        _tmpOverlayId = null;
                    } else {
                        _tmpOverlayId = _cursor.getString(_cursorIndexOfOverlayId);
                    }
                    final boolean _tmpIsReclick;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsReclick);
                    _tmpIsReclick = _tmp_3 != 0;
                    final boolean _tmpIsReshoot;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsReshoot);
                    _tmpIsReshoot = _tmp_4 != 0;
                    final String _tmpPath;
                    if (_cursor.isNull(_cursorIndexOfPath)) {
                        _tmpPath = null;
                    } else {
                        _tmpPath = _cursor.getString(_cursorIndexOfPath);
                    }
                    final String _tmpPreSignedUrl;
                    if (_cursor.isNull(_cursorIndexOfPreSignedUrl)) {
                        _tmpPreSignedUrl = null;
                    } else {
                        _tmpPreSignedUrl = _cursor.getString(_cursorIndexOfPreSignedUrl);
                    }
                    final String _tmpImageId;
                    if (_cursor.isNull(_cursorIndexOfImageId)) {
                        _tmpImageId = null;
                    } else {
                        _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
                    }
                    final String _tmpTags;
                    if (_cursor.isNull(_cursorIndexOfTags)) {
                        _tmpTags = null;
                    } else {
                        _tmpTags = _cursor.getString(_cursorIndexOfTags);
                    }
                    final String _tmpDebugData;
                    if (_cursor.isNull(_cursorIndexOfDebugData)) {
                        _tmpDebugData = null;
                    } else {
                        _tmpDebugData = _cursor.getString(_cursorIndexOfDebugData);
                    }
                    // toProcessAT keeps its own spelling from the Image table and is read as a
                    // long, alongside retryCount as an int.
                    final long _tmpToProcessAT;
                    _tmpToProcessAT = _cursor.getLong(_cursorIndexOfToProcessAT);
                    final int _tmpRetryCount;
                    _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                    final boolean _tmpIsUploaded;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsUploaded);
                    _tmpIsUploaded = _tmp_5 != 0;
                    final boolean _tmpIsMarkedDone;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsMarkedDone);
                    _tmpIsMarkedDone = _tmp_6 != 0;
                    final String _tmpStatus;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    }
                    final String _tmpQcStatus;
                    if (_cursor.isNull(_cursorIndexOfQcStatus)) {
                        _tmpQcStatus = null;
                    } else {
                        _tmpQcStatus = _cursor.getString(_cursorIndexOfQcStatus);
                    }
                    final String _tmpReshootComment;
                    if (_cursor.isNull(_cursorIndexOfReshootComment)) {
                        _tmpReshootComment = null;
                    } else {
                        _tmpReshootComment = _cursor.getString(_cursorIndexOfReshootComment);
                    }
                    final String _tmpEnterpriseReshootComment;
                    if (_cursor.isNull(_cursorIndexOfEnterpriseReshootComment)) {
                        _tmpEnterpriseReshootComment = null;
                    } else {
                        _tmpEnterpriseReshootComment = _cursor.getString(_cursorIndexOfEnterpriseReshootComment);
                    }
                    final String _tmpClassificationPath;
                    if (_cursor.isNull(_cursorIndexOfClassificationPath)) {
                        _tmpClassificationPath = null;
                    } else {
                        _tmpClassificationPath = _cursor.getString(_cursorIndexOfClassificationPath);
                    }
                    final String _tmpClassificationStatus;
                    if (_cursor.isNull(_cursorIndexOfClassificationStatus)) {
                        _tmpClassificationStatus = null;
                    } else {
                        _tmpClassificationStatus = _cursor.getString(_cursorIndexOfClassificationStatus);
                    }
                    final String _tmpClassificationResult;
                    if (_cursor.isNull(_cursorIndexOfClassificationResult)) {
                        _tmpClassificationResult = null;
                    } else {
                        _tmpClassificationResult = _cursor.getString(_cursorIndexOfClassificationResult);
                    }
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                    final long _tmpUpdatedAt;
                    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    final String _tmpImageState;
                    if (_cursor.isNull(_cursorIndexOfImageState)) {
                        _tmpImageState = null;
                    } else {
                        _tmpImageState = _cursor.getString(_cursorIndexOfImageState);
                    }
                    final String _tmpRemoveBgUrl;
                    if (_cursor.isNull(_cursorIndexOfRemoveBgUrl)) {
                        _tmpRemoveBgUrl = null;
                    } else {
                        _tmpRemoveBgUrl = _cursor.getString(_cursorIndexOfRemoveBgUrl);
                    }
                    // The Image constructor is positional and takes the 43 values in the SELECT
                    // order, so a change to the column list must be mirrored here.
                    _item_1 = new Image(_tmpUuid,_tmpEnterpriseId,_tmpInputImageHresUrl,_tmpInputImageLresUrl,_tmpOutputImageHresUrl,_tmpOutputImageLresUrl,_tmpOutputImageLresWmUrl,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpIsExtraImage,_tmpProjectUuid,_tmpProjectId,_tmpSkuName,_tmpSkuUuid,_tmpSkuId,_tmpName,_tmpImageCategory,_tmpSequence,_tmpAngle,_tmpOverlayId,_tmpIsReclick,_tmpIsReshoot,_tmpPath,_tmpPreSignedUrl,_tmpImageId,_tmpTags,_tmpDebugData,_tmpToProcessAT,_tmpRetryCount,_tmpIsUploaded,_tmpIsMarkedDone,_tmpStatus,_tmpQcStatus,_tmpReshootComment,_tmpEnterpriseReshootComment,_tmpClassificationPath,_tmpClassificationStatus,_tmpClassificationResult,_tmpCreatedAt,_tmpUpdatedAt,_tmpImageState,_tmpRemoveBgUrl);
                    // Appending to _tmpRelation changes the list held in the caller's map, which
                    // is how getSkuWithImages receives the images without a return value.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // The cursor is closed even if building an Image throws, which also covers the early
            // return when the key column is missing.
            _cursor.close();
        }
    }
}
