/*
 * Holds direct references to the views of the control_list_pack_detail layout so callers can reach
 * each one without repeated findViewById calls. The static inflate methods build the view tree
 * from that layout resource and hand its root to bind. bind looks up every required child by id
 * and fails on the first one that is absent; it can also be called on a tree that was inflated
 * elsewhere. The private constructor only stores what bind found, so a binding exists only once
 * every lookup has succeeded, and getRoot exposes the top ConstraintLayout.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

/**
 * Implementing ViewBinding lets generic code obtain the root view through getRoot without knowing
 * this layout's concrete child views.
 */
public final class ControlListPackDetailBinding implements ViewBinding {
  /**
   * The outermost view passed to bind, stored after a cast to ConstraintLayout; unlike the fields
   * below, it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomCorner;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final ConstraintLayout llPackRibbon;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final CardView materialCardView;

  /**
   * Kept as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View packageDivider;

  @NonNull
  public final CustomTabLayout tlRoaming;

  @NonNull
  public final ConstraintLayout toolbarView;

  @NonNull
  public final CustomTextView tvDiscardPrice;

  @NonNull
  public final CustomTextView tvDiscount;

  @NonNull
  public final CustomTextView tvPackRibbon;

  @NonNull
  public final CustomTextView tvPackRibbonTwo;

  @NonNull
  public final CustomTextView tvPackage;

  @NonNull
  public final CustomTextView tvPackageData;

  @NonNull
  public final CustomTextView tvPackageOne;

  @NonNull
  public final CustomTextView tvPackageTwo;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvReplaceContract;

  /**
   * Also a plain View; a caller that needs a subtype must cast it and accept the risk of a
   * ClassCastException.
   */
  @NonNull
  public final View viewRoaming;

  /**
   * Private, so instances come only from bind, which has already rejected every null view; the
   * constructor itself performs no checks.
   */
  private ControlListPackDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomCorner, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivStart,
      @NonNull ConstraintLayout ll, @NonNull ConstraintLayout llPackRibbon,
      @NonNull LinearLayout llTab, @NonNull ConstraintLayout mainConstraint,
      @NonNull CardView materialCardView, @NonNull View packageDivider,
      @NonNull CustomTabLayout tlRoaming, @NonNull ConstraintLayout toolbarView,
      @NonNull CustomTextView tvDiscardPrice, @NonNull CustomTextView tvDiscount,
      @NonNull CustomTextView tvPackRibbon, @NonNull CustomTextView tvPackRibbonTwo,
      @NonNull CustomTextView tvPackage, @NonNull CustomTextView tvPackageData,
      @NonNull CustomTextView tvPackageOne, @NonNull CustomTextView tvPackageTwo,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvReplaceContract,
      @NonNull View viewRoaming) {
    // Each field is assigned once here and is final, so the references stay tied to the tree bound
    // at construction for the life of this object.
    this.rootView = rootView;
    this.clBottomCorner = clBottomCorner;
    this.clHeader = clHeader;
    this.constraint = constraint;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.ivGift = ivGift;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivStart = ivStart;
    this.ll = ll;
    this.llPackRibbon = llPackRibbon;
    this.llTab = llTab;
    this.mainConstraint = mainConstraint;
    this.materialCardView = materialCardView;
    this.packageDivider = packageDivider;
    this.tlRoaming = tlRoaming;
    this.toolbarView = toolbarView;
    this.tvDiscardPrice = tvDiscardPrice;
    this.tvDiscount = tvDiscount;
    this.tvPackRibbon = tvPackRibbon;
    this.tvPackRibbonTwo = tvPackRibbonTwo;
    this.tvPackage = tvPackage;
    this.tvPackageData = tvPackageData;
    this.tvPackageOne = tvPackageOne;
    this.tvPackageTwo = tvPackageTwo;
    this.tvPrice = tvPrice;
    this.tvReplaceContract = tvReplaceContract;
    this.viewRoaming = viewRoaming;
  }

  /**
   * Returns the same object bind received, already narrowed to ConstraintLayout by the cast in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the inflated root gets no layout params from a container and is not
   * attached anywhere, so the caller must add it to a container itself.
   */
  @NonNull
  public static ControlListPackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params during inflation and, when attachToParent is true,
   * becomes the container the root is added to; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ControlListPackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the returned root equal to the
    // layout's own top view; with true, LayoutInflater would return the parent instead, and bind
    // would receive the wrong tree.
    View root = inflater.inflate(R.layout.control_list_pack_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and returns a binding only if all
   * of them exist.
   */
  @NonNull
  public static ControlListPackDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it still names the
    // view that was not found.
    int id;
    // Labeled block: any break jumps past the return to the error path, so reaching the
    // constructor call means every lookup returned non-null.
    missingId: {
      // Lookups run in the order listed; only the first missing id is reported and the ones after
      // it are never attempted. Example: if both ivLike and tvPrice were absent, the error would
      // name ivLike only.
      id = R.id.clBottomCorner;
      // The generic result is cast to the declared local type here, so a view with this id but of
      // another class throws ClassCastException rather than taking the missing-id path.
      ConstraintLayout clBottomCorner = ViewBindings.findChildViewById(rootView, id);
      if (clBottomCorner == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivStart;
      AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llPackRibbon;
      ConstraintLayout llPackRibbon = ViewBindings.findChildViewById(rootView, id);
      if (llPackRibbon == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.mainConstraint;
      ConstraintLayout mainConstraint = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      CardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.packageDivider;
      View packageDivider = ViewBindings.findChildViewById(rootView, id);
      if (packageDivider == null) {
        break missingId;
      }

      id = R.id.tlRoaming;
      CustomTabLayout tlRoaming = ViewBindings.findChildViewById(rootView, id);
      if (tlRoaming == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ConstraintLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tvDiscardPrice;
      CustomTextView tvDiscardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscardPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      CustomTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPackRibbon;
      CustomTextView tvPackRibbon = ViewBindings.findChildViewById(rootView, id);
      if (tvPackRibbon == null) {
        break missingId;
      }

      id = R.id.tvPackRibbonTwo;
      CustomTextView tvPackRibbonTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPackRibbonTwo == null) {
        break missingId;
      }

      id = R.id.tvPackage;
      CustomTextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tvPackageData;
      CustomTextView tvPackageData = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageData == null) {
        break missingId;
      }

      id = R.id.tvPackageOne;
      CustomTextView tvPackageOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageOne == null) {
        break missingId;
      }

      id = R.id.tvPackageTwo;
      CustomTextView tvPackageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTwo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReplaceContract;
      CustomTextView tvReplaceContract = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceContract == null) {
        break missingId;
      }

      id = R.id.viewRoaming;
      View viewRoaming = ViewBindings.findChildViewById(rootView, id);
      if (viewRoaming == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the bound tree's top
      // view is some other class, even after every child was found.
      return new ControlListPackDetailBinding((ConstraintLayout) rootView, clBottomCorner, clHeader,
          constraint, constraintLayout2, constraintLayout3, constraintLayout4, ivGift, ivLike,
          ivShare, ivStart, ll, llPackRibbon, llTab, mainConstraint, materialCardView, packageDivider,
          tlRoaming, toolbarView, tvDiscardPrice, tvDiscount, tvPackRibbon, tvPackRibbonTwo,
          tvPackage, tvPackageData, tvPackageOne, tvPackageTwo, tvPrice, tvReplaceContract,
          viewRoaming);
    }
    // getResourceName turns the numeric id into its full resource name, including package, type
    // and entry, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches only other exception types will not
    // intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
