/*
 * Exposes the dot and text views of the bonus terms-and-conditions item layout and the static ways
 * to inflate or attach it. Each inflate overload adds the default binding component when it is
 * left out. It also adds a null parent and no attaching when those are left out, then calls
 * inflateInternal with the bonus_termscondition_item layout id. bind wraps a view already inflated
 * from that layout.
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

public abstract class BonusTermsconditionItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ivDot;

  @NonNull
  public final CustomTextView tvTermsCondition;

  public BonusTermsconditionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ivDot, CustomTextView tvTermsCondition) {
    // _localFieldCount tells the base class how many observed fields the concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDot = ivDot;
    this.tvTermsCondition = tvTermsCondition;
  }

  @NonNull
  public static BonusTermsconditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BonusTermsconditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, LayoutInflater gives the root the parent's layout
    // params but does not add it; the caller adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BonusTermsconditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.bonus_termscondition_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BonusTermsconditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equals the three-argument form with a null root and attachToRoot false.
    return inflateInternal(inflater, R.layout.bonus_termscondition_item, null, false, component);
  }

  public static BonusTermsconditionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BonusTermsconditionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library select the binding class matching the view.
    return (BonusTermsconditionItemBinding)bind(component, view, R.layout.bonus_termscondition_item);
  }
}
