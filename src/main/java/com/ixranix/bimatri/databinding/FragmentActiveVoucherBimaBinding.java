/*
 * Gives typed access to the active voucher layout: a horizontal scroll view, a filter layout, a
 * tab layout and a ViewPager2 under a LinearLayout root. inflate builds the tree and calls bind,
 * which finds the four views by id in order and builds the binding only when each one is present.
 * The first absent view stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class FragmentActiveVoucherBimaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hslInbox;

  @NonNull
  public final CustomFilterLayout rlFilter;

  @NonNull
  public final CustomTabLayout tlActiveVoucher;

  /**
   * Held as ViewPager2, so callers reach its own methods without casting.
   */
  @NonNull
  public final ViewPager2 vpActiveVoucher;

  public FragmentActiveVoucherBimaBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hslInbox, @NonNull CustomFilterLayout rlFilter,
      @NonNull CustomTabLayout tlActiveVoucher, @NonNull ViewPager2 vpActiveVoucher) {
    this.rootView = rootView;
    this.hslInbox = hslInbox;
    this.rlFilter = rlFilter;
    this.tlActiveVoucher = tlActiveVoucher;
    this.vpActiveVoucher = vpActiveVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveVoucherBimaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveVoucherBimaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_active_voucher_bima, parent, false);
    // Needs a non-null parent when attachToParent is true, because the root is added only after
    // being inflated unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentActiveVoucherBimaBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.hslInbox;
      HorizontalScrollView hslInbox = ViewBindings.findChildViewById(rootView, id);
      if (hslInbox == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      CustomFilterLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.tlActiveVoucher;
      CustomTabLayout tlActiveVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tlActiveVoucher == null) {
        break missingId;
      }

      id = R.id.vpActiveVoucher;
      ViewPager2 vpActiveVoucher = ViewBindings.findChildViewById(rootView, id);
      if (vpActiveVoucher == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast requires the root to be a LinearLayout.
      return new FragmentActiveVoucherBimaBinding((LinearLayout) rootView, hslInbox, rlFilter,
          tlActiveVoucher, vpActiveVoucher);
    }
    // id names the first failing lookup. For example, it is tlActiveVoucher's id when hslInbox and
    // rlFilter were found but the tab layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
