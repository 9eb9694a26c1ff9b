/*
 * Binds the views of the fragment_project_already_exists layout to typed fields: a CardView root,
 * one button and two text views. inflate builds the view tree and hands it to bind. bind looks up
 * each required child by ID in a fixed order. It either wraps all three in a new binding or
 * throws, naming the first ID it could not find.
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

public final class FragmentProjectAlreadyExistsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btExit;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTopHeading;

  private FragmentProjectAlreadyExistsBinding(@NonNull CardView rootView, @NonNull Button btExit,
      @NonNull TextView tvMessage, @NonNull TextView tvTopHeading) {
    this.rootView = rootView;
    this.btExit = btExit;
    this.tvMessage = tvMessage;
    this.tvTopHeading = tvTopHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectAlreadyExistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the parent only supplies layout params. Attaching
    // happens separately below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_project_already_exists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectAlreadyExistsBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that after any break it still holds the ID that
    // was just looked up, and the error message below names it.
    missingId: {
      id = R.id.btExit;
      Button btExit = ViewBindings.findChildViewById(rootView, id);
      if (btExit == null) {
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

      return new FragmentProjectAlreadyExistsBinding((CardView) rootView, btExit, tvMessage,
          tvTopHeading);
    }
    // For example, if tvMessage is absent, id is R.id.tvMessage and the message ends with its
    // resource name in package:id/tvMessage form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
