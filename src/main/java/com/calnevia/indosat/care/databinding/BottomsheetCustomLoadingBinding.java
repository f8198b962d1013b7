/*
 * Declares the views and the bindable dialog data of the custom loading bottom sheet: an icon, a
 * progress bar, a title and a message. Subclasses supply setDialogData and the binding logic. The
 * static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with the
 * layout resource bottomsheet_custom_loading. The two shorter overloads fill in DataBindingUtil's
 * default component.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.model.DialogData;

public abstract class BottomsheetCustomLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Read by the subclass on each binding pass. It is changed only through setDialogData, which
   * also schedules the rebind, so writing the field directly would not refresh the views.
   */
  @Bindable
  public DialogData mDialogData;

  /**
   * The views arrive already resolved by the subclass from its mapped binding array.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  public BottomsheetCustomLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ProgressBar progress, CustomTextView tvMessage, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.progress = progress;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setDialogData(@Nullable DialogData dialogData);

  @Nullable
  public DialogData getDialogData() {
    return mDialogData;
  }

  @NonNull
  public static BottomsheetCustomLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetCustomLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetCustomLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding for its root view.
    return ViewDataBinding.<BottomsheetCustomLoadingBinding>inflateInternal(inflater, R.layout.bottomsheet_custom_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomsheetCustomLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attaching, the same as the one-argument overload but
    // with an explicit component.
    return ViewDataBinding.<BottomsheetCustomLoadingBinding>inflateInternal(inflater, R.layout.bottomsheet_custom_loading, null, false, component);
  }

  public static BottomsheetCustomLoadingBinding bind(@NonNull View view) {
    // The view must be the root of an inflated bottomsheet_custom_loading layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetCustomLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general binding type.
    return (BottomsheetCustomLoadingBinding)bind(component, view, R.layout.bottomsheet_custom_loading);
  }
}
