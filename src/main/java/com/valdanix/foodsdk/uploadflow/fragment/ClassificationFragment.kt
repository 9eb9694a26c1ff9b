/*
 * Runs the classification step of the upload flow. It shows a Compose screen over the shared
 * UploadViewModel and links that model's LiveData streams to the model's next calls. On view
 * creation it loads the image paths passed in its arguments into the model and makes sure a
 * project exists. After that, a chain of observers drives the work: a true startClassification
 * fetches the image list, and each image-list emission asks for the next image to classify. A
 * selected image is then classified, while a null selection shows the results. Background
 * responses refill the model's background list, and every observer is tied to viewLifecycleOwner.
 */
package com.valdanix.foodsdk.uploadflow.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.uploadflow.base.BaseComposeFragment
import com.valdanix.foodsdk.uploadflow.callbacks.ClassificationCallback
import com.valdanix.foodsdk.uploadflow.data.SelectedUploadItem
import com.valdanix.foodsdk.uploadflow.ui.ClassificationScreen
import com.valdanix.foodsdk.uploadflow.viewmodel.UploadViewModel
import com.valdanix.foodsdk.utils.handleApiError

class ClassificationFragment : BaseComposeFragment(),
    ClassificationCallback  {

    private val TAG = ClassificationFragment::class.java.simpleName

    @Composable
    override fun CreateContent() {
        ClassificationScreen(getViewModel() as UploadViewModel, this)
    }

    /**
     * The cast to UploadViewModel on every getViewModel() call in this class depends on this
     * returning UploadViewModel.
     */
    override fun getViewModelClass(): Class<*> {
        return UploadViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments or the image list are missing, this block is skipped and any selection
        // already held by the view model stays as it is.
        arguments?.let {
            val images = ArrayList<SelectedUploadItem>()

            // The selection is replaced rather than appended: for example, two paths become two
            // SelectedUploadItem entries, and the old list is cleared before they are added.
            it.getStringArrayList(AppConstants.UPLOAD_IMAGE_LIST)?.let {
                for (image in it) {
                    images.add(
                        SelectedUploadItem(image)
                    )
                }

                (getViewModel() as UploadViewModel).selectedImagePathList.clear()
                (getViewModel() as UploadViewModel).selectedImagePathList.addAll(images)

                (getViewModel() as UploadViewModel).createProjectIfNotExist()

                Log.d("IMAGELIST", "list: ${objectToString(images)}")

                Log.d("IMAGELIST", "selectedImagePathList: ${(getViewModel() as UploadViewModel).selectedImagePathList}")
            }
        }

        (getViewModel() as UploadViewModel?)?.let {
            // The view is the owner here, so this observer is removed when the view is destroyed.
            it.startClassification?.observe(viewLifecycleOwner, { isClassify ->

                if (!isClassify) return@observe

                (getViewModel() as UploadViewModel).imageList.observe(viewLifecycleOwner) {
                    (getViewModel() as UploadViewModel).getImageToClassify()
                }

                (getViewModel() as UploadViewModel).getImageList()
            })
        }

        (getViewModel() as UploadViewModel).selectedImage
            .observe(viewLifecycleOwner, { image ->
                if (image == null)
                    (getViewModel() as UploadViewModel).showClassifierResults()
                else
                    (getViewModel() as UploadViewModel).classifyImage(image)
            })

        (getViewModel() as UploadViewModel?)?.showClassifierResult?.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so only a real result opens a result screen.
            if (it != null) {
                // The result fragment is added on top in flCamerFragment rather than replacing it.
                // A commit happens every time a non-null result is emitted, and a result fragment
                // already shown gives way to the new one.
                val shown = requireActivity().supportFragmentManager.findFragmentById(R.id.flCamerFragment)
                requireActivity().supportFragmentManager.beginTransaction()
                    .apply { if (shown is ClassificationResultFragment) remove(shown) }
                    .add(R.id.flCamerFragment, ClassificationResultFragment())
                    .commit()
            }
        }

        // While this view exists, the back press does not pop the fragment. Instead it sets
        // onBackPressedClassification to true, and the view model's observers decide what happens
        // next.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            (getViewModel() as UploadViewModel).onBackPressedClassification.value = true
        }

        (getViewModel() as UploadViewModel).classificationRes
            .observe(viewLifecycleOwner, { res ->
                when (res) {
                    is Resource.Success -> {
                        // If the application context is null, the analytics event is skipped, but
                        // the result is still handled on the next line.
                        BaseApplication.context?.let {
                            it.captureEvent(Events.CLASSIFY_IMAGE_SUCESS, hashMapOf<String, Any?>().apply {
                                put("response", res.value)
                            })
                        }

                        (getViewModel() as UploadViewModel).handleClassificationResult()
                    }

                    is Resource.Failure -> {
                        BaseApplication.context?.let {
                            it.captureEvent(Events.CLASSIFY_IMAGE_FAILED, hashMapOf<String, Any?>().apply {
                                put("errorCode", res.errorCode)
                                put("errorMessage", res.errorMessage)
                            })
                        }

                        // The retry action given to handleApiError asks for the next image to
                        // classify instead of resending this request.
                        handleApiError(this, res) {
                            (getViewModel() as UploadViewModel).getImageToClassify()
                        }
                    }

                    else -> {}
                }
            })

        (getViewModel() as UploadViewModel).bgResponse
            .observe(viewLifecycleOwner, { res ->
                when (res) {
                    is Resource.Success -> {

                        (getViewModel() as UploadViewModel).backgroundList.clear()
                        // If the response has no data, the list stays empty after the clear, and
                        // updateSubcatAndBg still runs.
                        res.value.data?.let { (getViewModel() as UploadViewModel).backgroundList.addAll(it) }

                        (getViewModel() as UploadViewModel).updateSubcatAndBg()
                    }

                    is Resource.Failure -> {

                        BaseApplication.context?.let {
                            it.captureEvent(Events.GET_BACKGROUND_FAILED, hashMapOf<String, Any?>().apply {
                                put("error_code", res.errorCode)
                                put("error_message", res.errorMessage)
                            })
                        }
                        // Here the retry fetches the backgrounds again.
                        handleApiError(this, res) {
                            (getViewModel() as UploadViewModel).getBackgrounds()
                        }
                    }

                    else -> {}
                }
            })

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            (getViewModel() as UploadViewModel).onBackPressedClassification.value = true
        }

    }


    /**
     * Exiting the shoot flow finishes the whole hosting activity, not just this fragment.
     */
    override fun onShootExit() {
        requireActivity().finish()
    }
}
