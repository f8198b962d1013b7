/*
 * Wraps one inflated top-up denomination card layout and gives typed, non-null access to its root
 * card and ten named children. Both inflate overloads end in bind. bind looks up each child under
 * the root in a fixed order, casts the root itself for mainConstraint, and passes everything to
 * the private constructor. If any lookup comes back empty, it throws a NullPointerException naming
 * the first id that was not found.
 */
package com.selvifen.controls.databinding;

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
import com.selvifen.controls.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances are only built by bind, so every field is set once and is non-null for the life of the
 * binding.
 */
public final class TemplateCustomTopupDenomLayoutBinding implements ViewBinding {
  /**
   * The root card of the inflated layout. getRoot returns it, and it is the same object as
   * mainConstraint.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout gridItem;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivTick;

  /**
   * Not found by id. bind casts the root view itself into this field, so mainConstraint and
   * rootView always refer to one object.
   */
  @NonNull
  public final MaterialCardView mainConstraint;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvVoucher;

  private TemplateCustomTopupDenomLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout gridItem, @NonNull AppCompatImageView ivGift,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivTick,
      @NonNull MaterialCardView mainConstraint, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvVoucher) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.constraintLayout2 = constraintLayout2;
    this.gridItem = gridItem;
    this.ivGift = ivGift;
    this.ivMore = ivMore;
    this.ivTick = ivTick;
    this.mainConstraint = mainConstraint;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvVoucher = tvVoucher;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a view tree itself.
   */
  @NonNull
  public static TemplateCustomTopupDenomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomTopupDenomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // can cast, rather than the parent. The parent, when given, is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.template_custom_topup_denom_layout, parent, false);
    // Attaching is done by hand after inflating. A null parent with attachToParent true makes
    // addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated view tree. The view passed in must be the layout's
   * root card, not one of its children.
   */
  @NonNull
  public static TemplateCustomTopupDenomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the single error path below, with
    // id still holding the id that was just tried.
    missingId: {
      id = R.id.clHeader;
      // findChildViewById returns a generic type, so a view of a different class under this id
      // fails with ClassCastException on assignment rather than returning null.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.gridItem;
      ConstraintLayout gridItem = ViewBindings.findChildViewById(rootView, id);
      if (gridItem == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivTick;
      AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, and only after the
      // six lookups above have all succeeded.
      MaterialCardView mainConstraint = (MaterialCardView) rootView;

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvVoucher;
      CustomTextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      return new TemplateCustomTopupDenomLayoutBinding((MaterialCardView) rootView, clHeader,
          constraintLayout2, gridItem, ivGift, ivMore, ivTick, mainConstraint, tvName, tvPrice,
          tvVoucher);
    }
    // Example: if clHeader is found but constraintLayout2 is not, id equals R.id.constraintLayout2
    // here, so the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
