/*
 * Binds one overlay entry in a RecyclerView list. Each bind writes the row's adapter position back
 * into the item and picks a frame background from the item's selected and image-clicked flags,
 * with selected taking priority. It then loads either the locally captured image or the remote
 * thumbnail into the row. Selected rows also report their frame view to the selection listener
 * during binding, and taps on the frame go to the item-click listener.
 */
package com.valdanix.foodsdk.shoot.holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.camera2.OverlaysResponse
import com.valdanix.foodsdk.databinding.ItemOverlaysBinding
import com.valdanix.foodsdk.shoot.data.OnOverlaySelectionListener

class OverlaysHolder(
    itemView: View,
    private var listener: OnItemClickListener?,
    private var overlaySelectionListener: OnOverlaySelectionListener?
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<OverlaysResponse.Overlays> {

    private val TAG = "OverlaysHolder"
    private var binding: ItemOverlaysBinding? = ItemOverlaysBinding.bind(itemView)

    override fun bind(overlays: OverlaysResponse.Overlays) {

        // The position is stored on the shared item object, so it changes whenever the item is
        // rebound into another slot.
        overlays.sequenceNumber = adapterPosition

        binding?.tvName?.setText(overlays.display_name)

        if (overlays.isSelected) {

            binding?.flOverlay?.background = ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_selected)

            // This runs on every bind of a selected row, not only when the row is tapped, so
            // scrolling or a refresh repeats the callback.
            overlaySelectionListener?.onOverlaySelected(binding?.flOverlay!!, adapterPosition, overlays)
        } else if (overlays.imageClicked) {
            binding?.flOverlay?.background = ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_image_clicked)
        } else {
            binding?.flOverlay?.background = ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay)
        }

        if (overlays.imageClicked) {
            // Disk and memory caching are both skipped, so the file at imagePath is read again on
            // each bind.
            Glide.with(itemView)
                .load(overlays.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding?.ivOverlay!!)
        } else {
            Glide.with(itemView)
                .load(overlays.display_thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding?.ivOverlay!!)
        }

        binding?.flOverlay?.setOnClickListener {
            // adapterPosition is read inside the lambda when the tap happens, so it reflects moves
            // made after binding.
            listener?.onItemClick(it, adapterPosition, overlays)
        }

    }
}
