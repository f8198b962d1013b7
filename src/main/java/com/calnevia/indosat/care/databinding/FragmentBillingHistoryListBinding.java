/*
 * Declares, for the fragment_billing_history_list layout, a binding base class holding a
 * FrameLayout, a RecyclerView and the binding of an included template. Its static bind and inflate
 * factories all resolve to the same layout id, and use the default DataBindingUtil component when
 * none is given.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;

public abstract class FragmentBillingHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * layoutEmpty is a nested binding rather than a view, so the template's views are reached
   * through its own fields.
   */
  @NonNull
  public final TemplateNoDataBinding layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order must match the casts in the subclass constructor. That subclass passes a local
   * field count of 1, for the included binding.
   */
  public FragmentBillingHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentLayout, TemplateNoDataBinding layoutEmpty,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
  }

  public static FragmentBillingHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBillingHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingHistoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result, so the view must be the root of this layout.
    return (FragmentBillingHistoryListBinding)bind(component, view, R.layout.fragment_billing_history_list);
  }

  @Deprecated
  @NonNull
  public static FragmentBillingHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBillingHistoryListBinding)inflateInternal(inflater, R.layout.fragment_billing_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut; the chained overload passes a null root and false for attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillingHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentBillingHistoryListBinding)inflateInternal(inflater, R.layout.fragment_billing_history_list, null, false, component);
  }
}
