/*
 * Binds the fragment_test layout, a FrameLayout root holding one FoodGyroView, to a typed field.
 * inflate creates the tree and optionally attaches it, then calls bind. bind looks up the single
 * child and throws a NullPointerException with its resource name if it is absent.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;
import com.valdanix.foodsdk.swiggyshoot.ui.base.FoodGyroView;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FoodGyroView flLevelIndicator;

  private FragmentTestBinding(@NonNull FrameLayout rootView,
      @NonNull FoodGyroView flLevelIndicator) {
    this.rootView = rootView;
    this.flLevelIndicator = flLevelIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always leaves id as R.id.flLevelIndicator, so that is the
    // only name the error can report.
    missingId: {
      id = R.id.flLevelIndicator;
      FoodGyroView flLevelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flLevelIndicator == null) {
        break missingId;
      }

      // The passed view is cast to FrameLayout, so the layout's root must be one.
      return new FragmentTestBinding((FrameLayout) rootView, flLevelIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
