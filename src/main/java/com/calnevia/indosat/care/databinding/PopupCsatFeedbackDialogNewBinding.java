/*
 * Gives typed, non-null access to the views of the popup_csat_feedback_dialog_new layout, and
 * provides the static ways to get such a binding. A concrete subclass finds every view and passes
 * it to the constructor, which stores each one in a final field. The inflate overloads that take
 * no component get DataBindingUtil's default component and forward to the deprecated overloads.
 * Those call ViewDataBinding.inflateInternal with this layout's resource id. The bind methods use
 * the same pattern for a view tree that already exists, going through the library's bind.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextInputEditText;
import com.calnevia.indosat.care.controls.CustomTextInputLayout;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * Abstract because finding the views and running the binding pass are left to a subclass; this
 * class only holds the view references and the static entry points.
 */
public abstract class PopupCsatFeedbackDialogNewBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnDone;

  @NonNull
  public final CustomTextView btnSubmit;

  @NonNull
  public final CustomTextView btnTakeSurvey;

  /**
   * Typed as LinearLayout, unlike the cl* rating rows, which are ConstraintLayouts; the subclass
   * casts to exactly these types, so a mismatch with the real view fails at construction.
   */
  @NonNull
  public final LinearLayout clEmoji;

  @NonNull
  public final ConstraintLayout clNotSatisfied;

  @NonNull
  public final ConstraintLayout clNuteral;

  @NonNull
  public final LinearLayout clRemarks;

  @NonNull
  public final ConstraintLayout clReview;

  @NonNull
  public final ConstraintLayout clSatisfied;

  @NonNull
  public final ConstraintLayout clVeryDisatisfied;

  @NonNull
  public final ConstraintLayout clVerySatisfied;

  @NonNull
  public final CustomTextInputLayout ctiFeedback;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final CustomTextInputEditText etFeedback;

  @NonNull
  public final HorizontalScrollView hsvSuggestions;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  /**
   * The iv* rating fields are CustomTextView, not ImageView, so code that changes them must use
   * text-view calls.
   */
  @NonNull
  public final CustomTextView ivNotSatisfied;

  @NonNull
  public final CustomTextView ivNuteral;

  @NonNull
  public final CustomTextView ivSatisfied;

  @NonNull
  public final CustomTextView ivVeryDisatisfied;

  @NonNull
  public final CustomTextView ivVerySatisfied;

  @NonNull
  public final ConstraintLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutTakeSurvey;

  /**
   * The five llEmoji containers run from 1 to 5, and the subclass fills them in that numbered
   * order.
   */
  @NonNull
  public final LinearLayout llEmoji1;

  @NonNull
  public final LinearLayout llEmoji2;

  @NonNull
  public final LinearLayout llEmoji3;

  @NonNull
  public final LinearLayout llEmoji4;

  @NonNull
  public final LinearLayout llEmoji5;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final RecyclerView rvCsat;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvBonus;

  @NonNull
  public final CustomTextView tvFeedbackBonousFinished;

  @NonNull
  public final CustomTextView tvFeedbackMsg;

  @NonNull
  public final CustomTextView tvNotSatisfied;

  @NonNull
  public final CustomTextView tvNuteral;

  @NonNull
  public final CustomTextView tvQuestion;

  @NonNull
  public final CustomTextView tvSatisfied;

  @NonNull
  public final CustomTextView tvVeryDisatisfied;

  @NonNull
  public final CustomTextView tvVerySatisfied;

  /**
   * The view arguments follow the alphabetical order of the fields and are stored unchanged. Many
   * neighbours share a type, such as the CustomTextViews, so swapping two would still compile but
   * would wire the wrong view; any subclass must keep this exact order.
   */
  public PopupCsatFeedbackDialogNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btnDone, CustomTextView btnSubmit,
      CustomTextView btnTakeSurvey, LinearLayout clEmoji, ConstraintLayout clNotSatisfied,
      ConstraintLayout clNuteral, LinearLayout clRemarks, ConstraintLayout clReview,
      ConstraintLayout clSatisfied, ConstraintLayout clVeryDisatisfied,
      ConstraintLayout clVerySatisfied, CustomTextInputLayout ctiFeedback, CardView cvBottom,
      ImageView divider, CustomTextInputEditText etFeedback, HorizontalScrollView hsvSuggestions,
      ImageView ivClose, ImageView ivHeader, CustomTextView ivNotSatisfied, CustomTextView ivNuteral,
      CustomTextView ivSatisfied, CustomTextView ivVeryDisatisfied, CustomTextView ivVerySatisfied,
      ConstraintLayout layoutFeedback, LinearLayout layoutTakeSurvey, LinearLayout llEmoji1,
      LinearLayout llEmoji2, LinearLayout llEmoji3, LinearLayout llEmoji4, LinearLayout llEmoji5,
      LinearLayout llHeader, LinearLayout llItems, RecyclerView rvCsat,
      ShimmerFrameLayout shimmerView, CustomTextView tvBonus, CustomTextView tvFeedbackBonousFinished,
      CustomTextView tvFeedbackMsg, CustomTextView tvNotSatisfied, CustomTextView tvNuteral,
      CustomTextView tvQuestion, CustomTextView tvSatisfied, CustomTextView tvVeryDisatisfied,
      CustomTextView tvVerySatisfied) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding;
    // it is passed through as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.btnSubmit = btnSubmit;
    this.btnTakeSurvey = btnTakeSurvey;
    this.clEmoji = clEmoji;
    this.clNotSatisfied = clNotSatisfied;
    this.clNuteral = clNuteral;
    this.clRemarks = clRemarks;
    this.clReview = clReview;
    this.clSatisfied = clSatisfied;
    this.clVeryDisatisfied = clVeryDisatisfied;
    this.clVerySatisfied = clVerySatisfied;
    this.ctiFeedback = ctiFeedback;
    this.cvBottom = cvBottom;
    this.divider = divider;
    this.etFeedback = etFeedback;
    this.hsvSuggestions = hsvSuggestions;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.ivNotSatisfied = ivNotSatisfied;
    this.ivNuteral = ivNuteral;
    this.ivSatisfied = ivSatisfied;
    this.ivVeryDisatisfied = ivVeryDisatisfied;
    this.ivVerySatisfied = ivVerySatisfied;
    this.layoutFeedback = layoutFeedback;
    this.layoutTakeSurvey = layoutTakeSurvey;
    this.llEmoji1 = llEmoji1;
    this.llEmoji2 = llEmoji2;
    this.llEmoji3 = llEmoji3;
    this.llEmoji4 = llEmoji4;
    this.llEmoji5 = llEmoji5;
    this.llHeader = llHeader;
    this.llItems = llItems;
    this.rvCsat = rvCsat;
    this.shimmerView = shimmerView;
    this.tvBonus = tvBonus;
    this.tvFeedbackBonousFinished = tvFeedbackBonousFinished;
    this.tvFeedbackMsg = tvFeedbackMsg;
    this.tvNotSatisfied = tvNotSatisfied;
    this.tvNuteral = tvNuteral;
    this.tvQuestion = tvQuestion;
    this.tvSatisfied = tvSatisfied;
    this.tvVeryDisatisfied = tvVeryDisatisfied;
    this.tvVerySatisfied = tvVerySatisfied;
  }

  @NonNull
  public static PopupCsatFeedbackDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until the caller
   * adds it somewhere.
   */
  @NonNull
  public static PopupCsatFeedbackDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupCsatFeedbackDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; the explicit type argument makes inflateInternal return this
    // binding type for the popup_csat_feedback_dialog_new layout.
    return ViewDataBinding.<PopupCsatFeedbackDialogNewBinding>inflateInternal(inflater, R.layout.popup_csat_feedback_dialog_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupCsatFeedbackDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return ViewDataBinding.<PopupCsatFeedbackDialogNewBinding>inflateInternal(inflater, R.layout.popup_csat_feedback_dialog_new, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as a dialog's content; forwards with the
   * default component.
   */
  public static PopupCsatFeedbackDialogNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCsatFeedbackDialogNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns the base ViewDataBinding, so the result is cast to this type.
    return (PopupCsatFeedbackDialogNewBinding)bind(component, view, R.layout.popup_csat_feedback_dialog_new);
  }
}
