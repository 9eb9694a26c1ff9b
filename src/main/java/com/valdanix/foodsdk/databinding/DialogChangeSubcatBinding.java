/*
 * Binds the dialog_change_subcat layout to typed fields: a plain divider view, a close icon, a
 * RecyclerView and two heading texts. inflate creates the view and passes it to bind. bind
 * requires all five children and throws NullPointerException naming the first one it cannot find.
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

import com.valdanix.foodsdk.R;

/**
 * A view binding class to refer the UI elements directly in the xml.
 */
public final class DialogChangeSubcatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because the code reads nothing specific to a subclass from it; the
   * capitalised name matches the layout id DottedLine.
   */
  @NonNull
  public final View DottedLine;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the view is bound here; setting an adapter and a layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rvSubcat;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  private DialogChangeSubcatBinding(@NonNull ConstraintLayout rootView,
      @NonNull View DottedLine, @NonNull ImageView ivClose, @NonNull RecyclerView rvSubcat,
      @NonNull TextView tvHeading, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.DottedLine = DottedLine;
    this.ivClose = ivClose;
    this.rvSubcat = rvSubcat;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeSubcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root itself; it is added to
    // parent by hand only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_subcat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeSubcatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out leaves the missing view's id ready for the
    // message after this block.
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

      id = R.id.rvSubcat;
      RecyclerView rvSubcat = ViewBindings.findChildViewById(rootView, id);
      if (rvSubcat == null) {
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

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new DialogChangeSubcatBinding((ConstraintLayout) rootView, DottedLine, ivClose,
          rvSubcat, tvHeading, tvSubHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
