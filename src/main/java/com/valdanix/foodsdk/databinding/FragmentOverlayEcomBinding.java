/*
 * Binds the camera-overlay layout fragment_overlay_ecom to typed references: four plain View grid
 * lines, a ConstraintLayout Group, a CameraX PreviewView, a RecyclerView, a toolbar and several
 * image, container and text views under a ConstraintLayout root. inflate builds the tree detached,
 * adds it to parent only when asked, and delegates to bind. bind looks up all fourteen children by
 * id in declaration order and returns the holder only when every one is found; otherwise it throws
 * with the resource name of the first missing id. All fields are final, so the holder does not
 * change after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

public final class FragmentOverlayEcomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four grid fields are typed as plain View, so any view class in the layout satisfies them;
   * code needing class-specific methods has to cast.
   */
  @NonNull
  public final View gridHorizontal1;

  @NonNull
  public final View gridHorizontal2;

  @NonNull
  public final View gridVertical1;

  @NonNull
  public final View gridVertical2;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so setting
   * visibility on groupGridLines can override visibility set directly on those views.
   */
  @NonNull
  public final Group groupGridLines;

  @NonNull
  public final ImageView imgOverlay;

  @NonNull
  public final LinearLayout llCapture;

  @NonNull
  public final LinearLayout llChangeSubCat;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView rvSubcategories;

  @NonNull
  public final TextView tvGuidelins;

  @NonNull
  public final TextView tvShoot;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so instances come only from bind, which passes an argument only after checking it is
   * non-null.
   */
  private FragmentOverlayEcomBinding(@NonNull ConstraintLayout rootView,
      @NonNull View gridHorizontal1, @NonNull View gridHorizontal2, @NonNull View gridVertical1,
      @NonNull View gridVertical2, @NonNull Group groupGridLines, @NonNull ImageView imgOverlay,
      @NonNull LinearLayout llCapture, @NonNull LinearLayout llChangeSubCat,
      @NonNull Toolbar myToolbar, @NonNull RecyclerView rvSubcategories,
      @NonNull TextView tvGuidelins, @NonNull TextView tvShoot, @NonNull TextView tvSkuName,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.gridHorizontal1 = gridHorizontal1;
    this.gridHorizontal2 = gridHorizontal2;
    this.gridVertical1 = gridVertical1;
    this.gridVertical2 = gridVertical2;
    this.groupGridLines = groupGridLines;
    this.imgOverlay = imgOverlay;
    this.llCapture = llCapture;
    this.llChangeSubCat = llChangeSubCat;
    this.myToolbar = myToolbar;
    this.rvSubcategories = rvSubcategories;
    this.tvGuidelins = tvGuidelins;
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
  public static FragmentOverlayEcomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root that bind expects;
    // parent, if given, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.fragment_overlay_ecom, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverlayEcomBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in order; the first null breaks out of this labeled block to the throw,
    // leaving id set to the failing lookup.
    missingId: {
      id = R.id.gridHorizontal1;
      View gridHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (gridHorizontal1 == null) {
        break missingId;
      }

      id = R.id.gridHorizontal2;
      View gridHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (gridHorizontal2 == null) {
        break missingId;
      }

      id = R.id.gridVertical1;
      View gridVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (gridVertical1 == null) {
        break missingId;
      }

      id = R.id.gridVertical2;
      View gridVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (gridVertical2 == null) {
        break missingId;
      }

      id = R.id.groupGridLines;
      // A Group is itself a view in the hierarchy, so it is found by findChildViewById like any
      // other child.
      Group groupGridLines = ViewBindings.findChildViewById(rootView, id);
      if (groupGridLines == null) {
        break missingId;
      }

      id = R.id.imgOverlay;
      ImageView imgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlay == null) {
        break missingId;
      }

      id = R.id.llCapture;
      LinearLayout llCapture = ViewBindings.findChildViewById(rootView, id);
      if (llCapture == null) {
        break missingId;
      }

      id = R.id.llChangeSubCat;
      LinearLayout llChangeSubCat = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSubCat == null) {
        break missingId;
      }

      // The layout id is my_toolbar while the field is myToolbar; the lookup must use the id
      // exactly as the layout declares it.
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rvSubcategories;
      RecyclerView rvSubcategories = ViewBindings.findChildViewById(rootView, id);
      if (rvSubcategories == null) {
        break missingId;
      }

      // Field names mirror layout ids exactly, spelling included, so renaming the id tvGuidelins
      // in the layout means changing this lookup too.
      id = R.id.tvGuidelins;
      TextView tvGuidelins = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidelins == null) {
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
      return new FragmentOverlayEcomBinding((ConstraintLayout) rootView, gridHorizontal1,
          gridHorizontal2, gridVertical1, gridVertical2, groupGridLines, imgOverlay, llCapture,
          llChangeSubCat, myToolbar, rvSubcategories, tvGuidelins, tvShoot, tvSkuName, viewFinder);
    }
    // getResourceName gives the qualified package:type/entry name, so a missing grid line produces
    // a message ending in id/gridHorizontal1 if that was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
