/*
 * Binds the vas_limited_offer_shimmer layout, whose LinearLayout root contains two required child
 * views exposed as plain View fields. Both inflate overloads route into bind. bind resolves the
 * two children by ID and either returns a complete instance or throws with the name of the missing
 * ID.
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

import com.ixranix.bimatri.R;

public final class VasLimitedOfferShimmerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so a view of any class carrying this ID satisfies bind.
   */
  @NonNull
  public final View viewDateTime;

  @NonNull
  public final View viewHeader;

  private VasLimitedOfferShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull View viewDateTime, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.viewDateTime = viewDateTime;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasLimitedOfferShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasLimitedOfferShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vas_limited_offer_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasLimitedOfferShimmerBinding bind(@NonNull View rootView) {
    int id;
    // A lookup failure breaks out of this block with id left at the failing ID. viewDateTime is
    // tried first.
    missingId: {
      id = R.id.viewDateTime;
      View viewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDateTime == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      return new VasLimitedOfferShimmerBinding((LinearLayout) rootView, viewDateTime, viewHeader);
    }
    // Converts the failing ID to its resource name for the exception message. For example, when
    // only viewHeader is absent, the message names the viewHeader ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
