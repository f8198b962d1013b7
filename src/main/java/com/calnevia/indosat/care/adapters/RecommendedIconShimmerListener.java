package com.calnevia.indosat.care.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener for a recommended row's icon that ends the icon shimmer when the load finishes. A
 * successful load stops and hides shimmerIcon, while a failed load only stops its animation and
 * leaves it visible. Both callbacks return false, so Glide still delivers the resource or the
 * error drawable to the target.
 */
public class RecommendedIconShimmerListener implements RequestListener<Drawable> {

  /**
   * The holder whose shimmerIcon both callbacks act on.
   */
  public final CommonAdapter.ContactViewHolderRecommendedNew holder;

  @Override // com.bumptech.glide.request.RequestListener
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
    return hideShimmer();
  }

  public boolean hideShimmer() {
    this.holder.shimmerIcon.stopShimmer();
    this.holder.shimmerIcon.setVisibility(View.GONE);
    return false;
  }

  public RecommendedIconShimmerListener(CommonAdapter commonAdapter, CommonAdapter.ContactViewHolderRecommendedNew contactViewHolderRecommendedNew) {
    this.holder = contactViewHolderRecommendedNew;
  }

  @Override // com.bumptech.glide.request.RequestListener
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    this.holder.shimmerIcon.stopShimmer();
    return false;
  }
}
