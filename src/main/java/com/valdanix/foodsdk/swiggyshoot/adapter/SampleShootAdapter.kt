/*
 * Adapter that maps ClassifierV2Response.SampleShots items to the sample-shot row layout and
 * rejects every other element with IllegalStateException. The holders it builds get its click
 * listener field through the shared factory.
 */
package com.valdanix.foodsdk.swiggyshoot.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.base.JavaViewHolderFactory
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.swiggyshoot.data.ClassifierV2Response

class SampleShootAdapter protected constructor() : GenericAdapter<Any?>(null) {

    private var listener: OnItemClickListener? = null

    /**
     * A null element also falls to the else branch, because null never matches an is check.
     */
    override fun getLayoutId(position: Int, obj: Any?): Int {
        return when (obj) {
            is ClassifierV2Response.SampleShots -> R.layout.item_sample_shoot
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }

}
