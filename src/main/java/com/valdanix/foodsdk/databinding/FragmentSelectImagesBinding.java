/*
 * Binds the fragment_select_images layout to typed fields for its seven required children, among
 * them a toolbar, a RecyclerView and the reshoot button and its frame. inflate creates the tree
 * detached, adds it to the parent if asked, then calls bind. bind checks each child in declaration
 * order and stops at the first one not found. A complete set yields a binding whose root is the
 * layout cast to ConstraintLayout; otherwise a NullPointerException names the missing ID.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

public final class FragmentSelectImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReshoot;

  @NonNull
  public final FrameLayout flReshoot;

  @NonNull
  public final ImageView ivBackShowImages;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView rvSkuImages;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  private FragmentSelectImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReshoot, @NonNull FrameLayout flReshoot,
      @NonNull ImageView ivBackShowImages, @NonNull Toolbar myToolbar,
      @NonNull RecyclerView rvSkuImages, @NonNull TextView tvAfter, @NonNull TextView tvBefore) {
    this.rootView = rootView;
    this.btnReshoot = btnReshoot;
    this.flReshoot = flReshoot;
    this.ivBackShowImages = ivBackShowImages;
    this.myToolbar = myToolbar;
    this.rvSkuImages = rvSkuImages;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true relies on parent being non-null, since addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.fragment_select_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnReshoot;
      Button btnReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnReshoot == null) {
        break missingId;
      }

      id = R.id.flReshoot;
      FrameLayout flReshoot = ViewBindings.findChildViewById(rootView, id);
      if (flReshoot == null) {
        break missingId;
      }

      id = R.id.ivBackShowImages;
      ImageView ivBackShowImages = ViewBindings.findChildViewById(rootView, id);
      if (ivBackShowImages == null) {
        break missingId;
      }

      // The XML ID here is my_toolbar while the field is myToolbar, so renaming the view means
      // changing this R.id reference, not only the field.
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rvSkuImages;
      RecyclerView rvSkuImages = ViewBindings.findChildViewById(rootView, id);
      if (rvSkuImages == null) {
        break missingId;
      }

      id = R.id.tvAfter;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tvBefore;
      TextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here even after every child was found.
      return new FragmentSelectImagesBinding((ConstraintLayout) rootView, btnReshoot, flReshoot,
          ivBackShowImages, myToolbar, rvSkuImages, tvAfter, tvBefore);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null. For example, it is
    // R.id.rvSkuImages if the first four children were found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
