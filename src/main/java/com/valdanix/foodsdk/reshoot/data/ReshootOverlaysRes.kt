package com.valdanix.foodsdk.reshoot.data

import androidx.annotation.Keep

/**
 * The overlays of a reshoot, by the ids asked for.
 */
@Keep
data class ReshootOverlaysRes(
    val data: List<Data>,
    val message: String,
    val status: Int
) {
    @Keep
    data class Data(
        val displayName: String,
        val displayThumbnail: String,
        var isSelected: Boolean = false,
        var imageClicked: Boolean = false,
        var imagePath: String? = null
    )
}
