/*
 * Wraps an inflated need_atten_main_template layout and keeps typed references to its child views,
 * so callers read fields instead of repeating id lookups. Callers either inflate the layout
 * through inflate, which always ends in bind, or call bind directly on a view tree that already
 * exists. bind looks up each required id in a fixed order and builds the instance only when all of
 * them are found. Otherwise it throws, naming the first id that was absent.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.ixranix.bimatri.R;

public final class NeedAttenMainTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider6;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Holds a nested binding made from the included view with id llPostPaid, not the raw View, so
   * that section is handled through its own binding type.
   */
  @NonNull
  public final TemplatePostpaidBinding llPostPaid;

  @NonNull
  public final DCRecyclerView rvOtherHelp;

  @NonNull
  public final CustomTextView tvOtherHeaderTitle;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTitleCount;

  private NeedAttenMainTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider6, @NonNull LinearLayout llHeader,
      @NonNull TemplatePostpaidBinding llPostPaid, @NonNull DCRecyclerView rvOtherHelp,
      @NonNull CustomTextView tvOtherHeaderTitle, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvTitleCount) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider6 = divider6;
    this.llHeader = llHeader;
    this.llPostPaid = llPostPaid;
    this.rvOtherHelp = rvOtherHelp;
    this.tvOtherHeaderTitle = tvOtherHeaderTitle;
    this.tvTitle = tvTitle;
    this.tvTitleCount = tvTitleCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeedAttenMainTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeedAttenMainTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.need_atten_main_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeedAttenMainTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below while id
    // still holds the id that was not found. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llPostPaid;
      View llPostPaid = ViewBindings.findChildViewById(rootView, id);
      if (llPostPaid == null) {
        break missingId;
      }
      // The included view is turned into its own binding before the remaining lookups run.
      TemplatePostpaidBinding binding_llPostPaid = TemplatePostpaidBinding.bind(llPostPaid);

      id = R.id.rvOtherHelp;
      DCRecyclerView rvOtherHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherHelp == null) {
        break missingId;
      }

      id = R.id.tvOtherHeaderTitle;
      CustomTextView tvOtherHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCount;
      CustomTextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new NeedAttenMainTemplateBinding((ConstraintLayout) rootView, divider, divider6,
          llHeader, binding_llPostPaid, rvOtherHelp, tvOtherHeaderTitle, tvTitle, tvTitleCount);
    }
    // Only the first missing id in lookup order is reported. For example, with only tvTitle
    // absent, the message ends in its package-qualified name of the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
