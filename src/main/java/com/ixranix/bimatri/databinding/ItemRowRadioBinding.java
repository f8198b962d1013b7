/*
 * Binds the radio row layout, whose root card is exposed twice, as rootView and as mcvRadio.
 * inflate builds the tree and calls bind. bind finds ivImage, mcvImage and shimmerView by id and
 * takes mcvRadio by casting the root.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemRowRadioBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * A card found by id under the root, separate from the root card held in rootView and mcvRadio.
   */
  @NonNull
  public final MaterialCardView mcvImage;

  /**
   * Same object as rootView; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final MaterialCardView mcvRadio;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private ItemRowRadioBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView ivImage,
      @NonNull MaterialCardView mcvImage, @NonNull MaterialCardView mcvRadio,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.mcvImage = mcvImage;
    this.mcvRadio = mcvRadio;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_row_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowRadioBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Three lookups run in the order ivImage, mcvImage, shimmerView; for example, with mcvImage
    // and shimmerView both absent, the message names mcvImage.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mcvImage;
      MaterialCardView mcvImage = ViewBindings.findChildViewById(rootView, id);
      if (mcvImage == null) {
        break missingId;
      }

      // No id check is needed because the root is the argument itself; the cast throws
      // ClassCastException if the root is not a MaterialCardView.
      MaterialCardView mcvRadio = (MaterialCardView) rootView;

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      return new ItemRowRadioBinding((MaterialCardView) rootView, ivImage, mcvImage, mcvRadio,
          shimmerView);
    }
    // Turns the int id into its resource entry name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
