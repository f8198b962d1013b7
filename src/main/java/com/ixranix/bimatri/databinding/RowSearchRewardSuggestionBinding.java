/*
 * Keeps references into one row_search_reward_suggestion row: a reward container, a plain view, a
 * shimmer-wrapped image and three text views under a constraint root. Both inflate paths end in
 * bind, which looks up the seven children by ID one after another. It stops at the first one
 * absent and throws with its resource name; only when all seven are found does it build the
 * holder.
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

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class RowSearchRewardSuggestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRewards;

  /**
   * Typed as plain View, so bind accepts any view class with this ID.
   */
  @NonNull
  public final View rewardView;

  @NonNull
  public final ShimmerFrameLayout shimmerIcon;

  @NonNull
  public final ShapeableImageView sivImage;

  @NonNull
  public final CustomTextView tvCategory;

  @NonNull
  public final CustomTextView tvPackageName;

  @NonNull
  public final CustomTextView tvPoint;

  private RowSearchRewardSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRewards, @NonNull View rewardView,
      @NonNull ShimmerFrameLayout shimmerIcon, @NonNull ShapeableImageView sivImage,
      @NonNull CustomTextView tvCategory, @NonNull CustomTextView tvPackageName,
      @NonNull CustomTextView tvPoint) {
    this.rootView = rootView;
    this.clRewards = clRewards;
    this.rewardView = rewardView;
    this.shimmerIcon = shimmerIcon;
    this.sivImage = sivImage;
    this.tvCategory = tvCategory;
    this.tvPackageName = tvPackageName;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchRewardSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchRewardSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true while parent is null, addView below throws NullPointerException,
    // so the three-argument form needs a parent whenever attaching.
    View root = inflater.inflate(R.layout.row_search_reward_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchRewardSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so on break id names the missing view.
    // findChildViewById searches the descendants of rootView, not rootView itself.
    missingId: {
      id = R.id.clRewards;
      ConstraintLayout clRewards = ViewBindings.findChildViewById(rootView, id);
      if (clRewards == null) {
        break missingId;
      }

      id = R.id.rewardView;
      View rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.shimmerIcon;
      ShimmerFrameLayout shimmerIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIcon == null) {
        break missingId;
      }

      id = R.id.sivImage;
      ShapeableImageView sivImage = ViewBindings.findChildViewById(rootView, id);
      if (sivImage == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      CustomTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      CustomTextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      CustomTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The cast is unchecked: a root other than a ConstraintLayout fails here with
      // ClassCastException, and only after all child lookups have succeeded.
      return new RowSearchRewardSuggestionBinding((ConstraintLayout) rootView, clRewards, rewardView,
          shimmerIcon, sivImage, tvCategory, tvPackageName, tvPoint);
    }
    // Example: with tvPoint absent and the other six present, the block breaks at the last check
    // and this line resolves R.id.tvPoint to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
