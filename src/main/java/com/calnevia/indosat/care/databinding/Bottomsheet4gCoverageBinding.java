/*
 * Exposes the views of the bottomsheet_4g_coverage layout by id. These include a location pin, two
 * address lines, a location and a coverage text, good and not-good choices, several feedback
 * containers, a resubmit text and a NestedScrollView. One member, layoutCoverageFeedback, is
 * itself a binding for an included layout, so its inner views are reached through it rather than
 * through this class. Static bind and inflate methods are the ways to get an instance. The
 * shortcuts fill in DataBindingUtil's default component and forward to the overloads that name
 * R.layout.bottomsheet_4g_coverage.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class Bottomsheet4gCoverageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLocationPin;

  @NonNull
  public final LinearLayout layoutActions;

  /**
   * A binding for the included feedback layout, not a view; its own root is reached with
   * layoutCoverageFeedback.getRoot().
   */
  @NonNull
  public final Layout4gCoverageFeedbackBinding layoutCoverageFeedback;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llGood;

  @NonNull
  public final LinearLayout llNotGood;

  @NonNull
  public final LinearLayout llNotGoodFeedback;

  @NonNull
  public final LinearLayout llPostFeedback;

  @NonNull
  public final LinearLayout llWellFeedback;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomTextView tvAddress1;

  @NonNull
  public final CustomTextView tvAddress2;

  @NonNull
  public final CustomTextView tvCoverage;

  @NonNull
  public final CustomTextView tvLocation;

  @NonNull
  public final CustomTextView tvReSubmit;

  /**
   * Parameters come in alphabetical field order, not layout order, so a subclass must pass each
   * found view at the matching position. Several are LinearLayouts or CustomTextViews, so a swap
   * of two of them would still compile. This constructor only stores them.
   */
  public Bottomsheet4gCoverageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLocationPin, LinearLayout layoutActions,
      Layout4gCoverageFeedbackBinding layoutCoverageFeedback, LinearLayout llFeedback,
      LinearLayout llGood, LinearLayout llNotGood, LinearLayout llNotGoodFeedback,
      LinearLayout llPostFeedback, LinearLayout llWellFeedback, NestedScrollView nestedScrollView,
      CustomTextView tvAddress1, CustomTextView tvAddress2, CustomTextView tvCoverage,
      CustomTextView tvLocation, CustomTextView tvReSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocationPin = ivLocationPin;
    this.layoutActions = layoutActions;
    this.layoutCoverageFeedback = layoutCoverageFeedback;
    this.llFeedback = llFeedback;
    this.llGood = llGood;
    this.llNotGood = llNotGood;
    this.llNotGoodFeedback = llNotGoodFeedback;
    this.llPostFeedback = llPostFeedback;
    this.llWellFeedback = llWellFeedback;
    this.nestedScrollView = nestedScrollView;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
    this.tvCoverage = tvCoverage;
    this.tvLocation = tvLocation;
    this.tvReSubmit = tvReSubmit;
  }

  /**
   * Wraps a tree already inflated from bottomsheet_4g_coverage; the default component is whatever
   * the app set globally, possibly null.
   */
  public static Bottomsheet4gCoverageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Bottomsheet4gCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only to build layout params for
    // the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static Bottomsheet4gCoverageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Bottomsheet4gCoverageBinding)bind(component, view, R.layout.bottomsheet_4g_coverage);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static Bottomsheet4gCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the resulting tree in one step.
    return (Bottomsheet4gCoverageBinding)inflateInternal(inflater, R.layout.bottomsheet_4g_coverage, root, attachToRoot, component);
  }

  @NonNull
  public static Bottomsheet4gCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view's layout params from the file are dropped and the result
    // stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static Bottomsheet4gCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (Bottomsheet4gCoverageBinding)inflateInternal(inflater, R.layout.bottomsheet_4g_coverage, null, false, component);
  }
}
