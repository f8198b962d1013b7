/*
 * Binds the badfeedback_bottom_dialog layout, whose root is a NestedScrollView, to typed fields
 * for its two buttons, comment input, two images and four text views. Callers inflate through
 * either overload, both of which end in bind; bind resolves the nine children by id in a fixed
 * order and returns a binding only when none is missing. If one is absent it throws a
 * NullPointerException carrying that view's resource name, so the object never exists with a null
 * field.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class BadfeedbackBottomDialogBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the layout root; getRoot returns it unchanged.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CustomButton btnClose;

  @NonNull
  public final CustomButton btnSubmit;

  @NonNull
  public final CustomEditText etComment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvComment;

  @NonNull
  public final CustomTextView tvMaxCount;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvTitle;

  private BadfeedbackBottomDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomButton btnClose, @NonNull CustomButton btnSubmit,
      @NonNull CustomEditText etComment, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull CustomTextView tvComment, @NonNull CustomTextView tvMaxCount,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvComment = tvComment;
    this.tvMaxCount = tvMaxCount;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment, for when the caller will place the root
   * itself.
   */
  @NonNull
  public static BadfeedbackBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadfeedbackBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the returned root the inflated
    // view itself rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.badfeedback_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before the search so that, on a miss, the shared id variable already holds
   * the value the error path needs.
   */
  @NonNull
  public static BadfeedbackBottomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnClose;
      CustomButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etComment;
      CustomEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      // The generic lookup result is cast to the declared type at assignment, so a view of an
      // unrelated class under this id fails with ClassCastException rather than the missing-view
      // error.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvComment;
      CustomTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvMaxCount;
      CustomTextView tvMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCount == null) {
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

      return new BadfeedbackBottomDialogBinding((NestedScrollView) rootView, btnClose, btnSubmit,
          etComment, ivClose, ivIcon, tvComment, tvMaxCount, tvMessage, tvTitle);
    }
    // Example: if only tvMaxCount is missing, the first six lookups succeed, id is
    // R.id.tvMaxCount, and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
