/*
 * Holds typed references to the views of the user_consent_control layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or call bind on a view they already inflated. bind looks up the required
 * children by ID in a fixed order and builds the instance only when all of them are found.
 * Otherwise it throws, naming the first missing ID. The fields are final, so one instance keeps
 * referring to the same views for its whole life.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class UserConsentControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomButton btnNegative;

  @NonNull
  public final CustomButton btnPositive;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ConstraintLayout clUserConsent;

  @NonNull
  public final ShapeableImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Refers to the same LinearLayout object as rootView. bind fills it by casting the root rather
   * than by searching for an ID.
   */
  @NonNull
  public final LinearLayout llUserConsent;

  @NonNull
  public final ShimmerFrameLayout sflBanner;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvMore;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View view;

  private UserConsentControlBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnNegative, @NonNull CustomButton btnPositive,
      @NonNull ConstraintLayout clIcon, @NonNull ConstraintLayout clUserConsent,
      @NonNull ShapeableImageView ivBanner, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout llUserConsent,
      @NonNull ShimmerFrameLayout sflBanner, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvMore,
      @NonNull CustomTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clIcon = clIcon;
    this.clUserConsent = clUserConsent;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llUserConsent = llUserConsent;
    this.sflBanner = sflBanner;
    this.sflIcon = sflIcon;
    this.tvMessage = tvMessage;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserConsentControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserConsentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params. Attaching happens
    // separately below, so bind always receives the layout's own root instead of the parent that
    // an attaching inflate would return.
    View root = inflater.inflate(R.layout.user_consent_control, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserConsentControlBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call. id still
    // holds the ID that failed, and the code after the block uses it for the message.
    missingId: {
      id = R.id.btnNegative;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // The result is assigned to the declared type, so a view of another class with this ID
      // raises ClassCastException.
      CustomButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      CustomButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.clIcon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.clUserConsent;
      ConstraintLayout clUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (clUserConsent == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ShapeableImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup is done here because the root itself serves as llUserConsent. A root that is not
      // a LinearLayout fails with ClassCastException before the remaining checks run.
      LinearLayout llUserConsent = (LinearLayout) rootView;

      id = R.id.sflBanner;
      ShimmerFrameLayout sflBanner = ViewBindings.findChildViewById(rootView, id);
      if (sflBanner == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMore;
      CustomTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded.
      return new UserConsentControlBinding((LinearLayout) rootView, btnNegative, btnPositive,
          clIcon, clUserConsent, ivBanner, ivClose, ivIcon, llUserConsent, sflBanner, sflIcon,
          tvMessage, tvMore, tvTitle, view);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if
    // clIcon and tvTitle are both absent, the message names clIcon's ID, because the checks stop
    // at the first gap in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
