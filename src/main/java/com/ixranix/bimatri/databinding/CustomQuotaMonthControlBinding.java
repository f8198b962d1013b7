/*
 * Exposes the ConstraintLayout root of custom_quota_month_control and three id'd children as typed
 * fields. The children are an image view, a ShimmerFrameLayout and a CustomTextView. inflate
 * builds the tree and calls bind. bind checks each child in order and throws naming the first one
 * missing, so a returned binding always has all fields set.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class CustomQuotaMonthControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Alias of the root, cast in bind, not a distinct child view.
   */
  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final ShimmerFrameLayout sfivIcon;

  @NonNull
  public final CustomTextView tvTitle;

  private CustomQuotaMonthControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout layoutProfile,
      @NonNull ShimmerFrameLayout sfivIcon, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutProfile = layoutProfile;
    this.sfivIcon = sfivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomQuotaMonthControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomQuotaMonthControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is done separately below, and needs
    // a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.custom_quota_month_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomQuotaMonthControlBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order is ivIcon, sfivIcon, tvTitle. If ivIcon and tvTitle are both missing, ivIcon
      // is reported.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Cast after ivIcon is found. A non-ConstraintLayout root therefore throws
      // ClassCastException here, unless ivIcon was already missing.
      ConstraintLayout layoutProfile = (ConstraintLayout) rootView;

      id = R.id.sfivIcon;
      ShimmerFrameLayout sfivIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomQuotaMonthControlBinding((ConstraintLayout) rootView, ivIcon, layoutProfile,
          sfivIcon, tvTitle);
    }
    // Reports the failed id by resource name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
