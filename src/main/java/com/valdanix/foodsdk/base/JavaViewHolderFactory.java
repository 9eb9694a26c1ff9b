/*
 * Maps a row's layout id to the holder class built for that layout, and hands the holder the
 * inflated view and whichever listeners it takes. A layout id outside the nine handled ones ends
 * in an IllegalStateException, so each new row layout needs its own branch here.
 */
package com.valdanix.foodsdk.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valdanix.foodsdk.R;
import com.valdanix.foodsdk.processedimages.adapter.ProcessedImageHolder;
import com.valdanix.foodsdk.reshoot.ReshootHolder;
import com.valdanix.foodsdk.reshoot.SelectImageHolder;
import com.valdanix.foodsdk.shoot.data.OnOverlaySelectionListener;
import com.valdanix.foodsdk.shoot.holders.OverlaysHolder;
import com.valdanix.foodsdk.shoot.holders.SubcategoryHolder;
import com.valdanix.foodsdk.swiggyshoot.adapter.BackgroundHolder;
import com.valdanix.foodsdk.swiggyshoot.adapter.ClassificationResultHolder;
import com.valdanix.foodsdk.swiggyshoot.adapter.SampleShootHolder;
import com.valdanix.foodsdk.swiggyshoot.adapter.SubcatHolder;

/**
 * Makes the holder of a GenericAdapter row from its view type, which is the row's layout id.
 */
public class JavaViewHolderFactory {

    /**
     * For callers with no overlay selection to report: the holders that accept an
     * OnOverlaySelectionListener receive null.
     */
    public static RecyclerView.ViewHolder create(View view, int viewType, OnItemClickListener listener) {
        return create(view, viewType, listener, null);
    }

    public static RecyclerView.ViewHolder create(View view, int viewType, OnItemClickListener listener,
            OnOverlaySelectionListener overlaySelectionListener) {
        // The ids are tested in turn. For example, a viewType equal to R.layout.item_reshoot skips
        // the first two branches and yields a ReshootHolder given both listeners.
        if (viewType == R.layout.item_overlays) {
            return new OverlaysHolder(view, listener, overlaySelectionListener);
        } else if (viewType == R.layout.item_subcategories) {
            return new SubcategoryHolder(view, listener);
        } else if (viewType == R.layout.item_reshoot) {
            return new ReshootHolder(view, listener, overlaySelectionListener);
        } else if (viewType == R.layout.item_select_image) {
            return new SelectImageHolder(view, listener);
        } else if (viewType == R.layout.view_images) {
            return new ProcessedImageHolder(view, listener);
        } else if (viewType == R.layout.upload_background_item) {
            return new BackgroundHolder(view, listener, overlaySelectionListener);
        } else if (viewType == R.layout.item_classification_failed) {
            // The only holder built from the view alone; it is given neither listener.
            return new ClassificationResultHolder(view);
        } else if (viewType == R.layout.item_sample_shoot) {
            return new SampleShootHolder(view, listener, overlaySelectionListener);
        } else if (viewType == R.layout.subcategory_item) {
            return new SubcatHolder(view, listener, overlaySelectionListener);
        }
        // Fails at once instead of returning null, so an adapter never receives a missing holder
        // for an unmatched id.
        throw new IllegalStateException("No holder for view type " + viewType);
    }
}
