/*
 * Builds and holds the views of template_anit_protection_banner under a ConstraintLayout root.
 * bind looks up five children by id: an inner ConstraintLayout, a LinearLayout, two text views and
 * a ViewPager2. It keeps them as final fields or throws for the first one that is absent. inflate
 * builds the tree and delegates to bind.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class TemplateAnitProtectionBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by its own id, so it is a separate layout nested under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clAntiProtect;

  @NonNull
  public final LinearLayout llPageIndicator;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final ViewPager2 vpPromotions;

  private TemplateAnitProtectionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAntiProtect, @NonNull LinearLayout llPageIndicator,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvTitle,
      @NonNull ViewPager2 vpPromotions) {
    this.rootView = rootView;
    this.clAntiProtect = clAntiProtect;
    this.llPageIndicator = llPageIndicator;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vpPromotions = vpPromotions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAnitProtectionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root and supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAnitProtectionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. It must be non-null when attachToParent is true,
    // since it is used for addView.
    View root = inflater.inflate(R.layout.template_anit_protection_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAnitProtectionBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order clAntiProtect, llPageIndicator, tvDesc, tvTitle, vpPromotions, and
    // stop at the first null.
    missingId: {
      id = R.id.clAntiProtect;
      ConstraintLayout clAntiProtect = ViewBindings.findChildViewById(rootView, id);
      if (clAntiProtect == null) {
        break missingId;
      }

      id = R.id.llPageIndicator;
      LinearLayout llPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llPageIndicator == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpPromotions;
      ViewPager2 vpPromotions = ViewBindings.findChildViewById(rootView, id);
      if (vpPromotions == null) {
        break missingId;
      }

      // The root cast runs after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new TemplateAnitProtectionBannerBinding((ConstraintLayout) rootView, clAntiProtect,
          llPageIndicator, tvDesc, tvTitle, vpPromotions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only vpPromotions is missing, the four earlier lookups succeed, id is R.id.vpPromotions,
    // and the message ends in id/vpPromotions.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
