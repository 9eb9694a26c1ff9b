/*
 * Connects the food_third_fragment layout to a binding that exposes its root ConstraintLayout and
 * the required ImageView vvHint. Callers either inflate the layout through inflate, which then
 * calls bind, or call bind on an existing tree. A missing vvHint stops construction with a
 * NullPointerException naming that id.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

public final class FoodThirdFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vvHint;

  private FoodThirdFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vvHint) {
    this.rootView = rootView;
    this.vvHint = vvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted for layout params only. It is attached to only when attachToParent is
    // true, and then it must be non-null.
    View root = inflater.inflate(R.layout.food_third_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodThirdFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With vvHint as the only lookup, every failure message names it.
      id = R.id.vvHint;
      ImageView vvHint = ViewBindings.findChildViewById(rootView, id);
      if (vvHint == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FoodThirdFragmentBinding((ConstraintLayout) rootView, vvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
