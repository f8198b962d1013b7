/*
 * Holds typed references to the views of the item_anti_attention_banner_template layout so callers
 * do not have to look each one up by ID. Both inflate overloads inflate the layout and pass the
 * new root to bind. bind looks up each required child in turn and then builds the object through
 * the private constructor, or throws if any child is absent. All fields are final and set once, so
 * they reflect the view tree as it was when bound. The root card also serves as mcvAttention, so
 * both fields point to the same view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * A class used to access view references directly instead of the usual way by calling
 * findViewById etc.
 */
@SuppressWarnings("unused")
public final class ItemAntiAttentionBannerTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to MaterialCardView, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CustomMaterialButton btnLearnMore;

  @NonNull
  public final ConstraintLayout clAttention;

  @NonNull
  public final ConstraintLayout clLearnMore;

  @NonNull
  public final LottieAnimationView ivBanner;

  /**
   * Not found by ID: bind stores the root view itself here, so this field and rootView are the
   * same object.
   */
  @NonNull
  public final MaterialCardView mcvAttention;

  @NonNull
  public final ShimmerFrameLayout sflBanner;

  @NonNull
  public final CustomTextView tvTitle;

  private ItemAntiAttentionBannerTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull CustomMaterialButton btnLearnMore, @NonNull ConstraintLayout clAttention,
      @NonNull ConstraintLayout clLearnMore, @NonNull LottieAnimationView ivBanner,
      @NonNull MaterialCardView mcvAttention, @NonNull ShimmerFrameLayout sflBanner,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnLearnMore = btnLearnMore;
    this.clAttention = clAttention;
    this.clLearnMore = clLearnMore;
    this.ivBanner = ivBanner;
    this.mcvAttention = mcvAttention;
    this.sflBanner = sflBanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAntiAttentionBannerTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached, and the root's layout attributes from the XML have
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAntiAttentionBannerTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the returned
    // view is the layout's own root. The addView below does any attaching, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_anti_attention_banner_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAntiAttentionBannerTemplateBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out and report its ID.
    int id;
    // Each step stores the ID it is about to look up. When a lookup returns null, the break leaves
    // id holding that view's ID. For example, if btnLearnMore and tvTitle are both absent, only
    // btnLearnMore is reported.
    missingId: {
      id = R.id.btnLearnMore;
      CustomMaterialButton btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.clAttention;
      ConstraintLayout clAttention = ViewBindings.findChildViewById(rootView, id);
      if (clAttention == null) {
        break missingId;
      }

      id = R.id.clLearnMore;
      ConstraintLayout clLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (clLearnMore == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      LottieAnimationView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // No id is assigned because nothing is looked up. A wrong root type throws
      // ClassCastException here, not the missing-view error.
      MaterialCardView mcvAttention = (MaterialCardView) rootView;

      id = R.id.sflBanner;
      ShimmerFrameLayout sflBanner = ViewBindings.findChildViewById(rootView, id);
      if (sflBanner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAntiAttentionBannerTemplateBinding((MaterialCardView) rootView, btnLearnMore,
          clAttention, clLearnMore, ivBanner, mcvAttention, sflBanner, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
