/*
 * Builds a banner section from the template's data and adds it to a given container, sending taps
 * on items and on the see-all link to mItemClickListener. bindData checks the data type.
 * bannersBinding then inflates the layout, sets the title from metadata, fills BimaPulsaAdapter
 * with the banner list and passes the root to positionTheView. setSeeAll shows the link only when
 * a more-title exists.
 */
package com.selvifen.uitemplates.bimapulsa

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
import com.selvifen.uitemplates.databinding.BimaPulsaBinding
import com.selvifen.uitemplates.datamodels.TemplateData

class BimaPulsaTemplate(aContext: Context) : BaseTemplate() {
    lateinit var mContext: Context
    fun bindData(llContainer: LinearLayout) {
        val templateData = templateData
        if (templateData != null) {
            // Only BannersData produces a view; null data or any other type leaves the container
            // untouched.
            when (val data = templateData.data) {
                is BannersData -> {
                    bannersBinding(data, templateData, llContainer)
                }
            }
        }
    }

    private fun bannersBinding(
        data: Any,
        templateData: TemplateData,
        llContainer: LinearLayout
    ) {
        val bannerInfo = (data as BannersData).bannerInfo
        // A null or empty banner list skips inflation, so no empty section is added.
        if (bannerInfo != null && bannerInfo.isNotEmpty()) {
            val binding = BimaPulsaBinding.inflate(LayoutInflater.from(mContext))
            val metaData: Metadata? = templateData.metadata
            // The title and the see-all link are set only when both the metadata and the object
            // getMetaObject derives from it are non-null; otherwise the layout's inflated values
            // stay.
            metaData?.let { getMetaObject(it) }?.let {
                binding.tvPulsaTitle.text = it.title
                setSeeAll(binding, it)
            }
            val adapter = BimaPulsaAdapter(mContext, templateData.moduleId)
            adapter.items = bannerInfo as ArrayList<BannerInfo>
            adapter.setOnClickListener { view ->
                val interactionPos = binding.rvPulsaOther.getChildAdapterPosition(view)
                // getChildAdapterPosition gives -1 when the tapped view has no resolvable adapter
                // position; returning here avoids indexing items with -1.
                if (interactionPos < 0) return@setOnClickListener
                mItemClickListener?.onItemClick(
                    view,
                    interactionPos,
                    adapter.items[interactionPos]
                )
            }
            binding.rvPulsaOther.adapter = adapter
            positionTheView(llContainer, templateData.positionId, binding.root)
        }
    }

    private fun setSeeAll(binding: BimaPulsaBinding, metaAttributes: MetaAttributes) {
        if (!metaAttributes.moreTitle.isNullOrEmpty()) {
            binding.tvSeeAll.apply {
                visibility = View.VISIBLE
                text = metaAttributes.moreTitle
                setOnClickListener { view ->
                    val moreURL = metaAttributes.moreURL
                    if (moreURL != null) {
                        // The see-all tap reports position 0 and a DeeplinkObject built from
                        // moreURL instead of a banner; a null moreURL makes the tap do nothing.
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
