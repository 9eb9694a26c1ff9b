/*
 * Wraps the inflated fail-classify layout in one object that holds typed references to its
 * seventeen required views, so callers never look views up by ID themselves. Control enters
 * through inflate, which builds the view tree and passes it to bind, or through bind directly when
 * a tree already exists. bind looks up every ID in a fixed order and calls the private constructor
 * only after all of them are found, so no instance exists with a missing view. The first ID that
 * cannot be found is turned into its resource name and thrown as a NullPointerException.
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

import com.valdanix.foodsdk.R;

public final class FragmentUploadFailClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btContinueAnyway;

  @NonNull
  public final Button btRetake;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CardView cvRawImage;

  /**
   * Declared as a ConstraintLayout, so the layout element with ID cvTopbar must be a
   * ConstraintLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout cvTopbar;

  @NonNull
  public final FrameLayout flRawImage;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRawImage;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RelativeLayout rlSampleShoots;

  @NonNull
  public final RecyclerView rvClassificationResult;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvTitle;

  private FragmentUploadFailClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinueAnyway, @NonNull Button btRetake, @NonNull ConstraintLayout clMain,
      @NonNull CardView cvRawImage, @NonNull ConstraintLayout cvTopbar,
      @NonNull FrameLayout flRawImage, @NonNull ImageView ivExit, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRawImage, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llResult, @NonNull RelativeLayout rlSampleShoots,
      @NonNull RecyclerView rvClassificationResult, @NonNull TextView tvDescription,
      @NonNull TextView tvHeadline, @NonNull TextView tvSkuName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btContinueAnyway = btContinueAnyway;
    this.btRetake = btRetake;
    this.clMain = clMain;
    this.cvRawImage = cvRawImage;
    this.cvTopbar = cvTopbar;
    this.flRawImage = flRawImage;
    this.ivExit = ivExit;
    this.ivIcon = ivIcon;
    this.ivRawImage = ivRawImage;
    this.llButton = llButton;
    this.llResult = llResult;
    this.rlSampleShoots = rlSampleShoots;
    this.rvClassificationResult = rvClassificationResult;
    this.tvDescription = tvDescription;
    this.tvHeadline = tvHeadline;
    this.tvSkuName = tvSkuName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the view tree for R.layout.fragment_upload_fail_classify and binds it; passing
   * attachToParent as true with a null parent fails at addView, so attaching needs a real parent.
   */
  @NonNull
  public static FragmentUploadFailClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent can still supply layout parameters for the root, and the
    // returned view is the layout root itself rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_upload_fail_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view tree whose root is a ConstraintLayout; any other root type passes
   * every lookup and then throws ClassCastException at the cast in the return statement.
   */
  @NonNull
  public static FragmentUploadFailClassifyBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the view that was not found,
    // which the error code below the block relies on.
    int id;
    // Labeled block with a single failure exit: each null lookup breaks out to the error code, and
    // only the success path returns from inside.
    missingId: {
      id = R.id.btContinueAnyway;
      // ViewBindings.findChildViewById searches the views below the root; its generic result is
      // cast to the local's declared type, so a view of the wrong class throws ClassCastException
      // here instead of yielding null.
      Button btContinueAnyway = ViewBindings.findChildViewById(rootView, id);
      if (btContinueAnyway == null) {
        break missingId;
      }

      id = R.id.btRetake;
      Button btRetake = ViewBindings.findChildViewById(rootView, id);
      if (btRetake == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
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

      id = R.id.ivRawImage;
      ImageView ivRawImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRawImage == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llResult;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.rlSampleShoots;
      RelativeLayout rlSampleShoots = ViewBindings.findChildViewById(rootView, id);
      if (rlSampleShoots == null) {
        break missingId;
      }

      id = R.id.rvClassificationResult;
      RecyclerView rvClassificationResult = ViewBindings.findChildViewById(rootView, id);
      if (rvClassificationResult == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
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

      // Lookup order decides which view is reported: if both btRetake and tvTitle were missing,
      // only btRetake is named, because its check comes first.
      return new FragmentUploadFailClassifyBinding((ConstraintLayout) rootView, btContinueAnyway,
          btRetake, clMain, cvRawImage, cvTopbar, flRawImage, ivExit, ivIcon, ivRawImage, llButton,
          llResult, rlSampleShoots, rvClassificationResult, tvDescription, tvHeadline, tvSkuName,
          tvTitle);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, for
    // example one ending in id/tvTitle when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
