/*
 * Binds the dialog_exit layout, a card holding two buttons and two texts, to typed fields. inflate
 * creates the view and passes it to bind, which requires all four children and throws
 * NullPointerException naming the first absent one in the order btNo, btYes, tvMessage,
 * tvTopHeading.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

/**
 * A view binding class to refer the UI elements directly in the xml.
 */
public final class DialogExitBinding implements ViewBinding {
  /**
   * Unlike most bindings in this package the root is a CardView, so getRoot returns that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btNo;

  @NonNull
  public final Button btYes;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTopHeading;

  private DialogExitBinding(@NonNull CardView rootView, @NonNull Button btNo, @NonNull Button btYes,
      @NonNull TextView tvMessage, @NonNull TextView tvTopHeading) {
    this.rootView = rootView;
    this.btNo = btNo;
    this.btYes = btYes;
    this.tvMessage = tvMessage;
    this.tvTopHeading = tvTopHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the card itself; adding it to parent
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips construction, and id still holds the id of the lookup that
    // failed.
    missingId: {
      id = R.id.btNo;
      Button btNo = ViewBindings.findChildViewById(rootView, id);
      if (btNo == null) {
        break missingId;
      }

      id = R.id.btYes;
      Button btYes = ViewBindings.findChildViewById(rootView, id);
      if (btYes == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTopHeading;
      TextView tvTopHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHeading == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CardView; passing a view from another layout
      // fails here with ClassCastException if the earlier lookups happen to succeed.
      return new DialogExitBinding((CardView) rootView, btNo, btYes, tvMessage, tvTopHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
