/*
 * Holds typed references to the views of the browse_by_category_template layout so callers reach
 * them without repeated lookups. A caller either inflates the layout through an inflate overload
 * or passes an already inflated view to bind. Both paths end in bind, which is the only place an
 * instance is built because the constructor is private. Each field is final and set once, so a
 * binding always points at the same views for its whole life.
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

public final class BrowseByCategoryTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider6;

  @NonNull
  public final RecyclerView rvBrowseCategory;

  @NonNull
  public final CustomTextView tvBrowseCategoryTitle;

  private BrowseByCategoryTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider6, @NonNull RecyclerView rvBrowseCategory,
      @NonNull CustomTextView tvBrowseCategoryTitle) {
    this.rootView = rootView;
    this.divider6 = divider6;
    this.rvBrowseCategory = rvBrowseCategory;
    this.tvBrowseCategoryTitle = tvBrowseCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseByCategoryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseByCategoryTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the parent only supplies layout params;
    // attaching happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.browse_by_category_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseByCategoryTemplateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.rvBrowseCategory;
      RecyclerView rvBrowseCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvBrowseCategory == null) {
        break missingId;
      }

      id = R.id.tvBrowseCategoryTitle;
      CustomTextView tvBrowseCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseCategoryTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new BrowseByCategoryTemplateBinding((ConstraintLayout) rootView, divider6,
          rvBrowseCategory, tvBrowseCategoryTitle);
    }
    // Reached only by a break, so id still holds the lookup that returned null; getResourceName
    // yields the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
