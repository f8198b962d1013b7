/*
 * Wraps the fragment_for_you_category layout, which exposes nothing but its FrameLayout root; both
 * inflate overloads end in bind, which only checks and casts the root.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixranix.bimatri.R;

public final class FragmentForYouCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentForYouCategoryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForYouCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForYouCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent here only when attachToParent is true, so a null parent is
    // allowed only together with false.
    View root = inflater.inflate(R.layout.fragment_for_you_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForYouCategoryBinding bind(@NonNull View rootView) {
    // A null root fails fast with a NullPointerException naming the argument, rather than at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentForYouCategoryBinding((FrameLayout) rootView);
  }
}
