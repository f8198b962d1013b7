/*
 * Gives typed access to every view of the mini dashboard progress bar layout: four cards, each
 * holding an icon, an ArcProgress, a title text and an amount text, plus guidelines, an
 * empty-state block and a buy text. The static inflate and bind factories build the concrete
 * binding through the data binding library, which then passes the found views to the constructor
 * once. Every field is final, so callers read views straight from these references instead of
 * calling findViewById. Instances come only from inflating this layout or from binding a view
 * already inflated from it.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.ArcProgress;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
    * This class holds all the bindings from `template_minidashboard_progressbars.xml`
 */
@SuppressWarnings("unused")
public abstract class TemplateMinidashboardProgressbarsBinding extends ViewDataBinding {
  /**
   * Like every view field here, this card is assigned once in the constructor and never replaced,
   * so code that holds the binding may cache it.
   */
  @NonNull
  public final CardView cvCreditProgress;

  @NonNull
  public final CardView cvDataProgress;

  @NonNull
  public final CardView cvMinProgress;

  @NonNull
  public final CardView cvSMSProgress;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivCredit;

  @NonNull
  public final ImageView ivData;

  /**
   * A separate image from ivData, so the data card can show an error image alongside its normal
   * icon.
   */
  @NonNull
  public final ImageView ivDataError;

  @NonNull
  public final ImageView ivMin;

  @NonNull
  public final ImageView ivSMS;

  /**
   * Empty-state container that sits inside the dashboard layout; it is a separate view from the
   * layoutEmpty of the no-data template binding.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Receives the inflated root view: the concrete binding passes slot 0 of its view array here, so
   * this is the same view as getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutProgressBars;

  @NonNull
  public final ConstraintLayout layoutProgressData;

  @NonNull
  public final ArcProgress progressCredit;

  @NonNull
  public final ArcProgress progressData;

  @NonNull
  public final ArcProgress progressMinutes;

  @NonNull
  public final ArcProgress progressSMS;

  @NonNull
  public final CustomTextView tvBuy;

  @NonNull
  public final CustomTextView tvCreditAmount;

  @NonNull
  public final CustomTextView tvCreditTitle;

  @NonNull
  public final CustomTextView tvDataAmount;

  @NonNull
  public final CustomTextView tvDataTitle;

  @NonNull
  public final CustomTextView tvMinAmount;

  @NonNull
  public final CustomTextView tvMinTitle;

  @NonNull
  public final CustomTextView tvSMSAmount;

  @NonNull
  public final CustomTextView tvSMSTitle;

  /**
   * Views arrive in alphabetical field order, not layout order, so the concrete binding must cast
   * and reorder its array to match. _localFieldCount goes to ViewDataBinding, which sizes its
   * table of observed fields from it.
   */
  public TemplateMinidashboardProgressbarsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvCreditProgress, CardView cvDataProgress, CardView cvMinProgress,
      CardView cvSMSProgress, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      ImageView ivCredit, ImageView ivData, ImageView ivDataError, ImageView ivMin, ImageView ivSMS,
      LinearLayout layoutEmpty, ConstraintLayout layoutProgressBars,
      ConstraintLayout layoutProgressData, ArcProgress progressCredit, ArcProgress progressData,
      ArcProgress progressMinutes, ArcProgress progressSMS, CustomTextView tvBuy,
      CustomTextView tvCreditAmount, CustomTextView tvCreditTitle, CustomTextView tvDataAmount,
      CustomTextView tvDataTitle, CustomTextView tvMinAmount, CustomTextView tvMinTitle,
      CustomTextView tvSMSAmount, CustomTextView tvSMSTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCreditProgress = cvCreditProgress;
    this.cvDataProgress = cvDataProgress;
    this.cvMinProgress = cvMinProgress;
    this.cvSMSProgress = cvSMSProgress;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivCredit = ivCredit;
    this.ivData = ivData;
    this.ivDataError = ivDataError;
    this.ivMin = ivMin;
    this.ivSMS = ivSMS;
    this.layoutEmpty = layoutEmpty;
    this.layoutProgressBars = layoutProgressBars;
    this.layoutProgressData = layoutProgressData;
    this.progressCredit = progressCredit;
    this.progressData = progressData;
    this.progressMinutes = progressMinutes;
    this.progressSMS = progressSMS;
    this.tvBuy = tvBuy;
    this.tvCreditAmount = tvCreditAmount;
    this.tvCreditTitle = tvCreditTitle;
    this.tvDataAmount = tvDataAmount;
    this.tvDataTitle = tvDataTitle;
    this.tvMinAmount = tvMinAmount;
    this.tvMinTitle = tvMinTitle;
    this.tvSMSAmount = tvSMSAmount;
    this.tvSMSTitle = tvSMSTitle;
  }

  /**
   * Resolves through the two-argument overload with the default component, so the layout is
   * inflated with no parent and is not attached; layout parameters on its root are not resolved
   * against any container.
   */
  @NonNull
  public static TemplateMinidashboardProgressbarsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload when the view will live in a known parent, so the root's layout parameters
   * are resolved against that parent.
   */
  @NonNull
  public static TemplateMinidashboardProgressbarsBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next overload: inflateInternal inflates
   * template_minidashboard_progressbars and returns its binding; with attachToRoot true the new
   * view is also added to root.
   */
  @Deprecated
  @NonNull
  public static TemplateMinidashboardProgressbarsBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TemplateMinidashboardProgressbarsBinding>inflateInternal(inflater, R.layout.template_minidashboard_progressbars, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TemplateMinidashboardProgressbarsBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TemplateMinidashboardProgressbarsBinding>inflateInternal(inflater, R.layout.template_minidashboard_progressbars, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, for example one from an include, instead of inflating a
   * new one; the view is expected to be the root of this layout.
   */
  public static TemplateMinidashboardProgressbarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateMinidashboardProgressbarsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library maps this layout id to this binding type.
    return (TemplateMinidashboardProgressbarsBinding)bind(component, view, R.layout.template_minidashboard_progressbars);
  }
}
