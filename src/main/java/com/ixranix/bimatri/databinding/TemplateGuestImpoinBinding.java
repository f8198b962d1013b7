/*
 * Binds the template_guest_impoin layout, giving typed access to a join button, a shapeable image,
 * a card, a shimmer container and two CustomTextViews under a ConstraintLayout root. Callers
 * either inflate, which creates the layout and optionally attaches it, or call bind on an already
 * inflated view; both paths end in bind, which checks the six ids in order and throws on the first
 * one absent.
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

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class TemplateGuestImpoinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnJoinIMPoin;

  @NonNull
  public final ShapeableImageView ivIMPoinJoin;

  @NonNull
  public final MaterialCardView materialCardView6;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvIMPoinDesc;

  @NonNull
  public final CustomTextView tvIMPoinJoin;

  /**
   * Private, so instances come only from bind, after every argument has been checked as non-null.
   */
  private TemplateGuestImpoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnJoinIMPoin, @NonNull ShapeableImageView ivIMPoinJoin,
      @NonNull MaterialCardView materialCardView6, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull CustomTextView tvIMPoinDesc, @NonNull CustomTextView tvIMPoinJoin) {
    this.rootView = rootView;
    this.btnJoinIMPoin = btnJoinIMPoin;
    this.ivIMPoinJoin = ivIMPoinJoin;
    this.materialCardView6 = materialCardView6;
    this.sflIcon = sflIcon;
    this.tvIMPoinDesc = tvIMPoinDesc;
    this.tvIMPoinJoin = tvIMPoinJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateGuestImpoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateGuestImpoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being added;
    // addView below attaches it only when asked, and bind receives the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.template_guest_impoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateGuestImpoinBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so its last value survives a break and identifies
    // the missing view. The ids are checked in field order: if only tvIMPoinDesc is missing, the
    // first four lookups succeed, the fifth breaks, and the message names tvIMPoinDesc.
    missingId: {
      id = R.id.btnJoinIMPoin;
      CustomMaterialButton btnJoinIMPoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinIMPoin == null) {
        break missingId;
      }

      id = R.id.ivIMPoinJoin;
      ShapeableImageView ivIMPoinJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivIMPoinJoin == null) {
        break missingId;
      }

      id = R.id.materialCardView6;
      MaterialCardView materialCardView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView6 == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.tvIMPoinDesc;
      CustomTextView tvIMPoinDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIMPoinDesc == null) {
        break missingId;
      }

      id = R.id.tvIMPoinJoin;
      CustomTextView tvIMPoinJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvIMPoinJoin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new TemplateGuestImpoinBinding((ConstraintLayout) rootView, btnJoinIMPoin,
          ivIMPoinJoin, materialCardView6, sflIcon, tvIMPoinDesc, tvIMPoinJoin);
    }
    // Reached only through a break; the numeric id is converted to its resource name so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
