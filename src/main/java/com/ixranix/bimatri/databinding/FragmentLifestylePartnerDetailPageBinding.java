/*
 * Binds the partner detail page layout, whose root is a NestedScrollView, to typed final fields.
 * Both inflate forms build the view tree and pass it to bind. bind resolves each required child by
 * id and either returns the binding or throws, naming the first id it could not find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentLifestylePartnerDetailPageBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llBannerContainer;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentLifestylePartnerDetailPageBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llBannerContainer, @NonNull LinearLayout llContainer,
      @NonNull NestedScrollView nsv, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.llBannerContainer = llBannerContainer;
    this.llContainer = llContainer;
    this.nsv = nsv;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifestylePartnerDetailPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifestylePartnerDetailPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a given parent only supplies layout params;
    // attaching happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lifestyle_partner_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifestylePartnerDetailPageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id just searched for, so the exception
    // below names the first missing view.
    missingId: {
      id = R.id.llBannerContainer;
      LinearLayout llBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with ClassCastException rather than the
      // missing-view error.
      NestedScrollView nsv = (NestedScrollView) rootView;

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      return new FragmentLifestylePartnerDetailPageBinding((NestedScrollView) rootView,
          llBannerContainer, llContainer, nsv, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
