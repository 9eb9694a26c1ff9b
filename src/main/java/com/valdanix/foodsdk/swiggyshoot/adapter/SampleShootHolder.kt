/*
 * Binds one sample shot given as an image address string. Glide loads that string into the image
 * view, and a tap on the card reports the adapter position and the same string to the item click
 * listener.
 */
package com.valdanix.foodsdk.swiggyshoot.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.databinding.ItemSampleShootBinding
import com.valdanix.foodsdk.shoot.data.OnOverlaySelectionListener

class SampleShootHolder(
    itemView: View,
    private var listener: OnItemClickListener?,
    private var overlaySelectionListener: OnOverlaySelectionListener?
) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<String> {

    private val TAG = BackgroundHolder::class.java.simpleName
    private var binding: ItemSampleShootBinding? = null

    init {
        binding = ItemSampleShootBinding.bind(itemView)
    }

    override fun bind(data: String) {
        binding?.apply {

            Glide.with(BaseApplication.context)
                .load(data)
                .into(ivSampleShoot)

        }

        // The null-safe call means a holder built without a listener just ignores taps.
        binding?.cvSampleShoot?.setOnClickListener {
            listener?.onItemClick(it, adapterPosition, data)
        }

    }

}
