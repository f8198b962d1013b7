/*
 * Gives typed access to the seven child views of the browse_product_template layout plus its
 * ConstraintLayout root. Both inflate overloads funnel into bind, and bind is the only path to the
 * private constructor. bind looks the children up in a fixed order and stops at the first one
 * absent, throwing a NullPointerException that names it. The resulting fields are final and never
 * reassigned, so one instance stays tied to one inflated view tree.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class BrowseProductTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider13;

  @NonNull
  public final AppCompatImageView ivSeeMore;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final RecyclerView rvBrowseProduct;

  @NonNull
  public final CustomTextView tvBrowseProductTitle;

  @NonNull
  public final CustomTextView tvSeeAll;

  private BrowseProductTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider13, @NonNull AppCompatImageView ivSeeMore,
      @NonNull LinearLayout llPinTitle, @NonNull LinearLayout pinLL,
      @NonNull RecyclerView rvBrowseProduct, @NonNull CustomTextView tvBrowseProductTitle,
      @NonNull CustomTextView tvSeeAll) {
    this.rootView = rootView;
    this.divider13 = divider13;
    this.ivSeeMore = ivSeeMore;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
    this.rvBrowseProduct = rvBrowseProduct;
    this.tvBrowseProductTitle = tvBrowseProductTitle;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseProductTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to be resolved against,
    // so the caller must set layout params when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseProductTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here even when attachToParent is true; the parent is still passed
    // so the root's layout params are built for that parent type.
    View root = inflater.inflate(R.layout.browse_product_template, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null, before any
      // lookup in bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseProductTemplateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several views are absent, only the first one in the
      // sequence is reported; for example, missing both ivSeeMore and tvSeeAll names ivSeeMore.
      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.ivSeeMore;
      AppCompatImageView ivSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMore == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.rvBrowseProduct;
      RecyclerView rvBrowseProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvBrowseProduct == null) {
        break missingId;
      }

      id = R.id.tvBrowseProductTitle;
      CustomTextView tvBrowseProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseProductTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new BrowseProductTemplateBinding((ConstraintLayout) rootView, divider13, ivSeeMore,
          llPinTitle, pinLL, rvBrowseProduct, tvBrowseProductTitle, tvSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
