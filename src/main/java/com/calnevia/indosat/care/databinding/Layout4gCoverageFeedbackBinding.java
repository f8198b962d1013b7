/*
 * Holds typed references to the six views of layout_4g_coverage_feedback and provides static
 * factories that either inflate that layout or wrap a root view that already exists. Each inflate
 * or bind overload without a component argument reads DataBindingUtil's default component and
 * forwards it to the overload that takes one. Those overloads pass
 * R.layout.layout_4g_coverage_feedback to ViewDataBinding, which returns the concrete binding. The
 * view fields are final and are set once, in the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomEditText;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class Layout4gCoverageFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etComment;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvNegative;

  @NonNull
  public final CustomTextView tvPositive;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Receives views that the subclass has already found and cast. The parameter order, not the
   * order of the views in the layout, decides which view goes into which field. _localFieldCount
   * is passed unchanged to ViewDataBinding.
   */
  public Layout4gCoverageFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText etComment, ImageView ivIcon, CustomTextView tvDesc, CustomTextView tvNegative,
      CustomTextView tvPositive, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static Layout4gCoverageFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // This path inflates with no parent and attachToRoot false, so the caller must add the
    // returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Layout4gCoverageFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Layout4gCoverageFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through DataBindingUtil. When attachToRoot is true,
    // the new views are added to root at once.
    return ViewDataBinding.<Layout4gCoverageFeedbackBinding>inflateInternal(inflater, R.layout.layout_4g_coverage_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Layout4gCoverageFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Layout4gCoverageFeedbackBinding>inflateInternal(inflater, R.layout.layout_4g_coverage_feedback, null, false, component);
  }

  public static Layout4gCoverageFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Layout4gCoverageFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type. The
    // view is expected to be the root of this layout.
    return (Layout4gCoverageFeedbackBinding)bind(component, view, R.layout.layout_4g_coverage_feedback);
  }
}
