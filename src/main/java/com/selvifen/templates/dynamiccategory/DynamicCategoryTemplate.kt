/*
 * Builds a tabbed category section from template data. bindData picks either the top-level
 * category list or the sub categories of the category matching the metadata catId. showFragments
 * turns each category into a ChildBlankFragment page and a TabObject tab, links a ViewPager2 (with
 * swiping disabled) to the tab strip, and may preselect a tab from the activity's
 * mLifeStyleSubCategoryId. Selecting a tab scrolls the strip, writes that category's id back to
 * the activity and logs a click_tab event. bindData must run first, because mBinding and
 * mCategoryItems are only set there.
 */
package com.selvifen.templates.dynamiccategory

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.selvifen.MainActivity
import com.selvifen.callbacks.ICustomUIUpdater
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.Category
import com.selvifen.modules.ChildBlankFragment
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.databinding.DynamicCategoryTemplateBinding

/**
 * The context passed in must be a MainActivity, because the init block casts it and throws
 * otherwise.
 */
class DynamicCategoryTemplate(aContext: Context) : BaseTemplate(), TabLayout.OnTabSelectedListener,
    ICustomUIUpdater {

    private var mContext: Context
    private var mActivity: MainActivity

    private var mBinding: DynamicCategoryTemplateBinding? = null

    /**
     * Categories shown as tabs; index i matches tab i and pager page i, which onTabSelected and
     * update rely on.
     */
    private var mCategoryItems: List<Category> = ArrayList()
    private var subCategoryId: String? = null
    var deviceWidth: Int = 0
    private var mPagerAdapter: BaseViewPagerAdapterNew? = null
    /**
     * Logged event category; metadata replaces it only when non-empty, and the shopping template
     * overwrites it with each tab title.
     */
    private var mEventCategories = "movies"
    private var mTemplateValue = ""
    /**
     * Last selected tab position, compared in onTabSelected to decide the scroll direction.
     */
    var currentTabPos = 0


    init {
        mContext = aContext
        mActivity = mContext as MainActivity
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindData(llContainer: LinearLayout) {
        // Nothing is inflated or added to llContainer when the template data or its data list is
        // null.
        val bindingData = getTemplateData()
        if (bindingData != null) {
            mBinding = DynamicCategoryTemplateBinding.inflate(LayoutInflater.from(mContext))
            deviceWidth = Utils().getScreenWidth(mActivity)
            (bindingData.data)?.let { data ->
                mCategoryItems = data as List<Category>
                bindingData.metadata?.let { metaData ->
                    getMetaObject(metaData)?.let { metaObject ->
                        metaObject.eventCategories?.let {
                            if (it.isNotEmpty()) {
                                mEventCategories = metaObject.eventCategories ?: "movies"
                            }
                        }
                        mTemplateValue = metaObject.template ?: ""
                        metaObject.catId?.let {
                            // If no category has this catId (compared case-insensitively), the
                            // top level list stays.
                            subCategoryId = metaObject.catId
                            // show the sub categories of the matching category instead of the top level list
                            val lObj = (data as List<Category>).firstOrNull { catObj ->
                                catObj.categoryId.equals(subCategoryId, true)
                            }
                            // A matching category with null categories leaves an empty list, so no
                            // pages or tabs are created.
                            lObj?.let { mCategoryItems = it.categories ?: arrayListOf() }
                        }
                    }
                }

                TraceUtils.logE("Category items", "Category items: $mCategoryItems")
                // Pages and tabs are built before positionTheView places the root view in the
                // container.
                showFragments(mCategoryItems, mBinding!!)
                positionTheView(llContainer, bindingData.positionId, mBinding!!.root)

            }
        }

    }

    private fun showFragments(
        mCategoryItems: List<Category>,
        mBinding: DynamicCategoryTemplateBinding
    ) {
        mPagerAdapter = BaseViewPagerAdapterNew(
            (mContext as AppCompatActivity).supportFragmentManager,
            (mContext as AppCompatActivity).lifecycle
        )
        // -1 means no tab is preselected; otherwise it holds the index of the category matching
        // the activity's stored id.
        var subTabPosition = -1

        if (mCategoryItems.size == 1) {
            mBinding.hslScroll.isFillViewport = false
        }

        for (it in 0 until mCategoryItems.size) {
            mCategoryItems.get(it).let { lCategoryItems ->

                val title = lCategoryItems.title
                // apiURL must be non-null and contain "##", otherwise this throws; for
                // "a##sports##b" the part after the first "##" gives "sports.json".
                val lApi = lCategoryItems.apiURL!!.split("##")[1] + ".json"
                TraceUtils.logE("Sub category", "Sub category page: $lApi")

                mPagerAdapter?.items?.add(
                    ChildBlankFragment.newInstance(
                        title,
                        false,
                        lApi,
                        screenName,
                        mTemplateValue
                    )
                )

                mPagerAdapter?.objects?.add(TabObject(title, "", ""))

                // The loop does not stop on a match, so if several categories match, the last one
                // is preselected.
                val mLifeStyleSubCategoryId = mActivity.mLifeStyleSubCategoryId
                if (mLifeStyleSubCategoryId != null) {
                    if (lCategoryItems.categoryId.equals(mLifeStyleSubCategoryId, true)) {
                        subTabPosition = it
                    }
                }

            }
        }
        mBinding.vpDynamicContent.adapter = mPagerAdapter
        // Pages change only through the tabs or through code that sets currentItem.
        mBinding.vpDynamicContent.isUserInputEnabled = false
        // Keeps the tab strip in step when currentItem is set from code, as the delayed
        // preselection and update do.
        mBinding.vpDynamicContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.ctlCategories.selectTab(mBinding.ctlCategories.getTabAt(position))
            }
        })

        mBinding.ctlCategories.run {
            setMinTabWidth(70)
            setViewPager2(mBinding.vpDynamicContent)
            mPagerAdapter?.objects?.let {
                createTabs(it)
                if (it.size == 1) {
                    // A lone tab is hidden, so only its page shows.
                    visibility = View.GONE
                }
            }
        }
        mBinding.ctlCategories.addOnTabSelectedListener(this)


        // for selecting the tab based on the life style articles subcategories;
        // if the mLifeStyleSubCategoryId is available then sub tab of life style articles tab will be selected
        // or else the first tab will be selected by default.
        if (subTabPosition != -1) {
            // Cleared so the preselection happens once; onTabSelected stores a new id whenever the
            // user picks a tab.
            mActivity.mLifeStyleSubCategoryId = null
            // The selection runs 500 ms later on the main thread, and both the tab and the page
            // are set explicitly.
            Handler(Looper.getMainLooper()).postDelayed({
                mBinding.ctlCategories.selectTab(mBinding.ctlCategories.getTabAt(subTabPosition))
                mBinding.vpDynamicContent.currentItem = subTabPosition

            }, 500)

        }
    }

    /**
     * Moving right scrolls the strip by tab width plus 50 when the tab's right edge is past
     * deviceWidth or within 60 px of it. For example, left 900, right 1060 and width 1080 give a
     * 210 px scroll. Any other move scrolls left by width minus 50, so a 160 px tab gives -110. A
     * null tab throws.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val lView = tab!!.view
        val lFirst = lView.left
        val lSecond = lView.right
        if (tab.position > currentTabPos) {
            if (lSecond > deviceWidth) {
                val lScrollVal = (lSecond - lFirst) + 50
                mBinding!!.hslScroll.smoothScrollBy(lScrollVal, 0)
            } else if (lSecond == deviceWidth || Math.abs(deviceWidth - lSecond) <= 60) {
                val lScrollVal = (lSecond - lFirst) + 50
                mBinding!!.hslScroll.smoothScrollBy(lScrollVal, 0)
            }
        } else {
            val lScrollVal = (lSecond - lFirst) - 50
            mBinding!!.hslScroll.smoothScrollBy(-lScrollVal, 0)
        }
        currentTabPos = tab.position

        // Stored on the activity so that a rebuilt section can preselect this tab in
        // showFragments.
        mActivity.mLifeStyleSubCategoryId = mCategoryItems.get(tab.position).categoryId
        val title = mCategoryItems[tab.position].title
        // Without an apiURL, the logged api becomes the title followed by " page".
        val api = mCategoryItems[tab.position].apiURL ?: "$title page"
        val mTab: String?
        if (mTemplateValue.equals("shopping", true)) {
            mEventCategories = title ?: ""
            screenName = mActivity.getState(screenName)
            mTab = "0"
        } else {
            mTab = title
        }
        logEvent("click_tab", mEventCategories, mTab, 1, tab.position, api, title, null)
    }


    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Measures the current page's fragment view at the pager's exact width with unspecified
     * height. It then applies that natural height only if it differs from the current one. Inside
     * post, a fragment without a view yet leaves the height unchanged.
     */
    fun updateViewPagerHeight() {
        val viewPager = mBinding?.vpDynamicContent ?: return
        val position = viewPager.currentItem

        val fragment = mPagerAdapter?.items?.get(position) ?: return

        mBinding?.vpDynamicContent?.post {
            val fragmentView = fragment.view
            fragmentView?.let { view ->

                view.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        viewPager.width, View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        0, View.MeasureSpec.UNSPECIFIED
                    )
                )
                val newHeight = view.measuredHeight

                val params = viewPager.layoutParams
                if (params.height != newHeight) {
                    params.height = newHeight
                    viewPager.layoutParams = params
                }
            }
        }
    }

    /**
     * Selects the first category whose id matches aValue, ignoring case, after 500 ms; a null or
     * unknown value does nothing.
     */
    override fun update(aValue: String?) {
        if (aValue != null) {
            var subTabPosition = -1
            for (it in 0 until mCategoryItems.size) {
                if (mCategoryItems[it].categoryId.equals(aValue, true)) {
                    subTabPosition = it
                    break
                }
            }
            if (subTabPosition != -1) {
                Handler(Looper.getMainLooper()).postDelayed({
                    // Binding is read again when the delay ends and the work is skipped if it is
                    // null; exceptions from selecting are logged, not thrown.
                    val mBinding = mBinding ?: return@postDelayed
                    try {
                        mBinding.ctlCategories.selectTab(mBinding.ctlCategories.getTabAt(subTabPosition))
                        mBinding.vpDynamicContent.currentItem = subTabPosition
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }

                }, 500)
            }

        }
    }
}
