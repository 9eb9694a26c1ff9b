package com.valdanix.foodsdk.reshoot.data

import androidx.annotation.Keep

/** The answer of ProjectApi.getReshootProjectData, which nothing reads yet. */
@Keep
data class ReshootProjectRes(
    val message: String?,
    val status: Int
)
