/*
 * Binds the fragment_camera layout to typed fields. The layout is a ConstraintLayout holding a
 * CameraX PreviewView, the custom GyroView and TapFocusExposure views, and plain buttons, rows and
 * labels. inflate produces the tree and delegates to bind. bind resolves eight children in
 * declaration order and throws on the first id it cannot find, so only a fully resolved tree
 * reaches the private constructor. The field types are enforced by casts in bind, so a view whose
 * class differs from its field type fails at bind time rather than later.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;
import com.valdanix.foodsdk.camera2.TapFocusExposure;
import com.valdanix.foodsdk.shoot.ui.base.GyroView;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraCaptureButton;

  /**
   * Declared as the GyroView type, so the element with id flLevelIndicator must be that class or a
   * subclass.
   */
  @NonNull
  public final GyroView flLevelIndicator;

  /**
   * Declared as the TapFocusExposure type. The element under flTapToFocus must be that class, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TapFocusExposure flTapToFocus;

  @NonNull
  public final LinearLayout llCapture;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvRoll;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * The constructor is private, so every instance comes from bind with all eight views already
   * checked non-null.
   */
  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraCaptureButton, @NonNull GyroView flLevelIndicator,
      @NonNull TapFocusExposure flTapToFocus, @NonNull LinearLayout llCapture,
      @NonNull LinearLayout llSetting, @NonNull TextView tvPitch, @NonNull TextView tvRoll,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraCaptureButton = cameraCaptureButton;
    this.flLevelIndicator = flLevelIndicator;
    this.flTapToFocus = flTapToFocus;
    this.llCapture = llCapture;
    this.llSetting = llSetting;
    this.tvPitch = tvPitch;
    this.tvRoll = tvRoll;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fragment_camera tree is inflated unattached. parent only shapes layout params unless
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing.
    // cameraCaptureButton is checked first and viewFinder last.
    missingId: {
      id = R.id.cameraCaptureButton;
      ImageView cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.flLevelIndicator;
      // The generic lookup result is cast when it is assigned. A view of another class under this
      // id therefore throws ClassCastException here, not on first use.
      GyroView flLevelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flLevelIndicator == null) {
        break missingId;
      }

      id = R.id.flTapToFocus;
      TapFocusExposure flTapToFocus = ViewBindings.findChildViewById(rootView, id);
      if (flTapToFocus == null) {
        break missingId;
      }

      id = R.id.llCapture;
      LinearLayout llCapture = ViewBindings.findChildViewById(rootView, id);
      if (llCapture == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tvPitch;
      TextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tvRoll;
      TextView tvRoll = ViewBindings.findChildViewById(rootView, id);
      if (tvRoll == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root itself is cast too, so the top element of fragment_camera must be a
      // ConstraintLayout.
      return new FragmentCameraBinding((ConstraintLayout) rootView, cameraCaptureButton,
          flLevelIndicator, flTapToFocus, llCapture, llSetting, tvPitch, tvRoll, viewFinder);
    }
    // Reached only through a break, so id names the first of the eight views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
