/*
 * Binds the control_payment_method layout, exposing its ConstraintLayout root and 33 named
 * children as public final fields so callers can reach each view without id lookups. Instances
 * come only from the static factories: both inflate overloads create the view tree and hand its
 * root to bind. bind resolves every child in a fixed order and builds the binding in one
 * constructor call. Every child is required, so a layout lacking any one of them makes bind throw
 * a NullPointerException naming the first absent id instead of returning a partly filled binding.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * All fields are final and set once in the private constructor, so a binding stays tied to the one
 * view tree it was built from; a new tree needs a new inflate or bind call.
 */
public final class ControlPaymentMethodBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, narrowed to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView10;

  /**
   * Barrier is a ConstraintLayout helper, yet bind treats it as required like any other child, so
   * dropping it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomMaterialButton btnCancel;

  @NonNull
  public final CustomMaterialButton btnContinueBuy;

  @NonNull
  public final CustomMaterialButton btnSendGift;

  @NonNull
  public final ConstraintLayout clDiscount;

  @NonNull
  public final ConstraintLayout clPack;

  @NonNull
  public final ConstraintLayout clPromo;

  @NonNull
  public final ConstraintLayout clPromoCount;

  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final FrameLayout flNumberUIReplace;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivPaymentIcon;

  @NonNull
  public final AppCompatImageView ivPromo;

  /**
   * Declared as a ConstraintLayout and looked up with the same type, so the element with this id
   * must be a ConstraintLayout or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final MaterialCardView mcvPack;

  @NonNull
  public final ShimmerFrameLayout sflChannelBalance;

  @NonNull
  public final ShimmerFrameLayout sflView1;

  @NonNull
  public final CustomTextView tvDiscardPrice;

  @NonNull
  public final CustomTextView tvDiscount;

  @NonNull
  public final CustomTextView tvPaymentName;

  @NonNull
  public final CustomTextView tvPromo;

  @NonNull
  public final CustomTextView tvPromoDesc;

  @NonNull
  public final CustomTextView tvRemainingBalance;

  @NonNull
  public final ShimmerFrameLayout tvShimmerBalance;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvTotalPrice;

  @NonNull
  public final CustomTextView tvUnderMaintenance;

  /**
   * view through view5 are typed as plain View, so callers get only View methods and must cast to
   * use anything more specific.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private, so an instance exists only after every lookup in bind has succeeded. Arguments follow
   * field order, and swapping two of the same type, such as two CustomTextViews, would compile yet
   * wire the wrong views.
   */
  private ControlPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView10, @NonNull Barrier barrier,
      @NonNull CustomMaterialButton btnCancel, @NonNull CustomMaterialButton btnContinueBuy,
      @NonNull CustomMaterialButton btnSendGift, @NonNull ConstraintLayout clDiscount,
      @NonNull ConstraintLayout clPack, @NonNull ConstraintLayout clPromo,
      @NonNull ConstraintLayout clPromoCount, @NonNull ConstraintLayout clTotal,
      @NonNull FrameLayout flNumberUIReplace, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivPaymentIcon, @NonNull AppCompatImageView ivPromo,
      @NonNull ConstraintLayout linearLayout5, @NonNull MaterialCardView mcvPack,
      @NonNull ShimmerFrameLayout sflChannelBalance, @NonNull ShimmerFrameLayout sflView1,
      @NonNull CustomTextView tvDiscardPrice, @NonNull CustomTextView tvDiscount,
      @NonNull CustomTextView tvPaymentName, @NonNull CustomTextView tvPromo,
      @NonNull CustomTextView tvPromoDesc, @NonNull CustomTextView tvRemainingBalance,
      @NonNull ShimmerFrameLayout tvShimmerBalance, @NonNull CustomTextView tvTotal,
      @NonNull CustomTextView tvTotalPrice, @NonNull CustomTextView tvUnderMaintenance,
      @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.appCompatImageView10 = appCompatImageView10;
    this.barrier = barrier;
    this.btnCancel = btnCancel;
    this.btnContinueBuy = btnContinueBuy;
    this.btnSendGift = btnSendGift;
    this.clDiscount = clDiscount;
    this.clPack = clPack;
    this.clPromo = clPromo;
    this.clPromoCount = clPromoCount;
    this.clTotal = clTotal;
    this.flNumberUIReplace = flNumberUIReplace;
    this.ivArrow = ivArrow;
    this.ivPaymentIcon = ivPaymentIcon;
    this.ivPromo = ivPromo;
    this.linearLayout5 = linearLayout5;
    this.mcvPack = mcvPack;
    this.sflChannelBalance = sflChannelBalance;
    this.sflView1 = sflView1;
    this.tvDiscardPrice = tvDiscardPrice;
    this.tvDiscount = tvDiscount;
    this.tvPaymentName = tvPaymentName;
    this.tvPromo = tvPromo;
    this.tvPromoDesc = tvPromoDesc;
    this.tvRemainingBalance = tvRemainingBalance;
    this.tvShimmerBalance = tvShimmerBalance;
    this.tvTotal = tvTotal;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnderMaintenance = tvUnderMaintenance;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to produce layout params from, so
    // callers that later add the root to a container must supply params themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent; the
    // parent still supplies layout params, and addView below attaches only when asked.
    View root = inflater.inflate(R.layout.control_payment_method, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its @Nullable annotation,
      // since addView is called on it directly.
      parent.addView(root);
    }
    // Binding the inflated root rather than the parent keeps the lookups inside this layout even
    // if the parent holds other children with the same ids.
    return bind(root);
  }

  @NonNull
  public static ControlPaymentMethodBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // The block ends either at the return after all 33 lookups or at a break, so reaching the code
    // after it always means a lookup failed.
    missingId: {
      id = R.id.appCompatImageView10;
      // findChildViewById is generic and its result is cast to the declared local type, so an id
      // found on a view of another class throws ClassCastException here rather than breaking out.
      AppCompatImageView appCompatImageView10 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView10 == null) {
        break missingId;
      }

      id = R.id.barrier;
      // Only views under the root are searched, child by child in order, so the root's own id
      // never matches, and if two descendants share an id, the one under the earlier child is
      // returned.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      CustomMaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        // Example: if btnCancel is absent, id holds R.id.btnCancel when this break runs, so the
        // message ends with that entry's resource name and the remaining 30 lookups are skipped.
        break missingId;
      }

      id = R.id.btnContinueBuy;
      CustomMaterialButton btnContinueBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueBuy == null) {
        break missingId;
      }

      id = R.id.btnSendGift;
      CustomMaterialButton btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.clDiscount;
      ConstraintLayout clDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clDiscount == null) {
        break missingId;
      }

      id = R.id.clPack;
      ConstraintLayout clPack = ViewBindings.findChildViewById(rootView, id);
      if (clPack == null) {
        break missingId;
      }

      id = R.id.clPromo;
      ConstraintLayout clPromo = ViewBindings.findChildViewById(rootView, id);
      if (clPromo == null) {
        break missingId;
      }

      id = R.id.clPromoCount;
      ConstraintLayout clPromoCount = ViewBindings.findChildViewById(rootView, id);
      if (clPromoCount == null) {
        break missingId;
      }

      id = R.id.clTotal;
      ConstraintLayout clTotal = ViewBindings.findChildViewById(rootView, id);
      if (clTotal == null) {
        break missingId;
      }

      id = R.id.flNumberUIReplace;
      FrameLayout flNumberUIReplace = ViewBindings.findChildViewById(rootView, id);
      if (flNumberUIReplace == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivPaymentIcon;
      AppCompatImageView ivPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentIcon == null) {
        break missingId;
      }

      id = R.id.ivPromo;
      AppCompatImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.mcvPack;
      MaterialCardView mcvPack = ViewBindings.findChildViewById(rootView, id);
      if (mcvPack == null) {
        break missingId;
      }

      id = R.id.sflChannelBalance;
      ShimmerFrameLayout sflChannelBalance = ViewBindings.findChildViewById(rootView, id);
      if (sflChannelBalance == null) {
        break missingId;
      }

      id = R.id.sflView1;
      ShimmerFrameLayout sflView1 = ViewBindings.findChildViewById(rootView, id);
      if (sflView1 == null) {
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

      id = R.id.tvPaymentName;
      CustomTextView tvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentName == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      CustomTextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tvPromoDesc;
      CustomTextView tvPromoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDesc == null) {
        break missingId;
      }

      id = R.id.tvRemainingBalance;
      CustomTextView tvRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBalance == null) {
        break missingId;
      }

      id = R.id.tvShimmerBalance;
      // The local is typed ShimmerFrameLayout, like the sflChannelBalance and sflView1 lookups, so
      // the element with this id must be a ShimmerFrameLayout.
      ShimmerFrameLayout tvShimmerBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerBalance == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      CustomTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      CustomTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvUnderMaintenance;
      CustomTextView tvUnderMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderMaintenance == null) {
        break missingId;
      }

      id = R.id.view;
      // Any widget class satisfies the plain View type, but an absent id still breaks out like the
      // typed lookups.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        // view5 is the last lookup, so reaching the return below means all 33 children were found.
        break missingId;
      }

      // The root is cast only here, so a root of another class passes every child lookup and then
      // throws ClassCastException instead of the missing-view exception.
      return new ControlPaymentMethodBinding((ConstraintLayout) rootView, appCompatImageView10,
          barrier, btnCancel, btnContinueBuy, btnSendGift, clDiscount, clPack, clPromo, clPromoCount,
          clTotal, flNumberUIReplace, ivArrow, ivPaymentIcon, ivPromo, linearLayout5, mcvPack,
          sflChannelBalance, sflView1, tvDiscardPrice, tvDiscount, tvPaymentName, tvPromo,
          tvPromoDesc, tvRemainingBalance, tvShimmerBalance, tvTotal, tvTotalPrice,
          tvUnderMaintenance, view, view2, view3, view4, view5);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // identifies the view by its layout id; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so the inflate overloads pass it to their callers unchanged, and
    // no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
