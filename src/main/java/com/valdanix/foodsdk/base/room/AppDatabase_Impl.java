/*
 * Defines the Room schema for AppDatabase at version 8 and hands out its DAOs. RoomOpenHelper
 * calls the delegate in createOpenHelper to create, drop, check and open thirteen tables. Each DDL
 * statement goes through SQLiteInstrumentation.execSQL or plain execSQL, depending on the runtime
 * type of the database object. onOpen stores the connection in mDatabase and starts the
 * InvalidationTracker, which is built over the same thirteen table names. The four DAO getters
 * share this instance as their lock and cache each DAO in a volatile field.
 */
package com.valdanix.foodsdk.base.room;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.valdanix.foodsdk.shoot.repository.db.ShootDao;
import com.valdanix.foodsdk.shoot.repository.db.ShootDao_Impl;
import com.valdanix.foodsdk.shoot.repository.model.image.ImageDao;
import com.valdanix.foodsdk.shoot.repository.model.image.ImageDao_Impl;
import com.valdanix.foodsdk.shoot.repository.model.project.ProjectDao;
import com.valdanix.foodsdk.shoot.repository.model.project.ProjectDao_Impl;
import com.valdanix.foodsdk.shoot.repository.model.sku.SkuDao;
import com.valdanix.foodsdk.shoot.repository.model.sku.SkuDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached ShootDao. It is volatile so the unlocked null check in shootDao() sees a fully built
   * instance once another thread has stored it inside the synchronized block.
   */
  private volatile ShootDao _shootDao;

  /**
   * Cached ProjectDao, published the same way as _shootDao and written only inside projectDao().
   */
  private volatile ProjectDao _projectDao;

  /**
   * Cached SkuDao, written only inside skuDao() under the instance lock.
   */
  private volatile SkuDao _skuDao;

  /**
   * Cached ImageDao, written only inside imageDao() under the instance lock.
   */
  private volatile ImageDao _imageDao;

  /**
   * RoomDatabase calls this during initialization with the builder's configuration. It returns the
   * helper that opens the file, with RoomOpenHelper installed as its callback. Because of that,
   * schema creation, migration and validation all happen the first time the database is actually
   * opened, not when this method runs.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 8 given to Delegate is the schema version that RoomOpenHelper compares with the file's
    // stored version. That comparison decides between create, migrate or a plain open. The first
    // hash argument must equal the identity_hash that createAllTables inserts, or opening an
    // existing file fails the identity check. The second hash is accepted as an alternative value.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      // Runs for a brand-new file, or right after dropAllTables, and always before onCreate. Each
      // table is built with CREATE TABLE IF NOT EXISTS, so tables that already exist are left as
      // they are. Every statement must agree with the maps in onValidateSchema on column names,
      // types, NOT NULL and keys, or validation rejects the schema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The cast through Object lets the compiler accept an instanceof test and a cast between
        // SupportSQLiteDatabase and the framework SQLiteDatabase, two unrelated types. If the
        // object really is a SQLiteDatabase, the SQL goes through SQLiteInstrumentation.execSQL;
        // otherwise it goes to execSQL directly. Both branches carry the same text, so a change to
        // a statement must be made in both strings of the pair.
        if(!((Object)_db instanceof SQLiteDatabase)){
         // Category has a text primary key, categoryId, and one required text column, data. A
         // second row with the same categoryId breaks the primary key constraint.
         _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`categoryId` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        }else{
         // Instrumented branch: the same statement as the plain branch, passed with the database
         // cast back to SQLiteDatabase.
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `Category` (`categoryId` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        }
        // Subcategory is keyed by prod_sub_cat_id, not by the integer id column. Two rows may
        // therefore share an id but never a prod_sub_cat_id. Only tutorialVideos and isSelected
        // accept NULL; the other ten columns are NOT NULL.
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("CREATE TABLE IF NOT EXISTS `Subcategory` (`active` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `enterprise_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `sub_cat_name` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `tutorialVideos` TEXT, `isSelected` INTEGER, PRIMARY KEY(`prod_sub_cat_id`))");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `Subcategory` (`active` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `enterprise_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `sub_cat_name` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `tutorialVideos` TEXT, `isSelected` INTEGER, PRIMARY KEY(`prod_sub_cat_id`))");
        }
        // Interior uses the integer overlayId as its primary key and camel-case prodCatId and
        // prodSubCatId. Miscellaneous has the same layout but names these columns prod_cat_id and
        // prod_sub_cat_id, so a query written for one table does not run unchanged on the other.
        // imagePath is the only nullable column.
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("CREATE TABLE IF NOT EXISTS `Interior` (`overlayId` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `prodCatId` TEXT NOT NULL, `prodSubCatId` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `sequenceNumber` INTEGER NOT NULL, PRIMARY KEY(`overlayId`))");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `Interior` (`overlayId` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `prodCatId` TEXT NOT NULL, `prodSubCatId` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `sequenceNumber` INTEGER NOT NULL, PRIMARY KEY(`overlayId`))");
        }
        // Miscellaneous has the same nine columns and overlayId key as Interior; only the
        // snake-case names of the two category columns differ.
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("CREATE TABLE IF NOT EXISTS `Miscellaneous` (`overlayId` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `sequenceNumber` INTEGER NOT NULL, PRIMARY KEY(`overlayId`))");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `Miscellaneous` (`overlayId` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `sequenceNumber` INTEGER NOT NULL, PRIMARY KEY(`overlayId`))");
        }
        // ExteriorTags, InteriorTags and FocusShoot share this exact seven-column layout. id is
        // INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite hands out ever-increasing ids and does not
        // reuse the ids of deleted rows. fieldId is an ordinary column, so nothing stops two rows
        // with the same fieldId.
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("CREATE TABLE IF NOT EXISTS `ExteriorTags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `ExteriorTags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        }
        // InteriorTags is a separate table with the ExteriorTags layout. Its rows and its
        // autoincrement counter are its own, and a column change to one tags table must be
        // repeated for the others that are meant to match.
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("CREATE TABLE IF NOT EXISTS `InteriorTags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `InteriorTags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        }
        // FocusShoot is the third table with the shared tags layout and its own autoincrement id.
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("CREATE TABLE IF NOT EXISTS `FocusShoot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `FocusShoot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        }
        // Overlays gets a local surrogate key, uuid, assigned by AUTOINCREMENT. The incoming
        // identifiers overlay_id (text) and id (integer) are plain NOT NULL columns with no
        // uniqueness, so storing the same overlay twice gives two rows. Here uuid is an INTEGER,
        // unlike the TEXT uuid keys of Project, Sku and Image.
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("CREATE TABLE IF NOT EXISTS `Overlays` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `overlay_id` TEXT NOT NULL, `fetchAngle` INTEGER NOT NULL, `active` INTEGER NOT NULL, `angle_name` TEXT NOT NULL, `angles` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `display_name` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `enterprise_id` TEXT NOT NULL, `frame_angle` TEXT NOT NULL, `id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `type` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `sequenceNumber` INTEGER NOT NULL)");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `Overlays` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `overlay_id` TEXT NOT NULL, `fetchAngle` INTEGER NOT NULL, `active` INTEGER NOT NULL, `angle_name` TEXT NOT NULL, `angles` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `display_name` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `enterprise_id` TEXT NOT NULL, `frame_angle` TEXT NOT NULL, `id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `type` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `sequenceNumber` INTEGER NOT NULL)");
        }
        // Background rows get an autoincrement id. prodSubcatId, imageUrl and isSelected may be
        // NULL. category, bgName, gifUrl, imageCredit, imageId and lowResImageUrl may not, so
        // every insert must supply them.
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("CREATE TABLE IF NOT EXISTS `Background` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `bgName` TEXT NOT NULL, `gifUrl` TEXT NOT NULL, `imageCredit` INTEGER NOT NULL, `prodSubcatId` TEXT, `imageId` TEXT NOT NULL, `imageUrl` TEXT, `lowResImageUrl` TEXT NOT NULL, `isSelected` INTEGER)");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `Background` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `bgName` TEXT NOT NULL, `gifUrl` TEXT NOT NULL, `imageCredit` INTEGER NOT NULL, `prodSubcatId` TEXT, `imageId` TEXT NOT NULL, `imageUrl` TEXT, `lowResImageUrl` TEXT NOT NULL, `isSelected` INTEGER)");
        }
        // NumberPlate follows the Overlays pattern: local_id is the autoincrement key, and the
        // incoming id is a plain integer column that neither deduplicates rows nor is checked for
        // uniqueness.
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("CREATE TABLE IF NOT EXISTS `NumberPlate` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `active` INTEGER NOT NULL, `id` INTEGER NOT NULL, `enterpriseId` TEXT NOT NULL, `numberPlateLogoId` TEXT NOT NULL, `numberPlateLogoName` TEXT NOT NULL, `numberPlateLogoUrl` TEXT NOT NULL)");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `NumberPlate` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `active` INTEGER NOT NULL, `id` INTEGER NOT NULL, `enterpriseId` TEXT NOT NULL, `numberPlateLogoId` TEXT NOT NULL, `numberPlateLogoName` TEXT NOT NULL, `numberPlateLogoUrl` TEXT NOT NULL)");
        }
        // Project is keyed by a text uuid. userId, status, qcStatus and createdOn are required
        // text, and all the integer counters and timestamps are NOT NULL. projectId, projectName
        // and the category and layout fields may stay NULL, for example before a project has a
        // server-side id.
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("CREATE TABLE IF NOT EXISTS `Project` (`uuid` TEXT NOT NULL, `userId` TEXT NOT NULL, `projectName` TEXT, `entityId` TEXT, `categoryId` TEXT, `categoryName` TEXT, `projectId` TEXT, `dynamicLayout` TEXT, `locationData` TEXT, `status` TEXT NOT NULL, `rating` TEXT, `skuCount` INTEGER NOT NULL, `imagesCount` INTEGER NOT NULL, `processedCount` INTEGER NOT NULL, `qcStatus` TEXT NOT NULL, `thumbnail` TEXT, `isCreated` INTEGER NOT NULL, `toProcessAt` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `createdOn` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `shootType` TEXT, `environment` TEXT, PRIMARY KEY(`uuid`))");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `Project` (`uuid` TEXT NOT NULL, `userId` TEXT NOT NULL, `projectName` TEXT, `entityId` TEXT, `categoryId` TEXT, `categoryName` TEXT, `projectId` TEXT, `dynamicLayout` TEXT, `locationData` TEXT, `status` TEXT NOT NULL, `rating` TEXT, `skuCount` INTEGER NOT NULL, `imagesCount` INTEGER NOT NULL, `processedCount` INTEGER NOT NULL, `qcStatus` TEXT NOT NULL, `thumbnail` TEXT, `isCreated` INTEGER NOT NULL, `toProcessAt` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `createdOn` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `shootType` TEXT, `environment` TEXT, PRIMARY KEY(`uuid`))");
        }
        // Sku is keyed by its text uuid and points to its project through projectUuid and
        // projectId. Both are nullable and have no FOREIGN KEY clause, so SQLite neither rejects a
        // sku whose project is missing nor deletes a project's Sku rows when the project goes.
        // initialFrames, totalFrames, threeSixtyFrames and imagePushStatus are the nullable
        // integers.
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("CREATE TABLE IF NOT EXISTS `Sku` (`uuid` TEXT NOT NULL, `skuName` TEXT, `categoryName` TEXT, `categoryId` TEXT, `subcategoryName` TEXT, `subcategoryId` TEXT, `projectUuid` TEXT, `projectId` TEXT, `skuId` TEXT, `initialFrames` INTEGER, `isThreeSixty` INTEGER NOT NULL, `totalFrames` INTEGER, `threeSixtyFrames` INTEGER, `backgroundName` TEXT, `backgroundUrl` TEXT, `backgroundId` TEXT NOT NULL, `additionalData` TEXT, `isProcessed` INTEGER NOT NULL, `status` TEXT NOT NULL, `isPaid` INTEGER NOT NULL, `rating` TEXT, `thumbnail` TEXT, `qcStatus` TEXT NOT NULL, `videoId` TEXT, `videoUrl` TEXT, `createdOn` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `configElements` TEXT, `imagesCount` INTEGER NOT NULL, `processedImages` INTEGER NOT NULL, `imagePresent` INTEGER NOT NULL, `videoPresent` INTEGER NOT NULL, `totalFramesUpdated` INTEGER NOT NULL, `isCreated` INTEGER NOT NULL, `isSelectAble` INTEGER NOT NULL, `toProcessAt` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `skuMetaData` TEXT, `images` TEXT, `skuDoneMark` INTEGER NOT NULL, `threeSixtyList` TEXT, `shootType` TEXT, `environment` TEXT, `imagePushStatus` INTEGER, PRIMARY KEY(`uuid`))");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `Sku` (`uuid` TEXT NOT NULL, `skuName` TEXT, `categoryName` TEXT, `categoryId` TEXT, `subcategoryName` TEXT, `subcategoryId` TEXT, `projectUuid` TEXT, `projectId` TEXT, `skuId` TEXT, `initialFrames` INTEGER, `isThreeSixty` INTEGER NOT NULL, `totalFrames` INTEGER, `threeSixtyFrames` INTEGER, `backgroundName` TEXT, `backgroundUrl` TEXT, `backgroundId` TEXT NOT NULL, `additionalData` TEXT, `isProcessed` INTEGER NOT NULL, `status` TEXT NOT NULL, `isPaid` INTEGER NOT NULL, `rating` TEXT, `thumbnail` TEXT, `qcStatus` TEXT NOT NULL, `videoId` TEXT, `videoUrl` TEXT, `createdOn` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `configElements` TEXT, `imagesCount` INTEGER NOT NULL, `processedImages` INTEGER NOT NULL, `imagePresent` INTEGER NOT NULL, `videoPresent` INTEGER NOT NULL, `totalFramesUpdated` INTEGER NOT NULL, `isCreated` INTEGER NOT NULL, `isSelectAble` INTEGER NOT NULL, `toProcessAt` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `skuMetaData` TEXT, `images` TEXT, `skuDoneMark` INTEGER NOT NULL, `threeSixtyList` TEXT, `shootType` TEXT, `environment` TEXT, `imagePushStatus` INTEGER, PRIMARY KEY(`uuid`))");
        }
        // Image rows are keyed by text uuid and link to their sku and project through nullable
        // skuUuid, skuId, projectUuid and projectId, with no foreign keys, so deletes do not
        // cascade. The scheduling column is spelled toProcessAT here, unlike toProcessAt in
        // Project and Sku. The validation map uses the same spelling, so both must change
        // together.
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("CREATE TABLE IF NOT EXISTS `Image` (`uuid` TEXT NOT NULL, `enterprise_id` TEXT, `input_image_hres_url` TEXT NOT NULL, `input_image_lres_url` TEXT NOT NULL, `output_image_hres_url` TEXT NOT NULL, `output_image_lres_url` TEXT NOT NULL, `output_image_lres_wm_url` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `isExtraImage` INTEGER NOT NULL, `projectUuid` TEXT, `projectId` TEXT, `skuName` TEXT, `skuUuid` TEXT, `skuId` TEXT, `name` TEXT NOT NULL, `image_category` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `angle` INTEGER NOT NULL, `overlayId` TEXT NOT NULL, `isReclick` INTEGER NOT NULL, `isReshoot` INTEGER NOT NULL, `path` TEXT NOT NULL, `preSignedUrl` TEXT NOT NULL, `imageId` TEXT, `tags` TEXT, `debugData` TEXT, `toProcessAT` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isMarkedDone` INTEGER NOT NULL, `status` TEXT NOT NULL, `qcStatus` TEXT NOT NULL, `reshootComment` TEXT, `enterpriseReshootComment` TEXT, `classificationPath` TEXT, `classificationStatus` TEXT, `classificationResult` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `imageState` TEXT NOT NULL, `removeBgUrl` TEXT, PRIMARY KEY(`uuid`))");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `Image` (`uuid` TEXT NOT NULL, `enterprise_id` TEXT, `input_image_hres_url` TEXT NOT NULL, `input_image_lres_url` TEXT NOT NULL, `output_image_hres_url` TEXT NOT NULL, `output_image_lres_url` TEXT NOT NULL, `output_image_lres_wm_url` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `isExtraImage` INTEGER NOT NULL, `projectUuid` TEXT, `projectId` TEXT, `skuName` TEXT, `skuUuid` TEXT, `skuId` TEXT, `name` TEXT NOT NULL, `image_category` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `angle` INTEGER NOT NULL, `overlayId` TEXT NOT NULL, `isReclick` INTEGER NOT NULL, `isReshoot` INTEGER NOT NULL, `path` TEXT NOT NULL, `preSignedUrl` TEXT NOT NULL, `imageId` TEXT, `tags` TEXT, `debugData` TEXT, `toProcessAT` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isMarkedDone` INTEGER NOT NULL, `status` TEXT NOT NULL, `qcStatus` TEXT NOT NULL, `reshootComment` TEXT, `enterpriseReshootComment` TEXT, `classificationPath` TEXT, `classificationStatus` TEXT, `classificationResult` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `imageState` TEXT NOT NULL, `removeBgUrl` TEXT, PRIMARY KEY(`uuid`))");
        }
        // Room's bookkeeping table. It is absent from dropAllTables and from the
        // InvalidationTracker list, so it survives a destructive rebuild, and writes to it notify
        // no observers.
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        // INSERT OR REPLACE on a fixed id keeps exactly one row and overwrites any earlier hash
        // instead of adding a second. The literal must match the first hash given to
        // RoomOpenHelper, which reads this row back on later opens and compares the two.
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '17bd87f5ce755a42e3204c2793befbaa')");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '17bd87f5ce755a42e3204c2793befbaa')");
        }
      }

      // RoomOpenHelper calls this when a version change is handled destructively, and follows it
      // with createAllTables. It drops the thirteen entity tables in the order they are created,
      // so every row in them is lost. room_master_table is not dropped; its row is replaced when
      // the tables are built again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // DROP TABLE IF EXISTS tolerates a file that never had the table, so a missing table does
        // not stop the sequence. The same Object cast and the same split between instrumented and
        // plain calls apply as in createAllTables.
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("DROP TABLE IF EXISTS `Category`");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `Category`");
        }
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("DROP TABLE IF EXISTS `Subcategory`");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `Subcategory`");
        }
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("DROP TABLE IF EXISTS `Interior`");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `Interior`");
        }
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("DROP TABLE IF EXISTS `Miscellaneous`");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `Miscellaneous`");
        }
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("DROP TABLE IF EXISTS `ExteriorTags`");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `ExteriorTags`");
        }
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("DROP TABLE IF EXISTS `InteriorTags`");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `InteriorTags`");
        }
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("DROP TABLE IF EXISTS `FocusShoot`");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `FocusShoot`");
        }
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("DROP TABLE IF EXISTS `Overlays`");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `Overlays`");
        }
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("DROP TABLE IF EXISTS `Background`");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `Background`");
        }
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("DROP TABLE IF EXISTS `NumberPlate`");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `NumberPlate`");
        }
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("DROP TABLE IF EXISTS `Project`");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `Project`");
        }
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("DROP TABLE IF EXISTS `Sku`");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `Sku`");
        }
        if(!((Object)_db instanceof SQLiteDatabase)){
         _db.execSQL("DROP TABLE IF EXISTS `Image`");
        }else{
         SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `Image`");
        }
        // Builder callbacks, held in mCallbacks and null when none were registered, receive
        // onDestructiveMigration only after every table is gone and before createAllTables
        // rebuilds them.
        if (mCallbacks != null) {
          // The size is read once before the loop, so the loop reaches exactly the callbacks
          // present when it started, in registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, right after createAllTables on a new file, and only forwards the event. The
      // tables already exist by this point, so a callback can write rows into them.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // A null mCallbacks means no callbacks were registered, and the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after any create, migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored in the superclass's mDatabase before the tracker is set up and
        // before callbacks run, so both already reach an open database through this instance.
        mDatabase = _db;
        // Prepares the tracker from createInvalidationTracker on this connection. Observers of the
        // thirteen listed tables get notifications only once this has run.
        internalInitInvalidationTracker(_db);
        // User onOpen callbacks run last, after mDatabase and invalidation tracking are in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper calls this before any Migration runs, and DBUtil.dropFtsSyncTriggers clears
      // FTS sync triggers from the file. No FTS tables are declared here, which matches the empty
      // shadow-table map.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing extra is done after migrations, and RoomOpenHelper goes on to
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file, one table at a time in creation order. The first mismatch returns an invalid
      // result whose message prints both shapes, and RoomOpenHelper treats that as a failed open,
      // so later tables are not checked. Only if all thirteen match is the result valid.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count, 2 here. Each Column gets a name, a
        // declared type, a notNull flag, a primary-key position and a default value; null means no
        // DEFAULT clause.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(2);
        // Key position 1 marks the first primary-key column and 0 marks a non-key column. So
        // categoryId at 1 and data at 0 mirror PRIMARY KEY(`categoryId`).
        _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, matching a CREATE statement with no FOREIGN KEY clause and no
        // index.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        // The expected table pairs the name Category with its two columns and the empty key and
        // index sets.
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        // Reads the table as it exists in the open file, after any migrations have run.
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        // equals compares the expected and found shapes. For example, a file whose Category table
        // lacks the data column fails here, and Subcategory is never checked.
        if (! _infoCategory.equals(_existingCategory)) {
          // The message names the table and its entity class, then prints the expected and found
          // TableInfo so a migration that left the table wrong can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "Category(com.valdanix.foodsdk.sdk.model.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Twelve columns, so the map starts with capacity 12, and the same build-read-compare
        // sequence as for Category follows.
        final HashMap<String, TableInfo.Column> _columnsSubcategory = new HashMap<String, TableInfo.Column>(12);
        _columnsSubcategory.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("display_thumbnail", new TableInfo.Column("display_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("enterprise_id", new TableInfo.Column("enterprise_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("prod_cat_id", new TableInfo.Column("prod_cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // prod_sub_cat_id carries key position 1 while id at 248 has 0, matching the text primary
        // key in the CREATE statement rather than the integer id.
        _columnsSubcategory.put("prod_sub_cat_id", new TableInfo.Column("prod_sub_cat_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("sub_cat_name", new TableInfo.Column("sub_cat_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false only for tutorialVideos and isSelected, the two columns declared
        // without NOT NULL. Changing either flag without changing the SQL makes this comparison
        // fail.
        _columnsSubcategory.put("tutorialVideos", new TableInfo.Column("tutorialVideos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubcategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubcategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubcategory = new TableInfo("Subcategory", _columnsSubcategory, _foreignKeysSubcategory, _indicesSubcategory);
        final TableInfo _existingSubcategory = TableInfo.read(_db, "Subcategory");
        // A mismatch in Subcategory stops the check here, and Interior and the later tables go
        // unchecked.
        if (! _infoSubcategory.equals(_existingSubcategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Subcategory(com.valdanix.foodsdk.model.NewSubCatResponse.Subcategory).\n"
                  + " Expected:\n" + _infoSubcategory + "\n"
                  + " Found:\n" + _existingSubcategory);
        }
        // Interior and Miscellaneous expect the same nine columns except for the camel-case and
        // snake-case category ids. In each, overlayId is the only key column.
        final HashMap<String, TableInfo.Column> _columnsInterior = new HashMap<String, TableInfo.Column>(9);
        _columnsInterior.put("overlayId", new TableInfo.Column("overlayId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("display_thumbnail", new TableInfo.Column("display_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("prodCatId", new TableInfo.Column("prodCatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("prodSubCatId", new TableInfo.Column("prodSubCatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("imageClicked", new TableInfo.Column("imageClicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // imagePath is the single nullable column of Interior, in line with its CREATE statement.
        _columnsInterior.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterior = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInterior = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInterior = new TableInfo("Interior", _columnsInterior, _foreignKeysInterior, _indicesInterior);
        final TableInfo _existingInterior = TableInfo.read(_db, "Interior");
        if (! _infoInterior.equals(_existingInterior)) {
          return new RoomOpenHelper.ValidationResult(false, "Interior(com.valdanix.foodsdk.model.NewSubCatResponse.Interior).\n"
                  + " Expected:\n" + _infoInterior + "\n"
                  + " Found:\n" + _existingInterior);
        }
        // Miscellaneous uses prod_cat_id and prod_sub_cat_id at 288 and 289. This map cannot
        // simply be copied from the Interior map.
        final HashMap<String, TableInfo.Column> _columnsMiscellaneous = new HashMap<String, TableInfo.Column>(9);
        _columnsMiscellaneous.put("overlayId", new TableInfo.Column("overlayId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("display_thumbnail", new TableInfo.Column("display_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("prod_cat_id", new TableInfo.Column("prod_cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("prod_sub_cat_id", new TableInfo.Column("prod_sub_cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("imageClicked", new TableInfo.Column("imageClicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiscellaneous = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMiscellaneous = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMiscellaneous = new TableInfo("Miscellaneous", _columnsMiscellaneous, _foreignKeysMiscellaneous, _indicesMiscellaneous);
        final TableInfo _existingMiscellaneous = TableInfo.read(_db, "Miscellaneous");
        if (! _infoMiscellaneous.equals(_existingMiscellaneous)) {
          return new RoomOpenHelper.ValidationResult(false, "Miscellaneous(com.valdanix.foodsdk.model.NewSubCatResponse.Miscellaneous).\n"
                  + " Expected:\n" + _infoMiscellaneous + "\n"
                  + " Found:\n" + _existingMiscellaneous);
        }
        // ExteriorTags, InteriorTags and FocusShoot are checked against identical seven-column
        // maps. id is the only key column, and every column is notNull.
        final HashMap<String, TableInfo.Column> _columnsExteriorTags = new HashMap<String, TableInfo.Column>(7);
        // id is expected as an INTEGER with key position 1, matching the INTEGER PRIMARY KEY of
        // the CREATE statement.
        _columnsExteriorTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExteriorTags.put("defaultValue", new TableInfo.Column("defaultValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExteriorTags.put("enumValues", new TableInfo.Column("enumValues", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExteriorTags.put("fieldName", new TableInfo.Column("fieldName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExteriorTags.put("fieldType", new TableInfo.Column("fieldType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExteriorTags.put("fieldId", new TableInfo.Column("fieldId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExteriorTags.put("isRequired", new TableInfo.Column("isRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExteriorTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExteriorTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExteriorTags = new TableInfo("ExteriorTags", _columnsExteriorTags, _foreignKeysExteriorTags, _indicesExteriorTags);
        final TableInfo _existingExteriorTags = TableInfo.read(_db, "ExteriorTags");
        if (! _infoExteriorTags.equals(_existingExteriorTags)) {
          return new RoomOpenHelper.ValidationResult(false, "ExteriorTags(com.valdanix.foodsdk.model.NewSubCatResponse.Tags.ExteriorTags).\n"
                  + " Expected:\n" + _infoExteriorTags + "\n"
                  + " Found:\n" + _existingExteriorTags);
        }
        // Same expected layout as ExteriorTags, checked under the table name InteriorTags.
        final HashMap<String, TableInfo.Column> _columnsInteriorTags = new HashMap<String, TableInfo.Column>(7);
        _columnsInteriorTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteriorTags.put("defaultValue", new TableInfo.Column("defaultValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteriorTags.put("enumValues", new TableInfo.Column("enumValues", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteriorTags.put("fieldName", new TableInfo.Column("fieldName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteriorTags.put("fieldType", new TableInfo.Column("fieldType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteriorTags.put("fieldId", new TableInfo.Column("fieldId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteriorTags.put("isRequired", new TableInfo.Column("isRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInteriorTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInteriorTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInteriorTags = new TableInfo("InteriorTags", _columnsInteriorTags, _foreignKeysInteriorTags, _indicesInteriorTags);
        final TableInfo _existingInteriorTags = TableInfo.read(_db, "InteriorTags");
        if (! _infoInteriorTags.equals(_existingInteriorTags)) {
          return new RoomOpenHelper.ValidationResult(false, "InteriorTags(com.valdanix.foodsdk.model.NewSubCatResponse.Tags.InteriorTags).\n"
                  + " Expected:\n" + _infoInteriorTags + "\n"
                  + " Found:\n" + _existingInteriorTags);
        }
        // Same expected layout again, for FocusShoot; a column change in any of the three tags
        // tables has to be mirrored in its own map here.
        final HashMap<String, TableInfo.Column> _columnsFocusShoot = new HashMap<String, TableInfo.Column>(7);
        _columnsFocusShoot.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusShoot.put("defaultValue", new TableInfo.Column("defaultValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusShoot.put("enumValues", new TableInfo.Column("enumValues", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusShoot.put("fieldName", new TableInfo.Column("fieldName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusShoot.put("fieldType", new TableInfo.Column("fieldType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusShoot.put("fieldId", new TableInfo.Column("fieldId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusShoot.put("isRequired", new TableInfo.Column("isRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFocusShoot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFocusShoot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFocusShoot = new TableInfo("FocusShoot", _columnsFocusShoot, _foreignKeysFocusShoot, _indicesFocusShoot);
        final TableInfo _existingFocusShoot = TableInfo.read(_db, "FocusShoot");
        if (! _infoFocusShoot.equals(_existingFocusShoot)) {
          return new RoomOpenHelper.ValidationResult(false, "FocusShoot(com.valdanix.foodsdk.model.NewSubCatResponse.Tags.FocusShoot).\n"
                  + " Expected:\n" + _infoFocusShoot + "\n"
                  + " Found:\n" + _existingFocusShoot);
        }
        // Overlays expects 21 columns. HashMap rounds 21 up to a 32-slot table with a resize
        // threshold of 24, so all entries fit without rehashing.
        final HashMap<String, TableInfo.Column> _columnsOverlays = new HashMap<String, TableInfo.Column>(21);
        // uuid is expected as INTEGER with key position 1, while id at 366 is a separate non-key
        // INTEGER. This matches the surrogate-key layout of the CREATE statement.
        _columnsOverlays.put("uuid", new TableInfo.Column("uuid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("overlay_id", new TableInfo.Column("overlay_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("fetchAngle", new TableInfo.Column("fetchAngle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("angle_name", new TableInfo.Column("angle_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("angles", new TableInfo.Column("angles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("display_thumbnail", new TableInfo.Column("display_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("enterprise_id", new TableInfo.Column("enterprise_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("frame_angle", new TableInfo.Column("frame_angle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("prod_cat_id", new TableInfo.Column("prod_cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("prod_sub_cat_id", new TableInfo.Column("prod_sub_cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("imageClicked", new TableInfo.Column("imageClicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // imagePath is the only Overlays column with notNull false.
        _columnsOverlays.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOverlays = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOverlays = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOverlays = new TableInfo("Overlays", _columnsOverlays, _foreignKeysOverlays, _indicesOverlays);
        final TableInfo _existingOverlays = TableInfo.read(_db, "Overlays");
        if (! _infoOverlays.equals(_existingOverlays)) {
          return new RoomOpenHelper.ValidationResult(false, "Overlays(com.valdanix.foodsdk.camera2.OverlaysResponse.Overlays).\n"
                  + " Expected:\n" + _infoOverlays + "\n"
                  + " Found:\n" + _existingOverlays);
        }
        // Background expects ten columns, and prodSubcatId, imageUrl and isSelected carry notNull
        // false.
        final HashMap<String, TableInfo.Column> _columnsBackground = new HashMap<String, TableInfo.Column>(10);
        _columnsBackground.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("bgName", new TableInfo.Column("bgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("gifUrl", new TableInfo.Column("gifUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("imageCredit", new TableInfo.Column("imageCredit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("prodSubcatId", new TableInfo.Column("prodSubcatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("lowResImageUrl", new TableInfo.Column("lowResImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isSelected is a nullable INTEGER here, while Interior, Miscellaneous and Overlays
        // declare their isSelected NOT NULL.
        _columnsBackground.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackground = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackground = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackground = new TableInfo("Background", _columnsBackground, _foreignKeysBackground, _indicesBackground);
        final TableInfo _existingBackground = TableInfo.read(_db, "Background");
        if (! _infoBackground.equals(_existingBackground)) {
          return new RoomOpenHelper.ValidationResult(false, "Background(com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes.Background).\n"
                  + " Expected:\n" + _infoBackground + "\n"
                  + " Found:\n" + _existingBackground);
        }
        // NumberPlate expects seven columns.
        final HashMap<String, TableInfo.Column> _columnsNumberPlate = new HashMap<String, TableInfo.Column>(7);
        // local_id, not id, carries key position 1, matching the autoincrement surrogate key.
        _columnsNumberPlate.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberPlate.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberPlate.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberPlate.put("enterpriseId", new TableInfo.Column("enterpriseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberPlate.put("numberPlateLogoId", new TableInfo.Column("numberPlateLogoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberPlate.put("numberPlateLogoName", new TableInfo.Column("numberPlateLogoName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumberPlate.put("numberPlateLogoUrl", new TableInfo.Column("numberPlateLogoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNumberPlate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNumberPlate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNumberPlate = new TableInfo("NumberPlate", _columnsNumberPlate, _foreignKeysNumberPlate, _indicesNumberPlate);
        final TableInfo _existingNumberPlate = TableInfo.read(_db, "NumberPlate");
        if (! _infoNumberPlate.equals(_existingNumberPlate)) {
          return new RoomOpenHelper.ValidationResult(false, "NumberPlate(com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes.NumberPlate).\n"
                  + " Expected:\n" + _infoNumberPlate + "\n"
                  + " Found:\n" + _existingNumberPlate);
        }
        // Project expects 24 columns, with uuid as the only key column.
        final HashMap<String, TableInfo.Column> _columnsProject = new HashMap<String, TableInfo.Column>(24);
        _columnsProject.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // projectName, entityId, categoryId, categoryName, projectId, dynamicLayout, locationData,
        // rating, thumbnail, shootType and environment are the nullable Project columns, each
        // flagged notNull false.
        _columnsProject.put("projectName", new TableInfo.Column("projectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("entityId", new TableInfo.Column("entityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("dynamicLayout", new TableInfo.Column("dynamicLayout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("locationData", new TableInfo.Column("locationData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("skuCount", new TableInfo.Column("skuCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("imagesCount", new TableInfo.Column("imagesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("processedCount", new TableInfo.Column("processedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("qcStatus", new TableInfo.Column("qcStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("isCreated", new TableInfo.Column("isCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("toProcessAt", new TableInfo.Column("toProcessAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("createdOn", new TableInfo.Column("createdOn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("shootType", new TableInfo.Column("shootType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("environment", new TableInfo.Column("environment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProject = new TableInfo("Project", _columnsProject, _foreignKeysProject, _indicesProject);
        final TableInfo _existingProject = TableInfo.read(_db, "Project");
        if (! _infoProject.equals(_existingProject)) {
          return new RoomOpenHelper.ValidationResult(false, "Project(com.valdanix.foodsdk.shoot.repository.model.project.Project).\n"
                  + " Expected:\n" + _infoProject + "\n"
                  + " Found:\n" + _existingProject);
        }
        // Sku is the widest table at 45 columns. HashMap rounds 45 up to a 64-slot table with a
        // resize threshold of 48, so all 45 entries fit without rehashing.
        final HashMap<String, TableInfo.Column> _columnsSku = new HashMap<String, TableInfo.Column>(45);
        // uuid is TEXT with key position 1. projectUuid and projectId at 463 and 464 are ordinary
        // nullable columns, and the foreign-key set stays empty.
        _columnsSku.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("skuName", new TableInfo.Column("skuName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("subcategoryName", new TableInfo.Column("subcategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("subcategoryId", new TableInfo.Column("subcategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("projectUuid", new TableInfo.Column("projectUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("skuId", new TableInfo.Column("skuId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // initialFrames, totalFrames and threeSixtyFrames are nullable integers while isThreeSixty
        // is NOT NULL, so neighbouring INTEGER columns differ in their notNull flag.
        _columnsSku.put("initialFrames", new TableInfo.Column("initialFrames", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("isThreeSixty", new TableInfo.Column("isThreeSixty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("totalFrames", new TableInfo.Column("totalFrames", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("threeSixtyFrames", new TableInfo.Column("threeSixtyFrames", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("backgroundName", new TableInfo.Column("backgroundName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("backgroundUrl", new TableInfo.Column("backgroundUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // backgroundId is required text while backgroundName and backgroundUrl may be NULL, as in
        // the CREATE statement.
        _columnsSku.put("backgroundId", new TableInfo.Column("backgroundId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("additionalData", new TableInfo.Column("additionalData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("isProcessed", new TableInfo.Column("isProcessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("isPaid", new TableInfo.Column("isPaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("qcStatus", new TableInfo.Column("qcStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("createdOn", new TableInfo.Column("createdOn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("configElements", new TableInfo.Column("configElements", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("imagesCount", new TableInfo.Column("imagesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("processedImages", new TableInfo.Column("processedImages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("imagePresent", new TableInfo.Column("imagePresent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("videoPresent", new TableInfo.Column("videoPresent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("totalFramesUpdated", new TableInfo.Column("totalFramesUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("isCreated", new TableInfo.Column("isCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("isSelectAble", new TableInfo.Column("isSelectAble", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("toProcessAt", new TableInfo.Column("toProcessAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("skuMetaData", new TableInfo.Column("skuMetaData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("skuDoneMark", new TableInfo.Column("skuDoneMark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("threeSixtyList", new TableInfo.Column("threeSixtyList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("shootType", new TableInfo.Column("shootType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("environment", new TableInfo.Column("environment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // imagePushStatus is the last Sku column and nullable.
        _columnsSku.put("imagePushStatus", new TableInfo.Column("imagePushStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSku = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSku = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSku = new TableInfo("Sku", _columnsSku, _foreignKeysSku, _indicesSku);
        final TableInfo _existingSku = TableInfo.read(_db, "Sku");
        if (! _infoSku.equals(_existingSku)) {
          return new RoomOpenHelper.ValidationResult(false, "Sku(com.valdanix.foodsdk.shoot.repository.model.sku.Sku).\n"
                  + " Expected:\n" + _infoSku + "\n"
                  + " Found:\n" + _existingSku);
        }
        // Image expects 43 columns and is checked last. uuid is the only key column, and the link
        // columns skuUuid, skuId, projectUuid and projectId are flagged notNull false.
        final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(43);
        _columnsImage.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("enterprise_id", new TableInfo.Column("enterprise_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("input_image_hres_url", new TableInfo.Column("input_image_hres_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("input_image_lres_url", new TableInfo.Column("input_image_lres_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("output_image_hres_url", new TableInfo.Column("output_image_hres_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("output_image_lres_url", new TableInfo.Column("output_image_lres_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The five input and output URL columns are all required text. Rows are inserted with some
        // string in each, even before processing produces a real value.
        _columnsImage.put("output_image_lres_wm_url", new TableInfo.Column("output_image_lres_wm_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("imageClicked", new TableInfo.Column("imageClicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("isExtraImage", new TableInfo.Column("isExtraImage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("projectUuid", new TableInfo.Column("projectUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("skuName", new TableInfo.Column("skuName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("skuUuid", new TableInfo.Column("skuUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("skuId", new TableInfo.Column("skuId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("image_category", new TableInfo.Column("image_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("angle", new TableInfo.Column("angle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("overlayId", new TableInfo.Column("overlayId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("isReclick", new TableInfo.Column("isReclick", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("isReshoot", new TableInfo.Column("isReshoot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("preSignedUrl", new TableInfo.Column("preSignedUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("imageId", new TableInfo.Column("imageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("debugData", new TableInfo.Column("debugData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // toProcessAT keeps the capital T used in the CREATE statement. The name in this map and
        // in the SQL must stay the same.
        _columnsImage.put("toProcessAT", new TableInfo.Column("toProcessAT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("isMarkedDone", new TableInfo.Column("isMarkedDone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("qcStatus", new TableInfo.Column("qcStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("reshootComment", new TableInfo.Column("reshootComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("enterpriseReshootComment", new TableInfo.Column("enterpriseReshootComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("classificationPath", new TableInfo.Column("classificationPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("classificationStatus", new TableInfo.Column("classificationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("classificationResult", new TableInfo.Column("classificationResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // imageState is required text, while removeBgUrl after it may be NULL.
        _columnsImage.put("imageState", new TableInfo.Column("imageState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("removeBgUrl", new TableInfo.Column("removeBgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImage = new TableInfo("Image", _columnsImage, _foreignKeysImage, _indicesImage);
        final TableInfo _existingImage = TableInfo.read(_db, "Image");
        if (! _infoImage.equals(_existingImage)) {
          return new RoomOpenHelper.ValidationResult(false, "Image(com.valdanix.foodsdk.shoot.repository.model.image.Image).\n"
                  + " Expected:\n" + _infoImage + "\n"
                  + " Found:\n" + _existingImage);
        }
        // Reached only when all thirteen tables matched. The message is null because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "17bd87f5ce755a42e3204c2793befbaa", "db6fdbb684d51798b1c8447a62a8cb2b");
    // Puts the context, the database file name and the RoomOpenHelper callback into one
    // configuration. Without the callback, none of the create, migrate, validate or open steps
    // above would run.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder makes the concrete helper. The file is opened later, when a
    // readable or writable database is first asked for.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that Room uses to tell observers that one of the listed tables has changed.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because none of these tables is an FTS table with shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema has no views, so no view has to be mapped to the tables it reads.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The thirteen names match the tables built by createAllTables, in the same order. A new table
    // has to be added here too, or changes to it produce no notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Category","Subcategory","Interior","Miscellaneous","ExteriorTags","InteriorTags","FocusShoot","Overlays","Background","NumberPlate","Project","Sku","Image");
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, as reported by each
   * _Impl's static getRequiredConverters. Room checks this against the converters supplied to the
   * builder.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map on every call, filled with one entry per DAO; four entries in all.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShootDao.class, ShootDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectDao.class, ProjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SkuDao.class, SkuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageDao.class, ImageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so a new empty set is returned on each call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations are defined, so version changes depend on migrations or the
   * destructive fallback set up on the builder.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over a zero-length array gives a fixed-size empty list, so calling add on the
    // result throws UnsupportedOperationException.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Lazily creates the ShootDao bound to this database. The first check skips locking once the
   * field is set. The second check inside synchronized(this) stops two threads that both saw null
   * from each storing an instance, so every caller gets the same object.
   */
  @Override
  public ShootDao shootDao() {
    // Fast path: reads the volatile field without taking the lock.
    if (_shootDao != null) {
      return _shootDao;
    } else {
      // Locks on the database instance itself, the same lock the other three getters use.
      synchronized(this) {
        // Re-checks under the lock, because another thread may have created the DAO between the
        // first check and acquiring the lock.
        if(_shootDao == null) {
          _shootDao = new ShootDao_Impl(this);
        }
        // Returns the field and not a local, so a thread that lost the race gets the instance the
        // winner stored.
        return _shootDao;
      }
    }
  }

  /**
   * Same double-checked pattern as shootDao, guarding _projectDao with the same lock. Creating one
   * DAO briefly blocks the first creation of the others.
   */
  @Override
  public ProjectDao projectDao() {
    if (_projectDao != null) {
      return _projectDao;
    } else {
      synchronized(this) {
        if(_projectDao == null) {
          _projectDao = new ProjectDao_Impl(this);
        }
        return _projectDao;
      }
    }
  }

  /**
   * Same double-checked creation for SkuDao, constructed with this database and cached in _skuDao.
   */
  @Override
  public SkuDao skuDao() {
    if (_skuDao != null) {
      return _skuDao;
    } else {
      synchronized(this) {
        if(_skuDao == null) {
          _skuDao = new SkuDao_Impl(this);
        }
        return _skuDao;
      }
    }
  }

  /**
   * Same double-checked creation for ImageDao, constructed with this database and cached in
   * _imageDao.
   */
  @Override
  public ImageDao imageDao() {
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          _imageDao = new ImageDao_Impl(this);
        }
        return _imageDao;
      }
    }
  }
}
