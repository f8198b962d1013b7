/*
 * Binds the template_welcome_reward_tnc layout to typed fields, with its root ConstraintLayout
 * also exposed as clAntiScamFaq. The inflate overloads pass the inflated root to bind. bind finds
 * llTermsCondition and tvTitle by ID and throws on the first one that is absent.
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
import com.ixranix.bimatri.R;

public final class TemplateWelcomeRewardTncBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAntiScamFaq;

  @NonNull
  public final LinearLayout llTermsCondition;

  @NonNull
  public final CustomTextView tvTitle;

  private TemplateWelcomeRewardTncBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAntiScamFaq, @NonNull LinearLayout llTermsCondition,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    // Holds the same object as rootView, since bind sets both from the root view.
    this.clAntiScamFaq = clAntiScamFaq;
    this.llTermsCondition = llTermsCondition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateWelcomeRewardTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateWelcomeRewardTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root the layout's top view; attaching, if asked for, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.template_welcome_reward_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateWelcomeRewardTncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, so it needs no null check. The cast runs
      // before any ID lookup, so a root of another type fails here with ClassCastException.
      ConstraintLayout clAntiScamFaq = (ConstraintLayout) rootView;

      id = R.id.llTermsCondition;
      LinearLayout llTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (llTermsCondition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TemplateWelcomeRewardTncBinding((ConstraintLayout) rootView, clAntiScamFaq,
          llTermsCondition, tvTitle);
    }
    // id holds the ID of whichever lookup failed, either llTermsCondition or tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
