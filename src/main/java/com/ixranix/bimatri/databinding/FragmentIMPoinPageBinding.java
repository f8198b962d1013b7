/*
 * Gives typed access to the seventeen child views of the fragment_i_m_poin_page layout under a
 * NestedScrollView root. Callers either go through an inflate overload, which defers to bind, or
 * call bind on a view they already have. bind resolves the ids one by one in declaration order and
 * stops at the first missing one with an exception that names it. Otherwise it builds the instance
 * through the private constructor.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.IMPoinDashboardPoint;
import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentIMPoinPageBinding implements ViewBinding {

  /**
   * Returned by getRoot and cast from the view passed to bind, so it must be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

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
  public final LinearLayout llIMPoin3Container;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final CustomFilterLayout rlFilter;

  @NonNull
  public final RecyclerView rvSelectedItemList;

  /**
   * There is no shimmerCount field before this one, unlike in FragmentIMPoinBinding, so
   * constructor positions after rvSelectedItemList differ between the two classes even though
   * their field names match.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewImpoin;

  @NonNull
  public final CustomTabLayout tlImpoin;

  @NonNull
  public final CustomTabLayout tlReward;

  @NonNull
  public final CustomTextView tvFoundPackageCount;

  @NonNull
  public final CustomTextView tvRedeem;

  @NonNull
  public final CustomTextView tvReset;

  /**
   * Private; bind is its only caller and supplies views it has already checked for null. Keep the
   * parameter order in step with the call in bind, since adjacent parameters such as the two
   * CustomTabLayouts and three CustomTextViews could be swapped without a compile error.
   */
  private FragmentIMPoinPageBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout constraintLayout16,
      @NonNull CustomRecyclerView crvReward, @NonNull IMPoinDashboardPoint dashBoard,
      @NonNull View divider13, @NonNull LinearLayout hslIMPoin,
      @NonNull LinearLayout llIMPoin3Container, @NonNull LinearLayout noData,
      @NonNull CustomFilterLayout rlFilter, @NonNull RecyclerView rvSelectedItemList,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull ShimmerFrameLayout shimmerViewImpoin,
      @NonNull CustomTabLayout tlImpoin, @NonNull CustomTabLayout tlReward,
      @NonNull CustomTextView tvFoundPackageCount, @NonNull CustomTextView tvRedeem,
      @NonNull CustomTextView tvReset) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.constraintLayout16 = constraintLayout16;
    this.crvReward = crvReward;
    this.dashBoard = dashBoard;
    this.divider13 = divider13;
    this.hslIMPoin = hslIMPoin;
    this.llIMPoin3Container = llIMPoin3Container;
    this.noData = noData;
    this.rlFilter = rlFilter;
    this.rvSelectedItemList = rvSelectedItemList;
    this.shimmerView = shimmerView;
    this.shimmerViewImpoin = shimmerViewImpoin;
    this.tlImpoin = tlImpoin;
    this.tlReward = tlReward;
    this.tvFoundPackageCount = tvFoundPackageCount;
    this.tvRedeem = tvRedeem;
    this.tvReset = tvReset;
  }

  /**
   * Covariant return, so callers get the NestedScrollView directly.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, root layout params cannot be resolved and the view stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentIMPoinPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIMPoinPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater and honoured by the branch below instead.
    View root = inflater.inflate(R.layout.fragment_i_m_poin_page, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    // Runs after any addView, so a failed bind leaves the root already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these seventeen ids; the root type is checked only
   * by the cast at the end.
   */
  @NonNull
  public static FragmentIMPoinPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search, so a break leaves it on the failing view. If, say, noData
    // is missing, the seven lookups before it succeed, id ends as R.id.noData, and rlFilter onward
    // are never searched.
    missingId: {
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
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.hslIMPoin;
      LinearLayout hslIMPoin = ViewBindings.findChildViewById(rootView, id);
      if (hslIMPoin == null) {
        break missingId;
      }

      id = R.id.llIMPoin3Container;
      LinearLayout llIMPoin3Container = ViewBindings.findChildViewById(rootView, id);
      if (llIMPoin3Container == null) {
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

      // Every lookup returned non-null; a root that is not a NestedScrollView throws
      // ClassCastException here rather than reporting a missing id.
      return new FragmentIMPoinPageBinding((NestedScrollView) rootView, clFilter,
          constraintLayout16, crvReward, dashBoard, divider13, hslIMPoin, llIMPoin3Container,
          noData, rlFilter, rvSelectedItemList, shimmerView, shimmerViewImpoin, tlImpoin, tlReward,
          tvFoundPackageCount, tvRedeem, tvReset);
    }
    // Resolves id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the name of only the first missing view in lookup order, even when
    // several ids are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
