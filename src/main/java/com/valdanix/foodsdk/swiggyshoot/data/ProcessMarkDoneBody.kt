/*
 * Request body that Gson serializes with the snake_case keys shown, sending image_list as a JSON
 * array of strings.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProcessMarkDoneBody(
    @SerializedName("sku_id") val sku_id: String,
    @SerializedName("project_id") val project_id: String,
    @SerializedName("image_list") val image_list: List<String>
)
