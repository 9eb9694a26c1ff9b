/*
 * Fetches image data, sending the given id as the API's skuId argument.
 */
package com.valdanix.foodsdk.swiggyshoot.data

suspend fun ShootRepository.getImageData(imageId: String) = safeApiCall {
    clipperApi.getImageData(
        skuId = imageId
    )
}
