/*
 * Runs the final processing of a shoot as a chain of view-model requests, each started after the
 * previous LiveData reports success. When the fragment arguments set PROCESS_SKU, it waits three
 * seconds, fetches a background for the current sku, stores the first result on the sku and asks
 * the view model to process the sku. After processing succeeds it tells the SDK listener the shoot
 * is complete and posts a project status update, and success there finishes the host activity.
 * Each step runs only while the view model's sku is set, and a failure goes to handleApiError with
 * a retry of that same step.
 */
package com.valdanix.foodsdk.swiggyshoot.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.databinding.DialogEndShootBinding
import com.valdanix.foodsdk.model.ProjectStatusBody
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.posthog.captureFailureEvent
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.sdk.Spyne
import com.valdanix.foodsdk.shoot.data.ProcessSkuResV2
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel as ShootViewModel
import com.valdanix.foodsdk.swiggyshoot.data.processSku
import com.valdanix.foodsdk.swiggyshoot.data.projectStatusUpdate
import com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes
import com.valdanix.foodsdk.utils.handleApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dialog driven by the shared ShootViewModel, so the sku, project and response LiveData it reads
 * come from the view model rather than from this dialog.
 */
class EndShootDialog: BaseDialogFragment<DialogEndShootBinding, ShootViewModel>() {

    private val TAG = "EndShootDialog"

    /**
     * Set to true and never changed here. It is sent as process_type in the PROCESS_SKU_INTIATED
     * event.
     */
    private var autoProcess = true

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    )= DialogEndShootBinding.inflate(inflater, container, false)

    override fun getViewModel() = ShootViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or a missing PROCESS_SKU key counts as false, so the dialog
        // then only shows its layout and starts no requests.
        if(arguments?.getBoolean(AppConstants.PROCESS_SKU,false) == true){
            autoProcess = true
            startProcessing()
        }

    }

    private fun startProcessing(){
        // The dialog cannot be dismissed while the chain runs. Only the empty-background branch
        // makes it cancelable again.
        isCancelable = false

        binding.apply {
            tvMessage.text = "Processing images please wait..."
            progressbar.visibility = View.VISIBLE

        }

        // The coroutine is tied to the view's lifecycle, so closing the dialog during the
        // three-second wait cancels it before any request starts.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000L)
            processSku()
        }
    }

    private fun processSku(){

        // Without a skuId nothing is requested or observed, and the progress bar stays visible.
        viewModel.sku?.skuId?.let {
            getBackground()
            observeGetBackground()
        }

    }

    fun getBackground() {
        binding.progressbar.visibility = View.VISIBLE
        viewModel.sku?.let {
            it.skuId?.let { skuId ->
                val filter: MutableMap<String, Any?> = HashMap<String, Any?>()
                // The category is a fixed constant, while the subcategory comes from the stored
                // preference rendered as a string.
                filter["prodCatId"] = AppConstants.FOOD_AND_BEV_CATEGORY_ID
                filter["prodSubCatId"] ="${Utilities.getPreference(requireContext(),AppConstants.SUB_CAT_ID)}"
                // The first argument comes from the fragment arguments, not from the preference
                // used in the filter. The result arrives through carGifRes, which
                // observeGetBackground watches.
                viewModel.getBackgroundGifCars(arguments?.getString(AppConstants.SUB_CAT_ID).toString(), filter)

                requireContext().captureEvent(
                    Events.UPDATE_TOTAL_FRAMES_INITIATED,
                    hashMapOf<String, Any?>().apply {
                        put("sku_id", viewModel.sku?.skuId)
                        put("background_id", viewModel.sku?.backgroundId)
                        put("frames", "${viewModel.totalFrames}")
                    }
                )
            }
        }




    }

    private fun observeGetBackground() {
        viewModel.carGifRes.observe(viewLifecycleOwner) { response ->
            when(response){
                is Resource.Success->{


                    // Only the first background entry is used. An empty data list stops the
                    // chain here and hides the progress bar.
                    if (response.value.data.isNullOrEmpty()) {
                        binding.progressbar.visibility = View.GONE
                        isCancelable = true
                        return@observe
                    }
                    // The chosen background is written to the in-memory sku before processing
                    // starts, so the PROCESS_SKU_INTIATED and PROCESS events report this
                    // backgroundId.
                    viewModel.sku?.backgroundId = response.value.data[0].imageId
                    viewModel.sku?.backgroundName = response.value.data[0].bgName

                    // The background update runs on the IO dispatcher without being awaited, so
                    // processSdkSku below can start before it finishes.
                    lifecycleScope.launch(Dispatchers.IO) {
                        viewModel.updateSkuBackground(
                            response.value.data[0].bgName,
                            response.value.data[0].imageId
                        )

                    }

                    // The processing request is sent before its observer is added. A result that
                    // arrives in between is still delivered, because LiveData hands its latest
                    // value to a new observer.
                    processSdkSku()
                    observeSdkSkuProcess()

                }

                is Resource.Failure ->{


                    requireContext().captureEvent("Background Failed ", hashMapOf<String, Any?>(), true)

                    requireContext().captureFailureEvent(
                        Events.GET_BACKGROUND_FAILED,
                        hashMapOf<String, Any?>().apply {

                        },
                        response.errorMessage!!
                    )

                    // The retry lambda only repeats the request. The observer on carGifRes stays
                    // registered, so the new result comes back through this same block.
                    handleApiError(this, response) {
                        getBackground()
                    }
                }
                else -> {}
            }
        }

    }



    fun processSdkSku() {
        binding.progressbar.visibility = View.VISIBLE
        // The request runs in the fragment's lifecycleScope, not the view's. Its result comes
        // through processSkuRes.
        lifecycleScope.launch { viewModel.processSku() }



        requireContext().captureEvent(
            Events.PROCESS_SKU_INTIATED,
            hashMapOf<String, Any?>().apply {
                put("sku_id", viewModel.sku?.skuId)
                put("process_type", autoProcess)
                put("background_id", viewModel.sku?.backgroundId)
            }

        )
    }

    private fun observeSdkSkuProcess(){
        viewModel.processSkuRes.observe(viewLifecycleOwner) { response ->
            when(response){
                is Resource.Success -> {
                    // This hides the dialog shown by Utilities, not this dialog's own progress
                    // bar, which stays visible until the activity finishes.
                    Utilities.hideProgressDialog()

                    requireContext().captureEvent(
                Events.PROCESS,
                hashMapOf<String,Any?>().apply {
                    put("sku_id",viewModel.sku?.skuId)
                    put("background_id",viewModel.sku?.backgroundId)
                }
            )

                    // The listener is told that the shoot finished for this skuId, with false and
                    // two empty strings. The stored Spyne coordinates are then cleared.
                    viewModel.sku?.skuId?.let { skuId ->
                       val skuListener =  SdkHolder.spyne?.skuListener
                        skuListener?.onShootCompleted(skuId,false,"","")

                        Spyne.latitude = null
                        Spyne.longitude = null
                    }

                    // projectStatusUpdate already registers the status observer. The call after it
                    // replaces that observer instead of adding a second one, because
                    // observeProjectStatusupdate removes existing observers first.
                    projectStatusUpdate()
                    observeProjectStatusupdate()


                }
                is Resource.Failure -> {
                    binding.progressbar.visibility = View.GONE

                    requireContext().captureFailureEvent(
                        "Process Sku Failed",
                        hashMapOf<String, Any?>().apply {
                            put("sku_id", viewModel.sku?.skuId)
                            put("background_id", viewModel.sku?.backgroundId)
                            put("response", Gson().toJson(response))
                        }, response.errorMessage.toString()
                    )

                    handleApiError(this, response) {
                        processSdkSku()
                    }
                }
                else -> {}
            }
        }
    }

    fun projectStatusUpdate(){

        // The list holds at most one id, the current sku's projectId. It is empty when the sku or
        // its projectId is null.
        var list = arrayListOf<String>()

        viewModel.sku?.let {
            it.projectId?.let { it1 ->
                list.add(it1)
            }
        }

        // The auth key is read from preferences through the application context and sent together
        // with the project id list.
        val projectStatusBody = ProjectStatusBody(
            Utilities.getPreference(BaseApplication.context,AppConstants.AUTH_KEY).toString(),list
        )

        lifecycleScope.launch { viewModel.projectStatusUpdate(projectStatusBody) }

        observeProjectStatusupdate()

    }

    private fun observeProjectStatusupdate() {
        // Removing this owner's observers first means repeated calls, including retries and the
        // extra call after projectStatusUpdate, leave exactly one active observer. This prevents
        // finish from running more than once for one response.
        viewModel._projectStatusUpdateResponse.removeObservers(viewLifecycleOwner)
        viewModel._projectStatusUpdateResponse.observe(viewLifecycleOwner) { response ->
            when(response){
                is Resource.Success -> {
                    Utilities.hideProgressDialog()

                    requireContext().captureEvent(
                        "PROJECT_STATUS_UPDATED",
                        hashMapOf<String,Any?>().apply {
                            put("project_id",viewModel.project?.projectId)
                            put("sku_id",viewModel.sku?.skuId)
                            put("data" , response.value.message)
                        }
                    )
                    // This is the only exit on success. Finishing the host activity ends the whole
                    // shoot flow.
                    requireActivity().finish()

                }
                is Resource.Failure -> {
                    binding.progressbar.visibility = View.GONE

                    requireContext().captureEvent(
                        "PROJECT_STATUS_UPDATED_FAIL",
                        hashMapOf<String,Any?>().apply {
                            put("throwable",response.throwable)
                            put("sku_id",viewModel.sku?.skuId)
                            put("sku",viewModel.sku?.objectToString())
                        }
                    )

                    // The retry reruns projectStatusUpdate, which sends the request again and
                    // re-registers this observer.
                    handleApiError(this, response) {
                        projectStatusUpdate()
                    }
                }
                else -> {}
            }

        }
    }
}
