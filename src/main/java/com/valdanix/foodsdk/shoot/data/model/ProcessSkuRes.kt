/*
 * Without SerializedName, JSON keys must match the property names exactly.
 */
package com.valdanix.foodsdk.shoot.data.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class ProcessSkuRes(
        val data: Data,
        val message: String,
        val status: Int
) {
    /**
     * Data declares no fields, so anything under data is dropped.
     */
    @Keep
    @StabilityInferred(parameters = 0)
    class Data
}
