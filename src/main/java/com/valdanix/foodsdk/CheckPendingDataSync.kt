/*
 * Reports the local sync backlog as analytics events on a background coroutine: first the oldest
 * stored image serialized with Gson, then the pending project count, then the pending SKU count,
 * all read from the Room database.
 */
package com.valdanix.foodsdk

import android.content.Context
import com.google.gson.Gson
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.shoot.data.ImagesRepoV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun Context.checkPendingDataSync() {
    // A new scope is made on each call and its Job is not kept, so the caller neither waits for
    // this work nor cancels it.
    CoroutineScope(Dispatchers.IO).launch {
        val appDatabase = AppDatabase.getInstance(BaseApplication.context)

        val imageDao = appDatabase.imageDao()
        val imageRepo = ImagesRepoV2(imageDao)

        val properties = HashMap<String, Any?>()
        properties["email"] =
            Utilities.getPreference(this@checkPendingDataSync, AppConstants.USER_EMAIL).toString()
        properties["data"] = Gson().toJson(imageRepo.getOldestImage())
        this@checkPendingDataSync.captureEvent(Events.OLDEST_IMAGE, properties)

        val projectDao = appDatabase.projectDao()
        var count = projectDao.getPendingProjects()
        // One map is passed to all three events and only grows, so the SKU event also carries the
        // email, image data and project count.
        properties["project_pending"] = count
        this@checkPendingDataSync.captureEvent(Events.CREATE_PROJECT_PENDING, properties)

        val skuDao = appDatabase.skuDao()
        count = skuDao.getPendingSku()
        properties["sku_pending"] = count
        this@checkPendingDataSync.captureEvent(Events.PROCESS_SKU_PENDING, properties)
    }
}
