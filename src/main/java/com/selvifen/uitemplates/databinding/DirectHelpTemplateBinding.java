/*
 * Gives typed access to the direct_help_template layout under a ConstraintLayout root: a plain
 * View found by ID, a RecyclerView and a CustomTextView. bind resolves these three child IDs in
 * order and either returns a binding holding them or throws naming the first ID it could not find.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class DirectHelpTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View divider7;

  @NonNull
  public final RecyclerView rvDirectHelp;

  @NonNull
  public final CustomTextView tvDirectHeaderTitle;

  private DirectHelpTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull View divider7,
      @NonNull RecyclerView rvDirectHelp, @NonNull CustomTextView tvDirectHeaderTitle) {
    this.rootView = rootView;
    this.divider7 = divider7;
    this.rvDirectHelp = rvDirectHelp;
    this.tvDirectHeaderTitle = tvDirectHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectHelpTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectHelpTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.direct_help_template, parent, false);
    // addView runs after inflation, so the binding is built from the same root whether or not it
    // was attached; attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectHelpTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.rvDirectHelp;
      // The RecyclerView is only located here; this class sets no adapter or layout manager.
      RecyclerView rvDirectHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectHelp == null) {
        break missingId;
      }

      id = R.id.tvDirectHeaderTitle;
      CustomTextView tvDirectHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectHeaderTitle == null) {
        break missingId;
      }

      return new DirectHelpTemplateBinding((ConstraintLayout) rootView, divider7, rvDirectHelp,
          tvDirectHeaderTitle);
    }
    // Only the first missing ID is reported, because the lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
