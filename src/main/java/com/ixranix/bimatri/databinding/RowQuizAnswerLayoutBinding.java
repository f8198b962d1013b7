/*
 * Binds the row_quiz_answer_layout. bind looks up cbAns, ivOptionIcon and tvQuizAns beneath the
 * root, which is a ConstraintLayout used as both rootView and clQuiz. A labeled block replaces
 * nested ifs: any failed lookup breaks out of it to a single throw that names the missing view's
 * resource.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * All four fields are non-null after construction because the constructor is reached only from
 * bind's success path.
 */
public final class RowQuizAnswerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cbAns;

  @NonNull
  public final ConstraintLayout clQuiz;

  @NonNull
  public final AppCompatImageView ivOptionIcon;

  @NonNull
  public final CustomTextView tvQuizAns;

  private RowQuizAnswerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cbAns, @NonNull ConstraintLayout clQuiz,
      @NonNull AppCompatImageView ivOptionIcon, @NonNull CustomTextView tvQuizAns) {
    this.rootView = rootView;
    this.cbAns = cbAns;
    this.clQuiz = clQuiz;
    this.ivOptionIcon = ivOptionIcon;
    this.tvQuizAns = tvQuizAns;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuizAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_quiz_answer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuizAnswerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere inside this block skips the return. The first missing view therefore
    // ends the method at the throw with id still set to that view.
    missingId: {
      id = R.id.cbAns;
      // The type parameter of findChildViewById is inferred from the assignment, so no cast
      // appears. A wrongly typed view still fails with ClassCastException here.
      AppCompatImageView cbAns = ViewBindings.findChildViewById(rootView, id);
      if (cbAns == null) {
        break missingId;
      }

      // The root is cast only after cbAns is found. clQuiz is the root itself, because the child
      // search does not match the root.
      ConstraintLayout clQuiz = (ConstraintLayout) rootView;

      id = R.id.ivOptionIcon;
      AppCompatImageView ivOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionIcon == null) {
        break missingId;
      }

      id = R.id.tvQuizAns;
      CustomTextView tvQuizAns = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizAns == null) {
        break missingId;
      }

      // rootView and clQuiz are the same view, passed once through the cast and once through the
      // local.
      return new RowQuizAnswerLayoutBinding((ConstraintLayout) rootView, cbAns, clQuiz,
          ivOptionIcon, tvQuizAns);
    }
    // If cbAns is found but ivOptionIcon is not, id is R.id.ivOptionIcon and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
