/*
 * Binds the control_wallet_widget layout: a ConstraintLayout root with an action button, an icon,
 * a custom balance frame, title, description and price texts, and four shimmer placeholders.
 * inflate builds the tree, and bind resolves eleven children by id in a fixed order before the
 * private constructor stores them with the root. Either all thirteen fields are filled or bind
 * throws, so no instance lacks a view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ControlWalletWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btAction;

  /**
   * A child ConstraintLayout found by id. It cannot be the root, since the lookup searches only
   * beneath it.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout flCustomBalance;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final ShimmerFrameLayout sflView1;

  @NonNull
  public final ShimmerFrameLayout sflView2;

  @NonNull
  public final ShimmerFrameLayout sflView3;

  @NonNull
  public final ShimmerFrameLayout sflView4;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvTittle;

  private ControlWalletWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btAction, @NonNull ConstraintLayout clMain,
      @NonNull FrameLayout flCustomBalance, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout layoutProfile, @NonNull ShimmerFrameLayout sflView1,
      @NonNull ShimmerFrameLayout sflView2, @NonNull ShimmerFrameLayout sflView3,
      @NonNull ShimmerFrameLayout sflView4, @NonNull CustomTextView tvDescription,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvTittle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.clMain = clMain;
    this.flCustomBalance = flCustomBalance;
    this.ivIcon = ivIcon;
    this.layoutProfile = layoutProfile;
    this.sflView1 = sflView1;
    this.sflView2 = sflView2;
    this.sflView3 = sflView3;
    this.sflView4 = sflView4;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlWalletWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlWalletWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so it returns the inflated root for bind. A true
    // attachToParent adds it manually and requires parent to be non-null.
    View root = inflater.inflate(R.layout.control_wallet_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlWalletWidgetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Eleven lookups run in order, and the first null breaks out with id naming it. For example,
    // with sflView3 absent, btAction through sflView2 succeed, id is R.id.sflView3, and
    // tvDescription onward are never searched.
    missingId: {
      id = R.id.btAction;
      CustomMaterialButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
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

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast sits after four lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only if btAction, clMain, flCustomBalance and ivIcon were all found;
      // otherwise the missing id is reported first.
      ConstraintLayout layoutProfile = (ConstraintLayout) rootView;

      id = R.id.sflView1;
      ShimmerFrameLayout sflView1 = ViewBindings.findChildViewById(rootView, id);
      if (sflView1 == null) {
        break missingId;
      }

      id = R.id.sflView2;
      ShimmerFrameLayout sflView2 = ViewBindings.findChildViewById(rootView, id);
      if (sflView2 == null) {
        break missingId;
      }

      id = R.id.sflView3;
      ShimmerFrameLayout sflView3 = ViewBindings.findChildViewById(rootView, id);
      if (sflView3 == null) {
        break missingId;
      }

      id = R.id.sflView4;
      ShimmerFrameLayout sflView4 = ViewBindings.findChildViewById(rootView, id);
      if (sflView4 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // The cast root and layoutProfile are the same view, passed twice so that both rootView and
      // layoutProfile refer to it.
      return new ControlWalletWidgetBinding((ConstraintLayout) rootView, btAction, clMain,
          flCustomBalance, ivIcon, layoutProfile, sflView1, sflView2, sflView3, sflView4,
          tvDescription, tvPrice, tvTittle);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so the message identifies the layout child rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
