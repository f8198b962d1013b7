/*
 * Binds the onboarding layout to typed fields. The short inflate overload defers to the
 * three-argument one, which inflates activity_onboard and passes the root to bind; bind can also
 * be called alone on a root inflated elsewhere. bind looks up fourteen descendants by id in a
 * fixed order and only builds the holder once every lookup has succeeded. If any view is missing
 * it throws, naming the first missing id, so callers never get a holder with an unset field.
 */
package com.example.oninstalldynamicfeature.databinding;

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
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.progresstimerbar.StoriesProgressView;
import com.example.oninstalldynamicfeature.R;

public final class ActivityOnboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException after the lookups
   * succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView enLang;

  @NonNull
  public final CustomTextView idLang;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LottieAnimationView ivOnboarding;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final View next;

  @NonNull
  public final View reverse;

  @NonNull
  public final StoriesProgressView spvStories;

  @NonNull
  public final CustomTextView tvGetStarted;

  @NonNull
  public final CustomTextView tvOnboardContent;

  @NonNull
  public final CustomTextView tvOnboardTitle;

  @NonNull
  public final CustomTextView tvSkip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull View divider, @NonNull CustomTextView enLang,
      @NonNull CustomTextView idLang, @NonNull AppCompatImageView ivImage,
      @NonNull LottieAnimationView ivOnboarding, @NonNull LinearLayout linearLayout5,
      @NonNull View next, @NonNull View reverse, @NonNull StoriesProgressView spvStories,
      @NonNull CustomTextView tvGetStarted, @NonNull CustomTextView tvOnboardContent,
      @NonNull CustomTextView tvOnboardTitle, @NonNull CustomTextView tvSkip) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.divider = divider;
    this.enLang = enLang;
    this.idLang = idLang;
    this.ivImage = ivImage;
    this.ivOnboarding = ivOnboarding;
    this.linearLayout5 = linearLayout5;
    this.next = next;
    this.reverse = reverse;
    this.spvStories = spvStories;
    this.tvGetStarted = tvGetStarted;
    this.tvOnboardContent = tvOnboardContent;
    this.tvOnboardTitle = tvOnboardTitle;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
   * layout_ attributes are dropped until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose: the parent still supplies LayoutParams for the root, but inflate
    // then returns the layout's own root rather than the parent, which is what bind needs. Any
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, and the first miss ends the block. For example, if both
    // divider and tvSkip are absent, id holds R.id.divider at the exit and only divider is
    // reported; success returns from inside the block.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.tvGetStarted;
      CustomTextView tvGetStarted = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvSkip;
      CustomTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so every non-null field holds a
      // real view.
      return new ActivityOnboardBinding((ConstraintLayout) rootView, clContent, divider, enLang,
          idLang, ivImage, ivOnboarding, linearLayout5, next, reverse, spvStories, tvGetStarted,
          tvOnboardContent, tvOnboardTitle, tvSkip);
    }
    // getResourceName gives the package:type/entry form, so a missing divider is reported as the
    // app package followed by ":id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
