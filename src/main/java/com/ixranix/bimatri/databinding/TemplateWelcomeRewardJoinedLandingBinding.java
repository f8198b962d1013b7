/*
 * Gives typed field access to the 17 child views of the template_welcome_reward_joined_landing
 * layout and to its ConstraintLayout root. The one-argument inflate delegates to the
 * three-argument one. That overload inflates the layout, optionally adds it to a parent and then
 * calls bind. bind can also be called directly on a root that was already inflated. It resolves
 * the children one at a time in a fixed order, and either builds the binding through the private
 * constructor or throws with the first id it could not find. Every field is final, so a binding
 * never changes which views it points to after construction.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomCircularQuotaLayout;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * One instance wraps exactly the views found in one call to bind; views from a second inflation of
 * the layout need a second binding.
 */
public final class TemplateWelcomeRewardJoinedLandingBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind fills it by casting the view it was given, so the layout
   * root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnPositive;

  @NonNull
  public final CustomCircularQuotaLayout ccqlQuotaProgress;

  @NonNull
  public final ConstraintLayout clExpandedLayout;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final AppCompatImageView ivDownArrow;

  @NonNull
  public final AppCompatImageView ivStartIcon;

  /**
   * The binding only stores this Lottie view and neither loads nor starts an animation; callers
   * must drive it themselves.
   */
  @NonNull
  public final LottieAnimationView lARewards;

  @NonNull
  public final LinearLayout llJoinDetails;

  @NonNull
  public final LinearLayout llTextDetail;

  /**
   * A Material Components card; as with the other fields, the binding sets none of its properties.
   */
  @NonNull
  public final MaterialCardView mcvJoinCard;

  @NonNull
  public final RelativeLayout rlQuotaProgress;

  @NonNull
  public final CustomRecyclerView rvRewardsMonth;

  @NonNull
  public final ShimmerFrameLayout sfStartIcon;

  @NonNull
  public final CustomTextView tvEndTextValue;

  @NonNull
  public final CustomTextView tvHowToJoin;

  @NonNull
  public final CustomTextView tvMonths;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private, so bind is the only path that creates an instance, and bind calls it only after all
   * 17 lookups returned non-null views.
   */
  private TemplateWelcomeRewardJoinedLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnPositive, @NonNull CustomCircularQuotaLayout ccqlQuotaProgress,
      @NonNull ConstraintLayout clExpandedLayout, @NonNull ConstraintLayout clLayout,
      @NonNull AppCompatImageView ivDownArrow, @NonNull AppCompatImageView ivStartIcon,
      @NonNull LottieAnimationView lARewards, @NonNull LinearLayout llJoinDetails,
      @NonNull LinearLayout llTextDetail, @NonNull MaterialCardView mcvJoinCard,
      @NonNull RelativeLayout rlQuotaProgress, @NonNull CustomRecyclerView rvRewardsMonth,
      @NonNull ShimmerFrameLayout sfStartIcon, @NonNull CustomTextView tvEndTextValue,
      @NonNull CustomTextView tvHowToJoin, @NonNull CustomTextView tvMonths,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ccqlQuotaProgress = ccqlQuotaProgress;
    this.clExpandedLayout = clExpandedLayout;
    this.clLayout = clLayout;
    this.ivDownArrow = ivDownArrow;
    this.ivStartIcon = ivStartIcon;
    this.lARewards = lARewards;
    this.llJoinDetails = llJoinDetails;
    this.llTextDetail = llTextDetail;
    this.mcvJoinCard = mcvJoinCard;
    this.rlQuotaProgress = rlQuotaProgress;
    this.rvRewardsMonth = rvRewardsMonth;
    this.sfStartIcon = sfStartIcon;
    this.tvEndTextValue = tvEndTextValue;
    this.tvHowToJoin = tvHowToJoin;
    this.tvMonths = tvMonths;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given LayoutParams from a
   * container.
   */
  @NonNull
  public static TemplateWelcomeRewardJoinedLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateWelcomeRewardJoinedLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; whether the root is attached is decided only by the
    // attachToParent check that follows.
    View root = inflater.inflate(R.layout.template_welcome_reward_joined_landing, parent, false);
    // The parent is dereferenced only on this path, so a null parent is allowed when
    // attachToParent is false and throws NullPointerException when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a missing child leaves the root already added to the parent when
    // bind throws.
    return bind(root);
  }

  /**
   * Accepts any root holding the 17 ids below; the root's own id is not checked, and only its type
   * matters, through the cast at construction.
   */
  @NonNull
  public static TemplateWelcomeRewardJoinedLandingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the first break leaves id naming the view that was
      // not found; the order of these blocks decides which id is reported when several are absent.
      id = R.id.btnPositive;
      CustomButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ccqlQuotaProgress;
      CustomCircularQuotaLayout ccqlQuotaProgress = ViewBindings.findChildViewById(rootView, id);
      if (ccqlQuotaProgress == null) {
        break missingId;
      }

      id = R.id.clExpandedLayout;
      ConstraintLayout clExpandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (clExpandedLayout == null) {
        break missingId;
      }

      id = R.id.clLayout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.ivDownArrow;
      AppCompatImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.ivStartIcon;
      AppCompatImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
        break missingId;
      }

      id = R.id.lARewards;
      LottieAnimationView lARewards = ViewBindings.findChildViewById(rootView, id);
      if (lARewards == null) {
        break missingId;
      }

      id = R.id.llJoinDetails;
      LinearLayout llJoinDetails = ViewBindings.findChildViewById(rootView, id);
      if (llJoinDetails == null) {
        break missingId;
      }

      id = R.id.llTextDetail;
      LinearLayout llTextDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTextDetail == null) {
        break missingId;
      }

      id = R.id.mcvJoinCard;
      MaterialCardView mcvJoinCard = ViewBindings.findChildViewById(rootView, id);
      if (mcvJoinCard == null) {
        break missingId;
      }

      id = R.id.rlQuotaProgress;
      RelativeLayout rlQuotaProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlQuotaProgress == null) {
        break missingId;
      }

      id = R.id.rvRewardsMonth;
      CustomRecyclerView rvRewardsMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardsMonth == null) {
        break missingId;
      }

      id = R.id.sfStartIcon;
      ShimmerFrameLayout sfStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfStartIcon == null) {
        break missingId;
      }

      id = R.id.tvEndTextValue;
      CustomTextView tvEndTextValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTextValue == null) {
        break missingId;
      }

      id = R.id.tvHowToJoin;
      CustomTextView tvHowToJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToJoin == null) {
        break missingId;
      }

      id = R.id.tvMonths;
      CustomTextView tvMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvMonths == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded; the argument order must match the constructor's
      // parameter order, since several parameters share a type and a swap would still compile.
      return new TemplateWelcomeRewardJoinedLandingBinding((ConstraintLayout) rootView, btnPositive,
          ccqlQuotaProgress, clExpandedLayout, clLayout, ivDownArrow, ivStartIcon, lARewards,
          llJoinDetails, llTextDetail, mcvJoinCard, rlQuotaProgress, rvRewardsMonth, sfStartIcon,
          tvEndTextValue, tvHowToJoin, tvMonths, tvTitle);
    }
    // id holds the first id in lookup order that was not found. If several views are missing, only
    // that one is named, for example "Missing required view with ID:
    // com.ixranix.bimatri:id/ccqlQuotaProgress".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a null return, so callers of inflate and bind either get a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
