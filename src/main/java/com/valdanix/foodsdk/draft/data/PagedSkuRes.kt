/*
 * Holds a Gson-parsed response whose "data" array maps to Sku objects alongside a "message"
 * string.
 */
package com.valdanix.foodsdk.draft.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku

@Keep
data class PagedSkuRes(
    @SerializedName("data")
    val data: ArrayList<Sku>,
    @SerializedName("message")
    val message: String
)
