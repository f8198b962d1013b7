/*
 * Binds the dialog_transaction_detail layout to typed fields: a LinearLayout root holding a close
 * image, a title text and a second LinearLayout named llTransactionRows. Both inflate overloads
 * end in bind, which finds the three children in order and builds the object only when all of them
 * are present.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class DialogTransactionDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held as a plain LinearLayout container; this class adds no rows to it, so any row views must
   * be added by the caller.
   */
  @NonNull
  public final LinearLayout llTransactionRows;

  @NonNull
  public final CustomTextView tvTitle;

  private DialogTransactionDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llTransactionRows, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llTransactionRows = llTransactionRows;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_transaction_detail, parent, false);
    // Adding the root after inflation, rather than letting the inflater attach it, keeps root as
    // the inflated layout so that bind receives it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransactionDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by resource name.
    int id;
    // With only three lookups, a break leaves id at ivClose, llTransactionRows or tvTitle,
    // whichever is first missing.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llTransactionRows;
      LinearLayout llTransactionRows = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionRows == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTransactionDetailBinding((LinearLayout) rootView, ivClose, llTransactionRows,
          tvTitle);
    }
    // The name is looked up in the app's resources, so the exception names the entry rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
