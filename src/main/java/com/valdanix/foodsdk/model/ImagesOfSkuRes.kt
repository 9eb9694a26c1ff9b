/*
 * Maps a JSON response about one SKU, via Gson's @SerializedName keys, into image, 360-view,
 * payment and status fields. Only threeSixtyList is nullable.
 */
package com.valdanix.foodsdk.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdanix.foodsdk.shoot.repository.model.image.Image

@Keep
data class ImagesOfSkuRes(
    @SerializedName("360_data") val threeSixtyData: String,
    @SerializedName("data") val imageList: List<Image>,
    @SerializedName("360_list") val threeSixtyList: List<String>?,
    @SerializedName("message") val message: String,
    @SerializedName("paid") val paid: String,
    @SerializedName("sku_status") val skuStatus: String
)
