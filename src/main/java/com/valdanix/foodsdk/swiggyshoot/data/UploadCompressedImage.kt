/*
 * Uploads an already compressed file to the image's pre-signed URL through the repository and
 * publishes the repository's result in _uploadResponse.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import com.valdanix.foodsdk.shoot.repository.model.image.Image
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun FoodShootViewModel.uploadCompressedImage(
    compressedImageFile: File?,
    image: Image) {
    // A null file skips the upload and leaves _uploadResponse unchanged.
    compressedImageFile?.let { file ->
        _uploadResponse.value = repository.uploadImageToGcp(
            image.preSignedUrl,
            file.asRequestBody("text/x-markdown; charset=utf-8".toMediaTypeOrNull())
        )
    }
}
