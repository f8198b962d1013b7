/*
 * Declares the data-binding class for rect_square_border_template, exposing a barrier, a divider,
 * a DCRecyclerView list and two header text views. Unlike the view bindings, it is abstract,
 * extends ViewDataBinding and does not look up views itself: they arrive through the constructor.
 * Each inflate and bind overload delegates to ViewDataBinding helpers with this layout id. They
 * use DataBindingUtil's default component unless one is passed explicitly.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.selvifen.uitemplates.R;

public abstract class RectSquareBorderTemplateBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider2;

  @NonNull
  public final DCRecyclerView rvList;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  @NonNull
  public final CustomTextView tvHeaderTitle1;

  /**
   * The component, root and _localFieldCount are forwarded unchanged to ViewDataBinding; the view
   * arguments are stored exactly as given.
   */
  public RectSquareBorderTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View divider2, DCRecyclerView rvList, CustomTextView tvHeaderTitle,
      CustomTextView tvHeaderTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.divider2 = divider2;
    this.rvList = rvList;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvHeaderTitle1 = tvHeaderTitle1;
  }

  @NonNull
  public static RectSquareBorderTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fetch DataBindingUtil's default component, which is null unless
    // the app installed one with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RectSquareBorderTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this class's layout with the given root and attachToRoot and
    // returns its binding, typed here by the explicit type argument.
    return ViewDataBinding.<RectSquareBorderTemplateBinding>inflateInternal(inflater, R.layout.rect_square_border_template, root, attachToRoot, component);
  }

  @NonNull
  public static RectSquareBorderTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RectSquareBorderTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<RectSquareBorderTemplateBinding>inflateInternal(inflater, R.layout.rect_square_border_template, null, false, component);
  }

  public static RectSquareBorderTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RectSquareBorderTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id, and the cast narrows it
    // to this class.
    return (RectSquareBorderTemplateBinding)bind(component, view, R.layout.rect_square_border_template);
  }
}
