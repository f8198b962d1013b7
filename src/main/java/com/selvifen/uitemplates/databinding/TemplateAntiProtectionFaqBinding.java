/*
 * Wraps the template_anti_protection_faq layout, exposing its ConstraintLayout root, two
 * LinearLayout containers and two CustomTextView labels. inflate builds the layout and passes the
 * root to bind. bind collects four children by id in a fixed order and throws on the first one
 * that is absent, so a partly filled holder is never returned.
 */
package com.selvifen.uitemplates.databinding;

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
import com.selvifen.uitemplates.R;

public final class TemplateAntiProtectionFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: the layout root carries this id and is stored under both
   * fields.
   */
  @NonNull
  public final ConstraintLayout clAntiScamFaq;

  @NonNull
  public final LinearLayout llAntiProtectionFAQ;

  @NonNull
  public final LinearLayout llSeeAllQuestions;

  @NonNull
  public final CustomTextView tvSeeAllQuestions;

  @NonNull
  public final CustomTextView tvTitle;

  private TemplateAntiProtectionFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAntiScamFaq, @NonNull LinearLayout llAntiProtectionFAQ,
      @NonNull LinearLayout llSeeAllQuestions, @NonNull CustomTextView tvSeeAllQuestions,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clAntiScamFaq = clAntiScamFaq;
    this.llAntiProtectionFAQ = llAntiProtectionFAQ;
    this.llSeeAllQuestions = llSeeAllQuestions;
    this.tvSeeAllQuestions = tvSeeAllQuestions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAntiProtectionFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAntiProtectionFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_anti_protection_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAntiProtectionFaqBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and id is updated before each one, so the first missing
    // view decides the message. If both llSeeAllQuestions and tvTitle are absent, only
    // llSeeAllQuestions is reported.
    missingId: {
      // The root is cast rather than looked up, since findChildViewById does not match rootView
      // itself. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clAntiScamFaq = (ConstraintLayout) rootView;

      id = R.id.llAntiProtectionFAQ;
      LinearLayout llAntiProtectionFAQ = ViewBindings.findChildViewById(rootView, id);
      if (llAntiProtectionFAQ == null) {
        break missingId;
      }

      id = R.id.llSeeAllQuestions;
      LinearLayout llSeeAllQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llSeeAllQuestions == null) {
        break missingId;
      }

      id = R.id.tvSeeAllQuestions;
      CustomTextView tvSeeAllQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllQuestions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TemplateAntiProtectionFaqBinding((ConstraintLayout) rootView, clAntiScamFaq,
          llAntiProtectionFAQ, llSeeAllQuestions, tvSeeAllQuestions, tvTitle);
    }
    // getResourceName turns the numeric id left by the failed lookup into its readable resource
    // name, so the message names the view, such as tvTitle, instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
