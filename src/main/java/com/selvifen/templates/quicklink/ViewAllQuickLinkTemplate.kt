/*
 * Builds a collapsible quick-link section from the template data and inserts it into the given
 * container. bindData adds nothing when the data is null or has no banners. Otherwise it sets the
 * title from the metadata and fills a QuickLinkAdapterV1 with the banners. It then wires click
 * logging and the expand/collapse toggle, and places the root view by the template's position ID.
 */
package com.selvifen.templates.quicklink

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.selvifen.ModulesConstants
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.BannerInfo
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.ViewAllQuickLinkTemplateBinding
import com.selvifen.utils.JavaUtils
import com.selvifen.viewmodels.SharedViewModel
import android.view.View

class ViewAllQuickLinkTemplate(aContext: Context, val mSharedViewModel: SharedViewModel?) : BaseTemplate() {

    private var mContext = aContext

    fun bindData(llContainer: LinearLayout) {
        (templateData)?.let {
            // Null data or an empty banner list ends the bind before any view is inflated.
            val bannersData = it.data as BannersData? ?: return
            if (bannersData.bannerInfo.isNullOrEmpty()) return
            val binding = ViewAllQuickLinkTemplateBinding.inflate(LayoutInflater.from(mContext))
            it.metadata?.let {
                getMetaObject(it)?.let {
                    binding.tvTitle.text = it.title
                }
            }

            // Both "other quick links" module IDs log under the MFS category; every other module
            // logs as "quickMenu".
            val aEventCategory = if (it.moduleId == ModulesConstants.OTHER_QUICK_LINKS || it.moduleId == ModulesConstants.OTHER_QUICK_LINKS_MFS) "MFS quickmenu" else "quickMenu"

            val adapter = QuickLinkAdapterV1(mContext)
            adapter.layoutType = 2
            adapter.groupID = bannersData.groupId
            adapter.items = bannersData.bannerInfo as ArrayList<BannerInfo>
            val jUtils = JavaUtils()
            // Tile size is scaled from the viewport, 80 units wide by 82 high.
            adapter.mWidth = jUtils.getSizeByViewport(80, mContext)
            adapter.mHeight = jUtils.getSizeByViewport(82, mContext)
            adapter.setOnClickListener { view ->
                val pos = binding.rvQuickLink.getChildAdapterPosition(view)
                // A view that is no longer attached to an adapter position reports a negative
                // position, and its click is ignored.
                if (pos < 0) return@setOnClickListener
                val bannerInfo = adapter.items[pos]
                // The logged position is 1-based, so the first tile (pos 0) is logged as 1.
                logEvent(
                    "click_quicklink",
                    aEventCategory,
                    1,
                    pos.plus(1),
                    bannerInfo.url,
                    bannerInfo.title,
                    bannerInfo
                )
                mItemClickListener?.onItemClick(view, pos, bannerInfo)
            }
            binding.rvQuickLink.adapter = adapter

            binding.tvTitle.setOnClickListener {
                // Tapping the title forwards to the arrow, so both share one toggle and one log
                // event.
                binding.ivArrow.performClick()
            }
            binding.ivArrow.setOnClickListener {
                logEvent("click_accordion", aEventCategory, 1, 1, "", "", null)
                // The arrow is at 180 degrees while the list is expanded and back at 0 when
                // collapsed, and the separator is shown or hidden together with the list.
                if (binding.rvQuickLink.isVisible) {
                    binding.ivArrow.animate().setDuration(200).rotation(0f)
                    binding.rvQuickLink.visibility = View.GONE
                    binding.seperator.visibility = View.GONE
                } else {
                    binding.ivArrow.animate().setDuration(200).rotation(180f)
                    binding.rvQuickLink.visibility = View.VISIBLE
                    binding.seperator.visibility = View.VISIBLE
                }
            }

            // The section is placed in the container by the template's position ID rather than
            // simply appended.
            positionTheView(llContainer, it.positionId, binding.root)
        }
    }

}
