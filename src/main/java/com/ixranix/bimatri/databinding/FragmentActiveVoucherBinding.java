/*
 * Binds the fragment_active_voucher layout, whose root is a NestedScrollView. Five children are
 * looked up by id: a barrier, two shimmer layouts, a tab layout and a ViewPager2. The root itself
 * is also exposed as nslActiveVoucher. The inflate overloads create the tree and delegate to bind,
 * which throws on the first missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

@SuppressWarnings("unused")
public final class FragmentActiveVoucherBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * The same object as rootView; bind stores the root in both fields, so either reference reaches
   * the scroll view.
   */
  @NonNull
  public final NestedScrollView nslActiveVoucher;

  @NonNull
  public final ShimmerFrameLayout sflList;

  @NonNull
  public final ShimmerFrameLayout sflTabs;

  @NonNull
  public final CustomTabLayout tabLayoutMyVouchar;

  @NonNull
  public final ViewPager2 vpActiveVoucher;

  /**
   * Private; bind supplies the root twice, once as rootView and once as nslActiveVoucher.
   */
  private FragmentActiveVoucherBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrier, @NonNull NestedScrollView nslActiveVoucher,
      @NonNull ShimmerFrameLayout sflList, @NonNull ShimmerFrameLayout sflTabs,
      @NonNull CustomTabLayout tabLayoutMyVouchar, @NonNull ViewPager2 vpActiveVoucher) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.nslActiveVoucher = nslActiveVoucher;
    this.sflList = sflList;
    this.sflTabs = sflTabs;
    this.tabLayoutMyVouchar = tabLayoutMyVouchar;
    this.vpActiveVoucher = vpActiveVoucher;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; attaching happens below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_active_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveVoucherBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so id is not updated and this step
      // cannot break to the throw; a non-NestedScrollView root throws ClassCastException here
      // instead.
      NestedScrollView nslActiveVoucher = (NestedScrollView) rootView;

      id = R.id.sflList;
      ShimmerFrameLayout sflList = ViewBindings.findChildViewById(rootView, id);
      if (sflList == null) {
        break missingId;
      }

      id = R.id.sflTabs;
      ShimmerFrameLayout sflTabs = ViewBindings.findChildViewById(rootView, id);
      if (sflTabs == null) {
        break missingId;
      }

      id = R.id.tabLayoutMyVouchar;
      CustomTabLayout tabLayoutMyVouchar = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMyVouchar == null) {
        break missingId;
      }

      id = R.id.vpActiveVoucher;
      ViewPager2 vpActiveVoucher = ViewBindings.findChildViewById(rootView, id);
      if (vpActiveVoucher == null) {
        break missingId;
      }

      // By this point the root has already passed the cast above, so this second cast of the same
      // object cannot fail.
      return new FragmentActiveVoucherBinding((NestedScrollView) rootView, barrier,
          nslActiveVoucher, sflList, sflTabs, tabLayoutMyVouchar, vpActiveVoucher);
    }
    // Reports only barrier, sflList, sflTabs, tabLayoutMyVouchar or vpActiveVoucher, since these
    // are the only ids this method assigns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
