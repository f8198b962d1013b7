/*
 * Builds one banner view from the template data and replaces whatever llContainer holds with it.
 */
package com.selvifen.templates.platinumreferral

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.PlatinumReferralBannerTemplateBinding

/**
 * The platinum referral card of the contextual control: the alert's banner (metadata image); a tap
 * hands the alert's page (metadata pageUrl) to the item click listener.
 */
class PlatinumReferralContextualTemplate(aContext: Context) : BaseTemplate() {
    private var mContext: Context = aContext

    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        // meta is null when metadata is missing or getMetaObject returns null. In that case no
        // image loads, and a tap sends a null page and an empty title.
        val meta = templateData.metadata?.let { getMetaObject(it) }
        val binding = PlatinumReferralBannerTemplateBinding.inflate(LayoutInflater.from(mContext))
        binding.shimmerViewIcon.stopShimmer()
        binding.shimmerViewIcon.visibility = View.GONE
        meta?.image?.let { Glide.with(mContext).load(it).into(binding.ivPlatinumReferralBanner) }
        binding.root.setOnClickListener { view ->
            logEvent("click_banner", screenName, "", -1, -1, "", meta?.title ?: "", null)
            // The position is always 0 because the template shows a single banner.
            mItemClickListener?.onItemClick(view, 0, meta?.pageUrl, templateData.accessControl)
        }
        // Clearing first keeps only this banner in the container, so repeated bindData calls never
        // stack banners.
        llContainer.removeAllViews()
        positionTheView(llContainer, templateData.positionId, binding.root)
    }
}
