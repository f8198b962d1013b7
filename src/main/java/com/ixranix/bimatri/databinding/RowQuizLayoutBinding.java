/*
 * Binds the row_quiz_layout. bind casts the root to ConstraintLayout, which is both rootView and
 * clQuiz, then requires errorView, rvQuizAns, tvQuestion and tvSeeDetails beneath it, in that
 * order. A labeled block collects every failed lookup into one throw that names the missing view's
 * resource. Instances exist only after all four children have been found.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.ixranix.bimatri.R;

public final class RowQuizLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same view as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clQuiz;

  @NonNull
  public final CustomToastView errorView;

  @NonNull
  public final RecyclerView rvQuizAns;

  @NonNull
  public final CustomTextView tvQuestion;

  @NonNull
  public final CustomTextView tvSeeDetails;

  /**
   * Private, so only bind's success path supplies these arguments.
   */
  private RowQuizLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clQuiz, @NonNull CustomToastView errorView,
      @NonNull RecyclerView rvQuizAns, @NonNull CustomTextView tvQuestion,
      @NonNull CustomTextView tvSeeDetails) {
    this.rootView = rootView;
    this.clQuiz = clQuiz;
    this.errorView = errorView;
    this.rvQuizAns = rvQuizAns;
    this.tvQuestion = tvQuestion;
    this.tvSeeDetails = tvSeeDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuizLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams. It is used for attaching only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_quiz_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuizLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the answer-row binding, the root cast comes before any lookup. A root of the wrong
      // type throws ClassCastException before id is ever assigned.
      ConstraintLayout clQuiz = (ConstraintLayout) rootView;

      // The first lookup sets id, so any later break leaves id holding a real resource ID for the
      // throw.
      id = R.id.errorView;
      CustomToastView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.rvQuizAns;
      RecyclerView rvQuizAns = ViewBindings.findChildViewById(rootView, id);
      if (rvQuizAns == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      CustomTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSeeDetails;
      CustomTextView tvSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetails == null) {
        break missingId;
      }

      // The cast root and clQuiz are one object and fill both fields.
      return new RowQuizLayoutBinding((ConstraintLayout) rootView, clQuiz, errorView, rvQuizAns,
          tvQuestion, tvSeeDetails);
    }
    // Reached only through a break. For example, a missing tvQuestion leaves id at
    // R.id.tvQuestion, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
