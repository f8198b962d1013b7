/*
 * Holds typed references for the activity_myim3 layout. It combines an app bar with a collapsing
 * toolbar, a sliding-up panel, a swipe-to-refresh container, a bottom navigation view and several
 * frame containers, and embeds four included layouts whose child bindings appear as fields. Static
 * factories inflate the layout or bind an existing view; all of them end in the data binding
 * library's inflateInternal or bind lookup with the same layout id, using DataBindingUtil's
 * default component when the caller passes none. The class is abstract, so its fields are filled
 * by the subclass the library creates for this layout.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.LandscapeFrameLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class ActivityMyim3Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * This field and layoutMiniDashboardExpanded, layoutProfile and layoutToolbar hold child
   * bindings for included layouts, not Views; the views inside them are reached through these
   * objects.
   */
  @NonNull
  public final TemplateMinidashboardCollapsedBalanceBinding collapsedLayoutBalance;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout container1;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragContainerLayout2;

  @NonNull
  public final LandscapeFrameLayout landscapeContainer;

  @NonNull
  public final FrameLayout layoutCollapse;

  @NonNull
  public final FrameLayout layoutExpand;

  @NonNull
  public final MiniDashboardExpandedBinding layoutMiniDashboardExpanded;

  @NonNull
  public final TemplateMinidashboardProfileBinding layoutProfile;

  @NonNull
  public final TemplateToolbarNewBinding layoutToolbar;

  @NonNull
  public final LinearLayout llWalkthrough;

  @NonNull
  public final SlidingUpPanelLayout slidingPanelLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * toolbar and toolbarNew are two separate Toolbar views, alongside the included layoutToolbar
   * binding, so a change must target the intended one.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarNew;

  /**
   * Each argument is stored once in a final field, so the references stay fixed; _localFieldCount
   * goes unchanged to the base class.
   */
  public ActivityMyim3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, BottomNavigationView bottomNav,
      TemplateMinidashboardCollapsedBalanceBinding collapsedLayoutBalance,
      CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout container,
      FrameLayout container1, CoordinatorLayout coordinatorLayout, FrameLayout fragContainerLayout2,
      LandscapeFrameLayout landscapeContainer, FrameLayout layoutCollapse, FrameLayout layoutExpand,
      MiniDashboardExpandedBinding layoutMiniDashboardExpanded,
      TemplateMinidashboardProfileBinding layoutProfile, TemplateToolbarNewBinding layoutToolbar,
      LinearLayout llWalkthrough, SlidingUpPanelLayout slidingPanelLayout,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar, Toolbar toolbarNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomNav = bottomNav;
    this.collapsedLayoutBalance = collapsedLayoutBalance;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.container1 = container1;
    this.coordinatorLayout = coordinatorLayout;
    this.fragContainerLayout2 = fragContainerLayout2;
    this.landscapeContainer = landscapeContainer;
    this.layoutCollapse = layoutCollapse;
    this.layoutExpand = layoutExpand;
    this.layoutMiniDashboardExpanded = layoutMiniDashboardExpanded;
    this.layoutProfile = layoutProfile;
    this.layoutToolbar = layoutToolbar;
    this.llWalkthrough = llWalkthrough;
    this.slidingPanelLayout = slidingPanelLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarNew = toolbarNew;
  }

  @NonNull
  public static ActivityMyim3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call, so one set later through DataBindingUtil applies
    // to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyim3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyim3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must attach
    // the returned root.
    return ViewDataBinding.<ActivityMyim3Binding>inflateInternal(inflater, R.layout.activity_myim3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyim3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivityMyim3Binding>inflateInternal(inflater, R.layout.activity_myim3, null, false, component);
  }

  public static ActivityMyim3Binding bind(@NonNull View view) {
    // Delegates with the current default component, so this matches calling the two-argument bind
    // with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyim3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_myim3, because the lookup is
    // keyed by that layout id.
    return (ActivityMyim3Binding)bind(component, view, R.layout.activity_myim3);
  }
}
