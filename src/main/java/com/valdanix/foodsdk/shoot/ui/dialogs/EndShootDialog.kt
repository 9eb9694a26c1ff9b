/*
 * Shows a blocking progress dialog that finishes a shoot in a fixed chain of steps. First it
 * fetches a background for the current SKU and stores its id and name on the shared
 * `viewModel.sku`. Then it asks the view model to process the SKU and tells the SDK listener that
 * the shoot is complete. Last it sends a project status update and finishes the host activity.
 * Each step attaches its observer right after firing its request, and failures retry the same step
 * through `handleApiError`.
 */
package com.valdanix.foodsdk.shoot.ui.dialogs

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.databinding.DialogEndShootBinding
import com.valdanix.foodsdk.model.ProjectStatusBody
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.posthog.captureFailureEvent
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.sdk.Spyne
import com.valdanix.foodsdk.shoot.data.ShootViewModel
import com.valdanix.foodsdk.utils.handleApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EndShootDialog : BaseDialogFragment<DialogEndShootBinding, ShootViewModel>() {

    private val TAG = "EndShootDialog"
    /**
     * Reported as `process_type` in the PROCESS_SKU_INTIATED event; it is also set to true when
     * processing starts from the arguments.
     */
    private var autoProcess = true
    /**
     * Bound to the main looper, so the delayed `processSku` runs on the UI thread where it may
     * touch `binding`.
     */
    private val processHandler = Handler(Looper.getMainLooper())
    private val processRunnable = Runnable { processSku() }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogEndShootBinding.inflate(inflater, container, false)

    override fun getViewModel() = ShootViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Processing starts only when the caller passes PROCESS_SKU = true. Otherwise the dialog
        // shows with no work scheduled.
        if (arguments?.getBoolean(AppConstants.PROCESS_SKU, false) == true) {
            autoProcess = true
            startProcessing()
        }
    }

    override fun onDestroyView() {
        // Drops a pending delayed start so `processSku` cannot reach `binding` after the view is
        // gone.
        processHandler.removeCallbacks(processRunnable)
        super.onDestroyView()
    }

    private fun startProcessing() {
        // The dialog stays non-cancelable during the flow. Only an empty background list (see
        // `observeGetBackground`) makes it cancelable again.
        isCancelable = false
        binding.tvMessage.text = "Processing images please wait..."
        binding.progressbar.visibility = View.VISIBLE
        // The background request fires 3000 ms after the view is created.
        processHandler.postDelayed(processRunnable, 3000)
    }

    private fun processSku() {
        // With no skuId nothing further runs. The progress bar stays visible and the dialog stays
        // non-cancelable.
        if (viewModel.sku?.skuId != null) {
            getBackground()
            observeGetBackground()
        }
    }


    internal fun getBackground() {
        binding.progressbar.visibility = View.VISIBLE
        if (viewModel.sku?.skuId != null) {
            val getPrdouctCategoryList: MutableMap<String, Any?> = HashMap()
            getPrdouctCategoryList["prodCatId"] = AppConstants.FOOD_AND_BEV_CATEGORY_ID
            getPrdouctCategoryList["prodSubCatId"] =
                Utilities.getPreference(requireContext(), AppConstants.SUB_CAT_ID).toString()

            // The sub-category comes from the fragment arguments, while `prodSubCatId` in the map
            // comes from preferences. A missing argument becomes the text "null" through Kotlin's
            // nullable `toString()`.
            viewModel.getBackgroundGifCars(arguments?.getString(AppConstants.SUB_CAT_ID).toString(), getPrdouctCategoryList)

            // `background_id` here is whatever the SKU held before this fetch, because the
            // response has not arrived yet.
            requireContext().captureEvent(
                Events.UPDATE_TOTAL_FRAMES_INITIATED, hashMapOf<String, Any?>(
                    Pair("sku_id", viewModel.sku?.skuId),
                    Pair("background_id", viewModel.sku?.backgroundId),
                    Pair("frames", viewModel.totalFrames.toString())
                )
            )
        }
    }

    private fun observeGetBackground() {
        // The observer stays attached, so a retried `getBackground` delivers its result to this
        // same block.
        viewModel.carGifRes.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    // Only the first entry of the response is used; an empty list stops the flow here.
                    if (response.value.data.isNullOrEmpty()) {
                        binding.progressbar.visibility = View.GONE
                        isCancelable = true
                        return@observe
                    }
                    // The SKU is updated in memory first, so `processSdkSku` and its analytics
                    // read the new background id without waiting for the IO write.
                    viewModel.sku?.backgroundId = response.value.data[0].imageId
                    viewModel.sku?.backgroundName = response.value.data[0].bgName
                    // Runs the persisted update on the IO dispatcher within the fragment's
                    // lifecycle, and the flow does not wait for it.
                    lifecycleScope.launch(Dispatchers.IO) {
                        viewModel.updateSkuBackground(
                            response.value.data[0].bgName,
                            response.value.data[0].imageId
                        )
                    }
                    processSdkSku()
                    observeSdkSkuProcess()
                }
                is Resource.Failure -> {
                    requireContext()
                        .captureEvent(
                            "Background Failed ", hashMapOf(),
                            isError = true
                        )
                    requireContext()
                        .captureFailureEvent(
                            Events.GET_BACKGROUND_FAILED,
                            hashMapOf(),
                            response.errorMessage!!
                        )
                    // The retry lambda calls `getBackground` again and relies on the observer
                    // already attached above.
                    handleApiError(this, response) {
                        getBackground()
                    }
                }
            }
        }
    }

    internal fun processSdkSku() {
        binding.progressbar.visibility = View.VISIBLE
        // The result arrives through `processSkuRes`, which `observeSdkSkuProcess` watches.
        viewModel.processSku()

        requireContext().captureEvent(
            Events.PROCESS_SKU_INTIATED, hashMapOf<String, Any?>(
                Pair("sku_id", viewModel.sku?.skuId),
                Pair("process_type", autoProcess),
                Pair("background_id", viewModel.sku?.backgroundId)
            )
        )
    }

    private fun observeSdkSkuProcess() {
        viewModel.processSkuRes.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    Utilities.hideProgressDialog()

                    requireContext()
                        .captureEvent(
                            Events.PROCESS, hashMapOf<String, Any?>(
                                Pair("sku_id", viewModel.sku?.skuId),
                                Pair("background_id", viewModel.sku?.backgroundId)
                            )
                        )
                    // The listener is notified, and the stored coordinates cleared, only when both
                    // the SKU and its skuId are non-null. The status update below runs either way.
                    viewModel.sku?.let {
                        it.skuId?.let {
                            // This passes `isReshoot = false` and empty strings for the two
                            // remaining arguments.
                            SdkHolder.spyne?.skuListener?.onShootCompleted(it, isReshoot = false, "", "")
                            Spyne.latitude = null
                            Spyne.longitude = null
                        }
                    }
                    projectStatusUpdate()
                    observeProjectStatusupdate()
                }
                is Resource.Failure -> {
                    binding.progressbar.visibility = View.GONE
                    requireContext().captureFailureEvent(
                        "Process Sku Failed", hashMapOf<String, Any?>(
                            Pair("sku_id", viewModel.sku?.skuId),
                            Pair("background_id", viewModel.sku?.backgroundId ?: null),
                            Pair("response", Gson().toJson(it))
                        ), it.errorMessage.toString()
                    )
                    // On retry, `processSdkSku` is called again and the result is read by this
                    // same observer.
                    handleApiError(this, it) {
                        processSdkSku()
                    }
                }
            }

        }
    }

    internal fun projectStatusUpdate() {
        // Holds zero or one id: the SKU's projectId if it has one, otherwise an empty list.
        val projectIds = ArrayList<String>()
        viewModel.sku?.let { sku ->
            sku.projectId?.let { projectId ->
                projectIds.add(
                    projectId
                )
            }
        }
        val projectStatusBody = ProjectStatusBody(
            Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString(),
            projectIds
        )
        viewModel.projectStatusUpdate(projectStatusBody)
    }

    private fun observeProjectStatusupdate() {
        viewModel.processSkuRes.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                   Utilities.hideProgressDialog()

                    requireContext().captureEvent(
                        "PROJECT_STATUS_UPDATED",
                        hashMapOf<String, Any?>(
                            "project_id" to viewModel.project?.projectId,
                            "sku_id" to viewModel.sku?.skuId,
                            "data" to it.value.data
                        )
                    )
                    // A success ends the whole flow by finishing the host activity, which takes
                    // this dialog down with it.
                    requireActivity().finish()
                }
                is Resource.Failure -> {
                    // The dialog stays non-cancelable here, so leaving this state depends on the
                    // retry offered by `handleApiError`.
                    binding.progressbar.visibility = View.GONE
                    requireContext().captureEvent(
                        "PROJECT_STATUS_UPDATED_FAIL",
                        hashMapOf<String, Any?>(
                            "throwable" to it.throwable,
                            "sku_id" to viewModel.sku?.skuId,
                            "sku" to viewModel.sku?.objectToString()
                        )
                    )
                    handleApiError(this, it) {
                        // The retry rebuilds the request body, so the auth key and projectId are
                        // read again.
                        projectStatusUpdate()
                    }
                }
            }

        }
    }

}
