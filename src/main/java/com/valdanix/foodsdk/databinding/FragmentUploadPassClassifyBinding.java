/*
 * Wraps the inflated pass-classify layout in one object holding typed references to its
 * thirty-three required views, rooted in a FrameLayout. inflate builds the tree from
 * R.layout.fragment_upload_pass_classify and delegates to bind; bind can also be called on a tree
 * built elsewhere. bind looks each ID up in a fixed order, stops at the first absent one and
 * throws a NullPointerException naming it, and only when all are present passes them to the
 * private constructor. The resulting fields are final and set once, so a binding always refers to
 * the same view instances for its whole life.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdanix.foodsdk.R;

public final class FragmentUploadPassClassifyBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; a layout whose root is another
   * class fails that cast even when every child ID is present.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so any view class under this ID satisfies bind; the field name follows
   * the ID R.id.DottedLine exactly, capital letter included.
   */
  @NonNull
  public final View DottedLine;

  @NonNull
  public final Button btRetake;

  @NonNull
  public final Button btSubmit;

  /**
   * Declared as a LinearLayout, so the element with ID cardView must be a LinearLayout or a
   * subclass, whatever its name.
   */
  @NonNull
  public final LinearLayout cardView;

  /**
   * This field, cbProgressSubmit and lottieGif are LottieAnimationView instances from the Lottie
   * library; the layout must use that class for all three IDs or the typed lookups in bind throw
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView cbProgress;

  @NonNull
  public final LottieAnimationView cbProgressSubmit;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ConstraintLayout clProgressSubmit;

  @NonNull
  public final CardView cvRawImage;

  @NonNull
  public final ConstraintLayout cvTopbar;

  @NonNull
  public final FrameLayout flRawImage;

  @NonNull
  public final FrameLayout flSelectBackground;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivProcessedImage;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LottieAnimationView lottieGif;

  /**
   * Required like every other view here: findViewById finds a view whatever its visibility, so
   * error or progress views hidden at start still count as present, but removing one from the
   * layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final RelativeLayout rlImageError;

  /**
   * The binding only stores the reference; no adapter or layout manager is set here, so the list
   * stays empty until other code supplies them.
   */
  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final TextView tvApplyFilter;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorRetry;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressSubmit;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopHeading;

  /**
   * Takes the root plus thirty-three views in the same order bind passes them; many neighbouring
   * parameters share a type, so a swapped pair still compiles and silently points two fields at
   * the wrong views, which means field, parameter, assignment and call must change together.
   */
  private FragmentUploadPassClassifyBinding(@NonNull FrameLayout rootView, @NonNull View DottedLine,
      @NonNull Button btRetake, @NonNull Button btSubmit, @NonNull LinearLayout cardView,
      @NonNull LottieAnimationView cbProgress, @NonNull LottieAnimationView cbProgressSubmit,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clProgress,
      @NonNull ConstraintLayout clProgressSubmit, @NonNull CardView cvRawImage,
      @NonNull ConstraintLayout cvTopbar, @NonNull FrameLayout flRawImage,
      @NonNull FrameLayout flSelectBackground, @NonNull ImageView ivError,
      @NonNull ImageView ivExit, @NonNull ImageView ivIcon, @NonNull ImageView ivProcessedImage,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llProgress,
      @NonNull LottieAnimationView lottieGif, @NonNull RelativeLayout rlError,
      @NonNull RelativeLayout rlImageError, @NonNull RecyclerView rvBackground,
      @NonNull TextView tvApplyFilter, @NonNull TextView tvDescription, @NonNull TextView tvError,
      @NonNull TextView tvErrorRetry, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressSubmit, @NonNull TextView tvProgressText,
      @NonNull TextView tvSkuName, @NonNull TextView tvTitle, @NonNull TextView tvTopHeading) {
    this.rootView = rootView;
    this.DottedLine = DottedLine;
    this.btRetake = btRetake;
    this.btSubmit = btSubmit;
    this.cardView = cardView;
    this.cbProgress = cbProgress;
    this.cbProgressSubmit = cbProgressSubmit;
    this.clMain = clMain;
    this.clProgress = clProgress;
    this.clProgressSubmit = clProgressSubmit;
    this.cvRawImage = cvRawImage;
    this.cvTopbar = cvTopbar;
    this.flRawImage = flRawImage;
    this.flSelectBackground = flSelectBackground;
    this.ivError = ivError;
    this.ivExit = ivExit;
    this.ivIcon = ivIcon;
    this.ivProcessedImage = ivProcessedImage;
    this.llButtons = llButtons;
    this.llProgress = llProgress;
    this.lottieGif = lottieGif;
    this.rlError = rlError;
    this.rlImageError = rlImageError;
    this.rvBackground = rvBackground;
    this.tvApplyFilter = tvApplyFilter;
    this.tvDescription = tvDescription;
    this.tvError = tvError;
    this.tvErrorRetry = tvErrorRetry;
    this.tvProgress = tvProgress;
    this.tvProgressSubmit = tvProgressSubmit;
    this.tvProgressText = tvProgressText;
    this.tvSkuName = tvSkuName;
    this.tvTitle = tvTitle;
    this.tvTopHeading = tvTopHeading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and attaches by hand only when asked, so the view given to bind is
   * always the layout root; attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentUploadPassClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upload_pass_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree built by inflate or by any other inflation of this layout; the tree must
   * contain every ID below, otherwise no binding is returned.
   */
  @NonNull
  public static FragmentUploadPassClassifyBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that failed and the
    // message below names the right view.
    int id;
    missingId: {
      id = R.id.DottedLine;
      // Because the local is a plain View, this lookup can fail only by returning null, never by a
      // class mismatch, unlike the typed lookups that follow.
      View DottedLine = ViewBindings.findChildViewById(rootView, id);
      if (DottedLine == null) {
        break missingId;
      }

      id = R.id.btRetake;
      Button btRetake = ViewBindings.findChildViewById(rootView, id);
      if (btRetake == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cardView;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cbProgress;
      // The assignment to a LottieAnimationView local casts the generic result, so a different
      // view class under this ID throws ClassCastException here rather than reaching the
      // missing-ID message.
      LottieAnimationView cbProgress = ViewBindings.findChildViewById(rootView, id);
      if (cbProgress == null) {
        break missingId;
      }

      id = R.id.cbProgressSubmit;
      LottieAnimationView cbProgressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cbProgressSubmit == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clProgress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.clProgressSubmit;
      ConstraintLayout clProgressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (clProgressSubmit == null) {
        break missingId;
      }

      id = R.id.cvRawImage;
      CardView cvRawImage = ViewBindings.findChildViewById(rootView, id);
      if (cvRawImage == null) {
        break missingId;
      }

      id = R.id.cvTopbar;
      ConstraintLayout cvTopbar = ViewBindings.findChildViewById(rootView, id);
      if (cvTopbar == null) {
        break missingId;
      }

      id = R.id.flRawImage;
      FrameLayout flRawImage = ViewBindings.findChildViewById(rootView, id);
      if (flRawImage == null) {
        break missingId;
      }

      id = R.id.flSelectBackground;
      FrameLayout flSelectBackground = ViewBindings.findChildViewById(rootView, id);
      if (flSelectBackground == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivProcessedImage;
      ImageView ivProcessedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessedImage == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.lottieGif;
      LottieAnimationView lottieGif = ViewBindings.findChildViewById(rootView, id);
      if (lottieGif == null) {
        break missingId;
      }

      id = R.id.rlError;
      RelativeLayout rlError = ViewBindings.findChildViewById(rootView, id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.rlImageError;
      RelativeLayout rlImageError = ViewBindings.findChildViewById(rootView, id);
      if (rlImageError == null) {
        break missingId;
      }

      id = R.id.rvBackground;
      RecyclerView rvBackground = ViewBindings.findChildViewById(rootView, id);
      if (rvBackground == null) {
        break missingId;
      }

      id = R.id.tvApplyFilter;
      TextView tvApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyFilter == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvErrorRetry;
      TextView tvErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorRetry == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressSubmit;
      TextView tvProgressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressSubmit == null) {
        break missingId;
      }

      id = R.id.tvProgressText;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopHeading;
      TextView tvTopHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHeading == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded; the root cast runs last, so a root
      // of the wrong class is reported only after every child check passed.
      return new FragmentUploadPassClassifyBinding((FrameLayout) rootView, DottedLine, btRetake,
          btSubmit, cardView, cbProgress, cbProgressSubmit, clMain, clProgress, clProgressSubmit,
          cvRawImage, cvTopbar, flRawImage, flSelectBackground, ivError, ivExit, ivIcon,
          ivProcessedImage, llButtons, llProgress, lottieGif, rlError, rlImageError, rvBackground,
          tvApplyFilter, tvDescription, tvError, tvErrorRetry, tvProgress, tvProgressSubmit,
          tvProgressText, tvSkuName, tvTitle, tvTopHeading);
    }
    // Converts the failing ID to its resource name, for example one ending in id/tvTopHeading if
    // only the last lookup failed, and throws unchecked so inflate and bind declare no exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
