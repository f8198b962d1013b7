/*
 * Connects the row_item_kios_history_detail layout to one holder of typed view references: a
 * barrier, a divider, two icon images, a shimmer frame and three texts, plus the ConstraintLayout
 * root. The two inflate methods create the tree from this layout and pass its root to bind. bind
 * checks each of the eight children by id in a fixed order and fails on the first one that is
 * missing. When all are present, the holder's final fields keep those view instances for as long
 * as the holder is used.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class RowItemKiosHistoryDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivPaymentMethodIcon;

  @NonNull
  public final AppCompatImageView ivTransactionIcon;

  @NonNull
  public final ShimmerFrameLayout sfIcon;

  @NonNull
  public final CustomTextView tvKey;

  @NonNull
  public final CustomTextView tvMsisdn;

  @NonNull
  public final CustomTextView tvValue;

  private RowItemKiosHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View divider, @NonNull AppCompatImageView ivPaymentMethodIcon,
      @NonNull AppCompatImageView ivTransactionIcon, @NonNull ShimmerFrameLayout sfIcon,
      @NonNull CustomTextView tvKey, @NonNull CustomTextView tvMsisdn,
      @NonNull CustomTextView tvValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.ivPaymentMethodIcon = ivPaymentMethodIcon;
    this.ivTransactionIcon = ivTransactionIcon;
    this.sfIcon = sfIcon;
    this.tvKey = tvKey;
    this.tvMsisdn = tvMsisdn;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemKiosHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemKiosHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so the returned view is this row's root and not
    // parent. When attachToParent is true, the root is added afterwards by addView, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.row_item_kios_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemKiosHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every break in this block skips straight to the error lines with id set to the lookup that
    // failed. For example, if barrier, divider and both icons resolve but sfIcon does not, the
    // message names sfIcon, and tvKey, tvMsisdn and tvValue are never looked up.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivPaymentMethodIcon;
      AppCompatImageView ivPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.ivTransactionIcon;
      AppCompatImageView ivTransactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionIcon == null) {
        break missingId;
      }

      id = R.id.sfIcon;
      ShimmerFrameLayout sfIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfIcon == null) {
        break missingId;
      }

      id = R.id.tvKey;
      CustomTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvMsisdn;
      CustomTextView tvMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (tvMsisdn == null) {
        break missingId;
      }

      id = R.id.tvValue;
      CustomTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed. A root of
      // another type throws ClassCastException at this point instead of the missing-view error.
      return new RowItemKiosHistoryDetailBinding((ConstraintLayout) rootView, barrier, divider,
          ivPaymentMethodIcon, ivTransactionIcon, sfIcon, tvKey, tvMsisdn, tvValue);
    }
    // On failure the integer id is resolved to its resource name, so the NullPointerException
    // message identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
