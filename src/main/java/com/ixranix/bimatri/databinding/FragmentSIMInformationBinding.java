/*
 * Wraps a SIM information layout rooted in a ConstraintLayout, with typed references to its
 * buttons, text and image views, shimmer containers, list and spacer. Callers get it from inflate,
 * which inflates the layout and defers to bind, or by calling bind on an already inflated root.
 * bind resolves all sixteen children by id in a fixed order. It builds the binding through the
 * private constructor only if every one is present, and otherwise throws a NullPointerException
 * naming the first missing id. The fields are final, so the references stay tied to the view tree
 * they were found in.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentSIMInformationBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. clSIMDetails and llActions are
   * separate ConstraintLayouts found by id beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnChangeToESIM;

  @NonNull
  public final CustomButton btnChangeToSIM;

  @NonNull
  public final CustomButton btnCheckESIMSupport;

  @NonNull
  public final CustomButton btnMoveESIM;

  @NonNull
  public final ConstraintLayout clSIMDetails;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivSIMIcon;

  /**
   * This holds a CustomTextView, like ivStatus and ivType. bind assigns the lookup result to that
   * type, so the layout must declare a compatible view under this id.
   */
  @NonNull
  public final CustomTextView ivSIMMSISDN;

  @NonNull
  public final CustomTextView ivStatus;

  @NonNull
  public final CustomTextView ivType;

  @NonNull
  public final ConstraintLayout llActions;

  @NonNull
  public final RecyclerView rvSIMInformation;

  /**
   * sfMsisdn, sfStaus and sfType are each required by bind. Removing any of them from the layout
   * makes binding fail even if no caller uses it.
   */
  @NonNull
  public final ShimmerFrameLayout sfMsisdn;

  @NonNull
  public final ShimmerFrameLayout sfStaus;

  @NonNull
  public final ShimmerFrameLayout sfType;

  @NonNull
  public final Space space;

  private FragmentSIMInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnChangeToESIM, @NonNull CustomButton btnChangeToSIM,
      @NonNull CustomButton btnCheckESIMSupport, @NonNull CustomButton btnMoveESIM,
      @NonNull ConstraintLayout clSIMDetails, @NonNull ImageView ivDot,
      @NonNull ImageView ivSIMIcon, @NonNull CustomTextView ivSIMMSISDN,
      @NonNull CustomTextView ivStatus, @NonNull CustomTextView ivType,
      @NonNull ConstraintLayout llActions, @NonNull RecyclerView rvSIMInformation,
      @NonNull ShimmerFrameLayout sfMsisdn, @NonNull ShimmerFrameLayout sfStaus,
      @NonNull ShimmerFrameLayout sfType, @NonNull Space space) {
    this.rootView = rootView;
    this.btnChangeToESIM = btnChangeToESIM;
    this.btnChangeToSIM = btnChangeToSIM;
    this.btnCheckESIMSupport = btnCheckESIMSupport;
    this.btnMoveESIM = btnMoveESIM;
    this.clSIMDetails = clSIMDetails;
    this.ivDot = ivDot;
    this.ivSIMIcon = ivSIMIcon;
    this.ivSIMMSISDN = ivSIMMSISDN;
    this.ivStatus = ivStatus;
    this.ivType = ivType;
    this.llActions = llActions;
    this.rvSIMInformation = rvSIMInformation;
    this.sfMsisdn = sfMsisdn;
    this.sfStaus = sfStaus;
    this.sfType = sfType;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSIMInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSIMInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root bind expects. With
    // true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_s_i_m_information, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSIMInformationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view just missed.
    missingId: {
      id = R.id.btnChangeToESIM;
      CustomButton btnChangeToESIM = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeToESIM == null) {
        break missingId;
      }

      id = R.id.btnChangeToSIM;
      CustomButton btnChangeToSIM = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeToSIM == null) {
        break missingId;
      }

      id = R.id.btnCheckESIMSupport;
      CustomButton btnCheckESIMSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckESIMSupport == null) {
        break missingId;
      }

      id = R.id.btnMoveESIM;
      CustomButton btnMoveESIM = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveESIM == null) {
        break missingId;
      }

      id = R.id.clSIMDetails;
      ConstraintLayout clSIMDetails = ViewBindings.findChildViewById(rootView, id);
      if (clSIMDetails == null) {
        break missingId;
      }

      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivSIMIcon;
      ImageView ivSIMIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSIMIcon == null) {
        break missingId;
      }

      id = R.id.ivSIMMSISDN;
      CustomTextView ivSIMMSISDN = ViewBindings.findChildViewById(rootView, id);
      if (ivSIMMSISDN == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      CustomTextView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivType;
      CustomTextView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llActions;
      ConstraintLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.rvSIMInformation;
      RecyclerView rvSIMInformation = ViewBindings.findChildViewById(rootView, id);
      if (rvSIMInformation == null) {
        break missingId;
      }

      id = R.id.sfMsisdn;
      ShimmerFrameLayout sfMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (sfMsisdn == null) {
        break missingId;
      }

      id = R.id.sfStaus;
      ShimmerFrameLayout sfStaus = ViewBindings.findChildViewById(rootView, id);
      if (sfStaus == null) {
        break missingId;
      }

      id = R.id.sfType;
      ShimmerFrameLayout sfType = ViewBindings.findChildViewById(rootView, id);
      if (sfType == null) {
        break missingId;
      }

      id = R.id.space;
      // Even the Space is required: a layout without it fails binding just like one missing a
      // button.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups succeeded. The root cast comes last, so a
      // wrong root type surfaces only when every child exists.
      return new FragmentSIMInformationBinding((ConstraintLayout) rootView, btnChangeToESIM,
          btnChangeToSIM, btnCheckESIMSupport, btnMoveESIM, clSIMDetails, ivDot, ivSIMIcon,
          ivSIMMSISDN, ivStatus, ivType, llActions, rvSIMInformation, sfMsisdn, sfStaus, sfType,
          space);
    }
    // For example, if only ivDot and space were missing, the break at ivDot fires first and the
    // message names ivDot's resource; space is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
