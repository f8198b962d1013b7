/*
 * Binds the help template item. inflate builds the tree from R.layout.item_kios_help_template and
 * passes it to bind. bind finds six descendants by id, in a fixed order, and keeps them with the
 * root card in a holder whose fields are final. The root is not stored under a second name here:
 * every field except rootView comes from a lookup, and the root is cast only when the holder is
 * built.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * All fields are final and non-null, filled once by the private constructor that bind calls.
 */
public final class ItemKiosHelpTemplateBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  /**
   * A separate view from sflIcon, found under its own id. Shimmer state belongs to each view, so
   * the two are started and stopped independently.
   */
  @NonNull
  public final ShimmerFrameLayout sflMore;

  @NonNull
  public final CustomTextView tvTitle;

  private ItemKiosHelpTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivMore,
      @NonNull RelativeLayout rlIcon, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull ShimmerFrameLayout sflMore, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.rlIcon = rlIcon;
    this.sflIcon = sflIcon;
    this.sflMore = sflMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKiosHelpTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes produce no LayoutParams. Use the
    // three-argument form when the item goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKiosHelpTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the item root. The parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_kios_help_template, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKiosHelpTemplateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Six lookups, each setting id first, and the first null breaks out. For example, if a layout
    // lacks ivMore, binding stops right after ivIcon succeeds and id is R.id.ivMore.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rlIcon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.sflMore;
      ShimmerFrameLayout sflMore = ViewBindings.findChildViewById(rootView, id);
      if (sflMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A root that is not a
      // MaterialCardView throws ClassCastException at this point.
      return new ItemKiosHelpTemplateBinding((MaterialCardView) rootView, ivIcon, ivMore, rlIcon,
          sflIcon, sflMore, tvTitle);
    }
    // Turns the failed int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
