/*
 * Binds the gifting-reward layout, whose root is a ConstraintLayout, to references for a
 * recipient-number widget, contact and voucher text views, an image, a nested constraint layout
 * and two labels. inflate creates the tree, optionally adds it to a parent, and always finishes by
 * calling bind. bind resolves every child by id inside one labelled block and constructs the
 * binding only when none is absent. Otherwise it throws with the name of the first missing view.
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

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.RecipientNumberWidget;
import com.ixranix.bimatri.R;

public final class FragmentGiftingRewardBinding implements ViewBinding {
  /**
   * The root view passed to bind, exposed through getRoot; it is a separate object from
   * constraintLayout8 even though both share a type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final CustomTextView btnOpenContact;

  @NonNull
  public final CustomTextView btnUserVoucher;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final CustomTextView customTextView2;

  @NonNull
  public final CustomTextView customTextView3;

  @NonNull
  public final RecipientNumberWidget rnMobileNumber;

  private FragmentGiftingRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull CustomTextView btnOpenContact,
      @NonNull CustomTextView btnUserVoucher, @NonNull ConstraintLayout constraintLayout8,
      @NonNull CustomTextView customTextView2, @NonNull CustomTextView customTextView3,
      @NonNull RecipientNumberWidget rnMobileNumber) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.btnOpenContact = btnOpenContact;
    this.btnUserVoucher = btnUserVoucher;
    this.constraintLayout8 = constraintLayout8;
    this.customTextView2 = customTextView2;
    this.customTextView3 = customTextView3;
    this.rnMobileNumber = rnMobileNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftingRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching, leaving placement to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftingRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to supply layout params here; attachment happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gifting_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftingRewardBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id, which is reported below.
    int id;
    // A break from this block carries the id of the lookup that failed, because id is overwritten
    // just before each findChildViewById call.
    missingId: {
      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.btnOpenContact;
      CustomTextView btnOpenContact = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenContact == null) {
        break missingId;
      }

      id = R.id.btnUserVoucher;
      CustomTextView btnUserVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnUserVoucher == null) {
        break missingId;
      }

      // A nested ConstraintLayout found by id below the root, not the root itself, which is taken
      // from the bind argument instead.
      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.customTextView2;
      CustomTextView customTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView2 == null) {
        break missingId;
      }

      id = R.id.customTextView3;
      CustomTextView customTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView3 == null) {
        break missingId;
      }

      id = R.id.rnMobileNumber;
      RecipientNumberWidget rnMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (rnMobileNumber == null) {
        break missingId;
      }

      // All seven children were found, so every field receives a non-null reference; the root cast
      // fails with ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentGiftingRewardBinding((ConstraintLayout) rootView, appCompatImageView3,
          btnOpenContact, btnUserVoucher, constraintLayout8, customTextView2, customTextView3,
          rnMobileNumber);
    }
    // Reached only through a break. The exception, rather than a null return, ensures bind never
    // yields a binding with an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
