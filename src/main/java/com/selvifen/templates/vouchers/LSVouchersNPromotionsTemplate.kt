/*
 * Builds a tabbed pager section from a template's category data and places it into a given
 * container. bindData chooses which category list supplies the tabs, then showFragments creates
 * one page and one tab title for each recognised category, links the ViewPager2 to the tab strip
 * and restores a selected position. The selected position is kept in the shared view model's
 * mLSRewardTabPositionModel, so a later rebuild can return to the same tab. mBinding and
 * mPagerAdapter are set during bindData, and updateViewPagerHeight does nothing until they exist.
 */
package com.selvifen.templates.vouchers

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.selvifen.MainActivity
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.Category
import com.selvifen.modules.lifestyle.rewardsvouchers.LSVouchersFragment
import com.selvifen.modules.promocontain.PromoContainFragment
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.databinding.LsVoucherPromoTabsBinding

class LSVouchersNPromotionsTemplate(
    var aContext: Context,
    val aSharedViewModel: SharedViewModel
) : BaseTemplate() {
    /**
     * Stays null until bindData runs with non-null template data, and updateViewPagerHeight
     * returns early while it is null.
     */
    var mBinding: LsVoucherPromoTabsBinding? = null
    var mPagerAdapter: BaseViewPagerAdapterNew? = null
    /**
     * Holds either the top-level data list or the sub-categories of the category matched by catId.
     */
    var mCategoryItems: List<Category> = ArrayList()
    var subCategoryId : String? = null
    var mActivity: MainActivity

    init {
        // The cast throws ClassCastException at construction if the given Context is not a
        // MainActivity.
        mActivity = aContext as MainActivity
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindData(llContainer: LinearLayout) {
        // If templateData or its data is null, nothing is inflated and no view is added to
        // llContainer.
        this.templateData?.let { templateData ->
            mBinding = LsVoucherPromoTabsBinding.inflate(LayoutInflater.from(aContext))
            templateData.data?.let { dataArray ->
                mCategoryItems = dataArray as List<Category>

                templateData.metadata?.let {
                    val metaAttributes = getMetaObject(it)
                    metaAttributes?.catId?.let { catId ->
                        subCategoryId = catId
                        // If no category matches catId, the top-level list stays the tab source.
                        // When one matches, its sub-categories become the tab source instead of the
                        // top-level list.
                        val category = dataArray.firstOrNull{cat ->
                            cat.categoryId.equals(subCategoryId, true)
                        }
                        // A matched category whose categories is null gives an empty list, so no
                        // tabs are created.
                        category?.let { mCategoryItems = it.categories ?: arrayListOf() }
                    }
                }

                // mBinding was assigned a few lines above in this same call.
                showFragments(mCategoryItems, mBinding!!)
                positionTheView(llContainer, templateData.positionId, mBinding!!.root)
            }
        }
    }

    private fun showFragments(mCategoryItems: List<Category>, binding: LsVoucherPromoTabsBinding) {
        val pagerAdapter = BaseViewPagerAdapterNew(
            (aContext as AppCompatActivity).supportFragmentManager,
            (aContext as AppCompatActivity).lifecycle
        )
        mPagerAdapter = pagerAdapter
        pagerAdapter.apply {
            // A value of -1 means no tab is chosen for preselection.
            var promoTab = -1
            for(index in mCategoryItems.indices){
                val cat = mCategoryItems[index]
                // Counting pages before this category lets the code tell whether it added a page,
                // and at which index.
                val tabsBefore = items?.size ?: 0
                // Categories whose IDs match neither group add no page. Pages and titles are
                // appended together, so title i always belongs to page i. Example: IDs [500, 999,
                // 3068] give page 0 from LSVouchersFragment and page 1 from PromoContainFragment.
                if(cat.categoryId == "3068" || cat.categoryId == "3071"){
                   items?.add(PromoContainFragment.newInstance(Bundle().apply {
                       putString("mediatypeId", cat.mediaTypeId.toString())
                       putString("parentName", cat.title)
                       putString(
                           "state",
                           mActivity.getState(screenName)
                       )
                   }))
                    objects?.add(
                        TabObject(
                            cat.title, "", ""
                        )
                    )
                }
                if(cat.categoryId == "500" || cat.categoryId == "3070"){
                    // The voucher page receives only the category's apiURL.
                    items?.add(LSVouchersFragment.newInstance(cat.apiURL))
                    objects?.add(
                        TabObject(
                            cat.title, "", ""
                        )
                    )
                }

                // promoTab holds the tab position of the matching category, when it produced a tab.
                if (mActivity.mLifeStyleSubCategoryId != null){
                    // The comparison ignores case. Example: with mLifeStyleSubCategoryId "3068"
                    // and the list above, tabsBefore is 1, size becomes 2, so promoTab becomes 1.
                    // If items is null, the size never grows and nothing is preselected.
                    if (cat.categoryId.equals(mActivity.mLifeStyleSubCategoryId, true)
                        && (items?.size ?: 0) > tabsBefore){
                        promoTab = tabsBefore
                    }
                }
            }

            binding.vpDynamicContent.apply {
                adapter = mPagerAdapter
                // Swiping is turned off, so pages change only through the tabs or setCurrentItem.
                isUserInputEnabled = false
                offscreenPageLimit = -1
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                        // The label depends only on position: 0 is logged as voucher, and every
                        // later page as promo.
                        val tab_name = if(position == 0) "voucher" else "promo"

                        logEventWithState(
                            mActivity.getState(screenName), "click_tab",
                            tab_name,
                            1,
                            1,
                            "section view within the page",
                            mPagerAdapter?.getObject(position)?.title ?: "",
                            null
                        )

                        // Keeps the tab strip matched to the pager when the page changes in code.
                        binding.ctlCategories.apply {
                            selectTab(getTabAt(position))
                        }
                        // Stores each selection so the next build can restore it.
                        aSharedViewModel.mLSRewardTabPositionModel?.mVoucherPromoPosition = position
                    }
                })
            }
            binding.ctlCategories.apply {
                setViewPager2(binding.vpDynamicContent)
                mPagerAdapter?.let {
                    // The tabs come from the same objects list that was filled alongside the
                    // pages, so tab and page indices line up.
                    createTabs(it.objects)
                }
            }

            aSharedViewModel.mLSRewardTabPositionModel?.let {
                // A saved position replaces promoTab and clears the activity's sub-category id so
                // it is not applied again. The selection is applied 500 ms later on the main
                // thread.
                if (it.mVoucherPromoPosition != -1){
                    promoTab = it.mVoucherPromoPosition
                    mActivity.mLifeStyleSubCategoryId = null
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            binding.ctlCategories.apply {
                                selectTab(getTabAt(promoTab))
                            }
                            binding.vpDynamicContent.setCurrentItem(promoTab)
                        }, 500
                    )
                }
            }

            // This runs only when no position is saved, so at most one of the two delayed
            // selections is scheduled. If the model is null, the fallback to -1 lets promoTab
            // still apply.
            if (promoTab != -1 && (aSharedViewModel.mLSRewardTabPositionModel?.mVoucherPromoPosition ?: -1) == -1) {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        binding.ctlCategories.apply {
                            selectTab(getTabAt(promoTab))
                        }
                        binding.vpDynamicContent.setCurrentItem(promoTab)
                    }, 500
                )
            }

            aSharedViewModel.mLSRewardTabPositionModel?.let {
                // With no saved position, every nested sub-position is reset to -1.
                if (it.mVoucherPromoPosition == -1){
                    it.mPromoTabSubPosition = -1
                    it.mImpoinFreePosition = -1
                    it.mImpoinTabSubPosition = -1
                    it.mFreeTabSubPosition = -1
                }
            }
        }
    }


    /**
     * Sets the pager's height to the measured height of the current page's fragment view.
     */
    fun updateViewPagerHeight() {
        val viewPager = mBinding?.vpDynamicContent ?: return
        // Get the currently active page (selected)
        val currentItem = viewPager.currentItem
        // Access the fragment that's currently active in the ViewPager
        val currentFragment = mPagerAdapter?.items?.get(currentItem) ?: return
        // Post the layout adjustment
        viewPager.post {
            // If the fragment has no view yet or has lost it, the height is left unchanged.
            val view = currentFragment.view
            if (view != null) {
                // Exact width with unspecified height yields the content's full height. For
                // example, width 1080 with content 2400 tall gives measuredHeight 2400.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        viewPager.width, View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                val height = view.measuredHeight
                viewPager.apply {
                    val params = layoutParams
                    // The params are reassigned only when the height differs, because setting
                    // layoutParams requests a new layout.
                    if (params.height != height) {
                        params.height = height
                        layoutParams = params
                    }
                }
            }
        }
    }
}
