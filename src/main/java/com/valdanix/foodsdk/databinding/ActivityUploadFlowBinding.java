/*
 * Binds the activity_upload_flow layout: a ConstraintLayout root that must contain the FrameLayout
 * flCamerFragment. Both inflate forms go through bind, which looks the FrameLayout up under the
 * root and builds the binding, or throws an exception naming the missing id's resource.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

public final class ActivityUploadFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCamerFragment;

  private ActivityUploadFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCamerFragment) {
    this.rootView = rootView;
    this.flCamerFragment = flCamerFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation, so the returned view is the layout root; it is
   * added to parent only afterwards, which requires a non-null parent.
   */
  @NonNull
  public static ActivityUploadFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flCamerFragment;
      FrameLayout flCamerFragment = ViewBindings.findChildViewById(rootView, id);
      if (flCamerFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityUploadFlowBinding((ConstraintLayout) rootView, flCamerFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
