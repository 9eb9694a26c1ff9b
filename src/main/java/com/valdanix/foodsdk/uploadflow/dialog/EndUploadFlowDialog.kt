/*
 * Shows a non-cancelable dialog that creates the project and SKU on the server, then starts image
 * upload and processing. On creation success it writes the server project id and SKU ids into the
 * local Room database on an IO coroutine. It then switches to the main thread to copy those ids
 * into the view model's project and sku, start the upload service and request processing. The
 * processing result is observed once per view, guarded by isProcessImageObserved. On success the
 * SDK listener is told and the activity finishes; failures hide the progress dialog, record an
 * event and go through handleApiError, whose retry repeats the request.
 */
package com.valdanix.foodsdk.uploadflow.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.startUploadingService
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.databinding.FragmentEndUploadFlowDialogBinding
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.service.ServerSyncTypes
import com.valdanix.foodsdk.swiggyshoot.ui.dialogs.ShootExitDialog
import com.valdanix.foodsdk.uploadflow.fragment.ClassificationFragment
import com.valdanix.foodsdk.uploadflow.viewmodel.UploadViewModel
import com.valdanix.foodsdk.utils.handleApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EndUploadFlowDialog : BaseDialogFragment<FragmentEndUploadFlowDialogBinding,UploadViewModel>() {

    /**
     * Keeps observeProcessImage from registering a second observer when processImage runs again
     * after a retry; with two observers each result would be handled twice, finishing the activity
     * and notifying the listener twice.
     */
    private var isProcessImageObserved = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view brings a new viewLifecycleOwner, so the observer must be registered again for
        // this view.
        isProcessImageObserved = false
        // Back presses and outside touches do nothing, so the dialog stays up until a result ends
        // the flow or another dialog takes over.
        isCancelable = false

        requireContext().captureEvent("Sdk Project Created Initiated", HashMap<String, Any?>().apply {
            put("sku", viewModel.sku?.objectToString())
            put("project", viewModel.project?.objectToString())
            put("enterpriseSkuId", SdkHolder.spyne?.foreignSkuId)
        })

        createSku()
        observeCreateProject()
    }

    /**
     * Public so the creation-failure retry can call it; each call asks the view model for a new
     * creation request.
     */
    fun createSku() {
        viewModel.createSku()
        Log.d("EndUploadFlowDialog","createSku: Create sku called")
    }

    private fun observeCreateProject() {
        viewModel.createProjectRes.observe(viewLifecycleOwner, { response ->

            when(response) {
                is Resource.Success -> {
                    // projectBody holds the local id of the project that was sent, which links the
                    // local row to the server id returned in the response.
                    val body = viewModel.projectBody
                    Log.d("EndUploadFlowDialog","create project sucess")

                    requireContext().captureEvent("Sdk Project Created Sucess", HashMap<String, Any?>().apply {
                        put("enterpriseSkuId", SdkHolder.spyne?.foreignSkuId)
                        put("response", Gson().toJson(response.value))
                        put("body", body)
                    })

                    // Room writes run on the IO dispatcher, off the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val appDb = AppDatabase.getInstance(BaseApplication.context)
                        //update project
                        val projectId = response.value.data.projectId

                        // If the body or its localId is null, the project row is not updated, but
                        // the SKU and image updates below still run.
                        body?.projectData?.localId?.let {
                            appDb.projectDao().updateProjectServerId(
                                it,
                                projectId
                            )
                        }

                        //update skus and images
                        response.value.data.skusList.forEach {
                            // Matches each returned SKU to its local row by localId, then stores
                            // the server skuId and projectId on it and its images.
                            appDb.shootDao().updateSkuAndImageIds(
                                projectId,
                                it.localId,
                                it.skuId
                            )

                        }

                        // The first entry of skusList is taken as the SKU of this flow, here and
                        // on the main thread below.
                        requireContext().captureEvent(Events.PROJECT_AND_SKU_UPDATED_LOCALLY, HashMap<String, Any?>().apply {
                            put("projectdata", viewModel.project?.objectToString())
                            put("project_id", response.value.data.projectId)
                            put("sku_id", response.value.data.skusList[0].skuId)
                            put("skudata", viewModel.sku?.objectToString())
                        })

                        // The view model fields, the service start and the LiveData observer
                        // registered inside processImage all belong on the main thread.
                        lifecycleScope.launch(Dispatchers.Main) {
                            //update project , sku , image
                            viewModel.project?.projectId = response.value.data.projectId
                            viewModel.project?.isCreated = true

                            viewModel.sku?.skuId = response.value.data.skusList[0].skuId
                            viewModel.sku?.projectId = projectId
                            viewModel.sku?.isCreated = true

                            // Called only after the project and sku hold their server ids, so
                            // onSkuCreated sees the created state.
                            viewModel.onSkuCreated()

                            requireContext().captureEvent(Events.IMAGE_UPLOADING_SERVICE_STARTED, HashMap<String, Any?>().apply {
                                put("projectdata", viewModel.project?.objectToString())
                                put("project_id", viewModel.project?.projectId)
                                put("sku_id", viewModel.sku?.skuId)
                                put("skudata", viewModel.sku?.objectToString())
                            })

                            Log.d("EndUploadFlowDialog","upload image service started")

                            //start uploading
                            BaseApplication.context.startUploadingService(
                                ClassificationFragment::class.java.simpleName,
                                ServerSyncTypes.UPLOAD
                            )
                            // Processing is requested after the upload service has been started.
                            processImage()

                        }

                    }

                }

                is Resource.Failure -> {
                    // Hides the progress dialog before showing any error UI.
                    Utilities.hideProgressDialog()

                    requireContext().captureEvent("Sdk Project Created Failed", HashMap<String, Any?>().apply {
                        put("enterpriseSkuId", SdkHolder.spyne?.foreignSkuId)
                        put("response", Gson().toJson(response))
                        put("throwable", response.throwable)
                    })

                    // A 400 means a shoot already exists for this foreign SKU id, so the user gets
                    // an exit dialog instead of a retry; every other error goes to handleApiError.
                    if (response.errorCode == 400){

                        val args = Bundle()
                        args.putString("message","Shoot already exist, for Id: ${SdkHolder.spyne?.foreignSkuId}")
                        args.putString("action","Exit")

                        val dialog = ShootExitDialog()
                        dialog.setArguments(args)

                        // Skips showing the dialog once the activity's fragment manager is
                        // destroyed, because a transaction there would throw.
                        if (!requireActivity().supportFragmentManager.isDestroyed)
                            dialog.show(
                                requireActivity().supportFragmentManager,
                                "ShootExit"
                            )


                    } else
                        handleApiError(response){
                            // A retry sends the creation request again; the observer registered in
                            // onViewCreated receives the new result.
                            createSku()
                        }

                }

                else -> {}

            }
        })
    }

    /**
     * Records the event, asks the view model to process the SKU, and registers the result observer
     * only on the first call for this view.
     */
    fun processImage(){
        requireContext().captureEvent(Events.PROCESS_SKU_INTIATED, HashMap<String, Any?>().apply {
            put("enterpriseSkuId", SdkHolder.spyne?.foreignSkuId)
            put("sku", viewModel.sku?.objectToString())
            put("project", viewModel.project?.objectToString())
        })

        Log.d("EndUploadFlowDialog","process image called")
        Log.d("EndUploadFlowDialog","projectId: ${viewModel.sku?.projectId}")
        Log.d("EndUploadFlowDialog","skuId: ${viewModel.sku?.backgroundId}")

        viewModel.processImage()
        if (!isProcessImageObserved) {
            isProcessImageObserved = true
            observeProcessImage()
        }

    }

    fun observeProcessImage(){
        viewModel.processImageResponse.observe(viewLifecycleOwner, { response ->

            when(response){
                is Resource.Success -> {

                    // The listener is told only when the sku has a server id; the call passes
                    // false and two empty strings.
                    viewModel.sku?.skuId?.let { skuId ->
                        SdkHolder.spyne?.skuListener?.onShootCompleted(skuId,false,"","")
                    }

                    requireContext().captureEvent(Events.PROCESS_SKU_SUCESS, HashMap<String, Any?>().apply {
                        put("enterpriseSkuId", SdkHolder.spyne?.foreignSkuId)
                        put("sku", viewModel.sku?.objectToString())
                        put("project", viewModel.project?.objectToString())
                        put("response", Gson().toJson(response))
                        put("throwable", response.value.message)
                    })

                    // Marks the SKU as processed in Room by its uuid; if uuid is null nothing is
                    // written.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val appDb = AppDatabase.getInstance(BaseApplication.context)
                        viewModel.sku?.uuid?.let {
                            appDb.skuDao().updateSkuIsprocessed(it)
                        }
                    }

                    // Finishing the activity closes the whole upload flow, this dialog included.
                    requireActivity().finish()

                }

                is Resource.Failure -> {
                    Utilities.hideProgressDialog()

                    requireContext().captureEvent(Events.PROCESS_SKU_FAILED, HashMap<String, Any?>().apply {
                        put("enterpriseSkuId", SdkHolder.spyne?.foreignSkuId)
                        put("errorcode", response.errorCode)
                        put("errorMessage", response.errorMessage)
                        put("throwable", response.throwable)
                    })

                    handleApiError(response){
                        // A retry calls processImage again, which sends the request; the existing
                        // observer receives the new result.
                        processImage()
                    }
                }

                else -> {}
            }

        })
    }

    /**
     * Adds nothing to the base behaviour.
     */
    override fun onResume() {
        super.onResume()

    }

    /**
     * Supplies the binding for BaseDialogFragment; it is inflated without attaching to the
     * container.
     */
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentEndUploadFlowDialogBinding.inflate(inflater, container, false)

    /**
     * Tells the base class which view model type to provide as viewModel.
     */
    override fun getViewModel() = UploadViewModel::class.java

}
