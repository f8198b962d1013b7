/*
 * Binds the offer row layout, including a nested layout whose views are reached through their own
 * binding class. inflate creates the tree and calls bind, which finds seven children by id in
 * order. For llLoqQuota1 it finds the container view and passes it to TemplateLqPackBinding.bind,
 * storing that binding instead of the raw view. Any absent child ends bind with a
 * NullPointerException that names it.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomGridCardV2Layout;
import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemRowOfferHematBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CustomGridCardV2Layout cclPacks;

  @NonNull
  public final CustomTextView customTextView;

  @NonNull
  public final AppCompatImageView ivPacks;

  @NonNull
  public final LinearLayout llLoqQuota;

  /**
   * Holds a binding, not a view: its own fields give access to the views inside the llLoqQuota1
   * container.
   */
  @NonNull
  public final TemplateLqPackBinding llLoqQuota1;

  @NonNull
  public final MaterialCardView mcvSeeAll;

  /**
   * Called only from bind, once every lookup and the nested bind have succeeded.
   */
  private ItemRowOfferHematBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull CardView cardView3,
      @NonNull CustomGridCardV2Layout cclPacks, @NonNull CustomTextView customTextView,
      @NonNull AppCompatImageView ivPacks, @NonNull LinearLayout llLoqQuota,
      @NonNull TemplateLqPackBinding llLoqQuota1, @NonNull MaterialCardView mcvSeeAll) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.cardView3 = cardView3;
    this.cclPacks = cclPacks;
    this.customTextView = customTextView;
    this.ivPacks = ivPacks;
    this.llLoqQuota = llLoqQuota;
    this.llLoqQuota1 = llLoqQuota1;
    this.mcvSeeAll = mcvSeeAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowOfferHematBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowOfferHematBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_row_offer_hemat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowOfferHematBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // The first null lookup breaks out with its id still in id; for example, a layout lacking both
    // cclPacks and mcvSeeAll reports cclPacks, as it is checked third and mcvSeeAll last.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cclPacks;
      CustomGridCardV2Layout cclPacks = ViewBindings.findChildViewById(rootView, id);
      if (cclPacks == null) {
        break missingId;
      }

      id = R.id.customTextView;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.ivPacks;
      AppCompatImageView ivPacks = ViewBindings.findChildViewById(rootView, id);
      if (ivPacks == null) {
        break missingId;
      }

      id = R.id.llLoqQuota;
      LinearLayout llLoqQuota = ViewBindings.findChildViewById(rootView, id);
      if (llLoqQuota == null) {
        break missingId;
      }

      id = R.id.llLoqQuota1;
      // Looked up as a plain View because only the container is needed here; its children are
      // resolved by the nested binding below.
      View llLoqQuota1 = ViewBindings.findChildViewById(rootView, id);
      if (llLoqQuota1 == null) {
        break missingId;
      }
      // Runs only after the container is found non-null, so the nested bind receives a real view;
      // anything it throws propagates out of this bind unchanged.
      TemplateLqPackBinding binding_llLoqQuota1 = TemplateLqPackBinding.bind(llLoqQuota1);

      id = R.id.mcvSeeAll;
      MaterialCardView mcvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (mcvSeeAll == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemRowOfferHematBinding((FrameLayout) rootView, appCompatImageView, cardView3,
          cclPacks, customTextView, ivPacks, llLoqQuota, binding_llLoqQuota1, mcvSeeAll);
    }
    // id here names the lookup that returned null, since every break follows an assignment of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
