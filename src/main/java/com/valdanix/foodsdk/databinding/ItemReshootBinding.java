/*
 * Wraps an inflated layout whose root is a LinearLayout and holds typed references to an overlay
 * frame, an overlay image and a name text, so callers need no lookups of their own. bind is the
 * only way to build one. It finds the three children under the given root and passes them, with
 * the root, to the private constructor. The root is kept twice: once as rootView behind getRoot,
 * and once as the public llSubCategories.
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

public final class ItemReshootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOverlay;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final LinearLayout llSubCategories;

  @NonNull
  public final TextView tvName;

  private ItemReshootBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flOverlay,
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

  @NonNull
  public static ItemReshootBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so a break out of this labelled block leaves id
    // naming the first missing child. For example, if flOverlay is found but ivOverlay is not, the
    // message below names the ivOverlay resource and tvName is never searched.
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

      // No search happens here: the root itself serves as llSubCategories, so this step cannot
      // break out. A root that is not a LinearLayout fails here with ClassCastException instead.
      LinearLayout llSubCategories = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemReshootBinding((LinearLayout) rootView, flOverlay, ivOverlay, llSubCategories,
          tvName);
    }
    // This line is reached only through a break. getResourceName turns the saved numeric id into
    // its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
