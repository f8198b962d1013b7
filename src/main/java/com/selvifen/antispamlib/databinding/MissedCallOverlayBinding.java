/*
 * Wraps an inflated missed-call overlay layout and gives callers typed references to its views, so
 * they can reach each child without their own id lookups. Instances come only from bind, either
 * called directly or through an inflate overload that inflates the layout resource and then binds
 * the result. bind resolves every required id under the root and wraps two included sub-layouts in
 * their own binding classes. It fails with one exception naming the first id it could not find.
 * All fields are final and set once by the private constructor, so a binding stays tied to the
 * view tree it was built from.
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

public final class MissedCallOverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout blockButton;

  @NonNull
  public final TemplateCallBlockMaintenanceBinding blockOverlay;

  @NonNull
  public final ConstraintLayout bottomSection;

  @NonNull
  public final CustomTextView callEndedInfo;

  @NonNull
  public final CustomTextView callTypeText;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView ivBlock;

  @NonNull
  public final CustomTextView locationText;

  @NonNull
  public final CardView overlayCard;

  @NonNull
  public final LinearLayout overlayContent;

  @NonNull
  public final FrameLayout overlayRootContainer;

  @NonNull
  public final CustomTextView phoneNumberText;

  @NonNull
  public final LinearLayout profileButton;

  @NonNull
  public final LinearLayout saveButton;

  @NonNull
  public final AppCompatImageView scamIcon;

  @NonNull
  public final RelativeLayout topSection;

  @NonNull
  public final TopLogoOverlayBinding topoverlay;

  @NonNull
  public final CustomTextView tvBlock;

  @NonNull
  public final LinearLayout userDetails;

  @NonNull
  public final AppCompatImageView verifiedIcon;

  /**
   * Private so that bind, which null-checks each looked-up view first, is the only way to build an
   * instance.
   */
  private MissedCallOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout blockButton, @NonNull TemplateCallBlockMaintenanceBinding blockOverlay,
      @NonNull ConstraintLayout bottomSection, @NonNull CustomTextView callEndedInfo,
      @NonNull CustomTextView callTypeText, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView ivBlock, @NonNull CustomTextView locationText,
      @NonNull CardView overlayCard, @NonNull LinearLayout overlayContent,
      @NonNull FrameLayout overlayRootContainer, @NonNull CustomTextView phoneNumberText,
      @NonNull LinearLayout profileButton, @NonNull LinearLayout saveButton,
      @NonNull AppCompatImageView scamIcon, @NonNull RelativeLayout topSection,
      @NonNull TopLogoOverlayBinding topoverlay, @NonNull CustomTextView tvBlock,
      @NonNull LinearLayout userDetails, @NonNull AppCompatImageView verifiedIcon) {
    this.rootView = rootView;
    this.blockButton = blockButton;
    this.blockOverlay = blockOverlay;
    this.bottomSection = bottomSection;
    this.callEndedInfo = callEndedInfo;
    this.callTypeText = callTypeText;
    this.closeButton = closeButton;
    this.ivBlock = ivBlock;
    this.locationText = locationText;
    this.overlayCard = overlayCard;
    this.overlayContent = overlayContent;
    this.overlayRootContainer = overlayRootContainer;
    this.phoneNumberText = phoneNumberText;
    this.profileButton = profileButton;
    this.saveButton = saveButton;
    this.scamIcon = scamIcon;
    this.topSection = topSection;
    this.topoverlay = topoverlay;
    this.tvBlock = tvBlock;
    this.userDetails = userDetails;
    this.verifiedIcon = verifiedIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Satisfies ViewBinding by giving callers the view to add to a window or parent.
    return rootView;
  }

  @NonNull
  public static MissedCallOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissedCallOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false so the inflater can build layout params from it,
    // while the add happens below under this method's own flag; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.missed_call_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissedCallOverlayBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so that when a lookup fails and control leaves the labeled
    // block, the code after it knows which id to report.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the exception below; reaching the return means every required view was found.
    missingId: {
      id = R.id.block_button;
      LinearLayout blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.blockOverlay;
      // Looked up as a plain View because the next step wraps it in its own binding class instead
      // of storing it directly.
      View blockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blockOverlay == null) {
        break missingId;
      }
      TemplateCallBlockMaintenanceBinding binding_blockOverlay = TemplateCallBlockMaintenanceBinding.bind(blockOverlay);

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

      id = R.id.ivBlock;
      AppCompatImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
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

      id = R.id.overlay_content;
      LinearLayout overlayContent = ViewBindings.findChildViewById(rootView, id);
      if (overlayContent == null) {
        break missingId;
      }

      // Uses the root itself instead of a child lookup, so no id or null check is needed; if
      // rootView is not a FrameLayout, this cast throws ClassCastException rather than the
      // missing-id exception, but only after the nine lookups above have succeeded.
      FrameLayout overlayRootContainer = (FrameLayout) rootView;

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

      id = R.id.save_button;
      LinearLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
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
      View topoverlay = ViewBindings.findChildViewById(rootView, id);
      if (topoverlay == null) {
        break missingId;
      }
      // Wrapped the same way as blockOverlay, so callers reach the included layout's children
      // through binding_topoverlay.
      TopLogoOverlayBinding binding_topoverlay = TopLogoOverlayBinding.bind(topoverlay);

      id = R.id.tvBlock;
      CustomTextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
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

      // Casts rootView again for the rootView field, so rootView and overlayRootContainer end up
      // as the same object.
      return new MissedCallOverlayBinding((FrameLayout) rootView, blockButton, binding_blockOverlay,
          bottomSection, callEndedInfo, callTypeText, closeButton, ivBlock, locationText,
          overlayCard, overlayContent, overlayRootContainer, phoneNumberText, profileButton,
          saveButton, scamIcon, topSection, binding_topoverlay, tvBlock, userDetails,
          verifiedIcon);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry, so a failed
    // scam_icon lookup names scam_icon in the message and points at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals that a required view was absent; id still holds the value
    // assigned just before the break, which is always the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
