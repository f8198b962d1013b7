/*
 * Glide listener for a tips-of-the-day row that ends the shimmerTips placeholder when the image
 * request completes. Success goes through hideShimmer; failure only stops the animation, leaving
 * the shimmer view visible in its stopped state.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class TipsOfDayShimmerListener implements RequestListener<Drawable> {

  /**
   * The holder whose shimmerTips both callbacks act on.
   */
  public final CommonAdapter.ContactViewHolderTipsOfDay holder;

  @Override // com.bumptech.glide.request.RequestListener
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
    return hideShimmer();
  }

  /**
   * Hides the shimmer view with View.GONE. Returning false lets Glide still set the
   * image.
   */
  public boolean hideShimmer() {
    this.holder.shimmerTips.stopShimmer();
    this.holder.shimmerTips.setVisibility(View.GONE);
    return false;
  }

  public TipsOfDayShimmerListener(CommonAdapter commonAdapter, CommonAdapter.ContactViewHolderTipsOfDay contactViewHolderTipsOfDay) {
    this.holder = contactViewHolderTipsOfDay;
  }

  @Override // com.bumptech.glide.request.RequestListener
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    // Returning false on failure lets Glide apply the request's error drawable, if one is set, to
    // the target.
    this.holder.shimmerTips.stopShimmer();
    return false;
  }
}
