/*
 * Renders a tabbed list of entertainment items into a container. bindData reads the template's
 * EntertainmentObject: each map key becomes a tab and each value is that tab's item list. It then
 * inflates the binding, sets up the header, tabs and RecyclerView, and inserts the view at the
 * template's position. The class listens to its own tabs, so onTabSelected swaps the adapter's
 * items using the keys and itemsList that bindData stored, which means bindData must run first.
 * Clicks on items and on the show-all text log analytics events, then go to mItemClickListener or
 * an internal page.
 */
package com.selvifen.templates.tvandmovie.exclusivemyim3

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.ModulesConstants
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.NCItem
import com.selvifen.modules.buy.model.EntertainmentObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R

@Suppress("UNCHECKED_CAST")
class ExclusiveMyIm3Template constructor(aContext: Context) : BaseTemplate(),
    TabLayout.OnTabSelectedListener {
    /**
     * Assigned at the end of bindData and read by onTabSelected to replace the shown items.
     */
    var adapter: ExclusiveMyIm3Adapter<NCItem>? = null
    /**
     * Tab position n maps to the nth key in this set's iteration order, the same order getTabs
     * used to build the tabs.
     */
    var keys: Set<String>? = null
    private var itemsList: Map<String, List<NCItem>>? = null
    private var mContext: Context

    init {
        mContext = aContext
    }

    /**
     * Filled from the metadata in bindData and used for tab click events; stays empty when there
     * is no metadata.
     */
    var eventCategory = ""
    var eventSubCategory = ""

    fun bindData(llContainer: LinearLayout) {
        // Nothing is added to the container when templateData is null or, below, when the data map
        // is empty.
        val templateData = templateData ?: return
        templateData.data?.apply {
            // The payload must be an EntertainmentObject; any other type makes this cast throw.
            val entertainmentObject = this as EntertainmentObject
            val data = entertainmentObject.data
            keys = entertainmentObject.data.keys
            itemsList = data

            if (!data.isNullOrEmpty()) {
                var isGridLayout = false
                val binding =
                    com.ixranix.bimatri.databinding.ItemExclusiveMyim3TemplateBinding.inflate(
                        LayoutInflater.from(
                            mContext
                        )
                    )

                // module 9003 is shown as a two-column grid on a white background without header
                if (templateData.moduleId == ModulesConstants.LS_MY_TV_EXCLUSIVE_MYIM3_USER) {
                    isGridLayout = true
                    binding.clConstraint.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext, R.color.white
                        )
                    )
                }

                templateData.metadata?.let {
                    getMetaObject(it)?.let { meta ->
                        eventCategory = meta.eventCategories ?: ""
                        eventSubCategory = meta.eventSubCategories ?: ""
                        binding.tvTitle.text = meta.title
                        setSeeAll(binding, meta, templateData.accessControl)
                    }
                }



                // A single key still gets its one tab, but the strip is hidden because there is
                // nothing to switch to; two keys show both tabs.
                if (keys?.size!! > 0) {
                    binding.tlRewards.createTabs(getTabs(keys!!))

                    if (keys?.size!! == 1)
                        binding.tlRewards.visibility=GONE
                }
                binding.tlRewards.addOnTabSelectedListener(this@ExclusiveMyIm3Template)


                if (isGridLayout){
                    binding.tvTitle.visibility= GONE
                    binding.tvShowAll.visibility= GONE
                    binding.divider26.visibility= GONE
                }

                if (isGridLayout) {
                    // The grid module uses two vertical columns.
                    val layoutManager = GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false)
                    binding.rvExclusive.layoutManager = layoutManager
                }

                val adapter = ExclusiveMyIm3Adapter<NCItem>(mContext)
                if (isGridLayout)
                {
                    // Grid cells are sized from 156 by 209 viewport units; other modules keep the
                    // adapter's default size.
                    adapter.setMWidth(JavaUtils().getSizeByViewport(156,mContext))
                    adapter.setMHeight(JavaUtils().getSizeByViewport(209,mContext))
                }
                // The first key's list is shown first, matching the first tab; the value must be
                // an ArrayList for this cast.
                adapter.items = data[keys!!.elementAt(0)] as ArrayList<NCItem>
                // mItemClickListener must be set before bindData, or this throws.
                adapter.setOnItemClickListener(mItemClickListener!!)
                adapter.setOnClickListener { view: View ->
                    val position: Int = binding.rvExclusive.getChildAdapterPosition(view)
                    if (position < 0) return@setOnClickListener
                    // Logged positions are one-based: the item at index 2 is logged as 3.
                    logEvent(
                        "Watch_movies", "movies",
                        1, position+1, "movies detail page",
                        adapter.items[position].title ?: "", adapter.items[position]
                    )

                    logEvent(
                        "click_content", "Exclusive myIM3",
                        1, position+1, "webview",
                        adapter.items[position].title ?: "", adapter.items[position]
                    )
                    mItemClickListener?.onItemClick(
                        view, position,
                        adapter.items[position], templateData.accessControl
                    )
                }
                this@ExclusiveMyIm3Template.adapter = adapter
                binding.rvExclusive.adapter = this@ExclusiveMyIm3Template.adapter
                binding.root.tag = templateData.moduleUniqueId

                // Inserts the root into llContainer at the slot given by positionId.
                positionTheView(llContainer, templateData.positionId, binding.root)
            }
        }
    }


    private fun setSeeAll(binding: com.ixranix.bimatri.databinding.ItemExclusiveMyim3TemplateBinding, metaAttributes: MetaAttributes, aAccessControl: Int) {
        // Show-all is only set up when moreTitle is non-empty; otherwise it keeps its layout
        // visibility and gets no click handler.
        if (metaAttributes.moreTitle != null && metaAttributes.moreTitle!!.isNotEmpty()) {
            binding.tvShowAll.apply {
                visibility = VISIBLE
                text = metaAttributes.moreTitle
            }.setOnClickListener { v ->
                metaAttributes.moreURL?.let {
                    // A null moreURL makes the click do nothing. An empty or "self" URL opens the
                    // internal more page. Any other URL goes to the item click listener as a
                    // DeeplinkObject at position 0.
                    if (TextUtils.isEmpty(it) || "self".equals(it, ignoreCase = true)) {
                        logEvent("click_showalltitle", "Exclusive myIM3", 1, 1,
                            "listing page", binding.tvShowAll.text.toString(), null)
                        (mContext as BaseActivity).let { activity ->
                            Bundle().also { bundle ->
                                bundle.putString("title", metaAttributes.title)
                                // The whole EntertainmentObject is passed, so the more page
                                // receives every tab's list, not just the shown one.
                                bundle.putParcelable("content",
                                    templateData?.data as EntertainmentObject)
                                bundle.putInt("accessControl", aAccessControl)
                                DeeplinkHandler.redirectToPage(activity,
                                "EXCLUSIVE_MYIM3_MORE_PAGE", bundle)
                            }
                        }
                    } else {
                        logEvent("click_showalltitle", "Exclusive myIM3", 1, 1,
                            "myTV landing page", binding.tvShowAll.text.toString(), null)
                        mItemClickListener?.onItemClick(v, 0, DeeplinkObject(
                            it, metaAttributes.webTitle ?: ""), aAccessControl)
                    }
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        TraceUtils.logE("tab item select", "tab item select onTabSelected:, tab: ${tab?.position}")
        // The tab must be non-null. With keys Movies and Series, selecting tab 1 loads the Series
        // list.
        val list: List<NCItem>? = itemsList?.get(keys?.elementAt(tab!!.position))
        // The subcategory joins the base subcategory and the tab key, as "base - Series".
        logEvent(
            "click_tab",
            eventCategory,
            "$eventSubCategory - ${keys?.elementAt(tab!!.position)}",
            1,
            1,
            "",
            keys?.elementAt(tab!!.position) ?: "",
            null
        )
        // The list replaces the adapter's items and the whole list is redrawn; before bindData
        // sets the adapter, nothing changes.
        if (adapter != null){
            adapter!!.setItems(list as ArrayList<NCItem>)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * Each key becomes a tab titled with the key, with its two other fields empty, in set order,
     * which onTabSelected's index lookups rely on.
     */
    private fun getTabs(keys: Set<String>): ArrayList<TabObject> {
        val list = ArrayList<TabObject>()
        for (key in keys) {
            list.add(TabObject(key.toString(), "", ""))
        }
        return list
    }

}
