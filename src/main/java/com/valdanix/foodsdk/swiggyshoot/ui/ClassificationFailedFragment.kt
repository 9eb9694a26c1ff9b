/*
 * Shows the screen reached when a captured or uploaded image fails classification, and lets the
 * user retake or reupload, continue anyway, open sample shoots or exit. All state comes from the
 * shared FoodShootViewModel: onViewCreated sends a failure dump on an IO coroutine, logs analytics
 * events, draws the raw image and the list of classification results, and wires button handlers
 * that write flags and counters back into that view model. For the camera shoot type, the captured
 * file is turned upright from its EXIF tag through modifyOrientation, rotate and flip, then saved
 * as a new JPEG before display. Uploaded images are shown as they are.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.base.BaseFragment
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.databinding.FragmentUploadFailClassifyBinding
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.sdk.Classifier
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.sdk.ShootType
import com.valdanix.foodsdk.swiggyshoot.adapter.ClassificationResultAdapter
import com.valdanix.foodsdk.swiggyshoot.data.BackgroundResponse
import com.valdanix.foodsdk.swiggyshoot.data.ClassificationFailedDumpBody
import com.valdanix.foodsdk.swiggyshoot.data.ClassifierV2Response
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel
import com.valdanix.foodsdk.swiggyshoot.ui.dialogs.SampleShootDialog
import com.valdanix.foodsdk.swiggyshoot.ui.dialogs.ShootExitDialog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClassificationFailedFragment: BaseFragment<FragmentUploadFailClassifyBinding, FoodShootViewModel>(),
    OnItemClickListener {
    /**
     * Built in onViewCreated over the view model's classificationResultList, with this fragment as
     * click listener; onItemClick has an empty body, so row clicks have no effect here.
     */
    private var classificationResultAdapter: ClassificationResultAdapter? = null
    /**
     * Absolute external-storage folder where each SHOOT-type view creation writes one new JPEG,
     * named by the current time in milliseconds.
     */
    private val outputDirectory = "/storage/emulated/0/DCIM/Spynetemp/"
    override fun getViewModel() = FoodShootViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentUploadFailClassifyBinding.inflate(inflater,container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Records this screen's name in shared preferences.
        Utilities.savePrefrence(requireContext(), AppConstants.SCREEN_NAME, "classification failed")
        // save image meta
        lifecycleScope.launch(Dispatchers.IO) {
            // The body stays null when the view model has no image or the image has no
            // preSignedUrl, and then neither the dump call nor its analytics event happens. A
            // missing sku sends empty strings for skuId and projectId; retryCount is the counter
            // that the retake button increments.
            val body = viewModel.image?.let {
                viewModel.image?.preSignedUrl?.let { it1 ->
                    ClassificationFailedDumpBody(
                        viewModel.sku?.skuId ?: "",
                        viewModel.sku?.projectId ?: "",
                        it1,
                        "failed",
                        viewModel.classificationFailedDump,
                        viewModel.retryCount
                    )
                }
            }

            body?.let {
                // Runs on the IO dispatcher, so requireContext() here depends on the fragment
                // still being attached when the coroutine runs.
                requireContext().captureEvent(
                    Events.CLASSIFICATION_FAILED_API_DUMP_INIT,
                    hashMapOf(
                        "auth_key" to Utilities.getPreference(requireContext(), AppConstants.AUTH_KEY),
                        "subcategory" to SdkHolder.spyne?.subcategoryId,
                        "shoot_type" to SdkHolder.spyne?.shootType,
                        "image" to viewModel.image?.preSignedUrl.toString(),
                        )
                )
                viewModel.classificationFailedDump(
                    body
                )
            }

        }

        binding.ivExit.setOnClickListener {
            requireContext().captureEvent(
                Events.EXIT,
                hashMapOf(
                    "skuId" to viewModel.sku?.skuId,
                    "projectId" to viewModel.sku?.projectId,
                    "prodSubcatId" to SdkHolder.spyne?.subcategoryId,
                )
            )
            // The exit dialog is shown only while the fragment is attached, because
            // requireActivity() would throw otherwise.
            if (isAdded) {
                ShootExitDialog().show(
                    requireActivity().supportFragmentManager,
                    "ShootExitDialog"
                )
            }
        }
        // Logged once per view creation, with the failure reasons serialized through
        // objectToString.
        requireContext().captureEvent(
            Events.MOVE_TO_CLASSIFICATION_FAILED,
            hashMapOf(
                "auth_key" to Utilities.getPreference(requireContext(), AppConstants.AUTH_KEY),
                "subcategory" to SdkHolder.spyne?.subcategoryId,
                "failure_reason" to (viewModel.classificationResultList.objectToString()),
                "shoot_type" to SdkHolder.spyne?.shootType,
                "image" to viewModel.image?.preSignedUrl
            )
        )


        // Only the SHOOT type reads as a camera retake; any other type, including a null shoot
        // type, is labeled as a reupload.
        when (SdkHolder.spyne?.shootType) {
            ShootType.SHOOT -> binding.btRetake.text = "Retake Photo"
            else -> binding.btRetake.text = "Reupload Photo"
        }



        // Sets both flags in the shared view model, then logs a click event; postValue delivers
        // the values to observers asynchronously.
        binding.btContinueAnyway.setOnClickListener {
            viewModel.continueWithBadImage.postValue(true)
            viewModel.showUnrestrictiveFlowUI.postValue(true)



            val map = HashMap<String, Any?>()

            map["skuId"] = viewModel.sku?.skuId
            map["projectId"] = viewModel.sku?.projectId
            map["angleInGetImagesBySkuId"] = viewModel.image?.angle
            map["prodSubcatId"] = SdkHolder.spyne?.subcategoryId
            map["failedReason"] = viewModel.classificationResultList.objectToString()
            map["platform"] = "mobile"
            map["event"] = "click"
            // The first background's id is attached only when bgList is non-empty, and that
            // element is cast to BackgroundResponse.Backgrounds.
            if (viewModel.bgList.size>0){
                map["backgroundId"] = (viewModel.bgList[0] as BackgroundResponse.Backgrounds).backgroundId
            }
            // The elvis applies before the equality, so this is true only when the shoot type is
            // SHOOT, which picks the click event; every other case logs the upload event.
            if (SdkHolder.spyne?.shootType ?: null == ShootType.SHOOT){
                requireContext().captureEvent(
                    Events.PHOTO_CLICK_SUBMISSION_FAILED_CONTINUE_ANYWAY,
                    map
                )
            }else{
                requireContext().captureEvent(
                    Events.PHOTO_UPLOAD_SUBMISSION_FAILED_CONTINUE_ANYWAY,
                    map
                )
            }
        }
        // If the file cannot be decoded, decodeFile returns null, and passing that to
        // modifyOrientation throws. That failure, a null path or any I/O error is caught below,
        // and the image view is left without an image.
        if (SdkHolder.spyne?.shootType == ShootType.SHOOT){
            try {
                val originalBitmap =
                    BitmapFactory.decodeFile(viewModel.shootData.value?.capturedImage)

                val output = modifyOrientation(originalBitmap,
                    viewModel.shootData.value?.capturedImage
                )

                // mkdirs is a no-op when the folder already exists.
                File(outputDirectory).mkdirs()
                val imageTemp = File("$outputDirectory${System.currentTimeMillis()}.jpg")
                imageTemp.createNewFile()

                val outputStream = BufferedOutputStream(FileOutputStream(imageTemp))
                outputStream.use {
                    // Quality 100 rewrites the upright bitmap at the highest JPEG quality; use
                    // closes the buffered stream, which flushes it, before Glide reads the file.
                    output.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                Glide.with(requireContext())
                    .load(imageTemp.path)
                    .into(binding.ivRawImage)
            }catch (e: Exception){
                
                // Uses the application context rather than requireContext(), so the failure can
                // still be reported.
                BaseApplication.context.captureEvent(
                    Events.IMAGE_ROTATION_EXCEPTION,
                    hashMapOf(
                        "image" to (viewModel.shootData.value?.capturedImage?.objectToString()),
                        "skuId" to viewModel.image?.skuId,
                        "Exception" to e.objectToString(),
                        )
                )
            }
        }else{
            Glide.with(requireContext())
                .load(
                    viewModel.shootData.value?.capturedImage
                )
                .into(binding.ivRawImage)
        }

        //set card elevetion to 0
        try {
            // A failure here is reported under a literal event name rather than an Events
            // constant.
            binding.cvRawImage.cardElevation = 0F
        } catch (e: Exception) {
            requireContext().captureEvent(
                "Card elevation expectation",
                hashMapOf(
                    "skuId" to viewModel.sku?.skuId,
                    "exception" to e.objectToString(),
                    "projectId" to viewModel.sku?.projectId,
                )
            )
        }
        //sku name
        binding.tvSkuName.text = viewModel.sku?.skuName

        // Increments the retry counter and resets the classified, uploaded and passed flags so the
        // image pipeline starts again. retakeBadImage is set synchronously with value, while
        // hideChangeSubcat is posted.
        binding.btRetake.setOnClickListener {
            viewModel.hideChangeSubcat.postValue(true)

            viewModel.incrementRetryCount()
            viewModel.retakeBadImage.value = true
            viewModel.setIsImageClassified(false)
            viewModel.setIsImageUploaded(false)
            viewModel.setIsClassificationPassed(false)


            val map = HashMap<String, Any?>()

            map["skuId"] = viewModel.sku?.skuId
            map["projectId"] = viewModel.sku?.projectId
            map["angleInGetImagesBySkuId"] = viewModel.image?.angle
            map["prodSubcatId"] = SdkHolder.spyne?.subcategoryId
            map["failedReason"] = viewModel.classificationResultList.objectToString()
            map["platform"] = "mobile"
            map["event"] = "click"
            // A missing URL is sent as the string "null" so the key is always present in this
            // event.
            map["image"] = viewModel.image?.preSignedUrl ?: "null"
            if (viewModel.bgList.size>0){
                map["backgroundId"] = (viewModel.bgList[0] as BackgroundResponse.Backgrounds).backgroundId
            }
            if (SdkHolder.spyne?.shootType ?: null == ShootType.SHOOT){
                requireContext().captureEvent(
                    Events.PHOTO_CLICK_SUBMISSION_FAILED_RETAKE_PHOTO,
                    map
                )
            }else{
                requireContext().captureEvent(
                    Events.PHOTO_UPLOAD_SUBMISSION_FAILED_REUPLOAD_PHOTO,
                    map
                )
            }

        }

        // When the classifier is null, the layout's default visibilities stay unchanged.
        // NON_RESTRICTIVE shows the title, description and continue-anyway button; any other
        // classifier shows only the headline and hides the continue option.
        if(SdkHolder.spyne?.classifier() != null){
            if (SdkHolder.spyne?.classifier() == Classifier.NON_RESTRICTIVE){
                binding.tvHeadline.visibility = View.GONE
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvDescription.visibility = View.VISIBLE
                binding.btContinueAnyway.visibility = View.VISIBLE
            }else{
                binding.tvHeadline.visibility = View.VISIBLE
                binding.tvTitle.visibility = View.GONE
                binding.tvDescription.visibility = View.GONE
                binding.btContinueAnyway.visibility = View.GONE
            }
        }

        //classification adapter
        classificationResultAdapter = ClassificationResultAdapter(viewModel.classificationResultList, this)
        binding.rvClassificationResult.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvClassificationResult.adapter = classificationResultAdapter


        //scroll listener
        val properties = HashMap<String, Any?>()

        // Built once at view creation, so every scroll event sends the same snapshot of the
        // classification response, even if the view model's value changes later.
        properties["data"] = (viewModel.classificationRes.value as Resource<ClassifierV2Response>?)?.objectToString()
        properties["skuId"] = viewModel.sku?.skuId
        properties["projectId"] = viewModel.sku?.projectId
        properties["prodSubcatId"] = SdkHolder.spyne?.subcategoryId
        properties["platform"] = "mobile"
        properties["event"] = "click"
        if (viewModel.bgList.size>0){
            properties["backgroundId"] = (viewModel.bgList[0] as BackgroundResponse.Backgrounds).backgroundId
        }

        binding.rvClassificationResult.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            // Fires on every scroll step, and also with dx and dy of 0 after a layout pass, so one
            // gesture can log many SCROLL events.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                requireContext().captureEvent(
                    Events.SCROLL,
                    properties
                )
            }
        })

        binding.rlSampleShoots.setOnClickListener {
            val map = HashMap<String, Any?>()

            map["data"] = (viewModel.classificationRes.value as Resource<ClassifierV2Response>?)?.objectToString()
            map["skuId"] = viewModel.sku?.skuId
            map["projectId"] = viewModel.sku?.projectId
            map["prodSubcatId"] = SdkHolder.spyne?.subcategoryId
            map["platform"] = "mobile"
            map["event"] = "click"
            if (viewModel.bgList.size>0){
                map["backgroundId"] = (viewModel.bgList[0] as BackgroundResponse.Backgrounds).backgroundId
            }

            // A null sampleShoots holder also reaches this branch through the safe call, so the
            // toast and the event always come first when no data exists.
            if (viewModel.sampleShoots?.value == null){
                Toast.makeText(requireContext(), "Sample shoot data is currently unavailable at the moment.", Toast.LENGTH_SHORT).show()
                requireContext().captureEvent(
                    Events.SAMPLE_SHOOT_DATA_NOT_AVAILABLE,
                    map
                )
            }

            // This is exactly the opposite of the check above, so one click either reports missing
            // data or opens the dialog, never both.
            if (viewModel.sampleShoots != null
                && (viewModel.sampleShoots?.value) != null
            ) {
                requireContext().captureEvent(
                    Events.OPEN_SAMPLE_SHOOT,
                    map
                )
                if (isAdded) {
                    SampleShootDialog().show(
                        requireActivity().supportFragmentManager,
                        "SampleShootDialog"
                    )
                }
            }
        }


    }

    override fun onItemClick(view: View, position: Int, data: Any?) {

    }

    @Throws(IOException::class)
    fun modifyOrientation(bitmap: Bitmap, image_absolute_path: String?): Bitmap {
        // The path must be non-null and readable, or this throws; the camera branch's catch
        // handles both cases. A missing orientation tag reads as ORIENTATION_NORMAL.
        val ei = ExifInterface(image_absolute_path!!)
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        return when (orientation) {
            // images without a rotation tag are turned by 90 degrees as well
            ExifInterface.ORIENTATION_UNDEFINED,
            ExifInterface.ORIENTATION_NORMAL,
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate(bitmap, 90f)
            // For example, ROTATE_180 rotates by 180 degrees. TRANSPOSE, TRANSVERSE and unknown
            // values fall to else and return the original bitmap unchanged.
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate(bitmap, 270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flip(bitmap, true, false)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> flip(bitmap, false, true)
            else -> bitmap
        }
    }

    /**
     * @param bitmap     - Source image to flip
     * @param horizontal - Flip horizontal
     * @param vertical   - Flip Vertical
     * @return Flipped Bitmap
     */
    fun flip(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix()
        // A scale of -1 on an axis mirrors along it, so horizontal=true and vertical=false gives
        // (-1, 1). createBitmap moves the mirrored result back into positive bounds, and the
        // filter flag smooths sampling.
        matrix.preScale(if(horizontal) -1f else 1f, if(vertical) -1f else 1f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * @param bitmap  - Source image to rotate
     * @param degrees - Degrees
     * @return Rotated Bitmap
     */
    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // The output size is the bounds of the rotated source, so a 400x300 bitmap turned by 90
        // degrees comes back as 300x400; by 180 it stays 400x300.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
