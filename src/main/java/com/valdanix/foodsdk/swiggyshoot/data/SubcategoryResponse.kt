/*
 * Gson model for one subcategory JSON record, holding camera tuning integers, display strings, a
 * nested list of overlays and optional camera settings. Each field is filled from the JSON key
 * named in its SerializedName annotation, and Keep stops code shrinking from renaming or removing
 * these classes, which reflection-based mapping needs. Gson sets fields by reflection rather than
 * through the constructor, so a missing key can leave a non-null field null or zero.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Overlays and cameraSettings are nullable because the payload may omit them. Brightness, focus,
 * exposer and enable_tap_focuse_exposure are read as JSON integers.
 */
@Keep
data class SubcategoryResponse(

    @SerializedName("prod_sub_cat_id")
    val prod_sub_cat_id: String,

    @SerializedName("prod_cat_id")
    val prod_cat_id: String,

    @SerializedName("sub_cat_name")
    val sub_cat_name: String,

    @SerializedName("display_thumbnail")
    val display_thumbnail: String,

    @SerializedName("brightness")
    val brightness: Int,

    @SerializedName("focus")
    val focus: Int,

    @SerializedName("exposer")
    val exposer: Int,

    @SerializedName("enable_tap_focuse_exposure")
    val enable_tap_focuse_exposure: Int,

    @SerializedName("tutorial_videos")
    val tutorial_videos: String,

    @SerializedName("overlays")
    val overlays: List<Overlays>?=null,

    @SerializedName("camera_settings")
    val cameraSettings: CameraSettings?=null

) {

    /**
     * Overlay entries repeat the parent's category and subcategory ids. Mandatory must be a JSON
     * boolean, while active and is_hero_angle are integers, and a mismatched type makes Gson
     * throw.
     */
    @Keep
    data class Overlays(

        @SerializedName("id")
        val id: Int,

        @SerializedName("prod_cat_id")
        val prod_cat_id: String,

        @SerializedName("prod_sub_cat_id")
        val prod_sub_cat_id: String,

        @SerializedName("overlay_id")
        val overlay_id: String,

        @SerializedName("enterprise_id")
        val enterprise_id: String,

        @SerializedName("display_name")
        val display_name: String,

        @SerializedName("angle_name")
        val angle_name: Int,

        @SerializedName("frame_angle")
        val frame_angle: Int,

        @SerializedName("type")
        val type: String,

        @SerializedName("angles")
        val angles: Int,

        @SerializedName("display_thumbnail")
        val display_thumbnail: String,

        @SerializedName("active")
        val active: Int,

        @SerializedName("priority")
        val priority: Int,

        @SerializedName("created_at")
        val created_at: String,

        @SerializedName("updated_at")
        val updated_at: String,

        @SerializedName("mandatory")
        val mandatory: Boolean,

        @SerializedName("tag_id")
        val tag_id: String,

        @SerializedName("processing_bucket")
        val processing_bucket: String,

        @SerializedName("validation")
        val validation: String,

        @SerializedName("misc_configs")
        val misc_configs: String,

        @SerializedName("is_hero_angle")
        val is_hero_angle: Int


    )

    /**
     * Holds a single integer, pitch_var.
     */
    @Keep
    data class CameraSettings(

        @SerializedName("pitch_var")
        val pitch_var: Int

    )
}
