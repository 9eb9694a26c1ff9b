/*
 * Adapter over a list of shoot Image items given at construction. Each item uses
 * item_select_image. Every holder is made by JavaViewHolderFactory with the click listener.
 */
package com.valdanix.foodsdk.reshoot

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.base.JavaViewHolderFactory
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.shoot.repository.model.image.Image

class SelectImageAdapter(list: List<Any?>, private var listener: OnItemClickListener) :
    GenericAdapter<Any?>(list) {

    override fun getLayoutId(position: Int, obj: Any?): Int {
        // A null entry or one that is not an Image throws IllegalStateException naming its
        // position.
        return when (obj) {
            is Image -> {
                R.layout.item_select_image
            }
            else -> {
                throw IllegalStateException("Unknown type: for position: $position")
            }
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder? {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
