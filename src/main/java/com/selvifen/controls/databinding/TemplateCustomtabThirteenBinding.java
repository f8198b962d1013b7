/*
 * Holds typed references to the views of the template_customtab_thirteen layout, which is a
 * ConstraintLayout root carrying a Lottie animation view and a CustomTextView. Callers either use
 * one of the two inflate overloads, which both end in bind, or pass an already inflated tree
 * straight to bind. bind resolves each child by id in a fixed order and builds the instance only
 * when every lookup succeeds, so a constructed binding never holds a null view.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

public final class TemplateCustomtabThirteenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivRedDot;

  @NonNull
  public final ConstraintLayout llTab;

  @NonNull
  public final CustomTextView tvTab;

  private TemplateCustomtabThirteenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivRedDot, @NonNull ConstraintLayout llTab,
      @NonNull CustomTextView tvTab) {
    this.rootView = rootView;
    this.ivRedDot = ivRedDot;
    this.llTab = llTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomtabThirteenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomtabThirteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params, and the explicit addView below
    // attaches the root only when asked.
    View root = inflater.inflate(R.layout.template_customtab_thirteen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomtabThirteenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivRedDot;
      LottieAnimationView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      // The root itself serves as llTab, and the cast throws ClassCastException if the passed view
      // is not a ConstraintLayout.
      ConstraintLayout llTab = (ConstraintLayout) rootView;

      id = R.id.tvTab;
      CustomTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new TemplateCustomtabThirteenBinding((ConstraintLayout) rootView, ivRedDot, llTab,
          tvTab);
    }
    // id still names the lookup that broke out: a tree with ivRedDot but no tvTab reports the
    // resource name of tvTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
