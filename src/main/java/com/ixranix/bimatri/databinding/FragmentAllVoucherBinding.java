/*
 * Holds typed references to the views of the all-voucher layout: a tab layout, a custom recycler
 * view, a label and a see-more text view. inflate builds the layout and passes its root to bind,
 * which finds the four children by id in order. If any child is missing, bind throws a
 * NullPointerException naming it instead of returning a partly filled instance.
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

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class FragmentAllVoucherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView btnSeeMore;

  @NonNull
  public final CustomRecyclerView rvAllTabs;

  @NonNull
  public final CustomTabLayout tabAllVoucher;

  @NonNull
  public final CustomTextView tvAll;

  private FragmentAllVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView btnSeeMore, @NonNull CustomRecyclerView rvAllTabs,
      @NonNull CustomTabLayout tabAllVoucher, @NonNull CustomTextView tvAll) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
    this.rvAllTabs = rvAllTabs;
    this.tabAllVoucher = tabAllVoucher;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the result is a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root; attaching is done manually
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early means a lookup returned null; id then holds that lookup's
    // id for the message below.
    missingId: {
      id = R.id.btnSeeMore;
      CustomTextView btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.rvAllTabs;
      CustomRecyclerView rvAllTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvAllTabs == null) {
        break missingId;
      }

      id = R.id.tabAllVoucher;
      CustomTabLayout tabAllVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tabAllVoucher == null) {
        break missingId;
      }

      id = R.id.tvAll;
      CustomTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException rather
      // than the missing-view error.
      return new FragmentAllVoucherBinding((ConstraintLayout) rootView, btnSeeMore, rvAllTabs,
          tabAllVoucher, tvAll);
    }
    // Example: with btnSeeMore and rvAllTabs present but tabAllVoucher absent, id is
    // R.id.tabAllVoucher and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
