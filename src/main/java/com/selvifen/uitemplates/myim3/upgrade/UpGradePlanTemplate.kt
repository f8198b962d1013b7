/*
 * Shows a single upgrade card built from the first banner only: title from metadata, text and
 * image from that banner. Nothing is inflated or positioned unless templateData, its data and a
 * non-empty bannerInfo list are all present. The image load gets an UpGradePlanImageListener on
 * the same binding. Card taps are logged and then forwarded with position 0.
 */
package com.selvifen.uitemplates.myim3.upgrade

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.dataclass.BannersData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.UpgradePlanTemplateBinding

class UpGradePlanTemplate(aContext: Context) : BaseTemplate() {

    var mContext: Context = aContext

    fun bindData(llContainer: LinearLayout){
        val lTemplate = templateData ?: return
        val lData = lTemplate.data ?: return

        (lData as BannersData).bannerInfo?.let { lFeatureData ->
            if (lFeatureData.isEmpty()) return@let

            // Inflated only after the non-empty check, so an empty list adds no view.
            val bindingAdapter = UpgradePlanTemplateBinding.inflate(LayoutInflater.from(mContext))

            lTemplate.metadata?.let { lMetaJson ->

                val lMetaObj = getMetaObject(lMetaJson) ?: return@let
                bindingAdapter.tvTitle.text = lMetaObj.title
            }

            bindingAdapter.materialCardView.setOnClickListener {
                // Logs fixed labels plus the first banner's URL and the banner itself.
                logEvent("click_card", "upgade to postpaid", "", 2, 1, lFeatureData[0].url, "Upgrade to postpaid", lFeatureData[0])
                mItemClickListener?.onItemClick(it, 0, lFeatureData[0])
            }

            bindingAdapter.tvGiftTitle.text = lFeatureData[0].title
            bindingAdapter.customTextView5.text = lFeatureData[0].description

            // The listener shares this binding so it can stop and hide the shimmer when the image
            // settles.
            AppImageUtils().loadImageResource(mContext,  bindingAdapter.ivSendGift, lFeatureData[0].src, UpGradePlanImageListener(bindingAdapter))

            positionTheView(llContainer, lTemplate.positionId, bindingAdapter.root)
        }
    }
}
