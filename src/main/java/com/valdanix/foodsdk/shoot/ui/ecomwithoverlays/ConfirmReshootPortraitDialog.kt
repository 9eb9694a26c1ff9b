/*
 * Shows a just-captured food photo with its overlay and lets the user confirm it or shoot again.
 * When the SDK's classifier is active, it first sends a reoriented, downscaled copy to the angle
 * classifier and shows the category, shadow and crop results. ShootViewModel holds all shared
 * state: shootData, the classifier and create-project LiveData, and flags such as isReshoot,
 * isReclick and cameraButtonClickable. Confirming with no SKU id creates the SKU first and
 * continues in confirmImage once the server ids are saved. Every exit clears angleClassifierRes
 * before dismissing, so an older result is not shown again.
 */
package com.valdanix.foodsdk.shoot.ui.ecomwithoverlays

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.databinding.ConfirmReshootPortraitDialogBinding
import com.valdanix.foodsdk.model.AngleClassifierRes
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.isInternetActive
import com.valdanix.foodsdk.loadSmartly
import com.valdanix.foodsdk.setLocale
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.posthog.captureFailureEvent
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.service.ServerSyncTypes
import com.valdanix.foodsdk.shoot.data.ShootViewModel
import com.valdanix.foodsdk.startUploadingService
import com.valdanix.foodsdk.swiggyshoot.ui.dialogs.ShootExitDialog
import com.valdanix.foodsdk.utils.enable
import com.valdanix.foodsdk.utils.handleApiError

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A dialog fragment bound to the shared ShootViewModel. It can't be cancelled, so it closes only
 * through the reshoot and confirm paths, which call dismiss themselves.
 */
class ConfirmReshootPortraitDialog: BaseDialogFragment<ShootViewModel, ConfirmReshootPortraitDialogBinding>() {

    private val TAG = "ConfirmReshootDialog"

    /**
     * Makes sure the createProjectRes observer is added only once per dialog. Without it, each
     * confirm tap with no SKU id would add another observer, and one successful create would run
     * confirmImage several times.
     */
    private var createProjectObserved = false

    /**
     * An absolute folder in shared storage that holds the reoriented JPEG sent to the classifier.
     * angleClassifier creates it on demand before writing.
     */
    val outputDirectory = "/storage/emulated/0/DCIM/Spynetemp/"

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConfirmReshootPortraitDialogBinding = ConfirmReshootPortraitDialogBinding.inflate(inflater, container, false)

    override fun getViewModel() = ShootViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().setLocale()
        initView()
        clickListener()
    }

    /**
     * Picks one of two layouts based on whether the classifier is active. With it on, the result
     * panel is hidden but still takes space, the progress panel shows, and classification starts.
     * With it off, the plain panel shows the image with its own buttons. In both cases the image
     * is loaded into both preview views, the overlay is drawn after layout, and the "after" card
     * is hidden.
     */
    private fun initView() {
        val capturedImage = viewModel.shootData.value?.capturedImage
        if (SdkHolder.spyne?.isClassifierActive() == true) {
            binding.clClassificationOn?.visibility = View.INVISIBLE
            binding.clProgress?.visibility = View.VISIBLE
            // The request runs on a background coroutine, so the observer added on the next line
            // still receives its result. LiveData also hands a new observer the current value
            // right away.
            angleClassifier()
            observeClassifierResp()
            //classification option is off
        } else {
            binding.clClassificationOff?.visibility = View.VISIBLE

            binding.clClassificationOn?.visibility = View.GONE
            binding.clProgress?.visibility = View.GONE

            binding.ivOffCapturedImage?.let { requireContext().loadSmartly(capturedImage, it) }
        }
        requireContext().loadSmartly(capturedImage, binding.ivCapturedImage)
        requireContext().loadSmartly(capturedImage, binding.ivCaptured2)
        setOverlay(binding.ivCaptured2, viewModel.overlay)
        // Turns off back-press and outside-touch dismissal, so the user has to choose confirm or
        // reshoot.
        isCancelable = false
        binding.cvAfter.setVisibility(View.GONE)
    }

    /**
     * Turns classifier results into the check rows. Only Success and Failure are handled, so the
     * Loading and null values set by reSetDialogUi and onReshootClick leave the UI unchanged.
     */
    private fun observeClassifierResp() {
        viewModel.angleClassifierRes.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // Keeps the serialized result and a "passed" or "failed" status on the view
                    // model. Both come from the validCategory flag.
                    viewModel.classificationData = (it.value as AngleClassifierRes).data.objectToString()
                    viewModel.classificationStatus = if ((it.value as AngleClassifierRes).data.validCategory) "passed" else "failed"
                    requireContext().setLocale()
                    binding.tvOverlayDesc.visibility = View.VISIBLE
                    binding.rlContainer.setVisibility(View.VISIBLE)
                    // This folder holds the compressed copies written by angleClassifier. Its
                    // files are deleted first, because File.delete fails on a directory that isn't
                    // empty. The logged listFiles is read after the deletion, so it is null once
                    // the folder is gone.
                    val dir = File("/storage/emulated/0/DCIM/Spyneclassifier")
                    try {
                        dir.listFiles()?.forEach { it?.delete() }
                        dir.delete()
                        requireContext().captureEvent(
                            "Delete classifier image Sucess", hashMapOf<Any, Any?>(
                                "sku_id" to viewModel.sku?.skuId,
                                "dirName" to dir.name,
                                "dirTotalSpace" to dir.totalSpace,
                                "dirPath" to dir.path,
                                "listFiles" to dir.listFiles()?.objectToString()
                            )
                        )
                    } catch (exception: Exception) {
                        requireContext().captureFailureEvent(
                            "Delete classifier image exception",
                            posthogMap = hashMapOf<Any, Any?>(
                                "sku_id" to viewModel.sku?.skuId,
                                "dirName" to dir.name,
                                "dirTotalSpace" to dir.totalSpace,
                                "dirPath" to dir.path,
                                "message" to exception.localizedMessage,
                                "throwable" to exception.objectToString(),
                            ),
                            text = exception.localizedMessage.toString()
                        )
                    }
                    // A valid category shows the category and crop rows. The shadow row is made
                    // visible only when shadow equals "good". Otherwise only its text and colors
                    // change, so its visibility stays as the layout or an earlier result left it.
                    if ((it.value as AngleClassifierRes).data.validCategory) {
                        binding.llCategoryCheck.visibility = View.VISIBLE
                        binding.llCrop.visibility = View.VISIBLE
                        binding.llCategoryCheck.setBackgroundColor(Color.parseColor("#40CE4E"))
                        binding.tvCategoryCheck.text = "Food item"
                        requireContext().captureEvent("Valid Object Showed ", hashMapOf(), true)
                        binding.tvCategoryCheck.setTextColor(Color.parseColor("#ffffff"))
                        // Shadow
                        if ((it.value as AngleClassifierRes).data.shadow == "good") {
                            binding.llShadow.visibility = View.VISIBLE
                            binding.llShadow.setBackgroundColor(Color.parseColor("#40CE4E"))
                            binding.tvshadow.text = "No Shadows"
                            binding.tvshadow.setTextColor(Color.parseColor("#ffffff"))
                        }
                        else {
                            binding.tvshadow.text = "Avoid shadow on food"
                            binding.llShadow.setBackgroundColor(Color.parseColor("#ff4d4e"))
                            binding.tvshadow.setTextColor(Color.parseColor("#ffffff"))
                        }
                        //Cropping
                        if (!(it.value as AngleClassifierRes).data.crop_array.left && !(it.value as AngleClassifierRes).data.crop_array.right &&
                            !(it.value as AngleClassifierRes).data.crop_array.top && !(it.value as AngleClassifierRes).data.crop_array.bottom ) {
                            binding.llCrop.setBackgroundColor(Color.parseColor("#40CE4E"))
                            binding.tvCrop.text = resources.getString(R.string.image_not_cropped)
                            requireContext().captureEvent("Not Cropped! Showed ", hashMapOf(), true)
                            binding.tvCrop.setTextColor(Color.parseColor("#ffffff"))
                            binding.btConfirmImage.enable(true)
                            binding.tvOverlayDesc.text = resources.getString(R.string.perfect_image)
                            binding.btReshootImage.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_skip))
                            binding.btReshootImage.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
                            binding.llLeftCrop.visibility = View.GONE
                            binding.llRightCrop.visibility = View.GONE
                            binding.llTopCrop.visibility = View.GONE
                            binding.llBottomCrop.visibility = View.GONE
                        } else {
                            // In the cropped case, reshoot gets the filled primary style, and
                            // confirm isn't enabled here.
                            binding.btReshootImage.setBackground(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.bg_rectangle_button_ripple
                                )
                            )
                            binding.btReshootImage.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            binding.tvOverlayDesc.text = resources.getString(R.string.please_reshoot)
                            binding.llCrop.setBackgroundColor(Color.parseColor("#ff4d4e"))
                            binding.tvCrop.text = resources.getString(R.string.image_cropped)
                            requireContext().captureEvent("Image Cropped Showed ", hashMapOf(), true)
                            binding.tvCrop.setTextColor(Color.parseColor("#ffffff"))
                            // Each flagged edge switches its indicator on. Indicators are hidden
                            // only in the not-cropped branch above.
                            if ((it.value as AngleClassifierRes).data.crop_array.left) {
                                binding.llLeftCrop.visibility  = View.VISIBLE
                            }

                            if ((it.value as AngleClassifierRes).data.crop_array.right) {
                                binding.llRightCrop.visibility = View.VISIBLE
                            }

                            if ((it.value as AngleClassifierRes).data.crop_array.top) {
                                binding.llTopCrop.visibility = View.VISIBLE
                            }

                            if ((it.value as AngleClassifierRes).data.crop_array.bottom) {
                                binding.llBottomCrop.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // For an invalid category the crop and shadow rows are hidden, and
                        // onInvalidObject sets the category row and buttons.
                        binding.llCrop.visibility = View.GONE
                        binding.llShadow.visibility = View.GONE
                        onInvalidObject()
                    }
                    // The progress panel is swapped for the result panel only after every row is
                    // filled, so the user never sees a half-built result.
                    binding.clProgress?.visibility = View.INVISIBLE
                    binding.clClassificationOn?.visibility = View.VISIBLE
                }

                is Resource.Failure -> {
                    requireContext().setLocale()
                    binding.tvOverlayDesc.visibility = View.GONE
                    Utilities.hideProgressDialog()

                    requireContext().captureFailureEvent(
                        eventName = "Angle Classifier Api Failed",
                        posthogMap = hashMapOf<Any, Any?>(
                            "sku_id" to viewModel.sku?.skuId,
                            "data" to Gson().toJson(it),
                            "message" to it.errorMessage,
                            "throwable" to it.throwable,
                            "code" to it.errorCode,
                        ), text = it.errorMessage.toString()
                    )

                    when (it.errorCode) {
                        // A 400 response is treated as a rejected image. The dialog shows the same
                        // reshoot UI as an invalid object instead of retrying.
                        400 -> {
                            binding.tvOverlayDesc.visibility = View.VISIBLE
                            binding.tvOverlayDesc.text = resources.getString(R.string.please_reshoot)
                            onInvalidObject()
                            binding.clClassificationOn?.visibility = View.VISIBLE
                            binding.clProgress?.visibility = View.INVISIBLE

                        }
                        else -> handleApiError(this, it) { angleClassifier() }
                    }
                }
            }
        }
    }

    /**
     * Sends the captured image to the classifier, only when online and only for the
     * food-and-beverage category. Otherwise nothing is sent, and the progress panel from initView
     * stays as it was. The pipeline: compress into the classifier folder, decode, reorient from
     * EXIF, re-encode into outputDirectory, then post it as a multipart request.
     */
    fun angleClassifier(){
        binding.rlContainer.setVisibility(View.GONE)
        if (isInternetActive(requireContext())) {
            if (viewModel.categoryDetails.value?.categoryId == AppConstants.FOOD_AND_BEV_CATEGORY_ID)  {
                binding.tvOverlayDesc.visibility = View.VISIBLE

                // Needs shootData to be set. The captured image path is the source for every copy
                // made below.
                val requestFile = File(viewModel.shootData.value!!.capturedImage)

                var compressedImageFile: File? = null
                try {
                    val fileSize = requestFile.length() / 1024
                    // The context is taken here on the main thread. requireContext would throw
                    // inside the coroutine if the fragment had already been detached.
                    val ctx = requireContext()
                    // This try returns as soon as the coroutine is launched. Errors raised during
                    // the write and request steps inside it reach only the inner catch.
                    GlobalScope.launch {
                        withContext(Dispatchers.Default) {
                            // Each run writes a new file named with the current time in
                            // milliseconds. The observer deletes the whole folder once a Success
                            // arrives.
                            File("/storage/emulated/0/DCIM/Spyneclassifier/").mkdirs()
                            val dfile = File("/storage/emulated/0/DCIM/Spyneclassifier/" + System.currentTimeMillis() + ".jpg")
                            dfile.createNewFile()
                            val resWidth = 426
                            val resHeight = 240
                            // Compressor scales the copy to the 426 by 240 resolution constraint
                            // and encodes it at JPEG quality 40 into dfile.
                            compressedImageFile = Compressor.compress(ctx, requestFile) {
                                resolution(resWidth, resHeight)
                                quality(40)
                                destination(dfile)
                            }
                            compressedImageFile?.let { compressedImageFile ->
                                val myBitmap: Bitmap = BitmapFactory.decodeFile(compressedImageFile.path)
                                // Reads the orientation tag from the compressed file's EXIF and
                                // returns a bitmap turned to match it.
                                val scaled = modifyOrientation(myBitmap, compressedImageFile.path)

                                try {
                                    File(outputDirectory).mkdirs()
                                    val outputFile = File(outputDirectory + System.currentTimeMillis() + ".jpg")
                                    outputFile.createNewFile()
                                    val outStream = BufferedOutputStream(FileOutputStream(outputFile))
                                    // The bitmap is re-encoded at quality 100. Bitmap.compress
                                    // writes no EXIF orientation, so the rotation from
                                    // modifyOrientation is now part of the pixels.
                                    scaled!!.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                                    outStream.close()

                                    // The file is sent as the "image_file" part, along with the
                                    // "Food" type body and the desired angle. Angle comparison is
                                    // off and classification checking is on.
                                    val requestBody: RequestBody = outputFile.asRequestBody("image/*".toMediaTypeOrNull())
                                    val imagePart = MultipartBody.Part.createFormData("image_file", outputFile.name, requestBody)
                                    val map = HashMap<String, RequestBody>()
                                    val typeRequest = "Food".toRequestBody("text/plain".toMediaTypeOrNull())

                                    viewModel.angleClassifier(imagePart, viewModel.desiredAngle, true, typeRequest, angle_compare = false,
                                        check_classification = true)

                                    ctx.captureEvent(
                                        Events.EXTERIOR_IMAGE_COMPRESSED,
                                        hashMapOf<Any, Any?>(
                                            "sku_id" to viewModel.shootData?.value?.sku_id,
                                            "requestFile" to requestFile,
                                            "compressedFile" to compressedImageFile,
                                            "angle" to viewModel.shootData.value?.angle,
                                        )
                                    )

                                } catch (e1: Exception) {
                                    // A failure while writing or sending switches to the main
                                    // thread before touching views. The view check skips the
                                    // update if the dialog is already gone. Otherwise it shows the
                                    // reshoot text and the result panel so the dialog isn't left
                                    // on the progress view.
                                    Log.e(TAG, "Classifier request failed", e1)
                                    withContext(Dispatchers.Main) {
                                        if (view != null) {
                                            binding.tvOverlayDesc.text = resources.getString(R.string.please_reshoot)
                                            binding.clProgress?.visibility = View.INVISIBLE
                                            binding.clClassificationOn?.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        }
                    }
                }  catch (e: Exception) {
                    val eventName = Events.EXTERIOR_IMAGE_COMPRESSED_EXCEPTION
                    val eventData = hashMapOf<Any, Any?>(
                        "sku_id" to viewModel.shootData?.value?.sku_id,
                        "requestFile" to requestFile,
                        "compressedFile" to compressedImageFile,
                        "Exception" to e,
                        "angle" to viewModel.shootData.value?.angle,
                    )
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sends the user back to the camera. Unless this is a reclick, it removes from shootList the
     * first entry whose overlayId matches the current one, so that overlay can be shot again. Then
     * it clears the classifier result and dismisses.
     */
    private fun onReshootClick() {
        viewModel.cameraButtonClickable = true
        requireContext().captureEvent(
            Events.RESHOOT,
            hashMapOf<Any, Any?>("sku_id" to viewModel.shootData?.value?.sku_id,
                "project_id" to viewModel.shootData?.value?.project_id,
                "image_type" to viewModel.shootData?.value?.image_category
            )
        )
        if (!viewModel.isReclick) {
            viewModel.shootList.value?.let {
                val findShootData = it.firstOrNull {
                    it.overlayId == viewModel.overlayId
                }
                findShootData?.let { shootData ->
                    it.remove(shootData)
                }
            }
        }
        if (isInternetActive(requireContext())) {
            Log.d("ReshootConflictTracking","Clearing Data: ")
            // reSetDialogUi puts Loading into angleClassifierRes, but the next line replaces it
            // with null in every case.
            reSetDialogUi()
        }
        // A null value matches neither branch in the observer. The next dialog therefore won't
        // re-show this image's Success or Failure.
        viewModel._angleClassifierRes.value = null
        dismiss()
    }


    /**
     * Maps the EXIF orientation tag to a rotation or a mirror. ROTATE_90, 180 and 270 rotate by
     * that many degrees, and the two FLIP tags mirror on one axis. NORMAL, and UNDEFINED (also
     * used when the tag is missing), rotate by 90 degrees. For example, a 400 by 300 bitmap tagged
     * NORMAL comes back 300 by 400. TRANSPOSE and TRANSVERSE return the input unchanged. Throws
     * IOException if the file's EXIF can't be read.
     */
    @Throws(IOException::class)
    fun modifyOrientation(bitmap: Bitmap, image_absolute_path: String): Bitmap? {
        val ei = ExifInterface(image_absolute_path)
        val orientation: Int = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotate(bitmap, 90f)
            }

            ExifInterface.ORIENTATION_ROTATE_180 -> {
                rotate(bitmap, 180f)
            }

            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotate(bitmap, 270f)
            }

            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                flip(bitmap, true, false)
            }

            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                flip(bitmap, false, true)
            }

            ExifInterface.ORIENTATION_NORMAL -> {
                rotate(bitmap, 90f)
            }

            ExifInterface.ORIENTATION_UNDEFINED -> {
                rotate(bitmap, 90f)
            }

            else -> bitmap
        }
    }

    /**
     * Builds a new bitmap through a rotation matrix with filtering on. Turns of 90 or 270 degrees
     * swap width and height.
     */
    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap? {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * A scale of -1 on an axis mirrors the image. createBitmap moves the result back to positive
     * coordinates, so the size stays the same.
     */
    fun flip(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap? {
        val matrix = Matrix()
        matrix.preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Both layouts share the same handlers. Each confirm button disables itself before confirming,
     * which stops double taps while a SKU is created or the upload starts. Both are re-enabled in
     * the non-reshoot confirm path and when SKU creation fails.
     */
    private fun clickListener() {
        binding.btReshootImage.setOnClickListener {
            onReshootClick()
        }

        binding.btOffReshootImage?.setOnClickListener {
            onReshootClick()
        }

        binding.btConfirmImage.setOnClickListener {
            binding.btConfirmImage.enable(false)
            onConfirmClick()
        }

        binding.btOffConfirmImage?.setOnClickListener {
            binding.btOffConfirmImage?.let { it1 -> it1.enable(false) }
            onConfirmClick()
        }
    }

    /**
     * With no SKU id yet, this asks the view model to create one and waits for createProjectRes,
     * whose success handler calls confirmImage. Otherwise it confirms at once. It calls the view
     * model directly, so the progress dialog that createSku shows isn't raised here.
     */
    private fun onConfirmClick(){
        viewModel?.let {
            if (it.sku?.skuId == null) {
                if (!createProjectObserved) {
                    createProjectObserved = true
                    observeCreateProject()
                }
                it.createSku()
            } else {
                confirmImage()
            }
        }
    }

    /**
     * Marks the subcategory as confirmed and starts the upload. A reshoot flags reshootCompleted
     * once all reshoots are clicked, then dismisses. A normal shoot stops the camera and shows the
     * food background once every overlay is clicked. It then resets the UI when online, hides
     * progress and re-enables both confirm buttons before dismissing.
     */
    fun confirmImage() {
        viewModel.isSubCategoryConfirmed.value = true
        val eventData = hashMapOf<Any, Any?>("sku_id" to viewModel.shootData?.value?.sku_id,
            "project_id" to viewModel.shootData?.value?.project_id,
            "image_type" to viewModel.shootData?.value?.image_category,
            "sequence" to viewModel.shootData?.value?.sequence,
        )

            viewModel.cameraButtonClickable = true

            if (viewModel.isReshoot) {
                uploadImages()
                if (viewModel.allReshootClicked) {
                    viewModel.reshootCompleted.value = true
                }
                viewModel._angleClassifierRes.value = null

                dismiss()
            }
            else {
                uploadImages()

                if (viewModel.allEcomOverlyasClicked) {
                    viewModel.cameraButtonClickable = false
                    viewModel.showFoodBackground.value = true
                }
                viewModel._angleClassifierRes.value = null
                if (isInternetActive(requireContext())) {
                    Log.d("ReshootConflictTracking","Clearing Data: ")
                    reSetDialogUi()
                }
                Utilities.hideProgressDialog()

                binding.btOffConfirmImage?.enable(true);
                binding.btConfirmImage?.enable(true);
                dismiss()
        }

    }

    /**
     * Shows the progress dialog and asks the view model to create the SKU. Also used as the retry
     * action when creating the project fails.
     */
    fun createSku(){
        Utilities.showProgressDialog(requireContext())
        viewModel?.createSku()
    }

    /**
     * On success, an IO coroutine updates subcategories and writes the server project id and SKU
     * ids into the Room rows, keyed by their local ids. Only then does the main thread set the
     * in-memory ids and call onSkuCreated and confirmImage, so the image is confirmed after the
     * stored rows have the server ids.
     */
    private fun observeCreateProject() {
        viewModel.createProjectRes.observe(viewLifecycleOwner) {
            when (it) {

                is Resource.Success -> {
                    val projectBody = viewModel.projectBody
                    requireContext().captureEvent("Sdk Project Created",
                        hashMapOf<Any, Any?>("enterpriseSkuId" to SdkHolder.spyne?.foreignSkuId,
                            "response" to Gson().toJson(it.value), "body" to projectBody))

                    lifecycleScope.launch(Dispatchers.IO) {
                        //update subcategories
                        viewModel?.updateSubcategory()

                        val db = AppDatabase.getInstance(BaseApplication.context)
                        val projectId = it.value.data.projectId
                        viewModel.sku?.projectId = projectId
                        db.projectDao().updateProjectServerId(
                            projectBody.projectData.localId,
                            projectId
                        )

                        it.value.data.skusList.forEach { skus ->
                            db.shootDao().updateSkuAndImageIds(
                                projectId = projectId,
                                skuUuid = skus.localId,
                                skuId = skus.skuId
                            )
                        }

                        // Switches back to the main thread, because the progress dialog, the view
                        // model state and the later dismiss must run there.
                        lifecycleScope.launch(Dispatchers.Main) {
                            Utilities.hideProgressDialog()
                            viewModel.project?.projectId = it.value.data.projectId
                            // Expects at least one SKU in the response. The first one's server id
                            // becomes the current SKU's id.
                            viewModel.sku?.skuId = it.value.data.skusList[0].skuId
                            viewModel.onSkuCreated()
                            confirmImage()
                        }
                    }
                }

                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    binding.btOffConfirmImage?.enable(true);
                    binding.btConfirmImage?.enable(true);

                    requireContext().captureEvent("Sdk Project Created Failed",
                        hashMapOf<Any, Any?>("enterpriseSkuId" to SdkHolder.spyne?.foreignSkuId, "response" to Gson().toJson(it),
                            "throwable" to it.throwable))
                    // A 400 means a shoot already exists for the foreign SKU id. The dialog shows
                    // an exit dialog with that id and an "Exit" action. It is shown only if the
                    // activity's fragment manager isn't destroyed, since showing on a destroyed
                    // one throws.
                    when (it.errorCode) {
                        400 -> {
                            val bundle = Bundle()
                            bundle.putString("message", "Shoot already exist, for Id: ${SdkHolder.spyne?.foreignSkuId ?: null}")
                            bundle.putString("action", "Exit")
                            val dialog = ShootExitDialog()
                            dialog.arguments = bundle;

                            if(!requireActivity().supportFragmentManager.isDestroyed)
                                dialog.show(requireActivity().supportFragmentManager, "ShootExit");
                        }
                        else -> handleApiError(this, it) {
                            createSku()
                        }
                    }


                }
            }
        }
    }

    /**
     * Copies onImageConfirmed into onImageConfirmed_2 and inserts the current shot into the
     * database. It then starts the upload service in UPLOAD mode, tagged with this class's simple
     * name. GlobalScope lets the insert finish even though the dialog dismisses right after this
     * call.
     */
    private fun uploadImages() {
        viewModel.onImageConfirmed_2.value = viewModel.onImageConfirmed

        GlobalScope.launch(Dispatchers.IO) {
            viewModel.insertImage(viewModel.shootData.value!!)
        }

        requireContext().captureEvent(
            Events.IMAGE_UPLOADING_SERVICE_STARTED,
            hashMapOf<Any, Any?>("projectdata" to viewModel.project?.objectToString(),
                "project_id" to viewModel.project?.projectId,
                "sku_id" to viewModel.sku?.skuId,
                "skudata" to viewModel.sku?.objectToString())
        )

        requireContext().startUploadingService(ConfirmReshootPortraitDialog::class.java.simpleName, ServerSyncTypes.UPLOAD)
    }

    /**
     * Waits for the first global layout of the given view, so it has a size. It removes the
     * listener at once so this runs only one time, then loads the overlay into ivCapturedOverlay,
     * which sits over the captured image.
     */
    private fun setOverlay(view: View, overlay: String) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                Glide.with(requireContext())
                    .load(overlay)
                    .into(binding.ivCapturedOverlay)

                val shootDimens = viewModel.shootDimensions.value
            }

        })
    }

    /**
     * Each time the dialog resumes, its window is set to full width and content height.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Used both for an invalid category and for a 400 classifier response. It marks the item as
     * not food and asks for a reshoot. In restrictive mode, confirm is hidden but keeps its space.
     * Otherwise confirm is relabeled as continue with the secondary style, so the user can still
     * go ahead, and reshoot gets the filled primary style.
     */
    private fun onInvalidObject() {
        requireContext().setLocale()
        binding.llCategoryCheck.visibility = View.VISIBLE
        binding.tvOverlayDesc.text = resources.getString(R.string.please_reshoot)
        binding.llCategoryCheck.setBackgroundColor(Color.parseColor("#ff4d4e"))
        binding.tvCategoryCheck.setTextColor(Color.parseColor("#ffffff"))
        binding.tvCategoryCheck.text = "Not a food item"

        if (SdkHolder.spyne?.isClassifierRestrictive() == true) {
            binding.btConfirmImage.visibility = View.INVISIBLE
        } else {
            binding.btConfirmImage.text = getString(R.string.contiune)
            binding.btConfirmImage.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_skip)
            binding.btConfirmImage.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))

        }

        binding.btReshootImage.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_rectangle_button_ripple))
        binding.btReshootImage.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    /**
     * Puts the dialog views back in their overlay-preview state before dismissing. It shows the
     * container, the second image and the overlay, hides the first image, and gives reshoot the
     * secondary style again. Only called when online, from the reshoot and normal-confirm paths.
     */
    private fun reSetDialogUi() {
        requireContext().setLocale()
        viewModel._angleClassifierRes.value = Resource.Loading
        binding.rlContainer.setVisibility(View.VISIBLE)
        binding.ivCapturedImage.setVisibility(View.GONE)
        binding.ivCaptured2.setVisibility(View.VISIBLE)
        binding.ivCapturedOverlay.setVisibility(View.VISIBLE)
        binding.btReshootImage.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_skip))
        binding.btReshootImage.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
    }

}
