/*
 * Binds the dialog_reshoot_comment layout to typed fields: before and after images, a close icon
 * and four texts for the comment, its title, an image count and a shoot angle. inflate creates the
 * view and passes it to bind. bind looks up the seven children in order and throws
 * NullPointerException naming the first one absent. The binding holds final references and does no
 * further lookups after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

/**
 * A view binding class to refer the UI elements directly in the xml.
 */
public final class DialogReshootCommentBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received; getRoot returns it so the caller can display the
   * whole dialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAfter;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvImagesCount;

  @NonNull
  public final TextView tvShootAngle;

  /**
   * Private so that objects are built only by bind after all seven views have been found.
   */
  private DialogReshootCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAfter, @NonNull ImageView ivBefore, @NonNull ImageView ivClose,
      @NonNull TextView tvComment, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvImagesCount, @NonNull TextView tvShootAngle) {
    this.rootView = rootView;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.ivClose = ivClose;
    this.tvComment = tvComment;
    this.tvCommentTitle = tvCommentTitle;
    this.tvImagesCount = tvImagesCount;
    this.tvShootAngle = tvShootAngle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReshootCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; it is added to parent
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reshoot_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReshootCommentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup in this block is required, so each one stores its id before searching and
    // breaks out on null.
    missingId: {
      // For example, if ivAfter and ivBefore are found but ivClose is not, id holds R.id.ivClose
      // at the break and the message ends with that view's resource name.
      id = R.id.ivAfter;
      ImageView ivAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.ivBefore;
      ImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvImagesCount;
      TextView tvImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesCount == null) {
        break missingId;
      }

      id = R.id.tvShootAngle;
      TextView tvShootAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvShootAngle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new DialogReshootCommentBinding((ConstraintLayout) rootView, ivAfter, ivBefore, ivClose,
          tvComment, tvCommentTitle, tvImagesCount, tvShootAngle);
    }
    // The numeric id is resolved to its resource name only for the exception text; the views
    // already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
