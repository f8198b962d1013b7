/*
 * Binds the maximize_network_template layout, a FrameLayout holding a banner RecyclerView and two
 * text views, to typed fields. inflate produces the layout root. bind resolves rvBanners,
 * tvNetworkDescription and tvNetworkTitle in that order, then either constructs the instance or
 * throws naming the first missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class MaximizeNetworkTemplateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvBanners;

  @NonNull
  public final CustomTextView tvNetworkDescription;

  @NonNull
  public final CustomTextView tvNetworkTitle;

  private MaximizeNetworkTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvBanners, @NonNull CustomTextView tvNetworkDescription,
      @NonNull CustomTextView tvNetworkTitle) {
    this.rootView = rootView;
    this.rvBanners = rvBanners;
    this.tvNetworkDescription = tvNetworkDescription;
    this.tvNetworkTitle = tvNetworkTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaximizeNetworkTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaximizeNetworkTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the returned view is the layout root; attaching is
    // done afterwards only when requested.
    View root = inflater.inflate(R.layout.maximize_network_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaximizeNetworkTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the labeled block and skips construction, with id still holding the id of the
    // failed lookup.
    missingId: {
      id = R.id.rvBanners;
      RecyclerView rvBanners = ViewBindings.findChildViewById(rootView, id);
      if (rvBanners == null) {
        break missingId;
      }

      id = R.id.tvNetworkDescription;
      CustomTextView tvNetworkDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkDescription == null) {
        break missingId;
      }

      id = R.id.tvNetworkTitle;
      CustomTextView tvNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTitle == null) {
        break missingId;
      }

      // A FrameLayout root is required here; binding any other view type throws
      // ClassCastException.
      return new MaximizeNetworkTemplateBinding((FrameLayout) rootView, rvBanners,
          tvNetworkDescription, tvNetworkTitle);
    }
    // Turns the numeric id into its resource name so the message is readable. For example, it ends
    // in id/tvNetworkTitle when only the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
