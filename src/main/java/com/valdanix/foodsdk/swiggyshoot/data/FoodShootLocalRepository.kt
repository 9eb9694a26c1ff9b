/*
 * Gives the shoot flow one entry point over four DAOs. Subcategory, overlay, background,
 * number-plate, tag, category, SKU-lookup and image-saving calls go to shootDao. Project insert
 * and lookup go to projectDao, SKU saving to skuDao, and per-image upload bookkeeping to imageDao.
 * Every method forwards straight to its DAO and holds no state of its own, so ordering and
 * consistency rest on the DAOs.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import com.valdanix.foodsdk.camera2.OverlaysResponse.Overlays as Overlay
import com.valdanix.foodsdk.model.NewSubCatResponse.Interior
import com.valdanix.foodsdk.model.NewSubCatResponse.Miscellaneous as Misc
import com.valdanix.foodsdk.model.NewSubCatResponse.Subcategory as ProductSubCat
import com.valdanix.foodsdk.model.NewSubCatResponse.Tags.ExteriorTags
import com.valdanix.foodsdk.model.NewSubCatResponse.Tags.FocusShoot as FocusTags
import com.valdanix.foodsdk.model.NewSubCatResponse.Tags.InteriorTags
import com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes.Background
import com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes.NumberPlate as NoPlate
import com.valdanix.foodsdk.sdk.Spyne
import com.valdanix.foodsdk.sdk.model.Category
import com.valdanix.foodsdk.shoot.repository.db.ShootDao
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.image.ImageDao
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import com.valdanix.foodsdk.shoot.repository.model.project.ProjectDao
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku
import com.valdanix.foodsdk.shoot.repository.model.sku.SkuDao

class FoodShootLocalRepository(
    private val shootDao: ShootDao,
    private val projectDao: ProjectDao,
    private val skuDao: SkuDao,
    private val imageDao: ImageDao
) {

    private val TAG = "ShootLocalRepository"

    fun insertProject(project: Project) = projectDao.insertProject(project)

    /**
     * The only suspend method here, so callers must be in a coroutine; the SKU and its project go
     * to the DAO in one call.
     */
    suspend fun insertSku(sku: Sku,project: Project) {
        skuDao.saveSku(sku,project)
    }

    fun getSubcategories() = shootDao.getSubcategories()

    /**
     * All six lists go to the DAO in one call, so subcategories, interior and misc items, and the
     * three tag groups are handed over together.
     */
    fun insertSubCategories(
        data:List<ProductSubCat>,
        interior:List<Interior>,
        misc:List<Misc>,
        exteriorTagsTags:List<ExteriorTags>,
        interiorTags:List<InteriorTags>,
        focusTags:List<FocusTags>
    ) = shootDao.saveSubcategoriesData(data,interior,misc,exteriorTagsTags,interiorTags,focusTags)

    fun deleteSubCatData() = shootDao.deleteSubCatData()

    fun getInteriorList(subcatId:String) = shootDao.getInterior(subcatId)

    fun getMiscList(subcatId:String) = shootDao.getMisc(subcatId)

    fun insertOverlays(overlays:List<Overlay>) = shootDao.insertOverlays(overlays)

    fun deleteOverlays() = shootDao.deleteOverlays()

    /**
     * frames arrives as text and is parsed with toInt, so an empty or non-numeric value throws
     * NumberFormatException before the DAO runs; "8" queries with 8.
     */
    fun getOverlays(prodSubcategoryId: String, frames: String) = shootDao.getOverlays(prodSubcategoryId,frames.toInt())

    fun insertBackgrounds(backgrounds: List<Background>) = shootDao.insertBackgrounds(backgrounds)

    fun insertNoPlate(noPlates: List<NoPlate>) = shootDao.insertNoPlate(noPlates)

    fun getBackgrounds(category: String) = shootDao.getBackgrounds(category)

    fun updateBackground(backgroundName: String, backgroundId: String, totalFrames: Int, uuid: String) =
        shootDao.updateBackground(backgroundName, backgroundId, totalFrames, uuid)

    fun getNoPlate() = shootDao.getNoPlate()

    fun getExteriorTags() = shootDao.getExteriorTags()

    fun getInteriorTags() = shootDao.getInteriorTags()

    fun getFocusTags() = shootDao.getFocusTags()

    fun updateSubcategory(project: Project,sku: Sku) = shootDao.updateSubcategory(project,sku)

    fun getProject(uuid: String): Project? = projectDao.getProject(uuid)

    /**
     * Reads through shootDao.getSku, as getSkuByUuid does below; this one leaves the return type
     * to inference.
     */
    fun getSkuById(uuid: String) = shootDao.getSku(uuid)

    fun insertImage(image: Image) {
        shootDao.saveImage(image)
    }

    /**
     * The lookup key is the SDK-wide Spyne.categoryId as text, so the result follows whatever
     * category is set when this runs.
     */
    fun getCategory(): Category {
        return shootDao.getCategory(Spyne.categoryId.toString())
    }

    fun getSkuByUuid(uuid: String): Sku {
        return shootDao.getSku(uuid)
    }

    /**
     * preSignedUrl must already be set on the image, since the !! throws on null.
     */
    fun addPreSignedUrl(image: Image): Int {
        return imageDao.addPreSignedUrl(
            image.uuid,
            image.preSignedUrl!!
        )
    }

    /**
     * Both ids are asserted non-null despite the nullable parameters, and the DAO takes skuId
     * first, reversed from this method's order.
     */
    fun getSingleImage(projectId: String?, skuId: String?): Image {
        return imageDao.getSingleImage(skuId!!, projectId!!)
    }

    fun markUploaded(uuid: String): Int {
        return imageDao.markUploaded(uuid)
    }

    /**
     * A separate DAO update from markUploaded, also keyed by the image uuid; callers choose which
     * one applies.
     */
    fun markStatusUploaded(uuid: String): Int {
        return imageDao.markStatusUploaded(uuid)
    }

    fun getImage(uuid: String) = imageDao.getImage(uuid)

    fun getImagesForDeletion() = imageDao.getImagesForDeletion()

}
