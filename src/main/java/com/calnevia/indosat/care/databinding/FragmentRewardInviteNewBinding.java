/*
 * Holds typed references to the views of the fragment_reward_invite_new layout and offers static
 * factories that produce a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind on a view that is already inflated. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). The constructor only stores the views it receives,
 * so FragmentRewardInviteNewBindingImpl decides which mapped view lands in which field.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentRewardInviteNewBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btShareCode;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CardView layoutCoupon;

  @NonNull
  public final ProgressBar pbBrowser;

  @NonNull
  public final CustomTextView tvCopyCode;

  @NonNull
  public final CustomTextView tvInviteTitle;

  @NonNull
  public final CustomTextView tvRefrralCode;

  /**
   * Typed as CustomBrowser, so the view the layout maps to this field must be that class or the
   * cast in the subclass constructor fails.
   */
  @NonNull
  public final CustomBrowser webview;

  /**
   * Each parameter goes to the final field of the same name, and the fields can be assigned only
   * here, once each.
   */
  public FragmentRewardInviteNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btShareCode, ImageView ivIcon, CardView layoutCoupon, ProgressBar pbBrowser,
      CustomTextView tvCopyCode, CustomTextView tvInviteTitle, CustomTextView tvRefrralCode,
      CustomBrowser webview) {
    // The base binding state is set up first, before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btShareCode = btShareCode;
    this.ivIcon = ivIcon;
    this.layoutCoupon = layoutCoupon;
    this.pbBrowser = pbBrowser;
    this.tvCopyCode = tvCopyCode;
    this.tvInviteTitle = tvInviteTitle;
    this.tvRefrralCode = tvRefrralCode;
    this.webview = webview;
  }

  @NonNull
  public static FragmentRewardInviteNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRewardInviteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardInviteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentRewardInviteNewBinding>inflateInternal(inflater, R.layout.fragment_reward_invite_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRewardInviteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardInviteNewBinding>inflateInternal(inflater, R.layout.fragment_reward_invite_new, null, false, component);
  }

  /**
   * Unlike inflate, the result is not marked NonNull, and the view passed in must be the root of
   * this layout.
   */
  public static FragmentRewardInviteNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardInviteNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id resolving to a FragmentRewardInviteNewBinding.
    return (FragmentRewardInviteNewBinding)bind(component, view, R.layout.fragment_reward_invite_new);
  }
}
