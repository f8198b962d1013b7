/*
 * Builds the account link card from BannersData and places it into a container. bindData adds
 * nothing when data is null or its bannerInfo list is null or empty. Otherwise it inflates the
 * layout and takes the title from metadata. It then attaches a click listener that gets the
 * binding and the full banner list, and loads the first banner's image with
 * AccountLinkImageListener.
 */
package com.selvifen.uitemplates.linkaccount

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.dataclass.BannersData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.ItemAccountLinkTemplateBinding
import com.selvifen.uitemplates.mytv.LinkAccountClickListener

class AccountLinkTemplate(private val mContext: Context) : BaseTemplate() {
    fun bindData(llContainer: LinearLayout) {
        if (templateData?.data != null) {
            val bannerData = (templateData?.data as BannersData).bannerInfo
            if (!bannerData.isNullOrEmpty()) {
                val binding = ItemAccountLinkTemplateBinding.inflate(
                    LayoutInflater.from(mContext)
                )
                templateData?.metadata?.let {
                    getMetaObject(it)?.let { meta ->
                        binding.tvLinkTitle.text = meta.title
                    }
                }
                binding.root.setOnClickListener(LinkAccountClickListener(this, binding, bannerData))
                AppImageUtils().loadImageResource(
                    mContext, binding.ivBenefitPerk,
                    bannerData[0].src,
                    AccountLinkImageListener(binding)
                )
                // The view is added only when positionId is non-null; otherwise the inflated card
                // is never attached.
                templateData?.positionId?.let {
                    positionTheView(
                        llContainer, it,
                        binding.root
                    )
                }
            }
        }
    }
}
