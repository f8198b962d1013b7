/*
 * Builds a product banner section from banner data and adds it to a container, with a see-all
 * link, an ellipsis icon and tappable items. Each tap first logs an event through logEvent. Except
 * for the ellipsis, it then forwards a payload to mItemClickListener: the tapped BannerInfo for
 * items, or a DeeplinkObject for see-all. bindData inflates and fills the layout, tags the root
 * with moduleUniqueId and positions it. setSeeAll sets up the link only for a non-empty moreTitle.
 */
package com.selvifen.uitemplates.browseproducts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Metadata
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.BrowseProductTemplateBinding

class BrowseProductTemplate(
    aContext: Context
) : BaseTemplate() {
    lateinit var mContext: Context
    fun bindData(llContainer: LinearLayout) {
        val templateData = templateData
        if (templateData != null) {
            templateData.data?.let {
                val bannerInfo = (it as BannersData).bannerInfo
                // Null data, or a null or empty banner list, adds nothing to the container.
                if (!bannerInfo.isNullOrEmpty()) {
                    val binding =
                        BrowseProductTemplateBinding.inflate(LayoutInflater.from(mContext))
                    val metaData: Metadata? = templateData.metadata

                    // getMetaObject's result drives both the title and setSeeAll; if it or the
                    // metadata is null, the title keeps its layout value and the link stays as
                    // inflated.
                    metaData?.let { meta -> getMetaObject(meta) }?.let {
                        binding.tvBrowseProductTitle.text = it.title
                        setSeeAll(binding, it)
                    }
                    // The ellipsis only logs an event with the whole banner list attached; it
                    // sends nothing to mItemClickListener.
                    binding.ivSeeMore.setOnClickListener {
                        logEvent(
                            aEvent = "click_ellipsis",
                            aCategory = "own personalised",
                            aType = 2,
                            aOrder = 1,
                            aNextState = "",
                            aLabel = "elipsis",
                            aAny = bannerInfo
                        )
                    }
                    binding.rvBrowseProduct.let { rv ->
                        val adapter = BrowseProductAdapter(mContext)
                        adapter.items = bannerInfo as ArrayList<BannerInfo>
                        adapter.setOnClickListener { view ->
                            val interactionPos = rv.getChildAdapterPosition(view)
                            // Skips taps whose adapter position is -1, meaning it could not be
                            // resolved, which would otherwise index items out of range.
                            if (interactionPos < 0) return@setOnClickListener
                            val bannerData = adapter.items[interactionPos]
                            // aOrder is 1-based, so the item at position 0 is logged with order 1.
                            logEvent(
                                aEvent = "click_banner",
                                aCategory = "own personalised",
                                aType = 2,
                                aOrder = interactionPos + 1,
                                aNextState = "category landing page",
                                aLabel = bannerData.title,
                                aAny = bannerData
                            )
                            mItemClickListener?.onItemClick(view, interactionPos, bannerData)
                        }
                        rv.adapter = adapter
                    }
                    // The root carries the module's unique id as its tag, set before the view is
                    // positioned in the container.
                    binding.root.tag = templateData.moduleUniqueId
                    positionTheView(llContainer, templateData.positionId, binding.root)
                }
            }
        }
    }

    private fun setSeeAll(binding: BrowseProductTemplateBinding, metaAttributes: MetaAttributes) {
        if (!metaAttributes.moreTitle.isNullOrEmpty()) {
            binding.tvSeeAll.apply {
                visibility = View.VISIBLE
                text = metaAttributes.moreTitle
                setOnClickListener { view ->
                    val moreURL = metaAttributes.moreURL
                    if (moreURL != null) {
                        // The label is the link's displayed text, which setSeeAll set to moreTitle
                        // above; nothing is logged or sent when moreURL is null.
                        logEvent(
                            aEvent = "click_showalltitle",
                            aCategory = "own personalised",
                            aType = 2,
                            aOrder = 1,
                            aNextState = "deep link landing page",
                            aLabel = binding.tvSeeAll.text.toString(),
                            aAny = null
                        )

                        // The see-all tap is reported with position 0, since it is not a list
                        // item.
                        mItemClickListener?.onItemClick(
                            view, 0,
                            DeeplinkObject(
                                moreURL,
                                webTitle = metaAttributes.webTitle
                            )
                        )
                    }
                }
            }
        }
    }

    init {
        mContext = aContext
    }
}
