/*
 * Asks the user to confirm leaving the shoot. Opening the dialog logs a confirmation event, and No
 * logs an event and only dismisses. Yes tells the SDK's skuListener through onExitShoot, logs an
 * exit event, clears the shared draft and reshoot image lists and the stored location, and
 * finishes the host activity. onResume sets the window width to the screen minus dp_16 on each
 * side, over a transparent background.
 */
package com.valdanix.foodsdk.swiggyshoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.databinding.DialogExitBinding
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.reshoot.data.SelectedImagesHelper
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.sdk.Spyne
import com.valdanix.foodsdk.shoot.data.DraftClickedImages
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel

class ShootExitDialog: BaseDialogFragment<DialogExitBinding, FoodShootViewModel>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged each time the view is created, before either button is pressed.
        captureEvent(requireContext(), Events.EXIT_SCREEN_CONFIRMATION, hashMapOf("event" to "click", "classification_status" to "click"))

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.btNo.setOnClickListener {
            captureEvent(requireContext(), Events.EXIT_SHOOT_NO, hashMapOf("draftAvailable" to true,
                                                         "skuId" to viewModel.sku?.skuId,
                                                         "projectId" to viewModel.sku?.projectId,
                                                         "platform" to "mobile", "platform" to "mobile",
                                                         "event" to "click"))
            dismiss()
        }
        binding.btYes.setOnClickListener {
            // onExitShoot is called only when both sku and its skuId are non-null; the event and
            // cleanup below run in every case.
            viewModel.sku?.let {
                it.skuId?.let { skuId ->
                    SdkHolder.spyne?.skuListener?.onExitShoot(skuId =skuId, true)
                }
            }
            captureEvent(requireContext(), Events.ON_SHOOT_EXIT_CALLBACK, hashMapOf("draftAvailable" to true,
                                                                  "skuId" to viewModel.sku?.skuId,
                                                                  "projectId" to viewModel.sku?.projectId,
                                                                  "platform" to "mobile", "platform" to "mobile",
                                                                  "event" to "click"))
            // Clears process-wide state, so a later shoot starts with no leftover draft images,
            // reshoot selections or location.
            DraftClickedImages.draftImageList.clear()
            SelectedImagesHelper.selectedReshootImageList.clear()
            Spyne.latitude = null
            Spyne.longitude = null
            // Finishing the host activity closes the shoot screen together with this dialog.
            requireActivity().finish()

        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.apply {
            val leftrightpadding =
                resources.getDimensionPixelOffset(R.dimen.dp_16)
            // For example, if dp_16 resolves to 48px on a 1080px-wide screen, the dialog is 1080 -
            // 96 = 984px wide.
            val widthMax = resources.displayMetrics.widthPixels - 2 * leftrightpadding
            window?.setLayout(widthMax, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogExitBinding = DialogExitBinding.inflate(inflater, container, false)

    override fun getViewModel() = FoodShootViewModel::class.java
}
