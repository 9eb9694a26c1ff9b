/*
 * Binds the fragment_signup_sdk layout to a LottieAnimationView and a text view under a
 * ConstraintLayout root. inflate produces the view tree and passes it to bind. bind requires both
 * children and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdanix.foodsdk.R;

public final class FragmentSignupSdkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView cbProgress;

  @NonNull
  public final TextView tvSettingUp;

  private FragmentSignupSdkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView cbProgress, @NonNull TextView tvSettingUp) {
    this.rootView = rootView;
    this.cbProgress = cbProgress;
    this.tvSettingUp = tvSettingUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches; when attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_signup_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupSdkBinding bind(@NonNull View rootView) {
    int id;
    // cbProgress is checked first, so if both children are absent the error names cbProgress.
    missingId: {
      id = R.id.cbProgress;
      LottieAnimationView cbProgress = ViewBindings.findChildViewById(rootView, id);
      if (cbProgress == null) {
        break missingId;
      }

      id = R.id.tvSettingUp;
      TextView tvSettingUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingUp == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so a different root type fails here with
      // ClassCastException.
      return new FragmentSignupSdkBinding((ConstraintLayout) rootView, cbProgress, tvSettingUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
