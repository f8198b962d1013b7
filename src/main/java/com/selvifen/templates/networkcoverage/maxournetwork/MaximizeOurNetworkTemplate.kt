/*
 * Shows a titled list of banners inside a given container, but only when the template's metadata
 * names a network generation that the caller's coverage flags allow. The caller sets a lifecycle
 * callback and then calls bindData, which stores the container and notifies the callback. The data
 * then arrives through onBindingData, which matches "5G" or "4G" against the two flags and
 * inflates the layout. Banner taps come back from MaximizeOurNetworkAdapter through onBannerClick,
 * which logs them under the stored event category and forwards them with a one-based position.
 */
package com.selvifen.templates.networkcoverage.maxournetwork

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.TemplateBindingLifeCycle
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.MaximizeNetworkTemplateBinding

class MaximizeOurNetworkTemplate(val mContext: Context) : BaseTemplate(),
    MaximizeOurNetworkAdapter.OnBannerClickListener {

    private var mTemplateBindingLifeCycle: TemplateBindingLifeCycle? = null
    /**
     * Set by bindData; while it is null, onBindingData matches flags but draws nothing.
     */
    private var mllContainer: LinearLayout? = null
    /**
     * Filled from the metadata only when the layout is built, and used as the category of click
     * events, so it stays empty until then.
     */
    private var eventCat: String = ""

    fun setTemplateBindingLifeCycle(aTemplateBindingLifeCycle: TemplateBindingLifeCycle?) {
        mTemplateBindingLifeCycle = aTemplateBindingLifeCycle
    }

    fun bindData(llContainer: LinearLayout) {
        mllContainer = llContainer
        // The container is stored before the callback runs, since onBindingData only draws into
        // mllContainer once it is set.
        mTemplateBindingLifeCycle?.onBinding(this)
    }

    private fun bindTemplateData(llContainer: LinearLayout,
                                 aTemplateData: TemplateData, aMetaAttributes: MetaAttributes) {
        try {
            aTemplateData.data?.let { aData ->
                (aData as BannersData).bannerInfo?.let { items ->
                    if (items.isNullOrEmpty()) return
                    val binding = MaximizeNetworkTemplateBinding.inflate(LayoutInflater.from(mContext))
                    binding.apply {

                        tvNetworkTitle.text = aMetaAttributes.title
                        tvNetworkDescription.text = aMetaAttributes.description
                        eventCat = aMetaAttributes.eventCategories ?: ""
                        setupBannersList(aData,binding)

                    }
                    positionTheView(llContainer, aTemplateData.positionId, binding.root)
                }
            }
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }


    private fun setupBannersList(data:BannersData, aBinding: MaximizeNetworkTemplateBinding) {
        try {
            data.bannerInfo?.let {banners->
                if(banners.isNullOrEmpty()) return
                val adapter = MaximizeOurNetworkAdapter(mContext, banners)
                aBinding.rvBanners.apply {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    this.adapter = adapter
                    setHasFixedSize(true)
                    adapter.setOnBannerClickListener(this@MaximizeOurNetworkTemplate)
                }
            }

        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }

    // aAny is a pair of flags: first enables the 5G template, second the 4G template
    override fun onBindingData(aAny: Any?) {
        if (aAny != null) {
            getTemplateData()?.let { templateData ->
                templateData.metadata?.let { getMetaObject(it) }?.let {
                    // For example, Pair(true, false) with the metadata template "5g" builds the
                    // layout, while the template "4G" builds nothing. With both flags true, only
                    // the branch matching the template name runs, because one name cannot equal
                    // both.
                    val coverage = aAny as Pair<*, *>
                    if (coverage.first as Boolean) {
                        if (it.template.equals("5G", ignoreCase = true))
                            mllContainer?.let { container -> bindTemplateData(container, templateData, it) }

                    }
                    if (coverage.second as Boolean) {
                        if (it.template.equals("4G", ignoreCase = true))
                            mllContainer?.let { container -> bindTemplateData(container, templateData, it) }
                    }
                }
            }


        }
    }

    override fun onBannerClick(aView: View, aBanner: BannerInfo, aPosition: Int) {
        // Adapter positions are zero-based, but the event log and the click listener both get
        // one-based values, so the first banner is reported as 1.
        val position=aPosition+1
        logEvent("click_banner",eventCat,
            2,position,aBanner.url,aBanner.title,aBanner)
        // When there is no template data, accessControl is passed as 0.
        mItemClickListener?.let { aClickListener ->
            aClickListener.onItemClick(aView, position,
                    aBanner, getTemplateData()?.accessControl ?: 0)
        }
    }
}
