/*
 * Provides Room-backed storage for the Image table. Each method turns an ImageDao call into SQL
 * against one shared RoomDatabase, and each read maps cursor rows field by field into new Image
 * objects. Writes take three routes: two entity adapters that bind all 43 columns of an Image
 * (insert-or-replace, and update by uuid), shared precompiled statements for the narrow status and
 * path updates, and statements compiled per call for setCompressedPath and the IN-list delete.
 * Every blocking write runs in its own transaction, which commits only if the statement returns
 * without throwing. Each acquired shared statement and each pooled query is handed back in a
 * finally block. The two suspend entry points pass their work to Room's coroutine helpers instead
 * of running it on the caller's thread.
 */
package com.valdanix.foodsdk.shoot.repository.model.image;

import android.database.Cursor;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ImageDao over a single RoomDatabase. Apart from the adapters and shared statements
 * built once in the constructor, it keeps no state, so each method's result depends only on its
 * arguments and the current table contents.
 */
public final class ImageDao_Impl implements ImageDao {
  /**
   * The database that every query, statement and transaction in this class runs against. The
   * anonymous adapters, the Callable in insertAllImages and the lambda in insertImagesWithCheck
   * all reach it through this field, so they share one connection pool and one transaction state.
   */
  final RoomDatabase __db;

  /**
   * Turns an Image into one INSERT OR REPLACE row. insertAllImages and insertImages both go
   * through it, so its bind positions must stay in step with the column list in its SQL.
   */
  private final EntityInsertionAdapter<Image> __insertionAdapterOfImage;

  /**
   * Rewrites every column of an existing row matched by uuid. updateImage uses it for a single
   * entity and returns the count of changed rows; updateImages uses it for a list and discards the
   * counts.
   */
  private final EntityDeletionOrUpdateAdapter<Image> __updateAdapterOfImage;

  /**
   * Reusable compiled form of the skipImage UPDATE. In a single statement it moves an image's next
   * processing time and increments its retry counter, so the two changes cannot land separately.
   */
  private final SharedSQLiteStatement __preparedStmtOfSkipImage;

  /**
   * Reusable statement behind markDone. It writes the isUploaded and isMarkedDone columns of one
   * uuid together.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkDone;

  /**
   * Reusable statement behind addPreSignedUrl. It writes only the preSignedUrl column and leaves
   * every other field of the row untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfAddPreSignedUrl;

  /**
   * Reusable statement behind markUploaded. It touches only isUploaded, so isMarkedDone keeps
   * whatever value it had before.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkUploaded;

  /**
   * Reusable statement behind markStatusUploaded. As its SQL shows, it writes the isMarkedDone
   * column alone.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkStatusUploaded;

  /**
   * Reusable statement behind updateClassificationDataOnReupload. It replaces classificationStatus
   * and classificationResult for one uuid in a single UPDATE.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateClassificationDataOnReupload;

  /**
   * Reusable statement behind updateImagePathOnReupload. It sets path and classificationPath in
   * the same statement, so both columns change together or not at all.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateImagePathOnReupload;

  /**
   * Statement that removes every Image row whose classificationStatus holds the text 'failed'. It
   * has no placeholders, so nothing needs to be bound before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFailedClassificationImages;

  /**
   * Builds the two entity adapters and eight shared statements against the given database. Only
   * the SQL text providers are set up here; Room compiles each statement later, when it is first
   * acquired, so constructing this object does not touch the database file.
   */
  public ImageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter. createQuery supplies the SQL text, and bind is called with one Image
    // before each execution of the compiled statement, once per element of a list.
    this.__insertionAdapterOfImage = new EntityInsertionAdapter<Image>(__db) {
      @Override
      public String createQuery() {
        // Names 43 columns and has 43 placeholders. With OR REPLACE, inserting an Image that
        // collides on a key or unique value deletes the old row and inserts the new one. The
        // stored row is therefore overwritten as a whole rather than merged, and any field the
        // caller left null replaces a previously stored value with NULL.
        return "INSERT OR REPLACE INTO `Image` (`uuid`,`enterprise_id`,`input_image_hres_url`,`input_image_lres_url`,`output_image_hres_url`,`output_image_lres_url`,`output_image_lres_wm_url`,`isSelected`,`imageClicked`,`imagePath`,`isExtraImage`,`projectUuid`,`projectId`,`skuName`,`skuUuid`,`skuId`,`name`,`image_category`,`sequence`,`angle`,`overlayId`,`isReclick`,`isReshoot`,`path`,`preSignedUrl`,`imageId`,`tags`,`debugData`,`toProcessAT`,`retryCount`,`isUploaded`,`isMarkedDone`,`status`,`qcStatus`,`reshootComment`,`enterpriseReshootComment`,`classificationPath`,`classificationStatus`,`classificationResult`,`createdAt`,`updatedAt`,`imageState`,`removeBgUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions follow the column list exactly: position n receives the nth listed column.
      // For example, position 10 is imagePath and 24 is path. A new column must be added to both
      // the list and this method at the same index, or every later value lands in the wrong
      // column.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final Image value) {
        // Each nullable String column uses this pattern, binding NULL when the getter returns null
        // and the text otherwise. The Android binding call rejects a null String, so the branch is
        // required rather than a shortcut.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getEnterprise_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEnterprise_id());
        }
        if (value.getInput_image_hres_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInput_image_hres_url());
        }
        if (value.getInput_image_lres_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInput_image_lres_url());
        }
        if (value.getOutput_image_hres_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOutput_image_hres_url());
        }
        if (value.getOutput_image_lres_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOutput_image_lres_url());
        }
        if (value.getOutput_image_lres_wm_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOutput_image_lres_wm_url());
        }
        // SQLite has no boolean storage class, so flags are written as integer 1 or 0. The readers
        // below treat any non-zero value as true.
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getImageClicked() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // imagePath fills position 10. setCompressedPath later selects rows by this value, so two
        // rows with the same imagePath are both changed by that call.
        if (value.getImagePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImagePath());
        }
        final int _tmp_2;
        _tmp_2 = value.isExtraImage() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // projectUuid and projectId are separate columns, bound at 12 and 13. getImagesByProjectId
        // and the five-argument getSingleImage filter on projectUuid, while getOldestImage
        // requires projectId to be non-null. An Image stored with a null projectId is never
        // returned by getOldestImage.
        if (value.getProjectUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProjectUuid());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProjectId());
        }
        if (value.getSkuName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSkuName());
        }
        // skuUuid (position 15) and skuId (16) are also distinct. getImagesBySkuId,
        // deleteImagesBySkuUuids and the three-argument getImage use skuUuid. The one-argument
        // getSingleImage, getImageForComment, the two SKU counters and getOldestImage's not-null
        // test use skuId.
        if (value.getSkuUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSkuUuid());
        }
        if (value.getSkuId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSkuId());
        }
        if (value.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName());
        }
        if (value.getImage_category() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getImage_category());
        }
        // sequence and angle are primitive numbers, bound directly with no null branch; each value
        // widens into the long that bindLong takes. The three-argument getImage later matches on
        // sequence, so it must be set before insert for that lookup to succeed.
        stmt.bindLong(19, value.getSequence());
        stmt.bindLong(20, value.getAngle());
        if (value.getOverlayId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOverlayId());
        }
        final int _tmp_3;
        _tmp_3 = value.isReclick() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isReshoot() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        if (value.getPath() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPath());
        }
        // preSignedUrl is written from the object. Inserting a copy of a row that was read before
        // addPreSignedUrl ran puts the older URL back.
        if (value.getPreSignedUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPreSignedUrl());
        }
        // imageId, at position 26, is the value getImageWithImageId searches on. It is stored
        // independently of uuid, and nothing here forces it to be unique.
        if (value.getImageId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getImageId());
        }
        if (value.getTags() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTags());
        }
        if (value.getDebugData() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDebugData());
        }
        // toProcessAT is the time that the due-work queries compare with currentTimeStamp;
        // retryCount is the counter that skipImage increments in SQL. Both are written straight
        // from the object, so an insert can reset them. For example, replacing a row whose
        // retryCount is 3 with an object holding 0 stores 0.
        stmt.bindLong(29, value.getToProcessAT());
        stmt.bindLong(30, value.getRetryCount());
        final int _tmp_5;
        // isUploaded and isMarkedDone are the two flags that the status queries and counters
        // filter on. An Image inserted with both false is eligible for getOldestImage called with
        // false, false once its toProcessAT is at or before the supplied time.
        _tmp_5 = value.isUploaded() ? 1 : 0;
        stmt.bindLong(31, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isMarkedDone() ? 1 : 0;
        stmt.bindLong(32, _tmp_6);
        if (value.getStatus() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getStatus());
        }
        if (value.getQcStatus() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getQcStatus());
        }
        if (value.getReshootComment() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getReshootComment());
        }
        if (value.getEnterpriseReshootComment() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getEnterpriseReshootComment());
        }
        // classificationPath, at position 37, is also written by setCompressedPath and
        // updateImagePathOnReupload. Whichever write runs last decides the stored value.
        if (value.getClassificationPath() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getClassificationPath());
        }
        // classificationStatus is stored as free text. The delete statement prepared in the
        // constructor removes rows whose value here is 'failed'.
        if (value.getClassificationStatus() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getClassificationStatus());
        }
        if (value.getClassificationResult() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getClassificationResult());
        }
        // createdAt and updatedAt are copied from the object. Nothing in this adapter stamps the
        // current time, so whatever the object holds, including 0, is what gets stored.
        stmt.bindLong(40, value.getCreatedAt());
        stmt.bindLong(41, value.getUpdatedAt());
        if (value.getImageState() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getImageState());
        }
        // removeBgUrl fills position 43, the last of the 43 placeholders in the INSERT. Its index
        // and the list's final column must stay paired.
        if (value.getRemoveBgUrl() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getRemoveBgUrl());
        }
      }
    };
    // The update adapter. Its SQL adds a WHERE clause to the same column set, so its bind method
    // fills one extra position for the row key.
    this.__updateAdapterOfImage = new EntityDeletionOrUpdateAdapter<Image>(__db) {
      @Override
      public String createQuery() {
        // SET lists the same 43 columns in the same order as the INSERT, followed by WHERE uuid =
        // ?. With OR ABORT, a constraint violation makes the statement throw and undoes it.
        // Because the callers skip setTransactionSuccessful when an exception escapes, the
        // enclosing transaction, including the rest of a batch, rolls back.
        return "UPDATE OR ABORT `Image` SET `uuid` = ?,`enterprise_id` = ?,`input_image_hres_url` = ?,`input_image_lres_url` = ?,`output_image_hres_url` = ?,`output_image_lres_url` = ?,`output_image_lres_wm_url` = ?,`isSelected` = ?,`imageClicked` = ?,`imagePath` = ?,`isExtraImage` = ?,`projectUuid` = ?,`projectId` = ?,`skuName` = ?,`skuUuid` = ?,`skuId` = ?,`name` = ?,`image_category` = ?,`sequence` = ?,`angle` = ?,`overlayId` = ?,`isReclick` = ?,`isReshoot` = ?,`path` = ?,`preSignedUrl` = ?,`imageId` = ?,`tags` = ?,`debugData` = ?,`toProcessAT` = ?,`retryCount` = ?,`isUploaded` = ?,`isMarkedDone` = ?,`status` = ?,`qcStatus` = ?,`reshootComment` = ?,`enterpriseReshootComment` = ?,`classificationPath` = ?,`classificationStatus` = ?,`classificationResult` = ?,`createdAt` = ?,`updatedAt` = ?,`imageState` = ?,`removeBgUrl` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Image value) {
        // Positions 1 to 43 mirror the insert adapter's bind one for one. Any change to a column's
        // index has to be made in both methods, or updates will shift values relative to inserts.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getEnterprise_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEnterprise_id());
        }
        if (value.getInput_image_hres_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInput_image_hres_url());
        }
        if (value.getInput_image_lres_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInput_image_lres_url());
        }
        if (value.getOutput_image_hres_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOutput_image_hres_url());
        }
        if (value.getOutput_image_lres_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOutput_image_lres_url());
        }
        if (value.getOutput_image_lres_wm_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOutput_image_lres_wm_url());
        }
        // Flags convert exactly as on insert, so a row read back, changed and updated keeps 1 for
        // true and 0 for false.
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getImageClicked() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getImagePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImagePath());
        }
        final int _tmp_2;
        _tmp_2 = value.isExtraImage() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getProjectUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProjectUuid());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProjectId());
        }
        if (value.getSkuName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSkuName());
        }
        if (value.getSkuUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSkuUuid());
        }
        if (value.getSkuId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSkuId());
        }
        if (value.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName());
        }
        if (value.getImage_category() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getImage_category());
        }
        // The integer fields go through bindLong here as on insert. The row's sequence is
        // therefore replaced too, which changes which three-argument getImage lookup finds it.
        stmt.bindLong(19, value.getSequence());
        stmt.bindLong(20, value.getAngle());
        if (value.getOverlayId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOverlayId());
        }
        final int _tmp_3;
        _tmp_3 = value.isReclick() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isReshoot() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        if (value.getPath() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPath());
        }
        if (value.getPreSignedUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPreSignedUrl());
        }
        if (value.getImageId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getImageId());
        }
        if (value.getTags() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTags());
        }
        if (value.getDebugData() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDebugData());
        }
        // The update also writes toProcessAT and retryCount from the object. Suppose a copy is
        // read with retryCount 2, skipImage then raises the stored value to 3, and updateImage is
        // called with the copy: the stored value goes back to 2.
        stmt.bindLong(29, value.getToProcessAT());
        stmt.bindLong(30, value.getRetryCount());
        final int _tmp_5;
        _tmp_5 = value.isUploaded() ? 1 : 0;
        stmt.bindLong(31, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isMarkedDone() ? 1 : 0;
        stmt.bindLong(32, _tmp_6);
        if (value.getStatus() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getStatus());
        }
        if (value.getQcStatus() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getQcStatus());
        }
        if (value.getReshootComment() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getReshootComment());
        }
        if (value.getEnterpriseReshootComment() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getEnterpriseReshootComment());
        }
        if (value.getClassificationPath() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getClassificationPath());
        }
        if (value.getClassificationStatus() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getClassificationStatus());
        }
        if (value.getClassificationResult() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getClassificationResult());
        }
        // Timestamps are overwritten by updates as well. The stored createdAt becomes whatever the
        // passed object carries, not the value from the original insert.
        stmt.bindLong(40, value.getCreatedAt());
        stmt.bindLong(41, value.getUpdatedAt());
        if (value.getImageState() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getImageState());
        }
        if (value.getRemoveBgUrl() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getRemoveBgUrl());
        }
        // Position 44 is the WHERE key, taken from the same getUuid as position 1, so a row keeps
        // its uuid through an update. A null uuid binds NULL, and uuid = NULL is never true, so no
        // row changes and handle reports 0.
        if (value.getUuid() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getUuid());
        }
      }
    };
    // Shared statement for skipImage. acquire hands out this one compiled instance when it is
    // free, and release afterwards makes it available to the next call.
    this.__preparedStmtOfSkipImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The database, not the caller, increments retryCount: a row at 2 becomes 3 while
        // toProcessAt takes the bound time. SQLite matches column names regardless of case, so
        // toProcessAt here refers to the toProcessAT column listed in the adapters.
        final String _query = "update image set toProcessAt = ?, retryCount = retryCount + 1 where uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The two flags take separate placeholders, followed by the key. markDone binds the same
        // boolean into both flag positions.
        final String _query = "update image set isUploaded = ?,isMarkedDone = ? where uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAddPreSignedUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only preSignedUrl changes. A null url binds NULL and clears the stored value.
        final String _query = "update image set preSignedUrl = ? where uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only isUploaded changes. markStatusUploaded is the counterpart that writes isMarkedDone
        // instead.
        final String _query = "update image set isUploaded = ? where uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkStatusUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only isMarkedDone changes for the given uuid; isUploaded is left as stored.
        final String _query = "update image set isMarkedDone = ? where uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClassificationDataOnReupload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is status, then result, then key. updateClassificationDataOnReupload
        // binds its three parameters in that same order.
        final String _query = "update image set classificationStatus = ?, classificationResult = ? where  uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateImagePathOnReupload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is path, then classificationPath, then key, matching the parameter
        // order of updateImagePathOnReupload.
        final String _query = "update image set path = ? ,classificationPath = ? where  uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFailedClassificationImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The match value is a fixed literal inside the SQL rather than a bound argument, so the
        // statement needs no binding before execution.
        final String _query = "DELETE FROM Image WHERE classificationStatus = 'failed'";
        return _query;
      }
    };
  }

  /**
   * The suspend entry point for bulk insert. It hands the work to Room's coroutine executor, and
   * the list of new row ids reaches the caller through the continuation once the Callable has
   * finished.
   */
  @Override
  public Object insertAllImages(final List<Image> imageList,
      final Continuation<? super List<Long>> $completion) {
    // Passing true asks Room to run the Callable on its transaction executor, away from the
    // caller's thread. The explicit begin and end inside still wrap the whole list in one
    // transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // One transaction covers the whole list. If any row throws, setTransactionSuccessful is
        // skipped, endTransaction rolls back, and none of the list is kept.
        __db.beginTransaction();
        try {
          // Returns one row id per input Image, in list order; an empty input list gives an empty
          // result. A null element fails inside the adapter's bind, as soon as its getters are
          // called.
          final List<Long> _result = __insertionAdapterOfImage.insertAndReturnIdsList(imageList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction runs whether or not the insert threw, so the connection does not stay
          // inside an open transaction after this Callable returns.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking counterpart of insertAllImages: the same insert-or-replace and single transaction,
   * run on the calling thread and returning the ids directly.
   */
  @Override
  public List<Long> insertImages(final List<Image> images) {
    // Room's check that this blocking call is not made from a coroutine context that holds a
    // suspending transaction. Together with Room's main-thread check when the connection is used,
    // it decides which threads may call this method.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each Image is bound and executed in turn. A replace collision on one element removes that
      // stored row before inserting the new one, so duplicates within a single list leave only the
      // last occurrence.
      final List<Long> _result = __insertionAdapterOfImage.insertAndReturnIdsList(images);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row whose uuid equals image.getUuid() and returns how many rows
   * changed. The result is 1 when such a row exists and 0 when it does not, because UPDATE never
   * creates rows.
   */
  @Override
  public int updateImage(final Image image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the update adapter and executes it once, returning the
      // affected-row count from executeUpdateDelete.
      final int _total = __updateAdapterOfImage.handle(image);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the update adapter to each Image in turn inside one transaction. The per-row counts
   * are discarded, so a caller cannot tell which elements matched a stored row and which did
   * nothing.
   */
  @Override
  public void updateImages(final List<Image> images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint conflict on any element throws before the commit mark below, so updates
      // already applied to earlier elements of the same list are rolled back as well.
      __updateAdapterOfImage.handleMultiple(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A suspend entry point whose body is the interface's default implementation. This class
   * contributes only the transaction wrapped around it.
   */
  @Override
  public Object insertImagesWithCheck(final ArrayList<Image> images, final String orientation,
      final String categoryName, final Continuation<? super Unit> $completion) {
    // withTransaction runs the default insertImagesWithCheck inside one suspending transaction and
    // passes this DAO as the receiver. Database work the default body performs inside that block
    // therefore commits or rolls back as a unit, and the completion resumes after the commit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ImageDao.DefaultImpls.insertImagesWithCheck(ImageDao_Impl.this, images, orientation, categoryName, __cont), $completion);
  }

  /**
   * Defers an image: sets its next processing time and adds one to its retry count. Returns the
   * number of rows changed, which is 0 for an unknown or null uuid.
   */
  @Override
  public int skipImage(final String uuid, final long toProcessAt) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. If another caller currently holds it, Room compiles a
    // separate instance for this call, so concurrent callers do not wait on each other here.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSkipImage.acquire();
    int _argIndex = 1;
    // Placeholder 1 receives the new time and placeholder 2 the uuid. This follows the order in
    // the SQL, not this method's parameter order, which puts uuid first.
    _stmt.bindLong(_argIndex, toProcessAt);
    _argIndex = 2;
    // A null uuid binds NULL. Since uuid = NULL is never true, nothing changes and 0 is returned.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    // Even a single UPDATE gets its own transaction here, so the change is committed only after
    // executeUpdateDelete returns without throwing.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE changed; for one uuid this is
      // normally 0 or 1.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the compiled statement for reuse. It runs on the
      // exception path too, so a failed update does not keep the shared instance locked.
      __preparedStmtOfSkipImage.release(_stmt);
    }
  }

  /**
   * Sets isUploaded and isMarkedDone to the same value for one uuid and returns the number of rows
   * changed. Passing true sets both flags; passing false clears both.
   */
  @Override
  public int markDone(final String uuid, final boolean isUploaded) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDone.acquire();
    int _argIndex = 1;
    // The single boolean is converted twice and bound to both flag placeholders, 1 for true and 0
    // for false, so the two columns hold equal values after a successful call.
    final int _tmp = isUploaded ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isUploaded ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    // The transaction is opened only after all three bindings, so binding never happens inside a
    // transaction that could be left open.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkDone.release(_stmt);
    }
  }

  /**
   * Stores a URL string against one uuid and returns the number of rows changed. The SQL binds url
   * first and uuid second, the reverse of this method's parameter order.
   */
  @Override
  public int addPreSignedUrl(final String uuid, final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddPreSignedUrl.acquire();
    int _argIndex = 1;
    // A null url clears the column rather than leaving the previous URL in place.
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    // Committed as its own transaction, so a reader sees either the old URL or the new one.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddPreSignedUrl.release(_stmt);
    }
  }

  /**
   * Writes only isUploaded for one uuid. statusUploaded becomes 1 or 0, and the returned count is
   * 0 when the uuid is null or absent.
   */
  @Override
  public int markUploaded(final String uuid, final boolean statusUploaded) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkUploaded.acquire();
    int _argIndex = 1;
    final int _tmp = statusUploaded ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkUploaded.release(_stmt);
    }
  }

  /**
   * Writes only isMarkedDone for one uuid, taken from markedDone. Together with markUploaded it
   * lets the two flags be set independently, which markDone cannot do because it writes both from
   * one value.
   */
  @Override
  public int markStatusUploaded(final String uuid, final boolean markedDone) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkStatusUploaded.acquire();
    int _argIndex = 1;
    final int _tmp = markedDone ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkStatusUploaded.release(_stmt);
    }
  }

  /**
   * Replaces the classification status and result strings of one image. Either value may be null,
   * in which case NULL is stored; the return value is the number of rows changed.
   */
  @Override
  public int updateClassificationDataOnReupload(final String classificationStatus,
      final String classificationResult, final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClassificationDataOnReupload.acquire();
    // bindOrNull keeps positions aligned with the SQL: 1 is status, 2 is result, 3 is uuid.
    // Reordering these calls would write the result into the status column.
    bindOrNull(_stmt, 1, classificationStatus);
    bindOrNull(_stmt, 2, classificationResult);
    bindOrNull(_stmt, 3, uuid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateClassificationDataOnReupload.release(_stmt);
    }
  }

  /**
   * Stores compressedPath as classificationPath on every row whose imagePath equals path. Unlike
   * the uuid-keyed updates it can change several rows, and it returns how many; a null path
   * matches no row.
   */
  @Override
  public int setCompressedPath(final String compressedPath, final String path) {
    __db.assertNotSuspendingTransaction();
    // Compiled on each call rather than through a shared statement, so every call compiles the SQL
    // and works with its own statement instance.
    final SupportSQLiteStatement _stmt =
        __db.compileStatement("update image set classificationPath = ? where imagePath = ?");
    // Position 1 is the new classificationPath and position 2 is the imagePath being matched, in
    // the reverse of the order the SET and WHERE parts might suggest when read right to left.
    bindOrNull(_stmt, 1, compressedPath);
    bindOrNull(_stmt, 2, path);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds NULL for a null String and the text otherwise. Every String argument must go through a
   * check like this, because a null String cannot be passed to bindString directly.
   */
  private static void bindOrNull(final SupportSQLiteStatement stmt, final int index,
      final String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Sets path and classificationPath together for one uuid and returns the number of rows changed.
   * Either value may be null and is then stored as NULL.
   */
  @Override
  public int updateImagePathOnReupload(final String path, final String classificationPath,
      final String uuid) {
    __db.assertNotSuspendingTransaction();
    // Uses the shared statement prepared in the constructor. The release in the finally block
    // below returns it even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImagePathOnReupload.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    _argIndex = 2;
    if (classificationPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, classificationPath);
    }
    _argIndex = 3;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImagePathOnReupload.release(_stmt);
    }
  }

  /**
   * Returns one Image that is due for processing, or null when none is. The row must have non-null
   * skuId and projectId, match at least one of the two status flags, and have a toProcessAt no
   * later than currentTimeStamp.
   */
  @Override
  public Image getOldestImage(final boolean isUpload, final boolean isMark,
      final long currentTimeStamp) {
    // With no ORDER BY, limit 1 returns whichever matching row SQLite produces first rather than
    // one chosen by createdAt. Example: isUpload false, isMark false and currentTimeStamp 1000
    // select a row where isUploaded is 0 or isMarkedDone is 0 and toProcessAt is at most 1000; a
    // row that skipImage deferred to 1500 is passed over until the supplied time reaches 1500.
    final String _sql = "select * from image where skuId NOT NUll and projectId NOT NULL and (isUploaded = ? or isMarkedDone = ?) and toProcessAt <= ? limit 1";
    // Borrows a pooled query object sized for three arguments, which must equal the number of
    // placeholders in the SQL. The release in the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp = isUpload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isMark ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    _statement.bindLong(_argIndex, currentTimeStamp);
    // Reads also check that they are not inside a suspending transaction. Room's query path
    // additionally refuses to run on the main thread unless the database was built to allow that.
    __db.assertNotSuspendingTransaction();
    // false tells Room to return the live cursor instead of copying the rows into memory first;
    // null means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, before any row is read, and a
      // missing column throws. Mapping by name keeps each field correct even though select *
      // returns columns in table order.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfInputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_hres_url");
      final int _cursorIndexOfInputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_lres_url");
      final int _cursorIndexOfOutputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_hres_url");
      final int _cursorIndexOfOutputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_url");
      final int _cursorIndexOfOutputImageLresWmUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_wm_url");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsExtraImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtraImage");
      final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "projectUuid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
      final int _cursorIndexOfSkuUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "skuUuid");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "image_category");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayId");
      final int _cursorIndexOfIsReclick = CursorUtil.getColumnIndexOrThrow(_cursor, "isReclick");
      final int _cursorIndexOfIsReshoot = CursorUtil.getColumnIndexOrThrow(_cursor, "isReshoot");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPreSignedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preSignedUrl");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDebugData = CursorUtil.getColumnIndexOrThrow(_cursor, "debugData");
      final int _cursorIndexOfToProcessAT = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAT");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final int _cursorIndexOfIsMarkedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedDone");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
      final int _cursorIndexOfReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "reshootComment");
      final int _cursorIndexOfEnterpriseReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseReshootComment");
      final int _cursorIndexOfClassificationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationPath");
      final int _cursorIndexOfClassificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationStatus");
      final int _cursorIndexOfClassificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationResult");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfImageState = CursorUtil.getColumnIndexOrThrow(_cursor, "imageState");
      final int _cursorIndexOfRemoveBgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "removeBgUrl");
      // Only the first row is read even if several match. An empty result leaves _result null
      // instead of throwing.
      final Image _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpEnterprise_id;
        if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
          _tmpEnterprise_id = null;
        } else {
          _tmpEnterprise_id = _cursor.getString(_cursorIndexOfEnterpriseId);
        }
        final String _tmpInput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageHresUrl)) {
          _tmpInput_image_hres_url = null;
        } else {
          _tmpInput_image_hres_url = _cursor.getString(_cursorIndexOfInputImageHresUrl);
        }
        final String _tmpInput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageLresUrl)) {
          _tmpInput_image_lres_url = null;
        } else {
          _tmpInput_image_lres_url = _cursor.getString(_cursorIndexOfInputImageLresUrl);
        }
        final String _tmpOutput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageHresUrl)) {
          _tmpOutput_image_hres_url = null;
        } else {
          _tmpOutput_image_hres_url = _cursor.getString(_cursorIndexOfOutputImageHresUrl);
        }
        final String _tmpOutput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresUrl)) {
          _tmpOutput_image_lres_url = null;
        } else {
          _tmpOutput_image_lres_url = _cursor.getString(_cursorIndexOfOutputImageLresUrl);
        }
        final String _tmpOutput_image_lres_wm_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresWmUrl)) {
          _tmpOutput_image_lres_wm_url = null;
        } else {
          _tmpOutput_image_lres_wm_url = _cursor.getString(_cursorIndexOfOutputImageLresWmUrl);
        }
        // Flags come back as integers, and any non-zero value counts as true, so a stored 2 would
        // also read as true.
        final boolean _tmpIsSelected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        final boolean _tmpImageClicked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfImageClicked);
        _tmpImageClicked = _tmp_3 != 0;
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final boolean _tmpIsExtraImage;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsExtraImage);
        _tmpIsExtraImage = _tmp_4 != 0;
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
        final String _tmpImage_category;
        if (_cursor.isNull(_cursorIndexOfImageCategory)) {
          _tmpImage_category = null;
        } else {
          _tmpImage_category = _cursor.getString(_cursorIndexOfImageCategory);
        }
        // Numeric columns are read without an isNull check, since the Image constructor takes
        // primitives for sequence, angle, retryCount and the timestamps.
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReclick);
        _tmpIsReclick = _tmp_5 != 0;
        final boolean _tmpIsReshoot;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsReshoot);
        _tmpIsReshoot = _tmp_6 != 0;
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
        // toProcessAT, createdAt and updatedAt are read with getLong, so values beyond the int
        // range keep their full width.
        final long _tmpToProcessAT;
        _tmpToProcessAT = _cursor.getLong(_cursorIndexOfToProcessAT);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        final boolean _tmpIsUploaded;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsUploaded);
        _tmpIsUploaded = _tmp_7 != 0;
        final boolean _tmpIsMarkedDone;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsMarkedDone);
        _tmpIsMarkedDone = _tmp_8 != 0;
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
        // Arguments follow the constructor's parameter order, which here matches the table's
        // column order. Swapping two String arguments would still compile, so the order has to be
        // checked by hand whenever a field is added.
        _result = new Image(_tmpUuid,_tmpEnterprise_id,_tmpInput_image_hres_url,_tmpInput_image_lres_url,_tmpOutput_image_hres_url,_tmpOutput_image_lres_url,_tmpOutput_image_lres_wm_url,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpIsExtraImage,_tmpProjectUuid,_tmpProjectId,_tmpSkuName,_tmpSkuUuid,_tmpSkuId,_tmpName,_tmpImage_category,_tmpSequence,_tmpAngle,_tmpOverlayId,_tmpIsReclick,_tmpIsReshoot,_tmpPath,_tmpPreSignedUrl,_tmpImageId,_tmpTags,_tmpDebugData,_tmpToProcessAT,_tmpRetryCount,_tmpIsUploaded,_tmpIsMarkedDone,_tmpStatus,_tmpQcStatus,_tmpReshootComment,_tmpEnterpriseReshootComment,_tmpClassificationPath,_tmpClassificationStatus,_tmpClassificationResult,_tmpCreatedAt,_tmpUpdatedAt,_tmpImageState,_tmpRemoveBgUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one Image by uuid. Returns null when no row matches or when uuid is null, since uuid
   * = NULL selects nothing.
   */
  @Override
  public Image getImage(final String uuid) {
    // Selects every column so the row can be mapped into a complete Image. Any row after the first
    // is ignored.
    final String _sql = "select * from image where uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The suspending-transaction check runs only after the argument has been bound, just before
    // the query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same name-based lookup as the other readers. The names must match the column names in
      // the table exactly, including enterprise_id and image_category with their underscores.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfInputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_hres_url");
      final int _cursorIndexOfInputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_lres_url");
      final int _cursorIndexOfOutputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_hres_url");
      final int _cursorIndexOfOutputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_url");
      final int _cursorIndexOfOutputImageLresWmUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_wm_url");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsExtraImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtraImage");
      final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "projectUuid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
      final int _cursorIndexOfSkuUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "skuUuid");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "image_category");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayId");
      final int _cursorIndexOfIsReclick = CursorUtil.getColumnIndexOrThrow(_cursor, "isReclick");
      final int _cursorIndexOfIsReshoot = CursorUtil.getColumnIndexOrThrow(_cursor, "isReshoot");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPreSignedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preSignedUrl");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDebugData = CursorUtil.getColumnIndexOrThrow(_cursor, "debugData");
      final int _cursorIndexOfToProcessAT = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAT");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final int _cursorIndexOfIsMarkedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedDone");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
      final int _cursorIndexOfReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "reshootComment");
      final int _cursorIndexOfEnterpriseReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseReshootComment");
      final int _cursorIndexOfClassificationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationPath");
      final int _cursorIndexOfClassificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationStatus");
      final int _cursorIndexOfClassificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationResult");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfImageState = CursorUtil.getColumnIndexOrThrow(_cursor, "imageState");
      final int _cursorIndexOfRemoveBgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "removeBgUrl");
      final Image _result;
      // When the uuid is found, every column is copied into local values first, and the Image is
      // built from them at the end.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpEnterprise_id;
        if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
          _tmpEnterprise_id = null;
        } else {
          _tmpEnterprise_id = _cursor.getString(_cursorIndexOfEnterpriseId);
        }
        final String _tmpInput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageHresUrl)) {
          _tmpInput_image_hres_url = null;
        } else {
          _tmpInput_image_hres_url = _cursor.getString(_cursorIndexOfInputImageHresUrl);
        }
        final String _tmpInput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageLresUrl)) {
          _tmpInput_image_lres_url = null;
        } else {
          _tmpInput_image_lres_url = _cursor.getString(_cursorIndexOfInputImageLresUrl);
        }
        final String _tmpOutput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageHresUrl)) {
          _tmpOutput_image_hres_url = null;
        } else {
          _tmpOutput_image_hres_url = _cursor.getString(_cursorIndexOfOutputImageHresUrl);
        }
        final String _tmpOutput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresUrl)) {
          _tmpOutput_image_lres_url = null;
        } else {
          _tmpOutput_image_lres_url = _cursor.getString(_cursorIndexOfOutputImageLresUrl);
        }
        final String _tmpOutput_image_lres_wm_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresWmUrl)) {
          _tmpOutput_image_lres_wm_url = null;
        } else {
          _tmpOutput_image_lres_wm_url = _cursor.getString(_cursorIndexOfOutputImageLresWmUrl);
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
        final String _tmpImage_category;
        if (_cursor.isNull(_cursorIndexOfImageCategory)) {
          _tmpImage_category = null;
        } else {
          _tmpImage_category = _cursor.getString(_cursorIndexOfImageCategory);
        }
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
        // The same mapping as the other single-row readers. A change to the Image fields has to be
        // repeated in each of these blocks and in the adapters.
        _result = new Image(_tmpUuid,_tmpEnterprise_id,_tmpInput_image_hres_url,_tmpInput_image_lres_url,_tmpOutput_image_hres_url,_tmpOutput_image_lres_url,_tmpOutput_image_lres_wm_url,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpIsExtraImage,_tmpProjectUuid,_tmpProjectId,_tmpSkuName,_tmpSkuUuid,_tmpSkuId,_tmpName,_tmpImage_category,_tmpSequence,_tmpAngle,_tmpOverlayId,_tmpIsReclick,_tmpIsReshoot,_tmpPath,_tmpPreSignedUrl,_tmpImageId,_tmpTags,_tmpDebugData,_tmpToProcessAT,_tmpRetryCount,_tmpIsUploaded,_tmpIsMarkedDone,_tmpStatus,_tmpQcStatus,_tmpReshootComment,_tmpEnterpriseReshootComment,_tmpClassificationPath,_tmpClassificationStatus,_tmpClassificationResult,_tmpCreatedAt,_tmpUpdatedAt,_tmpImageState,_tmpRemoveBgUrl);
      } else {
        // A missing uuid returns null, so callers must handle that case before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs after the return value has been computed, so closing the cursor cannot affect
      // the Image that was already built.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the Image for one SKU, overlay and sequence position, returning the first match or null.
   * All three values must match, and a null skuUuid or overlayId matches nothing.
   */
  @Override
  public Image getImage(final String skuUuid, final String overlayId, final int sequence) {
    // The three conditions are joined by AND. Example: skuUuid 'a', overlayId 'o1' and sequence 2
    // find only a row holding exactly those three values; a row with sequence 3 for the same
    // overlay is not returned.
    final String _sql = "select * from image where skuUuid = ? and overlayId = ? and sequence = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (skuUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuUuid);
    }
    _argIndex = 2;
    // A null overlayId binds NULL, and the equality test then fails for every row, including rows
    // whose overlayId is itself NULL.
    if (overlayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, overlayId);
    }
    _argIndex = 3;
    // sequence is an int widened to long for binding. The comparison in SQL is numeric, so 2
    // matches a stored 2.
    _statement.bindLong(_argIndex, sequence);
    __db.assertNotSuspendingTransaction();
    // Runs the three-argument query. The cursor holds at most the matching rows, of which only the
    // first is mapped below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfInputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_hres_url");
      final int _cursorIndexOfInputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_lres_url");
      final int _cursorIndexOfOutputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_hres_url");
      final int _cursorIndexOfOutputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_url");
      final int _cursorIndexOfOutputImageLresWmUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_wm_url");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsExtraImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtraImage");
      final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "projectUuid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
      final int _cursorIndexOfSkuUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "skuUuid");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "image_category");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayId");
      final int _cursorIndexOfIsReclick = CursorUtil.getColumnIndexOrThrow(_cursor, "isReclick");
      final int _cursorIndexOfIsReshoot = CursorUtil.getColumnIndexOrThrow(_cursor, "isReshoot");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPreSignedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preSignedUrl");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDebugData = CursorUtil.getColumnIndexOrThrow(_cursor, "debugData");
      final int _cursorIndexOfToProcessAT = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAT");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final int _cursorIndexOfIsMarkedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedDone");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
      final int _cursorIndexOfReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "reshootComment");
      final int _cursorIndexOfEnterpriseReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseReshootComment");
      final int _cursorIndexOfClassificationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationPath");
      final int _cursorIndexOfClassificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationStatus");
      final int _cursorIndexOfClassificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationResult");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfImageState = CursorUtil.getColumnIndexOrThrow(_cursor, "imageState");
      final int _cursorIndexOfRemoveBgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "removeBgUrl");
      final Image _result;
      // If more than one row shares these three values, only the first row SQLite yields is
      // mapped.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpEnterprise_id;
        if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
          _tmpEnterprise_id = null;
        } else {
          _tmpEnterprise_id = _cursor.getString(_cursorIndexOfEnterpriseId);
        }
        final String _tmpInput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageHresUrl)) {
          _tmpInput_image_hres_url = null;
        } else {
          _tmpInput_image_hres_url = _cursor.getString(_cursorIndexOfInputImageHresUrl);
        }
        final String _tmpInput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageLresUrl)) {
          _tmpInput_image_lres_url = null;
        } else {
          _tmpInput_image_lres_url = _cursor.getString(_cursorIndexOfInputImageLresUrl);
        }
        final String _tmpOutput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageHresUrl)) {
          _tmpOutput_image_hres_url = null;
        } else {
          _tmpOutput_image_hres_url = _cursor.getString(_cursorIndexOfOutputImageHresUrl);
        }
        final String _tmpOutput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresUrl)) {
          _tmpOutput_image_lres_url = null;
        } else {
          _tmpOutput_image_lres_url = _cursor.getString(_cursorIndexOfOutputImageLresUrl);
        }
        final String _tmpOutput_image_lres_wm_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresWmUrl)) {
          _tmpOutput_image_lres_wm_url = null;
        } else {
          _tmpOutput_image_lres_wm_url = _cursor.getString(_cursorIndexOfOutputImageLresWmUrl);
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
        final String _tmpImage_category;
        if (_cursor.isNull(_cursorIndexOfImageCategory)) {
          _tmpImage_category = null;
        } else {
          _tmpImage_category = _cursor.getString(_cursorIndexOfImageCategory);
        }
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
        _result = new Image(_tmpUuid,_tmpEnterprise_id,_tmpInput_image_hres_url,_tmpInput_image_lres_url,_tmpOutput_image_hres_url,_tmpOutput_image_lres_url,_tmpOutput_image_lres_wm_url,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpIsExtraImage,_tmpProjectUuid,_tmpProjectId,_tmpSkuName,_tmpSkuUuid,_tmpSkuId,_tmpName,_tmpImage_category,_tmpSequence,_tmpAngle,_tmpOverlayId,_tmpIsReclick,_tmpIsReshoot,_tmpPath,_tmpPreSignedUrl,_tmpImageId,_tmpTags,_tmpDebugData,_tmpToProcessAT,_tmpRetryCount,_tmpIsUploaded,_tmpIsMarkedDone,_tmpStatus,_tmpQcStatus,_tmpReshootComment,_tmpEnterpriseReshootComment,_tmpClassificationPath,_tmpClassificationStatus,_tmpClassificationResult,_tmpCreatedAt,_tmpUpdatedAt,_tmpImageState,_tmpRemoveBgUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds an Image by its imageId column, which is separate from uuid. Returns null if imageId is
   * null or unmatched, and the first row if several share the value.
   */
  @Override
  public Image getImageWithImageId(final String imageId) {
    // Compares against imageId only, so an Image whose imageId was never set cannot be found this
    // way.
    final String _sql = "select * from image where imageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (imageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageId);
    }
    __db.assertNotSuspendingTransaction();
    // A single-argument query with no status or time filter, so uploaded and pending rows alike
    // can be returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfInputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_hres_url");
      final int _cursorIndexOfInputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_lres_url");
      final int _cursorIndexOfOutputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_hres_url");
      final int _cursorIndexOfOutputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_url");
      final int _cursorIndexOfOutputImageLresWmUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_wm_url");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsExtraImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtraImage");
      final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "projectUuid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
      final int _cursorIndexOfSkuUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "skuUuid");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "image_category");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayId");
      final int _cursorIndexOfIsReclick = CursorUtil.getColumnIndexOrThrow(_cursor, "isReclick");
      final int _cursorIndexOfIsReshoot = CursorUtil.getColumnIndexOrThrow(_cursor, "isReshoot");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPreSignedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preSignedUrl");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDebugData = CursorUtil.getColumnIndexOrThrow(_cursor, "debugData");
      final int _cursorIndexOfToProcessAT = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAT");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final int _cursorIndexOfIsMarkedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedDone");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
      final int _cursorIndexOfReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "reshootComment");
      final int _cursorIndexOfEnterpriseReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseReshootComment");
      final int _cursorIndexOfClassificationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationPath");
      final int _cursorIndexOfClassificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationStatus");
      final int _cursorIndexOfClassificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationResult");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfImageState = CursorUtil.getColumnIndexOrThrow(_cursor, "imageState");
      final int _cursorIndexOfRemoveBgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "removeBgUrl");
      final Image _result;
      // Mapping starts only if a row exists; otherwise the else branch returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpEnterprise_id;
        if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
          _tmpEnterprise_id = null;
        } else {
          _tmpEnterprise_id = _cursor.getString(_cursorIndexOfEnterpriseId);
        }
        final String _tmpInput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageHresUrl)) {
          _tmpInput_image_hres_url = null;
        } else {
          _tmpInput_image_hres_url = _cursor.getString(_cursorIndexOfInputImageHresUrl);
        }
        final String _tmpInput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageLresUrl)) {
          _tmpInput_image_lres_url = null;
        } else {
          _tmpInput_image_lres_url = _cursor.getString(_cursorIndexOfInputImageLresUrl);
        }
        final String _tmpOutput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageHresUrl)) {
          _tmpOutput_image_hres_url = null;
        } else {
          _tmpOutput_image_hres_url = _cursor.getString(_cursorIndexOfOutputImageHresUrl);
        }
        final String _tmpOutput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresUrl)) {
          _tmpOutput_image_lres_url = null;
        } else {
          _tmpOutput_image_lres_url = _cursor.getString(_cursorIndexOfOutputImageLresUrl);
        }
        final String _tmpOutput_image_lres_wm_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresWmUrl)) {
          _tmpOutput_image_lres_wm_url = null;
        } else {
          _tmpOutput_image_lres_wm_url = _cursor.getString(_cursorIndexOfOutputImageLresWmUrl);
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
        final String _tmpImage_category;
        if (_cursor.isNull(_cursorIndexOfImageCategory)) {
          _tmpImage_category = null;
        } else {
          _tmpImage_category = _cursor.getString(_cursorIndexOfImageCategory);
        }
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
        // The result carries every stored column, including the flags and timestamps, so callers
        // can pass it straight to updateImage after changing fields.
        _result = new Image(_tmpUuid,_tmpEnterprise_id,_tmpInput_image_hres_url,_tmpInput_image_lres_url,_tmpOutput_image_hres_url,_tmpOutput_image_lres_url,_tmpOutput_image_lres_wm_url,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpIsExtraImage,_tmpProjectUuid,_tmpProjectId,_tmpSkuName,_tmpSkuUuid,_tmpSkuId,_tmpName,_tmpImage_category,_tmpSequence,_tmpAngle,_tmpOverlayId,_tmpIsReclick,_tmpIsReshoot,_tmpPath,_tmpPreSignedUrl,_tmpImageId,_tmpTags,_tmpDebugData,_tmpToProcessAT,_tmpRetryCount,_tmpIsUploaded,_tmpIsMarkedDone,_tmpStatus,_tmpQcStatus,_tmpReshootComment,_tmpEnterpriseReshootComment,_tmpClassificationPath,_tmpClassificationStatus,_tmpClassificationResult,_tmpCreatedAt,_tmpUpdatedAt,_tmpImageState,_tmpRemoveBgUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first Image whose skuId column equals the argument, or null. The value passed in
   * is compared with skuId, so callers must pass that identifier for a match.
   */
  @Override
  public Image getSingleImage(final String skuUuid) {
    // There is no status or time filter here, unlike the five-argument overload, so every row for
    // the SKU is eligible and the first one SQLite produces is returned.
    final String _sql = "select * from image where skuId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (skuUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuUuid);
    }
    // Checked after binding the single argument and before the query is sent to the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfInputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_hres_url");
      final int _cursorIndexOfInputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_lres_url");
      final int _cursorIndexOfOutputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_hres_url");
      final int _cursorIndexOfOutputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_url");
      final int _cursorIndexOfOutputImageLresWmUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_wm_url");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsExtraImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtraImage");
      final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "projectUuid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
      final int _cursorIndexOfSkuUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "skuUuid");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "image_category");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayId");
      final int _cursorIndexOfIsReclick = CursorUtil.getColumnIndexOrThrow(_cursor, "isReclick");
      final int _cursorIndexOfIsReshoot = CursorUtil.getColumnIndexOrThrow(_cursor, "isReshoot");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPreSignedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preSignedUrl");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDebugData = CursorUtil.getColumnIndexOrThrow(_cursor, "debugData");
      final int _cursorIndexOfToProcessAT = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAT");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final int _cursorIndexOfIsMarkedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedDone");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
      final int _cursorIndexOfReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "reshootComment");
      final int _cursorIndexOfEnterpriseReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseReshootComment");
      final int _cursorIndexOfClassificationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationPath");
      final int _cursorIndexOfClassificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationStatus");
      final int _cursorIndexOfClassificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationResult");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfImageState = CursorUtil.getColumnIndexOrThrow(_cursor, "imageState");
      final int _cursorIndexOfRemoveBgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "removeBgUrl");
      final Image _result;
      // Only the first row is mapped; when the SKU has several images, which one is returned is up
      // to SQLite because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpEnterprise_id;
        if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
          _tmpEnterprise_id = null;
        } else {
          _tmpEnterprise_id = _cursor.getString(_cursorIndexOfEnterpriseId);
        }
        final String _tmpInput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageHresUrl)) {
          _tmpInput_image_hres_url = null;
        } else {
          _tmpInput_image_hres_url = _cursor.getString(_cursorIndexOfInputImageHresUrl);
        }
        final String _tmpInput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageLresUrl)) {
          _tmpInput_image_lres_url = null;
        } else {
          _tmpInput_image_lres_url = _cursor.getString(_cursorIndexOfInputImageLresUrl);
        }
        final String _tmpOutput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageHresUrl)) {
          _tmpOutput_image_hres_url = null;
        } else {
          _tmpOutput_image_hres_url = _cursor.getString(_cursorIndexOfOutputImageHresUrl);
        }
        final String _tmpOutput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresUrl)) {
          _tmpOutput_image_lres_url = null;
        } else {
          _tmpOutput_image_lres_url = _cursor.getString(_cursorIndexOfOutputImageLresUrl);
        }
        final String _tmpOutput_image_lres_wm_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresWmUrl)) {
          _tmpOutput_image_lres_wm_url = null;
        } else {
          _tmpOutput_image_lres_wm_url = _cursor.getString(_cursorIndexOfOutputImageLresWmUrl);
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
        final String _tmpImage_category;
        if (_cursor.isNull(_cursorIndexOfImageCategory)) {
          _tmpImage_category = null;
        } else {
          _tmpImage_category = _cursor.getString(_cursorIndexOfImageCategory);
        }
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
        // Builds the result from the first row's values in the same fixed argument order the other
        // readers use.
        _result = new Image(_tmpUuid,_tmpEnterprise_id,_tmpInput_image_hres_url,_tmpInput_image_lres_url,_tmpOutput_image_hres_url,_tmpOutput_image_lres_url,_tmpOutput_image_lres_wm_url,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpIsExtraImage,_tmpProjectUuid,_tmpProjectId,_tmpSkuName,_tmpSkuUuid,_tmpSkuId,_tmpName,_tmpImage_category,_tmpSequence,_tmpAngle,_tmpOverlayId,_tmpIsReclick,_tmpIsReshoot,_tmpPath,_tmpPreSignedUrl,_tmpImageId,_tmpTags,_tmpDebugData,_tmpToProcessAT,_tmpRetryCount,_tmpIsUploaded,_tmpIsMarkedDone,_tmpStatus,_tmpQcStatus,_tmpReshootComment,_tmpEnterpriseReshootComment,_tmpClassificationPath,_tmpClassificationStatus,_tmpClassificationResult,_tmpCreatedAt,_tmpUpdatedAt,_tmpImageState,_tmpRemoveBgUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one Image for a SKU and project that is due for processing, or null. The first two
   * arguments are compared with the skuUuid and projectUuid columns, and the status and time
   * filters work as in getOldestImage.
   */
  @Override
  public Image getSingleImage(final String skuId, final String projectId, final boolean isUpload,
      final boolean isMark, final long currentTimeStamp) {
    // Example: isUpload false, isMark false and currentTimeStamp 2000 pick a row for this SKU and
    // project where isUploaded or isMarkedDone is 0 and toProcessAt is at most 2000. The
    // parentheses keep the OR local, so the SKU and project conditions apply whichever flag
    // matched.
    final String _sql = "select * from image where skuUuid = ? and projectUuid = ? and (isUploaded = ? or isMarkedDone = ?) and toProcessAt <= ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Position 1 receives skuId and is matched against the skuUuid column. A null value binds NULL
    // and yields no row.
    if (skuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuId);
    }
    _argIndex = 2;
    // Position 2 receives projectId and is matched against projectUuid. Null behaves as above and
    // returns null.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 3;
    // Flags are converted to 1 or 0 to compare with the stored integers; true matches only rows
    // that were stored as 1.
    final int _tmp = isUpload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    final int _tmp_1 = isMark ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 5;
    // Placeholder 5 is the time limit. A row whose toProcessAt equals it exactly still qualifies,
    // because the test is <=.
    _statement.bindLong(_argIndex, currentTimeStamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfInputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_hres_url");
      final int _cursorIndexOfInputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_lres_url");
      final int _cursorIndexOfOutputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_hres_url");
      final int _cursorIndexOfOutputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_url");
      final int _cursorIndexOfOutputImageLresWmUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_wm_url");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsExtraImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtraImage");
      final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "projectUuid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
      final int _cursorIndexOfSkuUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "skuUuid");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "image_category");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayId");
      final int _cursorIndexOfIsReclick = CursorUtil.getColumnIndexOrThrow(_cursor, "isReclick");
      final int _cursorIndexOfIsReshoot = CursorUtil.getColumnIndexOrThrow(_cursor, "isReshoot");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPreSignedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preSignedUrl");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDebugData = CursorUtil.getColumnIndexOrThrow(_cursor, "debugData");
      final int _cursorIndexOfToProcessAT = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAT");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final int _cursorIndexOfIsMarkedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedDone");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
      final int _cursorIndexOfReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "reshootComment");
      final int _cursorIndexOfEnterpriseReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseReshootComment");
      final int _cursorIndexOfClassificationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationPath");
      final int _cursorIndexOfClassificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationStatus");
      final int _cursorIndexOfClassificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationResult");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfImageState = CursorUtil.getColumnIndexOrThrow(_cursor, "imageState");
      final int _cursorIndexOfRemoveBgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "removeBgUrl");
      final Image _result;
      // An empty cursor means no row for this SKU and project is due yet, and null is returned.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpEnterprise_id;
        if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
          _tmpEnterprise_id = null;
        } else {
          _tmpEnterprise_id = _cursor.getString(_cursorIndexOfEnterpriseId);
        }
        final String _tmpInput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageHresUrl)) {
          _tmpInput_image_hres_url = null;
        } else {
          _tmpInput_image_hres_url = _cursor.getString(_cursorIndexOfInputImageHresUrl);
        }
        final String _tmpInput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageLresUrl)) {
          _tmpInput_image_lres_url = null;
        } else {
          _tmpInput_image_lres_url = _cursor.getString(_cursorIndexOfInputImageLresUrl);
        }
        final String _tmpOutput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageHresUrl)) {
          _tmpOutput_image_hres_url = null;
        } else {
          _tmpOutput_image_hres_url = _cursor.getString(_cursorIndexOfOutputImageHresUrl);
        }
        final String _tmpOutput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresUrl)) {
          _tmpOutput_image_lres_url = null;
        } else {
          _tmpOutput_image_lres_url = _cursor.getString(_cursorIndexOfOutputImageLresUrl);
        }
        final String _tmpOutput_image_lres_wm_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresWmUrl)) {
          _tmpOutput_image_lres_wm_url = null;
        } else {
          _tmpOutput_image_lres_wm_url = _cursor.getString(_cursorIndexOfOutputImageLresWmUrl);
        }
        final boolean _tmpIsSelected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        final boolean _tmpImageClicked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfImageClicked);
        _tmpImageClicked = _tmp_3 != 0;
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final boolean _tmpIsExtraImage;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsExtraImage);
        _tmpIsExtraImage = _tmp_4 != 0;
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
        final String _tmpImage_category;
        if (_cursor.isNull(_cursorIndexOfImageCategory)) {
          _tmpImage_category = null;
        } else {
          _tmpImage_category = _cursor.getString(_cursorIndexOfImageCategory);
        }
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReclick);
        _tmpIsReclick = _tmp_5 != 0;
        final boolean _tmpIsReshoot;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsReshoot);
        _tmpIsReshoot = _tmp_6 != 0;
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
        final long _tmpToProcessAT;
        _tmpToProcessAT = _cursor.getLong(_cursorIndexOfToProcessAT);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        final boolean _tmpIsUploaded;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsUploaded);
        _tmpIsUploaded = _tmp_7 != 0;
        final boolean _tmpIsMarkedDone;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsMarkedDone);
        _tmpIsMarkedDone = _tmp_8 != 0;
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
        // The mapped Image reflects the row as it is at query time. Nothing here marks it as
        // taken, so a second call can return the same row until a status method changes it.
        _result = new Image(_tmpUuid,_tmpEnterprise_id,_tmpInput_image_hres_url,_tmpInput_image_lres_url,_tmpOutput_image_hres_url,_tmpOutput_image_lres_url,_tmpOutput_image_lres_wm_url,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpIsExtraImage,_tmpProjectUuid,_tmpProjectId,_tmpSkuName,_tmpSkuUuid,_tmpSkuId,_tmpName,_tmpImage_category,_tmpSequence,_tmpAngle,_tmpOverlayId,_tmpIsReclick,_tmpIsReshoot,_tmpPath,_tmpPreSignedUrl,_tmpImageId,_tmpTags,_tmpDebugData,_tmpToProcessAT,_tmpRetryCount,_tmpIsUploaded,_tmpIsMarkedDone,_tmpStatus,_tmpQcStatus,_tmpReshootComment,_tmpEnterpriseReshootComment,_tmpClassificationPath,_tmpClassificationStatus,_tmpClassificationResult,_tmpCreatedAt,_tmpUpdatedAt,_tmpImageState,_tmpRemoveBgUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose isUploaded equals isUpload and whose isMarkedDone equals isMark, both at
   * once. For example, false and false counts rows where neither flag is set.
   */
  @Override
  public int totalRemainingUpload(final boolean isUpload, final boolean isMark) {
    // Both flags must match here, unlike the OR in getOldestImage. With false, false, a row with
    // isUploaded 0 and isMarkedDone 1 is not counted here, although getOldestImage with the same
    // flags could return it.
    final String _sql = "select Count(*) from image where isUploaded = ? and isMarkedDone = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp = isUpload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isMark ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Count(*) yields exactly one row even for an empty table, so the else branch is only a
      // guard. The value sits in column 0 because the query selects a single expression.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every Image whose skuUuid column equals the argument, in no guaranteed order. The
   * result is an empty list, not null, when nothing matches or the argument is null.
   */
  @Override
  public List<Image> getImagesBySkuId(final String skuId) {
    // Filters on skuUuid alone, with no status or time condition, so uploaded and pending images
    // appear together.
    final String _sql = "select * from image where skuUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (skuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuId);
    }
    // Checked just before the query runs; a failure here happens before any row is read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfInputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_hres_url");
      final int _cursorIndexOfInputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_lres_url");
      final int _cursorIndexOfOutputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_hres_url");
      final int _cursorIndexOfOutputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_url");
      final int _cursorIndexOfOutputImageLresWmUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_wm_url");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsExtraImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtraImage");
      final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "projectUuid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
      final int _cursorIndexOfSkuUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "skuUuid");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "image_category");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayId");
      final int _cursorIndexOfIsReclick = CursorUtil.getColumnIndexOrThrow(_cursor, "isReclick");
      final int _cursorIndexOfIsReshoot = CursorUtil.getColumnIndexOrThrow(_cursor, "isReshoot");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPreSignedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preSignedUrl");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDebugData = CursorUtil.getColumnIndexOrThrow(_cursor, "debugData");
      final int _cursorIndexOfToProcessAT = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAT");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final int _cursorIndexOfIsMarkedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedDone");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
      final int _cursorIndexOfReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "reshootComment");
      final int _cursorIndexOfEnterpriseReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseReshootComment");
      final int _cursorIndexOfClassificationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationPath");
      final int _cursorIndexOfClassificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationStatus");
      final int _cursorIndexOfClassificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationResult");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfImageState = CursorUtil.getColumnIndexOrThrow(_cursor, "imageState");
      final int _cursorIndexOfRemoveBgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "removeBgUrl");
      // Presized to the cursor's row count, so adding each row does not force the list to grow.
      final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and does nothing
      // for an empty result.
      while (_cursor.moveToNext()) {
        final Image _item;
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpEnterprise_id;
        if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
          _tmpEnterprise_id = null;
        } else {
          _tmpEnterprise_id = _cursor.getString(_cursorIndexOfEnterpriseId);
        }
        final String _tmpInput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageHresUrl)) {
          _tmpInput_image_hres_url = null;
        } else {
          _tmpInput_image_hres_url = _cursor.getString(_cursorIndexOfInputImageHresUrl);
        }
        final String _tmpInput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageLresUrl)) {
          _tmpInput_image_lres_url = null;
        } else {
          _tmpInput_image_lres_url = _cursor.getString(_cursorIndexOfInputImageLresUrl);
        }
        final String _tmpOutput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageHresUrl)) {
          _tmpOutput_image_hres_url = null;
        } else {
          _tmpOutput_image_hres_url = _cursor.getString(_cursorIndexOfOutputImageHresUrl);
        }
        final String _tmpOutput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresUrl)) {
          _tmpOutput_image_lres_url = null;
        } else {
          _tmpOutput_image_lres_url = _cursor.getString(_cursorIndexOfOutputImageLresUrl);
        }
        final String _tmpOutput_image_lres_wm_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresWmUrl)) {
          _tmpOutput_image_lres_wm_url = null;
        } else {
          _tmpOutput_image_lres_wm_url = _cursor.getString(_cursorIndexOfOutputImageLresWmUrl);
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
        final String _tmpImage_category;
        if (_cursor.isNull(_cursorIndexOfImageCategory)) {
          _tmpImage_category = null;
        } else {
          _tmpImage_category = _cursor.getString(_cursorIndexOfImageCategory);
        }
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
        // Each iteration builds a fresh Image, so elements of the returned list share no state
        // with one another.
        _item = new Image(_tmpUuid,_tmpEnterprise_id,_tmpInput_image_hres_url,_tmpInput_image_lres_url,_tmpOutput_image_hres_url,_tmpOutput_image_lres_url,_tmpOutput_image_lres_wm_url,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpIsExtraImage,_tmpProjectUuid,_tmpProjectId,_tmpSkuName,_tmpSkuUuid,_tmpSkuId,_tmpName,_tmpImage_category,_tmpSequence,_tmpAngle,_tmpOverlayId,_tmpIsReclick,_tmpIsReshoot,_tmpPath,_tmpPreSignedUrl,_tmpImageId,_tmpTags,_tmpDebugData,_tmpToProcessAT,_tmpRetryCount,_tmpIsUploaded,_tmpIsMarkedDone,_tmpStatus,_tmpQcStatus,_tmpReshootComment,_tmpEnterpriseReshootComment,_tmpClassificationPath,_tmpClassificationStatus,_tmpClassificationResult,_tmpCreatedAt,_tmpUpdatedAt,_tmpImageState,_tmpRemoveBgUrl);
        // Rows are appended in cursor order, which is the order SQLite returned them.
        _result.add(_item);
      }
      // The list is returned before the finally block closes the cursor, but it holds only fully
      // built Image objects, so closing does not affect it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first Image whose skuId and overlayId both equal the arguments, or null. It
   * filters on those two columns only; the reshoot comment fields are read like every other
   * column.
   */
  @Override
  public Image getImageForComment(final String skuId, final String overlayId) {
    // Matches on skuId, not skuUuid, in the same way as the one-argument getSingleImage.
    final String _sql = "select * from image where skuId = ? and overlayId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (skuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuId);
    }
    _argIndex = 2;
    if (overlayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, overlayId);
    }
    // Both arguments are bound before this check, so a null in either position has already become
    // NULL and will match nothing.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfInputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_hres_url");
      final int _cursorIndexOfInputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_lres_url");
      final int _cursorIndexOfOutputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_hres_url");
      final int _cursorIndexOfOutputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_url");
      final int _cursorIndexOfOutputImageLresWmUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_wm_url");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsExtraImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtraImage");
      final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "projectUuid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
      final int _cursorIndexOfSkuUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "skuUuid");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "image_category");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayId");
      final int _cursorIndexOfIsReclick = CursorUtil.getColumnIndexOrThrow(_cursor, "isReclick");
      final int _cursorIndexOfIsReshoot = CursorUtil.getColumnIndexOrThrow(_cursor, "isReshoot");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPreSignedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preSignedUrl");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDebugData = CursorUtil.getColumnIndexOrThrow(_cursor, "debugData");
      final int _cursorIndexOfToProcessAT = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAT");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final int _cursorIndexOfIsMarkedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedDone");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
      final int _cursorIndexOfReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "reshootComment");
      final int _cursorIndexOfEnterpriseReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseReshootComment");
      final int _cursorIndexOfClassificationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationPath");
      final int _cursorIndexOfClassificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationStatus");
      final int _cursorIndexOfClassificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationResult");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfImageState = CursorUtil.getColumnIndexOrThrow(_cursor, "imageState");
      final int _cursorIndexOfRemoveBgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "removeBgUrl");
      final Image _result;
      // Only the first matching row is read. If the overlay was shot more than once for the SKU,
      // the other rows are not reflected in the result.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpEnterprise_id;
        if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
          _tmpEnterprise_id = null;
        } else {
          _tmpEnterprise_id = _cursor.getString(_cursorIndexOfEnterpriseId);
        }
        final String _tmpInput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageHresUrl)) {
          _tmpInput_image_hres_url = null;
        } else {
          _tmpInput_image_hres_url = _cursor.getString(_cursorIndexOfInputImageHresUrl);
        }
        final String _tmpInput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageLresUrl)) {
          _tmpInput_image_lres_url = null;
        } else {
          _tmpInput_image_lres_url = _cursor.getString(_cursorIndexOfInputImageLresUrl);
        }
        final String _tmpOutput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageHresUrl)) {
          _tmpOutput_image_hres_url = null;
        } else {
          _tmpOutput_image_hres_url = _cursor.getString(_cursorIndexOfOutputImageHresUrl);
        }
        final String _tmpOutput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresUrl)) {
          _tmpOutput_image_lres_url = null;
        } else {
          _tmpOutput_image_lres_url = _cursor.getString(_cursorIndexOfOutputImageLresUrl);
        }
        final String _tmpOutput_image_lres_wm_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresWmUrl)) {
          _tmpOutput_image_lres_wm_url = null;
        } else {
          _tmpOutput_image_lres_wm_url = _cursor.getString(_cursorIndexOfOutputImageLresWmUrl);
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
        final String _tmpImage_category;
        if (_cursor.isNull(_cursorIndexOfImageCategory)) {
          _tmpImage_category = null;
        } else {
          _tmpImage_category = _cursor.getString(_cursorIndexOfImageCategory);
        }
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
        // Built from the same forty-three local values as every other single-row reader.
        _result = new Image(_tmpUuid,_tmpEnterprise_id,_tmpInput_image_hres_url,_tmpInput_image_lres_url,_tmpOutput_image_hres_url,_tmpOutput_image_lres_url,_tmpOutput_image_lres_wm_url,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpIsExtraImage,_tmpProjectUuid,_tmpProjectId,_tmpSkuName,_tmpSkuUuid,_tmpSkuId,_tmpName,_tmpImage_category,_tmpSequence,_tmpAngle,_tmpOverlayId,_tmpIsReclick,_tmpIsReshoot,_tmpPath,_tmpPreSignedUrl,_tmpImageId,_tmpTags,_tmpDebugData,_tmpToProcessAT,_tmpRetryCount,_tmpIsUploaded,_tmpIsMarkedDone,_tmpStatus,_tmpQcStatus,_tmpReshootComment,_tmpEnterpriseReshootComment,_tmpClassificationPath,_tmpClassificationStatus,_tmpClassificationResult,_tmpCreatedAt,_tmpUpdatedAt,_tmpImageState,_tmpRemoveBgUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every Image whose projectUuid column equals the argument, or an empty list. The
   * argument is compared with projectUuid, not projectId.
   */
  @Override
  public List<Image> getImagesByProjectId(final String projectId) {
    // No ORDER BY, so callers that need sequence order must sort the returned list themselves.
    final String _sql = "select * from image where projectUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Checked after binding and before the database is touched, as in the other readers.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfInputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_hres_url");
      final int _cursorIndexOfInputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_lres_url");
      final int _cursorIndexOfOutputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_hres_url");
      final int _cursorIndexOfOutputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_url");
      final int _cursorIndexOfOutputImageLresWmUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_wm_url");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfIsExtraImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtraImage");
      final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "projectUuid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
      final int _cursorIndexOfSkuUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "skuUuid");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "image_category");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayId");
      final int _cursorIndexOfIsReclick = CursorUtil.getColumnIndexOrThrow(_cursor, "isReclick");
      final int _cursorIndexOfIsReshoot = CursorUtil.getColumnIndexOrThrow(_cursor, "isReshoot");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPreSignedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preSignedUrl");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDebugData = CursorUtil.getColumnIndexOrThrow(_cursor, "debugData");
      final int _cursorIndexOfToProcessAT = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAT");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final int _cursorIndexOfIsMarkedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedDone");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
      final int _cursorIndexOfReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "reshootComment");
      final int _cursorIndexOfEnterpriseReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseReshootComment");
      final int _cursorIndexOfClassificationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationPath");
      final int _cursorIndexOfClassificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationStatus");
      final int _cursorIndexOfClassificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationResult");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfImageState = CursorUtil.getColumnIndexOrThrow(_cursor, "imageState");
      final int _cursorIndexOfRemoveBgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "removeBgUrl");
      final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
      // Each row of the project becomes one list element; a project with no images yields an empty
      // list.
      while (_cursor.moveToNext()) {
        final Image _item;
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpEnterprise_id;
        if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
          _tmpEnterprise_id = null;
        } else {
          _tmpEnterprise_id = _cursor.getString(_cursorIndexOfEnterpriseId);
        }
        final String _tmpInput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageHresUrl)) {
          _tmpInput_image_hres_url = null;
        } else {
          _tmpInput_image_hres_url = _cursor.getString(_cursorIndexOfInputImageHresUrl);
        }
        final String _tmpInput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfInputImageLresUrl)) {
          _tmpInput_image_lres_url = null;
        } else {
          _tmpInput_image_lres_url = _cursor.getString(_cursorIndexOfInputImageLresUrl);
        }
        final String _tmpOutput_image_hres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageHresUrl)) {
          _tmpOutput_image_hres_url = null;
        } else {
          _tmpOutput_image_hres_url = _cursor.getString(_cursorIndexOfOutputImageHresUrl);
        }
        final String _tmpOutput_image_lres_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresUrl)) {
          _tmpOutput_image_lres_url = null;
        } else {
          _tmpOutput_image_lres_url = _cursor.getString(_cursorIndexOfOutputImageLresUrl);
        }
        final String _tmpOutput_image_lres_wm_url;
        if (_cursor.isNull(_cursorIndexOfOutputImageLresWmUrl)) {
          _tmpOutput_image_lres_wm_url = null;
        } else {
          _tmpOutput_image_lres_wm_url = _cursor.getString(_cursorIndexOfOutputImageLresWmUrl);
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
        final String _tmpImage_category;
        if (_cursor.isNull(_cursorIndexOfImageCategory)) {
          _tmpImage_category = null;
        } else {
          _tmpImage_category = _cursor.getString(_cursorIndexOfImageCategory);
        }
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
        // Each element carries every column of its row, so the list can be passed straight back to
        // updateImages.
        _item = new Image(_tmpUuid,_tmpEnterprise_id,_tmpInput_image_hres_url,_tmpInput_image_lres_url,_tmpOutput_image_hres_url,_tmpOutput_image_lres_url,_tmpOutput_image_lres_wm_url,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpIsExtraImage,_tmpProjectUuid,_tmpProjectId,_tmpSkuName,_tmpSkuUuid,_tmpSkuId,_tmpName,_tmpImage_category,_tmpSequence,_tmpAngle,_tmpOverlayId,_tmpIsReclick,_tmpIsReshoot,_tmpPath,_tmpPreSignedUrl,_tmpImageId,_tmpTags,_tmpDebugData,_tmpToProcessAT,_tmpRetryCount,_tmpIsUploaded,_tmpIsMarkedDone,_tmpStatus,_tmpQcStatus,_tmpReshootComment,_tmpEnterpriseReshootComment,_tmpClassificationPath,_tmpClassificationStatus,_tmpClassificationResult,_tmpCreatedAt,_tmpUpdatedAt,_tmpImageState,_tmpRemoveBgUrl);
        _result.add(_item);
      }
      // The caller owns the returned list; it is a new ArrayList created for this call.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts a SKU's rows where either status flag matches, keyed by the skuId column. Example:
   * isUpload true and isMark true count rows with isUploaded 1 or isMarkedDone 1, and a row with
   * both flags set is counted once.
   */
  @Override
  public int getSkuUploadedOrQueued(final String skuId, final boolean isUpload,
      final boolean isMark) {
    // Count(*) counts rows, not flag matches, so the OR never counts a row twice. A null skuId
    // counts nothing.
    final String _sql = "select Count(*) from image where (isUploaded = ? or isMarkedDone = ?) and skuId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp = isUpload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isMark ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Placeholder 3 is the SKU identifier, after the two flags, following the order in the SQL.
    _argIndex = 3;
    if (skuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A single aggregate row is always returned, so the result is the count, or 0 when nothing
      // matches.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all rows for one skuId regardless of status. Returns 0 for a null or unknown skuId.
   */
  @Override
  public int skuImagesCount(final String skuId) {
    // No status filter, so the result is at least as large as getSkuUploadedOrQueued for the same
    // skuId.
    final String _sql = "select Count(*) from image where skuId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (skuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count is in column 0 of the single aggregate row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the path column of every uploaded row whose name does not match the LIKE pattern.
   * Entries can be null where path is NULL, and the list is empty, not null, when nothing
   * qualifies.
   */
  @Override
  public List<String> getImagesForDeletion() {
    // isUploaded = 1 selects only rows stored as true. In LIKE, % matches any run of characters
    // and _ matches any single character, and SQLite's LIKE ignores ASCII case by default, so a
    // name such as 'x_upload1' is left out of the result. A NULL name makes NOT LIKE unknown,
    // which also leaves the row out.
    final String _sql = "SELECT path FROM image WHERE name NOT LIKE '%_Upload%' AND isUploaded = 1";
    // No arguments are bound, but the pooled query is still released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // The single selected column is at index 0. It is read with a null check because path may
        // be NULL.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        // A null path is still added, so the list has one entry per qualifying row and callers
        // must skip nulls themselves.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row whose skuUuid is in the given list, inside one transaction. The SQL is built
   * on each call because the number of placeholders depends on the list size.
   */
  @Override
  public void deleteImagesBySkuUuids(final List<String> skuUuids) {
    __db.assertNotSuspendingTransaction();
    // The statement text is assembled from three parts: the fixed prefix, one placeholder per
    // element, and the closing parenthesis.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Image WHERE skuUuid IN (");
    final int _inputSize = skuUuids.size();
    // appendPlaceholders writes one ? per element, separated by commas, so three uuids give DELETE
    // FROM Image WHERE skuUuid IN (?,?,?). An empty list gives IN (), which SQLite accepts and
    // which matches no row; a null list fails at size().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call. SQLite limits how many parameters one statement may hold, so a
    // very long list can fail to compile here.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding walks the list in order, with position 1 for the first element. A null element binds
    // NULL, which IN never matches.
    for (String _item : skuUuids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction begins only after binding, so a failure while compiling or binding never
    // opens one.
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell how many rows were deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports the type converters this DAO relies on. The list is empty, since every column maps
   * directly to a String, int, long or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
