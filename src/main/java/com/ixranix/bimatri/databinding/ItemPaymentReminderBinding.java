/*
 * Gives typed access to the item_payment_reminder layout, a CardView root holding two
 * ConstraintLayouts, two image views, a RelativeLayout and nine text views. inflate builds the
 * tree and passes its root to bind. bind finds fourteen children by ID in declaration order and
 * throws at the first one missing. cvPaymentReminder is not looked up: bind takes it from the root
 * view itself, so it and rootView refer to one object.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ItemPaymentReminderBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Same object as rootView, because bind assigns the cast root here; any change made through one
   * field shows through the other.
   */
  @NonNull
  public final CardView cvPaymentReminder;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivPaymentMethodIcon;

  /**
   * A RelativeLayout despite its prefix, so image-view methods are not available on it.
   */
  @NonNull
  public final RelativeLayout ivProgress;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final CustomTextView tvContact;

  @NonNull
  public final CustomTextView tvPRTitle;

  @NonNull
  public final CustomTextView tvPackage;

  @NonNull
  public final CustomTextView tvPayment;

  @NonNull
  public final CustomTextView tvPaymentMethod;

  @NonNull
  public final CustomTextView tvPaymentName;

  @NonNull
  public final CustomTextView tvTimer;

  @NonNull
  public final CustomTextView tvTittle;

  @NonNull
  public final CustomTextView tvTotal;

  /**
   * Private, so every instance comes from bind with all sixteen references filled.
   */
  private ItemPaymentReminderBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clHeader,
      @NonNull CardView cvPaymentReminder, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivPaymentMethodIcon, @NonNull RelativeLayout ivProgress,
      @NonNull ConstraintLayout ll, @NonNull CustomTextView tvContact,
      @NonNull CustomTextView tvPRTitle, @NonNull CustomTextView tvPackage,
      @NonNull CustomTextView tvPayment, @NonNull CustomTextView tvPaymentMethod,
      @NonNull CustomTextView tvPaymentName, @NonNull CustomTextView tvTimer,
      @NonNull CustomTextView tvTittle, @NonNull CustomTextView tvTotal) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.cvPaymentReminder = cvPaymentReminder;
    this.ivLogo = ivLogo;
    this.ivPaymentMethodIcon = ivPaymentMethodIcon;
    this.ivProgress = ivProgress;
    this.ll = ll;
    this.tvContact = tvContact;
    this.tvPRTitle = tvPRTitle;
    this.tvPackage = tvPackage;
    this.tvPayment = tvPayment;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentName = tvPaymentName;
    this.tvTimer = tvTimer;
    this.tvTittle = tvTittle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the CardView root has no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching here keeps root as the CardView
    // that bind needs. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_payment_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentReminderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource ID can be reported.
    int id;
    missingId: {
      // clHeader is checked first, so a layout lacking both it and tvTotal reports clHeader.
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so there is no null check and id still holds
      // the clHeader ID. The cast throws ClassCastException if the root is not a CardView, before
      // any later lookup runs.
      CardView cvPaymentReminder = (CardView) rootView;

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPaymentMethodIcon;
      AppCompatImageView ivPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      // The result is assigned to a RelativeLayout, so a view of another class under this ID
      // throws ClassCastException here instead of breaking out.
      RelativeLayout ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvContact;
      CustomTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvPRTitle;
      CustomTextView tvPRTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPRTitle == null) {
        break missingId;
      }

      id = R.id.tvPackage;
      CustomTextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      CustomTextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      CustomTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPaymentName;
      CustomTextView tvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentName == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      CustomTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      CustomTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, giving the same object as
      // cvPaymentReminder.
      return new ItemPaymentReminderBinding((CardView) rootView, clHeader, cvPaymentReminder,
          ivLogo, ivPaymentMethodIcon, ivProgress, ll, tvContact, tvPRTitle, tvPackage, tvPayment,
          tvPaymentMethod, tvPaymentName, tvTimer, tvTittle, tvTotal);
    }
    // Turns the ID of the failed lookup into a package:id/entry name, so a missing tvTimer gives a
    // message ending in id/tvTimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
