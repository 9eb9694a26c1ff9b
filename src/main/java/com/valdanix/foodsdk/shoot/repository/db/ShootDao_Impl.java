/*
 * Stores and reads the shoot module's data in one Room SQLite database. This covers the catalogue
 * tables (subcategories, interior, miscellaneous, three tag tables, overlays, backgrounds, number
 * plates, categories) and the per-shoot tables (images, SKUs, projects). The constructor builds
 * one insertion adapter, update adapter or shared statement per write against __db. Write methods
 * run inside a beginTransaction / setTransactionSuccessful / endTransaction bracket, and
 * statements taken with acquire go back with release in finally. Readers bind a pooled
 * RoomSQLiteQuery, read columns by name into model objects, then close the cursor and release the
 * query. Five compound methods run ShootDao's default bodies inside one outer transaction. Three
 * converter fields turn lists and JSON into TEXT and back.
 */
package com.valdanix.foodsdk.shoot.repository.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valdanix.foodsdk.ConfigElementsConvertor;
import com.valdanix.foodsdk.ImageListConverter;
import com.valdanix.foodsdk.StringListConvertor;
import com.valdanix.foodsdk.camera2.OverlaysResponse;
import com.valdanix.foodsdk.model.NewSubCatResponse;
import com.valdanix.foodsdk.sdk.model.Category;
import com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes;
import com.valdanix.foodsdk.shoot.repository.model.image.Image;
import com.valdanix.foodsdk.shoot.repository.model.project.Project;
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements ShootDao on one RoomDatabase. Every field is final and assigned once in the
 * constructor. The unchecked suppression covers the raw EntityInsertionAdapter fields and the raw
 * List parameters of saveSubcategoriesData and the raw List locals in getSku.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShootDao_Impl implements ShootDao {
  // The database that every adapter, shared statement and query here is bound to. Transactions all
  // begin and end on it, so a method called while another transaction is open on the same thread
  // joins that transaction as a nested one.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE. Re-saving a subcategory that clashes with a stored row on a primary or
  // unique key overwrites that row instead of failing the batch.
  private final EntityInsertionAdapter __insertionAdapterOfSubcategory;

  // Uses INSERT OR ABORT. One clashing row throws, insertInterior then never calls
  // setTransactionSuccessful, and endTransaction rolls back the whole list passed in.
  private final EntityInsertionAdapter __insertionAdapterOfInterior;

  // Same nine-column layout as Interior, but the two category columns are named prod_cat_id and
  // prod_sub_cat_id, not prodCatId and prodSubCatId. getMisc filters on the snake_case name.
  private final EntityInsertionAdapter __insertionAdapterOfMiscellaneous;

  // ExteriorTags adapter. Its id column goes through nullif(?, 0), so an entity still carrying id
  // 0 is written with NULL there and, on an integer primary key, receives the next rowid from
  // SQLite.
  private final EntityInsertionAdapter __insertionAdapterOfExteriorTags;

  // InteriorTags adapter with the same seven columns and id handling as ExteriorTags but its own
  // table. The three tag adapters share no code, so a column change has to be made in each one.
  private final EntityInsertionAdapter __insertionAdapterOfInteriorTags;

  // Writes the table that deleteFocusTags and getFocusTags call focusshoot. SQLite table names are
  // case-insensitive, so FocusShoot and focusshoot name the same table.
  private final EntityInsertionAdapter __insertionAdapterOfFocusShoot;

  // INSERT OR REPLACE with nullif on uuid. A uuid of 0 lets the database pick the value, while a
  // nonzero uuid that is already stored replaces that row.
  private final EntityInsertionAdapter __insertionAdapterOfOverlays;

  // Background adapter. Here isSelected is a nullable Boolean, so the column can hold NULL as well
  // as 0 and 1.
  private final EntityInsertionAdapter __insertionAdapterOfBackground;

  // NumberPlate adapter. local_id gets the nullif(?, 0) treatment, while id is stored exactly as
  // given.
  private final EntityInsertionAdapter __insertionAdapterOfNumberPlate;

  // Image adapter covering 43 columns. uuid is a String bound as given with no nullif, so the
  // database never assigns it, and a key clash aborts the insert.
  private final EntityInsertionAdapter __insertionAdapterOfImage;

  // Two-column INSERT OR REPLACE. Saving a category that clashes on a key swaps the stored data
  // string for the new one.
  private final EntityInsertionAdapter __insertionAdapterOfCategory;

  // Updates an existing Sku row matched by uuid and never inserts. A Sku that is not already in
  // the table is left out, and updateSku returns 0 for it.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSku;

  // Shared by the three tag adapters, their readers and the Sku threeSixtyList column. It turns a
  // string list into one TEXT value and back.
  private final StringListConvertor __stringListConvertor = new StringListConvertor();

  // Converts Sku.configElements between a JSONObject and the TEXT in the configElements column, in
  // the update adapter and in getSku.
  private final ConfigElementsConvertor __configElementsConvertor = new ConfigElementsConvertor();

  // Converts the Sku images list to and from the TEXT of the images column.
  private final ImageListConverter __imageListConverter = new ImageListConverter();

  // Each of the seven delete statements declared from here on removes every row of one catalogue
  // table, with no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSubCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInterior;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMiscellaneous;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExteriorTags;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInteriorTags;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFocusTags;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOverlays;

  // The statements declared from here on change sku and project rows by uuid, except
  // UpdateImageIds, which matches image rows by skuUuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSkuCreated;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectCreated;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSKuServerId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateImageIds;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectImageCount;

  private final SharedSQLiteStatement __preparedStmtOfSetProjectCreatedFalse;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectThumbnail;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSkuThumbnail;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSkuImageCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBackground;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSkuBackground;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoSkuLocally;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSkuTotalFrames;

  // Creates every adapter and shared statement up front. Each compiles its createQuery string only
  // when first acquired, so building this object runs no SQL.
  public ShootDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubcategory = new EntityInsertionAdapter<NewSubCatResponse.Subcategory>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns in the same order as the bind indices below. Changing this list means
        // renumbering every bind call that follows.
        return "INSERT OR REPLACE INTO `Subcategory` (`active`,`created_at`,`display_thumbnail`,`enterprise_id`,`id`,`priority`,`prod_cat_id`,`prod_sub_cat_id`,`sub_cat_name`,`updated_at`,`tutorialVideos`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewSubCatResponse.Subcategory value) {
        // active, id and priority are ints bound directly. Each String column binds NULL when its
        // getter returns null.
        stmt.bindLong(1, value.getActive());
        if (value.getCreated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreated_at());
        }
        if (value.getDisplay_thumbnail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplay_thumbnail());
        }
        if (value.getEnterprise_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnterprise_id());
        }
        stmt.bindLong(5, value.getId());
        stmt.bindLong(6, value.getPriority());
        if (value.getProd_cat_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProd_cat_id());
        }
        if (value.getProd_sub_cat_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProd_sub_cat_id());
        }
        if (value.getSub_cat_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSub_cat_name());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdated_at());
        }
        if (value.getTutorialVideos() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTutorialVideos());
        }
        // isSelected has three states: null stays NULL, true becomes 1 and false becomes 0.
        // getSubcategories reverses this mapping.
        final Integer _tmp;
        if (value.isSelected() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
      }
    };
    this.__insertionAdapterOfInterior = new EntityInsertionAdapter<NewSubCatResponse.Interior>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: on a constraint clash SQLite undoes this statement and throws, where the
        // Subcategory insert would replace the row instead.
        return "INSERT OR ABORT INTO `Interior` (`overlayId`,`display_name`,`display_thumbnail`,`prodCatId`,`prodSubCatId`,`isSelected`,`imageClicked`,`imagePath`,`sequenceNumber`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewSubCatResponse.Interior value) {
        stmt.bindLong(1, value.getOverlayId());
        if (value.getDisplay_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplay_name());
        }
        if (value.getDisplay_thumbnail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplay_thumbnail());
        }
        if (value.getProdCatId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProdCatId());
        }
        if (value.getProdSubCatId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProdSubCatId());
        }
        // isSelected and imageClicked are primitive booleans in Interior, so they are stored as 0
        // or 1 and this table gets no NULL from them.
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getImageClicked() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getImagePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImagePath());
        }
        // sequenceNumber is an int bound with no null case.
        stmt.bindLong(9, value.getSequenceNumber());
      }
    };
    this.__insertionAdapterOfMiscellaneous = new EntityInsertionAdapter<NewSubCatResponse.Miscellaneous>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the Interior insert except for positions 4 and 5, which are the snake_case
        // category columns. The bind below must keep those positions.
        return "INSERT OR ABORT INTO `Miscellaneous` (`overlayId`,`display_name`,`display_thumbnail`,`prod_cat_id`,`prod_sub_cat_id`,`isSelected`,`imageClicked`,`imagePath`,`sequenceNumber`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewSubCatResponse.Miscellaneous value) {
        stmt.bindLong(1, value.getOverlayId());
        if (value.getDisplay_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplay_name());
        }
        if (value.getDisplay_thumbnail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplay_thumbnail());
        }
        if (value.getProd_cat_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProd_cat_id());
        }
        if (value.getProd_sub_cat_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProd_sub_cat_id());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getImageClicked() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getImagePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImagePath());
        }
        stmt.bindLong(9, value.getSequenceNumber());
      }
    };
    this.__insertionAdapterOfExteriorTags = new EntityInsertionAdapter<NewSubCatResponse.Tags.ExteriorTags>(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is wrapped in nullif(?, 0). Binding 7 stores 7, while binding 0
        // stores NULL.
        return "INSERT OR ABORT INTO `ExteriorTags` (`id`,`defaultValue`,`enumValues`,`fieldName`,`fieldType`,`fieldId`,`isRequired`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewSubCatResponse.Tags.ExteriorTags value) {
        stmt.bindLong(1, value.getId());
        if (value.getDefaultValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDefaultValue());
        }
        final String _tmp;
        // enumValues is a List<String> flattened into one string. If the converter yields null,
        // the column gets NULL.
        _tmp = __stringListConvertor.fromCountryLangList(value.getEnumValues());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getFieldName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFieldName());
        }
        if (value.getFieldType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFieldType());
        }
        if (value.getFieldId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFieldId());
        }
        // isRequired is stored as 1 or 0.
        final int _tmp_1;
        _tmp_1 = value.isRequired() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__insertionAdapterOfInteriorTags = new EntityInsertionAdapter<NewSubCatResponse.Tags.InteriorTags>(__db) {
      @Override
      public String createQuery() {
        // Identical column list and nullif id to the ExteriorTags insert; only the target table
        // differs.
        return "INSERT OR ABORT INTO `InteriorTags` (`id`,`defaultValue`,`enumValues`,`fieldName`,`fieldType`,`fieldId`,`isRequired`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewSubCatResponse.Tags.InteriorTags value) {
        // The id is bound as a long. The nullif in the SQL maps 0 to NULL.
        stmt.bindLong(1, value.getId());
        if (value.getDefaultValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDefaultValue());
        }
        final String _tmp;
        _tmp = __stringListConvertor.fromCountryLangList(value.getEnumValues());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getFieldName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFieldName());
        }
        if (value.getFieldType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFieldType());
        }
        if (value.getFieldId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFieldId());
        }
        final int _tmp_1;
        _tmp_1 = value.isRequired() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__insertionAdapterOfFocusShoot = new EntityInsertionAdapter<NewSubCatResponse.Tags.FocusShoot>(__db) {
      @Override
      public String createQuery() {
        // Same seven columns again, aimed at the FocusShoot table.
        return "INSERT OR ABORT INTO `FocusShoot` (`id`,`defaultValue`,`enumValues`,`fieldName`,`fieldType`,`fieldId`,`isRequired`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewSubCatResponse.Tags.FocusShoot value) {
        stmt.bindLong(1, value.getId());
        if (value.getDefaultValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDefaultValue());
        }
        final String _tmp;
        _tmp = __stringListConvertor.fromCountryLangList(value.getEnumValues());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getFieldName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFieldName());
        }
        if (value.getFieldType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFieldType());
        }
        if (value.getFieldId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFieldId());
        }
        final int _tmp_1;
        _tmp_1 = value.isRequired() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__insertionAdapterOfOverlays = new EntityInsertionAdapter<OverlaysResponse.Overlays>(__db) {
      @Override
      public String createQuery() {
        // 21 columns, with uuid first behind nullif. overlay_id and id are stored exactly as
        // given, so they are separate from uuid.
        return "INSERT OR REPLACE INTO `Overlays` (`uuid`,`overlay_id`,`fetchAngle`,`active`,`angle_name`,`angles`,`created_at`,`display_name`,`display_thumbnail`,`enterprise_id`,`frame_angle`,`id`,`priority`,`prod_cat_id`,`prod_sub_cat_id`,`type`,`updated_at`,`isSelected`,`imageClicked`,`imagePath`,`sequenceNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OverlaysResponse.Overlays value) {
        stmt.bindLong(1, value.getUuid());
        if (value.getOverlay_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOverlay_id());
        }
        // fetchAngle is an int that getOverlays filters on. An overlay saved with fetchAngle 8 is
        // returned only by getOverlays(sameSubCat, 8).
        stmt.bindLong(3, value.getFetchAngle());
        stmt.bindLong(4, value.getActive());
        if (value.getAngle_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAngle_name());
        }
        stmt.bindLong(6, value.getAngles());
        if (value.getCreated_at() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreated_at());
        }
        if (value.getDisplay_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisplay_name());
        }
        if (value.getDisplay_thumbnail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDisplay_thumbnail());
        }
        if (value.getEnterprise_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEnterprise_id());
        }
        if (value.getFrame_angle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFrame_angle());
        }
        // id and priority are bound as plain ints, with no nullif.
        stmt.bindLong(12, value.getId());
        stmt.bindLong(13, value.getPriority());
        if (value.getProd_cat_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProd_cat_id());
        }
        if (value.getProd_sub_cat_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProd_sub_cat_id());
        }
        if (value.getType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getType());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUpdated_at());
        }
        // isSelected and imageClicked are primitive here, unlike the nullable Boolean in
        // Subcategory and Background.
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getImageClicked() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        if (value.getImagePath() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getImagePath());
        }
        stmt.bindLong(21, value.getSequenceNumber());
      }
    };
    this.__insertionAdapterOfBackground = new EntityInsertionAdapter<CarsBackgroundRes.Background>(__db) {
      @Override
      public String createQuery() {
        // Ten columns with nullif on id. isSelected, the last column, can receive NULL.
        return "INSERT OR ABORT INTO `Background` (`id`,`category`,`bgName`,`gifUrl`,`imageCredit`,`prodSubcatId`,`imageId`,`imageUrl`,`lowResImageUrl`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarsBackgroundRes.Background value) {
        // An id of 0 becomes NULL through the nullif in the SQL.
        stmt.bindLong(1, value.getId());
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        if (value.getBgName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBgName());
        }
        if (value.getGifUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGifUrl());
        }
        // imageCredit is an int, bound directly.
        stmt.bindLong(5, value.getImageCredit());
        if (value.getProdSubcatId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProdSubcatId());
        }
        if (value.getImageId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
        if (value.getLowResImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLowResImageUrl());
        }
        // Same three-state mapping as Subcategory.isSelected. A null Boolean stays NULL, so
        // getBackgrounds can return null again.
        final Integer _tmp;
        if (value.isSelected() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
      }
    };
    this.__insertionAdapterOfNumberPlate = new EntityInsertionAdapter<CarsBackgroundRes.NumberPlate>(__db) {
      @Override
      public String createQuery() {
        // Seven columns, with local_id behind nullif.
        return "INSERT OR ABORT INTO `NumberPlate` (`local_id`,`active`,`id`,`enterpriseId`,`numberPlateLogoId`,`numberPlateLogoName`,`numberPlateLogoUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarsBackgroundRes.NumberPlate value) {
        // A local_id of 0 becomes NULL. active and id are bound unchanged.
        stmt.bindLong(1, value.getLocal_id());
        stmt.bindLong(2, value.getActive());
        stmt.bindLong(3, value.getId());
        if (value.getEnterpriseId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnterpriseId());
        }
        if (value.getNumberPlateLogoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumberPlateLogoId());
        }
        if (value.getNumberPlateLogoName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNumberPlateLogoName());
        }
        if (value.getNumberPlateLogoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumberPlateLogoUrl());
        }
      }
    };
    this.__insertionAdapterOfImage = new EntityInsertionAdapter<Image>(__db) {
      @Override
      public String createQuery() {
        // Forty-three placeholders, one per listed column, matching bind indices 1 to 43. Adding
        // an Image column means extending both lists in step.
        return "INSERT OR ABORT INTO `Image` (`uuid`,`enterprise_id`,`input_image_hres_url`,`input_image_lres_url`,`output_image_hres_url`,`output_image_lres_url`,`output_image_lres_wm_url`,`isSelected`,`imageClicked`,`imagePath`,`isExtraImage`,`projectUuid`,`projectId`,`skuName`,`skuUuid`,`skuId`,`name`,`image_category`,`sequence`,`angle`,`overlayId`,`isReclick`,`isReshoot`,`path`,`preSignedUrl`,`imageId`,`tags`,`debugData`,`toProcessAT`,`retryCount`,`isUploaded`,`isMarkedDone`,`status`,`qcStatus`,`reshootComment`,`enterpriseReshootComment`,`classificationPath`,`classificationStatus`,`classificationResult`,`createdAt`,`updatedAt`,`imageState`,`removeBgUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Image value) {
        // uuid is bound as given; a null uuid binds NULL.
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
        // Seven booleans in this row are primitive and stored as 1 or 0: isSelected, imageClicked,
        // isExtraImage, isReclick, isReshoot, isUploaded and isMarkedDone.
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
        // sequence and angle are ints bound with no null check.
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
        // toProcessAT and retryCount are numeric and bound directly.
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
        // createdAt and updatedAt are numeric and bound directly; getSku reads the Sku equivalents
        // back with getLong.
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
      }
    };
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // categoryId and data are both TEXT, and a null for either binds NULL.
        return "INSERT OR REPLACE INTO `Category` (`categoryId`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
      }
    };
    this.__updateAdapterOfSku = new EntityDeletionOrUpdateAdapter<Sku>(__db) {
      @Override
      public String createQuery() {
        // 45 SET assignments plus WHERE uuid = ? give 46 placeholders. uuid is both set at
        // position 1 and matched at position 46 from the same getter, so the key is rewritten with
        // its own value.
        return "UPDATE OR ABORT `Sku` SET `uuid` = ?,`skuName` = ?,`categoryName` = ?,`categoryId` = ?,`subcategoryName` = ?,`subcategoryId` = ?,`projectUuid` = ?,`projectId` = ?,`skuId` = ?,`initialFrames` = ?,`isThreeSixty` = ?,`totalFrames` = ?,`threeSixtyFrames` = ?,`backgroundName` = ?,`backgroundUrl` = ?,`backgroundId` = ?,`additionalData` = ?,`isProcessed` = ?,`status` = ?,`isPaid` = ?,`rating` = ?,`thumbnail` = ?,`qcStatus` = ?,`videoId` = ?,`videoUrl` = ?,`createdOn` = ?,`createdAt` = ?,`updatedAt` = ?,`configElements` = ?,`imagesCount` = ?,`processedImages` = ?,`imagePresent` = ?,`videoPresent` = ?,`totalFramesUpdated` = ?,`isCreated` = ?,`isSelectAble` = ?,`toProcessAt` = ?,`retryCount` = ?,`skuMetaData` = ?,`images` = ?,`skuDoneMark` = ?,`threeSixtyList` = ?,`shootType` = ?,`environment` = ?,`imagePushStatus` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sku value) {
        // Positions 1 to 45 follow the SET list in order.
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
        // initialFrames, totalFrames and threeSixtyFrames are nullable Integers, so a null becomes
        // NULL rather than 0.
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
        final String _tmp_3;
        // The JSONObject is serialised by the converter. A null result binds NULL.
        _tmp_3 = __configElementsConvertor.fromConfigElement(value.getConfigElements());
        if (_tmp_3 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_3);
        }
        // imagesCount, processedImages, imagePresent and videoPresent are bound from the object.
        // updateSku therefore replaces the stored count with the one the Sku holds instead of
        // adding to it.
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
        final String _tmp_7;
        // The images list is serialised by __imageListConverter.
        _tmp_7 = __imageListConverter.fromCountryLangList(value.getImages());
        if (_tmp_7 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_7);
        }
        final int _tmp_8;
        _tmp_8 = value.getSkuDoneMark() ? 1 : 0;
        stmt.bindLong(41, _tmp_8);
        final String _tmp_9;
        // threeSixtyList goes through the same string-list converter the tag tables use.
        _tmp_9 = __stringListConvertor.fromCountryLangList(value.getThreeSixtyList());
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
        // imagePushStatus is a nullable Integer, so a null becomes NULL.
        if (value.getImagePushStatus() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getImagePushStatus());
        }
        // Position 46 is the WHERE key. A null uuid binds NULL, and uuid = NULL matches no row in
        // SQL, so nothing changes and handle returns 0.
        if (value.getUuid() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteSubCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every subcategory row. deleteSubCategories discards the deleted-row count.
        final String _query = "DELETE FROM subcategory";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInterior = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the interior table.
        final String _query = "DELETE FROM interior";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMiscellaneous = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the miscellaneous table.
        final String _query = "DELETE FROM miscellaneous";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExteriorTags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the exteriortags table.
        final String _query = "DELETE FROM exteriortags";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInteriorTags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the interiortags table.
        final String _query = "DELETE FROM interiortags";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFocusTags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the focusshoot table, the same table the FocusShoot adapter writes.
        final String _query = "DELETE FROM focusshoot";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOverlays = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the overlays table.
        final String _query = "DELETE FROM overlays";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSkuCreated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes the isCreated value first and the sku uuid second.
        final String _query = "update sku set isCreated = ? where uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProjectCreated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes the isCreated value and the project uuid, in that order.
        final String _query = "update project set isCreated = ? where uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSKuServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets skuId, projectId and isCreated on the sku with the given uuid. updateSKuServerId
        // binds them at positions 1 to 4.
        final String _query = "update sku set skuId = ?,projectId = ?, isCreated = ? where uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateImageIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Copies skuId and projectId onto every image whose skuUuid matches, so one call can
        // change many rows; updateImageIds returns that count.
        final String _query = "update image set skuId = ?, projectId = ? where skuUuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProjectImageCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Increments inside SQL instead of reading and writing back, so two calls in a row add 2.
        // A NULL imagesCount stays NULL, because NULL + 1 is NULL.
        final String _query = "UPDATE project SET imagesCount = imagesCount + 1 WHERE uuid =? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetProjectCreatedFalse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the UpdateProjectCreated statement. The new isCreated value is a
        // parameter, so it can be true or false.
        final String _query = "UPDATE project SET isCreated = ? WHERE uuid =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProjectThumbnail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds one to imagesCount and sets thumbnail in one statement. updateProjectThumbnail
        // binds thumbnail first and uuid second.
        final String _query = "UPDATE project SET imagesCount = imagesCount + 1, thumbnail= ? WHERE uuid =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSkuThumbnail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sku counterpart of the project thumbnail statement: it also adds one to imagesCount.
        final String _query = "UPDATE sku SET imagesCount = imagesCount + 1, thumbnail= ? WHERE uuid =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSkuImageCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds one to the sku's imagesCount; a NULL count stays NULL.
        final String _query = "UPDATE sku SET imagesCount = imagesCount + 1 WHERE uuid =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBackground = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets totalFrames to the bound number, replacing the old value, whereas
        // UpdateSkuTotalFrames adds to it.
        final String _query = "UPDATE sku SET backgroundName = ?, backgroundId= ?, totalFrames = ?  WHERE uuid =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProjectStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // 'ongoing' is a literal in the SQL, so the only parameter is the project uuid.
        final String _query = "UPDATE project SET status = 'ongoing' WHERE uuid =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSkuBackground = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like UpdateBackground but also writes configElements. It has five parameters:
        // backgroundName, configElements, backgroundId, totalFrames, uuid.
        final String _query = "UPDATE sku SET backgroundName = ?,configElements =?, backgroundId= ?, totalFrames = ?  WHERE uuid =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVideoSkuLocally = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites subcategoryId, subcategoryName, initialFrames, imagePresent and isCreated on
        // one sku. uuid is the sixth parameter.
        final String _query = "UPDATE sku SET subcategoryId = ?,subcategoryName = ?,initialFrames = ?, imagePresent = ?,isCreated = ? WHERE uuid =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSkuTotalFrames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds the bound amount: totalFrames 8 plus 4 gives 12, and a negative amount subtracts. A
        // NULL totalFrames stays NULL.
        final String _query = "UPDATE sku SET totalFrames = totalFrames + ?  WHERE uuid =? ";
        return _query;
      }
    };
  }

  // Saves the whole list in one transaction. Each element replaces any clashing row, and an
  // exception part-way skips setTransactionSuccessful, so endTransaction rolls every row back.
  @Override
  public void subcategories(List<NewSubCatResponse.Subcategory> list) {
    // Room check that fails if this blocking method is called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubcategory.insert(list);
      // Reached only after every row was inserted; without this call endTransaction would roll the
      // rows back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the transaction is always closed on this thread.
      __db.endTransaction();
    }
  }

  // Returns one rowid per element in list order. An empty list inserts nothing and returns an
  // empty list.
  @Override
  public List<Long> insertInterior(List<NewSubCatResponse.Interior> listInterior) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A clash makes the OR ABORT insert throw here, so no ids are returned and the finally block
      // rolls back.
      List<Long> _result = __insertionAdapterOfInterior.insertAndReturnIdsList(listInterior);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Unlike insertInterior, no ids are returned. A clash on any row throws and undoes the rows
  // already inserted from this list.
  @Override
  public void insertMisc(List<NewSubCatResponse.Miscellaneous> listMiscellaneous) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMiscellaneous.insert(listMiscellaneous);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns rowids in list order. For a tag passed with id 0, its entry is the rowid SQLite
  // assigned after nullif; the entity objects themselves are not changed.
  @Override
  public List<Long> insertExteriorTags(List<NewSubCatResponse.Tags.ExteriorTags> listExteriorTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfExteriorTags.insertAndReturnIdsList(listExteriorTags);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all interior tags under one transaction; a clash aborts and rolls back the whole list.
  @Override
  public void insertInteriorTags(List<NewSubCatResponse.Tags.InteriorTags> listInteriorTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInteriorTags.insert(listInteriorTags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern for FocusShoot rows, without returning ids.
  @Override
  public void insertFocusTags(List<NewSubCatResponse.Tags.FocusShoot> listFocusShoot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFocusShoot.insert(listFocusShoot);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overlays are inserted with REPLACE semantics, so saving the same list twice leaves one copy of
  // each overlay that carries a nonzero uuid.
  @Override
  public void insertOverlays(List<OverlaysResponse.Overlays> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOverlays.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts backgrounds under one transaction; a clash aborts the batch.
  @Override
  public void insertBackgrounds(List<CarsBackgroundRes.Background> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBackground.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts number plates; local_id 0 lets the database assign the key.
  @Override
  public void insertNoPlate(List<CarsBackgroundRes.NumberPlate> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNumberPlate.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the new row's rowid. An Image whose key clashes makes the OR ABORT insert throw
  // instead of returning.
  @Override
  public long insertImage(Image image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfImage.insertAndReturnId(image);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces any stored category with the same key and returns the rowid of the row now holding
  // it.
  @Override
  public long saveCategory(Category data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCategory.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of sku rows whose uuid matched, for example 0 when the Sku was never
  // inserted.
  @Override
  public int updateSku(Sku sku) {
    // Starts at 0 and takes handle's count of updated rows.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the Sku through the update adapter's bind and executes the UPDATE.
      _total +=__updateAdapterOfSku.handle(sku);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs ShootDao's default saveSubcategoriesData body with this DAO as receiver, inside one outer
  // transaction. Any DAO method that body calls here opens a nested transaction on __db, and an
  // exception anywhere undoes all of its writes.
  @Override
  public void saveSubcategoriesData(List subcategories, List interiorList, List miscList,
      List exteriorTags, List interiorTags, List focusTags) {
    __db.beginTransaction();
    try {
      // Passes this instance, so the default body's calls go through this DAO and join the
      // transaction opened just above.
      ShootDao.DefaultImpls.saveSubcategoriesData(this, subcategories, interiorList, miscList, exteriorTags, interiorTags, focusTags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the default deleteSubCatData body in one transaction, so any deletes it makes through
  // this DAO commit together or not at all.
  @Override
  public void deleteSubCatData() {
    __db.beginTransaction();
    try {
      ShootDao.DefaultImpls.deleteSubCatData(this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the default body for one sku uuid with its server skuId and projectId under a single
  // transaction, so the updates it issues commit together.
  @Override
  public void updateSkuAndImageIds(String uuid, String skuId, String projectId) {
    __db.beginTransaction();
    try {
      ShootDao.DefaultImpls.updateSkuAndImageIds(this, uuid, skuId, projectId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the default updateSubcategory body for the given project and sku inside one transaction.
  @Override
  public void updateSubcategory(Project project, Sku sku) {
    __db.beginTransaction();
    try {
      ShootDao.DefaultImpls.updateSubcategory(this, project, sku);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the default saveImage body for one Image inside one transaction, so any image insert and
  // count or thumbnail updates it makes commit as one unit.
  @Override
  public void saveImage(Image image) {
    __db.beginTransaction();
    try {
      ShootDao.DefaultImpls.saveImage(this, image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Acquires the shared compiled DELETE before the transaction and releases it in finally after
  // endTransaction, so the statement is handed back even when execution throws.
  @Override
  public void deleteSubCategories() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached statement. If it is never released, later calls compile a fresh
    // statement each time instead of reusing it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDeleteSubCategories.release(_stmt);
    }
  }

  // Deletes every interior row in its own transaction.
  @Override
  public void deleteInterior() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInterior.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInterior.release(_stmt);
    }
  }

  // Deletes every miscellaneous row in its own transaction.
  @Override
  public void deleteMiscellaneous() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMiscellaneous.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMiscellaneous.release(_stmt);
    }
  }

  // Deletes every exterior tag row.
  @Override
  public void deleteExteriorTags() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExteriorTags.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExteriorTags.release(_stmt);
    }
  }

  // Deletes every interior tag row.
  @Override
  public void deleteInteriorTags() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInteriorTags.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInteriorTags.release(_stmt);
    }
  }

  // Deletes every row of focusshoot, the table filled by insertFocusTags.
  @Override
  public void deleteFocusTags() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFocusTags.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFocusTags.release(_stmt);
    }
  }

  // Deletes every overlay row.
  @Override
  public void deleteOverlays() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOverlays.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOverlays.release(_stmt);
    }
  }

  // Binds all four parameters before opening the transaction. Returns the sku rows changed, which
  // is 0 when uid is null or matches nothing.
  @Override
  public int updateSKuServerId(String uid, String skuId, String projectId, boolean isCreated) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSKuServerId.acquire();
    // _argIndex follows the placeholder order in the SQL: skuId, projectId, isCreated, uuid.
    int _argIndex = 1;
    if (skuId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, skuId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    _argIndex = 3;
    final int _tmp;
    // true binds 1 and false binds 0.
    _tmp = isCreated ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    // The statement is already bound, so the transaction covers only its execution.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSKuServerId.release(_stmt);
    }
  }

  // Returns how many images were retagged; a sku with five images gives 5, and one with none gives
  // 0.
  @Override
  public int updateImageIds(String skuUuid, String skuId, String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageIds.acquire();
    int _argIndex = 1;
    if (skuId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, skuId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    _argIndex = 3;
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
      __preparedStmtOfUpdateImageIds.release(_stmt);
    }
  }

  // Matches the projectId argument against project.uuid, so callers pass the local uuid. Returns 1
  // per matched row.
  @Override
  public int updateProjectImageCount(String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectImageCount.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProjectImageCount.release(_stmt);
    }
  }

  // Adds one to imagesCount as well as setting thumbnail. Calling both this and
  // updateProjectImageCount for one image counts it twice.
  @Override
  public int updateProjectThumbnail(String projectId, String image) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectThumbnail.acquire();
    int _argIndex = 1;
    if (image == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, image);
    }
    _argIndex = 2;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProjectThumbnail.release(_stmt);
    }
  }

  // Sku version of updateProjectThumbnail, matched by sku uuid; it also adds one to imagesCount.
  @Override
  public int updateSkuThumbnail(String skuUuid, String image) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkuThumbnail.acquire();
    int _argIndex = 1;
    if (image == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, image);
    }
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
      __preparedStmtOfUpdateSkuThumbnail.release(_stmt);
    }
  }

  // Adds one to imagesCount of the sku with this uuid and returns the rows changed.
  @Override
  public int updateSkuImageCount(String skuUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkuImageCount.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfUpdateSkuImageCount.release(_stmt);
    }
  }

  // Writes images as totalFrames. For example, updateBackground(name, id, 8, uuid) sets
  // totalFrames to 8 whatever it was before.
  @Override
  public int updateBackground(String bgName, String bgId, int images, String uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBackground.acquire();
    int _argIndex = 1;
    if (bgName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bgName);
    }
    _argIndex = 2;
    if (bgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bgId);
    }
    _argIndex = 3;
    // images is a primitive int, so it is never bound as NULL.
    _stmt.bindLong(_argIndex, images);
    _argIndex = 4;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBackground.release(_stmt);
    }
  }

  // Returns every subcategory row. With no ORDER BY, the order is whatever SQLite yields, not
  // priority order.
  @Override
  public List<NewSubCatResponse.Subcategory> getSubcategories() {
    // No parameters, so acquire is given 0 for the argument count.
    final String _sql = "SELECT * FROM subcategory";
    // Takes a query object from Room's pool; the release in finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name once before the loop. A renamed or missing column throws
      // here rather than reading the wrong data.
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfDisplayThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "display_thumbnail");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfProdCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prod_cat_id");
      final int _cursorIndexOfProdSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prod_sub_cat_id");
      final int _cursorIndexOfSubCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_cat_name");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfTutorialVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialVideos");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // The cursor count sizes the list, so adding rows does not grow it.
      final List<NewSubCatResponse.Subcategory> _result = new ArrayList<NewSubCatResponse.Subcategory>(_cursor.getCount());
      // An empty table skips the loop and returns an empty list, not null.
      while(_cursor.moveToNext()) {
        final NewSubCatResponse.Subcategory _item;
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpDisplay_thumbnail;
        if (_cursor.isNull(_cursorIndexOfDisplayThumbnail)) {
          _tmpDisplay_thumbnail = null;
        } else {
          _tmpDisplay_thumbnail = _cursor.getString(_cursorIndexOfDisplayThumbnail);
        }
        final String _tmpEnterprise_id;
        if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
          _tmpEnterprise_id = null;
        } else {
          _tmpEnterprise_id = _cursor.getString(_cursorIndexOfEnterpriseId);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpProd_cat_id;
        if (_cursor.isNull(_cursorIndexOfProdCatId)) {
          _tmpProd_cat_id = null;
        } else {
          _tmpProd_cat_id = _cursor.getString(_cursorIndexOfProdCatId);
        }
        final String _tmpProd_sub_cat_id;
        if (_cursor.isNull(_cursorIndexOfProdSubCatId)) {
          _tmpProd_sub_cat_id = null;
        } else {
          _tmpProd_sub_cat_id = _cursor.getString(_cursorIndexOfProdSubCatId);
        }
        final String _tmpSub_cat_name;
        if (_cursor.isNull(_cursorIndexOfSubCatName)) {
          _tmpSub_cat_name = null;
        } else {
          _tmpSub_cat_name = _cursor.getString(_cursorIndexOfSubCatName);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpTutorialVideos;
        if (_cursor.isNull(_cursorIndexOfTutorialVideos)) {
          _tmpTutorialVideos = null;
        } else {
          _tmpTutorialVideos = _cursor.getString(_cursorIndexOfTutorialVideos);
        }
        // Three-state read: NULL gives null, 0 gives false, and any other number gives true, so 2
        // also reads as true.
        final Boolean _tmpIsSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        }
        if (_tmp == null) {
          _tmpIsSelected = null;
        } else {
          _tmpIsSelected = _tmp != 0;
        }
        _item = new NewSubCatResponse.Subcategory(_tmpActive,_tmpCreated_at,_tmpDisplay_thumbnail,_tmpEnterprise_id,_tmpId,_tmpPriority,_tmpProd_cat_id,_tmpProd_sub_cat_id,_tmpSub_cat_name,_tmpUpdated_at,_tmpTutorialVideos,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both success and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on the camelCase prodCatId column. A null id binds NULL, and prodCatId = NULL is never
  // true, so the result is empty.
  @Override
  public List<NewSubCatResponse.Interior> getInterior(String id) {
    // A single parameter, so acquire is given 1.
    final String _sql = "SELECT * FROM interior where prodCatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfDisplayThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "display_thumbnail");
      final int _cursorIndexOfProdCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prodCatId");
      final int _cursorIndexOfProdSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prodSubCatId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      final List<NewSubCatResponse.Interior> _result = new ArrayList<NewSubCatResponse.Interior>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewSubCatResponse.Interior _item;
        final int _tmpOverlayId;
        _tmpOverlayId = _cursor.getInt(_cursorIndexOfOverlayId);
        final String _tmpDisplay_name;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplay_name = null;
        } else {
          _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpDisplay_thumbnail;
        if (_cursor.isNull(_cursorIndexOfDisplayThumbnail)) {
          _tmpDisplay_thumbnail = null;
        } else {
          _tmpDisplay_thumbnail = _cursor.getString(_cursorIndexOfDisplayThumbnail);
        }
        final String _tmpProdCatId;
        if (_cursor.isNull(_cursorIndexOfProdCatId)) {
          _tmpProdCatId = null;
        } else {
          _tmpProdCatId = _cursor.getString(_cursorIndexOfProdCatId);
        }
        final String _tmpProdSubCatId;
        if (_cursor.isNull(_cursorIndexOfProdSubCatId)) {
          _tmpProdSubCatId = null;
        } else {
          _tmpProdSubCatId = _cursor.getString(_cursorIndexOfProdSubCatId);
        }
        // isSelected is primitive here; any nonzero stored value reads as true.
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
        final int _tmpSequenceNumber;
        _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        _item = new NewSubCatResponse.Interior(_tmpOverlayId,_tmpDisplay_name,_tmpDisplay_thumbnail,_tmpProdCatId,_tmpProdSubCatId,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpSequenceNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on prod_cat_id, the Miscellaneous spelling of the category column. A null id returns
  // an empty list.
  @Override
  public List<NewSubCatResponse.Miscellaneous> getMisc(String id) {
    // Differs from the getInterior query only in table and column name.
    final String _sql = "SELECT * FROM miscellaneous where prod_cat_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfDisplayThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "display_thumbnail");
      final int _cursorIndexOfProdCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prod_cat_id");
      final int _cursorIndexOfProdSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prod_sub_cat_id");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      final List<NewSubCatResponse.Miscellaneous> _result = new ArrayList<NewSubCatResponse.Miscellaneous>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewSubCatResponse.Miscellaneous _item;
        final int _tmpOverlayId;
        _tmpOverlayId = _cursor.getInt(_cursorIndexOfOverlayId);
        final String _tmpDisplay_name;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplay_name = null;
        } else {
          _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpDisplay_thumbnail;
        if (_cursor.isNull(_cursorIndexOfDisplayThumbnail)) {
          _tmpDisplay_thumbnail = null;
        } else {
          _tmpDisplay_thumbnail = _cursor.getString(_cursorIndexOfDisplayThumbnail);
        }
        final String _tmpProd_cat_id;
        if (_cursor.isNull(_cursorIndexOfProdCatId)) {
          _tmpProd_cat_id = null;
        } else {
          _tmpProd_cat_id = _cursor.getString(_cursorIndexOfProdCatId);
        }
        final String _tmpProd_sub_cat_id;
        if (_cursor.isNull(_cursorIndexOfProdSubCatId)) {
          _tmpProd_sub_cat_id = null;
        } else {
          _tmpProd_sub_cat_id = _cursor.getString(_cursorIndexOfProdSubCatId);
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
        final int _tmpSequenceNumber;
        _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        _item = new NewSubCatResponse.Miscellaneous(_tmpOverlayId,_tmpDisplay_name,_tmpDisplay_thumbnail,_tmpProd_cat_id,_tmpProd_sub_cat_id,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpSequenceNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Both conditions must hold. getOverlays("12", 3) returns overlays saved with prod_sub_cat_id
  // "12" and fetchAngle 3, and none with angle 2.
  @Override
  public List<OverlaysResponse.Overlays> getOverlays(String id, int angle) {
    // The sub-category id is the first parameter and the angle the second.
    final String _sql = "SELECT * FROM overlays where prod_sub_cat_id = ? and fetchAngle = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    // angle is an int, so it is never bound as NULL.
    _statement.bindLong(_argIndex, angle);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlay_id");
      final int _cursorIndexOfFetchAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchAngle");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfAngleName = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_name");
      final int _cursorIndexOfAngles = CursorUtil.getColumnIndexOrThrow(_cursor, "angles");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfDisplayThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "display_thumbnail");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfFrameAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_angle");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfProdCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prod_cat_id");
      final int _cursorIndexOfProdSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prod_sub_cat_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      final List<OverlaysResponse.Overlays> _result = new ArrayList<OverlaysResponse.Overlays>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OverlaysResponse.Overlays _item;
        final int _tmpUuid;
        _tmpUuid = _cursor.getInt(_cursorIndexOfUuid);
        final String _tmpOverlay_id;
        if (_cursor.isNull(_cursorIndexOfOverlayId)) {
          _tmpOverlay_id = null;
        } else {
          _tmpOverlay_id = _cursor.getString(_cursorIndexOfOverlayId);
        }
        final int _tmpFetchAngle;
        _tmpFetchAngle = _cursor.getInt(_cursorIndexOfFetchAngle);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        final String _tmpAngle_name;
        if (_cursor.isNull(_cursorIndexOfAngleName)) {
          _tmpAngle_name = null;
        } else {
          _tmpAngle_name = _cursor.getString(_cursorIndexOfAngleName);
        }
        final int _tmpAngles;
        _tmpAngles = _cursor.getInt(_cursorIndexOfAngles);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpDisplay_name;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplay_name = null;
        } else {
          _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpDisplay_thumbnail;
        if (_cursor.isNull(_cursorIndexOfDisplayThumbnail)) {
          _tmpDisplay_thumbnail = null;
        } else {
          _tmpDisplay_thumbnail = _cursor.getString(_cursorIndexOfDisplayThumbnail);
        }
        final String _tmpEnterprise_id;
        if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
          _tmpEnterprise_id = null;
        } else {
          _tmpEnterprise_id = _cursor.getString(_cursorIndexOfEnterpriseId);
        }
        final String _tmpFrame_angle;
        if (_cursor.isNull(_cursorIndexOfFrameAngle)) {
          _tmpFrame_angle = null;
        } else {
          _tmpFrame_angle = _cursor.getString(_cursorIndexOfFrameAngle);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpProd_cat_id;
        if (_cursor.isNull(_cursorIndexOfProdCatId)) {
          _tmpProd_cat_id = null;
        } else {
          _tmpProd_cat_id = _cursor.getString(_cursorIndexOfProdCatId);
        }
        final String _tmpProd_sub_cat_id;
        if (_cursor.isNull(_cursorIndexOfProdSubCatId)) {
          _tmpProd_sub_cat_id = null;
        } else {
          _tmpProd_sub_cat_id = _cursor.getString(_cursorIndexOfProdSubCatId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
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
        final int _tmpSequenceNumber;
        _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        _item = new OverlaysResponse.Overlays(_tmpUuid,_tmpOverlay_id,_tmpFetchAngle,_tmpActive,_tmpAngle_name,_tmpAngles,_tmpCreated_at,_tmpDisplay_name,_tmpDisplay_thumbnail,_tmpEnterprise_id,_tmpFrame_angle,_tmpId,_tmpPriority,_tmpProd_cat_id,_tmpProd_sub_cat_id,_tmpType,_tmpUpdated_at,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpSequenceNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the backgrounds whose category equals the argument. A null category matches nothing.
  @Override
  public List<CarsBackgroundRes.Background> getBackgrounds(String category) {
    // No ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM background where category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfBgName = CursorUtil.getColumnIndexOrThrow(_cursor, "bgName");
      final int _cursorIndexOfGifUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gifUrl");
      final int _cursorIndexOfImageCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCredit");
      final int _cursorIndexOfProdSubcatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prodSubcatId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfLowResImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lowResImageUrl");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final List<CarsBackgroundRes.Background> _result = new ArrayList<CarsBackgroundRes.Background>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CarsBackgroundRes.Background _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpBgName;
        if (_cursor.isNull(_cursorIndexOfBgName)) {
          _tmpBgName = null;
        } else {
          _tmpBgName = _cursor.getString(_cursorIndexOfBgName);
        }
        final String _tmpGifUrl;
        if (_cursor.isNull(_cursorIndexOfGifUrl)) {
          _tmpGifUrl = null;
        } else {
          _tmpGifUrl = _cursor.getString(_cursorIndexOfGifUrl);
        }
        final int _tmpImageCredit;
        _tmpImageCredit = _cursor.getInt(_cursorIndexOfImageCredit);
        final String _tmpProdSubcatId;
        if (_cursor.isNull(_cursorIndexOfProdSubcatId)) {
          _tmpProdSubcatId = null;
        } else {
          _tmpProdSubcatId = _cursor.getString(_cursorIndexOfProdSubcatId);
        }
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpLowResImageUrl;
        if (_cursor.isNull(_cursorIndexOfLowResImageUrl)) {
          _tmpLowResImageUrl = null;
        } else {
          _tmpLowResImageUrl = _cursor.getString(_cursorIndexOfLowResImageUrl);
        }
        // A stored NULL comes back as a null Boolean, keeping the three states written by the
        // Background adapter.
        final Boolean _tmpIsSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        }
        if (_tmp == null) {
          _tmpIsSelected = null;
        } else {
          _tmpIsSelected = _tmp != 0;
        }
        _item = new CarsBackgroundRes.Background(_tmpId,_tmpCategory,_tmpBgName,_tmpGifUrl,_tmpImageCredit,_tmpProdSubcatId,_tmpImageId,_tmpImageUrl,_tmpLowResImageUrl,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all number plates, or an empty list when the table is empty.
  @Override
  public List<CarsBackgroundRes.NumberPlate> getNoPlate() {
    // There is no filter, so plates of every enterprise are returned together.
    final String _sql = "SELECT * FROM numberplate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
      final int _cursorIndexOfNumberPlateLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPlateLogoId");
      final int _cursorIndexOfNumberPlateLogoName = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPlateLogoName");
      final int _cursorIndexOfNumberPlateLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPlateLogoUrl");
      final List<CarsBackgroundRes.NumberPlate> _result = new ArrayList<CarsBackgroundRes.NumberPlate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CarsBackgroundRes.NumberPlate _item;
        final int _tmpLocal_id;
        _tmpLocal_id = _cursor.getInt(_cursorIndexOfLocalId);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEnterpriseId;
        if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
          _tmpEnterpriseId = null;
        } else {
          _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
        }
        final String _tmpNumberPlateLogoId;
        if (_cursor.isNull(_cursorIndexOfNumberPlateLogoId)) {
          _tmpNumberPlateLogoId = null;
        } else {
          _tmpNumberPlateLogoId = _cursor.getString(_cursorIndexOfNumberPlateLogoId);
        }
        final String _tmpNumberPlateLogoName;
        if (_cursor.isNull(_cursorIndexOfNumberPlateLogoName)) {
          _tmpNumberPlateLogoName = null;
        } else {
          _tmpNumberPlateLogoName = _cursor.getString(_cursorIndexOfNumberPlateLogoName);
        }
        final String _tmpNumberPlateLogoUrl;
        if (_cursor.isNull(_cursorIndexOfNumberPlateLogoUrl)) {
          _tmpNumberPlateLogoUrl = null;
        } else {
          _tmpNumberPlateLogoUrl = _cursor.getString(_cursorIndexOfNumberPlateLogoUrl);
        }
        _item = new CarsBackgroundRes.NumberPlate(_tmpLocal_id,_tmpActive,_tmpId,_tmpEnterpriseId,_tmpNumberPlateLogoId,_tmpNumberPlateLogoName,_tmpNumberPlateLogoUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the sku with this uuid, or null when no row matches or uuid is null.
  @Override
  public Sku getSku(String uuid) {
    // Every column is selected, and each is read by name below.
    final String _sql = "select * from sku where uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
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
      // Assigned once, in one of the two branches below.
      final Sku _result;
      // Only the first row is read. If several rows shared a uuid, the rest would be ignored.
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
        // A NULL initialFrames becomes a null Integer rather than 0.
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
        // The timestamps are read as longs, matching how the update adapter binds them.
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // The column is read as a string and then turned into a JSONObject.
        final JSONObject _tmpConfigElements;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfConfigElements)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfConfigElements);
        }
        // The converter is called even when the column is NULL, with null as its input; what it
        // then returns is up to the converter.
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
        // Raw List, filled by the image list converter from the images column.
        final List _tmpImages;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfImages);
        }
        // Called with null when the images column is NULL.
        _tmpImages = __imageListConverter.toCountryLangList(_tmp_7);
        final boolean _tmpSkuDoneMark;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSkuDoneMark);
        _tmpSkuDoneMark = _tmp_8 != 0;
        final List _tmpThreeSixtyList;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfThreeSixtyList)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfThreeSixtyList);
        }
        // Decoded by the same converter that encoded it in the update adapter.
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
        // NULL stays null, so callers can tell "never set" from 0.
        final Integer _tmpImagePushStatus;
        if (_cursor.isNull(_cursorIndexOfImagePushStatus)) {
          _tmpImagePushStatus = null;
        } else {
          _tmpImagePushStatus = _cursor.getInt(_cursorIndexOfImagePushStatus);
        }
        _result = new Sku(_tmpUuid,_tmpSkuName,_tmpCategoryName,_tmpCategoryId,_tmpSubcategoryName,_tmpSubcategoryId,_tmpProjectUuid,_tmpProjectId,_tmpSkuId,_tmpInitialFrames,_tmpIsThreeSixty,_tmpTotalFrames,_tmpThreeSixtyFrames,_tmpBackgroundName,_tmpBackgroundUrl,_tmpBackgroundId,_tmpAdditionalData,_tmpIsProcessed,_tmpStatus,_tmpIsPaid,_tmpRating,_tmpThumbnail,_tmpQcStatus,_tmpVideoId,_tmpVideoUrl,_tmpCreatedOn,_tmpCreatedAt,_tmpUpdatedAt,_tmpConfigElements,_tmpImagesCount,_tmpProcessedImages,_tmpImagePresent,_tmpVideoPresent,_tmpTotalFramesUpdated,_tmpIsCreated,_tmpIsSelectAble,_tmpToProcessAt,_tmpRetryCount,_tmpSkuMetaData,_tmpImages,_tmpSkuDoneMark,_tmpThreeSixtyList,_tmpShootType,_tmpEnvironment,_tmpImagePushStatus);
      } else {
        // No matching row gives null, not an empty Sku.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every exterior tag with its enum values decoded back into a List<String>.
  @Override
  public List<NewSubCatResponse.Tags.ExteriorTags> getExteriorTags() {
    final String _sql = "Select * from exteriortags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final int _cursorIndexOfEnumValues = CursorUtil.getColumnIndexOrThrow(_cursor, "enumValues");
      final int _cursorIndexOfFieldName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldName");
      final int _cursorIndexOfFieldType = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldType");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldId");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
      final List<NewSubCatResponse.Tags.ExteriorTags> _result = new ArrayList<NewSubCatResponse.Tags.ExteriorTags>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewSubCatResponse.Tags.ExteriorTags _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDefaultValue;
        if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
          _tmpDefaultValue = null;
        } else {
          _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        }
        final List<String> _tmpEnumValues;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEnumValues)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEnumValues);
        }
        // Decodes the enumValues TEXT; a NULL column passes null to the converter.
        _tmpEnumValues = __stringListConvertor.toCountryLangList(_tmp);
        final String _tmpFieldName;
        if (_cursor.isNull(_cursorIndexOfFieldName)) {
          _tmpFieldName = null;
        } else {
          _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
        }
        final String _tmpFieldType;
        if (_cursor.isNull(_cursorIndexOfFieldType)) {
          _tmpFieldType = null;
        } else {
          _tmpFieldType = _cursor.getString(_cursorIndexOfFieldType);
        }
        final String _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getString(_cursorIndexOfFieldId);
        }
        // isRequired reads true for any nonzero value.
        final boolean _tmpIsRequired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRequired);
        _tmpIsRequired = _tmp_1 != 0;
        _item = new NewSubCatResponse.Tags.ExteriorTags(_tmpId,_tmpDefaultValue,_tmpEnumValues,_tmpFieldName,_tmpFieldType,_tmpFieldId,_tmpIsRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as getExteriorTags, read from the interiortags table.
  @Override
  public List<NewSubCatResponse.Tags.InteriorTags> getInteriorTags() {
    final String _sql = "Select * from interiortags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final int _cursorIndexOfEnumValues = CursorUtil.getColumnIndexOrThrow(_cursor, "enumValues");
      final int _cursorIndexOfFieldName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldName");
      final int _cursorIndexOfFieldType = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldType");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldId");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
      final List<NewSubCatResponse.Tags.InteriorTags> _result = new ArrayList<NewSubCatResponse.Tags.InteriorTags>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewSubCatResponse.Tags.InteriorTags _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDefaultValue;
        if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
          _tmpDefaultValue = null;
        } else {
          _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        }
        final List<String> _tmpEnumValues;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEnumValues)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEnumValues);
        }
        // Decoded with the shared string-list converter.
        _tmpEnumValues = __stringListConvertor.toCountryLangList(_tmp);
        final String _tmpFieldName;
        if (_cursor.isNull(_cursorIndexOfFieldName)) {
          _tmpFieldName = null;
        } else {
          _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
        }
        final String _tmpFieldType;
        if (_cursor.isNull(_cursorIndexOfFieldType)) {
          _tmpFieldType = null;
        } else {
          _tmpFieldType = _cursor.getString(_cursorIndexOfFieldType);
        }
        final String _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getString(_cursorIndexOfFieldId);
        }
        final boolean _tmpIsRequired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRequired);
        _tmpIsRequired = _tmp_1 != 0;
        _item = new NewSubCatResponse.Tags.InteriorTags(_tmpId,_tmpDefaultValue,_tmpEnumValues,_tmpFieldName,_tmpFieldType,_tmpFieldId,_tmpIsRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping again, read from focusshoot.
  @Override
  public List<NewSubCatResponse.Tags.FocusShoot> getFocusTags() {
    final String _sql = "Select * from focusshoot";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final int _cursorIndexOfEnumValues = CursorUtil.getColumnIndexOrThrow(_cursor, "enumValues");
      final int _cursorIndexOfFieldName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldName");
      final int _cursorIndexOfFieldType = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldType");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldId");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
      final List<NewSubCatResponse.Tags.FocusShoot> _result = new ArrayList<NewSubCatResponse.Tags.FocusShoot>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewSubCatResponse.Tags.FocusShoot _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDefaultValue;
        if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
          _tmpDefaultValue = null;
        } else {
          _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        }
        final List<String> _tmpEnumValues;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEnumValues)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEnumValues);
        }
        // The converter turns the stored TEXT back into the list of enum values.
        _tmpEnumValues = __stringListConvertor.toCountryLangList(_tmp);
        final String _tmpFieldName;
        if (_cursor.isNull(_cursorIndexOfFieldName)) {
          _tmpFieldName = null;
        } else {
          _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
        }
        final String _tmpFieldType;
        if (_cursor.isNull(_cursorIndexOfFieldType)) {
          _tmpFieldType = null;
        } else {
          _tmpFieldType = _cursor.getString(_cursorIndexOfFieldType);
        }
        final String _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getString(_cursorIndexOfFieldId);
        }
        final boolean _tmpIsRequired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRequired);
        _tmpIsRequired = _tmp_1 != 0;
        _item = new NewSubCatResponse.Tags.FocusShoot(_tmpId,_tmpDefaultValue,_tmpEnumValues,_tmpFieldName,_tmpFieldType,_tmpFieldId,_tmpIsRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the category with this id, or null. With OR REPLACE on the insert side, repeated saves
  // leave one row per clashing key.
  @Override
  public Category getCategory(String id) {
    final String _sql = "SELECT * FROM category where categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final Category _result;
      // Only the first row is mapped.
      if(_cursor.moveToFirst()) {
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _result = new Category(_tmpCategoryId,_tmpData);
      } else {
        // No row gives null rather than a Category holding null fields.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this DAO creates its converters as its own fields, so none has
  // to be provided from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
