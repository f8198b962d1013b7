/*
 * Gives typed, final references to the views of the fragment_lifestyle layout, so callers need no
 * findViewById or casts of their own. Either inflate call builds the view tree from that layout
 * and passes its root to bind. bind looks up each required child by resource id in a fixed order
 * and hands the results to the private constructor. The children dashBoardView and sliderView are
 * wrapped in nested LayoutToolbarBinding objects instead of being kept as plain views. If any
 * looked-up child is absent, bind throws rather than returning a partial binding.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomHorizontalItem;
import com.selvifen.controls.CustomNestedScrollView;
import com.selvifen.controls.CustomTimeBasedControl;
import com.selvifen.controls.DCRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentLifestyleBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind also stores this same object in clRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomHorizontalItem chiView;

  /**
   * Not found by id: bind fills it by casting the root itself, so clRoot and rootView are the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Wraps the included view with id dashBoardView; that view's own children are reached through
   * this nested binding, not through fields here.
   */
  @NonNull
  public final LayoutToolbarBinding dashBoardView;

  @NonNull
  public final FrameLayout flCategories;

  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final CustomTimeBasedControl hpeContainer;

  @NonNull
  public final ImageView ivLifestyleBg;

  @NonNull
  public final ShimmerFrameLayout lifestyleShimmerView;

  @NonNull
  public final FrameLayout llFLContainer;

  @NonNull
  public final LinearLayout llLSContainer;

  @NonNull
  public final LinearLayout llScrollContent;

  @NonNull
  public final LinearLayout llTBWOContainer;

  @NonNull
  public final LinearLayout llTopLayout;

  /**
   * Typed as a plain View, so bind only requires that some view with this id exists and checks no
   * class.
   */
  @NonNull
  public final View recyclerDummy;

  @NonNull
  public final DCRecyclerView recyclerView;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final LayoutToolbarBinding sliderView;

  @NonNull
  public final LinearLayout slidingView;

  @NonNull
  public final ViewPager2 vpLifeStyle;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded; it
   * stores the references and checks nothing itself.
   */
  private FragmentLifestyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHorizontalItem chiView, @NonNull ConstraintLayout clRoot,
      @NonNull LayoutToolbarBinding dashBoardView, @NonNull FrameLayout flCategories,
      @NonNull LinearLayout flContainer, @NonNull CustomTimeBasedControl hpeContainer,
      @NonNull ImageView ivLifestyleBg, @NonNull ShimmerFrameLayout lifestyleShimmerView,
      @NonNull FrameLayout llFLContainer, @NonNull LinearLayout llLSContainer,
      @NonNull LinearLayout llScrollContent, @NonNull LinearLayout llTBWOContainer,
      @NonNull LinearLayout llTopLayout, @NonNull View recyclerDummy,
      @NonNull DCRecyclerView recyclerView, @NonNull CustomNestedScrollView scrollView,
      @NonNull LayoutToolbarBinding sliderView, @NonNull LinearLayout slidingView,
      @NonNull ViewPager2 vpLifeStyle) {
    this.rootView = rootView;
    this.chiView = chiView;
    this.clRoot = clRoot;
    this.dashBoardView = dashBoardView;
    this.flCategories = flCategories;
    this.flContainer = flContainer;
    this.hpeContainer = hpeContainer;
    this.ivLifestyleBg = ivLifestyleBg;
    this.lifestyleShimmerView = lifestyleShimmerView;
    this.llFLContainer = llFLContainer;
    this.llLSContainer = llLSContainer;
    this.llScrollContent = llScrollContent;
    this.llTBWOContainer = llTBWOContainer;
    this.llTopLayout = llTopLayout;
    this.recyclerDummy = recyclerDummy;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.sliderView = sliderView;
    this.slidingView = slidingView;
    this.vpLifeStyle = vpLifeStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifestyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: parent still lets the inflater build the
    // root's layout params, and attaching is done below. A true attachToParent with a null parent
    // reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lifestyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the root is already attached when a missing-child exception
    // is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentLifestyleBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's resource id.
    int id;
    // A successful run returns from inside this block, and break skips that return, so the code
    // after the block runs only when a view is missing.
    missingId: {
      id = R.id.chiView;
      // The search is among rootView's descendants. The generic result is cast to the declared
      // type on assignment, so a view with this id but another class throws ClassCastException
      // instead of counting as missing.
      CustomHorizontalItem chiView = ViewBindings.findChildViewById(rootView, id);
      if (chiView == null) {
        break missingId;
      }

      // This cast runs after chiView was found. A root that is not a ConstraintLayout therefore
      // throws ClassCastException here only when chiView exists; with chiView absent, the
      // missing-view exception comes first.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.dashBoardView;
      View dashBoardView = ViewBindings.findChildViewById(rootView, id);
      if (dashBoardView == null) {
        break missingId;
      }
      // The nested binding takes the included view as its own root, after the null check above has
      // confirmed that the view exists.
      LayoutToolbarBinding binding_dashBoardView = LayoutToolbarBinding.bind(dashBoardView);

      // The lookup order sets which id is reported: if flCategories and vpLifeStyle are both
      // absent, the message names flCategories because its check runs first.
      id = R.id.flCategories;
      FrameLayout flCategories = ViewBindings.findChildViewById(rootView, id);
      if (flCategories == null) {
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

      id = R.id.lifestyleShimmerView;
      ShimmerFrameLayout lifestyleShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (lifestyleShimmerView == null) {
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

      id = R.id.llTBWOContainer;
      LinearLayout llTBWOContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTBWOContainer == null) {
        break missingId;
      }

      id = R.id.llTopLayout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.recyclerDummy;
      View recyclerDummy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDummy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      DCRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sliderView;
      View sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_sliderView = LayoutToolbarBinding.bind(sliderView);

      id = R.id.slidingView;
      LinearLayout slidingView = ViewBindings.findChildViewById(rootView, id);
      if (slidingView == null) {
        break missingId;
      }

      id = R.id.vpLifeStyle;
      ViewPager2 vpLifeStyle = ViewBindings.findChildViewById(rootView, id);
      if (vpLifeStyle == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, while clRoot holds the earlier cast of the
      // same object.
      return new FragmentLifestyleBinding((ConstraintLayout) rootView, chiView, clRoot,
          binding_dashBoardView, flCategories, flContainer, hpeContainer, ivLifestyleBg,
          lifestyleShimmerView, llFLContainer, llLSContainer, llScrollContent, llTBWOContainer,
          llTopLayout, recyclerDummy, recyclerView, scrollView, binding_sliderView, slidingView,
          vpLifeStyle);
    }
    // The first missing id becomes its full resource name, for example
    // "com.ixranix.bimatri:id/chiView" when chiView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
