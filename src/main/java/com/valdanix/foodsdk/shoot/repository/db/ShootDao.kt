package com.valdanix.foodsdk.shoot.repository.db

import android.util.Log
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.sdk.Spyne
import com.valdanix.foodsdk.sdk.model.Category
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku

@Dao
interface ShootDao {

    @Insert
    fun saveCategory(obj: Category) : Long

    @Query("SELECT * FROM category WHERE category_id = :categoryId")
    fun getCategory(categoryId: String = Spyne.categoryId.toString()) : Category

    /**
     * On a conflict the row is skipped and -1 is returned instead of a row ID.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertImage(obj: Image) : Long

    @Insert()
    fun subcategories(list: List<SubCategory>)

    @Insert()
    fun insertInterior(list: List<Interior>): List<Long>

    @Insert()
    fun insertMisc(list: List<Miscellaneous>)

    @Query("SELECT * FROM sub_category")
    fun getSubcategories() : List<SubCategory>

    @Query("SELECT * FROM interiors WHERE prod_category_id = :prodCatId")
    fun getInterior(prodCatId: String) : List<Interior>

    @Query("SELECT * FROM miscellaneous WHERE prod_category_id = :prodCatId")
    fun getMisc(prodCatId: String) : List<Miscellaneous>

    @Query("DELETE FROM sub_category")
    fun deleteSubCategories()

    @Query("DELETE FROM interiors")
    fun deleteInterior()

    @Query("DELETE FROM miscellaneous")
    fun deleteMiscellaneous()

    /**
     * Runs as one transaction, so all six tables are cleared together or none are.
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
     * The inserts use the default abort strategy, so a duplicate key throws and rolls back every
     * list in this call.
     */
    @Transaction
    fun saveSubcategoriesData(subCategories: List<SubCategory>, interior: List<Interior>, misc: List<Miscellaneous>, exteriorTagsTags: List<ExteriorTags>, interiorTags: List<InteriorTags>,
                              focusTags: List<FocusTags>)  {
        subcategories(subCategories)
        insertInterior(interior)
        insertMisc(misc)
        insertExteriorTags(exteriorTagsTags)
        insertInteriorTags(interiorTags)
        insertFocusTags(focusTags)
    }

    @Insert
    fun insertOverlays(overlays: List<Overlay>)

    @Insert
    fun insertExteriorTags(list: List<ExteriorTags>) : List<Long>

    @Query("SELECT * FROM exterior_tags")
    fun getExteriorTags() : List<ExteriorTags>

    @Insert
    fun insertInteriorTags(list: List<InteriorTags>)

    /**
     * Returns how many overlay rows for the SKU were changed; zero means no row matched.
     */
    @Query("UPDATE overlays SET file_name = :backgroundName, file_id = :backgroundId, total_frames = :totalFrames WHERE sku_uuid = :uuid")
    fun updateBackground(backgroundName : String, backgroundId : String, totalFrames: Int, uuid: String) : Int

    @Query("SELECT * FROM interior_tags")
    fun getInteriorTags() : List<InteriorTags>

    @Insert
    fun insertFocusTags(list: List<FocusTags>)

    @Query("DELETE FROM exterior_tags")
    fun deleteExteriorTags()

    @Query("DELETE FROM interior_tags")
    fun deleteInteriorTags()

    @Query("DELETE FROM focus_tags")
    fun deleteFocusTags()

    @Query("SELECT * FROM focus_tags")
    fun getFocusTags() : List<FocusTags>

    @Query("SELECT * FROM overlays WHERE prod_subcategory_id = :prodSubcategoryId AND fetch_angle = :fetchAngle")
    fun getOverlays(prodSubcategoryId: String , fetchAngle: Int): List<Overlay>

    @Query("SELECT * FROM sku WHERE sku_uuid = :uuid")
    fun getSku(uuid: String) : Sku

    /**
     * The count is increased inside SQL, so no separate read is needed before writing.
     */
    @Query("UPDATE sku SET thumbnail = :thumbnail, image_count = image_count + 1 WHERE sku_uuid = :uuid")
    fun updateSkuThumbnail(uuid: String, thumbnail: String?) : Int

    @Query("UPDATE projects SET thumbnail = :thumbnail, image_count = image_count + 1 WHERE project_uuid = :uuid")
    fun updateProjectThumbnail(uuid: String, thumbnail: String?) : Int

    @Query("UPDATE sku SET image_count = image_count + 1 WHERE sku_uuid = :uuid")
    fun updateSkuImageCount(uuid: String) : Int

    @Query("UPDATE projects SET image_count = image_count + 1 WHERE project_uuid = :uuid")
    fun updateProjectImageCount(uuid: String) : Int

    @Query("SELECT * FROM overlays WHERE backgroundType = 'background'")
    fun getBackgrounds(category: String): List<Overlay>

    @Insert
    fun insertBackgrounds(backgrounds: List<Overlay>)

    @Query("SELECT * FROM no_plate")
    fun getNoPlate(): List<NoPlate>

    @Insert
    fun insertNoPlate(noPlate: List<NoPlate>)


    @Transaction
    fun saveImage(image: Image){
        // The SKU is read first so the image carries its server project and SKU IDs.
        val sku = getSku(image.skuUuid.toString())

        image.projectId = sku.projectId
        image.skuId = sku.skuId
        // A null project or SKU UUID throws below, and the transaction undoes this insert.
        insertImage(image)

        // The first image of a SKU becomes the thumbnail of both SKU and project; later images
        // only add to the counts.
        if (sku.thumbnail == null){
            updateProjectThumbnail(image.projectUuid!!, image.path)
            updateSkuThumbnail(image.skuUuid!!, image.path)
        } else {
            updateProjectImageCount(image.projectUuid!!)
            updateSkuImageCount(image.skuUuid!!)
        }
    }

    @Update
    fun updateSku(sku: Sku) : Int

    @Query("UPDATE images SET sku_id = :skuId WHERE sku_uuid = :skuUuid")
    fun updateImageIds(skuUuid: String, skuId: String, projectId: String) : Int

    fun updateSubcategory(project: Project, sku: Sku) { }

    @Query("UPDATE sku SET sku_id = :skuId, project_id = :projectId, is_created = 1 WHERE sku_uuid = :uuid")
    fun updateSKuServerId(uuid: String, skuId: String, projectId: String, isCreated: Boolean = true) : Int

    @Transaction
    fun updateSkuAndImageIds(projectId: String, skuUuid: String, skuId: String) {

        // Both results are row counts, logged together; zero means the UUID matched nothing.
        val isSkuUpdated = updateSKuServerId(skuUuid,skuId,projectId)
        val isImageUpdated = updateImageIds(skuUuid, skuId,projectId)

        Log.d(AppConstants.IS_SKU_IMAGE_UPDATED, "sku: $isSkuUpdated  image: ${isImageUpdated}")
    }

    @Query("DELETE FROM overlays")
    fun deleteOverlays()
}
