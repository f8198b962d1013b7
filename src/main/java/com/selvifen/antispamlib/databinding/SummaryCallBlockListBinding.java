/*
 * Binds the summary_call_block_list layout: a MaterialCardView root with label and count text
 * views for total, scam, spam and other, three section containers, two icons and an inner
 * ConstraintLayout. Callers inflate through either inflate method or pass an existing root to
 * bind. Every route ends in bind, which finds the fourteen required children by id and passes them
 * to the private constructor. Any absent child makes bind throw, so a returned binding never has a
 * null field.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Fields are final and set once in the private constructor, so a binding always refers to the one
 * view tree it was built from.
 */
public final class SummaryCallBlockListBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBlockedIcon;

  @NonNull
  public final ConstraintLayout sectionOther;

  @NonNull
  public final ConstraintLayout sectionScam;

  @NonNull
  public final ConstraintLayout sectionSpam;

  @NonNull
  public final CustomTextView tvOtherCount;

  @NonNull
  public final CustomTextView tvOtherLabel;

  @NonNull
  public final CustomTextView tvScamCount;

  @NonNull
  public final CustomTextView tvScamLabel;

  @NonNull
  public final CustomTextView tvSpamCount;

  @NonNull
  public final CustomTextView tvSpamLabel;

  @NonNull
  public final CustomTextView tvTotalCount;

  @NonNull
  public final CustomTextView tvTotalLabel;

  private SummaryCallBlockListBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayout19, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivBlockedIcon, @NonNull ConstraintLayout sectionOther,
      @NonNull ConstraintLayout sectionScam, @NonNull ConstraintLayout sectionSpam,
      @NonNull CustomTextView tvOtherCount, @NonNull CustomTextView tvOtherLabel,
      @NonNull CustomTextView tvScamCount, @NonNull CustomTextView tvScamLabel,
      @NonNull CustomTextView tvSpamCount, @NonNull CustomTextView tvSpamLabel,
      @NonNull CustomTextView tvTotalCount, @NonNull CustomTextView tvTotalLabel) {
    this.rootView = rootView;
    this.constraintLayout19 = constraintLayout19;
    this.ivArrow = ivArrow;
    this.ivBlockedIcon = ivBlockedIcon;
    this.sectionOther = sectionOther;
    this.sectionScam = sectionScam;
    this.sectionSpam = sectionSpam;
    this.tvOtherCount = tvOtherCount;
    this.tvOtherLabel = tvOtherLabel;
    this.tvScamCount = tvScamCount;
    this.tvScamLabel = tvScamLabel;
    this.tvSpamCount = tvSpamCount;
    this.tvSpamLabel = tvSpamLabel;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalLabel = tvTotalLabel;
  }

  /**
   * Returns the card typed as MaterialCardView, so callers can use card-specific methods without
   * casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and its layout_ attributes produce no
   * LayoutParams until a caller adds it somewhere.
   */
  @NonNull
  public static SummaryCallBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only shapes the root's LayoutParams and
   * the addView below does the attaching. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static SummaryCallBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.summary_call_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child among rootView's descendants in the order below and stops at the first one
   * missing, so when several are absent only the earliest is reported.
   */
  @NonNull
  public static SummaryCallBlockListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // For example, if constraintLayout19, ivArrow and ivBlockedIcon are found but section_other is
    // not, the break leaves id set to R.id.section_other. The lookups for the scam, spam and text
    // views are then never made.
    missingId: {
      id = R.id.constraintLayout19;
      ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout19 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_blocked_icon;
      AppCompatImageView ivBlockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockedIcon == null) {
        break missingId;
      }

      id = R.id.section_other;
      ConstraintLayout sectionOther = ViewBindings.findChildViewById(rootView, id);
      if (sectionOther == null) {
        break missingId;
      }

      id = R.id.section_scam;
      ConstraintLayout sectionScam = ViewBindings.findChildViewById(rootView, id);
      if (sectionScam == null) {
        break missingId;
      }

      id = R.id.section_spam;
      ConstraintLayout sectionSpam = ViewBindings.findChildViewById(rootView, id);
      if (sectionSpam == null) {
        break missingId;
      }

      id = R.id.tv_other_count;
      CustomTextView tvOtherCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCount == null) {
        break missingId;
      }

      id = R.id.tv_other_label;
      CustomTextView tvOtherLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLabel == null) {
        break missingId;
      }

      id = R.id.tv_scam_count;
      CustomTextView tvScamCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScamCount == null) {
        break missingId;
      }

      id = R.id.tv_scam_label;
      CustomTextView tvScamLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScamLabel == null) {
        break missingId;
      }

      id = R.id.tv_spam_count;
      CustomTextView tvSpamCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpamCount == null) {
        break missingId;
      }

      id = R.id.tv_spam_label;
      CustomTextView tvSpamLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpamLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      CustomTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      CustomTextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires the layout root to be a
      // MaterialCardView and throws ClassCastException otherwise.
      return new SummaryCallBlockListBinding((MaterialCardView) rootView, constraintLayout19,
          ivArrow, ivBlockedIcon, sectionOther, sectionScam, sectionSpam, tvOtherCount, tvOtherLabel,
          tvScamCount, tvScamLabel, tvSpamCount, tvSpamLabel, tvTotalCount, tvTotalLabel);
    }
    // getResourceName yields the id's full name in the form package:id/entry, so the thrown
    // message names the missing view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
