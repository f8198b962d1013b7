/*
 * Binds the item_featured_episode_template layout, whose root is a ConstraintLayout, and exposes
 * eight descendant views: a card, two text views, three image views, a RelativeLayout and a
 * shimmer wrapper. The two inflate overloads build the tree from the layout resource and pass it
 * to bind. bind looks up each child by ID in field order and builds the binding through the
 * private constructor only if all eight are found. The first missing child stops the lookups and
 * is named in a NullPointerException, so a partial binding is never returned.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemFeaturedEpisodeTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final CustomTextView data2;

  @NonNull
  public final CustomTextView data3;

  @NonNull
  public final AppCompatImageView ivData1;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  /**
   * All nine references come from bind after its null checks, so no field of a built binding is
   * null.
   */
  private ItemFeaturedEpisodeTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView6, @NonNull CustomTextView data2, @NonNull CustomTextView data3,
      @NonNull AppCompatImageView ivData1, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivPlay, @NonNull RelativeLayout rlBackground,
      @NonNull ShimmerFrameLayout sflIcon) {
    this.rootView = rootView;
    this.cardView6 = cardView6;
    this.data2 = data2;
    this.data3 = data3;
    this.ivData1 = ivData1;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.rlBackground = rlBackground;
    this.sflIcon = sflIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedEpisodeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedEpisodeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_featured_episode_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedEpisodeTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // The eight lookups share one id variable. Each sets it before searching, so after a break it
    // names exactly the child that was not found.
    missingId: {
      id = R.id.cardView6;
      // findChildViewById searches the children of rootView and their descendants, so these views
      // may sit at any depth under the root.
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.data2;
      CustomTextView data2 = ViewBindings.findChildViewById(rootView, id);
      if (data2 == null) {
        break missingId;
      }

      id = R.id.data3;
      CustomTextView data3 = ViewBindings.findChildViewById(rootView, id);
      if (data3 == null) {
        break missingId;
      }

      id = R.id.ivData1;
      AppCompatImageView ivData1 = ViewBindings.findChildViewById(rootView, id);
      if (ivData1 == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rlBackground;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A view from a layout with a different root type
      // throws ClassCastException here, even if all the IDs matched.
      return new ItemFeaturedEpisodeTemplateBinding((ConstraintLayout) rootView, cardView6, data2,
          data3, ivData1, ivImage, ivPlay, rlBackground, sflIcon);
    }
    // For example, if cardView6 is present but data2 is missing, id was R.id.data2 at the break,
    // so the message ends with id/data2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
