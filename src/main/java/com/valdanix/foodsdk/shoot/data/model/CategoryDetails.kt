package com.valdanix.foodsdk.shoot.data.model

import androidx.annotation.Keep

/** The category being shot and the type of image taken next. */
@Keep
data class CategoryDetails(
    var categoryId: String? = null,
    var categoryName: String? = null,
    var imageType: String? = null
)
