/*
 * Builds a tabbed category section from the template data and places it in a given LinearLayout,
 * with one TopUpGameFragment per category shown in a ViewPager2. bindData must run first: it
 * inflates the binding, fills mCategoryItems and measures deviceWidth, and the tab callbacks,
 * updateViewPagerHeight and update all read that state. A sub-category id is shared with
 * MainActivity through mLifeStyleSubCategoryId. It is read to preselect a tab, cleared once
 * matched, and rewritten on every tab selection. update lets other code pick a tab by category id,
 * and it acts after a 500 ms delay.
 */
package com.selvifen.templates.topupgame

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.MainActivity
import com.selvifen.callbacks.ICustomUIUpdater
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.Category
import com.selvifen.dataclass.Metadata
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.modules.topupgame.TopUpGameFragment
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.TraceUtils
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.databinding.DynamicCategoryTemplateBinding

class TopUpGameTemplate(aContext: Context) : BaseTemplate(), TabLayout.OnTabSelectedListener,
    ICustomUIUpdater {

    /**
     * Index of the last selected tab, compared in onTabSelected to tell whether the user moved
     * right or left.
     */
    var currentTabPos = (0)

    private var mBinding: DynamicCategoryTemplateBinding? = null
    private var mContext: Context = aContext
    /**
     * Casts straight away, so building this template with any context that is not a MainActivity
     * throws ClassCastException.
     */
    private var mActivity: MainActivity = aContext as MainActivity
    /**
     * Screen width in pixels, set in bindData and used as the right edge when deciding whether to
     * scroll the tab strip.
     */
    var deviceWidth: Int = 0
    private var mCategoryItems: List<Category> = ArrayList<Category>()
    private var subCategoryId: String? = null
    /**
     * Analytics label that keeps "topup game" unless the metadata gives a non-empty
     * eventCategories value.
     */
    private var mEventCategories: String = "topup game"

    private var mPagerAdapter: BaseViewPagerAdapterNew? = null

    @SuppressLint("ClickableViewAccessibility")
    fun bindData(llContainer: LinearLayout) {

        // With no template data nothing is inflated, so mBinding stays null and later calls that
        // go through mBinding?.let do nothing.
        val itemData = getTemplateData()

        if (itemData != null) {
            mBinding = DynamicCategoryTemplateBinding.inflate(LayoutInflater.from(mContext))

            val displayMetrics = DisplayMetrics()
            mActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)

            deviceWidth = displayMetrics.widthPixels

            mBinding?.let { binding ->
                binding.vpDynamicContent.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.vpDynamicContent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

                itemData.data?.let {
                    // If the metadata has a catId and a category has that id (case-insensitive),
                    // the tabs become that category's sub-categories, or none if it has no list.
                    // Otherwise the top-level list stays.
                    mCategoryItems = it as List<Category>

                    itemData.metadata?.let { metadata ->
                        getMetaObject(metadata)?.let { metaObject ->
                            metaObject.eventCategories?.let {
                                if (it.isNotEmpty()) {
                                    mEventCategories = metaObject.eventCategories ?: "topup game"
                                }
                            }

                            if (metaObject.catId != null) {
                                subCategoryId = metaObject.catId
                                subCategoryId?.let { catId ->
                                    it.firstOrNull { category ->
                                        category.categoryId.equals(catId, ignoreCase = true)
                                    }?.let{ category ->
                                        mCategoryItems = category.categories ?: arrayListOf()
                                    }
                                }
                            }
                        }
                    }


                    TraceUtils.logE("Category items", "Category items: $mCategoryItems")
                    showFragments(mCategoryItems, binding, itemData.accessControl, itemData.metadata)

                    positionTheView(llContainer, itemData.positionId, binding.root)
                    // Zero or one tab hides the tab strip, since there is nothing to switch
                    // between.
                    if (mCategoryItems.size < 2) {
                        binding.hslScroll.gone()
                    } else {
                        binding.hslScroll.visible()
                    }
                }
            }

        }
    }

    private fun showFragments(
        categories: List<Category>,
        binding: DynamicCategoryTemplateBinding,
        aAccessControl: Int = -1,
        aMetadata: Metadata?
    ) {
        // The adapter is tied to the activity's fragment manager and lifecycle, so the pages live
        // as long as the activity does.
        val manager = (mContext as AppCompatActivity).supportFragmentManager

        mPagerAdapter = BaseViewPagerAdapterNew(
            (manager), (mContext as AppCompatActivity).lifecycle
        )

        var selectedTab = -1


        // With one category the scroll view does not stretch its content to fill the width.
        if (categories.size == 1) {
            binding.hslScroll.isFillViewport = false
        }

        for ((i, cat) in categories.withIndex()) {
            cat.title

            // items and objects are filled at the same index for each category, so pager page i
            // and tab i always describe the same category.
            mPagerAdapter?.items?.add(
                TopUpGameFragment.newInstance(
                    cat.apiURL ?: "",
                    aAccessControl,
                    aMetadata
                )
            )

            mPagerAdapter?.objects?.add(
                TabObject(cat.title ?: "", "", "")
            )

            // Remembers the last category whose id matches the activity's pending sub-category id,
            // ignoring case.
            cat.categoryId?.let { catId ->
                mActivity.mLifeStyleSubCategoryId?.let{ categoryId ->
                    if(catId.equals(categoryId, true)){
                        selectedTab = i
                    }
                }
            }
        }

        binding.vpDynamicContent.adapter = mPagerAdapter
        // Swiping is turned off, so pages change only through the tabs or code that sets
        // currentItem.
        binding.vpDynamicContent.isUserInputEnabled = false
        binding.vpDynamicContent.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.ctlCategories.selectTab(binding.ctlCategories.getTabAt(position))

                // Waits 300 ms before measuring, giving the newly shown page time to lay out.
                Handler(Looper.getMainLooper()).postDelayed({
                    updateViewPagerHeight()
                }, 300)
            }
        })

        val strips = binding.ctlCategories

        strips.tabMode = TabLayout.MODE_SCROLLABLE
        strips.minTabWidth = 70
        strips.setViewPager2(binding.vpDynamicContent)
        mPagerAdapter?.let { adapter ->
            strips.createTabs(adapter.objects)
        }

        binding.ctlCategories.addOnTabSelectedListener(this)

        // A match found: the shared id is cleared so it is used once, then the tab and page are
        // selected after 500 ms.
        if(selectedTab != -1){
            mActivity.mLifeStyleSubCategoryId = null

            Handler(Looper.getMainLooper()).postDelayed({
                binding.ctlCategories.selectTab(binding.ctlCategories.getTabAt(selectedTab))
                binding.vpDynamicContent.currentItem = selectedTab
            }, 500)
        }
    }

    override fun onTabReselected(aTab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Scrolls the tab strip so that the newly chosen tab stays in view. For example, with
     * deviceWidth 1080 and a tab at left 1000 and right 1150 moving forward, it scrolls 150 + 50 =
     * 200 px right.
     */
    override fun onTabSelected(aTab: TabLayout.Tab?) {
        val left = aTab?.view?.left
        val right = aTab?.view?.right


        aTab?.let { tab ->
            if (tab.position > currentTabPos) {
                if ((right!!) > deviceWidth) {
                    mBinding!!.hslScroll.smoothScrollBy(right - left!! + 50, 0)
                } else if (right == deviceWidth || Math.abs(deviceWidth - right) <= 60) {
                    mBinding!!.hslScroll.smoothScrollBy(right - left!! + 50, 0)
                }
            } else {
                // Moving to the same or an earlier position scrolls left by the tab width minus
                // 50: left 200 and right 350 gives a scroll of -100 px.
                mBinding!!.hslScroll.smoothScrollBy(-(right!! - left!! - 50), 0)
            }
            currentTabPos = tab.position
        }

        // Stores the chosen category id on the activity, so a later rebuild of this template can
        // reselect the same tab.
        mActivity.mLifeStyleSubCategoryId = mCategoryItems[aTab!!.position].categoryId
        mCategoryItems[aTab.position].title
        mCategoryItems[aTab.position].apiURL

    }

    /**
     * Resizes the pager to fit the current page's content, since the page needs a real height
     * instead of match_parent inside the scrolling layout.
     */
    fun updateViewPagerHeight() {

        mBinding?.let { binding ->

            val currentItem = binding.vpDynamicContent.currentItem
            // The fragment is taken by the pager's current index. If its view is not created yet,
            // the post block changes nothing.
            val selectedFragment = mPagerAdapter?.items?.get(currentItem)

            // Measures at exactly the pager's width with no height limit, so measuredHeight is the
            // page's full content height.
            binding.vpDynamicContent.post {
                selectedFragment?.view?.let { fragmentView ->
                    fragmentView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            binding.vpDynamicContent.width,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val measuredHeight = fragmentView.measuredHeight

                    val layoutParams: ViewGroup.LayoutParams = binding.vpDynamicContent.layoutParams
                    // Sets the layout params again only when the height changed, which avoids an
                    // extra layout pass.
                    if (layoutParams.height != measuredHeight) {
                        layoutParams.height = measuredHeight // Fixed pixel value
                        binding.vpDynamicContent.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    /**
     * Selects the tab whose category id equals aValue, ignoring case. A null value or an id with
     * no match does nothing.
     */
    override fun update(aValue: String?) {
        aValue?.let { value ->
            var selectedTab = -1

            // The loop breaks at the first match, so duplicate ids select the earliest tab.
            for ((i, cat) in mCategoryItems.withIndex()) {
                if (cat.categoryId.equals(value, true)) {
                    selectedTab = i
                    break;
                }
            }

            if(selectedTab != -1) {
                // After 500 ms it selects both the tab and the page. Any exception is logged
                // rather than thrown.
                Handler(Looper.getMainLooper()).postDelayed({
                    mBinding?.let { binding ->
                        try {
                            binding.ctlCategories.selectTab(binding.ctlCategories.getTabAt(selectedTab))
                            binding.vpDynamicContent.currentItem = selectedTab
                        }catch (e:Exception){
                            TraceUtils.logException(e)
                        }
                    }
                }, 500)
            }
        }
    }
}
