/*
 * Glide listener for a subscription row's image that ends shimmerView when the request completes.
 * Unlike the icon listeners, success and failure both stop the animation and set the shimmer to
 * GONE. Each callback returns false, so Glide still applies the loaded image or the error drawable
 * to the target.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class SubscriptionImageShimmerListener implements RequestListener<Drawable> {

  /**
   * The holder whose shimmerView both callbacks act on.
   */
  public final CommonAdapter.ContactViewHolderSubscriptions holder;

  @Override // com.bumptech.glide.request.RequestListener
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
    return hideShimmer();
  }

  public boolean hideShimmer() {
    this.holder.shimmerView.stopShimmer();
    this.holder.shimmerView.setVisibility(View.GONE);
    return false;
  }

  public SubscriptionImageShimmerListener(CommonAdapter commonAdapter, CommonAdapter.ContactViewHolderSubscriptions contactViewHolderSubscriptions) {
    this.holder = contactViewHolderSubscriptions;
  }

  @Override // com.bumptech.glide.request.RequestListener
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    this.holder.shimmerView.stopShimmer();
    this.holder.shimmerView.setVisibility(View.GONE);
    return false;
  }
}
