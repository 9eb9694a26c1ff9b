/*
 * Binds the guideline layout fragment_gif_guideline, which holds a button, a Lottie animation view
 * and a text view under a ConstraintLayout root. inflate creates the tree without attaching it,
 * adds it to parent only when asked, then passes it to bind. bind resolves the three children by
 * id and builds the holder, or throws naming the first id it could not find.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdanix.foodsdk.R;

public final class FragmentGifGuidelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOkay;

  /**
   * Typed as Lottie's LottieAnimationView, so the layout element with id lottieGif must be that
   * class or a subclass, otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieGif;

  @NonNull
  public final TextView textView2;

  private FragmentGifGuidelineBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOkay,
      @NonNull LottieAnimationView lottieGif, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btOkay = btOkay;
    this.lottieGif = lottieGif;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGifGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gif_guideline, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGifGuidelineBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed; for
    // example R.id.lottieGif if the button was found but the animation view was not.
    missingId: {
      id = R.id.btOkay;
      Button btOkay = ViewBindings.findChildViewById(rootView, id);
      if (btOkay == null) {
        break missingId;
      }

      id = R.id.lottieGif;
      LottieAnimationView lottieGif = ViewBindings.findChildViewById(rootView, id);
      if (lottieGif == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new FragmentGifGuidelineBinding((ConstraintLayout) rootView, btOkay, lottieGif,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
