/*
 * Builds the kios guest banner card from BannersData and adds it to a container. bindData inflates
 * the layout and sizes the image. It wires a click on the whole card and an optional join link
 * from the metadata, starts loading the first banner's image, and then places the root view at the
 * template's position. The shimmer in the same binding is cleared later by KiosBannerImageListener
 * when the image is ready.
 */
package com.selvifen.uitemplates.kios

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.dataclass.BannersData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.KiosGuestBannerTemplateBinding
import com.selvifen.utils.JavaUtils
import renvaro.sdk.lib.ui.fragment.BannerClickListener
import renvaro.sdk.lib.ui.fragment.JoinClickListener

class KiosGuestBannersTemplate(var aContext: Context) : BaseTemplate() {

    fun bindData(llContainer: LinearLayout) {
        // Nothing is inflated or added unless the template holds BannersData with a non-empty
        // bannerInfo list.
        if (templateData != null &&
            templateData?.data != null &&
            !(templateData?.data as BannersData).bannerInfo.isNullOrEmpty()
        ) {
            val binding =
                KiosGuestBannerTemplateBinding.inflate(LayoutInflater.from(aContext))
            // The height comes from getSizeByViewport with the value 194 and the context,
            // replacing the layout's own height.
            binding.ivKiosBanner.layoutParams.height = JavaUtils().getSizeByViewport(
                194, aContext
            )
            // The whole banner list goes to the click listener, though only the first entry's
            // image is shown.
            binding.root.setOnClickListener(
                BannerClickListener(
                    this,
                    (templateData?.data as BannersData).bannerInfo!!)
            )
            templateData?.let { templateData ->
                templateData.metadata?.let { metaData ->
                    getMetaObject(metaData)?.let { clickData ->
                        binding.tvHelpTitle.text = clickData.title
                        // Without a moreTitle, tvJoin keeps whatever visibility and click handling
                        // the layout gives it.
                        if (!clickData.moreTitle.isNullOrEmpty()) {
                            binding.tvJoin.visibility = View.VISIBLE
                            binding.tvJoin.text = clickData.moreTitle
                            binding.tvJoin.setOnClickListener(
                                JoinClickListener(clickData, this)
                            )
                        }
                    }
                }
                AppImageUtils().loadImageResource(
                    aContext, binding.ivKiosBanner,
                    (templateData.data as BannersData).bannerInfo!![0].src,
                    KiosBannerImageListener(binding)
                )
                positionTheView(llContainer, templateData.positionId, binding.root)
            }
        }
    }
}
