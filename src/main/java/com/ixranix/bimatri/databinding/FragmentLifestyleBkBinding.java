/*
 * Holds typed references to thirteen named views of the fragment_lifestyle_bk layout under its
 * ConstraintLayout root. They mix platform layouts, a RecyclerView, a ViewPager2 and a
 * MaterialCardView with custom controls: a profile view, a nested scroll view and a time-based
 * container. A binding comes from inflate, which inflates the layout and calls bind, or from bind
 * on an existing root. bind resolves the views one by one in the order of the fields and throws on
 * the first absent id, so a binding made by bind has all thirteen references set.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomAccountProfile;
import com.selvifen.controls.CustomNestedScrollView;
import com.selvifen.controls.CustomTimeBasedControl;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class FragmentLifestyleBkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomAccountProfile clLoginView;

  @NonNull
  public final ImageView cvExploreView;

  @NonNull
  public final MaterialCardView cvTopHeaderCardView;

  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final CustomTimeBasedControl hpeContainer;

  @NonNull
  public final ImageView ivLifestyleBg;

  @NonNull
  public final FrameLayout llFLContainer;

  @NonNull
  public final LinearLayout llLSContainer;

  @NonNull
  public final LinearLayout llScrollContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlForHeaderView;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final ViewPager2 vpLifeStyle;

  /**
   * Assigns the root and the thirteen views without null checks; callers that bypass bind get no
   * check that the views exist or come from the same layout.
   */
  public FragmentLifestyleBkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAccountProfile clLoginView, @NonNull ImageView cvExploreView,
      @NonNull MaterialCardView cvTopHeaderCardView, @NonNull LinearLayout flContainer,
      @NonNull CustomTimeBasedControl hpeContainer, @NonNull ImageView ivLifestyleBg,
      @NonNull FrameLayout llFLContainer, @NonNull LinearLayout llLSContainer,
      @NonNull LinearLayout llScrollContent, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlForHeaderView, @NonNull CustomNestedScrollView scrollView,
      @NonNull ViewPager2 vpLifeStyle) {
    this.rootView = rootView;
    this.clLoginView = clLoginView;
    this.cvExploreView = cvExploreView;
    this.cvTopHeaderCardView = cvTopHeaderCardView;
    this.flContainer = flContainer;
    this.hpeContainer = hpeContainer;
    this.ivLifestyleBg = ivLifestyleBg;
    this.llFLContainer = llFLContainer;
    this.llLSContainer = llLSContainer;
    this.llScrollContent = llScrollContent;
    this.recyclerView = recyclerView;
    this.rlForHeaderView = rlForHeaderView;
    this.scrollView = scrollView;
    this.vpLifeStyle = vpLifeStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifestyleBkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifestyleBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the flag false gives the root layout params from parent but returns the
    // root itself; the addView below attaches it only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_lifestyle_bk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifestyleBkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id left
    // at the failing id; a successful pass never leaves the block because it returns from inside
    // it.
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest
      // one in this sequence; for example, with both cvExploreView and recyclerView absent, only
      // cvExploreView is reported.
      id = R.id.clLoginView;
      // findChildViewById is generic and its result is cast to the local's declared type at this
      // assignment, so a view with this id but of another class throws ClassCastException here
      // instead of returning null.
      CustomAccountProfile clLoginView = ViewBindings.findChildViewById(rootView, id);
      if (clLoginView == null) {
        break missingId;
      }

      id = R.id.cvExploreView;
      ImageView cvExploreView = ViewBindings.findChildViewById(rootView, id);
      if (cvExploreView == null) {
        break missingId;
      }

      id = R.id.cvTopHeaderCardView;
      MaterialCardView cvTopHeaderCardView = ViewBindings.findChildViewById(rootView, id);
      if (cvTopHeaderCardView == null) {
        break missingId;
      }

      id = R.id.flContainer;
      LinearLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.hpeContainer;
      CustomTimeBasedControl hpeContainer = ViewBindings.findChildViewById(rootView, id);
      if (hpeContainer == null) {
        break missingId;
      }

      id = R.id.ivLifestyleBg;
      ImageView ivLifestyleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLifestyleBg == null) {
        break missingId;
      }

      id = R.id.llFLContainer;
      FrameLayout llFLContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFLContainer == null) {
        break missingId;
      }

      id = R.id.llLSContainer;
      LinearLayout llLSContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLSContainer == null) {
        break missingId;
      }

      id = R.id.llScrollContent;
      LinearLayout llScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (llScrollContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlForHeaderView;
      RelativeLayout rlForHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (rlForHeaderView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vpLifeStyle;
      ViewPager2 vpLifeStyle = ViewBindings.findChildViewById(rootView, id);
      if (vpLifeStyle == null) {
        break missingId;
      }

      // By this point all thirteen lookups succeeded; the root itself must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new FragmentLifestyleBkBinding((ConstraintLayout) rootView, clLoginView, cvExploreView,
          cvTopHeaderCardView, flContainer, hpeContainer, ivLifestyleBg, llFLContainer,
          llLSContainer, llScrollContent, recyclerView, rlForHeaderView, scrollView, vpLifeStyle);
    }
    // getResourceName renders id as package:type/entry for the message, and the failure surfaces
    // as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
