/*
 * Binds the template_redeem_offer layout, rooted in a ConstraintLayout, to typed fields for a
 * divider, a DCRecyclerView and two text views. inflate creates the tree and hands it to bind.
 * bind checks the four children in declaration order and returns the holder only when all exist;
 * otherwise it throws with the missing id's resource name.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.selvifen.uitemplates.R;

/**
 * Instances come only from bind, and each final field keeps the view found at bind time.
 */
public final class TemplateRedeemOfferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider12;

  @NonNull
  public final DCRecyclerView rvRedeemOffer;

  @NonNull
  public final CustomTextView tvRedeemHeadTitle;

  @NonNull
  public final CustomTextView tvSeeAll;

  /**
   * Private; callers use bind or inflate, so no holder exists with an unchecked or null view.
   */
  private TemplateRedeemOfferBinding(@NonNull ConstraintLayout rootView, @NonNull View divider12,
      @NonNull DCRecyclerView rvRedeemOffer, @NonNull CustomTextView tvRedeemHeadTitle,
      @NonNull CustomTextView tvSeeAll) {
    this.rootView = rootView;
    this.divider12 = divider12;
    this.rvRedeemOffer = rvRedeemOffer;
    this.tvRedeemHeadTitle = tvRedeemHeadTitle;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateRedeemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateRedeemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the returned view is this layout's ConstraintLayout
    // root, not parent; the add is done below.
    View root = inflater.inflate(R.layout.template_redeem_offer, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateRedeemOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is divider12, rvRedeemOffer, tvRedeemHeadTitle, tvSeeAll. With only tvSeeAll missing,
    // three lookups succeed and the message names tvSeeAll.
    missingId: {
      id = R.id.divider12;
      View divider12 = ViewBindings.findChildViewById(rootView, id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.rvRedeemOffer;
      DCRecyclerView rvRedeemOffer = ViewBindings.findChildViewById(rootView, id);
      if (rvRedeemOffer == null) {
        break missingId;
      }

      id = R.id.tvRedeemHeadTitle;
      CustomTextView tvRedeemHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemHeadTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new TemplateRedeemOfferBinding((ConstraintLayout) rootView, divider12, rvRedeemOffer,
          tvRedeemHeadTitle, tvSeeAll);
    }
    // getResourceName converts the int id into package:id/entry form so the error shows a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
