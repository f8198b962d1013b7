/*
 * Gives typed access to the views of the contextual_welcome_offer_template layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, which looks up the seven named children one by
 * one and builds the binding only if every lookup succeeds. Unlike some sibling bindings, no field
 * repeats the root: each field other than rootView comes from a child lookup. Instances are
 * immutable after construction and are created only through bind.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ContextualWelcomeOfferTemplateBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as FrameLayout; getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final MaterialCardView mcvCard;

  @NonNull
  public final ShimmerFrameLayout sflConIcon;

  @NonNull
  public final CustomTextView tvProductType;

  private ContextualWelcomeOfferTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView ivArrow, @NonNull AppCompatImageView ivBanner,
      @NonNull MaterialCardView mcvCard, @NonNull ShimmerFrameLayout sflConIcon,
      @NonNull CustomTextView tvProductType) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.constraintLayout4 = constraintLayout4;
    this.ivArrow = ivArrow;
    this.ivBanner = ivBanner;
    this.mcvCard = mcvCard;
    this.sflConIcon = sflConIcon;
    this.tvProductType = tvProductType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextualWelcomeOfferTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, and its root carries no container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextualWelcomeOfferTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate hands back the layout root that bind expects;
    // attaching is done separately below. A true attachToParent with a null parent throws when
    // addView is called.
    View root = inflater.inflate(R.layout.contextual_welcome_offer_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextualWelcomeOfferTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.constraint;
      // Lookups start below rootView and return null on no match. Their order fixes which id is
      // reported: if mcvCard and tvProductType are both absent, the exception names mcvCard.
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.mcvCard;
      MaterialCardView mcvCard = ViewBindings.findChildViewById(rootView, id);
      if (mcvCard == null) {
        break missingId;
      }

      id = R.id.sflConIcon;
      ShimmerFrameLayout sflConIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflConIcon == null) {
        break missingId;
      }

      id = R.id.tvProductType;
      CustomTextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all seven lookups succeed, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new ContextualWelcomeOfferTemplateBinding((FrameLayout) rootView, constraint,
          constraintLayout4, ivArrow, ivBanner, mcvCard, sflConIcon, tvProductType);
    }
    // The id still holds the last value tried, so the message names exactly the child whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
