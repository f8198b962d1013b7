/*
 * Wraps the row_packs_list layout: a ConstraintLayout root holding a CustomListV2CardLayout and a
 * tick image. inflate builds the view tree and hands it to bind. bind looks up each required child
 * by id and throws if one is absent, so a returned binding has every field set.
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

import com.selvifen.controls.CustomListV2CardLayout;
import com.ixranix.bimatri.R;

public final class RowPacksListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomListV2CardLayout clclPacks;

  @NonNull
  public final AppCompatImageView ivCurveTick;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout mainConstraint;

  private RowPacksListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomListV2CardLayout clclPacks, @NonNull AppCompatImageView ivCurveTick,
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
  public static RowPacksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPacksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_packs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPacksListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order. The first null breaks out of the block with id still naming that
    // view, so only that one is reported.
    missingId: {
      id = R.id.clclPacks;
      CustomListV2CardLayout clclPacks = ViewBindings.findChildViewById(rootView, id);
      if (clclPacks == null) {
        break missingId;
      }

      id = R.id.ivCurveTick;
      AppCompatImageView ivCurveTick = ViewBindings.findChildViewById(rootView, id);
      if (ivCurveTick == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below the
      // root and skips the root itself.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      return new RowPacksListBinding((ConstraintLayout) rootView, clclPacks, ivCurveTick,
          mainConstraint);
    }
    // This is reached only after a break. getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
