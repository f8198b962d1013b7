/*
 * Binds the views of the item_benefit_view layout to final typed fields. The layout's
 * ConstraintLayout root is stored twice, as rootView and as clBenefitInfo. inflate builds the view
 * tree and passes its root to bind. bind looks up the barrier, button, icon container, icon,
 * shimmer and two text views by ID, in that order. If all are found it constructs the binding;
 * otherwise it throws an exception naming the first ID it could not find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * A class used to access view references directly instead of the usual way by calling
 * findViewById etc.
 */
@SuppressWarnings("unused")
public final class ItemBenefitViewBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view given to bind, so a root that is not a
   * ConstraintLayout throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is still looked up like any other view, so the layout must give it this ID or bind
   * fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomButton btnActivate;

  /**
   * The same object as rootView, because bind assigns the root to it instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout clBenefitInfo;

  @NonNull
  public final FrameLayout flAdobeIconContainer;

  @NonNull
  public final AppCompatImageView ivAdobeBenefitIcon;

  @NonNull
  public final ShimmerFrameLayout sfAdobeBenefitIcon;

  @NonNull
  public final CustomTextView tvAdobeBenefitDescription;

  @NonNull
  public final CustomTextView tvAdobeBenefitTitle;

  private ItemBenefitViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CustomButton btnActivate, @NonNull ConstraintLayout clBenefitInfo,
      @NonNull FrameLayout flAdobeIconContainer, @NonNull AppCompatImageView ivAdobeBenefitIcon,
      @NonNull ShimmerFrameLayout sfAdobeBenefitIcon,
      @NonNull CustomTextView tvAdobeBenefitDescription,
      @NonNull CustomTextView tvAdobeBenefitTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnActivate = btnActivate;
    this.clBenefitInfo = clBenefitInfo;
    this.flAdobeIconContainer = flAdobeIconContainer;
    this.ivAdobeBenefitIcon = ivAdobeBenefitIcon;
    this.sfAdobeBenefitIcon = sfAdobeBenefitIcon;
    this.tvAdobeBenefitDescription = tvAdobeBenefitDescription;
    this.tvAdobeBenefitTitle = tvAdobeBenefitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached, and the layout attributes on the XML root have
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root rather than the parent. The
    // parent only supplies layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_benefit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitViewBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out and report its ID.
    int id;
    // Before each lookup, id is set to that view's ID. The first null result breaks out with id
    // naming that view. For example, if barrier is present but btnActivate is absent, the message
    // reports btnActivate.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnActivate;
      CustomButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      // No id is assigned because no lookup happens. A wrong root type throws ClassCastException
      // here, between the btnActivate and flAdobeIconContainer checks.
      ConstraintLayout clBenefitInfo = (ConstraintLayout) rootView;

      id = R.id.flAdobeIconContainer;
      FrameLayout flAdobeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdobeIconContainer == null) {
        break missingId;
      }

      id = R.id.ivAdobeBenefitIcon;
      AppCompatImageView ivAdobeBenefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdobeBenefitIcon == null) {
        break missingId;
      }

      id = R.id.sfAdobeBenefitIcon;
      ShimmerFrameLayout sfAdobeBenefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfAdobeBenefitIcon == null) {
        break missingId;
      }

      id = R.id.tvAdobeBenefitDescription;
      CustomTextView tvAdobeBenefitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAdobeBenefitDescription == null) {
        break missingId;
      }

      id = R.id.tvAdobeBenefitTitle;
      CustomTextView tvAdobeBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdobeBenefitTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. By now the earlier cast has already
      // succeeded, so this one cannot fail.
      return new ItemBenefitViewBinding((ConstraintLayout) rootView, barrier, btnActivate,
          clBenefitInfo, flAdobeIconContainer, ivAdobeBenefitIcon, sfAdobeBenefitIcon,
          tvAdobeBenefitDescription, tvAdobeBenefitTitle);
    }
    // Reached only through a break, with id holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
