package com.valdanix.foodsdk.model

import androidx.annotation.Keep

/**
 * The classifier's verdict on one photo: whether it shows the category, how its shadow is
 * ("good" or not) and on which edges the object is cut off.
 */
@Keep
data class AngleClassifierRes(
    val data: Data,
    val message: String,
    val status: Int
) {
    @Keep
    data class Data(
        val validCategory: Boolean,
        val shadow: String,
        val crop_array: CropArray
    )

    @Keep
    data class CropArray(
        val left: Boolean,
        val right: Boolean,
        val top: Boolean,
        val bottom: Boolean
    )
}
