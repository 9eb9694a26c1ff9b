/*
 * Gives typed access to the single hint image of the food_second_fragment layout. inflate builds
 * the view tree and delegates to bind. bind looks up vvHint under the given root and returns a
 * binding holding that image and the root cast to ConstraintLayout. If vvHint is absent, it throws
 * NullPointerException with the id's resource name.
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

public final class FoodSecondFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vvHint;

  private FoodSecondFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static FoodSecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created unattached so parent only supplies layout params. Passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.food_second_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodSecondFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failed bind always names vvHint.
      id = R.id.vvHint;
      ImageView vvHint = ViewBindings.findChildViewById(rootView, id);
      if (vvHint == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new FoodSecondFragmentBinding((ConstraintLayout) rootView, vvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
