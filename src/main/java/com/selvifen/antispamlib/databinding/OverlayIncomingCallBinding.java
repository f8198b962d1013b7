/*
 * Keeps direct references to the views of the overlay_incoming_call layout so callers can reach
 * them without repeated lookups. Both inflate methods end in bind, and callers that already hold
 * an inflated root can call bind directly. bind finds each required child by id, wraps the nested
 * top-logo view in its own binding and passes everything to the private constructor. If any
 * required view is absent, bind throws instead of returning a partial binding, so every field of a
 * returned instance is non-null.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

/**
 * The constructor is private and the fields are final, so instances come only from bind and stay
 * tied to one view tree.
 */
public final class OverlayIncomingCallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSection;

  @NonNull
  public final CustomTextView callEndedInfo;

  @NonNull
  public final CustomTextView callTypeText;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final CustomTextView locationText;

  @NonNull
  public final CardView overlayCard;

  @NonNull
  public final CustomTextView phoneNumberText;

  @NonNull
  public final LinearLayout profileButton;

  @NonNull
  public final AppCompatImageView scamIcon;

  @NonNull
  public final RelativeLayout topSection;

  /**
   * Holds a binding rather than a View, which gives access to the views inside the included
   * top-logo layout.
   */
  @NonNull
  public final TopLogoOverlayBinding topoverlay;

  @NonNull
  public final CustomTextView tvWhatsapp;

  @NonNull
  public final LinearLayout userDetails;

  @NonNull
  public final AppCompatImageView verifiedIcon;

  private OverlayIncomingCallBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomSection, @NonNull CustomTextView callEndedInfo,
      @NonNull CustomTextView callTypeText, @NonNull AppCompatImageView closeButton,
      @NonNull CustomTextView locationText, @NonNull CardView overlayCard,
      @NonNull CustomTextView phoneNumberText, @NonNull LinearLayout profileButton,
      @NonNull AppCompatImageView scamIcon, @NonNull RelativeLayout topSection,
      @NonNull TopLogoOverlayBinding topoverlay, @NonNull CustomTextView tvWhatsapp,
      @NonNull LinearLayout userDetails, @NonNull AppCompatImageView verifiedIcon) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.callEndedInfo = callEndedInfo;
    this.callTypeText = callTypeText;
    this.closeButton = closeButton;
    this.locationText = locationText;
    this.overlayCard = overlayCard;
    this.phoneNumberText = phoneNumberText;
    this.profileButton = profileButton;
    this.scamIcon = scamIcon;
    this.topSection = topSection;
    this.topoverlay = topoverlay;
    this.tvWhatsapp = tvWhatsapp;
    this.userDetails = userDetails;
    this.verifiedIcon = verifiedIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is left unattached. As LayoutInflater does with a null root, the
   * root's layout_ attributes produce no LayoutParams.
   */
  @NonNull
  public static OverlayIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the view itself, so parent only supplies the root's
   * LayoutParams. When attachToParent is true, parent must be non-null, since addView is called on
   * it directly.
   */
  @NonNull
  public static OverlayIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overlay_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView in a fixed order and stops at the first required view not
   * found. rootView must be a FrameLayout, but the cast happens only after every lookup succeeds,
   * so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static OverlayIncomingCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // For example, if bottomSection is found but call_ended_info is not, the break leaves id
    // holding R.id.call_ended_info, and the message below names that view.
    missingId: {
      id = R.id.bottomSection;
      ConstraintLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.call_ended_info;
      CustomTextView callEndedInfo = ViewBindings.findChildViewById(rootView, id);
      if (callEndedInfo == null) {
        break missingId;
      }

      id = R.id.call_type_text;
      CustomTextView callTypeText = ViewBindings.findChildViewById(rootView, id);
      if (callTypeText == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.location_text;
      CustomTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.overlay_card;
      CardView overlayCard = ViewBindings.findChildViewById(rootView, id);
      if (overlayCard == null) {
        break missingId;
      }

      id = R.id.phone_number_text;
      CustomTextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.profile_button;
      LinearLayout profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.scam_icon;
      AppCompatImageView scamIcon = ViewBindings.findChildViewById(rootView, id);
      if (scamIcon == null) {
        break missingId;
      }

      id = R.id.topSection;
      RelativeLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.topoverlay;
      // Fetched as a plain View because it becomes the root passed to TopLogoOverlayBinding.bind.
      View topoverlay = ViewBindings.findChildViewById(rootView, id);
      if (topoverlay == null) {
        break missingId;
      }
      TopLogoOverlayBinding binding_topoverlay = TopLogoOverlayBinding.bind(topoverlay);

      id = R.id.tvWhatsapp;
      CustomTextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      id = R.id.userDetails;
      LinearLayout userDetails = ViewBindings.findChildViewById(rootView, id);
      if (userDetails == null) {
        break missingId;
      }

      id = R.id.verified_icon;
      AppCompatImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed.
      return new OverlayIncomingCallBinding((FrameLayout) rootView, bottomSection, callEndedInfo,
          callTypeText, closeButton, locationText, overlayCard, phoneNumberText, profileButton,
          scamIcon, topSection, binding_topoverlay, tvWhatsapp, userDetails, verifiedIcon);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the missing view by its layout name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
