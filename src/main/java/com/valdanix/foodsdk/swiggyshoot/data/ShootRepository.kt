/*
 * Exposes the shoot flow's backend endpoints as suspend functions, and each one runs a single API
 * request inside the safeApiCall wrapper inherited from BaseRepository. Most requests go through
 * the clipperApi client held by the repository. createProject uses the private projectApi instead,
 * and uploadImageToGcp builds a new GCP client on every call. Only two methods do work before
 * their request: getPreSignedUrl checks the debug data and processSingleImage re-encodes the image
 * URL.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import androidx.compose.runtime.internal.StabilityInferred
import com.valdanix.foodsdk.base.BaseRepository
import com.valdanix.foodsdk.base.network.ClipperApi
import com.valdanix.foodsdk.base.network.ClipperApiClient
import com.valdanix.foodsdk.base.network.GCPApi
import com.valdanix.foodsdk.base.network.GCPApiClient
import com.valdanix.foodsdk.base.network.ProjectApi
import com.valdanix.foodsdk.base.network.ProjectApiClient
import com.valdanix.foodsdk.model.ProjectStatusBody
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.project.ProjectBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.net.URI

@StabilityInferred(parameters = 0)
class ShootRepository : BaseRepository() {

    /**
     * Public so that the ShootRepository extension functions in the sibling files, which can reach
     * only public members, send their requests through this same client; as a var it can also be
     * replaced from outside.
     */
    var clipperApi: ClipperApi = ClipperApiClient().getClient()
    /**
     * Private, so only createProject uses it and the extension functions cannot.
     */
    private var projectApi: ProjectApi = ProjectApiClient().getClient()

    suspend fun getSubCategories(
        authKey : String,
        prodId: String,
    ) = safeApiCall {
        clipperApi.getSubCategories(

            authKey = authKey,
            prodId = prodId

        )
    }

    suspend fun projectStatusUpdate(
        body: ProjectStatusBody
    ) = safeApiCall {
        clipperApi.projectStatusUpdate(body)
    }

    suspend fun getOverlays(
        authKey : String,
        prodId: String,
        prodSubcategoryId: String,
        frames: String,
    ) = safeApiCall {
        clipperApi.getOverlays(

            authKey = authKey,
            prodId = prodId,
            prodSubcategoryId = prodSubcategoryId,
            frames = frames,

            )
    }

    /**
     * Only image.name is sent to request the pre-signed URL.
     */
    suspend fun getPreSignedUrl(uploadType: String, image: Image) = safeApiCall {
        // parsed only to check that the debug data is valid JSON
        if(image.debugData != null)
            // A non-JSON debugData makes this constructor throw JSONException inside the
            // safeApiCall block, so the request below is never sent; a null debugData skips the
            // check.
            JSONObject(image.debugData)

        clipperApi.getPreSignedUrl(
            image.name
        )
    }

    suspend fun updateTotalFrames(skuId: String, totalFrames: String, authKey: String) = safeApiCall {
        clipperApi.updateTotalFrames(authKey, skuId, totalFrames)
    }

    suspend fun getOverlayIds(ids: JSONArray) = safeApiCall {
        clipperApi.getOverlayIds(
            ids
        )
    }

    suspend fun uploadImageToGcp(
        fileUrl: String,
        file: RequestBody
    ) =
        safeApiCall {
            // Unlike the two field clients, this one is built again on every upload, and a
            // getClient result that is not a GCPApi fails the cast inside the block.
            val client = GCPApiClient().getClient() as GCPApi
            client.uploadFileToGcp(fileUrl, file)
        }

    suspend fun createProject(projectBody: ProjectBody) = safeApiCall {
        projectApi.createProject(
            projectBody
        )
    }

    suspend fun angleClassifier(
        imageFile: MultipartBody.Part,
        requiredAngle: Int,
        cropCheck: Boolean,
        category: RequestBody,
        exposure: Boolean,
        shadow: Boolean
    ) =
        safeApiCall {
            // The category body goes to the API's productCategoryId parameter.
            clipperApi.angleClassifier(
                imageFile,
                requiredAngle,
                cropCheck,
                productCategoryId = category,
                exposure = exposure,
                shadow = shadow
            )
        }

    suspend fun signupIntoSDK(map: java.util.HashMap<String, Any>) = safeApiCall {
        clipperApi.signupIntoSDK(map)
    }

    suspend fun processSku(map: Map<String, Any>) = safeApiCall {
        clipperApi.processSku(map = map)
    }

    suspend fun angleClassifierV2(
        imageFile: MultipartBody.Part,
        prod_cat_id: RequestBody,
        prod_subcat_id: RequestBody,
        shoot_type: RequestBody
    ) =
        safeApiCall {
            // These arguments are positional, so their order must match
            // ClipperApi.angleClassifierV2; swapping the two category bodies would still compile
            // because both are RequestBody.
            clipperApi.angleClassifierV2(imageFile, prod_cat_id, prod_subcat_id, shoot_type)
        }

    suspend fun angleClassifierV2Upload(
        imageFile: MultipartBody.Part,
        prod_cat_id: RequestBody,
        shootType: RequestBody
    ) =
        safeApiCall {
            clipperApi.angleClassifierV2Upload(imageFile, prod_cat_id, shootType)
        }

    suspend fun processMarkDone(
        processMarkDoneBody: ProcessMarkDoneBody
    ) = safeApiCall {
        clipperApi.processMarkDone(
            processMarkDoneBody
        )
    }

    suspend fun stableDiffusionprocessImage(
        stableDiffusionProcessImageBody: StableDiffusionProcessImageBody
    ) = safeApiCall {
        clipperApi.stableDiffusionProcessImage(
            stableDiffusionProcessImageBody
        )
    }

    suspend fun processSingleImage(
        backgroundId: String,
        source: String,
        imageName: String,
        angle: Int,
        prodCategoryId: String,
        prodSubcatId: String,
        imageCategory: String,
        skuId: String,
        projectId: String,
        imageUrl: String,
        removeBgUrl: String,
        entityId: String,
        shootAngle: Int
    ) =
        safeApiCall {
            // java.net.URI throws URISyntaxException for a malformed imageUrl before any request
            // is made; toASCIIString percent-encodes non-ASCII characters, so café becomes
            // caf%C3%A9, while removeBgUrl is forwarded unencoded.
            var newUrl = URI(imageUrl)
            // The thirteen values are positional and must follow ClipperApi's order; angle and
            // shootAngle are both Int, so swapping them would compile and go unnoticed.
            clipperApi.processSingleImage(
                backgroundId,
                source,
                imageName,
                angle,
                prodCategoryId,
                prodSubcatId,
                imageCategory,
                skuId,
                projectId,
                newUrl.toASCIIString(),
                removeBgUrl,
                entityId,
                shootAngle
            )
        }

    suspend fun getImagesOfSkuV2(
        skuId: String
    ) =
        safeApiCall {
            clipperApi.getImagesOfSkuV2(
                skuId
            )
        }

    suspend fun classificationFailedDump(
        classificationFailedDumpBody: ClassificationFailedDumpBody
    ) = safeApiCall {
        clipperApi.classificationFailedDump(
            classificationFailedDumpBody
        )
    }

}
