/*
 * Asks the Clipper API for the upload status of one named image.
 */
package com.valdanix.foodsdk.swiggyshoot.data

suspend fun ShootRepository.checkUploadStatus(auth_key: String, image_name: String) = safeApiCall {
    clipperApi.checkUploadStatus(
        authKey = auth_key,
        imageName = image_name
    )
}
