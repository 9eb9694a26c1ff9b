/*
 * Exposes a ConstraintLayout root through getRoot for a view binding, without child fields or
 * inflate and bind factories.
 */
package com.valdanix.foodsdk.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSubcategoryDialogBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
