/*
 * Gives typed access to the four child views of the fragment_buy_gift layout plus its
 * ConstraintLayout root. inflate builds the tree and hands its top view to bind. bind finds each
 * child by ID and builds the instance only when all four are present; otherwise it throws with the
 * first missing ID.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.RecipientNumberWidget;
import com.ixranix.bimatri.R;

public final class FragmentBuyGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView btnContinue;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final CustomToastView ctvAlertGift;

  @NonNull
  public final RecipientNumberWidget rnMobileNumber;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private FragmentBuyGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView btnContinue, @NonNull ConstraintLayout constraintLayout8,
      @NonNull CustomToastView ctvAlertGift, @NonNull RecipientNumberWidget rnMobileNumber) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.constraintLayout8 = constraintLayout8;
    this.ctvAlertGift = ctvAlertGift;
    this.rnMobileNumber = rnMobileNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's root rather than parent. Attaching
    // is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_buy_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyGiftBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      // If both btnContinue and rnMobileNumber are missing, only btnContinue is reported, because
      // lookups stop at the first break.
      id = R.id.btnContinue;
      CustomTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.ctvAlertGift;
      CustomToastView ctvAlertGift = ViewBindings.findChildViewById(rootView, id);
      if (ctvAlertGift == null) {
        break missingId;
      }

      id = R.id.rnMobileNumber;
      RecipientNumberWidget rnMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (rnMobileNumber == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails here with
      // ClassCastException.
      return new FragmentBuyGiftBinding((ConstraintLayout) rootView, btnContinue, constraintLayout8,
          ctvAlertGift, rnMobileNumber);
    }
    // getResourceName expands id to its full name, such as package:id/ctvAlertGift, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
