/*
 * Binds the custom_filter_tab layout: a filter icon, the root RelativeLayout and two
 * CustomTextViews for the filter label and its count. inflate builds the tree and calls bind. bind
 * resolves each child by id and throws with the resource name of the first one that is absent.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

public final class CustomFilterTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivFilter;

  /**
   * Holds the same view as rootView. bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final CustomTextView tvFilter;

  @NonNull
  public final CustomTextView tvFilterCount;

  private CustomFilterTabBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivFilter, @NonNull RelativeLayout rlFilter,
      @NonNull CustomTextView tvFilter, @NonNull CustomTextView tvFilterCount) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.rlFilter = rlFilter;
    this.tvFilter = tvFilter;
    this.tvFilterCount = tvFilterCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFilterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false, so the returned root
    // is the layout's own root. With attachToParent true, a null parent causes a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFilterTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order ivFilter, tvFilter, tvFilterCount, and id is updated before each
    // one. For example, a layout without tvFilterCount breaks with id equal to R.id.tvFilterCount,
    // and the thrown message names that resource.
    missingId: {
      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      // Casting needs a RelativeLayout root. Any other root type throws ClassCastException at this
      // point.
      RelativeLayout rlFilter = (RelativeLayout) rootView;

      id = R.id.tvFilter;
      CustomTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterCount;
      CustomTextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCount == null) {
        break missingId;
      }

      return new CustomFilterTabBinding((RelativeLayout) rootView, ivFilter, rlFilter, tvFilter,
          tvFilterCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
