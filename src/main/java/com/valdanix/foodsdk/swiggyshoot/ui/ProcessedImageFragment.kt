/*
 * Shows the processed output image for the current SKU and lets the user switch backgrounds,
 * submit, retake or exit, logging an analytics event at almost every step. Tapping a background
 * either previews a URL already cached in bgList or starts processing (a prompt-based path when
 * is_prompt is 1, the standard path otherwise). The processing response writes the URL back into
 * bgList and schedules previewOutput 200 ms later. isRvBackgroundEnabled acts as a gate that
 * closes while a load or request is in flight, so taps are ignored until Glide finishes or
 * processing fails. Submit calls markDone; its success path, after a two-second delay, notifies
 * the SKU listener, deletes local image folders on the IO dispatcher and finishes the activity.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valdanix.foodsdk.deleteNonUploadImageFolders
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.base.BaseFragment
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.databinding.FragmentUploadPassClassifyBinding
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.sdk.ShootType
import com.valdanix.foodsdk.sdk.Spyne
import com.valdanix.foodsdk.shoot.data.OnOverlaySelectionListener
import com.valdanix.foodsdk.swiggyshoot.adapter.BackgroundAdapter
import com.valdanix.foodsdk.swiggyshoot.data.BackgroundResponse
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel
import com.valdanix.foodsdk.swiggyshoot.ui.dialogs.ShootExitDialog
import com.valdanix.foodsdk.utils.enable
import com.valdanix.foodsdk.utils.handleApiError
import com.valdanix.foodsdk.utils.isInternetAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives background taps from BackgroundAdapter through OnItemClickListener. The overlay
 * callback it also implements does nothing here.
 */
class ProcessedImageFragment : BaseFragment<FragmentUploadPassClassifyBinding,FoodShootViewModel>(),
    OnOverlaySelectionListener, OnItemClickListener {

    /**
     * Tap gate checked by onItemClick. It is cleared before the first preview and on each accepted
     * tap. It is set again only by the Glide listener or by a processing failure, so at most one
     * preview or processing request runs at a time.
     */
    private var isRvBackgroundEnabled = true
    /**
     * Index in bgList of the last accepted tap, starting at 0 for the preview shown on launch. The
     * retry button and both processing observers read this instead of their own position argument,
     * so a result is stored and previewed under whatever background is current when it arrives.
     */
    var itemPosition = 0

    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the fragment.
     * Its only use is the delayed previewOutput calls posted by the processing observers.
     */
    val handler = Handler()

    /**
     * Inflates the binding with attachToParent false; the base fragment is expected to attach the
     * returned root.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentUploadPassClassifyBinding.inflate(inflater, container, false)

    /**
     * Tells BaseFragment which ViewModel class to obtain; the frequent casts to FoodShootViewModel
     * below rely on this.
     */
    override fun getViewModel() = FoodShootViewModel::class.java

    override fun onDestroyView() {
        // Drops any pending 200 ms preview callbacks before the view goes away. Without this, a
        // callback could touch binding after the view is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Nullable because it is built in onViewCreated; onItemClick uses safe calls on it.
     */
    private var backgroundAdapter: BackgroundAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stores the current screen name in preferences; the submit handler overwrites it with the
        // loader screen name.
        Utilities.savePrefrence(requireContext(), AppConstants.SCREEN_NAME, "background selection")

        // One-shot UI switch: when true, the top heading is swapped for the title and description,
        // and the flag is posted back to false so the switch is consumed rather than replayed.
        viewModel.showUnrestrictiveFlowUI.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it) {
                binding.tvTopHeading.isVisible = false
                binding.tvTitle.isVisible = true
                binding.tvDescription.isVisible = true
                (viewModel as FoodShootViewModel).showUnrestrictiveFlowUI.postValue(false)
            }
        })

        // Opening analytics payload. background_list carries the whole list serialized through
        // objectToString.
        val payload = HashMap<String, Any?>()
        payload["skuId"] = viewModel.sku?.skuId
        payload["projectId"] = viewModel.sku?.projectId
        payload["background_list"] = viewModel.bgList.objectToString()
        payload["prodSubcatId"] = SdkHolder.spyne?.subcategoryId
        // Guards the index. backgroundId always comes from the first entry, not from the selected
        // one; the same holds for every payload below.
        if (viewModel.bgList.size > 0) {
            payload["backgroundId"] = viewModel.bgList[0].backgroundId
        }
        captureEvent(requireContext(), Events.BACKGROUND_SELECTION, payload,false)


        // Submit stays disabled until the first Glide load either succeeds or fails, since both
        // listener callbacks enable it.
        binding.btSubmit.enable(false)
        // Button label follows the shoot type: camera capture gets "Retake Photo", any other type
        // gets "Reupload Photo".
        if (SdkHolder.spyne?.shootType == ShootType.SHOOT)
            binding.btRetake.text = "Retake Photo"
        else
            binding.btRetake.text = "Reupload Photo"
        binding.tvSkuName.text = viewModel.sku?.skuName ?: null
        // Closes the tap gate so the user cannot pick another background while the launch preview
        // loads.
        disableRvBackground()
        // The adapter is given the fragment both as the item click listener and as the overlay
        // listener.
        backgroundAdapter = BackgroundAdapter(viewModel.bgList, this, this)

        // Backgrounds scroll horizontally in a single row, in list order.
        binding.rvBackground.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = backgroundAdapter
        }

        binding.cvRawImage.cardElevation = 0f

        // Exit logs an EXIT event with the same fields as the opening payload minus the list, then
        // opens the exit confirmation dialog.
        binding.ivExit.setOnClickListener {
            val payload = HashMap<String, Any?>()
            payload["skuId"] = viewModel.sku?.skuId
            payload["projectId"] = viewModel.sku?.projectId
            payload["prodSubcatId"] = SdkHolder.spyne?.subcategoryId
            if (viewModel.bgList.size > 0) {
                payload["backgroundId"] = viewModel.bgList[0].backgroundId
            }
            captureEvent(requireContext(), Events.EXIT, payload,false)


            // The dialog is shown only while the fragment is attached, because requireActivity
            // would throw otherwise.
            if (isAdded) {
                ShootExitDialog().show(requireActivity().supportFragmentManager, "ShootExitDialog")
            }

        }

        //to show output on launch
        Log.d("BackgroundOutput", "bgList: ${viewModel.bgList.objectToString()}")
        // Loads the first background's output. If bgList is empty, previewOutput only logs
        // LOADER_START and loads nothing, so submit stays disabled and the tap gate stays closed.
        previewOutput(0)

        // Submit flow: lock the button, show the loader, call markDone, then observe its result.
        // The button is unlocked again only in the Failure branch of the result observer.
        binding.btSubmit.setOnClickListener {
            binding.btSubmit.enable(false)
            binding.clProgressSubmit.visibility = View.VISIBLE
            // Records the loader as the current screen so later reads of SCREEN_NAME reflect the
            // submission state.
            Utilities.savePrefrence(requireContext(), AppConstants.SCREEN_NAME, "submission loader")

            captureEvent(
                requireContext(),
                Events.LOADER_START,
                hashMapOf(
                    "skuUuid" to (viewModel as FoodShootViewModel).sku?.uuid,
                    "projectUuid" to (viewModel as FoodShootViewModel).project?.uuid
                ),false
            )
            // The request is started before the observer is attached. observeProcessMarkDone then
            // removes any earlier observer, so repeated submits do not stack handlers.
            viewModel.markDone()
            observeProcessMarkDone()

            val payload = HashMap<String, Any?>()
            payload["skuId"] = viewModel.sku?.skuId
            payload["projectId"] = viewModel.sku?.projectId
            // angleInGetImagesBySkuId is the angle stored on the view model's current image, which
            // may be null when there is none.
            payload["angleInGetImagesBySkuId"] = viewModel.image?.angle
            payload["prodSubcatId"] = SdkHolder.spyne?.subcategoryId
            payload["platform"] = "mobile"
            payload["event"] = "click"

            if (viewModel.bgList.size > 0) {
                payload["backgroundId"] = viewModel.bgList[0].backgroundId
            }

            // Success-submit event name depends on the shoot type: camera shoots log the click
            // variant, all others log the upload variant.
            if (SdkHolder.spyne?.shootType == ShootType.SHOOT) {
                captureEvent(
                    requireContext(),
                    Events.PHOTO_CLICK_SUBMISSION_SUCCESS_SUBMIT,
                    payload,false
                )
            } else {
                captureEvent(
                    requireContext(),
                    Events.PHOTO_UPLOAD_SUBMISSION_SUCCESS_SUBMIT,
                    payload,false
                )
            }
        }

        // Retake only sets view model state: it hides the unrestrictive UI, hides the sub-category
        // switcher, requests a retake and resets the classified, uploaded and passed flags.
        // Leaving this screen is left to whatever observes those values.
        binding.btRetake.setOnClickListener {
            (viewModel as FoodShootViewModel).showUnrestrictiveFlowUI.postValue(false)
            viewModel.hideChangeSubcat.postValue(true)
            // Cleared before the retake flag is posted.
            viewModel.getSkuImages = false
            viewModel.retakeGoodImage.postValue(true)
            viewModel.setIsImageClassified(false)
            viewModel.setIsImageUploaded(false)
            viewModel.setIsClassificationPassed(false)

            val payload = HashMap<String, Any?>()
            payload["skuId"] = viewModel.sku?.skuId
            payload["projectId"] = viewModel.sku?.projectId
            payload["angleInGetImagesBySkuId"] = viewModel.image?.angle
            payload["prodSubcatId"] = SdkHolder.spyne?.subcategoryId
            payload["platform"] = "mobile"
            payload["event"] = "click"
            // Unlike the submit payload, this one also carries the input image's pre-signed URL.
            payload["image"] = viewModel.image?.preSignedUrl

            if (viewModel.bgList.size > 0) {
                payload["backgroundId"] = viewModel.bgList[0].backgroundId
            }

            // Retake event name follows the same shoot-type split as submit.
            if (SdkHolder.spyne?.shootType == ShootType.SHOOT) {
                captureEvent(
                    requireContext(),
                    Events.PHOTO_CLICK_SUBMISSION_SUCCESS_RETAKE_PHOTO,
                    payload,false
                )
            } else {
                captureEvent(
                    requireContext(),
                    Events.PHOTO_UPLOAD_SUBMISSION_SUCCESS_REUPLOAD_PHOTO,
                    payload,false
                )
            }
        }

        // Retry only reloads the stored output URL for itemPosition through Glide; it does not
        // resend a processing request. The progress view is shown and the error panel hidden first
        // so the listener callbacks can switch them back.
        binding.tvErrorRetry.setOnClickListener {
            binding.llProgress.visibility = View.VISIBLE
            binding.rlError.visibility = View.GONE
            previewOutput(itemPosition)

            val payload = HashMap<String, Any?>()
            payload["skuId"] = viewModel.sku?.skuId
            payload["projectId"] = viewModel.sku?.projectId
            payload["prodSubcatId"] = SdkHolder.spyne?.subcategoryId
            // Position is logged as the raw itemPosition, so 0 means the first background.
            payload["Position"] = itemPosition
            payload["event"] = "click"


            if (viewModel.bgList.size > 0) {
                payload["backgroundId"] = viewModel.bgList[0].backgroundId
            }

            captureEvent(
                requireContext(),
                Events.OUTPUT_PREVIEW_RETRY, payload,false)
        }
    }

    /**
     * Loads bgList[position].outputImageUrl into the processed image view. Before loading, it
     * copies that entry's imageId and output URL into the view model's image, which is what
     * markDone and the MARK_DONE_SUCCESS event later report. A position outside the list does
     * nothing after the LOADER_START event, and no LOADER_END follows. Both listener callbacks
     * reopen the tap gate, enable submit and hide the progress view, so every load that starts
     * unlocks the screen.
     */
    private fun previewOutput(position: Int) {

        val properties = HashMap<String, Any?>()
        properties["skuId"] = viewModel.sku?.skuId
        // projectId here comes from the project object, while most other payloads read it from the
        // SKU.
        properties["projectId"] = viewModel.project?.projectId

        captureEvent(requireContext(), Events.LOADER_START, properties,false)

        // Bounds check: for a list of 3 entries, positions 0 to 2 load and position 3 or more is
        // skipped.
        if ((viewModel as FoodShootViewModel).bgList.size > position) {
            (viewModel as FoodShootViewModel).image?.imageId =
                (viewModel as FoodShootViewModel).bgList[position].imageId
            // A null output URL leaves the previous hres value in place rather than clearing it.
            // The imageId above is copied unconditionally.
            if ((viewModel as FoodShootViewModel).bgList[position].outputImageUrl != null)
                (viewModel as FoodShootViewModel).image?.output_image_hres_url =
                    (viewModel as FoodShootViewModel).bgList[position].outputImageUrl!!

            // Glide is bound to this fragment, so the request is tied to the fragment's lifecycle.
            Glide.with(this)
                .load((viewModel as FoodShootViewModel).bgList[position].outputImageUrl)
                .listener(object : RequestListener<Drawable> {
                    // Failure path. It logs LOADER_END and two failure events, the second with the
                    // Glide exception text, URL and position. It then swaps the progress view for
                    // the error panel that holds the retry button.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {

                        // properties is the same map created at the top of previewOutput, so start
                        // and end events share skuId and projectId.
                        captureEvent(requireContext(), Events.LOADER_END, properties,false)
                        captureEvent(requireContext(), Events.IMAGE_LOADING_FAILED, properties,false)

                        captureEvent(requireContext(), "image loading failed", hashMapOf<String, Any?>().apply {
                            this["glideException"] = e.toString()
                            this["skuId"] = viewModel.sku?.skuId
                            this["projectId"] = viewModel.sku?.projectId
                            this["imageUrl"] = viewModel.bgList[position].outputImageUrl
                            this["position"] = position.toString()

                        },false)

                        // The gate reopens even on failure so the user can pick another background
                        // instead of retrying.
                        enableRvBackground()
                        binding.llProgress.visibility = View.GONE
                        binding.rlError.visibility = View.VISIBLE
                        // Message choice: with no connectivity it asks the user to check the
                        // connection; otherwise it shows a generic processing failure.
                        if (!isInternetAvailable(requireContext()))
                            binding.tvError.text = "Please check your internet\nconnection"
                        else
                            binding.tvError.text = "Oops! we couldn't process\nyour image"
                        // Submit is enabled even after a failed load.
                        binding.btSubmit.enable(true)
                        // Returning false lets Glide continue its normal handling, such as
                        // applying any error placeholder, instead of marking the failure as
                        // consumed.
                        return false

                    }

                    // Success path: logs the success and LOADER_END, unlocks submit and the gate,
                    // and hides both the error panel and the progress view.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        captureEvent(requireContext(), Events.IMAGE_LOADING_SUCCESS, properties,false)
                        captureEvent(requireContext(), Events.LOADER_END, properties,false)

                        binding.btSubmit.enable(true)
                        enableRvBackground()
                        binding.rlError.visibility = View.GONE
                        binding.llProgress.visibility = View.GONE
                        // Returning false lets Glide set the drawable into ivProcessedImage
                        // itself.
                        return false
                    }

                })
                .into(binding.ivProcessedImage)
        }
    }

    /**
     * Handles a background tap. It runs only while the gate is open, the index is inside bgList,
     * and data is a BackgroundResponse.Backgrounds. It moves the isSelected flag from the
     * previously selected entry to the tapped one, refreshes both rows, closes the gate, disables
     * submit and shows progress. Then it either previews a cached output URL or starts processing.
     * Taps that fail any check still hide the error panel, because that happens first.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {

        binding.rlError.visibility = View.GONE

        if (isRvBackgroundEnabled) {
            var bgList = (viewModel as FoodShootViewModel).bgList

            // position in 0 until size accepts 0 to size - 1; for 4 backgrounds, 4 is rejected.
            if (!bgList.isNullOrEmpty() && position in 0 until bgList.size)
                if (data is BackgroundResponse.Backgrounds) {

                    // Looks up the old selection before any flags change, so its row index can
                    // still be found for the refresh below.
                    val currentSelectedBg =
                        (viewModel as FoodShootViewModel).bgList.find { it.isSelected }

                    Log.d("ItemPosition", "position(onclick): $position")
                    // Recorded before processing starts; the processing observers write their
                    // result into bgList at this index.
                    itemPosition = position
                    currentSelectedBg?.isSelected = false
                    data.isSelected = true

                    (viewModel as FoodShootViewModel).bgList[position].isSelected = true

                    disableRvBackground()
                    binding.btSubmit.enable(false)

                    // Refreshes the previously selected row. When no entry was selected,
                    // currentSelectedBg is null and indexOf returns -1.
                    backgroundAdapter?.notifyItemChanged(
                        (viewModel as FoodShootViewModel).bgList.indexOf(
                            currentSelectedBg
                        )
                    )
                    backgroundAdapter?.notifyItemChanged(position)
                    binding.llProgress.visibility = View.VISIBLE


                    // An empty or null output URL means this background has not been processed yet
                    // for this image. A non-empty one is reused without a network call, which
                    // makes the cache that the processing observers fill.
                    if ((viewModel as FoodShootViewModel).bgList[position].outputImageUrl.isNullOrEmpty()) {
                        captureEvent(
                            requireContext(),
                            Events.MODIFY_BACKGROUND, hashMapOf(
                                "skuId" to (viewModel as FoodShootViewModel).sku?.skuId,
                                "projectId" to (viewModel as FoodShootViewModel).sku?.projectId,
                                "background_list" to (viewModel as FoodShootViewModel).bgList.objectToString(),
                                "background_id" to data.backgroundId,
                                "sequence_number" to position,
                            ),false
                        )
                        // is_prompt equal to 1 sends the tap to the prompt-based pipeline; any
                        // other value uses the standard background pipeline.
                        if ((viewModel as FoodShootViewModel).bgList[position].is_prompt == 1) {
                            stableDiffusionProcessImage(data.backgroundId.toString(), position)
                        } else {
                            processImage(data.backgroundId.toString(), position)
                        }
                    } else {
                        previewOutput(position)
                    }
                }
        }
    }

    /**
     * Required by OnOverlaySelectionListener; overlay selection has no effect on this screen.
     */
    override fun onOverlaySelected(view: View?, position: Int, data: Any?) {

    }

    /**
     * Observes the markDone result. Success waits two seconds, then logs completion, calls the SKU
     * listener's onShootCompleted, clears the stored coordinates, deletes non-upload image folders
     * off the main thread and finishes the activity. Failure unlocks submit and hands a markDone
     * retry to handleApiError. Loading and any other value, including null, only log events.
     */
    private fun observeProcessMarkDone() {

        viewModel.processMarkDoneResponse.removeObservers(viewLifecycleOwner)
        viewModel.processMarkDoneResponse.observe(viewLifecycleOwner) {
            when (it) {

                is Resource.Success -> {

                    // The whole success sequence runs inside the delayed block, so the loader
                    // stays on screen for at least two seconds after the server confirms.
                    runSuccessBlockWithDelay {

                        captureEvent(
                            requireContext(),
                            Events.MARK_DONE_SUCCESS,
                            hashMapOf(
                                "data" to it.value.objectToString(),
                                "input_image" to (viewModel as FoodShootViewModel).image?.preSignedUrl,
                                "skuId" to (viewModel as FoodShootViewModel).sku?.skuId,
                                "projectId" to (viewModel as FoodShootViewModel).sku?.projectId,
                                "outputImage" to (viewModel as FoodShootViewModel).image?.output_image_hres_url,
                                "shoot_type" to if (SdkHolder.spyne?.shootType == ShootType.SHOOT) "click" else "upload"
                            ),false
                        )


                        Log.d(
                            "OutputImageUrl",
                            "urlOnMarkDone: ${viewModel.image?.output_image_hres_url}"
                        )

                        // The completion callback and the clearing of latitude and longitude
                        // happen only when the SKU id is non-null. A missing output URL is passed
                        // as an empty string, and a missing sub-category falls back to
                        // "prod_foodothers".
                        viewModel.sku?.skuId?.let {
                            SdkHolder.spyne?.skuListener?.onShootCompleted(
                                skuId = it,
                                isReshoot = false,
                                imageCategory = SdkHolder.spyne?.subcategoryId ?: "prod_foodothers",
                                outputImageUrl = viewModel.image?.output_image_hres_url ?: ""
                            )
                            // Cleared right after the callback so later shoots in the same process
                            // start without the previous location.
                            Spyne.latitude = null
                            Spyne.longitude = null
                        }

                        // Completion event enriched with session and item identifiers read from
                        // preferences; each read returns whatever is currently stored under that
                        // key.
                        captureEvent(
                            requireContext(),
                            Events.ON_SHOOT_COMPLETED_CALLBACK, hashMapOf(
                                "subcat" to SdkHolder.spyne?.subcategoryId,
                                "skuId" to (viewModel as FoodShootViewModel).sku?.skuId,
                                "projectId" to (viewModel as FoodShootViewModel).sku?.projectId,
                                "outputImage" to (viewModel as FoodShootViewModel).image?.output_image_hres_url,
                                "platform" to "mobile",
                                "event" to "click",
                                "spyne_source" to "mobile",
                                "swiggy_source" to Utilities.getPreference(requireContext(), AppConstants.SWIGGY_SOURCE),
                                "swiggy_rid" to Utilities.getPreference(requireContext(), AppConstants.RID),
                                "swiggy_userId" to Utilities.getPreference(requireContext(), AppConstants.SWIGGY_USER_ID),
                                "swiggy_sessionId" to Utilities.getPreference(requireContext(), AppConstants.SWIGGY_SESSION_ID),
                                "swiggy_itemId" to Utilities.getPreference(requireContext(), AppConstants.SWIGGY_ITEM_ID),
                            ),false
                        )

                        captureEvent(
                            requireContext(),
                            Events.LOADER_END,
                            hashMapOf(
                                "skuUuid" to (viewModel as FoodShootViewModel).sku?.uuid,
                                "projectUuid" to (viewModel as FoodShootViewModel).project?.uuid
                            ),false
                        )

                        // Folder deletion runs on the IO dispatcher, after which the code switches
                        // back to Main to finish the activity. The response is reset to null after
                        // finish is requested; the observer maps a null value to its else branch.
                        lifecycleScope.launch(Dispatchers.IO) {
                            val imageList = viewModel.getImagesForDeletion()
                            requireContext().deleteNonUploadImageFolders(imageList)

                            withContext(Dispatchers.Main) {
                                requireActivity().finish()
                                (viewModel as FoodShootViewModel)._processMarkDoneResponse.value =
                                    null
                            }
                        }
                    }

                }

                is Resource.Failure -> {
                    // Re-enables submit so the user can try again. The loader view made visible by
                    // submit is not hidden in this branch.
                    binding.btSubmit.enable(true)
                    captureEvent(
                        requireContext(),
                        Events.MARK_DONE_FAILED, hashMapOf(
                            "skuId" to (viewModel as FoodShootViewModel).sku?.skuId,
                            "projectId" to (viewModel as FoodShootViewModel).sku?.projectId,
                            "throwable" to it.throwable,
                            "errorMessage" to it.errorMessage,
                            "errorCode" to it.errorCode,
                        ),false
                    )

                    // handleApiError receives a retry action that reissues markDone. The observer
                    // is already attached, so the new result reaches this same handler.
                    handleApiError(it) {
                        viewModel.markDone()
                    }
                }

                is Resource.Loading -> {

                    captureEvent(
                        requireContext(),
                        Events.MARK_DONE_LOADING, hashMapOf(
                            "skuId" to (viewModel as FoodShootViewModel).sku?.skuId,
                            "projectId" to (viewModel as FoodShootViewModel).sku?.projectId,
                        ),false
                    )

                }
                else -> {
                    captureEvent(
                        requireContext(),
                        Events.MARK_DONE_ELSE, hashMapOf(
                            "skuId" to (viewModel as FoodShootViewModel).sku?.skuId,
                            "projectId" to (viewModel as FoodShootViewModel).sku?.projectId,
                        ),false
                    )

                }
            }
        }
    }

    /**
     * Starts standard processing for the view model's current image with the chosen background,
     * then observes the result. It does nothing when there is no image, and in that case the
     * progress view and closed gate set by onItemClick stay as they are. A null background id
     * falls back to "2001".
     */
    fun processImage(
        backgroundId: String?,
        position: Int
    ) {
        if ((viewModel as FoodShootViewModel).image != null) {
            val categoryId = AppConstants.FOOD_AND_BEV_CATEGORY_ID
            val enhance = backgroundId ?: "2001"
            val fileName = (viewModel as FoodShootViewModel).image!!.name
            val desiredAngle = (viewModel as FoodShootViewModel).desiredAngle
            val subCategory = SdkHolder.spyne?.subcategoryId ?: "prod_foodothers"
            val skuId = (viewModel as FoodShootViewModel).sku?.skuId.toString()
            val projectId = (viewModel as FoodShootViewModel).project?.projectId.toString()
            // replaceAfterLast(".jpg", "") drops everything after the last ".jpg", for example
            // ".../b.jpg?sig=1" becomes ".../b.jpg". A URL without ".jpg" is passed unchanged.
            val url =
                (viewModel as FoodShootViewModel).image!!.preSignedUrl.replaceAfterLast(".jpg", "")
            // A missing remove-bg URL is sent as an empty string.
            val removebg = (viewModel as FoodShootViewModel).image?.removeBgUrl ?: ""

            captureEvent(
                requireContext(),
                Events.V1_PROCESSING_INIT,
                hashMapOf(
                    "skuId" to (viewModel as FoodShootViewModel).sku?.skuId,
                    "projectId" to (viewModel as FoodShootViewModel).sku?.projectId,
                    "backgroundId" to enhance,
                    "source" to "app_android_sdk",
                    "imageName" to fileName,
                    "angle" to desiredAngle,
                    "angleInGetImagesBySkuId" to (viewModel as FoodShootViewModel).image?.angle,
                    "prodCategoryId" to categoryId,
                    "prodSubcatId" to subCategory,
                    "imageCategory" to "Food",
                    "imageUrl" to url
                ),false
            )

            (viewModel as FoodShootViewModel).processImage(
                backgroundId = enhance, source = "app_android_sdk",
                imageName = fileName,
                angle = desiredAngle,
                prodCategoryId = categoryId,
                prodSubcatId = subCategory,
                imageCategory = "Food",
                skuId = skuId,
                projectId = projectId,
                imageUrl = url,
                removeBgUrl = removebg,
                entityId = Utilities.getPreference(requireContext(), AppConstants.RID),
                shootAngle = (viewModel as FoodShootViewModel).shootAngle
            )
            // Attached after the request is issued. The observer replaces any previous one, so
            // only one handler reacts to processing results.
            observeProcessImage(enhance, position)
        }
    }

    /**
     * Prompt-based counterpart of processImage. It runs only when the view model has an image, and
     * a null id falls back to "2001". Only the prompt id reaches the view model call; the
     * remaining values are gathered solely for the V2_PROCESSING_INIT event.
     */
    fun stableDiffusionProcessImage(
        bgId: String?,
        position: Int
    ) {
        (viewModel as FoodShootViewModel).image?.let {

            val categoryId = AppConstants.FOOD_AND_BEV_CATEGORY_ID
            val promptId = bgId ?: "2001"
            val fileName = it.name
            val desiredAngle = (viewModel as FoodShootViewModel).desiredAngle
            val subCategory = SdkHolder.spyne?.subcategoryId ?: "prod_foodothers"
            val skuId = (viewModel as FoodShootViewModel).sku?.skuId
            val projectId = (viewModel as FoodShootViewModel).project?.projectId
            // Same ".jpg" trimming as processImage, used here only for the logged imageUrl.
            val url = it.preSignedUrl.replaceAfterLast(".jpg", "")

            captureEvent(
                requireContext(),
                Events.V2_PROCESSING_INIT,
                hashMapOf(
                    "skuId" to (viewModel as FoodShootViewModel).sku?.skuId,
                    "projectId" to (viewModel as FoodShootViewModel).sku?.projectId,
                    "promptId" to promptId,
                    "source" to "app_android_sdk",
                    "imageName" to fileName,
                    "angle" to desiredAngle,
                    "angleInGetImagesBySkuId" to (viewModel as FoodShootViewModel).image?.angle,
                    "prodCategoryId" to categoryId,
                    "prodSubcatId" to subCategory,
                    "imageCategory" to "Food",
                    "imageUrl" to url
                ),false
            )

            (viewModel as FoodShootViewModel).stableDiffusionProcessImage(promptId)
            // The observer is attached after the request, and any previous observer is removed
            // first.
            observeStableDiffusionProcessImage(promptId, position)
        }
    }

    /**
     * Handles standard processing results. On success it stores the image id and hres output on
     * the view model image and clears the response so a later observer does not replay it. It
     * caches the render URL and image id in bgList at itemPosition, then schedules previewOutput
     * 200 ms later. On failure it reopens the tap gate and passes handleApiError a retry that
     * calls processImage again with the same background and position.
     */
    private fun observeProcessImage(
        backgroundId: String,
        position: Int
    ) {
        viewModel.getSingleImageProcessingResponse.removeObservers(viewLifecycleOwner)
        viewModel.getSingleImageProcessingResponse.observe(viewLifecycleOwner) {

            when (it) {
                is Resource.Success -> {

                    captureEvent(
                        requireContext(),
                        Events.V1_PROCESSING_SUCCESS, hashMapOf(
                            "data" to it.value.data.objectToString(),
                            "skuId" to (viewModel as FoodShootViewModel).sku?.skuId,
                            "projectId" to (viewModel as FoodShootViewModel).sku?.projectId,
                        ),false
                    )

                    // Any exception thrown while applying the result is caught, in which case the
                    // preview is not scheduled.
                    try {
                        (viewModel as FoodShootViewModel).image?.imageId = it.value.data.image_id
                        (viewModel as FoodShootViewModel).image?.output_image_hres_url =
                            it.value.data.output_image

                        Log.d(
                            "OutputImageUrl",
                            "urlOnProcessImage: ${viewModel.image?.output_image_hres_url}"
                        )

                        (viewModel as FoodShootViewModel)._getSingleImageProcessingResponse.value =
                            null
                        Log.d("ItemPosition", "itemposition(processimage): $itemPosition")
                        Log.d("ItemPosition", "position(processimage): $position")

                        // bgList caches the render URL, not the hres URL set just above. When
                        // previewOutput runs, it copies this render URL into
                        // image.output_image_hres_url, so markDone later reports the render URL
                        // for the selection on screen.
                        viewModel.bgList[itemPosition].outputImageUrl =
                            it.value.data.output_image_render_url

                        viewModel.bgList[itemPosition].imageId = it.value.data.image_id

                        // The 200 ms post runs on the handler's looper, reads itemPosition when it
                        // fires, and is cancelled by onDestroyView.
                        handler.postDelayed({
                            previewOutput(itemPosition)
                        }, 200)

                    } catch (e: java.lang.Exception) {

                    }

                }

                is Resource.Failure -> {

                    captureEvent(
                        requireContext(),
                        Events.V1_PROCESSING_FAILED, hashMapOf(
                            "errorCode" to it.errorCode,
                            "errorMessage" to it.errorMessage,
                            "errorData" to it.objectToString(),
                            "skuId" to (viewModel as FoodShootViewModel).sku?.skuId,
                            "projectId" to (viewModel as FoodShootViewModel).sku?.projectId,
                            "imageurl" to (viewModel as FoodShootViewModel).image?.preSignedUrl
                        ),false
                    )



                    // Reopens the gate before the error is shown, so the user can choose another
                    // background without retrying.
                    enableRvBackground()
                    handleApiError(it) {
                        processImage(backgroundId.toString(), position)
                    }
                }

                else -> {}
            }

        }

    }

    /**
     * Prompt-based counterpart of observeProcessImage. It differs in filling the image's remove-bg
     * URL only when that field is still empty or null, and in clearing the response after the
     * preview is scheduled rather than before.
     */
    private fun observeStableDiffusionProcessImage(
        backgroundId: String,
        position: Int
    ) {
        viewModel.stableDiffusionProcessingResponse.removeObservers(viewLifecycleOwner)
        viewModel.stableDiffusionProcessingResponse.observe(viewLifecycleOwner) {

            when (it) {
                is Resource.Success -> {

                    captureEvent(
                        requireContext(),
                        Events.V2_PROCESSING_SUCCESS, hashMapOf(
                            "data" to it.value.data.objectToString(),
                            "skuId" to (viewModel as FoodShootViewModel).sku?.skuId,
                            "projectId" to (viewModel as FoodShootViewModel).sku?.projectId,
                        ),false
                    )

                    try {
                        // An existing remove-bg URL is kept; the response's value is used only to
                        // fill an empty one.
                        if (viewModel.image?.removeBgUrl.isNullOrEmpty()) {
                            viewModel.image?.removeBgUrl = it.value.data.remove_bg_url
                        }

                        viewModel.image?.imageId = it.value.data.image_id
                        viewModel.image?.output_image_hres_url = it.value.data.output_image
                        Log.d(
                            "OutputImageUrl",
                            "urlOnProcessImage: ${viewModel.image?.output_image_hres_url}"
                        )

                        Log.d("ItemPosition", "itemposition(processimage): $itemPosition")
                        Log.d("ItemPosition", "position(processimage): $position")

                        // Same caching as the standard path: the render URL goes into bgList at
                        // itemPosition and is copied into the hres field once previewOutput runs.
                        viewModel.bgList[itemPosition].outputImageUrl =
                            it.value.data.output_image_render_url
                        viewModel.bgList[itemPosition].imageId = it.value.data.image_id

                        handler.postDelayed({
                            previewOutput(itemPosition)
                        }, 200)

                        (viewModel as FoodShootViewModel)._stableDiffusionProcessingResponse.value =
                            null

                    } catch (e: java.lang.Exception) {

                    }
                }

                is Resource.Failure -> {

                    captureEvent(
                        requireContext(),
                        Events.V2_PROCESSING_FAILED, hashMapOf(
                            "errorCode" to it.errorCode,
                            "errorMessage" to it.errorMessage,
                            "errorData" to it.objectToString(),
                            "skuId" to (viewModel as FoodShootViewModel).sku?.skuId,
                            "projectId" to (viewModel as FoodShootViewModel).sku?.projectId,
                            "imageurl" to (viewModel as FoodShootViewModel).image?.preSignedUrl
                        ),false
                    )

                    // The failure path matches the standard one, and the retry calls
                    // stableDiffusionProcessImage with the same prompt id and position.
                    enableRvBackground()
                    handleApiError(it) {
                        stableDiffusionProcessImage(backgroundId.toString(), position)
                    }
                }

                else -> {}
            }

        }

    }


    /**
     * Runs successBlock after 2000 ms on the main thread. The fragment's lifecycleScope is used,
     * so the delay is not cancelled with viewLifecycleOwner but ends when the fragment is destroyed.
     */
    private fun runSuccessBlockWithDelay(successBlock: () -> Unit) {
        val delayInMillis = 2000L

        lifecycleScope.launch {
            delay(delayInMillis)
            successBlock()
        }
    }

    /**
     * Closes the tap gate; onItemClick ignores taps until enableRvBackground runs.
     */
    private fun disableRvBackground() {
        isRvBackgroundEnabled = false
    }


    /**
     * Reopened by both Glide listener callbacks and by both processing-failure branches.
     */
    private fun enableRvBackground() {
        isRvBackgroundEnabled = true
    }

}
