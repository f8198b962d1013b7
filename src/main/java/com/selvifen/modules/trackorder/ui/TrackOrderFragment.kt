/*
 * Shows a tabbed, filterable list of orders and sends analytics for each user action.
 * onViewCreated builds the list and the filter button, then fetches the tab definitions. Each tab
 * selection, filter change or retry funnels into refreshList, which clears the shown rows and
 * calls getTrackOrderList with the shared query state: status, startDate, endDate and mOrderType.
 * The filter dialog returns its selection to dialogCallBack. That method marks the matching
 * entries in filterData, turns each selected item into status, a day window or a sort order, and
 * reloads. resetFilter and the chip removal callbacks undo selections and push everything back to
 * its defaults.
 */
package com.selvifen.modules.trackorder.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.customrecycler.CustomRecyclerView
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.TrackOrder
import com.selvifen.dataclass.TrackOrderData
import com.selvifen.dialogs.ProductListFilterDialog
import com.selvifen.dialogs.adapter.FilterSelectedCategoryAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.modules.rewards.impoin.model.Filter
import com.selvifen.modules.rewards.impoin.model.FilterCategory
import com.selvifen.modules.rewards.impoin.model.FilterData
import com.selvifen.modules.rewards.impoin.model.FilterSubCategory
import com.selvifen.modules.rewards.impoin.model.Option
import com.selvifen.modules.rewards.impoin.model.SelectedFilterItem
import com.selvifen.modules.trackorder.models.TrackOrderTabsData
import com.selvifen.modules.trackorder.viewmodel.TrackOrderViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.templates.kios.utils.KiosUtils
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DateUtils
import com.selvifen.utils.DateUtils.Companion.DATE_FORMAT_10
import com.selvifen.utils.DateUtils.Companion.DATE_FORMAT_24
import com.selvifen.utils.DateUtils.Companion.DATE_FORMAT_3
import com.selvifen.utils.DateUtils.Companion.DATE_FORMAT_6
import com.selvifen.utils.DialogUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentTrackOrderBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

class TrackOrderFragment : BaseFragment(),
                           CustomRecyclerView.NoRecordActionCallBack,
                           View.OnClickListener,
                           ProductListFilterDialog.FilterDialogCallBack,
                           FilterSelectedCategoryAdapter.ActionCallBack,
                           OnItemClickListener {


    /**
     * Fragment-scoped view model that serves tabs, orders and filter definitions through
     * IDataHandler callbacks.
     */
    private val viewModel: TrackOrderViewModel by viewModels()
    /**
     * Activity-scoped, so settings and the Kios balance come from state shared with other screens.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Set in onCreateView and nulled in onDestroyView; every use goes through ?. so callbacks
     * arriving after the view is gone do nothing.
     */
    var binding: FragmentTrackOrderBinding? = null
    var adapter: TrackOrderAdapter? = null
    var mFilterSelectedCategoryAdapter: FilterSelectedCategoryAdapter? = null
    /**
     * Filter definitions converted for the dialog; built once, then reused so the isSelected flags
     * persist between dialog openings.
     */
    var filterData = arrayListOf<FilterData>()
    /**
     * Raw filter definitions from the view model; read again by the sort handling and by
     * resetCustomRange.
     */
    var filters = arrayListOf<Filter>()
    /**
     * Current dialog selection; dialogCallBack may replace this reference with the list it
     * receives.
     */
    var mSelectedFilterItem = arrayListOf<SelectedFilterItem>()
    /**
     * Integer id of the selected tab, unless a status filter has set it from its mapping_field.
     */
    var status = 0
    /**
     * Start and end of the queried range; set from showDaysData by setDefaultFilterDate, or in
     * DATE_FORMAT_24 by the custom range picker.
     */
    var startDate = ""
    var endDate = ""
    /**
     * Either "Desc" or "Asc"; only a sort option whose English label is OLDEST switches it to
     * "Asc".
     */
    var mOrderType = "Desc"
    /**
     * Takes 90_DAYS, 30_DAYS, 7_DAYS, CUSTOM_DATE or an empty string. Only the first three make
     * dialogCallBack recompute the dates.
     */
    var showDaysData = "90_DAYS"  //DO1 : 90 days
    /**
     * Tab positions in the TabLayout match indexes here, because getTabs builds the tabs in this
     * list's order.
     */
    var tabList = arrayListOf<TrackOrderTabsData>()
    var trackOrderList = arrayListOf<TrackOrder>()
    var kiosBalance = ""
    /**
     * Name of the selected tab; logEvent sends it as aCamp on every event.
     */
    var category: String = ""

    /**
     * Inflates the view binding and returns its root; the binding is kept for the lifetime of the
     * view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTrackOrderBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * setUpListener runs last, so the tab selection inside setupUI reaches no listener. This
     * method never loads orders itself: the shimmer stays until a tab selection, filter change or
     * retry calls getTrackOrderList.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        getTrackOrderTabs()
        showShimmer()

        setUpListener()

    }

    private fun setUpListener() {
        // Listens for tab selection and reloads the orders for the new tab.
        binding?.tlTrackOrder?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The tab position indexes tabList directly; this relies on the tabs having
                    // been created from tabList.
                    category = tabList[it.position].name
                    logEvent(aEventName = "click_tab_outline", aNextState = "Tab view change", aLabel = tabList[it.position].name)

                    status = tabList[tab.position].id.toInt()
                }
                // With filters active, resetFilter drops them, takes status from the selected tab
                // and reloads by itself. So switching tabs always clears filters.
                if (mSelectedFilterItem.isNotEmpty()) {
                    resetFilter()
                } else {
                    refreshList()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

        })
    }

    private fun setupUI() {
        // The balance is read once and reused by the screen-view event and by every item-click
        // event.
        kiosBalance = KiosUtils(mActivity, mSharedViewModel).getKiosBalance()

        logEvent(aEventName = "screenview", aAny = JSONObject().put("Kios_balance", kiosBalance))
        // Asks the host to show an image-and-text header with a back arrow and the track-order
        // title.
        mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.track_order), 0, "", true)
        setDefaultFilterDate()

        binding?.rvTrackOrder?.apply {
            // The adapter is also kept in a field because refreshList and getTrackOrderList update
            // it later.
            setAdapter(TrackOrderAdapter(mContext)
                .apply {
                    this@TrackOrderFragment.adapter = this
                    // Maps the clicked row view back to its adapter position. A negative position,
                    // meaning the view is no longer bound, is ignored.
                    setOnClickListener { view ->
                        binding?.rvTrackOrder?.rvCustomList?.getChildAdapterPosition(view)?.let { pos ->
                            if (pos < 0) return@setOnClickListener
                            val order = this.items[pos] as TrackOrder

                            val obj = JSONObject()
                            obj.put("Kios_balance", kiosBalance)
                            obj.put("Order_type", order.orderType)
                            // The order date is converted from DATE_FORMAT_10 to DATE_FORMAT_6
                            // before it is logged.
                            obj.put("Purchase_date", DateUtils().getParsedDate(order.orderDate, DATE_FORMAT_10, DATE_FORMAT_6))
                            obj.put("Order_status", order.statusDesc)
                            obj.put("SIM_number", order.msisdn)
                            obj.put("Transaction_id", order.orderHash)

                            logEvent(aEventName = "click_item", aNextState = "Order detail page", aLabel = "Order label", aAny = obj)

                            val bundle = Bundle().apply {
                                // The whole order travels as a parcelable under "detail", so the
                                // detail page needs no further lookup.
                                putParcelable("detail", order)
                            }
                            DeeplinkHandler.redirectToPage(mActivity, "TRACK_ORDER_DETAIL", bundle)
                        }

                    }
                })
        }

        // Sets the filter icon colour and routes filter-button clicks to onClick.
        binding?.rlFilter?.apply {
            updateFilterImageColor(R.color.black1)
            setOnClickListener(this@TrackOrderFragment)
        }

        binding?.tlTrackOrder?.getTabAt(0)?.select()
        binding?.tvReset?.setOnClickListener(this)
    }

    /**
     * getLastDaysDateString returns a pair of start and end strings for a window key. For the
     * default 90_DAYS, first becomes startDate and second becomes endDate.
     */
    private fun setDefaultFilterDate() {
        startDate = DateUtils().getLastDaysDateString(showDaysData).first
        endDate = DateUtils().getLastDaysDateString(showDaysData).second
    }

    /**
     * Hides the list and runs the shimmer placeholder; hideShimmer reverses both steps.
     */
    private fun showShimmer() {
        binding?.rvTrackOrder?.gone()
        binding?.sflList?.apply {
            visible()
            startShimmer()
        }
    }

    private fun hideShimmer() {
        binding?.rvTrackOrder?.visible()
        binding?.sflList?.apply {
            gone()
            stopShimmer()
        }
    }

    /**
     * Fetches the tab definitions. The result is cast to a list of TrackOrderTabsData.
     */
    private fun getTrackOrderTabs() {

        viewModel.getTrackOrderTabs(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                binding?.sflCategoryTabs?.gone()

                (aResults as ArrayList<TrackOrderTabsData>).let {
                    // An empty tab list leaves tabList empty and the filter button hidden. Later
                    // status lookups then fall back to 0.
                    if (it.isNotEmpty()) {
                        binding?.rlFilter?.visible()
                        tabList = it
                        binding?.tlTrackOrder?.createTabs(getTabs(tabList))
                    }
                }

            }

            // On failure the tab strip and the filter button are hidden along with the tab
            // shimmer.
            override fun onDataError(aOnError: APIOnError) {
                binding?.sflCategoryTabs?.gone()
                binding?.tlTrackOrder?.gone()
                binding?.rlFilter?.gone()
            }

        })
    }

    /**
     * Queries with the current dates, status and order type, using the fixed arguments 0 and 10.
     */
    private fun getTrackOrderList() {
        showShimmer()
        viewModel.getTrackOrder(mContext, startDate, endDate, 0, 10, status, mOrderType, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                (aResults as TrackOrderData).let {
                    hideShimmer()
                    // The old list is emptied, then the field is pointed at the newly returned
                    // orders.
                    trackOrderList.clear()
                    this@TrackOrderFragment.trackOrderList = it.orders
                    adapter?.setItems(it.orders)
                    // An empty result keeps the cleared list and shows a localized no-data message
                    // instead.
                    if (it.orders.isEmpty()) {
                        showEmptyData(
                            AppStrings.getInstance().getString(mActivity, "track_order_no_data_found", R.string.nodatafound)
                        )
                    }
                    // Redraws the list after the new items have been handed to the adapter.
                    adapter?.notifyDataSetChanged()
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                hideShimmer()
                // Shows the server's status text with a retry button; the retry button calls
                // onRecordButtonClicked.
                showApiFailedState(aOnError.statusDesc)
            }

        })
    }

    /**
     * Empty-result state: message and image only, with no action button.
     */
    private fun showEmptyData(aStatusDesc: String?) {
        binding?.rvTrackOrder?.apply {
            setNoRecordMessages(arrayOf(aStatusDesc))
            setNoRecordImage(R.drawable.ic_no_data_found)
        }
    }

    /**
     * Failure state: unlike showEmptyData, it adds a retry button wired to this fragment.
     */
    private fun showApiFailedState(aStatusDesc: String?) {
        binding?.rvTrackOrder?.apply {
            setNoRecordMessages(arrayOf(aStatusDesc))
            setNoDataImage(R.drawable.ic_no_data_found)
            setNoRecordButton(mContext.resources.getString(R.string.retry))
            setNoRecordActionCallback(this@TrackOrderFragment)
        }
    }

    /**
     * Each tab carries only its name; the other two TabObject fields stay empty.
     */
    private fun getTabs(trackOrderTabs: ArrayList<TrackOrderTabsData>): ArrayList<TabObject> {
        val tabs = arrayListOf<TabObject>()
        trackOrderTabs.forEach {
            tabs.add(TabObject(it.name, "", ""))
        }
        return tabs
    }

    /**
     * Logs the back tap before the base class handles navigation.
     */
    override fun onStartIconClick() {
        logEvent(aEventName = "click_back", aLabel = "back")

        super.onStartIconClick()
    }

    /**
     * Retry button from the failure state: repeats the last query with the unchanged filter state.
     */
    override fun onRecordButtonClicked(aLabel: String) {
        getTrackOrderList()
    }

    override fun onRecordButtonClicked2(aLabel: String) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlFilter -> {
                logEvent(aEventName = "click_btn", aNextState = "Filter popup view", aLabel = "Filter")

                // Filter definitions are requested on every click. They are converted only while
                // filterData is empty, so earlier selection flags survive.
                viewModel.getTrackOrderFilter(object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        aResults?.let { result ->
                            if (filterData.isEmpty()) {
                                filters = result as ArrayList<Filter>
                                getFilter(filters)
                            }

                            // Writes the current custom range into the DO4 chip before the dialog
                            // shows the selection.
                            updateDateRange()
                            DialogUtils.showProductListFilterDialog(
                                mActivity, filterData,
                                mSelectedFilterItem,
                                this@TrackOrderFragment,
                                "Track order page",
                                AppStrings().getString(requireContext(), "filter", R.string.filter),
                                "TRACK_ORDER"
                            )
                        }
                    }

                    // On failure the dialog is not shown; only a toast with the status text
                    // appears.
                    override fun onDataError(aOnError: APIOnError) {
                        Toast.makeText(mContext, aOnError.statusDesc, Toast.LENGTH_SHORT).show()
                    }

                })

            }
            // Restores the custom-date label on the selected item, then clears every filter and
            // reloads.
            R.id.tvReset -> {
                resetCustomRange()
                resetFilter()
            }
        }
    }

    /**
     * Builds one FilterData per Filter, keeping their order. Each option becomes an unselected
     * FilterSubCategory with the parent filter's icon and a label localized by
     * getDelimeterStringBasedOnLanguage. For example, filters with 3 and 4 options give two
     * entries holding 3 and 4 subcategories. The index i fills two FilterCategory fields; a null
     * argument throws at the !! operator.
     */
    private fun getFilter(filters: List<Filter>?) {
        filterData.clear()
        for (i in filters!!.indices) {
            val options: List<Option> = filters[i].options
            val icon = filters[i].icon

            val data: java.util.ArrayList<FilterSubCategory> = arrayListOf()
            // now looping Options
            for (option in options) {
                data.add(
                    FilterSubCategory(icon, false, true, mActivity.getDelimeterStringBasedOnLanguage(mContext, option.`val`), option.mapping_field, option.mapping_value, option.id)

                )
            }

            filterData.add(
                FilterData(
                    data,
                    FilterCategory(filters[i].icon, mActivity.getDelimeterStringBasedOnLanguage(mContext, filters[i].title), i, filters[i].type, i)
                )
            )
        }
    }

    /**
     * Applies a selection from the dialog, from chip removal or from the custom-date cancel path.
     * An empty list resets everything. A null list skips the assignment and reapplies the current
     * selection.
     */
    override fun dialogCallBack(aRequest: Int, filters: ArrayList<SelectedFilterItem>?) {
        // default order; a sort filter may change it below

        mOrderType = "Desc"

        filters?.let { mSelectedFilterItem = it }
        if (filters?.isEmpty() == true) {
            resetFilter()
        } else {
            // A new chip adapter is created on each call, with this fragment handling chip clicks
            // and removals.
            mFilterSelectedCategoryAdapter = FilterSelectedCategoryAdapter(mContext).apply {
                setItems(mSelectedFilterItem)
                setOnItemClickListener(this@TrackOrderFragment)
                setActionCallBack(this@TrackOrderFragment)
            }
            binding?.rvSelectedItemList?.adapter = mFilterSelectedCategoryAdapter

            // Shows the number of active filters on the button and reveals the chip row.
            binding?.rlFilter?.setCount(mSelectedFilterItem.size)
            binding?.clFilter?.visibility = View.VISIBLE

            // Reset all items to false
            for (i in filterData.indices) {
                // All flags are cleared first, so options left out of this selection become
                // unselected.
                for (position in filterData[i].subcategory.indices) {
                    filterData[i].subcategory[position].isSelected = false
                }
            }

            // set selected items to true
            filters?.forEach { item ->
                for (i in filterData.indices) {
                    for (position in filterData[i].subcategory.indices) {
                        // Subcategories are matched by their ids compared as strings.
                        if (item.filterSubCategory?.id.toString() == filterData[i].subcategory[position].id.toString()) {
                            filterData[i].subcategory[position].isSelected = true
                        }
                    }
                }
            }

            // checking all values of filters and set to the respective variable for further use
            for (item in mSelectedFilterItem) {

                // Types are compared in lowercase. A status item overrides the tab's status with
                // its mapping_field parsed as an integer.
                when (item.type.lowercase()) {
                    "status" -> {
                        item.filterSubCategory?.mapping_field?.let {
                            status = it.toInt()
                        }
                    }
                    "date" -> {
                        // Maps a date option id to a window. DO4 keeps the dates set by the range
                        // picker. An unknown id gives an empty string, which leaves the dates
                        // unchanged below.
                        when (item.filterSubCategory?.id.toString().uppercase()) {
                            "DO1" -> {
                                showDaysData = "90_DAYS"
                            }
                            "DO2" -> {
                                showDaysData = "30_DAYS"
                            }
                            "DO3" -> {
                                showDaysData = "7_DAYS"
                            }
                            "DO4" -> {
                                showDaysData = "CUSTOM_DATE"
                            }
                            else -> {
                                showDaysData = ""
                            }
                        }
                    }
                    "sort" -> {
                        // The option's English label (before "##") decides, whatever the app language
                        val label = this.filters.flatMap { it.options }
                            .firstOrNull { it.id == item.filterSubCategory?.id }?.`val`
                        // For example, a label "Oldest##…" gives "OLDEST", so the order becomes
                        // "Asc". A label without "##" is compared whole, and a missing label keeps
                        // "Desc".
                        mOrderType = if (label?.substringBefore("##")?.uppercase() == "OLDEST") {
                            "Asc"
                        } else {
                            "Desc"
                        }
                    }
                }


            }

            // Only the three fixed windows recompute the dates. Restoring the DO4 label first
            // stops the custom option from showing a range that no longer applies.
            if ((showDaysData == "30_DAYS") or (showDaysData == "90_DAYS") or (showDaysData == "7_DAYS")) {
                resetCustomRange(true)
                startDate = DateUtils().getLastDaysDateString(showDaysData).first
                endDate = DateUtils().getLastDaysDateString(showDaysData).second
            }
            // Clears the shown rows and fetches with the newly derived values.
            refreshList()
        }

    }

    /**
     * Dialog request about the custom date. true only restores the DO4 label; false opens the
     * range picker.
     */
    override fun dialogCustomDateCallBack(resetCustomDate: Boolean) {
        if (resetCustomDate) {
            resetCustomRange(true)
        } else {
            // The allowed span comes from settings, with "90" as the default, and is parsed with
            // toInt.
            val daysAllow = mSharedViewModel.getAvailableSettingsObject()?.MYIM3_KIOS_TRACK_ORDER_CUSTOM_DATE_RANGE ?: "90"
            DialogUtils.showDateRangeCalenderDialog(mActivity,
                                                    daysAllow.toInt(),
                                                    "TRACK_ORDER",
                                                    object : IDialogCallbacks {
                                                        override fun onOK(aRequestId: Int, obj: Any?) {
                                                            obj?.let { result ->
                                                                if (result is Pair<*, *>) {
                                                                    // The picker returns a pair of dates in
                                                                    // DATE_FORMAT_3. They are stored in DATE_FORMAT_24,
                                                                    // or as an empty string when parsing yields null.
                                                                    startDate = DateUtils().getParsedDate(result.first.toString(), DATE_FORMAT_3, DATE_FORMAT_24) ?: ""
                                                                    endDate = DateUtils().getParsedDate(result.second.toString(), DATE_FORMAT_3, DATE_FORMAT_24) ?: ""
                                                                    // Simulates a filter-button tap. onClick reopens the
                                                                    // filter dialog, and updateDateRange shows the new
                                                                    // range on the DO4 chip.
                                                                    binding?.rlFilter?.performClick()
                                                                }
                                                            }
                                                        }

                                                        // Cancelling the picker drops a selected DO4 item
                                                        // and reapplies whatever remains through
                                                        // dialogCallBack.
                                                        override fun onCancel(aRequestId: Int, obj: Any?) {
                                                            if (mSelectedFilterItem.isNotEmpty()) {

                                                                val item = mSelectedFilterItem.firstOrNull {
                                                                    it.type.equals("date", true)
                                                                }

                                                                if (item == null) {
                                                                    // With no date item selected, the selection is
                                                                    // reapplied unchanged and the handler returns early.
                                                                    dialogCallBack(1, mSelectedFilterItem)
                                                                    return
                                                                }

                                                                item.filterSubCategory?.let {
                                                                    if (it.id == "DO4") {
                                                                        mSelectedFilterItem.remove(item)
                                                                    }
                                                                }

                                                            }
                                                            // If removing DO4 empties the selection,
                                                            // dialogCallBack falls through to resetFilter.
                                                            dialogCallBack(1, mSelectedFilterItem)
                                                        }
                                                    })
        }
    }

    /**
     * Only the first date-type selected item is examined, because of the break. If it is DO4, its
     * subcategory name and its own name both become startDate and endDate in DATE_FORMAT_6, joined
     * by " - ".
     */
    private fun updateDateRange() {
        if (mSelectedFilterItem.isNotEmpty()) {
            for (i in 0 until mSelectedFilterItem.size) {
                val item = mSelectedFilterItem[i]
                if (item.type.equals("date", true)) {
                    item.filterSubCategory?.let {
                        if (it.id == "DO4") {
                            it.name = DateUtils().getParsedDate(startDate, DATE_FORMAT_24, DATE_FORMAT_6) + " - " + DateUtils().getParsedDate(
                                endDate,
                                DATE_FORMAT_24,
                                DATE_FORMAT_6
                            )
                            mSelectedFilterItem[i].name = DateUtils().getParsedDate(startDate, DATE_FORMAT_24, DATE_FORMAT_6) + " - " + DateUtils().getParsedDate(
                                endDate,
                                DATE_FORMAT_24,
                                DATE_FORMAT_6
                            )
                        }
                    }
                    break
                }
            }

            // Redraws the chips so the new custom-range label appears.
            mFilterSelectedCategoryAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Finds the DO4 option's localized title in the first date filter that has options; the title
     * stays empty if no DO4 exists. With forceUpdate it writes the title into every DO4
     * subcategory of the date categories in filterData. Otherwise it writes the title only into
     * the first selected date item's subcategory and leaves the item's own name alone.
     */
    private fun resetCustomRange(forceUpdate: Boolean = false) {
        var customDateTitle = ""
        for (filter in filters) {
            if (filter.type.equals("date", true)) {
                if (filter.options.isNotEmpty()) {
                    filter.options.forEach {
                        if (it.id == "DO4") {
                            customDateTitle = mActivity.getDelimeterStringBasedOnLanguage(mContext, it.`val`).toString()
                        }
                    }
                    break
                }
            }
        }

        if (forceUpdate) {
            if (filterData.isNotEmpty()) {
                filterData.forEach { data ->
                    if (data.filterCategory.type.equals("date", true)) {
                        if (data.subcategory.isNotEmpty()) {
                            data.subcategory.forEach { category ->
                                if (category.id == "DO4") {
                                    category.name = customDateTitle
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (mSelectedFilterItem.isNotEmpty()) {
                for (i in 0 until mSelectedFilterItem.size) {
                    with(mSelectedFilterItem[i]) {
                        if (type.equals("date", true)) {
                            filterSubCategory?.let {
                                if (it.id == "DO4") {
                                    it.name = customDateTitle
                                }
                            }
                            // Returns at the first date-type item, whether or not it was DO4.
                            return
                        }
                    }
                }
            }
        }

    }

    /**
     * Clears all selection flags, selected items and chips, then restores the 90-day window,
     * descending order and the tab status before reloading.
     */
    private fun resetFilter() {
        for (i in filterData.indices) {
            for (position in filterData[i].subcategory.indices) {
                filterData[i].subcategory[position].isSelected = false
            }
        }
        // Only the second setDefaultFilterDate call, made after showDaysData is back to 90_DAYS,
        // decides the final dates.
        setDefaultFilterDate()
        mSelectedFilterItem.clear()
        binding?.clFilter?.gone()
        binding?.rlFilter?.resetFilter(true)
        showDaysData = "90_DAYS"
        setDefaultFilterDate()
        mOrderType = "Desc"
        // Status comes from the selected tab, or is 0 when no tabs were loaded.
        status = if (tabList.isNotEmpty()) {
            tabList[binding?.tlTrackOrder?.selectedTabPosition ?: 0].id.toInt()
        } else 0
        refreshList()
    }

    /**
     * Empties the adapter's own list right away so old orders vanish while the shimmer shows, then
     * fetches again.
     */
    private fun refreshList() {
        (adapter?.items as ArrayList<TrackOrder>).clear()
        adapter?.notifyDataSetChanged()
        getTrackOrderList()
    }


    /**
     * The dialog's reset action clears everything, the same as the Reset text.
     */
    override fun dialogReset() {
        resetFilter()
    }

    /**
     * Restores the default for the removed item's type, then reapplies the rest through
     * dialogCallBack. Types are matched exactly here.
     */
    override fun onRemoveCategoryItem(selectedFilterItem: SelectedFilterItem) {
        when (selectedFilterItem.type) {
            "status" -> {
                status = if (tabList.isNotEmpty()) {
                    tabList[binding?.tlTrackOrder?.selectedTabPosition ?: 0].id.toInt()
                } else 0
            }
            "date" -> {
                showDaysData = "90_DAYS"
                setDefaultFilterDate()
            }
            "sort" -> {
                mOrderType = "Desc"
            }
        }

        mSelectedFilterItem.remove(selectedFilterItem)
        dialogCallBack(1, mSelectedFilterItem)
    }

    /**
     * A chip tap removes that item without restoring its type's default, then reapplies the
     * remaining selection.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        when (view.id) {
            R.id.constraintSubCategory -> {
                mSelectedFilterItem.remove(customObject)
                dialogCallBack(1, mSelectedFilterItem)

                if (mSelectedFilterItem.isEmpty()) {
                    resetFilter()
                }
            }
        }
    }

    /**
     * Every event shares a fixed category, the current tab name and the selected tab's position
     * counted from 1. For example, the third tab sends 3 in all three tab fields; when the binding
     * is gone they default to 1.
     */
    private fun logEvent(
        aSubCategory: String = "",
        aEventName: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aAny: Any? = null
    ) {
        mActivity.logEvent(
            EventObject(
                aCategory = "Kios Track order page",
                aCamp = category,
                aSubcategory = aSubCategory,
                aEvent = aEventName,
                aAction = EventProperties(
                    aTab = binding?.tlTrackOrder?.selectedTabPosition?.plus(1) ?: 1,
                    aTabView = binding?.tlTrackOrder?.selectedTabPosition?.plus(1) ?: 1,
                    aTabPosition = binding?.tlTrackOrder?.selectedTabPosition?.plus(1) ?: 1,
                    aNextState = aNextState,
                    aLabel = aLabel
                )
            ), 2, aAny
        )
    }
}
