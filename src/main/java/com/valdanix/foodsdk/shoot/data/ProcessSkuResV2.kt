/*
 * Gson response model where the sku_id nested under the JSON description key becomes data.skuId,
 * kept by @Keep.
 */
package com.valdanix.foodsdk.shoot.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
 data class ProcessSkuResV2(
    @SerializedName("description")
    val data: Data,
    @SerializedName("message")
    val message: String
) {
    @Keep
    data class Data(
        @SerializedName("sku_id")
        val skuId: String
    )
}
