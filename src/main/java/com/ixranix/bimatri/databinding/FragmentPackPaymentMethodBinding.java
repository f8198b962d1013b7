/*
 * Holds typed, non-null references to the ten named child views of the
 * fragment_pack_payment_method layout, plus its ConstraintLayout root. Either inflate overload
 * builds the layout and passes the root to bind. bind looks up every child in a fixed order and
 * creates the binding only if all are present. Otherwise it throws a NullPointerException naming
 * the first missing id. Fields are final and assigned once in the private constructor.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * The constructor is private, so instances come only from bind or the inflate overloads.
 */
public final class FragmentPackPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMaintenanceAlert;

  @NonNull
  public final ConstraintLayout clWalletMaintenance;

  @NonNull
  public final ImageView ivToastIcon;

  /**
   * An AppCompatImageView, whereas ivToastIcon above is a plain ImageView; their ids and views are
   * distinct.
   */
  @NonNull
  public final AppCompatImageView ivWalletIcon;

  @NonNull
  public final LinearLayout llChannelsList;

  @NonNull
  public final NestedScrollView nsvChannels;

  @NonNull
  public final CustomTextView tvDefaultHeader;

  @NonNull
  public final CustomTextView tvInfo;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvWalletMessage;

  /**
   * bind must pass arguments in this exact order. clMaintenanceAlert and clWalletMaintenance are
   * both ConstraintLayout, and four parameters are CustomTextView, so a swap compiles but binds
   * the wrong view to a field.
   */
  private FragmentPackPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMaintenanceAlert, @NonNull ConstraintLayout clWalletMaintenance,
      @NonNull ImageView ivToastIcon, @NonNull AppCompatImageView ivWalletIcon,
      @NonNull LinearLayout llChannelsList, @NonNull NestedScrollView nsvChannels,
      @NonNull CustomTextView tvDefaultHeader, @NonNull CustomTextView tvInfo,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvWalletMessage) {
    this.rootView = rootView;
    this.clMaintenanceAlert = clMaintenanceAlert;
    this.clWalletMaintenance = clWalletMaintenance;
    this.ivToastIcon = ivToastIcon;
    this.ivWalletIcon = ivWalletIcon;
    this.llChannelsList = llChannelsList;
    this.nsvChannels = nsvChannels;
    this.tvDefaultHeader = tvDefaultHeader;
    this.tvInfo = tvInfo;
    this.tvMessage = tvMessage;
    this.tvWalletMessage = tvWalletMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // root manually when asked. A true flag requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_pack_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackPaymentMethodBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id that was not found.
    int id;
    // Any null lookup breaks out of this block, and later ids are not checked, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.clMaintenanceAlert;
      ConstraintLayout clMaintenanceAlert = ViewBindings.findChildViewById(rootView, id);
      if (clMaintenanceAlert == null) {
        break missingId;
      }

      id = R.id.clWalletMaintenance;
      ConstraintLayout clWalletMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (clWalletMaintenance == null) {
        break missingId;
      }

      id = R.id.ivToastIcon;
      ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastIcon == null) {
        break missingId;
      }

      id = R.id.ivWalletIcon;
      AppCompatImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.llChannelsList;
      LinearLayout llChannelsList = ViewBindings.findChildViewById(rootView, id);
      if (llChannelsList == null) {
        break missingId;
      }

      id = R.id.nsvChannels;
      NestedScrollView nsvChannels = ViewBindings.findChildViewById(rootView, id);
      if (nsvChannels == null) {
        break missingId;
      }

      id = R.id.tvDefaultHeader;
      CustomTextView tvDefaultHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultHeader == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      CustomTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvWalletMessage;
      CustomTextView tvWalletMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletMessage == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentPackPaymentMethodBinding((ConstraintLayout) rootView, clMaintenanceAlert,
          clWalletMaintenance, ivToastIcon, ivWalletIcon, llChannelsList, nsvChannels,
          tvDefaultHeader, tvInfo, tvMessage, tvWalletMessage);
    }
    // For example, if tvInfo is missing, the lookups before it succeed, id equals R.id.tvInfo, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
