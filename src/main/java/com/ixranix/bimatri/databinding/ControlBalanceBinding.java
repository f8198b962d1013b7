/*
 * Gives typed access to the views of the control_balance layout, whose root is a LinearLayout
 * exposed as both rootView and layoutProfile. Both inflate overloads delegate to bind, which looks
 * up seven children by id in a fixed order and casts the root between the fourth and fifth
 * lookups. The private constructor receives all nine references at once, so every field is
 * non-null for any instance returned. A missing child stops bind with an exception naming that
 * child's id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ControlBalanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomMaterialButton btValue;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout flCustomBalance;

  @NonNull
  public final AppCompatImageView ivReloadDot;

  /**
   * Same object as rootView; bind takes it from the root cast instead of a child lookup.
   */
  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final CustomTextView tvPrice;

  private ControlBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMaterialButton btValue, @NonNull ConstraintLayout clMain,
      @NonNull FrameLayout flCustomBalance, @NonNull AppCompatImageView ivReloadDot,
      @NonNull LinearLayout layoutProfile, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvBalance, @NonNull CustomTextView tvPrice) {
    this.rootView = rootView;
    this.btValue = btValue;
    this.clMain = clMain;
    this.flCustomBalance = flCustomBalance;
    this.ivReloadDot = ivReloadDot;
    this.layoutProfile = layoutProfile;
    this.shimmerView = shimmerView;
    this.tvBalance = tvBalance;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent layout params, so the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind requires, and a non-null
    // parent still shapes its layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.control_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlBalanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btValue;
      // findChildViewById searches below rootView and returns null when nothing matches. Lookup
      // order matters: if btValue and tvPrice are both absent, the exception names btValue.
      CustomMaterialButton btValue = ViewBindings.findChildViewById(rootView, id);
      if (btValue == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.flCustomBalance;
      FrameLayout flCustomBalance = ViewBindings.findChildViewById(rootView, id);
      if (flCustomBalance == null) {
        break missingId;
      }

      id = R.id.ivReloadDot;
      AppCompatImageView ivReloadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivReloadDot == null) {
        break missingId;
      }

      // Because this cast sits after the first four lookups, a missing btValue, clMain,
      // flCustomBalance or ivReloadDot is reported before a non-LinearLayout root raises
      // ClassCastException.
      LinearLayout layoutProfile = (LinearLayout) rootView;

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      CustomTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ControlBalanceBinding((LinearLayout) rootView, btValue, clMain, flCustomBalance,
          ivReloadDot, layoutProfile, shimmerView, tvBalance, tvPrice);
    }
    // Only a break reaches this point, with id set to the child whose lookup returned null, so the
    // message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
