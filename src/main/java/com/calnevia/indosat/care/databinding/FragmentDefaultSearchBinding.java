/*
 * Typed handle for fragment_default_search. It holds a CustomEditText, two FlowLayout containers,
 * a LinearLayout (layoutError), a RelativeLayout (rlRecentSearch), an ImageView and three text
 * views. The constructor stores each view once. bind attaches to an existing tree and the inflate
 * overloads create a new one, all routed through ViewDataBinding with
 * R.layout.fragment_default_search and with DataBindingUtil.getDefaultComponent() when no
 * component is passed. Every factory casts its result to this class, so the layout id and this
 * type must stay paired.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomEditText;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.FlowLayout;

public abstract class FragmentDefaultSearchBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final FlowLayout historyFlowLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final RelativeLayout rlRecentSearch;

  @NonNull
  public final CustomTextView tvClearAll;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * flowLayout and historyFlowLayout share a type, as do the three CustomTextView parameters.
   * Swapping any of them in a caller would still compile but would silently exchange the views.
   */
  public FragmentDefaultSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText etSearch, FlowLayout flowLayout,
      FlowLayout historyFlowLayout, ImageView ivIcon, LinearLayout layoutError,
      RelativeLayout rlRecentSearch, CustomTextView tvClearAll, CustomTextView tvDesc,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flowLayout = flowLayout;
    this.historyFlowLayout = historyFlowLayout;
    this.ivIcon = ivIcon;
    this.layoutError = layoutError;
    this.rlRecentSearch = rlRecentSearch;
    this.tvClearAll = tvClearAll;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Default-component shortcut for a view that is already inflated.
   */
  public static FragmentDefaultSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDefaultSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up a binding for this view and layout id; the cast assumes it is of this
    // class.
    return (FragmentDefaultSearchBinding)bind(component, view, R.layout.fragment_default_search);
  }

  @NonNull
  public static FragmentDefaultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDefaultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDefaultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root only provides layout
    // params.
    return (FragmentDefaultSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_default_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDefaultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent applies the layout_* attributes of the layout's top element.
    return (FragmentDefaultSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_default_search, null, false, component);
  }
}
