/*
 * Declares the data-binding type for row_favourite_list: fields for the pack card layout, two tick
 * icons and the main ConstraintLayout, plus static factories. The inflate and bind overloads route
 * through ViewDataBinding, which creates the concrete binding for the layout ID; the cast relies
 * on that layout. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvifen.controls.CustomListCardLayout;
import com.ixranix.bimatri.R;

public abstract class RowFavouriteListBinding extends ViewDataBinding {
  @NonNull
  public final CustomListCardLayout cclPacks;

  @NonNull
  public final AppCompatImageView imCurveTick;

  @NonNull
  public final AppCompatImageView imTick;

  @NonNull
  public final ConstraintLayout mainConstraint;

  /**
   * _localFieldCount is the number of observable fields tracked by the subclass. The subclass
   * passes 0 because the layout has no variables.
   */
  public RowFavouriteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomListCardLayout cclPacks, AppCompatImageView imCurveTick, AppCompatImageView imTick,
      ConstraintLayout mainConstraint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cclPacks = cclPacks;
    this.imCurveTick = imCurveTick;
    this.imTick = imTick;
    this.mainConstraint = mainConstraint;
  }

  @NonNull
  public static RowFavouriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowFavouriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so each inflate ends in
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFavouriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_favourite_list into root, attaching it only if attachToRoot is true, and
    // returns the binding created for that layout.
    return (RowFavouriteListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.row_favourite_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowFavouriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowFavouriteListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.row_favourite_list, null, false, component);
  }

  public static RowFavouriteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFavouriteListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding registered for row_favourite_list over view, so view must
    // be the root of that layout.
    return (RowFavouriteListBinding)bind(component, view, R.layout.row_favourite_list);
  }
}
