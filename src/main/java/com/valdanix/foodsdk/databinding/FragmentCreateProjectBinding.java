/*
 * Binding for fragment_create_project, whose binding exposes no child views, so it holds only its
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which checks for null and
 * casts.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valdanix.foodsdk.R;

public final class FragmentCreateProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCreateProjectBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_create_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateProjectBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView before the cast, and casting null succeeds. This explicit
    // check is therefore what turns a null argument into a NullPointerException naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a ConstraintLayout.
    return new FragmentCreateProjectBinding((ConstraintLayout) rootView);
  }
}
