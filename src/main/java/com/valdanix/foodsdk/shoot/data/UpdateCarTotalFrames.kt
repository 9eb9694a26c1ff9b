/*
 * Sends a SKU's total frame count to the repository within viewModelScope, posting Loading to
 * _updateTotalFramesRes first and then the repository's result.
 */
package com.valdanix.foodsdk.shoot.data

import androidx.lifecycle.viewModelScope
import com.valdanix.foodsdk.base.network.Resource
import kotlinx.coroutines.launch

fun ShootViewModel.updateCarTotalFrames(authKey: String, skuId: String, totalFrames: String) = viewModelScope.launch {

    _updateTotalFramesRes.value = Resource.Loading
    _updateTotalFramesRes.value = repository.updateTotalFrames(
        skuId,
        totalFrames,
        authKey
    )
}
