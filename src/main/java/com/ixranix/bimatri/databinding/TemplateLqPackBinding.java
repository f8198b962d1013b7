/*
 * Binds the views of the template_lq_pack layout to typed fields. inflate builds the layout and
 * passes its root to bind. bind finds six child views by ID and takes clMain as the root view
 * itself rather than looking it up. All of them go to the private constructor together with the
 * root. The first missing ID ends in an exception that names it, and rootView and clMain end up
 * referring to the same ConstraintLayout object.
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
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class TemplateLqPackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final MaterialCardView clHeader;

  /**
   * Same object as rootView; bind sets it from the root rather than finding it by ID.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final CustomTextView tvDiscount;

  @NonNull
  public final CustomTextView tvDiscountPercentage;

  @NonNull
  public final CustomTextView tvMoreTitle;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Called only by bind, once every lookup has succeeded.
   */
  private TemplateLqPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull MaterialCardView clHeader,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatImageView ivLike,
      @NonNull CustomTextView tvDiscount, @NonNull CustomTextView tvDiscountPercentage,
      @NonNull CustomTextView tvMoreTitle, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.clHeader = clHeader;
    this.clMain = clMain;
    this.ivLike = ivLike;
    this.tvDiscount = tvDiscount;
    this.tvDiscountPercentage = tvDiscountPercentage;
    this.tvMoreTitle = tvMoreTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateLqPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateLqPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the root; parent, if any, only supplies
    // layout parameters for it.
    View root = inflater.inflate(R.layout.template_lq_pack, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateLqPackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // Control leaves this block by break only when a lookup returns null, with id still holding
    // that lookup's ID. For example, a missing ivLike gives id R.id.ivLike and skips the four text
    // views after it.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.clHeader;
      MaterialCardView clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // The root is taken as clMain with no lookup or null check, so id is not updated here; if
      // ivLike is missing next, the report names ivLike. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.ivLike;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      CustomTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercentage;
      CustomTextView tvDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.tvMoreTitle;
      CustomTextView tvMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // clMain and the cast root are the same view, passed twice.
      return new TemplateLqPackBinding((ConstraintLayout) rootView, appCompatImageView, clHeader,
          clMain, ivLike, tvDiscount, tvDiscountPercentage, tvMoreTitle, tvTitle);
    }
    // Turns the failed numeric ID into its resource name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
