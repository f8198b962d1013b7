/*
 * Wraps the view tree of the fragment_anti_spam_onboarding layout in one object whose final fields
 * give typed access to its child views. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up each required id beneath that root in field order, wraps the included
 * toolbar in its own binding, and only then calls the private constructor. The first id that
 * cannot be found ends the process with a NullPointerException naming it, so any returned instance
 * has all 17 child fields set.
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

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.progresstimerbar.StoriesProgressView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentAntiSpamOnboardingBinding implements ViewBinding {
  /**
   * Top view of the layout, stored as bind received it after a cast; every other field refers to a
   * view found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitleDesc;

  /**
   * A nested binding for the included toolbar, not a view; the toolbar's own views are reached
   * through its fields.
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
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * Typed only as View, as is reverse, so anything beyond the View API needs a cast by the caller.
   */
  @NonNull
  public final View next;

  @NonNull
  public final View reverse;

  @NonNull
  public final StoriesProgressView spvStories;

  @NonNull
  public final CustomTextView tvOnboardContent;

  @NonNull
  public final ShimmerFrameLayout tvOnboardContentSFL;

  @NonNull
  public final CustomTextView tvOnboardTitle;

  @NonNull
  public final ShimmerFrameLayout tvOnboardTitleSFL;

  @NonNull
  public final CustomTextView tvTermsCondition;

  /**
   * Private, so bind is the only way to create an instance; nothing is checked here, the
   * references are just stored.
   */
  private FragmentAntiSpamOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnContinue, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clTitleDesc, @NonNull LayoutToolbarChildFragmentBinding incToolbar,
      @NonNull AppCompatImageView ivImage, @NonNull ShimmerFrameLayout ivImageSFL,
      @NonNull LottieAnimationView ivOnboarding, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout llButtons, @NonNull View next, @NonNull View reverse,
      @NonNull StoriesProgressView spvStories, @NonNull CustomTextView tvOnboardContent,
      @NonNull ShimmerFrameLayout tvOnboardContentSFL, @NonNull CustomTextView tvOnboardTitle,
      @NonNull ShimmerFrameLayout tvOnboardTitleSFL, @NonNull CustomTextView tvTermsCondition) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clContent = clContent;
    this.clTitleDesc = clTitleDesc;
    this.incToolbar = incToolbar;
    this.ivImage = ivImage;
    this.ivImageSFL = ivImageSFL;
    this.ivOnboarding = ivOnboarding;
    this.linearLayout5 = linearLayout5;
    this.llButtons = llButtons;
    this.next = next;
    this.reverse = reverse;
    this.spvStories = spvStories;
    this.tvOnboardContent = tvOnboardContent;
    this.tvOnboardContentSFL = tvOnboardContentSFL;
    this.tvOnboardTitle = tvOnboardTitle;
    this.tvOnboardTitleSFL = tvOnboardTitleSFL;
    this.tvTermsCondition = tvTermsCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller must place
   * getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentAntiSpamOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since it is used directly to add the
   * root.
   */
  @NonNull
  public static FragmentAntiSpamOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent still lets the inflater create layout
    // params for the root, and with false the call returns the layout root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_anti_spam_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. Each lookup goes through
   * ViewBindings.findChildViewById, which searches the root's descendants but not the root itself.
   */
  @NonNull
  public static FragmentAntiSpamOnboardingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Example: with btnContinue and clContent present but clTitleDesc absent, id holds
      // R.id.clTitleDesc when the block is left, so the message names that entry; later views are
      // never checked, and only the first missing one in this order is reported.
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
      // The include's root is found as a plain View and then wrapped by that layout's own bind, so
      // a missing include is reported here while anything inside it is handled by that call.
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

      id = R.id.reverse;
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.spvStories;
      StoriesProgressView spvStories = ViewBindings.findChildViewById(rootView, id);
      if (spvStories == null) {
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

      id = R.id.tvTermsCondition;
      CustomTextView tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the unchecked cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentAntiSpamOnboardingBinding((ConstraintLayout) rootView, btnContinue,
          clContent, clTitleDesc, binding_incToolbar, ivImage, ivImageSFL, ivOnboarding,
          linearLayout5, llButtons, next, reverse, spvStories, tvOnboardContent, tvOnboardContentSFL,
          tvOnboardTitle, tvOnboardTitleSFL, tvTermsCondition);
    }
    // id always names the failed lookup, because each assignment comes right before its lookup, so
    // this resolves exactly that id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand out a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
