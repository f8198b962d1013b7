/*
 * Glide request listener for the CSAT dialog's end-of-survey header image. It stops and hides the
 * dialog's shared shimmer when the image is ready. It reaches the shimmer through the dialog's
 * public binding, so that binding must already be inflated when a callback fires.
 */
package com.calnevia.indosat.care.dialogs.csatdialog;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class SurveyEndImageListener implements RequestListener {
    public final CSATFeedbackDialog dialog;

    public SurveyEndImageListener(CSATFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Returns false so the callback that calls it tells Glide the event was not consumed, and
     * Glide still sets the image on the target.
     */
    public boolean hideShimmer() {
        dialog.binding.shimmerView.stopShimmer();
        dialog.binding.shimmerView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable final GlideException e, final Object model, final Target target, final boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(final Object resource, final Object model, final Target target, final DataSource dataSource, final boolean isFirstResource) {
        return hideShimmer();
    }
}
