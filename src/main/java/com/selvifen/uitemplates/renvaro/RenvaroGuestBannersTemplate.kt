/*
 * Builds the renvaro guest banner card from BannersData and adds it to a container. After the same
 * data checks as the kios banner, bindData inflates the layout and sizes the image. It takes the
 * title and click handling from metadata, loads the first banner's image and positions the root
 * view. RenvaroBannerImageListener then clears the shimmer once the image is ready.
 */
package com.selvifen.uitemplates.renvaro

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.dataclass.BannersData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.templates.mfs.HelpClickListener
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.RenvaroGuestBannerTemplateBinding
import com.selvifen.utils.JavaUtils

class RenvaroGuestBannersTemplate(var aContext: Context) : BaseTemplate() {

    fun bindData(llContainer: LinearLayout) {
        // Nothing is inflated or added unless the template holds BannersData with a non-empty
        // bannerInfo list.
        if (templateData != null &&
            templateData?.data != null &&
            !(templateData?.data as BannersData).bannerInfo.isNullOrEmpty()
        ) {
            val binding =
                RenvaroGuestBannerTemplateBinding.inflate(LayoutInflater.from(aContext))
            // The image height comes from getSizeByViewport with the value 194, replacing the
            // layout's own height.
            binding.ivRenvaroBanner.layoutParams.height = JavaUtils().getSizeByViewport(
                194, aContext
            )
            templateData?.let { templateData ->
                templateData.metadata?.let { metaData ->
                    getMetaObject(metaData)?.let { clickData ->
                        binding.tvHelpTitle.text = clickData.title
                        // The card becomes clickable only when metadata resolves through
                        // getMetaObject; otherwise it is still shown but gets no click listener
                        // from this code.
                        binding.root.setOnClickListener(
                            HelpClickListener(
                                this,
                                clickData
                            )
                        )
                    }
                }
                AppImageUtils().loadImageResource(
                    aContext,
                    binding.ivRenvaroBanner,
                    (templateData.data as BannersData).bannerInfo!![0].src,
                    RenvaroBannerImageListener(binding)
                )
                positionTheView(llContainer, templateData.positionId, binding.root)
            }
        }
    }
}
