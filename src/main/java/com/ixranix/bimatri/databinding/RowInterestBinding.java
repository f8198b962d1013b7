/*
 * Abstract data binding for row_interest, exposing five views with IDs and one bindable variable
 * of type InterestData. Its static inflate and bind methods produce the concrete subclass through
 * ViewDataBinding, taking the component from DataBindingUtil when none is given. The variable is
 * read back through getMInterestItem, while writing it is left to the subclass's setMInterestItem.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomTextView;
import com.selvifen.modules.interest.model.InterestData;

/**
 * Binding for row_interest that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class RowInterestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llInterest;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView txtGames;

  @Bindable
  protected InterestData mMInterestItem;

  /**
   * All five view arguments are stored as given; this constructor does no lookup and no null
   * check.
   */
  public RowInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flIcon, AppCompatImageView ivIcon, LinearLayout llInterest,
      ShimmerFrameLayout sflIcon, CustomTextView txtGames) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flIcon = flIcon;
    this.ivIcon = ivIcon;
    this.llInterest = llInterest;
    this.sflIcon = sflIcon;
    this.txtGames = txtGames;
  }

  /**
   * Abstract here; the subclass decides how a new item is stored and when views are rebound.
   */
  public abstract void setMInterestItem(@Nullable InterestData mInterestItem);

  @Nullable
  public InterestData getMInterestItem() {
    // Returns the stored value without triggering a rebind; it may be null.
    return mMInterestItem;
  }

  @NonNull
  public static RowInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, and attachToRoot is passed on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_interest and returns the binding for it, cast to this type.
    return ViewDataBinding.<RowInterestBinding>inflateInternal(inflater, R.layout.row_interest, root, attachToRoot, component);
  }

  @NonNull
  public static RowInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned row is detached.
    return ViewDataBinding.<RowInterestBinding>inflateInternal(inflater, R.layout.row_interest, null, false, component);
  }

  public static RowInterestBinding bind(@NonNull View view) {
    // The view given must be the root of an inflated row_interest layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInterestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (RowInterestBinding)bind(component, view, R.layout.row_interest);
  }
}
