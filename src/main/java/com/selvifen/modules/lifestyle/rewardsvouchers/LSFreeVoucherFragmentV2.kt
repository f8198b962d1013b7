/*
 * Shows free vouchers grouped into category tabs, with a filter dialog, keyword search and
 * removable chips for the active filters. onViewCreated fills the list with six placeholder cards,
 * asks RewardViewModel for the daily free voucher and the categories, then registers observers.
 * Categories arriving build the tabs, and selecting a tab requests that category's vouchers. When
 * vouchers arrive, any stored keyword or filter chips are reapplied through dialogCallBack, which
 * narrows the loaded campaigns locally by category id, title substring or start-date order.
 * selectedFilterItem and searchKeyWord are shared by dialog results, chip removal, tab selection
 * and reset, while SharedViewModel keeps the sub-tab position across navigation.
 */
package com.selvifen.modules.lifestyle.rewardsvouchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.model.TabObject
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.dialogs.FilterDialog
import com.selvifen.dialogs.adapter.FilterSelectedCategoryAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.extensions.customReverse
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
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentFreeVoucherV2Binding
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Clicks, list item clicks, filter dialog results and chip removals all come back into this
 * fragment through these interfaces.
 */
class LSFreeVoucherFragmentV2 : BaseFragment(), View.OnClickListener, OnItemClickListener, IDialogCallbacks, FilterDialog.FilterDialogCallBack, FilterSelectedCategoryAdapter.ActionCallBack {
    private lateinit var mBinding: FragmentFreeVoucherV2Binding
    /**
     * The fragment-scoped RewardViewModel holds the API results, while the activity-scoped
     * SharedViewModel outlives this fragment and carries tab positions between screens.
     */
    private val mViewModel by viewModels<RewardViewModel>()
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private var promotionId: String? = null
    private lateinit var filterSelectedCategoryAdapter: FilterSelectedCategoryAdapter


    companion object {
        @JvmStatic
        fun newInstance() = LSFreeVoucherFragmentV2()
    }

    /**
     * Every voucher request sends this same fixed range, start 1 and end 6, whatever the category.
     */
    private val startIndex = 1
    private val endIndex = 6
    /**
     * Rebuilt by setUpFilterCategory each time the filter dialog opens, and its selection flags
     * are cleared by resetAllSelectedCategory.
     */
    private val filterData: ArrayList<FilterData> = ArrayList()
    /**
     * Active filter chips: replaced by the dialog's selection, or by one keyword chip when a
     * search of more than 3 characters runs.
     */
    private var selectedFilterItem: ArrayList<SelectedFilterItem> = ArrayList()
    private var searchKeyWord: String? = null
    /**
     * Categories sorted by order, so index i here is tab i in tabFreeVoucher; tab selection and
     * keyword matching both rely on that.
     */
    private var sortData: List<CategoriesModelData>? = null
    private var mAdapter: AllVoucherAdapter? = null
    /**
     * Category id set when a keyword or filter matches a category, and compared against the newly
     * selected tab's catid.
     */
    private var catID = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container and not attached; the fragment manager attaches the
        // returned root.
        mBinding = FragmentFreeVoucherV2Binding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        val rv = mBinding.rvAllTabs
        // Cards are sized from viewport units 156 by 220, and placeholder cards show until the
        // first voucher response replaces them.
        mAdapter = AllVoucherAdapter(mContext)
        mAdapter?.apply {
            mWidth = JavaUtils().getSizeByViewport(156, mContext)
            mHeight = JavaUtils().getSizeByViewport(220, mContext)
            setOnItemClickListener(this@LSFreeVoucherFragmentV2)
            addShimmerDummyItems(this)
        }
        rv.setAdapter(mAdapter)

        val itemSpace = resources.getDimensionPixelSize(com.selvifen.common.R.dimen._16dp)
        mBinding.rvAllTabs.rvCustomList?.addItemDecoration(HorizontalSpaceItemDecoration(itemSpace))
        // The requests go out before the observers are registered; LiveData hands an observer the
        // latest value when it starts observing, so a fast response is still delivered.
        callGetDailyFreeVoucher()
        callCategoriesType()
        handleSuccessResponse()
        handleFailedAPIResponse()
        initClickListener()
        tabClickListener()

        // Non-guest users see the filter label in gray12; guests keep the button's default look.
        if (!mActivity.mUserType.uppercase().equals("GUEST", true)) {
            mBinding.rlFilter.showFilterText(true)
            mBinding.rlFilter.updateFilterTextColor(R.color.gray12)
        }
    }

    private fun handleFailedAPIResponse() {
        // apiError is shared by every request, so only a failure whose request id matches the
        // all-voucher request hides the title and list and shows the free empty state.
        mViewModel.apiError.observe(viewLifecycleOwner) {
            if (it.aRequestId == mViewModel.mRequestAllVoucher) {
                mBinding.tvFreeAllVoucherTitle.visibility = View.GONE
                mBinding.hslFreeVoucher.visibility = View.GONE
                mViewModel.showFreeEmptyData()
            }
        }
    }

    private fun callCategoriesType() {
        mViewModel.getAllCategories(mContext)
    }

    private fun initClickListener() {
        mBinding.run {
            rlFilter.setOnClickListener(this@LSFreeVoucherFragmentV2)
            tvReset.setOnClickListener(this@LSFreeVoucherFragmentV2)
        }
    }

    private fun handleSuccessResponse() {
        mViewModel.run {
            searchEmptyData.observe(viewLifecycleOwner) {
                showEmptyData(it)
            }

            allCategories.observe(viewLifecycleOwner) {
                // Replaces the category list and rebuilds the tabs from it in the same order.
                sortData = it.sortedBy { item -> item.order }
                mBinding.tabFreeVoucher.createTabs(getTabs(sortData!!))
                sortData?.forEach { category ->
                    mBinding.tabFreeVoucher.tag = category.name
                }
                // Restores the sub-tab saved before leaving (-1 means none). The 300 ms delay lets
                // the tabs lay out so widths are known, and scrollX centres the tab: left 400,
                // width 100 in a 300 strip gives 400 - (300 - 100) / 2 = 300.
                mSharedViewModel.mLSRewardTabPositionModel?.let {
                    if (it.mFreeTabSubPosition != -1) {
                        mBinding.tabFreeVoucher.postDelayed({
                            mBinding.tabFreeVoucher.getTabAt(it.mFreeTabSubPosition)?.select()
                            val tab: View? = mBinding.tabFreeVoucher.getTabAt(it.mFreeTabSubPosition)?.view
                            val scrollX = tab!!.left - (mBinding.tabFreeVoucher.width - tab.width) / 2
                            mBinding.tabFreeVoucher.smoothScrollTo(scrollX, 0)
                        }, 300)

                    }
                }
            }



            // Non-empty data fills the adapter and then reapplies the stored keyword, or failing
            // that the stored filter chips; empty data switches to the empty state.
            allVoucher.observe(viewLifecycleOwner) { voucherObjectData ->
                mBinding.hslFreeVoucher.visibility = View.VISIBLE
                if (voucherObjectData.campaigns.isNotEmpty()) {
                    setAdapter(voucherObjectData)
                    if (!searchKeyWord.isNullOrEmpty() && !searchKeyWord.isNullOrEmpty()) {
                        searchKeyWord?.let {
                            dialogCallBack(1, it, null)
                        }
                    } else {
                        if (selectedFilterItem.isNotEmpty()) {
                            dialogCallBack(1, "", selectedFilterItem)
                        }
                    }
                } else {
                    mViewModel.showEmptyData()
                }
            }

            // Clears the adapter's items, placeholders included, before showing the empty message.
            emptyDataObject.observe(viewLifecycleOwner) {
                mAdapter?.run {
                    (this.items as ArrayList).clear()
                    notifyDataSetChanged()
                }
                showEmptyData(it)
            }
        }
    }

    /**
     * Puts the title and description into the list's no-record view and sets the found count text
     * to 0.
     */
    private fun showEmptyData(aStatusDesc: CommonNoDataDisplayData) {
        mBinding.rvAllTabs.run {
            setNoRecordMessages(arrayOf(aStatusDesc.title, aStatusDesc.desc))
            setNoDataImage(aStatusDesc.icon)
        }

        SpannableUtils().setOoredoHeavyTextSpanStyle(
            mActivity,
            mBinding.tvFoundPackageCount,
            mActivity.resources.getString(R.string.sbr, "0"), "", R.color.black1
        )

    }

    /**
     * One tab per category in the given order, titled with its name.
     */
    private fun getTabs(sortBy: List<CategoriesModelData>): ArrayList<TabObject> {
        return ArrayList<TabObject>().apply {
            sortBy.forEach { e ->
                this.add(TabObject(title = e.name.toString()))
            }
        }
    }

    private fun callGetDailyFreeVoucher() {
        mViewModel.getDailyFreeVoucher(mContext)

    }

    /**
     * cvDailyVoucher opens voucher details for promotionId, rlFilter opens the dialog with freshly
     * built groups and the current selection, and tvReset clears everything.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cvDailyVoucher -> {
                val bundle = Bundle()
                bundle.putString("promotionid", promotionId)
                DeeplinkHandler.redirectToPage(mActivity, "voucher details", bundle)
            }

            R.id.rlFilter -> {
                setUpFilterCategory()
                DialogUtils.showFilterDialog(
                    mActivity, filterData, "", selectedFilterItem, this, null,
                    false, "lifestyle_free_voucher"
                )
            }

            R.id.tvReset -> {
                resetFilter()
            }
        }
    }

    /**
     * Builds two single-choice groups: Sort, with Newest under id "ASC" and Oldest under id "DSC",
     * and Voucher category, with one entry per category whose id is its catid as a string.
     * getFilterData switches on these ids, and every entry starts unselected.
     */
    private fun setUpFilterCategory() {
        filterData.clear()
        val filterCategorySort = FilterCategory(
            R.drawable.ic_top_down_sort,
            mContext.resources.getString(R.string.sort),
            0,
            mContext.resources.getString(R.string.sort),
            0
        )

        val filterCategoryVoucherCategory = FilterCategory(
            R.drawable.ic_sort_by_date_stack,
            mContext.resources.getString(R.string.voucher_category),
            0,
            mContext.resources.getString(R.string.voucher_category),
            0
        )

        val filterSubCategory: ArrayList<FilterSubCategory> = ArrayList()

        sortData?.forEach {
            filterSubCategory.add(
                FilterSubCategory(
                    "",
                    isSelected = false,
                    isSingleSelection = true,
                    name = it.name,
                    null,
                    null,
                    id = "${it.catid}"

                ))
        }

        val sortByFilterItem: ArrayList<FilterSubCategory> = ArrayList()
        sortByFilterItem.add(
            FilterSubCategory(
                "",
                isSelected = false,
                isSingleSelection = true,
                name = mContext.resources.getString(R.string.newest),
                null,
                null,
                id = "ASC"

            ))
        sortByFilterItem.add(
            FilterSubCategory(
                "",
                isSelected = false,
                isSingleSelection = true,
                name = mContext.resources.getString(R.string.oldest),
                null,
                null,
                id = "DSC"

            ))

        filterData.add(FilterData(sortByFilterItem, filterCategorySort))
        filterData.add(FilterData(filterSubCategory, filterCategoryVoucherCategory))
    }

    /**
     * Only selection changes reach this listener; reselecting the current tab does nothing, which
     * resetFilter works around.
     */
    private fun tabClickListener() {
        mBinding.tabFreeVoucher.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val catId = sortData?.get(tab.position)
                    if (catID != catId?.catid.toString().toInt()) {
                        // The clearing runs only when the keyword is the empty string, which
                        // dialogCallBack stores after a filter-only result; a null keyword, as
                        // after a reset, skips it.
                        if (searchKeyWord?.isEmpty() == true) {
                            catID = 0
                            selectedFilterItem.clear()
                            searchKeyWord = null
                            resetAllSelectedCategory(true)
                        }
                    }
                    // Whether or not state was cleared, the tab's category is always requested
                    // again.
                    callAllVoucherAPI("${catId?.catid}")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Shows placeholder cards while loading, then sends catid with the fixed start and end as a
     * JSON body.
     */
    private fun callAllVoucherAPI(catId: String) {
        mAdapter?.apply {
            addShimmerDummyItems(this)
            notifyDataSetChanged()
        }
        val obj = JSONObject()
        obj.put("catid", catId)
        obj.put("start", startIndex)
        obj.put("end", endIndex)
        mViewModel.getAllVoucher(mContext, obj)
    }

    /**
     * Layout type 1 draws real voucher cards, while addShimmerDummyItems uses -1 for placeholders.
     */
    private fun setAdapter(voucherObjectData: VoucherObjectData) {
        if (voucherObjectData.campaigns.isNotEmpty()) {
            mAdapter?.let { allVoucher ->
                allVoucher.setLayoutType(1)
                allVoucher.items = (voucherObjectData.campaigns as ArrayList<Campaign>)
                allVoucher.setInfo(voucherObjectData.info)
                allVoucher.notifyDataSetChanged()
            }
        } else {
            mBinding.rvAllTabs.setAdapter(null)
        }
    }


    private fun initView() {
        mBinding.rvAllTabs.run {
            isNestedScrollingEnabled = false
            rvCustomList?.setHasFixedSize(false)
            // Keeps list scrolling inside the parent and sets list layout type 3.
            recyclerLayoutType(3)
        }
    }


    /**
     * Saves the current sub-tab first, so coming back from voucher details reselects it.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        mSharedViewModel.mLSRewardTabPositionModel?.let {
            it.mFreeTabSubPosition = mBinding.tabFreeVoucher.selectedTabPosition
        }
        // A chip tap removes that chip and reapplies the rest, and removing the last chip triggers
        // the full reset through tvReset.
        if (view.id == R.id.constraintSubCategory) {
            selectedFilterItem.remove(customObject)
            searchKeyWord = null
            dialogCallBack(1, "",selectedFilterItem)
            if (selectedFilterItem.isEmpty()) {
                mBinding.tvReset.callOnClick()
            }
        }
        // A campaign card opens voucher details, with its promotionid passed as a string.
        if (customObject is Campaign) {
            val bundle = Bundle()
            bundle.putString("promotionid", "" + customObject.promotionid)
            DeeplinkHandler.redirectToPage(mActivity, "voucher details", bundle)
        }
    }

    /**
     * Single entry for dialog results, chip removals and reapplying state after each voucher load.
     * Null filters keep the current chips and mean a keyword-only call; an empty list with no
     * keyword falls through to a full reset.
     */
    override fun dialogCallBack(aRequest: Int, keyword: String,filters: ArrayList<SelectedFilterItem>?) {
        mSharedViewModel.mLSRewardTabPositionModel?.let {
            // Any search or filter result drops the saved sub-tab position, so the next category
            // load will not jump back to it.
            it.mFreeTabSubPosition = -1
        }
        filters?.let {
            selectedFilterItem = filters
        }

        searchKeyWord = keyword
        if (filters == null || filters.isNotEmpty() || keyword.isNotEmpty()) {
            mBinding.clFilter.visibility = View.VISIBLE
            var campaigns: List<Campaign>? = null
            // A keyword of more than 3 characters is tried first as an exact, case-insensitive
            // category name, for example "food" against "Food". A match selects that tab, which
            // fires the tab listener if it wasn't selected, and keeps campaigns with that catid;
            // otherwise titles containing the keyword are kept. A keyword of 3 characters or fewer
            // takes the filter path instead.
            if (keyword.length > 3) {
                sortData?.forEachIndexed { index, subCategoryData ->
                    if (keyword.lowercase() == subCategoryData.name?.lowercase()) {
                        catID = subCategoryData.catid
                        mBinding.tabFreeVoucher.getTabAt(index)?.select()
                        campaigns =
                            mViewModel.allVoucher.value?.campaigns?.filter {
                                it.catid == subCategoryData.catid
                            }
                    }
                }

                if (campaigns == null) {
                    campaigns = mViewModel.allVoucher.value?.campaigns?.filter {
                        it.title.lowercase().contains(keyword.lowercase())
                    }
                }

                SpannableUtils().setOoredoHeavyTextSpanStyle(
                    mActivity,
                    mBinding.tvFoundPackageCount,
                    mActivity.resources.getString(R.string.sbr, "" + selectedFilterItem.size), "", R.color.black1
                )
                // The keyword, with each word capitalized, becomes the only chip, replacing any
                // dialog filter chips.
                val campaign = ArrayList<SelectedFilterItem>()
                campaign.add(
                    SelectedFilterItem(
                        0,
                        AppUtils.capitalizeWords(keyword),
                        0,
                        0,
                        null
                    )
                )
                selectedFilterItem = campaign
                val size: Int = selectedFilterItem.size
                mBinding.rlFilter.apply { setCount(size) }
                mAdapter?.apply {
                    val foundCampaigns = campaigns
                    // No match empties the list and asks the view model for the search no-data
                    // state.
                    if (foundCampaigns == null || foundCampaigns.isEmpty()) {
                        (this.items as ArrayList).clear()
                        mViewModel.showSearchNoData()
                    } else {
                        setItems(foundCampaigns as ArrayList<Campaign>)
                    }
                }
            } else {
                // Without a usable keyword, the chips are applied in order by updateFilter.
                val size: Int = selectedFilterItem.size
                mBinding.rlFilter.apply { setCount(size) }
                updateFilter()

            }
            val rvSelectedFilterList = mBinding.rvSelectedItemList
            // A new chip adapter is made on each call and bound to the current selectedFilterItem.
            filterSelectedCategoryAdapter = FilterSelectedCategoryAdapter(mContext)
            filterSelectedCategoryAdapter.run {
                setActionCallBack(this@LSFreeVoucherFragmentV2)
                setOnItemClickListener(this@LSFreeVoucherFragmentV2)
            }
            filterSelectedCategoryAdapter.let {
                filterSelectedCategoryAdapter.setItems(selectedFilterItem)
                rvSelectedFilterList.adapter = filterSelectedCategoryAdapter
            }



            // The final count shows how many cards the adapter now holds.
            mAdapter?.let {
                SpannableUtils().setOoredoHeavyTextSpanStyle(
                    mActivity,
                    mBinding.tvFoundPackageCount,
                    mActivity.resources.getString(R.string.sbr, "" + it.items?.size), "", R.color.black1
                )
                it.notifyDataSetChanged()
            }

        } else {
            resetFilter()
        }

    }

    /**
     * Starts from the campaigns of the last load and passes them through each chip in turn, for
     * example Newest then category 12 sorts and then keeps only catid 12. Once the list is empty,
     * the remaining chips only select the tab whose category name equals the chip name.
     */
    private fun updateFilter() {
        var campaigns: ArrayList<Campaign> =
            mViewModel.allVoucher.value?.campaigns as ArrayList<Campaign>? ?: ArrayList()
        selectedFilterItem.forEach {
            if (campaigns.isNotEmpty()) {
                campaigns = getFilterData(it, campaigns) as ArrayList<Campaign>
            } else {
                sortData?.forEachIndexed { index, subCategoryData ->
                    if (it.name.lowercase() == subCategoryData.name?.lowercase()) {
                        catID = subCategoryData.catid
                        mBinding.tabFreeVoucher.getTabAt(index)?.select()
                    }
                }
            }
        }
        mAdapter?.apply {
            if (campaigns.isNotEmpty()) {
                setItems(campaigns)
            } else {
                (this.items as ArrayList).clear()
                mViewModel.showSearchNoData()
            }
            notifyDataSetChanged()
        }
    }


    /**
     * "ASC" (Newest) sorts by parsed start_date and then applies customReverse, "DSC" (Oldest)
     * sorts ascending by start_date, and "3037" returns the list unchanged. Any other id is parsed
     * as a catid: it selects the matching tab and keeps campaigns of that category. An unparsable
     * id or date throws, which is logged, and null is returned.
     */
    private fun getFilterData(selectedFilterItem: SelectedFilterItem, campaignList: ArrayList<Campaign>): ArrayList<Campaign>? {
        try {

            when (selectedFilterItem.filterSubCategory?.id) {

                "ASC" -> {
                    val list = campaignList.sortedBy { toDate(it.start_date) }.customReverse()
                    // A one-element result is copied into a new ArrayList; longer results are cast
                    // to ArrayList.
                    return if (list != null && list.size == 1) {
                        ArrayList<Campaign>().apply { addAll(list) }
                    } else {
                        list?.toList() as ArrayList<Campaign>
                    }
                }

                "DSC" -> {
                    val listData = campaignList.sortedBy { toDate(it.start_date) }
                    return if (listData.size == 1) {
                        ArrayList<Campaign>().apply { addAll(listData) }
                    } else {
                        listData.toList() as ArrayList<Campaign>
                    }
                }

                "3037" -> {
                    return campaignList
                }
                else -> {
                    sortData?.forEachIndexed { index, subCategoryData ->
                        if (selectedFilterItem.filterSubCategory?.id != null) {
                            if (subCategoryData.catid == Integer.parseInt(selectedFilterItem.filterSubCategory!!.id)) {
                                catID = subCategoryData.catid
                                mBinding.tabFreeVoucher.getTabAt(index)?.select()
                            }
                        }
                    }
                    val campaign: ArrayList<Campaign> = ArrayList()
                    campaignList.forEach { campaigns ->
                        if (selectedFilterItem.filterSubCategory?.id != null) {
                            if (campaigns.catid == Integer.parseInt(selectedFilterItem.filterSubCategory!!.id)) {
                                campaign.add(campaigns)
                            }
                        }
                    }

                    return campaign
                }

            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return null
    }


    /**
     * Restores the filter label for non-guests and clears the chips and keyword before reloading.
     */
    private fun resetFilter() {
        if (!mActivity.mUserType.uppercase().equals("GUEST", true)) {
            mBinding.rlFilter.showFilterText(true)
            mBinding.rlFilter.updateFilterTextColor(R.color.gray12)
        }
        selectedFilterItem.clear()
        searchKeyWord = null
        // If tab 0 is already selected, `TabLayout` would report a reselect, which is ignored, so
        // category 0's vouchers are reloaded directly. Otherwise the tab listener reloads them.
        if (mBinding.tabFreeVoucher.selectedTabPosition == 0) {
            callAllVoucherAPI("${sortData?.firstOrNull()?.catid}")
        } else {
            mBinding.tabFreeVoucher.getTabAt(0)?.select()
        }
        // Unchecks every dialog entry and hides the chip strip.
        resetAllSelectedCategory(true)
    }

    /**
     * Unchecks every entry in every group so the dialog reopens with nothing selected. With reset
     * true it hides the chip strip, detaches its adapter and resets the filter button; otherwise
     * the strip is shown only while chips remain.
     */
    private fun resetAllSelectedCategory(reset: Boolean) {

        for (position in filterData.indices) {
            for (innerPosition in 0 until filterData[position].subcategory.size) {
                filterData[position].subcategory[innerPosition].isSelected = false
            }
        }

        showSelectedCategoryData()
        if (reset) {
            mBinding.clFilter.visibility = View.GONE
            mBinding.rvSelectedItemList.adapter = null
            mBinding.rlFilter.resetFilter(reset)
        } else {
            if (selectedFilterItem.isNotEmpty()) {
                mBinding.clFilter.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the chip count on the filter button, or clears it when there are none. The chip
     * adapter is lateinit, so before any search or filter has created it the access throws, and
     * that is caught and logged.
     */
    private fun showSelectedCategoryData() {
        try {
            val isSelectedCategoryData: Boolean = selectedFilterItem.isNotEmpty()
            if (isSelectedCategoryData) {
                mBinding.rlFilter.setCount(selectedFilterItem.size)
            } else {
                mBinding.rlFilter.resetFilter(false)
            }
            filterSelectedCategoryAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

    }

    /**
     * A reset from the dialog goes through the same path as tapping tvReset.
     */
    override fun dialogReset() {
        onClick(mBinding.tvReset)

    }

    /**
     * Chip removal reported by the chip adapter; the remaining chips are reapplied.
     */
    override fun onRemoveCategoryItem(removeselectedFilterItem: SelectedFilterItem) {
        selectedFilterItem.remove(removeselectedFilterItem)
        dialogCallBack(1, "", selectedFilterItem)

    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" with an English locale, using a new formatter each call; a
     * mismatched string throws ParseException, which getFilterData catches.
     */
    private fun toDate(date: String): Date? {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        return formatter.parse(date)
    }

    override fun onCancel(aRequestId: Int, `object`: Any?) {
    }

    override fun onOK(aRequestId: Int, `object`: Any?) {
    }

    /**
     * Six empty Campaign items under layout type -1 act as loading placeholders until real data
     * replaces them.
     */
    private fun addShimmerDummyItems(aAllVoucherAdapter: AllVoucherAdapter) {
        aAllVoucherAdapter.apply {
            setLayoutType(-1)
            val dummyItems: ArrayList<Campaign> = ArrayList()
            dummyItems.add(Campaign())
            dummyItems.add(Campaign())
            dummyItems.add(Campaign())
            dummyItems.add(Campaign())
            dummyItems.add(Campaign())
            dummyItems.add(Campaign())
            aAllVoucherAdapter.items = (dummyItems)

        }
    }

    /**
     * Checked on each resume, so a flag set by another screen is handled on return.
     */
    override fun onResume() {
        super.onResume()
        promoVoucherFreeTabSelected()
    }

    /**
     * A value other than -1 means a redraw was requested; the list is refreshed once and the flag
     * is set back to -1 so it doesn't repeat.
     */
    private fun promoVoucherFreeTabSelected() {
        mSharedViewModel.mLSRewardTabPositionModel?.let {
            if (it.mImpoinFreeVoucherTabSelectPosition != -1) {
                mAdapter?.apply {
                    notifyDataSetChanged()
                }
                it.mImpoinFreeVoucherTabSelectPosition = -1
            }
        }
    }
}
