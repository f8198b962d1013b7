/*
 * Exposes the four id'd views of the bonus_you_get_item layout as final fields, with static entry
 * points to bind a view that is already inflated or to inflate a new one. Each shortcut supplies
 * DataBindingUtil's default component and forwards to the overload that takes a component. That
 * overload calls into ViewDataBinding with R.layout.bonus_you_get_item, so the layout id is fixed
 * in one place per path.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class BonusYouGetItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBonusYouGot;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final LinearLayout llBonus;

  @NonNull
  public final CustomTextView tvBonus;

  /**
   * _localFieldCount is the number of observed fields the concrete subclass tracks and goes
   * straight to ViewDataBinding; the views arrive already found, so this only stores them.
   */
  public BonusYouGetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBonusYouGot, AppCompatImageView ivGift, LinearLayout llBonus,
      CustomTextView tvBonus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBonusYouGot = clBonusYouGot;
    this.ivGift = ivGift;
    this.llBonus = llBonus;
    this.tvBonus = tvBonus;
  }

  /**
   * Wraps a tree that is already inflated instead of creating one; getDefaultComponent() returns
   * whatever component the app set globally, or null if none was set.
   */
  public static BonusYouGetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BonusYouGetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false root only supplies layout
    // params for the tree's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static BonusYouGetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BonusYouGetItemBinding)bind(component, view, R.layout.bonus_you_get_item);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static BonusYouGetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BonusYouGetItemBinding)inflateInternal(inflater, R.layout.bonus_you_get_item, root, attachToRoot, component);
  }

  @NonNull
  public static BonusYouGetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static BonusYouGetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new tree stays detached and its top view
    // keeps no layout params from a parent, so the caller adds getRoot() to a container itself.
    return (BonusYouGetItemBinding)inflateInternal(inflater, R.layout.bonus_you_get_item, null, false, component);
  }
}
