/*
 * Holds typed references to a CardView, three ImageViews and a TextView, all found under a
 * ConstraintLayout root. bind finds each child in a fixed order and builds the binding only when
 * all five exist. getRoot returns the root that bind was given. A missing child ends bind with a
 * NullPointerException naming that child's resource.
 */
package com.valdanix.foodsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

public final class UploadBackgroundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSelectBackground;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvBackgroundName;

  private UploadBackgroundItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvSelectBackground, @NonNull ImageView ivBackground,
      @NonNull ImageView ivBorder, @NonNull ImageView ivDot,
      @NonNull TextView tvBackgroundName) {
    this.rootView = rootView;
    this.cvSelectBackground = cvSelectBackground;
    this.ivBackground = ivBackground;
    this.ivBorder = ivBorder;
    this.ivDot = ivDot;
    this.tvBackgroundName = tvBackgroundName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadBackgroundItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is cvSelectBackground, ivBackground, ivBorder, ivDot, tvBackgroundName. id is set
    // before each search, so if the first three exist and ivDot does not, the block breaks with id
    // equal to R.id.ivDot and tvBackgroundName is never searched.
    missingId: {
      id = R.id.cvSelectBackground;
      CardView cvSelectBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectBackground == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivBorder;
      ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tvBackgroundName;
      TextView tvBackgroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundName == null) {
        break missingId;
      }

      return new UploadBackgroundItemBinding((ConstraintLayout) rootView, cvSelectBackground,
          ivBackground, ivBorder, ivDot, tvBackgroundName);
    }
    // The only way to reach this line is a break. getResourceName maps the saved id to its
    // resource name, and the NullPointerException reports the required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
