/*
 * Maps one inflated view tree, rooted at a ConstraintLayout, onto typed final fields, so screen
 * code can reach its containers, donut and line charts, images, shimmer layout, text views and
 * three nested bindings without doing its own lookups. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor, so every instance comes from one pass over
 * an existing root. bind resolves the IDs in a fixed order and stops at the first absent one with
 * a NullPointerException that names it. The fields never change once set, so a new view tree needs
 * a new binding.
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
import com.selvifen.antispamlib.callmonitor.ui.summary.donutchart.DonutChartView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot.
 */
public final class FragmentSmsPeriodBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; every other view field was found beneath
   * it, so attaching or detaching this root carries all of them along.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constScamList;

  @NonNull
  public final ConstraintLayout constarintDonutSub;

  @NonNull
  public final ConstraintLayout constraintData;

  @NonNull
  public final ConstraintLayout constraintDonutChart;

  @NonNull
  public final ConstraintLayout constraintEmptyScam;

  @NonNull
  public final ConstraintLayout constraintEmptySpam;

  @NonNull
  public final ConstraintLayout constraintScamChart;

  @NonNull
  public final ConstraintLayout constraintScamFlag;

  @NonNull
  public final ConstraintLayout constraintSpamChart;

  @NonNull
  public final ConstraintLayout constraintSpamFlag;

  @NonNull
  public final ConstraintLayout constraintViewAll;

  @NonNull
  public final DonutChartView donutChart;

  @NonNull
  public final HorizontalScrollView horizontalChartScroll;

  @NonNull
  public final AppCompatImageView imgDelivryScam;

  @NonNull
  public final AppCompatImageView imgEmptyScam;

  @NonNull
  public final AppCompatImageView imgEmptySpam;

  @NonNull
  public final AppCompatImageView imgFraud;

  @NonNull
  public final AppCompatImageView imgLttryScam;

  @NonNull
  public final AppCompatImageView imgOther;

  /**
   * Nested binding built by LayoutEmptyDataBinding.bind over the view found at layout_empty_data;
   * the children of that section are reached through it rather than through fields of this class.
   */
  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyData;

  /**
   * Same binding class as layoutSpamFlag, but wrapping the view found at layout_scam_flag; the two
   * are built from different views found by different IDs, so each holds its own set of child
   * references.
   */
  @NonNull
  public final SummaryPeriodLayoutBinding layoutScamFlag;

  @NonNull
  public final SummaryPeriodLayoutBinding layoutSpamFlag;

  @NonNull
  public final SimpleLineChartView scamLineChart;

  @NonNull
  public final ShimmerFrameLayout shimmerSmsFlag;

  @NonNull
  public final SimpleLineChartView spamLineChart;

  @NonNull
  public final CustomTextView tvCenterScam;

  @NonNull
  public final CustomTextView tvCenterSpam;

  @NonNull
  public final CustomTextView tvFraundOne;

  @NonNull
  public final CustomTextView tvFraundOthers;

  @NonNull
  public final CustomTextView tvFraundThree;

  @NonNull
  public final CustomTextView tvFraundTwo;

  @NonNull
  public final CustomTextView tvScamTrend;

  @NonNull
  public final CustomTextView tvSpamTrend;

  @NonNull
  public final CustomTextView tvTopScam;

  @NonNull
  public final CustomTextView tvViewAll;

  private FragmentSmsPeriodBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout constScamList,
                                   @NonNull ConstraintLayout constarintDonutSub,
                                   @NonNull ConstraintLayout constraintData,
                                   @NonNull ConstraintLayout constraintDonutChart,
                                   @NonNull ConstraintLayout constraintEmptyScam,
                                   @NonNull ConstraintLayout constraintEmptySpam,
                                   @NonNull ConstraintLayout constraintScamChart,
                                   @NonNull ConstraintLayout constraintScamFlag,
                                   @NonNull ConstraintLayout constraintSpamChart,
                                   @NonNull ConstraintLayout constraintSpamFlag,
                                   @NonNull ConstraintLayout constraintViewAll,
                                   @NonNull DonutChartView donutChart,
                                   @NonNull HorizontalScrollView horizontalChartScroll,
                                   @NonNull AppCompatImageView imgDelivryScam,
                                   @NonNull AppCompatImageView imgEmptyScam,
                                   @NonNull AppCompatImageView imgEmptySpam,
                                   @NonNull AppCompatImageView imgFraud,
                                   @NonNull AppCompatImageView imgLttryScam,
                                   @NonNull AppCompatImageView imgOther,
                                   @NonNull LayoutEmptyDataBinding layoutEmptyData,
                                   @NonNull SummaryPeriodLayoutBinding layoutScamFlag,
                                   @NonNull SummaryPeriodLayoutBinding layoutSpamFlag,
                                   @NonNull SimpleLineChartView scamLineChart,
                                   @NonNull ShimmerFrameLayout shimmerSmsFlag,
                                   @NonNull SimpleLineChartView spamLineChart,
                                   @NonNull CustomTextView tvCenterScam,
                                   @NonNull CustomTextView tvCenterSpam,
                                   @NonNull CustomTextView tvFraundOne,
                                   @NonNull CustomTextView tvFraundOthers,
                                   @NonNull CustomTextView tvFraundThree,
                                   @NonNull CustomTextView tvFraundTwo,
                                   @NonNull CustomTextView tvScamTrend,
                                   @NonNull CustomTextView tvSpamTrend,
                                   @NonNull CustomTextView tvTopScam,
                                   @NonNull CustomTextView tvViewAll) {
    this.rootView = rootView;
    this.constScamList = constScamList;
    this.constarintDonutSub = constarintDonutSub;
    this.constraintData = constraintData;
    this.constraintDonutChart = constraintDonutChart;
    this.constraintEmptyScam = constraintEmptyScam;
    this.constraintEmptySpam = constraintEmptySpam;
    this.constraintScamChart = constraintScamChart;
    this.constraintScamFlag = constraintScamFlag;
    this.constraintSpamChart = constraintSpamChart;
    this.constraintSpamFlag = constraintSpamFlag;
    this.constraintViewAll = constraintViewAll;
    this.donutChart = donutChart;
    this.horizontalChartScroll = horizontalChartScroll;
    this.imgDelivryScam = imgDelivryScam;
    this.imgEmptyScam = imgEmptyScam;
    this.imgEmptySpam = imgEmptySpam;
    this.imgFraud = imgFraud;
    this.imgLttryScam = imgLttryScam;
    this.imgOther = imgOther;
    this.layoutEmptyData = layoutEmptyData;
    this.layoutScamFlag = layoutScamFlag;
    this.layoutSpamFlag = layoutSpamFlag;
    this.scamLineChart = scamLineChart;
    this.shimmerSmsFlag = shimmerSmsFlag;
    this.spamLineChart = spamLineChart;
    this.tvCenterScam = tvCenterScam;
    this.tvCenterSpam = tvCenterSpam;
    this.tvFraundOne = tvFraundOne;
    this.tvFraundOthers = tvFraundOthers;
    this.tvFraundThree = tvFraundThree;
    this.tvFraundTwo = tvFraundTwo;
    this.tvScamTrend = tvScamTrend;
    this.tvSpamTrend = tvSpamTrend;
    this.tvTopScam = tvTopScam;
    this.tvViewAll = tvViewAll;
  }

  /**
   * Returns the exact object given to bind, so for a binding made by inflate this is the newly
   * inflated root, never the parent that was passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching; with no parent the inflater does not turn the root
   * element's layout attributes into LayoutParams, so the caller must add the root somewhere and
   * supply parameters itself.
   */
  @NonNull
  public static FragmentSmsPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands parent to the inflater so it can build LayoutParams that fit it, but passes false for
    // attaching: with true, inflate would return parent instead of the new root, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_sms_period, parent, false);
    // Attaching is done by hand so that the view passed to bind stays the inflated root; asking to
    // attach needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated by other means, as long as that root is a ConstraintLayout and
   * contains every ID looked up below.
   */
  @NonNull
  public static FragmentSmsPeriodBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: each break skips the constructor call and lands on the throw after the block,
    // with id still holding the ID just tried. For example, if const_scam_list is found but
    // constarint_donut_sub is not, the break leaves id set to constarint_donut_sub, that name goes
    // into the message, and none of the later views is looked up.
    missingId: {
      id = R.id.const_scam_list;
      // findChildViewById searches the views under rootView by ID and gives null when none
      // matches; the result is cast to the declared type on assignment, so a view of another class
      // under this ID fails with ClassCastException rather than the missing-view error.
      ConstraintLayout constScamList = ViewBindings.findChildViewById(rootView, id);
      if (constScamList == null) {
        break missingId;
      }

      id = R.id.constarint_donut_sub;
      ConstraintLayout constarintDonutSub = ViewBindings.findChildViewById(rootView, id);
      if (constarintDonutSub == null) {
        break missingId;
      }

      id = R.id.constraint_data;
      ConstraintLayout constraintData = ViewBindings.findChildViewById(rootView, id);
      if (constraintData == null) {
        break missingId;
      }

      id = R.id.constraint_donut_chart;
      ConstraintLayout constraintDonutChart = ViewBindings.findChildViewById(rootView, id);
      if (constraintDonutChart == null) {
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

      id = R.id.constraint_view_all;
      ConstraintLayout constraintViewAll = ViewBindings.findChildViewById(rootView, id);
      if (constraintViewAll == null) {
        break missingId;
      }

      id = R.id.donutChart;
      DonutChartView donutChart = ViewBindings.findChildViewById(rootView, id);
      if (donutChart == null) {
        break missingId;
      }

      id = R.id.horizontal_chart_scroll;
      HorizontalScrollView horizontalChartScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalChartScroll == null) {
        break missingId;
      }

      id = R.id.img_delivry_scam;
      AppCompatImageView imgDelivryScam = ViewBindings.findChildViewById(rootView, id);
      if (imgDelivryScam == null) {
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

      id = R.id.img_fraud;
      AppCompatImageView imgFraud = ViewBindings.findChildViewById(rootView, id);
      if (imgFraud == null) {
        break missingId;
      }

      id = R.id.img_lttry_scam;
      AppCompatImageView imgLttryScam = ViewBindings.findChildViewById(rootView, id);
      if (imgLttryScam == null) {
        break missingId;
      }

      id = R.id.img_other;
      AppCompatImageView imgOther = ViewBindings.findChildViewById(rootView, id);
      if (imgOther == null) {
        break missingId;
      }

      id = R.id.layout_empty_data;
      // Looked up as a plain View because only the nested binding's bind uses it, but the ID must
      // still be present here before that binding is created.
      View layoutEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyData == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so an absent include is reported here
      // under layout_empty_data; any exception thrown inside LayoutEmptyDataBinding.bind passes
      // out of this method unchanged.
      LayoutEmptyDataBinding binding_layoutEmptyData = LayoutEmptyDataBinding.bind(layoutEmptyData);

      id = R.id.layout_scam_flag;
      View layoutScamFlag = ViewBindings.findChildViewById(rootView, id);
      if (layoutScamFlag == null) {
        break missingId;
      }
      // Same binding class as the next lookup, but bound to the view found at layout_scam_flag, so
      // the scam and spam flag sections each get separate child references.
      SummaryPeriodLayoutBinding binding_layoutScamFlag = SummaryPeriodLayoutBinding.bind(layoutScamFlag);

      id = R.id.layout_spam_flag;
      View layoutSpamFlag = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpamFlag == null) {
        break missingId;
      }
      // Second SummaryPeriodLayoutBinding, built from the view at layout_spam_flag; if its nested
      // bind throws, the lookups after it are never reached.
      SummaryPeriodLayoutBinding binding_layoutSpamFlag = SummaryPeriodLayoutBinding.bind(layoutSpamFlag);

      id = R.id.scam_line_chart;
      SimpleLineChartView scamLineChart = ViewBindings.findChildViewById(rootView, id);
      if (scamLineChart == null) {
        break missingId;
      }

      id = R.id.shimmer_sms_flag;
      ShimmerFrameLayout shimmerSmsFlag = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSmsFlag == null) {
        break missingId;
      }

      id = R.id.spam_line_chart;
      SimpleLineChartView spamLineChart = ViewBindings.findChildViewById(rootView, id);
      if (spamLineChart == null) {
        break missingId;
      }

      id = R.id.tv_center_scam;
      CustomTextView tvCenterScam = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterScam == null) {
        break missingId;
      }

      id = R.id.tv_center_spam;
      CustomTextView tvCenterSpam = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterSpam == null) {
        break missingId;
      }

      id = R.id.tv_fraund_one;
      CustomTextView tvFraundOne = ViewBindings.findChildViewById(rootView, id);
      if (tvFraundOne == null) {
        break missingId;
      }

      id = R.id.tv_fraund_others;
      CustomTextView tvFraundOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvFraundOthers == null) {
        break missingId;
      }

      id = R.id.tv_fraund_three;
      CustomTextView tvFraundThree = ViewBindings.findChildViewById(rootView, id);
      if (tvFraundThree == null) {
        break missingId;
      }

      id = R.id.tv_fraund_two;
      CustomTextView tvFraundTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFraundTwo == null) {
        break missingId;
      }

      id = R.id.tv_scam_trend;
      CustomTextView tvScamTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvScamTrend == null) {
        break missingId;
      }

      id = R.id.tv_spam_trend;
      CustomTextView tvSpamTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpamTrend == null) {
        break missingId;
      }

      id = R.id.tv_top_scam;
      CustomTextView tvTopScam = ViewBindings.findChildViewById(rootView, id);
      if (tvTopScam == null) {
        break missingId;
      }

      // Last of the 35 lookups; reaching the return below means every one of them, including the
      // three nested bindings, resolved.
      id = R.id.tv_view_all;
      CustomTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that holds every ID but is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      return new FragmentSmsPeriodBinding((ConstraintLayout) rootView, constScamList,
          constarintDonutSub, constraintData, constraintDonutChart, constraintEmptyScam,
          constraintEmptySpam, constraintScamChart, constraintScamFlag, constraintSpamChart,
          constraintSpamFlag, constraintViewAll, donutChart, horizontalChartScroll, imgDelivryScam,
          imgEmptyScam, imgEmptySpam, imgFraud, imgLttryScam, imgOther, binding_layoutEmptyData,
          binding_layoutScamFlag, binding_layoutSpamFlag, scamLineChart, shimmerSmsFlag,
          spamLineChart, tvCenterScam, tvCenterSpam, tvFraundOne, tvFraundOthers, tvFraundThree,
          tvFraundTwo, tvScamTrend, tvSpamTrend, tvTopScam, tvViewAll);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view rather than showing a bare integer; setting id before each lookup is what
    // makes this the right name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller that wants to handle a layout lacking one of
    // these views has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
