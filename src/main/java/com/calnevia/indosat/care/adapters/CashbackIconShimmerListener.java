/*
 * Glide listener for a cashback row's icon that ends the icon shimmer when the load finishes. A
 * successful load stops and hides shimmerIcon, while a failed load only stops its animation and
 * leaves it visible. Both callbacks return false, so Glide still puts the resource or the error
 * drawable into the target.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CashbackIconShimmerListener implements RequestListener<Drawable> {

  /**
   * The holder whose shimmerIcon both callbacks act on.
   */
  public final CommonAdapter.ContactViewHolderCashback holder;

  @Override // com.bumptech.glide.request.RequestListener
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
    return hideShimmer();
  }

  public boolean hideShimmer() {
    this.holder.shimmerIcon.stopShimmer();
    this.holder.shimmerIcon.setVisibility(View.GONE);
    return false;
  }

  public CashbackIconShimmerListener(CommonAdapter commonAdapter, CommonAdapter.ContactViewHolderCashback contactViewHolderCashback) {
    this.holder = contactViewHolderCashback;
  }

  @Override // com.bumptech.glide.request.RequestListener
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    this.holder.shimmerIcon.stopShimmer();
    return false;
  }
}
