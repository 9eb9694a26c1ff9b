/*
 * Models a classifier JSON reply that Gson maps through the SerializedName keys. The reply holds a
 * message and a data block, which carries one classification result, a status string and a list of
 * titled result entries. Every class is marked @Keep so that code shrinking keeps the names that
 * reflection-based mapping relies on.
 */
package com.valdanix.foodsdk.uploadflow.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClassifierResponseV2(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
){
    @Keep
    data class Data(
        @SerializedName("classification_result")
        val classificationResult: ClassificationResult,
        @SerializedName("classification_status")
        val classificationStatus: String,
        @SerializedName("result")
        val result: List<Result>
    ){
        @Keep
        data class ClassificationResult(
            @SerializedName("category")
            val category: String,
            @SerializedName("overlay_id")
            val overlayId: String,
            @SerializedName("sub_cat_id")
            val subCatId: String
        )

        @Keep
        data class Result(
            @SerializedName("description")
            val description: String,
            @SerializedName("title")
            val title: String,
            @SerializedName("status")
            val status: String
        )
    }
}
