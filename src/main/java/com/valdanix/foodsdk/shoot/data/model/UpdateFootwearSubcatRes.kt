/*
 * Gson fills this immutable pair from a reply's "message" and "status" fields, and @Keep stops
 * code shrinking from removing or renaming it.
 */
package com.valdanix.foodsdk.shoot.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateFootwearSubcatRes(
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int
)
