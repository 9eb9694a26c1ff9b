/*
 * Adapter for classification result entries. Only ClassifierV2Response.Result items are allowed,
 * each shown with the item_classification_failed layout, and any other element throws
 * IllegalStateException naming its position. View holders come from the shared factory with the
 * one click listener.
 */
package com.valdanix.foodsdk.swiggyshoot.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.base.JavaViewHolderFactory
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.swiggyshoot.data.ClassifierV2Response

class ClassificationResultAdapter(
    list: List<Any>,
    private val listener: OnItemClickListener
) : GenericAdapter<Any>(list) {

    override fun getLayoutId(position: Int, obj: Any): Int {
        return when (obj) {
            is ClassifierV2Response.Result -> R.layout.item_classification_failed
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
