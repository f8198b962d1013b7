/*
 * Gives typed access to the views of the common page-module template: a title, a description and a
 * logo with a shimmer wrapper, a category icon, a RecyclerView with a custom scrollbar, a view-all
 * row and a failed-to-load block with a reload text. Static inflate and bind factories produce the
 * concrete binding through the data binding library, which sets each final field once in the
 * constructor. Code using the binding switches among these views, for example between the list and
 * the failure block, by working on these references directly.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomScrollbars;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
    * This class holds all the bindings from `template_pagemodules_common.xml`
 */
@SuppressWarnings("unused")
public abstract class TemplatePagemodulesCommonBinding extends ViewDataBinding {
  /**
   * A CustomScrollbars view stored apart from rvTemplate; this binding does not link the two, so
   * any link has to be set up by the code that uses them.
   */
  @NonNull
  public final CustomScrollbars customScrollbar;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivTempLogo;

  @NonNull
  public final ImageView ivViewAll;

  /**
   * The failure block is a separate container from the list, holding its own message and reload
   * texts.
   */
  @NonNull
  public final LinearLayout llFailedToLoad;

  @NonNull
  public final LinearLayout llViewAll;

  @NonNull
  public final RecyclerView rvTemplate;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library, stored as its own field next to
   * ivTempLogo so callers can reach the wrapper and the image separately.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewTempLogo;

  @NonNull
  public final CustomTextView tvFailedMsg;

  @NonNull
  public final CustomTextView tvReload;

  @NonNull
  public final CustomTextView tvTempDesc;

  @NonNull
  public final CustomTextView tvTempTitle;

  @NonNull
  public final CustomTextView tvViewAll;

  /**
   * Views arrive in alphabetical field order, which the concrete binding must follow when casting
   * its view array; _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  public TemplatePagemodulesCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomScrollbars customScrollbar, ImageView ivCategoryIcon,
      ImageView ivDivider, ImageView ivTempLogo, ImageView ivViewAll, LinearLayout llFailedToLoad,
      LinearLayout llViewAll, RecyclerView rvTemplate, ShimmerFrameLayout shimmerViewTempLogo,
      CustomTextView tvFailedMsg, CustomTextView tvReload, CustomTextView tvTempDesc,
      CustomTextView tvTempTitle, CustomTextView tvViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customScrollbar = customScrollbar;
    this.ivCategoryIcon = ivCategoryIcon;
    this.ivDivider = ivDivider;
    this.ivTempLogo = ivTempLogo;
    this.ivViewAll = ivViewAll;
    this.llFailedToLoad = llFailedToLoad;
    this.llViewAll = llViewAll;
    this.rvTemplate = rvTemplate;
    this.shimmerViewTempLogo = shimmerViewTempLogo;
    this.tvFailedMsg = tvFailedMsg;
    this.tvReload = tvReload;
    this.tvTempDesc = tvTempDesc;
    this.tvTempTitle = tvTempTitle;
    this.tvViewAll = tvViewAll;
  }

  /**
   * Inflates with the default component and no parent, so the new tree is not attached anywhere.
   */
  @NonNull
  public static TemplatePagemodulesCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TemplatePagemodulesCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the next one; inflateInternal inflates
   * template_pagemodules_common and, when attachToRoot is true, adds it to root.
   */
  @Deprecated
  @NonNull
  public static TemplatePagemodulesCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplatePagemodulesCommonBinding>inflateInternal(inflater, R.layout.template_pagemodules_common, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TemplatePagemodulesCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TemplatePagemodulesCommonBinding>inflateInternal(inflater, R.layout.template_pagemodules_common, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree; the returned
   * binding is cast on the assumption that the library maps this layout to this type.
   */
  public static TemplatePagemodulesCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplatePagemodulesCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TemplatePagemodulesCommonBinding)bind(component, view, R.layout.template_pagemodules_common);
  }
}
