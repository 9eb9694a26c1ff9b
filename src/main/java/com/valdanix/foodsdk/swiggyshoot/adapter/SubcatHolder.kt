/*
 * Binds one subcategory row. It logs the whole item under a fixed tag, loads its display thumbnail
 * with Glide and shows its subcategory name. Taps on the row container go to the item click
 * listener.
 */
package com.valdanix.foodsdk.swiggyshoot.adapter

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.databinding.SubcategoryItemBinding
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.shoot.data.OnOverlaySelectionListener
import com.valdanix.foodsdk.swiggyshoot.data.SubcategoryResponse

class SubcatHolder(
    itemView: View,
    private var listener: OnItemClickListener?,
    private var overlaySelectionListener: OnOverlaySelectionListener?
) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<SubcategoryResponse> {

    private val TAG = BackgroundHolder::class.java.simpleName
    private var binding: SubcategoryItemBinding? = null

    init {
        binding = SubcategoryItemBinding.bind(itemView)
    }

    override fun bind(data: SubcategoryResponse) {
        // This runs objectToString on every bind, including rebinds while scrolling, so a row logs
        // once each time it is bound.
        Log.d("ChangeSubcatDialogFragment","item: ${data.objectToString()}")
        binding?.apply {


            Glide.with(BaseApplication.context)
                .load(data.display_thumbnail)
                .into(ivIcon)

            tvName.text = data.sub_cat_name
        }


        // The click passes the position at tap time plus the bound SubcategoryResponse, so the
        // listener gets the whole item, not just an index.
        binding?.clItem?.setOnClickListener {
            listener?.onItemClick(it, adapterPosition, data)
        }

    }

}
