/*
 * Binds the views of the dialog_sample_shoot layout to typed fields, so callers need no
 * findViewById calls. A caller gets an instance in one of two ways: inflate builds the layout and
 * may attach it to a parent, or bind wraps a view tree that already exists. inflate always ends by
 * calling bind. bind looks up each required child in a fixed order and fails fast with the
 * resource name of the first one it cannot find, so a binding it builds never holds a null view.
 * The private constructor sets every field once, and all fields are final.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valdanix.foodsdk.R;

public final class DialogSampleShootBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so the top
   * element of the layout must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view whose id is DottedLine. The capital letter follows that id as it stands,
   * so renaming the id in the layout changes this public field for every caller.
   */
  @NonNull
  public final View DottedLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final ViewPager2 viewPagerSampleShoot;

  /**
   * The constructor is private, so instances come only from bind, after all nine views have been
   * found non-null.
   */
  private DialogSampleShootBinding(@NonNull ConstraintLayout rootView, @NonNull View DottedLine,
      @NonNull ImageView ivClose, @NonNull ImageView ivTab1, @NonNull ImageView ivTab2,
      @NonNull ImageView ivTab3, @NonNull LinearLayout llDots, @NonNull TextView tvHeading,
      @NonNull TextView tvSubHeading, @NonNull ViewPager2 viewPagerSampleShoot) {
    this.rootView = rootView;
    this.DottedLine = DottedLine;
    this.ivClose = ivClose;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.llDots = llDots;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
    this.viewPagerSampleShoot = viewPagerSampleShoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets false and the view is added by hand. The parent still supplies layout
   * params, but it is changed only when attachToParent is true. In that case parent must not be
   * null despite the annotation, or the addView call throws NullPointerException.
   */
  @NonNull
  public static DialogSampleShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sample_shoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSampleShootBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, control leaves the labelled block with id
    // still naming that view, and the message below reports it.
    int id;
    // Each break jumps past the return to the error path. Reaching the end of the block means all
    // nine views were found.
    missingId: {
      id = R.id.DottedLine;
      View DottedLine = ViewBindings.findChildViewById(rootView, id);
      if (DottedLine == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTab1;
      ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.ivTab2;
      ImageView ivTab2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.ivTab3;
      ImageView ivTab3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab3 == null) {
        break missingId;
      }

      id = R.id.llDots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.viewPagerSampleShoot;
      ViewPager2 viewPagerSampleShoot = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSampleShoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout.
      return new DialogSampleShootBinding((ConstraintLayout) rootView, DottedLine, ivClose, ivTab1,
          ivTab2, ivTab3, llDots, tvHeading, tvSubHeading, viewPagerSampleShoot);
    }
    // Turns the numeric id into its full resource name. For example, a layout without ivTab2 fails
    // with a message ending in that id's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
