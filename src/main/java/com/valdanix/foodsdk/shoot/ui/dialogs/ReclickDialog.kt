/*
 * Asks the user to confirm retaking a shot. No only closes the dialog. Yes marks a reclick and
 * re-enables the camera button. If arguments exist, the "name" argument then picks between an Info
 * mode and restoring the normal shoot settings. Both branches point currentShoot at the given
 * "position" and set updateSelectItem so observers refresh the selected item.
 */
package com.valdanix.foodsdk.shoot.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.databinding.DialogReclickBinding
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.shoot.data.ShootViewModel

class ReclickDialog : BaseDialogFragment<DialogReclickBinding,ShootViewModel>() {

    override fun getViewModel() = ShootViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogReclickBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNo.setOnClickListener {
            dismiss()
        }
        binding.btnYes.setOnClickListener {
            viewModel.reclick = true
            viewModel.cameraButtonClickable = true
            // With no arguments, only the two flags above are set before the dialog closes.
            if (arguments != null) {
                // A missing "name" becomes the string "null", so it takes the else branch. For
                // example, "Info Shot" takes the Info branch and "Front" does not.
                if (arguments?.getString("name").toString().contains("Info")) {
                    viewModel.categoryDetails.value?.imageType = "Info"
                    viewModel.imageTypeInfo.value = true
                    // getInt returns 0 when "position" is absent, so the !! cannot fail once
                    // arguments is non-null.
                    viewModel.currentShoot = arguments?.getInt("position")!!
                    viewModel.hideLeveler.value = true
                    viewModel.showLeveler.value = false
                    viewModel.showGrid.value = false
                    viewModel.updateSelectItem.value = true
                }
                else {
                    // Only the food-and-beverage category restores the grid and overlay from
                    // cameraSetting and re-runs the gyro handling.
                    if (viewModel.categoryDetails.value?.categoryId == AppConstants.FOOD_AND_BEV_CATEGORY_ID) {
                        viewModel.showGrid.value = viewModel.cameraSetting.isGridActive
                        viewModel.handleGyro()
                        viewModel.showOverlay.value = viewModel.cameraSetting.isOverlayActive
                    }
                    // A missing "image_type" is stored as the text "null".
                    viewModel.categoryDetails.value?.imageType = arguments?.getString("image_type").toString()
                    viewModel.currentShoot = arguments?.getInt("position")!!
                    viewModel.overlayId = arguments?.getInt("overlay_id")!!
                    viewModel.updateSelectItem.value = true

                }


            }

            dismiss()
        }
    }

}
