/*
 * Shows a just-captured food photo for review and lets the user confirm it or shoot it again. When
 * the classifier is active, a shrunken copy of the photo is sent to an angle-classifier call. The
 * reply fills three status rows (category, shadow and crop) and sets the style of the buttons.
 * Reshoot takes the matching entry off the shoot list and dismisses. Confirm first creates the
 * project and SKU on the server if no SKU id exists yet, writes the returned ids into the local
 * database, then stores the image and starts the upload service. All shared state sits in
 * ShootViewModel: shootData gives the photo path, angleClassifierRes drives the result rows and
 * createProjectRes drives SKU creation.
 */
package com.valdanix.foodsdk.swiggyshoot.ui.ecomwithoverlays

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
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.databinding.ConfirmReshootPortraitDialogBinding
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.posthog.captureFailureEvent
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.service.ServerSyncTypes
import com.valdanix.foodsdk.setLocale
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.loadSmartly
import com.valdanix.foodsdk.isInternetActive
import com.valdanix.foodsdk.startUploadingService
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel as ShootViewModel
import com.valdanix.foodsdk.swiggyshoot.data.angleClassifier
import com.valdanix.foodsdk.swiggyshoot.ui.dialogs.ShootExitDialog
import com.valdanix.foodsdk.utils.enable
import com.valdanix.foodsdk.utils.handleApiError
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.BaseApplication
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

class ConfirmReshootPortraitDialog : BaseDialogFragment<ConfirmReshootPortraitDialogBinding, ShootViewModel>() {

    private val TAG = "ConfirmReshootDialog"

    /**
     * Ensures the createProjectRes observer is attached only once, however often Confirm is tapped
     * while the SKU id is null. A second observer would run confirmImage twice for a single
     * success.
     */
    private var createProjectObserved = false
    /**
     * Absolute folder that receives the reoriented classifier copy, which is the file actually
     * uploaded. observeClassifierResp empties a different folder, so files written here are not
     * removed by it.
     */
    val outputDirectory = "/storage/emulated/0/DCIM/Spynetemp/"

    override fun getViewModel() = ShootViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ConfirmReshootPortraitDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The locale is applied before the views are filled, so strings fetched from resources
        // afterwards use the chosen language.
        requireContext().setLocale()
        initView()
        clickListener()
    }

    /**
     * The main panel always gets the captured image in both of its image views, and ivCaptured2
     * also gets the overlay. With the classifier active, the result panel is hidden behind the
     * progress panel until observeClassifierResp swaps them back. Otherwise the "off" panel, with
     * its own preview and buttons, is shown instead.
     */
    private fun initView() {

        val capturedImage = viewModel.shootData.value?.capturedImage

        //angle classifier
        if (SdkHolder.spyne?.isClassifierActive() == true) {
            binding.clClassificationOn?.visibility = View.INVISIBLE
            binding.clProgress?.visibility = View.VISIBLE
            // The request is started before the observer is attached. This does not lose the
            // reply: the work runs in a background coroutine, and LiveData hands its latest value
            // to an observer that registers later.
            angleClassifier()
            observeClassifierResp()

        } else {
            binding.clClassificationOff?.visibility = View.VISIBLE
            binding.clClassificationOn?.visibility = View.GONE
            binding.clProgress?.visibility = View.GONE
            binding.ivOffCapturedImage?.let {
                requireContext().loadSmartly(
                    capturedImage,
                    it
                )
            }
        }

        requireContext().loadSmartly(
            capturedImage,
            binding.ivCapturedImage
        )

        requireContext().loadSmartly(
            capturedImage,
            binding.ivCaptured2
        )

        setOverlay(binding.ivCaptured2, viewModel.overlay)


        // Back presses and outside taps do not close the dialog, so it leaves only through the
        // dismiss calls in onReshootClick and confirmImage.
        isCancelable = false

        binding.cvAfter.visibility = View.GONE
    }

    /**
     * On Success, the reply is stored in the view model as a string, together with a "passed" or
     * "failed" status. The compressed classifier files are then deleted and the status rows are
     * filled in. On Failure, code 400 gets the same screen as an invalid object, and any other
     * code goes to handleApiError with angleClassifier as the retry. Loading (set by
     * reSetDialogUi) and null (set before dismiss) both fall into the empty else branch.
     */
    private fun observeClassifierResp() {
        viewModel.angleClassifierRes.observe(viewLifecycleOwner, { response ->
            when (response) {
                is Resource.Success -> {
                    viewModel.classificationData = response.value.data.objectToString()

                    viewModel.classificationStatus =
                        if (response.value.data.validCategory) "passed"
                        else "failed"

                    requireContext().setLocale()

                    binding.tvOverlayDesc.visibility = View.VISIBLE
                    binding.rlContainer.visibility = View.VISIBLE
                    // This is the folder angleClassifier writes its compressed copies into. Once a
                    // reply has arrived, the request built from those copies has already been
                    // sent, so the folder can be emptied.
                    val dir = File("/storage/emulated/0/DCIM/Spyneclassifier")
                    try {
                        dir?.let { it ->
                            it.listFiles()?.forEach {
                                it.delete()
                            }
                        }
                        // java.io.File.delete only removes an empty directory, which is why the
                        // files inside are deleted first.
                        dir.delete()
                        // The event is recorded after the deletion, so dirTotalSpace and listFiles
                        // describe the folder once it is gone. For a missing directory, listFiles
                        // returns null.
                        requireContext().captureEvent(
                            "Delete classifier image Sucess",
                            hashMapOf<String, Any?>().apply {
                                put("sku_id", viewModel.sku?.skuId)
                                put("dirName", dir.name)
                                put("dirTotalSpace", dir.totalSpace)
                                put("listFiles", dir.listFiles()?.objectToString())
                                put("dirPath", dir.path)
                            }
                        )
                    } catch (e: Exception) {
                        requireContext().captureFailureEvent(
                            "Delete classifier image exception",
                            hashMapOf<String, Any?>().apply {
                                put("sku_id", viewModel.sku?.skuId)
                                put("dirName", dir.name)
                                put("dirTotalSpace", dir.totalSpace)
                                put("dirPath", dir.path)
                                put("message", e.localizedMessage)
                                put("throwable", e.objectToString())
                            },
                            e.localizedMessage.toString()
                        )
                    }

                    //product category
                    if (response.value.data.validCategory) {
                        binding.llCategoryCheck.visibility = View.VISIBLE
                        binding.llCrop.visibility = View.VISIBLE
                        binding.llCategoryCheck.setBackgroundColor(Color.parseColor("#40CE4E"))
                        binding.tvCategoryCheck.text = "Food item"
                        requireContext().captureEvent("Valid Object Showed ", hashMapOf<String,Any>(), true)
                        binding.tvCategoryCheck.setTextColor(Color.parseColor("#ffffff"))
                        //shadow
                        if (response.value.data.shadow == "good") {
                            binding.llShadow.visibility = View.VISIBLE
                            binding.llShadow.setBackgroundColor(Color.parseColor("#40CE4E"))
                            binding.tvshadow.text = "No Shadows"
                            binding.tvshadow.setTextColor(Color.parseColor("#ffffff"))

                        } else {
                            binding.tvshadow.text = "Avoid shadow on food"
                            binding.llShadow.setBackgroundColor(Color.parseColor("#ff4d4e"))
                            binding.tvshadow.setTextColor(Color.parseColor("#ffffff"))

                        }

                        //image crop
                        if (response.value.data.crop_array.left || response.value.data.crop_array.right || response.value.data.crop_array.top || response.value.data.crop_array.bottom) {

                            binding.btReshootImage.background = ContextCompat.getDrawable(
                                requireContext(),R.drawable.bg_rectangle_button_ripple)
                            binding.btReshootImage.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))

                            binding.tvOverlayDesc.text = resources.getString(R.string.please_reshoot)
                            binding.llCrop.setBackgroundColor(Color.parseColor("#ff4d4e"))
                            binding.tvCrop.text = resources.getString(R.string.image_cropped)
                            requireContext().captureEvent("Image Cropped Showed ", hashMapOf<String,Any>(), true)
                            binding.tvCrop.setTextColor(Color.parseColor("#ffffff"))


                            // Each edge flag controls its own arrow, so several arrows can show at
                            // once.
                            if (response.value.data.crop_array.left) {
                                binding.llLeftCrop.visibility = View.VISIBLE
                            }
                            if (response.value.data.crop_array.right) {
                                binding.llRightCrop.visibility = View.VISIBLE
                            }
                            if (response.value.data.crop_array.top) {
                                binding.llTopCrop.visibility = View.VISIBLE
                            }
                            if (response.value.data.crop_array.bottom) {
                                binding.llBottomCrop.visibility = View.VISIBLE
                            }
                        } else {
                            binding.llCrop.setBackgroundColor(Color.parseColor("#40CE4E"))
                            binding.tvCrop.text = resources.getString(R.string.image_not_cropped)
                            requireContext().captureEvent("Not Cropped! Showed ", hashMapOf<String,Any>(), true)
                            binding.tvCrop.setTextColor(Color.parseColor("#ffffff"))
                            // Confirm is switched back on here, undoing the enable(false) that the
                            // click handler applies on a tap.
                            binding.btConfirmImage.enable(true)
                            binding.tvOverlayDesc.text = resources.getString(R.string.perfect_image)

                            // When the photo passes, Reshoot is restyled as the secondary button
                            // and Confirm becomes the obvious choice.
                            binding.btReshootImage.background = ContextCompat.getDrawable(
                                requireContext(),R.drawable.bg_skip)
                            binding.btReshootImage.setTextColor(ContextCompat.getColor(requireContext(),R.color.primary))

                            //for image crop off hide arrows
                            binding.llLeftCrop.visibility = View.GONE
                            binding.llRightCrop.visibility = View.GONE
                            binding.llTopCrop.visibility = View.GONE
                            binding.llBottomCrop.visibility = View.GONE
                        }
                    } else {
                        // For an invalid category, the crop and shadow rows are hidden, then
                        // onInvalidObject sets the category row and the buttons.
                        binding.llCrop.visibility = View.GONE
                        binding.llShadow.visibility = View.GONE
                        onInvalidObject()
                    }
                    // Reverses the progress state set up in initView, now that every row holds its
                    // final content.
                    binding.clProgress?.visibility = View.INVISIBLE
                    binding.clClassificationOn?.visibility = View.VISIBLE
                }

                is Resource.Failure -> {
                    requireContext().setLocale()
                    binding.tvOverlayDesc.visibility = View.GONE
                    Utilities.hideProgressDialog()
                    requireContext().captureFailureEvent(
                        "Angle Classifier Api Failed",
                        hashMapOf<String,Any?>().apply {
                            put("sku_id", viewModel.sku?.skuId)
                            put("data", Gson().toJson(response))
                            put("message", response.errorMessage)
                            put("throwable",response.throwable)
                            put("code",response.errorCode)
                        },response.errorMessage.toString()
                    )
                    // A 400 is treated as a rejected image: same screen as an invalid object, and
                    // no retry. Other codes go to handleApiError, which is given angleClassifier
                    // as the action to retry.
                    when (response.errorCode) {
                        400 -> {
                            binding.tvOverlayDesc.visibility = View.VISIBLE
                            binding.tvOverlayDesc.text = resources.getString(R.string.please_reshoot)

                            onInvalidObject()
                            binding.clClassificationOn?.visibility = View.VISIBLE
                            binding.clProgress?.visibility = View.INVISIBLE
                        }

                        else -> {
                            handleApiError(response) { angleClassifier() }
                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Sends a request only when the device is online and the category id equals
     * FOOD_AND_BEV_CATEGORY_ID. The capture is compressed into the classifier folder and turned by
     * its orientation tag. It is then saved into outputDirectory and passed to
     * viewModel.angleClassifier as the multipart part "image_file", along with desiredAngle and
     * the text "Food". The work runs in GlobalScope, so closing the dialog does not cancel it.
     */
    fun angleClassifier() {
        binding.rlContainer.visibility = View.GONE
        if (requireContext().isInternetActive()) {
            if (viewModel.categoryDetails.value?.categoryId
                == AppConstants.FOOD_AND_BEV_CATEGORY_ID) {
                binding.tvOverlayDesc.visibility = View.VISIBLE
                val requestFile = File(viewModel.shootData.value!!.capturedImage)
                var compressedFile: File? = null
                // This try only guards the steps that run before the coroutine starts; exceptions
                // inside the launch block are not caught here.
                try {
                    var originalSize: Long = requestFile.length()
                    // The context is taken on the main thread before launching, so the background
                    // code never calls requireContext, which throws once the fragment is detached.
                    val ctx = requireContext()

                    GlobalScope.launch {
                        withContext(Dispatchers.Default) {

                            var dir = File("/storage/emulated/0/DCIM/Spyneclassifier/")
                            dir.mkdirs()
                            val file = File("/storage/emulated/0/DCIM/Spyneclassifier/" + System.currentTimeMillis() + ".jpg")
                            file.createNewFile()
                            // Writes a small JPEG into the timestamped file created just above,
                            // capped by resolution(426, 240) and quality 40, to keep the upload
                            // small.
                            compressedFile = Compressor.compress(ctx, requestFile) {
                                resolution(426, 240)
                                quality(40)
                                destination(file)
                            }

                            compressedFile?.let { it ->

                                val mImgBitmap = BitmapFactory.decodeFile(it.path)
                                // modifyOrientation reads the orientation tag from the same
                                // compressed file that was just decoded.
                                val mUpdatedImgBitmap =
                                    modifyOrientation(mImgBitmap, it.path)

                                try {
                                    File(outputDirectory).mkdirs()
                                    val file = File(
                                        outputDirectory
                                                + System.currentTimeMillis() + ".jpg"
                                    )
                                    file.createNewFile()
                                    val bos = BufferedOutputStream(
                                        FileOutputStream(file)
                                    )
                                    // The pixels themselves have been turned, so the bitmap is
                                    // encoded into a new file. The stream is closed before the
                                    // request body is built, so the file is complete when it is
                                    // read.
                                    mUpdatedImgBitmap!!.compress(
                                        Bitmap.CompressFormat.JPEG,
                                        100, bos
                                    )
                                    bos.close()
                                    // The request body points at the copy in outputDirectory, not
                                    // at the classifier-folder copy, so emptying that folder later
                                    // does not affect this part.
                                    val fileReqBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                                    val part =
                                        MultipartBody.Part.createFormData(
                                            "image_file",
                                            file.getName(), fileReqBody
                                        )
                                    var categoryBody: RequestBody? = null


                                    categoryBody = RequestBody.create(
                                        "text/plain".toMediaTypeOrNull(),
                                        "Food"
                                    )


                                    val hashMap = hashMapOf<String, RequestBody>()

                                    // Retrying through handleApiError runs this whole method
                                    // again, which recompresses the capture and writes new
                                    // timestamped files.
                                    viewModel.angleClassifier(
                                        part,
                                        viewModel.desiredAngle,
                                        true,
                                        categoryBody,
                                        false,
                                        true

                                    )
                                    ctx.captureEvent(
                                        Events.EXTERIOR_IMAGE_COMPRESSED,
                                        hashMapOf<String, Any?>().apply {
                                            put("sku_id", viewModel.shootData.value!!.sku_id)
                                            put("requestFile", requestFile)
                                            put("compressedFile", compressedFile)
                                            put("angle", viewModel.shootData.value!!.angle)
                                        }
                                    )

                                } catch (e: Exception) {
                                    Log.e(TAG, "Classifier request failed", e)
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
                } catch (e: Exception) {
                    Events.EXTERIOR_IMAGE_COMPRESSED_EXCEPTION
                    hashMapOf<String, Any?>().apply {
                        put("sku_id", viewModel.shootData.value!!.sku_id)
                        put("requestFile", requestFile)
                        put("compressedFile", compressedFile)
                        put("Exception", e)
                        put("angle", viewModel.shootData.value!!.angle)
                    }
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * If the file has no orientation tag, the default ORIENTATION_NORMAL is used. ROTATE_180 gives
     * a copy turned 180 degrees, and FLIP_HORIZONTAL mirrors it left to right. Tags not listed,
     * such as TRANSPOSE, return the same bitmap untouched. Building ExifInterface on the path can
     * throw IOException if the file can't be read.
     */
    @Throws(IOException::class)
    fun modifyOrientation(bitmap: Bitmap, image_absolute_path: String): Bitmap? {
        val ei = ExifInterface(image_absolute_path)
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        return when (orientation) {
            // images without a rotation tag are turned by 90 degrees as well
            ExifInterface.ORIENTATION_UNDEFINED, ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_ROTATE_90 -> rotate(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate(bitmap, 270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flip(bitmap, true, false)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> flip(bitmap, false, true)
            else -> bitmap
        }
    }

    /**
     * createBitmap with the matrix computes the new bounds, so a 426x240 bitmap turned 90 degrees
     * comes back as 240x426. Passing true enables filtering while resampling.
     */
    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap? {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * A scale of -1 on an axis mirrors the image across it. createBitmap shifts the result back
     * into positive coordinates, so the width and height stay the same.
     */
    fun flip(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap? {
        val matrix = Matrix()
        matrix.preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }


    /**
     * The buttons in both layout variants share the same two handlers. Each Confirm button
     * disables itself before starting, so a quick double tap cannot start two confirmations. It is
     * enabled again by confirmImage's normal branch, by the not-cropped result, or when creating
     * the project fails.
     */
    private fun clickListener() {
        binding.apply {
            btReshootImage.setOnClickListener {
                onReshootClick()
            }

            btOffReshootImage?.setOnClickListener {
                onReshootClick()
            }

            btConfirmImage.setOnClickListener {
                btConfirmImage.enable(false)
                onConfirmClick()

            }

            btOffConfirmImage?.setOnClickListener {
                btOffConfirmImage?.enable(false)
                onConfirmClick()
            }
        }
    }

    /**
     * Unless isReclick is set, the shoot-list entry whose overlayId matches the current one is
     * removed, so that overlay counts as not yet shot. Clearing angleClassifierRes to null before
     * dismiss stops a stale Success from being replayed to the next dialog's observer.
     */
    private fun onReshootClick() {
        viewModel.setCameraButtonClickable(true)
        requireContext().captureEvent(
            Events.RESHOOT, hashMapOf<String, Any?>().apply {
                put("sku_id", viewModel.shootData.value?.sku_id)
                put("project_id", viewModel.shootData.value?.project_id)
                put("image_type", viewModel.shootData.value?.image_category)
            }
        )
        if (!viewModel.isReclick) {
            viewModel.shootList.value?.apply {
                // find returns only the first match; when nothing matches, the list stays as it
                // is.
                val data = find { it.overlayId == viewModel.overlayId }
                data?.let {
                    remove(it)
                }
            }
        }

        if (requireContext().isInternetActive()) {

            Log.d("ReshootConflictTracking", "Clearing Data: ")

            // This reset only happens when online; when offline the dialog simply closes.
            reSetDialogUi()
        }
        viewModel._angleClassifierRes.value = null
        dismiss()
    }

    /**
     * Without an SKU id, the server project has to exist first. The observer is attached once and
     * the SKU is created; its success handler ends in confirmImage. This first try calls the view
     * model directly, so no progress dialog appears. The retry path uses this class's createSku,
     * which does show one.
     */
    private fun onConfirmClick() {
        if (viewModel.sku?.skuId == null) {
            if (!createProjectObserved) {
                createProjectObserved = true
                observeCreateProject()
            }
            viewModel.createSku()
        } else {
            confirmImage()
        }
    }


    /**
     * Both branches store the image and start the upload before dismissing. In reshoot mode,
     * reshootCompleted is set once allReshootClicked is true. In the normal flow, when
     * allEcomOverlyasClicked is true the camera is disabled and showFoodBackground is set. The
     * buttons are re-enabled and the progress dialog is hidden before the dialog closes.
     */
    fun confirmImage() {
        viewModel.isSubCategoryConfirmed.value = true

        hashMapOf<String, Any?>().apply {
            put("sku_id", viewModel.shootData.value?.sku_id)
            put("project_id", viewModel.shootData.value?.project_id)
            put("image_type", viewModel.shootData.value?.image_category)
            put("sequence", viewModel.shootData.value?.sequence)
        }
        viewModel.setCameraButtonClickable(true)
        if (viewModel.isReshoot) {
            uploadImages()

            if (viewModel.allReshootClicked) {
                viewModel.reshootCompleted.value = true
            }
            viewModel._angleClassifierRes.value = null

            dismiss()

        } else {
            uploadImages()

            if (viewModel.allEcomOverlyasClicked) {
                // This runs after setCameraButtonClickable(true) above, so once every overlay has
                // been shot the camera ends up disabled.
                viewModel.setCameraButtonClickable(false)
                viewModel.showFoodBackground.value = true
            }
            viewModel._angleClassifierRes.value = null
            if (requireContext().isInternetActive()) {

                Log.d("ReshootConflictTracking", "Clearing Data: ")

                reSetDialogUi()


            }
            Utilities.hideProgressDialog()
            binding.btOffConfirmImage?.enable(true)
            binding.btConfirmImage?.enable(true)
            dismiss()

        }
    }

    /**
     * Used as the retry action for a failed project creation. The progress dialog it shows is
     * hidden in observeCreateProject, on either success or failure.
     */
    fun createSku() {
        Utilities.showProgressDialog(requireContext())
        viewModel.createSku()
    }

    /**
     * On Success, the database work runs on IO. The subcategory is updated and the server project
     * id is written against the project's local id. Each returned SKU then has its local id mapped
     * to its server id. The main-thread block is launched from inside the IO block, so it runs
     * only after those writes have been issued; it copies the ids into the view model and
     * continues with confirmImage. On Failure, the Confirm buttons come back. A 400 opens
     * ShootExitDialog with an Exit action, and any other code retries through createSku.
     */
    private fun observeCreateProject() {
        viewModel.createProjectRes.observe(viewLifecycleOwner, { response ->
            when (response) {
                is Resource.Success -> {
                    val body = viewModel.getProjectBody()
                    requireContext().captureEvent(
                        "Sdk Project Created", hashMapOf<String, Any?>().apply {
                            put("enterpriseSkuId", SdkHolder.spyne?.foreignSkuId)
                            put("response",        Gson().toJson(response.value))
                            put("body", body)
                        }
                    )

                    lifecycleScope.launch(Dispatchers.IO) {
                        viewModel.updateSubcategory() //updating subcategory id

                        AppDatabase.getInstance(BaseApplication.context).apply {

                            val projectServerId = response.value.data.projectId

                            viewModel.sku?.projectId = projectServerId

                            projectDao()
                                .updateProjectServerId(
                                    body.projectData.localId,
                                    projectServerId
                                )

                            response.value.data.skusList.forEach {
                                shootDao().updateSkuAndImageIds(
                                    projectServerId,
                                    it.localId,
                                    it.skuId
                                )
                            }
                        }

                        lifecycleScope.launch(Dispatchers.Main) {
                            Utilities.hideProgressDialog()
                            viewModel.project?.projectId = response.value.data.projectId
                            // The first returned SKU becomes the current one, so skusList must not
                            // be empty at this point.
                            viewModel.sku?.skuId = response.value.data.skusList[0].skuId
                            viewModel.onSkuCreated()
                            confirmImage()
                        }
                    }
                }

                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    binding.btOffConfirmImage?.enable(true)
                    binding.btConfirmImage?.enable(true)
                    requireContext().captureEvent(
                        "Sdk Project Created Failed", hashMapOf<String, Any?>().apply {
                            put("enterpriseSkuId", SdkHolder.spyne?.foreignSkuId)
                            put("response",        Gson().toJson(response))
                            put("throwable", response.throwable)
                        })
                    when (response.errorCode) {
                        400 -> {
                            // The message contains foreignSkuId, so the exit dialog shows the user
                            // which id already has a shoot.
                            val bundle = Bundle()
                            bundle.putString(
                                "message",
                                "Shoot already exist, for Id: " + SdkHolder.spyne?.foreignSkuId
                            )
                            bundle.putString("action", "Exit")

                            val mfragment = ShootExitDialog()
                            mfragment.arguments = bundle

                            // If the activity's fragment manager is already destroyed, the exit
                            // dialog is not shown.
                            if (!requireActivity().supportFragmentManager.isDestroyed)
                                mfragment.show(
                                    requireActivity().supportFragmentManager,
                                    "ShootExit"
                                )
                        }

                        else -> {
                            handleApiError(response) { createSku() }
                        }
                    }

                }
                else -> {}
            }
        })
    }

    /**
     * Publishes getOnImageConfirmed through onImageConfirmed_2 and inserts the current shootData
     * into the database in GlobalScope, so the insert continues after the dialog closes. Then it
     * starts the upload service, tagged with this class's simple name and ServerSyncTypes.UPLOAD.
     */
    private fun uploadImages() {
        viewModel.onImageConfirmed_2.value = viewModel.getOnImageConfirmed()

        GlobalScope.launch(Dispatchers.IO) {
            viewModel.insertImage(viewModel.shootData.value!!)
        }

        requireContext().captureEvent(
            Events.IMAGE_UPLOADING_SERVICE_STARTED, hashMapOf<String, Any?>().apply {
                put("projectdata", viewModel.project?.objectToString())
                put("project_id", viewModel.project?.projectId)
                put("sku_id", viewModel.sku?.skuId)
                put("skudata", viewModel.sku?.objectToString())
            }
        )

        requireContext().startUploadingService(
            ConfirmReshootPortraitDialog::class.java.simpleName,
            ServerSyncTypes.UPLOAD
        )
    }

    private fun setOverlay(view: View, overlay: String) {

        // The listener waits for ivCaptured2 to be laid out, then loads the overlay into
        // ivCapturedOverlay. It removes itself first, so the load happens once even though layout
        // passes repeat.
        view.getViewTreeObserver().addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this)

                Glide.with(requireContext())
                    .load(overlay)
                    .into(binding.ivCapturedOverlay)

                val shootDimensions = viewModel.shootDimensions.value
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The size is set in onResume, when the dialog window exists. The width fills the screen
        // and the height follows the content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Shared by the invalid-category result and the 400 failure. When the classifier is
     * restrictive, Confirm becomes INVISIBLE, which keeps its space in the layout. Otherwise it is
     * relabelled as continue and styled as secondary, so the user can still go on. Reshoot is
     * always styled as the main button here.
     */
    private fun onInvalidObject() {
        //product category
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
            binding.btConfirmImage.background = ContextCompat.getDrawable(
                requireContext(),R.drawable.bg_skip)
            binding.btConfirmImage.setTextColor(ContextCompat.getColor(requireContext(),R.color.primary))
        }

        binding.btReshootImage.background = ContextCompat.getDrawable(
            requireContext(),R.drawable.bg_rectangle_button_ripple)
        binding.btReshootImage.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))

    }


    /**
     * Sets angleClassifierRes to Loading, which the observer ignores. It also restores the overlay
     * layout: the plain captured image is hidden, ivCaptured2 and the overlay are shown, and
     * Reshoot goes back to the secondary style.
     */
    private fun reSetDialogUi() {
        requireContext().setLocale()
        viewModel._angleClassifierRes.value = Resource.Loading
        binding.rlContainer.visibility = View.VISIBLE
        binding.ivCapturedImage.visibility = View.GONE
        binding.ivCaptured2.visibility = View.VISIBLE
        binding.ivCapturedOverlay.visibility = View.VISIBLE

        binding.btReshootImage.background = ContextCompat.getDrawable(
            requireContext(),R.drawable.bg_skip)
        binding.btReshootImage.setTextColor(ContextCompat.getColor(requireContext(),R.color.primary))

    }

}
