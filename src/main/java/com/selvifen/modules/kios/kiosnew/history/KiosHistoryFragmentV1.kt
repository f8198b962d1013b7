/*
 * Shows the kios transaction history as two tabs, top-up and sales, with a filter dialog for date
 * range, sales type and sort order, and a balance card above the list. onViewCreated loads the
 * filter options and the tab list from KiosViewModel, then calls callTopUpSalesAPI for the
 * selected tab; each tab switch clears the filter state and loads again. Filter choices come back
 * through dialogCallBack, which rebuilds mSelectedFilterItem, mSalesList, mOrderType and the
 * startDate/endDate pair before it reloads. Rows collect in mKiosHistoryList, which is cleared
 * only when mPage is 1, and lazyLoading raises mPage to append more pages. The balance card is fed
 * from the activity-scoped SharedViewModel and can be refreshed again after a delay when a
 * preference flag asks for it.
 */
package com.selvifen.modules.kios.kiosnew.history

import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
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
import com.selvifen.dialogs.ProductListFilterDialog
import com.selvifen.dialogs.adapter.FilterSelectedCategoryAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.CommonTabsData
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.modules.kios.kiosnew.adapter.KiosHistoryAdapterV1
import com.selvifen.modules.kios.kiosnew.model.KiosListFilter
import com.selvifen.modules.kios.model.KiosHistoryData
import com.selvifen.modules.kios.model.KiosHistoryObject
import com.selvifen.modules.kios.model.KiosHistoryTabs
import com.selvifen.modules.kios.viewmodel.KiosViewModel
import com.selvifen.modules.rewards.impoin.model.Filter
import com.selvifen.modules.rewards.impoin.model.FilterCategory
import com.selvifen.modules.rewards.impoin.model.FilterData
import com.selvifen.modules.rewards.impoin.model.FilterSubCategory
import com.selvifen.modules.rewards.impoin.model.SelectedFilterItem
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.templates.kios.utils.KiosUtils
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentKiosHistoryV1Binding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject
import java.util.Locale

/**
 * The fragment is its own click listener, filter dialog callback, chip action callback, item click
 * listener, dialog callback and list empty-state and lazy-load callback. All of these events
 * therefore work on the same shared filter and paging fields below.
 */
class KiosHistoryFragmentV1 : BaseFragment(), View.OnClickListener,
    ProductListFilterDialog.FilterDialogCallBack,
    FilterSelectedCategoryAdapter.ActionCallBack, OnItemClickListener, IDialogCallbacks,
    CustomRecyclerView.NoRecordActionCallBack, CustomRecyclerView.LazyLoadingCallBack {

    /**
     * Set in onCreateView. Every view access goes through a safe call, so a callback that arrives
     * while this is null changes no views.
     */
    private var mBinding: FragmentKiosHistoryV1Binding? = null
    /**
     * Adapter for the chips in rvSelectedItemList. dialogCallBack and showDefaultTodayInFilter
     * create a new one, each time over the live mSelectedFilterItem list.
     */
    private var mFilterSelectedCategoryAdapter: FilterSelectedCategoryAdapter? = null
    /**
     * Position of the selected tab. It is compared with mTopUpId (0) and mSalesId (1) to choose
     * the request and the filter set, so position 0 must be the top-up tab and position 1 the
     * sales tab. It is also used as an index into mTabList for titles.
     */
    var mSelectedTab = 0
    var mTabId = 0

    /**
     * Tab value that selects the top-up requests. It is also the default argument of
     * callTopUpSalesAPI.
     */
    private var mTopUpId = 0
    /**
     * Total record count from the server's pagination, set only by the date-range responses.
     * lazyLoading stops asking for pages once mKiosHistoryList reaches this size. resetFilter and
     * dialogCallBack set it back to 0.
     */
    private var mTotalCount = 0
    /**
     * A new adapter is built on every successful response and is given the whole accumulated list,
     * not just the latest page.
     */
    private var mAdapter: KiosHistoryAdapterV1? = null

    val startSellingRID = 4

    /**
     * Scoped to this fragment, so pending history requests and cancel tags belong to this screen
     * only.
     */
    private val mViewModel: KiosViewModel by viewModels()

    /**
     * Shared with the activity, so the kios object and balance are the same ones other screens
     * see.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    /**
     * startDate and endDate are parsed as DateUtils.DATE_FORMAT_3 strings in updateDateRange. They
     * are used only by the date-range requests. setDefaultDate, the month options and the custom
     * range picker set them.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Today's date in DATE_FORMAT_3, filled in onViewCreated and sent to the today requests.
     */
    private var todayDate = ""

    /**
     * Option model shown by the filter dialog, built by getFilter from filters. Its isSelected
     * flags are kept in step with mSelectedFilterItem. When it is empty, getFilterOption and the
     * filter click build it again; otherwise they keep it as it is.
     */
    var filterData = ArrayList<FilterData>()
    /**
     * Raw filter definitions for the current tab. They are read for the sort label lookup, the
     * custom-range option label and the today chip.
     */
    private var filters = ArrayList<Filter>()

    /**
     * The chips currently applied. Every request reads its date mode, sales types and sort order
     * from this list.
     */
    private var mSelectedFilterItem = ArrayList<SelectedFilterItem>()
    /**
     * Rows from every page loaded since the last page-1 request.
     */
    private var mKiosHistoryList = ArrayList<KiosHistoryData>()
    /**
     * Tab titles in server order. Positions match TabLayout positions, so mTabList[mSelectedTab]
     * is the selected tab's title.
     */
    val mTabList = arrayListOf<TabObject>()
    private val mSalesId = 1
    /**
     * One-based page number. Only page 1 clears the list and shows the loading shimmer in
     * clearHistoryList.
     */
    private var mPage = 1
    /**
     * Either "Desc" or "Asc". It is sent with every request and reset to "Desc" by resetFilter and
     * dialogCallBack.
     */
    private var mOrderType = "Desc"
    /**
     * mapping_value of each selected "sales" chip. It is sent only with the sales requests and is
     * rebuilt on each dialogCallBack.
     */
    private var mSalesList = arrayListOf<String>()
    private var mJavaUtils = JavaUtils()

    /**
     * While true, loading filter options adds the today option as a selected chip. A Reset click
     * sets it to false, so later option loads after a reset don't add that chip again.
     */
    var showTodayOption = true

    /**
     * Only the "tabName" argument is read. "sales", in any letter case, opens on position 1. Any
     * other value, or no arguments, keeps the top-up tab at 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

            val tabName = it.getString("tabName")
            if (tabName != null && tabName.equals("sales", true)) {
                mTabId = 1
                mSelectedTab = 1
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without the container, so it isn't attached here; the fragment
        // framework adds the returned root.
        mBinding = FragmentKiosHistoryV1Binding.inflate(layoutInflater)
        // Asks the host, through mListener, to show a header with a back arrow and the localized
        // history title.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, AppStrings.getInstance()
                .getString(mActivity, "kios_history_title", R.string.kios_mh), -1, "", true
        )

        return mBinding?.root

    }


    /**
     * The base class handles the back icon first; this override only adds the analytics event.
     */
    override fun onStartIconClick() {
        super.onStartIconClick()
        logEvent("click_back", aLabel = "back")
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filter options are requested first so that filterData and the today chip can be ready
        // before the user opens the dialog. The call is asynchronous, so the first history load
        // may still run before they arrive.
        getFilterOption()
        // With isInitialAPI true, a pending balance-refresh request is started at once as well as
        // rechecked after the delay.
        getKiosBalance(true)
        logEvent(
            "Screenview",
            aAny = JSONObject().put(
                "Kios_balance",
                KiosUtils(mActivity, mSharedViewModel).getKiosBalance()
            )
        )
        // The tab shimmer stays until getHistoryTabs answers, success or error.
        showTabViewShimmer()

        mBinding?.apply {
            // Nested scrolling is turned off on both the outer scroll view and the list, so they
            // don't exchange nested-scroll events.
            nsvKios.isNestedScrollingEnabled = false
            rvHistoryList.isNestedScrollingEnabled = false

            // No chips are applied yet, so this shows the text for the case with no date filter.
            showKiosHistoryTitle()

            kiosBalance.setOnclickListener(this@KiosHistoryFragmentV1)
            kiosBalance.showTopUpButton(true)

            // The same viewport-scaled size of 12 is used as padding on all four sides of the
            // balance card.
            val space = mJavaUtils.getSizeByViewport(12, mContext)
            kiosBalance.updateVerticalPadding(space, space, space, space)
            // Starts loading the shared kios object that setKiosBalanceDetails observes.
            mSharedViewModel.getKios(mContext)

            // The filter button and its chip row, the download button and the Reset text all send
            // clicks to onClick below.
            rlFilter.updateFilterImageColor(R.color.black1)
            rlFilter.setOnClickListener(this@KiosHistoryFragmentV1)
            btnDownloadStatement.setOnClickListener(this@KiosHistoryFragmentV1)
            tvReset.setOnClickListener(this@KiosHistoryFragmentV1)


            // Tabs come from the server. An "en" language ID uses the English list and any other
            // language ID uses the id list. Without a tab list, no tabs are built and the first
            // history load below never runs.
            mViewModel.getHistoryTabs(object : IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    val kiosHistoryTabs = aResults as KiosHistoryTabs
                    var tabs: List<CommonTabsData>? =
                        if (mActivity.mLanguageId == "en") {
                            kiosHistoryTabs.historyTabs?.en
                        } else {
                            kiosHistoryTabs.historyTabs?.id
                        }

                    tabs?.let {
                        // Titles are rebuilt from scratch so that a second answer doesn't
                        // duplicate tabs.
                        mTabList.clear()
                        tabs.forEach {
                            mTabList.add(TabObject(it.name, it.id, ""))
                        }

                        mBinding?.run {
                            tabLayout.createTabs(mTabList)
                            val selectedTab =
                                mBinding?.tabLayout?.getTabAt(mSelectedTab)
                            // Selects the saved position, which is 1 when the fragment was opened
                            // for sales. A missing tab at that position leaves the selection
                            // unchanged.
                            selectedTab?.select()
                            tabLayout.visibility = View.VISIBLE
                            mBinding?.kiosBalance?.setEvenStateAndCategory(
                                "Kios history page",
                                mTabList[mSelectedTab].title
                            )
                            // The first history load runs only here, once tabs exist, so logEvent
                            // and the balance card can read the tab title.
                            callTopUpSalesAPI(mSelectedTab)
                            horizontalScrollView.visibility = View.VISIBLE
                            hideTabViewShimmer()

                            // The listener is added after the initial select(), so that
                            // programmatic selection doesn't start a second load.
                            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                override fun onTabSelected(tab: TabLayout.Tab?) {
                                    mSelectedTab = tab?.position ?: 0
                                    // A tab change drops all chips, goes back to page 1 and
                                    // "Desc", and empties filterData. getFilterOption then builds
                                    // the other tab's options and adds its today chip again.
                                    resetFilter()
                                    filterData.clear()
                                    getFilterOption()
                                    // This can run before getFilterOption's answer adds the today
                                    // chip. With no date chip, callTopUpSalesAPI still uses the
                                    // today request, so the result is the same.
                                    callTopUpSalesAPI(mSelectedTab)
                                }

                                override fun onTabUnselected(tab: TabLayout.Tab?) {
                                }

                                override fun onTabReselected(tab: TabLayout.Tab?) {
                                }
                            })
                        }
                    }
                }

                // On failure the tab strip stays hidden and no history request is made. Only the
                // shimmer is replaced by the details text.
                override fun onDataError(aOnError: APIOnError) {
                    hideTabViewShimmer()
                }
            })
            // Today's date for the today requests, in the same DATE_FORMAT_3 the range dates use.
            todayDate = DateUtils().getTodayDateString(DateUtils.DATE_FORMAT_3, true).toString()
            // Starts the range at the start of the current month and ends it today, so a later
            // range request without a month choice still has both dates.
            setDefaultDate()

            setKiosBalanceDetails()

            // Both header icons get the same viewport-scaled square size of 24.
            JavaUtils().getSizeByViewport(24, mContext).let {
                ivImageLeft.layoutParams.width = it
                ivImageLeft.layoutParams.height = it
                ivTransaction.layoutParams.width = it
                ivTransaction.layoutParams.height = it
            }
        }
    }


    /**
     * Chooses one of four requests from the tab and the date mode, then fills the list from the
     * answer. The top-up tab uses getKiosHistoryTopUpToday or getKiosHistoryTopUp, and the sales
     * tab uses the matching sales pair with mSalesList. Example: on tab 0 with a TDO1 chip, the
     * last date chip isn't a today id, so getKiosHistoryTopUp runs with startDate, endDate, mPage
     * and mOrderType. A tab value other than 0 or 1 only clears the list and sends nothing.
     */
    fun callTopUpSalesAPI(aTabId: Int = mTopUpId) {

        // The last selected date filter decides; without a date filter the "today" APIs are used
        var isDateFilterIsToday = true
        for (filterItem in mSelectedFilterItem) {
            if (filterItem.type.equals("date", true)) {
                filterItem.filterSubCategory?.let {
                    val id = it.id
                    isDateFilterIsToday = id == "TDO4" || id == "DO4"
                }
            }
        }

        // Must come before the request. On page 1 it empties the list and shows the shimmer; later
        // pages keep the rows and append.
        clearHistoryList()
        // Both tags are cancelled whichever tab is active, so an answer for the previous tab or
        // filter can't append to the freshly cleared list.
        mViewModel.cancelPendingRequest("topup")
        mViewModel.cancelPendingRequest("sales")
        if (aTabId == mTopUpId) {
            if (isDateFilterIsToday) {
                mViewModel.getKiosHistoryTopUpToday(
                    mActivity,
                    todayDate,
                    mPage,
                    mOrderType,
                    object : IDataHandler {
                        override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                            // The answer is cast straight to KiosHistoryObject; the view model's
                            // success callback is expected to always deliver that type.
                            val kiosHistoryObj = aResults as KiosHistoryObject
                            val historyData = kiosHistoryObj.data
                            // Rows are appended to the shared list, and the new adapter gets the
                            // whole list, so after page 2 it shows pages 1 and 2 together. The
                            // today branches set neither mTotalCount nor the lazy-loading
                            // callback; only the date-range branches do.
                            historyData?.data?.let {
                                if (it.isNotEmpty()) {
                                    for (kh in it) {
                                        mKiosHistoryList.add(kh)
                                    }
                                    mBinding?.run {
                                        mAdapter =
                                            KiosHistoryAdapterV1(
                                                mActivity,
                                                historyData?.info?.icons
                                            )
                                        mAdapter?.setOnItemClickListener(this@KiosHistoryFragmentV1)
                                        mAdapter?.setItems(mKiosHistoryList)
                                        rvHistoryList.setAdapter(mAdapter)
                                        showKiosHistoryTitle()
                                        btnDownloadStatement.visible()
                                        tvBottomText.visible()
                                    }
                                    hideShimmerLoading()
                                } else {
                                    // An empty page goes to showEmptyData. That method keeps rows
                                    // already on screen and shows the empty state only when
                                    // nothing has loaded since page 1.
                                    showEmptyData(AppStrings.getInstance().getString(mActivity,"kios_no_transaction_history_yet_topup_today", R.string.no_transaction_history_yet),
                                        AppStrings.getInstance().getString(mActivity,"kios_history_topup_now", R.string.kios_tun)
                                    )
                                }
                            }
                                ?: showEmptyData(
                                    AppStrings.getInstance().getString(mActivity,"kios_no_transaction_history_yet_topup_today", R.string.no_transaction_history_yet),
                                    AppStrings.getInstance().getString(mActivity,"kios_history_topup_now", R.string.kios_tun)
                                )

                        }

                        override fun onDataError(aOnError: APIOnError) {
                            // The server's status description becomes the empty-state message, and
                            // the button still offers a top-up.
                            showEmptyData(aOnError.statusDesc, AppStrings.getInstance().getString(mActivity,"kios_history_topup_now", R.string.kios_tun))
                        }
                    })
            } else {
                mViewModel.getKiosHistoryTopUp(
                    mActivity,
                    startDate,
                    endDate,
                    mPage,
                    mOrderType,
                    object : IDataHandler {
                        override fun onDataSuccess(
                            aRequestId: Int,
                            aResults: Any?
                        ) {
                            val kiosHistoryObj = aResults as KiosHistoryObject
                            val historyData = kiosHistoryObj.data
                            historyData?.data?.let {
                                if (it.isNotEmpty()) {
                                    for (kh in it) {
                                        mKiosHistoryList.add(kh)
                                    }
                                    mBinding?.run {
                                        // Missing pagination gives 0. lazyLoading then never
                                        // requests another page, because the list size is never
                                        // below 0.
                                        mTotalCount =
                                            historyData?.pagination?.totalRecords
                                                ?: 0
                                        mAdapter =
                                            KiosHistoryAdapterV1(
                                                mActivity,
                                                historyData?.info?.icons
                                            )
                                        mAdapter?.setOnItemClickListener(this@KiosHistoryFragmentV1)
                                        mAdapter?.setItems(mKiosHistoryList)
                                        // The list needs the total before its adapter is set, so
                                        // it can tell when all records are loaded.
                                        rvHistoryList.setmTotalPageRecords(mTotalCount)
                                        rvHistoryList.setAdapter(mAdapter)
                                        // Registered on every successful range page. Scrolling
                                        // then calls lazyLoading with the next page number.
                                        rvHistoryList.setLazyLoadingCallBack(this@KiosHistoryFragmentV1)
                                        showKiosHistoryTitle()
                                        btnDownloadStatement.visible()
                                        tvBottomText.visible()
                                    }
                                    hideShimmerLoading()
                                } else {
                                    showEmptyData(AppStrings.getInstance().getString(mActivity,"kios_no_transaction_history_yet_topup", R.string.no_transaction_history_yet),
                                        AppStrings.getInstance().getString(mActivity,"kios_history_topup_now", R.string.kios_tun)
                                    )
                                }
                            }
                                ?: showEmptyData(
                                    AppStrings.getInstance().getString(mActivity,"kios_no_transaction_history_yet_topup", R.string.no_transaction_history_yet),
                                    AppStrings.getInstance().getString(mActivity,"kios_history_topup_now", R.string.kios_tun)
                                )

                        }

                        override fun onDataError(aOnError: APIOnError) {
                            showEmptyData(aOnError.statusDesc, AppStrings.getInstance().getString(mActivity,"kios_history_topup_now", R.string.kios_tun))
                        }
                    })
            }
        } else if (aTabId == mSalesId) {
            if (isDateFilterIsToday) {
                mViewModel.getKiosHistorySalesToday(
                    mActivity,
                    todayDate,
                    mPage,
                    mOrderType,
                    mSalesList,
                    object : IDataHandler {
                        override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                            val kiosHistoryObj = aResults as KiosHistoryObject
                            val historyData = kiosHistoryObj.data
                            // The sales card is filled whenever totals are present, even when the
                            // row list is empty. showShimmerLoading hides it again before the next
                            // page-1 request.
                            historyData?.total?.let {
                                mBinding?.run {
                                    clSalesCard.visibility = View.VISIBLE
                                    // The sales total is formatted as an amount by AppUtils; the
                                    // transaction count is shown as a plain number.
                                    tvSales.text =
                                        AppUtils.getAmountWithConversion(
                                            it.sales.toString(),
                                            mActivity
                                        )
                                    tvTransactionCount.text =
                                        it.transactions.toString()
                                }
                            }
                            historyData?.data?.let {
                                if (it.isNotEmpty()) {
                                    for (kh in it) {
                                        mKiosHistoryList.add(kh)
                                    }
                                    mBinding?.run {
                                        mAdapter =
                                            KiosHistoryAdapterV1(
                                                mActivity,
                                                historyData?.info?.icons
                                            )
                                        mAdapter?.setOnItemClickListener(this@KiosHistoryFragmentV1)
                                        mAdapter?.setItems(mKiosHistoryList)
                                        rvHistoryList.setAdapter(mAdapter)
                                        showKiosHistoryTitle()
                                        btnDownloadStatement.visible()
                                        tvBottomText.visible()
                                    }
                                    hideShimmerLoading()
                                } else {
                                    showEmptyData(AppStrings.getInstance().getString(mActivity,"kios_no_transaction_history_yet_sales_today", R.string.no_transaction_history_yet),
                                        AppStrings.getInstance().getString(mActivity,"kios_history_start_selling_now", R.string.start_selling_now)
                                    )
                                }
                            }
                                ?: showEmptyData(
                                    AppStrings.getInstance().getString(mActivity,"kios_no_transaction_history_yet_sales_today", R.string.no_transaction_history_yet),
                                    AppStrings.getInstance().getString(mActivity,"kios_history_start_selling_now", R.string.start_selling_now)
                                )
                        }

                        override fun onDataError(aOnError: APIOnError) {
                            showEmptyData(aOnError.statusDesc, AppStrings.getInstance().getString(mActivity,"kios_history_start_selling_now", R.string.start_selling_now))
                        }

                    })
            } else {
                // Same handling as the today sales branch. It also stores the pagination total and
                // registers lazy loading, like the top-up range branch.
                mViewModel.getKiosHistorySales(mActivity,
                    startDate,
                    endDate,
                    mPage,
                    mOrderType,
                    mSalesList,
                    object : IDataHandler {
                        override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                            val kiosHistoryObj = aResults as KiosHistoryObject
                            val historyData = kiosHistoryObj.data
                            historyData?.total?.let {
                                mBinding?.run {
                                    clSalesCard.visibility = View.VISIBLE
                                    tvSales.text =
                                        AppUtils.getAmountWithConversion(
                                            it.sales.toString(),
                                            mActivity
                                        )
                                    tvTransactionCount.text =
                                        it.transactions.toString()
                                }
                            }
                            historyData?.data?.let {
                                if (it.isNotEmpty()) {
                                    for (kh in it) {
                                        mKiosHistoryList.add(kh)
                                    }
                                    mBinding?.run {
                                        // Missing pagination gives 0, which stops lazyLoading from
                                        // asking for more sales pages.
                                        mTotalCount = historyData?.pagination?.totalRecords ?: 0

                                        mAdapter =
                                            KiosHistoryAdapterV1(
                                                mActivity,
                                                historyData?.info?.icons
                                            )
                                        mAdapter?.setOnItemClickListener(this@KiosHistoryFragmentV1)
                                        mAdapter?.setItems(mKiosHistoryList)

                                        rvHistoryList.setmTotalPageRecords(mTotalCount)

                                        rvHistoryList.setAdapter(mAdapter)

                                        rvHistoryList.setLazyLoadingCallBack(this@KiosHistoryFragmentV1)
                                        showKiosHistoryTitle()
                                        btnDownloadStatement.visible()
                                        tvBottomText.visible()
                                    }
                                    hideShimmerLoading()
                                } else {
                                    // The sales empty state uses its own message key and a
                                    // start-selling button. onRecordButtonClicked maps that button
                                    // to the sell flow because mSelectedTab is the sales tab.
                                    showEmptyData(
                                        AppStrings.getInstance().getString(
                                            mActivity, "kios_no_transaction_history_yet_sales", R
                                                .string.no_transaction_history_yet
                                        ),
                                        AppStrings.getInstance().getString(
                                            mActivity,
                                            "kios_history_start_selling_now",
                                            R.string.start_selling_now
                                        )
                                    )
                                }
                            }
                                ?: showEmptyData(
                                    AppStrings.getInstance().getString(
                                        mActivity,
                                        "kios_no_transaction_history_yet_sales", R.string
                                            .no_transaction_history_yet
                                    ),
                                    AppStrings.getInstance().getString(
                                        mActivity,
                                        "kios_history_start_selling_now",
                                        R.string.start_selling_now
                                    )
                                )

                        }

                        override fun onDataError(aOnError: APIOnError) {
                            // The sales error path shows the server's status description with the
                            // start-selling button.
                            showEmptyData(
                                aOnError.statusDesc,
                                AppStrings.getInstance()
                                    .getString(
                                        mActivity,
                                        "kios_history_start_selling_now",
                                        R.string.start_selling_now
                                    )
                            )
                        }

                    })
            }

        }

    }

    /**
     * Observes the shared kios object for the view's lifetime. Each emission that has data first
     * reruns getKiosBalance without the initial flag, then puts the data on the balance card.
     */
    private fun setKiosBalanceDetails() {
        mSharedViewModel.mKiosObject
            .observe(viewLifecycleOwner) { kiosObject ->
                kiosObject?.let { obj ->
                    obj.data?.let {
                        getKiosBalance()
                        mBinding?.kiosBalance?.setKiosBalanceData(it)
                    }
                }
            }
    }

    /**
     * The dialog opens on the main looper after 200 ms. It receives the live filterData and
     * mSelectedFilterItem, so it shows the current selections. Results come back through
     * dialogCallBack, dialogReset and dialogCustomDateCallBack.
     */
    private fun showFilterDialog() {
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            DialogUtils.showProductListFilterDialog(
                mActivity, filterData, mSelectedFilterItem, this,
                "", AppStrings().getString(requireContext(), "filter", R.string.filter),
                "KIOS_HISTORY"
            )
        }, 200L)
    }


    /**
     * Builds a bottom message dialog with the failure image, the given text and an OK button. Its
     * callbacks go to this fragment's onOK and onCancel, which do nothing.
     */
    private fun showErrorMessage(aErrorMsg: String) {
        val commonDialogObject = CommonDialogObject()
        commonDialogObject.aRequestId = -1
        commonDialogObject.aImage = R.drawable.ic_failed
        commonDialogObject.aMessage = aErrorMsg

        val positiveButtonObject = PositiveButtonObject()
        positiveButtonObject.aText = AppStrings.getInstance().getString(mContext, "ok", R.string.ok)

        commonDialogObject.aPositiveButton = positiveButtonObject

        DialogUtils.showBottomMessageDialog(mActivity, commonDialogObject, this, null)
    }

    /**
     * Besides starting the shimmer, this hides the download button, the bottom text and the sales
     * card. A later successful response shows them again.
     */
    private fun showShimmerLoading() {
        mBinding?.run {
            shimmerView.startShimmer()
            shimmerView.visibility = View.VISIBLE
            btnDownloadStatement.visibility = View.GONE
            tvBottomText.visibility = View.GONE
            clSalesCard.visibility = View.GONE
        }
    }

    /**
     * Only the shimmer is stopped here; each caller decides which list views to show.
     */
    private fun hideShimmerLoading() {
        mBinding?.run {
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
        }
    }


    /**
     * Opens the kiosNewHelp deep link, but only when the shared web links and that link are both
     * present.
     */
    override fun onEndIconClick() {
        mSharedViewModel.mWebLinks?.run {
            this.kiosNewHelp?.let {
                DeeplinkHandler.processDeepLinking(mActivity, it)
            }
        }
    }

    /**
     * Handles the filter button, Reset, download, and the tvTopup and tvReload IDs. Clicks on any
     * other view do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.rlFilter -> {
                logEvent("click_btn", "Filter popup view", "Filter")
                // Filter data is fetched on every click, but filterData is rebuilt only when it is
                // empty, so existing selections survive. On a fetch error the dialog doesn't open.
                mViewModel.fetchHistoryFilterData(object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        aResults?.run {
                            if (filterData.isEmpty()) {
                                val kiosFilterObject = aResults as KiosListFilter
                                if (mSelectedTab == mTopUpId) {
                                    filters = kiosFilterObject.filters?.kiosTransactionHistoryTopUp
                                            as ArrayList<Filter>
                                } else if (mSelectedTab == mSalesId) {
                                    filters = kiosFilterObject.filters?.kiosTransactionHistory
                                            as ArrayList<Filter>
                                }
                                getFilter(filters)
                            }
                            // Before the dialog shows, the custom-range chip's label is rewritten
                            // with the current startDate and endDate.
                            updateDateRange()
                            showFilterDialog()
                        }
                    }

                    override fun onDataError(aOnError: APIOnError) {
                    }
                })

            }

            R.id.tvReset -> {
                // The custom option label is restored while the chips still exist, because
                // resetFilter clears them next. The reload then finds no date chip and uses the
                // today request.
                resetCustomRange()
                resetFilter()
                // Stops later option loads from adding the today chip again after an explicit
                // reset.
                showTodayOption = false
                callTopUpSalesAPI(mSelectedTab)
            }

            R.id.tvTopup -> {
                // Logs the current balance with the click before the top-up page opens.
                logEvent(
                    "click_btn",
                    "Kios top up page",
                    "Top up",
                    aAny = JSONObject().put(
                        "Kios_balance",
                        KiosUtils(mActivity, mSharedViewModel).getKiosBalance()
                    )
                )
                DeeplinkHandler.redirectToPage(mActivity, "KIOSTOPUP", null)
            }

            R.id.tvReload -> {
                // Asks the shared model to load the kios data again; setKiosBalanceDetails then
                // updates the card.
                mSharedViewModel.refreshKios(mContext)
            }

            R.id.btnDownloadStatement -> {
                // Applied chips are dropped and the custom label restored before the report page
                // opens.
                resetSelectedData()
                DeeplinkHandler.redirectToPage(
                    mActivity,
                    "KIOS_DOWNLOAD_REPORT",
                    Bundle()
                )
            }

        }
    }


    /**
     * Clears every selection flag in filterData and every chip, hides the chip row and resets the
     * filter button. It also puts paging and order back to page 1, "Desc" and a total of 0. It
     * leaves startDate, endDate and mSalesList alone and doesn't reload; callers do that.
     */
    fun resetFilter() {
        for (i in filterData.indices) {
            for (j in filterData[i].subcategory.indices) {
                filterData[i].subcategory[j].isSelected = false
            }
        }
        mSelectedFilterItem.clear()
        mBinding?.clFilter?.gone()
        mBinding?.rlFilter?.resetFilter(true)
        mOrderType = "Desc"
        mPage = 1
        mTotalCount = 0
    }

    /**
     * Rebuilds filterData as one FilterData per Filter, in the same order. Each option becomes an
     * unselected FilterSubCategory whose third argument is true only for "sort" and "date" types.
     * Labels go through getDelimeterStringBasedOnLanguage. Example: a date filter with four
     * options and a sort filter with two give two entries, with category indices 0 and 1 and four
     * and two subcategories.
     */
    private fun getFilter(filter: List<Filter>) {
        filterData.clear()
        for ((index, type) in filter.withIndex()) {

            val options = type.options
            val mIcon = type.icon
            val filterList = ArrayList<FilterSubCategory>()
            for (option in options) {
                val filter = FilterSubCategory(
                    mIcon, false, type.type == "sort" || type.type == "date",
                    mActivity.getDelimeterStringBasedOnLanguage(
                        mContext,
                        option.`val`
                    ), null, option.mapping_value, option.id
                )
                filterList.add(filter)
            }
            val mType = type.type
            val mIndex = index
            filterData.add(
                FilterData(
                    filterList,
                    FilterCategory(
                        type.icon,
                        mActivity.getDelimeterStringBasedOnLanguage(mContext, type.title),
                        index, mType, mIndex
                    )
                )
            )
        }
    }

    /**
     * Applies the chip list from the filter dialog or a chip removal. Paging, order and sales
     * types are cleared first because the loop below rebuilds them from the chips. A null list
     * keeps the current chips. Example: on the sales tab, chips for DO2, one sales type and an
     * option whose label starts with "Oldest" give LAST_MONTH dates, a one-item mSalesList and
     * "Asc".
     */
    override fun dialogCallBack(aRequest: Int, aObject: ArrayList<SelectedFilterItem>?) {
        mOrderType = "Desc"
        mPage = 1
        mTotalCount = 0
        mSalesList.clear()
        aObject?.let {
            mSelectedFilterItem = it
        }

        // An explicit empty list means everything was cleared. The Reset click then does the full
        // reset, sets showTodayOption to false and reloads, so nothing below runs.
        if (aObject != null && aObject.isEmpty()) {
            mBinding?.tvReset?.performClick()
            return
        }
        // A new chip adapter is bound to the new list each time, because mSelectedFilterItem may
        // now be a different list instance.
        mFilterSelectedCategoryAdapter = FilterSelectedCategoryAdapter(
            mContext
        )
        mFilterSelectedCategoryAdapter?.setItems(mSelectedFilterItem)
        mFilterSelectedCategoryAdapter?.setOnItemClickListener(this)
        mFilterSelectedCategoryAdapter?.setActionCallBack(this)
        mBinding?.rvSelectedItemList?.adapter = mFilterSelectedCategoryAdapter


        mBinding?.rlFilter?.setCount(mSelectedFilterItem.size)
        mBinding?.clFilter?.visibility = View.VISIBLE


        // All flags are cleared first and then set again for each chip, matched by ID compared as
        // strings. Options whose chips were removed become unselected again.
        for (i in filterData.indices) {
            for (j in filterData[i].subcategory.indices) {
                filterData[i].subcategory[j].isSelected = false
            }
        }

        aObject?.forEach { selectedFilterItem ->
            for (i in filterData.indices) {
                for (j in filterData[i].subcategory.indices) {
                    if (selectedFilterItem.filterSubCategory?.id.toString() == filterData[i].subcategory[j].id.toString()) {
                        filterData[i].subcategory[j].isSelected = true

                    }
                }
            }
        }

        // With no binding, nothing below runs and no request is made.
        if (mBinding != null) {
            var switchState = ""
            for (selectedFilterItem in mSelectedFilterItem) {
                when (selectedFilterItem.type.lowercase()) {
                    "date" -> {
                        if (mSelectedTab == mTopUpId) {
                            // Top-up date IDs TDO1, TDO2 and TDO3 mean this month, last month and
                            // a custom range. Any other ID, including the today option, gives an
                            // empty state. The last date chip in the list wins.
                            switchState = when (selectedFilterItem.filterSubCategory?.id.toString()
                                .uppercase()) {
                                "TDO1" -> "MONTH"
                                "TDO2" -> "LAST_MONTH"
                                "TDO3" -> "CUSTOM_DATE"
                                else -> ""
                            }
                        } else if (mSelectedTab == mSalesId) {
                            // The sales tab uses the same mapping with DO1, DO2 and DO3.
                            switchState = when (selectedFilterItem.filterSubCategory?.id.toString()
                                .uppercase()) {
                                "DO1" -> "MONTH"
                                "DO2" -> "LAST_MONTH"
                                "DO3" -> "CUSTOM_DATE"
                                else -> ""
                            }
                        }
                    }
                    "sales" -> {
                        // Each selected sales option adds its mapping_value, so two sales chips
                        // send two values.
                        mSalesList.add(selectedFilterItem.filterSubCategory?.mapping_value.toString())
                    }
                    "sort" -> {
                        // Sort is case-insensitive on the option's English label (before "##"),
                        // whatever the app language: "oldest" gives "Asc", any other gives "Desc".
                        val label = filters.flatMap { it.options }
                            .firstOrNull { it.id == selectedFilterItem.filterSubCategory?.id }?.`val`
                        mOrderType =
                            if (label?.substringBefore("##")?.uppercase(Locale.ROOT) == "OLDEST") {
                                "Asc"
                            } else {
                                "Desc"
                            }
                    }
                }
            }

            when (switchState) {
                "MONTH" -> {
                    // The custom option label is restored before the month dates replace any
                    // custom range.
                    resetCustomRange(true)
                    // Month boundaries come from DateUtils as a start and end pair.
                    startDate = DateUtils().getMonthDateString("MONTH").first
                    endDate = DateUtils().getMonthDateString("MONTH").second
                    callTopUpSalesAPI(mSelectedTab)
                }
                "LAST_MONTH" -> {
                    resetCustomRange(true)
                    startDate = DateUtils().getMonthDateString("LAST_MONTH").first
                    endDate = DateUtils().getMonthDateString("LAST_MONTH").second
                    callTopUpSalesAPI(mSelectedTab)
                }
                "CUSTOM_DATE" -> {
                    // Keeps the startDate and endDate chosen in the range calendar.
                    callTopUpSalesAPI(mSelectedTab)
                }
                else -> {
                    // Covers the today option and chips with no date. callTopUpSalesAPI decides
                    // between the today and range requests from the chips itself.
                    callTopUpSalesAPI(mSelectedTab)
                }
            }
        }
    }

    /**
     * Only clears the filter state; no request is made here.
     */
    override fun dialogReset() {
        resetFilter()
    }

    /**
     * true restores the custom option label and the default month-to-date dates. false opens the
     * range calendar, whose longest range in days comes from the
     * MYIM3_KIOS_HISTORY_CUSTOM_DATE_RANGE setting, or "90" when it is missing.
     */
    override fun dialogCustomDateCallBack(resetCustomDate: Boolean) {
        if (resetCustomDate)
            resetCustomRange(true)
        else {


            val kiosHistoryCustomDateRange =
                mSharedViewModel.getAvailableSettingsObject()?.MYIM3_KIOS_HISTORY_CUSTOM_DATE_RANGE?:"90"


            val range = kiosHistoryCustomDateRange.toInt()
            DialogUtils.showDateRangeCalenderDialog(
                mActivity, range, "", object : IDialogCallbacks {
                    // Only a Pair result is used. Its two parts become startDate and endDate, and
                    // the filter button is clicked so the dialog reopens showing the new range.
                    override fun onOK(aRequestId: Int, aObject: Any?) {
                        aObject?.let {
                            when (it) {
                                is Pair<*, *> -> {
                                    startDate = it.first.toString()
                                    endDate = it.second.toString()
                                    mBinding?.rlFilter?.performClick()
                                }
                            }
                        }
                    }

                    // Cancelling drops the custom-range chip if it is the first date chip, then
                    // applies what is left. An empty list then leads to the full reset in
                    // dialogCallBack.
                    override fun onCancel(aRequestId: Int, aObject: Any?) {
                        var isCustomFilterIsActive: SelectedFilterItem? = null
                        if (mSelectedFilterItem.isNotEmpty()) {
                            // Only the first date filter is checked for a custom range
                            for (item in mSelectedFilterItem) {
                                if (item.type.equals("date", true)) {
                                    item.filterSubCategory?.let {
                                        if (it.id == "DO3" || it.id == "TDO3") {
                                            isCustomFilterIsActive = item
                                        }
                                    }
                                    break
                                }
                            }
                            isCustomFilterIsActive?.let {
                                mSelectedFilterItem.remove(it)
                            }
                        }
                        dialogCallBack(1, mSelectedFilterItem)
                    }
                }
            )
        }
    }

    /**
     * Result from the message dialog built in showErrorMessage; nothing is done with it.
     */
    override fun onOK(aRequestId: Int, aObject: Any?) {
    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {
    }

    /**
     * The custom option label on the selected date chip is restored before the chip is removed,
     * then the remaining chips are applied again.
     */
    override fun onRemoveCategoryItem(selectedFilterItem: SelectedFilterItem) {
        resetCustomRange()
        mSelectedFilterItem.remove(selectedFilterItem)
        dialogCallBack(1, mSelectedFilterItem)
    }

    /**
     * A chip tap removes that chip and applies the rest. A history row tap logs the transaction
     * and opens its detail page.
     */
    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int
    ) {
        if (view.id == R.id.constraintSubCategory) {
            mSelectedFilterItem.remove(customObject)
            dialogCallBack(1, mSelectedFilterItem)
            if (mSelectedFilterItem.isEmpty()) {
                mBinding?.tvReset?.callOnClick()
            }
        } else if (view.id == R.id.clKios) {
            customObject?.let {
                // Row payloads are cast to KiosHistoryData, so the adapter must pass that type
                // with the clKios view.
                val kiosData = it as KiosHistoryData
                val logJson = JSONObject()
                logJson.put(
                    "Kios_balance",
                    KiosUtils(mActivity, mSharedViewModel).getKiosBalance()
                )
                logJson.put("Transaction_id", kiosData.transactionId)
                logJson.put("Transaction_type", kiosData.transactionType)
                logJson.put(
                    "Transaction_amount",
                    AppUtils.removeRp(
                        AppUtils.getAmountWithConversion(
                            kiosData.transactionAmount.toString(),
                            mActivity
                        )
                    )
                )
                // The date is parsed from the row's own format into DATE_FORMAT_6 only when a
                // non-blank format is given. Otherwise the raw date is kept, or "" when it is
                // null.
                var formattedDate = kiosData.transactionDate ?: ""
                val format = kiosData.format
                if (format != null && format.trim().isNotEmpty()) {
                    formattedDate = DateUtils().getParsedDate(
                        kiosData.transactionDate, format,
                        DateUtils.DATE_FORMAT_6
                    ) ?: ""
                }
                logJson.put("Transaction_date", formattedDate)
                // The sales total is added only when the sales card has shown a value.
                if (mBinding?.tvSales?.text.toString().trim().isNotEmpty()) {
                    logJson.put(
                        "Sales_price",
                        AppUtils.removeRp(mBinding?.tvSales?.text.toString())
                    )
                }
                logEvent(
                    "click_item",
                    "Transaction detail page",
                    mTabList[mSelectedTab].title,
                    logJson
                )
                // Chips are cleared before leaving, so the list is unfiltered when the fragment is
                // shown again.
                resetSelectedData()
                DeeplinkHandler.redirectToPage(
                    mActivity, "KIOS_HISTORY_DETAIL", Bundle().apply {
                        // The detail page gets the row as a parcelable and the balance text
                        // currently on the card.
                        putParcelable("kiosHistoryData", kiosData)
                        putString("kiosBalance", mBinding?.kiosBalance?.getKiosBalance())
                    }
                )
            }
        }
    }

    /**
     * Button on the empty list. The top-up tab logs the balance and opens the top-up page; the
     * sales tab opens the sell-package page.
     */
    override fun onRecordButtonClicked(aLabel: String) {
        if (mSelectedTab == mTopUpId) {
            logEvent(
                "click_btn",
                "Kios top up page",
                "Top up Now",
                aAny = JSONObject().put(
                    "Kios_balance",
                    KiosUtils(mActivity, mSharedViewModel).getKiosBalance()
                )
            )
            DeeplinkHandler.redirectToPage(mActivity, "KIOSTOPUP", null)
        } else if (mSelectedTab == mSalesId) {
            DeeplinkHandler.redirectToPage(mActivity, "P2PSELLPACKAGE", null)
        }
    }

    override fun onRecordButtonClicked2(aLabel: String) {
    }

    /**
     * The message defaults to the generic no-history text, and a button is shown only when
     * btnString is not null. The list is replaced only when no rows have loaded, so a failing or
     * empty later page keeps the rows already shown.
     */
    private fun showEmptyData(
        msg: String = AppStrings.getInstance().getString(
            mActivity,
            "kios_no_transaction_history_yet",
            R.string.no_transaction_history_yet
        ), btnString: String? = null
    ) {
        hideShimmerLoading()
        if (mKiosHistoryList.isEmpty()) {
            mBinding?.run {
                showKiosHistoryTitle()
                mAdapter =
                    KiosHistoryAdapterV1(
                        mActivity,
                        null
                    )
                mAdapter?.setItems(arrayListOf())
                rvHistoryList.setAdapter(mAdapter)
                // The empty state carries its own message, image, optional button and a callback
                // to onRecordButtonClicked.
                rvHistoryList.setNoRecordMessages(arrayOf(msg), R.color.black50)
                rvHistoryList.setNoRecordImage(R.drawable.ic_shop)
                btnString?.run {
                    rvHistoryList.setNoRecordButton(this, true)
                }
                rvHistoryList.setNoRecordActionCallback(this@KiosHistoryFragmentV1)
                btnDownloadStatement.gone()
                tvBottomText.gone()
            }
        }
    }

    /**
     * Shimmer that covers the tab strip until the tabs load.
     */
    private fun showTabViewShimmer() {
        mBinding?.run {
            sflTab.startShimmer()
            sflTab.visible()
        }
    }

    private fun hideTabViewShimmer() {
        mBinding?.run {
            sflTab.stopShimmer()
            sflTab.gone()
            // The details text appears whether the tab request succeeded or failed.
            tvDetails.visibility = View.VISIBLE
        }
    }


    /**
     * Sends an event under "Kios history page" with the selected tab's title. The same
     * position-plus-one value fills three of the event's numeric properties.
     */
    fun logEvent(
        aEventName: String = "",
        aNextState: String = "",
        aLabel: String? = "",
        aAny: Any? = null
    ) {
        var tabTitle = ""
        mBinding?.tabLayout?.run {
            // selectedTabPosition is -1 when no tab is selected, and the guard then leaves the
            // title empty.
            val position = selectedTabPosition
            if (mTabList.size > 0 && position >= 0) {
                tabTitle = mTabList[position].title ?: ""
            }
        }
        // With the second tab selected the three values are 2. With no tab selected they are 0,
        // and with no binding they are 1.
        val eventProperties = EventProperties(
            null,
            (mBinding?.tabLayout?.selectedTabPosition ?: 0) + 1,
            (mBinding?.tabLayout?.selectedTabPosition ?: 0) + 1,
            (mBinding?.tabLayout?.selectedTabPosition ?: 0) + 1,
            aNextState,
            null,
            null,
            aLabel
        )
        val eventObject = EventObject(
            "Kios history page", tabTitle, null,
            aEventName, eventProperties
        )

        mActivity.logEvent(eventObject, 2, aAny)
    }

    /**
     * Called by the list with the next page number. It asks for more only when chips are applied
     * and fewer rows are loaded than mTotalCount. Example: mTotalCount 45, 20 rows and page 2 give
     * a request that appends, because clearHistoryList skips page 2. With the today chip,
     * mTotalCount stays 0, so no request is made.
     */
    override fun lazyLoading(currentPage: Int) {
        TraceUtils.logE("Lazy Loading", "Current Page: $currentPage")
        mPage = currentPage
        if (mSelectedFilterItem.size > 0) {
            if (mKiosHistoryList.size < mTotalCount) {
                callTopUpSalesAPI(mSelectedTab)
            }
        }
    }

    /**
     * Finds the localized label of the DO3 or TDO3 option in the first date filter that has
     * options. It then writes that label back over a range text. forceUpdate rewrites the option
     * in filterData and returns early when filterData is empty. Otherwise only the first selected
     * date chip is checked. Both paths also reset startDate and endDate to the month-to-date
     * range.
     */
    private fun resetCustomRange(forceUpdate: Boolean = false) {
        var startDateSTR = ""
        for (filter in filters) {
            if (filter.type.equals("date", true)) {
                if (filter.options.isNotEmpty()) {
                    filter.options.forEach { option ->
                        if (option.id == "DO3" || option.id == "TDO3") {
                            startDateSTR = mActivity.getDelimeterStringBasedOnLanguage(
                                mContext,
                                option.`val`
                            ).toString()
                        }
                    }
                    // Only the first date filter with options is searched. When it has no custom
                    // option, the label stays "".
                    break
                }
            }
        }
        if (forceUpdate) {
            filterData.let {
                if (it.isEmpty()) {
                    return
                }
                for (filterItem in it) {
                    if (filterItem.filterCategory.type.equals("date", true)) {
                        // The dates are reset before the label, even when that date category has
                        // no custom option.
                        setDefaultDate()
                        if (filterItem.subcategory.isNotEmpty()) {
                            for (subcategory in filterItem.subcategory) {
                                if (subcategory.id == "DO3" || subcategory.id == "TDO3") {
                                    subcategory.name = startDateSTR
                                }
                            }
                        }
                    }
                }
            }

        } else if (!forceUpdate && mSelectedFilterItem.isNotEmpty()) {
            for (item in mSelectedFilterItem) {
                if (item.type.equals("date", true)) {
                    // The first date chip resets the dates whatever its ID. Only a custom chip
                    // gets its label back.
                    setDefaultDate()
                    item.filterSubCategory?.let {
                        if (it.id == "DO3" || it.id == "TDO3") {
                            it.name = startDateSTR
                        }
                    }
                    break
                }

            }
        }
    }

    /**
     * For the first date chip, when it is the custom option, puts the current range on both the
     * option and the chip. The text is startDate and endDate parsed from DATE_FORMAT_3 into
     * DATE_FORMAT_6 and joined by " - ". Before that, the chip's old option label is kept in
     * tabLayout.tag. The chip adapter is told to redraw afterwards.
     */
    private fun updateDateRange() {
        var isCustomFilterIsActive = false
        if (mSelectedFilterItem.isNotEmpty()) {
            for (item in mSelectedFilterItem) {
                if (item.type.equals("date", true)) {
                    item.filterSubCategory?.let {
                        isCustomFilterIsActive = it.id == "DO3" || it.id == "TDO3"

                        if (isCustomFilterIsActive) {
                            if (mBinding?.tabLayout?.tag.toString().isEmpty()) {
                                mBinding?.tabLayout?.tag = item.filterSubCategory?.name
                            }
                            it.name =
                                "${
                                    DateUtils().getParsedDate(
                                        startDate,
                                        DateUtils.DATE_FORMAT_3,
                                        DateUtils.DATE_FORMAT_6
                                    )
                                } - ${
                                    DateUtils().getParsedDate(
                                        endDate,
                                        DateUtils.DATE_FORMAT_3,
                                        DateUtils.DATE_FORMAT_6
                                    )
                                }"
                        }
                    }


                    if (isCustomFilterIsActive) {
                        item.name =
                            "${
                                DateUtils().getParsedDate(
                                    startDate,
                                    DateUtils.DATE_FORMAT_3,
                                    DateUtils.DATE_FORMAT_6
                                )
                            } - ${
                                DateUtils().getParsedDate(
                                    endDate,
                                    DateUtils.DATE_FORMAT_3,
                                    DateUtils.DATE_FORMAT_6
                                )
                            }"
                    }
                    break
                }
            }
            mFilterSelectedCategoryAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The range runs from the first value of the "MONTH" pair from DateUtils to today in
     * DATE_FORMAT_3.
     */
    private fun setDefaultDate() {
        startDate = DateUtils().getMonthDateString("MONTH").first
        endDate = DateUtils().getTodayDateString(DateUtils.DATE_FORMAT_3, true).toString()
    }

    /**
     * Only page 1 starts over with the shimmer, an empty list and a reset list view. Later pages
     * keep everything and append.
     */
    private fun clearHistoryList() {
        if (mPage == 1) {
            showShimmerLoading()
            mKiosHistoryList.clear()
            mBinding?.run {
                rvHistoryList?.resetNRefreshList()

            }
        }
    }

    /**
     * Nothing happens without chips. With chips, the custom label and the default dates are
     * restored before the chips are cleared.
     */
    private fun resetSelectedData() {
        if (mSelectedFilterItem.isNotEmpty()) {
            resetCustomRange()
            resetFilter()
        }
    }

    /**
     * Picks the text above the list from the date chips, and the last date chip wins. A
     * custom-range chip gives its range text as it is. Any other date chip gives its name in lower
     * case. A TDO3 chip selects the custom-range template. Any other date chip selects the month
     * template, and with no date chip the text takes no value.
     */
    private fun showKiosHistoryTitle() {
            var tdValue = AppStrings.getInstance().getString(mActivity,"kios_this_month", R.string.thismonth)
        var selectedFilterItem = false
        var customDateRangeSelected = false
        if (mSelectedFilterItem.isNotEmpty()) {
            for (item in mSelectedFilterItem) {
                if (item.type.equals("date", true)) {
                    item.filterSubCategory?.let {
                        tdValue =   if(it.id == "DO3" || it.id=="TDO3"){
                        item.name
                    }else{
                        item.name.lowercase(Locale.ROOT)
                    }
                    }
                    if(item.filterSubCategory?.id?.equals("TDO3",true) == true){
                        customDateRangeSelected = true
                    }

                    selectedFilterItem = true
                }
            }
        }
        if (selectedFilterItem) {
            if(customDateRangeSelected){
            mBinding?.tvDetails?.text = AppStrings.getInstance().getString(mActivity,"kios_history_custom_date_selected_month",R.string.stdfrofmly,tdValue)
        }else{
        mBinding?.tvDetails?.text = AppStrings.getInstance()
            .getString(mActivity, "kios_history_showing_month", R.string.sdftmhycvhutpy,tdValue)
            }
        } else {
            mBinding?.tvDetails?.text = AppStrings.getInstance()
                .getString(mActivity, "kios_history_showing_year", R.string.stdfrofmoly)
        }
    }


    /**
     * Acts only while the REFRESH_KIOS_BALANCE preference is true. After 5 seconds, if the loaded
     * amount (or "0") equals the stored KIOS_CURRENT_BALANCE ignoring case, it refreshes once
     * more. It then removes both keys, so later calls do nothing. Until then, every balance
     * emission through setKiosBalanceDetails schedules another delayed check.
     */
    private fun getKiosBalance(isInitialAPI : Boolean = false ) {
        /** Re-checks the kios balance when a refresh was requested through the preferences. */
        if(AppPreference.getInstance(mActivity)
                .getBooleanFromStore("REFRESH_KIOS_BALANCE",false)){

            if(isInitialAPI){
                mSharedViewModel.refreshKios(mActivity)
            }
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                val kiosBalanceCount  = mSharedViewModel.getKiosObject()?.data?.amount?:"0"
                /** If the balance still equals the stored previous balance, refresh once more.*/
                if(kiosBalanceCount.equals(AppPreference.getInstance(mActivity).getFromStore("KIOS_CURRENT_BALANCE"),true)){
                    mSharedViewModel.refreshKios(mActivity)

                }
                AppPreference.getInstance(mActivity).removeFromStore("REFRESH_KIOS_BALANCE")
                AppPreference.getInstance(mActivity).removeFromStore("KIOS_CURRENT_BALANCE")
            }, 5000)
        }
    }

    /**
     * While showTodayOption is true, each TDO4 or DO4 option of a date filter, in any letter case,
     * becomes an applied chip with its localized label. It also shows the chip row with the new
     * count and marks the same options in filterData, so the dialog opens with them checked. Chips
     * are added without clearing the list; a tab switch empties it through resetFilter first.
     */
    private fun showDefaultTodayInFilter() {
        if (showTodayOption) {
            filters.forEach {
                if (it.type.equals("date", true)) {
                    if (it.options.isNotEmpty()) {
                        it.options.forEach { option ->
                            if (option.id.equals("TDO4", true)
                                || option.id.equals("DO4", true)
                            ) {
                                val optionName = mActivity.getDelimeterStringBasedOnLanguage(
                                    mContext,
                                    option.`val`
                                ) ?: ""
                                // The chip's subcategory is built already selected, with the
                                // option's mapping field, value and ID, so requests and ID
                                // matching treat it like a dialog choice.
                                val filterSelectedItem = SelectedFilterItem(
                                    1,
                                    optionName,
                                    1,
                                    0,
                                    FilterSubCategory(
                                        it.icon, true, true,
                                        optionName,
                                        option.mapping_field,
                                        option.mapping_value,
                                        option.id
                                    ), it.type
                                )
                                mSelectedFilterItem.add(filterSelectedItem)

                                // The chip adapter and count are rebuilt inside the loop, once for
                                // each matching option.
                                mFilterSelectedCategoryAdapter =
                                    FilterSelectedCategoryAdapter(
                                        mContext
                                    )
                                mFilterSelectedCategoryAdapter?.setItems(mSelectedFilterItem)
                                mFilterSelectedCategoryAdapter?.setOnItemClickListener(this@KiosHistoryFragmentV1)
                                mFilterSelectedCategoryAdapter?.setActionCallBack(this@KiosHistoryFragmentV1)
                                mBinding?.rvSelectedItemList?.adapter =
                                    mFilterSelectedCategoryAdapter


                                mBinding?.rlFilter?.setCount(mSelectedFilterItem.size)
                                mBinding?.clFilter?.visibility = View.VISIBLE

                            }
                        }
                    }
                }
            }

            // Sets the dialog's option flags to match the chips just added.
            filterData.forEach {
                it.subcategory.forEach { categoryItem ->
                    if (categoryItem.id.equals(
                            "TDO4",
                            true
                        ) || categoryItem.id.equals("DO4", true)
                    ) {
                        categoryItem.isSelected = true
                    }
                }
            }
        }
    }


    /**
     * Loads the filter definitions for the selected tab: the top-up list for position 0 and the
     * transaction list for position 1. It builds filterData and adds the today chip only when
     * filterData is empty, so calling it again with options loaded changes nothing. Errors are
     * ignored and leave the filter state as it was.
     */
    fun getFilterOption() {
        mViewModel.fetchHistoryFilterData(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.run {
                    if (filterData.isEmpty()) {
                        val kiosFilterObject = aResults as KiosListFilter
                        if (mSelectedTab == mTopUpId) {
                            filters =
                                kiosFilterObject.filters?.kiosTransactionHistoryTopUp
                                        as ArrayList<Filter>
                        } else if (mSelectedTab == mSalesId) {
                            filters = kiosFilterObject.filters?.kiosTransactionHistory
                                    as ArrayList<Filter>
                        }
                        getFilter(filters)
                        showDefaultTodayInFilter()
                    }
                }
            }

            override fun onDataError(aOnError: APIOnError) {}
        })
    }
}
