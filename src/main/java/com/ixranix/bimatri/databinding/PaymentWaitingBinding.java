/*
 * Holds typed references to the views of the payment_waiting layout, so callers reach them without
 * their own id lookups. Callers either use an inflate overload, which builds the view tree and
 * hands its root to bind, or pass an already inflated root straight to bind. bind resolves each
 * required view by id in a fixed order. Only when all of them are found does it pass them to the
 * private constructor, so every field of a returned instance is non-null. Three fields hold nested
 * bindings for included layouts, and clPaymentWaiting is the root itself rather than a child.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CircularProgressBar;
import com.selvifen.controls.CustomCircleView;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.ixranix.bimatri.R;

public final class PaymentWaitingBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind fills it by casting the view it was given to
   * ConstraintLayout, so it is the same object as clPaymentWaiting.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomMaterialButton cbAction;

  @NonNull
  public final CustomMaterialButton cbClose;

  @NonNull
  public final CustomCircleView ccvDots;

  /**
   * Filled from the root view itself instead of a child lookup, so it always refers to the same
   * view as rootView.
   */
  @NonNull
  public final ConstraintLayout clPaymentWaiting;

  @NonNull
  public final ConstraintLayout clVirtualAccount;

  @NonNull
  public final CustomToastView ctQris;

  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final ConstraintLayout ecLayoutDetails;

  @NonNull
  public final LinearLayout ecllItems;

  @NonNull
  public final FrameLayout flQris;

  @NonNull
  public final LinearLayout flSelectedChannel;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  /**
   * Binding for an included layout, built by RowPaymentChannelsBinding.bind on the child found
   * under the inChannel id; that call checks the included layout's own required views.
   */
  @NonNull
  public final RowPaymentChannelsBinding inChannel;

  @NonNull
  public final RowVaPaymentChannelsBinding inVirtualAccount;

  @NonNull
  public final RelativeLayout ivProgress;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final CircularProgressBar progressBar;

  /**
   * Binding for an included layout, built by TemplateDialogNoteIconTextTopBinding.bind on the
   * child found under the toastLayout id.
   */
  @NonNull
  public final TemplateDialogNoteIconTextTopBinding toastLayout;

  @NonNull
  public final CustomTextView tvCopy;

  @NonNull
  public final CustomTextView tvHeaderText;

  @NonNull
  public final CustomTextView tvPayModeTitle;

  @NonNull
  public final CustomTextView tvProgress;

  @NonNull
  public final CustomTextView tvPurchase;

  @NonNull
  public final CustomTextView tvVAN;

  @NonNull
  public final CustomTextView tvVANText;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which supplies each argument after confirming it is
   * non-null. The constructor itself does no checks and only stores the references.
   */
  private PaymentWaitingBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CustomMaterialButton cbAction, @NonNull CustomMaterialButton cbClose,
      @NonNull CustomCircleView ccvDots, @NonNull ConstraintLayout clPaymentWaiting,
      @NonNull ConstraintLayout clVirtualAccount, @NonNull CustomToastView ctQris,
      @NonNull CustomToastView customToastView, @NonNull ConstraintLayout ecLayoutDetails,
      @NonNull LinearLayout ecllItems, @NonNull FrameLayout flQris,
      @NonNull LinearLayout flSelectedChannel, @NonNull Guideline guideline7,
      @NonNull Guideline guideline8, @NonNull RowPaymentChannelsBinding inChannel,
      @NonNull RowVaPaymentChannelsBinding inVirtualAccount, @NonNull RelativeLayout ivProgress,
      @NonNull ConstraintLayout layoutDetails, @NonNull LinearLayout llItems,
      @NonNull NestedScrollView nestedScrollView2, @NonNull CircularProgressBar progressBar,
      @NonNull TemplateDialogNoteIconTextTopBinding toastLayout, @NonNull CustomTextView tvCopy,
      @NonNull CustomTextView tvHeaderText, @NonNull CustomTextView tvPayModeTitle,
      @NonNull CustomTextView tvProgress, @NonNull CustomTextView tvPurchase,
      @NonNull CustomTextView tvVAN, @NonNull CustomTextView tvVANText, @NonNull View view2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cbAction = cbAction;
    this.cbClose = cbClose;
    this.ccvDots = ccvDots;
    this.clPaymentWaiting = clPaymentWaiting;
    this.clVirtualAccount = clVirtualAccount;
    this.ctQris = ctQris;
    this.customToastView = customToastView;
    this.ecLayoutDetails = ecLayoutDetails;
    this.ecllItems = ecllItems;
    this.flQris = flQris;
    this.flSelectedChannel = flSelectedChannel;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.inChannel = inChannel;
    this.inVirtualAccount = inVirtualAccount;
    this.ivProgress = ivProgress;
    this.layoutDetails = layoutDetails;
    this.llItems = llItems;
    this.nestedScrollView2 = nestedScrollView2;
    this.progressBar = progressBar;
    this.toastLayout = toastLayout;
    this.tvCopy = tvCopy;
    this.tvHeaderText = tvHeaderText;
    this.tvPayModeTitle = tvPayModeTitle;
    this.tvProgress = tvProgress;
    this.tvPurchase = tvPurchase;
    this.tvVAN = tvVAN;
    this.tvVANText = tvVANText;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, which is what callers place into
    // a window or parent.
    return rootView;
  }

  @NonNull
  public static PaymentWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested, so the inflater
    // uses parent only to build layout params for the root. The explicit addView below does the
    // attaching, which lets bind receive the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.payment_waiting, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // In the attach case the root is already added to parent before bind runs, so a missing
    // required view throws after the view has been attached.
    return bind(root);
  }

  @NonNull
  public static PaymentWaitingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so on a break the variable id names exactly the
    // view that was not found. Lookups run in field order and stop at the first miss, so only one
    // view is reported even if several are absent. For example, if cbAction is missing, the block
    // exits with id equal to R.id.cbAction, and cbClose and later views are never looked up.
    missingId: {
      id = R.id.barrier;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // none carries the id. The typed local relies on the layout declaring a matching view class;
      // otherwise this assignment fails with a ClassCastException.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cbAction;
      CustomMaterialButton cbAction = ViewBindings.findChildViewById(rootView, id);
      if (cbAction == null) {
        break missingId;
      }

      id = R.id.cbClose;
      CustomMaterialButton cbClose = ViewBindings.findChildViewById(rootView, id);
      if (cbClose == null) {
        break missingId;
      }

      id = R.id.ccvDots;
      CustomCircleView ccvDots = ViewBindings.findChildViewById(rootView, id);
      if (ccvDots == null) {
        break missingId;
      }

      // No lookup here: the root view is used directly. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, before the remaining ids are checked.
      ConstraintLayout clPaymentWaiting = (ConstraintLayout) rootView;

      id = R.id.clVirtualAccount;
      ConstraintLayout clVirtualAccount = ViewBindings.findChildViewById(rootView, id);
      if (clVirtualAccount == null) {
        break missingId;
      }

      id = R.id.ctQris;
      CustomToastView ctQris = ViewBindings.findChildViewById(rootView, id);
      if (ctQris == null) {
        break missingId;
      }

      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.ecLayoutDetails;
      ConstraintLayout ecLayoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (ecLayoutDetails == null) {
        break missingId;
      }

      id = R.id.ecllItems;
      LinearLayout ecllItems = ViewBindings.findChildViewById(rootView, id);
      if (ecllItems == null) {
        break missingId;
      }

      id = R.id.flQris;
      FrameLayout flQris = ViewBindings.findChildViewById(rootView, id);
      if (flQris == null) {
        break missingId;
      }

      id = R.id.flSelectedChannel;
      LinearLayout flSelectedChannel = ViewBindings.findChildViewById(rootView, id);
      if (flSelectedChannel == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.inChannel;
      // Looked up as a plain View because it is the root of an included layout; the next step
      // wraps it in that layout's own binding.
      View inChannel = ViewBindings.findChildViewById(rootView, id);
      if (inChannel == null) {
        break missingId;
      }
      // RowPaymentChannelsBinding.bind checks the included layout's children and may throw on its
      // own, separately from the missingId path here.
      RowPaymentChannelsBinding binding_inChannel = RowPaymentChannelsBinding.bind(inChannel);

      id = R.id.inVirtualAccount;
      View inVirtualAccount = ViewBindings.findChildViewById(rootView, id);
      if (inVirtualAccount == null) {
        break missingId;
      }
      // Same pattern as inChannel: the included view is wrapped by its own binding class, which
      // validates its children.
      RowVaPaymentChannelsBinding binding_inVirtualAccount = RowVaPaymentChannelsBinding.bind(inVirtualAccount);

      id = R.id.ivProgress;
      RelativeLayout ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      ConstraintLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toastLayout;
      View toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }
      // The included toast layout is bound the same way, and any failure inside that bind surfaces
      // from here.
      TemplateDialogNoteIconTextTopBinding binding_toastLayout = TemplateDialogNoteIconTextTopBinding.bind(toastLayout);

      id = R.id.tvCopy;
      CustomTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvHeaderText;
      CustomTextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      id = R.id.tvPayModeTitle;
      CustomTextView tvPayModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayModeTitle == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      CustomTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      CustomTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvVAN;
      CustomTextView tvVAN = ViewBindings.findChildViewById(rootView, id);
      if (tvVAN == null) {
        break missingId;
      }

      id = R.id.tvVANText;
      CustomTextView tvVANText = ViewBindings.findChildViewById(rootView, id);
      if (tvVANText == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null. The root is
      // passed twice in effect, once as rootView and once as clPaymentWaiting.
      return new PaymentWaitingBinding((ConstraintLayout) rootView, barrier, cbAction, cbClose,
          ccvDots, clPaymentWaiting, clVirtualAccount, ctQris, customToastView, ecLayoutDetails,
          ecllItems, flQris, flSelectedChannel, guideline7, guideline8, binding_inChannel,
          binding_inVirtualAccount, ivProgress, layoutDetails, llItems, nestedScrollView2,
          progressBar, binding_toastLayout, tvCopy, tvHeaderText, tvPayModeTitle, tvProgress,
          tvPurchase, tvVAN, tvVANText, view2);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // form; a missing cbAction, for instance, yields a message ending in that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, so a layout that lacks any required id
    // fails at bind time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
