/*
 * Holds the typed views of the bonus information layout, including clBonus, the binding of an
 * included bonus item. It also offers static ways to build that binding. The inflate overloads
 * fill in the default binding component and, when no parent is given, inflate detached. All of
 * them reach inflateInternal with the bonus_information layout id, and bind wraps a view that
 * layout already produced.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class BonusInformationBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  /**
   * clBonus is an included layout's binding, not a view; its views are reached through it.
   */
  @NonNull
  public final BonusYouGetItemBinding clBonus;

  @NonNull
  public final CustomTextView ivDot;

  @NonNull
  public final LinearLayout llTermsCondition;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTermsConditions;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * BonusInformationBindingImpl passes 1, for clBonus.
   */
  public BonusInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, BonusYouGetItemBinding clBonus, CustomTextView ivDot,
      LinearLayout llTermsCondition, CustomTextView tvDescription, CustomTextView tvTermsConditions,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.clBonus = clBonus;
    this.ivDot = ivDot;
    this.llTermsCondition = llTermsCondition;
    this.tvDescription = tvDescription;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BonusInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BonusInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and LayoutInflater then ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BonusInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.bonus_information, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BonusInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.bonus_information, null, false, component);
  }

  public static BonusInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BonusInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class that matches the view.
    return (BonusInformationBinding)bind(component, view, R.layout.bonus_information);
  }
}
