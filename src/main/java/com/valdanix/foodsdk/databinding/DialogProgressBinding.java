package com.valdanix.foodsdk.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class to refer the UI elements directly in the xml.
 */
public final class DialogProgressBinding implements ViewBinding {
  /**
   * Holds only a root LinearLayout. This class binds no child views.
   */
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
