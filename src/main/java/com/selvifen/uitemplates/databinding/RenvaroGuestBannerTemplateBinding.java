/*
 * Resolves the views of renvaro_guest_banner_template so callers can read them as fields. inflate
 * either creates an unattached root or adds it to the given parent, and in both cases the result
 * comes from bind, which casts the root and checks each required child. A returned instance
 * therefore never holds a null field.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Typed views of renvaro_guest_banner_template under a ConstraintLayout root. The banner image and
 * its shimmer container are separate required views, and divider5 may be any View.
 */
public final class RenvaroGuestBannerTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only a non-null View is needed for this ID; no subclass is checked.
   */
  @NonNull
  public final View divider5;

  @NonNull
  public final AppCompatImageView ivRenvaroBanner;

  @NonNull
  public final ShimmerFrameLayout sfRenvaro;

  @NonNull
  public final CustomTextView tvHelpTitle;

  private RenvaroGuestBannerTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider5, @NonNull AppCompatImageView ivRenvaroBanner,
      @NonNull ShimmerFrameLayout sfRenvaro, @NonNull CustomTextView tvHelpTitle) {
    this.rootView = rootView;
    this.divider5 = divider5;
    this.ivRenvaroBanner = ivRenvaroBanner;
    this.sfRenvaro = sfRenvaro;
    this.tvHelpTitle = tvHelpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenvaroGuestBannerTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must add it to a container before it is
    // displayed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenvaroGuestBannerTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout attributes from it, while false
    // keeps the return value as the root itself.
    View root = inflater.inflate(R.layout.renvaro_guest_banner_template, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenvaroGuestBannerTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup of divider5, ivRenvaroBanner, sfRenvaro and tvHelpTitle. The
    // exception therefore names the first one absent in that order.
    missingId: {
      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.ivRenvaroBanner;
      AppCompatImageView ivRenvaroBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivRenvaroBanner == null) {
        break missingId;
      }

      id = R.id.sfRenvaro;
      ShimmerFrameLayout sfRenvaro = ViewBindings.findChildViewById(rootView, id);
      if (sfRenvaro == null) {
        break missingId;
      }

      id = R.id.tvHelpTitle;
      CustomTextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; other types throw ClassCastException
      // instead of the missing-view error.
      return new RenvaroGuestBannerTemplateBinding((ConstraintLayout) rootView, divider5, ivRenvaroBanner,
          sfRenvaro, tvHelpTitle);
    }
    // getResourceName expects an ID defined in the app's resources, which holds here since id
    // always comes from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
