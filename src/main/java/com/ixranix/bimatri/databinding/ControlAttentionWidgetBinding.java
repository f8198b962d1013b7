/*
 * Gives typed access to the views of the control_attention_widget layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which casts the root, then looks up seven
 * children by id and constructs the binding only when all are found. The root appears twice, as
 * rootView and as clGridItem, while clMain is a separate child. The first missing id, in lookup
 * order, ends bind with an exception, and no partial binding is ever returned.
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
import com.ixranix.bimatri.R;

public final class ControlAttentionWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind assigns it from the root cast
   * and not from findChildViewById.
   */
  @NonNull
  public final ConstraintLayout clGridItem;

  /**
   * A child ConstraintLayout found by id, distinct from the root and clGridItem.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvPay;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvTittle;

  private ControlAttentionWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGridItem, @NonNull ConstraintLayout clMain,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivNext,
      @NonNull CustomTextView tvDate, @NonNull CustomTextView tvDescription,
      @NonNull CustomTextView tvPay, @NonNull CustomTextView tvTime,
      @NonNull CustomTextView tvTittle) {
    this.rootView = rootView;
    this.clGridItem = clGridItem;
    this.clMain = clMain;
    this.ivImage = ivImage;
    this.ivNext = ivNext;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvPay = tvPay;
    this.tvTime = tvTime;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlAttentionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root is detached and has no parent-derived layout params until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlAttentionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind while still taking layout
    // params from parent. When attachToParent is true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.control_attention_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlAttentionWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      // Because the cast comes before any lookup, a root of the wrong type fails with
      // ClassCastException even when every child id is present.
      ConstraintLayout clGridItem = (ConstraintLayout) rootView;

      id = R.id.clMain;
      // Each lookup searches below rootView and yields null on no match. The order decides the
      // reported id: with tvDate and tvPay both missing, the message names tvDate.
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPay;
      CustomTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      CustomTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tvTittle is the last check, so its absence is reported only when all six earlier children
      // were found.
      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      return new ControlAttentionWidgetBinding((ConstraintLayout) rootView, clGridItem, clMain,
          ivImage, ivNext, tvDate, tvDescription, tvPay, tvTime, tvTittle);
    }
    // id holds whichever lookup broke out, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
