/*
 * Binds the views of a voucher benefit card so callers can fill its title, validity, days left and
 * icon through typed fields. The inflate overloads build the view tree and hand it to bind, which
 * checks for the required children in a fixed order and either returns a complete binding or
 * throws naming the first missing id. The card itself is the root, so rootView and cvRow are the
 * same MaterialCardView.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemVoucherBenefitBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CustomTextView btnChoose;

  /**
   * Refers to the root card; bind obtains it by cast, not by lookup.
   */
  @NonNull
  public final MaterialCardView cvRow;

  @NonNull
  public final AppCompatImageView ivVoucherIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvDaysLeft;

  @NonNull
  public final CustomTextView tvVTitle;

  @NonNull
  public final CustomTextView tvValidity;

  /**
   * Declared as plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View viewExpire;

  private ItemVoucherBenefitBinding(@NonNull MaterialCardView rootView,
      @NonNull CustomTextView btnChoose, @NonNull MaterialCardView cvRow,
      @NonNull AppCompatImageView ivVoucherIcon, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull CustomTextView tvDaysLeft, @NonNull CustomTextView tvVTitle,
      @NonNull CustomTextView tvValidity, @NonNull View viewExpire) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.cvRow = cvRow;
    this.ivVoucherIcon = ivVoucherIcon;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvDaysLeft = tvDaysLeft;
    this.tvVTitle = tvVTitle;
    this.tvValidity = tvValidity;
    this.viewExpire = viewExpire;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card's root layout params from the XML are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps layout params built from
    // the parent while leaving the attach decision to the caller; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_voucher_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherBenefitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and falls through to the exception, with id
    // still holding the id whose lookup returned null.
    missingId: {
      id = R.id.btnChoose;
      CustomTextView btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; otherwise this cast throws ClassCastException before
      // any other child view is checked.
      MaterialCardView cvRow = (MaterialCardView) rootView;

      id = R.id.ivVoucherIcon;
      // A view found under this id but of another class fails at the assignment with
      // ClassCastException, not with the missing-view message.
      AppCompatImageView ivVoucherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherIcon == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvDaysLeft;
      CustomTextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tvVTitle;
      CustomTextView tvVTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVTitle == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      CustomTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.viewExpire;
      View viewExpire = ViewBindings.findChildViewById(rootView, id);
      if (viewExpire == null) {
        break missingId;
      }

      return new ItemVoucherBenefitBinding((MaterialCardView) rootView, btnChoose, cvRow,
          ivVoucherIcon, shimmerViewIcon, tvDaysLeft, tvVTitle, tvValidity, viewExpire);
    }
    // For example, a layout without viewExpire gets past the six earlier checks and then reports
    // the resource name of viewExpire.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
