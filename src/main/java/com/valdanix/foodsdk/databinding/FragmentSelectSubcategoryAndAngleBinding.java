/*
 * Binds the fragment_select_subcategory_and_angle layout to five typed children: an inner
 * ConstraintLayout, an arrow image, a RecyclerView, a ShimmerFrameLayout from the Facebook shimmer
 * library and a description text view. inflate builds the tree and defers to bind. bind requires
 * every child and builds the binding only when all five are present.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valdanix.foodsdk.R;

public final class FragmentSelectSubcategoryAndAngleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvDescription;

  private FragmentSelectSubcategoryAndAngleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivArrow, @NonNull RecyclerView rv,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivArrow = ivArrow;
    this.rv = rv;
    this.shimmer = shimmer;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSubcategoryAndAngleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached here even when a parent is given; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_select_subcategory_and_angle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSubcategoryAndAngleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. A break leaves id on the failing ID, so the lookups
    // after it are never attempted.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // clRoot is a separate child found by ID and is distinct from rootView, even though both are
      // ConstraintLayouts; the root itself is cast from the passed view.
      return new FragmentSelectSubcategoryAndAngleBinding((ConstraintLayout) rootView, clRoot,
          ivArrow, rv, shimmer, tvDescription);
    }
    // getResourceName turns the numeric ID into a readable name, such as package:id/shimmer, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
