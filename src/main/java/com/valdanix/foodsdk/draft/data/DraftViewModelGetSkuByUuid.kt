package com.valdanix.foodsdk.draft.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DraftViewModel.getSkuByUuid(skuId : String) {
    // Load on IO, publish on the caller's context
    withContext(Dispatchers.IO) {
        getSkuByUuidSku(skuId = skuId)
    }?.let {
        draftSku.value = it
    }
}
