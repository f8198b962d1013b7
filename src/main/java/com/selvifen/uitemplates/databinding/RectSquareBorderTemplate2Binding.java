/*
 * Abstract data-binding base for rect_square_border_template2 that holds five views found by ID.
 * The subclass constructor takes them out of the mapped bindings array and passes them to this
 * constructor, which stores them in final fields. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through the inherited bind, both keyed on
 * this layout's resource. DataBindingUtil's default component is used when no component is given.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

/**
 * Binding for rect_square_border_template2 that exposes its views with IDs. The concrete subclass keeps the dirty flags
 * and does the rebinding.
 */
public abstract class RectSquareBorderTemplate2Binding extends ViewDataBinding {
  /**
   * Typed as plain View, so calls specific to a widget class need a cast.
   */
  @NonNull
  public final View divider25;

  @NonNull
  public final RelativeLayout rlTitleSecondary;

  /**
   * Only the reference is kept; nothing in this class configures the list.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  @NonNull
  public final CustomTextView tvTvMovieTitleUser;

  /**
   * The argument order must match the slot order the subclass passes; the two CustomTextView
   * parameters share a type, so swapping them would compile but bind the wrong views.
   */
  public RectSquareBorderTemplate2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider25, RelativeLayout rlTitleSecondary, RecyclerView rvList,
      CustomTextView tvHeaderTitle, CustomTextView tvTvMovieTitleUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider25 = divider25;
    this.rlTitleSecondary = rlTitleSecondary;
    this.rvList = rvList;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvTvMovieTitleUser = tvTvMovieTitleUser;
  }

  @NonNull
  public static RectSquareBorderTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attaching is decided by inflateInternal
    // from attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RectSquareBorderTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RectSquareBorderTemplate2Binding>inflateInternal(inflater, R.layout.rect_square_border_template2, root, attachToRoot, component);
  }

  @NonNull
  public static RectSquareBorderTemplate2Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the parentless overload, so the root is returned without being attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RectSquareBorderTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no parent layout params.
    return ViewDataBinding.<RectSquareBorderTemplate2Binding>inflateInternal(inflater, R.layout.rect_square_border_template2, null, false, component);
  }

  public static RectSquareBorderTemplate2Binding bind(@NonNull View view) {
    // The view must be the root of rect_square_border_template2, as the two-argument form casts
    // the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RectSquareBorderTemplate2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this binding type.
    return (RectSquareBorderTemplate2Binding)bind(component, view, R.layout.rect_square_border_template2);
  }
}
