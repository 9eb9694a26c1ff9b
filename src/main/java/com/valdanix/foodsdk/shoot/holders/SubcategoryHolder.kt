/*
 * Binds one subcategory row. It sets the name and loads the thumbnail with Glide, choosing a full
 * URL from the thumbnail string and the saved category. Taps on the row layout go to the
 * item-click listener with the row's position at tap time.
 */
package com.valdanix.foodsdk.shoot.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.foodsdk.base.GenericAdapter
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.databinding.ItemSubcategoriesBinding
import com.valdanix.foodsdk.model.NewSubCatResponse
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities

class SubcategoryHolder(
    itemView: View,
    private var listener: OnItemClickListener?
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<NewSubCatResponse.Subcategory> {

    private var binding: ItemSubcategoriesBinding? = ItemSubcategoriesBinding.bind(itemView)

    override fun bind(subcategory: NewSubCatResponse.Subcategory) {
        binding?.tvSubcategories?.setText(subcategory.sub_cat_name)

        // Thumbnails without a known host prefix are relative paths that need a base URL
        if (subcategory.display_thumbnail.contains("https://storage.googleapis.com/sample-bucket/")
            || subcategory.display_thumbnail.contains("https://static-assets.example/")
            ) {
            Glide.with(itemView)
                .load(subcategory.display_thumbnail)
                .into(binding?.ivSubCategories!!)
        } else {
            // The category id saved in preferences decides the base: for the food-and-beverage id,
            // the relative path is joined to the storage host root, and otherwise to the bucket
            // folder under it. For example, a path "a/b.jpg" is loaded from the root for that
            // category and from inside the bucket for any other.
            if (Utilities.getPreference(itemView.context, AppConstants.CATEGORY_ID).equals(AppConstants.FOOD_AND_BEV_CATEGORY_ID)) {
                Glide.with(itemView)
                    .load("https://storage.googleapis.com/${subcategory.display_thumbnail}")
                    .into(binding?.ivSubCategories!!)
            } else {
                Glide.with(itemView)
                    .load("https://storage.googleapis.com/sample-bucket/${subcategory.display_thumbnail}")
                    .into(binding?.ivSubCategories!!)
            }
        }

        binding?.llSubCategories?.setOnClickListener {
            listener?.onItemClick(it, adapterPosition, subcategory)
        }
    }

}
