/*
 * Declares the abstract data-binding type for a layout with three ID'd views, plus the static
 * factories that produce it. Each factory either inflates the layout through
 * ViewDataBinding.inflateInternal or wraps an existing view through ViewDataBinding.bind. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent. A subclass
 * passes the found views to the public constructor, which stores them in final fields.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

/**
 * Binding for item_colored_rect_template that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class ItemColoredRectTemplateBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final CustomTextView tvText;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which sizes its table of observed fields
   * from it. The three views are stored exactly as given.
   */
  public ItemColoredRectTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBackground, RelativeLayout rlCategory, CustomTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackground = cardBackground;
    this.rlCategory = rlCategory;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemColoredRectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColoredRectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource with root as the parent and returns the binding
    // created for it. When attachToRoot is true, the view is also added to root.
    return ViewDataBinding.<ItemColoredRectTemplateBinding>inflateInternal(inflater, R.layout.item_colored_rect_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColoredRectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and, through the overload below, with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColoredRectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root unattached and without layout params from a
    // container.
    return ViewDataBinding.<ItemColoredRectTemplateBinding>inflateInternal(inflater, R.layout.item_colored_rect_template, null, false, component);
  }

  public static ItemColoredRectTemplateBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads that take no component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColoredRectTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (ItemColoredRectTemplateBinding)bind(component, view, R.layout.item_colored_rect_template);
  }
}
