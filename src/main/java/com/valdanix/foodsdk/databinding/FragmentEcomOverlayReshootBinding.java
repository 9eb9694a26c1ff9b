/*
 * Binds the reshoot camera-overlay layout, fragment_ecom_overlay_reshoot, to typed references for
 * its ten child views plus a ConstraintLayout root. A caller either calls inflate, which builds
 * the view tree and hands it to bind, or calls bind directly on a tree it already has. bind
 * resolves each child by id in a fixed order and builds the holder only when every lookup
 * succeeds. The first view it cannot find aborts the whole bind with an exception naming that id.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

/**
 * Every view field is final and set once in the private constructor, so a binding keeps the views
 * it was bound to; binding the same tree again produces a new object rather than updating this
 * one.
 */
public final class FragmentEcomOverlayReshootBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose ConstraintLayout return type narrows the View
   * that the ViewBinding interface declares, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOverlay;

  @NonNull
  public final ImageView ivBackCompleted;

  @NonNull
  public final ImageView ivReshootComment;

  @NonNull
  public final LinearLayout llCapture;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvShoot;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentEcomOverlayReshootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOverlay, @NonNull ImageView ivBackCompleted,
      @NonNull ImageView ivReshootComment, @NonNull LinearLayout llCapture,
      @NonNull Toolbar myToolbar, @NonNull RecyclerView rvImages, @NonNull TextView tvPreview,
      @NonNull TextView tvShoot, @NonNull TextView tvSkuName, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.imgOverlay = imgOverlay;
    this.ivBackCompleted = ivBackCompleted;
    this.ivReshootComment = ivReshootComment;
    this.llCapture = llCapture;
    this.myToolbar = myToolbar;
    this.rvImages = rvImages;
    this.tvPreview = tvPreview;
    this.tvShoot = tvShoot;
    this.tvSkuName = tvSkuName;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcomOverlayReshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns the layout's own root rather than
    // parent, which bind needs; parent is still passed so the root gets layout params generated
    // from it.
    View root = inflater.inflate(R.layout.fragment_ecom_overlay_reshoot, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcomOverlayReshootBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; control reaches the
    // return inside only when all ten views are found.
    missingId: {
      id = R.id.imgOverlay;
      ImageView imgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlay == null) {
        break missingId;
      }

      id = R.id.ivBackCompleted;
      ImageView ivBackCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCompleted == null) {
        break missingId;
      }

      id = R.id.ivReshootComment;
      ImageView ivReshootComment = ViewBindings.findChildViewById(rootView, id);
      if (ivReshootComment == null) {
        break missingId;
      }

      id = R.id.llCapture;
      LinearLayout llCapture = ViewBindings.findChildViewById(rootView, id);
      if (llCapture == null) {
        break missingId;
      }

      // The layout id is my_toolbar while the field is myToolbar, so the lookup must keep using
      // the id as it is declared in the layout.
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvShoot;
      TextView tvShoot = ViewBindings.findChildViewById(rootView, id);
      if (tvShoot == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentEcomOverlayReshootBinding((ConstraintLayout) rootView, imgOverlay,
          ivBackCompleted, ivReshootComment, llCapture, myToolbar, rvImages, tvPreview, tvShoot,
          tvSkuName, viewFinder);
    }
    // getResourceName gives the qualified name in package:type/entry form, so if the very first
    // lookup fails the message ends in id/imgOverlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
