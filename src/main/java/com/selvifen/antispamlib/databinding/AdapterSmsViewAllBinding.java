/*
 * Gives a list row inflated from adapter_sms_view_all typed access to its colour dot, count label,
 * name label and separator. inflate builds the row and passes its root to bind, which looks up the
 * four ids in field order. The binding is created only when all four exist; the first missing one
 * aborts with a NullPointerException carrying its resource name.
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

public final class AdapterSmsViewAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCategoryColorDot;

  @NonNull
  public final CustomTextView tvCategoryCount;

  @NonNull
  public final CustomTextView tvCategoryName;

  /**
   * Held as a plain View, so only View methods are available on the separator.
   */
  @NonNull
  public final View viewSeparator;

  private AdapterSmsViewAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCategoryColorDot, @NonNull CustomTextView tvCategoryCount,
      @NonNull CustomTextView tvCategoryName, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.ivCategoryColorDot = ivCategoryColorDot;
    this.tvCategoryCount = tvCategoryCount;
    this.tvCategoryName = tvCategoryName;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSmsViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's root layout params from XML go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSmsViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row take layout params from it while staying detached.
    // attachToParent true adds the row at once and then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_sms_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSmsViewAllBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_category_color_dot;
      AppCompatImageView ivCategoryColorDot = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryColorDot == null) {
        break missingId;
      }

      id = R.id.tv_category_count;
      CustomTextView tvCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryCount == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      CustomTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast assumes the row's root is a ConstraintLayout.
      return new AdapterSmsViewAllBinding((ConstraintLayout) rootView, ivCategoryColorDot,
          tvCategoryCount, tvCategoryName, viewSeparator);
    }
    // Example: if only view_separator is absent, the three earlier lookups succeed and id ends as
    // R.id.view_separator, which names the failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
