/*
 * Binds an overlay item whose LinearLayout root contains an overlay frame, an overlay image and a
 * name text, and hands out the same root again as llSubCategories. bind resolves flOverlay,
 * ivOverlay and tvName in that order and throws a NullPointerException naming the first id not
 * found. It casts the root to LinearLayout midway and once more at construction.
 */
package com.valdanix.foodsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

@SuppressWarnings("unused")
public final class ItemOverlaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOverlay;

  @NonNull
  public final ImageView ivOverlay;

  /**
   * Same object as rootView, so anything added through this field lands directly in the item's
   * root layout.
   */
  @NonNull
  public final LinearLayout llSubCategories;

  @NonNull
  public final TextView tvName;

  private ItemOverlaysBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flOverlay,
      @NonNull ImageView ivOverlay, @NonNull LinearLayout llSubCategories,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flOverlay = flOverlay;
    this.ivOverlay = ivOverlay;
    this.llSubCategories = llSubCategories;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout that contains the three ids looked up below.
   */
  @NonNull
  public static ItemOverlaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flOverlay;
      FrameLayout flOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flOverlay == null) {
        break missingId;
      }

      id = R.id.ivOverlay;
      ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      // The root layout itself serves as the sub-categories container
      LinearLayout llSubCategories = (LinearLayout) rootView;

      // The root cast above has already run at this point, so a root of another type fails with
      // ClassCastException before a missing tvName could be reported.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemOverlaysBinding((LinearLayout) rootView, flOverlay, ivOverlay,
          llSubCategories, tvName);
    }
    // For example, a layout lacking flOverlay fails on the first lookup, so neither later id is
    // tried and the message names flOverlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
