/*
 * Reloads the project's SKU-with-images list on IO and publishes it to two holders.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UploadViewModel.refreshSkuWithImages() {
    // Without a projectUuid it returns at once, and both holders stay as they were.
    val pid = projectUuid ?: return
    val refreshed = withContext(Dispatchers.IO) {
        loadSkuWithImages(pid)
    }
    _skuWithImages.value = refreshed
    skuImagelist.postValue(refreshed)
}
