package com.valdanix.foodsdk.draft.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null lookup result is still assigned, replacing the previous draftSku.
 */
suspend fun DraftViewModel.getSkuById(skuId : String) {
    // Load on IO, publish on the caller's context
    draftSku.value = withContext(Dispatchers.IO) {
        getSkuByIdSku(skuId = skuId)
    }
}
