/*
 * Binds an item whose LinearLayout root holds an overlay frame, an overlay image and a name text,
 * and exposes that root a second time as llSubCategories. bind looks up flOverlay, ivOverlay and
 * tvName in order and stops at the first one missing with a NullPointerException naming it. The
 * root is cast to LinearLayout before the tvName lookup and again when the binding is built.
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
public final class ItemInteriorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOverlay;

  @NonNull
  public final ImageView ivOverlay;

  /**
   * Refers to the same object as rootView, so getRoot() and llSubCategories are interchangeable
   * and views added here become direct children of the item's root.
   */
  @NonNull
  public final LinearLayout llSubCategories;

  @NonNull
  public final TextView tvName;

  private ItemInteriorBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flOverlay,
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
   * rootView must be a LinearLayout containing flOverlay, ivOverlay and tvName.
   */
  @NonNull
  public static ItemInteriorBinding bind(@NonNull View rootView) {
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

      // The root cast just above runs before this lookup, so a root that is not a LinearLayout
      // throws ClassCastException even when tvName is also absent.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemInteriorBinding((LinearLayout) rootView, flOverlay, ivOverlay,
          llSubCategories, tvName);
    }
    // For example, if ivOverlay is absent, the root is never cast, tvName is never looked up, and
    // the message ends with the resource name of ivOverlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
