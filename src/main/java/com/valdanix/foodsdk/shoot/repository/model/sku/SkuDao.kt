/*
 * Declares the Room calls over the sku table: whole-row inserts and updates, column updates for
 * retry, classification and processing, and lookups by uuid, skuId or project. getPendingSku and
 * getProcessAbleSku share one filter: created on the server, not processed, and a background other
 * than DEFAULT_BG_ID. getProcessAbleSku also needs toProcessAt to have passed, so the pending
 * count can include SKUs that skipSku has pushed into the future. saveSku and insertSkuWithCheck
 * run several of these calls as one transaction.
 */
package com.valdanix.foodsdk.shoot.repository.model.sku

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import com.valdanix.foodsdk.uploadflow.data.SkuWithImages

/**
 * The SKUs of the projects on this device. SkuDao_Impl is the code Room generated for it.
 */
@Dao
interface SkuDao {

    @Insert
    fun insertSku(sku: Sku): Long

    /**
     * With REPLACE, a row with the same uuid is deleted and the new object written, so columns
     * hold only what the passed objects carry; ids come back in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(skuList: List<Sku>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSkus(sku: List<Sku>): List<Long>

    /**
     * Matches the Project by its primary key and returns the number of rows changed, which is 0
     * when that project is not stored.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateProject(project: Project): Int

    /**
     * Returns 0 when no row has this uuid; nothing is inserted in that case.
     */
    @Update
    fun updateSku(sku: Sku): Int

    @Update
    fun updateSkus(skuList: List<Sku>)

    fun updateSingleSku(sku: Sku) = updateSku(sku)

    /**
     * Stores a new SKU of the project and counts it on the project.
     */
    @Transaction
    fun saveSku(sku: Sku, project: Project) {
        insertSku(sku)
        // The count changes on the caller's Project object too, and only after insertSku has
        // returned, so a failed insert leaves it untouched.
        project.skuCount += 1
        updateProject(project)
    }

    /**
     * Stores a project's SKUs read from the server under this device's project, as created there;
     * a SKU already stored is kept as it is.
     */
    @Transaction
    suspend fun insertSkuWithCheck(skuList: ArrayList<Sku>, projectUuid: String, projectId: String?) {
        // Each uuid is looked up inside the transaction, so SKUs already on this device are
        // skipped instead of making insertSku throw.
        skuList.filter { getSkuWithSkuUuid(it.uuid) == null }.forEach {
            it.projectUuid = projectUuid
            it.projectId = projectId
            // Marking it created is what lets getPendingSku and getProcessAbleSku see it once it
            // also has a background.
            it.isCreated = true
            insertSku(it)
        }
    }

    /**
     * Defers the SKU: getProcessAbleSku passes over it until toProcessAt is reached, and
     * retryCount goes up by one on each call. Returns 1 when the uuid exists, otherwise 0.
     */
    @Query("update sku set toProcessAt = :toProcessAt, retryCount = retryCount + 1 where uuid = :skuUuid ")
    fun skipSku(skuUuid: String, toProcessAt: Long): Int

    @Query("update sku set threeSixtyList = :threeSixty where uuid = :skuUUID")
    fun updateThreeSixtyList(skuUUID: String, threeSixty: List<String>)

    @Query("update sku set subcategoryName =:subcategoryName, subcategoryID =:subcategoryId, backgroundId =:backgroundId, backgroundName =:backgroundName, backgroundUrl =:backgroundUrl  where uuid = :skuUuid")
    fun updateClassificationSubcategory(
        subcategoryName: String,
        subcategoryId: String,
        backgroundId: String?,
        backgroundName: String?,
        backgroundUrl: String,
        skuUuid: String
    )

    /**
     * The default true takes the SKU out of getPendingSku and getProcessAbleSku.
     */
    @Query("update sku set isProcessed = :isProcessed where uuid = :skuUuid")
    fun updateSkuIsprocessed(skuUuid: String, isProcessed: Boolean = true): Int

    /**
     * SKUs created on the server, with a background, whose processing is still to be asked for.
     */
    @Query("select COUNT(*) from sku where isProcessed = :isProcessed and isCreated = :isCreated and backgroundId != 'DEFAULT_BG_ID'")
    fun getPendingSku(isProcessed: Boolean = false, isCreated: Boolean = true): Int

    /**
     * Same query as getSku; both return null when the uuid is not stored.
     */
    @Query("select * from sku where uuid = :skuUuid")
    fun getSkuWithSkuUuid(skuUuid: String): Sku?

    @Query("select * from sku where uuid = :skuUuid")
    fun getSku(skuUuid: String): Sku?

    @Query("select * from sku where skuId = :id")
    fun getSkuBySkuId(id: String): Sku?

    @Query("Select * from sku where isProcessed = :isProcessed and isCreated = :isCreated and backgroundId != 'DEFAULT_BG_ID' and toProcessAt <= :toProcessAt LIMIT :limit")
    fun getProcessAbleSku(
        isProcessed: Boolean = false,
        isCreated: Boolean = true,
        toProcessAt: Long = System.currentTimeMillis(),
        limit: Int = 1
    ): Sku?

    @Query("select * from sku where uuid = :sku")
    fun getThreeSixtyList(sku: String): Sku?

    @Transaction
    @Query("SELECT * FROM Sku WHERE projectUuid = :projectUuid")
    fun getSkuWithImages(projectUuid: String): List<SkuWithImages>

    /**
     * Matches the uuid column, not skuId; uuids that are not stored are simply ignored.
     */
    @Query("DELETE FROM Sku WHERE uuid IN (:skuId)")
    fun deleteSkuByUuid(skuId: List<String>)
}
