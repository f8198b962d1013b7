/*
 * Shows a paged grid of reward products that can be redeemed with points, with category tabs, a
 * filter and sort dialog, local keyword search and a points and tier header. getRewards builds one
 * JSON request from the current page, the points range, the sort order, the selected chips and the
 * active tab. On success it stores the products, categories and total count, builds tabs and
 * filter data only the first time, and hands the products to setUpData, which sorts, searches,
 * fills the adapter and the pager. Tab selection, dialog results, chip removal, reset and page
 * clicks change the shared fields mSelectedFilterItem, searchKeyWord, currentPage, productType and
 * mSortBy, then either request again or redraw the products already held. RewardsMainViewModel
 * keeps mImPoinSubTabPosition and mProductSelectionPos while a detail page is open, so that
 * onResume can restore the tab and scroll position instead of requesting again.
 */
package com.selvifen.modules.rewards.impoin

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.customrecycler.CustomRecyclerView
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.dialogs.FilterNewDialog
import com.selvifen.dialogs.adapter.FilterSelectedCategoryAdapter
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.modules.myim3.model.ImPointData
import com.selvifen.modules.rewards.impoin.adapter.IMPoinAdapter
import com.selvifen.modules.rewards.impoin.model.Filter
import com.selvifen.modules.rewards.impoin.model.FilterCategory
import com.selvifen.modules.rewards.impoin.model.FilterData
import com.selvifen.modules.rewards.impoin.model.FilterSubCategory
import com.selvifen.modules.rewards.impoin.model.LMSRewardModel
import com.selvifen.modules.rewards.impoin.model.Product
import com.selvifen.modules.rewards.impoin.model.ProductCategory
import com.selvifen.modules.rewards.impoin.model.SelectedFilterItem
import com.selvifen.modules.rewards.impoin.model.Tier
import com.selvifen.modules.rewards.viewmodel.RewardViewModel
import com.selvifen.modules.rewards.viewmodel.RewardsMainViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.HorizontalSpaceItemDecoration
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentIMPoinRewardsPaginationBinding
import com.ixranix.dynamicstrings.AppStrings

import java.util.ArrayList

import kotlin.math.roundToInt

import org.json.JSONArray
import org.json.JSONObject

/**
 * One instance serves as the listener for the view clicks, the filter dialog, the selected-chip
 * adapter, item clicks, template events and the list's no-record button, so every callback reads
 * and changes the same fields below.
 */
class IMPoinRewardsPaginationFragment : BaseFragment(),
    View.OnClickListener, FilterNewDialog.FilterDialogCallBack,
    FilterSelectedCategoryAdapter.ActionCallBack, OnItemClickListener, TemplateEvent, CustomRecyclerView.NoRecordActionCallBack{
    /**
     * Set in onCreateView; onDestroyView checks isInitialized before touching view-related state.
     */
    private lateinit var mBinding: FragmentIMPoinRewardsPaginationBinding
    /**
     * Set to true by dialogCallBack and cleared by resetFilter, so fetchErrorData can tell an
     * empty filtered result (filter no-data state, count "0") from an empty unfiltered one
     * (general no-data state).
     */
    private var isErrorFilter: Boolean = false
    lateinit var imPoinAdapter: IMPoinAdapter
    /**
     * Tabs are built only from the first successful response; resetFilter clears this so the next
     * response rebuilds them after removeAllTabs.
     */
    var tabsInitialized = false
    /**
     * Once set, later responses keep the existing filterData and its selection marks;
     * onDestroyView clears it so a new view rebuilds the filter list.
     */
    var filterInitialized = false
    /**
     * Makes the first tab selection pass without a click_tab event; every selection after that is
     * logged until resetFilter or onDestroyView clears it.
     */
    var isRedeemYourPoint = false
    private val mViewModel: RewardViewModel by viewModels()
    private val mRewardsMainViewModel : RewardsMainViewModel by viewModels()
    /**
     * Entries shown in the filter dialog. The index of each entry equals the categoryPosition that
     * createRewardFilterRequest uses to find a chip's category name.
     */
    val filterData = ArrayList<FilterData>()
    /**
     * The applied chips. An empty list means no filter, and updateFiltersData then falls back to
     * the default sort and points range. The chip adapter is given this same list instance.
     */
    var mSelectedFilterItem: ArrayList<SelectedFilterItem> = ArrayList()
    private var filterSelectedCategoryAdapter: FilterSelectedCategoryAdapter? = null
    /**
     * Passed to the filter dialog; it is true when a tab other than "All" is active, in which case
     * getFilter is called without categories and the dialog offers only the sort options.
     */
    private var isCategory = false
    /**
     * Subcategories of every category, each group sorted by name and then appended; the tabs are
     * built from this flat list, not from the top-level categories.
     */
    var subCategoryList = ArrayList<ProductCategory>()
    /**
     * Categories from the latest response, sorted by numeric id; createRewardFilterRequest looks
     * up the active tab's parent category here.
     */
    private var mProductCategories: ArrayList<ProductCategory>? = null
    private var mFirstProductCategories: ArrayList<ProductCategory>? = null
    /**
     * Copy built by getFilter, made of the given categories plus an added sort category.
     */
    private var mFinalProductCategories: ArrayList<ProductCategory>? = null
    /**
     * "DESC", "ASC" or empty; sent as "sort" and also used by setUpData to reorder the loaded page
     * by productpoints.
     */
    private var mSortBy: String = ""
    /**
     * The min and max strings are rounded into pstart and pend in getRewards; an empty, "0" or
     * "0.0" value falls back to pStart, or for the max to the IMPOIN_REWARD_PEND setting and then
     * pEnd.
     */
    private var selectedMinPoints: String = ""
    private var selectedMaxPoints: String = ""
    private val pStart: String = "1"
    private val pEnd: String = "50000"
    /**
     * Text of the selected tab; it stays empty until the first selection and is then used for
     * logging and for the category part of the request.
     */
    private var productType: String = ""
    /**
     * Products of the most recent successful response; keyword search and onResume redraw from
     * this list without a new request.
     */
    var rewardProduct: ArrayList<Product>? =null
    /**
     * Tab index taken from the arguments. updateRedeemTabPosition selects it once on the first
     * load and then sets it back to 0.
     */
    var mSelectedPosition = 0
    /**
     * Points text from the arguments (default "0"), shown in the header by setTierDashboardData.
     */
    var impoinPoint: String = ""
    var filters = ArrayList<Filter>()
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * When not empty, results are filtered on the device from rewardProduct instead of being
     * requested from the server.
     */
    var searchKeyWord: String = ""
    var currentTierData:Tier? = null
    /**
     * Set back to "ALL" by resetFilter and by every updateFiltersData call.
     */
    private var filterCategoryType: String = "ALL"
    companion object {
        @JvmStatic
        fun newInstance(): IMPoinRewardsPaginationFragment {
            return IMPoinRewardsPaginationFragment()
        }
        const val JOIN_IMPOIN = 1996
        val categoryTypeBundle = "ALL"
    }
    /**
     * Screen state from the activity, used as the first field of every logged event.
     */
    private var mState = "impoin"
    private val handler = Handler(Looper.getMainLooper())
    private var imPointData : ImPointData? = null
    /**
     * Category label used in events while productType is still empty; it is replaced by the tab
     * name when a product is opened.
     */
    private var mSlectedName=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All values come from the fragment arguments; with no arguments, the field defaults above
        // remain.
        arguments?.let {
            impoinPoint = it.getString("impoinPoints", "0")
            mSlectedName = it.getString("selectedName","0")
            mSelectedPosition = it.getInt("selectedPosition")
            // From API 33 the class-typed getParcelable is used; older versions use the untyped
            // form. The same pattern is repeated for impoin_details.
            val mTierData: Tier? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("currentTier", Tier::class.java)
            } else {
                it.getParcelable("currentTier")
            }
            currentTierData = mTierData
            imPointData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("impoin_details", ImPointData::class.java)
            } else {
                it.getParcelable("impoin_details")
            }
        }
    }

    /**
     * Cleared once the screenview event is sent. onResume sets it back to true right after it
     * requests, so the next tab selection skips its own request (avoiding a duplicate) and then
     * clears it.
     */
    private var isScreenViewEvent: Boolean = true

    /**
     * Creates and returns the view that displays the UI for this fragment.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState The saved instance state of the fragment.
     *
     * @return The view that displays the UI for this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without attaching it to the container; the fragment returns its
        // root view.
        mBinding = FragmentIMPoinRewardsPaginationBinding.inflate(layoutInflater)
        // Sets the host header to an image-and-text type with a back arrow and the localized
        // title.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            AppStrings.getInstance().getString(mContext,"impoin_rewards_pagination_title",R.string.impoinrewards), -1,
            "",
            true
        )
        mState = mActivity.getState("impoin")
        return mBinding.root
    }

    /**
    This function is called when the view associated with the fragment is created and is responsible for setting up the views in the fragment.
    It calls the super class's implementation of this function, and then sets up various views and their click listeners, based on certain conditions.
    @param view The view associated with the fragment.
    @param savedInstanceState A Bundle object containing the state of any previously saved instance of this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screenview event is sent at most once per view while the flag is true.
        if (isScreenViewEvent) {
            logEvent(mState, "screenview")
            isScreenViewEvent = false
        }
        // Must run before showProductListShimmer, which writes to the lateinit imPoinAdapter.
        initAdapter()
        mBinding.tvReset.setOnClickListener(this)
        mBinding.rlFilter.setOnClickListener(this)
        mBinding.tvHistory.setOnClickListener(this)
        // Placeholder items and the shimmer stay visible until a response or an error hides them.
        showProductListShimmer()
        showShimmerLoading()
        mBinding.rlFilter.showFilterText(true)
        mBinding.rlFilter.updateFilterTextColor(R.color.gray12)
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        handleSuccessAPI()
        handleFailedAPI()
        impoinRewardsTabLayout()
        // The points and tier header is filled only for users who are not telco users.
        if (!mActivity.isTelCoUser) {
            setTierDashboardData()
        }
        // Uses the page size from settings when it is set and not blank, otherwise "10". This runs
        // before onResume builds the first request, so that request already uses the value.
        pageCount = mSharedViewModel.getAvailableSettingsObject()?.IMPOIN_PAGINATION_COUNT.takeUnless { it.isNullOrBlank() } ?: "10"
    }

    /**
     * Sets the data for the tier dashboard, including the total points, history link, and background gradient.
     * If the current tier data is not null, the points and history link are displayed and the background gradient is set
     * based on the gradient start and end colors. If the current tier data is null, the tier dashboard is hidden.
     * The points are then set using a utility function.
     */
    private fun setTierDashboardData() {
        // With tier data the header is shown and, when both gradient colours are present, painted
        // with them; without tier data the header is hidden.
        currentTierData?.let {
            mBinding.clPoints.isVisible = true
            mBinding.tvTotalPoint.text = AppStrings.getInstance().getString(mContext,"impoin_pagination_total_title",R.string.ytp)
            mBinding.tvHistory.text = AppStrings.getInstance().getString(mContext,"impoin_pagination_history_title",R.string.histroy1)
            if (it.gradient_start.isNotEmpty() && it.gradient_end.isNotEmpty()) {
                // Spaces are removed from the colour strings before Color.parseColor. RIGHT_LEFT
                // places the start colour at the right edge.
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT,
                    intArrayOf(
                        Color.parseColor(it.gradient_start.replace(" ", "")),
                        Color.parseColor(it.gradient_end.replace(" ", ""))
                    )
                ).apply {
                    // The 16-unit corner radius is scaled to the screen through getSizeByViewport.
                    cornerRadius = JavaUtils().getSizeByViewport(16, mActivity).toFloat()
                }
                mBinding.clPoints.background = gradient
            }
        } ?: kotlin.run {
            mBinding.clPoints.isVisible = false
        }
        // The points count is written whether or not tier data exists.
        AppUtils.setTextWithPointsStyle(mContext, mBinding.tvTotalPointCount, impoinPoint, null)
    }

    /**
     * Initializes the adapter for the RecyclerView.
     */
    private fun initAdapter() {
        // Lets the list's no-record button call back into onRecordButtonClicked, which requests
        // again.
        mBinding.crvReward.noRecordActionCallback=this
        mBinding.crvReward.run {
            // The new adapter is also stored in imPoinAdapter, because the rest of the fragment
            // replaces its items directly.
            adapter = IMPoinAdapter(mContext).also { imPoinAdapter = it }.apply {
                // The second argument is 4 on fold devices and 2 otherwise.
                mBinding.crvReward.recyclerLayoutTypeGrid(3, if (mActivity.isFoldDevice) 4 else 2)
                JavaUtils().apply {
                    mWidth = getSizeByViewport(156, mContext)
                    mHeight = getSizeByViewport(232, mContext)
                }
                // Clicks on product cards reach this fragment, where onClick handles the cvVoucher
                // id.
                setOnClickListener(this@IMPoinRewardsPaginationFragment)
            }
        }
        // Adds a 16dp horizontal spacing decoration to the inner RecyclerView, if there is one.
        val spacing = resources.getDimensionPixelSize(com.selvifen.common.R.dimen._16dp)
        mBinding.crvReward.rvCustomList?.addItemDecoration(HorizontalSpaceItemDecoration(spacing))
    }

    /**
     * Observes API errors: a failed rewards request shows the no-data state, and the shimmer is hidden.
     */
    private fun handleFailedAPI() {
        // Only an error whose request id equals mLMSRewardsAPIRID switches to the no-data state,
        // but the shimmer is hidden for any error.
        mViewModel.apiError.observe(viewLifecycleOwner) { aError ->
            if(aError.aRequestId==mViewModel.mLMSRewardsAPIRID){
                mViewModel.showImpoinNoData()
            }
            hideShimmerLoading()
        }
    }

    /**
     * Sets the listener for tab selection events in the IMPoin rewards tab layout.
     * When a tab is selected, the corresponding data is fetched and displayed in the activity.
     */
    private fun impoinRewardsTabLayout() {
        // Only onTabSelected has behaviour; unselect and reselect do nothing, so tapping the
        // current tab again does not refresh.
        mBinding.tlReward.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                tab.customView?.findViewById<CustomTextView>(com.selvifen.controls.R.id.tvTab)?.let {
                    // The tab's own label becomes productType, which createRewardFilterRequest
                    // turns into a category filter.
                    productType = it.text.toString()
                }
                // A saved position other than -1 means updateRedeemTabPosition is restoring a tab,
                // so its select() does not reset paging, chips or data.
                if (mRewardsMainViewModel.mImPoinSubTabPosition == -1) {
                    // A real tab change starts from page 1 with the product scroll position
                    // cleared.
                    currentPage = 1
                    mRewardsMainViewModel.mProductSelectionPos = 0
                    mBinding.nsScroll.smoothScrollTo(0, 0)
                    // Switching tabs drops all chips and their selection marks in filterData.
                    if (mSelectedFilterItem.isNotEmpty()) {
                        mSelectedFilterItem.clear()
                        resetAllSelectedCategory(true)
                        mBinding.rlFilter.showFilterText(true)
                    }
                    // Skipped while isScreenViewEvent is true, because onResume has already sent a
                    // request for this view.
                    if(!isScreenViewEvent) {
                        getRewards(false)
                    }
                    isScreenViewEvent = false
                }
                // The first selection after a reset or a new view is not logged as a click; the
                // tab order sent is 1-based.
                if (isRedeemYourPoint)
                    logEvent(mState, "click_tab", aTabOrder = position + 1, aLabel = productType)
                isRedeemYourPoint = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
    /**
     * Both empty states, no rewards and no filter match, are drawn by showEmptyData.
     */
    private fun handleSuccessAPI() {
        mViewModel.impoinRewardNoData.observe(viewLifecycleOwner){ aEmptyState->
              showEmptyData(aEmptyState)
        }
        mViewModel.filterSearchEmptyData.observe(viewLifecycleOwner){ aStatusDesc->
            showEmptyData(aStatusDesc)
        }
    }
    /**
     * Kept as strings; setStartEndValues falls back to 10 when pageCount is not a positive number.
     */
    private var pageCount : String = "10"
    /**
     * Holds the response's totalRewards, which is a total count of items, not of pages.
     */
    private var totalPageCount: String = "0"
    var currentPage = 1

    /**
     * Converts a 1-based page into an inclusive 1-based item range. For example, page 3 with a
     * page size of 10 gives start 21 and end 30.
     */
    private fun setStartEndValues(currentPage: Int): Pair<Int, Int> {
        val count = (pageCount.toIntOrNull()?.takeIf { it > 0 } ?: 10)

        val start = (currentPage - 1) * count + 1
        val end = currentPage * count

        TraceUtils.logE("IMPoin", "Start: $start, End: $end")

        return Pair(start, end)
    }

    /**
     * Empties the grid and sets the list's built-in no-record view from the title, description and
     * icon of the given state.
     */
    private fun showEmptyData( aStatusDesc: CommonNoDataDisplayData) {
        imPoinAdapter.items = ArrayList<Product>()
        imPoinAdapter.notifyDataSetChanged()
        mBinding.crvReward.apply {
            spannablePosition = 1
            noRecordMessages = arrayOf(aStatusDesc.title, aStatusDesc.desc)
            noDataImage = aStatusDesc.icon
        }
        mBinding.clMoreMessage.isVisible = false
        hideShimmerLoading()
    }

    /**
     * Sets up the data for displaying a list of products, with sorting and filtering options.
     *
     * @param rewardProductsArray An ArrayList of products
     */
    fun setUpData(rewardProductsArray: ArrayList<Product>) {
        // Sorts only the products of the current page, by productpoints. Any other mSortBy value
        // keeps the server order and the same list instance.
        val mAdapterList = when (mSortBy.uppercase()) {
            "DESC" -> ArrayList(rewardProductsArray.sortedByDescending { it.productpoints })
            "ASC" -> ArrayList(rewardProductsArray.sortedBy { it.productpoints })
            else -> rewardProductsArray
        }
        // A non-empty result shows the filter bar, the pager, the count and the bottom message.
        mBinding.apply {
            rlFilter.visible()
            clFilterCountPagination.isVisible = true
            customImpoin.isVisible = true
            tvFoundPackageCount.isVisible = true
            divider13.isVisible = true
            clMoreMessage.isVisible = true
            tvMessage.text = AppStrings.getInstance().getString(mActivity,"pagination_bottom_list_title",R.string.yrteoorlcto)
        }
        var mAdapterList1 = mAdapterList
        val uniqueAdapterList = ArrayList<Product>()
        val nameProductname = ArrayList<String>()
        // With no keyword, matchSearchResults returns an empty list, so uniqueAdapterList is
        // filled only in the keyword case, which is the only branch that uses it.
        mAdapterList1 = matchSearchResults(mAdapterList1)
        // A product that matches several search words appears once per word, so repeats are
        // dropped by their toString value, keeping the first. For example, with the words "gift
        // card", a product whose name contains both words is kept once.
        mAdapterList1.forEach {
            if (!nameProductname.contains(it.toString())) {
                nameProductname.add(it.toString())
                uniqueAdapterList.add(it)
            }
        }
        showSelectedCategoryData()
        // Keyword results are all shown on one screen: the pager is hidden and the count is the
        // number of unique matches.
        if (searchKeyWord.isNotEmpty()) {
            mBinding.customImpoin.isVisible = false
            SpannableUtils().setBoldTextSpanStyle(
                mActivity, mBinding.tvFoundPackageCount,
                mContext.getString(R.string.showvoucher).replace("[COUNT]", uniqueAdapterList.size.toString()), "",
                R.color.black1
            )
            setPackageAdapter(uniqueAdapterList)
        } else {
            // Page count is the total divided by the page size, rounded up. For example, 45
            // rewards with a page size of 10 give 5 pages.
            val mTotalPage = Math.ceil(totalPageCount.toDouble() / pageCount.toInt()).toInt()
            // The page-click event is logged with the page that was showing before currentPage
            // changes, and the request is sent with fromPagination = true so the count line stays
            // visible.
            mBinding.customImpoin.setup(mTotalPage,currentPage){
                logEvent(mState,"click_tabfilled", aTabOrder = currentPage, aLabel = "$currentPage")
                currentPage = it
                mRewardsMainViewModel.mProductSelectionPos = 0
                mBinding.nsScroll.smoothScrollTo(0, 0)
                getRewards(true)
            }
            // When the total fits on one page, the pager is hidden and the count of this page's
            // products is shown; otherwise the text shows the page size as [C1] and the total as
            // [C2].
            if ((totalPageCount.toIntOrNull() ?: 0) <= (pageCount.toIntOrNull() ?: 0)) {
                mBinding.customImpoin.isVisible = false
                SpannableUtils().setBoldTextSpanStyle(
                    mActivity, mBinding.tvFoundPackageCount,
                    mContext.getString(R.string.showvoucher).replace("[COUNT]", mAdapterList.size.toString()), "",
                    R.color.black1
                )
            } else {
                mBinding.customImpoin.isVisible = true
                SpannableUtils().setBoldTextMultipleSpanStyle(mActivity, mBinding.tvFoundPackageCount,mContext.getString(R.string.impoinfrom).
                replace("[C1]", pageCount).replace("[C2]", totalPageCount), arrayOf(R.color.black1, R.color.black1))
            }

            setPackageAdapter(mAdapterList)
        }
    }

    /**
     * Sets adapter data for rewards
     * @param productsArray ArrayList<Product> - the array of product data
     */
    private fun setPackageAdapter(productsArray: ArrayList<Product>) {
        // An empty list leads to one of the no-data states through fetchErrorData instead of an
        // empty grid.
        if (productsArray.size == 0) {
            fetchErrorData()
        } else {
            // Layout type 1 draws real product cards; getRewards switches to type 2 while
            // placeholder items are shown.
            imPoinAdapter.setLayoutType(1)
            imPoinAdapter.items = productsArray
            imPoinAdapter.notifyDataSetChanged()
        }
    }
    private fun fetchErrorData(){
        // After a dialog result the count line stays visible with "0" and the filter no-data state
        // is requested; otherwise the count bar and pager are hidden and the general no-data state
        // is requested. The observers in handleSuccessAPI draw whichever state the view model
        // publishes.
        if (isErrorFilter) {
            mBinding.tvFoundPackageCount.isVisible = true
            mBinding.customImpoin.isVisible = false
            SpannableUtils().setBoldTextSpanStyle(mActivity, mBinding.tvFoundPackageCount,
                mContext.getString(R.string.showvoucher).replace("[COUNT]", "0"), "",
                R.color.black1
            )
            mViewModel.showFilterNoData()
        } else {
            mBinding.apply {
                clFilterCountPagination.isVisible = false
                customImpoin.isVisible = false
            }
            mViewModel.showImpoinNoData()
        }
    }

    /**
     * Case-insensitive search on the device. A product is added once for each search word found in
     * productname, productdescriptionen or productdescriptionid, checked in that order. An empty
     * input is returned unchanged, and if any step throws, the exception is logged and the
     * unfiltered input is returned.
     */
    private fun matchSearchResults(productsArray: ArrayList<Product>): ArrayList<Product> {
        if (productsArray.isEmpty()) {
            return productsArray
        } else {
            try {
                val list = ArrayList<Product>()
                if (searchKeyWord.isNotEmpty()) {
                    // Runs of whitespace become separators. For example, "gift card" becomes
                    // ["gift", "card"]. Empty entries left by leading or trailing whitespace are
                    // removed.
                    val searchKeyword1 = searchKeyWord.replace("\\s+".toRegex(), "|")
                    val searchKeywordArray = searchKeyword1.split("\\|".toRegex()).filter { it.isNotEmpty() }.toTypedArray()
                    // The keyword array is held as one single list element
                    val searchKeywordList = ArrayList<Any?>(listOf(searchKeywordArray))
                    searchKeywordList.removeAll(mutableListOf(null).toSet())
                    if (searchKeywordList.isEmpty())
                        searchKeywordList.add(arrayOf(""))
                    // Runs once for each word in the keyword array held as the list's only
                    // element.
                    for (i in (searchKeywordList[0] as Array<String>).indices) {
                        // The list has one element, the keyword array, and every word in it is
                        // matched in turn.
                        val position: kotlin.Array<String> = searchKeywordList[0] as Array<String>
                        val s = position[i].lowercase()
                        for (j in productsArray.indices) {
                            when {
                                // The when stops at the first field that matches, so one word adds
                                // a product at most once.
                                productsArray[j].productname?.lowercase()?.contains(s) == true -> list.add(productsArray[j])
                                productsArray[j].productdescriptionen?.lowercase()?.contains(s) == true -> list.add(productsArray[j])
                                productsArray[j].productdescriptionid?.lowercase()?.contains(s) == true -> list.add(productsArray[j])
                            }
                        }
                    }
                }
                return list
            } catch (e: java.lang.Exception) {
                TraceUtils.logException(e)
            }
        }
        return productsArray
    }

    /**
     * This function sets up the tabs for a given ArrayList of ProductCategory objects.
     * @param product An ArrayList of ProductCategory objects representing the categories of products.
     */
    private fun setUpTabs(product: ArrayList<ProductCategory>?) {
        // No tabs are created when the list is null.
        product?.let { mBinding.tlReward.createTabs(getTabs(it)) }
    }

    /**
     * This function returns an ArrayList of TabObject objects representing the tabs for
     * a given ArrayList of ProductCategory objects.
     * @param typesOfKey An ArrayList of ProductCategory objects representing the categories of products.
     * @return An ArrayList of TabObject objects representing the tabs for the given categories.
     */
    private fun getTabs(typesOfKey: ArrayList<ProductCategory>) = ArrayList<TabObject>().apply {
        add(
            TabObject(
                AppStrings.getInstance().getString(
                    mActivity,
                    "pagination_all_title",
                    R.string.all
                )
            )
        )
        val listData = typesOfKey
        listData.forEach { add(TabObject(it.name.toString())) }
    }

    /**
     * Rebuilds `filterData` from the given product categories (or none) followed by a sort
     * category with the highest-to-lowest and lowest-to-highest options.
     */
    private fun getFilter(filters: ArrayList<ProductCategory>? = null) {
        // The given categories are copied into a new list before the sort category is added, so
        // mProductCategories itself is never changed.
        filterData.clear()
        mFinalProductCategories?.clear()
        mFinalProductCategories = mutableListOf<ProductCategory>().let { filters ?: ArrayList() }
            .let { ArrayList(it) }
        // The added sort category has the "DESC" (highest to lowest) and "ASC" (lowest to highest)
        // options as its subcategories.
        mFinalProductCategories!!.add(
            ProductCategory(
                name = AppStrings.getInstance().getString(
                    mActivity,
                    "pagination_sort_title",
                    R.string.sort
                ),
                icon = R.drawable.ic_top_down_sort,
                subCategories = arrayListOf(
                    ProductCategory(
                        name = AppStrings.getInstance().getString(
                            mActivity,
                            "pagination_highest_title",
                            R.string.htl
                        ), id = "DESC"
                    ),
                    ProductCategory(
                        name = AppStrings.getInstance().getString(
                            mActivity,
                            "pagination_lowest_title",
                            R.string.lth
                        ), id = "ASC"
                    )
                )
            )
        )
        // Each category becomes one FilterData whose categoryPosition and totalCount are both its
        // index in this list.
        mFinalProductCategories?.forEachIndexed { index, productCategory ->
            val itemData = productCategory.subCategories
            val iconData = productCategory.icon ?: ""
            val subCategory: ArrayList<FilterSubCategory> = ArrayList()
            itemData?.also {
                for (filter in it) {
                    val times = filter.count
                    subCategory.add(
                        FilterSubCategory(
                            id = if (productCategory.name == AppStrings.getInstance().getString(mActivity, "pagination_sort_title", R.string.sort)) filter.id ?: "" else "",
                            selected = false,
                            fromSortBy = productCategory.name == AppStrings.getInstance().getString(mActivity, "pagination_sort_title", R.string.sort),
                            name = filter.name + if(times==0) "" else " \u0028${times}\u0029",
                            priceStart = null,
                            priceEnd = null, url = filter.url
                        )
                    )
                }
            }
            filterData.add(
                FilterData(
                    subcategory = subCategory, filterCategory = FilterCategory(
                        icon = iconData, name = productCategory.name, categoryPosition = index,
                        id = "", totalCount = index
                    )
                )
            )
        }
    }

    /**
     * Handles click events for the views inside the fragment.
     * If the view that was clicked is the "filter" icon, show the filter dialog.
     * If the view that was clicked is the "reset" button, reset the filter.
     * @param v the view that was clicked.
     */

    override fun onClick(v:View?) {
            when (v?.id) {
                R.id.rlFilter -> {
                    logEvent(mState,"click_filter", aLabel = "filter")
                    // The filter list is rebuilt only when no chip is applied, so reopening the
                    // dialog keeps the selection marks of the current filters.
                    if (mSelectedFilterItem.isEmpty()) {
                        // On a specific tab the dialog offers only the sort options; on the "All"
                        // tab it also lists the response's categories.
                        if (!productType.equals(AppStrings.getInstance().getString(mActivity, "pagination_all_title", R.string.all),
                                true)
                        ) {
                            isCategory = true
                            getFilter()
                        } else {
                            isCategory = false
                            getFilter(mProductCategories)
                        }
                    }
                    DialogUtils.showFilterNewDialog(mActivity,filterData,"",mSelectedFilterItem,this,null,false,"impoin",
                        currentTierData?.tier,isCategory)

                }
                R.id.tvReset -> resetFilter()
                // Opening a product saves the current tab and list position so that onResume
                // restores them from cached data instead of requesting again.
                R.id.cvVoucher -> {
                    setCurrentTabPosition()
                    // Adapter position of the clicked card, used later by updateRedeemTabPosition
                    // to scroll back to it.
                    val mPosition = mBinding.crvReward.rvCustomList?.getChildAdapterPosition(v) ?: 0
                    mRewardsMainViewModel.mProductSelectionPos = mPosition
                    mSlectedName = productType
                    // The card's tag is expected to hold its Product.
                    v.tag.apply {
                        val mProduct = this as Product
                        val jsonObject = JSONObject()
                            .put("basic_points",imPointData?.redeemablePointsBasic?:0)
                            .put("bonus_points",imPointData?.redeemablePointsBonus?:0)
                            .put("partner",mProduct.partnername?:"")
                            .put("product_type",mProduct.producttype?:"")
                            .put("Level_active ",currentTierData?.tier?:"")
                        // The applied chip names are added to the event only when at least one
                        // chip has a name.
                        if(getFilteredLog().isNotEmpty()){
                            jsonObject.put("filter_data",getFilteredLog())
                        }
                         // 1-based position of the product in the adapter's current items, used
                         // for the event.
                         val mPosition = imPoinAdapter.items.indexOf(mProduct)+1
                        logEvent(mState,"click_content",aPosition = mPosition, aLabel = mProduct.productname?:"", aAny = jsonObject)
                        val mBundle = Bundle()
                        mBundle.putParcelable("reward_details", mProduct)
                        mBundle.putString("impoin_tier",currentTierData?.tier)
                        DeeplinkHandler.redirectToPage(
                            mActivity,"REWARD DETAILS",mBundle)
                    }
                }
                // The current tab is saved before leaving, so returning restores it without a new
                // request.
                R.id.tvHistory -> {
                    setCurrentTabPosition()
                    logEvent(mState,"click_btn", aLabel = "history")
                    DeeplinkHandler.redirectToPage(mActivity,"LMSMYACTIVITY",null)
                }
            }

    }

    /**
     * Returns the screen to an unfiltered "All" state. Tabs are removed and tabsInitialized is
     * cleared so the next response builds them again, the paging restarts at page 1, the points
     * range goes back to its defaults and the sort order is cleared before the new request.
     */
    private fun resetFilter() {
        productType = AppStrings.getInstance().getString(mActivity, "pagination_all_title", R.string.all)
        mBinding.hslIMPoin.isVisible = true
        mBinding.rlFilter.gone()
        // Removing the tabs means no tab is selected again until the next response rebuilds them.
        mBinding.tlReward.removeAllTabs()
        mBinding.shimmerView.startShimmer()
        mBinding.shimmerView.visibility = View.VISIBLE
        mBinding.customImpoin.isVisible = false
        mBinding.clFilter.gone()
        mSelectedFilterItem.clear()
        currentPage = 1
        isErrorFilter = false
        resetAllSelectedCategory(true)
        mBinding.rlFilter.showFilterText(true)
        selectedMaxPoints =
            (if (!mSharedViewModel.getAvailableSettingsObject()?.IMPOIN_REWARD_PEND.isNullOrEmpty()) mSharedViewModel.getAvailableSettingsObject()?.IMPOIN_REWARD_PEND.toString() else pEnd)
        selectedMinPoints = pStart
        mSortBy = ""
        filterCategoryType = "ALL"
        tabsInitialized = false
        isRedeemYourPoint = false
        getRewards(false)
    }

    /**
     * Callback method for the filter dialog.
     * @param aRequest request code; 2 moves the paging back to the first page
     * @param keyword string representing the search keyword
     * @param filters ArrayList containing the selected filter items
     * The method updates the selected filter items and the search keyword.
     * If no filters and no keyword are left, it resets the filter and returns.
     * If the search keyword is not empty, the selected items are replaced by a single item holding the keyword.
     * It shows the selected items, marks them in the filter data and then either filters the loaded
     * products by the keyword or requests the rewards again.
     */
    override fun dialogCallBack(aRequest: Int, keyword: String, filters: ArrayList<SelectedFilterItem>?) {
        // A null filters argument keeps the current chips and only updates the keyword.
        filters?.let { mSelectedFilterItem = it }
        searchKeyWord = keyword
        // Set before the empty-result check, so an empty response after any dialog action shows
        // the filter no-data state.
        isErrorFilter = true
        // Only an explicitly empty selection with no keyword counts as clearing everything.
        if (filters != null && (filters.isEmpty()) && searchKeyWord.isEmpty()) {
            resetFilter()
            return
        } else {
            // A keyword search shows a single chip with the keyword in place of the selected
            // chips.
            if (searchKeyWord.isNotEmpty()) {
                mSelectedFilterItem = ArrayList()
                mSelectedFilterItem.add(
                    SelectedFilterItem(0, keyword, 0, 0, null)
                )
            }
            if (aRequest == 2) {
                currentPage = 1
            }
            // A new chip adapter is created over the same mSelectedFilterItem list, so later
            // removals through the callbacks change the list shown.
            mBinding.rvSelectedItemList.run {
                adapter = FilterSelectedCategoryAdapter(mContext).apply {
                    items = mSelectedFilterItem
                    setOnItemClickListener(this@IMPoinRewardsPaginationFragment)
                    setActionCallBack(this@IMPoinRewardsPaginationFragment)
                    filterSelectedCategoryAdapter = this
                }
            }
            mBinding.clFilter.isVisible = true
            // All selection marks are cleared and then set again by matching each selected
            // subcategory's name against the filter entries; the marks come from the filters
            // argument, not from the keyword chip.
            repeat(filterData.size) { index1 ->
                repeat(filterData[index1].subcategory.size) {
                    filterData[index1].subcategory[it].isSelected = false
                }
            }
            filters?.forEach { aSelectedItemTag ->
                    repeat(filterData.size) { index1 ->
                        repeat(filterData[index1].subcategory.size) { index2 ->
                            if (aSelectedItemTag.filterSubCategory?.name.toString() ==filterData[index1].subcategory[index2].name.toString()) {
                                filterData[index1].subcategory[index2].isSelected = true
                            }
                        }
                    }
            }
            // Recomputes the sort order and points range from the chips before the request.
            updateFiltersData()
            showFilterCount(mSelectedFilterItem.size)
            mBinding.customImpoin.isVisible = false
            // Without a keyword the filters go to the server; with a keyword the last loaded
            // products are searched on the device and no request is sent.
            if (searchKeyWord.isEmpty()) {
                getRewards(false)
            } else {
                rewardProduct?.let {
                    setUpData(it)
                }
            }
        }
    }

    /**
     * Shows the number of applied chips on the filter control.
     */
    private fun showFilterCount(filterAppliedCount: Int) {
        mBinding.rlFilter.setCount(filterAppliedCount)
    }
    /**
     * Page requests keep the count line and pager in place; any other request hides them and shows
     * the count shimmer until the response.
     */
    private fun getRewards(fromPagination: Boolean) {
        if (fromPagination) {
        } else {
            mBinding.apply {
                tvFoundPackageCount.visibility = View.INVISIBLE
                customImpoin.visibility = View.INVISIBLE
                divider13.visibility = View.INVISIBLE
                shimmerCount.startShimmer()
                shimmerCount.visibility = View.VISIBLE
            }
        }
        // The grid shows placeholder items in layout type 2 while loading.
        imPoinAdapter.setLayoutType(2)
        showProductListShimmer()
        // Must run before the fields below are read, because it derives mSortBy and the points
        // range from the chips.
        updateFiltersData()
        val req = JSONObject()
        req.put("producttype","ALL")
        // A set value is parsed as a float and rounded. For example, "250.6" becomes "251"; empty,
        // "0" or "0.0" become pStart.
        val minPoints = (if (selectedMinPoints.isNotEmpty() && !selectedMinPoints.equals("0", true) && !selectedMinPoints.equals("0.0", true))
            selectedMinPoints.toFloat().roundToInt().toString() else pStart)

        // The upper bound follows the same rule but falls back to the IMPOIN_REWARD_PEND setting
        // and then to pEnd.
        val maxPoints = (if (selectedMaxPoints.isNotEmpty() && !selectedMaxPoints.equals("0", true) && !selectedMaxPoints.equals("0.0", true))
            selectedMaxPoints.toFloat().roundToInt().toString() else {
            (if (!mSharedViewModel.getAvailableSettingsObject()?.IMPOIN_REWARD_PEND.isNullOrEmpty()) mSharedViewModel.getAvailableSettingsObject()?.IMPOIN_REWARD_PEND.toString() else pEnd)
        })
        req.put("pstart", minPoints)
        req.put("pend", maxPoints)
        // For example, currentPage 2 with a page size of 10 sends start "11" and end "20".
        val (startValue, endValue) = setStartEndValues(currentPage)
        req.put("start", startValue.toString())
        req.put("end", endValue.toString())
        var ma=mSortBy.trim()
        if(ma.isNotEmpty()) req.put("sort", mSortBy) else req.put("sort", "")
        // Adds the category filters built from the chips and the active tab.
        req.put("rewardFilter", createRewardFilterRequest())
        mViewModel.getNewRewards(mActivity,req,mViewModel.REQUEST_LOGIN_NEW_KEY_REWARD,object :IDataHandler{
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                if (aResults != null) {
                    (aResults as LMSRewardModel).apply {
                        // Products may be null; the null case is treated below as an empty page.
                        data.products?.product.also { rewardProduct = it }
                        // Categories are sorted in place by numeric id before any use.
                        mProductCategories = sortCategoriesByOrder(data.productCategories)
                        totalPageCount = data.totalRewards ?: "0"
                        // Each category's subcategories are sorted by name and collected into
                        // subCategoryList, the source of the tabs.
                        subCategoryList.clear()
                        mProductCategories?.forEach { productCategory ->
                            productCategory.subCategories?.also {
                                if (it.size > 1) {
                                    it.sortBy { subCategory -> subCategory.name }
                                }
                                subCategoryList.addAll(it)
                            }
                        }
                        mProductCategories?.also {
                            // Tabs are built only the first time after creation or reset, so later
                            // pages or filters do not rebuild them and the selected tab stays.
                            if (!tabsInitialized) {
                                mFirstProductCategories = it
                                setUpTabs(subCategoryList)
                                tabsInitialized = true
                            }
                            // The filter list is built from the top-level categories, and only
                            // once per view.
                            if (!filterInitialized) {
                                getFilter(mProductCategories)
                                filterInitialized = true
                            }
                        }
                        (rewardProduct ?: ArrayList()).let {
                            // Non-empty results are drawn and the saved tab and scroll positions
                            // are restored; an empty result hides the count bar and shows a
                            // no-data state.
                            if (it.isNotEmpty()) {
                                setUpData(it)
                                updateRedeemTabPosition()
                                hideShimmerLoading()
                            } else {
                                hideShimmerLoading()
                                mBinding.clFilterCountPagination.isVisible = false
                                fetchErrorData()
                            }
                        }
                    }
                }
            }
            override fun onDataError(aOnError: APIOnError) {
                // A failed request hides the count bar and shows the general no-data state.
                mBinding.clFilterCountPagination.isVisible = false
                mViewModel.showImpoinNoData()
            }
        })

    }
    /**
     * The dialog's reset goes through the same path as the reset button.
     */
    override fun dialogReset(){
        onClick(mBinding.tvReset)
    }

    /**
     * Removing a chip in its adapter sends aRequest 2, which restarts from page 1 before the new
     * request.
     */
    override fun onRemoveCategoryItem(selectedFilterItem: SelectedFilterItem) {
        mSelectedFilterItem.remove(selectedFilterItem)
        dialogCallBack(2, "", mSelectedFilterItem)
    }

    /**
     * Clears every selection mark in filterData. With reset it also hides the chip row, detaches
     * its adapter and clears the keyword; without reset it keeps the row while chips remain and
     * recomputes the filter fields.
     */
    private fun resetAllSelectedCategory(reset: Boolean) {
        repeat(filterData.size) { index1 ->
            repeat(filterData[index1].subcategory.size) {
                filterData[index1].subcategory[it].isSelected = false
            }
        }
        showSelectedCategoryData()
        if(reset){
            mBinding.clFilter.isVisible = false
            mBinding.rvSelectedItemList.adapter = null
            searchKeyWord = ""
            mBinding.rlFilter.resetFilter(reset)
            filterSelectedCategoryAdapter?.notifyDataSetChanged()
        } else{
            if(mSelectedFilterItem.isNotEmpty()) mBinding.clFilter.isVisible = true
            updateFiltersData()
        }
    }

    /**
     * Rebuilds the chip adapter over mSelectedFilterItem each time there are chips; with no chips
     * the filter control is reset without hiding the row. Any exception is logged.
     */
    private fun showSelectedCategoryData(){
        try {
            if(mSelectedFilterItem.isNotEmpty()) {
                mBinding.rlFilter.setCount(mSelectedFilterItem.size)
                mBinding.clFilter.isVisible = true
                mBinding.rvSelectedItemList.run {
                    adapter = FilterSelectedCategoryAdapter(mContext).apply {
                        items = mSelectedFilterItem
                        setOnItemClickListener(this@IMPoinRewardsPaginationFragment)
                        setActionCallBack(this@IMPoinRewardsPaginationFragment)
                        filterSelectedCategoryAdapter = this
                    }
                }
            } else mBinding.rlFilter.resetFilter(false)
            filterSelectedCategoryAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * The tab strip scrolls back to the start every time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        mBinding.tlReward.smoothScrollTo(0, 0)
        // With no saved tab the data is requested again; with a saved tab the cached subcategories
        // and products are drawn and the tab is restored without a network call.
        if (mRewardsMainViewModel.mImPoinSubTabPosition == -1) {
            getRewards(false)
            isScreenViewEvent = true
        } else {
            setUpTabs(subCategoryList)
            setUpData(rewardProduct ?: ArrayList())
            updateRedeemTabPosition()
            hideShimmerLoading()
        }
    }

    /**
     * Clicking a chip removes it. When none remain the reset button is clicked; otherwise aRequest
     * 1 keeps the current page.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        if(view.id == R.id.constraintSubCategory){
            mSelectedFilterItem.remove(customObject)
            if(mSelectedFilterItem.isEmpty())
                mBinding.tvReset.callOnClick()
            else
                dialogCallBack(1, "", mSelectedFilterItem)
            return
        }
        // Other clicks pass the clicked object to DeeplinkHandler.redirectToPage.
        if (customObject is DeeplinkObject) {
            DeeplinkHandler.redirectToPage(
                mActivity,
                customObject
            )
        } else {
            DeeplinkHandler.redirectToPage(
                mActivity,
                customObject
            )
        }
    }

    /**
     * Template events are forwarded to the activity unchanged.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity.logEvent(aEventObject,aType,aAny)
    }
    private fun showShimmerLoading() {
        mBinding.shimmerView.startShimmer()
        mBinding.shimmerView.visibility = View.VISIBLE
    }

    private fun hideShimmerLoading() {
        mBinding.apply {
            shimmerCount.stopShimmer()
            shimmerCount.visibility = View.GONE
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
        }
    }

    /**
     * Builds the event with the tab name, or mSlectedName when no tab is set, and the current
     * page. Without aAny, the extra data holds the basic and bonus points, the tier, and
     * filter_data when chips exist.
     */
    private fun logEvent(aState:String, aEventName:String, aOrder:Int = 1, aTabOrder:Int = 1, aPosition:Int = -1,aNextState:String ="", aLabel:String ="" , aAny:Any? = null) {
        val mObj = EventObject(aState,if (productType.isEmpty()) mSlectedName else productType,currentPage.toString(),aEventName, EventProperties(aOrder = aOrder, aTabOrder = aTabOrder,
            aPosition = aPosition, aNextState = aNextState, aLabel = aLabel))
        if(aAny!=null){
            mActivity.logEvent(mObj,2,aAny)
        } else{
            val jsonObject=JSONObject().put("basic_points",imPointData?.redeemablePointsBasic?:0)
                .put("bonus_points",imPointData?.redeemablePointsBonus?:0)
                .put("Level_active ",currentTierData?.tier?:"")
            if(getFilteredLog().isNotEmpty()){
                jsonObject.put("filter_data",getFilteredLog())
            }
            mActivity.logEvent(mObj,2,jsonObject)
        }
    }
    /**
     * Saves the selected tab; any exception is logged.
     */
    private fun setCurrentTabPosition() {
        try {
            mRewardsMainViewModel.mImPoinSubTabPosition = mBinding.tlReward.selectedTabPosition
                }catch (e:Exception){
            TraceUtils.logException(e)
        }
    }
    /**
     * Fills the grid with empty Product objects that act as loading placeholders, 10 by default.
     */
    private fun showProductListShimmer(count:Int = 10) {
        imPoinAdapter.items = ArrayList<Product>().apply {
            repeat(count){
                add(Product())
            }

        }
        imPoinAdapter.notifyDataSetChanged()
    }
    /**
     * After 300 ms, selects the saved tab, or on the first load the tab from the arguments, then
     * centres it in the strip. For example, a tab at left 900 with width 200 in a 1000-wide strip
     * scrolls to 900 - (1000 - 200) / 2 = 500.
     */
    private fun updateRedeemTabPosition() {
        try {
            var mTabPosition = mRewardsMainViewModel.mImPoinSubTabPosition
            mBinding.tlReward.postDelayed({
                try {
                    if (mTabPosition != -1) {
                        val customTab = mBinding.tlReward.getTabAt(mTabPosition)
                        // The saved position is still set while select() runs, so onTabSelected
                        // does not reset the paging or request again.
                        if (customTab != null) customTab?.select()
                    } else {
                        if (mSelectedPosition != 0) {
                            val customTab = mBinding.tlReward.getTabAt(mSelectedPosition)
                            if (customTab != null) customTab?.select()
                            mTabPosition = mSelectedPosition
                            mSelectedPosition = 0
                        }
                    }
                    // When both positions are unset, getTabAt(-1) returns null and nothing
                    // scrolls. The saved position is cleared to -1 only when the tab view exists.
                    mBinding.tlReward.getTabAt(mTabPosition)?.view?.let {
                        val left = it.left
                        val offset: Int = (mBinding.tlReward.width - it.width) / 2
                        mBinding.tlReward.smoothScrollTo(left - offset, 0)
                        mRewardsMainViewModel.mImPoinSubTabPosition = -1
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }, 300)

            // After layout, the outer scroll view moves to the top of the saved product's view;
            // nothing happens if that item has no laid-out view.
            mBinding.crvReward.rvCustomList?.let { recyclerView ->
                recyclerView.post {
                    val position = mRewardsMainViewModel.mProductSelectionPos
                    recyclerView.layoutManager?.findViewByPosition(position)
                        ?.let { view ->
                            mBinding.nsScroll.smoothScrollTo(0, view.top)
                        }
                }
            }
        }catch (e:Exception){
            TraceUtils.logException(e)
        }
    }

    override fun onDestroyView() {

        // Removes every pending callback and message posted to this fragment's handler.
        handler.removeCallbacksAndMessages(null)

        // Flags are set back so that the next view logs a screenview again and rebuilds the filter
        // list. tabsInitialized is set to true, so tabs are not rebuilt unless resetFilter clears
        // it.
        if (this::mBinding.isInitialized) {
            try {
                isErrorFilter = false
                tabsInitialized = true
                filterInitialized = false
                mSelectedPosition = 0
                isRedeemYourPoint = false
                isScreenViewEvent = true
                productType = ""
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
        super.onDestroyView()
    }
    /**
     * The list's no-record button requests the same page and filters again.
     */
    override fun onRecordButtonClicked(aLabel: String) {
       getRewards(false)
    }

    override fun onRecordButtonClicked2(aLabel: String) {
    }
    /**
     * With no chips, the defaults are restored: "ALL", no sort, pStart and the configured or
     * default upper bound.
     */
    private fun updateFiltersData() {
        if (mSelectedFilterItem.isEmpty()) {
            filterCategoryType = "ALL"
            mSortBy  = ""
            selectedMinPoints = pStart
            selectedMaxPoints = (if (!mSharedViewModel.getAvailableSettingsObject()?.IMPOIN_REWARD_PEND.isNullOrEmpty())
                mSharedViewModel.getAvailableSettingsObject()?.IMPOIN_REWARD_PEND.toString() else pEnd)
        } else {
            val minPriceList = ArrayList<String>()
            val maxPriceList = ArrayList<String>()
            val selectedIdList= ArrayList<String>() //for category
            filterCategoryType = "ALL"
            // Each chip overwrites mSortBy with the string form of its subcategory id, so the last
            // chip decides the sort order. As the price lists start empty, each pass sets the
            // minimum to pStart and the maximum to the default upper bound.
            mSelectedFilterItem.forEach {
                mSortBy = it.filterSubCategory?.id.toString()
                selectedMinPoints = (if (minPriceList.isEmpty()) pStart else "")
                selectedMaxPoints =
                    (if (maxPriceList.isEmpty())
                        (if (!mSharedViewModel.getAvailableSettingsObject()?.IMPOIN_REWARD_PEND.isNullOrEmpty())
                            mSharedViewModel.getAvailableSettingsObject()?.IMPOIN_REWARD_PEND.toString() else pEnd)
                    else "")
            }
            // A non-empty price list gives the first minimum and the last maximum; exactly one
            // collected id becomes productType.
            if (minPriceList.isNotEmpty()) selectedMinPoints = minPriceList.first()
            if (maxPriceList.isNotEmpty()) selectedMaxPoints = maxPriceList.last()
            if (selectedIdList.size==1)
                productType = selectedIdList.first()
        }
    }

    /**
     * Builds the rewardFilter array, for example [{"category":"Food","subCategories":["Coffee"]}].
     * Chip names are grouped by the category name found through categoryPosition; chips under the
     * sort category are skipped, and positions outside filterData are ignored.
     */
    private fun createRewardFilterRequest(): JSONArray {
        val filtersMap = mutableMapOf<String, MutableList<String>>()
        mSelectedFilterItem.forEach { selectedItem ->
            val categoryIndex = selectedItem.categoryPosition ?: 0
            if (categoryIndex < filterData.size) {
                val category = filterData[categoryIndex].filterCategory.name ?: ""
                val subCategoryName = selectedItem.name ?: ""
                if(category ==AppStrings.getInstance().getString(mActivity,"pagination_sort_title",R.string.sort)) return@forEach
                if (filtersMap.containsKey(category)) {
                    // Names are trimmed before they are added, and repeated categories add to one
                    // list.
                    filtersMap[category]?.add(Utils().trimString(subCategoryName))
                } else {
                    filtersMap[category] = mutableListOf(Utils().trimString(subCategoryName))
                }
            }
        }
        try {
            // A tab other than "All" also adds a filter. If it names a subcategory, its parent
            // category is set to that single subcategory, replacing any chips for that category.
            // If it names a top-level category, that category is added with an empty list unless
            // chips already added it.
            if (!productType.isBlank() && !productType.equals(AppStrings.getInstance().getString(mActivity,"pagination_all_title",R.string.all),true)) {
                val matchedTopCategory = mProductCategories?.firstOrNull { top ->
                    top.subCategories?.any { sub ->
                        (sub.name ?: "").equals(productType, true)
                    } == true
                }

                if (matchedTopCategory != null) {
                    val categoryName = matchedTopCategory.name ?: ""
                    val matchedSub = matchedTopCategory.subCategories
                        ?.firstOrNull { (it.name ?: "").equals(productType, true) }
                    val subName = matchedSub?.name ?: productType
                    if (categoryName.isNotBlank()) {
                        filtersMap[categoryName] = mutableListOf(subName)
                    }
                } else {
                    val isTopLevel = mProductCategories?.any { (it.name ?: "").equals(productType, true) } == true
                    if (isTopLevel && !filtersMap.containsKey(productType)) {
                        filtersMap[productType] = arrayListOf()
                    }
                }
            }
        }catch (e:Exception){
            // Any failure while matching the tab is logged, and the chip filters built so far are
            // still sent.
            TraceUtils.logException(e)
        }
        val rewardFilterArray = JSONArray()
        // Categories keep the order in which they were first added, since mutableMapOf keeps
        // insertion order.
        filtersMap.forEach { (category, subCategories) ->
            val filterObject = JSONObject().apply {
                put("category", category)
                put("subCategories", JSONArray(subCategories))
            }
            rewardFilterArray.put(filterObject)
        }
        return rewardFilterArray
    }
    /**
     * Joins the trimmed chip subcategory names with ", ", for example "Coffee, Games". Returns an
     * empty string when no chip has a name, and the callers check for that.
     */
    private fun getFilteredLog(): String {
        val jsonArray = JSONArray()
        mSelectedFilterItem.forEach {
            if(it.filterSubCategory?.name?.isNotEmpty() == true){
                jsonArray.put(Utils().trimString(it.filterSubCategory?.name?:""))
            }
        }
        return jsonArrayToCommaSeparatedStringIdiomatic(jsonArray)
    }

    /**
     * Reads each element of the array by index into a read-only List.
     */
    fun JSONArray.toMutableList(): List<Any> = (0 until length()).map { get(it) }
    fun jsonArrayToCommaSeparatedStringIdiomatic(jsonArray: JSONArray): String {
        return jsonArray.toMutableList()
            .map { it.toString() }
            .joinToString(separator = ", ")
    }
    /**
     * Sorts the given list in place by id parsed as a number and returns the same instance; ids
     * that are not numbers give null keys, which sortBy places first. A null input gives a new
     * empty list.
     */
    private fun sortCategoriesByOrder(mCategories: ArrayList<ProductCategory>?): ArrayList<ProductCategory> {
        if(mCategories==null) return ArrayList()
        try {
            if(mCategories.size > 1) {
                mCategories.sortBy { it.id?.toIntOrNull() }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return mCategories
    }

}
