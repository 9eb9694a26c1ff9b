/*
 * Binds fifteen named children of a gyro layout whose root is a FrameLayout, one of them a
 * GyroOverlay, into final fields. bind resolves the ids in a fixed order inside the missingId
 * block, and the first miss breaks out to be reported by resource name. Only a complete set
 * reaches the private constructor, where the root is cast to FrameLayout, and getRoot returns it
 * with that narrower type.
 */
package com.valdanix.foodsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;
import com.valdanix.foodsdk.swiggyshoot.ui.GyroOverlay;

@SuppressWarnings("unused")
public final class GyroViewSwiggyBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so callers get FrameLayout methods from getRoot without casting; the cast
   * in bind is what fills it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View DottedLine;

  @NonNull
  public final ConstraintLayout clGyro;

  @NonNull
  public final ImageView ivBottomLeft;

  @NonNull
  public final ImageView ivBottomRight;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final LinearLayout llAngle;

  @NonNull
  public final LinearLayout llChangeSubCat;

  /**
   * Declared with the library's own GyroOverlay type, so the lookup for R.id.overlay assigns into
   * that type and a view of another class under that id fails with ClassCastException at the
   * assignment.
   */
  @NonNull
  public final GyroOverlay overlay;

  @NonNull
  public final RelativeLayout rlConfig;

  @NonNull
  public final TextView tvAngleName;

  @NonNull
  public final TextView tvAngleRed;

  @NonNull
  public final TextView tvAngleValue;

  @NonNull
  public final TextView tvChangeSubcat;

  @NonNull
  public final TextView tvMessage;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private GyroViewSwiggyBinding(@NonNull FrameLayout rootView, @NonNull View DottedLine,
      @NonNull ConstraintLayout clGyro, @NonNull ImageView ivBottomLeft,
      @NonNull ImageView ivBottomRight, @NonNull ImageView ivTopLeft,
      @NonNull ImageView ivTopRight, @NonNull LinearLayout llAngle,
      @NonNull LinearLayout llChangeSubCat, @NonNull GyroOverlay overlay,
      @NonNull RelativeLayout rlConfig, @NonNull TextView tvAngleName, @NonNull TextView tvAngleRed,
      @NonNull TextView tvAngleValue, @NonNull TextView tvChangeSubcat, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.DottedLine = DottedLine;
    this.clGyro = clGyro;
    this.ivBottomLeft = ivBottomLeft;
    this.ivBottomRight = ivBottomRight;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.llAngle = llAngle;
    this.llChangeSubCat = llChangeSubCat;
    this.overlay = overlay;
    this.rlConfig = rlConfig;
    this.tvAngleName = tvAngleName;
    this.tvAngleRed = tvAngleRed;
    this.tvAngleValue = tvAngleValue;
    this.tvChangeSubcat = tvChangeSubcat;
    this.tvMessage = tvMessage;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be this gyro layout's root; a missing child gives NullPointerException and a
   * root that is not a FrameLayout gives ClassCastException.
   */
  @NonNull
  public static GyroViewSwiggyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on a miss, it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.DottedLine;
      View DottedLine = ViewBindings.findChildViewById(rootView, id);
      if (DottedLine == null) {
        break missingId;
      }

      id = R.id.clGyro;
      ConstraintLayout clGyro = ViewBindings.findChildViewById(rootView, id);
      if (clGyro == null) {
        break missingId;
      }

      id = R.id.ivBottomLeft;
      ImageView ivBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeft == null) {
        break missingId;
      }

      id = R.id.ivBottomRight;
      ImageView ivBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRight == null) {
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

      id = R.id.llAngle;
      LinearLayout llAngle = ViewBindings.findChildViewById(rootView, id);
      if (llAngle == null) {
        break missingId;
      }

      id = R.id.llChangeSubCat;
      LinearLayout llChangeSubCat = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSubCat == null) {
        break missingId;
      }

      id = R.id.overlay;
      // findChildViewById is generic, so the target type here decides the cast applied to the view
      // found under R.id.overlay.
      GyroOverlay overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.rlConfig;
      RelativeLayout rlConfig = ViewBindings.findChildViewById(rootView, id);
      if (rlConfig == null) {
        break missingId;
      }

      id = R.id.tvAngleName;
      TextView tvAngleName = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleName == null) {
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

      id = R.id.tvChangeSubcat;
      TextView tvChangeSubcat = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSubcat == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all fifteen lookups, so a missing child is
      // reported before a wrong root type would be.
      return new GyroViewSwiggyBinding((FrameLayout) rootView, DottedLine, clGyro, ivBottomLeft,
          ivBottomRight, ivTopLeft, ivTopRight, llAngle, llChangeSubCat, overlay, rlConfig,
          tvAngleName, tvAngleRed, tvAngleValue, tvChangeSubcat, tvMessage);
    }
    // For example, if clGyro is absent, only DottedLine has been found, id holds R.id.clGyro, and
    // the message ends with its package:id/clGyro resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
