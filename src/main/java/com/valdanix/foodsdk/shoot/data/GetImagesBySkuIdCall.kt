/*
 * Non-suspending wrapper that passes SKU id and auth key request bodies straight to ClipperApi's
 * fetchBulkImageV2.
 */
package com.valdanix.foodsdk.shoot.data

import okhttp3.RequestBody

internal class GetImagesBySkuIdCall(
    private val repository: ShootRepository,
    private val skuId : RequestBody,
    private val authKey : RequestBody
) {
    operator fun invoke() = repository.clipperApi.fetchBulkImageV2(
        skuId,authKey
    )
}
