package com.valdanix.foodsdk.processedimages.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.databinding.ViewImagesBinding
import com.valdanix.foodsdk.loadSmartly
import com.valdanix.foodsdk.shoot.repository.model.image.Image

/** One page of the processed images pager: the image's output. */
class ProcessedImageHolder(
    itemView: View,
    private val listener: OnItemClickListener?
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Image> {

    private val binding = ViewImagesBinding.bind(itemView)

    override fun bind(data: Image) {
        itemView.context.loadSmartly(data.output_image_hres_url, binding.ivProcessedImage)
        binding.ivProcessedImage.setOnClickListener { listener?.onItemClick(it, adapterPosition, data) }
    }
}
