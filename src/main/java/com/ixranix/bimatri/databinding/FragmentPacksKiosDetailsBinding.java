/*
 * Binds the views of the fragment_packs_kios_details layout to typed final fields, so callers
 * reach each widget without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind looks up twenty-eight required children by id in a fixed order. Only when every one is
 * found does it pass them, with the root, to the private constructor; the first missing id aborts
 * with an exception that names it. The resulting object holds no other state, and getRoot returns
 * the same root view that was bound.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomKiosListPackDetailControl;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.CustomWebViewWrapper;
import com.selvifen.controls.PaymentMethodControlV1;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixranix.bimatri.R;

/**
 * Instances can only come from bind, so every field below is non-null once an object exists. The
 * fields are final and never reassigned, though the views they point to stay mutable.
 */
public final class FragmentPacksKiosDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to ConstraintLayout, so a layout whose
   * root is any other class fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clBottomActions;

  @NonNull
  public final ConstraintLayout clNestedScroll;

  @NonNull
  public final ConstraintLayout clTopImage;

  @NonNull
  public final CustomKiosListPackDetailControl clclPackDetails;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayoutCompat constraint1;

  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final ImageView ivDataRollOver;

  @NonNull
  public final LinearLayoutCompat llMoreInfo;

  @NonNull
  public final LinearLayout llPackDetailsContainer;

  @NonNull
  public final LinearLayoutCompat llPackageInfo;

  @NonNull
  public final ConstraintLayout llPacksDetailsPage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShimmerFrameLayout packageShimmer;

  @NonNull
  public final PaymentMethodControlV1 pmc;

  @NonNull
  public final ShimmerFrameLayout shimmerWebView;

  @NonNull
  public final CustomTabLayout tabsHeader;

  /**
   * view1 through view7 are typed only as View, so callers get no widget-specific methods through
   * them, yet bind still requires each one to exist.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final CustomWebViewWrapper wvMore;

  @NonNull
  public final CustomWebViewWrapper wvPackInfo;

  /**
   * Private, so bind is the only way to create a binding. It stores each argument as given,
   * without checks, and relies on bind having already rejected nulls.
   */
  private FragmentPacksKiosDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clBottomActions, @NonNull ConstraintLayout clNestedScroll,
      @NonNull ConstraintLayout clTopImage, @NonNull CustomKiosListPackDetailControl clclPackDetails,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayoutCompat constraint1, @NonNull CustomToastView customToastView,
      @NonNull ImageView ivDataRollOver, @NonNull LinearLayoutCompat llMoreInfo,
      @NonNull LinearLayout llPackDetailsContainer, @NonNull LinearLayoutCompat llPackageInfo,
      @NonNull ConstraintLayout llPacksDetailsPage, @NonNull NestedScrollView nestedScrollView,
      @NonNull ShimmerFrameLayout packageShimmer, @NonNull PaymentMethodControlV1 pmc,
      @NonNull ShimmerFrameLayout shimmerWebView, @NonNull CustomTabLayout tabsHeader,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull CustomWebViewWrapper wvMore,
      @NonNull CustomWebViewWrapper wvPackInfo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.clBottomActions = clBottomActions;
    this.clNestedScroll = clNestedScroll;
    this.clTopImage = clTopImage;
    this.clclPackDetails = clclPackDetails;
    this.collapsingToolbar = collapsingToolbar;
    this.constraint1 = constraint1;
    this.customToastView = customToastView;
    this.ivDataRollOver = ivDataRollOver;
    this.llMoreInfo = llMoreInfo;
    this.llPackDetailsContainer = llPackDetailsContainer;
    this.llPackageInfo = llPackageInfo;
    this.llPacksDetailsPage = llPacksDetailsPage;
    this.nestedScrollView = nestedScrollView;
    this.packageShimmer = packageShimmer;
    this.pmc = pmc;
    this.shimmerWebView = shimmerWebView;
    this.tabsHeader = tabsHeader;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.wvMore = wvMore;
    this.wvPackInfo = wvPackInfo;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use the
   * root as a layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
   * and whoever later adds the view must supply them.
   */
  @NonNull
  public static FragmentPacksKiosDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPacksKiosDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the new
    // view, when it attaches. Passing the parent still lets it build the root's layout params, and
    // attaching is done below by hand so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_packs_kios_details, parent, false);
    // A true flag needs a non-null parent; inflate(inflater, null, true) fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the view
    // already sits in parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout and never inflates anything. Each lookup goes
   * through ViewBindings.findChildViewById, which searches the children of rootView and yields
   * null when no view carries the id.
   */
  @NonNull
  public static FragmentPacksKiosDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives a break and identifies
    // the view that was not found.
    int id;
    // Each step sets id before searching, and the first null breaks out, skipping the constructor
    // and landing on the error path with id still naming that view. Example: if barrier is absent,
    // appBarLayout is found, id becomes R.id.barrier, the search returns null and the exception
    // names barrier, whatever later views are also missing.
    missingId: {
      id = R.id.appBarLayout;
      // The lookup is generic and its cast is unchecked, so a view with this id but of another
      // class throws ClassCastException at this assignment instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clBottomActions;
      ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomActions == null) {
        break missingId;
      }

      id = R.id.clNestedScroll;
      ConstraintLayout clNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (clNestedScroll == null) {
        break missingId;
      }

      id = R.id.clTopImage;
      ConstraintLayout clTopImage = ViewBindings.findChildViewById(rootView, id);
      if (clTopImage == null) {
        break missingId;
      }

      id = R.id.clclPackDetails;
      CustomKiosListPackDetailControl clclPackDetails = ViewBindings.findChildViewById(rootView, id);
      if (clclPackDetails == null) {
        break missingId;
      }

      // Here the resource id is collapsing_toolbar while the field is collapsingToolbar, so the
      // pairing is by this id constant, not by the field name.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Despite its name this is looked up as a LinearLayoutCompat; the view carrying this id in
      // the layout must be of that class.
      id = R.id.constraint1;
      LinearLayoutCompat constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.ivDataRollOver;
      ImageView ivDataRollOver = ViewBindings.findChildViewById(rootView, id);
      if (ivDataRollOver == null) {
        break missingId;
      }

      id = R.id.llMoreInfo;
      LinearLayoutCompat llMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMoreInfo == null) {
        break missingId;
      }

      id = R.id.llPackDetailsContainer;
      LinearLayout llPackDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPackDetailsContainer == null) {
        break missingId;
      }

      id = R.id.llPackageInfo;
      LinearLayoutCompat llPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPackageInfo == null) {
        break missingId;
      }

      id = R.id.llPacksDetailsPage;
      ConstraintLayout llPacksDetailsPage = ViewBindings.findChildViewById(rootView, id);
      if (llPacksDetailsPage == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.packageShimmer;
      ShimmerFrameLayout packageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (packageShimmer == null) {
        break missingId;
      }

      id = R.id.pmc;
      PaymentMethodControlV1 pmc = ViewBindings.findChildViewById(rootView, id);
      if (pmc == null) {
        break missingId;
      }

      id = R.id.shimmerWebView;
      ShimmerFrameLayout shimmerWebView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerWebView == null) {
        break missingId;
      }

      id = R.id.tabsHeader;
      CustomTabLayout tabsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tabsHeader == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.wvMore;
      CustomWebViewWrapper wvMore = ViewBindings.findChildViewById(rootView, id);
      if (wvMore == null) {
        break missingId;
      }

      id = R.id.wvPackInfo;
      CustomWebViewWrapper wvPackInfo = ViewBindings.findChildViewById(rootView, id);
      if (wvPackInfo == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so each constructor argument is non-null; the
      // cast of rootView is the one step that can still fail.
      return new FragmentPacksKiosDetailsBinding((ConstraintLayout) rootView, appBarLayout, barrier,
          clBottomActions, clNestedScroll, clTopImage, clclPackDetails, collapsingToolbar,
          constraint1, customToastView, ivDataRollOver, llMoreInfo, llPackDetailsContainer,
          llPackageInfo, llPacksDetailsPage, nestedScrollView, packageShimmer, pmc, shimmerWebView,
          tabsHeader, view1, view2, view3, view4, view5, view6, view7, wvMore, wvPackInfo);
    }
    // The name has the form package:type/entry, for example "com.ixranix.bimatri:id/pmc", which
    // points at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view ends here, so no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
