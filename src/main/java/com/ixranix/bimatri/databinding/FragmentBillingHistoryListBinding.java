/*
 * Wraps the billing history list layout, whose LinearLayout root holds one required recycler view.
 * inflate loads the layout and passes it to bind. bind either returns the binding or, if no view
 * carries the recycler's ID, throws an exception naming that ID.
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

import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class FragmentBillingHistoryListBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView rvBillingList;

  private FragmentBillingHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView rvBillingList) {
    this.rootView = rootView;
    this.rvBillingList = rvBillingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_billing_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingHistoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup in the labeled block, a break can only leave id set to
      // rvBillingList's ID.
      id = R.id.rvBillingList;
      CustomRecyclerView rvBillingList = ViewBindings.findChildViewById(rootView, id);
      if (rvBillingList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentBillingHistoryListBinding((LinearLayout) rootView, rvBillingList);
    }
    // Reached only through the break above, so the message always names the list's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
