/*
 * Builds a radio section from the template's EntertainmentObject. bindData inflates a root layout
 * and adds one row per non-empty category in the data map, with a title, an optional "see all"
 * link and a list of items, then hands the root to positionTheView. Each row's tag holds its entry
 * index, which setSeeAll reads for the divider, the margins and the listing tab, so the tag must
 * be set before setSeeAll runs. Item clicks log an event and pass the item to mItemClickListener.
 * setSeeAll writes mEventCategory, and the click handlers read it later.
 */
package com.selvifen.templates.radio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.NCItem
import com.selvifen.modules.buy.model.EntertainmentObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.TemplateRadioBinding
import com.ixranix.bimatri.databinding.TemplateRadioRootBinding

import org.json.JSONObject

class RadioTemplate(aContext : Context) : BaseTemplate() {
    private var mContext: Context = aContext
    private val mJavaUtils = JavaUtils()
    /**
     * Every row passes the same template metadata, so each setSeeAll call writes the same value
     * here; it stays empty if the metadata yields no meta object.
     */
    var mEventCategory = ""
    fun bindData(llContainer: LinearLayout) {
        this.templateData?.let { template ->
            (this.templateData?.data as EntertainmentObject?)?.let { radioItems ->
                if(radioItems.data?.isNotEmpty() == true) {
                    val templateBinding =
                        TemplateRadioRootBinding.inflate(LayoutInflater.from(mContext))
                    templateBinding.llRadio.removeAllViews()
                    // The index counts every map entry, including empty lists that bindRadioItems
                    // skips, so row tags can have gaps; if the first entry is empty, the first
                    // visible row gets tag 1 and shows a divider.
                    var iCount = 0
                    radioItems.data?.entries?.forEach { item ->
                        bindRadioItems(templateBinding, item.key, item.value, template, iCount)
                        iCount++
                    }

                    // This runs only when the data map has at least one entry, even if no rows
                    // were added.
                    positionTheView(llContainer, template.positionId, templateBinding.root)
                }
            }
        }
    }

    private fun bindRadioItems(aBinding: TemplateRadioRootBinding, aCategoryTitle : String, aRadioItem : List<NCItem>, templateData: TemplateData, index : Int) {
        val templateBinding = TemplateRadioBinding.inflate(LayoutInflater.from(mContext))
        if(aRadioItem.isNotEmpty()){
            // setSeeAll casts this tag to Int for the margins, the divider and
            // selectedTabPosition, so it has to be set first.
            templateBinding.root.tag = index
            templateBinding.tvTitle.text = aCategoryTitle
            setSeeAll(templateBinding, templateData)
            initAdapter(aRadioItem, templateBinding, templateData.accessControl)
            aBinding.llRadio.addView(templateBinding.root)
        }
    }

    private fun initAdapter(aItem: List<NCItem>, aBinding: TemplateRadioBinding, accessControl: Int = -1) {
        if (aItem.isNotEmpty()) {
            val adapter = RadioAdapter(mContext)
            // The same viewport-based size sets both width and height, so each card is square.
            val size = JavaUtils().getSizeByViewport(70, mContext)
            adapter.mWidth = size
            adapter.mHeight = size
            adapter.setOnClickListener {
                val position = aBinding.rvRadio.getChildAdapterPosition(it)
                // RecyclerView returns a negative position when the clicked view has no adapter
                // position, so the click is ignored instead of indexing items with it.
                if (position < 0) return@setOnClickListener
                val item  = adapter.items[position]
                // The item is changed in the adapter's list before it reaches the listener, so the
                // change stays on that item.
                item.enableShare = true
                val metaDataMap = JSONObject()
                metaDataMap.put("BannerName", item.name ?: "")
                metaDataMap.put("Banner ID", item.id)
                // The logged position is 1-based, so the first card logs 1.
                logEvent("click_card",mEventCategory,aBinding.tvTitle.text.toString(),1,position+1,item.url ?: "",item.title?: "", metaDataMap)
                mItemClickListener?.onItemClick(it, position, item, accessControl)
            }
            adapter.isFromListing = false
            // This cast succeeds only if the list is an ArrayList at runtime.
            adapter.items = aItem as ArrayList<NCItem>
            aBinding.rvRadio.adapter = adapter
        }
    }

    private fun setSeeAll(binding: TemplateRadioBinding, templateData: TemplateData){
        templateData.metadata?.let { getMetaObject(it) }?.let { metaAttributes->
            mEventCategory = metaAttributes.eventCategories ?:""
            metaAttributes.moreTitle?.let { title ->
                if (title.trim().isNotEmpty()) {
                    binding.tvSeeAll.run {
                        visibility = View.VISIBLE
                        text = title
                        setOnClickListener {
                            metaAttributes.moreURL?.let {
                                // Only a moreURL of "self", in any letter case, opens the category
                                // listing; any other value, or null, makes the link do nothing.
                                if (it.equals("self", ignoreCase = true)) {
                                    logEvent("click_showalltitle",mEventCategory,binding.tvTitle.text.toString(),1,1,"radio_category",binding.tvSeeAll.text.toString(), null)
                                    DeeplinkHandler.redirectToPage((mContext as BaseActivity), "RADIO_CATEGORY_LISTING", Bundle().apply {
                                        putString("title", metaAttributes.commonTitle)
                                        putInt("accessControl", templateData.accessControl)
                                        // The listing gets this row's entry index, the same value
                                        // set as the tag in bindRadioItems.
                                        putInt("selectedTabPosition",binding.root.tag as Int)
                                        putParcelable("radioItems", templateData.data as EntertainmentObject)
                                    })
                                }
                            }
                        }
                    }
                }
            }
        }

        (binding.tvTitle.getLayoutParams() as ViewGroup.MarginLayoutParams).let { params->
            val start = mJavaUtils.getSizeByViewport(16, mContext)
            val top = mJavaUtils.getSizeByViewport(24, mContext)
            // The row with tag 0 has no divider and a top margin from a viewport size of 24; every
            // other row shows the divider and uses the 16 start value on top.
            when((binding.root.tag as Int) == 0){
                true -> {
                    binding.divider.visibility = View.GONE
                    params.setMargins(start, top, start, 0)
                }
                false -> {
                    binding.divider.visibility = View.VISIBLE
                    params.setMargins(start, start, start, 0)
                }
            }
        }
    }
}
