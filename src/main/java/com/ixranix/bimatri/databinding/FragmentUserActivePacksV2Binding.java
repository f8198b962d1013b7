/*
 * Holds typed references to the views with ids in the fragment_user_active_packs_v2 layout, so
 * callers reach each widget through a field instead of repeated id lookups. Callers get an
 * instance from one of the inflate overloads, which inflate the layout and hand its root to bind,
 * or by calling bind directly on a view tree that already exists. bind resolves each required id
 * in a fixed order, wraps the two included layouts in their own binding classes, and passes
 * everything to the private constructor. The first id that can't be found stops the lookups and
 * throws an exception naming it. Every field is final and set once, so an instance never changes
 * after bind returns it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentUserActivePacksV2Binding implements ViewBinding {
  /**
   * The layout's top-level view, the same object passed to bind but cast to ConstraintLayout;
   * getRoot returns it.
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
  public final CustomToastView ctvUAPRoamingToast;

  @NonNull
  public final CardView dataCard;

  @NonNull
  public final CustomTextView dataText;

  /**
   * Binding for an included layout rather than a widget: bind found the include's root view by id
   * and wrapped it, so its children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  /**
   * Held as a LottieAnimationView, the type bind's lookup produces for this id.
   */
  @NonNull
  public final LottieAnimationView ivMainUserActivePacks;

  @NonNull
  public final AppCompatImageView ivMsgIcon;

  /**
   * Typed as plain View, so the lookup accepts whatever widget the layout places at this id; only
   * View methods are available without a cast.
   */
  @NonNull
  public final View lineSeprator;

  @NonNull
  public final View lineSeprator1;

  @NonNull
  public final LinearLayout llLastUpdatedToast;

  @NonNull
  public final LinearLayout llSummaryHistory;

  /**
   * Like incToolbar, a nested binding built from the view found at this id, not the view itself.
   */
  @NonNull
  public final LayoutNoDataFoundBinding noDataFoundLayout;

  @NonNull
  public final NestedScrollView nsvUserPack;

  @NonNull
  public final RelativeLayout rlLastUpdatedToast;

  @NonNull
  public final ShimmerFrameLayout shimmerLastUpdatedToast;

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
  public final CustomTextView tvActiveStatusToastMsg;

  @NonNull
  public final CustomTextView tvCallUsed;

  @NonNull
  public final CustomTextView tvCredit;

  @NonNull
  public final CustomTextView tvCreditValue;

  @NonNull
  public final CustomTextView tvDashBeforeTTR;

  @NonNull
  public final CustomTextView tvDataUsed;

  @NonNull
  public final CustomTextView tvLastUpdate;

  @NonNull
  public final CustomTextView tvLastUpdateSH;

  @NonNull
  public final CustomTextView tvPackStatusMsg;

  @NonNull
  public final CustomTextView tvSmsUsed;

  @NonNull
  public final CustomTextView tvSummaryHistory;

  @NonNull
  public final CustomTextView tvTapToRefresh;

  @NonNull
  public final CustomTextView tvUsageHistory;

  /**
   * Plain View like the separators; bind checks only that something exists at this id.
   */
  @NonNull
  public final View viewStatus;

  @NonNull
  public final ViewPager2 vpActivePack;

  @NonNull
  public final ViewPager2 vpUsageHistory;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores them as given without checking again.
   */
  private FragmentUserActivePacksV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnUsageGraphic, @NonNull CustomToastView cToastMessage,
      @NonNull CustomToastView cToastView, @NonNull CardView callCard,
      @NonNull CustomTextView callText, @NonNull CardView creditCard,
      @NonNull CustomToastView ctvUAPRoamingToast, @NonNull CardView dataCard,
      @NonNull CustomTextView dataText, @NonNull LayoutToolbarChildFragmentBinding incToolbar,
      @NonNull LottieAnimationView ivMainUserActivePacks, @NonNull AppCompatImageView ivMsgIcon,
      @NonNull View lineSeprator, @NonNull View lineSeprator1,
      @NonNull LinearLayout llLastUpdatedToast, @NonNull LinearLayout llSummaryHistory,
      @NonNull LayoutNoDataFoundBinding noDataFoundLayout, @NonNull NestedScrollView nsvUserPack,
      @NonNull RelativeLayout rlLastUpdatedToast,
      @NonNull ShimmerFrameLayout shimmerLastUpdatedToast, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull ShimmerFrameLayout shimmerViewPack, @NonNull CardView smsCard,
      @NonNull CustomTextView smsText, @NonNull CustomTabLayout tlActivePack,
      @NonNull CustomTabLayout tlUsageHistory, @NonNull CustomTextView tvActiveStatusToastMsg,
      @NonNull CustomTextView tvCallUsed, @NonNull CustomTextView tvCredit,
      @NonNull CustomTextView tvCreditValue, @NonNull CustomTextView tvDashBeforeTTR,
      @NonNull CustomTextView tvDataUsed, @NonNull CustomTextView tvLastUpdate,
      @NonNull CustomTextView tvLastUpdateSH, @NonNull CustomTextView tvPackStatusMsg,
      @NonNull CustomTextView tvSmsUsed, @NonNull CustomTextView tvSummaryHistory,
      @NonNull CustomTextView tvTapToRefresh, @NonNull CustomTextView tvUsageHistory,
      @NonNull View viewStatus, @NonNull ViewPager2 vpActivePack,
      @NonNull ViewPager2 vpUsageHistory) {
    // Plain field assignment with no copying or validation; each field refers to the live view
    // inside the inflated tree for as long as that tree exists.
    this.rootView = rootView;
    this.btnUsageGraphic = btnUsageGraphic;
    this.cToastMessage = cToastMessage;
    this.cToastView = cToastView;
    this.callCard = callCard;
    this.callText = callText;
    this.creditCard = creditCard;
    this.ctvUAPRoamingToast = ctvUAPRoamingToast;
    this.dataCard = dataCard;
    this.dataText = dataText;
    this.incToolbar = incToolbar;
    this.ivMainUserActivePacks = ivMainUserActivePacks;
    this.ivMsgIcon = ivMsgIcon;
    this.lineSeprator = lineSeprator;
    this.lineSeprator1 = lineSeprator1;
    this.llLastUpdatedToast = llLastUpdatedToast;
    this.llSummaryHistory = llSummaryHistory;
    this.noDataFoundLayout = noDataFoundLayout;
    this.nsvUserPack = nsvUserPack;
    this.rlLastUpdatedToast = rlLastUpdatedToast;
    this.shimmerLastUpdatedToast = shimmerLastUpdatedToast;
    this.shimmerView = shimmerView;
    this.shimmerViewPack = shimmerViewPack;
    this.smsCard = smsCard;
    this.smsText = smsText;
    this.tlActivePack = tlActivePack;
    this.tlUsageHistory = tlUsageHistory;
    this.tvActiveStatusToastMsg = tvActiveStatusToastMsg;
    this.tvCallUsed = tvCallUsed;
    this.tvCredit = tvCredit;
    this.tvCreditValue = tvCreditValue;
    this.tvDashBeforeTTR = tvDashBeforeTTR;
    this.tvDataUsed = tvDataUsed;
    this.tvLastUpdate = tvLastUpdate;
    this.tvLastUpdateSH = tvLastUpdateSH;
    this.tvPackStatusMsg = tvPackStatusMsg;
    this.tvSmsUsed = tvSmsUsed;
    this.tvSummaryHistory = tvSummaryHistory;
    this.tvTapToRefresh = tvTapToRefresh;
    this.tvUsageHistory = tvUsageHistory;
    this.viewStatus = viewStatus;
    this.vpActivePack = vpActivePack;
    this.vpUsageHistory = vpUsageHistory;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater can't build layout params for the root from a container.
   * The caller must attach the returned root somewhere itself, for example as the view a fragment
   * returns.
   */
  @NonNull
  public static FragmentUserActivePacksV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly; with a null parent that call fails with a NullPointerException.
   */
  @NonNull
  public static FragmentUserActivePacksV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, but still passes parent so the inflater can build
    // correct LayoutParams for the root. Attaching through the inflater would make it return the
    // parent instead of the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_user_active_packs_v2, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout's own top view while
      // still honouring the caller's request to add it to parent.
      parent.addView(root);
    }
    // Inflation and binding share the single lookup path in bind, so both overloads fail the same
    // way when the layout lacks an expected id.
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root, or the cast at the constructor call
   * throws ClassCastException, and only after every lookup has succeeded. A view found at an id
   * but of a different type also throws ClassCastException at its assignment, not the missing-view
   * error below.
   */
  @NonNull
  public static FragmentUserActivePacksV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the error path while id still holds the failing lookup's value. The only normal exit from
    // the block is the return.
    missingId: {
      // Lookups run in the same order as the fields. If btnUsageGraphic is found but cToastMessage
      // is not, the break leaves id equal to R.id.cToastMessage and later ids are never searched.
      id = R.id.btnUsageGraphic;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches, which the check below turns into the missing-view path.
      CustomButton btnUsageGraphic = ViewBindings.findChildViewById(rootView, id);
      if (btnUsageGraphic == null) {
        break missingId;
      }

      id = R.id.cToastMessage;
      CustomToastView cToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (cToastMessage == null) {
        break missingId;
      }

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

      id = R.id.ctvUAPRoamingToast;
      CustomToastView ctvUAPRoamingToast = ViewBindings.findChildViewById(rootView, id);
      if (ctvUAPRoamingToast == null) {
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

      id = R.id.incToolbar;
      // The include is found as a plain View, because only its root is looked up by id in this
      // layout.
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // The nested binding resolves its own children from this view; only the presence of the
      // include's root is checked in this method before wrapping it.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.ivMainUserActivePacks;
      LottieAnimationView ivMainUserActivePacks = ViewBindings.findChildViewById(rootView, id);
      if (ivMainUserActivePacks == null) {
        break missingId;
      }

      id = R.id.ivMsgIcon;
      AppCompatImageView ivMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgIcon == null) {
        break missingId;
      }

      id = R.id.lineSeprator;
      View lineSeprator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeprator == null) {
        break missingId;
      }

      id = R.id.lineSeprator1;
      View lineSeprator1 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeprator1 == null) {
        break missingId;
      }

      id = R.id.llLastUpdatedToast;
      LinearLayout llLastUpdatedToast = ViewBindings.findChildViewById(rootView, id);
      if (llLastUpdatedToast == null) {
        break missingId;
      }

      id = R.id.llSummaryHistory;
      LinearLayout llSummaryHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryHistory == null) {
        break missingId;
      }

      id = R.id.noDataFoundLayout;
      // Same handling as incToolbar: a null here breaks with this id before the nested bind is
      // ever attempted.
      View noDataFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any failure inside this nested bind surfaces before
      // the later ids are checked.
      LayoutNoDataFoundBinding binding_noDataFoundLayout = LayoutNoDataFoundBinding.bind(noDataFoundLayout);

      id = R.id.nsvUserPack;
      NestedScrollView nsvUserPack = ViewBindings.findChildViewById(rootView, id);
      if (nsvUserPack == null) {
        break missingId;
      }

      id = R.id.rlLastUpdatedToast;
      RelativeLayout rlLastUpdatedToast = ViewBindings.findChildViewById(rootView, id);
      if (rlLastUpdatedToast == null) {
        break missingId;
      }

      id = R.id.shimmerLastUpdatedToast;
      ShimmerFrameLayout shimmerLastUpdatedToast = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLastUpdatedToast == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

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

      id = R.id.tvActiveStatusToastMsg;
      CustomTextView tvActiveStatusToastMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveStatusToastMsg == null) {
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

      id = R.id.tvDashBeforeTTR;
      CustomTextView tvDashBeforeTTR = ViewBindings.findChildViewById(rootView, id);
      if (tvDashBeforeTTR == null) {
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

      id = R.id.tvPackStatusMsg;
      CustomTextView tvPackStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPackStatusMsg == null) {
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

      id = R.id.tvTapToRefresh;
      CustomTextView tvTapToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToRefresh == null) {
        break missingId;
      }

      id = R.id.tvUsageHistory;
      CustomTextView tvUsageHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageHistory == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      // Bound as View, so a lookup at this id succeeds for any widget type, and the only check is
      // for null.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.vpActivePack;
      ViewPager2 vpActivePack = ViewBindings.findChildViewById(rootView, id);
      if (vpActivePack == null) {
        break missingId;
      }

      id = R.id.vpUsageHistory;
      // Last lookup; reaching the return means every id above resolved to a non-null view.
      ViewPager2 vpUsageHistory = ViewBindings.findChildViewById(rootView, id);
      if (vpUsageHistory == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Many share a type, such as the
      // CustomTextView and CardView groups, so swapping two of them still compiles and silently
      // binds the wrong widget to a field.
      return new FragmentUserActivePacksV2Binding((ConstraintLayout) rootView, btnUsageGraphic,
          cToastMessage, cToastView, callCard, callText, creditCard, ctvUAPRoamingToast, dataCard,
          dataText, binding_incToolbar, ivMainUserActivePacks, ivMsgIcon, lineSeprator,
          lineSeprator1, llLastUpdatedToast, llSummaryHistory, binding_noDataFoundLayout,
          nsvUserPack, rlLastUpdatedToast, shimmerLastUpdatedToast, shimmerView, shimmerViewPack,
          smsCard, smsText, tlActivePack, tlUsageHistory, tvActiveStatusToastMsg, tvCallUsed,
          tvCredit, tvCreditValue, tvDashBeforeTTR, tvDataUsed, tvLastUpdate, tvLastUpdateSH,
          tvPackStatusMsg, tvSmsUsed, tvSummaryHistory, tvTapToRefresh, tvUsageHistory, viewStatus,
          vpActivePack, vpUsageHistory);
    }
    // Reached only through a break, so id holds the first id that wasn't found. getResourceName
    // gives the full package:type/entry name, so a missing tvCredit would be reported as ending in
    // ":id/tvCredit".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it needs no throws clause and propagates to whichever inflate or bind call
    // started the lookup. Nothing partially bound is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
