/*
 * Gives typed, final access to the root and fifteen descendant views of one inflated layout
 * resource. inflate builds the view tree, optionally adds it to a parent, and passes it to bind.
 * bind looks up each id in declaration order and either builds the binding with all fifteen views
 * or throws for the first one it cannot find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.GradientTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class RectSquareGamesTemplateBinding implements ViewBinding {
  /**
   * Held as a ConstraintLayout because bind casts the view it receives; getRoot returns this same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final GradientTextView customTextView;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final AppCompatImageView ivReactSquare;

  @NonNull
  public final CustomTextView ivSeeAll;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final MaterialCardView mcvShowAll;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final RecyclerView rvRectSquare;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvFavGames;

  @NonNull
  public final CustomTextView tvHeaderDesc;

  @NonNull
  public final GradientTextView tvHeaderTitle;

  /**
   * Private; only bind calls it. Several parameters share a type (two AppCompatImageView, two
   * GradientTextView, three CustomTextView, two LinearLayout), so the call in bind must keep this
   * exact argument order; a swap would compile but attach the wrong view.
   */
  private RectSquareGamesTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull GradientTextView customTextView,
      @NonNull View divider3, @NonNull FrameLayout flShadow,
      @NonNull CustomHorizontalScrollView horizontalScrollView,
      @NonNull AppCompatImageView ivReactSquare, @NonNull CustomTextView ivSeeAll,
      @NonNull LinearLayout llPinTitle, @NonNull MaterialCardView mcvShowAll,
      @NonNull LinearLayout pinLL, @NonNull RecyclerView rvRectSquare,
      @NonNull ShimmerFrameLayout shimmerViewIcon, @NonNull CustomTextView tvFavGames,
      @NonNull CustomTextView tvHeaderDesc, @NonNull GradientTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.customTextView = customTextView;
    this.divider3 = divider3;
    this.flShadow = flShadow;
    this.horizontalScrollView = horizontalScrollView;
    this.ivReactSquare = ivReactSquare;
    this.ivSeeAll = ivSeeAll;
    this.llPinTitle = llPinTitle;
    this.mcvShowAll = mcvShowAll;
    this.pinLL = pinLL;
    this.rvRectSquare = rvRectSquare;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvFavGames = tvFavGames;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectSquareGamesTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root element's layout attributes produce no layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectSquareGamesTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the inflated root rather than parent; a non-null parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.rect_square_games_template, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a lookup failure leaves root already added to parent.
    return bind(root);
  }

  @NonNull
  public static RectSquareGamesTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps to the throw with id still holding the failed lookup; the return inside is
    // reached only when all fifteen views were found.
    missingId: {
      id = R.id.appCompatImageView;
      // A view found under this id but of a different class fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.customTextView;
      GradientTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.flShadow;
      FrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      CustomHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ivReactSquare;
      AppCompatImageView ivReactSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivReactSquare == null) {
        break missingId;
      }

      id = R.id.ivSeeAll;
      CustomTextView ivSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeAll == null) {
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
      RecyclerView rvRectSquare = ViewBindings.findChildViewById(rootView, id);
      if (rvRectSquare == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvFavGames;
      CustomTextView tvFavGames = ViewBindings.findChildViewById(rootView, id);
      if (tvFavGames == null) {
        break missingId;
      }

      id = R.id.tvHeaderDesc;
      CustomTextView tvHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDesc == null) {
        break missingId;
      }

      // Example: if only tvHeaderTitle is absent, the fourteen earlier lookups succeed, this break
      // runs with id equal to R.id.tvHeaderTitle, and the message names that id.
      id = R.id.tvHeaderTitle;
      GradientTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new RectSquareGamesTemplateBinding((ConstraintLayout) rootView, appCompatImageView,
          customTextView, divider3, flShadow, horizontalScrollView, ivReactSquare, ivSeeAll,
          llPinTitle, mcvShowAll, pinLL, rvRectSquare, shimmerViewIcon, tvFavGames, tvHeaderDesc,
          tvHeaderTitle);
    }
    // getResourceName yields a name such as "com.ixranix.bimatri:id/rvRectSquare" for the message,
    // not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so no binding object exists on this path and callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
