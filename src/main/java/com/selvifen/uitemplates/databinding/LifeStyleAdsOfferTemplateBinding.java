/*
 * Binds the life_style_ads_offer_template layout to its two required children, a
 * CustomAdsOfferViewPager and a title CustomTextView, under a ConstraintLayout root. Inflating or
 * binding an existing view both go through bind, which checks the pager first and the title
 * second. A missing child ends in a NullPointerException naming its id.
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

import com.selvifen.controls.CustomAdsOfferViewPager;
import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class LifeStyleAdsOfferTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set once in the constructor; nothing here configures its content, which is left to callers.
   */
  @NonNull
  public final CustomAdsOfferViewPager cvpAdsOffer;

  @NonNull
  public final CustomTextView tvAdsOfferTitle;

  private LifeStyleAdsOfferTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAdsOfferViewPager cvpAdsOffer, @NonNull CustomTextView tvAdsOfferTitle) {
    this.rootView = rootView;
    this.cvpAdsOffer = cvpAdsOffer;
    this.tvAdsOfferTitle = tvAdsOfferTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeStyleAdsOfferTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeStyleAdsOfferTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly; addView does so only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.life_style_ads_offer_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeStyleAdsOfferTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cvpAdsOffer;
      CustomAdsOfferViewPager cvpAdsOffer = ViewBindings.findChildViewById(rootView, id);
      if (cvpAdsOffer == null) {
        break missingId;
      }

      id = R.id.tvAdsOfferTitle;
      CustomTextView tvAdsOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsOfferTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the root cast to ConstraintLayout
      // happens here.
      return new LifeStyleAdsOfferTemplateBinding((ConstraintLayout) rootView, cvpAdsOffer,
          tvAdsOfferTitle);
    }
    // id holds the id that failed, either R.id.cvpAdsOffer or R.id.tvAdsOfferTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
