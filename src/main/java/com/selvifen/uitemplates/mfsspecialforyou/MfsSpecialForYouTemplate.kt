/*
 * Renders a horizontal, single-row carousel of banners with an optional header. It needs
 * templateData with non-null data. Metadata drives the title and see-more text. The banner list
 * feeds MfsSpecialForYouAdapter, whose item clicks go to mItemClickListener and are then logged
 * with their 1-based position. The view is positioned in the container only when the banner list
 * is non-empty.
 */
package com.selvifen.uitemplates.mfsspecialforyou

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.MfsSpecialForYouTemplateBinding

class MfsSpecialForYouTemplate(
     context: Context
) : BaseTemplate() {

    val mContext: Context = context

    private var mAdapter: MfsSpecialForYouAdapter? = null

    fun bindData(llContainer: LinearLayout) {
        val lTemplate = templateData ?: return
        val lData = lTemplate.data ?: return

        val lBinding = MfsSpecialForYouTemplateBinding.inflate(LayoutInflater.from(mContext))

        lTemplate.metadata?.let { lMetaArray ->
            val lMetaObj = getMetaObject(lMetaArray)
            // A missing metadata object or a null title hides both the title and the see-more
            // label. If metadata itself is null, both keep their layout defaults.
            if (lMetaObj?.title == null) {
                lBinding.tvTitle.visibility = View.GONE
                lBinding.tvSeeMore.visibility = View.GONE
            } else {
                lBinding.tvTitle.text = lMetaObj.title
                lBinding.tvSeeMore.text = lMetaObj.moreTitle
            }
        }

        (lData as BannersData).let { lData ->
            lData.bannerInfo?.let { lBannerArray ->
                if (lBannerArray.isEmpty()) return@let
                // An empty or null banner list exits before this point, so no view is added to the
                // container at all.
                val adapter = MfsSpecialForYouAdapter(mContext)
                adapter.setItems(lBannerArray as ArrayList<BannerInfo>)

                // A span count of 1 with HORIZONTAL orientation gives a single scrolling row.
                val lLayoutManager = GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false)
                lBinding.rvQuickLink.layoutManager = lLayoutManager
                lBinding.rvQuickLink.adapter = adapter
                // Keeps the adapter after binding; nothing else in this class reads it.
                mAdapter = adapter

                adapter.setOnClickListener {
                    val lIndexClick =  lBinding.rvQuickLink.getChildAdapterPosition(it)
                    // A negative position means the clicked view is detached, so the click is
                    // dropped.
                    if (lIndexClick < 0) return@setOnClickListener
                    val lData = adapter.items[lIndexClick]

                    mItemClickListener?.onItemClick(it, lIndexClick, lData)

                    // The position is logged 1-based, so the first banner is logged as 1 while the
                    // listener received 0.
                    logEventWithState("finance", "click_banner", "Mfs special for you", 2, lIndexClick + 1, lData.url, lData.title, lData)
                }

                positionTheView(llContainer, lTemplate.positionId, lBinding.root)
            }
        }
    }
}
