/*
 * Binds feedback_layout, whose root is a RelativeLayout. The binding exposes eighteen child views,
 * including the feedback containers, a bottom-sheet layout, a nested scroll view, three material
 * buttons and a set of text views. inflate inflates the layout without attaching it, adds it to
 * the parent only when asked, and passes the root to bind. bind resolves every child by id in
 * declaration order and returns a populated binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.custombottomsheet.CustomBottomSheetLayout;
import com.ixranix.bimatri.R;

/**
 * All fields are assigned once by the private constructor, which only bind calls. Each reference
 * therefore stays fixed to the views of one inflated layout.
 */
public final class FeedbackLayoutBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as RelativeLayout, matching the cast in bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clFeedBack;

  @NonNull
  public final ConstraintLayout clFeedBackResubmit;

  @NonNull
  public final CustomBottomSheetLayout customBottom;

  @NonNull
  public final LinearLayout llFeedbackButton;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final CustomMaterialButton tvBad1;

  @NonNull
  public final CustomTextView tvFeedback;

  @NonNull
  public final CustomTextView tvFeedbackMes;

  @NonNull
  public final CustomTextView tvFeedbackMess;

  @NonNull
  public final CustomTextView tvGood;

  @NonNull
  public final CustomMaterialButton tvGood1;

  @NonNull
  public final CustomTextView tvHeading;

  @NonNull
  public final CustomTextView tvLocality;

  @NonNull
  public final CustomTextView tvLocation;

  @NonNull
  public final CustomTextView tvNotGood;

  @NonNull
  public final CustomMaterialButton tvResubmit;

  @NonNull
  public final CustomTextView tvYourFeedBack;

  /**
   * Bound from R.id.view and kept as a plain View, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View view;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type, so
   * swapping two CustomTextView arguments would still compile and bind the wrong views.
   */
  private FeedbackLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clFeedBack, @NonNull ConstraintLayout clFeedBackResubmit,
      @NonNull CustomBottomSheetLayout customBottom, @NonNull LinearLayout llFeedbackButton,
      @NonNull NestedScrollView nested, @NonNull CustomMaterialButton tvBad1,
      @NonNull CustomTextView tvFeedback, @NonNull CustomTextView tvFeedbackMes,
      @NonNull CustomTextView tvFeedbackMess, @NonNull CustomTextView tvGood,
      @NonNull CustomMaterialButton tvGood1, @NonNull CustomTextView tvHeading,
      @NonNull CustomTextView tvLocality, @NonNull CustomTextView tvLocation,
      @NonNull CustomTextView tvNotGood, @NonNull CustomMaterialButton tvResubmit,
      @NonNull CustomTextView tvYourFeedBack, @NonNull View view) {
    this.rootView = rootView;
    this.clFeedBack = clFeedBack;
    this.clFeedBackResubmit = clFeedBackResubmit;
    this.customBottom = customBottom;
    this.llFeedbackButton = llFeedbackButton;
    this.nested = nested;
    this.tvBad1 = tvBad1;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackMes = tvFeedbackMes;
    this.tvFeedbackMess = tvFeedbackMess;
    this.tvGood = tvGood;
    this.tvGood1 = tvGood1;
    this.tvHeading = tvHeading;
    this.tvLocality = tvLocality;
    this.tvLocation = tvLocation;
    this.tvNotGood = tvNotGood;
    this.tvResubmit = tvResubmit;
    this.tvYourFeedBack = tvYourFeedBack;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root instead of parent, which bind needs.
    // A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.feedback_layout, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one.
    int id;
    // Eighteen lookups run in a fixed order, and a break at any of them skips the rest. For
    // example, a layout without nested reports nested even if tvYourFeedBack is also absent.
    missingId: {
      id = R.id.clFeedBack;
      ConstraintLayout clFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (clFeedBack == null) {
        break missingId;
      }

      id = R.id.clFeedBackResubmit;
      ConstraintLayout clFeedBackResubmit = ViewBindings.findChildViewById(rootView, id);
      if (clFeedBackResubmit == null) {
        break missingId;
      }

      id = R.id.customBottom;
      CustomBottomSheetLayout customBottom = ViewBindings.findChildViewById(rootView, id);
      if (customBottom == null) {
        break missingId;
      }

      id = R.id.llFeedbackButton;
      LinearLayout llFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackButton == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.tvBad1;
      CustomMaterialButton tvBad1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBad1 == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      CustomTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvFeedbackMes;
      CustomTextView tvFeedbackMes = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackMes == null) {
        break missingId;
      }

      id = R.id.tvFeedbackMess;
      CustomTextView tvFeedbackMess = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackMess == null) {
        break missingId;
      }

      id = R.id.tvGood;
      CustomTextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tvGood1;
      CustomMaterialButton tvGood1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGood1 == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      CustomTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvLocality;
      CustomTextView tvLocality = ViewBindings.findChildViewById(rootView, id);
      if (tvLocality == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      CustomTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNotGood;
      CustomTextView tvNotGood = ViewBindings.findChildViewById(rootView, id);
      if (tvNotGood == null) {
        break missingId;
      }

      id = R.id.tvResubmit;
      CustomMaterialButton tvResubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvResubmit == null) {
        break missingId;
      }

      id = R.id.tvYourFeedBack;
      CustomTextView tvYourFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvYourFeedBack == null) {
        break missingId;
      }

      id = R.id.view;
      // The search covers the descendants of rootView but not rootView itself, so this id must
      // belong to a child at some depth.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout. Binding any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FeedbackLayoutBinding((RelativeLayout) rootView, clFeedBack, clFeedBackResubmit,
          customBottom, llFeedbackButton, nested, tvBad1, tvFeedback, tvFeedbackMes, tvFeedbackMess,
          tvGood, tvGood1, tvHeading, tvLocality, tvLocation, tvNotGood, tvResubmit, tvYourFeedBack,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by the package:id/name form of
    // the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
