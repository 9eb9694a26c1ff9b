package com.valdanix.foodsdk.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose whole layout is one ConstraintLayout, exposed as the root view.
 */
@SuppressWarnings("unused")
public final class ItemRawImagesBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
