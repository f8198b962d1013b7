/*
 * Builds a partner-category section: it inflates a binding, fills a ViewPager2 adapter with
 * PartnerCategoriesFragment pages, ties the pager to a tab strip and places the root view into a
 * container. bindData must run first. It stores the screen size and picks one of two builders
 * based on the template's sourceId. Each builder wires the pager and tabs and registers this
 * object as the tab listener. onTabSelected then scrolls the horizontal strip hslScroll, using the
 * selected tab view's left and right edges against the stored screen width, with currentTabPos
 * remembering the previous selection to choose the direction.
 */
package com.selvifen.templates.partners

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.selvifen.MainActivity
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.PartnerContentData
import com.selvifen.modules.partner.PartnerCategoriesFragment
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DynamicCategoryTemplateBinding
import kotlin.math.abs

class DynamicPartnerCategoryTemplate(aContext: Context) : BaseTemplate(), OnTabSelectedListener {
    private var mContext: Context = aContext
    /**
     * The cast throws if the context passed in is not a MainActivity.
     */
    private var mActivity: MainActivity = aContext as MainActivity
    var mY = 0
    private var mPagerAdapter: BaseViewPagerAdapterNew? = null
    private lateinit var partnerContent: PartnerContentData
    private lateinit var partnerCategoryMap: MutableMap<String, List<NCItem>>
    /**
     * Set by bindData and compared against a selected tab's right edge in onTabSelected.
     */
    var deviceWidth = 0
    var tabLeft = 0
    var tabRight = 0
    /**
     * Index of the last selected tab; onTabSelected compares the new position against it to decide
     * whether to scroll forward or back.
     */
    var currentTabPos = 0

    private var mBinding: DynamicCategoryTemplateBinding? = null
    @SuppressLint("ClickableViewAccessibility")
    fun bindData(llContainer: LinearLayout) {
        // With no template data nothing is inflated, so mBinding stays null.
        if (getTemplateData() != null) {
            mBinding = DynamicCategoryTemplateBinding.inflate(LayoutInflater.from(mContext))
            deviceWidth = Utils().getScreenWidth(mActivity)
            mY = Utils().getScreenHeight(mActivity)
            getTemplateData()?.data?.let {
                // Source id 4 carries a plain category map instead of movie/series content
                if (getTemplateData()?.sourceId == null || getTemplateData()?.sourceId != 4) {
                    // A null sourceId also lands here; the cast throws if the data is not
                    // PartnerContentData.
                    partnerContent = it as PartnerContentData
                    TraceUtils.logE("Category items","Category items: Movies: "+partnerContent.movie+", Series: "+partnerContent.series)
                    showFragments(it,mBinding!!,getTemplateData()!!.accessControl)
                } else {
                    partnerCategoryMap = it as MutableMap<String, List<NCItem>>
                    showCategoryMapFragments(it,mBinding!!,getTemplateData()!!.accessControl)
                }
                // The root is tagged with the module id before being handed to positionTheView
                // with the template's positionId.
                mBinding?.root?.tag = getTemplateData()?.moduleUniqueId
                positionTheView(
                    llContainer,
                    getTemplateData()!!.positionId,
                    mBinding?.root!!
                )
            }
        }
    }
    /**
     * Adds up to two pages, movies first and then series, so when both exist page 0 is movies.
     * Only series gives size 1, which hides the strip and leaves series as the single page.
     */
    private fun showFragments(partnerContentData: PartnerContentData,
                              mBinding: DynamicCategoryTemplateBinding, aAccessControl:Int) {
        val fragmentManager = (mContext as AppCompatActivity).supportFragmentManager
        val lifecycle = (mContext as AppCompatActivity).lifecycle
        mPagerAdapter = BaseViewPagerAdapterNew(fragmentManager, lifecycle)
        var size = 0
        if (partnerContentData.movie != null) {
            size++
            val fragment = PartnerCategoriesFragment.newInstance(aAccessControl)
            fragment.setData(partnerContentData.movie!! as Map<String, List<NCItem>>)
            mPagerAdapter?.items?.add(fragment)
            val tabObject = TabObject(mActivity.getString(R.string.movies), "", "")
            mPagerAdapter?.objects?.add(tabObject)
        }
        if (partnerContentData.series != null) {
            size++
            val fragment = PartnerCategoriesFragment.newInstance(aAccessControl)
            fragment.setData(partnerContentData.series!! as Map<String, List<NCItem>>)
            mPagerAdapter?.items?.add(fragment)
            val tabObject = TabObject(mActivity.getString(R.string.series), "", "")
            mPagerAdapter?.objects?.add(tabObject)
        }
        if(size<2){
            mBinding.hslScroll.visibility = View.GONE
        }else{
            mBinding.hslScroll.visibility = View.VISIBLE
        }
        mBinding.vpDynamicContent.adapter = mPagerAdapter
        // Swiping is off, so pages change only through the tabs; the callback below keeps the
        // selected tab matched to the current page.
        mBinding.vpDynamicContent.isUserInputEnabled = false
        mBinding.vpDynamicContent.registerOnPageChangeCallback(object :
            OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.ctlCategories.selectTab(mBinding.ctlCategories.getTabAt(position))
            }
        })
        // Tabs are built from the adapter's objects list, which was filled in the same order as
        // its fragments, so tab i labels page i.
        mBinding.ctlCategories.setViewPager2(mBinding.vpDynamicContent)
        mPagerAdapter?.apply {
            mBinding.ctlCategories.createTabs(objects)
        }
        // Registers this template, so onTabSelected runs on each tab change.
        mBinding.ctlCategories.addOnTabSelectedListener(this)
    }
    /**
     * Builds at most one page, labelled with the movies string; a null map leaves the adapter
     * empty. The strip is always hidden here.
     */
    private fun showCategoryMapFragments(partnerContentData: MutableMap<String, List<NCItem>>?,
                              mBinding: DynamicCategoryTemplateBinding, aAccessControl:Int) {
        val fragmentManager = (mContext as AppCompatActivity).supportFragmentManager
        val lifecycle = (mContext as AppCompatActivity).lifecycle
        mPagerAdapter = BaseViewPagerAdapterNew(fragmentManager, lifecycle)
        if (partnerContentData != null) {
            val fragment = PartnerCategoriesFragment.newInstance(aAccessControl)
            fragment.setData1(partnerContentData)
            // Passes the template's sourceId on to the fragment (4 whenever bindData routes here).
            fragment.setType(getTemplateData()?.sourceId)
            mPagerAdapter?.items?.add(fragment)
            val tabObject = TabObject(mActivity.getString(R.string.movies), "", "")
            mPagerAdapter?.objects?.add(tabObject)
        }
        mBinding.hslScroll.visibility = View.GONE
        mBinding.vpDynamicContent.adapter = mPagerAdapter
        mBinding.vpDynamicContent.isUserInputEnabled = false
        mBinding.vpDynamicContent.registerOnPageChangeCallback(object :
            OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.ctlCategories.selectTab(mBinding.ctlCategories.getTabAt(position))
            }
        })
        mBinding.ctlCategories.setViewPager2(mBinding.vpDynamicContent)
        mPagerAdapter?.apply {
            mBinding.ctlCategories.createTabs(objects)
        }
        mBinding.ctlCategories.addOnTabSelectedListener(this)
    }
    /**
     * A null tab throws at the first !!, and mBinding must already be set by bindData.
     */
    override fun onTabSelected(tab: Tab?) {
        TraceUtils.logE("tab item select", "tab item select onTabSelected:, tab: ${tab?.position}")
        tabLeft = tab?.view!!.left
        tabRight = tab.view!!.right
           // Moving right scrolls by the tab width plus 50 only when the tab's right edge is past
           // deviceWidth or within 60 of it. With deviceWidth 1080 and a tab spanning 900 to 1050,
           // the gap is 30, so the strip scrolls by 200. Moving left, or reselecting the same
           // index, scrolls back by the width minus 50, for example -100 for a 150-wide tab.
           if (tab.position > currentTabPos) {
            if (tabRight > deviceWidth) {
                mBinding!!.hslScroll.smoothScrollBy(tabRight - tabLeft + 50, 0)
            }  else if (tabRight == deviceWidth || abs(deviceWidth - tabRight) <= 60) {
                   mBinding!!.hslScroll.smoothScrollBy(tabRight - tabLeft + 50, 0)
            }
        }else{
            mBinding!!.hslScroll.smoothScrollBy(-(tabRight - tabLeft - 50), 0)
        }
        // Updated after scrolling, so the next selection compares against this tab.
        currentTabPos = tab.position
    }
    /**
     * Unselect and reselect events need no handling; only onTabSelected drives scrolling.
     */
    override fun onTabUnselected(tab: Tab?) {
    }
    override fun onTabReselected(tab: Tab?) {
    }
}
