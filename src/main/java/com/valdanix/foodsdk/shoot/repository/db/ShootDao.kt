/*
 * Room DAO for the shoot flow's local tables: categories, subcategories with their interior,
 * miscellaneous and tag rows, overlays, backgrounds, number plates, SKUs, projects and images.
 * Inserts marked REPLACE overwrite a row with the same key, while the plain inserts abort and
 * throw on a key clash. The @Transaction methods group several calls so that they either all take
 * effect or none do. deleteSubCatData empties the six subcategory tables that
 * saveSubcategoriesData fills. saveImage and updateSkuAndImageIds keep the image rows in step with
 * their SKU and project rows.
 */
package com.valdanix.foodsdk.shoot.repository.db

import android.util.Log
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.valdanix.foodsdk.camera2.OverlaysResponse.Overlays
import com.valdanix.foodsdk.model.NewSubCatResponse.Interior
import com.valdanix.foodsdk.model.NewSubCatResponse.Miscellaneous
import com.valdanix.foodsdk.model.NewSubCatResponse.Subcategory
import com.valdanix.foodsdk.model.NewSubCatResponse.Tags.ExteriorTags
import com.valdanix.foodsdk.model.NewSubCatResponse.Tags.FocusShoot
import com.valdanix.foodsdk.model.NewSubCatResponse.Tags.InteriorTags
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.sdk.model.Category
import com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes.Background
import com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes.NumberPlate
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku

@Dao
interface ShootDao {

    /**
     * A category with an existing primary key replaces the old row; the returned Long is the row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCategory(obj: Category) : Long

    @Query("SELECT * FROM category where categoryId = :id")
    fun getCategory(id: String) : Category

    /**
     * A row with the same uuid makes the insert throw.
     */
    @Insert
    fun insertImage(obj: Image) : Long

    /**
     * Subcategories are the only REPLACE insert among the six lists that saveSubcategoriesData
     * writes.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun subcategories(list: List<Subcategory>)

    /**
     * Returns one row id per inserted interior, in list order.
     */
    @Insert()
    fun insertInterior(list: List<Interior>): List<Long>

    @Insert()
    fun insertMisc(list: List<Miscellaneous>)

    @Query("SELECT * FROM subcategory")
    fun getSubcategories() : List<Subcategory>

    @Query("SELECT * FROM interior where prodCatId = :prodCatId")
    fun getInterior(prodCatId: String) : List<Interior>

    @Query("SELECT * FROM miscellaneous where prod_cat_id = :prodCatId")
    fun getMisc(prodCatId: String) : List<Miscellaneous>

    @Query("DELETE FROM subcategory")
    fun deleteSubCategories()

    @Query("DELETE FROM interior")
    fun deleteInterior()

    @Query("DELETE FROM miscellaneous")
    fun deleteMiscellaneous()

    /**
     * Runs as one transaction, so if any delete fails, none of the six tables is left half
     * cleared.
     */
    @Transaction
    fun deleteSubCatData() {
        deleteSubCategories()
        deleteInterior()
        deleteMiscellaneous()
        deleteExteriorTags()
        deleteInteriorTags()
        deleteFocusTags()
    }

    /**
     * Subcategories replace rows with the same key; the other inserts abort, so a duplicate key
     * there throws and rolls back every list in this call.
     */
    @Transaction
    fun saveSubcategoriesData(subCategories: List<Subcategory>, interior: List<Interior>, misc: List<Miscellaneous>, exteriorTagsTags: List<ExteriorTags>, interiorTags: List<InteriorTags>,
                              focusTags: List<FocusShoot>)  {
        subcategories(subCategories)
        insertInterior(interior)
        insertMisc(misc)
        insertExteriorTags(exteriorTagsTags)
        insertInteriorTags(interiorTags)
        insertFocusTags(focusTags)
    }

    /**
     * Overlays with an existing key overwrite the old rows, so the same overlays can be saved
     * again without clearing first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOverlays(overlays: List<Overlays>)

    @Insert
    fun insertExteriorTags(list: List<ExteriorTags>) : List<Long>

    @Query("Select * from exteriortags")
    fun getExteriorTags() : List<ExteriorTags>

    @Insert
    fun insertInteriorTags(list: List<InteriorTags>)

    /**
     * Sets the SKU's background and total frames; returns how many SKU rows were changed, zero
     * when no row matched.
     */
    @Query("UPDATE sku SET backgroundName = :backgroundName, backgroundId= :backgroundId, totalFrames = :totalFrames  WHERE uuid =:uuid ")
    fun updateBackground(backgroundName : String, backgroundId : String, totalFrames: Int, uuid: String) : Int

    @Query("Select * from interiortags")
    fun getInteriorTags() : List<InteriorTags>

    @Insert
    fun insertFocusTags(list: List<FocusShoot>)

    @Query("DELETE FROM exteriortags")
    fun deleteExteriorTags()

    @Query("DELETE FROM interiortags")
    fun deleteInteriorTags()

    @Query("DELETE FROM focusshoot")
    fun deleteFocusTags()

    @Query("Select * from focusshoot")
    fun getFocusTags() : List<FocusShoot>

    /**
     * Both filters must match, so the same subcategory with a different fetchAngle returns an
     * empty list.
     */
    @Query("SELECT * FROM overlays where prod_sub_cat_id = :prodSubcategoryId and fetchAngle = :fetchAngle")
    fun getOverlays(prodSubcategoryId: String , fetchAngle: Int): List<Overlays>

    @Query("select * from sku where uuid = :uuid")
    fun getSku(uuid: String) : Sku

    /**
     * Counts the image and sets the thumbnail in one statement; returns the number of changed
     * rows, which is zero for an unknown uuid.
     */
    @Query("UPDATE sku SET imagesCount = imagesCount + 1, thumbnail= :thumbnail WHERE uuid =:uuid ")
    fun updateSkuThumbnail(uuid: String, thumbnail: String?) : Int

    @Query("UPDATE project SET imagesCount = imagesCount + 1, thumbnail= :thumbnail WHERE uuid =:uuid ")
    fun updateProjectThumbnail(uuid: String, thumbnail: String?) : Int

    /**
     * Only bumps the count and leaves the existing thumbnail as it is.
     */
    @Query("UPDATE sku SET imagesCount = imagesCount + 1 WHERE uuid =:uuid ")
    fun updateSkuImageCount(uuid: String) : Int

    @Query("UPDATE project SET imagesCount = imagesCount + 1 WHERE uuid =:uuid ")
    fun updateProjectImageCount(uuid: String) : Int

    @Query("SELECT * FROM background where category = :category")
    fun getBackgrounds(category: String): List<Background>

    /**
     * A plain insert, so a background with an existing key throws instead of replacing the row.
     */
    @Insert
    fun insertBackgrounds(backgrounds: List<Background>)

    @Query("SELECT * FROM numberplate")
    fun getNoPlate(): List<NumberPlate>

    @Insert
    fun insertNoPlate(noPlate: List<NumberPlate>)


    /**
     * Example: the first image of a SKU whose thumbnail is null sets both the project's and the
     * SKU's thumbnail to image.path and raises each imagesCount by 1. Later images only raise the
     * counts, so the first path stays the thumbnail. If that path was null, the next image takes
     * the thumbnail branch again.
     */
    @Transaction
    fun saveImage(image: Image){
        val sku = getSku(image.skuUuid.toString())

        // The SKU's ids are copied onto the image before the insert, so the stored row carries
        // whatever ids the SKU held at that moment.
        image.projectId = sku.projectId
        image.skuId = sku.skuId
        // A duplicate uuid throws here, which rolls back the transaction before any count changes.
        insertImage(image)

        if (sku.thumbnail == null){
            // A null projectUuid or skuUuid throws at !!, which also rolls back the image insert
            // above.
            updateProjectThumbnail(image.projectUuid!!, image.path)
            updateSkuThumbnail(image.skuUuid!!, image.path)
        } else {
            updateProjectImageCount(image.projectUuid!!)
            updateSkuImageCount(image.skuUuid!!)
        }
    }

    /**
     * Matches on the SKU's primary key and returns the number of changed rows.
     */
    @Update
    fun updateSku(sku: Sku) : Int

    /**
     * Changes every image of the SKU, not just one.
     */
    @Query("update image set skuId = :skuId, projectId = :projectId where skuUuid = :skuUuid")
    fun updateImageIds(skuUuid: String, skuId: String, projectId: String) : Int

    /**
     * Writes the SKU as it now stands: its subcategory, frames and selectable flag.
     */
    @Transaction
    fun updateSubcategory(project: Project, sku: Sku) {
        updateSku(sku)
    }

    /**
     * isCreated defaults to true, so a caller that passes only the ids also marks the SKU as
     * created.
     */
    @Query("update sku set skuId = :skuId,projectId = :projectId, isCreated = :isCreated where uuid = :uuid")
    fun updateSKuServerId(uuid: String, skuId: String, projectId: String, isCreated: Boolean = true) : Int

    /**
     * Example: one matching SKU that has three images logs "sku: 1  image: 3". A log of "sku: 0"
     * means no SKU had that uuid.
     */
    @Transaction
    fun updateSkuAndImageIds(projectId: String, skuUuid: String, skuId: String) {

        val isSkuUpdated = updateSKuServerId(skuUuid,skuId,projectId)
        val isImageUpdated = updateImageIds(skuUuid, skuId,projectId)

        Log.d(AppConstants.IS_SKU_IMAGE_UPDATED, "sku: $isSkuUpdated  image: ${isImageUpdated}")
    }

    /**
     * Clears every overlay, whatever its subcategory or angle.
     */
    @Query("DELETE FROM overlays")
    fun deleteOverlays()
}
