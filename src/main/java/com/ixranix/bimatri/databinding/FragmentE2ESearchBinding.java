/*
 * Inflates the search screen's layout, or wraps one already inflated, and resolves its edit text,
 * back icon, tab strip and pager into typed fields. Both inflate overloads end in bind. bind looks
 * up each child by ID in a fixed order and builds the binding only when all four exist; otherwise
 * it throws with the resource name of the first absent view. The root is cast to LinearLayout, so
 * the layout's top view has to be one.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomEditText;

/**
 * Holds typed references to the views of the fragment_e2_e_search layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class FragmentE2ESearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TabLayout tlSearch;

  @NonNull
  public final ViewPager2 vpSearch;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private FragmentE2ESearchBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText etSearch, @NonNull AppCompatImageView ivBack,
      @NonNull TabLayout tlSearch, @NonNull ViewPager2 vpSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.tlSearch = tlSearch;
    this.vpSearch = vpSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentE2ESearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentE2ESearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps the returned view as the layout's
    // own root; inflating with true would return the parent instead, and bind would then search
    // from the wrong view.
    View root = inflater.inflate(R.layout.fragment_e2_e_search, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentE2ESearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.etSearch;
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tlSearch;
      TabLayout tlSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlSearch == null) {
        break missingId;
      }

      id = R.id.vpSearch;
      ViewPager2 vpSearch = ViewBindings.findChildViewById(rootView, id);
      if (vpSearch == null) {
        break missingId;
      }

      return new FragmentE2ESearchBinding((LinearLayout) rootView, etSearch, ivBack, tlSearch, vpSearch);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
