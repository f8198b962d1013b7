/*
 * Gives typed access to twenty-seven views of the fragment_onboarding layout: the root plus
 * twenty-six children found by id. inflate loads the layout, optionally attaches it, and passes
 * the root to bind. bind looks up each child in a fixed order and either builds the binding
 * through the private constructor or stops at the first absent id and throws with that id's
 * resource name. Every field is final and has passed bind's null check, so callers can use any of
 * them without checks.
 */
package com.example.oninstalldynamicfeature.databinding;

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
import com.selvifen.controls.progresstimerbar.StoriesProgressView;
import com.example.oninstalldynamicfeature.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** FragmentOnboardingBinding implements ViewBinding. */
public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind fills it by casting the view it receives,
   * so that view must be a ConstraintLayout.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final Barrier barrier2;

  @NonNull public final Barrier barrierIcon;

  @NonNull public final ConstraintLayout clBottomSection;

  @NonNull public final ConstraintLayout clContent;

  @NonNull public final ConstraintLayout clPermissionInfo;

  @NonNull public final ConstraintLayout clTitleDesc;

  @NonNull public final View divider;

  @NonNull public final CustomTextView enLang;

  @NonNull public final CustomTextView idLang;

  @NonNull public final AppCompatImageView ivPermissionIcon;

  @NonNull public final AppCompatImageView ivPermissionInfo;

  @NonNull public final LinearLayout linearLayout5;

  @NonNull public final LinearLayout llButtons;

  /**
   * next, like reverse and divider, is bound as a plain View, so only View methods are available
   * here and any more specific type needs a cast by the caller.
   */
  @NonNull public final View next;

  @NonNull public final LottieAnimationView onboardingIvImage;

  @NonNull public final View reverse;

  @NonNull public final ShimmerFrameLayout sfOnboardingImageShimmer;

  @NonNull public final ShimmerFrameLayout sfPermissionIconSFL;

  @NonNull public final ShimmerFrameLayout sfPermissionInfoSFL;

  @NonNull public final ShimmerFrameLayout slBottomSection;

  @NonNull public final StoriesProgressView spvStories;

  @NonNull public final CustomMaterialButton tvGetStarted;

  @NonNull public final CustomTextView tvOnboardContent;

  @NonNull public final CustomTextView tvOnboardTitle;

  @NonNull public final CustomTextView tvPermissionLabel;

  @NonNull public final CustomTextView tvTermsCondition;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores each one in its matching field.
   */
  private FragmentOnboardingBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2,
      @NonNull Barrier barrierIcon,
      @NonNull ConstraintLayout clBottomSection,
      @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clPermissionInfo,
      @NonNull ConstraintLayout clTitleDesc,
      @NonNull View divider,
      @NonNull CustomTextView enLang,
      @NonNull CustomTextView idLang,
      @NonNull AppCompatImageView ivPermissionIcon,
      @NonNull AppCompatImageView ivPermissionInfo,
      @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout llButtons,
      @NonNull View next,
      @NonNull LottieAnimationView onboardingIvImage,
      @NonNull View reverse,
      @NonNull ShimmerFrameLayout sfOnboardingImageShimmer,
      @NonNull ShimmerFrameLayout sfPermissionIconSFL,
      @NonNull ShimmerFrameLayout sfPermissionInfoSFL,
      @NonNull ShimmerFrameLayout slBottomSection,
      @NonNull StoriesProgressView spvStories,
      @NonNull CustomMaterialButton tvGetStarted,
      @NonNull CustomTextView tvOnboardContent,
      @NonNull CustomTextView tvOnboardTitle,
      @NonNull CustomTextView tvPermissionLabel,
      @NonNull CustomTextView tvTermsCondition) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.barrierIcon = barrierIcon;
    this.clBottomSection = clBottomSection;
    this.clContent = clContent;
    this.clPermissionInfo = clPermissionInfo;
    this.clTitleDesc = clTitleDesc;
    this.divider = divider;
    this.enLang = enLang;
    this.idLang = idLang;
    this.ivPermissionIcon = ivPermissionIcon;
    this.ivPermissionInfo = ivPermissionInfo;
    this.linearLayout5 = linearLayout5;
    this.llButtons = llButtons;
    this.next = next;
    this.onboardingIvImage = onboardingIvImage;
    this.reverse = reverse;
    this.sfOnboardingImageShimmer = sfOnboardingImageShimmer;
    this.sfPermissionIconSFL = sfPermissionIconSFL;
    this.sfPermissionInfoSFL = sfPermissionInfoSFL;
    this.slBottomSection = slBottomSection;
    this.spvStories = spvStories;
    this.tvGetStarted = tvGetStarted;
    this.tvOnboardContent = tvOnboardContent;
    this.tvOnboardTitle = tvOnboardTitle;
    this.tvPermissionLabel = tvPermissionLabel;
    this.tvTermsCondition = tvTermsCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, then attaches by hand below; giving the parent
    // still lets the inflater build layout params of the parent's type. If attachToParent is true,
    // parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the id lookups see the same tree either
    // way.
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is set before each lookup so that when the block is left
    // early it still names the view that was not found.
    int id;
    // Every successful lookup falls through to the return at the end of this block; a break skips
    // to the error path after it.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both barrier2 and divider
      // were absent, only barrier2 would be reported.
      id = R.id.barrier2;
      // findChildViewById searches below rootView and its return type is inferred from the
      // variable, so a view with this id but of another class would fail with a
      // ClassCastException, not with the missing-view error.
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier_icon;
      Barrier barrierIcon = ViewBindings.findChildViewById(rootView, id);
      if (barrierIcon == null) {
        break missingId;
      }

      id = R.id.clBottomSection;
      ConstraintLayout clBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSection == null) {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.enLang;
      CustomTextView enLang = ViewBindings.findChildViewById(rootView, id);
      if (enLang == null) {
        break missingId;
      }

      id = R.id.idLang;
      CustomTextView idLang = ViewBindings.findChildViewById(rootView, id);
      if (idLang == null) {
        break missingId;
      }

      id = R.id.ivPermissionIcon;
      AppCompatImageView ivPermissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionIcon == null) {
        break missingId;
      }

      id = R.id.ivPermissionInfo;
      AppCompatImageView ivPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.next;
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.onboarding_iv_image;
      LottieAnimationView onboardingIvImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingIvImage == null) {
        break missingId;
      }

      id = R.id.reverse;
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      // The three shimmer layouts and slBottomSection share the ShimmerFrameLayout type, so
      // swapping two ids here would still compile but bind the wrong views.
      id = R.id.sfOnboardingImageShimmer;
      ShimmerFrameLayout sfOnboardingImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (sfOnboardingImageShimmer == null) {
        break missingId;
      }

      id = R.id.sfPermissionIconSFL;
      ShimmerFrameLayout sfPermissionIconSFL = ViewBindings.findChildViewById(rootView, id);
      if (sfPermissionIconSFL == null) {
        break missingId;
      }

      id = R.id.sfPermissionInfoSFL;
      ShimmerFrameLayout sfPermissionInfoSFL = ViewBindings.findChildViewById(rootView, id);
      if (sfPermissionInfoSFL == null) {
        break missingId;
      }

      id = R.id.slBottomSection;
      ShimmerFrameLayout slBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (slBottomSection == null) {
        break missingId;
      }

      id = R.id.spvStories;
      StoriesProgressView spvStories = ViewBindings.findChildViewById(rootView, id);
      if (spvStories == null) {
        break missingId;
      }

      id = R.id.tvGetStarted;
      CustomMaterialButton tvGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvGetStarted == null) {
        break missingId;
      }

      id = R.id.tvOnboardContent;
      CustomTextView tvOnboardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardContent == null) {
        break missingId;
      }

      id = R.id.tvOnboardTitle;
      CustomTextView tvOnboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardTitle == null) {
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

      // The root is cast again here, and the children are passed in the constructor's parameter
      // order; since several share a type, that order must match the parameters or fields would
      // receive the wrong views.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, barrier2, barrierIcon,
          clBottomSection, clContent, clPermissionInfo, clTitleDesc, divider, enLang, idLang,
          ivPermissionIcon, ivPermissionInfo, linearLayout5, llButtons, next, onboardingIvImage,
          reverse, sfOnboardingImageShimmer, sfPermissionIconSFL, sfPermissionInfoSFL,
          slBottomSection, spvStories, tvGetStarted, tvOnboardContent, tvOnboardTitle,
          tvPermissionLabel, tvTermsCondition);
    }
    // Reached only after a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing tvTermsCondition is reported by its id name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, so no binding is ever
    // returned with a required view absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
