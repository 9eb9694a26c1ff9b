package com.valdanix.foodsdk.shoot.data.model

import androidx.annotation.Keep

/** One captured shot of a SKU: the picture file, where it belongs and how it was taken. */
@Keep
data class ShootData(
    var capturedImage: String,
    val project_id: String,
    val sku_id: String,
    val image_category: String,
    val auth_key: String,
    val overlayId: Int,
    val sequence: Int,
    var angle: Int,
    var name: String,
    val debugData: String,
    val meta: String? = null
)
