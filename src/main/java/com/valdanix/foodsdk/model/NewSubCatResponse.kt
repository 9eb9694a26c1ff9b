package com.valdanix.foodsdk.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A category's subcategories, with their interior and miscellaneous shots and tags; each nested
 * type is also a table of the offline cache.
 */
@Keep
data class NewSubCatResponse(
    val data: List<Subcategory>,
    val interior: List<Interior>?,
    val message: String,
    val miscellaneous: List<Miscellaneous>?,
    val status: Int,
    val tags: Tags?
) {
    @Keep
    @Entity
    data class Subcategory(
        var active: Int,
        var created_at: String,
        var display_thumbnail: String,
        var enterprise_id: String,
        var id: Int,
        var priority: Int,
        var prod_cat_id: String,
        @PrimaryKey var prod_sub_cat_id: String,
        var sub_cat_name: String,
        var updated_at: String,
        var tutorialVideos: String? = null,
        var isSelected: Boolean? = false
    )

    @Keep
    @Entity
    data class Interior(
        @PrimaryKey var overlayId: Int,
        var display_name: String,
        var display_thumbnail: String,
        var prodCatId: String,
        var prodSubCatId: String,
        var isSelected: Boolean = false,
        var imageClicked: Boolean = false,
        var imagePath: String? = null,
        var sequenceNumber: Int = 0
    )

    @Keep
    @Entity
    data class Miscellaneous(
        @PrimaryKey var overlayId: Int,
        var display_name: String,
        var display_thumbnail: String,
        var prod_cat_id: String,
        var prod_sub_cat_id: String,
        var isSelected: Boolean = false,
        var imageClicked: Boolean = false,
        var imagePath: String? = null,
        var sequenceNumber: Int = 0
    )

    @Keep
    data class Tags(
        val exteriorTags: List<ExteriorTags>?,
        val focusShoot: List<FocusShoot>?,
        val interiorTags: List<InteriorTags>?
    ) {
        @Keep
        @Entity
        data class ExteriorTags(
            @PrimaryKey(autoGenerate = true) val id: Int,
            val defaultValue: String,
            val enumValues: List<String>,
            val fieldName: String,
            val fieldType: String,
            val fieldId: String,
            val isRequired: Boolean
        )

        @Keep
        @Entity
        data class InteriorTags(
            @PrimaryKey(autoGenerate = true) val id: Int,
            val defaultValue: String,
            val enumValues: List<String>,
            val fieldName: String,
            val fieldType: String,
            val fieldId: String,
            val isRequired: Boolean
        )

        @Keep
        @Entity
        data class FocusShoot(
            @PrimaryKey(autoGenerate = true) val id: Int,
            val defaultValue: String,
            val enumValues: List<String>,
            val fieldName: String,
            val fieldType: String,
            val fieldId: String,
            val isRequired: Boolean
        )
    }
}
