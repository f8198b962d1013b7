/*
 * Binds hp_podcast_adapter_item_view, whose root is a CardView, unlike the ConstraintLayout roots
 * of the other bindings here. inflate builds the layout and always ends in bind. bind looks up
 * four required children and either throws on the first missing one or returns a holder with every
 * field set.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class HpPodcastAdapterItemViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ShapeableImageView ivEpisode;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvEpisode;

  @NonNull
  public final CustomTextView tvSub;

  /**
   * The constructor is private, and bind is its only caller, passing views it has already checked
   * for null.
   */
  private HpPodcastAdapterItemViewBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView ivEpisode, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull CustomTextView tvEpisode, @NonNull CustomTextView tvSub) {
    this.rootView = rootView;
    this.ivEpisode = ivEpisode;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvEpisode = tvEpisode;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The root is typed as CardView, so callers can use CardView methods on it without casting.
    return rootView;
  }

  @NonNull
  public static HpPodcastAdapterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpPodcastAdapterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true the root is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.hp_podcast_adapter_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpPodcastAdapterItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is iv_episode, shimmerViewIcon, tv_episode, tv_sub. The first null stops
      // the search and is the view reported.
      id = R.id.iv_episode;
      ShapeableImageView ivEpisode = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisode == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tv_episode;
      CustomTextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      CustomTextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // The root must be a CardView here. A root of any other class makes this cast throw
      // ClassCastException, even when all four children were found.
      return new HpPodcastAdapterItemViewBinding((CardView) rootView, ivEpisode, shimmerViewIcon,
          tvEpisode, tvSub);
    }
    // id holds the id of the failed lookup, for example R.id.tv_sub when only that view is
    // missing, so the message ends in id/tv_sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
