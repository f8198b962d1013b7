/*
 * Binds the template_hub_shopping layout: a ConstraintLayout root with an image, two title texts,
 * a divider, a show-all card, a product RecyclerView and a see-all text, each held in a final
 * field. inflate builds the view tree from the layout and passes its root to bind, which finds the
 * seven children by id in a fixed sequence, returning a filled instance or throwing with the first
 * id it could not find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class TemplateHubShoppingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appCompatImageView;

  @NonNull
  public final CustomTextView customTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialCardView mcvShowAll;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final CustomTextView tvSeeAll;

  @NonNull
  public final CustomTextView tvTitle;

  private TemplateHubShoppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appCompatImageView, @NonNull CustomTextView customTextView,
      @NonNull View divider, @NonNull MaterialCardView mcvShowAll,
      @NonNull RecyclerView rvProductList, @NonNull CustomTextView tvSeeAll,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.customTextView = customTextView;
    this.divider = divider;
    this.mcvShowAll = mcvShowAll;
    this.rvProductList = rvProductList;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHubShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHubShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater.inflate would return parent; passing false and adding
    // manually keeps root as the inflated layout for bind.
    View root = inflater.inflate(R.layout.template_hub_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHubShoppingBinding bind(@NonNull View rootView) {
    int id;
    // Each found view goes into a local; on null the code breaks to the error path with id set to
    // that view's id, so a layout missing both divider and tvTitle reports divider, the earlier
    // one.
    missingId: {
      id = R.id.appCompatImageView;
      ImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.customTextView;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mcvShowAll;
      MaterialCardView mcvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (mcvShowAll == null) {
        break missingId;
      }

      id = R.id.rvProductList;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new TemplateHubShoppingBinding((ConstraintLayout) rootView, appCompatImageView,
          customTextView, divider, mcvShowAll, rvProductList, tvSeeAll, tvTitle);
    }
    // getResourceName yields the id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
