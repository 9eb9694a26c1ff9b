package com.valdanix.foodsdk.shoot.data.model

import androidx.annotation.Keep

/** Which camera aids are on: the level indicator (gyro), the overlay and the grid. */
@Keep
class CameraSettings {
    var isGryroActive = false
    var isOverlayActive = false
    var isGridActive = false
}
