package com.valdanix.foodsdk.draft.data

import androidx.annotation.Keep

/**
 * Represent an image of a draft.
 *
 * @property [overlayId] the id of the overlay the image belongs to.
 * @property [path] the path where the image is saved on the device.
 * @property [sequenceNumber] the sequence in which the image was taken.
 */
@Keep
data class DraftImage(
    val overlayId: String,
    val path: String,
    val sequenceNumber: Int
)
