/*
 * Holds typed references to a redeem_voucher_template view tree, its root ConstraintLayout and
 * thirteen children. inflate creates the tree from the layout resource, adds it to a parent if
 * asked, and passes it to bind. bind finds each child by id in a fixed sequence, stops at the
 * first one that is absent, and reports it by resource name in a NullPointerException. When all
 * are present, it hands them to the private constructor. A caller therefore gets either a binding
 * with every field set or an exception, never a partly filled object.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Instances can only come from bind, because the constructor is private.
 */
public final class RedeemVoucherTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * It is typed as CardView, so the view with this id must be a CardView or a subclass for the
   * implicit cast in bind to succeed.
   */
  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CustomHorizontalScrollView customHorizontalScrollView;

  /**
   * Here the id customTextView must resolve to a CustomTextView; a view of another class would
   * throw ClassCastException during bind.
   */
  @NonNull
  public final CustomTextView customTextView;

  /**
   * A bare View type means any view class with the divider3 id satisfies the lookup.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatImageView ivReactSquare;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final MaterialCardView mcvSeeAll;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final RecyclerView rvRedeemVoucher;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvRedeemVoucherTitle;

  @NonNull
  public final CustomTextView tvSeeAll;

  /**
   * The constructor copies the references as given. Non-nullness is enforced earlier by bind, its
   * sole caller.
   */
  private RedeemVoucherTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull CardView cardView3,
      @NonNull CustomHorizontalScrollView customHorizontalScrollView,
      @NonNull CustomTextView customTextView, @NonNull View divider3,
      @NonNull AppCompatImageView ivReactSquare, @NonNull LinearLayout llPinTitle,
      @NonNull MaterialCardView mcvSeeAll, @NonNull LinearLayout pinLL,
      @NonNull RecyclerView rvRedeemVoucher, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull CustomTextView tvRedeemVoucherTitle, @NonNull CustomTextView tvSeeAll) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.cardView3 = cardView3;
    this.customHorizontalScrollView = customHorizontalScrollView;
    this.customTextView = customTextView;
    this.divider3 = divider3;
    this.ivReactSquare = ivReactSquare;
    this.llPinTitle = llPinTitle;
    this.mcvSeeAll = mcvSeeAll;
    this.pinLL = pinLL;
    this.rvRedeemVoucher = rvRedeemVoucher;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvRedeemVoucherTitle = tvRedeemVoucherTitle;
    this.tvSeeAll = tvSeeAll;
  }

  /**
   * Returns the root exactly as it was passed to bind, typed as ConstraintLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemVoucherTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent, so the caller has to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemVoucherTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so it returns the layout root rather than the
    // parent. The parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.redeem_voucher_template, parent, false);
    // parent has to be non-null here, since addView is invoked on it whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and that contains all thirteen ids, wherever
   * it was inflated.
   */
  @NonNull
  public static RedeemVoucherTemplateBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A normal finish returns from inside the labeled block. Any code after it runs only after a
    // break, with id holding the lookup that came back empty.
    missingId: {
      id = R.id.appCompatImageView;
      // The search covers only views below rootView. An id that also appears in another layout
      // cannot be picked up unless that view sits in this tree.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.customHorizontalScrollView;
      CustomHorizontalScrollView customHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (customHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.customTextView;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ivReactSquare;
      AppCompatImageView ivReactSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivReactSquare == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.mcvSeeAll;
      MaterialCardView mcvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (mcvSeeAll == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.rvRedeemVoucher;
      RecyclerView rvRedeemVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvRedeemVoucher == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvRedeemVoucherTitle;
      CustomTextView tvRedeemVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemVoucherTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The root cast runs last, after all thirteen lookups. A non-ConstraintLayout root fails
      // here with ClassCastException rather than with the missing-id message.
      return new RedeemVoucherTemplateBinding((ConstraintLayout) rootView, appCompatImageView,
          cardView3, customHorizontalScrollView, customTextView, divider3, ivReactSquare, llPinTitle,
          mcvSeeAll, pinLL, rvRedeemVoucher, shimmerViewIcon, tvRedeemVoucherTitle, tvSeeAll);
    }
    // Lookups that follow the first failure are skipped. If cardView3 is absent, for example, id
    // stays R.id.cardView3 and only that name is reported, even when other views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null return, so callers get a binding
    // that is either complete or absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
