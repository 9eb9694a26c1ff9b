package com.valdanix.foodsdk.shoot.repository.model.project

import androidx.annotation.Keep

/**
 * The body of ProjectApi.createProject: a project with its SKUs and the host's client data. The
 * shoot flow and the upload flow fill different fields of it, so every field is optional and
 * Gson leaves out those that are null.
 */
@Keep
data class ProjectBody(
    val projectData: ProjectData,
    val skuData: List<SkuData>,
    val clientMeta: ClientMetaData? = null,
    val clientMetaData: ClientMetaData? = null
) {
    @Keep
    data class ProjectData(
        val categoryId: String,
        val clientProjectId: String? = null,
        val uuid: String? = null,
        val projectId: String? = null,
        val projectName: String,
        val rid: String? = null,
        val projectFlowType: String? = null,
        val projectVersion: String? = null,
        val environment: String? = null,
        val source: String? = null,
        val dynamicLayout: DynamicLayout? = null,
        var locationData: LocationData? = null
    ) {
        /** The project's local uuid, under which its row is kept. */
        val localId: String
            get() = (clientProjectId ?: uuid)!!

        @Keep
        data class LocationData(val locationAddress: String?)

        @Keep
        data class DynamicLayout(val dynamicLayout: String?)
    }

    @Keep
    data class SkuData(
        val sequenceNo: String? = null,
        val assignedTo: Int? = null,
        val creator: Int? = null,
        val clientSkuId: String? = null,
        val skuCategoryId: String? = null,
        val skuSubCategoryId: String? = null,
        val skuId: String? = null,
        val imagePresent: Int? = null,
        val frameCount: Int? = null,
        val uuid: String? = null,
        val categoryId: String? = null,
        val subcategoryId: String? = null,
        val skuName: String,
        val imageFrameCount: Int? = null,
        val videoPresent: Int? = null,
        val skuMetaData: String? = null,
        val skuVersion: String? = null,
        val status: Int? = null,
        val stage: Int? = null,
        val skuFlowType: String? = null,
        val source: String? = null,
        val rid: String? = null
    )

    @Keep
    data class ClientMetaData(
        val rid: String?,
        val swiggySource: String?,
        val swiggySessionId: String? = null,
        val sessionId: String? = null,
        val swiggyUserId: String?,
        val swiggyItemId: String?,
        val foreignSkuId: String?
    )
}
