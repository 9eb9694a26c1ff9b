/*
 * Maps the rows of a Room query into a list of Sku objects, on whichever thread calls call(). The
 * caller sets statement (the bound query) and dao (which supplies the database handle and three
 * type converters) before calling call(). The query runs against dao's database, and column
 * positions are looked up by name once. Each row is then read field by field and passed
 * positionally to the Sku constructor. Plain text and numeric columns come straight from the
 * cursor, while configElements, images and threeSixtyList are stored as text and turned into
 * objects by the dao's converters, and the cursor and statement are freed in a finally block
 * whether the mapping completes or throws.
 */
package com.valdanix.foodsdk.shoot.repository.model.sku;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * One instance serves one execution: call() releases statement when it finishes, so each run needs
 * a new instance with a freshly acquired statement.
 */
class SkuListCallable implements Callable<List<Sku>> {
    /**
     * The bound query to run, owned by this object once set, since call() releases it in its
     * finally block. Whatever it selects must include all 45 column names looked up below, or
     * call() throws before reading any row.
     */
    RoomSQLiteQuery statement;
    /**
     * Supplies the database handle (__db) and the converters for configElements, images and
     * threeSixtyList; it must be set before call(), which reads these fields directly.
     */
    SkuDao_Impl dao;

    /**
     * Returns one Sku per row, in the order the cursor yields them; a query with no rows gives an
     * empty list, not null.
     */
    @Override
    public List call() {
        // false asks Room not to copy the cursor first, and null passes no cancellation signal, so
        // the loop reads the cursor exactly as the query produced it.
        Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
        // The try begins as soon as the cursor exists, so an exception from an index lookup or
        // from mapping any row still reaches the finally block that closes it.
        try {
            // Column positions are resolved by name once, before the loop, so the per-row reads
            // use plain int indexes and the SELECT's column order does not matter.
            // getColumnIndexOrThrow throws if a name is absent, for example when a query selects
            // only some columns, so a schema or query mismatch surfaces here as an exception
            // rather than as misplaced data.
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
            // Presized to the cursor's row count so the list never grows while filling; with zero
            // rows it starts and stays empty.
            final List<Sku> _result = new ArrayList<Sku>(_cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, so each row
            // is visited exactly once.
            while(_cursor.moveToNext()) {
                final Sku _item;
                final String _tmpUuid;
                // Nullable text columns check isNull first so a SQL NULL becomes a Java null;
                // every String field below follows this same pattern.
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
                // Integer rather than int: the isNull check keeps NULL distinct from a stored
                // number, which a bare getInt cannot do because it returns a primitive and has no
                // way to report NULL.
                final Integer _tmpInitialFrames;
                if (_cursor.isNull(_cursorIndexOfInitialFrames)) {
                    _tmpInitialFrames = null;
                } else {
                    _tmpInitialFrames = _cursor.getInt(_cursorIndexOfInitialFrames);
                }
                // Boolean columns are stored as integers and any nonzero value reads as true, so 1
                // gives true and 0 gives false. There is no isNull check, so the column is treated
                // as never NULL; the other flags below are read the same way.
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
                // Timestamps are read as long without a null check, matching Sku's primitive long
                // parameters; toProcessAt further down is read the same way.
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                // configElements is stored as text and rebuilt into a JSONObject by the dao's
                // converter. The raw string is passed even when the column is NULL, so the
                // converter receives null and decides what the field becomes.
                final JSONObject _tmpConfigElements;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfConfigElements)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfConfigElements);
                }
                _tmpConfigElements = dao.__configElementsConvertor.toConfigElement(_tmp_3);
                // These four counters are primitive ints read without isNull checks, unlike
                // initialFrames or totalFrames, so Sku always gets a number for each.
                final int _tmpImagesCount;
                _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
                final int _tmpProcessedImages;
                _tmpProcessedImages = _cursor.getInt(_cursorIndexOfProcessedImages);
                final int _tmpImagePresent;
                _tmpImagePresent = _cursor.getInt(_cursorIndexOfImagePresent);
                final int _tmpVideoPresent;
                _tmpVideoPresent = _cursor.getInt(_cursorIndexOfVideoPresent);
                // totalFramesUpdated, isCreated and isSelectAble share the nonzero-is-true
                // reading, so a stored 2, for instance, also gives true.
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
                // retryCount is a plain int, so a row with no recorded retries is expected to hold
                // 0 rather than NULL.
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                // skuMetaData is passed to Sku as raw text; unlike configElements, no converter is
                // applied here.
                final String _tmpSkuMetaData;
                if (_cursor.isNull(_cursorIndexOfSkuMetaData)) {
                    _tmpSkuMetaData = null;
                } else {
                    _tmpSkuMetaData = _cursor.getString(_cursorIndexOfSkuMetaData);
                }
                // images goes through the dao's image list converter and arrives as a raw List.
                // threeSixtyList below uses a separate string list converter whose method has the
                // same name, so the two fields can be decoded differently.
                final List _tmpImages;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfImages);
                }
                _tmpImages = dao.__imageListConverter.toCountryLangList(_tmp_7);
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
                // The string list converter also receives null when threeSixtyList is NULL, so its
                // handling of null decides what Sku gets for that field.
                _tmpThreeSixtyList = dao.__stringListConvertor.toCountryLangList(_tmp_9);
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
                // imagePushStatus is the last column mapped and, like the frame counts, stays a
                // nullable Integer.
                final Integer _tmpImagePushStatus;
                if (_cursor.isNull(_cursorIndexOfImagePushStatus)) {
                    _tmpImagePushStatus = null;
                } else {
                    _tmpImagePushStatus = _cursor.getInt(_cursorIndexOfImagePushStatus);
                }
                // Sku's constructor takes all 45 values positionally, in the same order as the
                // column lookups above. Adding, removing or reordering a column means changing the
                // lookup, the read block and this argument list together. A swap between two
                // same-typed arguments, such as two Strings, would still compile and put data in
                // the wrong field.
                _item = new Sku(_tmpUuid,_tmpSkuName,_tmpCategoryName,_tmpCategoryId,_tmpSubcategoryName,_tmpSubcategoryId,_tmpProjectUuid,_tmpProjectId,_tmpSkuId,_tmpInitialFrames,_tmpIsThreeSixty,_tmpTotalFrames,_tmpThreeSixtyFrames,_tmpBackgroundName,_tmpBackgroundUrl,_tmpBackgroundId,_tmpAdditionalData,_tmpIsProcessed,_tmpStatus,_tmpIsPaid,_tmpRating,_tmpThumbnail,_tmpQcStatus,_tmpVideoId,_tmpVideoUrl,_tmpCreatedOn,_tmpCreatedAt,_tmpUpdatedAt,_tmpConfigElements,_tmpImagesCount,_tmpProcessedImages,_tmpImagePresent,_tmpVideoPresent,_tmpTotalFramesUpdated,_tmpIsCreated,_tmpIsSelectAble,_tmpToProcessAt,_tmpRetryCount,_tmpSkuMetaData,_tmpImages,_tmpSkuDoneMark,_tmpThreeSixtyList,_tmpShootType,_tmpEnvironment,_tmpImagePushStatus);
                _result.add(_item);
            }
            // Returned only after every row has been mapped; an exception on any row discards the
            // partial list.
            return _result;
        } finally {
            // Closing here frees the cursor's database resources on both the normal and the
            // exception path.
            _cursor.close();
            // release hands the RoomSQLiteQuery back to Room's shared pool, so statement must not
            // be used after this point.
            statement.release();
        }
    }
}
