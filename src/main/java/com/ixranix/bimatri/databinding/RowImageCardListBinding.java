/*
 * Binds the row_image_card_list layout to a holder of three typed views: the clclPacks list
 * layout, the ivCurveTick image, and mainConstraint, which is the same ConstraintLayout object as
 * rootView. Both inflate overloads end in bind. bind searches for the two children by ID in that
 * order and throws a NullPointerException naming the first one absent.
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

import com.selvifen.controls.BuySubscriptionListV2Layout;
import com.ixranix.bimatri.R;

public final class RowImageCardListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BuySubscriptionListV2Layout clclPacks;

  @NonNull
  public final AppCompatImageView ivCurveTick;

  @NonNull
  public final ConstraintLayout mainConstraint;

  private RowImageCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuySubscriptionListV2Layout clclPacks, @NonNull AppCompatImageView ivCurveTick,
      @NonNull ConstraintLayout mainConstraint) {
    this.rootView = rootView;
    this.clclPacks = clclPacks;
    this.ivCurveTick = ivCurveTick;
    this.mainConstraint = mainConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is a separate addView, so the view handed to bind is
    // always the inflated root rather than the parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_image_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageCardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clclPacks;
      BuySubscriptionListV2Layout clclPacks = ViewBindings.findChildViewById(rootView, id);
      if (clclPacks == null) {
        break missingId;
      }

      id = R.id.ivCurveTick;
      AppCompatImageView ivCurveTick = ViewBindings.findChildViewById(rootView, id);
      if (ivCurveTick == null) {
        break missingId;
      }

      // mainConstraint is not a child lookup but the root itself. The cast happens only after both
      // children are found.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      return new RowImageCardListBinding((ConstraintLayout) rootView, clclPacks, ivCurveTick,
          mainConstraint);
    }
    // id holds whichever lookup broke out of the block. For example, it is R.id.ivCurveTick when
    // clclPacks was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
