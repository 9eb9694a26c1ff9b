/*
 * Binds the confirm_reshoot_portrait_dialog layout to typed fields, so callers reach its buttons,
 * cards, images and crop and shadow rows without repeated lookups. A caller either passes an
 * already inflated view to bind, or calls inflate, which inflates the layout and then hands the
 * new view to bind. bind looks up each child by id and throws as soon as a required view is
 * absent; views marked @Nullable may be absent and are stored as null. The resulting object holds
 * final references and does no further lookups, so its fields reflect the view tree as it was when
 * bind ran.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

/**
 * A view binding class to refer the UI elements directly in the xml.
 */
public final class ConfirmReshootPortraitDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot hands it back so the caller can
   * attach or display the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btConfirmImage;

  @Nullable
  public final AppCompatButton btOffConfirmImage;

  @Nullable
  public final AppCompatButton btOffReshootImage;

  @NonNull
  public final AppCompatButton btReshootImage;

  @Nullable
  public final ConstraintLayout clClassificationOff;

  @Nullable
  public final ConstraintLayout clClassificationOn;

  @Nullable
  public final ConstraintLayout clProgress;

  @NonNull
  public final CardView cvAfter;

  @NonNull
  public final CardView cvBefore;

  @Nullable
  public final CardView cvOffBefore;

  @NonNull
  public final ImageView ivCaptured2;

  @NonNull
  public final ImageView ivCapturedImage;

  @NonNull
  public final ImageView ivCapturedOverlay;

  @Nullable
  public final ImageView ivOffCapturedImage;

  @NonNull
  public final LinearLayout llBottomCrop;

  @NonNull
  public final LinearLayout llCategoryCheck;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llLeftCrop;

  @NonNull
  public final LinearLayout llRightCrop;

  @NonNull
  public final LinearLayout llShadow;

  @NonNull
  public final LinearLayout llTopCrop;

  /**
   * Bound from the id rl_container; the field name drops the underscore, so search the layouts for
   * rl_container, not rlContainer, when renaming.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final LinearLayout rlContainer2;

  @NonNull
  public final TextView tvCategoryCheck;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvOverlayDesc;

  @NonNull
  public final TextView tvshadow;

  private ConfirmReshootPortraitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btConfirmImage, @Nullable AppCompatButton btOffConfirmImage,
      @Nullable AppCompatButton btOffReshootImage, @NonNull AppCompatButton btReshootImage,
      @Nullable ConstraintLayout clClassificationOff, @Nullable ConstraintLayout clClassificationOn,
      @Nullable ConstraintLayout clProgress, @NonNull CardView cvAfter, @NonNull CardView cvBefore,
      @Nullable CardView cvOffBefore, @NonNull ImageView ivCaptured2,
      @NonNull ImageView ivCapturedImage, @NonNull ImageView ivCapturedOverlay,
      @Nullable ImageView ivOffCapturedImage, @NonNull LinearLayout llBottomCrop,
      @NonNull LinearLayout llCategoryCheck, @NonNull LinearLayout llCrop,
      @NonNull LinearLayout llLeftCrop, @NonNull LinearLayout llRightCrop,
      @NonNull LinearLayout llShadow, @NonNull LinearLayout llTopCrop,
      @NonNull LinearLayout rlContainer, @NonNull LinearLayout rlContainer2,
      @NonNull TextView tvCategoryCheck, @NonNull TextView tvCrop, @NonNull TextView tvOverlayDesc,
      @NonNull TextView tvshadow) {
    this.rootView = rootView;
    this.btConfirmImage = btConfirmImage;
    this.btOffConfirmImage = btOffConfirmImage;
    this.btOffReshootImage = btOffReshootImage;
    this.btReshootImage = btReshootImage;
    this.clClassificationOff = clClassificationOff;
    this.clClassificationOn = clClassificationOn;
    this.clProgress = clProgress;
    this.cvAfter = cvAfter;
    this.cvBefore = cvBefore;
    this.cvOffBefore = cvOffBefore;
    this.ivCaptured2 = ivCaptured2;
    this.ivCapturedImage = ivCapturedImage;
    this.ivCapturedOverlay = ivCapturedOverlay;
    this.ivOffCapturedImage = ivOffCapturedImage;
    this.llBottomCrop = llBottomCrop;
    this.llCategoryCheck = llCategoryCheck;
    this.llCrop = llCrop;
    this.llLeftCrop = llLeftCrop;
    this.llRightCrop = llRightCrop;
    this.llShadow = llShadow;
    this.llTopCrop = llTopCrop;
    this.rlContainer = rlContainer;
    this.rlContainer2 = rlContainer2;
    this.tvCategoryCheck = tvCategoryCheck;
    this.tvCrop = tvCrop;
    this.tvOverlayDesc = tvOverlayDesc;
    this.tvshadow = tvshadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmReshootPortraitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so its layout params apply, but attachToRoot is false so the inflater
    // returns the inflated root rather than the parent, which bind needs as its root view.
    View root = inflater.inflate(R.layout.confirm_reshoot_portrait_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmReshootPortraitDialogBinding bind(@NonNull View rootView) {
    // Views only present in some layout variants are not required to be found.
    int id;
    // Each required lookup first stores its id in id, so a break out of this block leaves id
    // naming the first required view that was absent, and the code after the block reports that
    // id.
    missingId: {
      id = R.id.btConfirmImage;
      AppCompatButton btConfirmImage = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmImage == null) {
        break missingId;
      }

      // Optional lookups do not update id, since a null result here never breaks out of the block
      // and needs no report.
      AppCompatButton btOffConfirmImage = ViewBindings.findChildViewById(rootView, R.id.btOffConfirmImage);

      AppCompatButton btOffReshootImage = ViewBindings.findChildViewById(rootView, R.id.btOffReshootImage);

      // For example, if btConfirmImage is found but btReshootImage is not, id now holds
      // R.id.btReshootImage and the exception below names that view rather than btConfirmImage.
      id = R.id.btReshootImage;
      AppCompatButton btReshootImage = ViewBindings.findChildViewById(rootView, id);
      if (btReshootImage == null) {
        break missingId;
      }

      ConstraintLayout clClassificationOff = ViewBindings.findChildViewById(rootView, R.id.clClassificationOff);

      ConstraintLayout clClassificationOn = ViewBindings.findChildViewById(rootView, R.id.clClassificationOn);

      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, R.id.clProgress);

      id = R.id.cvAfter;
      CardView cvAfter = ViewBindings.findChildViewById(rootView, id);
      if (cvAfter == null) {
        break missingId;
      }

      id = R.id.cvBefore;
      CardView cvBefore = ViewBindings.findChildViewById(rootView, id);
      if (cvBefore == null) {
        break missingId;
      }

      CardView cvOffBefore = ViewBindings.findChildViewById(rootView, R.id.cvOffBefore);

      id = R.id.ivCaptured2;
      ImageView ivCaptured2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptured2 == null) {
        break missingId;
      }

      id = R.id.ivCapturedImage;
      ImageView ivCapturedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturedImage == null) {
        break missingId;
      }

      id = R.id.ivCapturedOverlay;
      ImageView ivCapturedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturedOverlay == null) {
        break missingId;
      }

      ImageView ivOffCapturedImage = ViewBindings.findChildViewById(rootView, R.id.ivOffCapturedImage);

      id = R.id.llBottomCrop;
      LinearLayout llBottomCrop = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCrop == null) {
        break missingId;
      }

      id = R.id.llCategoryCheck;
      LinearLayout llCategoryCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryCheck == null) {
        break missingId;
      }

      id = R.id.llCrop;
      LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.llLeftCrop;
      LinearLayout llLeftCrop = ViewBindings.findChildViewById(rootView, id);
      if (llLeftCrop == null) {
        break missingId;
      }

      id = R.id.llRightCrop;
      LinearLayout llRightCrop = ViewBindings.findChildViewById(rootView, id);
      if (llRightCrop == null) {
        break missingId;
      }

      id = R.id.llShadow;
      LinearLayout llShadow = ViewBindings.findChildViewById(rootView, id);
      if (llShadow == null) {
        break missingId;
      }

      id = R.id.llTopCrop;
      LinearLayout llTopCrop = ViewBindings.findChildViewById(rootView, id);
      if (llTopCrop == null) {
        break missingId;
      }

      id = R.id.rl_container;
      LinearLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_container2;
      LinearLayout rlContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer2 == null) {
        break missingId;
      }

      id = R.id.tvCategoryCheck;
      TextView tvCategoryCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryCheck == null) {
        break missingId;
      }

      id = R.id.tvCrop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tvOverlayDesc;
      TextView tvOverlayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayDesc == null) {
        break missingId;
      }

      id = R.id.tvshadow;
      TextView tvshadow = ViewBindings.findChildViewById(rootView, id);
      if (tvshadow == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // the bound root is not a ConstraintLayout.
      return new ConfirmReshootPortraitDialogBinding((ConstraintLayout) rootView, btConfirmImage,
          btOffConfirmImage, btOffReshootImage, btReshootImage, clClassificationOff,
          clClassificationOn, clProgress, cvAfter, cvBefore, cvOffBefore, ivCaptured2,
          ivCapturedImage, ivCapturedOverlay, ivOffCapturedImage, llBottomCrop, llCategoryCheck,
          llCrop, llLeftCrop, llRightCrop, llShadow, llTopCrop, rlContainer, rlContainer2,
          tvCategoryCheck, tvCrop, tvOverlayDesc, tvshadow);
    }
    // getResourceName turns the numeric id into a package:type/entry string ending in something
    // like id/tvshadow, which is used only for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
