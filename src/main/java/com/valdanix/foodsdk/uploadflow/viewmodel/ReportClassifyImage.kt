/*
 * Switches to the main dispatcher and records a classify-image tracking event for the given image.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.shoot.repository.model.image.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

internal suspend fun UploadViewModel.reportClassifyImage(image: Image){
    val category_id =
        RequestBody.create("text/plain".toMediaTypeOrNull(),"cat_Ujt0kuFxF")

    // withContext suspends the caller until trackClassifyImage returns.
    withContext(Dispatchers.Main) {
        trackClassifyImage(image)
    }
}
