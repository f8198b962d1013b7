/*
 * Binds the summary_period_layout layout: a ConstraintLayout root with an AppCompatImageView and
 * two CustomTextView children. Both inflate methods delegate to bind, which finds img_period,
 * tv_period_count and tv_summary_label in that order. bind throws on the first one missing, so a
 * returned binding has no null field.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public final class SummaryPeriodLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPeriod;

  @NonNull
  public final CustomTextView tvPeriodCount;

  @NonNull
  public final CustomTextView tvSummaryLabel;

  private SummaryPeriodLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPeriod, @NonNull CustomTextView tvPeriodCount,
      @NonNull CustomTextView tvSummaryLabel) {
    this.rootView = rootView;
    this.imgPeriod = imgPeriod;
    this.tvPeriodCount = tvPeriodCount;
    this.tvSummaryLabel = tvSummaryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryPeriodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies the root's LayoutParams, since the inflater is told not to attach. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static SummaryPeriodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.summary_period_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryPeriodLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // For example, if img_period is found but tv_period_count is not, id still holds
    // R.id.tv_period_count at the break, and tv_summary_label is never looked up.
    missingId: {
      id = R.id.img_period;
      AppCompatImageView imgPeriod = ViewBindings.findChildViewById(rootView, id);
      if (imgPeriod == null) {
        break missingId;
      }

      id = R.id.tv_period_count;
      CustomTextView tvPeriodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodCount == null) {
        break missingId;
      }

      id = R.id.tv_summary_label;
      CustomTextView tvSummaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it runs only after all
      // three lookups succeed.
      return new SummaryPeriodLayoutBinding((ConstraintLayout) rootView, imgPeriod, tvPeriodCount,
          tvSummaryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
