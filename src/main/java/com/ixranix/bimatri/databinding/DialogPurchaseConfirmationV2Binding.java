/*
 * Gives typed access to the views of the purchase confirmation dialog layout, so callers can reach
 * each child without their own findViewById calls. Both inflate overloads inflate
 * R.layout.dialog_purchase_confirmation_v2 and hand the result to bind, the only place that calls
 * the constructor. bind looks up thirty child ids in a fixed order and either builds the binding
 * or throws, naming the first id it could not find. The root must be a LinearLayout, and every
 * field is assigned once and never changes afterwards.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Implementing ViewBinding lets code that only knows the interface get at the root through getRoot
 * without knowing this layout.
 */
public final class DialogPurchaseConfirmationV2Binding implements ViewBinding {
  /**
   * The layout's top-level view itself, never looked up by id; bind receives it and casts it, so
   * it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView12;

  @NonNull
  public final CustomMaterialButton btnNegative;

  @NonNull
  public final CustomMaterialButton btnPositive;

  @NonNull
  public final ConstraintLayout clCreditCardImg;

  @NonNull
  public final ConstraintLayout clInfoPayment;

  @NonNull
  public final ConstraintLayout clPaymentIcon;

  /**
   * Typed as MaterialCardView even though its name matches the ConstraintLayout fields, so
   * card-specific methods are available here without a cast.
   */
  @NonNull
  public final MaterialCardView clPaymentMethod;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final CustomTextView customTextView38;

  @NonNull
  public final CustomTextView customTextView39;

  /**
   * Only a plain View, so any subclass method needs a cast by the caller.
   */
  @NonNull
  public final View divider36;

  @NonNull
  public final ConstraintLayout ecLayoutDetails;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPaymentIcon;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final LinearLayout llECItems;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final DCRecyclerView rvBonus;

  @NonNull
  public final CustomTextView tvConfirmMessage;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvPaymentMethodType;

  @NonNull
  public final CustomTextView tvPaymentNote;

  @NonNull
  public final CustomTextView tvPaymentTitle;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTotalAmount;

  @NonNull
  public final CustomTextView tvWalletMsisdn;

  private DialogPurchaseConfirmationV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageView12, @NonNull CustomMaterialButton btnNegative,
      @NonNull CustomMaterialButton btnPositive, @NonNull ConstraintLayout clCreditCardImg,
      @NonNull ConstraintLayout clInfoPayment, @NonNull ConstraintLayout clPaymentIcon,
      @NonNull MaterialCardView clPaymentMethod, @NonNull ConstraintLayout constraintLayout19,
      @NonNull CustomTextView customTextView38, @NonNull CustomTextView customTextView39,
      @NonNull View divider36, @NonNull ConstraintLayout ecLayoutDetails,
      @NonNull Guideline guideline7, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView iv2, @NonNull AppCompatImageView iv3,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivPaymentIcon,
      @NonNull ConstraintLayout layoutDetails, @NonNull LinearLayout llECItems,
      @NonNull LinearLayout llItems, @NonNull DCRecyclerView rvBonus,
      @NonNull CustomTextView tvConfirmMessage, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvPaymentMethodType, @NonNull CustomTextView tvPaymentNote,
      @NonNull CustomTextView tvPaymentTitle, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvTotalAmount, @NonNull CustomTextView tvWalletMsisdn) {
    this.rootView = rootView;
    this.appCompatImageView12 = appCompatImageView12;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clCreditCardImg = clCreditCardImg;
    this.clInfoPayment = clInfoPayment;
    this.clPaymentIcon = clPaymentIcon;
    this.clPaymentMethod = clPaymentMethod;
    this.constraintLayout19 = constraintLayout19;
    this.customTextView38 = customTextView38;
    this.customTextView39 = customTextView39;
    this.divider36 = divider36;
    this.ecLayoutDetails = ecLayoutDetails;
    this.guideline7 = guideline7;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivClose = ivClose;
    this.ivPaymentIcon = ivPaymentIcon;
    this.layoutDetails = layoutDetails;
    this.llECItems = llECItems;
    this.llItems = llItems;
    this.rvBonus = rvBonus;
    this.tvConfirmMessage = tvConfirmMessage;
    this.tvMessage = tvMessage;
    this.tvPaymentMethodType = tvPaymentMethodType;
    this.tvPaymentNote = tvPaymentNote;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvWalletMsisdn = tvWalletMsisdn;
  }

  /**
   * Returns the LinearLayout given to bind, so placing this view in a dialog shows every bound
   * child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * is not attached; the caller must place it, for example as a dialog's content view.
   */
  @NonNull
  public static DialogPurchaseConfirmationV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseConfirmationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: the parent still supplies layout params, and
    // LayoutInflater returns the inflated root rather than the parent, which bind needs as its
    // argument.
    View root = inflater.inflate(R.layout.dialog_purchase_confirmation_v2, parent, false);
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached to the parent before the lookups run, so if a required view is missing
    // the exception is thrown with the view already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on one produced by inflate,
   * provided its children carry every id below.
   */
  @NonNull
  public static DialogPurchaseConfirmationV2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this block past the return, landing on the throw below; a
    // full pass reaches the return, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup, so on a break it still holds the id that failed; the order
      // of these lookups decides which id is reported. Example: if both btnNegative and tvTitle
      // are missing, the break happens with id equal to R.id.btnNegative and tvTitle is never
      // searched.
      id = R.id.appCompatImageView12;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches; if a view with this id has another class, the implicit cast to the
      // declared type throws ClassCastException here instead of breaking out.
      AppCompatImageView appCompatImageView12 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView12 == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      CustomMaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      CustomMaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.clCreditCardImg;
      ConstraintLayout clCreditCardImg = ViewBindings.findChildViewById(rootView, id);
      if (clCreditCardImg == null) {
        break missingId;
      }

      id = R.id.clInfoPayment;
      ConstraintLayout clInfoPayment = ViewBindings.findChildViewById(rootView, id);
      if (clInfoPayment == null) {
        break missingId;
      }

      id = R.id.clPaymentIcon;
      ConstraintLayout clPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentIcon == null) {
        break missingId;
      }

      id = R.id.clPaymentMethod;
      MaterialCardView clPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentMethod == null) {
        break missingId;
      }

      id = R.id.constraintLayout19;
      ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout19 == null) {
        break missingId;
      }

      id = R.id.customTextView38;
      CustomTextView customTextView38 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView38 == null) {
        break missingId;
      }

      id = R.id.customTextView39;
      CustomTextView customTextView39 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView39 == null) {
        break missingId;
      }

      id = R.id.divider36;
      View divider36 = ViewBindings.findChildViewById(rootView, id);
      if (divider36 == null) {
        break missingId;
      }

      id = R.id.ecLayoutDetails;
      ConstraintLayout ecLayoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (ecLayoutDetails == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPaymentIcon;
      AppCompatImageView ivPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentIcon == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      ConstraintLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.llECItems;
      LinearLayout llECItems = ViewBindings.findChildViewById(rootView, id);
      if (llECItems == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.rvBonus;
      DCRecyclerView rvBonus = ViewBindings.findChildViewById(rootView, id);
      if (rvBonus == null) {
        break missingId;
      }

      id = R.id.tvConfirmMessage;
      CustomTextView tvConfirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodType;
      CustomTextView tvPaymentMethodType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodType == null) {
        break missingId;
      }

      id = R.id.tvPaymentNote;
      CustomTextView tvPaymentNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentNote == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      CustomTextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      CustomTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvWalletMsisdn;
      CustomTextView tvWalletMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletMsisdn == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded; a layout whose top element is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message.
      return new DialogPurchaseConfirmationV2Binding((LinearLayout) rootView, appCompatImageView12,
          btnNegative, btnPositive, clCreditCardImg, clInfoPayment, clPaymentIcon, clPaymentMethod,
          constraintLayout19, customTextView38, customTextView39, divider36, ecLayoutDetails,
          guideline7, iv1, iv2, iv3, ivClose, ivPaymentIcon, layoutDetails, llECItems, llItems,
          rvBonus, tvConfirmMessage, tvMessage, tvPaymentMethodType, tvPaymentNote, tvPaymentTitle,
          tvTitle, tvTotalAmount, tvWalletMsisdn);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // "package:id/name" form, so a missing tvWalletMsisdn yields a message ending in
    // ":id/tvWalletMsisdn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
