/*
 * Holds typed references to the views of the fragment_kios_history_detail layout, including the
 * bindings of two included layouts. The inflate overloads inflate the layout, optionally attach it
 * to a parent, and delegate to bind. bind checks 20 child IDs in a fixed order, wraps the includes
 * helpCenter and incToolbar in their own binding classes, and takes clMainLayout from the root
 * itself rather than by lookup. It passes everything to the private constructor, so a returned
 * binding never contains a null field. Any missing view ends binding with a NullPointerException
 * that names the view's resource.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class FragmentKiosHistoryDetailBinding implements ViewBinding {
  /**
   * This is the layout root, cast to ConstraintLayout in bind. It is the same object that
   * clMainLayout holds.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnRepurchase;

  /**
   * Refers to the same view as rootView, because bind passes the root for both arguments. Changes
   * made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clTransaction;

  @NonNull
  public final CustomTextView customTextView39;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Binding of an included layout. Its inner views are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final ItemKiosHelpTemplateBinding helpCenter;

  /**
   * Binding of the included toolbar layout. It is built in bind from the include's root view.
   */
  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llOrder;

  /**
   * Held as a ConstraintLayout, unlike the LinearLayout fields around it, so LinearLayout calls
   * such as setOrientation are not available on it.
   */
  @NonNull
  public final ConstraintLayout llPayment;

  @NonNull
  public final LinearLayout llPaymentDetail;

  @NonNull
  public final LinearLayout llProfit;

  @NonNull
  public final LinearLayout llTransaction;

  /**
   * The scrolling container is a child here and not the root, so it is looked up like any other
   * view.
   */
  @NonNull
  public final NestedScrollView nsMainLayout;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvHelpTitle;

  @NonNull
  public final CustomTextView tvPackageName;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView tvTotalAmount;

  @NonNull
  public final CustomTextView tvTransactionType;

  /**
   * The constructor is private and called only from bind after every lookup has succeeded. All
   * fields are final and assigned once.
   */
  private FragmentKiosHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnRepurchase, @NonNull ConstraintLayout clMainLayout,
      @NonNull ConstraintLayout clStatus, @NonNull ConstraintLayout clTransaction,
      @NonNull CustomTextView customTextView39, @NonNull View divider,
      @NonNull ItemKiosHelpTemplateBinding helpCenter,
      @NonNull LayoutToolbarChildFragmentBinding incToolbar, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llOrder, @NonNull ConstraintLayout llPayment,
      @NonNull LinearLayout llPaymentDetail, @NonNull LinearLayout llProfit,
      @NonNull LinearLayout llTransaction, @NonNull NestedScrollView nsMainLayout,
      @NonNull CustomTextView tvDate, @NonNull CustomTextView tvHelpTitle,
      @NonNull CustomTextView tvPackageName, @NonNull CustomTextView tvPrice,
      @NonNull CustomTextView tvStatus, @NonNull CustomTextView tvTotalAmount,
      @NonNull CustomTextView tvTransactionType) {
    this.rootView = rootView;
    this.btnRepurchase = btnRepurchase;
    this.clMainLayout = clMainLayout;
    this.clStatus = clStatus;
    this.clTransaction = clTransaction;
    this.customTextView39 = customTextView39;
    this.divider = divider;
    this.helpCenter = helpCenter;
    this.incToolbar = incToolbar;
    this.llEmail = llEmail;
    this.llOrder = llOrder;
    this.llPayment = llPayment;
    this.llPaymentDetail = llPaymentDetail;
    this.llProfit = llProfit;
    this.llTransaction = llTransaction;
    this.nsMainLayout = nsMainLayout;
    this.tvDate = tvDate;
    this.tvHelpTitle = tvHelpTitle;
    this.tvPackageName = tvPackageName;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTransactionType = tvTransactionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKiosHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiosHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view afterwards, so bind receives the layout root
    // and not the parent. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_kios_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKiosHistoryDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Views are looked up in order, and the first one not found breaks out. id keeps the ID of
    // that failed lookup for the error message. For example, if tvPrice is absent, id is
    // R.id.tvPrice, and tvStatus, tvTotalAmount and tvTransactionType are never searched.
    missingId: {
      id = R.id.btnRepurchase;
      CustomMaterialButton btnRepurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnRepurchase == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants and not the root itself, so this view is
      // taken by casting the root. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clMainLayout = (ConstraintLayout) rootView;

      id = R.id.clStatus;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.clTransaction;
      ConstraintLayout clTransaction = ViewBindings.findChildViewById(rootView, id);
      if (clTransaction == null) {
        break missingId;
      }

      id = R.id.customTextView39;
      CustomTextView customTextView39 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView39 == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed because the field type is View, so any kind of view with this ID is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.helpCenter;
      // The include is found as a plain View and then wrapped by its own binding class, which
      // gives access to the included layout's children.
      View helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }
      ItemKiosHelpTemplateBinding binding_helpCenter = ItemKiosHelpTemplateBinding.bind(helpCenter);

      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // Built only after the include has been found. A missing include breaks out before this line
      // runs.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.llPayment;
      // This must be a ConstraintLayout. A view of another type under this ID would fail the
      // generic cast instead of returning null.
      ConstraintLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.llPaymentDetail;
      LinearLayout llPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentDetail == null) {
        break missingId;
      }

      id = R.id.llProfit;
      LinearLayout llProfit = ViewBindings.findChildViewById(rootView, id);
      if (llProfit == null) {
        break missingId;
      }

      id = R.id.llTransaction;
      LinearLayout llTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llTransaction == null) {
        break missingId;
      }

      id = R.id.nsMainLayout;
      NestedScrollView nsMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsMainLayout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHelpTitle;
      CustomTextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      CustomTextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      CustomTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTransactionType;
      CustomTextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field. It is the same object already stored
      // as clMainLayout.
      return new FragmentKiosHistoryDetailBinding((ConstraintLayout) rootView, btnRepurchase,
          clMainLayout, clStatus, clTransaction, customTextView39, divider, binding_helpCenter,
          binding_incToolbar, llEmail, llOrder, llPayment, llPaymentDetail, llProfit, llTransaction,
          nsMainLayout, tvDate, tvHelpTitle, tvPackageName, tvPrice, tvStatus, tvTotalAmount,
          tvTransactionType);
    }
    // This is reached only after a break. getResourceName turns the integer id into its
    // package:type/entry name, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
