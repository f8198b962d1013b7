/*
 * Binds the template_custom_tab_sixth layout, whose RelativeLayout root also serves as llCustomTab
 * and contains a RelativeLayout rlRight and two CustomTextViews, tvNotifyTextRight and tvTab.
 * inflate() creates the view tree and passes it to bind(). bind() resolves the three children in
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

public final class TemplateCustomTabSixthBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llCustomTab;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final CustomTextView tvNotifyTextRight;

  @NonNull
  public final CustomTextView tvTab;

  public TemplateCustomTabSixthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llCustomTab, @NonNull RelativeLayout rlRight,
      @NonNull CustomTextView tvNotifyTextRight, @NonNull CustomTextView tvTab) {
    this.rootView = rootView;
    this.llCustomTab = llCustomTab;
    this.rlRight = rlRight;
    this.tvNotifyTextRight = tvNotifyTextRight;
    this.tvTab = tvTab;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomTabSixthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomTabSixthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params. The explicit
    // addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_custom_tab_sixth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomTabSixthBinding bind(@NonNull View rootView) {
    // The root cast happens before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even if all children exist.
    RelativeLayout llCustomTab = (RelativeLayout) rootView;

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run rlRight, tvNotifyTextRight, tvTab and stop at the first miss. For instance, with
    // rlRight present and tvNotifyTextRight absent, id stays R.id.tvNotifyTextRight and tvTab is
    // never searched.
    missingId: {
      id = R.id.rlRight;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tvNotifyTextRight;
      CustomTextView tvNotifyTextRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTextRight == null) {
        break missingId;
      }

      id = R.id.tvTab;
      CustomTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new TemplateCustomTabSixthBinding((RelativeLayout) rootView, llCustomTab,
          rlRight, tvNotifyTextRight, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
