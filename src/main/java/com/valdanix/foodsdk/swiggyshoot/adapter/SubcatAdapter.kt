/*
 * Adapter for subcategory choices. Only SubcategoryResponse items are accepted, each mapped to the
 * subcategory row layout, and anything else throws IllegalStateException with its position. The
 * click listener is passed to every holder built through the shared factory.
 */
package com.valdanix.foodsdk.swiggyshoot.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.base.JavaViewHolderFactory
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.swiggyshoot.data.SubcategoryResponse

class SubcatAdapter(
    list: List<Any>,
    private val listener: OnItemClickListener
) : GenericAdapter<Any>(list) {

    override fun getLayoutId(position: Int, obj: Any): Int {
        return when (obj) {
            is SubcategoryResponse -> R.layout.subcategory_item
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
