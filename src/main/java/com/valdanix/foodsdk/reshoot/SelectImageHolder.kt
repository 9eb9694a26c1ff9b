package com.valdanix.foodsdk.reshoot

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.databinding.ItemSelectImageBinding
import com.valdanix.foodsdk.loadSmartly
import com.valdanix.foodsdk.shoot.repository.model.image.Image

/** A row of the reshoot picker: the image before and after processing, and whether it is picked. */
class SelectImageHolder(
    itemView: View,
    private val listener: OnItemClickListener?
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Image> {

    private val binding = ItemSelectImageBinding.bind(itemView)

    override fun bind(data: Image) {
        itemView.context.loadSmartly(data.input_image_hres_url, binding.ivBefore)
        itemView.context.loadSmartly(data.output_image_hres_url, binding.ivAfter)
        binding.cb.setOnCheckedChangeListener(null)
        binding.cb.isChecked = data.isSelected
        binding.cb.setOnCheckedChangeListener { view, _ -> listener?.onItemClick(view, adapterPosition, data) }
        binding.clRoot.setOnClickListener { listener?.onItemClick(it, adapterPosition, data) }
    }
}
