/*
 * Builds a binding for R.layout.one_corner_card_grid_template and exposes just its
 * ConstraintLayout root; no child views are looked up. Both inflate overloads route the new view
 * through bind, which rejects null and casts the view, and getRoot hands back that root.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvifen.uitemplates.R;

public final class OneCornerCardGridTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public OneCornerCardGridTemplateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneCornerCardGridTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneCornerCardGridTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build LayoutParams; the view is attached separately below,
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.one_corner_card_grid_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneCornerCardGridTemplateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new OneCornerCardGridTemplateBinding((ConstraintLayout) rootView);
  }
}
