/*
 * Binds the available_network_template layout, rooted at a FrameLayout, to typed fields for its
 * icon, list, shimmer wrapper and two text views. Either inflate overload builds the tree and
 * passes it to bind, which looks up the five children by id and returns an instance only when all
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class AvailableNetworkTemplateBinding implements ViewBinding {
  /**
   * Same object getRoot returns; its static type matches the layout's root so callers can use
   * FrameLayout methods without a cast.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivNetworkIcon;

  @NonNull
  public final RecyclerView rvAvailableNetwork;

  @NonNull
  public final ShimmerFrameLayout sflNetworkIcon;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTitle;

  private AvailableNetworkTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivNetworkIcon, @NonNull RecyclerView rvAvailableNetwork,
      @NonNull ShimmerFrameLayout sflNetworkIcon, @NonNull CustomTextView tvDescription,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivNetworkIcon = ivNetworkIcon;
    this.rvAvailableNetwork = rvAvailableNetwork;
    this.sflNetworkIcon = sflNetworkIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived layout parameters; attach it yourself or
   * use the three-argument overload.
   */
  @NonNull
  public static AvailableNetworkTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableNetworkTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here; adding happens below, and a true
    // attachToParent with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.available_network_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is ivNetworkIcon, rvAvailableNetwork, sflNetworkIcon, tvDescription, tvTitle,
   * which decides which id the error reports when more than one is absent.
   */
  @NonNull
  public static AvailableNetworkTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivNetworkIcon;
      AppCompatImageView ivNetworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkIcon == null) {
        break missingId;
      }

      id = R.id.rvAvailableNetwork;
      RecyclerView rvAvailableNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableNetwork == null) {
        break missingId;
      }

      id = R.id.sflNetworkIcon;
      ShimmerFrameLayout sflNetworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflNetworkIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a different root type throws
      // ClassCastException even when every child was found.
      return new AvailableNetworkTemplateBinding((FrameLayout) rootView, ivNetworkIcon,
          rvAvailableNetwork, sflNetworkIcon, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
