/*
 * Gives typed access to the four text views of the security question card, whose root is a
 * LinearLayout. Inflation hands the root to bind, which looks up each text view by id in a fixed
 * order. It either returns a binding wrapping them all or throws, naming the first id not found.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class LayoutSecurityQuestionCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout for this field, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvAnswer;

  @NonNull
  public final CustomTextView tvAnswerTitle;

  @NonNull
  public final CustomTextView tvQuestion;

  @NonNull
  public final CustomTextView tvQuestionTitle;

  private LayoutSecurityQuestionCardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvAnswer, @NonNull CustomTextView tvAnswerTitle,
      @NonNull CustomTextView tvQuestion, @NonNull CustomTextView tvQuestionTitle) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.tvAnswerTitle = tvAnswerTitle;
    this.tvQuestion = tvQuestion;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecurityQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecurityQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the card root; attaching is
    // done afterwards with parent.addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_security_question_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecurityQuestionCardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at a break it still holds the id that failed; if
    // only tvQuestion is absent, tvAnswer and tvAnswerTitle pass and the exception names
    // tvQuestion.
    int id;
    missingId: {
      id = R.id.tvAnswer;
      CustomTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswerTitle;
      CustomTextView tvAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      CustomTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      CustomTextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      return new LayoutSecurityQuestionCardBinding((LinearLayout) rootView, tvAnswer,
          tvAnswerTitle, tvQuestion, tvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
