/*
 * Binds the row_shimmer_buy_content layout, whose root is a ShimmerFrameLayout, to typed fields
 * for that root and for one LinearLayout child. The inflate overloads inflate and optionally
 * attach the layout, then defer to bind, which throws a NullPointerException naming llPrice when
 * that child is absent.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class RowShimmerBuyContentBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ShimmerFrameLayout svRSH;

  private RowShimmerBuyContentBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout llPrice, @NonNull ShimmerFrameLayout svRSH) {
    this.rootView = rootView;
    this.llPrice = llPrice;
    this.svRSH = svRSH;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShimmerBuyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShimmerBuyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, and
    // bind is handed the right view.
    View root = inflater.inflate(R.layout.row_shimmer_buy_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShimmerBuyContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // svRSH needs no lookup because it is the root itself, so svRSH and rootView are the same
      // object. A root of another type throws ClassCastException here.
      ShimmerFrameLayout svRSH = (ShimmerFrameLayout) rootView;

      return new RowShimmerBuyContentBinding((ShimmerFrameLayout) rootView, llPrice, svRSH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
