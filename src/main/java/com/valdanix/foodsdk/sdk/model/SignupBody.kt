/*
 * Gson model whose SerializedName keys match the property names apiKey, externalUserId and
 * deviceId.
 */
package com.valdanix.foodsdk.sdk.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SignupBody(
    @SerializedName("apiKey") val apiKey: String,
    @SerializedName("externalUserId") val externalUserId: String,
    @SerializedName("deviceId") val deviceId: String
)
