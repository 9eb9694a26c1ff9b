/*
 * Holds one string, read by Gson from a JSON key named exactly message.
 */
package com.valdanix.foodsdk.shoot.data.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class MessageRes(
    val message: String
)
