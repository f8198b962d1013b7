/*
 * Declares the abstract data-binding type for a layout with two ID'd views, a CardView and an
 * image view inside it. The static factories inflate the layout through
 * ViewDataBinding.inflateInternal or wrap an existing root through ViewDataBinding.bind. The
 * shorter overloads fill in DataBindingUtil.getDefaultComponent. A subclass provides the found
 * views through the public constructor.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvifen.uitemplates.R;

/**
 * Binding for item_genflix_tv_template that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class ItemGenflixTvTemplateBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvChannel;

  @NonNull
  public final AppCompatImageView ivChannel;

  /**
   * Forwards the component, the root and the count of observed local fields to ViewDataBinding,
   * then stores the two views.
   */
  public ItemGenflixTvTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvChannel, AppCompatImageView ivChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvChannel = cvChannel;
    this.ivChannel = ivChannel;
  }

  @NonNull
  public static ItemGenflixTvTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGenflixTvTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and returns the binding for the new view. The view is added to root only
    // if attachToRoot is true.
    return ViewDataBinding.<ItemGenflixTvTemplateBinding>inflateInternal(inflater, R.layout.item_genflix_tv_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGenflixTvTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGenflixTvTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false: the inflated root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ItemGenflixTvTemplateBinding>inflateInternal(inflater, R.layout.item_genflix_tv_template, null, false, component);
  }

  public static ItemGenflixTvTemplateBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGenflixTvTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (ItemGenflixTvTemplateBinding)bind(component, view, R.layout.item_genflix_tv_template);
  }
}
