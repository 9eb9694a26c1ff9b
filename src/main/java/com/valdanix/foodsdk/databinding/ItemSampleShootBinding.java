/*
 * Holds typed references to a CardView and an ImageView found under a ConstraintLayout root. bind
 * looks up both children and hands them, with the root, to the private constructor, and getRoot
 * returns that root. If either child is absent, bind throws instead of building the binding.
 */
package com.valdanix.foodsdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

public final class ItemSampleShootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSampleShoot;

  @NonNull
  public final ImageView ivSampleShoot;

  private ItemSampleShootBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvSampleShoot, @NonNull ImageView ivSampleShoot) {
    this.rootView = rootView;
    this.cvSampleShoot = cvSampleShoot;
    this.ivSampleShoot = ivSampleShoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampleShootBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view that was not
    // found. That is cvSampleShoot when the card is absent, or ivSampleShoot when only the image
    // is.
    missingId: {
      id = R.id.cvSampleShoot;
      CardView cvSampleShoot = ViewBindings.findChildViewById(rootView, id);
      if (cvSampleShoot == null) {
        break missingId;
      }

      id = R.id.ivSampleShoot;
      ImageView ivSampleShoot = ViewBindings.findChildViewById(rootView, id);
      if (ivSampleShoot == null) {
        break missingId;
      }

      return new ItemSampleShootBinding((ConstraintLayout) rootView, cvSampleShoot, ivSampleShoot);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
