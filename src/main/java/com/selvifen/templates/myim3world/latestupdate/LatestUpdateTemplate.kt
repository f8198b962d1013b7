/*
 * Builds a latest-update section from banner data: a header with an optional title and a see-all
 * link, plus a list whose items open deep links. bindData goes on only when template data, its
 * data cast to BannersData, and a non-empty bannerInfo list are all present. Otherwise nothing is
 * added to the container. Metadata, when present, fills the header, wires setSeeAll and supplies
 * the webTitle shared by every item click. Without metadata the list still shows, and the header
 * keeps its layout defaults.
 */
package com.selvifen.templates.myim3world.latestupdate

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.ItemLatestUpdateTemplateBinding

/**
 * @Description Latest Update Template
 */
class LatestUpdateTemplate(aContext: Context) : BaseTemplate() {
    lateinit var mContext: Context

    init {
        mContext = aContext
    }

    /**
     * Function to Bind Data with Template
     */
    fun bindData(llContainer: LinearLayout) {
        getTemplateData()?.let { templateData ->
            templateData.data?.let { data ->
                (data as BannersData).bannerInfo?.let { bannerInfo ->
                    if (bannerInfo.isEmpty().not()) {
                        val binding =
                            ItemLatestUpdateTemplateBinding.inflate(
                                LayoutInflater.from(
                                    mContext
                                )
                            )
                        // The click lambdas capture this var. It is set before any click can
                        // happen, so every item click uses the metadata webTitle, or an empty
                        // string when there is none.
                        var weburl: String? = null
                        templateData.metadata?.let { metadata ->
                            getMetaObject(metadata)?.let { metaAttributes ->
                                weburl = metaAttributes.webTitle
                                binding.tvLatestUpdate.text = metaAttributes.title
                                setSeeAll(binding, metaAttributes)
                                // A null or empty title hides both the divider and the title text.
                                if (TextUtils.isEmpty(metaAttributes.title).not()) {
                                    binding.divider24.visibility = View.VISIBLE
                                    binding.tvLatestUpdate.visibility = View.VISIBLE
                                } else {
                                    binding.divider24.visibility = View.GONE
                                    binding.tvLatestUpdate.visibility = View.GONE
                                }
                            }
                        }

                        binding.rvLatestUpdate.adapter = LatestUpdateAdapter(mContext).apply {
                            // Throws if bannerInfo is a List that is not an ArrayList.
                            setItems(bannerInfo as ArrayList<BannerInfo>)
                            setOnClickListener {
                                // getChildAdapterPosition gives a negative NO_POSITION for a view
                                // that is detached or being removed. The guard stops
                                // items.get(-1).
                                binding.rvLatestUpdate.getChildAdapterPosition(it).let { position ->
                                    if (position < 0) return@let
                                    // Default target is the banner url unchanged.
                                    var url = (items?.get(position) as BannerInfo).url
                                    logEvent(
                                        "click_card",
                                        "myim3 world latest update",
                                        1,
                                        1,
                                        "details page",
                                        (items?.get(position) as BannerInfo).title,
                                        items?.get(position)
                                    )
                                    // A url already containing "##" gets the title appended after
                                    // another "##". For example, url "a##b" with title "T" becomes
                                    // "a##b##T", while "a/b" stays "a/b".
                                    if ((items?.get(position) as BannerInfo).url.contains("##"))
                                        url =
                                            "${(items?.get(position) as BannerInfo).url}##${(items?.get(position) as BannerInfo).title}"
                                    // Position is always 0. The deep link pairs the chosen url
                                    // with the section webTitle, not a per-banner title.
                                    mItemClickListener?.onItemClick(
                                        it, 0,
                                        DeeplinkObject(url, weburl ?: "")
                                    )
                                }
                            }
                        }
                        positionTheView(llContainer, templateData.positionId, binding.root)
                    }
                }
            }
        }
    }

    /**
     * Function to set See All data
     */
    private fun setSeeAll(
        binding: ItemLatestUpdateTemplateBinding,
        metaAttributes: MetaAttributes
    ) {
        // Show-all stays at its layout default visibility, with no listener, when moreTitle is
        // null or empty.
        if (metaAttributes.moreTitle.isNullOrEmpty().not()) {
            binding.tvShowAll.visibility = View.VISIBLE
            binding.tvShowAll.text = metaAttributes.moreTitle
            binding.tvShowAll.setOnClickListener {
                // With a null moreURL a click does nothing, not even logging.
                metaAttributes.moreURL?.let { url ->
                    logEvent(
                        "click_seealltitle",
                        "myim3 world latest update",
                        1,
                        1,
                        "list view",
                        metaAttributes.moreTitle ?: "",
                        null
                    )
                    mItemClickListener?.onItemClick(
                        it, 0,
                        DeeplinkObject(url, metaAttributes.webTitle ?: "")
                    )
                }
            }
        }
    }
}
