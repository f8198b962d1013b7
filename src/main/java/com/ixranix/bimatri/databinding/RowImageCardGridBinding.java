/*
 * Binds the row_image_card_grid layout. inflate creates the tree from the layout resource and
 * passes it to bind, which finds the cclPacks grid and the ivCurveTick image by ID and wraps them
 * with the root. mainConstraintGrid and rootView refer to the same ConstraintLayout. A missing
 * child stops binding with a NullPointerException that names the absent resource.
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

import com.selvifen.templates.BuySubscriptionV2GridLayout;
import com.ixranix.bimatri.R;

public final class RowImageCardGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BuySubscriptionV2GridLayout cclPacks;

  @NonNull
  public final AppCompatImageView ivCurveTick;

  @NonNull
  public final ConstraintLayout mainConstraintGrid;

  private RowImageCardGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuySubscriptionV2GridLayout cclPacks, @NonNull AppCompatImageView ivCurveTick,
      @NonNull ConstraintLayout mainConstraintGrid) {
    this.rootView = rootView;
    this.cclPacks = cclPacks;
    this.ivCurveTick = ivCurveTick;
    this.mainConstraintGrid = mainConstraintGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageCardGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageCardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_image_card_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageCardGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cclPacks is checked first, so if both children are missing the error names cclPacks.
      id = R.id.cclPacks;
      BuySubscriptionV2GridLayout cclPacks = ViewBindings.findChildViewById(rootView, id);
      if (cclPacks == null) {
        break missingId;
      }

      id = R.id.ivCurveTick;
      AppCompatImageView ivCurveTick = ViewBindings.findChildViewById(rootView, id);
      if (ivCurveTick == null) {
        break missingId;
      }

      // Unlike the children, this is the root cast to ConstraintLayout. It happens only after both
      // lookups succeed, so a missing child is reported before any cast failure.
      ConstraintLayout mainConstraintGrid = (ConstraintLayout) rootView;

      return new RowImageCardGridBinding((ConstraintLayout) rootView, cclPacks, ivCurveTick,
          mainConstraintGrid);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/name
    // string for the message, and it throws Resources.NotFoundException itself if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
