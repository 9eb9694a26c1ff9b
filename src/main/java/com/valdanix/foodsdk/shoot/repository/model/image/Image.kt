package com.valdanix.foodsdk.shoot.repository.model.image

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * An image of a SKU, keyed by its local uuid: the upload queue's row on this device (path,
 * presigned URL, upload and mark-done state, retry time toProcessAT) and, read from the server,
 * its input and output URLs and QC state.
 */
@Keep
@Entity
data class Image(
    @PrimaryKey var uuid: String,
    var enterprise_id: String? = null,
    var input_image_hres_url: String = "",
    var input_image_lres_url: String = "",
    var output_image_hres_url: String = "",
    var output_image_lres_url: String = "",
    var output_image_lres_wm_url: String = "",
    var isSelected: Boolean = false,
    var imageClicked: Boolean = false,
    var imagePath: String? = null,
    var isExtraImage: Boolean = false,
    var projectUuid: String? = null,
    var projectId: String? = null,
    var skuName: String? = null,
    var skuUuid: String? = null,
    var skuId: String? = null,
    var name: String = "",
    var image_category: String = "",
    var sequence: Int = 0,
    var angle: Int = 0,
    var overlayId: String = "",
    var isReclick: Boolean = false,
    var isReshoot: Boolean = false,
    var path: String = "",
    var preSignedUrl: String = "",
    var imageId: String? = null,
    var tags: String? = null,
    var debugData: String? = null,
    var toProcessAT: Long = System.currentTimeMillis(),
    var retryCount: Int = 0,
    var isUploaded: Boolean = false,
    var isMarkedDone: Boolean = false,
    var status: String = "draft",
    var qcStatus: String = "in_progress",
    var reshootComment: String? = null,
    var enterpriseReshootComment: String? = null,
    var classificationPath: String? = null,
    var classificationStatus: String? = null,
    var classificationResult: String? = null,
    var createdAt: Long = System.currentTimeMillis(),
    var updatedAt: Long = System.currentTimeMillis(),
    var imageState: String = "draft",
    var removeBgUrl: String? = null
) : Serializable {
    /** The upload flow's classification extras, kept in memory only. */
    @Ignore var tapSlotName: String? = null
    @Ignore var subcategory: String? = null
    @Ignore var bgUrl: String? = null
    @Ignore var bgName: String? = null
    @Ignore var bgImageId: String? = null
}
