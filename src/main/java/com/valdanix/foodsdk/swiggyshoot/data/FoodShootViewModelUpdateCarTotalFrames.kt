/*
 * Publishes Loading, then the updateTotalFrames result; note that the repository takes skuId first
 * and authKey last.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import com.valdanix.foodsdk.base.network.Resource

suspend fun FoodShootViewModel.updateCarTotalFrames(authKey : String, skuId : String, totalFrames : String) {
    _updateTotalFramesRes.value = Resource.Loading
    _updateTotalFramesRes.value = repository.updateTotalFrames(skuId, totalFrames, authKey)
}
