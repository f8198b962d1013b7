/*
 * Gives typed access to the views of the fragment_transaction_history_list layout: a content
 * frame, a swipe-to-refresh container, a recycler list and an included no-data template. Every
 * inflate overload ends in the four-argument one, which passes this layout's id to
 * ViewDataBinding.inflateInternal. Both bind overloads end in the base bind call with the same id.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent(), so callers
 * normally use only the short forms.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnevia.indosat.care.R;

public abstract class FragmentTransactionHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * This is a binding object for the included template rather than a plain view, so the template's
   * own views are reached through it.
   */
  @NonNull
  public final TemplateNoDataBinding layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameter order must match the subclass's super call, since the views arrive positionally.
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * with it.
   */
  public FragmentTransactionHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentLayout, TemplateNoDataBinding layoutEmpty,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentTransactionHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root, so no parent layout params
    // are applied until a caller adds it somewhere.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentTransactionHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionHistoryListBinding>inflateInternal(inflater, R.layout.fragment_transaction_history_list, parent, attachToParent, component);
  }

  public static FragmentTransactionHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionHistoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated from this layout; the layout id decides which binding
    // class the base call builds, and the result is cast to this type.
    return (FragmentTransactionHistoryListBinding)bind(component, view, R.layout.fragment_transaction_history_list);
  }
}
