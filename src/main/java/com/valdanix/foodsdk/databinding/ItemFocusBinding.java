/*
 * Types the binding's root as an ImageView and returns the rootView field from getRoot; it binds
 * no child views.
 */
package com.valdanix.foodsdk.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class ItemFocusBinding implements ViewBinding {
  private ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
