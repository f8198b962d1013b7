/*
 * Glide listener that ends the loading shimmer for a banner image. Both callbacks return false, so
 * Glide still handles the result itself: it sets the image on success and runs its own error
 * handling on failure.
 */
package com.calnevia.indosat.care.modules.home;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class WorldBannerShimmerListener implements RequestListener<Drawable> {
    public final HomeFragment fragment;

    public WorldBannerShimmerListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure, the shimmer stops animating but stays visible.
        this.fragment.binding.myim3Shimmer.stopShimmer();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return hideShimmer();
    }

    public boolean hideShimmer() {
        this.fragment.binding.myim3Shimmer.stopShimmer();
        // The shimmer is hidden but still takes its layout space.
        this.fragment.binding.myim3Shimmer.setVisibility(View.INVISIBLE);
        return false;
    }
}
