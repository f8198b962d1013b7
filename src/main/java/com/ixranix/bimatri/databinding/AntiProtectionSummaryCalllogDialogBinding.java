/*
 * Binds the anti_protection_summary_calllog_dialog layout, whose root is a LinearLayout, to ten
 * required descendants held in final fields. Inflation through either inflate overload always ends
 * in bind. bind checks the ids in a fixed order and builds the binding only when every one is
 * present; otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class AntiProtectionSummaryCalllogDialogBinding implements ViewBinding {
  /**
   * The layout root and the value of getRoot. bind casts the passed view to LinearLayout, so a
   * differently typed root throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomMaterialButton btnGotIt;

  @NonNull
  public final ConstraintLayout clCallSummary;

  @NonNull
  public final ConstraintLayout clSummary;

  @NonNull
  public final AppCompatImageView ivAntiIcon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llSummaryCallLog;

  /**
   * The scroll container is looked up under the id nested, which is the name the layout must keep
   * for bind to find it.
   */
  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final ShimmerFrameLayout sfAntiIcon;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTitle;

  private AntiProtectionSummaryCalllogDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMaterialButton btnGotIt, @NonNull ConstraintLayout clCallSummary,
      @NonNull ConstraintLayout clSummary, @NonNull AppCompatImageView ivAntiIcon,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llSummaryCallLog,
      @NonNull NestedScrollView nested, @NonNull ShimmerFrameLayout sfAntiIcon,
      @NonNull CustomTextView tvDescription, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.clCallSummary = clCallSummary;
    this.clSummary = clSummary;
    this.ivAntiIcon = ivAntiIcon;
    this.ivClose = ivClose;
    this.llSummaryCallLog = llSummaryCallLog;
    this.nested = nested;
    this.sfAntiIcon = sfAntiIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the returned root has no LayoutParams from a container yet.
   */
  @NonNull
  public static AntiProtectionSummaryCalllogDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntiProtectionSummaryCalllogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root itself rather than the
    // parent, so bind always gets the view whose children it searches.
    View root = inflater.inflate(R.layout.anti_protection_summary_calllog_dialog, parent, false);
    // A true attachToParent with a null parent fails on addView, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntiProtectionSummaryCalllogDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // The order of these ten checks decides which id is reported. With clSummary and tvTitle both
    // absent, the break happens at clSummary, so that is the name in the message.
    missingId: {
      id = R.id.btnGotIt;
      CustomMaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.clCallSummary;
      ConstraintLayout clCallSummary = ViewBindings.findChildViewById(rootView, id);
      if (clCallSummary == null) {
        break missingId;
      }

      id = R.id.clSummary;
      ConstraintLayout clSummary = ViewBindings.findChildViewById(rootView, id);
      if (clSummary == null) {
        break missingId;
      }

      id = R.id.ivAntiIcon;
      AppCompatImageView ivAntiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAntiIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llSummaryCallLog;
      LinearLayout llSummaryCallLog = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryCallLog == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.sfAntiIcon;
      ShimmerFrameLayout sfAntiIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfAntiIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded, and the root cast comes after them.
      return new AntiProtectionSummaryCalllogDialogBinding((LinearLayout) rootView, btnGotIt,
          clCallSummary, clSummary, ivAntiIcon, ivClose, llSummaryCallLog, nested, sfAntiIcon,
          tvDescription, tvTitle);
    }
    // Turns the numeric id into its package:type/entry name for the message. An id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
