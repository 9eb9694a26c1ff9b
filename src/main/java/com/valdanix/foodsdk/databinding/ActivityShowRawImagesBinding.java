/*
 * Binds the activity_show_raw_images layout to four typed fields under a ConstraintLayout root.
 * The only inflate form inflates without a parent and passes the result to bind. bind looks up all
 * four views first and then checks them together, so its error names the layout rather than the
 * absent view.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valdanix.foodsdk.R;

/**
 * Binding of the raw images screen: the SKU name, the image count, the shimmer and the grid.
 */
public final class ActivityShowRawImagesBinding implements ViewBinding {
  /**
   * Unlike the child fields, this one is neither final nor annotated, though the constructor is
   * the only place here that assigns it.
   */
  private ConstraintLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ShimmerFrameLayout shimmerRawImages;

  @NonNull
  public final TextView skuName;

  @NonNull
  public final TextView tvTotalImages;

  private ActivityShowRawImagesBinding(@NonNull ConstraintLayout rootView, @NonNull GridView gridView,
      @NonNull ShimmerFrameLayout shimmerRawImages, @NonNull TextView skuName,
      @NonNull TextView tvTotalImages) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.shimmerRawImages = shimmerRawImages;
    this.skuName = skuName;
    this.tvTotalImages = tvTotalImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from a container and is not attached;
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static ActivityShowRawImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_show_raw_images, null, false));
  }

  /**
   * Every lookup runs even after an earlier one has failed, and the combined check below throws
   * with one fixed message for any absent view, so the message alone cannot tell which of the four
   * is missing.
   */
  @NonNull
  public static ActivityShowRawImagesBinding bind(@NonNull View rootView) {
    GridView gridView = ViewBindings.findChildViewById(rootView, R.id.gridView);
    ShimmerFrameLayout shimmerRawImages = ViewBindings.findChildViewById(rootView, R.id.shimmerRawImages);
    TextView skuName = ViewBindings.findChildViewById(rootView, R.id.skuName);
    TextView tvTotalImages = ViewBindings.findChildViewById(rootView, R.id.tvTotalImages);
    if (gridView == null || shimmerRawImages == null || skuName == null || tvTotalImages == null) {
      throw new NullPointerException("Missing required view in activity_show_raw_images");
    }
    // Requires rootView to be a ConstraintLayout, or the cast throws ClassCastException.
    return new ActivityShowRawImagesBinding((ConstraintLayout) rootView, gridView, shimmerRawImages,
        skuName, tvTotalImages);
  }
}
