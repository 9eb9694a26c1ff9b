/*
 * Presents a TextView as the whole layout root through getRoot, with no child fields and no bind
 * method.
 */
package com.valdanix.foodsdk.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OnlineSnackbarViewBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
