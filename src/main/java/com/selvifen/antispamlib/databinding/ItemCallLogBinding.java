/*
 * Holds references to the children of the item_call_log row: two LinearLayouts, five image views,
 * a ShimmerFrameLayout, six text views and an inner ConstraintLayout, so row code can fill them
 * without its own lookups. inflate creates the row and hands it to bind. bind resolves fifteen IDs
 * in a fixed order, then either builds the holder with all seventeen references or throws naming
 * the first absent ID. Every field is final and set once in the private constructor.
 */
package com.selvifen.antispamlib.databinding;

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

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemCallLogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout callTypeLL;

  /**
   * Not a separate child: bind fills it with the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBlockIcon;

  @NonNull
  public final AppCompatImageView ivCallLogStatus;

  @NonNull
  public final AppCompatImageView ivCallType;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final LinearLayout llContactNameContainer;

  @NonNull
  public final ShimmerFrameLayout sflUser;

  @NonNull
  public final CustomTextView tvBlocked;

  @NonNull
  public final CustomTextView tvCallDuration;

  @NonNull
  public final CustomTextView tvContactName;

  @NonNull
  public final CustomTextView tvNamePlaceHolder;

  @NonNull
  public final CustomTextView tvPhoneNumber;

  @NonNull
  public final CustomTextView tvSimSlot;

  @NonNull
  public final ConstraintLayout userCL;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and it runs only
   * after every lookup has succeeded.
   */
  private ItemCallLogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout callTypeLL,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivBlockIcon, @NonNull AppCompatImageView ivCallLogStatus,
      @NonNull AppCompatImageView ivCallType, @NonNull AppCompatImageView ivUser,
      @NonNull LinearLayout llContactNameContainer, @NonNull ShimmerFrameLayout sflUser,
      @NonNull CustomTextView tvBlocked, @NonNull CustomTextView tvCallDuration,
      @NonNull CustomTextView tvContactName, @NonNull CustomTextView tvNamePlaceHolder,
      @NonNull CustomTextView tvPhoneNumber, @NonNull CustomTextView tvSimSlot,
      @NonNull ConstraintLayout userCL) {
    this.rootView = rootView;
    this.callTypeLL = callTypeLL;
    this.constraintLayout = constraintLayout;
    this.ivArrow = ivArrow;
    this.ivBlockIcon = ivBlockIcon;
    this.ivCallLogStatus = ivCallLogStatus;
    this.ivCallType = ivCallType;
    this.ivUser = ivUser;
    this.llContactNameContainer = llContactNameContainer;
    this.sflUser = sflUser;
    this.tvBlocked = tvBlocked;
    this.tvCallDuration = tvCallDuration;
    this.tvContactName = tvContactName;
    this.tvNamePlaceHolder = tvNamePlaceHolder;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSimSlot = tvSimSlot;
    this.userCL = userCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from any container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below so bind always gets the
    // inflated root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallLogBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      // Each step writes id before its lookup, so at any break id holds exactly the ID that
      // failed. For example, if callTypeLL through ivCallType are found but ivUser is not, the
      // message reads "Missing required view with ID: <package>:id/ivUser" and the remaining nine
      // lookups never run.
      id = R.id.callTypeLL;
      LinearLayout callTypeLL = ViewBindings.findChildViewById(rootView, id);
      if (callTypeLL == null) {
        break missingId;
      }

      // Reuses the root under a second name instead of looking it up. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, but only once callTypeLL has
      // been found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBlockIcon;
      AppCompatImageView ivBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockIcon == null) {
        break missingId;
      }

      id = R.id.ivCallLogStatus;
      AppCompatImageView ivCallLogStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCallLogStatus == null) {
        break missingId;
      }

      id = R.id.ivCallType;
      AppCompatImageView ivCallType = ViewBindings.findChildViewById(rootView, id);
      if (ivCallType == null) {
        break missingId;
      }

      id = R.id.ivUser;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llContactNameContainer;
      LinearLayout llContactNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContactNameContainer == null) {
        break missingId;
      }

      id = R.id.sflUser;
      ShimmerFrameLayout sflUser = ViewBindings.findChildViewById(rootView, id);
      if (sflUser == null) {
        break missingId;
      }

      id = R.id.tvBlocked;
      CustomTextView tvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocked == null) {
        break missingId;
      }

      id = R.id.tvCallDuration;
      CustomTextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      CustomTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvNamePlaceHolder;
      CustomTextView tvNamePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePlaceHolder == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      CustomTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSimSlot;
      CustomTextView tvSimSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvSimSlot == null) {
        break missingId;
      }

      id = R.id.userCL;
      ConstraintLayout userCL = ViewBindings.findChildViewById(rootView, id);
      if (userCL == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside constraintLayout, so both fields hold the same
      // root. Argument order must match the constructor's parameter list, because many parameters
      // share a type and a swap would still compile.
      return new ItemCallLogBinding((ConstraintLayout) rootView, callTypeLL, constraintLayout,
          ivArrow, ivBlockIcon, ivCallLogStatus, ivCallType, ivUser, llContactNameContainer, sflUser,
          tvBlocked, tvCallDuration, tvContactName, tvNamePlaceHolder, tvPhoneNumber, tvSimSlot,
          userCL);
    }
    // getResourceName turns the stored int id into its full package:id/name form, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
