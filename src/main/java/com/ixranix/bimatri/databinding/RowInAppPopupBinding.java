/*
 * Binds the row_in_app_popup layout, rooted at a LinearLayout, to six child views: a negative and
 * a positive button, a card container, a banner image, a shimmer layout and a description text.
 * inflate builds the tree from the layout resource and, if asked, adds it to the parent. It then
 * defers to bind, which resolves every child by ID before constructing the holder. Binding is
 * all-or-nothing: if any child is absent, no object is created and a NullPointerException names
 * that child's resource.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class RowInAppPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomButton btnNegativeButton;

  @NonNull
  public final CustomButton btnPositiveButton;

  @NonNull
  public final MaterialCardView cvPopupView;

  @NonNull
  public final AppCompatImageView ivBannerImg;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvDesc;

  private RowInAppPopupBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnNegativeButton, @NonNull CustomButton btnPositiveButton,
      @NonNull MaterialCardView cvPopupView, @NonNull AppCompatImageView ivBannerImg,
      @NonNull ShimmerFrameLayout sflIcon, @NonNull CustomTextView tvDesc) {
    this.rootView = rootView;
    this.btnNegativeButton = btnNegativeButton;
    this.btnPositiveButton = btnPositiveButton;
    this.cvPopupView = cvPopupView;
    this.ivBannerImg = ivBannerImg;
    this.sflIcon = sflIcon;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInAppPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInAppPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, even with attach set to false, lets the root's layout attributes be turned
    // into layout params for that parent type. With null, as from the one-argument overload, no
    // params are generated from them.
    View root = inflater.inflate(R.layout.row_in_app_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInAppPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order the fields are declared, and id is overwritten before each one so
    // that, on a break, it names the view just searched for. For example, if only tvDesc is
    // missing, the first five lookups succeed, id ends as R.id.tvDesc, and the exception text ends
    // with that resource's name.
    missingId: {
      id = R.id.btnNegativeButton;
      CustomButton btnNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (btnNegativeButton == null) {
        break missingId;
      }

      id = R.id.btnPositiveButton;
      CustomButton btnPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (btnPositiveButton == null) {
        break missingId;
      }

      id = R.id.cvPopupView;
      MaterialCardView cvPopupView = ViewBindings.findChildViewById(rootView, id);
      if (cvPopupView == null) {
        break missingId;
      }

      id = R.id.ivBannerImg;
      AppCompatImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImg == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Each local is non-null here, matching the @NonNull fields. The root must be a LinearLayout
      // or this cast throws a ClassCastException.
      return new RowInAppPopupBinding((LinearLayout) rootView, btnNegativeButton,
          btnPositiveButton, cvPopupView, ivBannerImg, sflIcon, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
