/*
 * Maps the six child views of the row_package_card_layout layout onto fields under a LinearLayout
 * root: an AppCompatImageView, a Material LinearProgressIndicator and four CustomTextViews. Each
 * inflate overload funnels into bind, which looks the IDs up in a fixed order. If any is absent,
 * bind throws a NullPointerException carrying the resource name of the first missing one, and the
 * private constructor only stores what bind found.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomTextView;

/**
 * Holds typed references to the views of the row_package_card_layout layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class RowPackageCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private; bind's cast is why its type is LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * Typed as LinearProgressIndicator, so a view with this ID of another type fails bind with a
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final LinearProgressIndicator pbProgress;

  @NonNull
  public final CustomTextView tvInitialValue;

  @NonNull
  public final CustomTextView tvMoreDetails;

  @NonNull
  public final CustomTextView tvQuotaName;

  @NonNull
  public final CustomTextView tvRemainingValue;

  /**
   * Reached only from bind, after all six lookups have returned non-null.
   */
  private RowPackageCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull LinearProgressIndicator pbProgress,
      @NonNull CustomTextView tvInitialValue, @NonNull CustomTextView tvMoreDetails,
      @NonNull CustomTextView tvQuotaName, @NonNull CustomTextView tvRemainingValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.pbProgress = pbProgress;
    this.tvInitialValue = tvInitialValue;
    this.tvMoreDetails = tvMoreDetails;
    this.tvQuotaName = tvQuotaName;
    this.tvRemainingValue = tvRemainingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPackageCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached result with no parent, so layout_ attributes on the root are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPackageCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params, while attachment stays with
    // the addView below.
    View root = inflater.inflate(R.layout.row_package_card_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPackageCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      // ivArrow is checked first, so if several views are missing, the exception still names only
      // ivArrow.
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      LinearProgressIndicator pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvInitialValue;
      CustomTextView tvInitialValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialValue == null) {
        break missingId;
      }

      id = R.id.tvMoreDetails;
      CustomTextView tvMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetails == null) {
        break missingId;
      }

      id = R.id.tvQuotaName;
      CustomTextView tvQuotaName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaName == null) {
        break missingId;
      }

      id = R.id.tvRemainingValue;
      CustomTextView tvRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingValue == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout, even though every child was
      // found.
      return new RowPackageCardLayoutBinding((LinearLayout) rootView, ivArrow, pbProgress, tvInitialValue, tvMoreDetails, tvQuotaName, tvRemainingValue);
    }
    // For example, with ivArrow and pbProgress present but tvInitialValue absent, the block breaks
    // with id equal to R.id.tvInitialValue, and the message ends with that resource's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
