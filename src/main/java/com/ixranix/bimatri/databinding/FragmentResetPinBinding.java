/*
 * Binds the reset-PIN layout, where the question and answer rows are included sub-layouts bound
 * through LayoutEdittextWithTitleBinding rather than single views. inflate builds
 * R.layout.fragment_reset_pin and calls bind. bind finds each child in field order, wraps the two
 * included roots in their own bindings, and passes everything to the private constructor.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class FragmentResetPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included view with id answer; its inner views are reached through it,
   * not through this class.
   */
  @NonNull
  public final LayoutEdittextWithTitleBinding answer;

  @NonNull
  public final CustomButton btnSubmit;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final LayoutEdittextWithTitleBinding question;

  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final CustomTextView tvLoginVerification;

  private FragmentResetPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEdittextWithTitleBinding answer, @NonNull CustomButton btnSubmit,
      @NonNull ImageView ivMessageIcon, @NonNull LayoutEdittextWithTitleBinding question,
      @NonNull CustomTextView tvContent, @NonNull CustomTextView tvLoginVerification) {
    this.rootView = rootView;
    this.answer = answer;
    this.btnSubmit = btnSubmit;
    this.ivMessageIcon = ivMessageIcon;
    this.question = question;
    this.tvContent = tvContent;
    this.tvLoginVerification = tvLoginVerification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_reset_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.answer;
      // Looked up as a plain View because it is the root of an included layout; its inner
      // structure is left to the nested bind.
      View answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }
      // The nested bind runs at once, so if it throws, that error escapes before btnSubmit and the
      // later ids are checked.
      LayoutEdittextWithTitleBinding binding_answer = LayoutEdittextWithTitleBinding.bind(answer);

      id = R.id.btnSubmit;
      CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivMessageIcon;
      ImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.question;
      View question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }
      // Same pattern as answer: a missing question root breaks out with id set to R.id.question,
      // while any failure inside it comes from the nested bind.
      LayoutEdittextWithTitleBinding binding_question = LayoutEdittextWithTitleBinding.bind(question);

      id = R.id.tvContent;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLoginVerification;
      CustomTextView tvLoginVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginVerification == null) {
        break missingId;
      }

      // The answer and question slots receive the nested bindings, not the raw included views.
      return new FragmentResetPinBinding((ConstraintLayout) rootView, binding_answer, btnSubmit,
          ivMessageIcon, binding_question, tvContent, tvLoginVerification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
