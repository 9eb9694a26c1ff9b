/*
 * Loads a SKU by id via the SKU DAO; getSkuById runs it on IO.
 */
package com.valdanix.foodsdk.draft.data

import com.valdanix.foodsdk.shoot.repository.model.sku.Sku

suspend fun DraftViewModel.getSkuByIdSku(skuId : String) : Sku? {
    return appDatabase.skuDao().getSkuBySkuId(skuId)
}
