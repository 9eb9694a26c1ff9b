/*
 * Fetches the background choices for a shoot category from the clipper API, wrapping the call in
 * the base repository's safeApiCall so the caller gets a Resource instead of an exception. Before
 * each request, getBackgroundGifCars puts the stored auth key into the caller's map, then picks
 * one of two endpoints depending on the white-label enterprise id.
 */
package com.valdanix.foodsdk.shoot.repository

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.WhiteLabelConstants
import com.valdanix.foodsdk.base.BaseRepository
import com.valdanix.foodsdk.base.network.ClipperApi
import com.valdanix.foodsdk.base.network.ClipperApiClient
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.base.network.ValdaNixApiClient
import com.valdanix.foodsdk.base.network.SpyneApi
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes

class ThreeSixtyRepository: BaseRepository() {
    var clipperApi = ClipperApiClient().getClient() as ClipperApi
    private var spyneApi = ValdaNixApiClient().getClient() as SpyneApi

    suspend fun getBackgroundGifCars(category: String,
                                     map : HashMap<String, Any>
    ): Resource<CarsBackgroundRes> {
        return safeApiCall {
            map["auth_key"] = "${Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY)}"
            // For this one enterprise id only the category is sent, so the map and the auth key
            // just written into it are not used.
            if (WhiteLabelConstants.ENTERPRISE_ID == "CQOAH0S43")
                clipperApi.fetchEnterpriseBackground(category)
            else
                clipperApi.getBackgrounds(map)
        }
    }
}
