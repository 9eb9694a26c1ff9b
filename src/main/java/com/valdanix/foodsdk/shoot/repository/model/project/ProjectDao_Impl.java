/*
 * Implements ProjectDao on a RoomDatabase. It inserts and updates Project rows through statements
 * built once in the constructor, reads a project by uuid, and counts projects by their isCreated
 * state. getProjectWithSkus reads the oldest project in a given isCreated state. It then collects
 * that project's Sku rows into an ArrayMap keyed by project uuid and turns each row into an entity
 * through the cursor converters. insertWithCheck runs ProjectDao's own method body, so its lookups
 * and inserts go through this class.
 */
package com.valdanix.foodsdk.shoot.repository.model.project;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valdanix.foodsdk.ConfigElementsConvertor;
import com.valdanix.foodsdk.ImageListConverter;
import com.valdanix.foodsdk.StringListConvertor;
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Room DAO for the Project table, written in the form Room generates beside the other DAOs (the
 * annotation processor is not run). Each write runs in its own transaction; single-row reads
 * return null when nothing matches.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectDao_Impl implements ProjectDao {
  // Every transaction, query helper and shared statement below is bound to this database.
  private final RoomDatabase __db;

  // Its INSERT OR ABORT fails on a uuid that is already stored rather than replacing the row, so
  // insertProject throws on a duplicate key. insertWithCheck avoids that by looking each project
  // up first.
  private final EntityInsertionAdapter<Project> __insertionAdapterOfProject;

  // A SharedSQLiteStatement hands out one compiled statement for reuse. Each use must be bracketed
  // by acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectServerId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectSkuCount;

  // Used only to read the SKUs of getProjectWithSkus.
  private final ConfigElementsConvertor __configElementsConvertor = new ConfigElementsConvertor();

  // Parses the Sku images column into the Sku's image list.
  private final ImageListConverter __imageListConverter = new ImageListConverter();

  // Parses the Sku threeSixtyList column.
  private final StringListConvertor __stringListConvertor = new StringListConvertor();

  public ProjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProject = new EntityInsertionAdapter<Project>(__db) {
      @Override
      public String createQuery() {
        // The 24 columns and placeholders follow the Project constructor's field order. A new
        // field needs a column, a placeholder and a bind line, all at the same position.
        return "INSERT OR ABORT INTO `Project` (`uuid`,`userId`,`projectName`,`entityId`,`categoryId`,`categoryName`,`projectId`,`dynamicLayout`,`locationData`,`status`,`rating`,`skuCount`,`imagesCount`,`processedCount`,`qcStatus`,`thumbnail`,`isCreated`,`toProcessAt`,`retryCount`,`createdOn`,`createdAt`,`updatedAt`,`shootType`,`environment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Project value) {
        // Indexes are 1-based and must match the column list above; bindString turns a null value
        // into SQL NULL.
        bindString(stmt, 1, value.getUuid());
        bindString(stmt, 2, value.getUserId());
        bindString(stmt, 3, value.getProjectName());
        bindString(stmt, 4, value.getEntityId());
        bindString(stmt, 5, value.getCategoryId());
        bindString(stmt, 6, value.getCategoryName());
        bindString(stmt, 7, value.getProjectId());
        bindString(stmt, 8, value.getDynamicLayout());
        bindString(stmt, 9, value.getLocationData());
        bindString(stmt, 10, value.getStatus());
        bindString(stmt, 11, value.getRating());
        stmt.bindLong(12, value.getSkuCount());
        stmt.bindLong(13, value.getImagesCount());
        stmt.bindLong(14, value.getProcessedCount());
        bindString(stmt, 15, value.getQcStatus());
        bindString(stmt, 16, value.getThumbnail());
        // Booleans are stored as 1 or 0, and the cursor converter reads them back as a test
        // against 0.
        stmt.bindLong(17, value.isCreated() ? 1 : 0);
        stmt.bindLong(18, value.getToProcessAt());
        stmt.bindLong(19, value.getRetryCount());
        bindString(stmt, 20, value.getCreatedOn());
        stmt.bindLong(21, value.getCreatedAt());
        stmt.bindLong(22, value.getUpdatedAt());
        bindString(stmt, 23, value.getShootType());
        bindString(stmt, 24, value.getEnvironment());
      }
    };
    this.__preparedStmtOfUpdateProjectServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update project set projectId = ?, isCreated = ? where uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProjectSkuCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update project set skuCount = ? where uuid = ?";
        return _query;
      }
    };
  }

  // Lets nullable fields be bound in one call: null becomes SQL NULL, and anything else is bound
  // as text.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insertProject(final Project project) {
    // Room rejects this blocking call if a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's SQLite rowid. On a key conflict it throws, so
      // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      long _result = __insertionAdapterOfProject.insertAndReturnId(project);
      // Without this mark, endTransaction would roll back even a successful insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The interface's own body runs inside this one transaction, so its reads and inserts land
  // together or not at all.
  @Override
  public void insertWithCheck(final ArrayList<Project> projects) {
    __db.beginTransaction();
    try {
      // getProject and insertProject, called from the interface body, come back to this instance
      // and join the open transaction. If one insert throws, none of the inserts are kept.
      ProjectDao.DefaultImpls.insertWithCheck(ProjectDao_Impl.this, projects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateProjectServerId(final String uuid, final String projectId,
      final boolean isCreated) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens; acquire returns the shared statement, or a
    // new one while that is in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectServerId.acquire();
    // Positions follow the SQL's placeholders: projectId is 1, isCreated is 2 and uuid is 3.
    bindString(_stmt, 1, projectId);
    _stmt.bindLong(2, isCreated ? 1 : 0);
    bindString(_stmt, 3, uuid);
    __db.beginTransaction();
    try {
      // Because uuid is the key, this returns 1 when the project exists and 0 when it does not.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release sits in finally, so the statement is returned for reuse even when the update
      // throws.
      __preparedStmtOfUpdateProjectServerId.release(_stmt);
    }
  }

  @Override
  public int updateProjectSkuCount(final String uuid, final int skuCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectSkuCount.acquire();
    _stmt.bindLong(1, skuCount);
    bindString(_stmt, 2, uuid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProjectSkuCount.release(_stmt);
    }
  }

  @Override
  public Project getProject(final String uuid) {
    final String _sql = "select * from project where uuid = ?";
    // The query object comes from a pool, sized for one argument, and is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read; uuid is the primary key, so at most one row matches.
      return _cursor.moveToFirst() ? __entityCursorConverter_Project(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProjectWithSku getProjectWithSkus(final boolean isCreated) {
    // Ascending createdAt with limit 1 picks the earliest row. For example, pending projects
    // created at 1000 and 2000 give the one at 1000.
    final String _sql = "select * from project where isCreated = ? order by createdAt limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, isCreated ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    // The project and its SKUs are read in one transaction, so both see the same state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final ProjectWithSku _result;
        if (_cursor.moveToFirst()) {
          final Project _tmpProject = __entityCursorConverter_Project(_cursor);
          // The map is keyed by project uuid, and the fetcher fills the list under each key.
          final ArrayMap<String, ArrayList<Sku>> _collectionSkus = new ArrayMap<String, ArrayList<Sku>>();
          // An empty list goes in first, so a project without SKUs gets an empty list instead of
          // null. The fetcher also keeps only the rows whose projectUuid is a key.
          _collectionSkus.put(_tmpProject.getUuid(), new ArrayList<Sku>());
          __fetchRelationshipSkuAscomValdanixFoodsdkShootRepositoryModelSkuSku(_collectionSkus);
          _result = new ProjectWithSku(_tmpProject, _collectionSkus.get(_tmpProject.getUuid()));
        } else {
          _result = null;
        }
        // This runs on the null path too; the transaction only reads.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getPendingProjects(final boolean isCreated) {
    final String _sql = "select COUNT(*) from project where isCreated = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, isCreated ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always yields one row; the 0 covers an empty cursor.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no required converters; the three converters above are built directly as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private Project __entityCursorConverter_Project(Cursor _cursor) {
    // Each column is looked up by name, so a missing column throws. Arguments must follow
    // Project's constructor order: non-null fields are read directly and nullable text goes
    // through getStringOrNull.
    return new Project(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "uuid")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")),
        getStringOrNull(_cursor, "projectName"),
        getStringOrNull(_cursor, "entityId"),
        getStringOrNull(_cursor, "categoryId"),
        getStringOrNull(_cursor, "categoryName"),
        getStringOrNull(_cursor, "projectId"),
        getStringOrNull(_cursor, "dynamicLayout"),
        getStringOrNull(_cursor, "locationData"),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "status")),
        getStringOrNull(_cursor, "rating"),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "skuCount")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "processedCount")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus")),
        getStringOrNull(_cursor, "thumbnail"),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isCreated")) != 0,
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAt")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt")),
        getStringOrNull(_cursor, "shootType"),
        getStringOrNull(_cursor, "environment"));
  }

  // Returns null for an SQL NULL, so nullable text columns reach the entity as null.
  private static String getStringOrNull(Cursor _cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  // The result is boxed so that an SQL NULL reaches Sku's nullable Int fields as null rather than
  // as a number.
  private static Integer getIntOrNull(Cursor _cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getInt(_index);
  }

  // Arguments follow Sku's constructor order. The list-valued text columns configElements, images
  // and threeSixtyList pass through their converters.
  private Sku __entityCursorConverter_Sku(Cursor _cursor) {
    return new Sku(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "uuid")),
        getStringOrNull(_cursor, "skuName"),
        getStringOrNull(_cursor, "categoryName"),
        getStringOrNull(_cursor, "categoryId"),
        getStringOrNull(_cursor, "subcategoryName"),
        getStringOrNull(_cursor, "subcategoryId"),
        getStringOrNull(_cursor, "projectUuid"),
        getStringOrNull(_cursor, "projectId"),
        getStringOrNull(_cursor, "skuId"),
        getIntOrNull(_cursor, "initialFrames"),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isThreeSixty")) != 0,
        getIntOrNull(_cursor, "totalFrames"),
        getIntOrNull(_cursor, "threeSixtyFrames"),
        getStringOrNull(_cursor, "backgroundName"),
        getStringOrNull(_cursor, "backgroundUrl"),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId")),
        getStringOrNull(_cursor, "additionalData"),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isProcessed")) != 0,
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "status")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid")) != 0,
        getStringOrNull(_cursor, "rating"),
        getStringOrNull(_cursor, "thumbnail"),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus")),
        getStringOrNull(_cursor, "videoId"),
        getStringOrNull(_cursor, "videoUrl"),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt")),
        __configElementsConvertor.toConfigElement(getStringOrNull(_cursor, "configElements")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "processedImages")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "imagePresent")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "videoPresent")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "totalFramesUpdated")) != 0,
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isCreated")) != 0,
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectAble")) != 0,
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAt")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount")),
        getStringOrNull(_cursor, "skuMetaData"),
        __imageListConverter.toCountryLangList(getStringOrNull(_cursor, "images")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "skuDoneMark")) != 0,
        __stringListConvertor.toCountryLangList(getStringOrNull(_cursor, "threeSixtyList")),
        getStringOrNull(_cursor, "shootType"),
        getStringOrNull(_cursor, "environment"),
        getIntOrNull(_cursor, "imagePushStatus"));
  }

  // Fills each project's list with the SKUs whose projectUuid is its uuid.
  private void __fetchRelationshipSkuAscomValdanixFoodsdkShootRepositoryModelSkuSku(
      final ArrayMap<String, ArrayList<Sku>> _map) {
    // With no keys, no query runs and the map stays as it is; getProjectWithSkus always passes
    // exactly one key.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `Sku` WHERE `projectUuid` IN (");
    // Writes one comma-separated ? per key: three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, __mapKeySet.size());
    _stringBuilder.append(")");
    // The argument count equals the key count, and the keys are bound from index 1 in set order.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), __mapKeySet.size());
    int _argIndex = 1;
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
      // getColumnIndex returns -1 instead of throwing, so a result without projectUuid leaves
      // every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "projectUuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Each row is filed under its own projectUuid; a row whose key is not in the map is
        // dropped.
        final ArrayList<Sku> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          // Rows are appended in cursor order, and the query has no ORDER BY.
          _tmpRelation.add(__entityCursorConverter_Sku(_cursor));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
