/*
 * Declares the SDK's server endpoints for Retrofit. Each annotated method becomes an HTTP request
 * on a path relative to the base URL. @Query values are appended to the URL, @Body objects are
 * serialized by the configured converter, and @Part values are sent as multipart sections. Suspend
 * methods return the parsed body or throw, for instance an HttpException on a non-2xx status. The
 * one Call method is run by whoever holds it. Methods returning ResponseBody or JsonElement leave
 * the parsing to the caller.
 */
package com.valdanix.foodsdk.base.network

import com.google.gson.JsonElement
import com.valdanix.foodsdk.camera2.OverlaysResponse
import com.valdanix.foodsdk.model.AngleClassifierRes
import com.valdanix.foodsdk.model.ImagesOfSkuRes
import com.valdanix.foodsdk.model.NewSubCatResponse
import com.valdanix.foodsdk.model.ProjectStatusBody
import com.valdanix.foodsdk.reshoot.data.GetProjectBySkuRes
import com.valdanix.foodsdk.reshoot.data.ReshootOverlaysRes
import com.valdanix.foodsdk.sdk.model.SignupBody
import com.valdanix.foodsdk.sdk.model.SignupIntoSDKRes
import com.valdanix.foodsdk.sdk.model.SignupResponse
import com.valdanix.foodsdk.shoot.data.ProcessSkuResV2
import com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes
import com.valdanix.foodsdk.shoot.data.model.ImageOfSkuResV2
import com.valdanix.foodsdk.shoot.data.model.ImagePreSignedRes
import com.valdanix.foodsdk.shoot.data.model.MessageRes
import com.valdanix.foodsdk.shoot.data.model.ProcessSkuRes
import com.valdanix.foodsdk.shoot.data.model.UpdateFootwearSubcatRes
import com.valdanix.foodsdk.shoot.data.model.UpdateTotalFramesRes
import com.valdanix.foodsdk.swiggyshoot.data.ClassificationDumpResponse
import com.valdanix.foodsdk.swiggyshoot.data.ClassificationFailedDumpBody
import com.valdanix.foodsdk.swiggyshoot.data.ClassifierV2Response
import com.valdanix.foodsdk.swiggyshoot.data.ProcessMarkDoneBody
import com.valdanix.foodsdk.swiggyshoot.data.ProcessMarkDoneResponse
import com.valdanix.foodsdk.swiggyshoot.data.SingleImageProcessingResponse
import com.valdanix.foodsdk.swiggyshoot.data.StableDiffusionProcessImageBody
import com.valdanix.foodsdk.swiggyshoot.data.StableDiffusionProcessingResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The SDK's server API (BASE_URL): sign-up, catalogue, presigned uploads, classification,
 * processing and the images of a SKU.
 */
interface ClipperApi {

    @POST("api/nv1/user/signup-sdk")
    suspend fun getUserAuth(@Body signupBody: SignupBody): SignupResponse

    @POST("api/nv1/user/signup-into-sdk")
    suspend fun signupIntoSDK(@Body map: HashMap<String, Any>): SignupIntoSDKRes

    /**
     * Returns an untyped JSON tree, so the caller reads the category's fields itself and this
     * interface fixes no schema for them.
     */
    @GET("api/nv1/category/data")
    suspend fun getCategoryData(@Query("category_id") categoryId: String): JsonElement

    @GET("api/nv1/category/subcategories")
    suspend fun getSubCategories(
        @Query("auth_key") authKey: String,
        @Query("prod_id") prodId: String
    ): NewSubCatResponse

    /**
     * Every argument is a String, including no_of_frames, so the caller converts the frame count;
     * for example, "8" is sent as no_of_frames=8.
     */
    @GET("api/nv1/category/overlays")
    suspend fun getOverlays(
        @Query("auth_key") authKey: String,
        @Query("prod_id") prodId: String,
        @Query("prod_sub_cat_id") prodSubcategoryId: String,
        @Query("no_of_frames") frames: String
    ): OverlaysResponse

    /**
     * Retrofit turns a JSONArray query value into text with toString, so ids ["a","b"] are sent
     * URL-encoded as overlay_ids=["a","b"].
     */
    @GET("api/nv1/category/overlays-by-id")
    suspend fun getOverlayIds(@Query("overlay_ids") ids: JSONArray): ReshootOverlaysRes

    /**
     * Each map entry becomes its own query parameter, so the caller picks which filters to send.
     */
    @GET("api/nv1/backgrounds")
    suspend fun getBackgrounds(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): CarsBackgroundRes

    @GET("api/nv1/backgrounds/enterprise")
    suspend fun fetchEnterpriseBackground(@Query("category") category: String): CarsBackgroundRes

    @GET("api/nv1/image/presigned-url")
    suspend fun getPreSignedUrl(@Query("image_name") name: String): ImagePreSignedRes

    @POST("api/nv1/image/mark-uploaded")
    suspend fun markUploaded(@Query("image_id") imageId: String): MessageRes

    /**
     * Raw ResponseBody: the caller must read it once and close it, and decides itself what the
     * returned text means.
     */
    @GET("api/nv1/image/upload-status")
    suspend fun checkUploadStatus(
        @Query("auth_key") authKey: String,
        @Query("image_name") imageName: String
    ): ResponseBody

    @GET("api/nv1/image/data")
    suspend fun getImageData(@Query("sku_id") skuId: String): ResponseBody

    @POST("api/nv1/image/files-data")
    suspend fun sendFilesData(
        @Query("auth_key") authKey: String,
        @Query("file_names") fileNames: String
    ): ResponseBody

    /**
     * The only non-suspend method. It returns an unstarted Call, which the caller runs with
     * execute or enqueue. Both values travel as named multipart parts, not in the URL.
     */
    @Multipart
    @POST("api/nv1/image/bulk-fetch")
    fun fetchBulkImageV2(@Part("sku_id") skuId: RequestBody, @Part("auth_key") authKey: RequestBody): Call<ResponseBody>

    @GET("api/nv1/sku/images")
    suspend fun getImagesOfSku(@Query("sku_id") skuId: String?): ImagesOfSkuRes

    @GET("api/nv1/sku/images-v2")
    suspend fun getImagesOfSkuV2(@Query("sku_id") skuId: String?): ImageOfSkuResV2

    @POST("api/nv1/sku/total-frames")
    suspend fun updateTotalFrames(
        @Query("auth_key") authKey: String,
        @Query("sku_id") skuId: String,
        @Query("total_frames") totalFrames: String
    ): UpdateTotalFramesRes

    @POST("api/nv1/sku/subcategory")
    suspend fun updateFootwearSubcategory(
        @Query("auth_key") authKey: String,
        @Query("sku_id") skuId: String,
        @Query("images_count") imagesCount: Int,
        @Query("sub_category") subCategory: String
    ): UpdateFootwearSubcatRes

    /**
     * HashMap keys become query names; for example, a map {sku_id=12} sends sku_id=12.
     */
    @GET("api/nv1/project/by-sku")
    suspend fun getProjectBySku(@QueryMap map: HashMap<String, Any>): GetProjectBySkuRes

    @GET("api/nv1/project/detail")
    suspend fun getProjectDetail(
        @Query("auth_key") tokenId: String,
        @Query("project_id") projectId: String
    ): ResponseBody

    @GET("api/nv1/project/name")
    suspend fun getProjectName(@Query("auth_key") authKey: String): ResponseBody

    @POST("api/nv1/project/status")
    suspend fun projectStatusUpdate(@Body body: ProjectStatusBody): MessageRes

    /**
     * This method and the next two POST to the same path and differ only in the query values they
     * add: none, background_id, or background_id with shadow.
     */
    @POST("api/nv1/sku/process-state")
    suspend fun skuProcessState(
        @Query("auth_key") auth_key: String,
        @Query("project_id") project_id: String
    ): ProcessSkuRes

    @POST("api/nv1/sku/process-state")
    suspend fun skuProcessStateWithBackgroundId(
        @Query("auth_key") auth_key: String,
        @Query("project_id") project_id: String,
        @Query("background_id") background_id: Int
    ): ProcessSkuRes

    /**
     * A null shadow is left out of the URL, which makes the request the same as
     * skuProcessStateWithBackgroundId.
     */
    @POST("api/nv1/sku/process-state")
    suspend fun skuProcessStateWithShadowOption(
        @Query("auth_key") auth_key: String,
        @Query("project_id") project_id: String,
        @Query("background_id") background_id: Int,
        @Query("shadow") shadow: String?
    ): ProcessSkuRes

    @POST("api/nv1/sku/process")
    suspend fun processSku(@Body map: Map<String, @JvmSuppressWildcards Any>): ProcessSkuResV2

    /**
     * One multipart request split two ways: the image and prod_cat_id go in the body, while
     * required_angle, crop_check, exposure and shadow go in the URL, with the Booleans as true or
     * false.
     */
    @Multipart
    @POST("api/nv1/classify/angle")
    suspend fun angleClassifier(
        @Part imageFile: MultipartBody.Part,
        @Query("required_angle") requiredAngle: Int,
        @Query("crop_check") cropCheck: Boolean,
        @Part("prod_cat_id") productCategoryId: RequestBody,
        @Query("exposure") exposure: Boolean,
        @Query("shadow") shadow: Boolean
    ): AngleClassifierRes

    /**
     * The image part is declared without a name because a MultipartBody.Part carries its own name
     * and filename.
     */
    @Multipart
    @POST("api/nv1/classify/v2")
    suspend fun angleClassifierV2(
        @Part imageFile: MultipartBody.Part,
        @Part("prod_cat_id") prod_cat_id: RequestBody,
        @Part("prod_sub_cat_id") prod_subcat_id: RequestBody,
        @Part("shoot_type") shoot_type: RequestBody
    ): ClassifierV2Response

    /**
     * Same path as angleClassifierV2, but without a prod_sub_cat_id part.
     */
    @Multipart
    @POST("api/nv1/classify/v2")
    suspend fun angleClassifierV2Upload(
        @Part imageFile: MultipartBody.Part,
        @Part("prod_cat_id") prod_cat_id: RequestBody,
        @Part("shoot_type") shootType: RequestBody
    ): ClassifierV2Response

    @Multipart
    @POST("api/nv1/classify/image")
    suspend fun classifyImage(
        @Part("sku_id") skuId: RequestBody,
        @Part("shoot_id") shootId: RequestBody,
        @Part("category_id") categoryId: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part image: MultipartBody.Part
    ): ResponseBody

    @POST("api/nv1/classify/failed-dump")
    suspend fun classificationFailedDump(@Body body: ClassificationFailedDumpBody): ClassificationDumpResponse

    /**
     * All thirteen values are non-null and go in the query string, so even URLs passed as
     * image_url and remove_bg_url are URL-encoded into it.
     */
    @POST("api/nv1/process/single-image")
    suspend fun processSingleImage(
        @Query("background_id") backgroundId: String,
        @Query("source") source: String,
        @Query("image_name") imageName: String,
        @Query("angle") angle: Int,
        @Query("prod_cat_id") prodCategoryId: String,
        @Query("prod_sub_cat_id") prodSubcatId: String,
        @Query("image_category") imageCategory: String,
        @Query("sku_id") skuId: String,
        @Query("project_id") projectId: String,
        @Query("image_url") imageUrl: String,
        @Query("remove_bg_url") removeBgUrl: String,
        @Query("entity_id") entityId: String,
        @Query("shoot_angle") shootAngle: Int
    ): SingleImageProcessingResponse

    /**
     * Unlike processSingleImage, the parameters travel as one JSON body object.
     */
    @POST("api/nv1/process/stable-diffusion")
    suspend fun stableDiffusionProcessImage(@Body body: StableDiffusionProcessImageBody): StableDiffusionProcessingResponse

    @POST("api/nv1/process/mark-done")
    suspend fun processMarkDone(@Body body: ProcessMarkDoneBody): ProcessMarkDoneResponse
}
