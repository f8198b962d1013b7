/*
 * Binds the control_vertical_view_pager layout, whose LinearLayout root holds an indicator
 * container and a ViewPager2. inflate creates the tree and hands it to bind. bind finds the two
 * children by id and exposes the root under two fields.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixranix.bimatri.R;

public final class ControlVerticalViewPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicatorLayout;

  /**
   * Same object as rootView: bind assigns it from the root by a cast, since a child search cannot
   * return the root.
   */
  @NonNull
  public final LinearLayout llVerticalControl;

  @NonNull
  public final ViewPager2 viewPager;

  private ControlVerticalViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicatorLayout, @NonNull LinearLayout llVerticalControl,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.llVerticalControl = llVerticalControl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlVerticalViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlVerticalViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root itself. A true attachToParent
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.control_vertical_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlVerticalViewPagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups stop at the first missing id. For example, if viewPager is absent, indicatorLayout
    // is found, the root cast succeeds, and id names viewPager in the thrown message.
    missingId: {
      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a LinearLayout reports a missing
      // indicatorLayout by id, but throws ClassCastException once indicatorLayout is found.
      LinearLayout llVerticalControl = (LinearLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ControlVerticalViewPagerBinding((LinearLayout) rootView, indicatorLayout,
          llVerticalControl, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
