/*
 * Room DAO over the Image table, used both as an upload queue and as a store for images read from
 * the server. An image stays eligible for getOldestImage while isUploaded or isMarkedDone is false
 * and its toProcessAt has passed. addPreSignedUrl, markUploaded, markStatusUploaded and markDone
 * record progress on a row by uuid, and skipImage defers a row by moving toProcessAt forward.
 * Images from the server come in through insertImagesWithCheck with both flags already true, so
 * the default getOldestImage query passes over them.
 */
package com.valdanix.foodsdk.shoot.repository.model.image

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/**
 * The images of the upload queue and of the SKUs read from the server. ImageDao_Impl is the code
 * Room generated for it.
 */
@Dao
interface ImageDao {

    /**
     * REPLACE deletes any row with the same uuid and writes the new one, so every column is taken
     * from the passed object. The returned rowids follow the list's order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllImages(imageList: List<Image>): List<Long>

    /**
     * This is the blocking form that insertImagesWithCheck calls inside its transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertImages(images: List<Image>): List<Long>

    /**
     * The row is matched on its uuid key. The result is the number of rows changed: 0 when no row
     * has that uuid.
     */
    @Update
    fun updateImage(image: Image): Int

    @Update
    fun updateImages(images: List<Image>)

    /**
     * Stores a SKU's images read from the server under this device's project and SKU, as uploaded
     * and done; an image already stored is kept as it is.
     */
    @Transaction
    suspend fun insertImagesWithCheck(images: ArrayList<Image>, projectUuid: String, skuUuid: String) {
        // Every getImage check runs before anything is inserted. If the list holds one uuid twice,
        // both copies pass the check, and the later copy replaces the earlier under REPLACE.
        // onEach also changes the caller's own Image objects.
        insertImages(images.filter { getImage(it.uuid) == null }.onEach {
            it.projectUuid = projectUuid
            it.skuUuid = skuUuid
            it.isUploaded = true
            it.isMarkedDone = true
        })
    }

    /**
     * The image leaves getOldestImage until toProcessAt is reached. For example, passing now +
     * 60000 holds it back for one minute and raises retryCount by one.
     */
    @Query("update image set toProcessAt = :toProcessAt, retryCount = retryCount + 1 where uuid = :uuid")
    fun skipImage(uuid: String, toProcessAt: Long): Int

    /**
     * Both flags get the same value, so markDone(uuid, false) puts the upload and the mark-done
     * step back in the queue together.
     */
    @Query("update image set isUploaded = :isUploaded,isMarkedDone = :isUploaded where uuid = :uuid")
    fun markDone(uuid: String, isUploaded: Boolean = true): Int

    @Query("update image set preSignedUrl = :url where uuid = :uuid")
    fun addPreSignedUrl(uuid: String, url: String): Int

    @Query("update image set isUploaded = :statusUploaded where uuid = :uuid")
    fun markUploaded(uuid: String, statusUploaded: Boolean = true): Int

    @Query("update image set isMarkedDone = :markedDone where uuid = :uuid")
    fun markStatusUploaded(uuid: String, markedDone: Boolean = true): Int

    @Query("update image set classificationStatus = :classificationStatus, classificationResult = :classificationResult where  uuid = :uuid")
    fun updateClassificationDataOnReupload(classificationStatus: String?, classificationResult: String?, uuid: String): Int

    /** A re-uploaded image keeps its new paths; only its classification is written. */
    fun updateFailedReupload(image: Image) =
        updateClassificationDataOnReupload(image.classificationStatus, image.classificationResult, image.uuid)

    fun updateSelectedImage(image: Image) = updateImage(image)

    /**
     * Reads the whole row, flips isSelected and writes every column back. The result is null when
     * no row has that uuid; otherwise it is the updated-row count.
     */
    fun updateIsSelectedForClassification(uuid: String, isSelected: Boolean) =
        getImage(uuid)?.let { it.isSelected = isSelected; updateImage(it) }

    /**
     * Rows are matched by imagePath, not by uuid, so every row sharing that path gets the
     * compressed path.
     */
    @Query("update image set classificationPath = :compressedPath where imagePath = :path")
    fun setCompressedPath(compressedPath: String, path: String): Int

    @Query("update image set path = :path ,classificationPath = :classificationPath where  uuid = :uuid")
    fun updateImagePathOnReupload(path: String, classificationPath: String, uuid: String): Int

    /**
     * An image of a SKU and project known to the server whose upload or mark-done is still to be
     * done and is due.
     */
    @Query("select * from image where skuId NOT NUll and projectId NOT NULL and (isUploaded = :isUpload or isMarkedDone = :isMark) and toProcessAt <= :currentTimeStamp limit 1")
    fun getOldestImage(
        isUpload: Boolean = false,
        isMark: Boolean = false,
        currentTimeStamp: Long = System.currentTimeMillis()
    ): Image?

    @Query("select * from image where uuid = :uuid")
    fun getImage(uuid: String): Image?

    @Query("select * from image where skuUuid = :skuUuid and overlayId = :overlayId and sequence = :sequence")
    fun getImage(skuUuid: String, overlayId: String, sequence: Int): Image

    @Query("select * from image where imageId = :imageId")
    fun getImageWithImageId(imageId: String): Image?

    @Query("select * from image where skuId = :skuUuid")
    fun getSingleImage(skuUuid: String): Image?

    @Query("select * from image where skuUuid = :skuId and projectUuid = :projectId and (isUploaded = :isUpload or isMarkedDone = :isMark) and toProcessAt <= :currentTimeStamp limit 1")
    fun getSingleImage(
        skuId: String,
        projectId: String,
        isUpload: Boolean = false,
        isMark: Boolean = false,
        currentTimeStamp: Long = System.currentTimeMillis()
    ): Image

    /**
     * This requires both flags to be false, unlike getOldestImage's OR. An image that is uploaded
     * but not yet marked done is therefore still queued there but not counted here.
     */
    @Query("select Count(*) from image where isUploaded = :isUpload and isMarkedDone = :isMark")
    fun totalRemainingUpload(isUpload: Boolean = false, isMark: Boolean = false): Int

    @Query("select * from image where skuUuid = :skuId")
    fun getImagesBySkuId(skuId: String): List<Image>

    @Query("select * from image where skuId = :skuId and overlayId = :overlayId")
    fun getImageForComment(skuId: String, overlayId: String): Image?

    @Query("select * from image where projectUuid = :projectId")
    fun getImagesByProjectId(projectId: String): List<Image>

    /**
     * The result is the same list that getImagesByProjectId returns; it is empty when the project
     * has no images.
     */
    fun getImagesByProjectUuid(projectUuid: String): List<Image>? = getImagesByProjectId(projectUuid)

    /**
     * With the defaults, counts the images of a server skuId that have finished either step.
     */
    @Query("select Count(*) from image where (isUploaded = :isUpload or isMarkedDone = :isMark) and skuId = :skuId")
    fun getSkuUploadedOrQueued(skuId: String, isUpload: Boolean = true, isMark: Boolean = true): Int

    @Query("select Count(*) from image where skuId = :skuId")
    fun skuImagesCount(skuId: String): Int

    /**
     * In LIKE, _ matches any one character, so this drops names that have "Upload" anywhere after
     * their first character.
     */
    @Query("SELECT path FROM image WHERE name NOT LIKE '%_Upload%' AND isUploaded = 1")
    fun getImagesForDeletion(): List<String>

    @Query("DELETE FROM Image WHERE skuUuid IN (:skuUuids)")
    fun deleteImagesBySkuUuids(skuUuids: List<String>)
}
