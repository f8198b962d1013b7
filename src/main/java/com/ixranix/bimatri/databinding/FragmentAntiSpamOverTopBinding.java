/*
 * Collects typed references to the ten required child views of the fragment_anti_spam_over_top
 * layout. inflate builds the tree and passes its root to bind. bind looks up each id beneath that
 * root in field order and calls the private constructor only when none is missing; otherwise it
 * throws a NullPointerException naming the first absent id.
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

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentAntiSpamOverTopBinding implements ViewBinding {
  /**
   * Layout root, stored after bind casts it to ConstraintLayout; all other fields are views found
   * beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnGotIt;

  @NonNull
  public final ConstraintLayout clNotes;

  @NonNull
  public final ShimmerFrameLayout ivImageSFL;

  @NonNull
  public final AppCompatImageView ivNoteIcon;

  @NonNull
  public final AppCompatImageView ivOverTop;

  @NonNull
  public final ShimmerFrameLayout sfNoteIcon;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvNoteDes;

  @NonNull
  public final CustomTextView tvNoteTitle;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Reachable only through bind, once every lookup has succeeded; no validation happens here.
   */
  private FragmentAntiSpamOverTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnGotIt, @NonNull ConstraintLayout clNotes,
      @NonNull ShimmerFrameLayout ivImageSFL, @NonNull AppCompatImageView ivNoteIcon,
      @NonNull AppCompatImageView ivOverTop, @NonNull ShimmerFrameLayout sfNoteIcon,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvNoteDes,
      @NonNull CustomTextView tvNoteTitle, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.clNotes = clNotes;
    this.ivImageSFL = ivImageSFL;
    this.ivNoteIcon = ivNoteIcon;
    this.ivOverTop = ivOverTop;
    this.sfNoteIcon = sfNoteIcon;
    this.tvDesc = tvDesc;
    this.tvNoteDes = tvNoteDes;
    this.tvNoteTitle = tvNoteTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root has no container layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentAntiSpamOverTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, which receives the root before bind runs.
   */
  @NonNull
  public static FragmentAntiSpamOverTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the return value the layout's own root rather than parent, while parent
    // still supplies layout params; attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_anti_spam_over_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches under the root but not the root
   * itself. Example: if btnGotIt is found but clNotes is not, id equals R.id.clNotes at the break,
   * the message names clNotes, and the remaining eight views are left unchecked.
   */
  @NonNull
  public static FragmentAntiSpamOverTopBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnGotIt;
      CustomButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.clNotes;
      ConstraintLayout clNotes = ViewBindings.findChildViewById(rootView, id);
      if (clNotes == null) {
        break missingId;
      }

      id = R.id.ivImageSFL;
      ShimmerFrameLayout ivImageSFL = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSFL == null) {
        break missingId;
      }

      id = R.id.ivNoteIcon;
      AppCompatImageView ivNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteIcon == null) {
        break missingId;
      }

      id = R.id.ivOverTop;
      AppCompatImageView ivOverTop = ViewBindings.findChildViewById(rootView, id);
      if (ivOverTop == null) {
        break missingId;
      }

      id = R.id.sfNoteIcon;
      ShimmerFrameLayout sfNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfNoteIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNoteDes;
      CustomTextView tvNoteDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDes == null) {
        break missingId;
      }

      id = R.id.tvNoteTitle;
      CustomTextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten references are non-null at this point; the cast of rootView is unchecked and
      // throws ClassCastException for a root of another type.
      return new FragmentAntiSpamOverTopBinding((ConstraintLayout) rootView, btnGotIt, clNotes,
          ivImageSFL, ivNoteIcon, ivOverTop, sfNoteIcon, tvDesc, tvNoteDes, tvNoteTitle, tvTitle);
    }
    // getResourceName converts the id of the failed lookup into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
