/*
 * Saves the current sku-with-images state: every sku is flagged selectable and saved, its images
 * are renamed with the sku's name and saved, then the project is marked uploaded, each write on
 * the IO dispatcher.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UploadViewModel.updateSkus() {
    val updatedSkuList = skuWithImages.value?.map { it.sku }

    updatedSkuList?.let { skuList ->
        skuList.forEach { it.isSelectAble = true }
        withContext(Dispatchers.IO) { uploadRepo.updateSkuList(skuList) }

        val updatedsSkuImgList =
            skuWithImages.value?.map { it.images }?.flatten()?.toTypedArray()

        // Prefix each image name with the name of the sku it belongs to
        updatedsSkuImgList?.forEach { sku ->
            skuList.find {
                it.uuid == sku.skuUuid
            }?.let {
                sku.skuName = it.skuName
                // For example, sku "Pizza" with image "front" gives "Pizza_front"; images whose
                // skuUuid matches no sku keep their name.
                sku.name = it.skuName+"_"+ sku.name
            }
        }

        updatedsSkuImgList?.let { withContext(Dispatchers.IO) { uploadRepo.updateSkuImageList(it) } }

        withContext(Dispatchers.IO) {
            projectUuid?.let { uploadRepo.updateProject(it, status = "uploaded") }
        }
    }

    // This still runs when skuWithImages is null, with a null skuImageList value.
    BaseApplication.context?.captureEvent(
        Events.BACKGROUND_UPDATED, hashMapOf(
            "skuImageList" to updatedSkuList?.let { objectToString(it) }
        )
    )
}
