package com.valdanix.foodsdk.shoot.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The backgrounds and number plates a SKU can be processed with; both are tables of the offline
 * cache, backgrounds tagged with the id they were fetched for (category).
 */
@Keep
data class CarsBackgroundRes(
    val data: List<Background>,
    val numberPlateList: List<NumberPlate>,
    val message: String,
    val status: Int
) {
    @Keep
    @Entity
    data class Background(
        @PrimaryKey(autoGenerate = true) var id: Int,
        var category: String?,
        var bgName: String?,
        var gifUrl: String?,
        var imageCredit: Int,
        var prodSubcatId: String?,
        var imageId: String,
        var imageUrl: String?,
        var lowResImageUrl: String?,
        var isSelected: Boolean? = false
    )

    @Keep
    @Entity
    data class NumberPlate(
        @PrimaryKey(autoGenerate = true) var local_id: Int,
        var active: Int,
        var id: Int,
        var enterpriseId: String,
        var numberPlateLogoId: String,
        var numberPlateLogoName: String,
        var numberPlateLogoUrl: String
    )
}
