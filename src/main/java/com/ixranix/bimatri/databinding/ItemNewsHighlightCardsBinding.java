/*
 * Exposes the views of the item_news_highlight_cards layout: a CardView, a FrameLayout, a banner
 * image, a shimmer layout and three text views named for source, date and title. inflate produces
 * the view tree, and bind resolves all seven children by ID in a fixed order, stopping at the
 * first one missing. The resulting object only holds references; it sets no content on any view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ItemNewsHighlightCardsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the passed root to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final FrameLayout flNews;

  @NonNull
  public final AppCompatImageView ivNewBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvNewSource;

  @NonNull
  public final CustomTextView tvNewsDate;

  @NonNull
  public final CustomTextView tvNewsTitle;

  private ItemNewsHighlightCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView5, @NonNull FrameLayout flNews,
      @NonNull AppCompatImageView ivNewBanner, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvNewSource, @NonNull CustomTextView tvNewsDate,
      @NonNull CustomTextView tvNewsTitle) {
    this.rootView = rootView;
    this.cardView5 = cardView5;
    this.flNews = flNews;
    this.ivNewBanner = ivNewBanner;
    this.shimmerView = shimmerView;
    this.tvNewSource = tvNewSource;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHighlightCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHighlightCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // while still returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.item_news_highlight_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHighlightCardsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // ID. For example, if flNews and tvNewsTitle were both missing, the flNews lookup breaks first
    // and tvNewsTitle is never searched.
    missingId: {
      // findChildViewById searches only below the given view, so this ID placed on the root
      // ConstraintLayout itself would count as missing.
      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.flNews;
      FrameLayout flNews = ViewBindings.findChildViewById(rootView, id);
      if (flNews == null) {
        break missingId;
      }

      id = R.id.ivNewBanner;
      AppCompatImageView ivNewBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivNewBanner == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvNewSource;
      CustomTextView tvNewSource = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSource == null) {
        break missingId;
      }

      id = R.id.tvNewsDate;
      CustomTextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDate == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      CustomTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of another type throws ClassCastException after
      // all seven lookups have succeeded.
      return new ItemNewsHighlightCardsBinding((ConstraintLayout) rootView, cardView5, flNews,
          ivNewBanner, shimmerView, tvNewSource, tvNewsDate, tvNewsTitle);
    }
    // The name has the form package:type/entry, for example "com.ixranix.bimatri:id/tvNewsDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
