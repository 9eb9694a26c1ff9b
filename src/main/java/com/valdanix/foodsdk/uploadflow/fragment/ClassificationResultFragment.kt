/*
 * Shows the classification result screen and reacts to flags on the shared UploadViewModel. When
 * SKU details are requested, it deletes the images and SKUs of the bad images on the IO dispatcher
 * and then shows the end-of-flow dialog. When a reupload is requested, it opens a gallery pick for
 * one image, turns the returned URI into a file path with PickiT, and passes that path to the view
 * model for compression. onActivityResult and the PickiT completion callback share the reupload
 * path, and resolvingPath decides which of them starts compression. Back presses are passed to the
 * view model.
 */
package com.valdanix.foodsdk.uploadflow.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.TAG
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.uploadflow.base.BaseComposeFragment
import com.valdanix.foodsdk.uploadflow.callbacks.ClassificationResultCallback
import com.valdanix.foodsdk.uploadflow.dialog.EndUploadFlowDialog
import com.valdanix.foodsdk.uploadflow.ui.ClassificationResultScreen
import com.valdanix.foodsdk.uploadflow.viewmodel.UploadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClassificationResultFragment: BaseComposeFragment(),PickiTCallbacks,ClassificationResultCallback {

    /**
     * Created in onViewCreated; until then the safe call in onActivityResult skips path
     * resolution.
     */
    private var pickIt:PickiT? = null
    /**
     * Last resolved file path; empty means no path has been resolved for the current pick.
     */
    private var reuploadpath = ""
    /**
     * True only while getPath runs inside onActivityResult, so the completion callback knows
     * whether onActivityResult will start compression itself.
     */
    private var resolvingPath = false
    /**
     * Request code passed to startActivityForResult for the gallery pick.
     */
    val REQUEST_CODE = 111
    private val PICK_IMAGE_MULTIPLE = 1

    @Composable
    override fun CreateContent() {
        ClassificationResultScreen(
                viewModel = getViewModel() as UploadViewModel,
                classificationResultCallback = this@ClassificationResultFragment
            )
    }

    override fun getViewModelClass(): Class<*> = UploadViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null goodImages counts as empty, so the good-images section is hidden instead of the
        // continue action being enabled.
        if ((getViewModel() as UploadViewModel).goodImages?.isNotEmpty() == true){
            (getViewModel() as UploadViewModel).continueWithGoodImagesEnable.postValue(true)
        } else {
            (getViewModel() as UploadViewModel).showGoodImages.postValue(false)
        }

        (getViewModel() as UploadViewModel)?.setSkuDetails?.observe(viewLifecycleOwner) {
            if (it){
                (getViewModel() as UploadViewModel)._setSkuDetails.value = false
                lifecycleScope.launch(Dispatchers.IO) {
                    val badImages = (getViewModel() as UploadViewModel).badImages

                    // If badImages is null, the deletes are skipped, but the end-of-flow dialog is
                    // still shown.
                    val skuUuids = badImages?.map { it.skuUuid.toString() }
                    Log.d(
                        "ClassificationResultFragment",
                        "skuUuids: " + skuUuids?.let { objectToString(it) })

                    if (skuUuids != null) {
                        (getViewModel() as UploadViewModel).deleteImagesBySkuUuids(skuUuids)
                        (getViewModel() as UploadViewModel).deleteSkuByUuid(skuUuids)
                    }
                    // Shows the dialog on the main dispatcher, since fragment transactions must
                    // not run on the IO thread.
                    lifecycleScope.launch(Dispatchers.Main) {
                        EndUploadFlowDialog().show(
                            requireActivity().supportFragmentManager,
                            "EndUploadFlowDialog"
                        )
                    }
                }
            }
        }

        (getViewModel() as UploadViewModel)?.onReuploadClicked?.observe(viewLifecycleOwner) {
            // The flag is cleared before the picker opens, so returning to this view does not
            // reopen the picker.
            if (it){
                (getViewModel() as UploadViewModel).onReuploadClicked.postValue(false)
                (getViewModel() as UploadViewModel).onReuploadClicked.value = false

                BaseApplication.context?.captureEvent(
                    Events.REUPLOAD_CALLED,
                    hashMapOf<String, Any>("reupload_called" to "")
                )

                val intent = Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                    // Asks for one image only, and only from content on the device.
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                }

                // If the list is empty, or every entry is the excluded package, the intent keeps
                // no package and the system resolves it.
                val infos = BaseApplication.context!!.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )

                // Route the pick to the first gallery app that isn't Google Photos
                for (info in infos) {
                    val packageName = info.activityInfo.packageName
                    if (!"com.google.android.apps.photos".equals(packageName, ignoreCase = true)) {
                        intent.setPackage(packageName)
                        break
                    }
                }
                // The picked image arrives in onActivityResult.
                startActivityForResult(intent, REQUEST_CODE)
            }
        }

        // Takes over the back press while the view exists and only sets onBackPressed on the view
        // model.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){
                (getViewModel() as UploadViewModel).onBackPressed.value = true
        }

        pickIt = PickiT(requireContext(), this, requireActivity())

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cleared so that a path from an earlier pick is not compressed again.
        reuploadpath = ""
        if (resultCode == Activity.RESULT_OK) {
            resolvingPath = true
            // If PickiT completes during this call, the callback stores the path but skips
            // compression, and the check below starts it. If it completes later, resolvingPath is
            // false again and the callback starts compression itself.
            pickIt?.getPath(data?.data, Build.VERSION.SDK_INT)
            resolvingPath = false
        }
        if (reuploadpath.isNotEmpty()) {
            reuploadpath.let {
                compressAndReplaceInLocalDb()
            }
        }
    }

    private fun compressAndReplaceInLocalDb() {
        // The progress dialog is shown here, but it is not dismissed in this file.
        Utilities.showProgressDialog(requireContext())
        (getViewModel() as UploadViewModel).compressReuploadImage(reuploadpath)
    }

    override fun PickiTonStartListener() {

    }

    override fun PickiTonProgressUpdate(progress: Int) {

    }

    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
        Log.d(TAG, "PickiTonCompleteListener: $path")

        // A null path means the URI was not resolved, so nothing is stored or compressed.
        if (path!=null){
            reuploadpath = path
            if (!resolvingPath) {
                compressAndReplaceInLocalDb()
            }
        }
    }

    override fun PickiTonUriReturned() {

    }

    override fun onShootExit() {
        // Closes the whole hosting activity, not just this fragment.
        requireActivity().finish()
    }

}
