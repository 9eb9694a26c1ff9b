/*
 * Shows a full-screen dialog with a horizontal strip of images taken from the fragment arguments,
 * which snaps one item at a time. onViewCreated reads the list and start position, builds the
 * adapter with this dialog as its click listener, scrolls, and attaches the snap helper. onResume
 * then stretches the window. The cross button dismisses it.
 */
package com.valdanix.foodsdk.processedimages.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.databinding.DialogShowProcessedImagesBinding
import com.valdanix.foodsdk.processedimages.adapter.ProcessedExteriorImagesAdapter
import com.valdanix.foodsdk.processedimages.ui.data.ProcessedViewModel
import com.valdanix.foodsdk.shoot.repository.model.image.Image

class DialogShowProcessedImages  : BaseDialogFragment<DialogShowProcessedImagesBinding, ProcessedViewModel>(), OnItemClickListener {
    
    private val TAG = "DialogShowProcessedImages"

    override fun getViewModel(): Class<ProcessedViewModel> {
        return ProcessedViewModel::class.java
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogShowProcessedImagesBinding {
        return DialogShowProcessedImagesBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivCrossImages.setOnClickListener {
            dismiss()
        }

        //adding data to adapter
        if (arguments != null) {
            // The arguments must hold a serializable list under "imageList". getInt returns 0 when
            // "position" is absent.
            val imageList = arguments!!.getSerializable("imageList") as ArrayList<Image>
            val position = arguments!!.getInt("position")


            val adapter = ProcessedExteriorImagesAdapter(
                imageList, this
            )

            binding.rv.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                this.adapter = adapter
            }

            // This runs after the adapter is attached, so the target position exists. For example,
            // position 3 animates past items 0 to 2 instead of jumping.
            binding.rv.smoothScrollToPosition(position)

            val snapHelperOneByOne = SnapHelperOneByOne()
            snapHelperOneByOne.attachToRecyclerView(binding.rv)
        }

    }

    override fun onItemClick(view: View, position: Int, data: Any?) {

    }

    override fun onResume() {
        super.onResume()
        dialog?.apply {
            // MATCH_PARENT in both directions makes the dialog fill the screen, and the
            // transparent drawable replaces the window's default background.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
