/*
 * Gives typed access to the close icon and the list of the dialog_show_processed_images layout.
 * inflate builds the view tree and hands it to bind. bind checks ivCrossImages and then rv, and
 * throws with the name of the first one that is missing. Otherwise it wraps both views, with the
 * ConstraintLayout root, in an instance whose fields never change.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

public final class DialogShowProcessedImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCrossImages;

  @NonNull
  public final RecyclerView rv;

  private DialogShowProcessedImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCrossImages, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivCrossImages = ivCrossImages;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowProcessedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only to derive layout params. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_processed_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowProcessedImagesBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is ivCrossImages, then rv, so if both are missing the error names
    // ivCrossImages.
    missingId: {
      id = R.id.ivCrossImages;
      ImageView ivCrossImages = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossImages == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DialogShowProcessedImagesBinding((ConstraintLayout) rootView, ivCrossImages, rv);
    }
    // Reached only through a break. At that point id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
