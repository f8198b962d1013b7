/*
 * Exposes the key and value text views of the bonus item layout and the static ways to inflate or
 * attach it. Every inflate overload ends in inflateInternal with the bonus_item layout id. When
 * not given, the default binding component and a detached root are supplied. bind wraps a view
 * inflated from that layout.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class BonusItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvKey;

  @NonNull
  public final CustomTextView tvValue;

  /**
   * BonusItemBindingImpl passes 0 for _localFieldCount, as this layout has no observed fields.
   */
  public BonusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvKey, CustomTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @NonNull
  public static BonusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and LayoutInflater then ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.bonus_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return inflateInternal(inflater, R.layout.bonus_item, null, false, component);
  }

  public static BonusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BonusItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class that matches the view.
    return (BonusItemBinding)bind(component, view, R.layout.bonus_item);
  }
}
