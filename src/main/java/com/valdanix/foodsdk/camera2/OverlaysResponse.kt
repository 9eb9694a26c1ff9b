package com.valdanix.foodsdk.camera2

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The overlays of a subcategory for a number of frames; Overlays is also a table of the offline
 * cache, tagged with the frames it was fetched for (fetchAngle).
 */
@Keep
data class OverlaysResponse(
    val data: List<Overlays>,
    val message: String,
    val status: Int
) {
    @Keep
    @Entity
    data class Overlays(
        @PrimaryKey(autoGenerate = true) var uuid: Int,
        var overlay_id: String,
        var fetchAngle: Int,
        var active: Int,
        var angle_name: String,
        var angles: Int,
        var created_at: String,
        var display_name: String,
        var display_thumbnail: String,
        var enterprise_id: String,
        var frame_angle: String,
        var id: Int,
        var priority: Int,
        var prod_cat_id: String,
        var prod_sub_cat_id: String,
        var type: String,
        var updated_at: String,
        var isSelected: Boolean = false,
        var imageClicked: Boolean = false,
        var imagePath: String? = null,
        var sequenceNumber: Int = 0
    )
}
