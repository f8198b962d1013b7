/*
 * Binds the item_ads_offers layout, a FrameLayout root holding one AppCompatImageView. inflate
 * creates the view tree and calls bind, which looks up the image by id and fails with that id's
 * resource name if it is absent.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.R;

public final class ItemAdsOffersBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdsOffers;

  private ItemAdsOffersBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivAdsOffers) {
    this.rootView = rootView;
    this.ivAdsOffers = ivAdsOffers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the inflated root as the value bind
    // receives. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ads_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsOffersBinding bind(@NonNull View rootView) {
    // Only ivAdsOffers is required, so a single lookup decides between returning a binding and
    // throwing.
    int id = R.id.ivAdsOffers;
    AppCompatImageView ivAdsOffers = ViewBindings.findChildViewById(rootView, id);
    if (ivAdsOffers == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Casting requires the layout root to be a FrameLayout. Any other type throws
    // ClassCastException.
    return new ItemAdsOffersBinding((FrameLayout) rootView, ivAdsOffers);
  }
}
