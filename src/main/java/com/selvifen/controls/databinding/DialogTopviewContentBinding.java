/*
 * View binding for the dialog_topview_content layout, whose LinearLayout root holds action and
 * normal sub-layouts plus four CustomTextViews. inflate produces an unattached tree and optionally
 * adds it to a parent before calling bind. bind resolves six children in a fixed order and exposes
 * the root under two fields. A failure throws a NullPointerException naming the first id that was
 * not found.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

public final class DialogTopviewContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutNormal;

  /**
   * The same object as rootView; the layout's root carries the rootLayoutToast id.
   */
  @NonNull
  public final LinearLayout rootLayoutToast;

  @NonNull
  public final CustomTextView tvAction;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTitle1;

  public DialogTopviewContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAction, @NonNull LinearLayout layoutNormal,
      @NonNull LinearLayout rootLayoutToast, @NonNull CustomTextView tvAction,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvTitle1) {
    this.rootView = rootView;
    this.layoutAction = layoutAction;
    this.layoutNormal = layoutNormal;
    this.rootLayoutToast = rootLayoutToast;
    this.tvAction = tvAction;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_topview_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopviewContentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is layoutAction, layoutNormal, tvAction, tvMessage, tvTitle, tvTitle1, and
    // each one sets id before it searches. If only tvMessage is absent, the loop breaks with id
    // equal to R.id.tvMessage, so the error names tvMessage even though the views after it were
    // never checked.
    missingId: {
      id = R.id.layoutAction;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutNormal;
      LinearLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id is set for it; a root of the wrong type
      // throws ClassCastException rather than the missing-id error.
      LinearLayout rootLayoutToast = (LinearLayout) rootView;

      id = R.id.tvAction;
      CustomTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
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

      id = R.id.tvTitle1;
      CustomTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new DialogTopviewContentBinding((LinearLayout) rootView, layoutAction, layoutNormal,
          rootLayoutToast, tvAction, tvMessage, tvTitle, tvTitle1);
    }
    // The name is resolved only on the failure path, giving the full package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
