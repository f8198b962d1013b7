/*
 * Glide request callback that ends the shimmer placeholder in an upgrade-plan layout once the
 * image request finishes. A failure logs the exception and stops the animation but leaves the
 * shimmer view visible. A success stops it and hides it.
 */
package com.selvifen.uitemplates.myim3.upgrade

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.uitemplates.databinding.UpgradePlanTemplateBinding
import com.selvifen.utils.TraceUtils

class UpGradePlanImageListener (val mBinding: UpgradePlanTemplateBinding) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        if (e != null) {
            TraceUtils.logException(e)
        }

        mBinding.shimmerView.stopShimmer()
        // Returning false lets Glide continue its default handling of the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        mBinding.shimmerView.stopShimmer()
        // Hiding is done only on success, so on failure the stopped shimmer still occupies its
        // space.
        mBinding.shimmerView.visibility = View.GONE
        return false
    }
}
