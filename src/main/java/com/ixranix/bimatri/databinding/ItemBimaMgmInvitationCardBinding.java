/*
 * Looks up the two text views of item_bima_mgm_invitation_card under its LinearLayout root and
 * returns them as a binding, or throws if either is missing; both inflate methods reach the same
 * bind.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomTextView;

/**
 * Binding for the item_bima_mgm_invitation_card layout: the card's number and its title.
 */
public final class ItemBimaMgmInvitationCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvCount;

  @NonNull
  public final CustomTextView tvMgmCardTitle;

  private ItemBimaMgmInvitationCardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvCount, @NonNull CustomTextView tvMgmCardTitle) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvMgmCardTitle = tvMgmCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBimaMgmInvitationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBimaMgmInvitationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below, so bind
    // always gets the newly inflated root.
    View root = inflater.inflate(R.layout.item_bima_mgm_invitation_card, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBimaMgmInvitationCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found;
    // if tvCount is missing, tvMgmCardTitle is never looked up.
    missingId: {
      id = R.id.tvCount;
      CustomTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMgmCardTitle;
      CustomTextView tvMgmCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMgmCardTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout fails the cast
      // here.
      return new ItemBimaMgmInvitationCardBinding((LinearLayout) rootView, tvCount, tvMgmCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, for example one ending in
    // ":id/tvMgmCardTitle" when only the title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
