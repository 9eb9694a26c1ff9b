/*
 * Wraps the inflated guidelines layout, a ConstraintLayout root with a ViewPager, a TabLayout and
 * four further views, in an object of typed references. inflate creates the tree from
 * R.layout.guidelines_food and calls bind, which finds all six views or throws a
 * NullPointerException naming the first missing ID.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valdanix.foodsdk.R;

public final class GuidelinesFoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDontShow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final ViewPager viewPager;

  private GuidelinesFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDontShow, @NonNull TabLayout tabLayout, @NonNull TextView tvHint,
      @NonNull TextView tvNext, @NonNull TextView tvPrevious, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llDontShow = llDontShow;
    this.tabLayout = tabLayout;
    this.tvHint = tvHint;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attaching happens by hand after inflating with attachToRoot false, so a null parent is
   * accepted only when attachToParent is false.
   */
  @NonNull
  public static GuidelinesFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guidelines_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelinesFoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llDontShow;
      LinearLayout llDontShow = ViewBindings.findChildViewById(rootView, id);
      if (llDontShow == null) {
        break missingId;
      }

      // The resource ID is written tab_layout while the field is tabLayout; a change to the
      // layout's ID must be matched here, and the same holds for view_pager below.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups pass, so a root of another
      // class throws ClassCastException rather than the missing-view error.
      return new GuidelinesFoodBinding((ConstraintLayout) rootView, llDontShow, tabLayout, tvHint,
          tvNext, tvPrevious, viewPager);
    }
    // Because id holds the last ID tried, the message names the first view that was absent in
    // lookup order, such as llDontShow before tvNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
