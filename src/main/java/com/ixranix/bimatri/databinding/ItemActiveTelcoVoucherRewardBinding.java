/*
 * Binds a voucher reward card whose root MaterialCardView also serves as cvRow. The card holds
 * image views, two shimmer placeholders, tag and voucher containers, five text views and an expiry
 * view, all exposed as final fields. Both inflate overloads end in bind. bind resolves each child
 * in turn and builds the holder only after all fourteen lookups succeed; the first missing id
 * stops it with an exception naming that id. getRoot returns the card so an adapter or container
 * can attach it.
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

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemActiveTelcoVoucherRewardBinding implements ViewBinding {
  /**
   * The card itself; cvRow refers to the same object, so changes made through either field affect
   * one view.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvImage;

  /**
   * Same object as rootView, assigned by a cast in bind rather than by a child lookup.
   */
  @NonNull
  public final MaterialCardView cvRow;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivContainer;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTelcoVoucher;

  @NonNull
  public final ShimmerFrameLayout shimmerViewGift;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvDaysLeft;

  @NonNull
  public final CustomTextView tvRibbonTxt;

  @NonNull
  public final CustomTextView tvValidity;

  @NonNull
  public final CustomTextView tvVoucherCount;

  @NonNull
  public final CustomTextView tvVoucherTitle;

  @NonNull
  public final View vexpire;

  /**
   * Sixteen parameters whose order must match the call in bind; several neighbours share a type,
   * such as the three AppCompatImageViews, so a swapped order still compiles but stores the wrong
   * views.
   */
  private ItemActiveTelcoVoucherRewardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvImage, @NonNull MaterialCardView cvRow,
      @NonNull AppCompatImageView ivBanner, @NonNull AppCompatImageView ivContainer,
      @NonNull AppCompatImageView ivGift, @NonNull LinearLayout llTag,
      @NonNull LinearLayout llTelcoVoucher, @NonNull ShimmerFrameLayout shimmerViewGift,
      @NonNull ShimmerFrameLayout shimmerViewIcon, @NonNull CustomTextView tvDaysLeft,
      @NonNull CustomTextView tvRibbonTxt, @NonNull CustomTextView tvValidity,
      @NonNull CustomTextView tvVoucherCount, @NonNull CustomTextView tvVoucherTitle,
      @NonNull View vexpire) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.cvRow = cvRow;
    this.ivBanner = ivBanner;
    this.ivContainer = ivContainer;
    this.ivGift = ivGift;
    this.llTag = llTag;
    this.llTelcoVoucher = llTelcoVoucher;
    this.shimmerViewGift = shimmerViewGift;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvDaysLeft = tvDaysLeft;
    this.tvRibbonTxt = tvRibbonTxt;
    this.tvValidity = tvValidity;
    this.tvVoucherCount = tvVoucherCount;
    this.tvVoucherTitle = tvVoucherTitle;
    this.vexpire = vexpire;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveTelcoVoucherRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card gets no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveTelcoVoucherRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attachment is decided below, not by the inflater, so root is always the card itself when it
    // reaches bind.
    View root = inflater.inflate(R.layout.item_active_telco_voucher_reward, parent, false);
    if (attachToRoot) {
      // parent must be non-null when attachToRoot is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveTelcoVoucherRewardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cvImage;
      // Searches the card's descendants; a null result breaks out with id still set to cvImage.
      MaterialCardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself; the cast throws ClassCastException if
      // the root is not a MaterialCardView, before any later id is tried.
      MaterialCardView cvRow = (MaterialCardView) rootView;

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivContainer;
      AppCompatImageView ivContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.llTelcoVoucher;
      LinearLayout llTelcoVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llTelcoVoucher == null) {
        break missingId;
      }

      id = R.id.shimmerViewGift;
      // The generic result is cast to ShimmerFrameLayout on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      ShimmerFrameLayout shimmerViewGift = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewGift == null) {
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

      id = R.id.tvRibbonTxt;
      CustomTextView tvRibbonTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonTxt == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      CustomTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tvVoucherCount;
      CustomTextView tvVoucherCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCount == null) {
        break missingId;
      }

      id = R.id.tvVoucherTitle;
      CustomTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      id = R.id.vexpire;
      // Last lookup; vexpire is typed as plain View, so any view class under this id is accepted.
      View vexpire = ViewBindings.findChildViewById(rootView, id);
      if (vexpire == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new ItemActiveTelcoVoucherRewardBinding((MaterialCardView) rootView, cvImage, cvRow,
          ivBanner, ivContainer, ivGift, llTag, llTelcoVoucher, shimmerViewGift, shimmerViewIcon,
          tvDaysLeft, tvRibbonTxt, tvValidity, tvVoucherCount, tvVoucherTitle, vexpire);
    }
    // For example, if llTag and tvValidity are both missing, cvImage through ivGift pass and llTag
    // breaks first, so the message names llTag and tvValidity is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
