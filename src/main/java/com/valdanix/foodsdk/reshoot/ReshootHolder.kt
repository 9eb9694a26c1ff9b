/*
 * Binds one reshoot overlay row: its name, a frame background picked from the item's state, and an
 * image loaded with Glide. For the background, the selected state wins over the clicked-image
 * state. While being bound, a selected item also hands its frame to the overlay selection
 * listener. Which image is shown depends only on imageClicked: the captured file with caching off,
 * or else the cached thumbnail. Taps on the frame go to the item click listener.
 */
package com.valdanix.foodsdk.reshoot

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.databinding.ItemReshootBinding
import com.valdanix.foodsdk.reshoot.data.ReshootOverlaysRes
import com.valdanix.foodsdk.shoot.data.OnOverlaySelectionListener

class ReshootHolder(
    itemView: View,
    private val listener: OnItemClickListener?,
    private val overlaySelectionListener: OnOverlaySelectionListener?
) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<ReshootOverlaysRes.Data> {

    private val TAG = "OverlaysHolder"
    private var binding: ItemReshootBinding? = null

    init {
        // The binding is set only here, so the non-null assertions in bind hold.
        binding = ItemReshootBinding.bind(itemView)
    }

    override fun bind(data: ReshootOverlaysRes.Data) {
        binding?.tvName?.text = data.displayName
       if (data.isSelected) {
            binding?.flOverlay?.background =
                ContextCompat.getDrawable(
                    BaseApplication.context,
                    R.drawable.bg_overlay_selected
                )

            // This runs on every bind of a selected item, so rebinding it reports the selection
            // again.
            overlaySelectionListener?.onOverlaySelected(
                binding?.flOverlay!!, adapterPosition, data
            )
        } else if (data.imageClicked) {
            binding?.flOverlay?.background =
                ContextCompat.getDrawable(
                    BaseApplication.context,
                    R.drawable.bg_overlay_image_clicked
                )
        } else {
            binding?.flOverlay?.background =
                ContextCompat.getDrawable(
                    BaseApplication.context,
                    R.drawable.bg_overlay
                )
        }

        if (data.imageClicked) {
            // Both caches are skipped, so a new capture written to the same path shows its new
            // content.
            Glide.with(itemView).
            load(data.imagePath)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
                .into(binding?.ivOverlay!!)
        }
        else {
            Glide.with(itemView).
            load(data.displayThumbnail)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding?.ivOverlay!!)
        }

        // Each bind sets a new listener that holds this item's data, and adapterPosition is read
        // when the click happens.
        binding?.flOverlay?.setOnClickListener {
            listener?.onItemClick(
                it,
                adapterPosition,
                data
            )
        }
    }


}
