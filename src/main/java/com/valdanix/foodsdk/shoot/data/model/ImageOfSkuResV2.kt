/*
 * A Gson response model. SerializedName maps keys such as 360_data onto legal Kotlin property
 * names.
 */
package com.valdanix.foodsdk.shoot.data.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Only threeSixtyList is nullable. imageList uses the Image type from the repository package, not
 * the empty Image model here.
 */
@Keep
@StabilityInferred(parameters = 0)
data class ImageOfSkuResV2 (
        @SerializedName("360_data") val threeSixtyData : String,
        @SerializedName("data") val imageList : List<com.valdanix.foodsdk.shoot.repository.model.image.Image>,
        @SerializedName("360_list") val threeSixtyList: List<String>?,
        @SerializedName("message") val message : String,
        @SerializedName("paid") val paid : String,
        @SerializedName("sku_status") val skuStatus : String
)
