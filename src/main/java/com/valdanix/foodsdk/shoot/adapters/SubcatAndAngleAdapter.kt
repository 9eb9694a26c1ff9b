/*
 * Displays subcategories in a RecyclerView through GenericAdapter, giving every row one layout and
 * passing the click listener on to each row's holder.
 */
package com.valdanix.foodsdk.shoot.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.base.JavaViewHolderFactory
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.model.NewSubCatResponse

/** The subcategory picker's row list; a tap on a row reports its subcategory. */
class SubcatAndAngleAdapter(
    list: List<NewSubCatResponse.Subcategory?>,
    private val listener: OnItemClickListener
) : GenericAdapter<NewSubCatResponse.Subcategory?>(list) {

    /**
     * The layout ignores position and item, so a null subcategory gets the same row as any other.
     */
    override fun getLayoutId(position: Int, obj: NewSubCatResponse.Subcategory?) = R.layout.item_subcategories

    /**
     * The holder comes from JavaViewHolderFactory, which receives the inflated view, the viewType
     * and the listener.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
        JavaViewHolderFactory.create(view, viewType, listener)
}
