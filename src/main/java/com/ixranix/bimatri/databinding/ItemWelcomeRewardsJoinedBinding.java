/*
 * Binds the views of a welcome rewards joined item, giving callers typed access to its icon, the
 * icon's shimmer placeholder, and the title and description text. Inflation and binding are split:
 * the inflate overloads create the view tree, and bind checks the four required children in order
 * and throws on the first one missing, so a returned binding never holds a null field.
 */
package com.ixranix.bimatri.databinding;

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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ItemWelcomeRewardsJoinedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivJoinIcon;

  @NonNull
  public final ShimmerFrameLayout sfivJoinIcon;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTitle;

  private ItemWelcomeRewardsJoinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivJoinIcon, @NonNull ShimmerFrameLayout sfivJoinIcon,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivJoinIcon = ivJoinIcon;
    this.sfivJoinIcon = sfivJoinIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomeRewardsJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomeRewardsJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView attaches afterwards, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_welcome_rewards_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeRewardsJoinedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the constructor to the exception with id still holding the failed
    // lookup. Lookups go icon, shimmer, description, title, so if both text views are missing only
    // tvDesc is reported.
    missingId: {
      id = R.id.ivJoinIcon;
      // A view with this id but of another class fails at the assignment with ClassCastException.
      AppCompatImageView ivJoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinIcon == null) {
        break missingId;
      }

      id = R.id.sfivJoinIcon;
      ShimmerFrameLayout sfivJoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfivJoinIcon == null) {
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

      // The root is cast only here, after all child lookups, so a root of the wrong type throws
      // ClassCastException only when every child was found.
      return new ItemWelcomeRewardsJoinedBinding((ConstraintLayout) rootView, ivJoinIcon,
          sfivJoinIcon, tvDesc, tvTitle);
    }
    // The id is resolved to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
