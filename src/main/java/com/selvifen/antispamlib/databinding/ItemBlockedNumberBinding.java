/*
 * Holds typed references to the views of one row inflated from R.layout.item_blocked_number: two
 * images, a LinearLayout and two text views. Each row gets its own instance from inflate or bind.
 * bind looks up all five children in order and either builds the immutable binding or throws
 * naming the first missing ID, so callers never see a null field.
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

@SuppressWarnings("unchecked")
public final class ItemBlockedNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBlockIcon;

  @NonNull
  public final LinearLayout llContactInfo;

  @NonNull
  public final CustomTextView tvContactName;

  @NonNull
  public final CustomTextView tvPhoneNumber;

  private ItemBlockedNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivBlockIcon,
      @NonNull LinearLayout llContactInfo, @NonNull CustomTextView tvContactName,
      @NonNull CustomTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBlockIcon = ivBlockIcon;
    this.llContactInfo = llContactInfo;
    this.tvContactName = tvContactName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockedNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the row receives the parent's layout params but is not
   * added, which leaves the caller to attach it later; with true it is added at once.
   */
  @NonNull
  public static ItemBlockedNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blocked_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run ivArrow, ivBlockIcon, llContactInfo, tvContactName, tvPhoneNumber; if only
   * tvContactName is absent, the first three succeed and the error names tvContactName, without
   * tvPhoneNumber ever being looked up.
   */
  @NonNull
  public static ItemBlockedNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.llContactInfo;
      LinearLayout llContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContactInfo == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      CustomTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      CustomTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      return new ItemBlockedNumberBinding((ConstraintLayout) rootView, ivArrow, ivBlockIcon,
          llContactInfo, tvContactName, tvPhoneNumber);
    }
    // Converts the stored numeric ID back to its resource name for the message; nothing is
    // returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
