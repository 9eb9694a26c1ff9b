package com.valdanix.foodsdk.uploadflow.data

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku

/**
 * Room fills images with every Image row whose skuUuid equals this Sku's uuid; a Sku with no
 * images gets an empty list.
 */
@Keep
data class SkuWithImages(
    @Embedded val sku: Sku,
    @Relation(
        parentColumn = "uuid",
        entityColumn = "skuUuid"
    )
    val images: List<Image>
)
