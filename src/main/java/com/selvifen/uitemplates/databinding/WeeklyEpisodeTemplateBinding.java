/*
 * Typed access to the views of the weekly_episode_template data-binding layout.
 * WeeklyEpisodeTemplateBindingImpl extends this class, maps the rvList, tvSeeAll and tvTitle IDs
 * to binding slots 1 to 3 and passes those views to the constructor here. The inflate and bind
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call ViewDataBinding with R.layout.weekly_episode_template.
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
 * Binding for weekly_episode_template that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class WeeklyEpisodeTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomTextView tvSeeAll;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * WeeklyEpisodeTemplateBindingImpl passes 0 for _localFieldCount, since the layout observes no
   * fields, and the three views from its slots 1, 2 and 3.
   */
  public WeeklyEpisodeTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, CustomTextView tvSeeAll, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static WeeklyEpisodeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeeklyEpisodeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root during inflation; with false, root only
    // supplies layout params.
    return ViewDataBinding.<WeeklyEpisodeTemplateBinding>inflateInternal(inflater, R.layout.weekly_episode_template, root, attachToRoot, component);
  }

  @NonNull
  public static WeeklyEpisodeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeeklyEpisodeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root and gives it layout params.
    return ViewDataBinding.<WeeklyEpisodeTemplateBinding>inflateInternal(inflater, R.layout.weekly_episode_template, null, false, component);
  }

  public static WeeklyEpisodeTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeeklyEpisodeTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (WeeklyEpisodeTemplateBinding)bind(component, view, R.layout.weekly_episode_template);
  }
}
