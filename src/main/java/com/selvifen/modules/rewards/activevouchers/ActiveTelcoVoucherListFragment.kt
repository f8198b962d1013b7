/*
 * Shows the user's telco vouchers as a list that can be filtered by status and sorted by end date.
 * Three sources feed one list, firstVouchers: items passed in through setVoucherDataList, vouchers
 * fetched by VoucherViewModel for eligible postpaid users, and SPL packages read from the shared
 * dashboard data. Every change to the data, the filter or the sort order ends in
 * applyCurrentSortOrder, and parseVoucherDataOnUi then installs a fresh adapter. A tapped item
 * opens a deeplink, requests benefit data, or opens a detail page or a chooser dialog.
 * setVoucherDataList and setIsFragmentLoaded must be called before the view is created, or the
 * passed-in items are not shown.
 */
package com.selvifen.modules.rewards.activevouchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.GlobalSettings
import com.selvifen.controls.customfilter.CustomFilterLayout
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.dialogs.VoucherRewardsDialog
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.dialogs.model.ListDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.extensions.customReverse
import com.selvifen.funtional.VirtualManagementSystem
import com.selvifen.modules.rewards.activevouchers.adapter.ActiveTelcoVoucherAdapter
import com.selvifen.modules.rewards.activevouchers.model.IMPoinActiveVoucherData
import com.selvifen.modules.rewards.activevouchers.model.VoucherBenefitData
import com.selvifen.modules.rewards.activevouchers.viewmodel.VoucherViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DateUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentActiveTelcoVoucherListBinding
import com.ixranix.dynamicstrings.AppStrings
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class ActiveTelcoVoucherListFragment : BaseFragment(), View.OnClickListener, IDialogCallbacks,
    OnItemClickListener {

    /**
     * Replaced with a new adapter each time the list is redrawn, so it always points at the
     * adapter the RecyclerView currently shows.
     */
    private lateinit var mVoucherAdapter: ActiveTelcoVoucherAdapter<VoucherDetail>

    /**
     * The JvmName annotations rename the generated property setters so they do not clash on the
     * JVM with the explicit setType(Int) and setStatus(String) functions below.
     */
    @set:JvmName("setTypeValue") var type = 0
    @set:JvmName("setStatusValue") var status = ""
    /**
     * Request id for the status dialog (All, Active, Expired, Claimed), which onOK uses to route
     * the result to handleSortDialog.
     */
    private val mActiveVoucherSort = 2
    /**
     * Request id for the Newest/Oldest dialog, which onOK routes to handleFilterDialog.
     */
    private val mSortByAscAndDec = 3

    /**
     * Replaced in onCreate by the activity's getState result and sent as the state of every
     * analytics event in logEvent.
     */
    private var mState = "rewards"

    private var filterView: CustomFilterLayout? = null
    private var mCategory = "Active Voucher"
    private var mSubCategory = "Telco"

    /**
     * Gate for setVmsVoucher in onViewCreated; it is cleared in onDestroyView, so a recreated view
     * adds the passed-in items again only if the setter is called again.
     */
    private var isFragmentLoaded = false
    private val mViewModel: VoucherViewModel by viewModels()

    /**
     * Raw items from the caller; setVmsVoucher maps them into firstVouchers, and the API error
     * path checks whether any exist.
     */
    private var mVmsVoucherDataList : List<IMPoinActiveVoucherData>? = null

    private var activeVoucherFragment: ActiveVoucherFragment? = null

    private lateinit var binding: FragmentActiveTelcoVoucherListBinding

    private var mVirtualManagementSystem: VirtualManagementSystem? = null

    private val mShareViewModel: SharedViewModel by activityViewModels()
    /**
     * Set when the rewards API path is taken, because that path's success observer calls
     * getTelcoRewards itself; this stops onViewCreated from calling it a second time.
     */
    private var isSplRewardsAdded = false

    /**
     * The master list that every status filter and sort reads from. Each entry is a rewards-API
     * voucher, an SPL package (isSplPackage) or a passed-in item (isVirtualManagement).
     */
    private var firstVouchers: MutableList<VoucherDetail> = mutableListOf()
    private var mVoucherUpdatedList: ArrayList<VoucherDetail> = ArrayList()

    // Store current sort order: 101=Newest, 102=Oldest
    private var currentSortOrder: Int = 101

    fun setType(type: Int) {
        this.type = type
    }

    fun setStatus(status: String) {
        this.status = status
    }

    fun setIsFragmentLoaded(isFragmentLoaded: Boolean) {
        this.isFragmentLoaded = isFragmentLoaded
    }

    /**
     * Stores the list only; nothing is mapped until onViewCreated calls setVmsVoucher.
     */
    fun setVoucherDataList(voucherDataList: List<IMPoinActiveVoucherData>? = null) {
        mVmsVoucherDataList = voucherDataList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the analytics state is ready for the first logEvent in
        // onResume.
        mState = mActivity.getState(mState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before onViewCreated, because every later step reads views
        // through it.
        binding = FragmentActiveTelcoVoucherListBinding.inflate(layoutInflater)
        mVirtualManagementSystem = VirtualManagementSystem(mActivity)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps a reference to the parent only when it is an ActiveVoucherFragment, so
        // updateViewHeight can be called after each redraw.
        parentFragment.let {
            if (it is ActiveVoucherFragment) {
                activeVoucherFragment = it
            }
        }
        binding.tvActiveFilter.setOnClickListener(this)
        binding.tvNewestFilter.setOnClickListener(this)
        binding.tvNewestFilter.text = mContext.getString(R.string.newest)
        // Passed-in items must be in firstVouchers before the API response arrives, because
        // parseVoucherData keeps only the isVirtualManagement entries of the existing list.
        if (isFragmentLoaded == true) {
            setVmsVoucher()
        }

        // Shows placeholder rows right away; the first real redraw replaces this adapter.
        setupRecyclerView()
        //Post paid
        if (mActivity.isPostPaidUser()) {
            // The voucher rewards API is called only for postpaid users whose PLATINUM_REFERRAL
            // consent is OK and whose feature flag is not disabled. Everyone else gets the SPL
            // packages and passed-in items through getTelcoRewards below.
            if (mActivity.isConsentOK("PLATINUM_REFERRAL") && !GlobalSettings.getInstance(
                    mActivity
                ).isFeatureDisabled(
                    "PLATINUM_REFERRAL"
                )
            ) {
                // The observers are registered right after the fetch. Both are bound to
                // viewLifecycleOwner, so they stop when the view is destroyed.
                callVoucherRewardsApi()
                handleApiSuccessResponse()
                handleApiFailedResponse()
                isSplRewardsAdded = true
            }
        }
        if (!isSplRewardsAdded) {
            getTelcoRewards()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {

                // Four empty VoucherDetail rows drawn with layout type 2 act as placeholders until
                // parseVoucherDataOnUi or showEmptyData replaces the adapter.
                val telcoVoucherAdapter = ActiveTelcoVoucherAdapter<VoucherDetail>(mContext)
                telcoVoucherAdapter.setLayoutType(2)

                val list = ArrayList<VoucherDetail>()
                list.add(VoucherDetail())
                list.add(VoucherDetail())
                list.add(VoucherDetail())
                list.add(VoucherDetail())
                telcoVoucherAdapter.items = list
                // The item width comes from JavaUtils.getSizeByViewport for a design value of 328;
                // the same call is repeated wherever an adapter is rebuilt.
                telcoVoucherAdapter.mWidth = JavaUtils().getSizeByViewport(328,mContext)

                telcoVoucherAdapter.setOnItemClickListener(this@ActiveTelcoVoucherListFragment)
                mVoucherAdapter = telcoVoucherAdapter
                adapter = mVoucherAdapter

        }

    }


    private fun handleApiFailedResponse() {
        // With no passed-in items the empty state is shown; otherwise the current contents of
        // firstVouchers are drawn with the stored sort order.
        mViewModel._apiError.observe(viewLifecycleOwner) {
            if (mVmsVoucherDataList.isNullOrEmpty()) {
                getEmptyStateData()
            } else {
                // Re-apply current sort order
                applyCurrentSortOrder(firstVouchers as ArrayList<VoucherDetail>)
            }
        }
    }

    /**
     * Handles successful API response by parsing voucher data and updating voucher information.
     */
    private fun handleApiSuccessResponse() {
        // A null payload skips parsing, but the parent height is still refreshed.
        mViewModel._voucherRewardsData.observe(viewLifecycleOwner) { it ->

            if (it != null) {
                parseVoucherData(it)
            }
            activeVoucherFragment?.updateViewHeight()
        }
    }

    /**
     * isFilter true reorders the list through filterDataByDate; false keeps the order given, which
     * the Newest/Oldest paths have already sorted. An empty list shows the empty state instead of
     * the count and list.
     */
    private fun parseVoucherDataOnUi(it: ArrayList<VoucherDetail>, isFilter: Boolean = true) {
        if (isEmpty(it)) {
            getEmptyStateData()
        } else {
            val filteredVouchers = if (isFilter) filterDataByDate(it) else it

            // The [COUNT] placeholder in the count string is replaced by the number of vouchers
            // about to be shown.
            SpannableUtils().setBoldTextSpanStyle(
                mContext,
                binding.tvVoucherCount,
                mContext.resources.getString(R.string.count_voucher)
                    .replace("[COUNT]", filteredVouchers?.size.toString(), false), "", -1
            )
            mVoucherUpdatedList.clear()
            binding.recyclerView.apply {
                val telcoVoucherAdapter = ActiveTelcoVoucherAdapter<VoucherDetail>(mContext)
                telcoVoucherAdapter.setLayoutType(1)
                telcoVoucherAdapter.mWidth = JavaUtils().getSizeByViewport(328,mContext)

                filteredVouchers?.let {
                    // The banner URL and expiry days come from the stored rewards response. They
                    // are null when the rewards API was never called or returned no info.
                    telcoVoucherAdapter.setBannerUrl(mViewModel.getVouchersRewardData()?.data?.info?.listbanner)
                    telcoVoucherAdapter.setExpiryDays(mViewModel.getVouchersRewardData()?.data?.info?.expiryValid)
                    telcoVoucherAdapter.items = filteredVouchers
                    mVoucherUpdatedList = filteredVouchers
                }

                telcoVoucherAdapter.setOnItemClickListener(this@ActiveTelcoVoucherListFragment)
                mVoucherAdapter = telcoVoucherAdapter
                adapter = mVoucherAdapter
            }

        }

    }

    /**
     * The response is stored in the ViewModel first, because the adapter setup, item clicks and
     * analytics read it back later through getVouchersRewardData.
     */
    private fun parseVoucherData(it: VoucherRewardsObject) {
        try {
            mViewModel.setVoucherRewardsData(it)

            // Use ViewModel to parse vouchers
            firstVouchers = (mViewModel.parseAndGetFirstVouchers(
                it
            ) + firstVouchers.filter { voucher -> voucher.isVirtualManagement }).toMutableList()

            // Adds the SPL packages and redraws; parse errors skip this and redraw the list as it
            // stands.
            getTelcoRewards()


        } catch (e: Exception) {
            TraceUtils.logException(e)
            applyCurrentSortOrder(ArrayList(firstVouchers))
        }
    }

    /**
     * Sorts ascending by end date. Blank or unparseable dates count as Date(Long.MAX_VALUE) and so
     * sit at the end before customReverse is applied to the whole list.
     */
    private fun filterDataByDate(vouchers: ArrayList<VoucherDetail>): ArrayList<VoucherDetail> {
        var voucherList = ArrayList<VoucherDetail>()
        val list = vouchers.sortedWith(compareBy { parseDateSafely(it.endDate) ?: Date(Long.MAX_VALUE) })
            .customReverse()
        if (list.size == 1) {
            voucherList.addAll(list)
        } else {
            voucherList = ArrayList(list)
        }
        return voucherList
    }

    /**
     * The filter bar is hidden first, then shown again with a zero count only when the Active
     * (202) or Expired (203) status was picked. That keeps the filter reachable so the user can
     * switch back.
     */
    private fun showEmptyData(aStatusDesc: CommonNoDataDisplayData) {
        binding.clFilter.visibility = View.GONE

        binding.recyclerView.apply {
            val telcoVoucherAdapter = ActiveTelcoVoucherAdapter<VoucherDetail>(mContext)
            telcoVoucherAdapter.setLayoutType(1)
            telcoVoucherAdapter.mWidth = JavaUtils().getSizeByViewport(328,mContext)
            mVoucherAdapter = telcoVoucherAdapter

            mVoucherAdapter.notifyDataSetChanged()
            adapter = mVoucherAdapter
            if (binding.tvActiveFilter.tag != null && (binding.tvActiveFilter.tag == 202 || binding.tvActiveFilter.tag == 203)) {
                binding.clFilter.visibility = View.VISIBLE
                SpannableUtils().setBoldTextSpanStyle(
                    mContext,
                    binding.tvVoucherCount,
                    mContext.resources.getString(R.string.count_voucher).replace("[COUNT]", "0", false), "", -1
                )
            }
            // The title and description shown in the empty view come from the
            // CommonNoDataDisplayData built in getEmptyStateData.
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
     * Calls the API to fetch voucher rewards data.
     */
    private fun callVoucherRewardsApi() {
        // The result arrives through the LiveData watched in handleApiSuccessResponse and
        // handleApiFailedResponse, not through a return value.
        mViewModel.fetchVoucherRewards(mContext)
    }

    /**
     * Converts a string date (in "yyyy-MM-dd" format) to a Date object.
     */
    private fun toDate(date: String): Date? {
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)
        } catch (e: Exception) {
            null
        }

    }

    // Helper function to parse a date string, returning null when it can't be parsed
    private fun parseDateSafely(dateString: String): Date? {
        if (dateString.isBlank()) return null

        val formats = listOf(
            DateUtils.DATE_FORMAT_24
        )

        for (format in formats) {
            try {
                val sdf = SimpleDateFormat(format, Locale.ENGLISH)
                return sdf.parse(dateString)
            } catch (e: Exception) {
                continue
            }
        }
        return null
    }

    /**
     * The two ids open the opposite dialogs from their labels. tvNewestFilter opens the
     * Newest/Oldest sort dialog and tvActiveFilter opens the status dialog.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvNewestFilter -> {
                showFilterDialogs()
            }

            R.id.tvActiveFilter -> {
                showSortDialogs()
            }
        }

    }


    private fun showFilterDialogs() {
        val list = ArrayList<DialogListItem>()
        list.add(DialogListItem(101, -1, mContext.getString(R.string.newest)))
        list.add(DialogListItem(102, -1, mContext.getString(R.string.oldest)))
        // The extra item with id 103 appears only when type is 1 or 2. handleFilterDialog stores
        // its id, but its when has no branch for it.
        if (type == 2 || type == 1) {
            list.add(DialogListItem(103, -1, mContext.getString(R.string.ate)))
        }

        val obj = ListDialogObject()
        obj.aRequestId = mSortByAscAndDec
        obj.isCloseRequired = true
        obj.aTitle = mContext.resources.getString(R.string.sort)
        obj.aItems = list
        obj.aCategory = mCategory
        obj.aSubCategory = mSubCategory
        // The fragment is the callback, so the choice comes back through onOK with request id
        // mSortByAscAndDec.
        DialogUtils.showListDialog(mActivity, obj, this@ActiveTelcoVoucherListFragment, null)
    }

    private fun showSortDialogs() {
        val list = java.util.ArrayList<DialogListItem>()
        list.add(DialogListItem(201, -1, mContext.resources.getString(R.string.all)))
        list.add(DialogListItem(202, -1, mContext.resources.getString(R.string.active)))
        list.add(DialogListItem(203, -1, mContext.resources.getString(R.string.expired)))
        list.add(DialogListItem(204, -1, mContext.resources.getString(R.string.claimed)))

        val obj = ListDialogObject()
        obj.aRequestId = mActiveVoucherSort
        obj.isCloseRequired = true
        obj.aTitle = mContext.resources.getString(R.string.status)
        obj.aItems = list
        obj.aCategory = mCategory
        obj.aSubCategory = mSubCategory
        // The choice returns through onOK with request id mActiveVoucherSort.
        DialogUtils.showListDialog(mActivity, obj, this@ActiveTelcoVoucherListFragment, null)
    }

    /**
     * Handles OK action from list dialogs based on request ID.
     * <p>
     * Request IDs:
     * - mActiveVoucherSort: Status filter (All, Active, Expired, Claimed)
     * - mSortByAscAndDec: Sort order (Newest, Oldest)
     */
    override fun onOK(aRequestId: Int, item: Any?) {
        when (aRequestId) {
            mActiveVoucherSort -> handleSortDialog(item as DialogListItem)
            mSortByAscAndDec -> handleFilterDialog(item as DialogListItem)
        }
    }

    /**
     * Handles status filter selection from sort dialog.
     *
     * @param data Selected dialog item containing status filter type
     */
    private fun handleSortDialog(data: DialogListItem) {
        // The status id is kept in the view's tag, and getCurrentFilteredVouchers and
        // showEmptyData read it later.
        binding.tvActiveFilter.tag = data.aId
        binding.tvActiveFilter.text = data.aText
        // Handle status filter
        when (data.aId) {
            201 -> {
                getAllVouchers()
            }
            202 -> {
                getActiveVouchers()
            }
            203 -> {
                getExpiredVouchers()
            }
            204 -> {
                getClaimedVouchers()
            }
        }
    }

    private fun handleFilterDialog(data: DialogListItem) {
        binding.tvNewestFilter.text = data.aText

        // Store the sort order
        currentSortOrder = data.aId as Int

        when (data.aId) {
            101 -> sortVouchersByNewest()
            102 -> sortVouchersByOldest()
        }
    }

    private fun getAllVouchers() {
        // Apply current sort order to all vouchers
        applyCurrentSortOrder(ArrayList(firstVouchers))
    }

    private fun getActiveVouchers() {
        // Active means status "Active" and a virtualStatus other than CLAIMED (case-insensitive).
        // API and SPL items keep their default virtualStatus, so only passed-in items can be
        // dropped by the second test.
        val activeVouchers = firstVouchers.filter { it.status == "Active" &&
                !it.virtualStatus.equals("CLAIMED", ignoreCase = true)  }
        applyCurrentSortOrder(ArrayList(activeVouchers))
    }

    private fun getExpiredVouchers() {
        val expiredVouchers = firstVouchers.filter { it.status == "Expired" &&
                !it.virtualStatus.equals("CLAIMED", ignoreCase = true) }
        applyCurrentSortOrder(ArrayList(expiredVouchers))
    }

    private fun getClaimedVouchers() {
        // Claimed matches on status alone; setVmsVoucher already sets status "Claimed" for CLAIMED
        // passed-in items.
        val claimedVouchers = firstVouchers.filter { it.status == "Claimed" }
        applyCurrentSortOrder(ArrayList(claimedVouchers))
    }

    /**
     * Example: A ends earlier, B ends later and C has a blank end date. Order 101 gives B, A, C
     * because a missing date counts as Date(Long.MIN_VALUE) and sorts last when descending. Order
     * 102 gives A, B, C because a missing date counts as Date(Long.MAX_VALUE). Any other value,
     * such as 103, goes to filterDataByDate.
     */
    private fun applyCurrentSortOrder(vouchers: ArrayList<VoucherDetail>) {
        when (currentSortOrder) {
            101 -> {
                val sortedVouchers = vouchers.sortedWith(
                    compareByDescending { parseDateSafely(it.endDate) ?: Date(Long.MIN_VALUE) }
                )
                parseVoucherDataOnUi(ArrayList(sortedVouchers), false)
            }
            102 -> {
                val sortedVouchers = vouchers.sortedWith(
                    compareBy { parseDateSafely(it.endDate) ?: Date(Long.MAX_VALUE) }
                )
                parseVoucherDataOnUi(ArrayList(sortedVouchers), false)
            }
            else -> {
                // No sort order applied, just update UI
                parseVoucherDataOnUi(vouchers, true)
            }
        }
        // Redraws can change the list height, so the parent is asked to resize after every one.
        activeVoucherFragment?.updateViewHeight()
    }

    private fun sortVouchersByNewest() {
        val currentFilteredList = getCurrentFilteredVouchers()

        val sortedVouchers = currentFilteredList.sortedWith(
            compareByDescending { voucher ->
                parseDateSafely(voucher.endDate) ?: Date(Long.MIN_VALUE)
            }
        )

        parseVoucherDataOnUi(ArrayList(sortedVouchers), false)
    }

    private fun sortVouchersByOldest() {
        val currentFilteredList = getCurrentFilteredVouchers()

        val sortedVouchers = currentFilteredList.sortedWith(
            compareBy { voucher ->
                parseDateSafely(voucher.endDate) ?: Date(Long.MAX_VALUE)
            }
        )

        parseVoucherDataOnUi(ArrayList(sortedVouchers), false)
    }

    // Helper method to get currently filtered vouchers based on status
    private fun getCurrentFilteredVouchers(): List<VoucherDetail> {
        // The tag is null until a status is picked, and the safe cast then falls through to the
        // full list.
        val currentFilter = binding.tvActiveFilter.tag as? Int

        return when (currentFilter) {
            // Unlike getActiveVouchers and getExpiredVouchers, these status checks do not look at
            // virtualStatus.
            202 -> firstVouchers.filter { it.status == "Active" }  // Active
            203 -> firstVouchers.filter { it.status == "Expired" } // Expired
            204 -> firstVouchers.filter { it.status == "Claimed" } // Claimed
            else -> firstVouchers // All (201 or default)
        }
    }

    override fun onCancel(aRequestId: Int, any: Any?) {
    }

    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int
    ) {
        // The parent tab position is recorded before any navigation, for every kind of item.
        setCurrentTabPosition()
        if (customObject is VoucherDetail) {
            logEvent("click_content", position, "",customObject.voucherTitle, getRewardsData(customObject))

            // SPL packages only open their home banner deeplink and skip the rest of this method.
            if (customObject.isSplPackage) {
                DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject(customObject.home_banner_url,customObject.voucherTitle))
                return
            } else if (customObject.isVirtualManagement) {
                // Benefit lookup needs both a non-blank refereeId and a non-blank voucherCode;
                // otherwise this block is skipped.
                if (!customObject.refereeId?.trim().isNullOrEmpty() && customObject.voucherCode.trim().isNotEmpty()) {
                    val dateDifference = DateUtils().getDateDifference(
                        customObject.virtualCurrentDateTime,
                        customObject.virtualExpiryDateTime,
                        DateUtils.DATE_FORMAT_9
                    )
                    // getDateDifference returning "-1" is the same test setVmsVoucher uses to mark
                    // a voucher Expired. An expired voucher that is not claimed does nothing on
                    // tap.
                    if (dateDifference == "-1" && !customObject.status.equals(
                            "claimed",
                            ignoreCase = true
                        )
                    ) {
                        return
                    }

                    // The progress shown here is dismissed in both callbacks of getVoucherBenefit.
                    // The JSON sends virtualProductId under the key vouchercode.
                    mVirtualManagementSystem?.showProgress()
                    val voucherMomEntitlement = JSONObject()
                        .put("referenceid", customObject.refereeId.toString())
                        .put("vouchercode", customObject.virtualProductId.toString())
                        .toString()
                    getVoucherBenefit(voucherMomEntitlement, customObject)
                }
            }
            //Click on item from here
            val list =
                mViewModel.getVouchersRewardData()?.data?.vouchers?.get(customObject.refereeMsisdn)
            list?.size?.let {
                if (it > 1) {
                    showVoucherRewardsDialog(
                        list
                    )
                } else {
                    handleItemClick(customObject)
                }
            }
        }
    }

    /**
     * Logs user interaction events to analytics for tracking purposes.
     */
    private fun logEvent(aEventName: String, aOrder: Int = 1, aNextState : String = "", aLabel: String = "", aAny: Any? = null) {
        // Every event carries mState, mCategory and mSubCategory; aNextState, aOrder and aLabel
        // fill the EventProperties.
        val event = EventObject(
            mState, mCategory, mSubCategory, aEventName,
            EventProperties(name = aNextState, itemPosition = aOrder, value = aLabel)
        )
        mActivity.logEvent(event, 2, aAny)
    }

    private fun isEmpty(aList: List<Any>?): Boolean {
        return aList == null || aList.isEmpty()
    }


    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from a detail page logs another screenview.
        logEvent("screenview")

        binding.root.invalidate()
        filterView?.let { it.setOnClickListener(this) }
    }

    private fun showVoucherRewardsDialog(
        customObjectList: List<VoucherDetail>
    ) {
        val voucherRewardsDialog = VoucherRewardsDialog.newInstance()
        // A tap in the dialog goes straight to handleItemClick, so it never re-enters the referee
        // lookup in onItemClick.
        voucherRewardsDialog.mCallback = object : OnItemClickListener {
            override fun onItemClick(
                view: View,
                position: Int,
                customObject: Any?,
                accessControl: Int
            ) {
                if (customObject is VoucherDetail) {
                    handleItemClick(customObject)
                    logEvent("click_content", position, "", customObject.voucherTitle, getRewardsData(customObject))
                }
            }
        }
        mViewModel.getVouchersRewardData()?.data?.info?.let {
            voucherRewardsDialog.setVoucherInfo(it)
        }
        voucherRewardsDialog.setItems(customObjectList)
        voucherRewardsDialog.show(childFragmentManager, "VoucherRewardsDialog")
    }

    private fun getEmptyStateData() {
        // If the shared data is not a CommonDialogDisplayData, nothing is shown. An error falls
        // back to a local icon and the nodatafound string.
        mShareViewModel.getNoVoucherData(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                if (aResults is CommonDialogDisplayData) {
                    showEmptyData(
                        CommonNoDataDisplayData(
                            aResults.icon,
                            aResults.title,
                            aResults.desc,
                            ""
                        )
                    )
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                showEmptyData(
                    CommonNoDataDisplayData(
                        R.drawable.ic_no_data_found,
                        getString(R.string.nodatafound), "", ""
                    )
                )
            }
        })
    }


    /**
     * Removing old SPL entries first keeps repeat calls from adding the packages twice. If
     * dashBoardData, badgeInfo or splPackageList is null, no packages are added, but the list is
     * still redrawn.
     */
    private fun getTelcoRewards() {
        // Get SPL Packages
        firstVouchers.removeAll { voucher -> voucher.isSplPackage }
        mShareViewModel.dashBoardData?.badgeInfo?.splPackageList?.forEach {
            val data = VoucherDetail()
            data.voucherTitle = it.attributes?.description ?: ""
            // The validity date is rewritten from dd.MM.yyyy to yyyy-MM-dd. A ParseException
            // leaves endDate empty, and the sorts then place the package last.
            data.endDate = try {
                convertDateFormat(it.attributes?.validityDate ?: "")
            } catch (e: ParseException) {
                ""
            }
            data.voucherSize = ""
            data.home_banner_url = it.attributes?.homeBannerUrl ?: ""
            data.ribbonIcon = it.attributes?.ribbonIcon ?: ""
            data.ribbonText = it.attributes?.ribbonText ?: ""
            data.icon = it.attributes?.telcoBanner ?: ""
            data.isSplPackage = true
            firstVouchers.add(data)
        }
        // Re-apply current sort order instead of resetting to default
        applyCurrentSortOrder(firstVouchers as ArrayList<VoucherDetail>)
    }

    @Throws(ParseException::class)
    private fun toDateTelco(data: String): Date {
        return SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH).parse(data)
    }

    private fun handleItemClick(customObject: VoucherDetail) {
        val data = Bundle()
        mViewModel.getVouchersRewardData()?.data?.isEligible
        // The detail page reads the voucher, the shared info and the terms from this Bundle.
        // isEligible is put only when the rewards response exists.
        data.putParcelable("customObject", customObject)
        data.putParcelable("voucherInfo", mViewModel.getVouchersRewardData()?.data?.info)
        data.putString("tnc", mViewModel.getVouchersRewardData()?.data?.termCondition)
        mViewModel.getVouchersRewardData()?.data?.let {
            data.putBoolean("isEligible", it.isEligible)
        }
        DeeplinkHandler.redirectToPage(mActivity, "PLATINUMVOUCHERDETAIL", data)
    }

    /**
     * Turns a day.month.year string with dots into year-month-day with dashes.
     * SimpleDateFormat.parse throws ParseException on bad input, and getTelcoRewards catches it.
     */
    private fun convertDateFormat(inputDate: String): String {
        // Define the input format and output format
        val inputFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // Parse the input date string into a Date object
        val date = inputFormat.parse(inputDate)

        // Format the Date object into the desired output format
        return outputFormat.format(date!!)
    }

    /**
     * Analytics payload for the tapped voucher. The end date is reformatted from DATE_FORMAT_24 to
     * DATE_FORMAT_15. A null eligibility makes org.json's put drop the Eligibility key.
     */
    private fun getRewardsData(voucherData: VoucherDetail): JSONObject {
        val rewardsData = JSONObject()
        rewardsData.put(
            "valid_until",
            DateUtils().formatDate(voucherData.endDate, DateUtils.DATE_FORMAT_24, DateUtils.DATE_FORMAT_15)
        )
        rewardsData.put("voucher", voucherData.voucherTitle)
        rewardsData.put("voucher_code", voucherData.voucherCode)
        rewardsData.put("partner", voucherData.buttonText ?: "")
        rewardsData.put("product_type", "")
        rewardsData.put("Status", voucherData.status)
        rewardsData.put("Eligibility", mViewModel.getVouchersRewardData()?.data?.isEligible)
        return rewardsData
    }

    /**
     * Each passed-in item becomes a VoucherDetail flagged isVirtualManagement. Its status is
     * "Claimed" when voucherStatus is CLAIMED in any case, "Expired" when getDateDifference
     * returns "-1", and "Active" otherwise.
     */
    private fun setVmsVoucher() {
        if (mVmsVoucherDataList.isNullOrEmpty().not()) {
            mVmsVoucherDataList?.forEach { item ->

                val data = VoucherDetail()
                data.voucherTitle = item.productName
                // The expiry date is converted from DATE_FORMAT_9 to DATE_FORMAT_24 so that
                // parseDateSafely can sort it. A failed conversion leaves it empty.
                data.endDate =
                    DateUtils().convertFormat(item.voucherExpiryDate, DateUtils.DATE_FORMAT_9, DateUtils.DATE_FORMAT_24)
                        ?: ""
                data.icon = item.productImageUrl
                data.isVirtualManagement = true
                data.voucherCode = item.voucherCode ?: ""
                data.refereeId = item.referenceId
                data.description = item.landingUrl ?: ""
                data.termsNCondition = item.tncInfo ?: ""
                data.virtualCurrentDateTime = item.currentDateTime
                data.virtualExpiryDateTime = item.voucherExpiryDate
                data.virtualProductId = item.productId
                data.buttonText = item.buttonText
                data.status = if (item.voucherStatus.equals("CLAIMED", true)) {
                    "Claimed"
                } else {
                    val dateDifference = DateUtils().getDateDifference(
                        item.currentDateTime,
                        item.voucherExpiryDate,
                        DateUtils.DATE_FORMAT_9
                    )
                    if (dateDifference == "-1") "Expired" else "Active"
                }
                // The raw status is kept apart from the derived one so the Active and Expired
                // filters can leave out CLAIMED items.
                data.virtualStatus = item.voucherStatus
                firstVouchers.add(data)


            }
        }
    }

    private fun getVoucherBenefit(
        benefitRequestData: String,
        voucherDetail: VoucherDetail,
    ) {
        val REQ_ID = 201
        // The result is cast unchecked to ArrayList<VoucherBenefitData>. A null result only
        // dismisses the progress.
        mViewModel.getVmsBenefit(mActivity, REQ_ID, benefitRequestData, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                mVirtualManagementSystem?.dismissProgress()
                val isClaimedVoucher = voucherDetail.status.equals("claimed", true)
                aResults?.let {
                    val voucherBenefitData = aResults as ArrayList<VoucherBenefitData>
                    if (voucherBenefitData.isNotEmpty()) {
                        // With several benefits, a claimed voucher opens the detail page of the
                        // first benefit whose status is claimed, or shows an error if none is. An
                        // unclaimed voucher opens the VOUCHER_BENEFIT page with the whole list.
                        if (voucherBenefitData.size > 1) {
                            if (isClaimedVoucher) {
                                when (val data =
                                    voucherBenefitData.firstOrNull { item -> item.status?.equals("claimed", true) == true }) {
                                    null -> {
                                        showCommonErrorDialog(
                                            AppStrings.getInstance().getString(
                                                mActivity,
                                                "benefit_no_data",
                                                R.string.nodatafound
                                            )
                                        )
                                    }

                                    else -> {
                                        redirectToVoucherDetail(
                                            data,
                                            voucherDetail,
                                            voucherBenefitData.size
                                        )
                                    }
                                }
                            }
                            if (!isClaimedVoucher) {
                                val data = Bundle().also {
                                    it.putParcelableArrayList(
                                        "vmsBenefit",
                                        voucherBenefitData
                                    )
                                    it.putParcelable("voucherDetail", voucherDetail)
                                }
                                DeeplinkHandler.redirectToPage(mActivity, "VOUCHER_BENEFIT", data)
                            }
                        } else {
                            // With one benefit, a claimed voucher needs that benefit's status to
                            // be claimed, or an error is shown. An unclaimed voucher opens its
                            // detail page at once.
                            if (isClaimedVoucher) {
                                when (voucherBenefitData[0].status.isNullOrEmpty() || voucherBenefitData[0].status?.equals(
                                    "claimed", true
                                ) == false) {
                                    true -> {
                                        showCommonErrorDialog(
                                            AppStrings.getInstance().getString(
                                                mActivity,
                                                "benefit_no_data",
                                                R.string.nodatafound
                                            )
                                        )
                                    }

                                    else -> {
                                        redirectToVoucherDetail(
                                            voucherBenefitData[0],
                                            voucherDetail,
                                            voucherBenefitData.size
                                        )
                                    }
                                }
                            }
                            if (!isClaimedVoucher) {
                                redirectToVoucherDetail(
                                    voucherBenefitData[0],
                                    voucherDetail,
                                    voucherBenefitData.size
                                )
                            }
                        }
                    } else {
                        showCommonErrorDialog(
                            AppStrings.getInstance().getString(
                                mActivity, "benefit_no_data",
                                R.string.nodatafound
                            )
                        )
                    }
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                mVirtualManagementSystem?.dismissProgress()
                showCommonErrorDialog(aOnError.statusDesc)
            }
        })
    }

    /**
     * aBenefitCount passes the size of the benefit list to the detail page as vmsBenefitCount.
     */
    private fun redirectToVoucherDetail(
        voucherBenefitData: VoucherBenefitData,
        voucherDetail: VoucherDetail,
        aBenefitCount: Int
    ) {
        val data = Bundle().also {
            it.putBoolean("isFromVmsBenefit", true)
            it.putParcelable("voucherBenefitData", voucherBenefitData)
            it.putParcelable("voucherDetail", voucherDetail)
            it.putInt("vmsBenefitCount", aBenefitCount)
        }
        DeeplinkHandler.redirectToPage(mActivity, "VOUCHER DETAILS", data)
    }

    /**
     * Request id -1 and null callbacks mean the OK button only closes the dialog. The title comes
     * from AppStrings with R.string.swcpyr as the fallback.
     */
    private fun showCommonErrorDialog(message: String) {

        val obj = CommonDialogObject()
        obj.aRequestId = -1
        obj.isCloseRequired = true
        obj.aImage = R.drawable.ic_failed
        obj.aTitle = AppStrings.getInstance().getString(
            mActivity, "benefit_title_error",
            R.string.swcpyr
        )
        obj.aMessage = message
        obj.aPositiveButton = PositiveButtonObject().also {
            it.aText = mActivity.getString(R.string.ok)
        }
        DialogUtils.showBottomMessageDialog(mActivity, obj, null, null)

    }

    companion object {

        /**
         * Creates a new instance of ActiveTelcoVoucherListFragment
         * @return ActiveTelcoVoucherListFragment instance ready to use
         */
        @JvmStatic
        fun newInstance(): ActiveTelcoVoucherListFragment {
            return ActiveTelcoVoucherListFragment()
        }
    }

    /**
     * Sets the current tab position in the parent ActiveVoucherFragment.
     * <p>
     * This method safely notifies the parent fragment of the current active tab
     * and handles any exceptions that might occur during the process.
     */
    private fun setCurrentTabPosition() {
        try {
            parentFragment?.let {
                if (it is ActiveVoucherFragment) {
                    it.setCurrentTabPosition()
                }
            }
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }

    /**
     * Clearing the flag means a recreated view skips setVmsVoucher until setIsFragmentLoaded(true)
     * is called again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isFragmentLoaded = false
    }
}
