/*
 * Holds typed references to the views of the advance payment layout, whose root is a scrolling
 * container. Inside it are a recipient number widget, a toast-style alert view, a current-plan
 * row, two custom recycler views for amount and recommended lists, a shimmer layout and several
 * text labels. inflate builds the layout and hands its root to bind; bind then resolves twelve
 * child views by id, one after another, and only builds the instance when all twelve exist. The
 * first absent id stops the search and is reported by resource name in a NullPointerException, so
 * callers can rely on every field being non-null.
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

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.RecipientNumberWidget;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentAdvancePaymentBinding implements ViewBinding {
  /**
   * Unlike most layouts here, the root is a NestedScrollView, so getRoot returns the scroll
   * container and every other view lives inside it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final CustomToastView ctvAlert;

  @NonNull
  public final CustomTextView ctvCurrentPlan;

  @NonNull
  public final CustomTextView customTextView25;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCurrentPlan;

  @NonNull
  public final RecipientNumberWidget rnMobileNumber;

  @NonNull
  public final CustomRecyclerView rvAmountList;

  @NonNull
  public final CustomRecyclerView rvRecommendedList;

  /**
   * A ShimmerFrameLayout from the shimmer library; this class only exposes it and never starts or
   * stops its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvOtherAmount;

  @NonNull
  public final CustomTextView tvRecommended;

  private FragmentAdvancePaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout8, @NonNull CustomToastView ctvAlert,
      @NonNull CustomTextView ctvCurrentPlan, @NonNull CustomTextView customTextView25,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCurrentPlan,
      @NonNull RecipientNumberWidget rnMobileNumber, @NonNull CustomRecyclerView rvAmountList,
      @NonNull CustomRecyclerView rvRecommendedList, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvOtherAmount, @NonNull CustomTextView tvRecommended) {
    this.rootView = rootView;
    this.constraintLayout8 = constraintLayout8;
    this.ctvAlert = ctvAlert;
    this.ctvCurrentPlan = ctvCurrentPlan;
    this.customTextView25 = customTextView25;
    this.llContent = llContent;
    this.llCurrentPlan = llCurrentPlan;
    this.rnMobileNumber = rnMobileNumber;
    this.rvAmountList = rvAmountList;
    this.rvRecommendedList = rvRecommendedList;
    this.shimmerView = shimmerView;
    this.tvOtherAmount = tvOtherAmount;
    this.tvRecommended = tvRecommended;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvancePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no container-supplied
    // layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the return value is this layout's root; the parent, if any,
    // only provides layout parameters until addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_advance_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvancePaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first and breaks out on null, so the error path after the block sees
    // the id of the first view that could not be found and skips all later lookups.
    missingId: {
      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.ctvAlert;
      // findChildViewById returns a generic type inferred from this assignment, so a view of a
      // different class under this id throws ClassCastException instead of yielding null.
      CustomToastView ctvAlert = ViewBindings.findChildViewById(rootView, id);
      if (ctvAlert == null) {
        break missingId;
      }

      id = R.id.ctvCurrentPlan;
      CustomTextView ctvCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (ctvCurrentPlan == null) {
        break missingId;
      }

      id = R.id.customTextView25;
      CustomTextView customTextView25 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView25 == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llCurrentPlan;
      LinearLayout llCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentPlan == null) {
        break missingId;
      }

      id = R.id.rnMobileNumber;
      // The recipient number widget is resolved like any other child; any views inside it are not
      // exposed through this binding.
      RecipientNumberWidget rnMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (rnMobileNumber == null) {
        break missingId;
      }

      id = R.id.rvAmountList;
      CustomRecyclerView rvAmountList = ViewBindings.findChildViewById(rootView, id);
      if (rvAmountList == null) {
        break missingId;
      }

      id = R.id.rvRecommendedList;
      CustomRecyclerView rvRecommendedList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvOtherAmount;
      CustomTextView tvOtherAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAmount == null) {
        break missingId;
      }

      id = R.id.tvRecommended;
      CustomTextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView to match getRoot; binding a view whose root is another
      // type throws ClassCastException.
      return new FragmentAdvancePaymentBinding((NestedScrollView) rootView, constraintLayout8,
          ctvAlert, ctvCurrentPlan, customTextView25, llContent, llCurrentPlan, rnMobileNumber,
          rvAmountList, rvRecommendedList, shimmerView, tvOtherAmount, tvRecommended);
    }
    // Example: if the first nine views exist but shimmerView does not, id still equals
    // R.id.shimmerView and the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
