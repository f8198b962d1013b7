/*
 * Binds the contextual_new_user_template layout to typed fields: the root ConstraintLayout and six
 * required child views. Both inflate overloads inflate the layout without letting the inflater
 * attach it, attach it by hand when asked, and then hand the root to bind. bind looks up each
 * child by ID in a fixed order and stops at the first one missing, throwing a NullPointerException
 * that names that view's resource. A successful bind casts the root to ConstraintLayout and stores
 * every view in a final field.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ContextualNewUserTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomHorizontalScrollView hslScroll;

  @NonNull
  public final CustomRecyclerView rvContextual;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final CustomTextView tvEmptyText;

  @NonNull
  public final CustomTextView tvTitle;

  private ContextualNewUserTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHorizontalScrollView hslScroll, @NonNull CustomRecyclerView rvContextual,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTabLayout tabLayout,
      @NonNull CustomTextView tvEmptyText, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.hslScroll = hslScroll;
    this.rvContextual = rvContextual;
    this.shimmerView = shimmerView;
    this.tabLayout = tabLayout;
    this.tvEmptyText = tvEmptyText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextualNewUserTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextualNewUserTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout params.
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.contextual_new_user_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextualNewUserTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's ID, so one error path serves all six checks. For example, if tvTitle is absent, id is
    // R.id.tvTitle when control reaches the throw.
    missingId: {
      id = R.id.hslScroll;
      CustomHorizontalScrollView hslScroll = ViewBindings.findChildViewById(rootView, id);
      if (hslScroll == null) {
        break missingId;
      }

      id = R.id.rvContextual;
      CustomRecyclerView rvContextual = ViewBindings.findChildViewById(rootView, id);
      if (rvContextual == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvEmptyText;
      CustomTextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ContextualNewUserTemplateBinding((ConstraintLayout) rootView, hslScroll,
          rvContextual, shimmerView, tabLayout, tvEmptyText, tvTitle);
    }
    // getResourceName turns the numeric ID into its "package:type/name" form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
