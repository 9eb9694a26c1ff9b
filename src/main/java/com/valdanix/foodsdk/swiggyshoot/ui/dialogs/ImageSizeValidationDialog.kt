/*
 * Shows a dialog that cannot be cancelled, stating the maximum image size taken from the "size"
 * argument. Its close icon logs an event, sets openImagePicker on the shared FoodShootViewModel so
 * the picker is asked for again, and dismisses. Each resume resizes the window to the screen width
 * less 24dp per side at full height, marks it fullscreen and clears its background.
 */
package com.valdanix.foodsdk.swiggyshoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.databinding.ImageSizeValidationDialogBinding
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel

class ImageSizeValidationDialog : BaseDialogFragment<ImageSizeValidationDialogBinding, FoodShootViewModel>() {
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ImageSizeValidationDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false

        // Bundle.getInt returns 0 for a missing key, so the 5 MB fallback below applies only when
        // arguments itself is null.
        var size = this.arguments?.getInt("size")
        binding.tvMessage.text = "${getString(R.string.image_size_should_be)} ${size ?: 5} MB"


        binding.ivClose.setOnClickListener {
            val properties = HashMap<String, Any>()
            properties["image_file_size_error_cancel_clicked"] = true
            BaseApplication.context.captureEvent(
                "image_file_size_error_cancel_clicked",
                properties
            )
            // Set before dismiss so the picker request reaches observers while the fragment still
            // holds its view model.
            viewModel.openImagePicker.value = true
            dismiss()
        }
    }

    override fun getViewModel() = FoodShootViewModel::class.java

    override fun onResume() {
        super.onResume()

        dialog?.run {
            window?.let {
                val displayMetrics = resources.displayMetrics
                val twentyFourDpToPx =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, displayMetrics).toInt()
                val displayWidth = displayMetrics.widthPixels
                // Worked example: a 1080px wide screen at density 3 gives 24dp = 72px, so the
                // window is 1080 - 144 = 936px wide.
                val dialogWindowWidth = displayWidth - (twentyFourDpToPx * 2)

                
                it.setLayout(
                    dialogWindowWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                it.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                // A transparent window background leaves only the layout's own drawing visible,
                // without the default dialog frame.
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            }
        }
    }

}
