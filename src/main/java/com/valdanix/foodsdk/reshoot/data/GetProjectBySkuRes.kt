/*
 * Gson maps a JSON response with a message and a "data" payload pairing a Project and its Sku;
 * @SerializedName pins each JSON key to its field.
 */
package com.valdanix.foodsdk.reshoot.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku

@Keep
data class GetProjectBySkuRes(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
) {
    /**
     * The payload under the "data" key holds project and sku objects that Gson builds from their
     * own mappings.
     */
    @Keep
    data class Data(
        @SerializedName("projectData")
        val projectData: Project,
        @SerializedName("skuData")
        val skuData: Sku
    )
}
