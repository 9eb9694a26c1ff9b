/*
 * Asks whether to re-click an already captured shot. No only dismisses. Yes flags a reclick, makes
 * the camera button clickable again, and points the view model at the shot described by the
 * arguments. Names containing "Info" switch to info capture with the leveler and grid hidden; any
 * other name restores camera settings for the food-and-beverage category and applies the image
 * type and overlay id. Both paths then signal updateSelectItem and dismiss.
 */
package com.valdanix.foodsdk.swiggyshoot.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.databinding.DialogReclickBinding
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel as ShootViewModel

class ReclickDialog: BaseDialogFragment<DialogReclickBinding, ShootViewModel>()  {
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogReclickBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNo.setOnClickListener {
            dismiss()
        }

        binding.btnYes.setOnClickListener {
            viewModel.isReclick = true
            viewModel.setCameraButtonClickable(true)
            val arguments = arguments
            // With no arguments, only the reclick flag and the clickable camera button change
            // before the dialog dismisses.
            arguments?.let {
                // toString turns a missing name into the text "null", which has no "Info", so such
                // calls take the else branch. A missing "position" reads as 0.
                val name = it.getString("name").toString()
                if (name.contains("Info")){
                    viewModel.categoryDetails.value?.imageType = "Info"
                    viewModel.imageTypeInfo.value = true
                    viewModel.currentShoot = it.getInt("position")
                    viewModel.hideLeveler.value = true
                    viewModel.showLeveler.value = false
                    viewModel.showGrid.value = false
                    viewModel.updateSelectItem.value = true
                }else {
                    // Grid, gyro handling and overlay are restored from camera settings only for
                    // this category; for others they keep their current state.
                    if (viewModel.categoryDetails.value?.categoryId == AppConstants.FOOD_AND_BEV_CATEGORY_ID) {
                        viewModel.showGrid.value = viewModel.getCameraSetting().isGridActive
                        viewModel.handleGyro()
                        viewModel.showOverlay.value =
                            viewModel.getCameraSetting().isOverlayActive
                    }


                    // A missing "image_type" likewise becomes the text "null" here.
                    viewModel.categoryDetails.value?.imageType =
                        it.getString("image_type").toString()
                    viewModel.currentShoot = it.getInt("position")
                    viewModel.overlayId = it.getInt("overlay_id")
                    // Set last, after currentShoot, imageType and overlayId, so anything reacting
                    // to it reads the updated values.
                    viewModel.updateSelectItem.value = true
                }

            }
            dismiss()
        }
    }

    override fun getViewModel() = ShootViewModel::class.java
}
