/*
 * Binds the fragment_shoot camera screen layout to seventeen typed children. These include a
 * CameraX PreviewView, a capture button, three tab images, a Lottie animation, a ViewPager2 of
 * guidelines and the app's FoodGyroView and TapFocusExposure views. inflate creates the tree
 * without attaching it, optionally adds it to the parent, then calls bind. bind looks up every
 * child by ID in field order and returns a binding only if all seventeen are found. The first
 * missing child ends the search and is named in a NullPointerException.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.valdanix.foodsdk.R;
import com.valdanix.foodsdk.camera2.TapFocusExposure;
import com.valdanix.foodsdk.swiggyshoot.ui.base.FoodGyroView;

public final class FragmentShootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOkay;

  @NonNull
  public final ImageView cameraCaptureButton;

  /**
   * Has the same ID and FoodGyroView type as the only child bound by FragmentTestBinding.
   */
  @NonNull
  public final FoodGyroView flLevelIndicator;

  @NonNull
  public final TapFocusExposure flTapToFocus;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final LinearLayout llGifGuideline;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final LottieAnimationView lottieGif;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGuidelineDescription;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final ViewPager2 viewPagerGuideline;

  private FragmentShootBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOkay,
      @NonNull ImageView cameraCaptureButton, @NonNull FoodGyroView flLevelIndicator,
      @NonNull TapFocusExposure flTapToFocus, @NonNull ImageView ivBackButton,
      @NonNull ImageView ivTab1, @NonNull ImageView ivTab2, @NonNull ImageView ivTab3,
      @NonNull LinearLayout llDots, @NonNull LinearLayout llGifGuideline,
      @NonNull LinearLayout llTopBar, @NonNull LottieAnimationView lottieGif, @NonNull TextView tvCount,
      @NonNull TextView tvGuidelineDescription, @NonNull TextView tvSkuName,
      @NonNull PreviewView viewFinder, @NonNull ViewPager2 viewPagerGuideline) {
    this.rootView = rootView;
    this.btOkay = btOkay;
    this.cameraCaptureButton = cameraCaptureButton;
    this.flLevelIndicator = flLevelIndicator;
    this.flTapToFocus = flTapToFocus;
    this.ivBackButton = ivBackButton;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.llDots = llDots;
    this.llGifGuideline = llGifGuideline;
    this.llTopBar = llTopBar;
    this.lottieGif = lottieGif;
    this.tvCount = tvCount;
    this.tvGuidelineDescription = tvGuidelineDescription;
    this.tvSkuName = tvSkuName;
    this.viewFinder = viewFinder;
    this.viewPagerGuideline = viewPagerGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params
    // without adding the view. The addView below does the attaching, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShootBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a single break from any of the seventeen checks jump to the shared
    // error path; id always names the last lookup tried.
    missingId: {
      id = R.id.btOkay;
      Button btOkay = ViewBindings.findChildViewById(rootView, id);
      if (btOkay == null) {
        break missingId;
      }

      id = R.id.cameraCaptureButton;
      ImageView cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.flLevelIndicator;
      // The generic findChildViewById result is cast to the declared type on assignment. A view
      // with this ID but of another class therefore throws ClassCastException rather than breaking
      // out.
      FoodGyroView flLevelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flLevelIndicator == null) {
        break missingId;
      }

      id = R.id.flTapToFocus;
      TapFocusExposure flTapToFocus = ViewBindings.findChildViewById(rootView, id);
      if (flTapToFocus == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivTab1;
      ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.ivTab2;
      ImageView ivTab2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.ivTab3;
      ImageView ivTab3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab3 == null) {
        break missingId;
      }

      id = R.id.llDots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.llGifGuideline;
      LinearLayout llGifGuideline = ViewBindings.findChildViewById(rootView, id);
      if (llGifGuideline == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.lottieGif;
      LottieAnimationView lottieGif = ViewBindings.findChildViewById(rootView, id);
      if (lottieGif == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGuidelineDescription;
      TextView tvGuidelineDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidelineDescription == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.viewPagerGuideline;
      ViewPager2 viewPagerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGuideline == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast requires the layout root
      // to be a ConstraintLayout.
      return new FragmentShootBinding((ConstraintLayout) rootView, btOkay, cameraCaptureButton,
          flLevelIndicator, flTapToFocus, ivBackButton, ivTab1, ivTab2, ivTab3, llDots,
          llGifGuideline, llTopBar, lottieGif, tvCount, tvGuidelineDescription, tvSkuName,
          viewFinder, viewPagerGuideline);
    }
    // For example, if only viewPagerGuideline is missing, sixteen lookups succeed, id ends as
    // R.id.viewPagerGuideline and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
