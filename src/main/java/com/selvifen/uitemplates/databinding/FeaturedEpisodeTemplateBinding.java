/*
 * Gives typed access to the featured_episode_template data-binding layout through four final view
 * fields: divider3, the rvList RecyclerView, and the tvSeeAll and tvTitle CustomTextViews. A
 * subclass constructor hands the views to this one, which stores them once, so they stay fixed for
 * the binding's life. Inflate overloads lead to ViewDataBinding.inflateInternal with this layout,
 * and bind overloads lead to ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

/**
 * Binding for featured_episode_template that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class FeaturedEpisodeTemplateBinding extends ViewDataBinding {
  @NonNull
  public final View divider3;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomTextView tvSeeAll;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * The views arrive already found in the inflated tree; this constructor only stores them and
   * does no null check of its own.
   */
  public FeaturedEpisodeTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider3, RecyclerView rvList, CustomTextView tvSeeAll, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider3 = divider3;
    this.rvList = rvList;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FeaturedEpisodeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeaturedEpisodeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller still has to
    // add the returned root view.
    return ViewDataBinding.<FeaturedEpisodeTemplateBinding>inflateInternal(inflater, R.layout.featured_episode_template, root, attachToRoot, component);
  }

  @NonNull
  public static FeaturedEpisodeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeaturedEpisodeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<FeaturedEpisodeTemplateBinding>inflateInternal(inflater, R.layout.featured_episode_template, null, false, component);
  }

  public static FeaturedEpisodeTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeaturedEpisodeTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (FeaturedEpisodeTemplateBinding)bind(component, view, R.layout.featured_episode_template);
  }
}
