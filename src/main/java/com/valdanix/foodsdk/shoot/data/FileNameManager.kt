package com.valdanix.foodsdk.shoot.data

import com.valdanix.foodsdk.shoot.data.model.ShootData

/** Names the next shot of a SKU by its image type and its number within that type. */
class FileNameManager {

    fun getFileName(
        imageType: String,
        currentShoot: Int,
        shootList: List<ShootData>?,
        interiorSize: Int?,
        miscSize: Int?
    ): String {
        val taken = shootList?.count { it.image_category == imageType } ?: 0
        return when (imageType) {
            "Interior" -> "Interior_${(interiorSize ?: 0) + taken + 1}"
            "Focus Shoot" -> "Focus_Shoot_${(miscSize ?: 0) + taken + 1}"
            else -> "${imageType.replace(' ', '_')}_${currentShoot + 1}"
        }
    }
}
