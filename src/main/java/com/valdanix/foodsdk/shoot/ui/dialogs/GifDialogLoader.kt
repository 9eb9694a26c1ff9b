/*
 * Shows a GIF from a URL or path passed as a fragment argument, as a dialog the user cannot
 * cancel. Continue logs an event, sets showVin on the shared ShootViewModel and closes the dialog.
 * The close icon opens an exit confirmation dialog on top. onResume records in the view model that
 * the dialog was shown.
 */
package com.valdanix.foodsdk.shoot.ui.dialogs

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
import com.valdanix.foodsdk.shoot.data.ShootViewModel
import com.valdanix.foodsdk.shoot.utils.shoot

class GifDialogLoader() : BaseDialogFragment<ShowGifLoaderBinding,ShootViewModel>() {

    /**
     * Stores the value in arguments rather than a field, so it is restored when the system
     * recreates the fragment through the no-argument constructor.
     */
    constructor(tutorialVideos: String) : this() {
        arguments = Bundle().apply { putString("tutorialVideos", tutorialVideos) }
    }

    /**
     * Read from arguments on each access; it is null when the no-argument constructor was used
     * with no arguments set.
     */
    private val tutorialVideos get() = arguments?.getString("tutorialVideos")

    override fun getViewModel() = ShootViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ShowGifLoaderBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Back press and outside taps do nothing, so the user has to choose Continue or close.
        getDialog()?.setCancelable(false)
        Glide.with(this).asGif()
            .load(tutorialVideos)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivBeforeShootGif)


        binding.btContinue.setOnClickListener {
            requireContext().captureEvent(
                "Continue on GIF from Shoot Screen Clicked ", HashMap<String, Any>(), true
            )
            // Observers of showVin react to this before the dialog closes.
            viewModel.showVin.value = true
            this.dismiss()

        }
        binding.ivClose?.setOnClickListener {
            // Referenced by its full package name, so this is a different ShootExitDialog class
            // from the one in this package.
            val shootDialog = com.valdanix.foodsdk.swiggyshoot.ui.dialogs.ShootExitDialog()
            shootDialog.show(requireActivity().supportFragmentManager, "ShootExitDialog")

        }

    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, not only the first.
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

}
