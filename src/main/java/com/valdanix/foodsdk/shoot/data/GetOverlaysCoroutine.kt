/*
 * Loads overlays for a subcategory and frame count into _overlaysResponse. Cached overlays are
 * used only when some exist for that pair and the device is offline. Otherwise it fetches from the
 * repository. On success it stamps each overlay with the frame count, replaces the cache and posts
 * the result on the main dispatcher. Errors are posted as they are.
 */
package com.valdanix.foodsdk.shoot.data

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.camera2.OverlaysResponse
import com.valdanix.foodsdk.isInternetActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun ShootViewModel.getOverlaysCoroutine(
    prodSubcategoryId: String,
    frames: String,
    authKey: String,
    prodId: String
){
    val localOverlays = localRepository.getOverlays(prodSubcategoryId, frames)
    // Serve the cached overlays when there is no connection
    if (localOverlays != null && localOverlays.isNotEmpty() &&
        !BaseApplication.context.isInternetActive()){
        GlobalScope.launch(Dispatchers.Main) {
            _overlaysResponse.value =
                Resource.Success(OverlaysResponse(localOverlays,
                    "Overlays fetched successfully",
                    200)
                )
        }
    } else {
        val result = repository.getOverlays(authKey, prodId, prodSubcategoryId, frames)
        if (result is Resource.Success){
            result.value.data?.forEach {
                // toInt throws NumberFormatException if frames is not a plain integer; "8" becomes
                // 8.
                it.fetchAngle = frames.toInt()
            }

            // The cache is cleared only for a non-empty list, so an empty successful response
            // keeps the old overlays.
            if (result.value.data != null && result.value.data.isNotEmpty())
                localRepository.deleteOverlays()

            if (result.value.data != null)
                localRepository.insertOverlays(result.value.data)

            GlobalScope.launch(Dispatchers.Main) {
                _overlaysResponse.value = result
            }
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                _overlaysResponse.value = result
            }
        }
    }

}
