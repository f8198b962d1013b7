/*
 * Holds typed references to the views of the transaction details layout, so callers reach each
 * view without their own id lookups. Callers get an instance from an inflate overload, or from
 * bind on a view already inflated from that layout. The constructor is private, so bind is the
 * only place instances are made. bind resolves the required ids in a fixed order and wraps the two
 * included layouts in their own binding types. It then returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CircularProgressBar;
import com.selvifen.controls.CustomCircleView;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.E2ECustomToastView;
import com.ixranix.bimatri.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole lifetime and is never partly filled.
 */
public final class FragmentTransactionDetailsBinding implements ViewBinding {
  /**
   * Outer view of the layout; the same object is also exposed as clMainLayout, because bind passes
   * the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final CustomMaterialButton btnPack;

  @NonNull
  public final CustomMaterialButton btnRedeemVoucher;

  @NonNull
  public final CustomCircleView ccvDots;

  @NonNull
  public final ConstraintLayout clHelpCenter;

  @NonNull
  public final ConstraintLayout clIMStore;

  @NonNull
  public final ConstraintLayout clIMStoreCoupon;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is always identical to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final ConstraintLayout clTransaction;

  @NonNull
  public final CustomToastView ctvBillVoucherWarning;

  @NonNull
  public final E2ECustomToastView ctvContractExpire;

  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Binding of an included layout, built by ItemKiosHelpTemplateBinding.bind on the view found
   * under the helpCenter id; that layout's own child views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final ItemKiosHelpTemplateBinding helpCenter;

  /**
   * Binding of the included toolbar layout, built the same way as helpCenter from the view found
   * under the incToolbar id.
   */
  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final AppCompatImageView ivMainTransaction;

  @NonNull
  public final RelativeLayout ivProgress;

  @NonNull
  public final LinearLayout llHowToPaySteps;

  @NonNull
  public final LinearLayout llPaymentDetails;

  @NonNull
  public final NestedScrollView nsMainLayout;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final CustomTextView tvCopy;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvHelpTitle;

  @NonNull
  public final CustomTextView tvHowToPay;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvPackage;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvProgress;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView tvTimeLimit;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvTotalValue;

  @NonNull
  public final CustomTextView tvVoucher;

  @NonNull
  public final CustomTextView tvVoucherCode;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling; the constructor itself only stores references and checks nothing.
   */
  private FragmentTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier1, @NonNull CustomMaterialButton btnPack,
      @NonNull CustomMaterialButton btnRedeemVoucher, @NonNull CustomCircleView ccvDots,
      @NonNull ConstraintLayout clHelpCenter, @NonNull ConstraintLayout clIMStore,
      @NonNull ConstraintLayout clIMStoreCoupon, @NonNull ConstraintLayout clMainLayout,
      @NonNull ConstraintLayout clTransaction, @NonNull CustomToastView ctvBillVoucherWarning,
      @NonNull E2ECustomToastView ctvContractExpire, @NonNull CustomToastView customToastView,
      @NonNull View divider, @NonNull FrameLayout frameLayout,
      @NonNull ItemKiosHelpTemplateBinding helpCenter,
      @NonNull LayoutToolbarChildFragmentBinding incToolbar,
      @NonNull AppCompatImageView ivMainTransaction, @NonNull RelativeLayout ivProgress,
      @NonNull LinearLayout llHowToPaySteps, @NonNull LinearLayout llPaymentDetails,
      @NonNull NestedScrollView nsMainLayout, @NonNull CircularProgressBar progressBar,
      @NonNull RecyclerView rvItems, @NonNull CustomTextView tvCopy, @NonNull CustomTextView tvDate,
      @NonNull CustomTextView tvHelpTitle, @NonNull CustomTextView tvHowToPay,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvPackage,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvProgress,
      @NonNull CustomTextView tvStatus, @NonNull CustomTextView tvTimeLimit,
      @NonNull CustomTextView tvTotal, @NonNull CustomTextView tvTotalValue,
      @NonNull CustomTextView tvVoucher, @NonNull CustomTextView tvVoucherCode) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.btnPack = btnPack;
    this.btnRedeemVoucher = btnRedeemVoucher;
    this.ccvDots = ccvDots;
    this.clHelpCenter = clHelpCenter;
    this.clIMStore = clIMStore;
    this.clIMStoreCoupon = clIMStoreCoupon;
    this.clMainLayout = clMainLayout;
    this.clTransaction = clTransaction;
    this.ctvBillVoucherWarning = ctvBillVoucherWarning;
    this.ctvContractExpire = ctvContractExpire;
    this.customToastView = customToastView;
    this.divider = divider;
    this.frameLayout = frameLayout;
    this.helpCenter = helpCenter;
    this.incToolbar = incToolbar;
    this.ivMainTransaction = ivMainTransaction;
    this.ivProgress = ivProgress;
    this.llHowToPaySteps = llHowToPaySteps;
    this.llPaymentDetails = llPaymentDetails;
    this.nsMainLayout = nsMainLayout;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.tvCopy = tvCopy;
    this.tvDate = tvDate;
    this.tvHelpTitle = tvHelpTitle;
    this.tvHowToPay = tvHowToPay;
    this.tvName = tvName;
    this.tvPackage = tvPackage;
    this.tvPrice = tvPrice;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
    this.tvTimeLimit = tvTimeLimit;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
    this.tvVoucher = tvVoucher;
    this.tvVoucherCode = tvVoucherCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, typed as ConstraintLayout; a root of any other type
    // would already have failed in bind's cast.
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated view gets no layout params from a parent and is not
    // attached anywhere, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets it supply layout params, while passing false keeps attachment
    // under the check below; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    // Each step stores the id before its lookup, so a break at any null result skips the return
    // and falls through to the error with that id. Example: if btnPack and tvDate are both absent,
    // id holds R.id.btnPack at the break, and tvDate is never searched.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns null instead of throwing when nothing beneath rootView has the
      // id. Its generic return type lets the result go straight into the expected type, so a view
      // of the wrong class would fail at this assignment.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.btnPack;
      CustomMaterialButton btnPack = ViewBindings.findChildViewById(rootView, id);
      if (btnPack == null) {
        break missingId;
      }

      id = R.id.btnRedeemVoucher;
      CustomMaterialButton btnRedeemVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemVoucher == null) {
        break missingId;
      }

      id = R.id.ccvDots;
      CustomCircleView ccvDots = ViewBindings.findChildViewById(rootView, id);
      if (ccvDots == null) {
        break missingId;
      }

      id = R.id.clHelpCenter;
      ConstraintLayout clHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (clHelpCenter == null) {
        break missingId;
      }

      id = R.id.clIMStore;
      ConstraintLayout clIMStore = ViewBindings.findChildViewById(rootView, id);
      if (clIMStore == null) {
        break missingId;
      }

      id = R.id.clIMStoreCoupon;
      ConstraintLayout clIMStoreCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clIMStoreCoupon == null) {
        break missingId;
      }

      // The root itself is the main layout, so it is cast instead of searched. A root that is not
      // a ConstraintLayout throws ClassCastException here, before any of the later ids are
      // checked.
      ConstraintLayout clMainLayout = (ConstraintLayout) rootView;

      id = R.id.clTransaction;
      ConstraintLayout clTransaction = ViewBindings.findChildViewById(rootView, id);
      if (clTransaction == null) {
        break missingId;
      }

      id = R.id.ctvBillVoucherWarning;
      CustomToastView ctvBillVoucherWarning = ViewBindings.findChildViewById(rootView, id);
      if (ctvBillVoucherWarning == null) {
        break missingId;
      }

      id = R.id.ctvContractExpire;
      E2ECustomToastView ctvContractExpire = ViewBindings.findChildViewById(rootView, id);
      if (ctvContractExpire == null) {
        break missingId;
      }

      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.helpCenter;
      // Only the included view's presence is checked here; its children are resolved by the nested
      // bind call right after.
      View helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }
      // Runs before incToolbar and the later ids are checked, so the nested bind has already run
      // even when a later lookup then fails.
      ItemKiosHelpTemplateBinding binding_helpCenter = ItemKiosHelpTemplateBinding.bind(helpCenter);

      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, in the same way as the
      // help-center binding.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.ivMainTransaction;
      AppCompatImageView ivMainTransaction = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTransaction == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      RelativeLayout ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.llHowToPaySteps;
      LinearLayout llHowToPaySteps = ViewBindings.findChildViewById(rootView, id);
      if (llHowToPaySteps == null) {
        break missingId;
      }

      id = R.id.llPaymentDetails;
      LinearLayout llPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentDetails == null) {
        break missingId;
      }

      id = R.id.nsMainLayout;
      NestedScrollView nsMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsMainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      CustomTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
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

      id = R.id.tvHowToPay;
      CustomTextView tvHowToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToPay == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPackage;
      CustomTextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      CustomTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeLimit;
      CustomTextView tvTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimit == null) {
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

      id = R.id.tvVoucher;
      CustomTextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      id = R.id.tvVoucherCode;
      CustomTextView tvVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // argument, giving the same object already passed as clMainLayout.
      return new FragmentTransactionDetailsBinding((ConstraintLayout) rootView, barrier, barrier1,
          btnPack, btnRedeemVoucher, ccvDots, clHelpCenter, clIMStore, clIMStoreCoupon, clMainLayout,
          clTransaction, ctvBillVoucherWarning, ctvContractExpire, customToastView, divider,
          frameLayout, binding_helpCenter, binding_incToolbar, ivMainTransaction, ivProgress,
          llHowToPaySteps, llPaymentDetails, nsMainLayout, progressBar, rvItems, tvCopy, tvDate,
          tvHelpTitle, tvHowToPay, tvName, tvPackage, tvPrice, tvProgress, tvStatus, tvTimeLimit,
          tvTotal, tvTotalValue, tvVoucher, tvVoucherCode);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id rather than a number; it can itself throw Resources.NotFoundException
    // for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding, so callers never get one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
