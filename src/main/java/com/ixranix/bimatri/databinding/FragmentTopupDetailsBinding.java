/*
 * Gives typed access to the views of the top-up details layout: a pay button, eleven
 * CustomTextView fields, several containers, an image and an included pack card. The inflate
 * overloads create the layout and hand it to bind. bind looks up twenty required children and, for
 * the included card, wraps its root in that card's own binding so its inner views are reachable
 * through kiosTopup. A missing view stops binding with an exception naming its id, so callers
 * never get a partly filled object.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomKiosInternetListCardLayout;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.databinding.TemplateKiosPackCardBinding;
import com.ixranix.bimatri.R;

public final class FragmentTopupDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnPayNow;

  @NonNull
  public final ConstraintLayout clDetailsCard;

  @NonNull
  public final ConstraintLayout clKios;

  @NonNull
  public final CustomKiosInternetListCardLayout clclInternetPackDetails;

  @NonNull
  public final AppCompatImageView ivKios;

  /**
   * Holds the nested binding, not the raw view: the card's root is reached through its getRoot,
   * and its children through its fields.
   */
  @NonNull
  public final TemplateKiosPackCardBinding kiosTopup;

  @NonNull
  public final LinearLayout llBottomPoints;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final CustomTextView tvKBalance;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvNumber;

  @NonNull
  public final CustomTextView tvPackageName;

  @NonNull
  public final CustomTextView tvPackageNameTitle;

  @NonNull
  public final CustomTextView tvPoints;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvTotalValue;

  @NonNull
  public final CustomTextView tvTransactionDetails;

  @NonNull
  public final CustomTextView tvim3Number;

  /**
   * Private, so instances come only from bind, which checks each view before passing it in.
   */
  private FragmentTopupDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnPayNow, @NonNull ConstraintLayout clDetailsCard,
      @NonNull ConstraintLayout clKios,
      @NonNull CustomKiosInternetListCardLayout clclInternetPackDetails,
      @NonNull AppCompatImageView ivKios, @NonNull TemplateKiosPackCardBinding kiosTopup,
      @NonNull LinearLayout llBottomPoints, @NonNull ConstraintLayout mainLayout,
      @NonNull RelativeLayout topLayout, @NonNull CustomTextView tvKBalance,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvNumber,
      @NonNull CustomTextView tvPackageName, @NonNull CustomTextView tvPackageNameTitle,
      @NonNull CustomTextView tvPoints, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvTotal, @NonNull CustomTextView tvTotalValue,
      @NonNull CustomTextView tvTransactionDetails, @NonNull CustomTextView tvim3Number) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.clDetailsCard = clDetailsCard;
    this.clKios = clKios;
    this.clclInternetPackDetails = clclInternetPackDetails;
    this.ivKios = ivKios;
    this.kiosTopup = kiosTopup;
    this.llBottomPoints = llBottomPoints;
    this.mainLayout = mainLayout;
    this.topLayout = topLayout;
    this.tvKBalance = tvKBalance;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPackageName = tvPackageName;
    this.tvPackageNameTitle = tvPackageNameTitle;
    this.tvPoints = tvPoints;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
    this.tvTransactionDetails = tvTransactionDetails;
    this.tvim3Number = tvim3Number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, the same view the factory cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentTopupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout-param creation. Attaching is done separately below,
    // because inflating with attach set to true would return the parent, and bind would then be
    // handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_topup_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopupDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in ASCII order of the id names, where uppercase sorts before lowercase; that is
    // why clKios precedes clclInternetPackDetails and tvim3Number comes last. If both tvName and
    // tvTitle are missing, the exception names tvName because it is tried first.
    missingId: {
      id = R.id.btnPayNow;
      CustomMaterialButton btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.clDetailsCard;
      ConstraintLayout clDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (clDetailsCard == null) {
        break missingId;
      }

      id = R.id.clKios;
      ConstraintLayout clKios = ViewBindings.findChildViewById(rootView, id);
      if (clKios == null) {
        break missingId;
      }

      id = R.id.clclInternetPackDetails;
      CustomKiosInternetListCardLayout clclInternetPackDetails = ViewBindings.findChildViewById(rootView, id);
      if (clclInternetPackDetails == null) {
        break missingId;
      }

      id = R.id.ivKios;
      AppCompatImageView ivKios = ViewBindings.findChildViewById(rootView, id);
      if (ivKios == null) {
        break missingId;
      }

      id = R.id.kiosTopup;
      // Fetched as a plain View because it is the root of an included layout; its concrete type is
      // not checked here.
      View kiosTopup = ViewBindings.findChildViewById(rootView, id);
      if (kiosTopup == null) {
        break missingId;
      }
      // Wraps the included card's root in its own binding. If that call throws, the exception
      // propagates as is, bypassing this block's missing-id message, and id still points at
      // kiosTopup.
      TemplateKiosPackCardBinding binding_kiosTopup = TemplateKiosPackCardBinding.bind(kiosTopup);

      id = R.id.llBottomPoints;
      LinearLayout llBottomPoints = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPoints == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvKBalance;
      CustomTextView tvKBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvKBalance == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      CustomTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      CustomTextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvPackageNameTitle;
      CustomTextView tvPackageNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      CustomTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      CustomTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      CustomTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tvTransactionDetails;
      CustomTextView tvTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetails == null) {
        break missingId;
      }

      id = R.id.tvim3Number;
      CustomTextView tvim3Number = ViewBindings.findChildViewById(rootView, id);
      if (tvim3Number == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast requires the layout's top element
      // to be a ConstraintLayout; otherwise ClassCastException is thrown instead.
      return new FragmentTopupDetailsBinding((ConstraintLayout) rootView, btnPayNow, clDetailsCard,
          clKios, clclInternetPackDetails, ivKios, binding_kiosTopup, llBottomPoints, mainLayout,
          topLayout, tvKBalance, tvName, tvNumber, tvPackageName, tvPackageNameTitle, tvPoints,
          tvTitle, tvTotal, tvTotalValue, tvTransactionDetails, tvim3Number);
    }
    // id still holds the lookup that failed, for example R.id.tvTotal when only tvTotal is absent,
    // and getResourceName expands it to package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
