/*
 * Fetches a SKU by uuid from the local repository; getSkuByUuid ignores null results.
 */
package com.valdanix.foodsdk.draft.data

import com.valdanix.foodsdk.shoot.repository.model.sku.Sku

suspend fun DraftViewModel.getSkuByUuidSku(skuId : String) : Sku? {
    return localRepository.getSkuByUuid(skuId)
}
