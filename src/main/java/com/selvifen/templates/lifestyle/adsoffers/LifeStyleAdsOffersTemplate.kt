/*
 * Shows a titled pager of banners and handles the pager's clicks. bindData adds a view only when
 * data is a BannersData with a non-empty bannerInfo list; otherwise nothing is placed. The
 * template registers itself as the pager's listener. Clicks on a BannerInfo are logged, and every
 * click is forwarded with the template's accessControl.
 */
package com.selvifen.templates.lifestyle.adsoffers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selvifen.controls.CustomAdsOfferViewPager
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.LifeStyleAdsOfferTemplateBinding

class LifeStyleAdsOffersTemplate(aContext: Context) : BaseTemplate(), CustomAdsOfferViewPager.OnChildItemClickListener {
    private var mContext: Context = aContext

    fun bindData(llContainer: LinearLayout) {
        templateData?.run {
            (data as BannersData?)?.let { data ->
                data.bannerInfo?.let { mBanners ->
                    if (mBanners.isNotEmpty()) {
                        val binding = LifeStyleAdsOfferTemplateBinding.inflate(LayoutInflater.from(mContext))
                        // The title is set only when the metadata parses; otherwise the pager is
                        // still shown.
                        metadata?.let { metaDataObject ->
                            getMetaObject(metaDataObject)?.let {
                                binding.tvAdsOfferTitle.text = it.title
                            }
                        }
                        binding.cvpAdsOffer.setDataList(mBanners)
                        // Registering this template is what routes pager clicks to
                        // onChildItemClick.
                        binding.cvpAdsOffer.setOnItemClickListener(this@LifeStyleAdsOffersTemplate)
                        binding.root.tag = moduleUniqueId
                        positionTheView(llContainer, positionId, binding.root)
                    }
                }
            }
        }
    }

    /**
     * Only BannerInfo objects are logged, always at position 1 whatever was clicked. Any object,
     * null included, is forwarded, with accessControl -1 when templateData is null.
     */
    override fun onChildItemClick(view: View, position: Int, customObject: Any?) {
        (customObject as? BannerInfo)?.let {
            logEvent( "click_banner","ads",1,1,"",it.title,customObject)
        }
        mItemClickListener?.onItemClick(view, position, customObject, templateData?.accessControl ?: -1)
    }
}
