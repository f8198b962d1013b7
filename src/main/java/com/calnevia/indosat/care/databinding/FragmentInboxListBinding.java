/*
 * Holds typed references to the views of the fragment_inbox_list layout. The static inflate
 * overloads create a new tree from that layout, and the bind overloads wrap an existing one. Both
 * routes reach a ViewDataBinding helper that builds the concrete subclass and fills these final
 * fields through the constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomToastView;

public abstract class FragmentInboxListBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final CustomToastView errorView;

  /**
   * A nested binding for the included empty-state layout, not a View; its root lives inside
   * contentLayout.
   */
  @NonNull
  public final TemplateNoDataBinding layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameter order must match the order in which the subclass casts slots from its mapped array.
   */
  public FragmentInboxListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, CustomToastView errorView, TemplateNoDataBinding layoutEmpty,
      RecyclerView recyclerView, ShimmerFrameLayout shimmerView,
      SwipeRefreshLayout swipeRefresh) {
    // The subclass passes 1 here, the one observable slot it uses to track layoutEmpty.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.shimmerView = shimmerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentInboxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached for the caller to
    // place.
    return ViewDataBinding.<FragmentInboxListBinding>inflateInternal(inflater, R.layout.fragment_inbox_list, null, false, component);
  }

  @NonNull
  public static FragmentInboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, but the binding still refers to this
    // layout's own views.
    return ViewDataBinding.<FragmentInboxListBinding>inflateInternal(inflater, R.layout.fragment_inbox_list, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout; that view is expected to be the layout's root.
   */
  public static FragmentInboxListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInboxListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInboxListBinding)bind(component, view, R.layout.fragment_inbox_list);
  }
}
