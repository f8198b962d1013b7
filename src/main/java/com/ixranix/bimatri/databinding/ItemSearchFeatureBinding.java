/*
 * Binds the search-feature row layout into one object of typed final fields: a ConstraintLayout
 * root holding a barrier, an icon with its shimmer container, four text views and a plain view.
 * Callers either inflate the layout here or hand an existing root to bind, and both paths run the
 * same ID checks before the private constructor. The root is exposed twice, as rootView and as
 * clLocalHistory, and both point at one layout.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ItemSearchFeatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clLocalHistory;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvKeyword;

  @NonNull
  public final CustomTextView tvMenu;

  @NonNull
  public final CustomTextView tvSubMenu;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Typed only as View, so callers get no subtype-specific methods without casting.
   */
  @NonNull
  public final View view;

  private ItemSearchFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clLocalHistory, @NonNull AppCompatImageView ivIcon,
      @NonNull ShimmerFrameLayout sflIcon, @NonNull CustomTextView tvKeyword,
      @NonNull CustomTextView tvMenu, @NonNull CustomTextView tvSubMenu,
      @NonNull CustomTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clLocalHistory = clLocalHistory;
    this.ivIcon = ivIcon;
    this.sflIcon = sflIcon;
    this.tvKeyword = tvKeyword;
    this.tvMenu = tvMenu;
    this.tvSubMenu = tvSubMenu;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false keeps the root detached but gives it the
    // parent's layout params. It is then added only when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break carries the ID of the first
    // missing view. The checks run in the order barrier, ivIcon, sflIcon, tvKeyword, tvMenu,
    // tvSubMenu, tvTitle, view.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // clLocalHistory is the root cast, not a child lookup. This cast and the one in the return
      // throw ClassCastException if the layout root is not a ConstraintLayout, but only after the
      // barrier has been found.
      ConstraintLayout clLocalHistory = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.tvKeyword;
      CustomTextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      CustomTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tvSubMenu;
      CustomTextView tvSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMenu == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemSearchFeatureBinding((ConstraintLayout) rootView, barrier, clLocalHistory,
          ivIcon, sflIcon, tvKeyword, tvMenu, tvSubMenu, tvTitle, view);
    }
    // For example, if tvMenu is absent, id equals R.id.tvMenu here and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
