/*
 * Holds typed references to the views of the billing history screen layout, so callers reach each
 * child without repeated lookups. Both inflate overloads end in bind, and a caller can also pass
 * an already inflated root to bind directly. bind looks up every required child by ID in a fixed
 * order and wraps the two included sub-layouts in their own bindings. It builds the instance only
 * after every lookup succeeds; the first absent child aborts the bind with an exception naming
 * that ID. All fields are final and are set once in the private constructor.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixranix.bimatri.R;

public final class FragmentBillingHistoryBinding implements ViewBinding {

  /**
   * Root of the layout; bind casts the view it receives to this type, so the layout's top element
   * must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ConstraintLayout clCreditCard;

  @NonNull
  public final ConstraintLayout clMainTopCard;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final CustomToastView ctvCredit;

  /**
   * Binding of an included layout, built by that layout's own bind from the view with this ID, so
   * its own required children must be present as well.
   */
  @NonNull
  public final LayoutNoDataFoundBinding mainNoData;

  @NonNull
  public final RowPostpaidBillBinding postpaidbill;

  @NonNull
  public final RelativeLayout rlTopCard;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTabLayout tlBilling;

  @NonNull
  public final CustomTextView tvCredit;

  @NonNull
  public final CustomTextView tvCreditPrice;

  /**
   * Plain View with the ID view; bind checks only that it exists, so any View subtype satisfies
   * it.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 vpBilling;

  private FragmentBillingHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull ConstraintLayout clCreditCard,
      @NonNull ConstraintLayout clMainTopCard, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull CustomToastView ctvCredit, @NonNull LayoutNoDataFoundBinding mainNoData,
      @NonNull RowPostpaidBillBinding postpaidbill, @NonNull RelativeLayout rlTopCard,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTabLayout tlBilling,
      @NonNull CustomTextView tvCredit, @NonNull CustomTextView tvCreditPrice,
      @NonNull View view, @NonNull ViewPager2 vpBilling) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.clCreditCard = clCreditCard;
    this.clMainTopCard = clMainTopCard;
    this.collapsing = collapsing;
    this.ctvCredit = ctvCredit;
    this.mainNoData = mainNoData;
    this.postpaidbill = postpaidbill;
    this.rlTopCard = rlTopCard;
    this.shimmerView = shimmerView;
    this.tlBilling = tlBilling;
    this.tvCredit = tvCredit;
    this.tvCreditPrice = tvCreditPrice;
    this.view = view;
    this.vpBilling = vpBilling;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false keeps inflate
    // from attaching; attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_billing_history, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must supply a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup first stores its ID in id, so a break leaves id naming the first
    // missing child and jumps straight to the throw below; reaching the return means every child
    // was found.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.clCreditCard;
      ConstraintLayout clCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (clCreditCard == null) {
        break missingId;
      }

      id = R.id.clMainTopCard;
      ConstraintLayout clMainTopCard = ViewBindings.findChildViewById(rootView, id);
      if (clMainTopCard == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.ctvCredit;
      CustomToastView ctvCredit = ViewBindings.findChildViewById(rootView, id);
      if (ctvCredit == null) {
        break missingId;
      }

      id = R.id.mainNoData;
      // Looked up as a plain View because only the included layout's binding is kept, not its
      // root.
      View mainNoData = ViewBindings.findChildViewById(rootView, id);
      if (mainNoData == null) {
        break missingId;
      }
      // The nested bind can throw as well if the included layout lacks one of its own required
      // views.
      LayoutNoDataFoundBinding binding_mainNoData = LayoutNoDataFoundBinding.bind(mainNoData);

      id = R.id.postpaidbill;
      View postpaidbill = ViewBindings.findChildViewById(rootView, id);
      if (postpaidbill == null) {
        break missingId;
      }
      RowPostpaidBillBinding binding_postpaidbill = RowPostpaidBillBinding.bind(postpaidbill);

      id = R.id.rlTopCard;
      RelativeLayout rlTopCard = ViewBindings.findChildViewById(rootView, id);
      if (rlTopCard == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tlBilling;
      CustomTabLayout tlBilling = ViewBindings.findChildViewById(rootView, id);
      if (tlBilling == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      CustomTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvCreditPrice;
      CustomTextView tvCreditPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPrice == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vpBilling;
      ViewPager2 vpBilling = ViewBindings.findChildViewById(rootView, id);
      if (vpBilling == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root of another type fails here with
      // ClassCastException, after all the lookups have succeeded.
      return new FragmentBillingHistoryBinding((CoordinatorLayout) rootView, appbarlayout,
          clCreditCard, clMainTopCard, collapsing, ctvCredit, binding_mainNoData,
          binding_postpaidbill, rlTopCard, shimmerView, tlBilling, tvCredit, tvCreditPrice, view,
          vpBilling);
    }
    // getResourceName returns the full package:type/entry form of the ID; for example, if tvCredit
    // was absent, the name ends in id/tvCredit.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException, so callers are not forced to
    // catch it, and its message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
