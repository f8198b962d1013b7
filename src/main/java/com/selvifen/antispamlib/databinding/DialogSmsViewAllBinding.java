/*
 * Inflates or wraps the dialog_sms_view_all layout and keeps typed references to its close icon,
 * the chart container and chart view, a list and three text views. Each inflate overload ends in
 * bind, which resolves the seven children by id in a fixed order and constructs the binding only
 * when none is missing. On the first absent child it throws a NullPointerException whose message
 * carries that child's resource name.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;
import com.selvifen.antispamlib.callmonitor.ui.summary.donutchart.DonutChartView;

public final class DialogSmsViewAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Children are found at any depth below the root, so donutChart is resolved from the root
   * whether or not it sits inside this container.
   */
  @NonNull
  public final ConstraintLayout constraintDonutChart;

  @NonNull
  public final DonutChartView donutChart;

  @NonNull
  public final RecyclerView recyclerSubCat;

  @NonNull
  public final CustomTextView tvCenterScam;

  @NonNull
  public final CustomTextView tvCenterSpam;

  @NonNull
  public final CustomTextView tvTopScam;

  private DialogSmsViewAllBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull ConstraintLayout constraintDonutChart,
      @NonNull DonutChartView donutChart, @NonNull RecyclerView recyclerSubCat,
      @NonNull CustomTextView tvCenterScam, @NonNull CustomTextView tvCenterSpam,
      @NonNull CustomTextView tvTopScam) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.constraintDonutChart = constraintDonutChart;
    this.donutChart = donutChart;
    this.recyclerSubCat = recyclerSubCat;
    this.tvCenterScam = tvCenterScam;
    this.tvCenterSpam = tvCenterSpam;
    this.tvTopScam = tvTopScam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view given to bind.
    return rootView;
  }

  @NonNull
  public static DialogSmsViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the returned view as the layout's root for bind. With attachToParent true
    // the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_sms_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsViewAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first null result breaks out, so if donutChart and tv_top_scam are both missing, only
    // donutChart is named.
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraint_donut_chart;
      ConstraintLayout constraintDonutChart = ViewBindings.findChildViewById(rootView, id);
      if (constraintDonutChart == null) {
        break missingId;
      }

      id = R.id.donutChart;
      DonutChartView donutChart = ViewBindings.findChildViewById(rootView, id);
      if (donutChart == null) {
        break missingId;
      }

      id = R.id.recycler_sub_cat;
      RecyclerView recyclerSubCat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubCat == null) {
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

      id = R.id.tv_top_scam;
      CustomTextView tvTopScam = ViewBindings.findChildViewById(rootView, id);
      if (tvTopScam == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed. A root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new DialogSmsViewAllBinding((LinearLayout) rootView, closeButton, constraintDonutChart,
          donutChart, recyclerSubCat, tvCenterScam, tvCenterSpam, tvTopScam);
    }
    // After a break, id holds the failed lookup, and getResourceName maps it to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
