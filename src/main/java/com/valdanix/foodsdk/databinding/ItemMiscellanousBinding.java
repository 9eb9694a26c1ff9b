/*
 * Types the binding's root as a LinearLayout and returns the rootView field from getRoot; it binds
 * no child views.
 */
package com.valdanix.foodsdk.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class ItemMiscellanousBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
