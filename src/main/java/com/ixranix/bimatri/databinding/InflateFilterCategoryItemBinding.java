/*
 * Wraps one inflated filter-category row and holds typed references to its icon, divider, nested
 * RecyclerView and title, so callers skip repeated view lookups. Both inflate overloads end in
 * bind. bind resolves each child by id and builds the immutable holder, or throws an exception
 * naming the first id it could not find. getRoot returns the LinearLayout that callers attach to a
 * container.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class InflateFilterCategoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView filterIcons;

  @NonNull
  public final View ivDivider;

  @NonNull
  public final RecyclerView rvSubCategoryList;

  @NonNull
  public final CustomTextView tvCategoryTitle;

  private InflateFilterCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView filterIcons, @NonNull View ivDivider,
      @NonNull RecyclerView rvSubCategoryList, @NonNull CustomTextView tvCategoryTitle) {
    this.rootView = rootView;
    this.filterIcons = filterIcons;
    this.ivDivider = ivDivider;
    this.rvSubCategoryList = rvSubCategoryList;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateFilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params until someone
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateFilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed only so its layout params apply to the root; attachment is done below
    // by addView, so bind always receives the row itself.
    View root = inflater.inflate(R.layout.inflate_filter_category_item, parent, false);
    // When attachToRoot is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateFilterCategoryItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.filterIcons;
      // findChildViewById searches only the root's descendants; a null result leaves the block
      // with id still set to this lookup's id.
      AppCompatImageView filterIcons = ViewBindings.findChildViewById(rootView, id);
      if (filterIcons == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      View ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.rvSubCategoryList;
      RecyclerView rvSubCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategoryList == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      CustomTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new InflateFilterCategoryItemBinding((LinearLayout) rootView, filterIcons, ivDivider,
          rvSubCategoryList, tvCategoryTitle);
    }
    // Reached only through a break. For example, if filterIcons and ivDivider resolve but
    // rvSubCategoryList does not, id holds rvSubCategoryList's id and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
