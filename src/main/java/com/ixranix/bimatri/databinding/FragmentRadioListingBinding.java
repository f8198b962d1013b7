/*
 * Binds the radio listing layout. inflate builds R.layout.fragment_radio_listing, and bind
 * resolves the horizontal scroll view, recycler and tab layout under the root, failing at the
 * first one that is absent. The result holds final references and is built once per inflated tree.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class FragmentRadioListingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView hslScroll;

  @NonNull
  public final CustomRecyclerView rvRadio;

  @NonNull
  public final CustomTabLayout tlRadioListing;

  private FragmentRadioListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hslScroll, @NonNull CustomRecyclerView rvRadio,
      @NonNull CustomTabLayout tlRadioListing) {
    this.rootView = rootView;
    this.hslScroll = hslScroll;
    this.rvRadio = rvRadio;
    this.tlRadioListing = tlRadioListing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so the view handed to bind is the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_radio_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioListingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order; the first null exits the block with id naming that view.
    missingId: {
      id = R.id.hslScroll;
      HorizontalScrollView hslScroll = ViewBindings.findChildViewById(rootView, id);
      if (hslScroll == null) {
        break missingId;
      }

      id = R.id.rvRadio;
      CustomRecyclerView rvRadio = ViewBindings.findChildViewById(rootView, id);
      if (rvRadio == null) {
        break missingId;
      }

      id = R.id.tlRadioListing;
      CustomTabLayout tlRadioListing = ViewBindings.findChildViewById(rootView, id);
      if (tlRadioListing == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FragmentRadioListingBinding((ConstraintLayout) rootView, hslScroll, rvRadio,
          tlRadioListing);
    }
    // Example: with hslScroll and rvRadio present but tlRadioListing missing, id is
    // R.id.tlRadioListing and the NullPointerException message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
