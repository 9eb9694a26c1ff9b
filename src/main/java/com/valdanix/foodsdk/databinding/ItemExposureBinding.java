/*
 * Types the binding's root as a SeekBar and returns the rootView field from getRoot; it binds no
 * child views.
 */
package com.valdanix.foodsdk.databinding;

import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class ItemExposureBinding implements ViewBinding {
  private SeekBar rootView;

  @Override
  @NonNull
  public SeekBar getRoot() {
    return rootView;
  }
}
