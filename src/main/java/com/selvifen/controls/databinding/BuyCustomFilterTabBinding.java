/*
 * Binds the buy_custom_filter_tab layout to typed fields: a filter image, the root RelativeLayout
 * and two CustomTextViews for the label and the count. inflate builds the view tree and passes its
 * root to bind. bind looks up each child by id and throws NullPointerException naming the resource
 * of the first id it cannot find.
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

public final class BuyCustomFilterTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivFilter;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final CustomTextView tvFilter;

  @NonNull
  public final CustomTextView tvFilterCount;

  private BuyCustomFilterTabBinding(@NonNull RelativeLayout rootView,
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
  public static BuyCustomFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCustomFilterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so that bind receives the layout's own root rather
    // than the parent. When attachToParent is true, parent must be non-null, and the root is added
    // to it afterwards.
    View root = inflater.inflate(R.layout.buy_custom_filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCustomFilterTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in the order ivFilter, tvFilter, tvFilterCount, and id always holds the
    // one being checked. For example, if tvFilter is missing, the break leaves id at R.id.tvFilter
    // and the message names that resource.
    missingId: {
      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException before
      // any text view is looked up.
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

      return new BuyCustomFilterTabBinding((RelativeLayout) rootView, ivFilter, rlFilter, tvFilter,
          tvFilterCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
