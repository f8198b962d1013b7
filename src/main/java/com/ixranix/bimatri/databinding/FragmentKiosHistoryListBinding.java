/*
 * Holds typed references to the two child views of the fragment_kios_history_list layout. The
 * inflate overloads inflate the layout, optionally attach it, and pass its root to bind. bind
 * finds kiosBalance and then rvBillingList, and constructs the binding only when both exist;
 * otherwise it throws a NullPointerException naming the missing ID.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomKiosBalance;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class FragmentKiosHistoryListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomKiosBalance kiosBalance;

  @NonNull
  public final CustomRecyclerView rvBillingList;

  private FragmentKiosHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomKiosBalance kiosBalance, @NonNull CustomRecyclerView rvBillingList) {
    this.rootView = rootView;
    this.kiosBalance = kiosBalance;
    this.rvBillingList = rvBillingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKiosHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiosHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the returned root is the layout's
    // own LinearLayout. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_kios_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKiosHistoryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id tracks the latest lookup. If kiosBalance is missing, rvBillingList is never searched and
    // the error names kiosBalance.
    missingId: {
      id = R.id.kiosBalance;
      CustomKiosBalance kiosBalance = ViewBindings.findChildViewById(rootView, id);
      if (kiosBalance == null) {
        break missingId;
      }

      id = R.id.rvBillingList;
      CustomRecyclerView rvBillingList = ViewBindings.findChildViewById(rootView, id);
      if (rvBillingList == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout.
      return new FragmentKiosHistoryListBinding((LinearLayout) rootView, kiosBalance,
          rvBillingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
