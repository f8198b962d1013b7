/*
 * Holds typed references for a selected-filter row: the root row, a close icon and a label.
 * Inflation always passes through bind. bind checks the two children by id and throws naming the
 * first one that is absent. The root is also exposed as constraintSubCategory.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class InflateFilterSelectedItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintSubCategory;

  @NonNull
  public final AppCompatImageView ivSubClose;

  @NonNull
  public final CustomTextView tvTabCsat;

  private InflateFilterSelectedItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintSubCategory, @NonNull AppCompatImageView ivSubClose,
      @NonNull CustomTextView tvTabCsat) {
    this.rootView = rootView;
    // Same object as rootView; both fields refer to the one root LinearLayout.
    this.constraintSubCategory = constraintSubCategory;
    this.ivSubClose = ivSubClose;
    this.tvTabCsat = tvTabCsat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateFilterSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateFilterSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated detached so that attachment happens only in the branch below; a true attachToRoot
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.inflate_filter_selected_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateFilterSelectedItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken by casting the root because the child search never matches the root itself; a root
      // that is not a LinearLayout throws ClassCastException here, before any id is checked.
      LinearLayout constraintSubCategory = (LinearLayout) rootView;

      id = R.id.ivSubClose;
      AppCompatImageView ivSubClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSubClose == null) {
        break missingId;
      }

      id = R.id.tvTabCsat;
      CustomTextView tvTabCsat = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCsat == null) {
        break missingId;
      }

      return new InflateFilterSelectedItemBinding((LinearLayout) rootView, constraintSubCategory,
          ivSubClose, tvTabCsat);
    }
    // Reached only through a break, with id holding whichever of ivSubClose or tvTabCsat was
    // missing; ivSubClose is checked first, so if both are absent the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
