/*
 * Shows one classification result as a title, a description and an icon tinted with the pink
 * colour resource. The holder has no click handling and keeps no state beyond the view binding it
 * creates once.
 */
package com.valdanix.foodsdk.swiggyshoot.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.databinding.ItemClassificationFailedBinding
import com.valdanix.foodsdk.swiggyshoot.data.ClassifierV2Response

class ClassificationResultHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<ClassifierV2Response.Result> {

    private val TAG = ClassificationResultHolder::class.java.simpleName
    private var binding: ItemClassificationFailedBinding? = null

    init {
        binding = ItemClassificationFailedBinding.bind(itemView)
    }

    override fun bind(data: ClassifierV2Response.Result) {
        binding?.tvTitle?.text = data.title
        binding?.tvDescription?.text = data.description

        // The tint is applied on every bind, so a recycled row always gets the same colour.
        binding?.ivIcon
            ?.setColorFilter(
                ContextCompat.getColor(BaseApplication.context, R.color.pink)
            )
    }

}
