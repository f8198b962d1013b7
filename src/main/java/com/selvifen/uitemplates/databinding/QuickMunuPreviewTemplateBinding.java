/*
 * Binds the quick_munu_preview_template layout: a horizontal scroll view, three DCRecyclerView
 * lists and three text views for edit, title and description. inflate builds the tree and passes
 * its root to bind. bind looks up the seven children in a fixed order and builds the binding only
 * if all are present. Every field except rootView comes from a child lookup, and the root is cast
 * to ConstraintLayout only when the binding is constructed.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.selvifen.uitemplates.R;

public final class QuickMunuPreviewTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each list is found by its own id at any depth under the root, so bind does not depend on which
   * lists sit inside this scroll view.
   */
  @NonNull
  public final HorizontalScrollView hsView;

  @NonNull
  public final DCRecyclerView rvPin;

  @NonNull
  public final DCRecyclerView rvPreview;

  @NonNull
  public final DCRecyclerView rvViewAll;

  @NonNull
  public final CustomTextView tvEdit;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTitleDes;

  private QuickMunuPreviewTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hsView, @NonNull DCRecyclerView rvPin,
      @NonNull DCRecyclerView rvPreview, @NonNull DCRecyclerView rvViewAll,
      @NonNull CustomTextView tvEdit, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvTitleDes) {
    this.rootView = rootView;
    this.hsView = hsView;
    this.rvPin = rvPin;
    this.rvPreview = rvPreview;
    this.rvViewAll = rvViewAll;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMunuPreviewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout parameters. The root is attached manually when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static QuickMunuPreviewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quick_munu_preview_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMunuPreviewTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order hsView, rvPin, rvPreview, rvViewAll, tvEdit, tvTitle, tvTitleDes.
    // If both rvPreview and tvEdit were absent, the error would name rvPreview, because the block
    // is left at the first failure.
    missingId: {
      id = R.id.hsView;
      HorizontalScrollView hsView = ViewBindings.findChildViewById(rootView, id);
      if (hsView == null) {
        break missingId;
      }

      id = R.id.rvPin;
      DCRecyclerView rvPin = ViewBindings.findChildViewById(rootView, id);
      if (rvPin == null) {
        break missingId;
      }

      id = R.id.rvPreview;
      DCRecyclerView rvPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvPreview == null) {
        break missingId;
      }

      id = R.id.rvViewAll;
      DCRecyclerView rvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (rvViewAll == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      CustomTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDes;
      CustomTextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type surfaces only once every child
      // has been found.
      return new QuickMunuPreviewTemplateBinding((ConstraintLayout) rootView, hsView, rvPin,
          rvPreview, rvViewAll, tvEdit, tvTitle, tvTitleDes);
    }
    // The reported name has the form "package:id/entry", for example
    // "com.selvifen.uitemplates:id/tvTitleDes".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a broken layout must catch NullPointerException, since
    // that is the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
