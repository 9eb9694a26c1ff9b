/*
 * Gson model for one guideline entry, with each property filled from the JSON key named in its
 * annotation.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GuidelineResponse(
    @SerializedName("icon") val icon: String,
    @SerializedName("tittle") val tittle: String,
    @SerializedName("description") val description: String
)
