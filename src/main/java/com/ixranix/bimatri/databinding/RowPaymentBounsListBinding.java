/*
 * Binds the row_payment_bouns_list layout, whose ConstraintLayout root doubles as the clBonus
 * field. inflate creates the tree and passes it to bind. bind casts the root, then resolves six
 * more children by id in order, throwing with the resource name of the first one not found. The
 * resulting object only holds these references.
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

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class RowPaymentBounsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns both from one cast.
   */
  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final ConstraintLayout clRewards;

  @NonNull
  public final AppCompatImageView ivAntiSpam;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivInfoBouns;

  @NonNull
  public final ShimmerFrameLayout sfAntiSpam;

  @NonNull
  public final CustomTextView tvBonusTitle;

  private RowPaymentBounsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBonus, @NonNull ConstraintLayout clRewards,
      @NonNull AppCompatImageView ivAntiSpam, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivInfoBouns, @NonNull ShimmerFrameLayout sfAntiSpam,
      @NonNull CustomTextView tvBonusTitle) {
    this.rootView = rootView;
    this.clBonus = clBonus;
    this.clRewards = clRewards;
    this.ivAntiSpam = ivAntiSpam;
    this.ivIcon = ivIcon;
    this.ivInfoBouns = ivInfoBouns;
    this.sfAntiSpam = sfAntiSpam;
    this.tvBonusTitle = tvBonusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentBounsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentBounsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attachment happens in the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_payment_bouns_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentBounsListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is taken by cast before any id is set, because the root is this view and the
      // child lookup does not examine the root itself. Every break below follows an assignment to
      // id, so id is definitely assigned at the throw.
      ConstraintLayout clBonus = (ConstraintLayout) rootView;

      // Failing here means no child lookup has succeeded yet, and the message names clRewards.
      id = R.id.clRewards;
      ConstraintLayout clRewards = ViewBindings.findChildViewById(rootView, id);
      if (clRewards == null) {
        break missingId;
      }

      id = R.id.ivAntiSpam;
      AppCompatImageView ivAntiSpam = ViewBindings.findChildViewById(rootView, id);
      if (ivAntiSpam == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivInfoBouns;
      AppCompatImageView ivInfoBouns = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBouns == null) {
        break missingId;
      }

      // Example: if only sfAntiSpam is absent, the four lookups above succeed, id stays
      // R.id.sfAntiSpam, and tvBonusTitle is never searched.
      id = R.id.sfAntiSpam;
      ShimmerFrameLayout sfAntiSpam = ViewBindings.findChildViewById(rootView, id);
      if (sfAntiSpam == null) {
        break missingId;
      }

      id = R.id.tvBonusTitle;
      CustomTextView tvBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusTitle == null) {
        break missingId;
      }

      return new RowPaymentBounsListBinding((ConstraintLayout) rootView, clBonus, clRewards,
          ivAntiSpam, ivIcon, ivInfoBouns, sfAntiSpam, tvBonusTitle);
    }
    // getResourceName converts the id back to its name, and the NullPointerException carries it so
    // the unmatched view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
