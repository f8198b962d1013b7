/*
 * Declares the typed view holder for the fragment_promotional_banners_list layout, with public
 * fields for the included no-data layout's binding and for the LinearLayout llItems. Static
 * factories either inflate that layout or bind an existing view tree. Each factory ends in the
 * library's inflateInternal or bind with this layout id, and the two overloads without a component
 * argument use the default component.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;

public abstract class FragmentPromotionalBannersListBinding extends ViewDataBinding {
  @NonNull
  public final TemplateNoDataBinding layoutEmpty;

  @NonNull
  public final LinearLayout llItems;

  public FragmentPromotionalBannersListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TemplateNoDataBinding layoutEmpty, LinearLayout llItems) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.llItems = llItems;
  }

  @NonNull
  public static FragmentPromotionalBannersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the one set app-wide through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPromotionalBannersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromotionalBannersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromotionalBannersListBinding>inflateInternal(inflater, R.layout.fragment_promotional_banners_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPromotionalBannersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the new root detached from any view group.
    return ViewDataBinding.<FragmentPromotionalBannersListBinding>inflateInternal(inflater, R.layout.fragment_promotional_banners_list, null, false, component);
  }

  public static FragmentPromotionalBannersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromotionalBannersListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding class for this layout id, so the view must be the root of a
    // tree inflated from this layout.
    return (FragmentPromotionalBannersListBinding)bind(component, view, R.layout.fragment_promotional_banners_list);
  }
}
