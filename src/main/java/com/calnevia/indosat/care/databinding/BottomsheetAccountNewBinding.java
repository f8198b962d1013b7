/*
 * Exposes the views of the bottomsheet_account_new layout. These are reload and action frames,
 * three RecyclerViews for content, packs and empty packs, a refresh ProgressBar, banner and main
 * containers, a divider image and three title texts. Three members are bindings of included
 * template layouts for empty contents, empty packs and a postpaid bill, so their inner views are
 * reached through those bindings. Static bind and inflate methods return an instance. The
 * shortcuts fill in DataBindingUtil's default component, and the component overloads name
 * R.layout.bottomsheet_account_new.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class BottomsheetAccountNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetAction;

  @NonNull
  public final ImageView dividerPromo;

  /**
   * A binding of an included layout, not a view; the view that stands for the whole template is
   * layoutContentsEmptyView.getRoot().
   */
  @NonNull
  public final TemplateAccountNocontentsViewBinding layoutContentsEmptyView;

  @NonNull
  public final TemplateAccountNopacksViewBinding layoutPacksEmptyView;

  /**
   * Like the two empty-view members, this is reached as a binding, so its inner views are fields
   * of TemplatePostpaidBillAccountBinding.
   */
  @NonNull
  public final TemplatePostpaidBillAccountBinding layoutPayBill;

  @NonNull
  public final FrameLayout layoutReload;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llUcanBannerContainer;

  @NonNull
  public final ProgressBar pbContentRefresh;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvEmptyPacks;

  @NonNull
  public final RecyclerView rvPacks;

  @NonNull
  public final CustomTextView tvMyPackageTitle;

  @NonNull
  public final CustomTextView tvMySubscriptionTitle;

  @NonNull
  public final CustomTextView tvSpecialForYou;

  /**
   * Arguments follow alphabetical field order, and a subclass must pass each view or nested
   * binding in that order. The three RecyclerViews, two FrameLayouts or three title texts could be
   * swapped and it would still compile, so only the order keeps each field on its view.
   */
  public BottomsheetAccountNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheetAction, ImageView dividerPromo,
      TemplateAccountNocontentsViewBinding layoutContentsEmptyView,
      TemplateAccountNopacksViewBinding layoutPacksEmptyView,
      TemplatePostpaidBillAccountBinding layoutPayBill, FrameLayout layoutReload,
      LinearLayout llContainer, LinearLayout llUcanBannerContainer, ProgressBar pbContentRefresh,
      RecyclerView rvContent, RecyclerView rvEmptyPacks, RecyclerView rvPacks,
      CustomTextView tvMyPackageTitle, CustomTextView tvMySubscriptionTitle,
      CustomTextView tvSpecialForYou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetAction = bottomSheetAction;
    this.dividerPromo = dividerPromo;
    this.layoutContentsEmptyView = layoutContentsEmptyView;
    this.layoutPacksEmptyView = layoutPacksEmptyView;
    this.layoutPayBill = layoutPayBill;
    this.layoutReload = layoutReload;
    this.llContainer = llContainer;
    this.llUcanBannerContainer = llUcanBannerContainer;
    this.pbContentRefresh = pbContentRefresh;
    this.rvContent = rvContent;
    this.rvEmptyPacks = rvEmptyPacks;
    this.rvPacks = rvPacks;
    this.tvMyPackageTitle = tvMyPackageTitle;
    this.tvMySubscriptionTitle = tvMySubscriptionTitle;
    this.tvSpecialForYou = tvSpecialForYou;
  }

  /**
   * Wraps a tree already built from bottomsheet_account_new; the component overload fixes that
   * layout id.
   */
  public static BottomsheetAccountNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for the top view's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static BottomsheetAccountNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomsheetAccountNewBinding)bind(component, view, R.layout.bottomsheet_account_new);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static BottomsheetAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bottomsheet_account_new and binds the new tree in one step.
    return (BottomsheetAccountNewBinding)inflateInternal(inflater, R.layout.bottomsheet_account_new, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and the top view drops its layout params until
    // the caller adds getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static BottomsheetAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload with root null and attachToRoot false.
    return (BottomsheetAccountNewBinding)inflateInternal(inflater, R.layout.bottomsheet_account_new, null, false, component);
  }
}
