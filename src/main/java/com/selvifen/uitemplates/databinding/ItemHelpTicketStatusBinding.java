/*
 * Gives typed access to the item_help_ticket_status layout, whose root is a MaterialCardView
 * holding an image, a LinearLayout and five CustomTextView fields. inflate creates the tree and
 * bind resolves all seven children by id. A binding is returned only when every child is found, so
 * callers can use each field without null checks. A missing child ends binding with a
 * NullPointerException that names it.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemHelpTicketStatusBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivHelpNote;

  @NonNull
  public final LinearLayout llHelpNote;

  @NonNull
  public final CustomTextView tHelpNoteDate;

  @NonNull
  public final CustomTextView tvHelpNoteCount;

  @NonNull
  public final CustomTextView tvNoteTitle;

  @NonNull
  public final CustomTextView tvNoteUserTicketId;

  @NonNull
  public final CustomTextView tvTicketStatus;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private ItemHelpTicketStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivHelpNote, @NonNull LinearLayout llHelpNote,
      @NonNull CustomTextView tHelpNoteDate, @NonNull CustomTextView tvHelpNoteCount,
      @NonNull CustomTextView tvNoteTitle, @NonNull CustomTextView tvNoteUserTicketId,
      @NonNull CustomTextView tvTicketStatus) {
    this.rootView = rootView;
    this.ivHelpNote = ivHelpNote;
    this.llHelpNote = llHelpNote;
    this.tHelpNoteDate = tHelpNoteDate;
    this.tvHelpNoteCount = tvHelpNoteCount;
    this.tvNoteTitle = tvNoteTitle;
    this.tvNoteUserTicketId = tvNoteUserTicketId;
    this.tvTicketStatus = tvTicketStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpTicketStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpTicketStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is always the item itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_help_ticket_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpTicketStatusBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, each setting id first. For example, if ivHelpNote and
    // llHelpNote are found but tHelpNoteDate is not, the break leaves id at tHelpNoteDate and the
    // remaining four lookups are skipped.
    missingId: {
      id = R.id.ivHelpNote;
      AppCompatImageView ivHelpNote = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpNote == null) {
        break missingId;
      }

      id = R.id.llHelpNote;
      LinearLayout llHelpNote = ViewBindings.findChildViewById(rootView, id);
      if (llHelpNote == null) {
        break missingId;
      }

      id = R.id.tHelpNoteDate;
      CustomTextView tHelpNoteDate = ViewBindings.findChildViewById(rootView, id);
      if (tHelpNoteDate == null) {
        break missingId;
      }

      id = R.id.tvHelpNoteCount;
      CustomTextView tvHelpNoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpNoteCount == null) {
        break missingId;
      }

      id = R.id.tvNoteTitle;
      CustomTextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvNoteUserTicketId;
      CustomTextView tvNoteUserTicketId = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteUserTicketId == null) {
        break missingId;
      }

      id = R.id.tvTicketStatus;
      CustomTextView tvTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast fails with a ClassCastException if the
      // layout's root is not a MaterialCardView.
      return new ItemHelpTicketStatusBinding((MaterialCardView) rootView, ivHelpNote, llHelpNote,
          tHelpNoteDate, tvHelpNoteCount, tvNoteTitle, tvNoteUserTicketId, tvTicketStatus);
    }
    // Resolves the numeric id to its resource name so the message identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
