/*
 * Collects seven views of R.layout.dialog_long_desc beneath a LinearLayout root: four
 * CustomTextViews, a RecyclerView, a close ImageView and a plain View. The one-argument inflate
 * forwards to the three-argument one, which inflates and calls bind. bind finds each child by id
 * and passes them all to the private constructor, so a binding never holds a null field.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 *  this is auto generated class for binding views with UI.
 *  if you want to change anything here then make sure to synchronize it with layout resource file.
 *
 */
public final class DialogLongDescBinding implements ViewBinding {
  /**
   * Not looked up by id; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvDescription;

  @NonNull
  public final CustomTextView tvDescriptionTitle;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final CustomTextView tvShortDesc;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Four parameters share the CustomTextView type, so their order here and at the call in bind
   * must agree by name, not just by type.
   */
  private DialogLongDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvDescription, @NonNull CustomTextView tvDescriptionTitle,
      @NonNull CustomTextView tvHeader, @NonNull CustomTextView tvShortDesc,
      @NonNull CustomTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvDescription = rvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvHeader = tvHeader;
    this.tvShortDesc = tvShortDesc;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLongDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLongDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root even when parent is given, and that
    // root is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_long_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLongDescBinding bind(@NonNull View rootView) {
    int id;
    // Missing ids are reported one at a time: checks run from ivClose to view, and the first null
    // ends the block with id still set to that view's id.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvDescription;
      RecyclerView rvDescription = ViewBindings.findChildViewById(rootView, id);
      if (rvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      CustomTextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvShortDesc;
      CustomTextView tvShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Every lookup succeeded here; the cast requires the layout's root to be a LinearLayout.
      return new DialogLongDescBinding((LinearLayout) rootView, ivClose, rvDescription,
          tvDescriptionTitle, tvHeader, tvShortDesc, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate or bind receive it without a throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
