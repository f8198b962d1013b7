/*
 * Shows free vouchers in a grid, one category per tab, with a filter dialog, keyword search and
 * removable filter chips. Categories are requested first. When they arrive, the fragment builds
 * the tabs and the filter groups. Selecting a tab requests that category's vouchers, and each
 * non-empty response refills the adapter and re-applies any active keyword or chips through
 * dialogCallBack. Filtering and sorting work on the campaigns already held in the view model's
 * allVoucher value. Tab position i always maps to sortData[i], and the parent RewardsFragment's
 * mSubTabPosition is used to restore the selected tab after returning from a voucher detail page.
 */
package com.selvifen.modules.rewards.freevouchers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.dialogs.FilterDialog
import com.selvifen.dialogs.adapter.FilterSelectedCategoryAdapter
import com.selvifen.extensions.customReverse
import com.selvifen.modules.rewards.RewardsFragment
import com.selvifen.modules.rewards.adapter.AllVoucherAdapter
import com.selvifen.modules.rewards.impoin.model.FilterCategory
import com.selvifen.modules.rewards.impoin.model.FilterData
import com.selvifen.modules.rewards.impoin.model.FilterSubCategory
import com.selvifen.modules.rewards.impoin.model.SelectedFilterItem
import com.selvifen.modules.rewards.model.Campaign
import com.selvifen.modules.rewards.model.CategoriesModelData
import com.selvifen.modules.rewards.model.VoucherObjectData
import com.selvifen.modules.rewards.viewmodel.RewardViewModel
import com.selvifen.uitemplates.HorizontalSpaceItemDecoration
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentFreeVoucherV2Binding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class FreeVoucherFragmentV2 : BaseFragment(), View.OnClickListener, OnItemClickListener,
    FilterDialog.FilterDialogCallBack, FilterSelectedCategoryAdapter.ActionCallBack {

    /**
     * Non-null only between onCreateView and onDestroyView; reading mBinding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentFreeVoucherV2Binding? = null
    private val mBinding get() = _binding!!
    private var mAdapter: AllVoucherAdapter? = null
    /**
     * Scoped to this fragment, so the categories, vouchers and error streams live as long as the
     * fragment, not just its view.
     */
    private val mViewModel by viewModels<RewardViewModel>()
    private var promotionId: String? = null
    /**
     * Every voucher request sends startIndex as "start" and endIndex as "end", so each category
     * request asks for the range 1 to 20.
     */
    val startIndex = 1
    val endIndex: Int = 20
    /**
     * Categories sorted by their order field; tabs are built from this list, so tab position and
     * list index line up. It is null before the categories arrive and after onDestroyView.
     */
    private var sortData: List<CategoriesModelData>? = null
    /**
     * Gates tab-click logging: onResume sets it to false, so the next tab selection is not logged,
     * and every selection sets it to true.
     */
    private var isExcitingVoucher: Boolean = false
    var campaign: Campaign? = null
    /**
     * Category id last chosen through a keyword or filter that matched a category; onTabSelected
     * compares it with the newly selected tab's id.
     */
    private var catID: Int = 0
    /**
     * Rebuilt by setUpFilterCategory with exactly two groups: the sort options first, then one
     * entry per category.
     */
    var filterData = ArrayList<FilterData>()
    lateinit var filterSelectedCategoryAdapter: FilterSelectedCategoryAdapter
    /**
     * Current chips. dialogCallBack may replace this with the dialog's list, or with a single
     * keyword chip, so other holders of the old list do not see later changes.
     */
    var mSelectedFilterItem: ArrayList<SelectedFilterItem> = arrayListOf()
    /**
     * Null means no search. Chip and filter paths set it to an empty string, which onTabSelected
     * treats differently from null.
     */
    var searchKeyWord: String? = null
    /**
     * Screen name used for both the screen-view log and every event; it falls back to "rewards"
     * until onCreateView reads it from the activity.
     */
    private var mState: String = "rewards"

    companion object {
        @JvmStatic
        fun newInstance(): FreeVoucherFragmentV2 {
            return FreeVoucherFragmentV2()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the returned root is attached by the fragment manager
        // rather than here.
        _binding = FragmentFreeVoucherV2Binding.inflate(layoutInflater)
        mState = mActivity.getState("rewards")
        return mBinding.root
    }


    /**
     * Builds the adapter with shimmer placeholders before any data exists, then requests
     * categories and wires the observers and listeners. The tab listener must be in place before
     * categories arrive, because creating the tabs is what leads to the first voucher request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        val horizontalListAdapter = AllVoucherAdapter(mContext)
        horizontalListAdapter.mWidth = JavaUtils().getSizeByViewport(156, mContext)
        horizontalListAdapter.mHeight = JavaUtils().getSizeByViewport(220, mContext)
        horizontalListAdapter.setOnItemClickListener(this@FreeVoucherFragmentV2)
        addShimmerDummyItems(horizontalListAdapter)
        mAdapter = horizontalListAdapter
        mBinding.rvAllTabs.setAdapter(mAdapter)

        val space16 = resources.getDimensionPixelSize(com.selvifen.common.R.dimen._16dp)
        mBinding.rvAllTabs.rvCustomList?.addItemDecoration(HorizontalSpaceItemDecoration(space16))

        callCategoriesType()
        handleSuccessResponse()
        handleFailedAPIResponse()
        initClickListener()
        tabClickListener()
        // The filter label is shown only when the user type, uppercased, is not "GUEST".
        if (mActivity.getMUserType().uppercase() != "GUEST") {
            mBinding.rlFilter.showFilterText(true)
            mBinding.rlFilter.updateFilterTextColor(R.color.gray12)
        }
    }

    // Placeholder items shown as shimmer while the vouchers load
    private fun addShimmerDummyItems(aAllVoucherAdapter: AllVoucherAdapter) {
        aAllVoucherAdapter.setLayoutType(-1)
        aAllVoucherAdapter.setItems(
            arrayListOf(
                Campaign(),
                Campaign(),
                Campaign(),
                Campaign(),
                Campaign(),
                Campaign()
            )
        )
    }

    /**
     * Only errors tagged with the all-voucher request id are handled here. They hide the voucher
     * title and container and ask the view model for the free-voucher empty state.
     */
    private fun handleFailedAPIResponse() {
        mViewModel.apiError.observe(viewLifecycleOwner) {
            when {
                it.aRequestId == mViewModel.mRequestAllVoucher -> {
                    mBinding.tvFreeAllVoucherTitle.visibility = View.GONE
                    mBinding.hslFreeVoucher.visibility = View.GONE
                    mViewModel.showFreeEmptyData()
                }
            }
        }
    }

    private fun callCategoriesType() {
        mViewModel.getAllCategories(mContext)
    }

    private fun initClickListener() {
        mBinding.rlFilter.setOnClickListener(this)
        mBinding.tvReset.setOnClickListener(this)
    }

    /**
     * Registers the observers for search-empty, categories, vouchers and empty data. Each is tied
     * to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    private fun handleSuccessResponse() {

        mViewModel.searchEmptyData.observe(viewLifecycleOwner) {
            showEmptyData(it)
        }

        mViewModel.allCategories.observe(viewLifecycleOwner) {
            // Sorting here fixes the tab order; getTabs and setUpFilterCategory both read this
            // same sorted list.
            sortData = it.sortedBy { data -> data.order }
            mBinding.tabFreeVoucher.createTabs(getTabs(sortData!!))
            for (i in sortData!!) {
                mBinding.tabFreeVoucher.tag = i.name
            }
            setUpFilterCategory()
            try {
                // Restores the sub-tab saved by setCurrentTabPosition. A value of -1 means there
                // is nothing to restore, and the value is set back to -1 first so the restore runs
                // only once.
                if (parentFragment is RewardsFragment) {
                    val tabPosition =
                        (parentFragment as RewardsFragment).rewardsParentViewModel.mSubTabPosition
                    if (tabPosition != -1) {
                        // The 300 ms delay gives the new tabs time to lay out, so the tab's left
                        // and width are real. To centre it: for a tab at left 600 with width 200
                        // in a 1000-wide strip, scrollX = 600 - (1000 - 200) / 2 = 200.
                        mBinding.tabFreeVoucher.postDelayed({
                            try {
                                ((parentFragment) as RewardsFragment).rewardsParentViewModel.mSubTabPosition =
                                    -1
                                mBinding.tabFreeVoucher.getTabAt(tabPosition)?.select()
                                if (mBinding.tabFreeVoucher.getTabAt(tabPosition) != null){
                                    val view = mBinding.tabFreeVoucher.getTabAt(tabPosition)!!.view
                                    val scrollX =
                                        view.left - (mBinding.tabFreeVoucher.width - view.width) / 2
                                    mBinding.tabFreeVoucher.smoothScrollTo(scrollX, 0)
                                }
                            } catch (e: Exception) {
                                TraceUtils.logException(e)
                            }
                        }, 300)
                    }
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }

        // Every response shows the container. Non-empty results replace the adapter items and then
        // re-apply the active keyword, or else the chips, so filtering survives the refetch that a
        // tab change causes.
        mViewModel.allVoucher.observe(viewLifecycleOwner) {
            mBinding.hslFreeVoucher.visibility = View.VISIBLE
            if (it.campaigns.isNotEmpty()) {
                setAdapter(it)
                if (searchKeyWord?.isNotEmpty() == true) {
                    searchKeyWord?.let { it1 -> dialogCallBack(1, it1, null) }
                } else {
                    if (mSelectedFilterItem.isNotEmpty()) {
                        dialogCallBack(1, "", mSelectedFilterItem)
                    }
                }
                // Counts the adapter's items after any filtering, falling back to the raw campaign
                // count only when the adapter is gone.
                val voucherCount = mAdapter?.items?.size ?: it.campaigns.size
                SpannableUtils().setOoredoHeavyTextSpanStyle(
                    mActivity,
                    mBinding.tvFoundPackageCount,
                    mActivity.resources.getString(R.string.sbr, "" + voucherCount),
                    "", R.color.black1
                )
            } else {
                mViewModel.showEmptyData()
            }
        }

        // Clears the adapter's list in place, which requires it to be an ArrayList, before showing
        // the no-data message; nothing happens if the adapter is null.
        mViewModel.emptyDataObject.observe(viewLifecycleOwner) {
            mAdapter?.let { adapter ->
                (adapter.items as ArrayList<Campaign>).clear()
                adapter.notifyDataSetChanged()
                showEmptyData(it)
            }
        }

    }


    /**
     * Passes the title and description as a two-element message array, plus the icon.
     */
    private fun showEmptyData(aStatusDesc: CommonNoDataDisplayData) {
        with(mBinding.rvAllTabs) {
            setNoRecordMessages(
                arrayOf(
                    aStatusDesc.title,
                    aStatusDesc.desc
                )
            )
            setNoDataImage(aStatusDesc.icon)
        }
    }

    /**
     * One tab per category in list order. A null name becomes the label "null" through toString.
     */
    private fun getTabs(sortBy: List<CategoriesModelData>): ArrayList<TabObject> {
        val list = ArrayList<TabObject>()
        for (item in sortBy)
            list.add(TabObject(item.name.toString()))
        return list
    }

    /**
     * This handler covers the daily-voucher card, the filter button and reset. dialogReset also
     * ends up in the reset branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cvDailyVoucher -> {
                // The event label falls back to an empty string when there is no campaign; the
                // detail page receives the promotionId field under "promotionid".
                val label = campaign?.title ?: ""
                logEvent(
                    "click_banner",
                    "Free voucher of day",
                    "",
                    1,
                    1,
                    "voucher detail page",
                    label
                )
                val bundle = Bundle()
                bundle.putString("promotionid", promotionId)
                DeeplinkHandler.redirectToPage(
                    mActivity,
                    "voucher details",
                    bundle
                )
            }
            R.id.rlFilter -> {
                // Opens the filter dialog with the current groups and chips; the user's choice
                // comes back through dialogCallBack.
                DialogUtils.showFilterDialog(
                    mActivity,
                    filterData,
                    "",
                    mSelectedFilterItem,
                    this@FreeVoucherFragmentV2,
                    null,
                    false,
                    "reward_free_voucher"
                )
            }
            R.id.tvReset -> {
                resetFilter()
            }
        }

    }

    /**
     * Clearing first keeps repeated category emissions from adding duplicate groups.
     */
    private fun setUpFilterCategory() {
        filterData.clear()
        val category = FilterCategory(
            R.drawable.ic_top_down_sort,
            mContext.resources.getString(R.string.sort), 0,
            mContext.resources.getString(R.string.sort), 0
        )
        val category1 = FilterCategory(
            R.drawable.ic_sort_by_date_stack,
            mContext.resources.getString(R.string.voucher_category), 0,
            mContext.resources.getString(R.string.voucher_category), 0
        )
        // Each category becomes a sub-option whose id is its catid as a string; getFilterData
        // parses it back to an Int to match campaigns.
        val subCategory: ArrayList<FilterSubCategory> = arrayListOf()
        for (data in sortData ?: emptyList()) {
            subCategory.add(
                FilterSubCategory(
                    "",
                    false,
                    true,
                    data.name,
                    null,
                    null,
                    data.catid.toString()
                )
            )
        }
        // The sort options carry the ids "ASC" for the newest label and "DSC" for the oldest
        // label; getFilterData branches on these exact ids.
        val subCategory1: ArrayList<FilterSubCategory> =
            arrayListOf(
                FilterSubCategory(
                    "", false, true, mContext.resources.getString(R.string.newest),
                    null, null, "ASC"
                ),
                FilterSubCategory(
                    "",
                    false,
                    true,
                    mContext.resources.getString(R.string.oldest),
                    null,
                    null,
                    "DSC"
                )
            )
        filterData.add(FilterData(subCategory1, category))
        filterData.add(FilterData(subCategory, category1))
    }

    private fun tabClickListener() {
        // Scrolls the tab strip back to the start before the listener is attached.
        mBinding.tabFreeVoucher.smoothScrollTo(0, 0)
        mBinding.tabFreeVoucher.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Reads the category at the tab's position, which relies on tabs and sortData
                // sharing the same order.
                val id = sortData?.get(tab.position)?.catid
                val catId = id.toString()
                if (isExcitingVoucher) {
                    val categoryName = getCategoryName()
                    val subCategoryName = sortData?.get(tab.position)?.name ?: ""
                    // Both order values are 1-based: selecting the first tab logs order 1 and tab
                    // order 1.
                    val order = tab.position + 1
                    val tabOrder = tab.position + 1
                    val tabName = sortData?.get(tab.position)?.name ?: ""
                    logEvent(
                        "click_tabFilled",
                        categoryName,
                        subCategoryName,
                        order,
                        tabOrder,
                        "",
                        tabName
                    )
                }
                isExcitingVoucher = true

                // Chips are cleared only when the category changes and searchKeyWord is exactly
                // empty, which is the state the chip and filter paths leave. After a keyword
                // search the keyword stays, and the voucher observer re-applies it to the new
                // category.
                if (catID != catId.toInt()) {
                    if (searchKeyWord?.isEmpty() == true) {
                        catID = 0
                        mSelectedFilterItem.clear()
                        searchKeyWord = null
                        resetAllSelectedCategory(true)
                    }
                }
                // Requests vouchers on every selection, even when the category matches catID.
                callAllVoucherAPI(catId)
                // After 500 ms the parent resizes its pager to fit the new content. The coroutine
                // runs in the view's lifecycle scope, so it is cancelled if the view is destroyed
                // first.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    val parent = parentFragment
                    if (parent != null && parent is RewardsFragment){
                        parent.updateViewPagerHeight()
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

        })
    }

    private fun callAllVoucherAPI(catId: String) {
        // Shimmer placeholders replace the current cards at once, so stale vouchers never stay
        // visible while the new request is pending.
        mAdapter?.let { addShimmerDummyItems(it);it.notifyDataSetChanged() }
        val jsonObject = JSONObject()
        jsonObject.put("catid", catId)
        jsonObject.put("start", startIndex)
        jsonObject.put("end", endIndex)
        mViewModel.getAllVoucher(mContext, jsonObject)
    }

    /**
     * Switches to layout type 1 and hands the campaigns to the adapter as an ArrayList, together
     * with the response's info.
     */
    private fun setAdapter(voucherObjectData: VoucherObjectData) {
        if (voucherObjectData.campaigns.isNotEmpty()) {
            mAdapter?.let {
                it.setLayoutType(1)
                it.setItems(voucherObjectData.campaigns as ArrayList<Campaign>)
                it.setInfo(voucherObjectData.info)
                it.notifyDataSetChanged()
            }
        } else {
            mBinding.rvAllTabs.setAdapter(null)
        }
    }

    private fun initView() {
        // Sets a grid layout whose second argument is 4 on fold devices and 2 otherwise.
        mBinding.rvAllTabs.recyclerLayoutTypeGrid(
            3,
            if (mActivity.isFoldDevice()) 4 else 2
        )
    }

    /**
     * Saves the current tab first, so returning from a detail page reselects it. Chip removal
     * re-runs filtering with no keyword and resets completely once no chips remain; a Campaign
     * click logs the event and opens its detail page.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        setCurrentTabPosition()
        when (view.id) {
            R.id.constraintSubCategory -> {
                (mSelectedFilterItem as MutableCollection<Any?>).remove(customObject)
                searchKeyWord = null
                dialogCallBack(1, "", mSelectedFilterItem)
                if (mSelectedFilterItem.size == 0) {
                    mBinding.tvReset.callOnClick()
                }
            }
        }
        when (customObject) {
            is Campaign -> {
                // The subcategory logged is the name of the selected tab's category, or empty when
                // categories are missing.
                val categoryName =
                    sortData?.get(mBinding.tabFreeVoucher.selectedTabPosition)?.name ?: ""
                logEvent(
                    "click_content",
                    "",
                    categoryName,
                    1,
                    1,
                    "",
                    customObject.title
                )
                val bundle = Bundle()
                bundle.putString("promotionid", customObject.promotionid.toString())
                DeeplinkHandler.redirectToPage(
                    mActivity,
                    "voucher details",
                    bundle
                )
            }
        }
    }

    /**
     * Central filter entry point, used by the dialog, chip removal and every voucher response. A
     * null filters argument keeps the current chips. An empty chip list with an empty keyword
     * resets everything; otherwise the chip bar is shown and the cached vouchers are narrowed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun dialogCallBack(
        aRequest: Int,
        keyword: String,
        filters: ArrayList<SelectedFilterItem>?
    ) {
        if (filters != null) {
            mSelectedFilterItem = filters
        }
        searchKeyWord = keyword
        if (filters?.isEmpty() == true && keyword.isEmpty()) {
            resetFilter()
            return
        } else {
            mBinding.clFilter.visibility = View.VISIBLE
            var localVoucher: List<Campaign>? = null
            // Only keywords longer than 3 characters are searched. For example, "food" matching a
            // category named "Food" (case-insensitive) selects that tab and keeps that category's
            // campaigns, while "caf" skips to chip filtering.
            if (keyword.length > 3) {
                sortData?.forEachIndexed { index, value ->
                    if (keyword.lowercase(Locale.ROOT) == value.name?.lowercase(Locale.ROOT)) {
                        catID = value.catid.toString().toInt()
                        // When the voucher response re-enters here, this tab is already selected,
                        // so select() reaches only the empty onTabReselected and makes no further
                        // request.
                        mBinding.tabFreeVoucher.getTabAt(index)?.select()
                        localVoucher = mViewModel.allVoucher.value?.campaigns?.filter { item ->
                            item.catid == value.catid
                        }
                    }
                }
                // If no category name matched, falls back to a case-insensitive title substring
                // match over the cached campaigns.
                if (localVoucher == null) {
                    localVoucher =
                        mViewModel.allVoucher.value?.campaigns?.filter {
                            it.title.lowercase(Locale.ROOT)
                                .contains(keyword.lowercase(Locale.ROOT))
                        }
                }
                SpannableUtils().setOoredoHeavyTextSpanStyle(
                    mActivity, mBinding.tvFoundPackageCount, mActivity.resources.getString(
                        R.string.sbr, "" + mSelectedFilterItem.size
                    ), "", R.color.black1
                )
                // A keyword search replaces all chips with a single chip holding the keyword with
                // its words capitalized.
                val selectedFilterItem = arrayListOf(
                    SelectedFilterItem(
                        0,
                        AppUtils.capitalizeWords(keyword),
                        0,
                        0,
                        null
                    )
                )
                mSelectedFilterItem = selectedFilterItem
                mBinding.rlFilter.setCount(selectedFilterItem.size)


                // An empty search result clears the cards and asks the view model for the search
                // no-data state, which searchEmptyData then shows.
                mAdapter?.let {
                    if (localVoucher.isNullOrEmpty()) {
                        (it.items as ArrayList<Campaign>).clear()
                        mViewModel.showSearchNoData()
                    } else {
                        it.setItems(localVoucher as ArrayList<Campaign>)
                    }
                }
            } else {
                mBinding.rlFilter.setCount(mSelectedFilterItem.size)
                updateFilter()
            }
        }

        // Builds a fresh chip adapter each time. It reports removals to onRemoveCategoryItem and
        // clicks to onItemClick, and is kept in filterSelectedCategoryAdapter for
        // showSelectedCategoryData.
        mBinding.rvSelectedItemList.adapter =
            FilterSelectedCategoryAdapter(mContext).apply {
                setActionCallBack(this@FreeVoucherFragmentV2)
                setOnItemClickListener(this@FreeVoucherFragmentV2)
                filterSelectedCategoryAdapter = this
                setItems(mSelectedFilterItem)
            }

        // The final count shown is the adapter's item count after filtering.
        mAdapter?.let {
            SpannableUtils().setOoredoHeavyTextSpanStyle(
                mActivity, mBinding.tvFoundPackageCount, mActivity.resources.getString(
                    R.string.sbr, "" + it.items.size
                ), "", R.color.black1
            )
            it.notifyDataSetChanged()
        }
    }

    /**
     * Applies the chips in order to the cached campaigns, each narrowing or reordering the result
     * of the previous one. If a chip yields null, the list is left unchanged. Once the list is
     * empty, the remaining chips only select the tab whose category name matches.
     */
    private fun updateFilter() {
        if (mViewModel.allVoucher.value?.campaigns != null) {
            var mFilteredCampaign: ArrayList<Campaign> =
                mViewModel.allVoucher.value?.campaigns as ArrayList<Campaign>
            mSelectedFilterItem.forEach { choice ->
                if (mFilteredCampaign.isNotEmpty()) {
                    mFilteredCampaign = (getFilterData(choice, mFilteredCampaign) ?: mFilteredCampaign) as ArrayList<Campaign>
                } else {
                    sortData?.forEachIndexed { index, value ->
                        if (choice.name.lowercase(Locale.ROOT) == value.name?.lowercase(Locale.ROOT)) {
                            catID = value.catid.toString().toInt()
                            mBinding.tabFreeVoucher.getTabAt(index)?.select()
                        }
                    }
                }
            }
            // A non-empty result replaces the cards; an empty one clears them and triggers the
            // search no-data state.
            mAdapter?.let {
                if (mFilteredCampaign.isNotEmpty()) {
                    it.setItems(mFilteredCampaign)
                } else {
                    (it.items as ArrayList<Campaign>).clear()
                    mViewModel.showSearchNoData()
                }
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns a new list for sort and category chips. An id equal to "3037" returns the input list
     * unchanged. Any exception, such as a non-numeric id or an unparsable start_date, is logged
     * and makes the method return null, which updateFilter treats as no change.
     */
    private fun getFilterData(
        selectedFilterItem: SelectedFilterItem,
        campaignList: MutableList<Campaign>
    ): MutableList<Campaign>? {
        var localVoucher: MutableList<Campaign>? = null
        try {
            val id = selectedFilterItem.filterSubCategory?.id
            if (id == "ASC") {
                // "ASC" sorts by start date ascending and then applies customReverse; "DSC" keeps
                // the ascending order, so the earliest start date comes first.
                localVoucher =
                    campaignList.sortedBy { toDate(it.start_date) }.customReverse().toMutableList()
            } else if (id == "DSC") {
                localVoucher = campaignList.sortedBy { toDate(it.start_date) }.toMutableList()
            } else {
                if (id != "3037") {
                    // A category chip also selects the tab for that catid and records it in catID
                    // before filtering the campaigns by that id.
                    sortData?.forEachIndexed { index, value ->
                        if (id?.toInt() == value.catid) {
                            catID = value.catid.toString().toInt()
                            mBinding.tabFreeVoucher.getTabAt(index)?.select()
                        }
                    }
                    localVoucher =
                        campaignList.filter { it.catid == id?.toInt() }.toMutableList()
                } else {
                    localVoucher = campaignList
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return localVoucher
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetFilter() {
        // The guest check here is case-insensitive, and the type is already uppercased.
        if (!mActivity.getMUserType().uppercase().equals("GUEST", true)) {
            mBinding.rlFilter.showFilterText(true)
            mBinding.rlFilter.updateFilterTextColor(R.color.gray12)
        }
        mSelectedFilterItem.clear()
        searchKeyWord = null
        // Selecting tab 0 refetches that category; if it is already selected, a reselect would be
        // ignored, so category 0's vouchers are reloaded directly.
        if (mBinding.tabFreeVoucher.selectedTabPosition == 0) {
            // The first tab's catid is interpolated into a string, matching the string form that
            // onTabSelected passes.
            callAllVoucherAPI("${sortData?.firstOrNull()?.catid}")
        } else {
            mBinding.tabFreeVoucher.getTabAt(0)?.select()
        }
        // Unchecks every dialog option and hides the chip bar.
        resetAllSelectedCategory(true)
    }

    /**
     * Marks every option in every filter group as unselected. With reset true it hides the chip
     * bar, detaches the chip adapter and resets the filter control; with false it shows the bar if
     * chips remain and re-applies filtering.
     */
    private fun resetAllSelectedCategory(reset: Boolean) {
        for (k in 0 until filterData.size) {
            for (l in 0 until filterData[k].subcategory.size) {
                filterData[k].subcategory[l].isSelected = false
            }
        }
        showSelectedCategoryData()
        if (reset) {
            mBinding.clFilter.visibility = View.GONE
            mBinding.rvSelectedItemList.adapter = null
            mBinding.rlFilter.resetFilter(reset)
        } else {
            if (mSelectedFilterItem.isNotEmpty()) {
                mBinding.clFilter.visibility = View.VISIBLE
            }
            updateFilter()
        }
    }

    /**
     * Shows the chip count on the filter control, or resets the control when there are no chips.
     * Before dialogCallBack first runs, filterSelectedCategoryAdapter is uninitialized; the
     * resulting exception is caught and logged.
     */
    private fun showSelectedCategoryData() {
        try {
            if (mSelectedFilterItem.isNotEmpty()) {
                mBinding.rlFilter.setCount(mSelectedFilterItem.size)
            } else {
                mBinding.rlFilter.resetFilter(false)
            }
            filterSelectedCategoryAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Routes the dialog's reset through the tvReset branch of onClick, which calls resetFilter.
     */
    override fun dialogReset() {
        onClick(mBinding.tvReset)
    }

    /**
     * Re-filters with an empty keyword; if that leaves no chips, dialogCallBack calls resetFilter.
     */
    override fun onRemoveCategoryItem(removeselectedFilterItem: SelectedFilterItem) {
        mSelectedFilterItem.remove(removeselectedFilterItem)
        dialogCallBack(1, "", mSelectedFilterItem)
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" with English locale and a new formatter on every call. A string
     * in any other form makes parse throw, which getFilterData catches.
     */
    private fun toDate(date: String): Date? {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        return formatter.parse(date)
    }

    /**
     * Re-measures the root and clears isExcitingVoucher, so the next tab selection, such as a
     * restored position, is not logged as a click. Then it logs the screen view under mState.
     */
    override fun onResume() {
        super.onResume()
        mBinding.root.requestLayout()
        isExcitingVoucher = false
        mActivity.logScreenView(mState, 2)
    }

    /**
     * Wraps the arguments in an EventObject keyed by mState and logs it through the activity,
     * together with the campaign field.
     */
    private fun logEvent(
        aEventName: String, aCategory: String,
        aSubCategory: String = "",
        aOrder: Int = 1, aTabOrder: Int = 1,
        aNextState: String = "", aLabel: String = ""
    ) {
        val eventObject = EventObject(mState, aCategory, aSubCategory, aEventName,
            EventProperties(
                aOrder = aOrder,
                aTabOrder = aTabOrder,
                aNextState = aNextState,
                aLabel = aLabel
            ))
        mActivity.logEvent(eventObject, 2, campaign)
    }

    /**
     * Stores the selected tab in the parent's view model; the categories observer reads it back to
     * restore the tab after the view is recreated.
     */
    private fun setCurrentTabPosition(){
        try {
            val parentTemp = this.parentFragment
            if (parentTemp is RewardsFragment) {
                parentTemp.rewardsParentViewModel.mSubTabPosition = mBinding.tabFreeVoucher.selectedTabPosition
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Returns the parent tab name used as the event category for tab clicks, or an empty string
     * when the parent is not a RewardsFragment.
     */
    private fun getCategoryName(): String{
        try {
            val parentTemp = this.parentFragment
            if (parentTemp is RewardsFragment) {
                return parentTemp.parentTabName
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }

    /**
     * Drops the binding and adapters and clears all filter and search state, so a recreated view
     * starts with no chips, no keyword and no categories. The isInitialized check avoids touching
     * a chip adapter that was never built.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        promotionId = null
        sortData = null
        mAdapter?.clearItems()
        mAdapter = null
        campaign = null
        filterData.clear()
        mSelectedFilterItem.clear()
        if (this::filterSelectedCategoryAdapter.isInitialized){
            filterSelectedCategoryAdapter.clearItems()
        }
        searchKeyWord = null
    }

}
