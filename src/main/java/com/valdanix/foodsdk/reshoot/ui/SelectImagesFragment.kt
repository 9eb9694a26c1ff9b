package com.valdanix.foodsdk.reshoot.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdanix.foodsdk.base.BaseFragment
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.databinding.FragmentSelectImagesBinding
import com.valdanix.foodsdk.model.ImagesOfSkuRes
import com.valdanix.foodsdk.processedimages.ui.data.ProcessedViewModel
import com.valdanix.foodsdk.reshoot.SelectImageAdapter
import com.valdanix.foodsdk.reshoot.data.SelectedImagesHelper
import com.valdanix.foodsdk.shoot.repository.model.image.Image

/**
 * Lists the SKU's images, before and after processing, for picking the ones to reshoot; the picks
 * are kept in SelectedImagesHelper, and the reshoot button shows once there is one.
 */
class SelectImagesFragment : BaseFragment<FragmentSelectImagesBinding, ProcessedViewModel>(),
    OnItemClickListener {

    private val imageList = ArrayList<Image>()

    override fun getViewModel() = ProcessedViewModel::class.java

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSelectImagesBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SelectedImagesHelper.selectedReshootImageList.clear()
        (viewModel.imagesOfSkuRes.value as? Resource.Success<ImagesOfSkuRes>)?.value?.imageList?.let {
            it.forEach { image -> image.isSelected = false }
            imageList.addAll(it)
        }
        binding.rvSkuImages.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSkuImages.adapter = SelectImageAdapter(imageList, this)
        showReshootButton()

        binding.ivBackShowImages.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    override fun onItemClick(view: View, position: Int, data: Any?) {
        val image = data as Image
        image.isSelected = !image.isSelected
        if (image.isSelected) {
            SelectedImagesHelper.selectedReshootImageList.add(image)
        } else {
            SelectedImagesHelper.selectedReshootImageList.remove(image)
        }
        binding.rvSkuImages.post { binding.rvSkuImages.adapter?.notifyItemChanged(position) }
        showReshootButton()
    }

    private fun showReshootButton() {
        binding.flReshoot.visibility =
            if (SelectedImagesHelper.selectedReshootImageList.isEmpty()) View.GONE else View.VISIBLE
    }
}
