/*
 * Binds the five required child views of the fragment_promo_contain layout, plus its
 * ConstraintLayout root, to typed final fields. Both inflate methods end in bind, which looks the
 * children up in order and returns a binding through the private constructor only if all of them
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentPromoContainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPromoBanners;

  @NonNull
  public final NestedScrollView nsvPromo;

  @NonNull
  public final CustomRecyclerView rvPromo;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTabLayout tabAllPromo;

  private FragmentPromoContainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPromoBanners, @NonNull NestedScrollView nsvPromo,
      @NonNull CustomRecyclerView rvPromo, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTabLayout tabAllPromo) {
    this.rootView = rootView;
    this.llPromoBanners = llPromoBanners;
    this.nsvPromo = nsvPromo;
    this.rvPromo = rvPromo;
    this.shimmerView = shimmerView;
    this.tabAllPromo = tabAllPromo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoContainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call. The root is added to parent afterwards only
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentPromoContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_promo_contain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If nsvPromo is missing, llPromoBanners is found, id is left as R.id.nsvPromo, and the message
   * reports that name; rvPromo, shimmerView and tabAllPromo are then never checked.
   */
  @NonNull
  public static FragmentPromoContainBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.llPromoBanners;
      LinearLayout llPromoBanners = ViewBindings.findChildViewById(rootView, id);
      if (llPromoBanners == null) {
        break missingId;
      }

      id = R.id.nsvPromo;
      NestedScrollView nsvPromo = ViewBindings.findChildViewById(rootView, id);
      if (nsvPromo == null) {
        break missingId;
      }

      id = R.id.rvPromo;
      CustomRecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tabAllPromo;
      CustomTabLayout tabAllPromo = ViewBindings.findChildViewById(rootView, id);
      if (tabAllPromo == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if it is not a ConstraintLayout, and it
      // runs only after all five lookups have succeeded.
      return new FragmentPromoContainBinding((ConstraintLayout) rootView, llPromoBanners, nsvPromo,
          rvPromo, shimmerView, tabAllPromo);
    }
    // id here is the one the failed lookup used, expanded into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
