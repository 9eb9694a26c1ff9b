package com.valdanix.foodsdk.swiggyshoot.data

import okhttp3.RequestBody

/**
 * Fetches a SKU's images in bulk; both values arrive already wrapped as RequestBody parts.
 */
suspend fun ShootRepository.getImagesBySkuId(skuId: RequestBody, authKey: RequestBody) = safeApiCall {

    clipperApi.fetchBulkImageV2(skuId, authKey)
}
