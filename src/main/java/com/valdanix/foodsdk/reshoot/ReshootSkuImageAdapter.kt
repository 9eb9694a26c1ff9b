/*
 * Adapter for reshoot SKU image rows. Only ReshootSkuRes.Data.Image items get a layout. The holder
 * for each view type comes from JavaViewHolderFactory, which also gets this adapter's listener.
 */
package com.valdanix.foodsdk.reshoot

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.base.JavaViewHolderFactory
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.reshoot.data.ReshootSkuRes

class ReshootSkuImageAdapter protected constructor() : GenericAdapter<Any?>(null) {

    private var listener: OnItemClickListener? = null

    override fun getLayoutId(position: Int, obj: Any?): Int {
        // A null item or any item that is not an image throws IllegalStateException, so the list
        // may hold only images.
        return when (obj) {
            is ReshootSkuRes.Data.Image -> {
                R.layout.item_reshoot_sku_image
            }
            else -> {
                throw IllegalStateException("Unknown type: for position: $position")
            }
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder? {
        // Whatever the listener holds when a holder is made is what that holder gets.
        return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
