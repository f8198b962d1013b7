/*
 * Inflates the item_hpe_subscription_template layout, whose root is a MaterialCardView, and
 * exposes ten child views as typed fields. Those children include a Barrier, a nested
 * ConstraintLayout and two ShimmerFrameLayouts. Either inflate method produces the view tree and
 * hands it to bind, which resolves every child by ID before it builds the object. The
 * single-argument inflate delegates to the three-argument one, so both share the same attach
 * handling and lookup order.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemHpeSubscriptionTemplateBinding implements ViewBinding {
  /**
   * The same view that bind received; getRoot returns it for callers that must add the card to a
   * container or list.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView6;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clPartnerType;

  @NonNull
  public final AppCompatImageView ivPulsaBanner;

  @NonNull
  public final AppCompatImageView ivPulsaIcon;

  @NonNull
  public final ShimmerFrameLayout partnerShimmerView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvDisplay;

  @NonNull
  public final CustomTextView tvPartnerName;

  @NonNull
  public final CustomTextView tvPulsaOfferTitle;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of these arguments is
   * null.
   */
  private ItemHpeSubscriptionTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView appCompatImageView6, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clPartnerType, @NonNull AppCompatImageView ivPulsaBanner,
      @NonNull AppCompatImageView ivPulsaIcon, @NonNull ShimmerFrameLayout partnerShimmerView,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvDisplay,
      @NonNull CustomTextView tvPartnerName, @NonNull CustomTextView tvPulsaOfferTitle) {
    this.rootView = rootView;
    this.appCompatImageView6 = appCompatImageView6;
    this.barrier = barrier;
    this.clPartnerType = clPartnerType;
    this.ivPulsaBanner = ivPulsaBanner;
    this.ivPulsaIcon = ivPulsaIcon;
    this.partnerShimmerView = partnerShimmerView;
    this.shimmerView = shimmerView;
    this.tvDisplay = tvDisplay;
    this.tvPartnerName = tvPartnerName;
    this.tvPulsaOfferTitle = tvPulsaOfferTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Creates the card without a parent, so no container resolves its root layout parameters and the
   * view is left detached.
   */
  @NonNull
  public static ItemHpeSubscriptionTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpeSubscriptionTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here whatever the caller asked, so the inflater returns
    // the card itself and not parent; bind must receive the card.
    View root = inflater.inflate(R.layout.item_hpe_subscription_template, parent, false);
    if (attachToParent) {
      // This is where attaching really happens, and it needs a non-null parent; a null parent with
      // attachToParent true ends in NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpeSubscriptionTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the first missing view in this
    // sequence; if tvPartnerName is absent, for instance, id is R.id.tvPartnerName and
    // tvPulsaOfferTitle is never looked up.
    missingId: {
      id = R.id.appCompatImageView6;
      AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView6 == null) {
        break missingId;
      }

      id = R.id.barrier;
      // The Barrier is looked up exactly like the visible views; if it is absent, bind fails the
      // same way.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clPartnerType;
      ConstraintLayout clPartnerType = ViewBindings.findChildViewById(rootView, id);
      if (clPartnerType == null) {
        break missingId;
      }

      id = R.id.ivPulsaBanner;
      AppCompatImageView ivPulsaBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPulsaBanner == null) {
        break missingId;
      }

      id = R.id.ivPulsaIcon;
      AppCompatImageView ivPulsaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPulsaIcon == null) {
        break missingId;
      }

      id = R.id.partnerShimmerView;
      // partnerShimmerView and shimmerView have the same type, so only their IDs tell them apart;
      // each field takes the view that carries its own ID.
      ShimmerFrameLayout partnerShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (partnerShimmerView == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvDisplay;
      CustomTextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = R.id.tvPartnerName;
      CustomTextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerName == null) {
        break missingId;
      }

      id = R.id.tvPulsaOfferTitle;
      CustomTextView tvPulsaOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPulsaOfferTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the cast throws ClassCastException if the view
      // given to bind is not a MaterialCardView.
      return new ItemHpeSubscriptionTemplateBinding((MaterialCardView) rootView, appCompatImageView6,
          barrier, clPartnerType, ivPulsaBanner, ivPulsaIcon, partnerShimmerView, shimmerView,
          tvDisplay, tvPartnerName, tvPulsaOfferTitle);
    }
    // The resource name comes out as package:type/entry, so the exception message shows which
    // required ID the inflated tree lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
