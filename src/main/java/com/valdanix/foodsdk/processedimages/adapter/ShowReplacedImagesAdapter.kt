package com.valdanix.foodsdk.processedimages.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.databinding.RowReplacedImagesBinding
import com.valdanix.foodsdk.loadSmartly
import com.valdanix.foodsdk.shoot.repository.model.image.Image

/**
 * The processed images of a SKU, each row with its input image and its output; a tap on a row
 * reports its position.
 */
class ShowReplacedImagesAdapter(
    private val context: Context,
    private val imageList: ArrayList<Image>,
    private val btnClickListener: BtnClickListener
) : RecyclerView.Adapter<ShowReplacedImagesAdapter.ViewHolder>() {

    interface BtnClickListener {
        fun onBtnClick(position: Int)
    }

    class ViewHolder(val binding: RowReplacedImagesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        RowReplacedImagesBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.row_replaced_images, parent, false)
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = imageList[position]
        context.loadSmartly(image.input_image_hres_url, holder.binding.imgBeforeReplaced)
        context.loadSmartly(image.output_image_hres_url, holder.binding.imgAfterReplaced)
        holder.itemView.setOnClickListener { btnClickListener.onBtnClick(holder.adapterPosition) }
    }

    override fun getItemCount() = imageList.size
}
