package com.valdanix.foodsdk.shoot.repository.model.project

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku

/**
 * A project with the SKUs whose projectUuid is its uuid.
 */
@Keep
data class ProjectWithSku(
    @Embedded val project: Project?,
    @Relation(parentColumn = "uuid", entityColumn = "projectUuid")
    val skus: List<Sku>?
)
