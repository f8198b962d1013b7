/*
 * Gives typed, non-null handles to the views of the template_buy_dashboard layout. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or call
 * bind on a view tree they already hold. bind looks up each required child id in a fixed order,
 * stops at the first one not found and throws with that id's resource name, so a returned binding
 * never holds a null field. The root is exposed both as rootView and as flBuyTemp, and every field
 * is final, so a binding always refers to the one tree it was bound to.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomVerticalPagerControl;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Instances come only from bind, since the constructor is private, and each field is set once from
 * the views bind has already checked.
 */
public final class TemplateBuyDashboardBinding implements ViewBinding {
  /**
   * Top of the inflated tree, cast to FrameLayout in bind; getRoot returns it, and it is the same
   * object as flBuyTemp.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomMaterialButton btnReactivateNumber;

  @NonNull
  public final ConstraintLayout clDashboard;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ConstraintLayout clMiniDashboard;

  @NonNull
  public final ConstraintLayout clMiniDashboardView;

  @NonNull
  public final CustomVerticalPagerControl cvpMiniBuy;

  @NonNull
  public final CustomVerticalPagerControl cvpcBuy;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same instance as
   * rootView.
   */
  @NonNull
  public final FrameLayout flBuyTemp;

  @NonNull
  public final AppCompatImageView ivDropDown;

  @NonNull
  public final LinearLayout llMainDashboard;

  @NonNull
  public final ShimmerFrameLayout sfl1;

  @NonNull
  public final ShimmerFrameLayout sfl2;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final CustomTextView tvRAPDesc;

  @NonNull
  public final CustomTextView tvRAPTitle;

  /**
   * Looked up and typed as a MaterialCardView, so callers get card methods on it, not text
   * methods.
   */
  @NonNull
  public final MaterialCardView tvReActivatePrepaid;

  @NonNull
  public final CustomTextView tvReload;

  /**
   * Only stores what bind passes in; it does no null checks of its own, which is why bind must
   * finish every lookup before calling it.
   */
  private TemplateBuyDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull CustomMaterialButton btnReactivateNumber, @NonNull ConstraintLayout clDashboard,
      @NonNull ConstraintLayout clError, @NonNull ConstraintLayout clMiniDashboard,
      @NonNull ConstraintLayout clMiniDashboardView, @NonNull CustomVerticalPagerControl cvpMiniBuy,
      @NonNull CustomVerticalPagerControl cvpcBuy, @NonNull FrameLayout flBuyTemp,
      @NonNull AppCompatImageView ivDropDown, @NonNull LinearLayout llMainDashboard,
      @NonNull ShimmerFrameLayout sfl1, @NonNull ShimmerFrameLayout sfl2,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvHeader,
      @NonNull CustomTextView tvRAPDesc, @NonNull CustomTextView tvRAPTitle,
      @NonNull MaterialCardView tvReActivatePrepaid, @NonNull CustomTextView tvReload) {
    this.rootView = rootView;
    this.btnReactivateNumber = btnReactivateNumber;
    this.clDashboard = clDashboard;
    this.clError = clError;
    this.clMiniDashboard = clMiniDashboard;
    this.clMiniDashboardView = clMiniDashboardView;
    this.cvpMiniBuy = cvpMiniBuy;
    this.cvpcBuy = cvpcBuy;
    this.flBuyTemp = flBuyTemp;
    this.ivDropDown = ivDropDown;
    this.llMainDashboard = llMainDashboard;
    this.sfl1 = sfl1;
    this.sfl2 = sfl2;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
    this.tvRAPDesc = tvRAPDesc;
    this.tvRAPTitle = tvRAPTitle;
    this.tvReActivatePrepaid = tvReActivatePrepaid;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the root is not attached anywhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static TemplateBuyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout_ attributes are resolved for that container, then
   * binds the result.
   */
  @NonNull
  public static TemplateBuyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own top view; with true it would return
    // parent, which bind could not use as the root.
    View root = inflater.inflate(R.layout.template_buy_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Fails fast: a missing required id ends the lookup and throws instead of returning a partial
   * binding.
   */
  @NonNull
  public static TemplateBuyDashboardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // missing; for example, if btnReactivateNumber and clDashboard are found but clError is
    // absent, id is left at R.id.clError and the message names that id. Only a full pass reaches
    // the return inside the block.
    missingId: {
      id = R.id.btnReactivateNumber;
      CustomMaterialButton btnReactivateNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivateNumber == null) {
        break missingId;
      }

      id = R.id.clDashboard;
      ConstraintLayout clDashboard = ViewBindings.findChildViewById(rootView, id);
      if (clDashboard == null) {
        break missingId;
      }

      id = R.id.clError;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.clMiniDashboard;
      ConstraintLayout clMiniDashboard = ViewBindings.findChildViewById(rootView, id);
      if (clMiniDashboard == null) {
        break missingId;
      }

      id = R.id.clMiniDashboardView;
      ConstraintLayout clMiniDashboardView = ViewBindings.findChildViewById(rootView, id);
      if (clMiniDashboardView == null) {
        break missingId;
      }

      id = R.id.cvpMiniBuy;
      CustomVerticalPagerControl cvpMiniBuy = ViewBindings.findChildViewById(rootView, id);
      if (cvpMiniBuy == null) {
        break missingId;
      }

      id = R.id.cvpcBuy;
      CustomVerticalPagerControl cvpcBuy = ViewBindings.findChildViewById(rootView, id);
      if (cvpcBuy == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, so no id check applies; the cast
      // throws ClassCastException if the layout's top view is not a FrameLayout.
      FrameLayout flBuyTemp = (FrameLayout) rootView;

      id = R.id.ivDropDown;
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.llMainDashboard;
      LinearLayout llMainDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llMainDashboard == null) {
        break missingId;
      }

      id = R.id.sfl1;
      ShimmerFrameLayout sfl1 = ViewBindings.findChildViewById(rootView, id);
      if (sfl1 == null) {
        break missingId;
      }

      id = R.id.sfl2;
      ShimmerFrameLayout sfl2 = ViewBindings.findChildViewById(rootView, id);
      if (sfl2 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvRAPDesc;
      CustomTextView tvRAPDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRAPDesc == null) {
        break missingId;
      }

      id = R.id.tvRAPTitle;
      CustomTextView tvRAPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRAPTitle == null) {
        break missingId;
      }

      id = R.id.tvReActivatePrepaid;
      MaterialCardView tvReActivatePrepaid = ViewBindings.findChildViewById(rootView, id);
      if (tvReActivatePrepaid == null) {
        break missingId;
      }

      id = R.id.tvReload;
      CustomTextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // This cast repeats the one made for flBuyTemp, so both fields refer to the same
      // FrameLayout.
      return new TemplateBuyDashboardBinding((FrameLayout) rootView, btnReactivateNumber,
          clDashboard, clError, clMiniDashboard, clMiniDashboardView, cvpMiniBuy, cvpcBuy,
          flBuyTemp, ivDropDown, llMainDashboard, sfl1, sfl2, tvDesc, tvHeader, tvRAPDesc,
          tvRAPTitle, tvReActivatePrepaid, tvReload);
    }
    // Reached only by a break from the block above; getResourceName turns the int id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
