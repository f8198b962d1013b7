/*
 * Holds typed references to every view in the fragment_summary_period layout, so callers reach its
 * charts, flags, empty states and text views without their own id lookups. The two inflate methods
 * build the view tree and pass its root to bind. bind finds each required child by id, in field
 * order, and wraps four included sub-layouts in their own binding classes. If any required view is
 * absent, no object is built and bind throws, naming the first id it failed to find. Every field
 * is final and set once by the private constructor.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;
import com.selvifen.antispamlib.callmonitor.ui.summary.custom.SimpleLineChartView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentSummaryPeriodBinding implements ViewBinding {
  /**
   * The outermost view of the layout, and the only object getRoot returns. Every other field was
   * found somewhere beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintData;

  @NonNull
  public final ConstraintLayout constraintEmptyScam;

  @NonNull
  public final ConstraintLayout constraintEmptySpam;

  @NonNull
  public final ConstraintLayout constraintLabel;

  @NonNull
  public final ConstraintLayout constraintReports;

  @NonNull
  public final ConstraintLayout constraintScamChart;

  @NonNull
  public final ConstraintLayout constraintScamFlag;

  @NonNull
  public final ConstraintLayout constraintSpamChart;

  @NonNull
  public final ConstraintLayout constraintSpamFlag;

  @NonNull
  public final HorizontalScrollView horizontalChartScroll;

  @NonNull
  public final AppCompatImageView imgContriFlag;

  @NonNull
  public final AppCompatImageView imgEmptyScam;

  @NonNull
  public final AppCompatImageView imgEmptySpam;

  /**
   * This holds a child binding object rather than a view. Its views are reached through it, not
   * through fields here.
   */
  @NonNull
  public final SummaryCallBlockListBinding layoutBlockFlag;

  @NonNull
  public final ConstraintLayout layoutBlockLyt;

  /**
   * This is a binding for an included layout, like layoutBlockFlag and the four fields after
   * layoutEmptyData.
   */
  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyData;

  /**
   * These four fields share one binding type, but each wraps a different included view, so the
   * same child field names refer to separate widgets in each.
   */
  @NonNull
  public final SummaryPeriodLayoutBinding layoutLabel;

  @NonNull
  public final SummaryPeriodLayoutBinding layoutReports;

  @NonNull
  public final SummaryPeriodLayoutBinding layoutScamFlag;

  @NonNull
  public final SummaryPeriodLayoutBinding layoutSpamFlag;

  @NonNull
  public final SimpleLineChartView scamLineChart;

  @NonNull
  public final ShimmerFrameLayout shimmerCallFlag;

  @NonNull
  public final SimpleLineChartView spamLineChart;

  @NonNull
  public final CustomTextView tvComCon;

  @NonNull
  public final CustomTextView tvContributionCount;

  @NonNull
  public final CustomTextView tvScamPeak;

  @NonNull
  public final CustomTextView tvScamTrend;

  @NonNull
  public final CustomTextView tvSpamPeak;

  @NonNull
  public final CustomTextView tvSpamTrend;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument as given and
   * checks nothing, because bind has already null-checked every view before calling it.
   */
  private FragmentSummaryPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintData, @NonNull ConstraintLayout constraintEmptyScam,
      @NonNull ConstraintLayout constraintEmptySpam, @NonNull ConstraintLayout constraintLabel,
      @NonNull ConstraintLayout constraintReports, @NonNull ConstraintLayout constraintScamChart,
      @NonNull ConstraintLayout constraintScamFlag, @NonNull ConstraintLayout constraintSpamChart,
      @NonNull ConstraintLayout constraintSpamFlag,
      @NonNull HorizontalScrollView horizontalChartScroll,
      @NonNull AppCompatImageView imgContriFlag, @NonNull AppCompatImageView imgEmptyScam,
      @NonNull AppCompatImageView imgEmptySpam, @NonNull SummaryCallBlockListBinding layoutBlockFlag,
      @NonNull ConstraintLayout layoutBlockLyt, @NonNull LayoutEmptyDataBinding layoutEmptyData,
      @NonNull SummaryPeriodLayoutBinding layoutLabel,
      @NonNull SummaryPeriodLayoutBinding layoutReports,
      @NonNull SummaryPeriodLayoutBinding layoutScamFlag,
      @NonNull SummaryPeriodLayoutBinding layoutSpamFlag,
      @NonNull SimpleLineChartView scamLineChart, @NonNull ShimmerFrameLayout shimmerCallFlag,
      @NonNull SimpleLineChartView spamLineChart, @NonNull CustomTextView tvComCon,
      @NonNull CustomTextView tvContributionCount, @NonNull CustomTextView tvScamPeak,
      @NonNull CustomTextView tvScamTrend, @NonNull CustomTextView tvSpamPeak,
      @NonNull CustomTextView tvSpamTrend) {
    this.rootView = rootView;
    this.constraintData = constraintData;
    this.constraintEmptyScam = constraintEmptyScam;
    this.constraintEmptySpam = constraintEmptySpam;
    this.constraintLabel = constraintLabel;
    this.constraintReports = constraintReports;
    this.constraintScamChart = constraintScamChart;
    this.constraintScamFlag = constraintScamFlag;
    this.constraintSpamChart = constraintSpamChart;
    this.constraintSpamFlag = constraintSpamFlag;
    this.horizontalChartScroll = horizontalChartScroll;
    this.imgContriFlag = imgContriFlag;
    this.imgEmptyScam = imgEmptyScam;
    this.imgEmptySpam = imgEmptySpam;
    this.layoutBlockFlag = layoutBlockFlag;
    this.layoutBlockLyt = layoutBlockLyt;
    this.layoutEmptyData = layoutEmptyData;
    this.layoutLabel = layoutLabel;
    this.layoutReports = layoutReports;
    this.layoutScamFlag = layoutScamFlag;
    this.layoutSpamFlag = layoutSpamFlag;
    this.scamLineChart = scamLineChart;
    this.shimmerCallFlag = shimmerCallFlag;
    this.spamLineChart = spamLineChart;
    this.tvComCon = tvComCon;
    this.tvContributionCount = tvContributionCount;
    this.tvScamPeak = tvScamPeak;
    this.tvScamTrend = tvScamTrend;
    this.tvSpamPeak = tvSpamPeak;
    this.tvSpamTrend = tvSpamTrend;
  }

  /**
   * Returns the view that should be attached to the screen for this binding; it is the same
   * ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the layout's root is inflated with no parent to resolve
   * its layout parameters against.
   */
  @NonNull
  public static FragmentSummaryPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and adds the view by hand afterwards. This keeps root as
    // the layout's own root view. LayoutInflater would return the parent instead if asked to
    // attach. A true attachToParent needs a non-null parent, or addView fails on null.
    View root = inflater.inflate(R.layout.fragment_summary_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so if a required view is missing, the exception
    // comes after the parent already holds the new view.
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the 29 required views is not found under rootView. It
   * throws ClassCastException at the end if rootView is not a ConstraintLayout, because the
   * constructor needs that type.
   */
  @NonNull
  public static FragmentSummaryPeriodBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Any break leaves this block and skips to the lookup of the resource name after it. The
    // return inside the block is the only way out that yields a binding.
    missingId: {
      // Each step sets id before its lookup. So when a break happens, id holds the id of the view
      // that was not found, not an earlier one.
      id = R.id.constraint_data;
      ConstraintLayout constraintData = ViewBindings.findChildViewById(rootView, id);
      if (constraintData == null) {
        break missingId;
      }

      id = R.id.constraint_empty_scam;
      ConstraintLayout constraintEmptyScam = ViewBindings.findChildViewById(rootView, id);
      if (constraintEmptyScam == null) {
        break missingId;
      }

      id = R.id.constraint_empty_spam;
      ConstraintLayout constraintEmptySpam = ViewBindings.findChildViewById(rootView, id);
      if (constraintEmptySpam == null) {
        break missingId;
      }

      id = R.id.constraint_label;
      ConstraintLayout constraintLabel = ViewBindings.findChildViewById(rootView, id);
      if (constraintLabel == null) {
        break missingId;
      }

      id = R.id.constraint_reports;
      ConstraintLayout constraintReports = ViewBindings.findChildViewById(rootView, id);
      if (constraintReports == null) {
        break missingId;
      }

      id = R.id.constraint_scam_chart;
      ConstraintLayout constraintScamChart = ViewBindings.findChildViewById(rootView, id);
      if (constraintScamChart == null) {
        break missingId;
      }

      id = R.id.constraint_scam_flag;
      ConstraintLayout constraintScamFlag = ViewBindings.findChildViewById(rootView, id);
      if (constraintScamFlag == null) {
        break missingId;
      }

      id = R.id.constraint_spam_chart;
      ConstraintLayout constraintSpamChart = ViewBindings.findChildViewById(rootView, id);
      if (constraintSpamChart == null) {
        break missingId;
      }

      id = R.id.constraint_spam_flag;
      ConstraintLayout constraintSpamFlag = ViewBindings.findChildViewById(rootView, id);
      if (constraintSpamFlag == null) {
        break missingId;
      }

      id = R.id.horizontal_chart_scroll;
      HorizontalScrollView horizontalChartScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalChartScroll == null) {
        break missingId;
      }

      id = R.id.img_contri_flag;
      AppCompatImageView imgContriFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgContriFlag == null) {
        break missingId;
      }

      id = R.id.img_empty_scam;
      AppCompatImageView imgEmptyScam = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyScam == null) {
        break missingId;
      }

      id = R.id.img_empty_spam;
      AppCompatImageView imgEmptySpam = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptySpam == null) {
        break missingId;
      }

      // The included layout is found as a plain View first, because only its presence is checked
      // here. It is then handed to its own binding class.
      id = R.id.layout_block_flag;
      View layoutBlockFlag = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlockFlag == null) {
        break missingId;
      }
      // The child binding is made at once, before the next lookup. So its own view lookups run in
      // this position of the order, between layout_block_flag and layout_block_lyt.
      SummaryCallBlockListBinding binding_layoutBlockFlag = SummaryCallBlockListBinding.bind(layoutBlockFlag);

      id = R.id.layout_block_lyt;
      ConstraintLayout layoutBlockLyt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlockLyt == null) {
        break missingId;
      }

      id = R.id.layout_empty_data;
      View layoutEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyData == null) {
        break missingId;
      }
      // As with layoutBlockFlag, only the wrapper binding is kept; the raw View found above is not
      // passed to the constructor.
      LayoutEmptyDataBinding binding_layoutEmptyData = LayoutEmptyDataBinding.bind(layoutEmptyData);

      id = R.id.layout_label;
      View layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }
      // The four SummaryPeriodLayoutBinding instances are built from four distinct included views,
      // found by four different ids.
      SummaryPeriodLayoutBinding binding_layoutLabel = SummaryPeriodLayoutBinding.bind(layoutLabel);

      id = R.id.layout_reports;
      View layoutReports = ViewBindings.findChildViewById(rootView, id);
      if (layoutReports == null) {
        break missingId;
      }
      SummaryPeriodLayoutBinding binding_layoutReports = SummaryPeriodLayoutBinding.bind(layoutReports);

      id = R.id.layout_scam_flag;
      View layoutScamFlag = ViewBindings.findChildViewById(rootView, id);
      if (layoutScamFlag == null) {
        break missingId;
      }
      SummaryPeriodLayoutBinding binding_layoutScamFlag = SummaryPeriodLayoutBinding.bind(layoutScamFlag);

      id = R.id.layout_spam_flag;
      View layoutSpamFlag = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpamFlag == null) {
        break missingId;
      }
      SummaryPeriodLayoutBinding binding_layoutSpamFlag = SummaryPeriodLayoutBinding.bind(layoutSpamFlag);

      // Both line charts are looked up by their own ids and typed as SimpleLineChartView. The cast
      // happens through the generic return of findChildViewById, so a view of a different class
      // there would fail when assigned.
      id = R.id.scam_line_chart;
      SimpleLineChartView scamLineChart = ViewBindings.findChildViewById(rootView, id);
      if (scamLineChart == null) {
        break missingId;
      }

      id = R.id.shimmer_call_flag;
      ShimmerFrameLayout shimmerCallFlag = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCallFlag == null) {
        break missingId;
      }

      id = R.id.spam_line_chart;
      SimpleLineChartView spamLineChart = ViewBindings.findChildViewById(rootView, id);
      if (spamLineChart == null) {
        break missingId;
      }

      id = R.id.tv_com_con;
      CustomTextView tvComCon = ViewBindings.findChildViewById(rootView, id);
      if (tvComCon == null) {
        break missingId;
      }

      id = R.id.tv_contribution_count;
      CustomTextView tvContributionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionCount == null) {
        break missingId;
      }

      id = R.id.tv_scam_peak;
      CustomTextView tvScamPeak = ViewBindings.findChildViewById(rootView, id);
      if (tvScamPeak == null) {
        break missingId;
      }

      id = R.id.tv_scam_trend;
      CustomTextView tvScamTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvScamTrend == null) {
        break missingId;
      }

      id = R.id.tv_spam_peak;
      CustomTextView tvSpamPeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpamPeak == null) {
        break missingId;
      }

      // The last check. Reaching the return below means all 29 lookups before it found a view.
      id = R.id.tv_spam_trend;
      CustomTextView tvSpamTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpamTrend == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Several neighbors
      // share a type, for example nine ConstraintLayouts in a row, so a swap would still compile
      // but store views in the wrong fields.
      return new FragmentSummaryPeriodBinding((ConstraintLayout) rootView, constraintData,
          constraintEmptyScam, constraintEmptySpam, constraintLabel, constraintReports,
          constraintScamChart, constraintScamFlag, constraintSpamChart, constraintSpamFlag,
          horizontalChartScroll, imgContriFlag, imgEmptyScam, imgEmptySpam, binding_layoutBlockFlag,
          layoutBlockLyt, binding_layoutEmptyData, binding_layoutLabel, binding_layoutReports,
          binding_layoutScamFlag, binding_layoutSpamFlag, scamLineChart, shimmerCallFlag,
          spamLineChart, tvComCon, tvContributionCount, tvScamPeak, tvScamTrend, tvSpamPeak,
          tvSpamTrend);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form. For example,
    // if constraint_data was found but constraint_empty_scam was not, id holds
    // R.id.constraint_empty_scam and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat, so it reads as the fixed prefix followed directly by the
    // resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
