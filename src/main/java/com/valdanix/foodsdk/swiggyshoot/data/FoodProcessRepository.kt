/*
 * Each suspend function wraps one call on the clipper API client in safeApiCall and returns what
 * safeApiCall produces. Only getBackgroundGifCars adds the auth key itself; the other functions
 * send exactly what the caller passes.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.BaseRepository
import com.valdanix.foodsdk.base.network.ClipperApiClient
import com.valdanix.foodsdk.base.network.ClipperApiStagingClient
import com.valdanix.foodsdk.model.ProjectStatusBody
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities

class FoodProcessRepository : BaseRepository() {
    val clipperApi = ClipperApiClient().getClient()
    private val clipperStagingApi = ClipperApiStagingClient().getClient()

    /**
     * The caller's map is changed in place, so it keeps the auth_key entry after the call, and any
     * auth_key value it already held is overwritten.
     */
    suspend fun getBackgroundGifCars(params: HashMap<String, String>) = safeApiCall {
        // The stored auth key is sent along with the request parameters
        params["auth_key"] = Utilities.getPreference(BaseApplication.context,AppConstants.AUTH_KEY).toString()

        clipperApi.getBackgrounds(params)
    }

    /**
     * The auth key comes from the caller here rather than from stored preferences.
     */
    suspend fun updateTotalFrames(
        authKey:String, skuId: String, totalFrames: String,
    ) = safeApiCall {
        clipperApi.updateTotalFrames(authKey, skuId, totalFrames)
    }

    /**
     * The body is forwarded unchanged.
     */
    suspend fun projectStatusUpdate(body: ProjectStatusBody) = safeApiCall {
        clipperApi.projectStatusUpdate(body)
    }

    suspend fun skuProcessStateWithBackgroundId(
        auth_key: String,
        project_id: String,
        background_id: Int
    ) = safeApiCall {
        clipperApi.skuProcessStateWithBackgroundId(auth_key, project_id, background_id)
    }



}
