/*
 * Holds typed references to the views of the item_mytv_movie_cards layout: two AppCompatImageView
 * images, two ShimmerFrameLayout views and a CustomTextView title, all inside a CardView root.
 * Both inflate overloads inflate that layout and pass the result to bind. bind looks up each child
 * by ID and builds the binding. A caller may also call bind directly on a root that is already
 * inflated. Every field is final, so a binding keeps the same views for its whole life.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ItemMytvMovieCardsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to CardView, so a layout whose top element is
   * another type fails there with ClassCastException.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivPartner;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerViewPartner;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes in only views it has
   * found.
   */
  private ItemMytvMovieCardsBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivPartner,
      @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull ShimmerFrameLayout shimmerViewPartner, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPartner = ivPartner;
    this.shimmerViewIcon = shimmerViewIcon;
    this.shimmerViewPartner = shimmerViewPartner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMytvMovieCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout parameters from a container until one
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMytvMovieCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attachToParent is false so the inflater can build layout
    // parameters suited to it. Attaching is then done by hand. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_mytv_movie_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMytvMovieCardsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first view that was
    // not found, and the code after the block reports that one. If ivIcon and tvTitle were both
    // absent, only ivIcon would appear in the message.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPartner;
      AppCompatImageView ivPartner = ViewBindings.findChildViewById(rootView, id);
      if (ivPartner == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.shimmerViewPartner;
      ShimmerFrameLayout shimmerViewPartner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewPartner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMytvMovieCardsBinding((CardView) rootView, ivIcon, ivPartner,
          shimmerViewIcon, shimmerViewPartner, tvTitle);
    }
    // For example, "com.ixranix.bimatri:id/ivIcon" when the icon view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
