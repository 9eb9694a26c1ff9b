/*
 * Holds typed references to nineteen child views of a gyro layout so callers can reach them
 * without repeated lookups. bind looks up each id in a fixed order inside the labelled block
 * missingId and keeps each found view in a local. It passes them all to the private constructor
 * only after every lookup has succeeded. The first id that resolves to null breaks out of the
 * block, and the code after the block turns that id into a NullPointerException. getRoot hands
 * back the same view bind received.
 */
package com.valdanix.foodsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

@SuppressWarnings("unused")
public final class GyroViewBinding implements ViewBinding {
  /**
   * Kept as a plain View rather than a narrower layout type, so bind stores whatever root it is
   * given without a cast and cannot fail on the root's class.
   */
  private final View rootView;

  @NonNull
  public final FrameLayout flLevelIndicator;

  /**
   * A ConstraintLayout Group; its visibility changes apply to the views it references, so it can
   * show or hide several overlay views at once.
   */
  @NonNull
  public final Group groupOverlay;

  @NonNull
  public final ImageView ivBottomLeft;

  @NonNull
  public final ImageView ivBottomLeftSwiggy;

  @NonNull
  public final ImageView ivBottomRight;

  @NonNull
  public final ImageView ivBottomRightSwiggy;

  @NonNull
  public final ImageView ivGryroRing;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final LinearLayout llTiltDown;

  @NonNull
  public final LinearLayout llTiltUp;

  @NonNull
  public final RelativeLayout rlInstructions;

  @NonNull
  public final TextView tvAngleRed;

  @NonNull
  public final TextView tvAngleValue;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvLevelIndicator;

  @NonNull
  public final RelativeLayout viewCamera;

  @NonNull
  public final View viewInstructions;

  private GyroViewBinding(@NonNull View rootView, @NonNull FrameLayout flLevelIndicator,
      @NonNull Group groupOverlay, @NonNull ImageView ivBottomLeft,
      @NonNull ImageView ivBottomLeftSwiggy, @NonNull ImageView ivBottomRight,
      @NonNull ImageView ivBottomRightSwiggy, @NonNull ImageView ivGryroRing,
      @NonNull ImageView ivTopLeft, @NonNull ImageView ivTopRight,
      @NonNull LinearLayout llTiltDown, @NonNull LinearLayout llTiltUp,
      @NonNull RelativeLayout rlInstructions, @NonNull TextView tvAngleRed,
      @NonNull TextView tvAngleValue, @NonNull TextView tvCenter,
      @NonNull TextView tvInstructions, @NonNull TextView tvLevelIndicator,
      @NonNull RelativeLayout viewCamera, @NonNull View viewInstructions) {
    this.rootView = rootView;
    this.flLevelIndicator = flLevelIndicator;
    this.groupOverlay = groupOverlay;
    this.ivBottomLeft = ivBottomLeft;
    this.ivBottomLeftSwiggy = ivBottomLeftSwiggy;
    this.ivBottomRight = ivBottomRight;
    this.ivBottomRightSwiggy = ivBottomRightSwiggy;
    this.ivGryroRing = ivGryroRing;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.llTiltDown = llTiltDown;
    this.llTiltUp = llTiltUp;
    this.rlInstructions = rlInstructions;
    this.tvAngleRed = tvAngleRed;
    this.tvAngleValue = tvAngleValue;
    this.tvCenter = tvCenter;
    this.tvInstructions = tvInstructions;
    this.tvLevelIndicator = tvLevelIndicator;
    this.viewCamera = viewCamera;
    this.viewInstructions = viewInstructions;
  }

  /**
   * Returns the root exactly as passed to bind, typed only as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the inflated gyro layout; any one of the nineteen ids absent under it
   * makes this throw instead of returning a partial binding.
   */
  @NonNull
  public static GyroViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after the block can still read the
    // last id tried.
    int id;
    // Each null check below jumps past the return to the end of this block, which is the only way
    // the error path is reached.
    missingId: {
      id = R.id.flLevelIndicator;
      FrameLayout flLevelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flLevelIndicator == null) {
        break missingId;
      }

      id = R.id.groupOverlay;
      Group groupOverlay = ViewBindings.findChildViewById(rootView, id);
      if (groupOverlay == null) {
        break missingId;
      }

      id = R.id.ivBottomLeft;
      ImageView ivBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeft == null) {
        break missingId;
      }

      id = R.id.ivBottomLeftSwiggy;
      ImageView ivBottomLeftSwiggy = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeftSwiggy == null) {
        break missingId;
      }

      id = R.id.ivBottomRight;
      ImageView ivBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRight == null) {
        break missingId;
      }

      id = R.id.ivBottomRightSwiggy;
      ImageView ivBottomRightSwiggy = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRightSwiggy == null) {
        break missingId;
      }

      id = R.id.ivGryroRing;
      ImageView ivGryroRing = ViewBindings.findChildViewById(rootView, id);
      if (ivGryroRing == null) {
        break missingId;
      }

      id = R.id.ivTopLeft;
      ImageView ivTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = R.id.ivTopRight;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.llTiltDown;
      LinearLayout llTiltDown = ViewBindings.findChildViewById(rootView, id);
      if (llTiltDown == null) {
        break missingId;
      }

      id = R.id.llTiltUp;
      LinearLayout llTiltUp = ViewBindings.findChildViewById(rootView, id);
      if (llTiltUp == null) {
        break missingId;
      }

      id = R.id.rlInstructions;
      RelativeLayout rlInstructions = ViewBindings.findChildViewById(rootView, id);
      if (rlInstructions == null) {
        break missingId;
      }

      id = R.id.tvAngleRed;
      TextView tvAngleRed = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleRed == null) {
        break missingId;
      }

      id = R.id.tvAngleValue;
      TextView tvAngleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleValue == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvLevelIndicator;
      TextView tvLevelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelIndicator == null) {
        break missingId;
      }

      id = R.id.viewCamera;
      RelativeLayout viewCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewCamera == null) {
        break missingId;
      }

      id = R.id.viewInstructions;
      View viewInstructions = ViewBindings.findChildViewById(rootView, id);
      if (viewInstructions == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view, so every argument here is
      // non-null.
      return new GyroViewBinding(rootView, flLevelIndicator, groupOverlay, ivBottomLeft,
          ivBottomLeftSwiggy, ivBottomRight, ivBottomRightSwiggy, ivGryroRing, ivTopLeft,
          ivTopRight, llTiltDown, llTiltUp, rlInstructions, tvAngleRed, tvAngleValue, tvCenter,
          tvInstructions, tvLevelIndicator, viewCamera, viewInstructions);
    }
    // Turns the failed id into its full resource name. For example, if ivTopLeft is absent, id
    // still holds R.id.ivTopLeft, the name comes back in package:id/ivTopLeft form, and ivTopRight
    // and later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time rather than later
    // at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
