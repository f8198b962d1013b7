/*
 * Gives typed access to the 27 views of the date range calendar dialog: the root plus 26 named
 * children. inflate builds the tree and hands its root to bind. bind looks up 25 children by id,
 * one at a time, and stops at the first one missing. It reports that view's resource name in a
 * NullPointerException. dateRangeMainLayout is not looked up; it is the root itself, so that field
 * and rootView refer to the same RelativeLayout.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class DialogCustomDateRangeCalenderBinding implements ViewBinding {
  /**
   * This is the same object as dateRangeMainLayout; both come from the view passed to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnContinue;

  @NonNull
  public final LinearLayout calendarContainer;

  @NonNull
  public final CustomTextView ctvToast;

  /**
   * Assigned the root directly rather than found by id, so it can never be the missing view.
   */
  @NonNull
  public final RelativeLayout dateRangeMainLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  /**
   * A Guideline is a ConstraintLayout helper view, but bind still requires it to exist like any
   * other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llBottomLayout;

  /**
   * The card and its text view, ctvToast, are looked up separately, and each must be present.
   */
  @NonNull
  public final MaterialCardView mcvToast;

  @NonNull
  public final RelativeLayout rlChooseDateView;

  /**
   * The field name matches the layout id exactly; renaming one without the other makes bind fail.
   */
  @NonNull
  public final RelativeLayout rlMonthWeeek;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTextView tvChooseDateTitle;

  @NonNull
  public final CustomTextView tvCurrentMonth;

  @NonNull
  public final CustomTextView tvDesc;

  /**
   * The seven weekday text views are separate required fields; bind checks them in alphabetical
   * order, not calendar order.
   */
  @NonNull
  public final CustomTextView tvFriday;

  @NonNull
  public final CustomTextView tvFromDateValue;

  @NonNull
  public final CustomTextView tvFromTitle;

  @NonNull
  public final CustomTextView tvMonday;

  @NonNull
  public final CustomTextView tvSaturday;

  @NonNull
  public final CustomTextView tvSunday;

  @NonNull
  public final CustomTextView tvThursday;

  @NonNull
  public final CustomTextView tvToDateValue;

  @NonNull
  public final CustomTextView tvToTitle;

  @NonNull
  public final CustomTextView tvTuesday;

  @NonNull
  public final CustomTextView tvWednesday;

  /**
   * The parameters follow the field order, and bind passes them by position. Adding a view
   * therefore means updating the field, this parameter list, the assignments and the bind call
   * together, or views land in the wrong fields.
   */
  private DialogCustomDateRangeCalenderBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnContinue, @NonNull LinearLayout calendarContainer,
      @NonNull CustomTextView ctvToast, @NonNull RelativeLayout dateRangeMainLayout,
      @NonNull ConstraintLayout detailsLayout, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llBottomLayout,
      @NonNull MaterialCardView mcvToast, @NonNull RelativeLayout rlChooseDateView,
      @NonNull RelativeLayout rlMonthWeeek, @NonNull ScrollView scrollView,
      @NonNull CustomTextView tvChooseDateTitle, @NonNull CustomTextView tvCurrentMonth,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvFriday,
      @NonNull CustomTextView tvFromDateValue, @NonNull CustomTextView tvFromTitle,
      @NonNull CustomTextView tvMonday, @NonNull CustomTextView tvSaturday,
      @NonNull CustomTextView tvSunday, @NonNull CustomTextView tvThursday,
      @NonNull CustomTextView tvToDateValue, @NonNull CustomTextView tvToTitle,
      @NonNull CustomTextView tvTuesday, @NonNull CustomTextView tvWednesday) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.calendarContainer = calendarContainer;
    this.ctvToast = ctvToast;
    this.dateRangeMainLayout = dateRangeMainLayout;
    this.detailsLayout = detailsLayout;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.llBottomLayout = llBottomLayout;
    this.mcvToast = mcvToast;
    this.rlChooseDateView = rlChooseDateView;
    this.rlMonthWeeek = rlMonthWeeek;
    this.scrollView = scrollView;
    this.tvChooseDateTitle = tvChooseDateTitle;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvDesc = tvDesc;
    this.tvFriday = tvFriday;
    this.tvFromDateValue = tvFromDateValue;
    this.tvFromTitle = tvFromTitle;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvToDateValue = tvToDateValue;
    this.tvToTitle = tvToTitle;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomDateRangeCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomDateRangeCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own RelativeLayout. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_custom_date_range_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomDateRangeCalenderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the search, so a break leaves id naming the failed lookup. Checks
    // run by field name, so if both tvMonday and tvFriday are absent, the message names tvFriday,
    // because it is checked first.
    missingId: {
      id = R.id.btnContinue;
      CustomButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.calendarContainer;
      LinearLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.ctvToast;
      CustomTextView ctvToast = ViewBindings.findChildViewById(rootView, id);
      if (ctvToast == null) {
        break missingId;
      }

      // The root's own id is not searched among its children; the root is cast and used as is. A
      // root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // lookups run.
      RelativeLayout dateRangeMainLayout = (RelativeLayout) rootView;

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.mcvToast;
      MaterialCardView mcvToast = ViewBindings.findChildViewById(rootView, id);
      if (mcvToast == null) {
        break missingId;
      }

      id = R.id.rlChooseDateView;
      RelativeLayout rlChooseDateView = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseDateView == null) {
        break missingId;
      }

      id = R.id.rlMonthWeeek;
      RelativeLayout rlMonthWeeek = ViewBindings.findChildViewById(rootView, id);
      if (rlMonthWeeek == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvChooseDateTitle;
      CustomTextView tvChooseDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDateTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentMonth;
      CustomTextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFriday;
      CustomTextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tvFromDateValue;
      CustomTextView tvFromDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDateValue == null) {
        break missingId;
      }

      id = R.id.tvFromTitle;
      CustomTextView tvFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTitle == null) {
        break missingId;
      }

      id = R.id.tvMonday;
      CustomTextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      CustomTextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tvSunday;
      CustomTextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tvThursday;
      CustomTextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tvToDateValue;
      CustomTextView tvToDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvToDateValue == null) {
        break missingId;
      }

      id = R.id.tvToTitle;
      CustomTextView tvToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToTitle == null) {
        break missingId;
      }

      id = R.id.tvTuesday;
      CustomTextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tvWednesday;
      CustomTextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dateRangeMainLayout, which makes
      // the two fields the same object.
      return new DialogCustomDateRangeCalenderBinding((RelativeLayout) rootView, btnContinue,
          calendarContainer, ctvToast, dateRangeMainLayout, detailsLayout, guideline, ivClose,
          llBottomLayout, mcvToast, rlChooseDateView, rlMonthWeeek, scrollView, tvChooseDateTitle,
          tvCurrentMonth, tvDesc, tvFriday, tvFromDateValue, tvFromTitle, tvMonday, tvSaturday,
          tvSunday, tvThursday, tvToDateValue, tvToTitle, tvTuesday, tvWednesday);
    }
    // id holds the first view not found, and getResourceName turns it into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
