/*
 * Gson model of a signup reply: an envelope of message, error flag, code and details around a
 * nested Data holding user, team and enterprise ids, role, token and a check_qc integer.
 */
package com.valdanix.foodsdk.sdk.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SignupResponse(
    @SerializedName("message") val message: String,
    @SerializedName("error") val error: Boolean,
    @SerializedName("code") val code: String,
    @SerializedName("details") val details: String,
    @SerializedName("data") val data: Data
) {

    @Keep
    data class Data(
        @SerializedName("user_id") val user_id: String,
        @SerializedName("is_new_system_user") val is_new_system_user: Boolean,
        @SerializedName("enterprise_name") val enterprise_name: String,
        @SerializedName("team_name") val team_name: String,
        @SerializedName("team_id") val team_id: String,
        @SerializedName("enterprise_id") val enterprise_id: String,
        @SerializedName("user_role") val user_role: String,
        @SerializedName("base64Token") val base64Token: String,
        @SerializedName("check_qc") val check_qc: Int
    )
}
