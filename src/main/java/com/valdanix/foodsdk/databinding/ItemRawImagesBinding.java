/*
 * Wraps a grid cell with a ConstraintLayout root and a single ivRawImage child. bind finds that
 * child, throws if it is absent, and otherwise casts the root and passes both to the private
 * constructor.
 */
package com.valdanix.foodsdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

/**
 * Binding of a cell of the raw images grid.
 */
public final class ItemRawImagesBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRawImage;

  private ItemRawImagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRawImage) {
    this.rootView = rootView;
    this.ivRawImage = ivRawImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout with an ivRawImage descendant.
   */
  @NonNull
  public static ItemRawImagesBinding bind(@NonNull View rootView) {
    ImageView ivRawImage = ViewBindings.findChildViewById(rootView, R.id.ivRawImage);
    if (ivRawImage == null) {
      // The message uses fixed text instead of a resource-name lookup, so it reads the same
      // whatever package the layout comes from.
      throw new NullPointerException("Missing required view with ID: ivRawImage");
    }
    // Cast after the lookup, so a missing image is reported before a wrong root type.
    return new ItemRawImagesBinding((ConstraintLayout) rootView, ivRawImage);
  }
}
