/*
 * Holds typed references to the three required children of R.layout.fragment_whats_app_summary: a
 * FrameLayout, a ShimmerFrameLayout and a CustomTabLayout. Instances come only from bind, reached
 * directly or through either inflate overload. bind checks all three IDs before building the
 * object and otherwise throws with the name of the first missing ID.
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
import com.facebook.shimmer.ShimmerFrameLayout;

@SuppressWarnings("unchecked")
public final class FragmentWhatsAppSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutPeriod;

  @NonNull
  public final ShimmerFrameLayout sflSummaryShimmer;

  @NonNull
  public final CustomTabLayout tlWhatsappSummary;

  private FragmentWhatsAppSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutPeriod, @NonNull ShimmerFrameLayout sflSummaryShimmer,
      @NonNull CustomTabLayout tlWhatsappSummary) {
    this.rootView = rootView;
    this.frameLayoutPeriod = frameLayoutPeriod;
    this.sflSummaryShimmer = sflSummaryShimmer;
    this.tlWhatsappSummary = tlWhatsappSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsAppSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsAppSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens in the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_whats_app_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsAppSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order frameLayoutPeriod, sflSummaryShimmer, tlWhatsappSummary; because id
    // is set before each lookup, a break leaves it naming the first view that was not found.
    missingId: {
      id = R.id.frameLayoutPeriod;
      FrameLayout frameLayoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPeriod == null) {
        break missingId;
      }

      id = R.id.sflSummaryShimmer;
      ShimmerFrameLayout sflSummaryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (sflSummaryShimmer == null) {
        break missingId;
      }

      id = R.id.tlWhatsappSummary;
      CustomTabLayout tlWhatsappSummary = ViewBindings.findChildViewById(rootView, id);
      if (tlWhatsappSummary == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentWhatsAppSummaryBinding((ConstraintLayout) rootView, frameLayoutPeriod,
          sflSummaryShimmer, tlWhatsappSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
