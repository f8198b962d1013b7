/*
 * Binds the ls_voucher_promo_tabs layout, a LinearLayoutCompat containing a CustomTabLayout and a
 * ViewPager2, to two typed fields. inflate delegates to bind, which throws an exception naming the
 * first of the two ids it cannot find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class LsVoucherPromoTabsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CustomTabLayout ctlCategories;

  @NonNull
  public final ViewPager2 vpDynamicContent;

  private LsVoucherPromoTabsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomTabLayout ctlCategories, @NonNull ViewPager2 vpDynamicContent) {
    this.rootView = rootView;
    this.ctlCategories = ctlCategories;
    this.vpDynamicContent = vpDynamicContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent, so its layout params come from whichever container it is
   * later added to.
   */
  @NonNull
  public static LsVoucherPromoTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsVoucherPromoTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it rather than the parent. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ls_voucher_promo_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsVoucherPromoTabsBinding bind(@NonNull View rootView) {
    int id;
    // ctlCategories is checked before vpDynamicContent, so if both are absent the message names
    // ctlCategories.
    missingId: {
      id = R.id.ctlCategories;
      CustomTabLayout ctlCategories = ViewBindings.findChildViewById(rootView, id);
      if (ctlCategories == null) {
        break missingId;
      }

      id = R.id.vpDynamicContent;
      ViewPager2 vpDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (vpDynamicContent == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayoutCompat and throws ClassCastException
      // otherwise.
      return new LsVoucherPromoTabsBinding((LinearLayoutCompat) rootView, ctlCategories,
          vpDynamicContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
