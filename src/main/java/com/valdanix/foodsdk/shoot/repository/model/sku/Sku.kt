package com.valdanix.foodsdk.shoot.repository.model.sku

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import org.json.JSONObject
import java.util.Date

/**
 * A SKU of a project on this device, keyed by its local uuid; skuId and projectId are the server's
 * ids once it is created there (isCreated). It is processed on the server once it has a
 * background other than DEFAULT_BG_ID.
 */
@Keep
@Entity
data class Sku(
    @PrimaryKey var uuid: String,
    var skuName: String? = null,
    var categoryName: String? = null,
    var categoryId: String? = null,
    var subcategoryName: String? = null,
    var subcategoryId: String? = null,
    var projectUuid: String? = null,
    var projectId: String? = null,
    var skuId: String? = null,
    var initialFrames: Int? = null,
    var isThreeSixty: Boolean = false,
    var totalFrames: Int? = null,
    var threeSixtyFrames: Int? = null,
    var backgroundName: String? = null,
    var backgroundUrl: String? = null,
    var backgroundId: String = "DEFAULT_BG_ID",
    var additionalData: String? = null,
    var isProcessed: Boolean = false,
    var status: String = "draft",
    var isPaid: Boolean = false,
    var rating: String? = null,
    var thumbnail: String? = null,
    var qcStatus: String = "in_progress",
    var videoId: String? = null,
    var videoUrl: String? = null,
    var createdOn: String = Date().toString(),
    var createdAt: Long = System.currentTimeMillis(),
    var updatedAt: Long = System.currentTimeMillis(),
    var configElements: JSONObject? = null,
    var imagesCount: Int = 0,
    var processedImages: Int = 0,
    var imagePresent: Int = 0,
    var videoPresent: Int = 0,
    var totalFramesUpdated: Boolean = false,
    var isCreated: Boolean = false,
    var isSelectAble: Boolean = false,
    var toProcessAt: Long = System.currentTimeMillis(),
    var retryCount: Int = 0,
    var skuMetaData: String? = null,
    var images: List<Image>? = null,
    var skuDoneMark: Boolean = false,
    var threeSixtyList: List<String>? = null,
    var shootType: String? = null,
    var environment: String? = null,
    var imagePushStatus: Int? = null
)
