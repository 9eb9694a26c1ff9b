/*
 * Holds one ImageView found under a LinearLayout root. bind searches for it, throws with fixed
 * text naming ivProcessedImage if it is absent, and otherwise builds the binding.
 */
package com.valdanix.foodsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

/**
 * Binding of one page of the processed images pager.
 */
public final class ViewImagesBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  public final ImageView ivProcessedImage;

  private ViewImagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProcessedImage) {
    this.rootView = rootView;
    this.ivProcessedImage = ivProcessedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImagesBinding bind(@NonNull View rootView) {
    // With a single lookup, the error text can be fixed, so no id variable or getResourceName call
    // is needed.
    ImageView ivProcessedImage = ViewBindings.findChildViewById(rootView, R.id.ivProcessedImage);
    if (ivProcessedImage == null) {
      throw new NullPointerException("Missing required view with ID: ivProcessedImage");
    }
    return new ViewImagesBinding((LinearLayout) rootView, ivProcessedImage);
  }
}
