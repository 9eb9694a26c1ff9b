/*
 * Shows a dialog that asks DraftViewModel to fetch a SKU's images, using the IDs passed in its
 * arguments, and closes once the fetch succeeds. onViewCreated starts the request from the
 * arguments, then watches imagesOfSkuResV2: Success dismisses the dialog, and Failure goes to
 * handleApiError with a callback that repeats the same request. getImages is the single path that
 * forwards the four values to getImagesV2.
 */
package com.valdanix.foodsdk.uploadflow.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.databinding.UploadImageSyncDialogBinding
import com.valdanix.foodsdk.draft.data.DraftViewModel
import com.valdanix.foodsdk.needs.AppConstants.PROJECT_UUIID
import com.valdanix.foodsdk.needs.AppConstants.SKU_ID
import com.valdanix.foodsdk.needs.AppConstants.SKU_NAME
import com.valdanix.foodsdk.needs.AppConstants.SKU_UUID
import com.valdanix.foodsdk.utils.handleApiError

class UploadImageSyncDialog : BaseDialogFragment<UploadImageSyncDialogBinding, DraftViewModel>() {

    override fun getViewModel(): Class<DraftViewModel> {
        return DraftViewModel::class.java
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = UploadImageSyncDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The user cannot close the dialog with back or an outside touch, so it closes only
        // through dismiss() on Success.
        isCancelable = false

        arguments?.let {
            // Both UUIDs are required, while SKU_ID and SKU_NAME may be null; if either UUID is
            // missing, no request starts here.
            if (it.getString(PROJECT_UUIID) != null &&
                it.getString(SKU_UUID) != null
            ) {

                getImages(
                    it.getString(SKU_ID),
                    it.getString(PROJECT_UUIID)!!,
                    it.getString(SKU_UUID)!!,
                    it.getString(SKU_NAME)
                )
            }
        }

        // Observed with viewLifecycleOwner so that no updates reach a destroyed view; states other
        // than Success and Failure are ignored.
        viewModel.imagesOfSkuResV2.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    dismiss()
                }

                is Resource.Failure -> {
                    handleApiError(it) {
                        getImages(
                            arguments?.getString(SKU_ID),
                            arguments?.getString(PROJECT_UUIID).toString(),
                            arguments?.getString(SKU_UUID).toString(),
                            arguments?.getString(SKU_NAME)
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    fun getImages(
        skuId : String?,
        projectuuid: String,
        skuUuid: String,
        skuName: String?,
    ) {
        viewModel.getImagesV2(
            skuId,
            projectuuid,
            skuUuid,
            skuName
        )
    }
}
