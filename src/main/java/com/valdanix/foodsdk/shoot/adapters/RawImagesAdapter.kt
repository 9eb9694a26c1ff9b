package com.valdanix.foodsdk.shoot.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bumptech.glide.Glide
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.databinding.ItemRawImagesBinding
import com.valdanix.foodsdk.loadSmartly

/**
 * The grid of a SKU's raw images, by path or URL. Pictures picked in the upload flow are shown as
 * they are; captured ones go through loadSmartly, which turns local captures upright.
 */
class RawImagesAdapter(
    private val context: Context,
    private val imageList: List<String?>,
    private val shootType: String
) : BaseAdapter() {

    override fun getCount() = imageList.size

    override fun getItem(position: Int) = imageList[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.item_raw_images, parent, false)
        val imageView = ItemRawImagesBinding.bind(view).ivRawImage
        if (shootType == "upload_flow") {
            Glide.with(context).load(imageList[position]).into(imageView)
        } else {
            context.loadSmartly(imageList[position], imageView)
        }
        return view
    }
}
