/*
 * Holds typed references to the views of the fragment_data_package_category layout: a
 * ConstraintLayout root with an image view, a shapeable banner image, two custom text views and a
 * plain view. Callers either inflate the layout, which routes through bind, or pass an already
 * inflated root straight to bind. bind resolves each child by id in a fixed order and either
 * returns a filled instance or throws, so a binding made by bind has every field set and non-null.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class FragmentDataPackageCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivViewType;

  @NonNull
  public final ShapeableImageView sivBanner;

  @NonNull
  public final CustomTextView tvPackageCount;

  @NonNull
  public final CustomTextView tvView;

  @NonNull
  public final View view1;

  /**
   * Stores the views as given, without checking them; bind is the path that first verifies each
   * one exists.
   */
  public FragmentDataPackageCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivViewType, @NonNull ShapeableImageView sivBanner,
      @NonNull CustomTextView tvPackageCount, @NonNull CustomTextView tvView, @NonNull View view1) {
    this.rootView = rootView;
    this.ivViewType = ivViewType;
    this.sivBanner = sivBanner;
    this.tvPackageCount = tvPackageCount;
    this.tvView = tvView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataPackageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataPackageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the flag false lets the inflater build layout params from parent while
    // still returning the layout's own root; attachment is done by hand below. When attachToParent
    // is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_data_package_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataPackageCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivViewType;
      ImageView ivViewType = ViewBindings.findChildViewById(rootView, id);
      if (ivViewType == null) {
        break missingId;
      }

      id = R.id.sivBanner;
      ShapeableImageView sivBanner = ViewBindings.findChildViewById(rootView, id);
      if (sivBanner == null) {
        break missingId;
      }

      id = R.id.tvPackageCount;
      CustomTextView tvPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageCount == null) {
        break missingId;
      }

      id = R.id.tvView;
      CustomTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentDataPackageCategoryBinding((ConstraintLayout) rootView, ivViewType,
          sivBanner, tvPackageCount, tvView, view1);
    }
    // Reached only by a break, so id still holds the id of the lookup that came back null;
    // getResourceName turns it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
