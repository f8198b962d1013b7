/*
 * Inflates the fragment_reload_balance layout resource, or takes a root view that is already
 * inflated, and resolves each required descendant by id into a typed final field, so callers need
 * no findViewById calls or casts. Both inflate overloads end in bind. bind performs every lookup
 * in a fixed order and passes the results to the private constructor, so an instance exists only
 * when every listed view was found. A missing id stops binding at the first gap and raises a
 * NullPointerException naming that id's resource. The root must be a ConstraintLayout; it is
 * exposed through getRoot and is also stored as reloadLayout.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomDenomRecipientControl;
import com.selvifen.controls.CustomNestedScrollView;
import com.selvifen.controls.CustomSuffixEditText;
import com.selvifen.controls.CustomTextInputLayout;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.PaymentMethodControlV1;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Holds only references to views, with no listeners or other state, and every field is final once
 * the constructor returns. Because these are strong references, keeping a binding reachable also
 * keeps the whole inflated hierarchy reachable.
 */
public final class FragmentReloadBalanceBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is the same object as reloadLayout, so a change
   * made through either field acts on one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView amountErrorView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView appCompatImageView6;

  @NonNull
  public final CustomDenomRecipientControl cDenomRecipient;

  @NonNull
  public final CustomButton cbContinue;

  @NonNull
  public final CustomButton cbReload;

  @NonNull
  public final ConstraintLayout clAlert;

  @NonNull
  public final ConstraintLayout clAmount;

  @NonNull
  public final ConstraintLayout clBottomActions;

  @NonNull
  public final ConstraintLayout clCustomDenomsLayout;

  @NonNull
  public final ConstraintLayout clCustomReloadFailed;

  /**
   * Typed as LinearLayout despite the cl prefix that the ConstraintLayout fields use. Casts or
   * layout params built for it must follow this type, not the prefix.
   */
  @NonNull
  public final LinearLayout clImpoinBonus;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clOther;

  @NonNull
  public final ConstraintLayout clProgressView;

  @NonNull
  public final ConstraintLayout clTotalView;

  @NonNull
  public final ConstraintLayout clbalance;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CustomTextInputLayout ctilEnterAmount;

  @NonNull
  public final MaterialCardView cvNew;

  @NonNull
  public final CardView cvReload;

  /**
   * Declared as plain View, so only View members are available without a cast, and any view class
   * placed under this id in the layout binds without error.
   */
  @NonNull
  public final View divider31;

  @NonNull
  public final ConstraintLayout ecAlert;

  @NonNull
  public final CustomSuffixEditText etAmount;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivFirst;

  @NonNull
  public final AppCompatImageView ivFirst1;

  @NonNull
  public final ImageView ivToastIcon;

  @NonNull
  public final LinearLayout llChannelsList;

  @NonNull
  public final LinearLayout llMyIm3;

  @NonNull
  public final LinearLayout llRecommendation;

  /**
   * Typed as RelativeLayout despite the ll prefix used by the LinearLayout fields. Code that
   * configures it must go by this type.
   */
  @NonNull
  public final RelativeLayout llSeeAll;

  @NonNull
  public final MaterialCardView mcvVoucher;

  @NonNull
  public final CustomNestedScrollView nestedScrollView;

  @NonNull
  public final NestedScrollView nsvChannels;

  @NonNull
  public final PaymentMethodControlV1 pmc;

  /**
   * Not looked up by id: bind fills it with the root cast to ConstraintLayout, so it always
   * aliases rootView.
   */
  @NonNull
  public final ConstraintLayout reloadLayout;

  @NonNull
  public final RelativeLayout rlRecyclerViews;

  /**
   * This list is a CustomRecyclerView, while rvRecommendedList below is a plain RecyclerView. Each
   * id in the layout must use the matching class.
   */
  @NonNull
  public final CustomRecyclerView rvOtherList;

  @NonNull
  public final RecyclerView rvRecommendedList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvCustomBalanceText;

  @NonNull
  public final CustomTextView tvCustomDenomsTitle;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvEcMessage;

  @NonNull
  public final CustomTextView tvExclamatory;

  @NonNull
  public final CustomTextView tvFailedTitle;

  @NonNull
  public final CustomTextView tvImpoinBonus;

  @NonNull
  public final CustomTextView tvNew;

  @NonNull
  public final CustomTextView tvOther;

  @NonNull
  public final CustomTextView tvRecommended;

  @NonNull
  public final CustomTextView tvReload;

  @NonNull
  public final CustomTextView tvReloadValue;

  @NonNull
  public final CustomTextView tvSeeAll;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTitleTxt;

  @NonNull
  public final CustomTextView tvTittle;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvTotalValue;

  @NonNull
  public final CustomTextView tvVoucher;

  /**
   * Plain View like divider31, so the layout may use any view class for this id.
   */
  @NonNull
  public final View view;

  /**
   * Plain View as well; nothing beyond View members is reachable here without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, which
   * has already checked every argument for null. The parameter order must match the argument list
   * in bind exactly. Many neighbouring parameters share a type, so a swapped pair would still
   * compile and silently bind the wrong view.
   */
  private FragmentReloadBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView amountErrorView, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatImageView appCompatImageView6,
      @NonNull CustomDenomRecipientControl cDenomRecipient, @NonNull CustomButton cbContinue,
      @NonNull CustomButton cbReload, @NonNull ConstraintLayout clAlert,
      @NonNull ConstraintLayout clAmount, @NonNull ConstraintLayout clBottomActions,
      @NonNull ConstraintLayout clCustomDenomsLayout,
      @NonNull ConstraintLayout clCustomReloadFailed, @NonNull LinearLayout clImpoinBonus,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clOther,
      @NonNull ConstraintLayout clProgressView, @NonNull ConstraintLayout clTotalView,
      @NonNull ConstraintLayout clbalance, @NonNull ConstraintLayout constraint,
      @NonNull CustomTextInputLayout ctilEnterAmount, @NonNull MaterialCardView cvNew,
      @NonNull CardView cvReload, @NonNull View divider31, @NonNull ConstraintLayout ecAlert,
      @NonNull CustomSuffixEditText etAmount, @NonNull AppCompatImageView ivAlert,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivFirst,
      @NonNull AppCompatImageView ivFirst1, @NonNull ImageView ivToastIcon,
      @NonNull LinearLayout llChannelsList, @NonNull LinearLayout llMyIm3,
      @NonNull LinearLayout llRecommendation, @NonNull RelativeLayout llSeeAll,
      @NonNull MaterialCardView mcvVoucher, @NonNull CustomNestedScrollView nestedScrollView,
      @NonNull NestedScrollView nsvChannels, @NonNull PaymentMethodControlV1 pmc,
      @NonNull ConstraintLayout reloadLayout, @NonNull RelativeLayout rlRecyclerViews,
      @NonNull CustomRecyclerView rvOtherList, @NonNull RecyclerView rvRecommendedList,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvCustomBalanceText,
      @NonNull CustomTextView tvCustomDenomsTitle, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvEcMessage, @NonNull CustomTextView tvExclamatory,
      @NonNull CustomTextView tvFailedTitle, @NonNull CustomTextView tvImpoinBonus,
      @NonNull CustomTextView tvNew, @NonNull CustomTextView tvOther,
      @NonNull CustomTextView tvRecommended, @NonNull CustomTextView tvReload,
      @NonNull CustomTextView tvReloadValue, @NonNull CustomTextView tvSeeAll,
      @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvTitleTxt,
      @NonNull CustomTextView tvTittle, @NonNull CustomTextView tvTotal,
      @NonNull CustomTextView tvTotalValue, @NonNull CustomTextView tvVoucher, @NonNull View view,
      @NonNull View view2) {
    // Plain reference assignments: each field points at the live view inside the inflated
    // hierarchy, so changes made through a field show on screen.
    this.rootView = rootView;
    this.amountErrorView = amountErrorView;
    this.animationView = animationView;
    this.appCompatImageView6 = appCompatImageView6;
    this.cDenomRecipient = cDenomRecipient;
    this.cbContinue = cbContinue;
    this.cbReload = cbReload;
    this.clAlert = clAlert;
    this.clAmount = clAmount;
    this.clBottomActions = clBottomActions;
    this.clCustomDenomsLayout = clCustomDenomsLayout;
    this.clCustomReloadFailed = clCustomReloadFailed;
    this.clImpoinBonus = clImpoinBonus;
    this.clMain = clMain;
    this.clOther = clOther;
    this.clProgressView = clProgressView;
    this.clTotalView = clTotalView;
    this.clbalance = clbalance;
    this.constraint = constraint;
    this.ctilEnterAmount = ctilEnterAmount;
    this.cvNew = cvNew;
    this.cvReload = cvReload;
    this.divider31 = divider31;
    this.ecAlert = ecAlert;
    this.etAmount = etAmount;
    this.ivAlert = ivAlert;
    this.ivArrow = ivArrow;
    this.ivFirst = ivFirst;
    this.ivFirst1 = ivFirst1;
    this.ivToastIcon = ivToastIcon;
    this.llChannelsList = llChannelsList;
    this.llMyIm3 = llMyIm3;
    this.llRecommendation = llRecommendation;
    this.llSeeAll = llSeeAll;
    this.mcvVoucher = mcvVoucher;
    this.nestedScrollView = nestedScrollView;
    this.nsvChannels = nsvChannels;
    this.pmc = pmc;
    this.reloadLayout = reloadLayout;
    this.rlRecyclerViews = rlRecyclerViews;
    this.rvOtherList = rvOtherList;
    this.rvRecommendedList = rvRecommendedList;
    this.shimmerView = shimmerView;
    this.tvCustomBalanceText = tvCustomBalanceText;
    this.tvCustomDenomsTitle = tvCustomDenomsTitle;
    this.tvDesc = tvDesc;
    this.tvEcMessage = tvEcMessage;
    this.tvExclamatory = tvExclamatory;
    this.tvFailedTitle = tvFailedTitle;
    this.tvImpoinBonus = tvImpoinBonus;
    this.tvNew = tvNew;
    this.tvOther = tvOther;
    this.tvRecommended = tvRecommended;
    this.tvReload = tvReload;
    this.tvReloadValue = tvReloadValue;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
    this.tvTitleTxt = tvTitleTxt;
    this.tvTittle = tvTittle;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
    this.tvVoucher = tvVoucher;
    this.view = view;
    // Every final field must be assigned exactly once here, so adding a view means adding a field,
    // a constructor parameter, an assignment and a lookup in bind.
    this.view2 = view2;
  }

  /**
   * Satisfies the ViewBinding contract by returning the stored root, the view that callers attach
   * to a container or hand back as content. It is the same object as reloadLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater creates no layout
   * params from the root's layout_ attributes, so the root gets params only when a container adds
   * it later.
   */
  @NonNull
  public static FragmentReloadBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only combination of
    // those two that is valid with a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly. When attachToParent is false, a non-null parent still lets LayoutInflater turn
   * the root's layout_ attributes into layout params of the parent's type.
   */
  @NonNull
  public static FragmentReloadBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment so that the returned View is the layout root
    // and not the parent. bind needs the root itself, which it later casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_reload_balance, parent, false);
    // Attachment is done by hand after inflation, so the one root object is both added to parent
    // and bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the exception is thrown while the
    // root may already be a child of parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Each lookup searches the descendants of
   * rootView, not rootView itself. If an id occurs more than once, the first match in child order
   * is bound. A found view whose class differs from the declared local type fails with
   * ClassCastException at that assignment, not with the missing-view message.
   */
  @NonNull
  public static FragmentReloadBalanceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labelled block serves as the single exit for every failure. A break jumps straight to the
    // exception code after the block, while success returns from inside it, so the code after the
    // block runs only when some view was missing.
    missingId: {
      // id is assigned before each lookup so that, at a break, it still holds the id that failed.
      // The error message depends on this order of assigning, then looking up.
      id = R.id.amountErrorView;
      CustomTextView amountErrorView = ViewBindings.findChildViewById(rootView, id);
      if (amountErrorView == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, and the first absent id wins. When several
      // views are missing, only the earliest one in this sequence is reported, and later ones
      // surface only after it is restored.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView6;
      AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView6 == null) {
        break missingId;
      }

      id = R.id.cDenomRecipient;
      CustomDenomRecipientControl cDenomRecipient = ViewBindings.findChildViewById(rootView, id);
      if (cDenomRecipient == null) {
        break missingId;
      }

      id = R.id.cbContinue;
      CustomButton cbContinue = ViewBindings.findChildViewById(rootView, id);
      if (cbContinue == null) {
        break missingId;
      }

      id = R.id.cbReload;
      CustomButton cbReload = ViewBindings.findChildViewById(rootView, id);
      if (cbReload == null) {
        break missingId;
      }

      id = R.id.clAlert;
      ConstraintLayout clAlert = ViewBindings.findChildViewById(rootView, id);
      if (clAlert == null) {
        break missingId;
      }

      id = R.id.clAmount;
      ConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
      if (clAmount == null) {
        break missingId;
      }

      id = R.id.clBottomActions;
      ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomActions == null) {
        break missingId;
      }

      id = R.id.clCustomDenomsLayout;
      ConstraintLayout clCustomDenomsLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCustomDenomsLayout == null) {
        break missingId;
      }

      id = R.id.clCustomReloadFailed;
      ConstraintLayout clCustomReloadFailed = ViewBindings.findChildViewById(rootView, id);
      if (clCustomReloadFailed == null) {
        break missingId;
      }

      id = R.id.clImpoinBonus;
      LinearLayout clImpoinBonus = ViewBindings.findChildViewById(rootView, id);
      if (clImpoinBonus == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clOther;
      ConstraintLayout clOther = ViewBindings.findChildViewById(rootView, id);
      if (clOther == null) {
        break missingId;
      }

      id = R.id.clProgressView;
      ConstraintLayout clProgressView = ViewBindings.findChildViewById(rootView, id);
      if (clProgressView == null) {
        break missingId;
      }

      id = R.id.clTotalView;
      ConstraintLayout clTotalView = ViewBindings.findChildViewById(rootView, id);
      if (clTotalView == null) {
        break missingId;
      }

      id = R.id.clbalance;
      ConstraintLayout clbalance = ViewBindings.findChildViewById(rootView, id);
      if (clbalance == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      // The text input layout and its edit text are separate lookups, so the layout must give both
      // their own ids even if one contains the other.
      id = R.id.ctilEnterAmount;
      CustomTextInputLayout ctilEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (ctilEnterAmount == null) {
        break missingId;
      }

      id = R.id.cvNew;
      MaterialCardView cvNew = ViewBindings.findChildViewById(rootView, id);
      if (cvNew == null) {
        break missingId;
      }

      id = R.id.cvReload;
      CardView cvReload = ViewBindings.findChildViewById(rootView, id);
      if (cvReload == null) {
        break missingId;
      }

      id = R.id.divider31;
      View divider31 = ViewBindings.findChildViewById(rootView, id);
      if (divider31 == null) {
        break missingId;
      }

      id = R.id.ecAlert;
      ConstraintLayout ecAlert = ViewBindings.findChildViewById(rootView, id);
      if (ecAlert == null) {
        break missingId;
      }

      id = R.id.etAmount;
      CustomSuffixEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ivAlert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      AppCompatImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivFirst1;
      AppCompatImageView ivFirst1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst1 == null) {
        break missingId;
      }

      id = R.id.ivToastIcon;
      ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastIcon == null) {
        break missingId;
      }

      id = R.id.llChannelsList;
      LinearLayout llChannelsList = ViewBindings.findChildViewById(rootView, id);
      if (llChannelsList == null) {
        break missingId;
      }

      id = R.id.llMyIm3;
      LinearLayout llMyIm3 = ViewBindings.findChildViewById(rootView, id);
      if (llMyIm3 == null) {
        break missingId;
      }

      id = R.id.llRecommendation;
      LinearLayout llRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendation == null) {
        break missingId;
      }

      id = R.id.llSeeAll;
      RelativeLayout llSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (llSeeAll == null) {
        break missingId;
      }

      id = R.id.mcvVoucher;
      MaterialCardView mcvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (mcvVoucher == null) {
        break missingId;
      }

      // Declared as CustomNestedScrollView here, while nsvChannels below is a plain
      // NestedScrollView. The layout must use the matching class for each id, or the assignment
      // throws ClassCastException.
      id = R.id.nestedScrollView;
      CustomNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nsvChannels;
      NestedScrollView nsvChannels = ViewBindings.findChildViewById(rootView, id);
      if (nsvChannels == null) {
        break missingId;
      }

      // Last lookup before the root step. Once pmc is found, every id checked so far is present,
      // and the next step can fail only by a cast.
      id = R.id.pmc;
      PaymentMethodControlV1 pmc = ViewBindings.findChildViewById(rootView, id);
      if (pmc == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById only
      // searches children and would never match rootView's own id. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException and bypasses the missing-view
      // message. Example: a FrameLayout root holding all the children passes every lookup through
      // pmc, then fails here before rlRecyclerViews is checked.
      ConstraintLayout reloadLayout = (ConstraintLayout) rootView;

      // id still holds R.id.pmc until it is reassigned here. The root step between them has no
      // break, so that stale value is never reported.
      id = R.id.rlRecyclerViews;
      RelativeLayout rlRecyclerViews = ViewBindings.findChildViewById(rootView, id);
      if (rlRecyclerViews == null) {
        break missingId;
      }

      id = R.id.rvOtherList;
      CustomRecyclerView rvOtherList = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherList == null) {
        break missingId;
      }

      id = R.id.rvRecommendedList;
      RecyclerView rvRecommendedList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The remaining lookups follow the same three steps of assigning the id, looking up and
      // checking for null. Any reordering must keep the assignment before the lookup.
      id = R.id.tvCustomBalanceText;
      CustomTextView tvCustomBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomBalanceText == null) {
        break missingId;
      }

      id = R.id.tvCustomDenomsTitle;
      CustomTextView tvCustomDenomsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDenomsTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEcMessage;
      CustomTextView tvEcMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEcMessage == null) {
        break missingId;
      }

      id = R.id.tvExclamatory;
      CustomTextView tvExclamatory = ViewBindings.findChildViewById(rootView, id);
      if (tvExclamatory == null) {
        break missingId;
      }

      id = R.id.tvFailedTitle;
      CustomTextView tvFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedTitle == null) {
        break missingId;
      }

      id = R.id.tvImpoinBonus;
      CustomTextView tvImpoinBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvImpoinBonus == null) {
        break missingId;
      }

      id = R.id.tvNew;
      CustomTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvOther;
      CustomTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvRecommended;
      CustomTextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.tvReload;
      CustomTextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tvReloadValue;
      CustomTextView tvReloadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadValue == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTxt;
      CustomTextView tvTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTxt == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      CustomTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      CustomTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tvVoucher;
      CustomTextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Final lookup. Once view2 is found, every id has been verified and the last value of id is
      // no longer read.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter even though reloadLayout already holds it, so the two fields of the new binding
      // refer to one view.
      return new FragmentReloadBalanceBinding((ConstraintLayout) rootView, amountErrorView,
          animationView, appCompatImageView6, cDenomRecipient, cbContinue, cbReload, clAlert,
          clAmount, clBottomActions, clCustomDenomsLayout, clCustomReloadFailed, clImpoinBonus,
          clMain, clOther, clProgressView, clTotalView, clbalance, constraint, ctilEnterAmount,
          cvNew, cvReload, divider31, ecAlert, etAmount, ivAlert, ivArrow, ivFirst, ivFirst1,
          ivToastIcon, llChannelsList, llMyIm3, llRecommendation, llSeeAll, mcvVoucher,
          nestedScrollView, nsvChannels, pmc, reloadLayout, rlRecyclerViews, rvOtherList,
          rvRecommendedList, shimmerView, tvCustomBalanceText, tvCustomDenomsTitle, tvDesc,
          tvEcMessage, tvExclamatory, tvFailedTitle, tvImpoinBonus, tvNew, tvOther, tvRecommended,
          tvReload, tvReloadValue, tvSeeAll, tvTitle, tvTitleTxt, tvTittle, tvTotal, tvTotalValue,
          tvVoucher, view, view2);
    }
    // The message carries the full resource name in package:type/entry form, for example
    // "com.ixranix.bimatri:id/pmc", which is easier to trace than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partial result with null
    // fields. Example: if only tvTotal is missing, every earlier lookup passes, id is R.id.tvTotal
    // at the break, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
