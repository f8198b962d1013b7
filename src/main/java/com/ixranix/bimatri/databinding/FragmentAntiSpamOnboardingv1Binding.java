/*
 * Holds typed references to the child views of the fragment_anti_spam_onboardingv1 layout, so
 * callers use fields instead of id lookups. The inflate overloads create the tree and forward its
 * root to bind. bind checks 19 required ids beneath that root one by one and turns the included
 * toolbar into a nested binding. It builds the instance through the private constructor only after
 * every check passes. A missing id instead raises a NullPointerException carrying that id's
 * resource name, so no instance exists with an unset field.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentAntiSpamOnboardingv1Binding implements ViewBinding {
  /**
   * Layout root; bind casts the incoming view to ConstraintLayout before storing it here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that sits at the edge of the views it references; holding
   * it lets a caller change those references or its direction at runtime.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final CustomMaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPermissionInfo;

  @NonNull
  public final ConstraintLayout clTitleDesc;

  /**
   * Not a view but the binding of the included toolbar layout, built inside bind from the
   * include's root.
   */
  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ShimmerFrameLayout ivImageSFL;

  @NonNull
  public final LottieAnimationView ivOnboarding;

  @NonNull
  public final AppCompatImageView ivPermissionInfo;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ShimmerFrameLayout sfPermissionInfoSFL;

  @NonNull
  public final CustomTextView tvOnboardContent;

  @NonNull
  public final ShimmerFrameLayout tvOnboardContentSFL;

  @NonNull
  public final CustomTextView tvOnboardTitle;

  @NonNull
  public final ShimmerFrameLayout tvOnboardTitleSFL;

  @NonNull
  public final CustomTextView tvPermissionLabel;

  @NonNull
  public final CustomTextView tvTermsCondition;

  /**
   * Only bind calls this, after all lookups have returned non-null; each argument is assigned
   * unchanged.
   */
  private FragmentAntiSpamOnboardingv1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull CustomMaterialButton btnContinue,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clPermissionInfo,
      @NonNull ConstraintLayout clTitleDesc, @NonNull LayoutToolbarChildFragmentBinding incToolbar,
      @NonNull AppCompatImageView ivImage, @NonNull ShimmerFrameLayout ivImageSFL,
      @NonNull LottieAnimationView ivOnboarding, @NonNull AppCompatImageView ivPermissionInfo,
      @NonNull LinearLayout llButtons, @NonNull ShimmerFrameLayout sfPermissionInfoSFL,
      @NonNull CustomTextView tvOnboardContent, @NonNull ShimmerFrameLayout tvOnboardContentSFL,
      @NonNull CustomTextView tvOnboardTitle, @NonNull ShimmerFrameLayout tvOnboardTitleSFL,
      @NonNull CustomTextView tvPermissionLabel, @NonNull CustomTextView tvTermsCondition) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.btnContinue = btnContinue;
    this.clContent = clContent;
    this.clPermissionInfo = clPermissionInfo;
    this.clTitleDesc = clTitleDesc;
    this.incToolbar = incToolbar;
    this.ivImage = ivImage;
    this.ivImageSFL = ivImageSFL;
    this.ivOnboarding = ivOnboarding;
    this.ivPermissionInfo = ivPermissionInfo;
    this.llButtons = llButtons;
    this.sfPermissionInfoSFL = sfPermissionInfoSFL;
    this.tvOnboardContent = tvOnboardContent;
    this.tvOnboardContentSFL = tvOnboardContentSFL;
    this.tvOnboardTitle = tvOnboardTitle;
    this.tvOnboardTitleSFL = tvOnboardTitleSFL;
    this.tvPermissionLabel = tvPermissionLabel;
    this.tvTermsCondition = tvTermsCondition;
  }

  /**
   * Returns the root given to bind; callers that inflated without attaching add this view to a
   * parent themselves.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root carries no layout params
   * from a container.
   */
  @NonNull
  public static FragmentAntiSpamOnboardingv1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; when it is true, parent is dereferenced
   * to add the root.
   */
  @NonNull
  public static FragmentAntiSpamOnboardingv1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards still lets the parent supply the root's
    // layout params. It also makes inflate return the layout root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.fragment_anti_spam_onboardingv1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view already inflated from this layout. Lookups use ViewBindings.findChildViewById,
   * which walks the root's children and their descendants. They run in field order, so barrier and
   * barrier2 are checked first, and a missing barrier is reported even if later views are also
   * absent.
   */
  @NonNull
  public static FragmentAntiSpamOnboardingv1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Example: if both barriers are present and btnContinue is missing, the break happens with
      // id equal to R.id.btnContinue and the message names btnContinue; nothing after it is looked
      // up.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      CustomMaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clPermissionInfo;
      ConstraintLayout clPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPermissionInfo == null) {
        break missingId;
      }

      id = R.id.clTitleDesc;
      ConstraintLayout clTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (clTitleDesc == null) {
        break missingId;
      }

      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // Only the include's root is checked here; wrapping it in
      // LayoutToolbarChildFragmentBinding.bind leaves anything about the toolbar's own children to
      // that call.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageSFL;
      ShimmerFrameLayout ivImageSFL = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSFL == null) {
        break missingId;
      }

      id = R.id.ivOnboarding;
      LottieAnimationView ivOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboarding == null) {
        break missingId;
      }

      id = R.id.ivPermissionInfo;
      AppCompatImageView ivPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionInfo == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.sfPermissionInfoSFL;
      ShimmerFrameLayout sfPermissionInfoSFL = ViewBindings.findChildViewById(rootView, id);
      if (sfPermissionInfoSFL == null) {
        break missingId;
      }

      id = R.id.tvOnboardContent;
      CustomTextView tvOnboardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardContent == null) {
        break missingId;
      }

      id = R.id.tvOnboardContentSFL;
      ShimmerFrameLayout tvOnboardContentSFL = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardContentSFL == null) {
        break missingId;
      }

      id = R.id.tvOnboardTitle;
      CustomTextView tvOnboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitle == null) {
        break missingId;
      }

      id = R.id.tvOnboardTitleSFL;
      ShimmerFrameLayout tvOnboardTitleSFL = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitleSFL == null) {
        break missingId;
      }

      id = R.id.tvPermissionLabel;
      CustomTextView tvPermissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionLabel == null) {
        break missingId;
      }

      id = R.id.tvTermsCondition;
      CustomTextView tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      // Every reference passed here is known to be non-null; the cast of rootView is unchecked, so
      // a root that is not a ConstraintLayout fails with ClassCastException.
      return new FragmentAntiSpamOnboardingv1Binding((ConstraintLayout) rootView, barrier,
          barrier2, btnContinue, clContent, clPermissionInfo, clTitleDesc, binding_incToolbar,
          ivImage, ivImageSFL, ivOnboarding, ivPermissionInfo, llButtons, sfPermissionInfoSFL,
          tvOnboardContent, tvOnboardContentSFL, tvOnboardTitle, tvOnboardTitleSFL,
          tvPermissionLabel, tvTermsCondition);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns exactly
    // that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
