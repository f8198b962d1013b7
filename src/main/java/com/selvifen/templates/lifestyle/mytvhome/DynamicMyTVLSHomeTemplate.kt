/*
 * Builds a tabbed home section: bindData inflates the binding, fills the header and "more" link
 * from metadata, then showFragments builds a ViewPager2 with an "All" page followed by one page
 * per partner and adds the root to the container. The tab strip and pager are linked both ways: a
 * page change selects the matching tab and logs the tab name, and a tab selection scrolls the
 * horizontal strip. After any tab other than the first has been selected, each selection also
 * resizes the pager to the current page's measured height. The tab callbacks read mBinding with
 * !!, so bindData must have run first.
 */
package com.selvifen.templates.lifestyle.mytvhome

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.MainActivity
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.modules.lifestyle.model.MyTVLsHomeObject
import com.selvifen.modules.lifestyle.model.MyTvLsHomeData
import com.selvifen.modules.lifestyle.model.Partner
import com.selvifen.modules.lifestyle.mytvhome.MyTvLsHomeContentFragment
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DynamicMytvLsHomeBinding
import kotlin.math.abs

/**
 * The context must be a MainActivity, since the field below casts it, and an AppCompatActivity,
 * whose fragment manager and lifecycle back the pager adapter.
 */
class DynamicMyTVLSHomeTemplate(aContext: Context, val mSharedViewModel: SharedViewModel?) :
    BaseTemplate(), TabLayout.OnTabSelectedListener {

    private var mContext: Context = aContext
    private var mPagerAdapter: BaseViewPagerAdapterNew? = null
    private var mBinding: DynamicMytvLsHomeBinding? = null
    private var mActivity = aContext as MainActivity
    /**
     * Set to the screen height in bindData.
     */
    var mY = 0
    /**
     * Stays false until the first onPageSelected that has non-null partners, so the initial page
     * is not logged as a click.
     */
    private var parentTabClicked = false
    /**
     * Index of the last selected tab, compared in onTabSelected to choose the scroll direction.
     */
    var currentTabPos : Int = 0

    /**
     * Screen width in pixels, used as the right edge when deciding whether a tab is cut off.
     */
    var deviceWidth: Int = 0
    var tabLeft: Int = 0
    var tabRight: Int = 0

    /**
     * Once set, it is never cleared, so returning to tab 0 also triggers a height update.
     */
    private var calculateHeight: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    fun bindData(llContainer : LinearLayout) {
        // When there is no template data or no data object, nothing is inflated or added to the
        // container.
        getTemplateData()?.let { mTemplateData ->
            this.mBinding = DynamicMytvLsHomeBinding.inflate(
                LayoutInflater.from(
                    mContext
                )
            )
            deviceWidth = Utils().getScreenWidth(mActivity)
            mY = Utils().getScreenHeight(mActivity)
            mTemplateData.data?.let {
                val data = (it as MyTVLsHomeObject).getData()
                (mTemplateData.metadata)?.let { metadata ->
                    getMetaObject(metadata)?.let { metaObject ->
                        mBinding?.let { mBinding ->
                            metaObject.description?.let {
                                mBinding.tvMFSHeaderTitle.text = metaObject.title
                                mBinding.tvMFSTitle.text = metaObject.description
                            }?:run {
                                mBinding.tvMFSHeaderTitle.visibility = View.GONE
                                mBinding.tvMFSTitle.text = metaObject.title
                            }
                            mBinding.tvMore.text = metaObject.moreTitle
                            // The "more" text is clickable only when moreURL is present, and a
                            // missing web title becomes an empty string.
                            metaObject.moreURL?.let { moreURL ->
                                mBinding.tvMore.setOnClickListener {
                                    logEvent("click_tab", "myTV", "", 1, 1, "myTV landing page", mBinding.tvMore.text.toString(), null)
                                    mItemClickListener?.onItemClick(it, 0, DeeplinkObject(moreURL, metaObject.getWebTitle() ?: ""))
                                }
                            }
                        }
                    }
                }
                // This runs even when metadata or its meta object is missing, so the pager still
                // appears without a header.
                showFragments(
                    myTvHomeLsData = data,
                    mBinding = mBinding!!,
                    moduleId = mTemplateData.moduleId,
                    aAccessControl = mTemplateData.accessControl
                )
                mBinding!!.root.tag = mTemplateData.moduleUniqueId
                positionTheView(llContainer, mTemplateData.positionId, mBinding!!.root)
            }
        }
    }
    private fun showFragments(
        myTvHomeLsData: MyTvLsHomeData,
        mBinding: DynamicMytvLsHomeBinding,
        moduleId: Int,
        aAccessControl: Int
    ) {
        val partners = myTvHomeLsData.getPartners()
        // With exactly one partner the strip is hidden, although the pager still holds two pages:
        // "All" and that partner.
        if(partners != null && partners.size == 1) {
            mBinding.ctlCategories.visibility = View.GONE
        }
        // Synthetic partner for the first page. It is the only page given the full data object,
        // while partner pages receive null data.
        val all = Partner(mContext.getString(R.string.all), "", "", "")
        mPagerAdapter = BaseViewPagerAdapterNew(
            (mContext as AppCompatActivity).supportFragmentManager,
            (mContext as AppCompatActivity).lifecycle
        )
        val fragment = MyTvLsHomeContentFragment.newInstance(all, myTvHomeLsData, getTemplateData()?.sourceId, aAccessControl)

        if(partners != null && partners.size == 1) {
            mBinding.hslScroll.isFillViewport = false
        }
        // Fragments and tab objects are appended in matching order, so the index of a page equals
        // the index of its tab.
        mPagerAdapter?.items?.add(fragment)
        mPagerAdapter?.objects?.add(TabObject(all.name!!, "", ""))
        if(partners != null) {
            for (partner in partners) {
                val fragment1 = MyTvLsHomeContentFragment.newInstance(partner, null, getTemplateData()?.sourceId, aAccessControl)
                mPagerAdapter?.items?.add(fragment1)
                mPagerAdapter?.objects?.add(TabObject(partner.name!!, "", ""))
            }
        }
        mBinding.vpDynamicContent.adapter = mPagerAdapter
        // Swiping is disabled, so the page changes only through tab selection.
        mBinding.vpDynamicContent.isUserInputEnabled = false
        mBinding.vpDynamicContent.offscreenPageLimit = 1
        mBinding.vpDynamicContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Logging happens only when partners is non-null, but the tab sync at the end runs
                // for every page change.
                partners?.let {
                    mPagerAdapter?.let {
                        it.objects?.get(position)
                    }
                    val tabSelected = mPagerAdapter?.objects?.get(position)?.getTitle() ?: ""

                    // The first selection is the initial page, not a user tap
                    if (parentTabClicked) {
                        logEvent(
                            "click_tab", "myTV", tabSelected, 1,
                            position, "", tabSelected, null
                        )
                    }
                    parentTabClicked = true
                }
                // Keeps the strip's selected tab in step with the page shown, including when the
                // page changes from code.
                mBinding.ctlCategories.selectTab(mBinding.ctlCategories.getTabAt(position))
            }
        })
        mBinding.ctlCategories.minTabWidth = 50
        mBinding.ctlCategories.customPadding = 5
        mBinding.ctlCategories.setViewPager2(mBinding.vpDynamicContent)
        mPagerAdapter?.let {
            mBinding.ctlCategories.createTabs(it.objects)
        }
        // The listener is added after the tabs are created.
        mBinding.ctlCategories.addOnTabSelectedListener(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Throws if the tab or its view is null.
        val tabLayout = tab?.view
        tabLeft = tabLayout!!.left
        tabRight = tabLayout.right
        if(tab!!.position > 0) {
            calculateHeight = true
        }
        // Scroll the tab strip so the selected tab stays visible
        if(tab.position > currentTabPos) {
            if(tabRight > deviceWidth) {
                mBinding!!.hslScroll.smoothScrollBy(((tabRight - tabLeft) + 50), 0)
            }else if(tabRight == deviceWidth || abs(deviceWidth - tabRight) <= 60) {
                mBinding!!.hslScroll.smoothScrollBy(((tabRight - tabLeft) + 50), 0)
            }
        }else {
            mBinding!!.hslScroll.smoothScrollBy(- ((tabRight - tabLeft)-50), 0)
        }
        currentTabPos = tab.position

        if(calculateHeight) {
            // Runs on the main thread after 100 ms, and updateViewPagerHeight posts once more
            // before measuring.
            Handler(Looper.getMainLooper()).postDelayed({
                updateViewPagerHeight()
            }, 100)
        }
    }
    /**
     * Measures the current page's root view at the pager's exact width with unspecified height. It
     * then sets that height on the pager. For example, a measured 1240 against a current 800 sets
     * 1240. Reassigning the layout params applies the change. If the fragment has no view yet,
     * nothing changes.
     */
    fun updateViewPagerHeight() {
        mBinding?.vpDynamicContent?.let { viewPager ->
            val currentPosition = viewPager.currentItem
            mPagerAdapter?.let {
                // The adapter's items are indexed by the pager position, and the cast throws if an
                // item is not a Fragment.
                val currentFragment = it.items[currentPosition] as Fragment
                mBinding?.vpDynamicContent?.post {
                    currentFragment.view?.let { view ->
                        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(viewPager.width, View.MeasureSpec.EXACTLY)
                        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

                        // Measure the view
                        view.measure(widthMeasureSpec, heightMeasureSpec)
                        val height = view.measuredHeight
                        // Update layout params
                        val layoutParams = viewPager.layoutParams
                        if(layoutParams.height != height) {
                            layoutParams.height = height
                            viewPager.layoutParams = layoutParams}
                    }
                }
            }
        }
    }
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
