/*
 * Binds the item_question_help layout: a MaterialCardView root with a title text view and a
 * see-more text view, both resolved once by bind and kept in final fields. The inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the result to bind, which throws if
 * either text view is missing.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemQuestionHelpBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CustomTextView tvQuestionTitle;

  @NonNull
  public final CustomTextView tvSeeMore;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemQuestionHelpBinding(@NonNull MaterialCardView rootView,
      @NonNull CustomTextView tvQuestionTitle, @NonNull CustomTextView tvSeeMore) {
    this.rootView = rootView;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding the view afterwards keeps root as the
    // card itself, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // If both text views are missing, tvQuestionTitle is the one reported, since it is looked up
      // first.
      id = R.id.tvQuestionTitle;
      CustomTextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      CustomTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after both lookups succeed, so a root of another
      // type throws a ClassCastException.
      return new ItemQuestionHelpBinding((MaterialCardView) rootView, tvQuestionTitle, tvSeeMore);
    }
    // id still holds the ID that failed, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
