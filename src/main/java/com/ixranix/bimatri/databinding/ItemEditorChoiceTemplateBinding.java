/*
 * Binds the item_editor_choice_template layout: a ConstraintLayout root with a plain View, a
 * DCRecyclerView and a CustomTextView below it. Either inflate overload creates the tree and hands
 * it to bind. bind resolves the three child IDs before the private constructor stores them, so a
 * caller never receives a binding with a missing view.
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

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.ixranix.bimatri.R;

public final class ItemEditorChoiceTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider25;

  @NonNull
  public final DCRecyclerView rvEditorNewsList;

  @NonNull
  public final CustomTextView tvEditorListTitle;

  private ItemEditorChoiceTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider25, @NonNull DCRecyclerView rvEditorNewsList,
      @NonNull CustomTextView tvEditorListTitle) {
    this.rootView = rootView;
    this.divider25 = divider25;
    this.rvEditorNewsList = rvEditorNewsList;
    this.tvEditorListTitle = tvEditorListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorChoiceTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only as the source of layout params, and attaching is forced to false
   * there. The root is added by hand afterwards, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemEditorChoiceTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_editor_choice_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorChoiceTemplateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // Lookups run divider25, rvEditorNewsList, tvEditorListTitle, and the first one to return null
    // ends the block. getResourceName below turns that ID into the resource name quoted in the
    // NullPointerException.
    missingId: {
      id = R.id.divider25;
      View divider25 = ViewBindings.findChildViewById(rootView, id);
      if (divider25 == null) {
        break missingId;
      }

      id = R.id.rvEditorNewsList;
      DCRecyclerView rvEditorNewsList = ViewBindings.findChildViewById(rootView, id);
      if (rvEditorNewsList == null) {
        break missingId;
      }

      id = R.id.tvEditorListTitle;
      CustomTextView tvEditorListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorListTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemEditorChoiceTemplateBinding((ConstraintLayout) rootView, divider25,
          rvEditorNewsList, tvEditorListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
