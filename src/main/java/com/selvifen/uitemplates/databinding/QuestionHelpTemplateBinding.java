/*
 * Binds the views of the question_help_template layout to typed final fields so callers do not
 * repeat id lookups. The inflate overloads build the view tree and pass its root to bind. bind can
 * also be called directly on an existing tree. It resolves each required child by id in a fixed
 * order, then either builds the binding or throws on the first id it cannot find. The root view
 * also serves as mainLayout, so those two fields hold the same object.
 */
package com.selvifen.uitemplates.databinding;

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
import com.selvifen.uitemplates.R;

public final class QuestionHelpTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider9;

  /**
   * This is the same object as rootView: bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView rvQuestionHelp;

  @NonNull
  public final CustomTextView tvQuestionHeaderTitle;

  @NonNull
  public final CustomTextView tvQuestionSeeAll;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private QuestionHelpTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider9, @NonNull ConstraintLayout mainLayout,
      @NonNull RecyclerView rvQuestionHelp, @NonNull CustomTextView tvQuestionHeaderTitle,
      @NonNull CustomTextView tvQuestionSeeAll) {
    this.rootView = rootView;
    this.divider9 = divider9;
    this.mainLayout = mainLayout;
    this.rvQuestionHelp = rvQuestionHelp;
    this.tvQuestionHeaderTitle = tvQuestionHeaderTitle;
    this.tvQuestionSeeAll = tvQuestionSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionHelpTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and parent only supplies layout
   * parameters. When attachToParent is true, the root is added to parent afterwards, so parent
   * must then be non-null.
   */
  @NonNull
  public static QuestionHelpTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_help_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionHelpTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      // No lookup happens here. The root is cast directly, so a root that is not a
      // ConstraintLayout fails with ClassCastException before the remaining lookups run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.rvQuestionHelp;
      RecyclerView rvQuestionHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionHelp == null) {
        break missingId;
      }

      id = R.id.tvQuestionHeaderTitle;
      CustomTextView tvQuestionHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestionSeeAll;
      CustomTextView tvQuestionSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSeeAll == null) {
        break missingId;
      }

      return new QuestionHelpTemplateBinding((ConstraintLayout) rootView, divider9, mainLayout,
          rvQuestionHelp, tvQuestionHeaderTitle, tvQuestionSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
