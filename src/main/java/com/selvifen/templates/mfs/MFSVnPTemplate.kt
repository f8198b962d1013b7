/*
 * Builds a partner-offers block with a horizontally scrolling tab strip of groups, a horizontal
 * row of cards for the selected group, and a large banner image, then inserts the inflated view
 * into a container. bindData must run first: it reads templateData, applies metadata texts and
 * analytics categories, chooses which of two tab strips gets the tabs by module id, fills the
 * adapter with the first group's cards and loads the first card's banner. Afterwards, selecting a
 * tab swaps the adapter contents and routes the group's first card through onItemClick, which
 * updates mSelectedPartner and reloads the banner. A banner click reads that same mSelectedPartner
 * to open the partner or ask the user to log in.
 */
package com.selvifen.templates.mfs

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.MainActivity
import com.selvifen.ModulesConstants
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.Item
import com.selvifen.extensions.visible
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.TemplateMfsVnpBinding
import kotlin.math.abs

/**
 * The class is its own tab, banner-click and card-click listener, and the constructor casts the
 * context to MainActivity, so any other context type makes construction throw.
 */
class MFSVnPTemplate(aContext: Context, val mSharedViewModel: SharedViewModel?) :
        BaseTemplate(),
        TabLayout.OnTabSelectedListener,
        View.OnClickListener,
        OnItemClickListener {
    private var mContext: Context = aContext
    private var mActivity: MainActivity = aContext as MainActivity

    /**
     * Analytics category and subcategory sent with every logEvent call; metadata replaces them
     * only with non-empty values.
     */
    private var mEventCategories = "Free vouchers"
    private var mEventSubCategories = ""
    var mBinding: TemplateMfsVnpBinding? = null
    private var moduleId: Int = 0
    private var mSelectedPartner: Item? = null
    var items: List<Item>? = null
    /**
     * Screen width in pixels, set in bindData and compared with the selected tab's right edge to
     * decide whether to scroll the strip.
     */
    var deviceWidth: Int = 0
    var mY: Int = 0
    /**
     * Index of the last selected tab; onTabSelected compares the new index with it to pick the
     * scroll direction.
     */
    var currentTabPos: Int = 0
    /**
     * Left and right pixel edges of the most recently selected tab view, measured inside its
     * parent.
     */
    var tabRight: Int = 0
    var tabLeft: Int = 0
    var adapter: MFSItemsAdapter? = null

    /**
     * Does nothing when templateData or its data is null; otherwise data must be an Item whose
     * items are the tab groups, each holding its own items list of cards.
     */
    fun bindData(llContainer: LinearLayout) {
        val moduleData = this.templateData
        deviceWidth = Utils().getScreenWidth(mActivity)
        mY = Utils().getScreenHeight(mActivity)

        if (moduleData != null && moduleData.data != null) {
            val mDataList = moduleData.data as Item
            mBinding = TemplateMfsVnpBinding.inflate(LayoutInflater.from(mContext))

            // The banner height comes from the viewport helper scaled from a base of 456, so it
            // changes with screen size.
            mBinding!!.ivMfs.layoutParams.height =
                    JavaUtils().getSizeByViewport(456, mContext)
            items = mDataList.items
            moduleId = moduleData.moduleId
            moduleData.metadata?.let { metadata ->
                val metaObject =
                        getMetaObject(metadata)
                if (metaObject != null) {
                    if (metaObject.eventCategories.isNullOrEmpty().not()) {
                        mEventCategories = metaObject.eventCategories ?: ""
                    }
                    if (metaObject.eventSubCategories.isNullOrEmpty().not()) {
                        mEventSubCategories = metaObject.eventSubCategories ?: ""
                    }
                    if (mBinding != null) {
                        // With a description, the title goes into the header and the description
                        // into the main title; without one, the header is hidden and the title
                        // moves into the main title line.
                        if (metaObject.description != null) {
                            mBinding?.tvMFSHeaderTitle?.text = metaObject.title
                            mBinding?.tvMFSTitle?.text = metaObject.description
                        } else {
                            mBinding?.tvMFSHeaderTitle?.visibility = View.GONE

                            mBinding?.tvMFSTitle?.text = metaObject.title
                        }
                        // The "more" text appears whenever moreTitle is non-empty, but a click
                        // handler is attached only if moreURL is also non-null.
                        if (metaObject.moreTitle.isNullOrEmpty().not()) {
                            mBinding?.tvMore?.text = metaObject.moreTitle
                            mBinding?.tvMore?.visibility = View.VISIBLE
                            metaObject.moreURL?.let { url ->
                                mBinding
                                        ?.tvMore
                                        ?.setOnClickListener(
                                                View.OnClickListener {
                                                    logEvent(
                                                            "click_showalltitle",
                                                            1,
                                                            url,
                                                            mBinding?.tvMore?.text.toString()
                                                    )
                                                    // Passes the URL and web title as a DeeplinkObject
                                                    // to the host's item click listener; nothing happens
                                                    // if no listener is set.
                                                    mItemClickListener?.onItemClick(
                                                            it,
                                                            0,
                                                            DeeplinkObject(
                                                                    url,
                                                                    metaObject.webTitle
                                                            )
                                                    )
                                                }
                                        )
                            }
                        }
                    }
                }
            }

            // Modules 3407 and 3506 show the gradient tab strip instead of the plain one
            when (moduleId) {
                // These two ids put the tabs on the gradient strip and hide the plain strip,
                // though the plain strip still receives setType.
                ModulesConstants.HOME_MFS_LS,
                ModulesConstants.LS_Shopping -> {
                    mBinding?.tlRewards?.visibility = View.GONE
                    mBinding?.tlRewardsGradient?.visibility = View.VISIBLE
                    mBinding?.tlRewards?.setType(11)
                    if (moduleId == ModulesConstants.LS_Shopping) {
                        mBinding?.tvMFSCategory?.setTextColor(
                                ContextCompat.getColor(mActivity, R.color.white1)
                        )
                    } else {
                        mBinding?.tvMFSCategory?.setTextColor(
                                ContextCompat.getColor(mActivity, R.color.black1)
                        )
                    }
                    mBinding?.tlRewardsGradient?.also {
                        if (moduleId == ModulesConstants.HOME_MFS_LS || moduleId == ModulesConstants.LS_Shopping) {
                            it.setMinTabWidth(150)
                        }
                        // For LS_Shopping, unselected tab text is white, matching the white
                        // category text set just above.
                        if (moduleId == ModulesConstants.LS_Shopping) {
                            it.isUnselectedTextWhiteColor(true)
                        }
                        it.setAlphaType(1)
                        it.createTabs(getTabs(items!!))
                    }
                    mBinding?.tlRewardsGradient?.addOnTabSelectedListener(this)
                }
                // LS_MFS keeps the plain strip without a selection indicator; its tabs are built
                // by the second when below.
                ModulesConstants.LS_MFS -> {
                    mBinding?.tlRewards?.setSelectedTabIndicator(null)
                    mBinding?.tlRewards?.setType(12)
                }
            }
            // Every id except the two gradient ones builds tabs on the plain strip, so exactly one
            // strip gets tabs and this listener.
            when (moduleId) {
                ModulesConstants.HOME_MFS_LS,
                ModulesConstants.LS_Shopping -> {}
                else -> {
                    mBinding?.tlRewards?.also {
                        it.setAlphaType(1)
                        it.createTabs(getTabs(items!!))
                    }
                    mBinding?.tlRewards?.addOnTabSelectedListener(this)
                }
            }

            mBinding?.ivMfs?.setOnClickListener(this)
            // With a single group the strip stops filling the viewport, and the check further down
            // hides it entirely unless the module is LS_MFS.
            if (items?.size == 1) {
                mBinding?.hslScroll?.isFillViewport = false
            }

            mBinding?.rvItems?.layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = MFSItemsAdapter()
            // The adapter starts with the first group's cards; the cast requires that list to be
            // an ArrayList.
            adapter?.setItems(items?.get(0)?.items as ArrayList<Item>)
            adapter?.setModuleId(moduleId)

            adapter?.setOnItemClickListener(this)
            // When both the groups and the first group's cards are non-empty, the first card
            // becomes the selected partner and the first group's short description fills the
            // category line.
            if (items!!.isNotEmpty() && items?.get(0)?.items!!.isNotEmpty()) {
                mSelectedPartner = items?.get(0)?.items?.get(0)
                mBinding?.tvMFSCategory?.text = items?.get(0)!!.shortDescription
            }
            if (items!!.size == 1 && moduleId != ModulesConstants.LS_MFS) {
                mBinding?.hslScroll?.visibility = View.GONE
            }

            // The banner loads only for a partner without a method, meaning empty or the literal
            // "null" in any case: method "NULL" loads the banner, method "api" leaves ivMfs
            // without one. onItemClick and onClick apply the same rule.
            if (mSelectedPartner != null &&
                            (mSelectedPartner?.method.isNullOrEmpty() ||
                                    mSelectedPartner?.method?.equals(
                                            "null",
                                            ignoreCase = true
                                    ) == true)
            ) {
                loadBannerImage(items?.get(0)?.items?.get(0)?.banner)
            }
            mBinding?.rvItems?.adapter = adapter

            // The root is tagged with the module's unique id, and positionTheView places it in the
            // container by positionId.
            mBinding?.root?.tag = moduleData.moduleUniqueId

            positionTheView(llContainer, moduleData.positionId, mBinding!!.root)
        }
    }

    /**
     * Makes one TabObject per group, in the same order, so a tab's position is also its index into
     * items; a null title becomes the text "null" and a null icon becomes empty.
     */
    private fun getTabs(itemList: List<Item>): ArrayList<TabObject> {
        val tabList = ArrayList<TabObject>()
        for (i in itemList.indices) {
            tabList.add(TabObject(itemList[i].title + "", itemList[i].icon ?: "", ""))
        }
        return tabList
    }
    /**
     * customObject must be an Item, or the cast throws. The logged position is 1-based. The
     * clicked position is then marked selected and the whole adapter refreshed.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        mSelectedPartner = customObject as Item
        if (mSelectedPartner != null) {
            logEvent(
                    "click_card",
                    position + 1,
                    "",
                    mSelectedPartner?.title.orEmpty()
            )

            if (mSelectedPartner?.method.isNullOrEmpty() ||
                            mSelectedPartner?.method?.equals("null", ignoreCase = true) == true
            ) {
                loadBannerImage(mSelectedPartner?.banner)
            }
        }
        if (adapter != null) adapter?.selectedPosition(position)
        if (adapter != null) adapter?.notifyDataSetChanged()
    }

    /**
     * Scroll example with deviceWidth 1080: moving right to a tab spanning 1000 to 1150 scrolls by
     * 200. A tab spanning 900 to 1040 is within 60 of the edge and scrolls by 190. A tab ending at
     * 900 does not scroll. Reselecting or moving left scrolls back by width minus 50, so a
     * 150-wide tab gives -100.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        TraceUtils.logE("tab item select", "tab item select onTabSelected:, tab: ${tab?.position}")
        val tabV = tab?.view
        tabLeft = tabV?.left!!
        tabRight = tabV.right
        // Keep the selected tab in view by scrolling the tab strip towards it
        if (tab.position > currentTabPos) {
            when {
                tabRight > deviceWidth ->
                    mBinding?.hslScroll?.smoothScrollBy(tabRight - tabLeft + 50, 0)
                tabRight == deviceWidth || abs(deviceWidth - tabRight) <= 60 ->
                    mBinding?.hslScroll?.smoothScrollBy(tabRight - tabLeft + 50, 0)
            }
        } else {
            mBinding?.hslScroll?.smoothScrollBy(-(tabRight - tabLeft - 50), 0)
        }
        // Stored only after the direction check, so the next selection compares against this tab.
        currentTabPos = tab.position

        // Unlike click_card, click_tab logs the 0-based tab position.
        logEvent(
                "click_tab",
                tab.position,
                "",
                items?.get(tab.position)!!.title.orEmpty()
        )
        val itemList = items?.get(tab.position)?.items as ArrayList<Item>
        mBinding?.tvMFSCategory?.text = items?.get(tab.position)?.shortDescription
        // Selection is reset to the first card before the new group's cards replace the old ones.
        if (adapter != null) adapter?.selectedPosition(0)
        adapter?.setItems(itemList)
        if (itemList.isNotEmpty()) {
            mBinding?.tvMFSCategory?.visibility = View.VISIBLE
            mBinding?.tvMFSCategory?.visibility = View.VISIBLE
            // For a non-empty group, the first card goes through onItemClick, which sets the
            // selected partner, loads its banner and logs click_card.
            onItemClick(tab.view, 0, itemList[0])
        } else {
            // For an empty group, firstOrNull yields null, so no banner is loaded and the previous
            // image and mSelectedPartner stay as they were.
            loadBannerImage(items?.get(tab.position)?.items?.firstOrNull()?.banner)
            mBinding?.tvMFSCategory?.visibility = View.GONE
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        TraceUtils.logE(
                "tab item select",
                "tab item select onTabUnselected:, tab: ${tab?.position}"
        )
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Only ivMfs is handled. click_banner is logged before the login check, so it is also recorded
     * for users who are not logged in.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivMfs -> {
                logEvent(
                        "click_banner",
                        1,
                        mSelectedPartner?.url ?: "",
                        mSelectedPartner?.title ?: ""
                )

                if (mActivity.isUserLogin()) {
                    // A logged-in click forwards the partner only when it has no method and has a
                    // URL; otherwise nothing happens.
                    if (mSelectedPartner?.method.isNullOrEmpty() ||
                                    mSelectedPartner?.method?.equals(
                                            "null",
                                            ignoreCase = true
                                    ) == true
                    ) {
                        if (mSelectedPartner != null && mSelectedPartner?.url != null)
                            mItemClickListener?.onItemClick(v, 0, mSelectedPartner)
                    }
                } else {
                    mActivity.getLoginDialogData(mActivity)
                }
            }
        }
    }

    /**
     * A null URL leaves the banner and shimmer untouched. Otherwise the shimmer is shown during
     * the load and is stopped when the load ends: on success it is also hidden, while on failure
     * it stays visible but frozen.
     */
    private fun loadBannerImage(url: String?) {
        if (url != null) {
            mBinding?.sflBanner?.apply {
                startShimmer()
                visible()
            }
            AppImageUtils().loadImageResource(
                    mContext,
                    mBinding!!.ivMfs,
                    url,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                        ): Boolean {
                            e?.let { TraceUtils.logException(it) }
                            mBinding!!.sflBanner.stopShimmer()
                            // Returning false lets Glide carry on with its default handling of the
                            // target after this listener runs.
                            return false
                        }

                        override fun onResourceReady(
                                resource: Drawable?,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                        ): Boolean {
                            mBinding!!.sflBanner.apply {
                                stopShimmer()
                                visibility = View.GONE
                            }
                            return false
                        }
                    }
            )
        }
    }

    /**
     * Fills in the metadata-derived category and subcategory, plus a fixed 1 and null, for the
     * base class's longer logEvent.
     */
    private fun logEvent(
            aEvent: String = "",
            aPosition: Int = 1,
            aNextState: String = "",
            aLabel: String = ""
    ) {
        logEvent(
                aEvent,
                mEventCategories,
                mEventSubCategories,
                1,
                aPosition,
                aNextState,
                aLabel,
                null
        )
    }
}
