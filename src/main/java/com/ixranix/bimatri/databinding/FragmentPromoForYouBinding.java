/*
 * Holds typed references to the views of the promo-code and voucher layout, so callers can use
 * fields instead of repeated id lookups. The two inflate overloads build the view tree from
 * R.layout.fragment_promo_for_you and hand its root to bind. bind resolves eleven child views by
 * id and passes them, with the root, to the private constructor. Callers may also call bind
 * directly on a view inflated elsewhere. Every field is final and set once, so a binding always
 * reflects the tree it was built from.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextInputEditText;
import com.selvifen.controls.CustomTextInputLayout;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class FragmentPromoForYouBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and bind obtains it by casting the view it
   * receives.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnUsePromo;

  @NonNull
  public final CustomTextView btnUseVoucher;

  @NonNull
  public final FrameLayout clActionsTemplate;

  @NonNull
  public final CustomToastView ctVoucherAlert;

  @NonNull
  public final CustomTextInputEditText etPromoCode;

  @NonNull
  public final CustomRecyclerView rvVouchers;

  @NonNull
  public final CustomTextInputLayout tilPromoCode;

  @NonNull
  public final CustomTabLayout tlPromoTypes;

  @NonNull
  public final CustomTextView tvAvailablePromo;

  @NonNull
  public final CustomTextView tvError;

  @NonNull
  public final CustomTextView tvPromoCodeTitle;

  /**
   * Private so that instances come only from bind, which checks every view before construction.
   */
  private FragmentPromoForYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnUsePromo, @NonNull CustomTextView btnUseVoucher,
      @NonNull FrameLayout clActionsTemplate, @NonNull CustomToastView ctVoucherAlert,
      @NonNull CustomTextInputEditText etPromoCode, @NonNull CustomRecyclerView rvVouchers,
      @NonNull CustomTextInputLayout tilPromoCode, @NonNull CustomTabLayout tlPromoTypes,
      @NonNull CustomTextView tvAvailablePromo, @NonNull CustomTextView tvError,
      @NonNull CustomTextView tvPromoCodeTitle) {
    this.rootView = rootView;
    this.btnUsePromo = btnUsePromo;
    this.btnUseVoucher = btnUseVoucher;
    this.clActionsTemplate = clActionsTemplate;
    this.ctVoucherAlert = ctVoucherAlert;
    this.etPromoCode = etPromoCode;
    this.rvVouchers = rvVouchers;
    this.tilPromoCode = tilPromoCode;
    this.tlPromoTypes = tlPromoTypes;
    this.tvAvailablePromo = tvAvailablePromo;
    this.tvError = tvError;
    this.tvPromoCodeTitle = tvPromoCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoForYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attachment is
    // forced off here and done by addView below. This keeps the root given to bind equal to the
    // layout's own root rather than the parent, which the inflater would return if asked to
    // attach.
    View root = inflater.inflate(R.layout.fragment_promo_for_you, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoForYouBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Labeled block: each lookup either continues or breaks out to the throw below with id still
    // set to the view that was not found, so only the first missing view is reported.
    missingId: {
      id = R.id.btnUsePromo;
      // findChildViewById searches below the root rather than matching the root itself, and yields
      // null when nothing matches.
      CustomMaterialButton btnUsePromo = ViewBindings.findChildViewById(rootView, id);
      if (btnUsePromo == null) {
        break missingId;
      }

      id = R.id.btnUseVoucher;
      CustomTextView btnUseVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnUseVoucher == null) {
        break missingId;
      }

      id = R.id.clActionsTemplate;
      FrameLayout clActionsTemplate = ViewBindings.findChildViewById(rootView, id);
      if (clActionsTemplate == null) {
        break missingId;
      }

      id = R.id.ctVoucherAlert;
      CustomToastView ctVoucherAlert = ViewBindings.findChildViewById(rootView, id);
      if (ctVoucherAlert == null) {
        break missingId;
      }

      id = R.id.etPromoCode;
      CustomTextInputEditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.rvVouchers;
      CustomRecyclerView rvVouchers = ViewBindings.findChildViewById(rootView, id);
      if (rvVouchers == null) {
        break missingId;
      }

      id = R.id.tilPromoCode;
      CustomTextInputLayout tilPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPromoCode == null) {
        break missingId;
      }

      id = R.id.tlPromoTypes;
      CustomTabLayout tlPromoTypes = ViewBindings.findChildViewById(rootView, id);
      if (tlPromoTypes == null) {
        break missingId;
      }

      id = R.id.tvAvailablePromo;
      CustomTextView tvAvailablePromo = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePromo == null) {
        break missingId;
      }

      id = R.id.tvError;
      CustomTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvPromoCodeTitle;
      CustomTextView tvPromoCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new FragmentPromoForYouBinding((ConstraintLayout) rootView, btnUsePromo, btnUseVoucher,
          clActionsTemplate, ctVoucherAlert, etPromoCode, rvVouchers, tilPromoCode, tlPromoTypes,
          tvAvailablePromo, tvError, tvPromoCodeTitle);
    }
    // Example: if etPromoCode is absent, id still holds R.id.etPromoCode, getResourceName turns it
    // into its package:type/entry name, and the message ends with that name; the four views
    // already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
