/*
 * Binds the row_shimmer_hemat layout to typed fields: its ShimmerFrameLayout root, referenced
 * twice, and a LinearLayout child. Whether the view comes from inflate or from the caller, bind
 * makes one lookup, for llPrice, and throws a NullPointerException naming that id if it fails.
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

public final class RowShimmerHematBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Holds the same ShimmerFrameLayout object as rootView; bind sets both from the root view.
   */
  @NonNull
  public final ShimmerFrameLayout svRSH;

  private RowShimmerHematBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static RowShimmerHematBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShimmerHematBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root. The explicit addView then
    // attaches it only when the caller asked.
    View root = inflater.inflate(R.layout.row_shimmer_hemat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShimmerHematBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // The cast runs only after llPrice was found, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      ShimmerFrameLayout svRSH = (ShimmerFrameLayout) rootView;

      return new RowShimmerHematBinding((ShimmerFrameLayout) rootView, llPrice, svRSH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
