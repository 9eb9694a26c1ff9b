/*
 * Marks one image as uploaded by sending its id to the Clipper API.
 */
package com.valdanix.foodsdk.swiggyshoot.data

suspend fun ShootRepository.markUploaded(imageId: String) = safeApiCall {
    clipperApi.markUploaded(
       imageId
    )
}
