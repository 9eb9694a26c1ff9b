/*
 * Gson model for a reply that carries only a message string.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProcessMarkDoneResponse(
    @SerializedName("message") val message: String
)
