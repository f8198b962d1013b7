/*
 * Holds typed references to the views of the fragment_kios_top_up_list layout, including a balance
 * control, a scrolling area, a payment method control, a recycler list and a shimmer placeholder.
 * inflate builds the view tree and passes its root to bind, which collects the children in a fixed
 * order and throws on the first one it cannot find. reloadLayout is never searched for: it is the
 * root itself, so it and rootView refer to the same ConstraintLayout.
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

import com.selvifen.controls.CustomKiosBalance;
import com.selvifen.controls.CustomNestedScrollView;
import com.selvifen.controls.PaymentMethodControlV1;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentKiosTopUpListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomActions;

  @NonNull
  public final CustomKiosBalance kiosBalance;

  @NonNull
  public final CustomNestedScrollView nestedScrollView;

  @NonNull
  public final PaymentMethodControlV1 pmc;

  /**
   * Always the same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout reloadLayout;

  @NonNull
  public final CustomRecyclerView rvKiosTopUp;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentKiosTopUpListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomActions, @NonNull CustomKiosBalance kiosBalance,
      @NonNull CustomNestedScrollView nestedScrollView, @NonNull PaymentMethodControlV1 pmc,
      @NonNull ConstraintLayout reloadLayout, @NonNull CustomRecyclerView rvKiosTopUp,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.clBottomActions = clBottomActions;
    this.kiosBalance = kiosBalance;
    this.nestedScrollView = nestedScrollView;
    this.pmc = pmc;
    this.reloadLayout = reloadLayout;
    this.rvKiosTopUp = rvKiosTopUp;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKiosTopUpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiosTopUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout parameters here; the root is attached afterwards only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kios_top_up_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKiosTopUpListBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // When every lookup succeeds the block returns and the throw below is skipped; any break jumps
    // straight to it with id set to the lookup that failed.
    missingId: {
      id = R.id.clBottomActions;
      ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomActions == null) {
        break missingId;
      }

      id = R.id.kiosBalance;
      CustomKiosBalance kiosBalance = ViewBindings.findChildViewById(rootView, id);
      if (kiosBalance == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      CustomNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pmc;
      PaymentMethodControlV1 pmc = ViewBindings.findChildViewById(rootView, id);
      if (pmc == null) {
        break missingId;
      }

      // Taken from rootView instead of searched for, so no id is assigned and this step can never
      // break out of the block; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout reloadLayout = (ConstraintLayout) rootView;

      id = R.id.rvKiosTopUp;
      CustomRecyclerView rvKiosTopUp = ViewBindings.findChildViewById(rootView, id);
      if (rvKiosTopUp == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      return new FragmentKiosTopUpListBinding((ConstraintLayout) rootView, clBottomActions,
          kiosBalance, nestedScrollView, pmc, reloadLayout, rvKiosTopUp, shimmerView);
    }
    // Reached only from a break; id still holds the last id assigned, for example R.id.pmc when
    // clBottomActions, kiosBalance and nestedScrollView were found but the payment method control
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
