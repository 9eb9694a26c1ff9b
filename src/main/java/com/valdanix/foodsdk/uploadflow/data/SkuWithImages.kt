package com.valdanix.foodsdk.uploadflow.data

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku

/**
 * Room fills images with every Image row whose sku_id equals this Sku's id; a Sku with no images
 * gets an empty list.
 */
@Keep
data class SkuWithImages(
    @Embedded val sku: Sku,
    @Relation(
        parentColumn = "id",
        entityColumn = "sku_id"
    )
    val images: List<Image>
)
