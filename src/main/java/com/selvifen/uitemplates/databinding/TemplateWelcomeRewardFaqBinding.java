/*
 * Gives typed references to the views of the template_welcome_reward_faq layout. inflate builds
 * the layout and passes its root to bind. bind exposes the root both as rootView and as
 * clAntiScamFaq, and requires llWelcomeRewardFAQ and tvTitle as children. If either child is
 * absent, bind throws a NullPointerException naming the first missing id.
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

public final class TemplateWelcomeRewardFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind reuses the root itself for this field.
   */
  @NonNull
  public final ConstraintLayout clAntiScamFaq;

  @NonNull
  public final LinearLayout llWelcomeRewardFAQ;

  @NonNull
  public final CustomTextView tvTitle;

  private TemplateWelcomeRewardFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAntiScamFaq, @NonNull LinearLayout llWelcomeRewardFAQ,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clAntiScamFaq = clAntiScamFaq;
    this.llWelcomeRewardFAQ = llWelcomeRewardFAQ;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateWelcomeRewardFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateWelcomeRewardFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind. Attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.template_welcome_reward_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateWelcomeRewardFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails at once with a
      // ClassCastException.
      ConstraintLayout clAntiScamFaq = (ConstraintLayout) rootView;

      id = R.id.llWelcomeRewardFAQ;
      LinearLayout llWelcomeRewardFAQ = ViewBindings.findChildViewById(rootView, id);
      if (llWelcomeRewardFAQ == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TemplateWelcomeRewardFaqBinding((ConstraintLayout) rootView, clAntiScamFaq,
          llWelcomeRewardFAQ, tvTitle);
    }
    // Reached only through a break, with id holding the first child id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
