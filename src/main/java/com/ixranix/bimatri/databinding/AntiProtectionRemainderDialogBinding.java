/*
 * Holds direct references to the nineteen named descendants of the
 * anti_protection_remainder_dialog layout, so callers use final fields instead of repeated id
 * lookups. Both inflate overloads end in bind, and a caller with an already inflated root can call
 * bind directly. bind looks up every id in a fixed order and calls the private constructor only
 * when all of them are found. The first absent id stops the lookup and raises a
 * NullPointerException that names it. Each field is set once in the constructor and is final, so
 * one binding always refers to one view tree.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class AntiProtectionRemainderDialogBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot. bind casts the passed view to ConstraintLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Barrier is still a required lookup like every other field, so bind throws if the layout no
   * longer carries this id.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final CustomMaterialButton btnActiveNow;

  @NonNull
  public final ConstraintLayout clCallRemainder;

  @NonNull
  public final ConstraintLayout clPerInfo;

  @NonNull
  public final ConstraintLayout clPermissionInfo;

  @NonNull
  public final ConstraintLayout clSummary;

  @NonNull
  public final CustomRecyclerView crvPermission;

  @NonNull
  public final LottieAnimationView ivAntiIcon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LottieAnimationView ivPermissionInfo;

  @NonNull
  public final LinearLayout llPageIndicator;

  @NonNull
  public final LinearLayout llPermissionList;

  @NonNull
  public final NestedScrollView nsvReaminder;

  @NonNull
  public final ShimmerFrameLayout sfAntiIcon;

  @NonNull
  public final ShimmerFrameLayout sfPermissionInfoSFL;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvPermissionLabel;

  @NonNull
  public final CustomTextView tvTermsCondition;

  @NonNull
  public final CustomTextView tvTitle;

  private AntiProtectionRemainderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull CustomMaterialButton btnActiveNow,
      @NonNull ConstraintLayout clCallRemainder, @NonNull ConstraintLayout clPerInfo,
      @NonNull ConstraintLayout clPermissionInfo, @NonNull ConstraintLayout clSummary,
      @NonNull CustomRecyclerView crvPermission, @NonNull LottieAnimationView ivAntiIcon,
      @NonNull AppCompatImageView ivClose, @NonNull LottieAnimationView ivPermissionInfo,
      @NonNull LinearLayout llPageIndicator, @NonNull LinearLayout llPermissionList,
      @NonNull NestedScrollView nsvReaminder, @NonNull ShimmerFrameLayout sfAntiIcon,
      @NonNull ShimmerFrameLayout sfPermissionInfoSFL, @NonNull CustomTextView tvDescription,
      @NonNull CustomTextView tvPermissionLabel, @NonNull CustomTextView tvTermsCondition,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.btnActiveNow = btnActiveNow;
    this.clCallRemainder = clCallRemainder;
    this.clPerInfo = clPerInfo;
    this.clPermissionInfo = clPermissionInfo;
    this.clSummary = clSummary;
    this.crvPermission = crvPermission;
    this.ivAntiIcon = ivAntiIcon;
    this.ivClose = ivClose;
    this.ivPermissionInfo = ivPermissionInfo;
    this.llPageIndicator = llPageIndicator;
    this.llPermissionList = llPermissionList;
    this.nsvReaminder = nsvReaminder;
    this.sfAntiIcon = sfAntiIcon;
    this.sfPermissionInfoSFL = sfPermissionInfoSFL;
    this.tvDescription = tvDescription;
    this.tvPermissionLabel = tvPermissionLabel;
    this.tvTermsCondition = tvTermsCondition;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to ConstraintLayout so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and its XML layout_ attributes are not
   * turned into LayoutParams until it is added to a container.
   */
  @NonNull
  public static AntiProtectionRemainderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntiProtectionRemainderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build LayoutParams for that parent while still
    // returning the layout root rather than the parent, which is the view bind needs. Attaching,
    // if asked for, happens separately below.
    View root = inflater.inflate(R.layout.anti_protection_remainder_dialog, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntiProtectionRemainderDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // Lookups run in field order. If both ivClose and tvTitle are absent, id still holds ivClose's
    // value when the block is left, so the message names ivClose.
    missingId: {
      id = R.id.barrier2;
      // findChildViewById returns null instead of throwing when the id is absent, which each null
      // check relies on. A view of another class under this id fails with ClassCastException at
      // the assignment.
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btnActiveNow;
      CustomMaterialButton btnActiveNow = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveNow == null) {
        break missingId;
      }

      id = R.id.clCallRemainder;
      ConstraintLayout clCallRemainder = ViewBindings.findChildViewById(rootView, id);
      if (clCallRemainder == null) {
        break missingId;
      }

      id = R.id.clPerInfo;
      ConstraintLayout clPerInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPerInfo == null) {
        break missingId;
      }

      id = R.id.clPermissionInfo;
      ConstraintLayout clPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPermissionInfo == null) {
        break missingId;
      }

      id = R.id.clSummary;
      ConstraintLayout clSummary = ViewBindings.findChildViewById(rootView, id);
      if (clSummary == null) {
        break missingId;
      }

      id = R.id.crvPermission;
      CustomRecyclerView crvPermission = ViewBindings.findChildViewById(rootView, id);
      if (crvPermission == null) {
        break missingId;
      }

      id = R.id.ivAntiIcon;
      LottieAnimationView ivAntiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAntiIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPermissionInfo;
      LottieAnimationView ivPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionInfo == null) {
        break missingId;
      }

      id = R.id.llPageIndicator;
      LinearLayout llPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llPageIndicator == null) {
        break missingId;
      }

      id = R.id.llPermissionList;
      LinearLayout llPermissionList = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionList == null) {
        break missingId;
      }

      id = R.id.nsvReaminder;
      NestedScrollView nsvReaminder = ViewBindings.findChildViewById(rootView, id);
      if (nsvReaminder == null) {
        break missingId;
      }

      id = R.id.sfAntiIcon;
      ShimmerFrameLayout sfAntiIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfAntiIcon == null) {
        break missingId;
      }

      id = R.id.sfPermissionInfoSFL;
      ShimmerFrameLayout sfPermissionInfoSFL = ViewBindings.findChildViewById(rootView, id);
      if (sfPermissionInfoSFL == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPermissionLabel;
      CustomTextView tvPermissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionLabel == null) {
        break missingId;
      }

      id = R.id.tvTermsCondition;
      CustomTextView tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The root cast happens last, so a
      // wrongly typed root is reported only after every child id was found.
      return new AntiProtectionRemainderDialogBinding((ConstraintLayout) rootView, barrier2,
          btnActiveNow, clCallRemainder, clPerInfo, clPermissionInfo, clSummary, crvPermission,
          ivAntiIcon, ivClose, ivPermissionInfo, llPageIndicator, llPermissionList, nsvReaminder,
          sfAntiIcon, sfPermissionInfoSFL, tvDescription, tvPermissionLabel, tvTermsCondition,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry name, ending here in something like
    // :id/tvTitle, and throws Resources.NotFoundException for an id these resources do not know.
    // The label and this local can share a name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
