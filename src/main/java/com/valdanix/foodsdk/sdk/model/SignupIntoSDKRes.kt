/*
 * Gson model of a response with status, message and a nested Data object; Data maps the snake_case
 * keys auth_key, secret_key and enterprise_id to camelCase properties.
 */
package com.valdanix.foodsdk.sdk.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SignupIntoSDKRes(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: Data
) {
    @Keep
    data class Data(
        @SerializedName("auth_key") val authKey: String,
        @SerializedName("secret_key") val secretKey: String,
        @SerializedName("enterprise_id") val enterpriseId: String
    )
}
