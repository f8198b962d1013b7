/*
 * Builds a category section from banner data and adds it to a container. On each item tap it
 * forwards the banner to mItemClickListener and then logs a click_card event. bindData does the
 * whole pass: it inflates the layout, sets the title from metadata, fills BrowseByCategoryAdapter
 * and passes the root to positionTheView.
 */
package com.selvifen.uitemplates.browsebycategory

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.Metadata
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.BrowseByCategoryTemplateBinding

class BrowseByCategoryTemplate(
    aContext: Context
) : BaseTemplate() {
    lateinit var mContext: Context
    fun bindData(llContainer: LinearLayout) {
        val templateData = templateData
        if (templateData != null) {
            // Null data adds nothing; non-null data is cast to BannersData, and a null or empty
            // banner list also adds nothing.
            templateData.data?.let {
                val bannerInfo = (it as BannersData).bannerInfo
                if (!bannerInfo.isNullOrEmpty()) {
                    val binding =
                        BrowseByCategoryTemplateBinding.inflate(LayoutInflater.from(mContext))
                    val metaData: Metadata? = templateData.metadata
                    metaData?.let { meta -> getMetaObject(meta) }?.let {
                        binding.tvBrowseCategoryTitle.text = it.title
                    }
                    binding.rvBrowseCategory.let { rv ->
                        val adapter = BrowseByCategoryAdapter(mContext)
                        adapter.items = bannerInfo as ArrayList<BannerInfo>
                        adapter.setOnClickListener { view ->
                            val interactionPos = rv.getChildAdapterPosition(view)
                            // -1 means the view's adapter position could not be resolved; skipping
                            // it keeps items from being indexed out of range.
                            if (interactionPos < 0) return@setOnClickListener
                            val bannerData = adapter.items[interactionPos]
                            mItemClickListener?.onItemClick(view, interactionPos, bannerData)
                            // aOrder is 1-based: the first card, at position 0, is logged as order
                            // 1.
                            logEvent(
                                aEvent = "click_card",
                                aCategory = "customer care",
                                aType = 2,
                                aOrder = interactionPos + 1,
                                aNextState = bannerData.url,
                                aLabel = bannerData.title,
                                aAny = bannerData
                            )
                        }
                        rv.adapter = adapter
                    }

                    positionTheView(llContainer, templateData.positionId, binding.root)
                }
            }
        }
    }

    init {
        // The init block runs during construction, so mContext is set before bindData can inflate
        // with it.
        mContext = aContext
    }
}
