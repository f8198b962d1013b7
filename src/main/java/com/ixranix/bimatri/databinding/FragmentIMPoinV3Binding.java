/*
 * Binds the views of the fragment_i_m_poin_v3 layout to typed final fields, so callers can reach
 * them without calling findViewById themselves. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up twenty-three views by id in a fixed order and hands them,
 * with the root, to the private constructor. If any lookup returns null, bind throws instead of
 * returning a partly filled object, so every field of a returned instance is non-null.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.IMPoinDashboardPoint;
import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Implements ViewBinding, but getRoot is narrowed to return NestedScrollView instead of a plain
 * View.
 */
public final class FragmentIMPoinV3Binding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to NestedScrollView, so the layout's
   * root must be that type; otherwise bind fails with ClassCastException after every lookup has
   * succeeded.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final CustomRecyclerView crvReward;

  @NonNull
  public final IMPoinDashboardPoint dashBoard;

  @NonNull
  public final View divider13;

  @NonNull
  public final LinearLayout hslIMPoin;

  @NonNull
  public final CustomHorizontalScrollView hslScroll;

  @NonNull
  public final LinearLayout llIMPoin3Container;

  @NonNull
  public final MaterialCardView mcShowAll;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final CustomFilterLayout rlFilter;

  @NonNull
  public final RecyclerView rvSelectedItemList;

  @NonNull
  public final ShimmerFrameLayout shimmerCount;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewImpoin;

  @NonNull
  public final CustomTabLayout tlImpoin;

  @NonNull
  public final CustomTabLayout tlReward;

  @NonNull
  public final CustomTextView tvCardShowAll;

  @NonNull
  public final CustomTextView tvFoundPackageCount;

  @NonNull
  public final CustomTextView tvRedeem;

  @NonNull
  public final CustomTextView tvReset;

  @NonNull
  public final CustomTextView tvShowAll;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   * The constructor only stores references and does no checks of its own.
   */
  private FragmentIMPoinV3Binding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull ConstraintLayout clFilter,
      @NonNull ConstraintLayout constraintLayout16, @NonNull CustomRecyclerView crvReward,
      @NonNull IMPoinDashboardPoint dashBoard, @NonNull View divider13,
      @NonNull LinearLayout hslIMPoin, @NonNull CustomHorizontalScrollView hslScroll,
      @NonNull LinearLayout llIMPoin3Container, @NonNull MaterialCardView mcShowAll,
      @NonNull LinearLayout noData, @NonNull CustomFilterLayout rlFilter,
      @NonNull RecyclerView rvSelectedItemList, @NonNull ShimmerFrameLayout shimmerCount,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull ShimmerFrameLayout shimmerViewImpoin,
      @NonNull CustomTabLayout tlImpoin, @NonNull CustomTabLayout tlReward,
      @NonNull CustomTextView tvCardShowAll, @NonNull CustomTextView tvFoundPackageCount,
      @NonNull CustomTextView tvRedeem, @NonNull CustomTextView tvReset,
      @NonNull CustomTextView tvShowAll) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.clFilter = clFilter;
    this.constraintLayout16 = constraintLayout16;
    this.crvReward = crvReward;
    this.dashBoard = dashBoard;
    this.divider13 = divider13;
    this.hslIMPoin = hslIMPoin;
    this.hslScroll = hslScroll;
    this.llIMPoin3Container = llIMPoin3Container;
    this.mcShowAll = mcShowAll;
    this.noData = noData;
    this.rlFilter = rlFilter;
    this.rvSelectedItemList = rvSelectedItemList;
    this.shimmerCount = shimmerCount;
    this.shimmerView = shimmerView;
    this.shimmerViewImpoin = shimmerViewImpoin;
    this.tlImpoin = tlImpoin;
    this.tlReward = tlReward;
    this.tvCardShowAll = tvCardShowAll;
    this.tvFoundPackageCount = tvFoundPackageCount;
    this.tvRedeem = tvRedeem;
    this.tvReset = tvReset;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent, so the root gets no layout params from a
   * parent and stays detached.
   */
  @NonNull
  public static FragmentIMPoinV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIMPoinV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from the parent. It still makes inflate return the root itself rather than the parent, and
    // bind needs the root as its starting point.
    View root = inflater.inflate(R.layout.fragment_i_m_poin_v3, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation, so it can wrap any view tree already built from this layout. On success it
   * holds references to the existing views rather than creating new ones.
   */
  @NonNull
  public static FragmentIMPoinV3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A successful path returns from inside this labeled block, so reaching the code after it
    // means a break fired and id still names the view that was not found. For example, if
    // appCompatImageView and clFilter are found but constraintLayout16 is not, id is
    // R.id.constraintLayout16 at the break and the later lookups never run.
    missingId: {
      id = R.id.appCompatImageView;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id, and that null is what routes each check below to the single error path.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.clFilter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.crvReward;
      CustomRecyclerView crvReward = ViewBindings.findChildViewById(rootView, id);
      if (crvReward == null) {
        break missingId;
      }

      id = R.id.dashBoard;
      IMPoinDashboardPoint dashBoard = ViewBindings.findChildViewById(rootView, id);
      if (dashBoard == null) {
        break missingId;
      }

      id = R.id.divider13;
      // Typed as plain View, so a widget of any type with this id satisfies the lookup.
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.hslIMPoin;
      LinearLayout hslIMPoin = ViewBindings.findChildViewById(rootView, id);
      if (hslIMPoin == null) {
        break missingId;
      }

      id = R.id.hslScroll;
      CustomHorizontalScrollView hslScroll = ViewBindings.findChildViewById(rootView, id);
      if (hslScroll == null) {
        break missingId;
      }

      id = R.id.llIMPoin3Container;
      LinearLayout llIMPoin3Container = ViewBindings.findChildViewById(rootView, id);
      if (llIMPoin3Container == null) {
        break missingId;
      }

      id = R.id.mcShowAll;
      MaterialCardView mcShowAll = ViewBindings.findChildViewById(rootView, id);
      if (mcShowAll == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      CustomFilterLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rvSelectedItemList;
      RecyclerView rvSelectedItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedItemList == null) {
        break missingId;
      }

      id = R.id.shimmerCount;
      // Each of the three ShimmerFrameLayout lookups is checked on its own id, so a layout that
      // keeps only some of them still fails on the first one absent.
      ShimmerFrameLayout shimmerCount = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCount == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.shimmerViewImpoin;
      ShimmerFrameLayout shimmerViewImpoin = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewImpoin == null) {
        break missingId;
      }

      id = R.id.tlImpoin;
      CustomTabLayout tlImpoin = ViewBindings.findChildViewById(rootView, id);
      if (tlImpoin == null) {
        break missingId;
      }

      id = R.id.tlReward;
      CustomTabLayout tlReward = ViewBindings.findChildViewById(rootView, id);
      if (tlReward == null) {
        break missingId;
      }

      id = R.id.tvCardShowAll;
      CustomTextView tvCardShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCardShowAll == null) {
        break missingId;
      }

      id = R.id.tvFoundPackageCount;
      CustomTextView tvFoundPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundPackageCount == null) {
        break missingId;
      }

      id = R.id.tvRedeem;
      CustomTextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tvReset;
      CustomTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The root cast is not checked against
      // the layout, so a root of another type throws ClassCastException here.
      return new FragmentIMPoinV3Binding((NestedScrollView) rootView, appCompatImageView, clFilter,
          constraintLayout16, crvReward, dashBoard, divider13, hslIMPoin, hslScroll,
          llIMPoin3Container, mcShowAll, noData, rlFilter, rvSelectedItemList, shimmerCount,
          shimmerView, shimmerViewImpoin, tlImpoin, tlReward, tvCardShowAll, tvFoundPackageCount,
          tvRedeem, tvReset, tvShowAll);
    }
    // Turns the numeric id into its full resource name, in the package:id/name form, so the
    // message points at the layout entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching that type also catches a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
