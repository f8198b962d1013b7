/*
 * Shows customer support banners in a RecyclerView section with an optional show-all link.
 * bindData filters the banner list by the roaming state of the hosting activity and inflates the
 * section. It applies the title and show-all link from the meta attributes, then sizes and fills a
 * CustomerSupportAdapter and places the section in the container at the template's position. Card
 * clicks and show-all clicks are both logged and then forwarded to mItemClickListener: card clicks
 * with the BannerInfo, show-all clicks with a DeeplinkObject.
 */
package com.selvifen.templates.customerSupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.CustomerSupportTemplateBinding

/**
 * This class is to build the UI template for banners.
 */
class CustomerSupportTemplate(aContext: Context) : BaseTemplate() {

    private var mContext = aContext
    private var mAdapter: CustomerSupportAdapter? = null

    fun bindData(llContainer: LinearLayout) {
        val template = templateData ?: return
        var items: List<BannerInfo> = (template.data as BannersData?)?.bannerInfo ?: return
        if (items.isNotEmpty()) {
            // Roaming users only see roaming cards, others see everything else
            items = if ((mContext as BaseActivity).isUserOnRoaming) {
                items.filter { it.module.equals("roaming", true) }
            } else {
                items.filter { !it.module.equals("roaming", true) }
            }
        }
        // This is checked again because filtering can empty the list, and in that case no section
        // is added.
        if (items.isNotEmpty()) {
            var eventCategory = ""
            val bannerBinding = CustomerSupportTemplateBinding.inflate(LayoutInflater.from(mContext))
            template.metadata?.let { metadata ->
                getMetaObject(metadata)?.let { metaAttributes ->
                    eventCategory = metaAttributes.eventCategories ?: ""
                    bannerBinding.tvHeaderTitle.text = metaAttributes.title
                    setSeeAll(bannerBinding, metaAttributes)
                }
            }

            bannerBinding.rvCustomerSupport.apply {
                mAdapter = CustomerSupportAdapter(mContext).apply {
                    val javaUtils = JavaUtils()
                    // Cards are sized from 158 by 189 and the image from 149 in height, so the
                    // image is shorter than its card.
                    mWidth = javaUtils.getSizeByViewport(158, mContext)
                    mHeight = javaUtils.getSizeByViewport(189, mContext)
                    setImageHeight(javaUtils.getSizeByViewport(149, mContext))
                }
                mAdapter?.let {
                    it.items = items as ArrayList<BannerInfo>
                    it.setOnClickListener { aView ->
                        val index = bannerBinding.rvCustomerSupport.getChildAdapterPosition(aView)
                        if (index < 0) return@setOnClickListener
                        val bannerInfo = it.items[index] as BannerInfo

                        // Card clicks are logged with 2 and a one-based index, so the first card
                        // logs 1.
                        logEvent(
                            "click_card", eventCategory, 2, index + 1, bannerInfo.url, bannerInfo.title,
                            bannerInfo
                        )

                        mItemClickListener?.onItemClick(aView, index, bannerInfo)
                    }
                    bannerBinding.rvCustomerSupport.adapter = it
                    adapter = it
                }
            }
            bannerBinding.root.tag = template.moduleUniqueId
            positionTheView(llContainer, template.positionId, bannerBinding.root)
        }
    }

    private fun setSeeAll(aBinding: CustomerSupportTemplateBinding, aMetaAttributes: MetaAttributes) {
        // The show-all link appears only when moreTitle has text; otherwise it keeps the
        // visibility set in the layout.
        if (!aMetaAttributes.moreTitle.isNullOrEmpty()) {
            aBinding.tvShowAll.let {
                it.visibility = View.VISIBLE
                it.text = aMetaAttributes.moreTitle
                // Without moreURL the click does nothing; with it, the click is logged at position
                // 1 and forwarded with index 0 and the URL wrapped in a DeeplinkObject.
                it.setOnClickListener { aView ->
                    aMetaAttributes.moreURL?.let { url ->
                        logEvent(
                            "click_showall",
                            aMetaAttributes.eventCategories ?: "",
                            2,
                            1,
                            url,
                            aMetaAttributes.moreTitle ?: "",
                            null
                        )
                        mItemClickListener?.onItemClick(
                            aView,
                            0,
                            DeeplinkObject(url)
                        )
                    }
                }
            }
        }
    }
}
