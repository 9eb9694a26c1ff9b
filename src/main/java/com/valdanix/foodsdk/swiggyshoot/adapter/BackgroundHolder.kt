/*
 * Binds one background option row. It loads the item's low-resolution image with Glide, then sizes
 * the card, image and border to a larger or smaller square depending on the item's isSelected
 * flag. A selected row also shows a dot and border and uses the selected text colour, while an
 * unselected row hides them and uses a dimmer colour. Taps on the card go to the item click
 * listener with the current adapter position and the bound item.
 */
package com.valdanix.foodsdk.swiggyshoot.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.databinding.UploadBackgroundItemBinding
import com.valdanix.foodsdk.shoot.data.OnOverlaySelectionListener
import com.valdanix.foodsdk.swiggyshoot.data.BackgroundResponse

class BackgroundHolder(
    itemView: View,
    private var listener: OnItemClickListener?,
    private var overlaySelectionListener: OnOverlaySelectionListener?
) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<BackgroundResponse.Backgrounds> {

    private val TAG = BackgroundHolder::class.java.simpleName
    private var binding: UploadBackgroundItemBinding? = null
    /**
     * Remembers the adapter position this holder last bound as selected; it starts as NO_POSITION.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    init {
        binding = UploadBackgroundItemBinding.bind(itemView)
    }

    override fun bind(data: BackgroundResponse.Backgrounds) {
        binding?.apply {
            val params = cvSelectBackground.layoutParams
            val imageParams = ivBackground.layoutParams
            val imageBorder = ivBorder.layoutParams

            // The first dimension is for the selected item and the second for the rest.
            // getDimensionPixelSize turns both into whole pixels for the current screen density.
            val size = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_52)
            val otherSize = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_50)

            Glide.with(BaseApplication.context)
                .load(data.lowResImageUrl)
                .into(ivBackground)

            // Both branches set width and height on all three layout params and every visibility.
            // A recycled holder keeps whatever a previous bind left, so nothing can be set in only
            // one branch.
            if (data.isSelected) {

                params.width = size
                params.height = size

                imageParams.width = size
                imageParams.height = size

                imageBorder.width = size
                imageBorder.height = size

                ivDot.visibility = View.VISIBLE
                tvBackgroundName.text = data.bgName
                ivBorder.visibility = View.VISIBLE
                // only the original background shows its name while selected
                if (data.is_original == 1){
                    tvBackgroundName.visibility = View.VISIBLE
                }else{
                    tvBackgroundName.visibility = View.INVISIBLE
                }

                tvBackgroundName.setTextColor(ContextCompat.getColor(BaseApplication.context, R.color.select_item))
                selectedPosition = adapterPosition

            } else {

                params.width = otherSize
                params.height = otherSize

                imageParams.width = otherSize
                imageParams.height = otherSize

                imageBorder.width = otherSize
                imageBorder.height = otherSize

                tvBackgroundName.text = data.bgName
                tvBackgroundName.visibility = View.INVISIBLE
                ivDot.visibility = View.INVISIBLE
                ivBorder.visibility = View.INVISIBLE
                tvBackgroundName.setTextColor(ContextCompat.getColor(BaseApplication.context, R.color.black_bg60))
            }


        }

        // The listener is set again on each bind so the click carries this bind's data.
        // adapterPosition is read when the tap happens, so it reflects any moves since binding.
        binding?.cvSelectBackground?.setOnClickListener {
            listener?.onItemClick(it, adapterPosition, data)
        }
    }


}
