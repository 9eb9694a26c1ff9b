/*
 * Inflates and binds the image size validation dialog, exposing its close image, warning image,
 * message container and message text. inflate always inflates without attaching, adds the root to
 * parent itself when asked, and then hands the root to bind. bind resolves the four ids in order
 * and throws a NullPointerException naming the first one missing.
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

import com.valdanix.foodsdk.R;

@SuppressWarnings("unused")
public final class ImageSizeValidationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final TextView tvMessage;

  private ImageSizeValidationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivWarning, @NonNull LinearLayout llMessage,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivWarning = ivWarning;
    this.llMessage = llMessage;
    this.tvMessage = tvMessage;
  }

  /**
   * Returns the layout's own ConstraintLayout root, never the parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ImageSizeValidationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent; a non-null
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.image_size_validation_dialog, parent, false);
    // Attaching here, after inflation, keeps root pointing at the dialog layout so bind can cast
    // it to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSizeValidationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a root that is not a ConstraintLayout fails here
      // with ClassCastException only once every child was found.
      return new ImageSizeValidationDialogBinding((ConstraintLayout) rootView, ivClose, ivWarning,
          llMessage, tvMessage);
    }
    // For example, if llMessage is absent, ivClose and ivWarning were found, tvMessage is never
    // looked up, and the message names llMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
