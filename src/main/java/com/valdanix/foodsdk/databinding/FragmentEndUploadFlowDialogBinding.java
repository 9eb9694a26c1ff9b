/*
 * Binds the end-of-upload dialog layout, fragment_end_upload_flow_dialog, exposing its progress
 * bar and message text alongside the ConstraintLayout root. inflate builds the tree and delegates
 * to bind, which looks up both children by id and throws, naming the first one that is absent.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

public final class FragmentEndUploadFlowDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvMessage;

  private FragmentEndUploadFlowDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndUploadFlowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent, but attaching is left to addView so that
    // inflate returns the layout root itself, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_end_upload_flow_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndUploadFlowDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run progressbar first, then tvMessage; if both are missing only progressbar is
    // reported, because the first failure breaks out at once.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentEndUploadFlowDialogBinding((ConstraintLayout) rootView, progressbar,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
