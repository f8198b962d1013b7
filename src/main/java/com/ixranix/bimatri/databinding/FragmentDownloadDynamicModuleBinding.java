/*
 * Declares the data-binding holder for the dynamic-module download screen. It stores typed
 * references to the toolbar, banner, shimmer placeholder, progress bars and loading texts, and
 * leaves the binding logic to a concrete subclass. The static inflate and bind methods pass the
 * layout resource ID and a binding component to the data binding library, which creates the
 * matching implementation and fills these fields through the constructor. Overloads without a
 * component use the library default, so most callers need only an inflater or an existing view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ixranix.bimatri.R;

public abstract class FragmentDownloadDynamicModuleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ConstraintLayout toolbarConsent;

  @NonNull
  public final CustomTextView tvLoadingContent;

  @NonNull
  public final CustomTextView tvLoadingPercentage;

  @NonNull
  public final CustomTextView tvLoadingTitle;

  @NonNull
  public final CustomTextView tvTittle;

  /**
   * Called by the implementation class with views it has already located. _localFieldCount tells
   * the base class how many observable fields it must track for change callbacks.
   */
  public FragmentDownloadDynamicModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout clBanner,
      CoordinatorLayout coordinatorLayout, ImageView imgBack, AppCompatImageView ivImage,
      ProgressBar progressBar, ProgressBar progressLoading, ShimmerFrameLayout shimmerView,
      ConstraintLayout toolbarConsent, CustomTextView tvLoadingContent,
      CustomTextView tvLoadingPercentage, CustomTextView tvLoadingTitle,
      CustomTextView tvTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clBanner = clBanner;
    this.coordinatorLayout = coordinatorLayout;
    this.imgBack = imgBack;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
    this.progressLoading = progressLoading;
    this.shimmerView = shimmerView;
    this.toolbarConsent = toolbarConsent;
    this.tvLoadingContent = tvLoadingContent;
    this.tvLoadingPercentage = tvLoadingPercentage;
    this.tvLoadingTitle = tvLoadingTitle;
    this.tvTittle = tvTittle;
  }

  @NonNull
  public static FragmentDownloadDynamicModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered as the library default, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadDynamicModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout into root, attaches it only when attachToRoot is true, and
    // returns the binding created for this layout ID. The type argument supplies the cast.
    return ViewDataBinding.<FragmentDownloadDynamicModuleBinding>inflateInternal(inflater, R.layout.fragment_download_dynamic_module, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadDynamicModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadDynamicModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the overload above but with no parent, so the root view is left detached and
    // gets no layout params from a container.
    return ViewDataBinding.<FragmentDownloadDynamicModuleBinding>inflateInternal(inflater, R.layout.fragment_download_dynamic_module, null, false, component);
  }

  public static FragmentDownloadDynamicModuleBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout; it is only bound, not inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadDynamicModuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID lets the library pick the binding class for fragment_download_dynamic_module.
    // The result is cast to this abstract type, so the caller reaches the concrete subclass
    // through it.
    return (FragmentDownloadDynamicModuleBinding)bind(component, view, R.layout.fragment_download_dynamic_module);
  }
}
