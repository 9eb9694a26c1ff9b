package com.valdanix.foodsdk.shoot.data

/**
 * The sequence number of the next shot of a SKU: exterior shots come first, then interior, then
 * focus shots; a SKU resumed from drafts counts on from the shots it already holds.
 */
class SequeneNumberManager {

    fun getSequenceNumber(
        fromDrafts: Boolean,
        imageType: String,
        currentShoot: Int,
        listSize: Int,
        exteriorSize: Int,
        interiorSize: Int,
        miscSize: Int
    ): Int {
        val before = when (imageType) {
            "Interior" -> exteriorSize
            "Focus Shoot" -> exteriorSize + interiorSize
            else -> 0
        }
        return before + (if (fromDrafts) listSize else currentShoot) + 1
    }
}
