/*
 * Binds the best_offer_template layout, rooted at a ConstraintLayout, to typed fields for an
 * image, three text views, a plain View and a RecyclerView. bind does all the lookups; the inflate
 * overloads only create the tree, optionally add it to a parent, and delegate. Any of the six
 * children missing makes bind throw a NullPointerException that names the first absent id in
 * lookup order.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class BestOfferTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final CustomTextView customTextView;

  /**
   * Declared as a plain View, so bind accepts any view class under this id and callers get only
   * View methods.
   */
  @NonNull
  public final View divider8;

  @NonNull
  public final RecyclerView rvBestOffer;

  @NonNull
  public final CustomTextView tvBestOfferHeaderTitle;

  @NonNull
  public final CustomTextView tvShowAll;

  private BestOfferTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull CustomTextView customTextView,
      @NonNull View divider8, @NonNull RecyclerView rvBestOffer,
      @NonNull CustomTextView tvBestOfferHeaderTitle, @NonNull CustomTextView tvShowAll) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.customTextView = customTextView;
    this.divider8 = divider8;
    this.rvBestOffer = rvBestOffer;
    this.tvBestOfferHeaderTitle = tvBestOfferHeaderTitle;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach; the root is returned detached.
   */
  @NonNull
  public static BestOfferTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestOfferTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout parameters here, since attachToRoot is false; the
    // explicit addView below runs only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.best_offer_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout containing all six ids; lookups run
   * appCompatImageView first and tvShowAll last.
   */
  @NonNull
  public static BestOfferTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.customTextView;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      // The View type here means no cast can fail for divider8; only its absence stops the
      // binding.
      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.rvBestOffer;
      RecyclerView rvBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (rvBestOffer == null) {
        break missingId;
      }

      id = R.id.tvBestOfferHeaderTitle;
      CustomTextView tvBestOfferHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestOfferHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      return new BestOfferTemplateBinding((ConstraintLayout) rootView, appCompatImageView,
          customTextView, divider8, rvBestOffer, tvBestOfferHeaderTitle, tvShowAll);
    }
    // E.g. if rvBestOffer is missing, the first three lookups succeed, id is left at
    // R.id.rvBestOffer, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
