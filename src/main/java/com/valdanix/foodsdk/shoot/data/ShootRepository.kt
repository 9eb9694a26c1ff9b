/*
 * Gathers the shoot flow's network operations over a ClipperApi client and a ProjectApi client,
 * both built once when the repository is constructed. Each suspend method forwards its arguments
 * to one endpoint inside the inherited safeApiCall block, so callers get what that wrapper returns
 * rather than the raw response. The small invoke-style Call classes in this package hold a
 * repository and call clipperApi themselves, which skips that wrapper. Only createProject uses
 * projectApi, and uploadImageToGcp builds its own GCP client on each call.
 */
package com.valdanix.foodsdk.shoot.data

import androidx.compose.runtime.internal.StabilityInferred
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.BaseRepository
import com.valdanix.foodsdk.base.network.ClipperApi
import com.valdanix.foodsdk.base.network.ClipperApiClient
import com.valdanix.foodsdk.base.network.GCPApi
import com.valdanix.foodsdk.base.network.GCPApiClient
import com.valdanix.foodsdk.base.network.ProjectApi
import com.valdanix.foodsdk.base.network.ProjectApiClient
import com.valdanix.foodsdk.model.ProjectStatusBody
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.sdk.Spyne
import com.valdanix.foodsdk.sdk.model.SignupBody
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.project.ProjectBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class ShootRepository() : BaseRepository() {
    /**
     * Public and mutable so the invoke-style Call classes can reach it; reassigning it changes the
     * client for every later call made through this repository instance.
     */
    var clipperApi = ClipperApiClient().getClient() as ClipperApi
    /**
     * The unchecked as cast throws ClassCastException while the repository is being created if
     * getClient returns something other than a ProjectApi.
     */
    private var projectApi = ProjectApiClient().getClient() as ProjectApi

    suspend fun getSubCategories(
        authKey: String,
        prodId: String,
    ) = safeApiCall {
        clipperApi.getSubCategories(authKey, prodId)
    }

    suspend fun projectStatusUpdate(body: ProjectStatusBody) = safeApiCall {
        clipperApi.projectStatusUpdate(body)
    }


    suspend fun getOverlays(
        authKey: String,
        prodId: String,
        prodSubcategoryId: String,
        frames : String
    ) = safeApiCall {
        clipperApi.getOverlays(authKey, prodId, prodSubcategoryId,frames)
    }

    suspend fun getPreSignedUrl(uploadType: String, image: Image) = safeApiCall {
        var jsonPreSignedObject: JSONObject? = null
        if (image.debugData != null)
            jsonPreSignedObject =JSONObject(image.debugData)
        clipperApi.getPreSignedUrl(image.name)
    }

    suspend fun markUploaded(imageId: String) = safeApiCall {
        clipperApi.markUploaded(imageId)
    }

    /**
     * The endpoint takes authKey first, so the arguments are reordered relative to this method's
     * own signature; keep that mapping when editing either side.
     */
    suspend fun updateTotalFrames(skuId: String, totalFrames: String, authKey: String) =
        safeApiCall  {
            clipperApi.updateTotalFrames(authKey, skuId, totalFrames)
        }

    suspend fun updateFootwearSubcategory(
        authKey: String,
        skuId: String,
        initialImageCount: Int,
        subCatId: String
    ) = safeApiCall {
        clipperApi.updateFootwearSubcategory(
            authKey,
            skuId,
            initialImageCount,
            subCatId
        )
    }

    suspend fun skuProcessStateWithBackgroundId(
        auth_key: String,
        project_id: String,
        background_id: Int
    ) = safeApiCall {
        clipperApi.skuProcessStateWithBackgroundId(auth_key, project_id, background_id)
    }



    suspend fun skuProcessStateWithShadowOption(
        auth_key: String,
        project_id: String,
        background_id: Int,
        shadow: String
    ) = safeApiCall {
        clipperApi.skuProcessStateWithShadowOption(
            auth_key,
            project_id,
            background_id,
            shadow
        )
    }


    suspend fun getOverlayIds(ids: JSONArray) = safeApiCall {
        clipperApi.getOverlayIds(ids)
    }

    suspend fun uploadImageToGcp(fileUrl: String, file: RequestBody) = safeApiCall {
        // A new GCP client is built for every upload, and because this happens inside the
        // safeApiCall block, building it is covered by the same wrapper as the request.
        val gcpClientApi = GCPApiClient().getClient() as GCPApi
        gcpClientApi.uploadFileToGcp(fileUrl, file)
    }

    suspend fun createProject(
        projectBody: ProjectBody
    ) = safeApiCall {
        projectApi.createProject(projectBody)
    }

    /**
     * The category body is sent as the endpoint's productCategoryId argument, and exposure and
     * shadow are passed by name so their positions in the API signature do not matter.
     */
    suspend fun angleClassifier(
        imageFile: MultipartBody.Part,
        requiredAngle: Int,
        cropCheck: Boolean,
        category: RequestBody,
        exposure: Boolean,
        shadow: Boolean
    )  = safeApiCall {
        // the remaining classifier options keep their API defaults
        clipperApi.angleClassifier(
            imageFile,
            requiredAngle,
            cropCheck,
            productCategoryId = category,
            exposure = exposure,
            shadow = shadow
        )
    }

    suspend fun classifyImage(
        skuId: RequestBody,
        shootId: RequestBody,
        categoryId: RequestBody,
        apiKey: RequestBody,
        image: MultipartBody.Part
    ) = safeApiCall {
        clipperApi.classifyImage(skuId, shootId, categoryId, apiKey, image)
    }

    suspend fun getBackgroundGifCars(map: HashMap<String, Any>) = safeApiCall {
        // Writes the stored auth key into the caller's own map under "auth_key", replacing any
        // value already there, so the HashMap passed in is changed after this call.
        map["auth_key"] =  Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString()
        clipperApi.getBackgrounds(map)
    }





    /**
     * The default is evaluated on every call that omits the argument, so it reflects the current
     * Spyne.categoryId at that moment rather than a value fixed earlier.
     */
    suspend fun getCategoryData(categoryId : String = Spyne.categoryId.toString()) = safeApiCall{
        clipperApi.getCategoryData(categoryId)
    }

    suspend fun signupIntoSDK(map : HashMap<String,Any>) = safeApiCall{
        clipperApi.signupIntoSDK(map)
    }

    suspend fun getProjectBySku(map: HashMap<String, Any>) = safeApiCall {
        clipperApi.getProjectBySku(map)
    }

    suspend fun processSku(map: Map<String,Any>) = safeApiCall {
        clipperApi.processSku(map)
    }
    suspend fun getUserAuth(signupBody: SignupBody)  = safeApiCall{
        clipperApi.getUserAuth(signupBody)
    }
}
