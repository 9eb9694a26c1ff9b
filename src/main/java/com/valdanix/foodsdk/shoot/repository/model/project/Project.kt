package com.valdanix.foodsdk.shoot.repository.model.project

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A project on this device, keyed by its local uuid; projectId is the server's id once the
 * project is created there (isCreated).
 */
@Keep
@Entity
data class Project(
    @PrimaryKey var uuid: String,
    var userId: String = "",
    var projectName: String? = null,
    var entityId: String? = null,
    var categoryId: String? = null,
    var categoryName: String? = null,
    var projectId: String? = null,
    var dynamicLayout: String? = null,
    var locationData: String? = null,
    var status: String = "draft",
    var rating: String? = null,
    var skuCount: Int = 0,
    var imagesCount: Int = 0,
    var processedCount: Int = 0,
    var qcStatus: String = "in_progress",
    var thumbnail: String? = null,
    var isCreated: Boolean = false,
    var toProcessAt: Long = System.currentTimeMillis(),
    var retryCount: Int = 0,
    var createdOn: String = Date().toString(),
    var createdAt: Long = System.currentTimeMillis(),
    var updatedAt: Long = System.currentTimeMillis(),
    var shootType: String? = null,
    var environment: String? = null
)
