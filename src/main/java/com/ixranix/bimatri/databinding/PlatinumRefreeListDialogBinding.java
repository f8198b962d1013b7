/*
 * Binds the views of the platinum_refree_list_dialog layout, whose root is a LinearLayout, to
 * typed final fields. inflate builds the tree and calls bind, which finds each required child by
 * ID. bind builds the binding through the private constructor only if no ID is missing; otherwise
 * it throws a NullPointerException naming the first missing ID in lookup order.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.ixranix.bimatri.R;

public final class PlatinumRefreeListDialogBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout there; binding a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomMaterialButton btnPositive;

  @NonNull
  public final CustomToastView ctvRefreeComplete;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llInviteFriend;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomTextView tvInviteFriends;

  @NonNull
  public final CustomTextView tvPhone;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView tvTapButton;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Called only from bind after all null checks, so each field is non-null; argument order must
   * match bind's call, since several parameters share a type.
   */
  private PlatinumRefreeListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMaterialButton btnPositive, @NonNull CustomToastView ctvRefreeComplete,
      @NonNull ImageView ivClose, @NonNull LinearLayout llInviteFriend,
      @NonNull RecyclerView rvList, @NonNull CustomTextView tvInviteFriends,
      @NonNull CustomTextView tvPhone, @NonNull CustomTextView tvStatus,
      @NonNull CustomTextView tvTapButton, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ctvRefreeComplete = ctvRefreeComplete;
    this.ivClose = ivClose;
    this.llInviteFriend = llInviteFriend;
    this.rvList = rvList;
    this.tvInviteFriends = tvInviteFriends;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTapButton = tvTapButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatinumRefreeListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatinumRefreeListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root, not parent, while parent is
    // still used to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.platinum_refree_list_dialog, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatinumRefreeListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding the ID just tried. For example,
    // a missing ivClose means ll_invite_friend, rvList and later views are never looked up.
    missingId: {
      id = R.id.btnPositive;
      CustomMaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // ctv_refree_complete is the same app-wide ID constant the dashboard binding uses; this
      // lookup searches only below this dialog's root.
      id = R.id.ctv_refree_complete;
      CustomToastView ctvRefreeComplete = ViewBindings.findChildViewById(rootView, id);
      if (ctvRefreeComplete == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_invite_friend;
      LinearLayout llInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (llInviteFriend == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvInviteFriends;
      CustomTextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      CustomTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTapButton;
      CustomTextView tvTapButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTapButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlatinumRefreeListDialogBinding((LinearLayout) rootView, btnPositive,
          ctvRefreeComplete, ivClose, llInviteFriend, rvList, tvInviteFriends, tvPhone, tvStatus,
          tvTapButton, tvTitle);
    }
    // Reached only after a break; getResourceName supplies the missing view's package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
