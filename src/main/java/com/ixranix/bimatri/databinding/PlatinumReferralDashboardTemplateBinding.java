/*
 * Gives typed, final references to the views of the platinum_referral_dashboard_template layout,
 * so callers need not look each one up by ID. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds every required child by ID in a fixed order and passes them
 * to the private constructor only when all are present. The first ID that cannot be found ends
 * binding with a NullPointerException naming that resource, so an instance never holds a null
 * view, and getRoot returns the same root that bind received.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixranix.bimatri.R;

/**
 * Every field is final and assigned once, so a binding reflects only the view tree it was built
 * from; inflating the layout again yields separate views and needs a new binding from inflate or
 * bind.
 */
public final class PlatinumReferralDashboardTemplateBinding implements ViewBinding {
  /**
   * Same object as the View passed to bind, narrowed to ConstraintLayout there; unlike the other
   * fields it is not found by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCopy;

  @NonNull
  public final CustomMaterialButton btnInvite;

  /**
   * Found with R.id.ctv_refree_complete, the same app-wide ID constant the refree list dialog
   * binding uses; each binding searches only below its own root, so the two never find each
   * other's view.
   */
  @NonNull
  public final CustomToastView ctvRefreeComplete;

  /**
   * A ConstraintLayout found below the root, so it is a different view from rootView even though
   * both share that type.
   */
  @NonNull
  public final ConstraintLayout cvCode;

  @NonNull
  public final LinearLayoutCompat cvReferee;

  @NonNull
  public final CardView cvRewards;

  @NonNull
  public final LinearLayoutCompat cvVoucher;

  @NonNull
  public final LinearLayout llReferralCode;

  @NonNull
  public final LinearLayout llRewardCard;

  /**
   * The R.id names bound here mix snake_case (btn_copy) and camelCase (progressVoucher,
   * tvRefreeCount) while the field names are camelCase either way, so an ID renamed in the layout
   * XML must be renamed in bind too.
   */
  @NonNull
  public final LinearProgressIndicator progressVoucher;

  @NonNull
  public final CustomTextView tvInfo;

  @NonNull
  public final CustomTextView tvReferralCode;

  @NonNull
  public final CustomTextView tvReferralLabel;

  @NonNull
  public final CustomTextView tvRefreeCount;

  @NonNull
  public final CustomTextView tvRefreeEmpty;

  @NonNull
  public final CustomTextView tvRewardsAmount;

  @NonNull
  public final CustomTextView tvRewardsTitle;

  @NonNull
  public final CustomTextView tvRewardsTotalAmount;

  @NonNull
  public final CustomTextView tvStartReferring;

  @NonNull
  public final CustomTextView tvVoucherCount;

  @NonNull
  public final CustomTextView tvVoucherEmpty;

  /**
   * Private, so bind is the only path that creates a binding, and it reaches here only after every
   * lookup returned non-null. The parameter order must match the call in bind, because many
   * parameters share the CustomTextView type and a swapped pair would still compile but bind the
   * wrong views.
   */
  private PlatinumReferralDashboardTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCopy, @NonNull CustomMaterialButton btnInvite,
      @NonNull CustomToastView ctvRefreeComplete, @NonNull ConstraintLayout cvCode,
      @NonNull LinearLayoutCompat cvReferee, @NonNull CardView cvRewards,
      @NonNull LinearLayoutCompat cvVoucher, @NonNull LinearLayout llReferralCode,
      @NonNull LinearLayout llRewardCard, @NonNull LinearProgressIndicator progressVoucher,
      @NonNull CustomTextView tvInfo, @NonNull CustomTextView tvReferralCode,
      @NonNull CustomTextView tvReferralLabel, @NonNull CustomTextView tvRefreeCount,
      @NonNull CustomTextView tvRefreeEmpty, @NonNull CustomTextView tvRewardsAmount,
      @NonNull CustomTextView tvRewardsTitle, @NonNull CustomTextView tvRewardsTotalAmount,
      @NonNull CustomTextView tvStartReferring, @NonNull CustomTextView tvVoucherCount,
      @NonNull CustomTextView tvVoucherEmpty) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnInvite = btnInvite;
    this.ctvRefreeComplete = ctvRefreeComplete;
    this.cvCode = cvCode;
    this.cvReferee = cvReferee;
    this.cvRewards = cvRewards;
    this.cvVoucher = cvVoucher;
    this.llReferralCode = llReferralCode;
    this.llRewardCard = llRewardCard;
    this.progressVoucher = progressVoucher;
    this.tvInfo = tvInfo;
    this.tvReferralCode = tvReferralCode;
    this.tvReferralLabel = tvReferralLabel;
    this.tvRefreeCount = tvRefreeCount;
    this.tvRefreeEmpty = tvRefreeEmpty;
    this.tvRewardsAmount = tvRewardsAmount;
    this.tvRewardsTitle = tvRewardsTitle;
    this.tvRewardsTotalAmount = tvRewardsTotalAmount;
    this.tvStartReferring = tvStartReferring;
    this.tvVoucherCount = tvVoucherCount;
    this.tvVoucherEmpty = tvVoucherEmpty;
  }

  /**
   * Returns the root given to bind, which is what a caller attaches to a hierarchy when it
   * inflated without a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build LayoutParams from, so the root's layout_*
   * attributes are not applied and the view is left unattached.
   */
  @NonNull
  public static PlatinumReferralDashboardTemplateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatinumReferralDashboardTemplateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, while a non-null parent still lets the inflater create LayoutParams from the
    // root's layout_* attributes.
    View root = inflater.inflate(R.layout.platinum_referral_dashboard_template, parent, false);
    // Attaching is done by hand here instead; parent must be non-null whenever attachToParent is
    // true, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from this layout. rootView must be a
   * ConstraintLayout, or the cast in the final return throws ClassCastException after every lookup
   * has succeeded.
   */
  @NonNull
  public static PlatinumReferralDashboardTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below. id is reassigned before each lookup, so after a break it still holds the ID that
    // failed.
    missingId: {
      id = R.id.btn_copy;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. For example, if btn_copy is absent the block breaks here and no
      // later ID is checked.
      ImageButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      CustomMaterialButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.ctv_refree_complete;
      CustomToastView ctvRefreeComplete = ViewBindings.findChildViewById(rootView, id);
      if (ctvRefreeComplete == null) {
        break missingId;
      }

      id = R.id.cv_code;
      ConstraintLayout cvCode = ViewBindings.findChildViewById(rootView, id);
      if (cvCode == null) {
        break missingId;
      }

      id = R.id.cv_referee;
      LinearLayoutCompat cvReferee = ViewBindings.findChildViewById(rootView, id);
      if (cvReferee == null) {
        break missingId;
      }

      id = R.id.cv_rewards;
      CardView cvRewards = ViewBindings.findChildViewById(rootView, id);
      if (cvRewards == null) {
        break missingId;
      }

      id = R.id.cv_voucher;
      LinearLayoutCompat cvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvVoucher == null) {
        break missingId;
      }

      id = R.id.ll_referral_code;
      LinearLayout llReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (llReferralCode == null) {
        break missingId;
      }

      id = R.id.ll_reward_card;
      LinearLayout llRewardCard = ViewBindings.findChildViewById(rootView, id);
      if (llRewardCard == null) {
        break missingId;
      }

      id = R.id.progressVoucher;
      LinearProgressIndicator progressVoucher = ViewBindings.findChildViewById(rootView, id);
      if (progressVoucher == null) {
        break missingId;
      }

      id = R.id.tv_info;
      CustomTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_referral_code;
      CustomTextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_referral_label;
      CustomTextView tvReferralLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralLabel == null) {
        break missingId;
      }

      id = R.id.tvRefreeCount;
      CustomTextView tvRefreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreeCount == null) {
        break missingId;
      }

      id = R.id.tvRefreeEmpty;
      CustomTextView tvRefreeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreeEmpty == null) {
        break missingId;
      }

      id = R.id.tv_rewards_amount;
      CustomTextView tvRewardsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsAmount == null) {
        break missingId;
      }

      id = R.id.tv_rewards_title;
      CustomTextView tvRewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsTitle == null) {
        break missingId;
      }

      id = R.id.tv_rewards_total_amount;
      CustomTextView tvRewardsTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvStartReferring;
      CustomTextView tvStartReferring = ViewBindings.findChildViewById(rootView, id);
      if (tvStartReferring == null) {
        break missingId;
      }

      id = R.id.tvVoucherCount;
      CustomTextView tvVoucherCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCount == null) {
        break missingId;
      }

      id = R.id.tvVoucherEmpty;
      CustomTextView tvVoucherEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherEmpty == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast is the one step that depends on the
      // root's type rather than on IDs.
      return new PlatinumReferralDashboardTemplateBinding((ConstraintLayout) rootView, btnCopy,
          btnInvite, ctvRefreeComplete, cvCode, cvReferee, cvRewards, cvVoucher, llReferralCode,
          llRewardCard, progressVoucher, tvInfo, tvReferralCode, tvReferralLabel, tvRefreeCount,
          tvRefreeEmpty, tvRewardsAmount, tvRewardsTitle, tvRewardsTotalAmount, tvStartReferring,
          tvVoucherCount, tvVoucherEmpty);
    }
    // Runs only after a break; getResourceName turns the failing int ID into its
    // package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers can rely on the @NonNull result and never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
