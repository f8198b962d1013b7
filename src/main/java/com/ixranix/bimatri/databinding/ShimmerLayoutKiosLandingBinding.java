/*
 * Binds the shimmer_layout_kios_landing placeholder, whose root is a ConstraintLayout. inflate
 * builds the tree and passes the root to bind. bind looks up twelve required children by id, stops
 * at the first missing one, and otherwise hands all of them to the private constructor. Callers
 * then reach each placeholder block through the public final fields or through getRoot.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ShimmerLayoutKiosLandingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View balanceCard;

  /**
   * This child is kept as a ConstraintLayout, not a plain View, so a view with this id of another
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout gridContainer;

  @NonNull
  public final View gridItem1;

  @NonNull
  public final View gridItem2;

  @NonNull
  public final View gridItem3;

  @NonNull
  public final View gridItem4;

  @NonNull
  public final View offerCard;

  @NonNull
  public final View offersTitle;

  @NonNull
  public final View sectionTitle;

  /**
   * This field is typed as ShimmerFrameLayout so callers can reach its shimmer methods. As with
   * gridContainer, bind casts the result on assignment.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View trackOrderSection;

  @NonNull
  public final View updateSection;

  /**
   * The constructor is private, so instances come only from bind, and only after all twelve
   * children were found.
   */
  private ShimmerLayoutKiosLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View balanceCard, @NonNull ConstraintLayout gridContainer,
      @NonNull View gridItem1, @NonNull View gridItem2, @NonNull View gridItem3,
      @NonNull View gridItem4, @NonNull View offerCard, @NonNull View offersTitle,
      @NonNull View sectionTitle, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull View trackOrderSection, @NonNull View updateSection) {
    this.rootView = rootView;
    this.balanceCard = balanceCard;
    this.gridContainer = gridContainer;
    this.gridItem1 = gridItem1;
    this.gridItem2 = gridItem2;
    this.gridItem3 = gridItem3;
    this.gridItem4 = gridItem4;
    this.offerCard = offerCard;
    this.offersTitle = offersTitle;
    this.sectionTitle = sectionTitle;
    this.shimmerLayout = shimmerLayout;
    this.trackOrderSection = trackOrderSection;
    this.updateSection = updateSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutKiosLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes get no container to build layout
    // parameters from until the caller adds the root to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutKiosLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent only supplies layout parameters, and the
    // attach is done below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_layout_kios_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutKiosLandingBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in alphabetical order of their names: balance_card, grid_container,
    // grid_item_1 to grid_item_4, offer_card, offers_title, section_title, shimmer_layout,
    // track_order_section, update_section. If both offers_title and update_section are missing,
    // only offers_title is reported.
    missingId: {
      // Layout ids are snake_case while fields are camelCase. For example, R.id.balance_card fills
      // balanceCard and R.id.grid_item_1 fills gridItem1.
      id = R.id.balance_card;
      View balanceCard = ViewBindings.findChildViewById(rootView, id);
      if (balanceCard == null) {
        break missingId;
      }

      id = R.id.grid_container;
      // The result is cast to ConstraintLayout on assignment, so a different view type under this
      // id throws ClassCastException rather than reaching the missing-id path.
      ConstraintLayout gridContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridContainer == null) {
        break missingId;
      }

      id = R.id.grid_item_1;
      View gridItem1 = ViewBindings.findChildViewById(rootView, id);
      if (gridItem1 == null) {
        break missingId;
      }

      id = R.id.grid_item_2;
      View gridItem2 = ViewBindings.findChildViewById(rootView, id);
      if (gridItem2 == null) {
        break missingId;
      }

      id = R.id.grid_item_3;
      View gridItem3 = ViewBindings.findChildViewById(rootView, id);
      if (gridItem3 == null) {
        break missingId;
      }

      id = R.id.grid_item_4;
      View gridItem4 = ViewBindings.findChildViewById(rootView, id);
      if (gridItem4 == null) {
        break missingId;
      }

      id = R.id.offer_card;
      View offerCard = ViewBindings.findChildViewById(rootView, id);
      if (offerCard == null) {
        break missingId;
      }

      id = R.id.offers_title;
      View offersTitle = ViewBindings.findChildViewById(rootView, id);
      if (offersTitle == null) {
        break missingId;
      }

      id = R.id.section_title;
      View sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.track_order_section;
      View trackOrderSection = ViewBindings.findChildViewById(rootView, id);
      if (trackOrderSection == null) {
        break missingId;
      }

      id = R.id.update_section;
      View updateSection = ViewBindings.findChildViewById(rootView, id);
      if (updateSection == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeeded. The cast requires the view passed
      // to bind to be this layout's ConstraintLayout root.
      return new ShimmerLayoutKiosLandingBinding((ConstraintLayout) rootView, balanceCard,
          gridContainer, gridItem1, gridItem2, gridItem3, gridItem4, offerCard, offersTitle,
          sectionTitle, shimmerLayout, trackOrderSection, updateSection);
    }
    // The message reads like "Missing required view with ID: com.ixranix.bimatri:id/offer_card".
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so callers that expect a missing-view failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
