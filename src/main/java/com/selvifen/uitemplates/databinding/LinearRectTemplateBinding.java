/*
 * Binds the linear_rect_template layout to fourteen typed child views under a ConstraintLayout
 * root. These cover images, cards, text views, two linear layouts, a RecyclerView, a shimmer
 * container and a frame. Both inflate overloads build the tree and pass it to bind, which resolves
 * every child id in turn and only then calls the private constructor. If any lookup returns null,
 * no binding is created and a NullPointerException names the missing id. The binding only holds
 * references; adapters, text and listeners are set by whoever uses the fields.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * With fifteen final fields filled in one constructor call, an instance exists only when every
 * listed view was found.
 */
public final class LinearRectTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CustomTextView customTextView;

  /**
   * Kept as a plain View, so any view type under this id satisfies bind.
   */
  @NonNull
  public final View divider2;

  /**
   * Typed as FrameLayout, so the view under this id must be one or the implicit cast in bind
   * fails.
   */
  @NonNull
  public final FrameLayout dummy;

  @NonNull
  public final AppCompatImageView ivReactSquare;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final MaterialCardView mcvShowAll;

  @NonNull
  public final LinearLayout pinLL;

  /**
   * No adapter or layout manager is set here; a caller must supply both before the list shows
   * items.
   */
  @NonNull
  public final RecyclerView rvRectSquare;

  /**
   * Shimmer container from the Facebook shimmer library; starting or stopping its animation is
   * left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvHeaderDesc;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  @NonNull
  public final CustomTextView tvSeeAll;

  /**
   * Arguments are positional and several share a type (two AppCompatImageView, two LinearLayout,
   * four CustomTextView), so swapping two of them still compiles but binds the wrong views.
   */
  private LinearRectTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull CardView cardView3,
      @NonNull CustomTextView customTextView, @NonNull View divider2, @NonNull FrameLayout dummy,
      @NonNull AppCompatImageView ivReactSquare, @NonNull LinearLayout llPinTitle,
      @NonNull MaterialCardView mcvShowAll, @NonNull LinearLayout pinLL,
      @NonNull RecyclerView rvRectSquare, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull CustomTextView tvHeaderDesc, @NonNull CustomTextView tvHeaderTitle,
      @NonNull CustomTextView tvSeeAll) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.cardView3 = cardView3;
    this.customTextView = customTextView;
    this.divider2 = divider2;
    this.dummy = dummy;
    this.ivReactSquare = ivReactSquare;
    this.llPinTitle = llPinTitle;
    this.mcvShowAll = mcvShowAll;
    this.pinLL = pinLL;
    this.rvRectSquare = rvRectSquare;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearRectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment happens through addView
    // when requested, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.linear_rect_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearRectTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so when several children are missing the message
      // names only the first in this order.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.customTextView;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dummy;
      FrameLayout dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.ivReactSquare;
      AppCompatImageView ivReactSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivReactSquare == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.mcvShowAll;
      MaterialCardView mcvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (mcvShowAll == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.rvRectSquare;
      // Lookups search below rootView by id, so the RecyclerView can sit at any depth inside the
      // root.
      RecyclerView rvRectSquare = ViewBindings.findChildViewById(rootView, id);
      if (rvRectSquare == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvHeaderDesc;
      CustomTextView tvHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The constructor call is reached only after all fourteen lookups succeed; the root cast to
      // ConstraintLayout is the last check.
      return new LinearRectTemplateBinding((ConstraintLayout) rootView, appCompatImageView,
          cardView3, customTextView, divider2, dummy, ivReactSquare, llPinTitle, mcvShowAll, pinLL,
          rvRectSquare, shimmerViewIcon, tvHeaderDesc, tvHeaderTitle, tvSeeAll);
    }
    // id still holds the id of the lookup that broke out; if only tvSeeAll is absent, all thirteen
    // earlier lookups passed and the message names tvSeeAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
