/*
 * Inflates or attaches the carrier-category layout and exposes its twenty named child views as
 * final fields, so callers reach each view without their own lookups. Both inflate overloads end
 * in bind. bind searches the root for every required ID in a fixed order, then passes the root and
 * all found views to the private constructor. A binding is built only when every view is present.
 * The first absent ID stops the search and becomes the message of a NullPointerException. The
 * object keeps no other state, and its field references never change after construction.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class FragmentCarrierCategoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to NestedScrollView, so a layout whose
   * top element is another type fails with a ClassCastException before any binding exists.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clMoreMessage;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clTimer;

  @NonNull
  public final View divider37;

  @NonNull
  public final AppCompatImageView ivGrid;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llViewType;

  @NonNull
  public final CustomRecyclerView rvPackList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final ShapeableImageView sivBanner;

  @NonNull
  public final CustomTextView tvEndText;

  @NonNull
  public final CustomTextView tvEndTextValue;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final View tvMessageLine;

  @NonNull
  public final View tvMessageLine1;

  @NonNull
  public final CustomTextView tvPackages;

  @NonNull
  public final CustomTextView tvView;

  @NonNull
  public final View view;

  /**
   * Private, so instances only come from bind, which has already confirmed every argument was
   * found. The constructor stores each reference as given, without checks.
   */
  private FragmentCarrierCategoryBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clMoreMessage, @NonNull ConstraintLayout clStatus,
      @NonNull ConstraintLayout clTimer, @NonNull View divider37, @NonNull AppCompatImageView ivGrid,
      @NonNull AppCompatImageView ivList, @NonNull LinearLayout llType,
      @NonNull LinearLayout llViewType, @NonNull CustomRecyclerView rvPackList,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull ShapeableImageView sivBanner, @NonNull CustomTextView tvEndText,
      @NonNull CustomTextView tvEndTextValue, @NonNull CustomTextView tvMessage,
      @NonNull View tvMessageLine, @NonNull View tvMessageLine1, @NonNull CustomTextView tvPackages,
      @NonNull CustomTextView tvView, @NonNull View view) {
    this.rootView = rootView;
    this.clMoreMessage = clMoreMessage;
    this.clStatus = clStatus;
    this.clTimer = clTimer;
    this.divider37 = divider37;
    this.ivGrid = ivGrid;
    this.ivList = ivList;
    this.llType = llType;
    this.llViewType = llViewType;
    this.rvPackList = rvPackList;
    this.shimmerView = shimmerView;
    this.shimmerViewIcon = shimmerViewIcon;
    this.sivBanner = sivBanner;
    this.tvEndText = tvEndText;
    this.tvEndTextValue = tvEndTextValue;
    this.tvMessage = tvMessage;
    this.tvMessageLine = tvMessageLine;
    this.tvMessageLine1 = tvMessageLine1;
    this.tvPackages = tvPackages;
    this.tvView = tvView;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll container
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to derive layout parameters from, and the
   * root's layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentCarrierCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException. With a null parent and false, the result matches the one-argument
   * overload.
   */
  @NonNull
  public static FragmentCarrierCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done explicitly below, which keeps the return value the inflated view itself
    // rather than the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.fragment_carrier_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarrierCategoryBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it still names the view that was missing.
    int id;
    // Labelled block used as a jump target: any break skips the remaining lookups and falls
    // through to the exception code, while the success path returns from inside the block.
    missingId: {
      id = R.id.clMoreMessage;
      // findChildViewById searches below the root and returns null when no view has this ID. A
      // view of another class would fail the assignment with a ClassCastException rather than come
      // back as null.
      ConstraintLayout clMoreMessage = ViewBindings.findChildViewById(rootView, id);
      // Checks run in this order, so only the first absent view is reported. For example, if both
      // clTimer and ivGrid are missing, the message names clTimer.
      if (clMoreMessage == null) {
        break missingId;
      }

      id = R.id.clStatus;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.clTimer;
      ConstraintLayout clTimer = ViewBindings.findChildViewById(rootView, id);
      if (clTimer == null) {
        break missingId;
      }

      id = R.id.divider37;
      View divider37 = ViewBindings.findChildViewById(rootView, id);
      if (divider37 == null) {
        break missingId;
      }

      id = R.id.ivGrid;
      AppCompatImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.ivList;
      AppCompatImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.llViewType;
      LinearLayout llViewType = ViewBindings.findChildViewById(rootView, id);
      if (llViewType == null) {
        break missingId;
      }

      id = R.id.rvPackList;
      CustomRecyclerView rvPackList = ViewBindings.findChildViewById(rootView, id);
      if (rvPackList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.sivBanner;
      ShapeableImageView sivBanner = ViewBindings.findChildViewById(rootView, id);
      if (sivBanner == null) {
        break missingId;
      }

      id = R.id.tvEndText;
      CustomTextView tvEndText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndText == null) {
        break missingId;
      }

      id = R.id.tvEndTextValue;
      CustomTextView tvEndTextValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTextValue == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageLine;
      View tvMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLine == null) {
        break missingId;
      }

      id = R.id.tvMessageLine1;
      View tvMessageLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLine1 == null) {
        break missingId;
      }

      id = R.id.tvPackages;
      CustomTextView tvPackages = ViewBindings.findChildViewById(rootView, id);
      if (tvPackages == null) {
        break missingId;
      }

      id = R.id.tvView;
      CustomTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The rootView cast happens here, after the
      // searches, so a wrong root type is reported only when no child ID is missing.
      return new FragmentCarrierCategoryBinding((NestedScrollView) rootView, clMoreMessage,
          clStatus, clTimer, divider37, ivGrid, ivList, llType, llViewType, rvPackList,
          shimmerView, shimmerViewIcon, sivBanner, tvEndText, tvEndTextValue, tvMessage,
          tvMessageLine, tvMessageLine1, tvPackages, tvView, view);
    }
    // Converts the numeric ID into its full resource name for the message, for example
    // "com.ixranix.bimatri:id/clTimer".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match these fields surfaces as an exception carrying the resource
    // name, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
