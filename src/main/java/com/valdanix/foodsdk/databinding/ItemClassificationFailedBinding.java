/*
 * Binds an item whose ConstraintLayout root holds an icon image, a title text and a description
 * text. bind looks up ivIcon, tvDescription and tvTitle in that order, stops at the first one
 * missing and reports it by resource name. When all three are found it casts the root and builds
 * the binding.
 */
package com.valdanix.foodsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

@SuppressWarnings("unused")
public final class ItemClassificationFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, with all views already checked for null.
   */
  private ItemClassificationFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of this item layout, a ConstraintLayout containing all three ids.
   */
  @NonNull
  public static ItemClassificationFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is always reported before a wrong root type.
      return new ItemClassificationFailedBinding((ConstraintLayout) rootView, ivIcon, tvDescription,
          tvTitle);
    }
    // For example, if tvDescription is absent, tvTitle is never looked up and the message ends
    // with the resource name of tvDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
