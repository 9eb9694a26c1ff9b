/*
 * Binds the fragment_draft_sku_details layout to sixteen typed fields, among them three
 * ExpandableHeightGridView grids and a ShimmerFrameLayout from the Shimmer library. inflate builds
 * the tree unattached, optionally adds it to a parent, and hands it to bind. bind walks the
 * sixteen ids in declaration order, stops at the first one it cannot find, and throws
 * NullPointerException with that id's resource name. Only when every lookup succeeds does it call
 * the private constructor, so a binding never holds a null view. Each field is final and public,
 * for direct use by the screen that owns the layout.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valdanix.foodsdk.ExpandableHeightGridView;
import com.valdanix.foodsdk.R;

public final class FragmentDraftSkuDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinueShoot;

  @NonNull
  public final FrameLayout flContinueShoot;

  @NonNull
  public final ImageView ivBack;

  /**
   * Filled from the view with id my_toolbar. This is the one field whose name differs from its id,
   * so a search of the layout for myToolbar finds nothing.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlSku;

  /**
   * Typed as ExpandableHeightGridView despite the rv prefix. The element under rvExteriorImage,
   * like those under rvFocused and rvInteriors, must be that class, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ExpandableHeightGridView rvExteriorImage;

  @NonNull
  public final ExpandableHeightGridView rvFocused;

  @NonNull
  public final ExpandableHeightGridView rvInteriors;

  /**
   * Typed as the Shimmer library's ShimmerFrameLayout. The element with id shimmerCompletedSKU
   * must be that class for bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerCompletedSKU;

  @NonNull
  public final TextView tvExterior;

  @NonNull
  public final TextView tvFocused;

  @NonNull
  public final TextView tvInterior;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvTotalSku;

  /**
   * The constructor is private, so instances come only from bind after all sixteen lookups have
   * returned non-null views.
   */
  private FragmentDraftSkuDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinueShoot, @NonNull FrameLayout flContinueShoot,
      @NonNull ImageView ivBack, @NonNull Toolbar myToolbar, @NonNull NestedScrollView nsv,
      @NonNull RelativeLayout rlSku, @NonNull ExpandableHeightGridView rvExteriorImage,
      @NonNull ExpandableHeightGridView rvFocused, @NonNull ExpandableHeightGridView rvInteriors,
      @NonNull ShimmerFrameLayout shimmerCompletedSKU, @NonNull TextView tvExterior,
      @NonNull TextView tvFocused, @NonNull TextView tvInterior, @NonNull TextView tvProject,
      @NonNull TextView tvProjectName, @NonNull TextView tvTotalSku) {
    this.rootView = rootView;
    this.btnContinueShoot = btnContinueShoot;
    this.flContinueShoot = flContinueShoot;
    this.ivBack = ivBack;
    this.myToolbar = myToolbar;
    this.nsv = nsv;
    this.rlSku = rlSku;
    this.rvExteriorImage = rvExteriorImage;
    this.rvFocused = rvFocused;
    this.rvInteriors = rvInteriors;
    this.shimmerCompletedSKU = shimmerCompletedSKU;
    this.tvExterior = tvExterior;
    this.tvFocused = tvFocused;
    this.tvInterior = tvInterior;
    this.tvProject = tvProject;
    this.tvProjectName = tvProjectName;
    this.tvTotalSku = tvTotalSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftSkuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it only borrows layout params from parent. Attaching is left to
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_draft_sku_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftSkuDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, from btnContinueShoot to tvTotalSku. If several ids are
    // absent, the error names the earliest one in that order.
    missingId: {
      id = R.id.btnContinueShoot;
      Button btnContinueShoot = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueShoot == null) {
        break missingId;
      }

      id = R.id.flContinueShoot;
      FrameLayout flContinueShoot = ViewBindings.findChildViewById(rootView, id);
      if (flContinueShoot == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The resource id keeps its underscore while the local variable and the field are named
      // myToolbar. Renaming either side breaks the link.
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rlSku;
      RelativeLayout rlSku = ViewBindings.findChildViewById(rootView, id);
      if (rlSku == null) {
        break missingId;
      }

      id = R.id.rvExteriorImage;
      // The generic lookup result is cast to ExpandableHeightGridView when assigned. A different
      // view class under rvExteriorImage throws ClassCastException here.
      ExpandableHeightGridView rvExteriorImage = ViewBindings.findChildViewById(rootView, id);
      if (rvExteriorImage == null) {
        break missingId;
      }

      id = R.id.rvFocused;
      ExpandableHeightGridView rvFocused = ViewBindings.findChildViewById(rootView, id);
      if (rvFocused == null) {
        break missingId;
      }

      id = R.id.rvInteriors;
      ExpandableHeightGridView rvInteriors = ViewBindings.findChildViewById(rootView, id);
      if (rvInteriors == null) {
        break missingId;
      }

      id = R.id.shimmerCompletedSKU;
      // A different view class under shimmerCompletedSKU fails with ClassCastException at this
      // assignment.
      ShimmerFrameLayout shimmerCompletedSKU = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCompletedSKU == null) {
        break missingId;
      }

      id = R.id.tvExterior;
      TextView tvExterior = ViewBindings.findChildViewById(rootView, id);
      if (tvExterior == null) {
        break missingId;
      }

      id = R.id.tvFocused;
      TextView tvFocused = ViewBindings.findChildViewById(rootView, id);
      if (tvFocused == null) {
        break missingId;
      }

      id = R.id.tvInterior;
      TextView tvInterior = ViewBindings.findChildViewById(rootView, id);
      if (tvInterior == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvTotalSku;
      TextView tvTotalSku = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSku == null) {
        break missingId;
      }

      // The root cast requires fragment_draft_sku_details to have a ConstraintLayout as its top
      // element.
      return new FragmentDraftSkuDetailsBinding((ConstraintLayout) rootView, btnContinueShoot,
          flContinueShoot, ivBack, myToolbar, nsv, rlSku, rvExteriorImage, rvFocused, rvInteriors,
          shimmerCompletedSKU, tvExterior, tvFocused, tvInterior, tvProject, tvProjectName,
          tvTotalSku);
    }
    // Reached only through a break, with id left at the failed lookup. For example, if tvProject
    // is absent, id holds R.id.tvProject and the message ends with that name, even when
    // tvProjectName is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
