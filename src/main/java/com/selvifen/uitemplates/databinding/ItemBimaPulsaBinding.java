/*
 * Wraps the item_bima_pulsa layout, whose root is a MaterialCardView, in a ViewBinding that holds
 * five child views as final fields. Both inflate overloads lead to bind. bind looks up each child
 * by ID and either builds the binding through the private constructor or throws an exception
 * naming the first ID it could not find. A caller either inflates a new tree or calls bind on a
 * view already inflated from this layout, and getRoot then returns the card for adding to a list
 * or parent.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ItemBimaPulsaBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView6;

  @NonNull
  public final CustomTextView customTextView7;

  @NonNull
  public final AppCompatImageView ivPulsaBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvPulsaOfferTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
   * the life of the binding.
   */
  private ItemBimaPulsaBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView appCompatImageView6, @NonNull CustomTextView customTextView7,
      @NonNull AppCompatImageView ivPulsaBanner, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvPulsaOfferTitle) {
    this.rootView = rootView;
    this.appCompatImageView6 = appCompatImageView6;
    this.customTextView7 = customTextView7;
    this.ivPulsaBanner = ivPulsaBanner;
    this.shimmerView = shimmerView;
    this.tvPulsaOfferTitle = tvPulsaOfferTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBimaPulsaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's XML layout attributes into layout
    // params, so the card has none until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBimaPulsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to create layout params. Attaching happens
    // separately below, so bind still receives the layout root rather than the parent. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bima_pulsa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBimaPulsaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.appCompatImageView6;
      AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView6 == null) {
        break missingId;
      }

      id = R.id.customTextView7;
      CustomTextView customTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView7 == null) {
        break missingId;
      }

      id = R.id.ivPulsaBanner;
      AppCompatImageView ivPulsaBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPulsaBanner == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvPulsaOfferTitle;
      CustomTextView tvPulsaOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPulsaOfferTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; binding any other kind of view
      // throws ClassCastException.
      return new ItemBimaPulsaBinding((MaterialCardView) rootView, appCompatImageView6,
          customTextView7, ivPulsaBanner, shimmerView, tvPulsaOfferTitle);
    }
    // id still holds the ID whose lookup failed, and getResourceName gives it in package:id/name
    // form. For example, if customTextView7 is missing, the message ends with id/customTextView7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
