/*
 * Request body, turned into snake_case JSON keys by Gson, reporting one image's classification
 * status for a SKU in a project.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * classificationReasons and retryCount may be null; the other four are required.
 */
@Keep
data class ClassificationFailedDumpBody(
    @SerializedName("sku_id")
    val sku_id: String,
    @SerializedName("project_id")
    val project_id: String,
    @SerializedName("image_url")
    val image_url: String,
    @SerializedName("classification_status")
    val classificationStatus: String,
    @SerializedName("classification_reasons")
    val classificationReasons: String?,
    @SerializedName("retry_count")
    val retryCount: Int?

)
