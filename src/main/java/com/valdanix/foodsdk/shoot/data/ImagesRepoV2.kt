/*
 * Forwards image and SKU queries from callers straight to the matching DAO methods, adding no
 * logic of its own. Image lookups, upload counts and status changes go to imageDao, while the SKU
 * lookup uses the optional skuDao. The four remaining-count methods return zero without querying
 * anything.
 */
package com.valdanix.foodsdk.shoot.data

import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.image.ImageDao
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku
import com.valdanix.foodsdk.shoot.repository.model.sku.SkuDao

class ImagesRepoV2(
    private val imageDao: ImageDao,
    private val skuDao: SkuDao? = null
) {

    /**
     * Returns the matched Image found by SKU, overlay and sequence, not a boolean.
     */
    fun isImageExist(
        skuUuid: String,
        overlayId: String,
        sequence: Int
    ): Image {
        return imageDao.getImage(skuUuid, overlayId, sequence)
    }

    fun getSingleImage(skuId: String) = imageDao.getSingleImage(skuId)

    fun updateImage(image: Image): Int = imageDao.updateImage(image)

    fun getImagesBySkuId(uuid: String) = imageDao.getImagesBySkuId(uuid)

    fun getRemainingAbove(uuid: String) = 0

    fun getRemainingBelow(uuid: String) = 0

    fun getRemainingAboveSkipped(uuid: String) = 0

    fun getRemainingBelowSkipped(uuid: String) = 0

    /**
     * Yields null whenever the repository was built without a skuDao, because the null-aware call
     * skips the lookup.
     */
    fun getSkuBySkuUid(uuid: String): Sku? = skuDao?.getSkuWithSkuUuid(uuid)

    fun totalRemainingUpload() = imageDao.totalRemainingUpload()

    /**
     * Runs the same DAO count as totalRemainingUpload, but with its two flags passed as true and
     * false.
     */
    fun totalRemainingMarkDone() = imageDao.totalRemainingUpload(true, false)

    fun getOldestImage() = imageDao.getOldestImage()

    fun skipImage(uuid: String, toProcessAt: Long) = imageDao.skipImage(uuid, toProcessAt)

    fun markDone(uuid: String) = imageDao.markDone(uuid)

    fun addPreSignedUrl(image: Image) = imageDao.addPreSignedUrl(image.uuid, image.preSignedUrl)

    fun markUploaded(uuid: String) = imageDao.markUploaded(uuid)

    fun markStatusUploaded(uuid: String) = imageDao.markStatusUploaded(uuid)

    fun getImage(uuid: String) = imageDao.getImage(uuid)

    fun getImageForComment(skuId: String, overlayId: String) = imageDao.getImageForComment(skuId, overlayId)

}
