/*
 * Binds the audio-series row layout: inflate creates the view tree, and bind collects the image
 * and shimmer children by id. bind also takes the root card as both rootView and mcvImage, then
 * builds the immutable binding.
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

public final class ItemRowAudioSeriesBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final MaterialCardView mcvImage;

  @NonNull
  public final ShimmerFrameLayout sflAudio;

  private ItemRowAudioSeriesBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivImage, @NonNull MaterialCardView mcvImage,
      @NonNull ShimmerFrameLayout sflAudio) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.mcvImage = mcvImage;
    this.sflAudio = sflAudio;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowAudioSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowAudioSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView only when asked, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_row_audio_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowAudioSeriesBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Two lookups are checked, ivImage then sflAudio; the first one missing leaves its id in id
    // and jumps to the throw below.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // mcvImage is the root cast to a card, not a child found by id, so it needs no null check
      // but throws ClassCastException if the root is another type.
      MaterialCardView mcvImage = (MaterialCardView) rootView;

      id = R.id.sflAudio;
      ShimmerFrameLayout sflAudio = ViewBindings.findChildViewById(rootView, id);
      if (sflAudio == null) {
        break missingId;
      }

      return new ItemRowAudioSeriesBinding((MaterialCardView) rootView, ivImage, mcvImage, sflAudio
          );
    }
    // Only a missing ivImage or sflAudio leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
