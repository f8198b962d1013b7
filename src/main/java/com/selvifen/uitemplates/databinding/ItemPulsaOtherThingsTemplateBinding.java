/*
 * Binds the views of the item_pulsa_other_things_template layout, whose MaterialCardView root
 * holds three images, a LinearLayout, a shimmer container and three text views. Both inflate
 * methods inflate the layout and then delegate to bind. bind finds each child once by ID and
 * stores it in a final field, which callers then use directly. A layout lacking any of the eight
 * expected children makes bind throw instead of returning a binding.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ItemPulsaOtherThingsTemplateBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView6;

  /**
   * Typed as LinearLayout, so a view with this ID of another class fails with a ClassCastException
   * in bind rather than with the missing-view error.
   */
  @NonNull
  public final LinearLayout clPartnerType;

  @NonNull
  public final AppCompatImageView ivPulsaBanner;

  @NonNull
  public final AppCompatImageView ivPulsaIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvDisplay;

  @NonNull
  public final CustomTextView tvPatnerName;

  @NonNull
  public final CustomTextView tvPulsaOfferTitle;

  /**
   * Private, so every instance comes from bind with all eight children already found.
   */
  private ItemPulsaOtherThingsTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView appCompatImageView6, @NonNull LinearLayout clPartnerType,
      @NonNull AppCompatImageView ivPulsaBanner, @NonNull AppCompatImageView ivPulsaIcon,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvDisplay,
      @NonNull CustomTextView tvPatnerName, @NonNull CustomTextView tvPulsaOfferTitle) {
    this.rootView = rootView;
    this.appCompatImageView6 = appCompatImageView6;
    this.clPartnerType = clPartnerType;
    this.ivPulsaBanner = ivPulsaBanner;
    this.ivPulsaIcon = ivPulsaIcon;
    this.shimmerView = shimmerView;
    this.tvDisplay = tvDisplay;
    this.tvPatnerName = tvPatnerName;
    this.tvPulsaOfferTitle = tvPulsaOfferTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPulsaOtherThingsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPulsaOtherThingsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the inflated root, while passing false keeps the
    // returned view as the card itself rather than the parent.
    View root = inflater.inflate(R.layout.item_pulsa_other_things_template, parent, false);
    // A null parent combined with attachToParent true makes parent.addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPulsaOtherThingsTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A break leaves the block with id still set to the ID whose lookup returned null.
    missingId: {
      // Lookups run in this fixed order. For example, if ivPulsaIcon and tvDisplay are both
      // missing, only ivPulsaIcon is named, because the block exits at the first null.
      id = R.id.appCompatImageView6;
      AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView6 == null) {
        break missingId;
      }

      id = R.id.clPartnerType;
      LinearLayout clPartnerType = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvPatnerName;
      CustomTextView tvPatnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatnerName == null) {
        break missingId;
      }

      id = R.id.tvPulsaOfferTitle;
      CustomTextView tvPulsaOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPulsaOfferTitle == null) {
        break missingId;
      }

      return new ItemPulsaOtherThingsTemplateBinding((MaterialCardView) rootView,
          appCompatImageView6, clPartnerType, ivPulsaBanner, ivPulsaIcon, shimmerView, tvDisplay,
          tvPatnerName, tvPulsaOfferTitle);
    }
    // Converts the failing numeric ID to its resource name so that the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
