/*
 * Wraps the views of the package details dialog layout in one object, so callers reach each child
 * through a typed final field instead of repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * view straight to bind. bind looks up all twenty required children in a fixed order and builds
 * the object only when every one is found. The first absent view stops the search and is reported
 * by its resource name. The fields never change after construction.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class DialogPackageDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept as a NestedScrollView because bind casts the passed view to
   * that type; getRoot hands back this same instance.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final CustomTextView customTextView26;

  @NonNull
  public final CustomTextView customTextView27;

  @NonNull
  public final CustomTextView customTextView28;

  @NonNull
  public final CustomTextView customTextView29;

  @NonNull
  public final CustomTextView customTextView31;

  @NonNull
  public final CustomTextView customTextView32;

  @NonNull
  public final CustomTextView customTextView4;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CustomTextView tvAutoRenewal;

  @NonNull
  public final CustomTextView tvCall;

  @NonNull
  public final CustomTextView tvCallLimit;

  @NonNull
  public final CustomTextView tvExpiredDate;

  @NonNull
  public final CustomTextView tvMonths;

  @NonNull
  public final CustomTextView tvPackageName;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvQuotaData;

  @NonNull
  public final CustomTextView tvSms;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private so that the only way to build an instance is through bind, which has already checked
   * that every argument is non-null.
   */
  private DialogPackageDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ConstraintLayout constraintLayout14,
      @NonNull CustomTextView customTextView26, @NonNull CustomTextView customTextView27,
      @NonNull CustomTextView customTextView28, @NonNull CustomTextView customTextView29,
      @NonNull CustomTextView customTextView31, @NonNull CustomTextView customTextView32,
      @NonNull CustomTextView customTextView4, @NonNull AppCompatImageView ivClose,
      @NonNull CustomTextView tvAutoRenewal, @NonNull CustomTextView tvCall,
      @NonNull CustomTextView tvCallLimit, @NonNull CustomTextView tvExpiredDate,
      @NonNull CustomTextView tvMonths, @NonNull CustomTextView tvPackageName,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvQuotaData,
      @NonNull CustomTextView tvSms, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout14 = constraintLayout14;
    this.customTextView26 = customTextView26;
    this.customTextView27 = customTextView27;
    this.customTextView28 = customTextView28;
    this.customTextView29 = customTextView29;
    this.customTextView31 = customTextView31;
    this.customTextView32 = customTextView32;
    this.customTextView4 = customTextView4;
    this.ivClose = ivClose;
    this.tvAutoRenewal = tvAutoRenewal;
    this.tvCall = tvCall;
    this.tvCallLimit = tvCallLimit;
    this.tvExpiredDate = tvExpiredDate;
    this.tvMonths = tvMonths;
    this.tvPackageName = tvPackageName;
    this.tvPrice = tvPrice;
    this.tvQuotaData = tvQuotaData;
    this.tvSms = tvSms;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same top-level view that bind received, so adding it to a window or parent shows
   * every child the fields point to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the layout's root gets no layout parameters from a
   * parent and is not attached anywhere, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DialogPackageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and parent
   * null, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static DialogPackageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout parameters
    // without attaching it. Attaching is done separately below, so bind always receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_package_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, for example one inflated elsewhere. If the
   * top level of the passed view is not a NestedScrollView, the cast at the end throws
   * ClassCastException, and only after all children were found.
   */
  @NonNull
  public static DialogPackageDetailsBinding bind(@NonNull View rootView) {
    // id always holds the resource being searched for, so when the labelled block is left early it
    // names the view that was not found.
    int id;
    // Each lookup either succeeds and falls through to the next, or breaks out of this block; only
    // reaching the end of the block returns a binding. Example: if both constraint layouts are
    // found but customTextView26 is not, the third check breaks with id equal to
    // R.id.customTextView26, and the exception message names that resource.
    missingId: {
      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.customTextView26;
      CustomTextView customTextView26 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView26 == null) {
        break missingId;
      }

      id = R.id.customTextView27;
      CustomTextView customTextView27 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView27 == null) {
        break missingId;
      }

      id = R.id.customTextView28;
      CustomTextView customTextView28 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView28 == null) {
        break missingId;
      }

      id = R.id.customTextView29;
      CustomTextView customTextView29 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView29 == null) {
        break missingId;
      }

      id = R.id.customTextView31;
      CustomTextView customTextView31 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView31 == null) {
        break missingId;
      }

      id = R.id.customTextView32;
      CustomTextView customTextView32 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView32 == null) {
        break missingId;
      }

      id = R.id.customTextView4;
      CustomTextView customTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView4 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAutoRenewal;
      CustomTextView tvAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenewal == null) {
        break missingId;
      }

      id = R.id.tvCall;
      CustomTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvCallLimit;
      CustomTextView tvCallLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLimit == null) {
        break missingId;
      }

      id = R.id.tvExpiredDate;
      CustomTextView tvExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tvMonths;
      CustomTextView tvMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvMonths == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      CustomTextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuotaData;
      CustomTextView tvQuotaData = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaData == null) {
        break missingId;
      }

      id = R.id.tvSms;
      CustomTextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all twenty lookups succeeded, so every argument passed here is non-null,
      // matching the field annotations.
      return new DialogPackageDetailsBinding((NestedScrollView) rootView, constraintLayout12,
          constraintLayout14, customTextView26, customTextView27, customTextView28, customTextView29,
          customTextView31, customTextView32, customTextView4, ivClose, tvAutoRenewal, tvCall,
          tvCallLimit, tvExpiredDate, tvMonths, tvPackageName, tvPrice, tvQuotaData, tvSms,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so a layout that lacks a
    // required view fails at bind time instead of later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
