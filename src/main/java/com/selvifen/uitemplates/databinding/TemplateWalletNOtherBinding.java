/*
 * Gives typed references to the views of the template_wallet_n_other layout. inflate builds the
 * layout unattached and passes its root to bind. bind requires divider13, rvWalletNOther and
 * tvTitle, looked up in that order, and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.selvifen.uitemplates.databinding;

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
import com.selvifen.uitemplates.R;

public final class TemplateWalletNOtherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider13;

  @NonNull
  public final DCRecyclerView rvWalletNOther;

  @NonNull
  public final CustomTextView tvTitle;

  private TemplateWalletNOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider13, @NonNull DCRecyclerView rvWalletNOther,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.divider13 = divider13;
    this.rvWalletNOther = rvWalletNOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateWalletNOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateWalletNOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root. The parent must be
    // non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.template_wallet_n_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateWalletNOtherBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break leaves id set to that view's id, and the message below uses
    // it.
    missingId: {
      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.rvWalletNOther;
      DCRecyclerView rvWalletNOther = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletNOther == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout throws a ClassCastException here rather than the missing-id error.
      return new TemplateWalletNOtherBinding((ConstraintLayout) rootView, divider13, rvWalletNOther,
          tvTitle);
    }
    // Turns the failing numeric id into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
