/*
 * Binds the antiprotection_attention_card layout, whose root is a LinearLayout, to four required
 * descendants: a banner animation, a shimmer wrapper, a material card and a title. inflate always
 * hands its freshly inflated root to bind. bind resolves the four ids in order, and the
 * constructor runs only when all of them exist. If one is missing, bind throws a
 * NullPointerException with that id's resource name.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class AntiprotectionAttentionCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivBanner;

  /**
   * The card is found by id like the other children, not taken as the root, so the root must stay
   * a LinearLayout for the cast in bind to pass.
   */
  @NonNull
  public final MaterialCardView mcvAttention;

  @NonNull
  public final ShimmerFrameLayout sfBanner;

  @NonNull
  public final CustomTextView tvTitle;

  private AntiprotectionAttentionCardBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivBanner, @NonNull MaterialCardView mcvAttention,
      @NonNull ShimmerFrameLayout sfBanner, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.mcvAttention = mcvAttention;
    this.sfBanner = sfBanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntiprotectionAttentionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntiprotectionAttentionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching returns the layout root, which bind needs, and still
    // gives it LayoutParams for parent when parent is non-null.
    View root = inflater.inflate(R.layout.antiprotection_attention_card, parent, false);
    // Attaching calls addView on parent directly, so a null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntiprotectionAttentionCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // Checks run as ivBanner, mcvAttention, sfBanner, tvTitle. If only sfBanner and tvTitle are
    // absent, the break occurs at sfBanner and that id is reported.
    missingId: {
      id = R.id.ivBanner;
      LottieAnimationView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.mcvAttention;
      MaterialCardView mcvAttention = ViewBindings.findChildViewById(rootView, id);
      if (mcvAttention == null) {
        break missingId;
      }

      id = R.id.sfBanner;
      ShimmerFrameLayout sfBanner = ViewBindings.findChildViewById(rootView, id);
      if (sfBanner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all four children non-null, and the LinearLayout cast of the root is the
      // last check.
      return new AntiprotectionAttentionCardBinding((LinearLayout) rootView, ivBanner, mcvAttention,
          sfBanner, tvTitle);
    }
    // The message carries the full package:type/entry name of the missing id. An id outside these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
