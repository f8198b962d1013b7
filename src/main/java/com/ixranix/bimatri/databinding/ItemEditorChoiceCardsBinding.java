/*
 * Holds typed references to the views of the item_editor_choice_cards layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * every child ID in a fixed order before it calls the private constructor, so an instance exists
 * only once all five children were found. The fields are final and set once, so a binding stays
 * tied to the tree it was built from.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class ItemEditorChoiceCardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivNewsEditor;

  @NonNull
  public final ShimmerFrameLayout sflBanner;

  @NonNull
  public final CustomTextView tvEditorNewsTitle;

  @NonNull
  public final CustomTextView tvNewSource;

  @NonNull
  public final CustomTextView tvNewsDate;

  private ItemEditorChoiceCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivNewsEditor, @NonNull ShimmerFrameLayout sflBanner,
      @NonNull CustomTextView tvEditorNewsTitle, @NonNull CustomTextView tvNewSource,
      @NonNull CustomTextView tvNewsDate) {
    this.rootView = rootView;
    this.ivNewsEditor = ivNewsEditor;
    this.sflBanner = sflBanner;
    this.tvEditorNewsTitle = tvEditorNewsTitle;
    this.tvNewSource = tvNewSource;
    this.tvNewsDate = tvNewsDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root gets no parent-derived layout params and is left unattached.
   */
  @NonNull
  public static ItemEditorChoiceCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but is always told not to attach, so the root still gets layout
   * params generated by that parent, and attaching is then done by hand with addView. When
   * attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemEditorChoiceCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_editor_choice_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorChoiceCardsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // Only the first missing view is named: with sflBanner and tvNewsDate both absent, the message
    // names sflBanner.
    missingId: {
      id = R.id.ivNewsEditor;
      ShapeableImageView ivNewsEditor = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsEditor == null) {
        break missingId;
      }

      id = R.id.sflBanner;
      ShimmerFrameLayout sflBanner = ViewBindings.findChildViewById(rootView, id);
      if (sflBanner == null) {
        break missingId;
      }

      id = R.id.tvEditorNewsTitle;
      CustomTextView tvEditorNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvNewSource;
      CustomTextView tvNewSource = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSource == null) {
        break missingId;
      }

      id = R.id.tvNewsDate;
      CustomTextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemEditorChoiceCardsBinding((ConstraintLayout) rootView, ivNewsEditor, sflBanner,
          tvEditorNewsTitle, tvNewSource, tvNewsDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
