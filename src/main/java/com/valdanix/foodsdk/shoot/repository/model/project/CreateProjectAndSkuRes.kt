package com.valdanix.foodsdk.shoot.repository.model.project

import androidx.annotation.Keep

/** The answer of ProjectApi.createProject: the server's project id and an id for each SKU sent. */
@Keep
data class CreateProjectAndSkuRes(
    val data: Data,
    val message: String?,
    val status: Int
) {
    @Keep
    data class Data(
        val projectId: String,
        val draftAvailable: Boolean,
        val skusList: List<SkuIds>
    )

    /** A SKU's server id beside the local id it was sent with. */
    @Keep
    data class SkuIds(
        val skuId: String,
        val localId: String
    )
}
