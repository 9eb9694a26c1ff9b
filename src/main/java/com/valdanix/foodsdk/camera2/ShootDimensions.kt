package com.valdanix.foodsdk.camera2

/**
 * Size of the laid-out camera preview, in pixels.
 */
class ShootDimensions {
    var previewWidth = 0
    var previewHeight = 0
}
