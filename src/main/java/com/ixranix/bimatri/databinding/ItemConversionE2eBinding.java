/*
 * Binds the item_conversion_e2e layout: a ConstraintLayout root with a card, a user image, an
 * attachment list and three text views for date, description and user name. Inflate builds the
 * tree and calls bind, which looks up all six children in a fixed order before building the
 * instance. The RecyclerView is only located here; nothing in this class gives it an adapter or
 * layout manager, so the caller must set those before it shows rows.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ItemConversionE2eBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView9;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final RecyclerView rvConversionAttachment;

  @NonNull
  public final CustomTextView tvDateTime;

  @NonNull
  public final CustomTextView tvTicketDesc;

  @NonNull
  public final CustomTextView tvUserName;

  /**
   * Private so that only bind, with all six views checked, can build an instance.
   */
  private ItemConversionE2eBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView9,
      @NonNull AppCompatImageView ivUser, @NonNull RecyclerView rvConversionAttachment,
      @NonNull CustomTextView tvDateTime, @NonNull CustomTextView tvTicketDesc,
      @NonNull CustomTextView tvUserName) {
    this.rootView = rootView;
    this.cardView9 = cardView9;
    this.ivUser = ivUser;
    this.rvConversionAttachment = rvConversionAttachment;
    this.tvDateTime = tvDateTime;
    this.tvTicketDesc = tvTicketDesc;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversionE2eBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, so the caller must add it before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversionE2eBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added yet; the addView call then attaches it only on request and throws if parent is
    // null.
    View root = inflater.inflate(R.layout.item_conversion_e2e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversionE2eBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Lookups run from cardView9 to tvUserName; if several are absent, the earlier one in this
    // order is the one reported.
    missingId: {
      id = R.id.cardView9;
      CardView cardView9 = ViewBindings.findChildViewById(rootView, id);
      if (cardView9 == null) {
        break missingId;
      }

      id = R.id.ivUser;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.rvConversionAttachment;
      // Only finds the list view; its contents come later from whatever adapter the caller sets.
      RecyclerView rvConversionAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rvConversionAttachment == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      CustomTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvTicketDesc;
      CustomTextView tvTicketDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDesc == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException after
      // all six lookups succeed.
      return new ItemConversionE2eBinding((ConstraintLayout) rootView, cardView9, ivUser,
          rvConversionAttachment, tvDateTime, tvTicketDesc, tvUserName);
    }
    // id holds the failed lookup's ID; with tvDateTime missing, the message ends with a name of
    // the form package:id/tvDateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
