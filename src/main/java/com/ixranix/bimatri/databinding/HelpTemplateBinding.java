/*
 * Holds typed references to the views of the help_template layout, so callers reach them without
 * repeated lookups. A caller can inflate the layout through either inflate overload, both of which
 * end in bind, or pass an already inflated root straight to bind. bind resolves all eleven child
 * views by id and stops at the first one that is absent. It builds the instance only when every
 * lookup succeeds, so every public field is set and non-null. Because the constructor is private
 * and the fields are final, bind is the only way an instance is created and the references never
 * change afterwards.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class HelpTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final View divider5;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final MaterialCardView mcvMain;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvHelpTitle;

  @NonNull
  public final CustomTextView tvHelpTrack;

  @NonNull
  public final CustomTextView tvShowAll;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Only bind calls this, after checking each argument for null, and the argument order must match
   * the call at the end of bind.
   */
  private HelpTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull View divider5,
      @NonNull AppCompatImageView ivHelp, @NonNull LinearLayout llPinTitle,
      @NonNull MaterialCardView mcvMain, @NonNull LinearLayout pinLL, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvHelpTitle, @NonNull CustomTextView tvHelpTrack,
      @NonNull CustomTextView tvShowAll, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.divider5 = divider5;
    this.ivHelp = ivHelp;
    this.llPinTitle = llPinTitle;
    this.mcvMain = mcvMain;
    this.pinLL = pinLL;
    this.tvDesc = tvDesc;
    this.tvHelpTitle = tvHelpTitle;
    this.tvHelpTrack = tvHelpTrack;
    this.tvShowAll = tvShowAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast, typed as ConstraintLayout so callers need no cast of their
    // own.
    return rootView;
  }

  @NonNull
  public static HelpTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than
    // parent, and parent only supplies layout params. Attaching is done by hand below, so bind
    // still receives the layout root.
    View root = inflater.inflate(R.layout.help_template, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpTemplateBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the id whose
    // lookup came back null, and the error message names that view.
    int id;
    missingId: {
      // Each step sets id before its lookup, and the checks run in this fixed order, so only the
      // first missing view is reported. For example, if both tvDesc and tvTitle are absent, the
      // break happens at tvDesc and the message names tvDesc.
      id = R.id.constraintLayout6;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches.
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.mcvMain;
      MaterialCardView mcvMain = ViewBindings.findChildViewById(rootView, id);
      if (mcvMain == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHelpTitle;
      CustomTextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tvHelpTrack;
      CustomTextView tvHelpTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTrack == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeed. rootView must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new HelpTemplateBinding((ConstraintLayout) rootView, constraintLayout6, divider5,
          ivHelp, llPinTitle, mcvMain, pinLL, tvDesc, tvHelpTitle, tvHelpTrack, tvShowAll, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as the form
    // package:id/tvDesc, so the failure names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null return, so bind
    // never yields a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
