/*
 * Glide listener for a package row's category icon that ends shimmerCategoryIcon when the load
 * finishes. A successful load stops and hides the shimmer, while a failed load only stops its
 * animation and leaves the view visible. Both callbacks return false, so Glide still delivers the
 * resource or the error drawable to the target.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CategoryIconShimmerListener implements RequestListener<Drawable> {

  /**
   * The holder whose shimmerCategoryIcon both callbacks act on.
   */
  public final CommonAdapter.ContactViewHolderPackageNew holder;

  @Override // com.bumptech.glide.request.RequestListener
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
    return hideShimmer();
  }

  public boolean hideShimmer() {
    this.holder.shimmerCategoryIcon.stopShimmer();
    this.holder.shimmerCategoryIcon.setVisibility(View.GONE);
    return false;
  }

  public CategoryIconShimmerListener(CommonAdapter commonAdapter, CommonAdapter.ContactViewHolderPackageNew contactViewHolderPackageNew) {
    this.holder = contactViewHolderPackageNew;
  }

  @Override // com.bumptech.glide.request.RequestListener
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    this.holder.shimmerCategoryIcon.stopShimmer();
    return false;
  }
}
