/*
 * Gson model of a classifier reply: a message and response wrap a Data block carrying the status,
 * the chosen classification, a list of titled results and sample shots.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ClassifierV2Response(
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: Data,
    @SerializedName("response")
    val response: String,
) {

    /**
     * Gson sets fields by reflection, bypassing Kotlin null checks, so a missing key leaves even
     * non-null properties null.
     */
    @Keep
    data class Data(
        @SerializedName("classification_status")
        val classification_status: String,

        @SerializedName("classification_result")
        val classification_result: Classification_result,
        @SerializedName("result")
        val result: List<Result>,
        @SerializedName("response")
        var response: String,
        @SerializedName("sample_shots")
        val sample_shots: SampleShots
    )

    /**
     * Only sub_category is declared nullable; angle is an Int, so a missing key yields 0.
     */
    @Keep
    data class Classification_result(
        @SerializedName("category")
        val category: String,
        @SerializedName("sub_category")
        val sub_category: String?,
        @SerializedName("sub_category_name")
        val sub_category_name: String,
        @SerializedName("overlay_id")
        val overlay_id: String,
        @SerializedName("angle")
        val angle: Int


    )

    /**
     * Gson skips the constructor here, so the null default for description applies only when built
     * from Kotlin.
     */
    @Keep
    data class Result(
        @SerializedName("title")
        var title: String,
        @SerializedName("status")
        var status: String,
        @SerializedName("description")
        var description: String? = null,
    )

    /**
     * The images array arrives as plain strings.
     */
    @Keep
    data class SampleShots(
        @SerializedName("title")
        val title: String,
        @SerializedName("info")
        val info: String,
        @SerializedName("images")
        var images: List<String>,
    )
}
