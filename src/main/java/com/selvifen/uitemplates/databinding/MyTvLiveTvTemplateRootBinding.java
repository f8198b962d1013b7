/*
 * Wraps an inflated my_tv_live_tv_template_root layout and exposes only its LinearLayout root.
 * inflate creates the tree and passes it to bind, which null-checks it, casts it and keeps it as
 * the single field.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.uitemplates.R;

/**
 * Binding for the my_tv_live_tv_template_root layout, which has no views with IDs: only the root is exposed.
 */
public final class MyTvLiveTvTemplateRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MyTvLiveTvTemplateRootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTvLiveTvTemplateRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTvLiveTvTemplateRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the result is the layout root itself and not the
    // parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.my_tv_live_tv_template_root, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTvLiveTvTemplateRootBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null is rejected here with the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a LinearLayout, this cast throws ClassCastException.
    return new MyTvLiveTvTemplateRootBinding((LinearLayout) rootView);
  }
}
