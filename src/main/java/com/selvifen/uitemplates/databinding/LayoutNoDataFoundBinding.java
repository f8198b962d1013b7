/*
 * Binds the layout_no_data_found layout, whose root is a RelativeLayout, to a button, an image
 * view and two text views held as final fields. The inflate overloads create the view tree and
 * pass it to bind, which looks up the four children in order and calls the private constructor
 * only when all are found. A missing child ends in a NullPointerException carrying the id's
 * resource name instead of a partly filled object. The binding sets no text, image or click
 * listener; callers do that through the fields.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class LayoutNoDataFoundBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnNoRecordAction;

  @NonNull
  public final AppCompatImageView ivNoRecord;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvTitle;

  private LayoutNoDataFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnNoRecordAction, @NonNull AppCompatImageView ivNoRecord,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnNoRecordAction = btnNoRecordAction;
    this.ivNoRecord = ivNoRecord;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static LayoutNoDataFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done by addView, and only on request.
    View root = inflater.inflate(R.layout.layout_no_data_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataFoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnNoRecordAction;
      CustomButton btnNoRecordAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNoRecordAction == null) {
        break missingId;
      }

      id = R.id.ivNoRecord;
      AppCompatImageView ivNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivNoRecord == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws, but only after all four children
      // have been found.
      return new LayoutNoDataFoundBinding((RelativeLayout) rootView, btnNoRecordAction, ivNoRecord,
          tvMessage, tvTitle);
    }
    // If only tvMessage is missing, the lookups for btnNoRecordAction and ivNoRecord have
    // succeeded, id equals R.id.tvMessage, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
