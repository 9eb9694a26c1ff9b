/*
 * Supplies the adapter for a list of images: it picks a layout for each item and passes
 * view-holder creation, along with the click listener, to a shared factory.
 */
package com.valdanix.foodsdk.processedimages.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.base.JavaViewHolderFactory
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.shoot.repository.model.image.Image

class ProcessedExteriorImagesAdapter(
    list: List<Any?>,
    private var listener: OnItemClickListener,
) : GenericAdapter<Any?>(list) {

    override fun getLayoutId(position: Int, obj: Any?): Int {
        // Null or any item that is not an Image throws, so the list passed in must hold only Image
        // instances.
        return when (obj) {
            is Image -> R.layout.view_images
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
