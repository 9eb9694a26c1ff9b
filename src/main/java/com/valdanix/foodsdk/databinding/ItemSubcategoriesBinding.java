/*
 * Holds a LinearLayout root together with an ImageView and a TextView found under it. bind finds
 * the image and the text and treats the root itself as llSubCategories, so getRoot and
 * llSubCategories give the same view. If either child is absent, it throws with that child's
 * resource name.
 */
package com.valdanix.foodsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

public final class ItemSubcategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSubCategories;

  @NonNull
  public final LinearLayout llSubCategories;

  @NonNull
  public final TextView tvSubcategories;

  private ItemSubcategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSubCategories, @NonNull LinearLayout llSubCategories,
      @NonNull TextView tvSubcategories) {
    this.rootView = rootView;
    this.ivSubCategories = ivSubCategories;
    this.llSubCategories = llSubCategories;
    this.tvSubcategories = tvSubcategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcategoriesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. A null result breaks out to the throw below with id still
    // pointing at the view that was not found: ivSubCategories first, then tvSubcategories.
    missingId: {
      id = R.id.ivSubCategories;
      ImageView ivSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivSubCategories == null) {
        break missingId;
      }

      // This value is taken from the root without a search, so this step can never break out. A
      // root that is not a LinearLayout fails here with ClassCastException instead.
      LinearLayout llSubCategories = (LinearLayout) rootView;

      id = R.id.tvSubcategories;
      TextView tvSubcategories = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategories == null) {
        break missingId;
      }

      return new ItemSubcategoriesBinding((LinearLayout) rootView, ivSubCategories, llSubCategories,
          tvSubcategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
