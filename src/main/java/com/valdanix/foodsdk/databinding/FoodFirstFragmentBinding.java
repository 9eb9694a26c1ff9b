/*
 * Wraps the food_first_fragment layout, whose one required child is the ImageView vvHint. inflate
 * creates the tree and passes it to bind. bind either returns a binding that holds the
 * ConstraintLayout root and that image, or throws NullPointerException naming the missing id.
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

public final class FoodFirstFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vvHint;

  private FoodFirstFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView vvHint) {
    this.rootView = rootView;
    this.vvHint = vvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodFirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while parent still shapes the layout
    // params. The addView call below attaches only when asked.
    View root = inflater.inflate(R.layout.food_first_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodFirstFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is a single lookup, so any failure here always reports vvHint.
      id = R.id.vvHint;
      ImageView vvHint = ViewBindings.findChildViewById(rootView, id);
      if (vvHint == null) {
        break missingId;
      }

      // The cast requires the root element of food_first_fragment to be a ConstraintLayout, or it
      // throws ClassCastException.
      return new FoodFirstFragmentBinding((ConstraintLayout) rootView, vvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
