/*
 * Updates a SKU's footwear subcategory, passing initialImageCount as the API's imagesCount and
 * subCatId as its subCategory.
 */
package com.valdanix.foodsdk.swiggyshoot.data

suspend fun ShootRepository.updateFootwearSubcategory(authKey: String, skuId: String, initialImageCount: Int, subCatId: String) = safeApiCall {
    clipperApi.updateFootwearSubcategory(
        authKey = authKey,
        skuId = skuId,
        imagesCount = initialImageCount,
        subCategory = subCatId
    )
}
