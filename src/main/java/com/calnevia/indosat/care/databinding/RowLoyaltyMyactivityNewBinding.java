/*
 * Holds final references to a row's card container and five text views, and offers static
 * factories that either inflate the row layout or attach to a view that already exists. The
 * undeprecated inflate and bind overloads fill in DataBindingUtil's default component and forward
 * to the deprecated ones, which do the real work through ViewDataBinding.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class RowLoyaltyMyactivityNewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvRow;

  @NonNull
  public final CustomTextView tvActivity;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvPackName;

  @NonNull
  public final CustomTextView tvPoints;

  @NonNull
  public final CustomTextView tvTime;

  /**
   * Stores the views as given with no null check; _localFieldCount goes to ViewDataBinding to size
   * its observable-field listeners.
   */
  public RowLoyaltyMyactivityNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvRow, CustomTextView tvActivity, CustomTextView tvDate,
      CustomTextView tvPackName, CustomTextView tvPoints, CustomTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRow = cvRow;
    this.tvActivity = tvActivity;
    this.tvDate = tvDate;
    this.tvPackName = tvPackName;
    this.tvPoints = tvPoints;
    this.tvTime = tvTime;
  }

  @NonNull
  public static RowLoyaltyMyactivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowLoyaltyMyactivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowLoyaltyMyactivityNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowLoyaltyMyactivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, true adds the inflated row to root and false only uses root for
    // layout parameters.
    return ViewDataBinding.<RowLoyaltyMyactivityNewBinding>inflateInternal(inflater, R.layout.row_loyalty_myactivity_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowLoyaltyMyactivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_ attributes have nothing to resolve against, so callers
    // that need them should use the overload taking a ViewGroup.
    return ViewDataBinding.<RowLoyaltyMyactivityNewBinding>inflateInternal(inflater, R.layout.row_loyalty_myactivity_new, null, false, component);
  }

  @Deprecated
  public static RowLoyaltyMyactivityNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this same layout; the layout id decides which
    // binding class is built.
    return (RowLoyaltyMyactivityNewBinding)bind(component, view, R.layout.row_loyalty_myactivity_new);
  }
}
