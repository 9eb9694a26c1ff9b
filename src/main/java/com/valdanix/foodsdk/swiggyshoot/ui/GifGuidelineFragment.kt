/*
 * Shows a full-screen dialog that plays a Lottie guide animation chosen from the shared view
 * model's desiredAngle, and closes it when the Okay button is tapped.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import android.app.ActionBar
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.databinding.FragmentGifGuidelineBinding
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel

class GifGuidelineFragment() : BaseDialogFragment<FragmentGifGuidelineBinding, FoodShootViewModel>()  {
        override fun getFragmentBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
        ) = FragmentGifGuidelineBinding.inflate(inflater,container,false)

        override fun getViewModel() = FoodShootViewModel::class.java


        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // dialog is null when this fragment is not shown as a dialog, and the safe call then
            // skips the background.
            dialog?.apply {
                window?.setBackgroundDrawableResource(R.drawable.bg_gif_layout_gradient)
            }
            // Only 0, 45 and 90 have an animation; for any other angle the only effect is a log
            // line, and no animation is set or played.
            when (viewModel.desiredAngle){
                0 -> {
                    Log.d("GifGuidelineFragment", "0")
                    binding.apply {
                        lottieGif.setAnimation(R.raw.top)
                        lottieGif.playAnimation()
                    }
                }
                45 -> {
                    Log.d("GifGuidelineFragment", "45")
                    binding.apply {
                        lottieGif.setAnimation(R.raw.forty_five)
                        lottieGif.playAnimation()
                    }
                }
                90 -> {
                    Log.d("GifGuidelineFragment", "90")
                    binding.apply {
                        lottieGif.setAnimation(R.raw.front)
                        lottieGif.playAnimation()
                    }
                }
                else ->{
                    Log.d("GifGuidelineFragment", "else")

                }

            }
            binding.apply {
                // Tapping Okay dismisses the dialog and leaves the shared view model state as it
                // is.
                btOkay.setOnClickListener {
                    dismiss()
                }
            }
        }

    /**
     * The window is resized to match parent in both directions on every resume, so the dialog
     * fills the screen. The gradient background is set again here as well as in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        dialog?.apply {
            window?.apply {
                setLayout(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT
                )
                setBackgroundDrawableResource(R.drawable.bg_gif_layout_gradient)
            }
        }
    }
}
