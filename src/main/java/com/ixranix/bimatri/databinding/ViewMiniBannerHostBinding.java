/*
 * Binds view_mini_banner_host, a layout made of a single LinearLayout that is both the root and
 * llMiniBannerHost. Unlike the other bindings here, bind performs no ID lookups, so it can only
 * fail on a null root or a root of the wrong type.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixranix.bimatri.R;

public final class ViewMiniBannerHostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; both fields are filled from the one cast in bind.
   */
  @NonNull
  public final LinearLayout llMiniBannerHost;

  private ViewMiniBannerHostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMiniBannerHost) {
    this.rootView = rootView;
    this.llMiniBannerHost = llMiniBannerHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiniBannerHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiniBannerHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mini_banner_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiniBannerHostBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored in both fields
    // instead of failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout llMiniBannerHost = (LinearLayout) rootView;

    return new ViewMiniBannerHostBinding((LinearLayout) rootView, llMiniBannerHost);
  }
}
