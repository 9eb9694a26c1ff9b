/*
 * Marks the image as selected, pushes that change into imageList and turns on the progress flag.
 * It then reports classification on the IO dispatcher, and that report in turn tracks the event on
 * Main.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.shoot.repository.model.image.Image
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun UploadViewModel.runClassifyImage(image: Image) {
    image?.let {
        it.isSelected = true

        // Looks the image up in the current list value; nothing is updated when imageList holds
        // null.
        imageList.value?.indexOf(it)?.let { itemIndex ->
            updateItem(itemIndex, it)
        }
    }

    updateProgress.value = true

    val classificationCompressedFilePart =
        File(image.classificationPath).asRequestBody("image/*".toMediaTypeOrNull()).let {
            MultipartBody.Part.createFormData(
                "image_file",
                File(image.classificationPath).name,
                it
            )
        }

    withContext(Dispatchers.IO) {
        reportClassifyImage(image)
    }

}
