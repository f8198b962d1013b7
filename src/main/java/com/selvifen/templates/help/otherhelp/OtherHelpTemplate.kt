/*
 * Builds the other-help card row, whose cards depend on whether the user is roaming, and adds it
 * to a container. bindData first filters the banners on their module value. If nothing is left, it
 * stops before inflating the view. Metadata then sets the event category and the heading. While
 * the user is roaming, it also swaps in the roaming header and an optional "see all" link. Card
 * clicks and the link click are logged through logEvent and then forwarded to mItemClickListener.
 */
package com.selvifen.templates.help.otherhelp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selvifen.base.BaseActivity
import com.selvifen.common.R
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.HorizontalSpaceItemDecoration
import com.selvifen.uitemplates.databinding.OtherHelpTemplateBinding

class OtherHelpTemplate (aContext: Context) : BaseTemplate(){

    var mContext: Context = aContext
    /**
     * Holds the adapter from the most recent bindData call, and stays null until a list has been
     * bound.
     */
    var mAdapter: OtherHelpAdapter<BannerInfo>? = null

    fun bindData(llContainer: LinearLayout){
        val templateData = getTemplateData() ?: return
        val bannersData: BannersData = templateData.data as BannersData? ?: return
        var list = bannersData.bannerInfo ?: return
        if(list.isNotEmpty())
        {
            // While roaming only roaming items are shown, otherwise roaming items are hidden
            val newList: ArrayList<BannerInfo>?
            if((mContext as BaseActivity).isUserOnRoaming){
                newList = ArrayList()
                for(item in list){
                    if(item.module.equals("roaming", true)){
                        newList.add(item)
                    }
                }
                list = newList
            }
            else
            {
                newList = ArrayList()
                for(item in list){
                    if(!item.module.equals("roaming", true)){
                        newList.add(item)
                    }
                }
                list = newList
            }

        }
        // This check runs after filtering, so a non-empty list can still end here. For instance, a
        // list that holds only roaming items, for a user who is not roaming, adds no view.
        if (list.isEmpty())
            return

        val binding = OtherHelpTemplateBinding.inflate(LayoutInflater.from(mContext))
        var clickCategory = ""

        val metaString = templateData.metadata
        if (metaString != null) {
            val metaObject = getMetaObject(metaString)

            if (metaObject != null) {
                // The category falls back to "customer care" only when metadata parses but has no
                // eventCategories. Without metadata, it stays an empty string.
                clickCategory = metaObject.eventCategories ?: "customer care"
                if((mContext as BaseActivity).isUserOnRoaming){
                    // The link is shown only when moreTitle is non-empty, and it responds to
                    // clicks only when moreURL is also present.
                    if(!metaObject.moreTitle.isNullOrEmpty()) {
                        binding.tvSeeAll.text = metaObject.moreTitle
                        binding.tvSeeAll.visibility = View.VISIBLE
                        metaObject.moreURL?.let {URL ->
                            binding.tvSeeAll.setOnClickListener {
                                logEvent("click_showalltitle", clickCategory, 2, 1, URL, binding.tvSeeAll.text.toString(), null)
                                // The deep link carries the URL together with webTitle, which
                                // defaults to an empty string. Item position 0 is passed.
                                mItemClickListener?.onItemClick(it, 0, DeeplinkObject(URL, metaObject.webTitle ?: ""), 0)
                            }
                        }
                    }
                    binding.tvOtherRoamingHeaderTitle.text = metaObject.description
                    binding.tvOtherRoamingHeaderTitle.visibility = View.VISIBLE
                    binding.tvOtherHeaderTitle.visibility = View.GONE
                    binding.divider6.visibility = View.GONE
                }
                // The regular title is set even while roaming, although that view has just been
                // hidden.
                binding.tvOtherHeaderTitle.text = metaObject.title
            }
        }
        val decoration = HorizontalSpaceItemDecoration(mContext.resources.getDimensionPixelSize(R.dimen._12dp))
        binding.rvOtherHelp.addItemDecoration(decoration)
        val adapter = OtherHelpAdapter<BannerInfo>(mContext)
        adapter.setItems(list as ArrayList<BannerInfo>)
        adapter.setOnClickListener {
            val position = binding.rvOtherHelp.getChildAdapterPosition(it)
            if (position < 0) return@setOnClickListener
                val bannerInfo: BannerInfo = adapter.getItems()[position] as BannerInfo
                // Unlike the listener's position argument, the logged position is one-based. The
                // first card logs 1, while onItemClick receives 0.
                logEvent("click_card", clickCategory, 2, position + 1, bannerInfo.url, bannerInfo.title, bannerInfo)
                // The template's accessControl goes to the listener together with the clicked
                // banner.
                mItemClickListener?.onItemClick(it, position, bannerInfo, templateData.accessControl)

        }
        binding.rvOtherHelp.adapter = adapter
        mAdapter = adapter

        positionTheView(llContainer, templateData.positionId, binding.root)
    }
}
