/*
 * Binds the item_game_club_template layout: a ConstraintLayout root with a CardView, a plain View,
 * an AppCompatImageView, a RecyclerView, a ShimmerFrameLayout and two CustomTextView fields.
 * Inflation always goes through bind, which must find all seven child IDs before the private
 * constructor runs. A missing one throws with its resource name. The fields are final, so a
 * binding stays tied to the view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ItemGameClubTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final View divider28;

  @NonNull
  public final AppCompatImageView ivGClub;

  @NonNull
  public final RecyclerView rvGClub;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvGClubTitle;

  @NonNull
  public final CustomTextView tvShowAll;

  private ItemGameClubTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView3, @NonNull View divider28, @NonNull AppCompatImageView ivGClub,
      @NonNull RecyclerView rvGClub, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull CustomTextView tvGClubTitle, @NonNull CustomTextView tvShowAll) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.divider28 = divider28;
    this.ivGClub = ivGClub;
    this.rvGClub = rvGClub;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvGClubTitle = tvGClubTitle;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false), giving a detached root without parent-derived
   * layout params.
   */
  @NonNull
  public static ItemGameClubTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind gets the layout root rather than parent. Attaching
   * happens by addView only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ItemGameClubTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_club_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameClubTemplateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // The seven lookups run in declaration order. If, say, rvGClub and tvShowAll are both absent,
    // the block exits at rvGClub and only that ID is reported.
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.divider28;
      View divider28 = ViewBindings.findChildViewById(rootView, id);
      if (divider28 == null) {
        break missingId;
      }

      id = R.id.ivGClub;
      AppCompatImageView ivGClub = ViewBindings.findChildViewById(rootView, id);
      if (ivGClub == null) {
        break missingId;
      }

      id = R.id.rvGClub;
      RecyclerView rvGClub = ViewBindings.findChildViewById(rootView, id);
      if (rvGClub == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvGClubTitle;
      CustomTextView tvGClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGClubTitle == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind rejects any other root type with
      // ClassCastException.
      return new ItemGameClubTemplateBinding((ConstraintLayout) rootView, cardView3, divider28,
          ivGClub, rvGClub, shimmerViewIcon, tvGClubTitle, tvShowAll);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
