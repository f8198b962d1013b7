/*
 * Binds the channel-details layout, rooted at a LinearLayout, by finding two LinearLayouts, a
 * nested view and a ShimmerFrameLayout in that order. The nested view is not stored directly: it
 * is passed to LayoutNoDataFoundBinding.bind, and that result is kept before the search continues.
 * As in the other bindings, inflate always ends in bind, and the first missing ID aborts
 * construction with a NullPointerException.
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

public final class FragmentChannelDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llTokenizationChannelContainer;

  /**
   * Holds the result of LayoutNoDataFoundBinding.bind on the view with ID mainNoData, rather than
   * the view itself.
   */
  @NonNull
  public final LayoutNoDataFoundBinding mainNoData;

  @NonNull
  public final ShimmerFrameLayout shimmerChannelDetail;

  private FragmentChannelDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llTokenizationChannelContainer,
      @NonNull LayoutNoDataFoundBinding mainNoData,
      @NonNull ShimmerFrameLayout shimmerChannelDetail) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.llTokenizationChannelContainer = llTokenizationChannelContainer;
    this.mainNoData = mainNoData;
    this.shimmerChannelDetail = shimmerChannelDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_channel_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llTokenizationChannelContainer;
      LinearLayout llTokenizationChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTokenizationChannelContainer == null) {
        break missingId;
      }

      id = R.id.mainNoData;
      // Typed as plain View, since it is only handed on to LayoutNoDataFoundBinding.bind and not
      // stored.
      View mainNoData = ViewBindings.findChildViewById(rootView, id);
      if (mainNoData == null) {
        break missingId;
      }
      // Runs before shimmerChannelDetail is searched. Any exception thrown inside this nested bind
      // escapes directly and is not turned into this method's missing-ID message.
      LayoutNoDataFoundBinding binding_mainNoData = LayoutNoDataFoundBinding.bind(mainNoData);

      id = R.id.shimmerChannelDetail;
      ShimmerFrameLayout shimmerChannelDetail = ViewBindings.findChildViewById(rootView, id);
      if (shimmerChannelDetail == null) {
        break missingId;
      }

      return new FragmentChannelDetailsBinding((LinearLayout) rootView, llNoData,
          llTokenizationChannelContainer, binding_mainNoData, shimmerChannelDetail);
    }
    // Here id holds one of the IDs checked with break above. A failure inside the nested binding
    // never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
