/*
 * Binds favourite_games_template, holding typed references to header texts, a see-all text, an
 * image, a divider, a shadow frame, a horizontal scroller, a RecyclerView and a shimmer
 * placeholder. inflate inflates the layout without attaching it, attaches it to the parent on
 * request, then delegates to bind. bind resolves nine children by id in a fixed order and
 * constructs the binding only after every one is found. The first absent id stops the search and
 * is reported by resource name in a NullPointerException.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * Instances are built only by bind, and all fields are final and non-null. Once a binding exists,
 * callers can use its fields without null checks.
 */
public final class FavouriteGamesTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
  public final RecyclerView rvRectSquare;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvFavGames;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  private FavouriteGamesTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull View divider3,
      @NonNull FrameLayout flShadow, @NonNull CustomHorizontalScrollView horizontalScrollView,
      @NonNull AppCompatImageView ivReactSquare, @NonNull CustomTextView ivSeeAll,
      @NonNull RecyclerView rvRectSquare, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull CustomTextView tvFavGames, @NonNull CustomTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.divider3 = divider3;
    this.flShadow = flShadow;
    this.horizontalScrollView = horizontalScrollView;
    this.ivReactSquare = ivReactSquare;
    this.ivSeeAll = ivSeeAll;
    this.rvRectSquare = rvRectSquare;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvFavGames = tvFavGames;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteGamesTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from one and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteGamesTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is this layout's root. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.favourite_games_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteGamesTemplateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one.
    int id;
    // Lookups run in field order and only the first missing view is reported. A layout missing
    // both flShadow and tvHeaderTitle yields an error naming flShadow.
    missingId: {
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
      // findChildViewById returns a generic type inferred from the assignment. A view of another
      // class under this id therefore raises ClassCastException at this line rather than yielding
      // null.
      CustomTextView ivSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeAll == null) {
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

      id = R.id.tvHeaderTitle;
      CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new FavouriteGamesTemplateBinding((ConstraintLayout) rootView, divider3, flShadow,
          horizontalScrollView, ivReactSquare, ivSeeAll, rvRectSquare, shimmerViewIcon, tvFavGames,
          tvHeaderTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
