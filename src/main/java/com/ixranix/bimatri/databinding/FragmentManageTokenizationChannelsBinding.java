/*
 * Binds the views of the fragment_manage_tokenization_channels layout to typed fields, so callers
 * can reach each child without looking it up by id. Either inflate method builds the view tree
 * from the layout, can add it to a parent, and then passes it to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one that is missing. The included no-data
 * layout is wrapped in its own binding. All fields are final and are set once in the private
 * constructor, so a binding object always holds every view.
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

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentManageTokenizationChannelsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnCancelAdd;

  @NonNull
  public final ConstraintLayout clDefaultLayout;

  @NonNull
  public final LinearLayout llChannelsList;

  @NonNull
  public final LinearLayout llDefaultChannel;

  /**
   * Holds the binding of the included layout rather than the raw view; its root is the view found
   * under R.id.noData.
   */
  @NonNull
  public final LayoutNoDataFoundBinding noData;

  @NonNull
  public final NestedScrollView nsvChannels;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvDefaultHeader;

  private FragmentManageTokenizationChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnCancelAdd, @NonNull ConstraintLayout clDefaultLayout,
      @NonNull LinearLayout llChannelsList, @NonNull LinearLayout llDefaultChannel,
      @NonNull LayoutNoDataFoundBinding noData, @NonNull NestedScrollView nsvChannels,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvDefaultHeader) {
    this.rootView = rootView;
    this.btnCancelAdd = btnCancelAdd;
    this.clDefaultLayout = clDefaultLayout;
    this.llChannelsList = llChannelsList;
    this.llDefaultChannel = llDefaultChannel;
    this.noData = noData;
    this.nsvChannels = nsvChannels;
    this.shimmerView = shimmerView;
    this.tvDefaultHeader = tvDefaultHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageTokenizationChannelsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageTokenizationChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params for the root. The
    // inflater then returns the layout root itself, not the parent, so bind always receives the
    // view the lookups expect.
    View root = inflater.inflate(R.layout.fragment_manage_tokenization_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageTokenizationChannelsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at the moment, so that after a break the error names the exact
    // view that was not found.
    int id;
    // Labeled block: any null lookup breaks out to the throw below. Normal flow cannot reach the
    // throw, because the block ends in a return.
    missingId: {
      id = R.id.btnCancelAdd;
      CustomMaterialButton btnCancelAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAdd == null) {
        break missingId;
      }

      id = R.id.clDefaultLayout;
      ConstraintLayout clDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDefaultLayout == null) {
        break missingId;
      }

      id = R.id.llChannelsList;
      LinearLayout llChannelsList = ViewBindings.findChildViewById(rootView, id);
      if (llChannelsList == null) {
        break missingId;
      }

      id = R.id.llDefaultChannel;
      LinearLayout llDefaultChannel = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultChannel == null) {
        break missingId;
      }

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The included layout is bound right away. A lookup failing later still throws, and this
      // nested binding is then discarded.
      LayoutNoDataFoundBinding binding_noData = LayoutNoDataFoundBinding.bind(noData);

      id = R.id.nsvChannels;
      NestedScrollView nsvChannels = ViewBindings.findChildViewById(rootView, id);
      if (nsvChannels == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvDefaultHeader;
      CustomTextView tvDefaultHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another type fails here with
      // ClassCastException, and only after every child lookup has succeeded.
      return new FragmentManageTokenizationChannelsBinding((ConstraintLayout) rootView,
          btnCancelAdd, clDefaultLayout, llChannelsList, llDefaultChannel, binding_noData,
          nsvChannels, shimmerView, tvDefaultHeader);
    }
    // getResourceName gives the full name of the failing id, in the form package:id/entry. This
    // makes the message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
