/*
 * Binds the views of the control_current_location_details layout, whose root is a
 * MaterialCardView, to typed final fields. The inflate methods build the tree and pass its root to
 * bind. bind looks up the required children by id and either returns a fully populated binding or
 * throws, naming the first view it could not find. rootView and mcvCurrentLocation hold the same
 * card.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ControlCurrentLocationDetailsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivBadNetwork;

  @NonNull
  public final AppCompatImageView ivGoodNetwork;

  @NonNull
  public final MaterialCardView mcvCurrentLocation;

  @NonNull
  public final CustomTextView tvCurrentLocation;

  @NonNull
  public final CustomTextView tvLocation;

  @NonNull
  public final CustomTextView tvTellUs;

  private ControlCurrentLocationDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivBadNetwork, @NonNull AppCompatImageView ivGoodNetwork,
      @NonNull MaterialCardView mcvCurrentLocation, @NonNull CustomTextView tvCurrentLocation,
      @NonNull CustomTextView tvLocation, @NonNull CustomTextView tvTellUs) {
    this.rootView = rootView;
    this.ivBadNetwork = ivBadNetwork;
    this.ivGoodNetwork = ivGoodNetwork;
    this.mcvCurrentLocation = mcvCurrentLocation;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvLocation = tvLocation;
    this.tvTellUs = tvTellUs;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCurrentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCurrentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the card itself, not the parent. The
    // flag below decides attachment separately, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.control_current_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCurrentLocationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break the message can name the missing
    // view. For example, if tvLocation is the first absent view, the message names it and the
    // later lookups are skipped.
    int id;
    missingId: {
      id = R.id.ivBadNetwork;
      AppCompatImageView ivBadNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivBadNetwork == null) {
        break missingId;
      }

      id = R.id.ivGoodNetwork;
      AppCompatImageView ivGoodNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodNetwork == null) {
        break missingId;
      }

      // The card is taken from the root by a cast, not by id, so it is not checked for null. A
      // root of another type throws ClassCastException here.
      MaterialCardView mcvCurrentLocation = (MaterialCardView) rootView;

      id = R.id.tvCurrentLocation;
      CustomTextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      CustomTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTellUs;
      CustomTextView tvTellUs = ViewBindings.findChildViewById(rootView, id);
      if (tvTellUs == null) {
        break missingId;
      }

      return new ControlCurrentLocationDetailsBinding((MaterialCardView) rootView, ivBadNetwork,
          ivGoodNetwork, mcvCurrentLocation, tvCurrentLocation, tvLocation, tvTellUs);
    }
    // Reached only through a break. The numeric id of the failed lookup is turned into its
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
