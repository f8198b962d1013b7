/*
 * Gives typed, final references to the views of the fragment_user_active_packs layout, so callers
 * need no lookups or casts. Either inflate call builds the view tree from that layout and passes
 * its root to bind. bind checks each required child by resource id in a fixed order, then hands
 * all of them to the private constructor. Every field except rootView is a child found directly by
 * id; none is a nested binding. The first absent child stops bind with a NullPointerException that
 * names that child's id, so no binding is returned with a view that bind found missing.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentUserActivePacksBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind gets it from its argument, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnUsageGraphic;

  @NonNull
  public final CustomToastView cToastMessage;

  @NonNull
  public final CustomToastView cToastView;

  @NonNull
  public final CardView callCard;

  @NonNull
  public final CustomTextView callText;

  @NonNull
  public final CardView creditCard;

  @NonNull
  public final CardView dataCard;

  @NonNull
  public final CustomTextView dataText;

  /**
   * This and lineSeprator1 are typed as plain View, so only the presence of each id is required,
   * not any view class.
   */
  @NonNull
  public final View lineSeprator;

  @NonNull
  public final View lineSeprator1;

  @NonNull
  public final LinearLayout llSummaryHistory;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewPack;

  @NonNull
  public final CardView smsCard;

  @NonNull
  public final CustomTextView smsText;

  @NonNull
  public final CustomTabLayout tlActivePack;

  @NonNull
  public final CustomTabLayout tlUsageHistory;

  @NonNull
  public final CustomTextView tvCallUsed;

  @NonNull
  public final CustomTextView tvCredit;

  @NonNull
  public final CustomTextView tvCreditValue;

  @NonNull
  public final CustomTextView tvDataUsed;

  @NonNull
  public final CustomTextView tvLastUpdate;

  @NonNull
  public final CustomTextView tvLastUpdateSH;

  @NonNull
  public final CustomTextView tvSmsUsed;

  @NonNull
  public final CustomTextView tvSummaryHistory;

  @NonNull
  public final CustomTextView tvUsageHistory;

  @NonNull
  public final ViewPager2 vpActivePack;

  @NonNull
  public final ViewPager2 vpUsageHistory;

  /**
   * Private, so the only route to an instance is bind, which calls it only after every lookup has
   * returned non-null; it copies references and checks nothing.
   */
  private FragmentUserActivePacksBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnUsageGraphic, @NonNull CustomToastView cToastMessage,
      @NonNull CustomToastView cToastView, @NonNull CardView callCard,
      @NonNull CustomTextView callText, @NonNull CardView creditCard, @NonNull CardView dataCard,
      @NonNull CustomTextView dataText, @NonNull View lineSeprator, @NonNull View lineSeprator1,
      @NonNull LinearLayout llSummaryHistory, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull ShimmerFrameLayout shimmerViewPack, @NonNull CardView smsCard,
      @NonNull CustomTextView smsText, @NonNull CustomTabLayout tlActivePack,
      @NonNull CustomTabLayout tlUsageHistory, @NonNull CustomTextView tvCallUsed,
      @NonNull CustomTextView tvCredit, @NonNull CustomTextView tvCreditValue,
      @NonNull CustomTextView tvDataUsed, @NonNull CustomTextView tvLastUpdate,
      @NonNull CustomTextView tvLastUpdateSH, @NonNull CustomTextView tvSmsUsed,
      @NonNull CustomTextView tvSummaryHistory, @NonNull CustomTextView tvUsageHistory,
      @NonNull ViewPager2 vpActivePack, @NonNull ViewPager2 vpUsageHistory) {
    this.rootView = rootView;
    this.btnUsageGraphic = btnUsageGraphic;
    this.cToastMessage = cToastMessage;
    this.cToastView = cToastView;
    this.callCard = callCard;
    this.callText = callText;
    this.creditCard = creditCard;
    this.dataCard = dataCard;
    this.dataText = dataText;
    this.lineSeprator = lineSeprator;
    this.lineSeprator1 = lineSeprator1;
    this.llSummaryHistory = llSummaryHistory;
    this.shimmerView = shimmerView;
    this.shimmerViewPack = shimmerViewPack;
    this.smsCard = smsCard;
    this.smsText = smsText;
    this.tlActivePack = tlActivePack;
    this.tlUsageHistory = tlUsageHistory;
    this.tvCallUsed = tvCallUsed;
    this.tvCredit = tvCredit;
    this.tvCreditValue = tvCreditValue;
    this.tvDataUsed = tvDataUsed;
    this.tvLastUpdate = tvLastUpdate;
    this.tvLastUpdateSH = tvLastUpdateSH;
    this.tvSmsUsed = tvSmsUsed;
    this.tvSummaryHistory = tvSummaryHistory;
    this.tvUsageHistory = tvUsageHistory;
    this.vpActivePack = vpActivePack;
    this.vpUsageHistory = vpUsageHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserActivePacksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserActivePacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when attachToParent is true; parent only supplies layout
    // params, and attaching is done just below. A true attachToParent needs a non-null parent, or
    // addView is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_active_packs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-child exception leaves the root already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserActivePacksBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's resource id.
    int id;
    // Only the return at the end of this block leaves bind normally; each break skips it and falls
    // through to the throw after the block.
    missingId: {
      id = R.id.btnUsageGraphic;
      // Each lookup searches rootView's descendants. The generic result is cast to the declared
      // type on assignment, so a view with this id but another class throws ClassCastException at
      // that point instead of taking the missing path.
      CustomButton btnUsageGraphic = ViewBindings.findChildViewById(rootView, id);
      if (btnUsageGraphic == null) {
        break missingId;
      }

      id = R.id.cToastMessage;
      CustomToastView cToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (cToastMessage == null) {
        break missingId;
      }

      // This id and cToastMessage are looked up separately, so both must be present even though
      // the two fields share one type.
      id = R.id.cToastView;
      CustomToastView cToastView = ViewBindings.findChildViewById(rootView, id);
      if (cToastView == null) {
        break missingId;
      }

      id = R.id.callCard;
      CardView callCard = ViewBindings.findChildViewById(rootView, id);
      if (callCard == null) {
        break missingId;
      }

      id = R.id.callText;
      CustomTextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.creditCard;
      CardView creditCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCard == null) {
        break missingId;
      }

      id = R.id.dataCard;
      CardView dataCard = ViewBindings.findChildViewById(rootView, id);
      if (dataCard == null) {
        break missingId;
      }

      id = R.id.dataText;
      CustomTextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.lineSeprator;
      View lineSeprator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeprator == null) {
        break missingId;
      }

      // A separate id from lineSeprator, so the layout must hold both views for bind to succeed.
      id = R.id.lineSeprator1;
      View lineSeprator1 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeprator1 == null) {
        break missingId;
      }

      id = R.id.llSummaryHistory;
      LinearLayout llSummaryHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryHistory == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The order of lookups decides the reported id: if shimmerView and shimmerViewPack are both
      // absent, the message names shimmerView because its check runs first and the block is left
      // at once.
      id = R.id.shimmerViewPack;
      ShimmerFrameLayout shimmerViewPack = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewPack == null) {
        break missingId;
      }

      id = R.id.smsCard;
      CardView smsCard = ViewBindings.findChildViewById(rootView, id);
      if (smsCard == null) {
        break missingId;
      }

      id = R.id.smsText;
      CustomTextView smsText = ViewBindings.findChildViewById(rootView, id);
      if (smsText == null) {
        break missingId;
      }

      // This tab layout and tlUsageHistory are both required; a layout lacking either fails bind,
      // whichever view pagers it has.
      id = R.id.tlActivePack;
      CustomTabLayout tlActivePack = ViewBindings.findChildViewById(rootView, id);
      if (tlActivePack == null) {
        break missingId;
      }

      id = R.id.tlUsageHistory;
      CustomTabLayout tlUsageHistory = ViewBindings.findChildViewById(rootView, id);
      if (tlUsageHistory == null) {
        break missingId;
      }

      id = R.id.tvCallUsed;
      CustomTextView tvCallUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvCallUsed == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      CustomTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvCreditValue;
      CustomTextView tvCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditValue == null) {
        break missingId;
      }

      id = R.id.tvDataUsed;
      CustomTextView tvDataUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvDataUsed == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      CustomTextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvLastUpdateSH;
      CustomTextView tvLastUpdateSH = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateSH == null) {
        break missingId;
      }

      id = R.id.tvSmsUsed;
      CustomTextView tvSmsUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsUsed == null) {
        break missingId;
      }

      id = R.id.tvSummaryHistory;
      CustomTextView tvSummaryHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryHistory == null) {
        break missingId;
      }

      id = R.id.tvUsageHistory;
      CustomTextView tvUsageHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageHistory == null) {
        break missingId;
      }

      // The ViewPager2 children are checked last, so their absence is reported only when every
      // earlier child exists.
      id = R.id.vpActivePack;
      ViewPager2 vpActivePack = ViewBindings.findChildViewById(rootView, id);
      if (vpActivePack == null) {
        break missingId;
      }

      id = R.id.vpUsageHistory;
      ViewPager2 vpUsageHistory = ViewBindings.findChildViewById(rootView, id);
      if (vpUsageHistory == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A root of another class
      // that holds every child fails with ClassCastException, while one that lacks a child fails
      // first with the exception below.
      return new FragmentUserActivePacksBinding((ConstraintLayout) rootView, btnUsageGraphic,
          cToastMessage, cToastView, callCard, callText, creditCard, dataCard, dataText,
          lineSeprator, lineSeprator1, llSummaryHistory, shimmerView, shimmerViewPack, smsCard,
          smsText, tlActivePack, tlUsageHistory, tvCallUsed, tvCredit, tvCreditValue, tvDataUsed,
          tvLastUpdate, tvLastUpdateSH, tvSmsUsed, tvSummaryHistory, tvUsageHistory, vpActivePack,
          vpUsageHistory);
    }
    // Only the first missing id reaches the message. getResourceName yields "package:type/entry",
    // for example "com.ixranix.bimatri:id/btnUsageGraphic". The thrown type is
    // NullPointerException, so catching by type cannot tell this apart from other null errors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
