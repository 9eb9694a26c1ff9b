/*
 * Request body for processing one product image. It carries the prompt, project, SKU, category and
 * subcategory IDs, the source image URL and its background-removed URL, and the angle. Gson writes
 * each property under its SerializedName key.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing this class. Only entityId and shootAngle are nullable,
 * so every other field must be supplied.
 */
@Keep
data class StableDiffusionProcessImageBody(

    @SerializedName("prompt_id")
    val prompt_id: String,

    @SerializedName("source")
    val source: String,

    @SerializedName("image_name")
    val image_name: String,

    @SerializedName("angle")
    val angle: Int,

    @SerializedName("prod_cat_id")
    val prod_cat_id: String,

    @SerializedName("prod_sub_cat_id")
    val prod_sub_cat_id: String,

    @SerializedName("image_category")
    val image_category: String,

    @SerializedName("sku_id")
    val sku_id: String,

    @SerializedName("project_id")
    val project_id: String,

    @SerializedName("image_url")
    val image_url: String,

    @SerializedName("remove_bg_url")
    val remove_bg_url: String,

    @SerializedName("entity_id")
    val entityId: String?,

    @SerializedName("user_shot_angle")
    val shootAngle: Int?

)
