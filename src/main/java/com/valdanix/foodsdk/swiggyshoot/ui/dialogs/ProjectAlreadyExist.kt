/*
 * Shows a dialog whose single Exit action clears the draft images held in DraftClickedImages and
 * the reshoot selection in SelectedImagesHelper. It also sets the latitude and longitude stored on
 * Spyne to null, then finishes the host activity. When the view is created, the app locale is
 * applied to the context. Each resume sizes the window to the screen width less 16dp on each side,
 * with its height wrapping the content.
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
import com.valdanix.foodsdk.databinding.FragmentProjectAlreadyExistsBinding
import com.valdanix.foodsdk.reshoot.data.SelectedImagesHelper
import com.valdanix.foodsdk.sdk.Spyne
import com.valdanix.foodsdk.setLocale
import com.valdanix.foodsdk.shoot.data.DraftClickedImages
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel

class ProjectAlreadyExist : BaseDialogFragment<FragmentProjectAlreadyExistsBinding, FoodShootViewModel>() {

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentProjectAlreadyExistsBinding.inflate(inflater, container, false)

    override fun getViewModel() = FoodShootViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshText()

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.btExit.setOnClickListener {
            // These holders outlive the activity, so clearing them before finish keeps this
            // session's images and location out of the next one.
            DraftClickedImages.draftImageList.clear()
            SelectedImagesHelper.selectedReshootImageList.clear()
            Spyne.latitude = null
            Spyne.longitude = null
            requireActivity().finish()
        }
    }


    override fun onResume() {
        super.onResume()

        dialog?.run {
            val sixteenDpToPx =
                resources.getDimensionPixelOffset(R.dimen.dp_16)
            val displayWidth = resources.displayMetrics.widthPixels
            // Worked example: if dp_16 resolves to 48px on a 1080px screen, the window is 1080 -
            // 96 = 984px wide.
            val dialogWindowWidth = displayWidth - (sixteenDpToPx * 2)

            window?.setLayout(
                dialogWindowWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Public, so the locale can be applied again from outside this class. It only calls setLocale
     * on the fragment's context.
     */
    fun refreshText() {
        requireContext().setLocale()
    }
}
