/*
 * Wraps the fragment_kios_dashboard layout in an object whose final fields hold its child views,
 * including a nested binding for an included toolbar layout. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor. bind looks up each required child in a
 * fixed order and wraps the included toolbar view with LayoutToolbarChildFragmentBinding.bind. It
 * reuses the root itself for the kiosDashboard field and throws on the first id it cannot find.
 * Callers therefore get either a fully populated binding or an exception, never a partial one.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class FragmentKiosDashboardBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, returned by getRoot; bind fills it by casting whatever
   * root it is given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnHistory;

  @NonNull
  public final CustomButton btnRegisterNow;

  @NonNull
  public final CustomButton btnTopUp;

  @NonNull
  public final ConstraintLayout clNewUpdateToast;

  @NonNull
  public final ConstraintLayout clNonRegistered;

  @NonNull
  public final ConstraintLayout clRegistered;

  /**
   * Guidelines are looked up and required like any other child, so removing one from the layout
   * makes bind fail.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Holds a binding object for the included layout, not the raw View; that layout's children are
   * reached through it.
   */
  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final AppCompatImageView ivImageLeft;

  @NonNull
  public final LottieAnimationView ivMainBackground;

  @NonNull
  public final AppCompatImageView ivToastIcon;

  /**
   * Holds the same object as rootView, because bind assigns the root directly instead of searching
   * for a child with this id.
   */
  @NonNull
  public final ConstraintLayout kiosDashboard;

  @NonNull
  public final LinearLayout llTemplateContainer;

  @NonNull
  public final RelativeLayout llTopCard;

  @NonNull
  public final MaterialCardView mcvNonRegistered;

  @NonNull
  public final MaterialCardView mcvRegistered;

  @NonNull
  public final CustomTextView tvCountRight;

  @NonNull
  public final CustomTextView tvNRMsg;

  @NonNull
  public final CustomTextView tvNRTitle;

  @NonNull
  public final CustomTextView tvPriceLeft;

  @NonNull
  public final CustomTextView tvTitleLeft;

  @NonNull
  public final CustomTextView tvTitleRight;

  @NonNull
  public final CustomTextView tvToastDesc;

  @NonNull
  public final CustomTextView tvToastTitle;

  /**
   * Private, so instances only come from bind, after every view argument has passed its null
   * check.
   */
  private FragmentKiosDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnHistory, @NonNull CustomButton btnRegisterNow,
      @NonNull CustomButton btnTopUp, @NonNull ConstraintLayout clNewUpdateToast,
      @NonNull ConstraintLayout clNonRegistered, @NonNull ConstraintLayout clRegistered,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull LayoutToolbarChildFragmentBinding incToolbar,
      @NonNull AppCompatImageView ivImageLeft, @NonNull LottieAnimationView ivMainBackground,
      @NonNull AppCompatImageView ivToastIcon, @NonNull ConstraintLayout kiosDashboard,
      @NonNull LinearLayout llTemplateContainer, @NonNull RelativeLayout llTopCard,
      @NonNull MaterialCardView mcvNonRegistered, @NonNull MaterialCardView mcvRegistered,
      @NonNull CustomTextView tvCountRight, @NonNull CustomTextView tvNRMsg,
      @NonNull CustomTextView tvNRTitle, @NonNull CustomTextView tvPriceLeft,
      @NonNull CustomTextView tvTitleLeft, @NonNull CustomTextView tvTitleRight,
      @NonNull CustomTextView tvToastDesc, @NonNull CustomTextView tvToastTitle) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnRegisterNow = btnRegisterNow;
    this.btnTopUp = btnTopUp;
    this.clNewUpdateToast = clNewUpdateToast;
    this.clNonRegistered = clNonRegistered;
    this.clRegistered = clRegistered;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.incToolbar = incToolbar;
    this.ivImageLeft = ivImageLeft;
    this.ivMainBackground = ivMainBackground;
    this.ivToastIcon = ivToastIcon;
    this.kiosDashboard = kiosDashboard;
    this.llTemplateContainer = llTemplateContainer;
    this.llTopCard = llTopCard;
    this.mcvNonRegistered = mcvNonRegistered;
    this.mcvRegistered = mcvRegistered;
    this.tvCountRight = tvCountRight;
    this.tvNRMsg = tvNRMsg;
    this.tvNRTitle = tvNRTitle;
    this.tvPriceLeft = tvPriceLeft;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.tvToastDesc = tvToastDesc;
    this.tvToastTitle = tvToastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKiosDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attach set to false: the view is detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiosDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so attaching happens only through the addView below;
    // passing parent still gives the view matching layout params.
    View root = inflater.inflate(R.layout.fragment_kios_dashboard, parent, false);
    // When this flag is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKiosDashboardBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error below.
    int id;
    // Checks run top to bottom and stop at the first miss. The id last assigned is the one
    // reported, so earlier misses hide later ones.
    missingId: {
      id = R.id.btnHistory;
      CustomButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnRegisterNow;
      CustomButton btnRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterNow == null) {
        break missingId;
      }

      id = R.id.btnTopUp;
      CustomButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.clNewUpdateToast;
      ConstraintLayout clNewUpdateToast = ViewBindings.findChildViewById(rootView, id);
      if (clNewUpdateToast == null) {
        break missingId;
      }

      id = R.id.clNonRegistered;
      ConstraintLayout clNonRegistered = ViewBindings.findChildViewById(rootView, id);
      if (clNonRegistered == null) {
        break missingId;
      }

      id = R.id.clRegistered;
      ConstraintLayout clRegistered = ViewBindings.findChildViewById(rootView, id);
      if (clRegistered == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.incToolbar;
      // The included layout's root is first found as a plain View under its include id, so a
      // missing include is reported like any other child.
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, before the remaining lookups.
      // Any failure inside its own bind surfaces here rather than through this method's message.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.ivImageLeft;
      AppCompatImageView ivImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImageLeft == null) {
        break missingId;
      }

      id = R.id.ivMainBackground;
      LottieAnimationView ivMainBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBackground == null) {
        break missingId;
      }

      id = R.id.ivToastIcon;
      AppCompatImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastIcon == null) {
        break missingId;
      }

      // No lookup and no change to id here, because the root itself plays this role; the cast
      // fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout kiosDashboard = (ConstraintLayout) rootView;

      id = R.id.llTemplateContainer;
      LinearLayout llTemplateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateContainer == null) {
        break missingId;
      }

      id = R.id.llTopCard;
      RelativeLayout llTopCard = ViewBindings.findChildViewById(rootView, id);
      if (llTopCard == null) {
        break missingId;
      }

      id = R.id.mcvNonRegistered;
      MaterialCardView mcvNonRegistered = ViewBindings.findChildViewById(rootView, id);
      if (mcvNonRegistered == null) {
        break missingId;
      }

      id = R.id.mcvRegistered;
      MaterialCardView mcvRegistered = ViewBindings.findChildViewById(rootView, id);
      if (mcvRegistered == null) {
        break missingId;
      }

      id = R.id.tvCountRight;
      CustomTextView tvCountRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRight == null) {
        break missingId;
      }

      id = R.id.tvNRMsg;
      CustomTextView tvNRMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNRMsg == null) {
        break missingId;
      }

      id = R.id.tvNRTitle;
      CustomTextView tvNRTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNRTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceLeft;
      CustomTextView tvPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLeft == null) {
        break missingId;
      }

      id = R.id.tvTitleLeft;
      CustomTextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tvTitleRight;
      CustomTextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.tvToastDesc;
      CustomTextView tvToastDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvToastDesc == null) {
        break missingId;
      }

      id = R.id.tvToastTitle;
      CustomTextView tvToastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToastTitle == null) {
        break missingId;
      }

      // Reached only if every lookup above succeeded, so every argument is non-null. The root cast
      // is repeated for the rootView field and yields the same object as kiosDashboard.
      return new FragmentKiosDashboardBinding((ConstraintLayout) rootView, btnHistory,
          btnRegisterNow, btnTopUp, clNewUpdateToast, clNonRegistered, clRegistered, guideline1,
          guideline2, binding_incToolbar, ivImageLeft, ivMainBackground, ivToastIcon,
          kiosDashboard, llTemplateContainer, llTopCard, mcvNonRegistered, mcvRegistered,
          tvCountRight, tvNRMsg, tvNRTitle, tvPriceLeft, tvTitleLeft, tvTitleRight, tvToastDesc,
          tvToastTitle);
    }
    // Turns the id kept from the failed lookup into its "package:id/name" form. For example, a
    // missing tvNRTitle yields a message ending in ":id/tvNRTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
