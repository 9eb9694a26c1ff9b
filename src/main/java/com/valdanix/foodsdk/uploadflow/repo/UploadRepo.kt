/*
 * Stores and reads projects, SKUs and images through three DAOs, mostly as one-line pass-throughs,
 * and builds two network clients when constructed. Reads and updates are keyed by a project uuid,
 * an image uuid or lists of SKU uuids. A project's status is changed by reading its row, setting
 * the field and writing the whole row back. Nothing in the class enforces an order between calls.
 */
package com.valdanix.foodsdk.uploadflow.repo

import com.valdanix.foodsdk.base.BaseRepository
import com.valdanix.foodsdk.base.network.ClipperApi
import com.valdanix.foodsdk.base.network.ClipperApiClient
import com.valdanix.foodsdk.base.network.ProjectApi
import com.valdanix.foodsdk.base.network.ProjectApiClient
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.image.ImageDao
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import com.valdanix.foodsdk.shoot.repository.model.project.ProjectDao
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku
import com.valdanix.foodsdk.shoot.repository.model.sku.SkuDao
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadRepo constructor(
    private val projectDao: ProjectDao,
    private val skuDao: SkuDao,
    private val imageDao: ImageDao,
) : BaseRepository() {

    /**
     * Both are assigned once in init, each from a newly built client.
     */
    private var clipperApi: ClipperApi?
    private var projectApi: ProjectApi?

    init {
        clipperApi = ClipperApiClient().getClient()
        projectApi = ProjectApiClient().getClient()
    }

    // The classifier request is not made; the call block does nothing.
    suspend fun angleClassifierV2(imageFile: MultipartBody.Part, prod_cat_id: RequestBody) =
        safeApiCall {
        }

    fun insertProject(project: Project) = projectDao.insertProject(project)
    fun insertSkus(list: List<Sku>) = skuDao.insertSkus(list)
    fun insertImages(list: List<Image>) = imageDao.insertImages(list)

    /**
     * Same DAO query as getImagesByProjectId, so both return the same result.
     */
    fun getImages(projectUuid: String) = imageDao.getImagesByProjectId(projectUuid)
    fun getImagesByProjectId(projectUuid: String) = imageDao.getImagesByProjectId(projectUuid)
    fun getProject(projectUuid: String) = projectDao.getProject(projectUuid)

      fun updateClassifierResponse(image: Image) =
        imageDao.updateImage(image)

    fun getSkuWithImages(projectUuid: String) = skuDao.getSkuWithImages(projectUuid)

    /**
     * A null list skips the DAO entirely and the call yields null; updateSkuList is the non-null
     * form.
     */
    fun updateSkus(skuList: List<Sku>?) = skuList?.let { skuDao.updateSkus(it) }
    fun updateSkuList(skuList: List<Sku>) = skuDao.updateSkus(skuList)
    /**
     * The array is turned into a list so it reaches the same DAO method as updateImages.
     */
    fun updateSkuImageList(imageList: Array<Image>) = imageDao.updateImages(imageList.toList())

    /** The project's status, written through the row it holds. */
    fun updateProject(projectUuid: String, status: String) = projectDao.getProject(projectUuid)?.let {
        // Runs only when getProject finds a row; otherwise nothing is written and the call returns
        // null.
        it.status = status
        // The write goes through skuDao, not projectDao.
        skuDao.updateProject(it)
    }
    fun updateImages(imageList: List<Image>) = imageDao.updateImages(imageList)
    fun updateProjectSkuCount(projectUuid: String, size: Int) =
        projectDao.updateProjectSkuCount(projectUuid, size)

    fun updateImagePathOnReupload(path:String,classificationPath:String,uuid:String)=
        imageDao.updateImagePathOnReupload(path,classificationPath,uuid)


    /**
     * backgroundId and backgroundName may be null, but backgroundUrl may not.
     */
    fun updateClassificationSubcategory(subcatName:String,subcatId:String,backgroundId:String?,backgroundName:String?,backgroundUrl:String,uuid:String)=
        skuDao.updateClassificationSubcategory(subcatName,subcatId,backgroundId,backgroundName,backgroundUrl,uuid)

    /**
     * Takes several SKU uuids, so one call clears images for many SKUs.
     */
    fun deleteImagesBySkuUuids(skuUuids:List<String>)=
        imageDao.deleteImagesBySkuUuids(skuUuids)

    fun deleteSkuByUuid(uuids:List<String>)=
        skuDao.deleteSkuByUuid(uuids)

}
