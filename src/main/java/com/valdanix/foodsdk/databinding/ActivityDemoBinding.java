/*
 * Holds typed references to the views of the activity_demo layout that bind looks up under a
 * ScrollView root. A screen calls one of the inflate methods, or calls bind on a tree it already
 * inflated. Both inflate forms end in bind, which checks each id below the root, throws on the
 * first one that is absent, and otherwise hands every view to the private constructor. The
 * resulting object keeps the root for getRoot and exposes each child as a public final field, so
 * the references never change after construction. Nothing here listens to the views or reads their
 * state; callers do that through the fields.
 */
package com.valdanix.foodsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.foodsdk.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot; instances come
 * only from bind, because the constructor is private.
 */
public final class ActivityDemoBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object that was passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The child fields from here on are public and final. Each is set exactly once by the
   * constructor, and because bind refuses to build with a null lookup, none is null on a
   * constructed binding.
   */
  @NonNull
  public final Button btnReshoot;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnTestCrash;

  @NonNull
  public final Button btnTestDialog;

  /**
   * The cCb and gCb pairs, cbOn, cbShoot, cbUpload, rbProduction and rbTesting are RadioButton,
   * while cbChangeSubcategory, cbImage, cbResumeDraft and cbSku are CheckBox, so the cb prefix
   * alone does not tell the widget type.
   */
  @NonNull
  public final RadioButton cCbNonRestrictive;

  @NonNull
  public final RadioButton cCbRestrictive;

  @NonNull
  public final CheckBox cbChangeSubcategory;

  @NonNull
  public final CheckBox cbImage;

  @NonNull
  public final RadioButton cbOn;

  @NonNull
  public final CheckBox cbResumeDraft;

  @NonNull
  public final RadioButton cbShoot;

  @NonNull
  public final CheckBox cbSku;

  @NonNull
  public final RadioButton cbUpload;

  /**
   * Nothing in this class parses or validates the text of these EditText fields, including the
   * numeric-looking ones such as etGyroDelta and etNoOfImages.
   */
  @NonNull
  public final EditText etGyroDelta;

  @NonNull
  public final EditText etMinNoOfImages;

  @NonNull
  public final EditText etNoOfImages;

  @NonNull
  public final EditText etProjectName;

  @NonNull
  public final EditText etReshootSku;

  @NonNull
  public final EditText etSku;

  @NonNull
  public final EditText etSkuName;

  @NonNull
  public final EditText etUserId;

  @NonNull
  public final RadioButton gCbNonRestrictive;

  @NonNull
  public final RadioButton gCbRestrictive;

  /**
   * The LinearLayout containers are bound as plain groups; this class never changes their
   * visibility or their children.
   */
  @NonNull
  public final LinearLayout llAddImage;

  @NonNull
  public final LinearLayout llClassifier;

  @NonNull
  public final LinearLayout llGyrometer;

  @NonNull
  public final LinearLayout llShootType;

  @NonNull
  public final RadioButton rbProduction;

  @NonNull
  public final RadioButton rbTesting;

  /**
   * rdg is bound separately from the RadioButton fields; bind finds each one directly under the
   * root, so nothing here checks which buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rdg;

  /**
   * This class sets no adapter on the Spinner.
   */
  @NonNull
  public final Spinner spSubcategory;

  @NonNull
  public final TextView tvSkuId;

  /**
   * Private so that every instance passes through bind and its null checks. The argument order
   * must match the call at the end of bind: many parameters share a type, so a swap would still
   * compile and silently bind the wrong view.
   */
  private ActivityDemoBinding(@NonNull ScrollView rootView, @NonNull Button btnReshoot,
      @NonNull Button btnStart, @NonNull Button btnTestCrash, @NonNull Button btnTestDialog,
      @NonNull RadioButton cCbNonRestrictive, @NonNull RadioButton cCbRestrictive,
      @NonNull CheckBox cbChangeSubcategory, @NonNull CheckBox cbImage, @NonNull RadioButton cbOn,
      @NonNull CheckBox cbResumeDraft, @NonNull RadioButton cbShoot, @NonNull CheckBox cbSku,
      @NonNull RadioButton cbUpload, @NonNull EditText etGyroDelta,
      @NonNull EditText etMinNoOfImages, @NonNull EditText etNoOfImages,
      @NonNull EditText etProjectName, @NonNull EditText etReshootSku, @NonNull EditText etSku,
      @NonNull EditText etSkuName, @NonNull EditText etUserId,
      @NonNull RadioButton gCbNonRestrictive, @NonNull RadioButton gCbRestrictive,
      @NonNull LinearLayout llAddImage, @NonNull LinearLayout llClassifier,
      @NonNull LinearLayout llGyrometer, @NonNull LinearLayout llShootType,
      @NonNull RadioButton rbProduction, @NonNull RadioButton rbTesting, @NonNull RadioGroup rdg,
      @NonNull Spinner spSubcategory, @NonNull TextView tvSkuId) {
    this.rootView = rootView;
    this.btnReshoot = btnReshoot;
    this.btnStart = btnStart;
    this.btnTestCrash = btnTestCrash;
    this.btnTestDialog = btnTestDialog;
    this.cCbNonRestrictive = cCbNonRestrictive;
    this.cCbRestrictive = cCbRestrictive;
    this.cbChangeSubcategory = cbChangeSubcategory;
    this.cbImage = cbImage;
    this.cbOn = cbOn;
    this.cbResumeDraft = cbResumeDraft;
    this.cbShoot = cbShoot;
    this.cbSku = cbSku;
    this.cbUpload = cbUpload;
    this.etGyroDelta = etGyroDelta;
    this.etMinNoOfImages = etMinNoOfImages;
    this.etNoOfImages = etNoOfImages;
    this.etProjectName = etProjectName;
    this.etReshootSku = etReshootSku;
    this.etSku = etSku;
    this.etSkuName = etSkuName;
    this.etUserId = etUserId;
    this.gCbNonRestrictive = gCbNonRestrictive;
    this.gCbRestrictive = gCbRestrictive;
    this.llAddImage = llAddImage;
    this.llClassifier = llClassifier;
    this.llGyrometer = llGyrometer;
    this.llShootType = llShootType;
    this.rbProduction = rbProduction;
    this.rbTesting = rbTesting;
    this.rdg = rdg;
    this.spSubcategory = spSubcategory;
    this.tvSkuId = tvSkuId;
  }

  /**
   * Returns the ScrollView captured at construction, which is the view handed to bind, never the
   * parent used during inflation.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must place it in a hierarchy.
   */
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachToRoot and then adds the root by hand. This lets the
   * parent supply layout params during inflation, while bind still receives the layout root rather
   * than the parent that inflate would return when attaching. parent must be non-null whenever
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child within rootView, assigning id before every lookup so that after a
   * break it still holds the id that failed. For example, if btnStart is absent, id equals
   * R.id.btnStart when control leaves the block, and the message names that resource. rootView
   * must itself be a ScrollView, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any break skips the constructor call and falls through to the error path below the block,
    // while a full pass returns from inside the block, so the block's end is reached only on
    // failure.
    missingId: {
      id = R.id.btnReshoot;
      Button btnReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnReshoot == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnTestCrash;
      Button btnTestCrash = ViewBindings.findChildViewById(rootView, id);
      if (btnTestCrash == null) {
        break missingId;
      }

      id = R.id.btnTestDialog;
      Button btnTestDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnTestDialog == null) {
        break missingId;
      }

      id = R.id.cCbNonRestrictive;
      RadioButton cCbNonRestrictive = ViewBindings.findChildViewById(rootView, id);
      if (cCbNonRestrictive == null) {
        break missingId;
      }

      id = R.id.cCbRestrictive;
      RadioButton cCbRestrictive = ViewBindings.findChildViewById(rootView, id);
      if (cCbRestrictive == null) {
        break missingId;
      }

      id = R.id.cbChangeSubcategory;
      CheckBox cbChangeSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (cbChangeSubcategory == null) {
        break missingId;
      }

      id = R.id.cbImage;
      CheckBox cbImage = ViewBindings.findChildViewById(rootView, id);
      if (cbImage == null) {
        break missingId;
      }

      id = R.id.cbOn;
      RadioButton cbOn = ViewBindings.findChildViewById(rootView, id);
      if (cbOn == null) {
        break missingId;
      }

      id = R.id.cbResumeDraft;
      CheckBox cbResumeDraft = ViewBindings.findChildViewById(rootView, id);
      if (cbResumeDraft == null) {
        break missingId;
      }

      id = R.id.cbShoot;
      RadioButton cbShoot = ViewBindings.findChildViewById(rootView, id);
      if (cbShoot == null) {
        break missingId;
      }

      id = R.id.cbSku;
      CheckBox cbSku = ViewBindings.findChildViewById(rootView, id);
      if (cbSku == null) {
        break missingId;
      }

      id = R.id.cbUpload;
      RadioButton cbUpload = ViewBindings.findChildViewById(rootView, id);
      if (cbUpload == null) {
        break missingId;
      }

      id = R.id.etGyroDelta;
      EditText etGyroDelta = ViewBindings.findChildViewById(rootView, id);
      if (etGyroDelta == null) {
        break missingId;
      }

      id = R.id.etMinNoOfImages;
      EditText etMinNoOfImages = ViewBindings.findChildViewById(rootView, id);
      if (etMinNoOfImages == null) {
        break missingId;
      }

      id = R.id.etNoOfImages;
      EditText etNoOfImages = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfImages == null) {
        break missingId;
      }

      id = R.id.etProjectName;
      EditText etProjectName = ViewBindings.findChildViewById(rootView, id);
      if (etProjectName == null) {
        break missingId;
      }

      id = R.id.etReshootSku;
      EditText etReshootSku = ViewBindings.findChildViewById(rootView, id);
      if (etReshootSku == null) {
        break missingId;
      }

      id = R.id.etSku;
      EditText etSku = ViewBindings.findChildViewById(rootView, id);
      if (etSku == null) {
        break missingId;
      }

      id = R.id.etSkuName;
      EditText etSkuName = ViewBindings.findChildViewById(rootView, id);
      if (etSkuName == null) {
        break missingId;
      }

      id = R.id.etUserId;
      EditText etUserId = ViewBindings.findChildViewById(rootView, id);
      if (etUserId == null) {
        break missingId;
      }

      id = R.id.gCbNonRestrictive;
      RadioButton gCbNonRestrictive = ViewBindings.findChildViewById(rootView, id);
      if (gCbNonRestrictive == null) {
        break missingId;
      }

      id = R.id.gCbRestrictive;
      RadioButton gCbRestrictive = ViewBindings.findChildViewById(rootView, id);
      if (gCbRestrictive == null) {
        break missingId;
      }

      id = R.id.llAddImage;
      LinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddImage == null) {
        break missingId;
      }

      id = R.id.llClassifier;
      LinearLayout llClassifier = ViewBindings.findChildViewById(rootView, id);
      if (llClassifier == null) {
        break missingId;
      }

      id = R.id.llGyrometer;
      LinearLayout llGyrometer = ViewBindings.findChildViewById(rootView, id);
      if (llGyrometer == null) {
        break missingId;
      }

      id = R.id.llShootType;
      LinearLayout llShootType = ViewBindings.findChildViewById(rootView, id);
      if (llShootType == null) {
        break missingId;
      }

      id = R.id.rbProduction;
      RadioButton rbProduction = ViewBindings.findChildViewById(rootView, id);
      if (rbProduction == null) {
        break missingId;
      }

      id = R.id.rbTesting;
      RadioButton rbTesting = ViewBindings.findChildViewById(rootView, id);
      if (rbTesting == null) {
        break missingId;
      }

      id = R.id.rdg;
      RadioGroup rdg = ViewBindings.findChildViewById(rootView, id);
      if (rdg == null) {
        break missingId;
      }

      id = R.id.spSubcategory;
      Spinner spSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (spSubcategory == null) {
        break missingId;
      }

      id = R.id.tvSkuId;
      TextView tvSkuId = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuId == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so all arguments are non-null.
      return new ActivityDemoBinding((ScrollView) rootView, btnReshoot, btnStart, btnTestCrash,
          btnTestDialog, cCbNonRestrictive, cCbRestrictive, cbChangeSubcategory, cbImage, cbOn,
          cbResumeDraft, cbShoot, cbSku, cbUpload, etGyroDelta, etMinNoOfImages, etNoOfImages,
          etProjectName, etReshootSku, etSku, etSkuName, etUserId, gCbNonRestrictive,
          gCbRestrictive, llAddImage, llClassifier, llGyrometer, llShootType, rbProduction, rbTesting,
          rdg, spSubcategory, tvSkuId);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message;
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. The lookup order
    // above decides which view is named when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
