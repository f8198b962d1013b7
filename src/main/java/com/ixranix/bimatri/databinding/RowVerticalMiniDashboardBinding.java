/*
 * Collects the nine child views of a row_vertical_mini_dashboard item into final fields next to
 * the LinearLayout root. These include three containers, two shimmer placeholders, two images and
 * two texts. inflate creates the row, adds it to a parent only when asked and hands it to bind.
 * bind looks up every view before it constructs the binding and throws at the first one it cannot
 * find. Nothing here shows, hides or fills any view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomTextView;

/**
 * Holds typed references to the views of the row_vertical_mini_dashboard layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class RowVerticalMiniDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMiniDashboard;

  @NonNull
  public final ConstraintLayout clMiniDashboardError;

  @NonNull
  public final ConstraintLayout clMiniDashboardView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * sfl1 and sfl2 are typed ShimmerFrameLayout. A layout that uses another view type under these
   * IDs fails at lookup with a ClassCastException, because findChildViewById's result is cast to
   * the variable's type.
   */
  @NonNull
  public final ShimmerFrameLayout sfl1;

  @NonNull
  public final ShimmerFrameLayout sfl2;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvValue;

  /**
   * Private: bind is the only caller, and it passes each view only after finding it.
   */
  private RowVerticalMiniDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMiniDashboard, @NonNull ConstraintLayout clMiniDashboardError,
      @NonNull ConstraintLayout clMiniDashboardView, @NonNull ImageView ivError,
      @NonNull AppCompatImageView ivIcon, @NonNull ShimmerFrameLayout sfl1,
      @NonNull ShimmerFrameLayout sfl2, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvValue) {
    this.rootView = rootView;
    this.clMiniDashboard = clMiniDashboard;
    this.clMiniDashboardError = clMiniDashboardError;
    this.clMiniDashboardView = clMiniDashboardView;
    this.ivError = ivError;
    this.ivIcon = ivIcon;
    this.sfl1 = sfl1;
    this.sfl2 = sfl2;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVerticalMiniDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVerticalMiniDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the row itself while the parent still supplies layout
    // params; the row is added below only when asked.
    View root = inflater.inflate(R.layout.row_vertical_mini_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVerticalMiniDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      // Example: if clMiniDashboard is found but clMiniDashboardError is missing, the block exits
      // at the second check and the message names clMiniDashboardError. The remaining seven views
      // are never looked up.
      id = R.id.clMiniDashboard;
      ConstraintLayout clMiniDashboard = ViewBindings.findChildViewById(rootView, id);
      if (clMiniDashboard == null) {
        break missingId;
      }

      id = R.id.clMiniDashboardError;
      ConstraintLayout clMiniDashboardError = ViewBindings.findChildViewById(rootView, id);
      if (clMiniDashboardError == null) {
        break missingId;
      }

      id = R.id.clMiniDashboardView;
      ConstraintLayout clMiniDashboardView = ViewBindings.findChildViewById(rootView, id);
      if (clMiniDashboardView == null) {
        break missingId;
      }

      id = R.id.ivError;
      // ivError is a plain ImageView while ivIcon is an AppCompatImageView; each lookup is cast to
      // whichever type its variable declares.
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sfl1;
      ShimmerFrameLayout sfl1 = ViewBindings.findChildViewById(rootView, id);
      if (sfl1 == null) {
        break missingId;
      }

      id = R.id.sfl2;
      ShimmerFrameLayout sfl2 = ViewBindings.findChildViewById(rootView, id);
      if (sfl2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      CustomTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root must be a LinearLayout, or
      // this cast throws.
      return new RowVerticalMiniDashboardBinding((LinearLayout) rootView, clMiniDashboard, clMiniDashboardError, clMiniDashboardView, ivError, ivIcon, sfl1, sfl2, tvTitle, tvValue);
    }
    // getResourceName gives the ID's name in package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
