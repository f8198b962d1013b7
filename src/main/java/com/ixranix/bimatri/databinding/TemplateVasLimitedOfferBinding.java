/*
 * Gives typed access to the views of the template_vas_limited_offer layout, whose root is a
 * MaterialCardView. inflate builds the tree from that layout and passes its root to bind, and bind
 * can also be called directly on an existing tree. bind resolves fourteen children by id in a
 * fixed order and throws on the first one missing, so a returned instance never holds a null
 * field. The root is used for both rootView and mainConstraint.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixranix.bimatri.R;

public final class TemplateVasLimitedOfferBinding implements ViewBinding {
  /**
   * Same object as mainConstraint; bind casts the root for both.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clDetail;

  /**
   * A MaterialCardView child found by id below the root, separate from the root card itself.
   */
  @NonNull
  public final MaterialCardView clHeader;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout gridItem;

  @NonNull
  public final AppCompatImageView ivSubscription;

  @NonNull
  public final CustomTextView limitedStockText;

  @NonNull
  public final MaterialCardView mainConstraint;

  @NonNull
  public final LinearProgressIndicator progressVoucher;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final ShimmerFrameLayout sfl1;

  @NonNull
  public final CustomTextView tvDiscardPrice;

  @NonNull
  public final CustomTextView tvDiscount;

  @NonNull
  public final CustomTextView tvPackRibbon;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Called only from bind. It stores each reference unchanged and adds no checks of its own.
   */
  private TemplateVasLimitedOfferBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clDetail, @NonNull MaterialCardView clHeader,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout gridItem,
      @NonNull AppCompatImageView ivSubscription, @NonNull CustomTextView limitedStockText,
      @NonNull MaterialCardView mainConstraint, @NonNull LinearProgressIndicator progressVoucher,
      @NonNull RelativeLayout rlProgress, @NonNull ShimmerFrameLayout sfl1,
      @NonNull CustomTextView tvDiscardPrice, @NonNull CustomTextView tvDiscount,
      @NonNull CustomTextView tvPackRibbon, @NonNull CustomTextView tvPrice,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.clHeader = clHeader;
    this.constraintLayout4 = constraintLayout4;
    this.gridItem = gridItem;
    this.ivSubscription = ivSubscription;
    this.limitedStockText = limitedStockText;
    this.mainConstraint = mainConstraint;
    this.progressVoucher = progressVoucher;
    this.rlProgress = rlProgress;
    this.sfl1 = sfl1;
    this.tvDiscardPrice = tvDiscardPrice;
    this.tvDiscount = tvDiscount;
    this.tvPackRibbon = tvPackRibbon;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVasLimitedOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVasLimitedOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the card root rather than parent, which is the view bind
    // needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.template_vas_limited_offer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVasLimitedOfferBinding bind(@NonNull View rootView) {
    // Last id tried. After a break, it names the missing view.
    int id;
    // Breaking out of this block skips the return and lands on the throw below.
    missingId: {
      id = R.id.clDetail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.clHeader;
      MaterialCardView clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.gridItem;
      ConstraintLayout gridItem = ViewBindings.findChildViewById(rootView, id);
      if (gridItem == null) {
        break missingId;
      }

      id = R.id.ivSubscription;
      AppCompatImageView ivSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscription == null) {
        break missingId;
      }

      // The lookup uses the layout id limited_stock_text, not the field name, so renaming that id
      // in the layout must be matched here.
      id = R.id.limited_stock_text;
      CustomTextView limitedStockText = ViewBindings.findChildViewById(rootView, id);
      if (limitedStockText == null) {
        break missingId;
      }

      // Not looked up: the root itself is this field, since findChildViewById searches only below
      // the root. The cast throws ClassCastException if the root is not a MaterialCardView.
      MaterialCardView mainConstraint = (MaterialCardView) rootView;

      id = R.id.progressVoucher;
      LinearProgressIndicator progressVoucher = ViewBindings.findChildViewById(rootView, id);
      if (progressVoucher == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.sfl1;
      ShimmerFrameLayout sfl1 = ViewBindings.findChildViewById(rootView, id);
      if (sfl1 == null) {
        break missingId;
      }

      id = R.id.tvDiscardPrice;
      CustomTextView tvDiscardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscardPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      CustomTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPackRibbon;
      CustomTextView tvPackRibbon = ViewBindings.findChildViewById(rootView, id);
      if (tvPackRibbon == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. rootView and mainConstraint end up as the
      // same object.
      return new TemplateVasLimitedOfferBinding((MaterialCardView) rootView, clDetail, clHeader,
          constraintLayout4, gridItem, ivSubscription, limitedStockText, mainConstraint,
          progressVoucher, rlProgress, sfl1, tvDiscardPrice, tvDiscount, tvPackRibbon, tvPrice,
          tvTitle);
    }
    // Example: if tvPrice is absent, id still holds R.id.tvPrice, and the NullPointerException
    // message ends with a resource name ending in id/tvPrice. Later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
