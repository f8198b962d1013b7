/*
 * Holds typed references to the views of the user_acive_pack_list_item_v2 layout, whose root is a
 * ConstraintLayout, so callers reach them without repeated id lookups. The inflate overloads turn
 * the layout resource into a view tree and pass it to bind. bind finds each child by id in a fixed
 * order, wraps three included rows in RowPackageCardLayoutBinding, and hands everything to the
 * private constructor. Fields are final and set once, so an instance reflects exactly one view
 * tree. If any looked-up view is absent, bind stops at the first gap and throws with that view's
 * resource name rather than returning a partial binding.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Implements ViewBinding so code written against that interface can reach the item's root through
 * getRoot. Apart from these references it keeps no state and runs no logic of its own.
 */
public final class UserAcivePackListItemV2Binding implements ViewBinding {
  /**
   * The top of the tree and the same object bind received. getRoot returns it, and it is the view
   * inflate adds to a parent when asked.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the edges of the views it
   * references. It has no content of its own.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomButton btnActivateNow;

  @NonNull
  public final ConstraintLayout clActivateView;

  @NonNull
  public final ConstraintLayout clActiveNote;

  @NonNull
  public final ConstraintLayout clAdditionalNumbers;

  @NonNull
  public final ConstraintLayout clExpiringMsg;

  @NonNull
  public final ConstraintLayout clNote;

  @NonNull
  public final ConstraintLayout clPackCard;

  /**
   * divider1 and divider2 are typed as plain View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * FrameLayout containers. Nothing in this class adds children to them or changes their content.
   */
  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flBenefit;

  /**
   * A standard SeekBar. Its range and progress come from the layout or from callers, never from
   * this class.
   */
  @NonNull
  public final SeekBar fupSeekBar;

  @NonNull
  public final AppCompatImageView imNoteIcon;

  @NonNull
  public final AppCompatImageView ivAddSubscription;

  @NonNull
  public final AppCompatImageView ivBannerPurchase;

  @NonNull
  public final AppCompatImageView ivFupInfo;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivSimCard;

  @NonNull
  public final LinearLayout llAddMore;

  /**
   * Not a view but a nested binding. bind wraps the included row found under the llCredit id, so
   * that row's inner views are reached through the fields of this object.
   */
  @NonNull
  public final RowPackageCardLayoutBinding llCredit;

  @NonNull
  public final LinearLayout llMoreDetails;

  /**
   * Same nested-binding pattern as llCredit, for the row found under llPackQuota.
   */
  @NonNull
  public final RowPackageCardLayoutBinding llPackQuota;

  @NonNull
  public final ConstraintLayout llPackRibbon;

  @NonNull
  public final ConstraintLayout llQuota;

  /**
   * Same nested-binding pattern as llCredit, for the row found under llSms.
   */
  @NonNull
  public final RowPackageCardLayoutBinding llSms;

  @NonNull
  public final LinearLayout llSmsCredit;

  @NonNull
  public final MaterialCardView mainPackLayout;

  @NonNull
  public final MaterialCardView mcvBanner;

  /**
   * rlFup is a ConstraintLayout, while rlFup1 below is a RecyclerView. They are separate views
   * with separate ids.
   */
  @NonNull
  public final ConstraintLayout rlFup;

  /**
   * Nothing in this class sets an adapter or layout manager on rlFup1, rvAdditionalNumbers or
   * rvCall. Whatever the lists show is configured elsewhere.
   */
  @NonNull
  public final RecyclerView rlFup1;

  @NonNull
  public final RecyclerView rvAdditionalNumbers;

  @NonNull
  public final RecyclerView rvCall;

  /**
   * ShimmerFrameLayout containers from the Facebook Shimmer library. Whether their shimmer
   * animation runs is left to layout attributes or callers.
   */
  @NonNull
  public final ShimmerFrameLayout sfBannerPurchase;

  @NonNull
  public final ShimmerFrameLayout sfNoteIcon;

  @NonNull
  public final CustomTextView tvAdditionalNumbersTitle;

  @NonNull
  public final CustomTextView tvDaysLeft;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvEndsOnText;

  @NonNull
  public final CustomTextView tvExpiringDesc;

  @NonNull
  public final CustomTextView tvExpiringMsg;

  @NonNull
  public final CustomTextView tvFupTitle;

  @NonNull
  public final CustomTextView tvMaxValue;

  @NonNull
  public final CustomTextView tvMinValue;

  @NonNull
  public final CustomTextView tvNotActivatedBadge;

  @NonNull
  public final CustomTextView tvNoteClTitle;

  @NonNull
  public final CustomTextView tvNoteDesc;

  @NonNull
  public final CustomTextView tvNoteTitle;

  @NonNull
  public final CustomTextView tvPackNameText;

  @NonNull
  public final CustomTextView tvPackRibbonOne;

  @NonNull
  public final CustomTextView tvPackRibbonTwo;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Typed as a plain View like the dividers, so no cast is applied to it during lookup.
   */
  @NonNull
  public final View viewInActive;

  /**
   * Private, so instances come only from bind, which passes only views it has already
   * null-checked. The constructor itself performs no checks and simply stores the references.
   */
  private UserAcivePackListItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CustomButton btnActivateNow,
      @NonNull ConstraintLayout clActivateView, @NonNull ConstraintLayout clActiveNote,
      @NonNull ConstraintLayout clAdditionalNumbers, @NonNull ConstraintLayout clExpiringMsg,
      @NonNull ConstraintLayout clNote, @NonNull ConstraintLayout clPackCard, @NonNull View divider1,
      @NonNull View divider2, @NonNull FrameLayout flBanner, @NonNull FrameLayout flBenefit,
      @NonNull SeekBar fupSeekBar, @NonNull AppCompatImageView imNoteIcon,
      @NonNull AppCompatImageView ivAddSubscription, @NonNull AppCompatImageView ivBannerPurchase,
      @NonNull AppCompatImageView ivFupInfo, @NonNull AppCompatImageView ivMenu,
      @NonNull AppCompatImageView ivSimCard, @NonNull LinearLayout llAddMore,
      @NonNull RowPackageCardLayoutBinding llCredit, @NonNull LinearLayout llMoreDetails,
      @NonNull RowPackageCardLayoutBinding llPackQuota, @NonNull ConstraintLayout llPackRibbon,
      @NonNull ConstraintLayout llQuota, @NonNull RowPackageCardLayoutBinding llSms,
      @NonNull LinearLayout llSmsCredit, @NonNull MaterialCardView mainPackLayout,
      @NonNull MaterialCardView mcvBanner, @NonNull ConstraintLayout rlFup,
      @NonNull RecyclerView rlFup1, @NonNull RecyclerView rvAdditionalNumbers,
      @NonNull RecyclerView rvCall, @NonNull ShimmerFrameLayout sfBannerPurchase,
      @NonNull ShimmerFrameLayout sfNoteIcon, @NonNull CustomTextView tvAdditionalNumbersTitle,
      @NonNull CustomTextView tvDaysLeft, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvEndsOnText, @NonNull CustomTextView tvExpiringDesc,
      @NonNull CustomTextView tvExpiringMsg, @NonNull CustomTextView tvFupTitle,
      @NonNull CustomTextView tvMaxValue, @NonNull CustomTextView tvMinValue,
      @NonNull CustomTextView tvNotActivatedBadge, @NonNull CustomTextView tvNoteClTitle,
      @NonNull CustomTextView tvNoteDesc, @NonNull CustomTextView tvNoteTitle,
      @NonNull CustomTextView tvPackNameText, @NonNull CustomTextView tvPackRibbonOne,
      @NonNull CustomTextView tvPackRibbonTwo, @NonNull CustomTextView tvTitle,
      @NonNull View viewInActive) {
    // Plain field assignments. No view is read, modified or re-parented here.
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnActivateNow = btnActivateNow;
    this.clActivateView = clActivateView;
    this.clActiveNote = clActiveNote;
    this.clAdditionalNumbers = clAdditionalNumbers;
    this.clExpiringMsg = clExpiringMsg;
    this.clNote = clNote;
    this.clPackCard = clPackCard;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.flBanner = flBanner;
    this.flBenefit = flBenefit;
    this.fupSeekBar = fupSeekBar;
    this.imNoteIcon = imNoteIcon;
    this.ivAddSubscription = ivAddSubscription;
    this.ivBannerPurchase = ivBannerPurchase;
    this.ivFupInfo = ivFupInfo;
    this.ivMenu = ivMenu;
    this.ivSimCard = ivSimCard;
    this.llAddMore = llAddMore;
    this.llCredit = llCredit;
    this.llMoreDetails = llMoreDetails;
    this.llPackQuota = llPackQuota;
    this.llPackRibbon = llPackRibbon;
    this.llQuota = llQuota;
    this.llSms = llSms;
    this.llSmsCredit = llSmsCredit;
    this.mainPackLayout = mainPackLayout;
    this.mcvBanner = mcvBanner;
    this.rlFup = rlFup;
    this.rlFup1 = rlFup1;
    this.rvAdditionalNumbers = rvAdditionalNumbers;
    this.rvCall = rvCall;
    this.sfBannerPurchase = sfBannerPurchase;
    this.sfNoteIcon = sfNoteIcon;
    this.tvAdditionalNumbersTitle = tvAdditionalNumbersTitle;
    this.tvDaysLeft = tvDaysLeft;
    this.tvDesc = tvDesc;
    this.tvEndsOnText = tvEndsOnText;
    this.tvExpiringDesc = tvExpiringDesc;
    this.tvExpiringMsg = tvExpiringMsg;
    this.tvFupTitle = tvFupTitle;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
    this.tvNotActivatedBadge = tvNotActivatedBadge;
    this.tvNoteClTitle = tvNoteClTitle;
    this.tvNoteDesc = tvNoteDesc;
    this.tvNoteTitle = tvNoteTitle;
    this.tvPackNameText = tvPackNameText;
    this.tvPackRibbonOne = tvPackRibbonOne;
    this.tvPackRibbonTwo = tvPackRibbonTwo;
    this.tvTitle = tvTitle;
    this.viewInActive = viewInActive;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls give back the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout's root get no container to
   * resolve against and nothing is attached. It is the same as calling the three-argument form
   * with null and false.
   */
  @NonNull
  public static UserAcivePackListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it only to build layout params for the root.
   * Attachment, if requested, happens separately after inflation.
   */
  @NonNull
  public static UserAcivePackListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root. With true it would return
    // parent instead, and bind would be handed the container rather than the item.
    View root = inflater.inflate(R.layout.user_acive_pack_list_item_v2, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // directly. With a null parent this step throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below root, so attaching root to parent first does not change which views it
    // finds.
    return bind(root);
  }

  /**
   * Reads an already-inflated tree and never inflates or alters views. rootView must itself be a
   * ConstraintLayout, because the final step casts it. Any other type throws ClassCastException,
   * but only after every id lookup has succeeded.
   */
  @NonNull
  public static UserAcivePackListItemV2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the throw at the
    // end. Only a pass with no gaps reaches the return. id is assigned before every lookup, so on
    // a break it still holds the id that failed. For example, if barrier and btnActivateNow exist
    // but clActivateView does not, id equals R.id.clActivateView when the break fires, and the
    // error names that view.
    missingId: {
      // Lookups run in the same order as the field declarations. When several views are absent,
      // only the first one in this order is reported.
      id = R.id.barrier;
      // findChildViewById searches the views below rootView. The assignment fixes the expected
      // type, so a view of another class under this id fails with ClassCastException rather than
      // returning null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnActivateNow;
      CustomButton btnActivateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateNow == null) {
        break missingId;
      }

      id = R.id.clActivateView;
      ConstraintLayout clActivateView = ViewBindings.findChildViewById(rootView, id);
      if (clActivateView == null) {
        break missingId;
      }

      id = R.id.clActiveNote;
      ConstraintLayout clActiveNote = ViewBindings.findChildViewById(rootView, id);
      if (clActiveNote == null) {
        break missingId;
      }

      id = R.id.clAdditionalNumbers;
      ConstraintLayout clAdditionalNumbers = ViewBindings.findChildViewById(rootView, id);
      if (clAdditionalNumbers == null) {
        break missingId;
      }

      id = R.id.clExpiringMsg;
      ConstraintLayout clExpiringMsg = ViewBindings.findChildViewById(rootView, id);
      if (clExpiringMsg == null) {
        break missingId;
      }

      id = R.id.clNote;
      ConstraintLayout clNote = ViewBindings.findChildViewById(rootView, id);
      if (clNote == null) {
        break missingId;
      }

      id = R.id.clPackCard;
      ConstraintLayout clPackCard = ViewBindings.findChildViewById(rootView, id);
      if (clPackCard == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class under this id is accepted.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.flBanner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.flBenefit;
      FrameLayout flBenefit = ViewBindings.findChildViewById(rootView, id);
      if (flBenefit == null) {
        break missingId;
      }

      id = R.id.fupSeekBar;
      SeekBar fupSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fupSeekBar == null) {
        break missingId;
      }

      id = R.id.imNoteIcon;
      AppCompatImageView imNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imNoteIcon == null) {
        break missingId;
      }

      id = R.id.ivAddSubscription;
      AppCompatImageView ivAddSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSubscription == null) {
        break missingId;
      }

      id = R.id.ivBannerPurchase;
      AppCompatImageView ivBannerPurchase = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPurchase == null) {
        break missingId;
      }

      id = R.id.ivFupInfo;
      AppCompatImageView ivFupInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivFupInfo == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivSimCard;
      AppCompatImageView ivSimCard = ViewBindings.findChildViewById(rootView, id);
      if (ivSimCard == null) {
        break missingId;
      }

      id = R.id.llAddMore;
      LinearLayout llAddMore = ViewBindings.findChildViewById(rootView, id);
      if (llAddMore == null) {
        break missingId;
      }

      id = R.id.llCredit;
      // Included rows are looked up as plain View first. Only after the null check is the view
      // handed to RowPackageCardLayoutBinding.bind, so an absent row is reported here under the
      // llCredit id rather than from inside the nested bind.
      View llCredit = ViewBindings.findChildViewById(rootView, id);
      if (llCredit == null) {
        break missingId;
      }
      // The nested binding is built at once. Any exception it throws leaves this bind before later
      // views are checked. The resulting binding, not the raw view, is what the constructor
      // receives.
      RowPackageCardLayoutBinding binding_llCredit = RowPackageCardLayoutBinding.bind(llCredit);

      id = R.id.llMoreDetails;
      LinearLayout llMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (llMoreDetails == null) {
        break missingId;
      }

      id = R.id.llPackQuota;
      View llPackQuota = ViewBindings.findChildViewById(rootView, id);
      if (llPackQuota == null) {
        break missingId;
      }
      // Same two-step pattern as llCredit, for the llPackQuota row.
      RowPackageCardLayoutBinding binding_llPackQuota = RowPackageCardLayoutBinding.bind(llPackQuota);

      id = R.id.llPackRibbon;
      ConstraintLayout llPackRibbon = ViewBindings.findChildViewById(rootView, id);
      if (llPackRibbon == null) {
        break missingId;
      }

      id = R.id.llQuota;
      ConstraintLayout llQuota = ViewBindings.findChildViewById(rootView, id);
      if (llQuota == null) {
        break missingId;
      }

      id = R.id.llSms;
      View llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }
      // Same two-step pattern as llCredit, for the llSms row.
      RowPackageCardLayoutBinding binding_llSms = RowPackageCardLayoutBinding.bind(llSms);

      id = R.id.llSmsCredit;
      LinearLayout llSmsCredit = ViewBindings.findChildViewById(rootView, id);
      if (llSmsCredit == null) {
        break missingId;
      }

      id = R.id.mainPackLayout;
      MaterialCardView mainPackLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainPackLayout == null) {
        break missingId;
      }

      id = R.id.mcvBanner;
      MaterialCardView mcvBanner = ViewBindings.findChildViewById(rootView, id);
      if (mcvBanner == null) {
        break missingId;
      }

      id = R.id.rlFup;
      ConstraintLayout rlFup = ViewBindings.findChildViewById(rootView, id);
      if (rlFup == null) {
        break missingId;
      }

      // rlFup1 is checked separately from rlFup. Either one being absent stops the pass.
      id = R.id.rlFup1;
      RecyclerView rlFup1 = ViewBindings.findChildViewById(rootView, id);
      if (rlFup1 == null) {
        break missingId;
      }

      id = R.id.rvAdditionalNumbers;
      RecyclerView rvAdditionalNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalNumbers == null) {
        break missingId;
      }

      id = R.id.rvCall;
      RecyclerView rvCall = ViewBindings.findChildViewById(rootView, id);
      if (rvCall == null) {
        break missingId;
      }

      id = R.id.sfBannerPurchase;
      ShimmerFrameLayout sfBannerPurchase = ViewBindings.findChildViewById(rootView, id);
      if (sfBannerPurchase == null) {
        break missingId;
      }

      id = R.id.sfNoteIcon;
      ShimmerFrameLayout sfNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfNoteIcon == null) {
        break missingId;
      }

      id = R.id.tvAdditionalNumbersTitle;
      CustomTextView tvAdditionalNumbersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalNumbersTitle == null) {
        break missingId;
      }

      id = R.id.tvDaysLeft;
      CustomTextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEndsOnText;
      CustomTextView tvEndsOnText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndsOnText == null) {
        break missingId;
      }

      id = R.id.tvExpiringDesc;
      CustomTextView tvExpiringDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiringDesc == null) {
        break missingId;
      }

      id = R.id.tvExpiringMsg;
      CustomTextView tvExpiringMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiringMsg == null) {
        break missingId;
      }

      id = R.id.tvFupTitle;
      CustomTextView tvFupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFupTitle == null) {
        break missingId;
      }

      id = R.id.tvMaxValue;
      CustomTextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tvMinValue;
      CustomTextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tvNotActivatedBadge;
      CustomTextView tvNotActivatedBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNotActivatedBadge == null) {
        break missingId;
      }

      id = R.id.tvNoteClTitle;
      CustomTextView tvNoteClTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteClTitle == null) {
        break missingId;
      }

      id = R.id.tvNoteDesc;
      CustomTextView tvNoteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDesc == null) {
        break missingId;
      }

      id = R.id.tvNoteTitle;
      CustomTextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvPackNameText;
      CustomTextView tvPackNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvPackNameText == null) {
        break missingId;
      }

      id = R.id.tvPackRibbonOne;
      CustomTextView tvPackRibbonOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPackRibbonOne == null) {
        break missingId;
      }

      id = R.id.tvPackRibbonTwo;
      CustomTextView tvPackRibbonTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPackRibbonTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewInActive;
      // viewInActive is the last lookup. Getting past its check means every earlier check also
      // found its view.
      View viewInActive = ViewBindings.findChildViewById(rootView, id);
      if (viewInActive == null) {
        break missingId;
      }

      // The three row arguments are the nested bindings built above, placed in the llCredit,
      // llPackQuota and llSms parameter positions. The cast on rootView is the only check here not
      // made by id.
      return new UserAcivePackListItemV2Binding((ConstraintLayout) rootView, barrier,
          btnActivateNow, clActivateView, clActiveNote, clAdditionalNumbers, clExpiringMsg, clNote,
          clPackCard, divider1, divider2, flBanner, flBenefit, fupSeekBar, imNoteIcon,
          ivAddSubscription, ivBannerPurchase, ivFupInfo, ivMenu, ivSimCard, llAddMore,
          binding_llCredit, llMoreDetails, binding_llPackQuota, llPackRibbon, llQuota,
          binding_llSms, llSmsCredit, mainPackLayout, mcvBanner, rlFup, rlFup1, rvAdditionalNumbers,
          rvCall, sfBannerPurchase, sfNoteIcon, tvAdditionalNumbersTitle, tvDaysLeft, tvDesc,
          tvEndsOnText, tvExpiringDesc, tvExpiringMsg, tvFupTitle, tvMaxValue, tvMinValue,
          tvNotActivatedBadge, tvNoteClTitle, tvNoteDesc, tvNoteTitle, tvPackNameText,
          tvPackRibbonOne, tvPackRibbonTwo, tvTitle, viewInActive);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so a gap at tvTitle is reported with an entry of id/tvTitle instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with absent views. The
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
