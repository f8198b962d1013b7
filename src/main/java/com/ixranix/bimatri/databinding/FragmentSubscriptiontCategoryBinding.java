/*
 * Wraps the root FrameLayout of the fragment_subscriptiont_category layout, which exposes no child
 * views by id. inflate builds the layout and passes it to bind, which only checks that the root is
 * non-null and casts it; getRoot returns that same view.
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

/**
 * A view binding class for the fragment_subscriptiont_category.xml layout file.
 */
public final class FragmentSubscriptiontCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentSubscriptiontCategoryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptiontCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptiontCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root rather than
    // parent. Attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscriptiont_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptiontCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a FrameLayout; any other view type throws
    // ClassCastException.
    return new FragmentSubscriptiontCategoryBinding((FrameLayout) rootView);
  }
}
