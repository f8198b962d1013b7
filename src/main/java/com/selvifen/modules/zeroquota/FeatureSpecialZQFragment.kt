/*
 * Builds one tab and one pack list per page module once the modules load. The search text, the
 * filter dialog's results and resets go only to the list of the open tab. The filter state lives
 * here and is public, so the lists can read selectedFilterItems, mSubCatFilterId and
 * isFilterReseted. The buy filter data is requested in onViewCreated and is turned into dialog
 * categories on the first read of filterData after it arrives. The binding and the pager adapter
 * are dropped in onDestroyView, and the callbacks that may run later check _binding first.
 */
package com.selvifen.modules.zeroquota

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.Module
import com.selvifen.dialogs.BuySearchFilterDialog
import com.selvifen.modules.buy.adapter.BuyAppliedFilterAdapter
import com.selvifen.modules.buy.model.BuyFilterCategory
import com.selvifen.modules.buy.model.BuyFilterSubCategory
import com.selvifen.modules.buy.model.BuySearchFilterData
import com.selvifen.modules.buy.model.BuySelectedFilterItem
import com.selvifen.modules.buy.viewmodel.BuyViewModel
import com.selvifen.utils.DialogUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.ixranix.bimatri.databinding.FragmentFeatureSpecialZQBinding

/**
 * The zero-quota special offers page (page key ZQDETAILS): the modules of its page
 * ([PAGE_NAME]) as tabs (tlCategory), each a page of vpOffer listing the module's packs
 * ([FeatureSpecialZQListFragment]); the search field and the buy filters apply to the open list.
 * Arguments: action (the module, by name, to open: ZqSpecialForYou, ...), subCatId (a buy filter
 * to preselect).
 */
class FeatureSpecialZQFragment : BaseFragment(), BuySearchFilterDialog.FilterDialogCallBack {

    private var _binding: FragmentFeatureSpecialZQBinding? = null
    /**
     * Throws once _binding is null after onDestroyView; code that may run later reads _binding
     * instead.
     */
    private val mBinding get() = _binding!!

    private val mPageModulesViewModel: PageModulesViewModel by viewModels()
    private val mBuyViewModel: BuyViewModel by viewModels()
    /**
     * Non-null while the tabs of the current view exist; showModules runs only when it is null.
     */
    private var mPagerAdapter: BaseViewPagerAdapterNew? = null
    private var mAction: String = ""

    /** The sub-category that the lists preselect as a filter once, then clear. */
    var mSubCatFilterId: String = ""
    /**
     * Handed to the filter dialog as the current selection and replaced by the dialog's list in
     * dialogCallBack.
     */
    var selectedFilterItems: ArrayList<BuySelectedFilterItem> = ArrayList()
    private var mFilterApplied: Boolean = false
    private val mFilterData: ArrayList<BuySearchFilterData> = ArrayList()

    /** The buy filters of filters.json (packsort), as the filter dialog lists them. */
    val filterData: ArrayList<BuySearchFilterData>
        get() {
            // Filled only while empty: when the filter data hasn't arrived yet, nothing is added
            // and the next read tries again.
            if (mFilterData.isEmpty()) {
                // Each packSort element becomes a category whose id and position are both its
                // index. Each of its options becomes a subcategory whose text is localized through
                // getDelimeterStringBasedOnLanguage.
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
                            BuyFilterCategory(
                                index, mActivity!!.getDelimeterStringBasedOnLanguage(mContext, element.title),
                                element.type, index
                            )
                        )
                    )
                }
            }
            // The same list instance is returned each time, so selections marked on its
            // subcategories persist until resetFilter clears them.
            return mFilterData
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mAction = it.getString("action", "") ?: ""
            mSubCatFilterId = it.getString("subCatId", "") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFeatureSpecialZQBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tlCategory.setType(0)
        mBinding.tlCategory.setViewPager2(mBinding.vpOffer)
        mBinding.ivFilter.setOnClickListener {
            // This fragment is the callback, so the dialog's choices come back through
            // dialogCallBack and dialogReset.
            DialogUtils.showBuySearchFilterDialog(
                mActivity!!, filterData, "", selectedFilterItems, this, null, false, false
            )
        }
        mBinding.tvReset.setOnClickListener { resetFilter() }
        // Only the open tab's list receives the text.
        mBinding.etSearchFavourite.doAfterTextChanged { currentList()?.searchFilterData(it?.toString() ?: "") }
        mBinding.ivClose.setOnClickListener { mBinding.etSearchFavourite.setText("") }

        mPageModulesViewModel.mPageModules.observe(viewLifecycleOwner) {
            // Null emissions, and any emission while tabs exist, are ignored, so each view builds
            // its tabs once.
            if (it != null && mPagerAdapter == null) showModules(it)
        }
        // Requested here so that filterData can be built when the filter icon is tapped.
        mBuyViewModel.getBuyFilterData()
        mPageModulesViewModel.getPageModules(PAGE_NAME)
    }

    /** One tab and one list per module that names its packs' call; opens the module of the action. */
    private fun showModules(aModules: List<Module>) {
        // Modules without a method get no tab, so the positions below index lModules, not
        // aModules.
        val lModules = aModules.filter { it.method != null }
        val lTabs = ArrayList<TabObject>()
        lModules.forEach { aModule ->
            val lMeta = aModule.metadata?.let { if (mActivity?.mLanguageId == "id") it.id else it.en }
            lTabs.add(TabObject(lMeta?.title ?: aModule.name))
        }
        mPagerAdapter = BaseViewPagerAdapterNew(childFragmentManager, viewLifecycleOwner.lifecycle).apply {
            setItems(lModules.mapTo(ArrayList<Fragment>()) { FeatureSpecialZQListFragment.newInstance(it) })
            mObjects = lTabs
        }
        mBinding.vpOffer.adapter = mPagerAdapter
        mBinding.tlCategory.createTabs(lTabs)
        // The action is matched without regard to case: "zqspecialforyou" against a module named
        // ZqSpecialForYou at index 2 gives 2 and selects the third tab. No match (-1) and index 0
        // leave the selection unchanged.
        val lPosition = lModules.indexOfFirst { it.name.equals(mAction, true) }
        if (lPosition > 0) mBinding.tlCategory.getTabAt(lPosition)?.select()
    }

    /** The list of the open tab. */
    private fun currentList(): FeatureSpecialZQListFragment? {
        val lBinding = _binding ?: return null
        // Indexed by the pager's current item; a position outside the items, or a fragment of
        // another type, gives null.
        return mPagerAdapter?.items?.getOrNull(lBinding.vpOffer.currentItem) as? FeatureSpecialZQListFragment
    }

    /** Filters were applied, so that a list clears them once none remain. */
    fun isFilterReseted(): Boolean = mFilterApplied

    override fun dialogCallBack(aRequest: Int, keyword: String, filters: ArrayList<BuySelectedFilterItem>) {
        val lBinding = _binding ?: return
        selectedFilterItems = filters
        // Set even when the dialog returns no filters.
        mFilterApplied = true
        lBinding.rvAppliedFilterList.adapter = BuyAppliedFilterAdapter().apply { setItems(filters) }
        // The applied-filter row, its list and the reset link show only while at least one filter
        // is chosen.
        lBinding.rlFilterResult.isVisible = filters.isNotEmpty()
        lBinding.rvAppliedFilterList.isVisible = filters.isNotEmpty()
        lBinding.tvReset.isVisible = filters.isNotEmpty()
        lBinding.ivFilter.setCount(filters.size)
        currentList()?.filterByOtherOptions(filters)
    }

    override fun dialogReset() {
        resetFilter()
    }

    fun resetFilter() {
        mFilterData.forEach { aCategory -> aCategory.subcategory.forEach { it.isSelected = false } }
        // Cleared in place; after dialogCallBack this is the list object the dialog passed back.
        selectedFilterItems.clear()
        mFilterApplied = false
        // The state above is reset even without a view; only the views need the binding.
        _binding?.let {
            it.tvReset.isVisible = false
            it.rvAppliedFilterList.isVisible = false
            it.rlFilterResult.isVisible = false
            it.ivFilter.resetFilter(true)
        }
        currentList()?.filterReset()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter lets showModules build the tabs again for the next view.
        mPagerAdapter = null
        _binding = null
    }

    companion object {
        /** The page whose modules are the tabs; the tree names none for it. */
        const val PAGE_NAME = "myim3-zeroquota.json"
    }
}
