/*
 * Fetches category data for one category id through the Clipper API.
 */
package com.valdanix.foodsdk.swiggyshoot.data

suspend fun ShootRepository.getCategoryData(categoryId: String) = safeApiCall {
    clipperApi.getCategoryData(
        categoryId = categoryId
    )
}
