/*
 * Holds typed references to the level-up dialog's views so callers need not search for them
 * repeatedly. Either inflate overload loads R.layout.dialog_level_up and hands the root to bind.
 * bind finds all eight child views by id and only then builds the instance. A missing child stops
 * binding with an exception naming its id. Every field is final and set once, so a binding always
 * reflects one inflated view tree.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.custombottomsheet.CustomBottomSheetLayout;
import com.ixranix.bimatri.R;

/**
 *  this is auto generated class for binding views with UI.
 *  if you want to change anything here then make sure to synchronize it with layout resource file.
 *
 */
public final class DialogLevelUpBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; ViewBindings.findChildViewById searches only
   * its descendants, never this view itself.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnGotIt;

  @NonNull
  public final CustomBottomSheetLayout customBottom;

  @NonNull
  public final AppCompatImageView ivCenterImage;

  @NonNull
  public final AppCompatImageView ivLeftArrow;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private DialogLevelUpBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnGotIt,
      @NonNull CustomBottomSheetLayout customBottom, @NonNull AppCompatImageView ivCenterImage,
      @NonNull AppCompatImageView ivLeftArrow, @NonNull AppCompatImageView ivRightArrow,
      @NonNull NestedScrollView nested, @NonNull CustomTextView tvContent,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.customBottom = customBottom;
    this.ivCenterImage = ivCenterImage;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.nested = nested;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for the root's layout params
    // without attaching; attaching by hand below keeps bind receiving the new root rather than the
    // parent. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_level_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelUpBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so after a break id holds the first view in this
    // order that was not found; if btnGotIt is found but customBottom is not, the message names
    // customBottom and the later six ids are never checked.
    missingId: {
      id = R.id.btnGotIt;
      CustomButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.customBottom;
      CustomBottomSheetLayout customBottom = ViewBindings.findChildViewById(rootView, id);
      if (customBottom == null) {
        break missingId;
      }

      id = R.id.ivCenterImage;
      AppCompatImageView ivCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterImage == null) {
        break missingId;
      }

      id = R.id.ivLeftArrow;
      AppCompatImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws if the layout's root is not
      // a RelativeLayout.
      return new DialogLevelUpBinding((RelativeLayout) rootView, btnGotIt, customBottom,
          ivCenterImage, ivLeftArrow, ivRightArrow, nested, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
