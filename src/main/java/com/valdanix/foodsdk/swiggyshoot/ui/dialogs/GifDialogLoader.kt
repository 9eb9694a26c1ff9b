/*
 * Shows a GIF from the tutorialVideos argument, loaded through Glide into the dialog. It then
 * waits for Continue, which logs an analytics event, sets showVin on the shared FoodShootViewModel
 * and dismisses. The close icon instead opens ShootExitDialog on top of this dialog. Each resume
 * marks gifDialogShown on the view model, and onStop and onDestroy are logged through shoot.
 */
package com.valdanix.foodsdk.swiggyshoot.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.databinding.ShowGifLoaderBinding
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel as ShootViewModel
import com.valdanix.foodsdk.shoot.utils.shoot

/**
 * Shows the GIF at tutorialVideos, which the arguments keep so that a recreated dialog shows it
 * again. The dialog is not cancelable, so only Continue or the close icon act on it.
 */
class GifDialogLoader() :
    BaseDialogFragment<ShowGifLoaderBinding, ShootViewModel>(){

    constructor(tutorialVideos: String) : this() {
        arguments = Bundle().apply { putString("tutorialVideos", tutorialVideos) }
    }

    /**
     * Read from arguments on every access, so it is null when the dialog was built with the
     * no-argument constructor and no arguments were set later.
     */
    private val tutorialVideos get() = arguments?.getString("tutorialVideos")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)

        // DiskCacheStrategy.ALL caches both the fetched data and the decoded result, so showing
        // the dialog again with the same source can be served from disk.
        Glide.with(this)
            .asGif()
            .load(tutorialVideos)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivBeforeShootGif)


        // showVin is set before dismiss, so observers of the shared view model get the change
        // while this dialog is still attached.
        binding.btContinue.setOnClickListener {
            val properties = java.util.HashMap<String, Any>()
            requireContext().captureEvent(
                "Continue on GIF from Shoot Screen Clicked ",
                properties,
                true
            )
            viewModel.showVin.value = true
            dismiss()
        }
        // The safe call means ivClose exists only in some variants of the layout; without it there
        // is no close action. This dialog stays open under ShootExitDialog.
        binding.ivClose?.setOnClickListener {
            ShootExitDialog().show(requireActivity().supportFragmentManager, "ShootExitDialog")
        }

    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, not once, so the flag is true again after the dialog comes back to
        // the foreground.
        viewModel.gifDialogShown = true

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAllowingStateLoss()

    }

    override fun onDestroy() {
        super.onDestroy()
        shoot("onDestroy called(shootHintDialog)")
        dismissAllowingStateLoss()
        dismiss()
    }

    override fun onStop() {
        super.onStop()
        shoot("onStop called(shootHintDialog)")

    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ShowGifLoaderBinding.inflate(inflater, container, false)

    override fun getViewModel() = ShootViewModel::class.java

}
