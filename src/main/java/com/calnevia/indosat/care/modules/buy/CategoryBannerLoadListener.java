/*
 * Glide request listener for the category banner: it stops the banner shimmer in the owning
 * fragment when the image loads or fails, and also hides the shimmer layout once the image is
 * ready. On failure the layout stays visible with its shimmer stopped.
 */
package com.calnevia.indosat.care.modules.buy;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CategoryBannerLoadListener implements RequestListener {
    /**
     * Owning fragment whose binding is read directly, so that binding must exist when Glide calls
     * back.
     */
    public final BuyCategoryDetailsTabFragment fragment;

    public CategoryBannerLoadListener(final BuyCategoryDetailsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable final GlideException exception, final Object model, final Target target, final boolean isFirstResource) {
        this.fragment.binding.shimmerViewBanner.stopShimmer();
        return false;
    }

    @Override
    public boolean onResourceReady(final Object resource, final Object model, final Target target, final DataSource dataSource, final boolean isFirstResource) {
        this.fragment.binding.shimmerViewBanner.stopShimmer();
        // Returning false lets Glide still place the loaded image in the target.
        this.fragment.binding.shimmerViewBannerLayout.setVisibility(View.GONE);
        return false;
    }
}
