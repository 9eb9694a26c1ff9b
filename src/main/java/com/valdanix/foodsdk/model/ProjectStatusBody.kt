/*
 * Pairs auth_key with project IDs. With no @SerializedName, property names become the serialized
 * keys.
 */
package com.valdanix.foodsdk.model

import androidx.annotation.Keep

@Keep
data class ProjectStatusBody(
    val auth_key: String,
    val projectIdList: List<String>
)
