/*
 * Wraps the usage-graphic fragment layout and exposes as final fields a bar chart, a list, a tab
 * layout, a shimmer placeholder, text views and a nested binding for an included no-data layout.
 * Both inflate overloads end in bind. bind looks up the ten children in a fixed order and returns
 * a complete binding, or throws naming the first id that is missing. The root must be a
 * ConstraintLayout.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class FragmentUsageGraphicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarChart mChart;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Holds a nested binding for the included layout rather than a raw view, so that layout's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutNoDataFoundBinding mainNoData;

  @NonNull
  public final MaterialCardView mcvBarChat;

  @NonNull
  public final CustomRecyclerView rvList;

  /**
   * Declared as plain View, so a view of any class with this id is accepted and no type check can
   * fail for it.
   */
  @NonNull
  public final View seprator;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTabLayout tlCategory;

  @NonNull
  public final CustomTextView tvLastUpdate;

  @NonNull
  public final CustomTextView tvUsageHistory;

  private FragmentUsageGraphicBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart mChart,
      @NonNull ConstraintLayout mainLayout, @NonNull LayoutNoDataFoundBinding mainNoData,
      @NonNull MaterialCardView mcvBarChat, @NonNull CustomRecyclerView rvList,
      @NonNull View seprator, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTabLayout tlCategory, @NonNull CustomTextView tvLastUpdate,
      @NonNull CustomTextView tvUsageHistory) {
    this.rootView = rootView;
    this.mChart = mChart;
    this.mainLayout = mainLayout;
    this.mainNoData = mainNoData;
    this.mcvBarChat = mcvBarChat;
    this.rvList = rvList;
    this.seprator = seprator;
    this.shimmerView = shimmerView;
    this.tlCategory = tlCategory;
    this.tvLastUpdate = tvLastUpdate;
    this.tvUsageHistory = tvUsageHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the layout's own root; attaching happens next only when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_usage_graphic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageGraphicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Stops at the first null lookup, so with several views missing only the earliest one in this
    // order is reported.
    missingId: {
      id = R.id.mChart;
      BarChart mChart = ViewBindings.findChildViewById(rootView, id);
      if (mChart == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The included layout's root is found as an untyped View and then passed to
      // LayoutNoDataFoundBinding.bind. An exception thrown by that call escapes directly instead
      // of going through this block's report.
      id = R.id.mainNoData;
      View mainNoData = ViewBindings.findChildViewById(rootView, id);
      if (mainNoData == null) {
        break missingId;
      }
      // Runs before the mcvBarChat lookup and those after it, so the included layout is bound even
      // when a later view turns out to be missing and binding is abandoned.
      LayoutNoDataFoundBinding binding_mainNoData = LayoutNoDataFoundBinding.bind(mainNoData);

      id = R.id.mcvBarChat;
      MaterialCardView mcvBarChat = ViewBindings.findChildViewById(rootView, id);
      if (mcvBarChat == null) {
        break missingId;
      }

      id = R.id.rvList;
      CustomRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.seprator;
      View seprator = ViewBindings.findChildViewById(rootView, id);
      if (seprator == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tlCategory;
      CustomTabLayout tlCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlCategory == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      CustomTextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvUsageHistory;
      CustomTextView tvUsageHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageHistory == null) {
        break missingId;
      }

      // rootView is cast only here, after all ten lookups and the nested bind have succeeded; the
      // stored mainNoData is the nested binding, not the view that was found.
      return new FragmentUsageGraphicBinding((ConstraintLayout) rootView, mChart, mainLayout,
          binding_mainNoData, mcvBarChat, rvList, seprator, shimmerView, tlCategory, tvLastUpdate,
          tvUsageHistory);
    }
    // Reports the id left by the failed lookup as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
