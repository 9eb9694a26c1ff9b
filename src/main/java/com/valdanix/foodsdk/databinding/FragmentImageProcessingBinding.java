/*
 * Binds the processing-screen layout fragment_image_processing: a Lottie animation view and a text
 * view under a ConstraintLayout root. inflate and bind follow the same path as the other bindings
 * here, with bind throwing a NullPointerException that names the first child id it cannot find.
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

public final class FragmentImageProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView cbProgress;

  @NonNull
  public final TextView tvProgress;

  private FragmentImageProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView cbProgress, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.cbProgress = cbProgress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent while returning
    // the root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_image_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageProcessingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbProgress;
      // findChildViewById searches the descendants of rootView, so an id set only on the root
      // element itself would not be found here.
      LottieAnimationView cbProgress = ViewBindings.findChildViewById(rootView, id);
      if (cbProgress == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new FragmentImageProcessingBinding((ConstraintLayout) rootView, cbProgress,
          tvProgress);
    }
    // Reached only after a break, when id holds cbProgress or tvProgress, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
