/*
 * Holds typed references to the views of the fragment_kios_security_question layout: a root
 * ConstraintLayout, two question spinner groups, four answer input groups, a verify button, a
 * toast view, a separator and two question labels. An instance comes from inflate, which inflates
 * the layout and hands its root to bind, or from bind called on a root that is already inflated.
 * bind looks up every required view in a fixed order and builds the object only when all are
 * found, throwing on the first one that is absent, so no field is null once an instance exists.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastViewDesc;
import com.ixranix.bimatri.R;

public final class FragmentKiosSecurityQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout found under R.id.answer1, not the bare view; answer2,
   * retypeAnswer1 and retypeAnswer2 are held the same way.
   */
  @NonNull
  public final LayoutEdittextWithTitleBinding answer1;

  @NonNull
  public final LayoutEdittextWithTitleBinding answer2;

  @NonNull
  public final CustomMaterialButton btnVerify;

  @NonNull
  public final CustomToastViewDesc cToastView;

  /**
   * Like the answer fields, question1 and question2 hold bindings of included spinner layouts
   * rather than the views themselves.
   */
  @NonNull
  public final LayoutSpinnerWithTitleBinding question1;

  @NonNull
  public final LayoutSpinnerWithTitleBinding question2;

  @NonNull
  public final LayoutEdittextWithTitleBinding retypeAnswer1;

  @NonNull
  public final LayoutEdittextWithTitleBinding retypeAnswer2;

  @NonNull
  public final View seperator;

  @NonNull
  public final CustomTextView tvFirstQuestion;

  @NonNull
  public final CustomTextView tvSecondQuestion;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null.
   */
  private FragmentKiosSecurityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEdittextWithTitleBinding answer1, @NonNull LayoutEdittextWithTitleBinding answer2,
      @NonNull CustomMaterialButton btnVerify, @NonNull CustomToastViewDesc cToastView,
      @NonNull LayoutSpinnerWithTitleBinding question1, @NonNull LayoutSpinnerWithTitleBinding question2,
      @NonNull LayoutEdittextWithTitleBinding retypeAnswer1,
      @NonNull LayoutEdittextWithTitleBinding retypeAnswer2, @NonNull View seperator,
      @NonNull CustomTextView tvFirstQuestion, @NonNull CustomTextView tvSecondQuestion) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.btnVerify = btnVerify;
    this.cToastView = cToastView;
    this.question1 = question1;
    this.question2 = question2;
    this.retypeAnswer1 = retypeAnswer1;
    this.retypeAnswer2 = retypeAnswer2;
    this.seperator = seperator;
    this.tvFirstQuestion = tvFirstQuestion;
    this.tvSecondQuestion = tvSecondQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKiosSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so the parent only supplies layout
   * parameters, then the root is added by hand when asked; passing true with a null parent fails
   * at addView.
   */
  @NonNull
  public static FragmentKiosSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kios_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKiosSecurityQuestionBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id naming
    // the first view that was not found; for example, if answer1 exists but answer2 does not, id
    // is R.id.answer2 when control reaches the throw.
    missingId: {
      id = R.id.answer1;
      View answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own bind, which resolves that layout's
      // children; this block only checks that the included root exists.
      LayoutEdittextWithTitleBinding binding_answer1 = LayoutEdittextWithTitleBinding.bind(answer1);

      id = R.id.answer2;
      View answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }
      LayoutEdittextWithTitleBinding binding_answer2 = LayoutEdittextWithTitleBinding.bind(answer2);

      id = R.id.btnVerify;
      CustomMaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cToastView;
      CustomToastViewDesc cToastView = ViewBindings.findChildViewById(rootView, id);
      if (cToastView == null) {
        break missingId;
      }

      id = R.id.question1;
      View question1 = ViewBindings.findChildViewById(rootView, id);
      if (question1 == null) {
        break missingId;
      }
      LayoutSpinnerWithTitleBinding binding_question1 = LayoutSpinnerWithTitleBinding.bind(question1);

      id = R.id.question2;
      View question2 = ViewBindings.findChildViewById(rootView, id);
      if (question2 == null) {
        break missingId;
      }
      LayoutSpinnerWithTitleBinding binding_question2 = LayoutSpinnerWithTitleBinding.bind(question2);

      id = R.id.retypeAnswer1;
      View retypeAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (retypeAnswer1 == null) {
        break missingId;
      }
      LayoutEdittextWithTitleBinding binding_retypeAnswer1 = LayoutEdittextWithTitleBinding.bind(retypeAnswer1);

      id = R.id.retypeAnswer2;
      View retypeAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (retypeAnswer2 == null) {
        break missingId;
      }
      LayoutEdittextWithTitleBinding binding_retypeAnswer2 = LayoutEdittextWithTitleBinding.bind(retypeAnswer2);

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.tvFirstQuestion;
      CustomTextView tvFirstQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstQuestion == null) {
        break missingId;
      }

      id = R.id.tvSecondQuestion;
      CustomTextView tvSecondQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondQuestion == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all lookups succeed; a root of another type
      // raises ClassCastException here.
      return new FragmentKiosSecurityQuestionBinding((ConstraintLayout) rootView, binding_answer1,
          binding_answer2, btnVerify, cToastView, binding_question1, binding_question2,
          binding_retypeAnswer1, binding_retypeAnswer2, seperator, tvFirstQuestion,
          tvSecondQuestion);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as one
    // ending in id/answer2, so the exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
