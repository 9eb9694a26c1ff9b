/*
 * Confirms leaving the shoot screen. An optional "message" argument replaces the default text. Any
 * "action" argument turns it into a single Exit button that cannot be cancelled. Confirming clears
 * the shared draft and reshoot image lists and the stored coordinates, then finishes the host
 * activity. onResume widens the window to the screen width minus a margin on each side.
 */
package com.valdanix.foodsdk.shoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.databinding.DialogExitBinding
import com.valdanix.foodsdk.reshoot.data.SelectedImagesHelper
import com.valdanix.foodsdk.sdk.Spyne
import com.valdanix.foodsdk.setLocale
import com.valdanix.foodsdk.shoot.data.DraftClickedImages
import com.valdanix.foodsdk.shoot.data.ShootViewModel

class ShootExitDialog : BaseDialogFragment<DialogExitBinding, ShootViewModel>() {
    override fun getViewModel() = ShootViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogExitBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so that the message argument and the Exit label below can override the
        // default strings.
        refreshText()
        arguments?.let {
            val message = it.getString("message")
            message?.let { msg ->
                binding.tvMessage.text = msg
            }
            val action = it.getString("action")
            // Only the presence of "action" is checked; its value is never read.
            if (action != null) {
                binding.btNo.isVisible = false
                binding.btYes.text = "Exit"
                isCancelable = false
            }
        }


        binding.btNo.setOnClickListener {
            dismiss()
        }

        binding.btYes.setOnClickListener {
            // These are static holders, so clearing them stops a later session in the same process
            // from seeing this session's images or location.
            DraftClickedImages.draftImageList.clear()
            SelectedImagesHelper.selectedReshootImageList.clear()
            Spyne.latitude = null
            Spyne.longitude = null
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.let {
            val horizontalMargin = resources.getDimensionPixelOffset(R.dimen.dp_16)
            // For example, a 1080 px wide screen with dp_16 resolving to 48 px gives 1080 - 96 =
            // 984 px.
            val width: Int = resources.displayMetrics.widthPixels - 2 * horizontalMargin
            it.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Transparent, so the window's default background does not show behind the layout.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun refreshText() {
        // Runs before the getString calls, so any locale it applies is used for these lookups.
        setLocale(requireContext())
        binding.tvMessage.text = getString(R.string.exit_dialog_text)
        binding.btNo.text = getString(R.string.no)
        binding.btYes.text = getString(R.string.yes)
    }
}
