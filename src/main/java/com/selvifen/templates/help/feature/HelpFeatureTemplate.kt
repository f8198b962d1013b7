/*
 * Builds a help-features card list from the template's banner data and adds it to a container.
 * bindData takes the template data held by BaseTemplate and stops before inflating anything if the
 * data, its banners or the banner list is missing or empty. Otherwise it sets the heading from the
 * metadata title, fills a HelpFeatureAdapter, and sends each card click both to logEvent and to
 * the shared mItemClickListener. positionTheView then places the inflated root in the container
 * according to positionId.
 */
package com.selvifen.templates.help.feature

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.HelpFeaturesTemplateBinding

class HelpFeatureTemplate(aContext: Context) : BaseTemplate() {

    var mContext: Context = aContext

    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData() ?: return
        val bannersData: BannersData = templateData.data as BannersData? ?: return
        val list = bannersData.bannerInfo ?: return
        if (list.isEmpty())
            return
        val binding = HelpFeaturesTemplateBinding.inflate(LayoutInflater.from(mContext))
        val metaJsonString = templateData.metadata
        if (metaJsonString != null) {
            val metaObject = getMetaObject(metaJsonString)
            if (metaObject != null) {
                binding.tvHelpFeatureTitle.text = metaObject.title
            }
        }
        val mAdapter = HelpFeatureAdapter(mContext)
        mAdapter.setItems(list as ArrayList<BannerInfo>)
        binding.rvFeatures.adapter = mAdapter
        mAdapter.setOnClickListener {
            // A view that the RecyclerView has not bound gives a negative adapter position, so the
            // click is dropped before any item lookup.
            val position = binding.rvFeatures.getChildAdapterPosition(it)
            if (position < 0) return@setOnClickListener
            // The heading text on screen is used as the event category, and the position stays
            // zero-based. A null banner title is logged as an empty string.
            logEvent(
                "click_card", binding.tvHelpFeatureTitle.text.toString(), 2, position, (mAdapter.getItems()[position] as BannerInfo).url, (mAdapter.getItems()[position] as BannerInfo).title ?: "", mAdapter.getItems()[position]
            )
            mItemClickListener?.onItemClick(it, position, mAdapter.getItems()[position])
        }
        positionTheView(llContainer, templateData.positionId, binding.root)
    }

}
