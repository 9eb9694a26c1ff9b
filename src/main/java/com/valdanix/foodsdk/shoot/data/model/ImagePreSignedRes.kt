/*
 * A Gson response model that wraps a status code and message around a Data object holding an image
 * id, a presigned URL and a file URL.
 */
package com.valdanix.foodsdk.shoot.data.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class ImagePreSignedRes(
        @SerializedName("data")
        val data: Data,
        @SerializedName("message")
        val message: String,
        @SerializedName("status")
        val status: Int
) {
    /**
     * Each SerializedName maps a snake_case key inside the data object to its camelCase property.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class Data(
            @SerializedName("image_id")
            val imageId: String,
            @SerializedName("presigned_url")
            val presignedUrl: String,
            @SerializedName("file_url") val fileUrl : String
    )
}
