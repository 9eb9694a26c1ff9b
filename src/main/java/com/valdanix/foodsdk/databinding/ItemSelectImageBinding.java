/*
 * Holds typed references to a CheckBox, its FrameLayout, two ImageViews and two LinearLayouts
 * found under a ConstraintLayout root. bind looks up six children in a fixed order and fails on
 * the first one that is absent. clRoot is not looked up; it is the root itself, so clRoot and
 * getRoot return the same view. The private constructor only stores what bind passes in.
 */
package com.valdanix.foodsdk.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

public final class ItemSelectImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flCb;

  @NonNull
  public final ImageView ivAfter;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final LinearLayout llAfter;

  @NonNull
  public final LinearLayout llBefore;

  private ItemSelectImageBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flCb, @NonNull ImageView ivAfter,
      @NonNull ImageView ivBefore, @NonNull LinearLayout llAfter,
      @NonNull LinearLayout llBefore) {
    this.rootView = rootView;
    this.cb = cb;
    this.clRoot = clRoot;
    this.flCb = flCb;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.llAfter = llAfter;
    this.llBefore = llBefore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run cb, flCb, ivAfter, ivBefore, llAfter, llBefore. id keeps the last one tried,
    // so if cb through ivAfter exist but ivBefore does not, the exception names the ivBefore
    // resource and llAfter and llBefore are never searched.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      // The root doubles as clRoot. This cast throws ClassCastException when the inflated root is
      // some other type, and it does so before flCb is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flCb;
      FrameLayout flCb = ViewBindings.findChildViewById(rootView, id);
      if (flCb == null) {
        break missingId;
      }

      id = R.id.ivAfter;
      ImageView ivAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.ivBefore;
      ImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.llAfter;
      LinearLayout llAfter = ViewBindings.findChildViewById(rootView, id);
      if (llAfter == null) {
        break missingId;
      }

      id = R.id.llBefore;
      LinearLayout llBefore = ViewBindings.findChildViewById(rootView, id);
      if (llBefore == null) {
        break missingId;
      }

      return new ItemSelectImageBinding((ConstraintLayout) rootView, cb, clRoot, flCb, ivAfter,
          ivBefore, llAfter, llBefore);
    }
    // This line is reached only by a break, with id still set to the missing view's id. The throw
    // turns that id into a NullPointerException whose message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
