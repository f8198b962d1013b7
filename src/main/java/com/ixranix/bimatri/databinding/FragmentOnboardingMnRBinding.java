/*
 * Wraps the fragment_onboarding_mn_r layout and exposes its two buttons and their container, an
 * image, a stories progress view, several text views, and ShimmerFrameLayout views whose names
 * pair them with the image, title and content. It also exposes two plainly typed views named next
 * and reverse. The inflate overloads build the tree and hand it to bind, which resolves all
 * thirteen children in declaration order and then casts the root to ConstraintLayout. A binding is
 * produced only when every lookup succeeds; the first absent id ends the search and is reported by
 * name in a NullPointerException.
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

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.progresstimerbar.StoriesProgressView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentOnboardingMnRBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnLater;

  @NonNull
  public final CustomMaterialButton btnLoginin;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ShimmerFrameLayout ivImageSFL;

  @NonNull
  public final LinearLayout llbuttons;

  /**
   * Typed as plain View, so any widget with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View next;

  @NonNull
  public final View reverse;

  @NonNull
  public final StoriesProgressView spvStories;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvOnboardContent;

  @NonNull
  public final ShimmerFrameLayout tvOnboardContentSFL;

  @NonNull
  public final CustomTextView tvOnboardTitle;

  @NonNull
  public final ShimmerFrameLayout tvOnboardTitleSFL;

  /**
   * Parameter order mirrors the field list. Many arguments share a type, so a swapped pair here
   * would still compile but bind the wrong views.
   */
  private FragmentOnboardingMnRBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnLater, @NonNull CustomMaterialButton btnLoginin,
      @NonNull AppCompatImageView ivImage, @NonNull ShimmerFrameLayout ivImageSFL,
      @NonNull LinearLayout llbuttons, @NonNull View next, @NonNull View reverse,
      @NonNull StoriesProgressView spvStories, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvOnboardContent,
      @NonNull ShimmerFrameLayout tvOnboardContentSFL, @NonNull CustomTextView tvOnboardTitle,
      @NonNull ShimmerFrameLayout tvOnboardTitleSFL) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnLoginin = btnLoginin;
    this.ivImage = ivImage;
    this.ivImageSFL = ivImageSFL;
    this.llbuttons = llbuttons;
    this.next = next;
    this.reverse = reverse;
    this.spvStories = spvStories;
    this.tvDesc = tvDesc;
    this.tvOnboardContent = tvOnboardContent;
    this.tvOnboardContentSFL = tvOnboardContentSFL;
    this.tvOnboardTitle = tvOnboardTitle;
    this.tvOnboardTitleSFL = tvOnboardTitleSFL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMnRBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; if needed, the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMnRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_mn_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMnRBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so if both btnLater and tvDesc are missing, the exception names
      // btnLater.
      id = R.id.btnLater;
      CustomMaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnLoginin;
      CustomMaterialButton btnLoginin = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginin == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageSFL;
      // ivImageSFL is looked up separately from ivImage, and each has its own null check, so
      // finding one says nothing about the other.
      ShimmerFrameLayout ivImageSFL = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSFL == null) {
        break missingId;
      }

      id = R.id.llbuttons;
      LinearLayout llbuttons = ViewBindings.findChildViewById(rootView, id);
      if (llbuttons == null) {
        break missingId;
      }

      id = R.id.next;
      // findChildViewById searches the views below rootView, so an id carried only by the root
      // would not match.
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

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // The cast runs only after all thirteen lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentOnboardingMnRBinding((ConstraintLayout) rootView, btnLater, btnLoginin,
          ivImage, ivImageSFL, llbuttons, next, reverse, spvStories, tvDesc, tvOnboardContent,
          tvOnboardContentSFL, tvOnboardTitle, tvOnboardTitleSFL);
    }
    // For a missing spvStories, id equals R.id.spvStories and the message reads "Missing required
    // view with ID: <package>:id/spvStories".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
