/*
 * Holds typed references to the game-info card layout's views. inflate builds the tree from
 * R.layout.game_info_layout and passes it to bind, which finds six required children in a fixed
 * order. bind either returns a finished holder or throws, naming the first child it could not
 * find, so a holder never has a missing view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class GameInfoLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so the layout's root
   * must have that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView gameCard;

  @NonNull
  public final AppCompatImageView ivBBanner;

  @NonNull
  public final ShimmerFrameLayout sfSIV;

  @NonNull
  public final ShimmerFrameLayout sflBB;

  @NonNull
  public final AppCompatImageView sivIcon;

  @NonNull
  public final CustomTextView tvGameName;

  private GameInfoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView gameCard,
      @NonNull AppCompatImageView ivBBanner, @NonNull ShimmerFrameLayout sfSIV,
      @NonNull ShimmerFrameLayout sflBB, @NonNull AppCompatImageView sivIcon,
      @NonNull CustomTextView tvGameName) {
    this.rootView = rootView;
    this.gameCard = gameCard;
    this.ivBBanner = ivBBanner;
    this.sfSIV = sfSIV;
    this.sflBB = sflBB;
    this.sivIcon = sivIcon;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams until some other code adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for LayoutParams, then adds it by hand so bind always receives
    // the layout root and not parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.game_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first miss. Example: if gameCard and ivBBanner
    // exist but sfSIV does not, id ends as R.id.sfSIV, and sflBB, sivIcon and tvGameName are never
    // looked up.
    missingId: {
      id = R.id.gameCard;
      CardView gameCard = ViewBindings.findChildViewById(rootView, id);
      if (gameCard == null) {
        break missingId;
      }

      id = R.id.ivBBanner;
      AppCompatImageView ivBBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBBanner == null) {
        break missingId;
      }

      id = R.id.sfSIV;
      ShimmerFrameLayout sfSIV = ViewBindings.findChildViewById(rootView, id);
      if (sfSIV == null) {
        break missingId;
      }

      id = R.id.sflBB;
      ShimmerFrameLayout sflBB = ViewBindings.findChildViewById(rootView, id);
      if (sflBB == null) {
        break missingId;
      }

      id = R.id.sivIcon;
      AppCompatImageView sivIcon = ViewBindings.findChildViewById(rootView, id);
      if (sivIcon == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      CustomTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // Only reached when all six views were found.
      return new GameInfoLayoutBinding((ConstraintLayout) rootView, gameCard, ivBBanner, sfSIV,
          sflBB, sivIcon, tvGameName);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
