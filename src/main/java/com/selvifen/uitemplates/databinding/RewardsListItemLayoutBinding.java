/*
 * Binds the rewards_list_item_layout views: a gift icon, a shimmer container and two text views
 * under a ConstraintLayout root that is also exposed as clReward. inflate builds the tree and
 * passes the root to bind. bind casts the root, then resolves four children in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first missing id.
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

public final class RewardsListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the root view itself, so clReward and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final AppCompatImageView imgGiftIcon;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final CustomTextView tvTitle;

  private RewardsListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReward, @NonNull AppCompatImageView imgGiftIcon,
      @NonNull ShimmerFrameLayout sflIcon, @NonNull CustomTextView tvContent,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clReward = clReward;
    this.imgGiftIcon = imgGiftIcon;
    this.sflIcon = sflIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the root is added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.rewards_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root of another type throws ClassCastException before
      // any child is checked.
      ConstraintLayout clReward = (ConstraintLayout) rootView;

      // Children are checked in the order imgGiftIcon, sflIcon, tvContent, tvTitle. If sflIcon and
      // tvTitle were both absent, the exception would name sflIcon.
      id = R.id.imgGiftIcon;
      AppCompatImageView imgGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftIcon == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is passed twice, as rootView and as
      // clReward.
      return new RewardsListItemLayoutBinding((ConstraintLayout) rootView, clReward, imgGiftIcon,
          sflIcon, tvContent, tvTitle);
    }
    // The message carries the full resource name, for example
    // "com.selvifen.uitemplates:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // The labeled break lands just before this point with id set to the failed lookup, so the
    // thrown message always names that lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
