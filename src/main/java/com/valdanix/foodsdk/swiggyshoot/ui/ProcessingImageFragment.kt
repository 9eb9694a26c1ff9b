/*
 * Runs the loading screen that turns one food photo into a processed image. It either reloads the
 * latest image of an existing SKU, or creates the project, classifies the photo's angle and
 * uploads it through a presigned URL, then asks the backend to render it on a background. Each
 * step reports through a view-model setter (setIsSkuCreated, setIsImageClassified,
 * setIsImageUploaded, setIsClassificationPassed), and the processImage observer installed in
 * onViewCreated starts rendering only when all four are true. Which render call runs depends on
 * the first entry of viewModel.bgList, which updateBackgroundSynchronous refills before the
 * classification flag is set. Results arrive as Resource values on view-model LiveData, and
 * failures record an ApiState so retryAllFailedApis re-runs only the steps marked Failed.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.TAG
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.base.BaseFragment
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.databinding.FragmentImageProcessingBinding
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.sdk.ShootType
import com.valdanix.foodsdk.shoot.data.model.CategoryDetails
import com.valdanix.foodsdk.shoot.data.model.ShootData
import com.valdanix.foodsdk.swiggyshoot.ApiState
import com.valdanix.foodsdk.swiggyshoot.SnackbarState
import com.valdanix.foodsdk.swiggyshoot.data.BackgroundResponse.Backgrounds
import com.valdanix.foodsdk.swiggyshoot.data.ClassifierV2Response
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel
import com.valdanix.foodsdk.swiggyshoot.data.SubcategoryResponse
import com.valdanix.foodsdk.swiggyshoot.ui.dialogs.ProjectAlreadyExist
import com.valdanix.foodsdk.utils.handleApiError
import java.io.File
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Screen fragment over FragmentImageProcessingBinding with a FoodShootViewModel. The cross-step
 * state used here (flags, bgList, image, sku, project) lives in that view model and in
 * SdkHolder.spyne, and every observer is tied to viewLifecycleOwner.
 */
class ProcessingImageFragment: BaseFragment<FragmentImageProcessingBinding, FoodShootViewModel>() {
    val outputDirectory = "/storage/emulated/0/DCIM/Shoottemp/"

    /**
     * Inflates with attachToRoot false, since the fragment framework adds the returned view to the
     * container itself.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentImageProcessingBinding.inflate(inflater, container, false)


    override fun getViewModel() = FoodShootViewModel::class.java
    /**
     * Chooses the path once per view: with getSkuImages set, the stored SKU images are fetched;
     * otherwise the new-image steps start when continueWithBadImage emits. The gate observer on
     * processImage is installed on both paths.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.enableCameraButton.setValue(true)

        // The screen name goes to preferences and LOADER_START is logged with the SKU and project
        // uuids; the matching LOADER_END is sent only after a successful stable-diffusion render.
        Utilities.savePrefrence(requireContext(), AppConstants.SCREEN_NAME,"classification loader")
        captureEvent(requireContext(), Events.LOADER_START, hashMapOf("skuUuid" to viewModel.sku?.uuid, "projectUuid" to viewModel.project?.uuid))
        // Cleared so no text shows until angleClassifier writes "Verifying the image" or a render
        // call writes "Almost ready".
        binding.tvProgress.text = ""

        // Resume path: observeGetImages sets all four flags itself on success, so classification,
        // project creation and upload are skipped.
        if (viewModel.getSkuImages){
            getImages()
        }else {
            // On true no step is started here; only an unrestrictive-flow emission of true then
            // sets isClassificationPassed. On false the normal steps run.
            viewModel.continueWithBadImage.observe(viewLifecycleOwner) { isBadImage ->
                if (isBadImage) {
                    viewModel.showUnrestrictiveFlowUI.observe(
                        viewLifecycleOwner
                    ) { unrestrictiveOn ->
                        if (unrestrictiveOn) {
                            viewModel.setIsClassificationPassed(true)
                        }
                    }
                    // Leaves this emission only; the observer stays registered, so a later false
                    // from continueWithBadImage still runs the normal steps.
                    return@observe
                }
                // A null or empty projectId means no server project exists yet, so createSku runs
                // and its result is handled by observeCreateProject; otherwise the SKU counts as
                // created straight away.
                if (viewModel.project?.projectId.isNullOrEmpty()) {
                    viewModel.createSku()
                    observeCreateProject()
                } else {
                    viewModel.setIsSkuCreated(true)
                }
                // Classification and presigned upload are started back to back without waiting on
                // each other; the processImage gate joins their results.
                angleClassifier()
                getPresigned()
            }
        }
        // Gate example: with the SKU created and the image classified and uploaded but
        // classification not passed, nothing happens until setIsClassificationPassed(true) causes
        // another emission.
        viewModel.processImage.observe(viewLifecycleOwner) { conditions ->
            if ((conditions.isSkuCreated && conditions.isImageClassified && conditions.isImageUploaded) && conditions.isClassificationPassed) {

                // Three flags are cleared before rendering so a later emission of processImage
                // fails the check until all three are set again and the render is not requested
                // twice; isClassificationPassed keeps its value.
                viewModel.setIsSkuCreated(false)
                viewModel.setIsImageClassified(false)
                viewModel.setIsImageUploaded(false)

                // A first background with is_prompt == 1 selects the prompt-based render; any
                // other value, or an empty bgList, selects processImage, which then falls back to
                // background id "2001".
                if (viewModel.bgList.size > 0) {
                    if (((viewModel.bgList[0]) as Backgrounds).is_prompt == 1) {
                        stableDiffusionProcessImage()
                    } else {
                        processImage()
                    }
                } else {
                    processImage()
                }
            }
        }
    }

    /**
     * The request is sent only when projectUuid, uuid and skuId are all non-null; each nested let
     * reads viewModel.sku again, so its current value is used at every level.
     */
    internal fun getImages() {
        captureEvent(requireContext(), Events.GET_SKU_IMAGES_INIT, hashMapOf("skuUuid" to viewModel.sku?.uuid, "skuId" to viewModel.sku?.skuId, "projectUuid" to viewModel.project?.uuid, "projectId" to viewModel.project?.projectId))
        viewModel.sku?.let {
            it.projectUuid?.let { projectUuid ->
                viewModel.sku?.let {
                    it.uuid?.let { uuid ->
                        viewModel.sku?.let {
                            it.skuId?.let { it1 ->
                                viewModel.getImagesV2(
                                    it1,
                                    projectUuid,
                                    uuid,
                                    viewModel.sku?.skuName
                                )
                            }
                        }
                    }
                }
            }
        }
        // Registered whether or not a request went out.
        observeGetImages()
    }

    private fun observeGetImages() {
        viewModel.imagesOfSkuResV2.observe(viewLifecycleOwner) {
            when (it) {

                is Resource.Success -> {

                    captureEvent(requireContext(), Events.GET_SKU_IMAGES_SUCCESS, hashMapOf("data" to objectToString(it.value), "skuId" to viewModel.sku?.skuId, "projectId" to viewModel.sku?.projectId))

                    val imageList = it.value.imageList

                    try {
                        // Reverses in place so the last image of the response is used: a list [a,
                        // b, c] becomes [c, b, a] and c is read below. If reversing throws, the
                        // trace is printed and the original order is kept.
                        Collections.reverse(imageList)
                    }
                    catch (e:Exception){
                        e.printStackTrace()
                    }

                    // With no images none of the flags are set, so the gate never opens from this
                    // path.
                    if (imageList.isEmpty()) return@observe

                    Log.d("Draft angle", "angle: ${imageList[0].angle}")

                    // The first image after reversal becomes the working image; its
                    // high-resolution input URL is copied into preSignedUrl because processImage
                    // builds the render URL from that field.
                    viewModel.desiredAngle = imageList[0].angle
                    viewModel.image = imageList[0]
                    viewModel.image?.preSignedUrl = imageList[0].input_image_hres_url
                    viewModel.image?.angle = imageList[0].angle
                    // Setting all four flags opens the gate directly, going to rendering without a
                    // new classification or upload.
                    viewModel.setIsSkuCreated(true)
                    viewModel.setIsImageClassified(true)
                    viewModel.setIsImageUploaded(true)
                    viewModel.setIsClassificationPassed(true)
                }

                is Resource.Failure -> {
                    captureEvent(requireContext(), Events.GET_SKU_IMAGES_FAILED, hashMapOf("error code" to it.errorCode, "error message" to it.errorMessage, "skuId" to viewModel.sku?.skuId, "projectId" to viewModel.sku?.projectId))

                    // handleApiError receives observeGetImagesAction(this) as the action for this
                    // failure.
                    handleApiError(this, it, observeGetImagesAction(this))
                }
                else -> Unit
            }
        }
    }

    /**
     * Collects the render parameters from view-model state, SdkHolder.spyne and preferences, sends
     * them with viewModel.processImage and registers the result observer.
     */
    internal fun processImage() {
        binding.tvProgress.text = "Almost ready"

        // Without a working image nothing is sent and the progress text stays "Almost ready".
        val image = viewModel.image?.let {
            it
        } ?: return

        val category_id = AppConstants.FOOD_AND_BEV_CATEGORY_ID

        // backgroundId of the first background, or "2001" when the list is empty or that id is
        // null.
        val bg_id = if (viewModel.bgList.size > 0) {
            ((viewModel.bgList[0]) as Backgrounds).backgroundId
                ?: "2001"
        } else {
            "2001"
        }
        val file_name = image.name
        val desired_angle = viewModel.desiredAngle
        // Without an SDK instance or subcategory the request uses "prod_foodothers".
        val subcat_id = SdkHolder.spyne?.subcategoryId ?: "prod_foodothers"
        // toString on a null id produces the text "null", which is then sent as the id; the same
        // holds for project_id below.
        val sku_id = viewModel.sku?.skuId.toString()
        val project_id = viewModel.project?.projectId.toString()
        val file_path = image.preSignedUrl.replaceAfterLast(".jpg", "").toString()

        captureEvent(requireContext(), Events.V1_PROCESSING_INIT, hashMapOf("skuId" to viewModel.sku?.skuId ,"projectId" to viewModel.sku?.projectId, "backgroundId" to bg_id, "source" to "app_android_sdk", "imageName" to file_name, "angle" to desired_angle, "angleInGetImagesBySkuId" to image.angle ,"prodCategoryId" to category_id, "prodSubcatId" to subcat_id, "imageCategory" to "Food", "imageUrl" to file_path))

        // removeBgUrl is sent empty and entityId comes from the stored RID preference.
        viewModel.processImage(
            backgroundId = bg_id,
            source = "app_android_sdk",
            imageName = file_name,
            angle = desired_angle,
            prodCategoryId = category_id,
            prodSubcatId = subcat_id,
            imageCategory = "Food",
            skuId = sku_id,
            projectId = project_id,
            imageUrl = file_path,
            removeBgUrl = "",
            entityId = Utilities.getPreference(requireContext(), AppConstants.RID),
            shootAngle = viewModel.shootAngle
        )
        // Registered after the request; LiveData hands its latest value to a newly active
        // observer, so a response that arrives first is still delivered.
        observeProcessImage()
    }

    private fun observeProcessImage() {

        // Drops every earlier observer this view owner has on the response, so repeated calls
        // leave one observer and one navigation per response.
        viewModel.getSingleImageProcessingResponse.removeObservers(viewLifecycleOwner)
        viewModel.getSingleImageProcessingResponse.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is Resource.Success -> {
                    captureEvent(requireContext(), Events.V1_PROCESSING_SUCCESS, hashMapOf("data" to objectToString(it.value.data), "skuId" to viewModel.sku?.skuId, "projectId" to viewModel.sku?.projectId))

                    // The first background receives the rendered image URL and image id, so later
                    // readers of bgList[0] see this result.
                    if (viewModel.bgList?.size!! > 0) {
                        viewModel.bgList?.let { list ->
                            val bgList = (list[0]) as Backgrounds
                            bgList.outputImageUrl = it.value.data.output_image_render_url
                            bgList.imageId = it.value.data.image_id
                        }
                    }

                    // Any exception while copying into the working image is ignored and the
                    // navigation below still happens.
                    try{
                        viewModel.image?.imageId = it.value.data.image_id
                        viewModel.image?.removeBgUrl = it.value.data.remove_bg_url
                        viewModel.image?.output_image_hres_url = it.value.data.output_image_render_url

                    }catch (ex:Exception){}

                    // postValue delivers the navigation signal on the main thread even when set
                    // from another thread.
                    viewModel.showProcessedImageScreen.postValue(true)
                }

                is Resource.Failure -> {
                    captureEvent(requireContext(), Events.V1_PROCESSING_FAILED, hashMapOf("errorCode" to it.errorCode, "errorMessage" to it.errorMessage, "errorData" to objectToString(it), "skuId" to viewModel.sku?.skuId, "projectId" to viewModel.sku?.projectId))

                    handleApiError(this, it, observeProcessImageAction(this))
                }
                else -> Unit
            }
        }
    }


    /**
     * Works like processImage but only prompt_id is sent; the remaining values are computed for
     * the V2_PROCESSING_INIT event alone.
     */
    internal fun stableDiffusionProcessImage() {
        binding.tvProgress.text = "Almost ready"

        val image = viewModel.image?.let {
            it
        } ?: return

        val category_id = AppConstants.FOOD_AND_BEV_CATEGORY_ID

        // The prompt id is the first background's backgroundId, with the same "2001" fallback as
        // processImage.
        val prompt_id = if (viewModel.bgList.size > 0) {
            (viewModel.bgList[0] as Backgrounds).backgroundId
                ?: "2001"
        } else {
            "2001"
        }

        val file_name = image.name
        val desired_angle = viewModel.desiredAngle
        val subcat_id = SdkHolder.spyne?.subcategoryId ?: "prod_foodothers"
        val sku_id = viewModel.sku?.skuId
        val project_id = viewModel.project?.projectId
        val file_path = image.preSignedUrl.replaceAfterLast(".jpg","")
        // image.angle!! throws NullPointerException when the working image has no angle, before
        // the request is sent.
        captureEvent(requireContext(), Events.V2_PROCESSING_INIT, hashMapOf("skuId" to viewModel.sku?.skuId ,"projectId" to viewModel.sku?.projectId, "promptId" to prompt_id, "source" to "app_android_sdk", "imageName" to file_name, "angle" to desired_angle, "angleInGetImagesBySkuId" to image.angle!! ,"prodCategoryId" to category_id, "prodSubcatId" to subcat_id, "imageCategory" to "Food", "imageUrl" to file_path))

        viewModel.stableDiffusionProcessImage(prompt_id)
        observeStableDiffusionProcessImage()
    }

    private fun observeStableDiffusionProcessImage() {

        // Same single-observer rule as observeProcessImage.
        viewModel.stableDiffusionProcessingResponse.removeObservers(viewLifecycleOwner)
        viewModel.stableDiffusionProcessingResponse.observe(
            viewLifecycleOwner
        ) {

            when (it) {
                is Resource.Success -> {

                    // A success is acted on only when bgList is non-empty; with an empty list
                    // nothing is copied, no event is sent and the screen does not advance.
                    if (viewModel.bgList?.size!! > 0) {

                        (viewModel.bgList?.get(0) as Backgrounds).outputImageUrl =
                            it.value.data.output_image_render_url

                        (viewModel.bgList?.get(0) as Backgrounds).imageId =
                            it.value.data.image_id

                        captureEvent(requireContext(), Events.V2_PROCESSING_SUCCESS, hashMapOf("data" to objectToString(it.value.data), "skuId" to viewModel.sku?.skuId, "projectId" to viewModel.sku?.projectId))
                        (viewModel.bgList?.get(0) as Backgrounds).outputImageUrl = it.value.data.output_image_render_url
                        // As in observeProcessImage, copy failures are ignored; removeBgUrl is not
                        // updated on this path.
                        try{
                            viewModel.image?.imageId = it.value.data.image_id

                            viewModel.image?.output_image_hres_url = it.value.data.output_image_render_url

                        }catch (ex:Exception){}

                        captureEvent(requireContext(), Events.LOADER_END, hashMapOf("skuUuid" to viewModel.sku?.uuid, "projectUuid" to viewModel.project?.uuid))
                        viewModel.showProcessedImageScreen.postValue(true)

                        // Resetting to null keeps a re-registered observer from replaying this
                        // success; the null lands in the else branch of the when.
                        viewModel._stableDiffusionProcessingResponse.setValue(null)
                    }
                }

                is Resource.Failure -> {
                    captureEvent(requireContext(), Events.V2_PROCESSING_FAILED, hashMapOf("errorCode" to it.errorCode, "errorMessage" to it.errorMessage, "errorData" to objectToString(it), "skuId" to viewModel.sku?.skuId, "projectId" to viewModel.sku?.projectId))
                    handleApiError(this, it, observeStableDiffusionProcessImageAction(this))
                }
                else -> Unit
            }
        }
    }


    /**
     * Runs only when the selected category is FOOD_AND_BEV_CATEGORY_ID; for any other category no
     * classifier request or observer is set up, so on the new-image path isImageClassified is then
     * set only by the unrestrictive-flow observer in getPresigned.
     */
    private fun angleClassifier() {

        binding.tvProgress.text = "Verifying the image"

        if ((viewModel.categoryDetails.value as CategoryDetails?)?.categoryId == AppConstants.FOOD_AND_BEV_CATEGORY_ID) {

            val file = File((viewModel.shootData.value as ShootData?)?.capturedImage)

            var compressedImageFile: File? = null

            try {

                val file_size = file.length()

                // The classifier call runs on Dispatchers.Default, while InProgress is set
                // immediately below, before that call finishes. classifyAngle sends a small
                // compressed copy of the captured file.
                lifecycleScope.launch {
                    withContext(Dispatchers.Default) {
                        compressedImageFile = file
                        classifyAngle(Ref.ObjectRef<File?>().apply { element = compressedImageFile }, file)
                    }
                }

                // Set right after launch returns, so the state reads InProgress while the
                // classifier runs; observeClassifierResp later overwrites it with Success or
                // Failed.
                viewModel.angleClassifierState.value = ApiState.InProgress

            } catch (e: Exception) {

                // Only exceptions raised while starting the coroutine reach this catch; anything
                // thrown inside the launched block does not come here.
                captureEvent(requireContext(), Events.EXTERIOR_IMAGE_COMPRESSED_EXCEPTION, hashMapOf("sku_id" to viewModel.shootData.value!!.sku_id, "requestFile" to file, "compressedFile" to compressedImageFile, "Exception" to objectToString(e), "message" to e.message, "angle" to viewModel.shootData.value!!.angle))
                e.printStackTrace()
            }

            // Registered after the request starts; LiveData still delivers a result that is
            // already set.
            observeClassifierResp()
        }
    }


    /**
     * Turns a classifier Resource into flag updates, analytics and either background loading or
     * the failure screen; the branch depends on classification_status, whether a sub_category came
     * back, and the SDK's shoot type and changeSubcategory().
     */
    private fun observeClassifierResp() {

        viewModel.classificationRes.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is Resource.Success -> {

                    Log.d("ProcessingImageFragment", "Create project success")

                    viewModel.angleClassifierState.value = ApiState.Success

                    // In the upload flow, or when changeSubcategory() returns false, the
                    // classifier's angle replaces desiredAngle; a null angle keeps the earlier
                    // one.
                    if ((SdkHolder.spyne?.shootType == ShootType.UPLOAD)
                        || (SdkHolder.spyne?.changeSubcategory() == false)) {
                        val desired_angle =
                            it.value.data?.classification_result?.angle
                        desired_angle?.let {
                            viewModel.desiredAngle = it
                        }
                    }

                    // The event is sent only when BaseApplication.context is non-null.
                    BaseApplication.context?.let { it1 ->
                        captureEvent(it1, Events.IMAGE_CLASSIFICATION_SUCESS, hashMapOf("response" to it.value, "image_name" to viewModel.image?.name, "sku_uuid" to viewModel.sku?.uuid, "project_uuid" to viewModel.sku?.projectUuid, "sku_id" to viewModel.shootData.value!!.sku_id, "foreign_skuId" to (SdkHolder.spyne?.foreignSkuId)))
                    }

                    // Set for every successful response, passed or failed; pass or fail is carried
                    // by isClassificationPassed and by the failure-screen path.
                    viewModel.setIsImageClassified(true)

                    // Compared to the exact string "passed"; any other status goes to the failure
                    // handling below.
                    if (it.value.data.classification_status == "passed") {

                        // Shoot flow with subcategory changes allowed, or no SDK instance: the
                        // current subcategoryId is kept and its backgrounds loaded; with a null
                        // subcategoryId nothing runs and isClassificationPassed stays false.
                        if ((SdkHolder.spyne?.shootType != ShootType.UPLOAD)
                            && (SdkHolder.spyne?.changeSubcategory() != false)) {
                            SdkHolder.spyne?.subcategoryId?.let { subcategoryId ->
                                lifecycleScope.launch {
                                    // Backgrounds are loaded before the flag is set, so when the
                                    // gate opens bgList[0] already reflects this subcategory and
                                    // decides between the two render calls.
                                    updateBackgroundSynchronous(subcategoryId)
                                    classifierSuccessEvent()
                                    viewModel.setIsClassificationPassed(true)
                                }
                            }
                        }
                        else {
                            // Otherwise the classifier's sub_category becomes the SDK subcategory,
                            // or "prod_foodplate" when it is null.
                            SdkHolder.spyne?.updateSubcategoryId(
                                it.value.data.classification_result.sub_category ?: "prod_foodplate"
                            )

                            // Observers see null and then the entry of subCategoryList whose
                            // prod_sub_cat_id matches; with no match, or no list, they see null
                            // twice.
                            viewModel.subCategory.value = null
                            viewModel.subCategory.value =
                                viewModel.subCategoryList?.find { subcat ->
                                    subcat.prod_sub_cat_id == it.value.data.classification_result.sub_category
                                }
                            viewModel.subCatName.value = (viewModel.subCategory.value as SubcategoryResponse?)?.sub_cat_name

                            // When overlays exist, the first overlay sets the angle, GIF angle and
                            // angle name; an empty overlays list makes it[0] throw.
                            viewModel.subCategory.value?.overlays?.let {
                                viewModel.desiredAngle = it[0].frame_angle
                                viewModel.gifAngle.value = it[0].frame_angle
                                viewModel.desiredAngleName = it[0].display_name.toString()
                            }
                            lifecycleScope.launch {
                                updateBackgroundSynchronous(
                                    it.value.data.classification_result.sub_category ?: "prod_foodplate"
                                )
                                classifierSuccessEvent()
                                viewModel.setIsClassificationPassed(true)
                            }
                        }
                    } else {
                        // Status other than "passed" but a sub_category returned: shoot flow with
                        // changes allowed treats it as a failure, other flows adopt the
                        // sub_category and continue as if passed.
                        if (!it.value.data.classification_result.sub_category.isNullOrEmpty()) {

                            if ((SdkHolder.spyne?.shootType != ShootType.UPLOAD)
                                && (SdkHolder.spyne?.changeSubcategory() != false)) {
                                // Keeps the raw response and logs the failed checks before filling
                                // the failure-screen data.
                                viewModel.classificationFailedDump = it.value.data.response

                                classifierFailedEvent(it.value.data.result)

                                // Setting null now and posting the shots means observers see null
                                // first and the shots on a later main-thread pass.
                                viewModel.sampleShoots.value = null
                                viewModel.sampleShoots.postValue(it.value.data.sample_shots)

                                // Keeps only checks whose status is "failed": results with
                                // statuses passed, failed, failed leave two entries.
                                viewModel.classificationResultList.clear()

                                it.value.data.result.forEach { failedArray ->
                                    if (failedArray.status == "failed") {
                                        viewModel.classificationResultList.add(failedArray)
                                    }
                                }

                                viewModel.onClassificationFailed(it.value.data.result)
                                // The failure screen is requested only once the SKU is created and
                                // the image classified and uploaded; isClassificationPassed is not
                                // part of this check.
                                viewModel.processImage.observe(
                                    viewLifecycleOwner
                                ) { conditions ->
                                    if (conditions.isSkuCreated && conditions.isImageClassified && conditions.isImageUploaded) {
                                        viewModel.moveToClassificationFailedFragment.postValue(true)
                                    }
                                }
                            } else {
                                // Upload flow, or changes not allowed: the returned sub_category
                                // replaces the SDK subcategory and the flow continues like a pass.
                                it.value.data.classification_result.sub_category?.let {
                                    SdkHolder.spyne?.updateSubcategoryId(
                                        it
                                    )
                                }
                                lifecycleScope.launch {
                                    updateBackgroundSynchronous(
                                        it.value.data.classification_result.sub_category ?: "prod_foodplate"
                                    )
                                    classifierSuccessEvent()
                                    viewModel.setIsClassificationPassed(true)
                                }
                            }
                        } else {
                            // No sub_category returned: the same failure handling runs whatever
                            // the shoot type.
                            viewModel.classificationFailedDump = it.value.data.response

                            classifierFailedEvent(it.value.data.result)

                            viewModel.sampleShoots.value = null
                            viewModel.sampleShoots.postValue(it.value.data.sample_shots)

                            viewModel.classificationResultList.clear()

                            it.value.data.result.forEach { failedArray ->
                                if (failedArray.status == "failed") {
                                    viewModel.classificationResultList.add(failedArray)
                                }
                            }

                            viewModel.onClassificationFailed(it.value.data.result)
                            viewModel.processImage.observe(
                                viewLifecycleOwner
                            ) { conditions ->
                                if (conditions.isSkuCreated && conditions.isImageClassified && conditions.isImageUploaded) {
                                    viewModel.moveToClassificationFailedFragment.postValue(true)
                                }
                            }
                        }
                    }
                    // Resetting to null stops a re-registered observer from replaying this
                    // response.
                    viewModel._classificationRes.value = null
                }

                is Resource.Failure -> {
                    // A null errorCode also counts as not 400, so it takes the retry branch.
                    if (it.errorCode?.toInt() != 400) {
                        BaseApplication.context?.let { it1 ->
                            captureEvent(it1, Events.IMAGE_CLASSIFICATION_FAILED, hashMapOf("errorCode" to it.errorCode, "errorMessage" to it.errorMessage, "image_name" to viewModel.image?.name, "sku_uuid" to viewModel.sku?.uuid, "project_uuid" to viewModel.sku?.projectUuid, "sku_id" to (viewModel.shootData.value?.sku_id ?: ""), "project_id" to (viewModel.shootData.value?.project_id ?: ""), "foreign_skuId" to (SdkHolder.spyne?.foreignSkuId)))
                        }

                        Log.d("ProcessingImageFragment", "Classifier failed")
                        Log.d(
                            TAG,
                            "ProcessingImageFragment: SnackbarDisplayStateOnFailure: ${viewModel.snackbarDisplayState.value}"
                        )
                        // Marks the step Failed for retryAllFailedApis. The retry prompt is
                        // offered once: CanDisplay becomes AlreadyDisplayed here, and the retry
                        // action sets it back to CanDisplay.
                        viewModel.angleClassifierState.value = ApiState.Failed
                        if (viewModel.snackbarDisplayState.value == SnackbarState.CanDisplay) {
                            Log.d(
                                "ProcessingImageFragment",
                                "Classifier failed, retry is shown"
                            )
                            retryAllFailedApis(it)
                            viewModel.snackbarDisplayState.value = SnackbarState.AlreadyDisplayed
                        }
                        viewModel._classificationRes.value = null
                    } else {
                        BaseApplication.context?.let { it1 ->
                            captureEvent(it1, Events.IMAGE_CLASSIFICATION_INVALID_OBJECT, hashMapOf("errorCode" to it.errorCode, "errorMessage" to it.errorMessage, "error" to objectToString(it), "image_name" to viewModel.image?.name, "sku_uuid" to viewModel.sku?.uuid, "project_uuid" to viewModel.sku?.projectUuid, "sku_id" to (viewModel.shootData.value?.sku_id ?: ""), "project_id" to (viewModel.shootData.value?.project_id ?: ""), "foreign_skuId" to (SdkHolder.spyne?.foreignSkuId)))
                        }

                        viewModel.classificationResultList.clear()

                        val classificationResult = ClassifierV2Response.Result(
                            title = "Invalid object",
                            status = "failed",
                            description = "No food item detected"
                        )

                        // Three fixed sample image URLs shown as references on the failure screen.
                        val shotsList = ArrayList<String>()
                        shotsList.add("https://static.example/sample-shots/0082cb9497dfa0c80a3046e5e43979c6.jpeg")
                        shotsList.add("https://static.example/sample-shots/Image_8.jpg")
                        shotsList.add("https://static.example/sample-shots/61VH0GGOM0L.jpg")

                        val shots = ClassifierV2Response.SampleShots(
                            title = "Sample shots",
                            info = "Use these as references to click or upload your next item photo ensuring low rejections",
                            images = shotsList
                        )

                        viewModel.sampleShoots.value = null
                        viewModel.sampleShoots.postValue(shots)
                        viewModel.classificationResultList.add(classificationResult)
                        // onClassificationFailed receives the one-entry list built here.
                        viewModel.onClassificationFailed(viewModel.classificationResultList)
                        viewModel.moveToClassificationFailedFragment.postValue(true)
                    }
                }
                else -> Unit
            }
        }
    }


    /**
     * Logs a success event; the backgroundId entry is added only when bgList is non-empty. SHOOT
     * selects the click event, while any other shoot type, or a missing SDK instance compared as
     * "", selects the upload event.
     */
    internal fun classifierSuccessEvent() {
        val events = HashMap<String, Any?>()
        events["skuId"] = viewModel.sku?.skuId
        events["projectId"] = viewModel.sku?.projectId
        events["angleInGetImagesBySkuId"] = viewModel.image?.angle
        events["prodSubcatId"] = SdkHolder.spyne?.subcategoryId
        events["image_name"] = viewModel.image?.name
        events["sku_uuid"] = viewModel.sku?.uuid
        events["project_uuid"] = viewModel.sku?.projectUuid
        events["foreign_skuId"] = SdkHolder.spyne?.foreignSkuId
        events["event"] = "click"

        if (viewModel.bgList?.size!! > 0) {
            events["backgroundId"] = (viewModel.bgList?.get(0) as Backgrounds).backgroundId
        }

        if ((SdkHolder.spyne?.shootType ?: "") == ShootType.SHOOT) {
            captureEvent(
                requireContext(),
                Events.PHOTO_CLICK_SUBMISSION_SUCCESS_ADD_BACKGROUND,
                events
            )
        } else {
            captureEvent(
                requireContext(),
                Events.PHOTO_UPLOAD_SUBMISSION_SUCCESS_ADD_BACKGROUND,
                events
            )
        }
    }


    /**
     * Logs a failure event with the same base fields plus screen_view, source and the serialized
     * result as failure_reason; the repeated keys are overwritten with the same values. The event
     * choice follows the same shoot-type rule as classifierSuccessEvent.
     */
    internal fun classifierFailedEvent(result: List<ClassifierV2Response.Result>?) {
        val events = HashMap<String, Any?>()
        events["skuId"] = viewModel.sku?.skuId
        events["projectId"] = viewModel.sku?.projectId
        events["angleInGetImagesBySkuId"] = viewModel.image?.angle
        events["prodSubcatId"] = SdkHolder.spyne?.subcategoryId
        events["image_name"] = viewModel.image?.name
        events["sku_uuid"] = viewModel.sku?.uuid
        events["project_uuid"] = viewModel.sku?.projectUuid
        events["foreign_skuId"] = SdkHolder.spyne?.foreignSkuId

        events["event"] = "screen_view"
        events["spyne_source"] = "mobile"
        events["image_name"] = viewModel.image?.name
        events["sku_uuid"] = viewModel.sku?.uuid
        events["project_uuid"] = viewModel.sku?.projectUuid
        events["foreign_skuId"] = SdkHolder.spyne?.foreignSkuId
        events["failure_reason"] = objectToString(result)

        if (viewModel.bgList?.size!! > 0) {
            events["backgroundId"] = (viewModel.bgList?.get(0) as Backgrounds).backgroundId
        }

        if ((SdkHolder.spyne?.shootType ?: "") == ShootType.SHOOT) {
            captureEvent(
                requireContext(),
                Events.PHOTO_CLICK_SUBMISSION_FAILED,
                events
            )

        } else {
            captureEvent(
                requireContext(),
                Events.PHOTO_UPLOAD_SUBMISSION_FAILED,
                events
            )
        }
    }

    /**
     * Handles the project-creation response: an existing draft opens ProjectAlreadyExist;
     * otherwise the success is logged and observeCreateProjectWork runs on the IO dispatcher with
     * the response and request body.
     */
    fun observeCreateProject() {
        viewModel.createProjectRes.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is Resource.Success -> {

                    Log.d("ProcessingImageFragment", "Create project success")

                    viewModel.createSkuState.value = ApiState.Success

                    if ( it.value.data.draftAvailable){
                        // Checked because a DialogFragment cannot be shown through a destroyed
                        // FragmentManager.
                        if (!requireActivity().supportFragmentManager.isDestroyed) {
                            ProjectAlreadyExist().show(requireActivity().supportFragmentManager, "ShootExitDialog")
                        }
                    } else {

                        val body = viewModel.getProjectBody()

                        try {

                            // skusList[0] is read inside the try: an empty SKU list throws there,
                            // the exception event is logged instead and observeCreateProjectWork
                            // is not started.
                            captureEvent(
                                requireContext(),
                                Events.CREATE_PROJECT_SUCCESS,
                                hashMapOf(
                                    "skiId" to it.value.data.skusList[0].skuId,
                                    "projectId" to it.value.data.projectId,
                                    "enterpriseSkuId" to (
                                            SdkHolder.spyne?.foreignSkuId
                                            ),
                                    "response" to Gson().toJson(it.value),
                                    "body" to body
                                )
                            )

                            // The IO work receives this response object directly;
                            // _createProjectRes is reset to null right after, possibly before that
                            // work starts.
                            lifecycleScope.launch(Dispatchers.IO) { observeCreateProjectWork(this@ProcessingImageFragment, it, body) }
                        } catch (e: Exception) {

                            captureEvent(
                                requireContext(), "Sdk Project Created success exception",
                                hashMapOf(
                                    "exception" to objectToString(e), "data" to objectToString(it.value.data),
                                    "projectId" to it.value.data.projectId,
                                    "enterpriseSkuId" to (
                                            SdkHolder.spyne?.foreignSkuId
                                            ),
                                    "response" to Gson().toJson(it.value),
                                    "body" to body
                                )
                            )

                        }
                    }

                    viewModel._createProjectRes.value = null
                }
                is Resource.Failure -> {
                    // Hides any progress dialog before the failure is reported.
                    Utilities.hideProgressDialog()

                    captureEvent(
                        requireContext(),
                        Events.CREATE_PROJECT_FAILED,
                        hashMapOf(
                            "enterpriseSkuId" to (
                                    SdkHolder.spyne?.foreignSkuId
                                    ),
                            "response" to Gson().toJson(it),
                            "throwable" to it.throwable
                        )
                    )

                    // Same split as classification: a 400 opens ProjectAlreadyExist, anything
                    // else, null included, marks createSkuState Failed and may offer a retry.
                    if (it.errorCode?.toInt() != 400) {
                        Log.d("ProcessingImageFragment", "Create project failed")
                        Log.d(
                            TAG,
                            "ProcessingImageFragment: SnackbarDisplayStateOnFailure: ${viewModel.snackbarDisplayState.value}"
                        )
                        viewModel.createSkuState.value = ApiState.Failed
                        if (viewModel.snackbarDisplayState.value == SnackbarState.CanDisplay) {
                            Log.d(
                                "ProcessingImageFragment",
                                "Create project failed, retry is shown"
                            )
                            retryAllFailedApis(it)
                            viewModel.snackbarDisplayState.value = SnackbarState.AlreadyDisplayed
                        }
                        viewModel._createProjectRes.value = null
                    } else {
                        if (!requireActivity().supportFragmentManager.isDestroyed) {
                            ProjectAlreadyExist().show(requireActivity().supportFragmentManager, "ShootExitDialog")
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * handleApiError receives a retry action; when it runs, the prompt may show again and every
     * step whose state is Failed starts over, while InProgress and Success steps are left alone.
     * For example, with presigned Failed and upload Success only getPresigned runs.
     */
    fun retryAllFailedApis(resource: Resource.Failure) {
        handleApiError(this, resource) {

            viewModel.snackbarDisplayState.value = SnackbarState.CanDisplay

            if (viewModel.presignedState.value == ApiState.Failed) {
                getPresigned()
            }

            if (viewModel.createSkuState.value == ApiState.Failed) {
                // Only the request is sent again; the observer registered from onViewCreated still
                // handles the response.
                viewModel.createSku()
            }

            if (viewModel.angleClassifierState.value == ApiState.Failed) {
                angleClassifier()
            }

            if (viewModel.uploadImageState.value == ApiState.Failed) {
                // The upload retry runs retryAllFailedApisWork on the IO dispatcher.
                lifecycleScope.launch(Dispatchers.IO) {
                    retryAllFailedApisWork(this@ProcessingImageFragment)
                }
            }
        }
    }

    /**
     * Prepares and requests the presigned upload URL. It also registers an unrestrictive-flow
     * observer that loads backgrounds and sets the classified and passed flags itself, so in that
     * flow the classifier result is not needed to open the gate.
     */
    private fun getPresigned() {

        viewModel.showUnrestrictiveFlowUI.observe(
            viewLifecycleOwner
        ) { unrestrictiveOn ->
            if (unrestrictiveOn) {
                SdkHolder.spyne?.subcategoryId?.let {
                    lifecycleScope.launch {
                        updateBackgroundSynchronous(it)
                        viewModel.setIsImageClassified(true)
                        viewModel.setIsClassificationPassed(true)
                    }
                }
            }
        }

        viewModel.onImageConfirmed.value = viewModel.getOnImageConfirmed()

        lifecycleScope.launch(Dispatchers.IO) {

            // insertImage saves shootData, then getImage loads the image for the current project
            // and SKU uuids; if either is missing, viewModel.image keeps its earlier value.
            viewModel.insertImage(viewModel.shootData.value!!)

            viewModel.project?.let { project ->
                viewModel.sku?.let { sku ->
                    viewModel.image = viewModel.getImage(project.uuid, sku.uuid)
                }
            }

            viewModel.image?.let { image ->

                captureEvent(
                    requireContext(),
                    Events.GET_PRESIGNED_INIT,
                    hashMapOf(
                        "skuId" to image.skuId,
                        "image" to objectToString(image),
                        "project_id" to (viewModel.shootData.value?.sku_id ?: "")
                    )
                )

                // Upload names follow "<SKU NAME>_<sku uuid>_Food_Upload_.jpg", so SKU "pizza"
                // with uuid "u1" gives "PIZZA_u1_Food_Upload_.jpg".
                val image_name: String =
                    if (SdkHolder.spyne?.shootType == (ShootType.UPLOAD)) {
                        "${viewModel.sku?.skuName?.uppercase(Locale.ROOT)}_${viewModel.sku?.uuid}_Food_Upload_.jpg"
                    } else {
                        // Shoot names keep up to four "_" parts with the second replaced by skuId:
                        // "sku_tmp_1_front_x" with skuId 55 becomes "sku_55_1_front". A name with
                        // fewer than three parts throws IndexOutOfBoundsException.
                        val imageNameArray = image.name.split("_").toMutableList()
                        imageNameArray[1] = "${image.skuId}"
                        "${imageNameArray[0]}_${imageNameArray[1]}_${imageNameArray[2]}${if (imageNameArray.size >= 4) "_${imageNameArray[3]}" else ""}"
                    }

                // The rebuilt name is stored on the image before getPresignedFor runs on the main
                // dispatcher.
                image.name = image_name

                lifecycleScope.launch(Dispatchers.Main) {
                    getPresignedFor(image)
                }
            }
        }
    }


    /**
     * Handles the presigned-URL response: on success it stores the URL and image id on the working
     * image, starts observeGetPresignedWork on IO and registers the upload observer.
     */
    internal fun observeGetPresigned() {

        viewModel.getPresignedResponse.observe(
            viewLifecycleOwner
        ) {
            when (it) {

                is Resource.Success -> {
                    Log.d("ProcessingImageFragment", "Get presigned success")

                    viewModel.presignedState.value = ApiState.Success

                    val image_pre_signed_res = it.value.data
                    viewModel.image?.preSignedUrl = it.value.data.presignedUrl
                    viewModel.image?.imageId = it.value.data.imageId

                    captureEvent(
                        requireContext(),
                        Events.GET_PRESIGNED_SUCCESS,
                        hashMapOf(
                            "skuId" to viewModel.image?.skuId,
                            "image" to viewModel.image?.let { it1 -> objectToString(it1) },
                            "response" to objectToString(image_pre_signed_res),
                            "project_id" to (viewModel.shootData.value?.sku_id ?: "")
                        )
                    )

                    lifecycleScope.launch(Dispatchers.IO) { observeGetPresignedWork(this@ProcessingImageFragment, it) }
                    observeUploadImageResponse()

                    viewModel._getPresignedResponse.value = null
                }

                is Resource.Failure -> {
                    captureEvent(
                        requireContext(),
                        Events.GET_PRESIGNED_FAILED,
                        hashMapOf(
                            "skuId" to viewModel.image?.skuId,
                            "errorCode" to it.errorCode,
                            "errorMessage" to it.errorMessage,
                            "error" to objectToString(it),
                            "project_id" to (viewModel.shootData.value?.sku_id ?: "")
                        )
                    )

                    Log.d("ProcessingImageFragment", "Get presigned failed")
                    Log.d(
                        TAG,
                        "ProcessingImageFragment: SnackbarDisplayStateOnFailure: ${viewModel.snackbarDisplayState.value}"
                    )
                    // Marks presigned Failed and offers a retry at most once per shown prompt,
                    // like the other steps.
                    viewModel.presignedState.value = ApiState.Failed
                    if (viewModel.snackbarDisplayState.value == SnackbarState.CanDisplay) {
                        Log.d(
                            "ProcessingImageFragment",
                            "Get presigned failed, retry is shown"
                        )
                        retryAllFailedApis(it)
                        viewModel.snackbarDisplayState.value = SnackbarState.AlreadyDisplayed
                    }
                    viewModel._getPresignedResponse.value = null
                }
                else -> Unit
            }
        }
    }

    /**
     * On success the upload supplies the third gate flag, isImageUploaded, after starting
     * observeUploadImageResponseWork on IO; a failure marks the step Failed for retry.
     */
    fun observeUploadImageResponse() {

        viewModel.uploadResponse.observe(
            viewLifecycleOwner
        ) {
            when (it) {

                is Resource.Success -> {
                    Log.d("ProcessingImageFragment", "Upload image success")
                    viewModel.uploadImageState.value = ApiState.Success

                    captureEvent(BaseApplication.context, Events.IMAGE_UPLOAD_SUCCESS, hashMapOf("sku_id" to viewModel.image?.skuId, "image" to viewModel.image?.let { it2 -> objectToString(it2) }, "response" to objectToString(it.value)))

                    lifecycleScope.launch(Dispatchers.IO) { observeUploadImageResponseWork(this@ProcessingImageFragment, it) }
                    viewModel.setIsImageUploaded(true)
                    viewModel._uploadResponse.value = null
                }

                is Resource.Failure -> {

                    captureEvent(BaseApplication.context, Events.IMAGE_UPLOAD_FAILED, hashMapOf(
                        "image" to viewModel.image?.let { it2 -> objectToString(it2) },
                        "skuId" to viewModel.image?.skuId,
                        "errorMessage" to it.errorMessage,
                        "throwable" to it.throwable?.let { it2 -> objectToString(it2) }
                    ))

                    Log.d("ProcessingImageFragment", "Upload image failed")
                    Log.d(
                        TAG,
                        "ProcessingImageFragment: SnackbarDisplayStateOnFailure: ${viewModel.snackbarDisplayState.value}"
                    )
                    viewModel.uploadImageState.value = ApiState.Failed
                    if (viewModel.snackbarDisplayState.value == SnackbarState.CanDisplay) {
                        Log.d(
                            "ProcessingImageFragment",
                            "Upload image failed, retry is shown"
                        )
                        retryAllFailedApis(it)
                        viewModel.snackbarDisplayState.value = SnackbarState.AlreadyDisplayed
                    }
                    viewModel._uploadResponse.value = null
                }
                else -> Unit
            }
        }
    }

    /**
     * Returns a bitmap turned to match the EXIF orientation, reading the tag from the file path
     * rather than from the bitmap.
     */
    fun modifyOrientation(bitmap: Bitmap, image_absolute_path: String): Bitmap {
        val ei = ExifInterface(image_absolute_path)
        // The default 1 equals ORIENTATION_NORMAL, so a file without the tag takes the NORMAL
        // branch.
        val orientation: Int = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
        // Undefined and normal orientations are rotated like ROTATE_90
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate(bitmap, 270f)
            // Mirror tags use flip; TRANSPOSE, TRANSVERSE and unknown values reach else and the
            // input bitmap is returned as is.
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flip(bitmap, true, false)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> flip(bitmap, false, true)
            ExifInterface.ORIENTATION_NORMAL -> rotate(bitmap, 90f)
            0 -> rotate(bitmap, 90f)
            else -> bitmap
        }
    }

    /**
     * Returns a new bitmap drawn through a rotation matrix with filtering on; at 90 or 270 degrees
     * width and height swap, so 4000x3000 becomes 3000x4000. The input bitmap is not recycled
     * here.
     */
    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Mirrors by scaling an axis by -1: horizontal flips left to right, vertical flips top to
     * bottom, and both give a 180-degree turn. createBitmap places the result back at the origin.
     */
    fun flip(
        bitmap: Bitmap,
        horizontal: Boolean,
        vertical: Boolean
    ): Bitmap {
        val matrix = Matrix()
        matrix.preScale(if (horizontal) -1.0f else 1.0f, if (vertical) -1.0f else 1.0f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    // Resumes with the first background of the sub-category, or null when none could be loaded
    suspend fun updateBackgroundSynchronous(subCategory: String): Backgrounds? =
        suspendCoroutine { continuation ->
            lifecycleScope.launch {
                // Every branch below calls resume exactly once, so the suspended caller always
                // continues; the catch covers JSON and Gson parse errors.
                try {

                    // loadCategoryData runs on the IO dispatcher.
                    val responseString: String? = withContext(Dispatchers.IO) {
                        loadCategoryData()
                    }

                    // A null string skips parsing and goes to the "not found" branch; a JSON
                    // object without "backgrounds" resumes with null and leaves bgList unchanged.
                    val jsonObject: JSONObject? = responseString?.let { JSONObject(responseString) }

                    if (jsonObject != null) {
                        if (jsonObject.has("backgrounds")) {
                            val bgArray = jsonObject.getJSONArray("backgrounds")

                            val backgroundListInput = Gson().fromJson(
                                bgArray.toString(),
                                Array<Backgrounds>::class.java
                            ).toList()

                            // Both lists are cleared before filling, so afterwards bgList holds
                            // only this subcategory's backgrounds.
                            viewModel.bgList?.clear()
                            viewModel.filteredBySubcatList?.clear()

                            // Shoot flow keeps backgrounds with shootActive == 1 and orders them
                            // with ShootFlowPriorityComparator; any other shoot type uses
                            // uploadActive and UploadFlowPriorityComparator. For subCategory "x",
                            // backgrounds A(x, active 1), B(x, active 0) and C(y, active 1) leave
                            // only A.
                            if (SdkHolder.spyne?.shootType == ShootType.SHOOT) {
                                backgroundListInput.forEach { bg ->
                                    if (bg.prodSubCatId == subCategory && bg.shootActive == 1) {
                                        viewModel.filteredBySubcatList?.add(bg)
                                    }
                                }

                                val sortedList =
                                    viewModel.filteredBySubcatList?.sortedWith(ShootFlowPriorityComparator())
                                viewModel.bgList?.addAll(sortedList.orEmpty())
                            } else {
                                backgroundListInput.forEach { bg ->
                                    if (bg.prodSubCatId == subCategory && bg.uploadActive == 1) {
                                        viewModel.filteredBySubcatList?.add(bg)
                                    }
                                }

                                val sortedList =
                                    viewModel.filteredBySubcatList?.sortedWith(UploadFlowPriorityComparator())
                                viewModel.bgList?.addAll(sortedList.orEmpty())
                            }

                            // The first background after sorting is marked selected, the same
                            // entry the render step reads.
                            if (viewModel.bgList?.isNotEmpty() == true) {
                                (viewModel.bgList?.get(0) as Backgrounds).isSelected = true
                            }

                            captureEvent(
                                BaseApplication.context,
                                "Category agnostic background data",
                                hashMapOf(
                                    "background" to viewModel.bgList?.let { bgList ->
                                        objectToString(
                                            bgList
                                        )
                                    }, "foreign sku id" to (SdkHolder.spyne?.foreignSkuId)
                                )
                            )

                            // Resumes with that first background, or null when no background
                            // matched.
                            continuation.resume(viewModel.bgList?.firstOrNull())
                        } else {
                            continuation.resume(null)
                        }
                    } else {
                        captureEvent(
                            BaseApplication.context,
                            "category agnostic data not found",
                            hashMapOf(
                                "skuId" to viewModel.image?.skuId,
                                "skuName" to viewModel.image?.skuName
                            )
                        )
                        continuation.resume(null)
                    }
                } catch (e: Exception) {
                    captureEvent(
                        BaseApplication.context,
                        "category agnostic data exception after classification",
                        hashMapOf(
                            "skuId" to viewModel.image?.skuId,
                            "skuName" to viewModel.image?.skuName,
                            "message" to e.message,
                            "Exception" to objectToString(e)
                        )
                    )
                    continuation.resume(null)
                }
            }
        }
}
