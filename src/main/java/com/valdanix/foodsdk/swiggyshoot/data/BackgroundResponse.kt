/*
 * Models the JSON body of a background-list response, parsed with Gson, which maps each key to a
 * property through @SerializedName. The outer response holds a list of Backgrounds entries, and
 * each entry nests a LiveOnApp and a LiveOnWeb object. @Keep keeps these classes and their fields
 * from being removed or renamed by code shrinking, so the field names Gson reads still match the
 * JSON keys.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BackgroundResponse(
    @SerializedName("backgrounds")
    val backgrounds: List<Backgrounds>
) {
    @Keep
    data class Backgrounds(
        @SerializedName("backgroundId")
        val backgroundId: String,
        @SerializedName("bgName")
        var bgName: String,
        @SerializedName("backgroundImageUrl")
        val backgroundImageUrl: String,
        @SerializedName("lowResImageUrl")
        val lowResImageUrl: String,
        @SerializedName("gifUrl")
        val gifUrl: String,
        @SerializedName("backgroundCredit")
        val backgroundCredit: Int,
        @SerializedName("prodCatId")
        val prodCatId: String,
        @SerializedName("prodSubCatId")
        val prodSubCatId: String,
        @SerializedName("liveOnApp")
        val liveOnApp: LiveOnApp,
        @SerializedName("liveOnWeb")
        val liveOnWeb: LiveOnWeb,
        @SerializedName("appPosition")
        val appPosition: Int,
        @SerializedName("webPosition")
        val webPosition: Int,
        @SerializedName("backgroundType")
        val backgroundType: String,
        @SerializedName("is_default")
        val is_default: Int,
        @SerializedName("is_original")
        val is_original: Int,
        @SerializedName("is_prompt")
        val is_prompt: Int = 0,
        @SerializedName("shoot_flow_position")
        val shootFlowPriority: Int = 0,
        @SerializedName("upload_flow_position")
        val uploadFlowPriority: Int = 0,
        @SerializedName("shoot_flow_active")
        val shootActive:Int=0,
        @SerializedName("upload_flow_active")
        val uploadActive:Int=0,
        var isSelected:Boolean = false,
        var outputImageUrl: String? = null,
        var imageId: String? = null
    )

    /**
     * Holds the type string and integer list under the liveOnApp key.
     */
    @Keep
    data class LiveOnApp(
        @SerializedName("type")
        val type: String,
        @SerializedName("data")
        val `data`: List<Int>
    )

    /**
     * Has the same shape as LiveOnApp but is a separate type for the liveOnWeb key.
     */
    @Keep
    data class LiveOnWeb(
        @SerializedName("type")
        val type: String,
        @SerializedName("data")
        val `data`: List<Int>
    )
}
