/*
 * Holds the tab layout and ViewPager2 of the fragment_l_s_vouchers layout, whose root is a
 * CustomNestedScrollView; inflate builds the tree and bind resolves both children or throws on the
 * first one missing.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomNestedScrollView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class FragmentLSVouchersBinding implements ViewBinding {
  @NonNull
  public final CustomNestedScrollView rootView;

  @NonNull
  public final CustomTabLayout tlLSVouchers;

  @NonNull
  public final ViewPager2 vpLSVouchers;

  private FragmentLSVouchersBinding(@NonNull CustomNestedScrollView rootView,
      @NonNull CustomTabLayout tlLSVouchers, @NonNull ViewPager2 vpLSVouchers) {
    this.rootView = rootView;
    this.tlLSVouchers = tlLSVouchers;
    this.vpLSVouchers = vpLSVouchers;
  }

  @Override
  @NonNull
  public CustomNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLSVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters; the root is added to it afterwards when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentLSVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_l_s_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLSVouchersBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // tlLSVouchers is looked up before vpLSVouchers, so when both are absent the exception names
    // tlLSVouchers.
    missingId: {
      id = R.id.tlLSVouchers;
      CustomTabLayout tlLSVouchers = ViewBindings.findChildViewById(rootView, id);
      if (tlLSVouchers == null) {
        break missingId;
      }

      id = R.id.vpLSVouchers;
      ViewPager2 vpLSVouchers = ViewBindings.findChildViewById(rootView, id);
      if (vpLSVouchers == null) {
        break missingId;
      }

      // The root is cast to CustomNestedScrollView only after both lookups succeed; a root of
      // another type throws ClassCastException here.
      return new FragmentLSVouchersBinding((CustomNestedScrollView) rootView, tlLSVouchers,
          vpLSVouchers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
