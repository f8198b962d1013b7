/*
 * Holds typed references to the views of the fragment_rewards_new layout, including two nested
 * bindings for included layouts, and offers static factories that inflate or bind it. The inflate
 * overloads end in ViewDataBinding.inflateInternal, and the bind overloads end in
 * ViewDataBinding.bind. When no component is given, DataBindingUtil.getDefaultComponent() is
 * supplied. The constructor only stores what it receives, so FragmentRewardsNewBindingImpl decides
 * which mapped object fills which field.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentRewardsNewBinding extends ViewDataBinding {
  /**
   * This is a whole binding object for an included layout, not a view. Its views are reached
   * through its own fields.
   */
  @NonNull
  public final CustombanarNewBinding banner;

  @NonNull
  public final CustomTextView btInvite;

  @NonNull
  public final CardView cvBtn;

  @NonNull
  public final CardView cvDailyLimitReached;

  @NonNull
  public final AppCompatImageView ivAlert;

  /**
   * A nested binding like banner. The subclass invalidates it, checks it and runs it together with
   * this binding.
   */
  @NonNull
  public final BottomsheetRewardsBinding layoutBottomSheet;

  @NonNull
  public final CardView mcvDailyLimitReached;

  @NonNull
  public final CardView mcvLifeTimeQuotaLimitReached;

  @NonNull
  public final CustomTextView tvLifeTimeLimitAlert;

  @NonNull
  public final CustomTextView tvQuotaDailyLimitTitle;

  @NonNull
  public final CustomTextView tvReachedLimitTitle;

  /**
   * Arguments are positional, with four CardView and four CustomTextView parameters. A swapped
   * pair of the same type still compiles, but it points a field at the wrong view.
   */
  public FragmentRewardsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustombanarNewBinding banner, CustomTextView btInvite, CardView cvBtn,
      CardView cvDailyLimitReached, AppCompatImageView ivAlert,
      BottomsheetRewardsBinding layoutBottomSheet, CardView mcvDailyLimitReached,
      CardView mcvLifeTimeQuotaLimitReached, CustomTextView tvLifeTimeLimitAlert,
      CustomTextView tvQuotaDailyLimitTitle, CustomTextView tvReachedLimitTitle) {
    // Base state is set up before the fields are stored. The subclass reads banner and
    // layoutBottomSheet only after this constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btInvite = btInvite;
    this.cvBtn = cvBtn;
    this.cvDailyLimitReached = cvDailyLimitReached;
    this.ivAlert = ivAlert;
    this.layoutBottomSheet = layoutBottomSheet;
    this.mcvDailyLimitReached = mcvDailyLimitReached;
    this.mcvLifeTimeQuotaLimitReached = mcvLifeTimeQuotaLimitReached;
    this.tvLifeTimeLimitAlert = tvLifeTimeLimitAlert;
    this.tvQuotaDailyLimitTitle = tvQuotaDailyLimitTitle;
    this.tvReachedLimitTitle = tvReachedLimitTitle;
  }

  @NonNull
  public static FragmentRewardsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRewardsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentRewardsNewBinding>inflateInternal(inflater, R.layout.fragment_rewards_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRewardsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the root view
    // itself.
    return ViewDataBinding.<FragmentRewardsNewBinding>inflateInternal(inflater, R.layout.fragment_rewards_new, null, false, component);
  }

  /**
   * The view must be the root of this layout, and the result is not marked NonNull.
   */
  public static FragmentRewardsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id resolving to a FragmentRewardsNewBinding.
    return (FragmentRewardsNewBinding)bind(component, view, R.layout.fragment_rewards_new);
  }
}
