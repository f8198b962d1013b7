/*
 * Runs the IMPoin rewards page: a loyalty-tier dashboard with one tab per tier, a block of
 * server-defined template modules for either members or people who have not joined, and a paged
 * grid of reward products. onViewCreated registers the observers first. The points result then
 * picks the member or join content. LMS data builds the tier tabs and the filter definitions, and
 * each rewards result is split into category tabs. Filter-dialog selections and a search keyword
 * are held in mSelectedFilterItem and searchKeyWord. updateFiltersData turns them into request
 * fields, getRewards sends the request, and matching products reach the adapter through
 * ProductViewModel's paging LiveData. onResume clears every filter and requests rewards again each
 * time the page comes back.
 */
package com.selvifen.modules.rewards.impoin

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.controls.IMPoinDashboardPoint
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.dialogs.FilterDialog
import com.selvifen.dialogs.adapter.FilterSelectedCategoryAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.dialogs.model.ListDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.myim3.model.ImPointData
import com.selvifen.modules.rewards.RewardsFragment
import com.selvifen.modules.rewards.impoin.adapter.IMPoinPaginationAdapter
import com.selvifen.modules.rewards.impoin.model.Filter
import com.selvifen.modules.rewards.impoin.model.FilterCategory
import com.selvifen.modules.rewards.impoin.model.FilterData
import com.selvifen.modules.rewards.impoin.model.FilterSubCategory
import com.selvifen.modules.rewards.impoin.model.Product
import com.selvifen.modules.rewards.impoin.model.SelectedFilterItem
import com.selvifen.modules.rewards.impoin.model.Tier
import com.selvifen.modules.rewards.impoin.pagerhelper.ProductViewModel
import com.selvifen.modules.rewards.model.MemberBenefitData
import com.selvifen.modules.rewards.viewmodel.RewardViewModel
import com.selvifen.uitemplates.HorizontalSpaceItemDecoration
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentIMPoinPageBinding
import com.ixranix.bimatri.databinding.LayoutErrorBinding
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * Serves as the click listener for the filter, reset and voucher views, and as the callback for
 * the join dialog, the dashboard buttons, the filter dialog, filter-chip removal, template item
 * clicks and template analytics events.
 */
class IMPoinFragmentBk : BaseFragment(), View.OnClickListener, IDialogCallbacks,
    IMPoinDashboardPoint.DashboardCallback, FilterDialog.FilterDialogCallBack,
    FilterSelectedCategoryAdapter.ActionCallBack, OnItemClickListener,
    TemplateEvent {

    private lateinit var mBinding: FragmentIMPoinPageBinding
    private lateinit var imPoinAdapter: IMPoinPaginationAdapter
    private val mPageModulesViewModel: PageModulesViewModel by viewModels()

    private val mViewModel: RewardViewModel by viewModels()
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Chips currently applied. They are replaced by the filter dialog's list, or by a single
     * keyword chip when a search keyword is given. An empty list means the default request
     * parameters.
     */
    private var mSelectedFilterItem : ArrayList<SelectedFilterItem> = ArrayList()
    private var mTemplateBinding: TemplateBinding? = null
    /**
     * Stays null until the first points result is stored by the observers in handleSuccessAPI.
     * After that it supplies the tier level, the dashboard figures and the analytics payload.
     */
    private var imPointData: ImPointData? = null
    /**
     * Dialog model built by getFilter, with one entry per LMS filter and in the same order as
     * filters. Its subcategory isSelected flags are kept in step with the chosen chips.
     */
    private val filterData = ArrayList<FilterData>()
    private val rewardProduct = ArrayList<Product>()
    /**
     * Request id given to the retry dialog shown when registering for IMPoin fails.
     */
    private val mRegisterIMPoinTry = 300
    /**
     * LMS tiers in display order. Index i here is also tab i of tlImpoin and entry i of
     * unlockedTiers.
     */
    private var tiers = ArrayList<Tier>()
    /**
     * Local product-type filter used by matchSearchResults when there is no keyword: "ALL",
     * "NONTELCO" or a category option id.
     */
    private var filterCategoryType: String = "ALL"
    /**
     * Points range as strings. They may be empty, "0" or decimals such as "100.0"; getRewards
     * normalises them before sending.
     */
    private var selectedMinPoints: String = ""
    private var selectedMaxPoints: String = ""
    /**
     * Default lower and upper points bounds. The upper one applies only when the
     * IMPOIN_REWARD_PEND setting is null or empty.
     */
    private val pStart: String = "1"
    private val pEnd: String = "50000"
    /**
     * Sort option id from the filter dialog, or "". "DESC" also reverses the result list locally
     * in filterSearchResults.
     */
    private var mSortby: String = ""
    /**
     * One flag per tier, filled by setUpCustomTabs: true for every tier up to and including the
     * member's tier, and false after it.
     */
    private var unlockedTiers = ArrayList<Boolean>()
    /**
     * Index of the member's tier in tiers, or -1 when no tier matched the points data.
     */
    private var tierPosition: Int = -1
    /**
     * Tier of the tab currently shown on the dashboard, set by unlockLoyalty and setUpCustomTabs.
     */
    private var currentTierData: Tier? = null
    private var selectedTierLevel: String? = null
    /**
     * Page names passed to PageModulesViewModel.getPageModules: the first for members, the second
     * for the join content.
     */
    private val mExistingUser = "myim3-impoin.json"
    private val mGuestUser = "joinimpoin.json"
    /**
     * Sent as "producttype". It is "ALL" unless exactly one category chip is selected.
     */
    private var productType = "ALL"
    /**
     * Product lists per reward tab, in insertion order. The first key is the localized "all"
     * string, mapped to the full result list.
     */
    private var productsMap: LinkedHashMap<String, java.util.ArrayList<Product>> =
        LinkedHashMap()
    private var filters: ArrayList<Filter> = ArrayList()
    /**
     * Keys of productsMap in the same order, so tab position i of tlReward maps to
     * productsMap[typesOfKey[i]].
     */
    private var typesOfKey: MutableList<String> = ArrayList()
    /**
     * maxpoints of the member's tier, passed to the dashboard when a locked tier is shown.
     */
    private var activeTierMaxPoints = ""
    private var searchKeyWord = ""
    /**
     * Screen name used for the screen-view log and for every analytics event built here.
     */
    private val mState = "impoin"
    private val mBenefitRequestId = 1
    private val viewModel: ProductViewModel by viewModels()
    private var selectedColor: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, so it outlives view re-creation. showTemplateData binds each
        // arriving module through it.
        mTemplateBinding = TemplateBinding(mContext, "IMpoin", this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentIMPoinPageBinding.inflate(layoutInflater)
        // Sets the language before any module can be bound into the view.
        mTemplateBinding?.setLanguage(mActivity.mLanguageId)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvReset.setOnClickListener(this)
        mBinding.rlFilter.setOnClickListener(this)
        // The product shimmer stays on until a rewards result, an empty result or an API error
        // arrives.
        showShimmerLoading()
        val userType: String = mActivity.mUserType.uppercase()
        // Guest and telco-agnostic users never request points and get the join content straight
        // away. All other users wait for mImPointData to decide.
        if (userType == "TELCOAGNOSTIC" || userType == "GUEST") {
            mBinding.dashBoard.visibility = View.GONE
            mBinding.tlImpoin.visibility = View.GONE
            showGuestNewUser(mGuestUser)
        } else {
            mSharedViewModel.getImPoint(mContext)
        }
        // Tiers and filters are requested for every user type.
        mViewModel.getLMSIMPoin(mContext)
        mBinding.rlFilter.showFilterText(true)
        mBinding.rlFilter.updateFilterTextColor(R.color.gray12)
        // Observers and tab listeners are attached here, before any result is delivered, so the
        // tab creation in setUpCustomTabs already runs through the tier listener.
        handleSuccessAPI()
        handleFailedAPI()
        rewardTabLayoutEvents()
        imPointDashBoardTabLayout()
        // The tier level is read only once, here. On the first view of the fragment imPointData is
        // still null, because the observers above deliver only after the view lifecycle starts, so
        // "" is passed.
        imPoinAdapter = IMPoinPaginationAdapter(
            mContext,
            imPointData?.tierLevel ?: ""
        )
        // The second argument is 4 on fold devices and 2 otherwise.
        mBinding.crvReward.recyclerLayoutTypeGrid(
            3, if (mActivity.isFoldDevice) 4 else 2
        )
        mBinding.crvReward.rvCustomList?.adapter = imPoinAdapter
        imPoinAdapter.setOnClickListener(this)
        val marginInPixels =
            resources.getDimensionPixelSize(com.selvifen.common.R.dimen._16dp)

        mBinding.crvReward.rvCustomList?.addItemDecoration(
            HorizontalSpaceItemDecoration(marginInPixels)
        )
        // Each paging emission replaces the adapter content and schedules a height update of the
        // parent pager.
        viewModel.productsLiveData.observe(viewLifecycleOwner) { pagingData ->
            imPoinAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            updatePagerHeight()
        }
    }

    /**
     * A failed points request shows the reload view. For RewardViewModel errors, a failed
     * registration opens a retry dialog and a failed rewards request asks for the empty-data
     * state. Every RewardViewModel error then also puts its statusDesc in the list's no-record
     * message and stops the shimmer.
     */
    private fun handleFailedAPI() {
        mSharedViewModel.getApiError().observe(viewLifecycleOwner) { error ->
            if(error?.aRequestId == mSharedViewModel.mImPointAPIRId){
                showNoData()
            }
        }
        mViewModel.apiError.observe(viewLifecycleOwner) { error ->
            when (error.aRequestId) {
                mViewModel.mRegisterIMPoinARID ->
                    showCommonErrorDialog(error.statusDesc)
                mViewModel.mLMSRewardsAPIRID ->
                    mViewModel.showIMPoinEmptyData()
            }

            showNoDataFound(error.statusDesc)
            hideShimmerLoading()
        }
    }

    /**
     * Hides hslIMPoin and puts the server's error text, with a generic image, in the list's
     * no-record area.
     */
    private fun showNoDataFound(statusDesc: String) {
        mBinding.hslIMPoin.visibility = View.GONE
        mBinding.crvReward.setNoRecordMessages(arrayOf(statusDesc))
        mBinding.crvReward.setNoDataImage(R.drawable.ic_no_data_found)
    }

    /**
     * Builds a bottom dialog with a failure image, the server message, a try-again button and a
     * grey cancel button, tagged with mRegisterIMPoinTry.
     */
    private fun showCommonErrorDialog(aErrorMessage: String) {
        val lDialogObject = CommonDialogObject()
        lDialogObject.aRequestId = mRegisterIMPoinTry
        lDialogObject.aImage = R.drawable.ic_failed
        lDialogObject.aTitle = mContext.getString(R.string.failed_to_load_content)
        lDialogObject.aMessage = aErrorMessage

        val lPositiveButton = PositiveButtonObject()
        lPositiveButton.aText = getString(R.string.tryagain)
        lDialogObject.aPositiveButton = lPositiveButton

        val lNegativeButtonObject = NegativeButtonObject()
        lNegativeButtonObject.aText = getString(R.string.cancel)
        lNegativeButtonObject.aBgColor = R.color.grey13
        lNegativeButtonObject.aTextColor = R.color.black1
        lDialogObject.aNegativeButton = lNegativeButtonObject
        DialogUtils.showBottomMessageDialog(
            mActivity, lDialogObject, null, null
        )
    }

    /**
     * Selecting a tier tab redraws the dashboard for that tier: unlock state, gradient background,
     * progress colour and the tab's tinted background.
     */
    private fun imPointDashBoardTabLayout() {
        val tabs = mBinding.tlImpoin

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // TabLayout selects the first tab as tabs are added, so a later select() of tab 0
            // arrives as a reselection. Forwarding it keeps the dashboard styled when the member's
            // tier is the first one.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    if (tab.position == 0) {
                        onTabSelected(tab)
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val position = tab.position
                    unlockLoyalty(position)
                    // Every tier tab must carry a custom view that is a ViewGroup. The cast throws
                    // otherwise.
                    val tabLayout = tab.customView as ViewGroup
                    // currentTierData was just set to tiers[position] by unlockLoyalty, so the
                    // styling below uses the tapped tier.
                    currentTierData?.run {
                        logEvent(
                            "click_tabfilled",
                            "",
                            title,
                            aTabOrder = position,
                            aLabel = title, aAny = imPointData
                        )
                        // The gradient is used only when both ends are set. Spaces are removed
                        // before parsing, so "#FF 0000" becomes "#FF0000"; Color.parseColor throws
                        // IllegalArgumentException on anything it cannot read.
                        if (gradient_start.isNotEmpty() && gradient_end.isNotEmpty()) {
                            val colors = intArrayOf(
                                Color.parseColor(
                                    gradient_start.replace(
                                        " ", ""
                                    )
                                ), Color.parseColor(
                                    gradient_end.replace(
                                        " ", ""
                                    )
                                )
                            )

                            val gradient = GradientDrawable(
                                GradientDrawable.Orientation.RIGHT_LEFT, colors
                            )
                            // Rounds the gradient corners by a radius of 16 scaled through the
                            // viewport helper. The flat red fallback below has no rounding.
                            gradient.cornerRadius = JavaUtils().getSizeByViewport(
                                16, mActivity
                            )
                            mBinding.dashBoard.setBackgroundColor(gradient)
                        } else {
                            mBinding.dashBoard.setBackgroundColor(
                                ContextCompat.getColor(
                                    mContext, R.color.pigment_red
                                )
                            )
                        }

                        // tab_bgcolor is parsed with no empty check, so every tier must provide a
                        // colour that Color.parseColor accepts.
                        selectedColor = Color.parseColor(tab_bgcolor.replace(" ", ""))
                        mBinding.dashBoard.setProgressBarColor(
                            Color.parseColor(
                                tab_bgcolor.replace(" ", "")
                            )
                        )

                        val tabBackground = ResourcesCompat.getDrawable(
                            resources,
                            com.selvifen.controls.R.drawable.tab_gray_stroke_white_solid,
                            null
                        )

                        val parsedColor = Color.parseColor(tab_bgcolor.replace(" ", ""))
                        // SRC_IN keeps the shape and alpha of the stroked tab drawable and
                        // replaces its colour with the tier colour.
                        val colorFilter = PorterDuffColorFilter(
                            parsedColor, PorterDuff.Mode.SRC_IN
                        )
                        tabBackground?.colorFilter = colorFilter
                        tabLayout.background = tabBackground
                    }
                }
            }
        })
    }

    /**
     * Chooses one of three dashboard states for a tier index. Example with tiers [A, B, C] and a
     * member in B (tierPosition 1, unlockedTiers [true, true, false]): index 1 is current, so the
     * dashboard is enabled and gets the member's data. Index 0 is unlocked and shows
     * unlockLevel("A"). Index 2 is locked and shows lockLevel(B, points, activeTierMaxPoints,
     * "C"). position must be below tiers.size.
     */
    private fun unlockLoyalty(position: Int) {
        val tierData = tiers[position]
        currentTierData = tierData
        selectedTierLevel = tierData.tier
        val tierIsUnlocked = unlockedTiers[position]
        val isCurrentTier = tierIsUnlocked && (tierPosition == position)
        currentTierData?.title?.run { mBinding.dashBoard.changeFooterValues(this) }
        if (isCurrentTier) {
            mBinding.dashBoard.setViewEnabled(true)
            imPointData?.let {
                currentTierData?.let { tierData ->
                    mBinding.dashBoard.setData(it, tierData)
                }
            }
        } else {
            if (tierIsUnlocked) {
                val title = tiers[position].title
                mBinding.dashBoard.unlockLevel(title)
            } else {
                // Index 0 can never be locked, since setUpCustomTabs always marks the first tier
                // unlocked. A locked tier therefore always has a previous tier to show as the
                // target.
                if (position > 0) {
                    val lastTierItem = tiers[position - 1]
                    currentTierData?.title?.let {
                        mBinding.dashBoard.lockLevel(
                            lastTierItem,
                            imPointData,
                            activeTierMaxPoints, it
                        )
                    }
                }
            }
            mBinding.dashBoard.setViewEnabled(false)
        }
    }

    /**
     * A reward tab shows the products of its category. With an active keyword the list goes
     * through filterSearchResults. Otherwise it is handed to ProductViewModel unchanged and the
     * count shows that tab's size.
     */
    private fun rewardTabLayoutEvents() {
        mBinding.tlReward.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val pos = tab.position
                val tabsItemsArray = productsMap[typesOfKey[pos]]
                if (searchKeyWord.isNotEmpty()) {
                    tabsItemsArray?.let { filterSearchResults(it) }
                } else {
                    tabsItemsArray?.let {
                        viewModel.updateProductList(it)
                    }
                    SpannableUtils().setOoredoHeavyTextSpanStyle(
                        mActivity, mBinding.tvFoundPackageCount,
                        mActivity.resources.getString(R.string.sbr, "" + tabsItemsArray?.size),
                        "", R.color.black1
                    )
                }
            }
        })
    }

    /**
     * Waits 500 ms to give the grid time to lay out before the parent RewardsFragment remeasures
     * its pager. The coroutine belongs to the view lifecycle, so it is cancelled when the view is
     * destroyed.
     */
    private fun updatePagerHeight() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            (parentFragment as? RewardsFragment)?.updateViewPagerHeight()
        }
    }

    /**
     * Wires every successful result: empty states, template modules, the join flow, points, LMS
     * tiers and filters, reward lists and member benefits.
     */
    private fun handleSuccessAPI() {
        mViewModel.emptyDataObject.observe(viewLifecycleOwner) { obj ->
            if (mSelectedFilterItem.isEmpty()) {
                mBinding.hslIMPoin.visibility = View.GONE
                mBinding.tvRedeem.visibility = View.GONE
                mBinding.tvFoundPackageCount.visibility = View.GONE
            }

            showEmptyData(obj)
        }
        mViewModel.searchEmptyData.observe(viewLifecycleOwner) { obj ->
            showEmptyData(obj)
        }

        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner) { pair ->
            pair?.let { showTemplateData(it) }
        }

        // A successful registration requests the join content. That content opens the join dialog
        // under JOIN_IMPOIN, and the user's answer comes back through onOK or onCancel.
        mViewModel.registerIMPoinSuccess.observe(viewLifecycleOwner) { obj ->
            obj?.let { mViewModel.getJoinIMPoin() }
        }
        mViewModel.mJoinIMPoinData.observe(viewLifecycleOwner) { obj ->
            obj?.let {
                DialogUtils.showIMPoinJoinDialog(
                    mActivity,
                    it,
                    JOIN_IMPOIN,
                    this,
                    null
                )
            }
        }
        // The first points result picks the page. Return code "0" shows the member page and card;
        // any other code shows the join page with the dashboard hidden.
        mSharedViewModel.mImPointData.observeOnce(viewLifecycleOwner, Observer {
            it?.let {
                imPointData = it

                if (it.returnCode == "0") {
                    mBinding.tlImpoin.visibility = View.VISIBLE
                    mBinding.dashBoard.visibility = View.VISIBLE
                    showGuestNewUser(mExistingUser)
                    handleIMPoinCard(it)
                } else {
                    mBinding.tlImpoin.visibility = View.GONE
                    mBinding.dashBoard.visibility = View.GONE
                    showGuestNewUser(mGuestUser)
                }
            }
        })
        // Points that arrive later (after joining) turn the join page into the member page and card.
        mSharedViewModel.mImPointData.observe(viewLifecycleOwner) {
            // Both points observers see the first value. Here it is ignored: either that value is
            // not "0", or imPointData already holds a "0" result. Only a later "0" after a stored
            // non-"0" result switches pages. When imPointData is still null, as on the guest path,
            // nothing happens.
            if (it?.returnCode == "0" && imPointData != null && imPointData?.returnCode != "0") {
                imPointData = it
                mBinding.tlImpoin.visibility = View.VISIBLE
                mBinding.dashBoard.visibility = View.VISIBLE
                showGuestNewUser(mExistingUser)
                handleIMPoinCard(it)
            }
        }
        // Tiers must be stored before setUpCustomTabs runs. A failing cast of tiers or filters is
        // logged and skips the steps after it. Tier matching reads imPointData as it is now, so if
        // the points have not arrived yet no tier matches and every tier is shown unlocked.
        mViewModel.lmsImpoin.observe(viewLifecycleOwner) { lmsRewardModel ->
            lmsRewardModel?.let {
                try {
                    lmsRewardModel.tiers?.let { it1 ->
                        tiers = it1 as ArrayList<Tier>
                    }
                    setUpCustomTabs()
                    lmsRewardModel.filters?.let { it1 ->
                        filters = it1 as ArrayList<Filter>
                        getFilter(filters)
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }
        }

        // typesOfKey is cleared before setUpTabs refills it, so tab positions never point at keys
        // from an older result. A null product list changes nothing and leaves the shimmer
        // running.
        mViewModel.mLMSRewards.observe(viewLifecycleOwner) { rewardModel ->
            rewardModel?.let {
                typesOfKey.clear()
                rewardModel.data.products?.product?.let {
                    if (it.isNotEmpty()) {
                        setUpTabs(it)
                        filterSearchResults(it)
                        hideShimmerLoading()
                    } else {
                        hideShimmerLoading()
                        mBinding.tlReward.removeAllTabs()
                        mBinding.tvFoundPackageCount.visibility = View.GONE
                        mBinding.divider13.visibility = View.GONE
                        mViewModel.showSearchNoData()
                    }
                }
            }
        }

        mViewModel.mBenefitData.observe(viewLifecycleOwner) { data ->
            showBenefitsDialog(data)
        }
    }

    /**
     * getItems() must return a java.util.ArrayList, or the cast throws. submitData suspends, so
     * the empty PagingData is sent from the view's coroutine scope. The count shows 0.
     */
    private fun showEmptyData(data: CommonNoDataDisplayData) {
        (imPoinAdapter.getItems() as java.util.ArrayList<Product>).clear()
        viewLifecycleOwner.lifecycleScope.launch {
            imPoinAdapter.submitData(PagingData.empty())
        }
        mBinding.crvReward.showNoRecordFound()
        mBinding.crvReward.setNoRecordMessages(arrayOf(data.title, data.desc))
        mBinding.crvReward.setNoDataImage(data.icon)
        SpannableUtils().setOoredoHeavyTextSpanStyle(
            mActivity, mBinding.tvFoundPackageCount,
            mActivity.resources.getString(R.string.sbr, "0"), "", R.color.black1
        )
    }

    /**
     * Does nothing for a null or empty list, which leaves the count and the grid unchanged.
     * Otherwise it matches, de-duplicates, updates the count and sends the result to
     * ProductViewModel, reversed when the sort is "DESC".
     */
    private fun filterSearchResults(productsArray: java.util.ArrayList<Product>?) {
        if (!productsArray.isNullOrEmpty()) {
            val resultArray = java.util.ArrayList<Product>()
            val addedProductNames = java.util.ArrayList<String>()
            // Products whose toString() is equal are kept once, and the first occurrence wins.
            matchSearchResults(productsArray).forEachIndexed { _, product ->
                if (!addedProductNames.contains(product.toString())) {
                    addedProductNames.add(product.toString())
                    resultArray.add(product)
                }
            }
            showSelectedCategoryData()
            mBinding.tvFoundPackageCount.visibility = View.VISIBLE
            mBinding.divider13.visibility = View.VISIBLE
            SpannableUtils().setOoredoHeavyTextSpanStyle(
                mActivity, mBinding.tvFoundPackageCount,
                mActivity.resources.getString(R.string.sbr, "" + resultArray.size), "",
                R.color.black1
            )
            if (resultArray.isNotEmpty()) {
                mBinding.crvReward.hideNoRecordFound()
                // Reverses the result order locally. For example [p1, p2, p3] is sent as [p3, p2,
                // p1].
                if (mSortby.equals("DESC", true)) {
                    try {
                        val list = java.util.ArrayList<Product>()
                        for (i in resultArray.size - 1 downTo 0) {
                            list.add(resultArray[i])
                        }
                        viewModel.updateProductList(list)
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                } else if (resultArray.isNotEmpty())
                    viewModel.updateProductList(resultArray)
            } else {
                mViewModel.showSearchNoData()
            }
        }
    }

    /**
     * With a keyword, it searches the name, then the English description, then the Indonesian
     * description. Otherwise it filters by filterCategoryType. Any exception, such as a null
     * producttype under "NONTELCO", is logged, and the unfiltered input list is returned.
     */
    private fun matchSearchResults(productsArray: java.util.ArrayList<Product>?): java.util.ArrayList<Product> {
        if (productsArray.isNullOrEmpty()) return productsArray ?: arrayListOf()
        try {
            val resultsArray = java.util.ArrayList<Product>()
            if (searchKeyWord.isNotEmpty()) {
                // Whitespace runs become "|" before splitting, and only the first element is
                // searched below. For example "data promo" splits into ["data", "promo"] and
                // products are matched on "data".
                val splitStringKeyword = searchKeyWord.replace("\\s+".toRegex(), "|").split("\\|".toRegex())
                    .dropLastWhile { it.isEmpty() }
                var querySearchKeywords: MutableList<Array<String>?> = mutableListOf(
                    splitStringKeyword.toTypedArray()
                )
                querySearchKeywords.removeAll(mutableSetOf<Array<String>?>(null))
                if (querySearchKeywords.isEmpty()) {
                    querySearchKeywords = ArrayList<Array<String>?>().apply {
                        this.add(arrayOf(""))
                    }
                }
                querySearchKeywords.onEachIndexed { _, it ->
                    it?.get(0)?.run {
                        val searchKey = this.lowercase(Locale.getDefault())
                        // The else-if chain adds each product at most once per search word, even
                        // if several fields match.
                        for (it2 in productsArray) {
                            if ((it2.productname?.lowercase(Locale.getDefault()))?.contains(
                                    searchKey
                                ) == true
                            ) {
                                resultsArray.add(it2)
                            } else if ((it2.productdescriptionen?.lowercase(Locale.getDefault()))?.contains(
                                    searchKey
                                ) == true
                            ) {
                                resultsArray.add(it2)
                            } else if ((it2.productdescriptionid?.lowercase(Locale.getDefault()))?.contains(
                                    searchKey
                                ) == true
                            ) {
                                resultsArray.add(it2)
                            }
                        }
                    }
                }
            } else {
                for (i in 0 until productsArray.size) {
                    if (!filterCategoryType.equals("ALL", true)) {
                        // "NONTELCO" also keeps "TPARTY" products. This regex match is
                        // case-sensitive and needs a non-null producttype, while the other
                        // categories compare ignoring case.
                        if (filterCategoryType.equals("NONTELCO", true)) {
                            if (!productsArray[i].producttype!!.matches("NONTELCO|TPARTY".toRegex())) {
                                continue
                            }
                        } else if (!productsArray[i].producttype.equals(
                                filterCategoryType, true
                            )
                        ) {
                            continue
                        }
                    }
                    resultsArray.add(productsArray[i])
                }
            }
            return resultsArray
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return productsArray
    }

    /**
     * Builds the reward tabs from one result list. Example: products a(X), b(Y), c(X) give the
     * keys [all, X, Y] with X = [a, c] and Y = [b]. The LinkedHashMap keeps first-appearance
     * order, so the tab order matches typesOfKey.
     */
    private fun setUpTabs(product: List<Product>) {
        productsMap.clear()
        rewardProduct.clear()
        val productsMap = LinkedHashMap<String, java.util.ArrayList<Product>>()
        val all = mContext.getString(R.string.all)
        // The "all" entry is the incoming list itself, not a copy. The cast requires the caller to
        // pass an ArrayList.
        productsMap[all] = product as java.util.ArrayList<Product>
        for ((_, p) in product.withIndex()) {
            val productCategory = p.productcategory.toString()
            if (productCategory.isNotEmpty()) {
                if (productsMap.containsKey(productCategory)) {
                    (productsMap[productCategory])?.add(p)
                } else {
                    val productTypeArray = java.util.ArrayList<Product>()
                    productTypeArray.add(p)
                    productsMap[productCategory] = productTypeArray
                }
            }
            rewardProduct.add(p)
        }
        this.productsMap = productsMap
        for ((key) in productsMap) {
            typesOfKey.add(key)
        }
        mBinding.tlReward.createTabs(getTabs(typesOfKey))
    }

    private fun getTabs(typesOfKey: MutableList<String>): java.util.ArrayList<TabObject> {
        val list = java.util.ArrayList<TabObject>()
        for (item in typesOfKey) {
            list.add(TabObject(item))
        }
        return list
    }

    /**
     * Rebuilds the tier tabs from tiers and the member's tier level. Example: tiers [A, B, C] with
     * tier level "b" gives tierPosition 1 and unlockedTiers [true, true, false], because each flag
     * is added before its own index can match. With no match, every flag is true.
     */
    private fun setUpCustomTabs() {
        if (tiers.isEmpty()) return

        mBinding.tlImpoin.removeAllTabs()
        unlockedTiers.clear()
        tierPosition = -1

        tiers.forEachIndexed { index, item ->
            unlockedTiers.add(tierPosition == -1)
            // Tier codes are compared with the member's level upper-cased in Locale.ROOT, so only
            // upper-case tier codes can match.
            if (item.tier == imPointData?.tierLevel?.uppercase(Locale.ROOT)) {
                tierPosition = index
                activeTierMaxPoints = item?.maxpoints ?: ""
            }
        }
        mBinding.tlImpoin.createTabs(getTiersTabs(tiers))
        // Only MyIM3 users have their dashboard shimmer stopped here. For other users
        // hideShimmerLoading stops it.
        if (tiers.isNotEmpty() && mActivity.isMyIM3User && getTiersTabs(tiers).isNotEmpty()) {
            mBinding.shimmerViewImpoin.stopShimmer()
            mBinding.shimmerViewImpoin.visibility = View.GONE
        }
        // Selecting the member's tab runs the tab listener, which sets the styling and logs the
        // event. Without a match, only unlockLoyalty(0) runs, so the tab colours and gradient are
        // not applied.
        if (tierPosition != -1) {
            currentTierData = tiers[tierPosition]
            mBinding.tlImpoin.getTabAt(tierPosition)?.select()
        } else {
            unlockLoyalty(0)
        }
        // Restores the reward tab saved by setCurrentTabPosition before the details page opened.
        // The saved value is reset to -1 first, so it is applied only once.
        try {
            (parentFragment as? RewardsFragment)?.let { parent ->
                val tabPosition = parent.rewardsParentViewModel.mImPoinSubTabPosition
                if (tabPosition != -1) {
                    mBinding.tlReward.postDelayed({
                        try {
                            (parentFragment as RewardsFragment).rewardsParentViewModel.mImPoinSubTabPosition =
                                -1
                            mBinding.tlReward.getTabAt(tabPosition)?.select()
                            mBinding.tlReward.getTabAt(tabPosition)?.view?.run {
                                // Centres the tab in the strip. Example: tab left 600 px, strip
                                // width 1080 px, tab width 200 px gives a scroll of 600 - 440 =
                                // 160 px.
                                val scrollX = left - (mBinding.tlReward.width - width) / 2
                                mBinding.tlReward.smoothScrollTo(scrollX, 0)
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

    /**
     * Icons by state: a check for the member's tier, a light unlock icon for tiers below it and a
     * lock for the rest. unlockedTiers must already be filled for every index.
     */
    private fun getTiersTabs(tiers: java.util.ArrayList<Tier>): java.util.ArrayList<TabObject> {
        val arrayList = java.util.ArrayList<TabObject>()
        for ((index, item) in tiers.withIndex()) {
            if (index == tierPosition) {
                arrayList.add(
                    TabObject(
                        item.title, "", "",
                        R.drawable.ic_impoin_check
                    )
                )
            } else {
                if (unlockedTiers[index]) {
                    arrayList.add(
                        TabObject(
                            item.title, "", "",
                            R.drawable.ic_impoin_light_unlock
                        )
                    )
                } else {
                    arrayList.add(
                        TabObject(
                            item.title, "", "",
                            R.drawable.ic_impoin_lock
                        )
                    )
                }
            }
        }

        return arrayList
    }

    /**
     * The dashboard is filled only when a tier tab is already set. Otherwise unlockLoyalty fills
     * it once the tiers arrive. The reload error view is hidden either way.
     */
    private fun handleIMPoinCard(data: ImPointData) {
        selectedTierLevel = data.tierLevel
        mBinding.dashBoard.initClick(this)

        currentTierData?.let {
            mBinding.dashBoard.setData(data, it)
        }
        mBinding.noData.visibility = View.GONE
    }

    /**
     * Turns each LMS filter into one FilterData with one FilterSubCategory per option. The
     * category index becomes both the id and mSelectedValue, and updateFiltersData later uses that
     * index to look up filters.
     */
    private fun getFilter(filters: List<Filter>) {
        filterData.clear()
        filters.forEachIndexed { index, filter ->
            val iterator = filter.options.iterator()
            val filterCategory = java.util.ArrayList<FilterSubCategory>()
            while (iterator.hasNext()) {
                val k = iterator.next()
                filterCategory.add(
                    FilterSubCategory(
                        filter.icon, false,
                        (filter.type == "sort" || (filter.type == "category")),
                        mActivity.getDelimeterStringBasedOnLanguage(mContext, k.getVal()),
                        null, null, k.id
                    )
                )
            }
            filterData.add(
                FilterData(
                    subcategory = filterCategory, FilterCategory(
                        categoryImage = filter.icon,
                        categoryDescription = mActivity.getDelimeterStringBasedOnLanguage(
                            mContext, filter.title
                        ), mSelectedValue = index, type = filter.type, id = index
                    )
                )
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlFilter -> {
                DialogUtils.showFilterDialog(
                    mActivity, filterData, "",
                    mSelectedFilterItem, this,
                    null, false, "rewards_impoin"
                )
            }
            R.id.tvReset -> {
                resetFilter()
            }
            // Saves the selected reward tab before leaving, so setUpCustomTabs can reselect it
            // later. The view's tag must be the Product, or the cast throws.
            R.id.cvVoucher -> {
                setCurrentTabPosition()
                val product: Product = v?.tag as Product
                val bundle = Bundle()
                bundle.putParcelable("reward_details", product)
                DeeplinkHandler.redirectToPage(mActivity, "REWARD DETAILS", bundle)
            }
        }
    }

    /**
     * Clears the chips, the keyword, the dialog selections, the sort and the category, and resets
     * the points range to pStart through the setting maximum (or pEnd). It then removes the reward
     * tabs, which are rebuilt when the new rewards arrive, and requests rewards.
     */
    private fun resetFilter() {
        productType = "ALL"
        mBinding.hslIMPoin.visibility = View.VISIBLE
        mBinding.tvRedeem.visibility = View.VISIBLE
        mBinding.tlReward.removeAllTabs()
        mSelectedFilterItem.clear()
        resetAllSelectedCategory(true)
        mBinding.rlFilter.showFilterText(true)
        mBinding.rlFilter.updateFilterTextColor(R.color.gray12)
        selectedMaxPoints = mSharedViewModel.availableSettingsObject?.IMPOIN_REWARD_PEND?.let {
            if (it.isNotEmpty()) {
                mSharedViewModel.availableSettingsObject?.IMPOIN_REWARD_PEND.toString()
            } else {
                pEnd
            }
        } ?: run {
            pEnd
        }
        selectedMinPoints = pStart
        mSortby = ""
        filterCategoryType = "ALL"
        getRewards()
    }

    /**
     * Dashboard buttons: type 1 opens the activity page, and type 2 asks for the member benefits,
     * which come back through mBenefitData to showBenefitsDialog. Both log the tag as the event
     * label.
     */
    override fun onViewClicked(type: Int, tag: Any?) {
        when (type) {
            1 -> {
                logEvent(
                    "click_btn",
                    "",
                    currentTierData?.title ?: "",
                    aLabel = tag.toString(), aAny = imPointData
                )
                DeeplinkHandler.redirectToPage(
                    mActivity, "LMSMYACTIVITY", null
                )
            }
            2 -> {
                logEvent(
                    "click_btn",
                    "",
                    currentTierData?.title ?: "",
                    aLabel = tag.toString(), aAny = imPointData
                )
                mViewModel.showMemberBenefitDialog(selectedTierLevel)
            }
        }
    }

    /**
     * Maps each benefit to a list item with id -1. The title uses the selected tier level in
     * capitalised words.
     */
    private fun showBenefitsDialog(memberBenefitData: List<MemberBenefitData>) {
        val lListItemList = java.util.ArrayList<DialogListItem>()
        for (listItem in memberBenefitData) {
            val lListItem = DialogListItem()
            lListItem.aId = -1
            lListItem.aImage = listItem.icon
            lListItem.aText = listItem.title
            lListItem.aDesc = listItem.desc
            lListItemList.add(lListItem)
        }

        val lListObject = ListDialogObject()
        lListObject.aRequestId = mBenefitRequestId
        lListObject.isCloseRequired = true
        lListObject.aTitle = mContext.resources.getString(
            R.string.memberbenefit,
            selectedTierLevel?.let { AppUtils.capitalizeWords(it) }
        )
        lListObject.aItems = lListItemList

        DialogUtils.showMyIm3ListDialog(
            mActivity, lListObject, this, 2
        )
    }

    /**
     * Adopts the dialog's list and keyword. An empty list with no keyword means a full reset. A
     * keyword replaces every chip with one keyword chip, so updateFiltersData then uses the
     * defaults. The chip adapter is rebuilt, the dialog flags are matched by subcategory id
     * compared as strings, and rewards are requested.
     */
    override fun dialogCallBack(
        aRequest: Int, keyword: String, filters: java.util.ArrayList<SelectedFilterItem>?
    ) {
        // A null list keeps the chips already applied.
        filters?.let { mSelectedFilterItem = it }
        searchKeyWord = keyword

        if (filters != null && filters.isEmpty() && searchKeyWord.isEmpty()) {
            resetFilter()
            return
        }
        if (keyword.isNotEmpty()) {
            val selectedFilterItem = java.util.ArrayList<SelectedFilterItem>()
            selectedFilterItem.add(SelectedFilterItem(0, keyword, 0, 0, null))
            mSelectedFilterItem = selectedFilterItem
        }
        mBinding.rvSelectedItemList.apply {
            val listData = FilterSelectedCategoryAdapter(mContext)
            listData.setItems(mSelectedFilterItem)
            listData.setOnItemClickListener(this@IMPoinFragmentBk)
            listData.setActionCallBack(this@IMPoinFragmentBk)
            filterSelectedCategoryAdapter = listData
            adapter = listData
        }

        mBinding.clFilter.visibility = View.VISIBLE
        for (selectedItem in 0 until filterData.size) {
            for (j in 0 until filterData[selectedItem].subcategory.size) {
                filterData[selectedItem].subcategory[j]?.isSelected = false
            }
        }
        if (filters != null) {
            for (item in filters) {
                for (selectedItem in 0 until filterData.size) {
                    for (j in 0 until filterData[selectedItem].subcategory.size) {
                        if (item?.filterSubCategory?.id.toString() == filterData[selectedItem].subcategory[j]?.id.toString()) {
                            filterData[selectedItem].subcategory[j]?.isSelected = true
                        }
                    }
                }
            }
        }
        // The badge counts chips, so a keyword search always shows 1.
        this.showFilterCount(mSelectedFilterItem.size)
        getRewards()
    }

    private fun showFilterCount(filterAppliedCount: Int) {
        mBinding.rlFilter.setCount(filterAppliedCount)
    }

    /**
     * Builds the request. Example: min "250.6" is sent as "251", and a min of "", "0" or "0.0" is
     * sent as pStart "1". Such a max falls back to IMPOIN_REWARD_PEND, or to pEnd when that
     * setting is null or empty. Other values must parse with toFloat, or NumberFormatException is
     * thrown. Items 1 to 100 are asked for with redeem "N". Guest and telco-agnostic users use a
     * different request key.
     */
    private fun getRewards() {
        updateFiltersData()
        val categoryParams = JSONObject()

        categoryParams.put("producttype", productType)
        val minPoints =
            if ((selectedMinPoints.isNotEmpty()) && !selectedMinPoints.equals("0", true) && !selectedMinPoints.equals(
                    "0.0", true
                )
            ) {
                selectedMinPoints.toFloat().roundToInt().toString()
            } else pStart
        val maxPoints =
            if ((selectedMaxPoints.isNotEmpty()) && !selectedMaxPoints.equals("0", true) && !selectedMaxPoints.equals(
                    "0.0", true
                )
            ) {
                selectedMaxPoints.toFloat().roundToInt().toString()
            } else mSharedViewModel.availableSettingsObject?.IMPOIN_REWARD_PEND?.let {
                if (it.isNotEmpty()) {
                    mSharedViewModel.availableSettingsObject?.IMPOIN_REWARD_PEND.toString()
                } else {
                    pEnd
                }
            } ?: run {
                pEnd
            }
        categoryParams.put("pstart", minPoints)
        categoryParams.put("pend", maxPoints)
        categoryParams.put("start", "1")
        categoryParams.put("end", "100")
        categoryParams.put(
            "sort", if (mSortby.equals(
                    "ASC", true
                )
            ) "ASC" else "DESC"
        )
        // Fall back to ascending order when no sort option is chosen
        val string = mSortby
        // The loop finds the first and last character above ' ', as trim() does. So "", "  " or
        // "\t" put "ASC" over the "DESC" chosen above, "ASC" stays "ASC", and any other id stays
        // "DESC".
        var startIndex = 0
        var endIndex = string.length - 1
        var startFound = false
        while (startIndex <= endIndex) {
            val index = if (startFound) endIndex else startIndex
            val match = string[index] <= ' '
            if (!startFound) {
                if (!match) startFound = true else startIndex++
            } else {
                if (match) endIndex-- else break
            }
        }
        val value = string.subSequence(startIndex, endIndex + 1).toString()
        if (value.isEmpty()) categoryParams.put("sort", "ASC")
        categoryParams.put("redeem", "N")

        val userType = mActivity.mUserType.uppercase(Locale.ROOT)

        if (userType == "TELCOAGNOSTIC" || userType == "GUEST") {
            mViewModel.getRewards(
                mContext, categoryParams, mViewModel.REQUEST_GT_KEY_REWARD
            )
        } else {
            mViewModel.getRewards(
                mContext, categoryParams, mViewModel.REQUEST_LOGIN_KEY_REWARD
            )
        }
    }

    /**
     * Converts the chips into request fields. It must run before getRewards reads them, which
     * getRewards ensures by calling it first.
     */
    private fun updateFiltersData() {
        val minprice = ""
        val maxprice = ""
        val minPriceArray = java.util.ArrayList<String>()
        val maxPriceArray = java.util.ArrayList<String>()
        val categoryList = java.util.ArrayList<String>()

        // No selection, or a keyword search, restores the defaults: all categories, no sort,
        // points from pStart to the
        // settings maximum, or pEnd when that setting is null or empty.
        if (mSelectedFilterItem.isEmpty() || searchKeyWord.isNotEmpty()) {
            productType = "ALL"
            filterCategoryType = "ALL"
            mSortby = ""
            selectedMinPoints = pStart
            selectedMaxPoints =
                mSharedViewModel.availableSettingsObject?.IMPOIN_REWARD_PEND?.let {
                    if (it.isNotEmpty()) {
                        mSharedViewModel.availableSettingsObject?.IMPOIN_REWARD_PEND
                            .toString()
                    } else pEnd
                } ?: run {
                    pEnd
                }
            return
        }
        // Reached only without a keyword, so the keyword chip's zero positions never index
        // filters. categoryPosition and subCategoryPosition must be non-null and in range for
        // filters and their options.
        productType = "ALL"
        filterCategoryType = "ALL"
        for (item in mSelectedFilterItem) {
            val filter = filters[item.categoryPosition!!]
            val type = filter.type
            val id: String = item?.filterSubCategory?.id.toString()
            val option = filters[item.categoryPosition!!].options[item.subCategoryPosition!!]
            when (type) {
                "category" -> {
                    categoryList.add(item?.filterSubCategory?.id.toString())
                    // With several category chips, the last one becomes the local filter while
                    // productType stays "ALL". Example: chips X then Y send "ALL" and keep only Y
                    // products locally.
                    filterCategoryType = item?.filterSubCategory?.id.toString()
                }
                "points" -> {
                    minPriceArray.add(option.min_value.toString())
                    maxPriceArray.add(option.max_value.toString())
                }
                "sort" -> mSortby = id
            }
            // minprice and maxprice are always empty here, so each pass resets to the defaults.
            // The lines after the default then take the first points chip's min_value and the last
            // one's max_value. Example: chips 100–500 and 1000–2000 give "100" to "2000".
            selectedMinPoints = if (minprice.isEmpty()) pStart else minprice
            selectedMaxPoints = if (maxprice.isEmpty()) mSharedViewModel.availableSettingsObject?.IMPOIN_REWARD_PEND?.let {
                if (it.isNotEmpty()) {
                    mSharedViewModel.availableSettingsObject?.IMPOIN_REWARD_PEND.toString()
                } else {
                    pEnd
                }
            } ?: run {
                pEnd
            } else maxprice
            if (minPriceArray.isNotEmpty()) selectedMinPoints = minPriceArray.first()
            if (maxPriceArray.isNotEmpty()) selectedMaxPoints = maxPriceArray.last()
        }

        if (categoryList.size == 1) productType = categoryList.first()
    }

    /**
     * Closing the dialog with reset behaves like tapping the reset link.
     */
    override fun dialogReset() {
        onClick(mBinding.tvReset)
    }

    /**
     * Removes the chip and applies what is left with an empty keyword. An empty list then triggers
     * resetFilter through dialogCallBack.
     */
    override fun onRemoveCategoryItem(selectedFilterItem: SelectedFilterItem) {
        mSelectedFilterItem.remove(selectedFilterItem)
        dialogCallBack(1, "", mSelectedFilterItem)
    }

    /**
     * Clears every dialog selection flag and refreshes the badge. A full reset also hides the chip
     * bar, detaches its adapter and clears the keyword. A partial reset keeps the bar when chips
     * remain and recomputes the request fields.
     */
    private fun resetAllSelectedCategory(isFullReset: Boolean) {
        // clear all Selected from dialog
        for (selectedItem in 0 until filterData.size) {
            for (j in 0 until filterData[selectedItem].subcategory.size) {
                filterData[selectedItem].subcategory[j]?.isSelected = false
            }
        }
        showSelectedCategoryData()
        if (isFullReset) {
            mBinding.clFilter.visibility = View.GONE
            mBinding.rvSelectedItemList.adapter = null
            searchKeyWord = ""
            mBinding.rlFilter.resetFilter(true)
            filterSelectedCategoryAdapter?.notifyDataSetChanged()
        } else {
            if (mSelectedFilterItem.isNotEmpty()) {
                mBinding.clFilter.visibility = View.VISIBLE
            }
            updateFiltersData()
        }
    }

    private var filterSelectedCategoryAdapter: FilterSelectedCategoryAdapter? = null

    /**
     * Shows the chip count on the filter button, or resets the button when there are no chips,
     * then redraws the chip list.
     */
    private fun showSelectedCategoryData() {
        try {
            if (mSelectedFilterItem.isNotEmpty()) mBinding.rlFilter.setCount(mSelectedFilterItem.size)
            else mBinding.rlFilter.resetFilter(false)

            filterSelectedCategoryAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Every resume clears the filters and requests rewards again, so chips and keywords do not
     * survive leaving the page. The reward tab strip is scrolled back to its start.
     */
    override fun onResume() {
        super.onResume()
        mBinding.tlReward.smoothScrollTo(0, 0)
        resetFilter()
        mActivity.logScreenView(mState, 2)
    }

    /**
     * After joining, the template container is emptied and points, tiers and rewards are all
     * requested again. A points result of "0" then switches to member content through the second
     * points observer.
     */
    override fun onOK(aRequestId: Int, obj: Any?) {
        when (aRequestId) {
            JOIN_IMPOIN -> {
                mBinding.llIMPoin3Container.removeAllViews()
                mSharedViewModel.refreshImPoint(mContext)
                mViewModel.getLMSIMPoin(mContext)
                getRewards()
            }
        }
    }

    /**
     * Declining the join dialog opens the terms page, passing the join_impoin string as the page
     * name.
     */
    override fun onCancel(aRequestId: Int, obj: Any?) {
        when (aRequestId) {
            JOIN_IMPOIN -> {
                val bundle = Bundle()
                bundle.putString(
                    "page",
                    mActivity.applicationContext.resources.getString(R.string.join_impoin)
                )
                DeeplinkHandler.redirectToPage(mActivity, "TERMSCONDITIONS", bundle)
            }
        }
    }

    /**
     * The one-shot module observer is registered before the page request goes out, and each call
     * registers another one. "api" and "banners" modules are fetched with their list index, which
     * showTemplateData later uses to find the module. Modules 1005, 3012 and 1004 are skipped.
     * sourceId must be numeric, or toInt throws.
     */
    private fun showGuestNewUser(pageName: String) {
        TraceUtils.logE("mTemplateData", "showGuestNewUser")

        mPageModulesViewModel.mPageModules.observeOnce(viewLifecycleOwner, Observer { modules ->
            modules?.let { moduleList ->
                moduleList.indices.forEach { index ->
                    val properties = moduleList[index]
                    when (properties.datatype?.lowercase(Locale.ROOT)) {
                        "api" -> {
                            if (properties.moduleId != 1005 && properties.moduleId != 3012 && properties.moduleId != 1004) {
                                properties.sourceId?.toInt()?.let { id ->
                                    properties.method?.let { method ->
                                        properties.datasource?.let { datasource ->
                                            mPageModulesViewModel.getAPIData(
                                                mContext,
                                                index, method, datasource, id
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        "banners" -> {
                            if (properties.moduleId != 1005 && properties.moduleId != 3012 && properties.moduleId != 1004) {
                                properties.sourceId?.toInt()?.let { id ->
                                    properties.datasource?.let { datasource ->
                                        mPageModulesViewModel.getBanners(index, id, datasource)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

        mPageModulesViewModel.getPageModules(pageName)
        // Empties the container so modules from the previous page do not stay when the new ones
        // bind in.
        mBinding.llIMPoin3Container.removeAllViews()
        mBinding.llIMPoin3Container.invalidate()
        mBinding.llIMPoin3Container.requestLayout()
        mBinding.llIMPoin3Container.visibility = View.VISIBLE
    }

    /**
     * aPair.first is the module's index in the current page-module list and must still be valid
     * there. The module's position defaults to 1.
     */
    private fun showTemplateData(aPair: Pair<Int, Any>) {
        (mPageModulesViewModel.mPageModules.value)?.let { modules ->
            val properties = modules[aPair.first]
            val templateData = TemplateData()
            templateData.positionId = properties.position ?: 1
            templateData.moduleId = properties.moduleId
            templateData.title = properties.name
            templateData.data = aPair.second
            templateData.metadata = properties.metadata
            templateData.accessControl = properties.accessControl

            mTemplateBinding?.bindModule(
                mBinding.llIMPoin3Container,
                templateData,
                this,
                null
            )
        }
    }

    override fun onItemClick(
        view: View, position: Int, customObject: Any?, accessControl: Int
    ) {
        // A tap on a chip removes it and reapplies the rest. When no chips remain, it resets
        // through the reset link.
        if (view.id == R.id.constraintSubCategory) {
            mSelectedFilterItem?.remove(customObject)
            dialogCallBack(1, "", mSelectedFilterItem)
            if (mSelectedFilterItem?.isEmpty() == true) {
                mBinding.tvReset.callOnClick()
            }
        }
        // Deeplink handling: "IMPOIN_JOIN" registers and "IMPOIN_MISSION" opens missions, both
        // only for MyIM3 users; other users get the guest pop-up. Any other URL goes to the
        // generic redirect.
        if (customObject is DeeplinkObject) {
            val deepLinkObject: DeeplinkObject = customObject
            when {
                deepLinkObject.url.equals(
                    "IMPOIN_JOIN", ignoreCase = true
                ) -> {
                    if (mActivity.isMyIM3User) {
                        mViewModel.registerIMPoin(mContext)
                    } else {
                        mActivity.showGuestAgnosticPopUp()
                    }
                }
                deepLinkObject.url.equals(
                    "IMPOIN_MISSION", ignoreCase = true
                ) -> {
                    if (mActivity.isMyIM3User) {
                        DeeplinkHandler.redirectToPage(
                            mActivity, "MISSIONS", null
                        )
                    } else {
                        mActivity.showGuestAgnosticPopUp()
                    }
                }
                else -> {
                    DeeplinkHandler.redirectToPage(
                        mActivity, customObject
                    )
                }
            }
        } else {
            DeeplinkHandler.redirectToPage(
                mActivity, customObject
            )
        }
    }

    // TemplateEvent
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        // Forwards template analytics to the activity unchanged.
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    /**
     * Swaps the product area for its shimmer until a result arrives.
     */
    private fun showShimmerLoading() {
        mBinding.shimmerView.startShimmer()
        mBinding.shimmerView.visibility = View.VISIBLE
        mBinding.constraintLayout16.visibility = View.GONE
    }

    private fun hideShimmerLoading() {
        mBinding.shimmerView.stopShimmer()
        mBinding.shimmerView.visibility = View.GONE
        mBinding.constraintLayout16.visibility = View.VISIBLE
        // Dashboard shimmer for users who are not MyIM3 users. setUpCustomTabs stops it only for
        // MyIM3 users.
        if (!mActivity.isMyIM3User) {
            mBinding.shimmerViewImpoin.stopShimmer()
            mBinding.shimmerViewImpoin.visibility = View.GONE
        }
    }

    /**
     * Builds an event with screen mState, the category and sub-category given, and the tab and
     * order values. It logs the event as type 2 with the payload.
     */
    private fun logEvent(
        aEventName: String, aCategory: String, aSubCategory: String = "",
        aOrder: Int = 1, aTabOrder: Int = 1, aNextState: String = "",
        aLabel: String = "", aAny: Any? = null
    ) {
        val aEventProperties = EventProperties()
        aEventProperties.aOrder = aOrder
        aEventProperties.aTabOrder = aTabOrder
        aEventProperties.aNextState = aNextState
        aEventProperties.aLabel = aLabel
        val aEventObject = EventObject(
            mState, aCategory,
            aSubCategory, aEventName, aEventProperties
        )
        mActivity.logEvent(aEventObject, 2, aAny)
    }

    /**
     * Stores the selected reward tab in the parent's view model. setUpCustomTabs reads it back
     * once and clears it.
     */
    private fun setCurrentTabPosition() {
        try {
            (parentFragment as? RewardsFragment)?.let {
                it.rewardsParentViewModel.mImPoinSubTabPosition =
                    mBinding.tlReward.selectedTabPosition
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Replaces the dashboard area with the reload view. Reload hides the view, shows the shimmer
     * again and requests points again.
     */
    private fun showNoData() {
        mBinding.noData.removeAllViews()
        mBinding.noData.visibility = View.VISIBLE
        mBinding.shimmerViewImpoin.startShimmer()
        mBinding.shimmerViewImpoin.visibility = View.GONE
        val lLayoutErrorBinding = LayoutErrorBinding.inflate(LayoutInflater.from(mActivity))
        lLayoutErrorBinding.tvReload.setOnClickListener {
            mBinding.noData.visibility = View.GONE
            mBinding.noData.removeAllViews()
            mSharedViewModel.getImPoint(mContext)
            mBinding.shimmerViewImpoin.startShimmer()
            mBinding.shimmerViewImpoin.visibility = View.VISIBLE
        }
        mBinding.noData.addView(lLayoutErrorBinding.root)
    }

    companion object {
        @JvmStatic
        fun newInstance() = IMPoinFragmentBk()
        /**
         * Request id of the join dialog, matched in onOK and onCancel.
         */
        const val JOIN_IMPOIN = 1996
    }
}
