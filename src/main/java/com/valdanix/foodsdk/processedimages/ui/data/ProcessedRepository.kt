/*
 * Fetches the image list for one SKU from the Clipper API in two variants, each call run inside
 * the safeApiCall that BaseRepository provides.
 */
package com.valdanix.foodsdk.processedimages.ui.data

import com.valdanix.foodsdk.base.BaseRepository
import com.valdanix.foodsdk.base.network.ClipperApi
import com.valdanix.foodsdk.base.network.ClipperApiClient

class ProcessedRepository : BaseRepository() {

    /**
     * Created once per repository and shared by both methods.
     */
    private var clipperApi: ClipperApi = ClipperApiClient().getClient()

    suspend fun getImagesOfSku(
        skuId: String?,
    ) = safeApiCall {
        clipperApi.getImagesOfSku(skuId)
    }

    suspend fun getImagesOfSkuV2(
        skuId: String?,
    ) = safeApiCall {
        clipperApi.getImagesOfSkuV2(skuId)
    }
}
