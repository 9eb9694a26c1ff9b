/*
 * Gson model for an image-processing reply: a top-level message plus a nested data object holding
 * the image id and several output URLs.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively without the Kotlin constructor, so a missing key can still leave
 * a non-null property null.
 */
@Keep
data class SingleImageProcessingResponse(
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: Data
) {
    @Keep
    data class Data(
        @SerializedName("image_id") val image_id: String,
        @SerializedName("output_image") val output_image: String,
        @SerializedName("output_watermark") val output_watermark: String,
        @SerializedName("output_image_lres") val output_image_lres: String,
        @SerializedName("output_image_render_url") val output_image_render_url: String,
        @SerializedName("remove_bg_url") val remove_bg_url: String
    )
}
