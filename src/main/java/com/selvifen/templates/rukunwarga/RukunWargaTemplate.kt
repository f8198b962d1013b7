/*
 * Builds a list section from native content items and adds it to the given container at the
 * template's position. bindData reads the inherited templateData and inflates the binding. It sets
 * the title and an optional see-all link from the metadata, then attaches a RukunWargaAdapter
 * whose item clicks log analytics and go to mItemClickListener. The adapter is also kept in
 * mAdapter, so a see-all click can pass the same items to the listing page.
 */
package com.selvifen.templates.rukunwarga

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.NativeContentDataObject
import com.selvifen.modules.buy.model.EntertainmentObject
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.TemplateRukunWargaBinding

class RukunWargaTemplate(aContext: Context): BaseTemplate() {
    private var mContext: Context = aContext
    /**
     * Set once bindData has built the list; the see-all handler reads it when clicked and does
     * nothing while it is null.
     */
    private var mAdapter: RukunWargaAdapter? = null

    fun bindData(llContainer: LinearLayout) {
        // Missing template data, missing content or an empty item list returns before inflating,
        // so no view is added to the container.
        val templateData = templateData ?: return
        if (templateData.data == null) return

        val data: List<NCItem> =
            (templateData.data as NativeContentDataObject).data
        if (data.isEmpty()) return

        val template = TemplateRukunWargaBinding.inflate(LayoutInflater.from(mContext))

        templateData.metadata?.let {
            val metaAttributes = getMetaObject(it) ?: return@let
            template.tvTitle.text = metaAttributes.title
            setSeeAll(template, metaAttributes, templateData.accessControl)
        }

        val adapter = RukunWargaAdapter(mContext)
        // The cast requires the parsed item list to be an ArrayList at runtime.
        adapter.setItems(data as ArrayList<NCItem>)

        adapter.setOnClickListener {
            // A view that is not currently bound gives a negative position, which is ignored so
            // the items lookup cannot go out of range.
            val position = template.rvExclusive.getChildAdapterPosition(it)
            if (position < 0) return@setOnClickListener

            var titlecontent = (adapter.items[position] as NCItem).title
            if (titlecontent == null){
                titlecontent = ""
            }

            // Positions are logged 1-based, so a tap on the third item reports 3; a null title is
            // logged as an empty string.
            logEvent("Watch_movies", "movies", 1, position + 1, "movies detail page",
                titlecontent, adapter.items[position])
            logEvent("click_content", "Exclusive myIM3", 1, position + 1, "webview",
                (adapter.items[position] as NCItem).title ?: "", adapter.items[position])

            mItemClickListener?.onItemClick(it, position, adapter.items[position], templateData.accessControl)
        }
        mAdapter = adapter

        template.rvExclusive.adapter = adapter

        // The module id tag lets the view be found again in the container.
        template.root.tag = templateData.moduleUniqueId
        positionTheView(llContainer, templateData.positionId, template.root)
    }

    private fun setSeeAll(binding: TemplateRukunWargaBinding,
                          metaAttributes: MetaAttributes, aAccessControl: Int) {
        // A null or empty moreTitle returns before the link is made visible or gets a listener.
        if (metaAttributes.moreTitle.isNullOrEmpty()){ return}
        binding.tvShowAll.visibility = View.VISIBLE
        binding.tvShowAll.text = metaAttributes.moreTitle

        binding.tvShowAll.setOnClickListener {
            // A null URL makes the click do nothing, while an empty string or "self" in any letter
            // case opens the listing page.
            val moreURL = metaAttributes.moreURL ?: return@setOnClickListener
            // An empty or "self" URL opens the in-app listing page
            if (TextUtils.isEmpty(moreURL) || moreURL.equals("self", true)) {
                logEvent("click_showalltitle", "Exclusive myIM3", 1, 1, "listing page",
                    binding.tvShowAll.text.toString(), null)
                mAdapter?.let { it ->
                    val map = LinkedHashMap<String, ArrayList<NCItem>>()
                    map[""] = it.items as ArrayList<NCItem>
                    DeeplinkHandler.redirectToPage(mContext as BaseActivity, "EXCLUSIVE_MYIM3_MORE_PAGE"
                        , Bundle().apply {
                            putString("title", metaAttributes.title)
                            putParcelable("content", EntertainmentObject(map, ""))
                            putInt("accessControl", aAccessControl)
                        })
                }
                return@setOnClickListener
            }
            // Any other URL is passed on as a deeplink with the web title.
            logEvent("click_showalltitle", "Exclusive myIM3", 1, 1, "myTV landing page",
                binding.tvShowAll.text.toString(), null)
            mItemClickListener?.onItemClick(it, 0
                , DeeplinkObject(moreURL, metaAttributes.webTitle))
        }

    }

}
