/*
 * Builds one horizontal shopping section from the template's data and metadata, and adds it to a
 * caller's LinearLayout. bindData inflates the section layout and reads the title and event
 * categories from the metadata. It passes the metadata to setSeeAll to wire the see-all controls,
 * then hands the item list to a HubShoppingAdapter whose tile sizes come from the viewport.
 * Tapping an item logs an event, stamps the item with the combined categories and forwards it to
 * mItemClickListener. Tapping see-all logs an event and opens the HUB_SHOPPING page, passing the
 * title and two URLs in a Bundle.
 */
package com.selvifen.modules.hubshopping.template

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.extensions.visible
import com.selvifen.modules.hubshopping.adapter.HubShoppingAdapter
import com.selvifen.modules.hubshopping.model.HubShoppingData
import com.selvifen.modules.hubshopping.model.HubShoppingObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.TemplateHubShoppingBinding

class HubShoppingTemplate(var mContext: Context) : BaseTemplate() {

    /**
     * Does nothing when moreTitle is null or empty, so the see-all card and link keep their layout
     * defaults. The card forwards its clicks to tvSeeAll through performClick, so both controls
     * log and redirect the same way.
     */
    private fun setSeeAll(binding: TemplateHubShoppingBinding, metaAttributes: MetaAttributes) {
        val moreTitle = metaAttributes.moreTitle ?: ""
        val seeMoreUrl = metaAttributes.moreURL ?: ""
        val categoryListUrl = metaAttributes.url1 ?: ""
        if (moreTitle.isNotEmpty()) {
            binding.customTextView.text = moreTitle
            // Uses the same 270 viewport units as the product tile height in bindData, so the card
            // matches the row height.
            binding.mcvShowAll.layoutParams.height = JavaUtils().getSizeByViewport(270, mContext)
            binding.mcvShowAll.visible()
            binding.mcvShowAll.setOnClickListener { binding.tvSeeAll.performClick() }
            binding.tvSeeAll.visibility = View.VISIBLE
            binding.tvSeeAll.text = moreTitle
            binding.tvSeeAll.setOnClickListener {
                val title = metaAttributes.title ?: ""
                // The action label swaps spaces for underscores, so the title "Top Picks" gives
                // "shopping_Top_Picks" and a null title gives "shopping_".
                logEvent(
                    "click_showalltitle",
                    title,
                    metaAttributes.eventSubCategories ?: "",
                    1,
                    1,
                    "shopping_" + title.replace(" ", "_"),
                    binding.tvSeeAll.text.toString(),
                    null
                )
                // Casts mContext to BaseActivity at click time, so any other Context throws
                // ClassCastException here.
                DeeplinkHandler.redirectToPage(
                    mContext as BaseActivity, "HUB_SHOPPING", Bundle().apply {
                        putString("pageTitleName", metaAttributes.title)
                        putString("moreUrl", seeMoreUrl)
                        putString("categoryListUrl", categoryListUrl)
                    })
            }
        }
    }

    fun bindData(llContainer: LinearLayout) {
        // Adds nothing to llContainer when templateData is null, when its data is not a
        // HubShoppingObject, or when the item list is null or empty.
        val localTemplateData = templateData ?: return
        val hubShoppingObject = localTemplateData.data as? HubShoppingObject
        val items = hubShoppingObject?.data
        if (items.isNullOrEmpty()) {
            return
        }
        val itemLayoutBinding = TemplateHubShoppingBinding.inflate(LayoutInflater.from(mContext))
        val width = JavaUtils().getSizeByViewport(158, mContext)
        val height = JavaUtils().getSizeByViewport(270, mContext)
        // The item click lambda captures these, so clicks log whatever the metadata block sets;
        // without metadata they stay empty strings.
        var eventCategories = ""
        var eventSubCategories = ""

        localTemplateData.metadata?.let {
            val metaObjects = getMetaObject(it)
            metaObjects?.let { meta ->
                eventCategories = meta.eventCategories ?: ""
                eventSubCategories = meta.eventSubCategories ?: ""
                itemLayoutBinding.tvTitle.text = metaObjects.title
                setSeeAll(itemLayoutBinding, metaObjects)
            }
        }

        itemLayoutBinding.rvProductList
            .let {
                val mAdapter = HubShoppingAdapter(mContext)
                mAdapter.mWidth = width
                mAdapter.mHeight = height
                mAdapter.items = items
                mAdapter.setLayoutType(1)
                mAdapter.setOnClickListener { view ->
                    val position = itemLayoutBinding.rvProductList.getChildAdapterPosition(view)
                    // A view no longer bound to the adapter reports NO_POSITION (-1), so such taps
                    // are dropped before the list lookup.
                    if (position < 0) return@setOnClickListener
                    // Throws if the adapter list holds anything other than HubShoppingData at that
                    // position.
                    val data = mAdapter.items[position] as HubShoppingData
                    // For example, "Shopping" and "Deals" become "Shopping||Deals".
                    data.eventCategoryNSubCategory = "$eventCategories||$eventSubCategories"
                    // The adapter position is zero-based, so the logged position is one-based: the
                    // first tile logs 1.
                    logEvent(
                        "click_product",
                        eventCategories,
                        eventSubCategories,
                        1,
                        position + 1,
                        "shopping_preview_product",
                        data.title ?: "",
                        data
                    )
                    mItemClickListener?.onItemClick(view, position, data, localTemplateData.accessControl)
                }
                it.adapter = mAdapter
            }

        // positionId decides where in llContainer the section root is placed.
        positionTheView(llContainer, localTemplateData.positionId, itemLayoutBinding.root)
    }

}
