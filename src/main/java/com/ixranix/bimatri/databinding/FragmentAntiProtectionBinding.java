/*
 * Holds typed references to the views of the anti-protection layout: a scroll view, two shimmer
 * layouts, an image, containers and an included toolbar exposed as its own nested binding. inflate
 * builds the layout and passes its root to bind. bind takes one field straight from the root,
 * resolves the rest by id in a fixed order and wraps the toolbar view with that toolbar's own bind
 * method. Any child missing from this layout, or from the included toolbar, ends the process with
 * a NullPointerException naming the absent id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentAntiProtectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout clMainAnti;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FrameLayout flAntiProtection;

  /**
   * A nested binding rather than a view; its own fields give access to the toolbar's children, and
   * its getRoot returns the included view.
   */
  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final AppCompatImageView ivAntiProtection;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llProtection;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ShimmerFrameLayout sfAntiProtection;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final View viewStatus;

  private FragmentAntiProtectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainAnti, @NonNull ConstraintLayout contentContainer,
      @NonNull FrameLayout flAntiProtection, @NonNull LayoutToolbarChildFragmentBinding incToolbar,
      @NonNull AppCompatImageView ivAntiProtection, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llProtection, @NonNull NestedScrollView nsv,
      @NonNull ShimmerFrameLayout sfAntiProtection, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.clMainAnti = clMainAnti;
    this.contentContainer = contentContainer;
    this.flAntiProtection = flAntiProtection;
    this.incToolbar = incToolbar;
    this.ivAntiProtection = ivAntiProtection;
    this.llContainer = llContainer;
    this.llProtection = llProtection;
    this.nsv = nsv;
    this.sfAntiProtection = sfAntiProtection;
    this.shimmerView = shimmerView;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAntiProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAntiProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so this layout's root comes back; attaching follows on
    // the next line and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_anti_protection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAntiProtectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup and no null check happen for this field; the cast runs first, so a root that is
      // not a ConstraintLayout fails with ClassCastException before any child is searched.
      ConstraintLayout clMainAnti = (ConstraintLayout) rootView;

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.flAntiProtection;
      FrameLayout flAntiProtection = ViewBindings.findChildViewById(rootView, id);
      if (flAntiProtection == null) {
        break missingId;
      }

      id = R.id.incToolbar;
      // Found as a plain View because the included layout is wrapped in its own binding on the
      // next step rather than kept as a widget.
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and is outside this method's error
      // handling, so a view missing inside the toolbar throws from there with the toolbar's id,
      // and later views here are never checked.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.ivAntiProtection;
      AppCompatImageView ivAntiProtection = ViewBindings.findChildViewById(rootView, id);
      if (ivAntiProtection == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llProtection;
      LinearLayout llProtection = ViewBindings.findChildViewById(rootView, id);
      if (llProtection == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.sfAntiProtection;
      ShimmerFrameLayout sfAntiProtection = ViewBindings.findChildViewById(rootView, id);
      if (sfAntiProtection == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Passes the nested toolbar binding, not the raw included view, and repeats the root cast
      // already done for clMainAnti.
      return new FragmentAntiProtectionBinding((ConstraintLayout) rootView, clMainAnti,
          contentContainer, flAntiProtection, binding_incToolbar, ivAntiProtection, llContainer,
          llProtection, nsv, sfAntiProtection, shimmerView, viewStatus);
    }
    // Example: if everything through nsv is found but sfAntiProtection is not, id is
    // R.id.sfAntiProtection and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
