/*
 * Binds fragment_processed_images to typed references for a toolbar with a back image, a
 * RecyclerView, two RelativeLayout containers with their paired text views, a Button and a further
 * text view. Unlike the other bindings here, its root is a LinearLayout. inflate builds the tree
 * detached, adds it to parent only when asked, and hands it to bind. bind resolves eleven children
 * by id in a fixed order and returns the holder only when all are found. A missing child makes
 * bind throw a NullPointerException naming the first id that failed.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

public final class FragmentProcessedImagesBinding implements ViewBinding {
  /**
   * Typed LinearLayout because the layout's root is one; getRoot returns it with that type and
   * bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackShowImages;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout rlReshootComment;

  @NonNull
  public final RelativeLayout rlReshootCommentTwo;

  @NonNull
  public final RecyclerView rvImagesBackgroundRemoved;

  /**
   * Typed as Button, so the element with id tvReshoot must be a Button or subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvReshoot;

  @NonNull
  public final TextView tvReshootComments;

  @NonNull
  public final TextView tvReshootCommentstwo;

  @NonNull
  public final TextView tvReshootReason;

  @NonNull
  public final TextView tvReshootReasonTwo;

  @NonNull
  public final TextView tvYourEmailIdReplaced;

  /**
   * Private, so the only way to obtain an instance is through bind, after every view has been
   * found.
   */
  private FragmentProcessedImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackShowImages, @NonNull Toolbar myToolbar,
      @NonNull RelativeLayout rlReshootComment, @NonNull RelativeLayout rlReshootCommentTwo,
      @NonNull RecyclerView rvImagesBackgroundRemoved, @NonNull Button tvReshoot,
      @NonNull TextView tvReshootComments, @NonNull TextView tvReshootCommentstwo,
      @NonNull TextView tvReshootReason, @NonNull TextView tvReshootReasonTwo,
      @NonNull TextView tvYourEmailIdReplaced) {
    this.rootView = rootView;
    this.ivBackShowImages = ivBackShowImages;
    this.myToolbar = myToolbar;
    this.rlReshootComment = rlReshootComment;
    this.rlReshootCommentTwo = rlReshootCommentTwo;
    this.rvImagesBackgroundRemoved = rvImagesBackgroundRemoved;
    this.tvReshoot = tvReshoot;
    this.tvReshootComments = tvReshootComments;
    this.tvReshootCommentstwo = tvReshootCommentstwo;
    this.tvReshootReason = tvReshootReason;
    this.tvReshootReasonTwo = tvReshootReasonTwo;
    this.tvYourEmailIdReplaced = tvYourEmailIdReplaced;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, which bind needs;
    // parent only supplies the root's layout params here.
    View root = inflater.inflate(R.layout.fragment_processed_images, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessedImagesBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups breaks out of this labeled block on null, so id names the first
    // missing view when the throw below runs.
    missingId: {
      id = R.id.ivBackShowImages;
      ImageView ivBackShowImages = ViewBindings.findChildViewById(rootView, id);
      if (ivBackShowImages == null) {
        break missingId;
      }

      // The layout id is my_toolbar while the field is myToolbar; the lookup follows the layout
      // id.
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rlReshootComment;
      RelativeLayout rlReshootComment = ViewBindings.findChildViewById(rootView, id);
      if (rlReshootComment == null) {
        break missingId;
      }

      id = R.id.rlReshootCommentTwo;
      RelativeLayout rlReshootCommentTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlReshootCommentTwo == null) {
        break missingId;
      }

      id = R.id.rvImagesBackgroundRemoved;
      RecyclerView rvImagesBackgroundRemoved = ViewBindings.findChildViewById(rootView, id);
      if (rvImagesBackgroundRemoved == null) {
        break missingId;
      }

      id = R.id.tvReshoot;
      Button tvReshoot = ViewBindings.findChildViewById(rootView, id);
      if (tvReshoot == null) {
        break missingId;
      }

      id = R.id.tvReshootComments;
      TextView tvReshootComments = ViewBindings.findChildViewById(rootView, id);
      if (tvReshootComments == null) {
        break missingId;
      }

      // The id tvReshootCommentstwo uses a lowercase "two" while rlReshootCommentTwo does not;
      // each lookup must match its layout id exactly, case included.
      id = R.id.tvReshootCommentstwo;
      TextView tvReshootCommentstwo = ViewBindings.findChildViewById(rootView, id);
      if (tvReshootCommentstwo == null) {
        break missingId;
      }

      id = R.id.tvReshootReason;
      TextView tvReshootReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReshootReason == null) {
        break missingId;
      }

      id = R.id.tvReshootReasonTwo;
      TextView tvReshootReasonTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvReshootReasonTwo == null) {
        break missingId;
      }

      id = R.id.tvYourEmailIdReplaced;
      TextView tvYourEmailIdReplaced = ViewBindings.findChildViewById(rootView, id);
      if (tvYourEmailIdReplaced == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a different root type
      // throws ClassCastException here.
      return new FragmentProcessedImagesBinding((LinearLayout) rootView, ivBackShowImages, myToolbar,
          rlReshootComment, rlReshootCommentTwo, rvImagesBackgroundRemoved, tvReshoot,
          tvReshootComments, tvReshootCommentstwo, tvReshootReason, tvReshootReasonTwo,
          tvYourEmailIdReplaced);
    }
    // getResourceName yields the qualified package:type/entry name, so if only the last view is
    // absent the message ends in id/tvYourEmailIdReplaced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
