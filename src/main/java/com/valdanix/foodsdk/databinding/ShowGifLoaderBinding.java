/*
 * Binds a layout whose ConstraintLayout root holds a Button, two ImageViews and a TextView.
 * inflate builds the view tree from R.layout.show_gif_loader, adds it to parent when asked, and
 * hands it to bind. bind finds the four children in order and throws on the first one that is
 * absent. The private constructor stores the root and the four children for getRoot and the public
 * fields.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

public final class ShowGifLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final ImageView ivBeforeShootGif;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMessage;

  private ShowGifLoaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btContinue,
      @NonNull ImageView ivBeforeShootGif, @NonNull ImageView ivClose,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.ivBeforeShootGif = ivBeforeShootGif;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowGifLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater, so the parent only shapes layout params. The addView call
    // below does the attaching, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.show_gif_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowGifLoaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btContinue, ivBeforeShootGif, ivClose, then the message view. Each one
    // writes id first, so a break leaves the missing view's id for the error text; for example, a
    // missing ivClose is reported and the message view is never searched.
    missingId: {
      id = R.id.btContinue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.ivBeforeShootGif;
      ImageView ivBeforeShootGif = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforeShootGif == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The tvMessage field is found by the id tv_message, so a missing message view is reported
      // under the resource name tv_message, not tvMessage.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ShowGifLoaderBinding((ConstraintLayout) rootView, btContinue, ivBeforeShootGif,
          ivClose, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
