/*
 * Turns a template's data into a titled list section and adds it to a container layout. bindData
 * picks the binding path from the runtime type of the data, packages or banners, and ignores any
 * other type. Both paths inflate the same layout and fill the title and optional see-all link from
 * the metadata. They then load a PulsaOtherThingsAdapter with the items, tag the root with
 * moduleUniqueId and pass it to positionTheView with the template's positionId. Item taps and
 * see-all taps both go out through the inherited mItemClickListener.
 */
package com.selvifen.uitemplates.pulsaotherthings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.PackagesObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.PulsaOtherThingsTemplateBinding
import com.selvifen.uitemplates.datamodels.TemplateData

class PulsaOtherThingsTemplate(aContext: Context) : BaseTemplate() {
    var mContext: Context = aContext
    /**
     * Returns without touching the container when the inherited templateData or its data is null,
     * so templateData must be assigned before this call.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = templateData ?: return
        templateData.data?.let {
            when (it) {
                is PackagesObject -> {
                    packageBinding(it, templateData, llContainer)
                }
                is BannersData -> {
                    bannersBinding(it, templateData, llContainer)
                }
            }
        }
    }

    private fun bannersBinding(
        data: Any,
        templateData: TemplateData,
        llContainer: LinearLayout
    ) {
        val itemList = (data as BannersData).bannerInfo
        // A null or empty banner list returns before inflating, so no section is added, not even a
        // title.
        if (itemList.isNullOrEmpty()) return

        val binding = PulsaOtherThingsTemplateBinding.inflate(LayoutInflater.from(mContext))

        val meta = templateData.metadata?.let { getMetaObject(it) }
        meta?.let {
            binding.tvPulsaTitle.text = it.title
            setSeeAll(binding, it)
        }

        val adapter = PulsaOtherThingsAdapter<BannerInfo>(mContext,templateData.moduleId)
        adapter.setItems(itemList as java.util.ArrayList<BannerInfo>)
        adapter.setOnClickListener { v ->
            val position: Int = binding.rvPulsaOther.getChildAdapterPosition(v)
            // getChildAdapterPosition gives -1 for a view no longer bound to an adapter item, and
            // skipping it keeps adapter.items from being indexed with a negative value.
            if (position < 0) return@setOnClickListener
            mItemClickListener?.onItemClick(v, position, adapter.items[position])
        }
        binding.rvPulsaOther.adapter = adapter

        // The tag marks this section's root view among the container's children by the module's
        // unique id.
        binding.root.tag = templateData.moduleUniqueId
        positionTheView(llContainer, templateData.positionId, binding.root)
    }

    private fun packageBinding(data: Any, templateData: TemplateData, llContainer: LinearLayout) {
        val itemList =
            (data as PackagesObject).data.commercialPackage
        // Same rule as for banners: an empty package list adds nothing to the container.
        if (itemList.isNullOrEmpty()) return

        val binding = PulsaOtherThingsTemplateBinding.inflate(LayoutInflater.from(mContext))

        val meta = templateData.metadata?.let { getMetaObject(it) }
        meta?.let {
            binding.tvPulsaTitle.text = it.title
            setSeeAll(binding, it)
        }

        val adapter = PulsaOtherThingsAdapter<CommercialPackage>(mContext, templateData.moduleId)
        adapter.setItems(itemList as ArrayList<CommercialPackage>)
        adapter.setOnClickListener { v ->
            val position = binding.rvPulsaOther.getChildAdapterPosition(v)
            if (position < 0) return@setOnClickListener
            mItemClickListener?.onItemClick(v, position, adapter.items[position])
        }
        binding.rvPulsaOther.adapter = adapter

        binding.root.tag = templateData.moduleUniqueId
        positionTheView(llContainer, templateData.positionId, binding.root)
    }

    private fun setSeeAll(
        binding: PulsaOtherThingsTemplateBinding,
        metaAttributes: MetaAttributes
    ) {
        // Without a moreTitle, the see-all view keeps the visibility it has in the layout and gets
        // no click listener.
        if (metaAttributes.moreTitle.isNullOrEmpty()) return

        binding.tvSeeAll.visibility = View.VISIBLE
        binding.tvSeeAll.text = metaAttributes.moreTitle

        binding.tvSeeAll.setOnClickListener { v ->
            metaAttributes.moreURL?.let {
                // A see-all tap reports position 0 with a DeeplinkObject built from moreURL and
                // webTitle, and does nothing when moreURL is null.
                mItemClickListener?.onItemClick(v, 0, DeeplinkObject(it, metaAttributes.webTitle))
            }
        }
    }
}
