/*
 * Exposes the 24 views of the template_impoint_card_points layout as public final fields, typed as
 * their view classes. Construction happens in two stages: a concrete subclass locates the views
 * and feeds them through this constructor. Callers reach a binding through the static inflate
 * overloads, which create a new view tree, or the bind overloads, which attach to an existing one.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated siblings, and those siblings give the layout id to the ViewDataBinding helpers.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class TemplateImpointCardPointsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvIMPoinHistory;

  /**
   * Set from slot 0 of the subclass's binding array, the slot its id table leaves unlisted.
   */
  @NonNull
  public final CardView cvPoints;

  @NonNull
  public final CardView cvQRCode;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivUnlocked;

  @NonNull
  public final ConstraintLayout layoutActive;

  @NonNull
  public final ConstraintLayout layoutBBPoints;

  @NonNull
  public final LinearLayout layoutInactive;

  @NonNull
  public final ConstraintLayout layoutPoints;

  @NonNull
  public final ProgressBar pbLoyaltyActive;

  @NonNull
  public final ProgressBar pbLoyaltyInactive;

  @NonNull
  public final CustomTextView tvBasicPoints;

  @NonNull
  public final CustomTextView tvBasicPointsExpiry;

  @NonNull
  public final CustomTextView tvBasicPointsTitle;

  @NonNull
  public final CustomTextView tvBonusPoints;

  @NonNull
  public final CustomTextView tvBonusPointsExpiry;

  @NonNull
  public final CustomTextView tvBonusPointsTitle;

  @NonNull
  public final CustomTextView tvCurrentPoints;

  @NonNull
  public final CustomTextView tvCurrentPointsTitle;

  @NonNull
  public final CustomTextView tvCurrentTier;

  @NonNull
  public final CustomButton tvEarnPointsInactive;

  @NonNull
  public final CustomTextView tvNextTierMsgActive;

  @NonNull
  public final CustomTextView tvPointsMsgInactive;

  @NonNull
  public final CustomTextView tvUnlocked;

  /**
   * Parameters are assigned one to one, so a subclass must keep this exact order. Many neighbours
   * share a type: CardView three times in a row, ConstraintLayout around a LinearLayout, and runs
   * of CustomTextView. A misordered call still compiles and silently links a field to the wrong
   * view.
   */
  public TemplateImpointCardPointsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvIMPoinHistory, CardView cvPoints, CardView cvQRCode,
      Guideline guideline, ImageView ivUnlocked, ConstraintLayout layoutActive,
      ConstraintLayout layoutBBPoints, LinearLayout layoutInactive, ConstraintLayout layoutPoints,
      ProgressBar pbLoyaltyActive, ProgressBar pbLoyaltyInactive, CustomTextView tvBasicPoints,
      CustomTextView tvBasicPointsExpiry, CustomTextView tvBasicPointsTitle,
      CustomTextView tvBonusPoints, CustomTextView tvBonusPointsExpiry,
      CustomTextView tvBonusPointsTitle, CustomTextView tvCurrentPoints,
      CustomTextView tvCurrentPointsTitle, CustomTextView tvCurrentTier,
      CustomButton tvEarnPointsInactive, CustomTextView tvNextTierMsgActive,
      CustomTextView tvPointsMsgInactive, CustomTextView tvUnlocked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvIMPoinHistory = cvIMPoinHistory;
    this.cvPoints = cvPoints;
    this.cvQRCode = cvQRCode;
    this.guideline = guideline;
    this.ivUnlocked = ivUnlocked;
    this.layoutActive = layoutActive;
    this.layoutBBPoints = layoutBBPoints;
    this.layoutInactive = layoutInactive;
    this.layoutPoints = layoutPoints;
    this.pbLoyaltyActive = pbLoyaltyActive;
    this.pbLoyaltyInactive = pbLoyaltyInactive;
    this.tvBasicPoints = tvBasicPoints;
    this.tvBasicPointsExpiry = tvBasicPointsExpiry;
    this.tvBasicPointsTitle = tvBasicPointsTitle;
    this.tvBonusPoints = tvBonusPoints;
    this.tvBonusPointsExpiry = tvBonusPointsExpiry;
    this.tvBonusPointsTitle = tvBonusPointsTitle;
    this.tvCurrentPoints = tvCurrentPoints;
    this.tvCurrentPointsTitle = tvCurrentPointsTitle;
    this.tvCurrentTier = tvCurrentTier;
    this.tvEarnPointsInactive = tvEarnPointsInactive;
    this.tvNextTierMsgActive = tvNextTierMsgActive;
    this.tvPointsMsgInactive = tvPointsMsgInactive;
    this.tvUnlocked = tvUnlocked;
  }

  /**
   * Uses the default component. LayoutInflater rules apply: root, if given, provides layout
   * params, and attachToRoot true also makes the new view its child.
   */
  @NonNull
  public static TemplateImpointCardPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateImpointCardPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating overloads end here; R.layout.template_impoint_card_points selects which
    // binding the library produces, and the type argument only types the result.
    return ViewDataBinding.<TemplateImpointCardPointsBinding>inflateInternal(inflater, R.layout.template_impoint_card_points, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateImpointCardPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a parentless view by routing through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateImpointCardPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view has no parent and no parent layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<TemplateImpointCardPointsBinding>inflateInternal(inflater, R.layout.template_impoint_card_points, null, false, component);
  }

  /**
   * Expects a view already inflated from template_impoint_card_points, not a new one.
   */
  public static TemplateImpointCardPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateImpointCardPointsBinding bind(@NonNull View view, @Nullable Object component) {
    // An unexpected binding type for this view surfaces here as a ClassCastException.
    return (TemplateImpointCardPointsBinding)bind(component, view, R.layout.template_impoint_card_points);
  }
}
