package com.selvifen.modules.buy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.Category
import com.selvifen.dialogs.BuySearchFilterDialog
import com.selvifen.modules.buy.adapter.BuyAppliedFilterAdapter
import com.selvifen.modules.buy.billergames.BimaEntertainmentListFragment
import com.selvifen.modules.buy.model.BuyFilterSubCategory
import com.selvifen.modules.buy.model.BuySearchFilterData
import com.selvifen.modules.buy.model.BuySelectedFilterItem
import com.selvifen.modules.buy.viewmodel.BuyViewModel
import com.selvifen.modules.roaming.ui.RoamingFragment
import com.selvifen.utils.DialogUtils
import com.ixranix.bimatri.databinding.FragmentBuyBinding

/**
 * The buy tab: the package categories of getSubCategories as tabs (tlCategory), each a page of
 * vpBuy listing the category's packs ([PacksListFragment], from the category's apiurl), or the
 * countries of a category that groups them ([RoamingFragment]); a category of the content API
 * lists its content ([EntertainmentListFragment]), and one whose sub-categories group further ones
 * (billers' games) is a biller list ([BimaEntertainmentListFragment]). The
 * pages read the applied filters from here and from this page's [BuyViewModel].mFilter.
 * Arguments: catId (the category to open), subCatId (a sub-category filter to preselect).
 */
class BuyFragment : BaseFragment(), BuySearchFilterDialog.FilterDialogCallBack {

    private var _binding: FragmentBuyBinding? = null
    private val mBinding get() = _binding!!

    private val mBuyViewModel: BuyViewModel by viewModels()
    private var mPagerAdapter: BaseViewPagerAdapterNew? = null
    private var mCatId: String = ""

    /** The sub-category that the pages preselect as a filter once, then clear. */
    var mSubCatFilterId: String = ""
    var selectedFilterItems: ArrayList<BuySelectedFilterItem> = ArrayList()
    /** Set once filters were applied, so that a page clears them when none remain. */
    var isFilterReset: Boolean = false
    var mState: String = "buy"
    private val mFilterData: ArrayList<BuySearchFilterData> = ArrayList()
    private var mShowIntro: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mCatId = it.getString("catId", "") ?: ""
            mSubCatFilterId = it.getString("subCatId", "") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBuyBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tlCategory.setType(0)
        mBinding.tlCategory.setViewPager2(mBinding.vpBuy)
        mBinding.mainNoData.root.isVisible = false
        mBinding.rlFilter.setOnClickListener { performSortClick(0) }
        mBinding.tvReset.setOnClickListener { resetFilter() }
        mBinding.root.setOnRefreshListener {
            mBinding.root.isRefreshing = false
            mBuyViewModel.mSubCategoriesData.value = null
            mBuyViewModel.getSubCategories(mContext!!)
        }

        mBuyViewModel.mSubCategoriesData.observe(viewLifecycleOwner) {
            if (it != null) showCategories(it)
        }
        mBuyViewModel.apiError.observe(viewLifecycleOwner) {
            mBinding.mainNoData.root.isVisible = mPagerAdapter == null
        }
        mBuyViewModel.getBuyFilterData()
        mBuyViewModel.getSubCategories(mContext!!)
    }

    override fun onResume() {
        super.onResume()
        // The tab draws its own header (dashBoardView) and keeps the bottom navigation.
        mListener?.onFragmentInteraction(HeaderTypes.NONE, -1, "", -1, "", false)
    }

    /** One tab and one pack list per category; opens the category of the catId argument. */
    private fun showCategories(aCategories: List<Category>) {
        val lTabs = ArrayList<TabObject>()
        val lPages = ArrayList<Fragment>()
        aCategories.forEach { aCategory ->
            lTabs.add(TabObject(aCategory.title))
            val lCountries = aCategory.categories
            if (aCategory.apiURL?.contains("/content/") == true) {
                lPages.add(EntertainmentListFragment.newInstance(aCategory.apiURL ?: "", aCategory.bannerImage,
                    lCountries?.let { ArrayList(it) }, aCategory.title))
                return@forEach
            }
            if (aCategory.apiURL.isNullOrBlank() && lCountries?.any { !it.categories.isNullOrEmpty() } == true) {
                lPages.add(BimaEntertainmentListFragment.newInstance("", aCategory.bannerImage, ArrayList(lCountries)))
                return@forEach
            }
            // A category without a pack list of its own groups its countries (roaming).
            if (aCategory.apiURL.isNullOrBlank() && !lCountries.isNullOrEmpty()) {
                lPages.add(RoamingFragment.newInstance(ArrayList(lCountries), true, "${aCategory.bannerImage}-${aCategory.title}-")
                    .apply { setViewModel(mBuyViewModel) })
                return@forEach
            }
            lPages.add(PacksListFragment().apply {
                arguments = Bundle().apply {
                    putString("apiurl", aCategory.apiURL ?: "")
                    putString("catId", aCategory.categoryId)
                    putBoolean("showSort", true)
                    putString("categoryNSubCategoryEvent", aCategory.title)
                }
                setViewModel(mBuyViewModel)
            })
        }
        mPagerAdapter = BaseViewPagerAdapterNew(childFragmentManager, viewLifecycleOwner.lifecycle).apply {
            setItems(lPages)
            mObjects = lTabs
        }
        mBinding.vpBuy.adapter = mPagerAdapter
        mBinding.tlCategory.createTabs(lTabs)
        mBinding.mainNoData.root.isVisible = aCategories.isEmpty()
        val lPosition = aCategories.indexOfFirst { it.categoryId == mCatId }
        if (lPosition > 0) {
            mBinding.tlCategory.getTabAt(lPosition)?.select()
            mCatId = ""
        }
    }

    /** The buy filters of filters.json (packsort), as the filter dialog lists them. */
    fun getFilterData(): ArrayList<BuySearchFilterData> {
        if (mFilterData.isEmpty()) {
            mBuyViewModel.getBuyFilterDataObject()?.buySearchFilter?.packSort?.forEachIndexed { index, element ->
                val lSubcategories = element.options.map { option ->
                    BuyFilterSubCategory(
                        element.icon, false, element.type == "sort",
                        mActivity!!.getDelimeterStringBasedOnLanguage(mContext, option.`val`),
                        option.mapping_field, option.mapping_value, option.id,
                        option.min_value, option.max_value, option.sort_type
                    )
                }
                mFilterData.add(
                    BuySearchFilterData(
                        lSubcategories,
                        com.selvifen.modules.buy.model.BuyFilterCategory(
                            index, mActivity!!.getDelimeterStringBasedOnLanguage(mContext, element.title),
                            element.type, index
                        )
                    )
                )
            }
        }
        return mFilterData
    }

    /** Opens the filter dialog; [aSortType] > 0 (a page's sort button) shows its sort options alone. */
    fun performSortClick(aSortType: Int) {
        val lActivity = mActivity ?: return
        DialogUtils.showBuySearchFilterDialog(
            lActivity, getFilterData(), "", selectedFilterItems, this, null, false, aSortType > 0
        )
    }

    /** A page without packs to filter greys the filter out. */
    fun disableEnableFilter(aEnable: Boolean) {
        _binding?.rlFilter?.let {
            it.isEnabled = aEnable
            if (!aEnable) it.disableFilter() else it.resetFilter(selectedFilterItems.isEmpty())
        }
    }

    /** The parent's own intro (coach mark) is pending. */
    fun canShowIntro(): Boolean = mShowIntro

    /** After a page's coach mark the contextual alerts may show. */
    fun showContextualAfterCoachMark() {
        _binding?.cccMain?.showContextual()
    }

    override fun dialogCallBack(aRequest: Int, keyword: String, filters: ArrayList<BuySelectedFilterItem>) {
        val lBinding = _binding ?: return
        selectedFilterItems = filters
        isFilterReset = true
        lBinding.rvAppliedFilterList.adapter = BuyAppliedFilterAdapter().apply { setItems(filters) }
        lBinding.rlFilterResult.isVisible = filters.isNotEmpty()
        lBinding.rvAppliedFilterList.isVisible = filters.isNotEmpty()
        lBinding.tvReset.isVisible = filters.isNotEmpty()
        lBinding.rlFilter.setCount(filters.size)
        mBuyViewModel.mFilter.value = selectedFilterItems
    }

    override fun dialogReset() {
        resetFilter()
    }

    fun resetFilter() {
        mFilterData.forEach { aCategory -> aCategory.subcategory.forEach { it.isSelected = false } }
        selectedFilterItems.clear()
        isFilterReset = false
        _binding?.let {
            it.tvReset.isVisible = false
            it.rvAppliedFilterList.isVisible = false
            it.rlFilterResult.isVisible = false
            it.rlFilter.resetFilter(true)
        }
        mBuyViewModel.mFilter.value = selectedFilterItems
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPagerAdapter = null
        _binding = null
    }
}
