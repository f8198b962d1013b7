/*
 * Holds typed references to the views of R.layout.fragment_whats_app_period, so callers can reach
 * each chart, text, flag section and empty-state container without repeated lookups. Callers get
 * an instance from either inflate overload, which inflates the layout and hands the new root to
 * bind, or by calling bind directly on a root that is already inflated. bind resolves every
 * required child by ID in a fixed order and wraps five included sections in nested bindings. Only
 * after all of that does it call the private constructor, so a returned instance never has a null
 * field. A missing view stops binding with an exception that names the first absent ID.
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

/**
 * Every field is public final and set once by the private constructor, so an instance stays tied
 * to the view tree it was bound to; binding a fresh inflation yields a new instance.
 */
@SuppressWarnings("unchecked")
public final class FragmentWhatsAppPeriodBinding implements ViewBinding {
  /**
   * Root of the bound tree, also returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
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
  public final AppCompatImageView imgEmptyScam;

  @NonNull
  public final AppCompatImageView imgEmptySpam;

  /**
   * A nested binding for an included layout rather than a plain view, so that layout's own
   * children are reached through this object's fields.
   */
  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyData;

  /**
   * The SummaryPeriodLayoutBinding type backs four included sections (label, reports, scam flag,
   * spam flag); each is a separate instance created from its own included view.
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
  public final SimpleLineChartView spamLineChart;

  @NonNull
  public final CustomTextView tvScamPeak;

  @NonNull
  public final CustomTextView tvScamTrend;

  @NonNull
  public final CustomTextView tvSpamPeak;

  @NonNull
  public final CustomTextView tvSpamTrend;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments as given and
   * does no checks of its own, relying on bind to have rejected every null lookup first.
   */
  private FragmentWhatsAppPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintData, @NonNull ConstraintLayout constraintEmptyScam,
      @NonNull ConstraintLayout constraintEmptySpam, @NonNull ConstraintLayout constraintLabel,
      @NonNull ConstraintLayout constraintReports, @NonNull ConstraintLayout constraintScamChart,
      @NonNull ConstraintLayout constraintScamFlag, @NonNull ConstraintLayout constraintSpamChart,
      @NonNull ConstraintLayout constraintSpamFlag,
      @NonNull HorizontalScrollView horizontalChartScroll,
      @NonNull AppCompatImageView imgEmptyScam, @NonNull AppCompatImageView imgEmptySpam,
      @NonNull LayoutEmptyDataBinding layoutEmptyData,
      @NonNull SummaryPeriodLayoutBinding layoutLabel,
      @NonNull SummaryPeriodLayoutBinding layoutReports,
      @NonNull SummaryPeriodLayoutBinding layoutScamFlag,
      @NonNull SummaryPeriodLayoutBinding layoutSpamFlag,
      @NonNull SimpleLineChartView scamLineChart, @NonNull SimpleLineChartView spamLineChart,
      @NonNull CustomTextView tvScamPeak, @NonNull CustomTextView tvScamTrend,
      @NonNull CustomTextView tvSpamPeak, @NonNull CustomTextView tvSpamTrend) {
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
    this.imgEmptyScam = imgEmptyScam;
    this.imgEmptySpam = imgEmptySpam;
    this.layoutEmptyData = layoutEmptyData;
    this.layoutLabel = layoutLabel;
    this.layoutReports = layoutReports;
    this.layoutScamFlag = layoutScamFlag;
    this.layoutSpamFlag = layoutSpamFlag;
    this.scamLineChart = scamLineChart;
    this.spamLineChart = spamLineChart;
    this.tvScamPeak = tvScamPeak;
    this.tvScamTrend = tvScamTrend;
    this.tvSpamPeak = tvSpamPeak;
    this.tvSpamTrend = tvSpamTrend;
  }

  /**
   * Satisfies ViewBinding by returning the same root view that bind received, already typed as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the layout is inflated without parent layout params and stays
   * detached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentWhatsAppPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then attaches by
   * hand when asked, which adds the root at most once; attachToParent true needs a non-null parent
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentWhatsAppPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_whats_app_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so lookups and failure behave the same on
    // both paths.
    return bind(root);
  }

  /**
   * Works on any already inflated view. Each step stores its ID in id before the lookup and breaks
   * out of the labeled block on null, so afterwards id holds the first missing ID in lookup order;
   * if both tv_scam_peak and tv_spam_trend were absent, only tv_scam_peak would be reported.
   */
  @NonNull
  public static FragmentWhatsAppPeriodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraint_data;
      // findChildViewById looks among rootView's descendants and returns null rather than throwing
      // when nothing matches, which lets each check fall through to the labeled break.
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

      id = R.id.layout_empty_data;
      View layoutEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyData == null) {
        break missingId;
      }
      // Reached only once the include has been found, so the nested bind never receives null.
      LayoutEmptyDataBinding binding_layoutEmptyData = LayoutEmptyDataBinding.bind(layoutEmptyData);

      id = R.id.layout_label;
      View layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }
      // Same binding class as the three includes below; each call wraps a different included view,
      // found by its own ID.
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

      id = R.id.scam_line_chart;
      SimpleLineChartView scamLineChart = ViewBindings.findChildViewById(rootView, id);
      if (scamLineChart == null) {
        break missingId;
      }

      id = R.id.spam_line_chart;
      SimpleLineChartView spamLineChart = ViewBindings.findChildViewById(rootView, id);
      if (spamLineChart == null) {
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

      id = R.id.tv_spam_trend;
      CustomTextView tvSpamTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpamTrend == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root element is a
      // ConstraintLayout; any other root type fails here with ClassCastException rather than with
      // the missing-view error below.
      return new FragmentWhatsAppPeriodBinding((ConstraintLayout) rootView, constraintData,
          constraintEmptyScam, constraintEmptySpam, constraintLabel, constraintReports,
          constraintScamChart, constraintScamFlag, constraintSpamChart, constraintSpamFlag,
          horizontalChartScroll, imgEmptyScam, imgEmptySpam, binding_layoutEmptyData,
          binding_layoutLabel, binding_layoutReports, binding_layoutScamFlag, binding_layoutSpamFlag,
          scamLineChart, spamLineChart, tvScamPeak, tvScamTrend, tvSpamPeak, tvSpamTrend);
    }
    // Reached only through a break: getResourceName turns the numeric ID into its resource name
    // for the message, and the method throws instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
