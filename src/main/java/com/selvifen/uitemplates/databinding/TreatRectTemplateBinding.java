/*
 * Typed access to the views of the treat_rect_template data-binding layout. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.treat_rect_template, which builds the concrete subclass and passes the views it found
 * to the constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so the deprecated overloads are
 * where the component is actually chosen.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

/**
 * Binding for treat_rect_template that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class TreatRectTemplateBinding extends ViewDataBinding {
  /**
   * The five view fields are final and set only in the constructor, so they keep the views found
   * when the binding was built.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final CustomTextView customTextView;

  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView rvTreat;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  /**
   * Called by the concrete subclass; _localFieldCount goes to ViewDataBinding, which sizes its
   * list of observed local fields from it.
   */
  public TreatRectTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, CustomTextView customTextView, View divider2,
      RecyclerView rvTreat, CustomTextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.customTextView = customTextView;
    this.divider2 = divider2;
    this.rvTreat = rvTreat;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @NonNull
  public static TreatRectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TreatRectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflater takes the new view's layout params from root; only when
    // attachToRoot is true is the view also added to root.
    return ViewDataBinding.<TreatRectTemplateBinding>inflateInternal(inflater, R.layout.treat_rect_template, root, attachToRoot, component);
  }

  @NonNull
  public static TreatRectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TreatRectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are not turned into layout params
    // here, so the caller gives them when it adds the view.
    return ViewDataBinding.<TreatRectTemplateBinding>inflateInternal(inflater, R.layout.treat_rect_template, null, false, component);
  }

  public static TreatRectTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TreatRectTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (TreatRectTemplateBinding)bind(component, view, R.layout.treat_rect_template);
  }
}
