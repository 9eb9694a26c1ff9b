/*
 * Adapter for a list of background choices that accepts only BackgroundResponse.Backgrounds items,
 * maps each to one row layout and passes both listeners to the shared holder factory. Any other
 * element throws when its layout is requested, so the list must hold nothing else.
 */
package com.valdanix.foodsdk.swiggyshoot.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.base.JavaViewHolderFactory
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.shoot.data.OnOverlaySelectionListener
import com.valdanix.foodsdk.swiggyshoot.data.BackgroundResponse

class BackgroundAdapter(
    list: List<Any>,
    private val listener: OnItemClickListener,
    private val overlaySelectionListener: OnOverlaySelectionListener
) : GenericAdapter<Any>(list) {

    /**
     * A non-Backgrounds element fails fast with an IllegalStateException naming its position.
     */
    override fun getLayoutId(position: Int, obj: Any): Int {
        return when (obj) {
            is BackgroundResponse.Backgrounds -> R.layout.upload_background_item
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener,overlaySelectionListener)
    }
}
