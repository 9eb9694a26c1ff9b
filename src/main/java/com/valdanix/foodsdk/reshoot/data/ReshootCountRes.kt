/*
 * Gson maps a response whose "data" key holds counts, credits and user details, mapping snake_case
 * JSON keys onto camelCase fields.
 */
package com.valdanix.foodsdk.reshoot.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReshootCountRes(
    @SerializedName("data")
    val `data`: Data
) {
    @Keep
    data class Data(
        @SerializedName("qcdone_count")
        val qcdoneCount: Int,
        @SerializedName("reshoot_count")
        val reshootCount: Int,
        @SerializedName("reshoot_image_count")
        val reshootImageCount: Int,
        @SerializedName("total_credits")
        val totalCredits: Int,
        @SerializedName("user_email")
        val userEmail: String,
        @SerializedName("user_name")
        val userName: Any
    )
}
