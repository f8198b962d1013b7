/*
 * Binds a ConstraintLayout root to a CustomTabLayout found at tab_layout_sms and a FrameLayout
 * found at view_pager_sms. Both inflate overloads inflate without attaching, add the root to the
 * parent by hand when asked, and then call bind, which resolves the two IDs in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTabLayout;

public final class FragmentSmsSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTabLayout tabLayoutSms;

  @NonNull
  public final FrameLayout viewPagerSms;

  private FragmentSmsSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTabLayout tabLayoutSms, @NonNull FrameLayout viewPagerSms) {
    this.rootView = rootView;
    this.tabLayoutSms = tabLayoutSms;
    this.viewPagerSms = viewPagerSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off here so that the returned view is the new root, not parent, which is
    // what bind searches and casts.
    View root = inflater.inflate(R.layout.fragment_sms_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // If tab_layout_sms is missing, id still holds it when the break reaches the throw, and
    // view_pager_sms is never looked up.
    missingId: {
      id = R.id.tab_layout_sms;
      CustomTabLayout tabLayoutSms = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSms == null) {
        break missingId;
      }

      id = R.id.view_pager_sms;
      FrameLayout viewPagerSms = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSms == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-ConstraintLayout root holding
      // both IDs fails with ClassCastException.
      return new FragmentSmsSummaryBinding((ConstraintLayout) rootView, tabLayoutSms, viewPagerSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
