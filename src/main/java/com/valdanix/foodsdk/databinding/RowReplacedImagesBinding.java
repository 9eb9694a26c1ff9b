/*
 * Holds two ImageViews found under a LinearLayout root. bind fetches both before checking either.
 * It throws a single NullPointerException if either lookup fails; otherwise it builds the binding
 * with the root cast to LinearLayout.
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
 * Binding of a processed images row: the input image and its processed output.
 */
public final class RowReplacedImagesBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  public final ImageView imgAfterReplaced;

  @NonNull
  public final ImageView imgBeforeReplaced;

  private RowReplacedImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAfterReplaced, @NonNull ImageView imgBeforeReplaced) {
    this.rootView = rootView;
    this.imgAfterReplaced = imgAfterReplaced;
    this.imgBeforeReplaced = imgBeforeReplaced;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReplacedImagesBinding bind(@NonNull View rootView) {
    ImageView imgAfterReplaced = ViewBindings.findChildViewById(rootView, R.id.imgAfterReplaced);
    ImageView imgBeforeReplaced = ViewBindings.findChildViewById(rootView, R.id.imgBeforeReplaced);
    // One check covers both views, so the message does not say which one was absent. Unlike the
    // labelled-block bindings, this one uses fixed text rather than a resource name looked up from
    // the id.
    if (imgAfterReplaced == null || imgBeforeReplaced == null) {
      throw new NullPointerException("Missing required view in row_replaced_images");
    }
    return new RowReplacedImagesBinding((LinearLayout) rootView, imgAfterReplaced, imgBeforeReplaced);
  }
}
