/*
 * Wraps the template_progressbar_data layout in a typed object that holds fourteen of its views as
 * final fields, so callers can reach them without findViewById. The class keeps no state beyond
 * those references, and the concrete subclass locates the views and passes them to the
 * constructor. Creation runs through the static methods. The inflate variants end in
 * inflateInternal with R.layout.template_progressbar_data, bind wraps a view already inflated from
 * that layout, and the forms without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.ArcProgress;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class TemplateProgressbarDataBinding extends ViewDataBinding {
  /**
   * In the subclass this card comes from slot 0, the root, so this field and getRoot() name the
   * same view.
   */
  @NonNull
  public final MaterialCardView cvDataProgress;

  @NonNull
  public final ImageView ivData;

  @NonNull
  public final ImageView ivDataEmpty;

  @NonNull
  public final ImageView ivDataError;

  @NonNull
  public final ImageView ivUnlimited;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutProgressData;

  @NonNull
  public final LinearLayout layoutUnlimited;

  /**
   * ArcProgress is a control from this app's controls package. The binding only keeps the
   * reference and never sets its value.
   */
  @NonNull
  public final ArcProgress progressData;

  @NonNull
  public final CustomTextView tvBuyEmptyData;

  @NonNull
  public final CustomTextView tvDataAmount;

  @NonNull
  public final CustomTextView tvDataEmptyTitle;

  @NonNull
  public final CustomTextView tvDataTitle;

  @NonNull
  public final CustomTextView tvUnlimited;

  /**
   * The parameters follow the field names in alphabetical order, not the order of the layout. The
   * subclass picks each argument out of its slot array in this order, so reordering here means
   * changing the indexes there too.
   */
  public TemplateProgressbarDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cvDataProgress, ImageView ivData, ImageView ivDataEmpty,
      ImageView ivDataError, ImageView ivUnlimited, LinearLayout layoutEmpty,
      ConstraintLayout layoutProgressData, LinearLayout layoutUnlimited, ArcProgress progressData,
      CustomTextView tvBuyEmptyData, CustomTextView tvDataAmount, CustomTextView tvDataEmptyTitle,
      CustomTextView tvDataTitle, CustomTextView tvUnlimited) {
    // The subclass passes 0 as _localFieldCount, so the parent tracks no observable fields for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDataProgress = cvDataProgress;
    this.ivData = ivData;
    this.ivDataEmpty = ivDataEmpty;
    this.ivDataError = ivDataError;
    this.ivUnlimited = ivUnlimited;
    this.layoutEmpty = layoutEmpty;
    this.layoutProgressData = layoutProgressData;
    this.layoutUnlimited = layoutUnlimited;
    this.progressData = progressData;
    this.tvBuyEmptyData = tvBuyEmptyData;
    this.tvDataAmount = tvDataAmount;
    this.tvDataEmptyTitle = tvDataEmptyTitle;
    this.tvDataTitle = tvDataTitle;
    this.tvUnlimited = tvUnlimited;
  }

  @NonNull
  public static TemplateProgressbarDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateProgressbarDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree joins root; when it is false, root only lends
    // its layout params.
    return ViewDataBinding.<TemplateProgressbarDataBinding>inflateInternal(inflater, R.layout.template_progressbar_data, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateProgressbarDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateProgressbarDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's parent-dependent layout attributes are not
    // resolved, and the caller must place the returned view.
    return ViewDataBinding.<TemplateProgressbarDataBinding>inflateInternal(inflater, R.layout.template_progressbar_data, null, false, component);
  }

  public static TemplateProgressbarDataBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateProgressbarDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from template_progressbar_data. The object returned
    // is the concrete subclass that mapped it.
    return (TemplateProgressbarDataBinding)bind(component, view, R.layout.template_progressbar_data);
  }
}
