/*
 * Wraps the select-option list dialog: a LinearLayout root with a positive CustomButton, a close
 * ImageView, a RecyclerView and a title text. inflate builds R.layout.dialog_list_select_option
 * and calls bind. bind resolves the four ids in order and either returns a fully filled binding or
 * throws naming the first one absent.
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

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 *  this is auto generated class for binding views with UI.
 *  if you want to change anything here then make sure to synchronize it with layout resource file.
 *
 */
public final class DialogListSelectOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomButton btnPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Called only from bind, after all four lookups returned non-null views.
   */
  private DialogListSelectOptionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnPositive, @NonNull ImageView ivClose, @NonNull RecyclerView rvList,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; placing the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; adding to parent happens separately so
    // that root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_list_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListSelectOptionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress and a break leaves it on the failed one; for example, a
    // layout without the RecyclerView leaves id at R.id.rvList once btnPositive and ivClose are
    // found.
    missingId: {
      id = R.id.btnPositive;
      CustomButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogListSelectOptionBinding((LinearLayout) rootView, btnPositive, ivClose,
          rvList, tvTitle);
    }
    // Resolves the id to its resource name so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
