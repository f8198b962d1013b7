/*
 * Holds typed references to the views of the control_payment_method_widget layout, whose root is a
 * MaterialCardView. inflate builds the view tree and hands its root to bind, which looks up each
 * required child by id in a fixed order and passes them all to the private constructor. A missing
 * child aborts with a NullPointerException naming the first absent id. The root card is exposed
 * both through getRoot and as mcvPaymentMethod, because bind casts the root to fill that field.
 * Every field is final and set once, so a binding keeps pointing at the tree it was bound to.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Each field is non-null once an instance exists, because bind creates one only after every lookup
 * has found its view.
 */
public final class ControlPaymentMethodWidgetBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clPaymentDetailView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivPartnerBg;

  @NonNull
  public final LottieAnimationView lAVLoad;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final MaterialCardView mcvConnectDetail;

  @NonNull
  public final MaterialCardView mcvPaymentMethod;

  @NonNull
  public final ShimmerFrameLayout sflArrow;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final ShimmerFrameLayout sflRetry;

  @NonNull
  public final ShimmerFrameLayout sflView1;

  @NonNull
  public final ShimmerFrameLayout sflView2;

  @NonNull
  public final ShimmerFrameLayout sflView3;

  @NonNull
  public final ShimmerFrameLayout sflView5;

  @NonNull
  public final CustomTextView tvDefault;

  @NonNull
  public final CustomTextView tvDetails;

  @NonNull
  public final CustomTextView tvMaintainence;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvValidity;

  /**
   * Only bind calls this constructor, after checking every child argument for null; it stores the
   * references as given and does not touch the views.
   */
  private ControlPaymentMethodWidgetBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clDetail, @NonNull ConstraintLayout clIcon,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clPaymentDetailView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivPartnerBg, @NonNull LottieAnimationView lAVLoad,
      @NonNull ConstraintLayout layoutProfile, @NonNull MaterialCardView mcvConnectDetail,
      @NonNull MaterialCardView mcvPaymentMethod, @NonNull ShimmerFrameLayout sflArrow,
      @NonNull ShimmerFrameLayout sflIcon, @NonNull ShimmerFrameLayout sflRetry,
      @NonNull ShimmerFrameLayout sflView1, @NonNull ShimmerFrameLayout sflView2,
      @NonNull ShimmerFrameLayout sflView3, @NonNull ShimmerFrameLayout sflView5,
      @NonNull CustomTextView tvDefault, @NonNull CustomTextView tvDetails,
      @NonNull CustomTextView tvMaintainence, @NonNull CustomTextView tvPrice,
      @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvValidity) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.clIcon = clIcon;
    this.clMain = clMain;
    this.clPaymentDetailView = clPaymentDetailView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivPartnerBg = ivPartnerBg;
    this.lAVLoad = lAVLoad;
    this.layoutProfile = layoutProfile;
    this.mcvConnectDetail = mcvConnectDetail;
    this.mcvPaymentMethod = mcvPaymentMethod;
    this.sflArrow = sflArrow;
    this.sflIcon = sflIcon;
    this.sflRetry = sflRetry;
    this.sflView1 = sflView1;
    this.sflView2 = sflView2;
    this.sflView3 = sflView3;
    this.sflView5 = sflView5;
    this.tvDefault = tvDefault;
    this.tvDetails = tvDetails;
    this.tvMaintainence = tvMaintainence;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvValidity = tvValidity;
  }

  /**
   * Returns the same MaterialCardView object as mcvPaymentMethod, since bind passes the root for
   * both parameters.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static ControlPaymentMethodWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's layout params are built for it.
   * attachToRoot stays false because LayoutInflater would otherwise return parent rather than the
   * new root, and bind needs the root. Attaching is then done by addView, so attachToParent true
   * with a null parent fails at that call. bind runs after any attaching.
   */
  @NonNull
  public static ControlPaymentMethodWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_payment_method_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView holding every child id looked up below; each is resolved
   * under rootView, not across the whole window.
   */
  @NonNull
  public static ControlPaymentMethodWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // id is set before each search so that, when a search returns null, the break leaves id
      // pointing at exactly the view that failed.
      id = R.id.clDetail;
      // findChildViewById is generic, so this assignment carries a cast: a view with this id but
      // of another class throws ClassCastException here, not the missing-view exception.
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.clIcon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clPaymentDetailView;
      ConstraintLayout clPaymentDetailView = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentDetailView == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPartnerBg;
      AppCompatImageView ivPartnerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerBg == null) {
        break missingId;
      }

      id = R.id.lAVLoad;
      LottieAnimationView lAVLoad = ViewBindings.findChildViewById(rootView, id);
      if (lAVLoad == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      ConstraintLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.mcvConnectDetail;
      MaterialCardView mcvConnectDetail = ViewBindings.findChildViewById(rootView, id);
      if (mcvConnectDetail == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches only beneath rootView and would never
      // match the card's own id. If rootView is not a MaterialCardView, this cast throws
      // ClassCastException after the ten lookups above have already succeeded.
      MaterialCardView mcvPaymentMethod = (MaterialCardView) rootView;

      id = R.id.sflArrow;
      ShimmerFrameLayout sflArrow = ViewBindings.findChildViewById(rootView, id);
      if (sflArrow == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.sflRetry;
      ShimmerFrameLayout sflRetry = ViewBindings.findChildViewById(rootView, id);
      if (sflRetry == null) {
        break missingId;
      }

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

      id = R.id.sflView5;
      ShimmerFrameLayout sflView5 = ViewBindings.findChildViewById(rootView, id);
      if (sflView5 == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      CustomTextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      CustomTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvMaintainence;
      CustomTextView tvMaintainence = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintainence == null) {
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

      id = R.id.tvValidity;
      CustomTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. This second cast of rootView cannot fail,
      // since the same cast already succeeded for mcvPaymentMethod.
      return new ControlPaymentMethodWidgetBinding((MaterialCardView) rootView, clDetail, clIcon,
          clMain, clPaymentDetailView, ivArrow, ivIcon, ivPartnerBg, lAVLoad, layoutProfile,
          mcvConnectDetail, mcvPaymentMethod, sflArrow, sflIcon, sflRetry, sflView1, sflView2,
          sflView3, sflView5, tvDefault, tvDetails, tvMaintainence, tvPrice, tvTitle, tvValidity);
    }
    // Example: a missing clDetail gives "Missing required view with ID:
    // com.ixranix.bimatri:id/clDetail", since getResourceName returns package:type/entry. Only the
    // first missing id is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, not an InflateException,
    // so a caller catching only inflation errors from inflate will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
