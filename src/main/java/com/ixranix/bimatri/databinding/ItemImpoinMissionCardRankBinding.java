/*
 * Inflates the item_impoin_mission_card_rank layout and holds its root ConstraintLayout together
 * with an image view, a MaterialCardView and a ShimmerFrameLayout. bind finds those three children
 * by ID and builds the binding only when all exist; both inflate methods end in bind. Callers
 * reach the views through the public fields and place the item through getRoot.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemImpoinMissionCardRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMissionRank;

  @NonNull
  public final MaterialCardView mcvRankIMpoin;

  @NonNull
  public final ShimmerFrameLayout sfl1;

  /**
   * Only bind calls this, once every lookup has returned a view, so all three children are
   * non-null.
   */
  private ItemImpoinMissionCardRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMissionRank, @NonNull MaterialCardView mcvRankIMpoin,
      @NonNull ShimmerFrameLayout sfl1) {
    this.rootView = rootView;
    this.ivMissionRank = ivMissionRank;
    this.mcvRankIMpoin = mcvRankIMpoin;
    this.sfl1 = sfl1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImpoinMissionCardRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation; the view is added to it below only
   * when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ItemImpoinMissionCardRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_impoin_mission_card_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImpoinMissionCardRankBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it holds the first absent view in this
    // order; if mcvRankIMpoin is absent, id is R.id.mcvRankIMpoin and sfl1 is never searched for.
    missingId: {
      id = R.id.ivMissionRank;
      AppCompatImageView ivMissionRank = ViewBindings.findChildViewById(rootView, id);
      if (ivMissionRank == null) {
        break missingId;
      }

      id = R.id.mcvRankIMpoin;
      MaterialCardView mcvRankIMpoin = ViewBindings.findChildViewById(rootView, id);
      if (mcvRankIMpoin == null) {
        break missingId;
      }

      // The search covers the children of rootView, not rootView itself, so a root that carries
      // this ID does not satisfy the lookup.
      id = R.id.sfl1;
      ShimmerFrameLayout sfl1 = ViewBindings.findChildViewById(rootView, id);
      if (sfl1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even after all
      // children were found.
      return new ItemImpoinMissionCardRankBinding((ConstraintLayout) rootView, ivMissionRank,
          mcvRankIMpoin, sfl1);
    }
    // The absent ID is reported as a full package:type/entry name, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
