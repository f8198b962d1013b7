/*
 * Renders a row of best-offer banners from BannersData and hands it to positionTheView with the
 * template's positionId and llContainer. bindData accepts only a BannersData payload. bindBanners
 * inflates the binding only when bannerInfo is non-empty, fills the header and optional see-all
 * link from metadata, and attaches a BestOfferAdapter. Banner taps and see-all taps go to
 * mItemClickListener, carrying either the banner item or a DeeplinkObject.
 */
package com.selvifen.templates.bestoffers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.datamodels.TemplateData
import com.ixranix.bimatri.databinding.BestOfferTemplateBinding

class BestOfferTemplate(aContext: Context) : BaseTemplate() {

    var mContext: Context = aContext

    fun bindData(llContainer: LinearLayout) {
        templateData?.let {
            // A payload of any other type, or null, is ignored and nothing is added to
            // llContainer.
            it.data.let { bannersData ->
                if (bannersData is BannersData) {
                    bindBanners(bannersData, it, llContainer)
                }
            }
        }
    }

    private fun bindBanners(data: BannersData, templateData: TemplateData, llContainer: LinearLayout) {
        data.bannerInfo.let {
            if (!it.isNullOrEmpty()) {
                BestOfferTemplateBinding.inflate(LayoutInflater.from(mContext)).apply {
                    // The header and see-all link are set only when metadata resolves; the banner
                    // list is still bound and positioned without them.
                    templateData.metadata?.let { metadata ->
                        getMetaObject(metadata)?.let { metaObject ->
                            tvBestOfferHeaderTitle.text = metaObject.title
                            setSeeAll(this, metaObject)
                        }
                    }
                    rvBestOffer.apply {
                        val adapter = BestOfferAdapter(mContext)
                        adapter.setItems(it as ArrayList)
                        adapter.setOnClickListener { v ->
                            val pos = rvBestOffer.getChildAdapterPosition(v)
                            // A negative position means the view has no adapter position, so the
                            // early return avoids reading items with it.
                            if (pos < 0) return@setOnClickListener
                            // Unlike the audio-series row, no event is logged and no
                            // access-control value is passed.
                            mItemClickListener?.onItemClick(v, pos, adapter.items[pos])
                        }
                        this.adapter = adapter
                    }
                    positionTheView(llContainer, templateData.positionId, root)
                }
            }
        }
    }

    private fun setSeeAll(binding: BestOfferTemplateBinding, metaAttributes: MetaAttributes) {
        metaAttributes.moreTitle.let {
            if (!it.isNullOrEmpty()) {
                binding.tvShowAll.apply {
                    visibility = View.VISIBLE
                    text = metaAttributes.moreTitle
                    InstrumentationCallbacks.setOnClickListenerCalled(this) {
                        // Inside the click lambda, it is the clicked view, not moreTitle; with a
                        // null moreURL the click does nothing.
                        metaAttributes.moreURL?.let { url ->
                            mItemClickListener?.onItemClick(it, 0, DeeplinkObject(url, metaAttributes.webTitle))
                        }
                    }
                    // customTextView gets the same moreTitle text, and only in this non-empty
                    // branch.
                    binding.customTextView.text = metaAttributes.moreTitle
                }
            }
        }
    }

}
