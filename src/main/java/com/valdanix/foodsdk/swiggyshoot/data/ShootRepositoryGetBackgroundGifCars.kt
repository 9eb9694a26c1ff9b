/*
 * Requests the background list, adding the stored auth key to the caller's query map first.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities

suspend fun ShootRepository.getBackgroundGifCars(map: HashMap<String, Any>) = safeApiCall {
    // put overwrites any auth_key the caller supplied and modifies the caller's own map, which
    // keeps the entry after this call returns.
    map.put("auth_key", Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString())
    clipperApi.getBackgrounds(
        map = map
    )
}
