/*
 * Shows the rewards-points screen: a tier dashboard with one tab per loyalty tier, a strip of
 * reward category tabs, a short grid of reward products and template modules loaded from a page
 * layout. onViewCreated starts the requests and registers the observers. The points result decides
 * whether the member or guest layout is shown, and it triggers the first rewards request. Tier
 * data from the LMS request becomes the tier tabs, and each tier-tab selection goes through
 * unlockLoyalty to update the dashboard. Reward-tab selections rebuild the request filter in
 * createRewardFilterRequest and fetch again through getRewards.
 */
package com.selvifen.modules.rewards.impoin

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.controls.CustomHorizontalScrollView
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.IMPoinDashboardPoint
import com.selvifen.controls.customrecycler.CustomRecyclerView
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.dialogs.adapter.FilterSelectedCategoryAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.dialogs.model.ListDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.myim3.model.ImPointData
import com.selvifen.modules.rewards.RewardsFragment
import com.selvifen.modules.rewards.impoin.adapter.IMPoinAdapter
import com.selvifen.modules.rewards.impoin.model.FilterData
import com.selvifen.modules.rewards.impoin.model.Product
import com.selvifen.modules.rewards.impoin.model.ProductCategory
import com.selvifen.modules.rewards.impoin.model.SelectedFilterItem
import com.selvifen.modules.rewards.impoin.model.Tier
import com.selvifen.modules.rewards.model.MemberBenefitData
import com.selvifen.modules.rewards.viewmodel.RewardViewModel
import com.selvifen.uitemplates.HorizontalSpaceItemDecoration
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentIMPoinV2Binding
import com.ixranix.bimatri.databinding.LayoutErrorBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Acts as its own click, dialog, dashboard, template and empty-list callback, so taps from the
 * adapter, dialogs, dashboard, template modules and the no-record button all return to methods of
 * this fragment.
 */
class IMPoinFragmentV2 : BaseFragment(), View.OnClickListener, IDialogCallbacks,
    IMPoinDashboardPoint.DashboardCallback, OnItemClickListener, TemplateEvent,
    CustomRecyclerView.NoRecordActionCallBack {
    /**
     * Stays false until the first reward tab selection has run. That first selection comes from
     * creating the tabs, so it is not treated as a user choice and does not refetch.
     */
    var isRedeemYourPoint = false
    lateinit var imPoinAdapter: IMPoinAdapter
    private lateinit var mBinding: FragmentIMPoinV2Binding
    private var mTemplateBinding: TemplateBinding? = null
    private val mPageModulesViewModel: PageModulesViewModel by viewModels()
    /**
     * Top-level categories from the last rewards response, sorted by order.
     * createRewardFilterRequest searches it to decide whether a tab names a category or a
     * subcategory.
     */
    var mProductCategories: ArrayList<ProductCategory>? = null
    private val mViewModel: RewardViewModel by viewModels()
    private val filterData = arrayListOf<FilterData>()
    /**
     * While this list is non-empty, createRewardFilterRequest sends no tab filter, and the
     * empty-data observers leave the show-all and section visibility alone.
     */
    var mSelectedFilterItem = ArrayList<SelectedFilterItem>()
    private val rewardProduct = ArrayList<Product>()
    /**
     * The tier of the tab currently shown on the dashboard. It changes on every tier-tab
     * selection, while userSelectedTierData keeps the member's own tier.
     */
    private var currentTierData: Tier? = null
    /**
     * Replaced from the LMS response and emptied in onDestroyView. unlockedTiers must have the
     * same size, because unlockLoyalty and getTiersTabs index both lists with the same position.
     */
    var tiers: ArrayList<Tier> = ArrayList()
    private var userSelectedTierData: Tier? = null
    /**
     * Every subcategory of every category, flattened in category order. It becomes the reward tabs
     * after the leading All tab.
     */
    var subCategoryList: ArrayList<ProductCategory> = arrayListOf()
    private var imPointData: ImPointData? = null
    private var mSortBy = ""
    private var isImpoinTierClicked = false
    private var selectedMinPoints = ""
    private var selectedMaxPoints = ""
    /**
     * Defaults for the points range in the rewards request, used when no minimum or maximum has
     * been chosen. For the maximum, the server setting is tried before pEnd.
     */
    private val pStart = "1"
    private val pEnd = "50000"
    /**
     * Text of the selected reward tab. It is used as the analytics subcategory, the show-all
     * target and the filter key.
     */
    private var productType = ""
    /**
     * Index of the member's own tier in tiers, or -1 when none matches.
     */
    private var tierPosition = -1
    /**
     * One flag per tier. Flags are true up to and including the member's tier and false after it;
     * they are all true when no tier matches.
     */
    var unlockedTiers = ArrayList<Boolean>()
    /**
     * maxpoints of the member's tier, passed to the dashboard when a higher, locked tier is shown.
     */
    private var activeTierMaxPoints = ""
    private var selectedTierLevel: String? = null
    private var typesOfKey: MutableList<String> = arrayListOf()
    var tabsInitialized = false // Flag to track tab initialization
    /**
     * Request id for the benefits list dialog.
     */
    private val mBenefitRequestId = 1
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    var filterSelectedCategoryAdapter: FilterSelectedCategoryAdapter? = null
    /**
     * Colour parsed from the selected tier's tab_bgcolor on each tier-tab selection.
     */
    private var selectedColor = -1
    /**
     * Request id given to the registration error dialog.
     */
    private val mRegisterIMPoinTry = 300
    /**
     * Page-module names loaded into the template container: the first for guests and non-members,
     * the second for members.
     */
    private var mGuestUser = "joinimpoin.json"
    private var mExistingUser = "myim3-impoin.json"
    private var searchKeyWord = ""
    /**
     * Category filter, starting from the companion default "ALL".
     */
    var filterCategoryType: String = categoryTypeBundle
    /**
     * Analytics state, replaced in onCreateView by the activity's state with "rewards" as the
     * default.
     */
    var mState = "rewards"
    /**
     * Runs the delayed parent height update. Its pending posts are removed in onDestroyView, so
     * none runs after the view is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var isFirstLoad = true
    private var totalPageCount = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, not per view, so its onDestroyView is called in this
        // fragment's onDestroyView while the instance itself is kept.
        mTemplateBinding = TemplateBinding(mContext, "IMpoin", this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentIMPoinV2Binding.inflate(layoutInflater)
        // The state is read on each view creation, so analytics uses the activity's current state.
        mState = mActivity.getState("rewards")
        mTemplateBinding?.setLanguage(mActivity.mLanguageId)
        return mBinding.root
    }

    override fun onDestroyView() {
        // Removes any pending delayed parent height update before the view goes away.
        handler.removeCallbacksAndMessages(null) // Clear pending tasks

        mTemplateBinding?.onDestroyView()
        if (this::mBinding.isInitialized) {
            try {
                // Detaching the adapter stops the RecyclerView from holding it past the view's
                // life.
                mBinding.crvReward.adapter = null
                if (this::imPoinAdapter.isInitialized) {
                    imPoinAdapter.clearItems()
                }
                unlockedTiers.clear()
                // Tabs are rebuilt when the view is recreated, from the tiers read again.
                tiers = ArrayList()
                tierPosition = -1
                tabsInitialized = false
                // Reset so the rebuilt tabs start from the All selection and isRedeemYourPoint
                // again skips the first automatic tab selection.
                productType = "ALL"
                isRedeemYourPoint = false
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before showProductListShimmer below, because that method writes
        // placeholder items into it.
        initAdapter()
        // Requests the tier definitions. Its result reaches the lmsImpoin observer registered in
        // handleSuccessAPI further down.
        mViewModel.getLMSIMPoin(mContext)
        mBinding.rlFilter.setOnClickListener(this)
        mBinding.tvShowAll.setOnClickListener(this)
        mBinding.mcShowAll.setOnClickListener(this)
        showProductListShimmer()
        showShimmerLoading()
        // Guest and telco-agnostic users get no dashboard or tier tabs and go straight to the
        // guest page modules. Any other user type requests points first, and the points observer
        // chooses the layout.
        when (mActivity.getMUserType().uppercase(Locale.ROOT)) {
            "TELCOAGNOSTIC", "GUEST" -> {
                mBinding.dashBoard.visibility = View.GONE
                mBinding.tlImpoin.visibility = View.GONE
                showGuestNewUser(mGuestUser)
            }

            else -> {
                mSharedViewModel.getImPoint(mContext)
            }
        }
        mBinding.rlFilter.showFilterText(true)
        mBinding.rlFilter.updateFilterTextColor(R.color.gray12)
        // Observers are registered with viewLifecycleOwner after the requests are started. Results
        // are still delivered once the view is started, and the observers stop when the view is
        // destroyed.
        handleSuccessAPI()
        handleFailedAPI()
        rewardTabLayoutEvents()
        imPointDashBoardTabLayout()
    }

    private fun initAdapter() {
        mBinding.apply {
            this.crvReward.setNoRecordActionCallback(this@IMPoinFragmentV2)
            imPoinAdapter = IMPoinAdapter(mContext).apply {
                // The second grid argument is 4 on a foldable device and 2 otherwise.
                val ds = if (mActivity.isFoldDevice()) 4 else 2
                this@IMPoinFragmentV2.mBinding.crvReward.recyclerLayoutTypeGrid(2, ds)
                // Each card is sized in viewport units (156 by 232) through getSizeByViewport, so
                // card size follows the screen.
                setMWidth(
                    JavaUtils().getSizeByViewport(
                        156,
                        mContext
                    )
                )
                setMHeight(
                    JavaUtils().getSizeByViewport(
                        232,
                        mContext
                    )
                )

                setOnClickListener(this@IMPoinFragmentV2)
            }
            crvReward.adapter = imPoinAdapter
            // The show-all card gets the same 156 by 232 viewport size as a product card, so it
            // sits in the grid like one more product.
            val width = JavaUtils().getSizeByViewport(
                156,
                mContext
            )
            val height = JavaUtils().getSizeByViewport(
                232,
                mContext
            )
            val mcShowAllLayoutParams = mcShowAll.layoutParams
            mcShowAllLayoutParams.width = width
            mcShowAllLayoutParams.height = height

            // Apply spacing between items
            val spaceBetweenItems = resources.getDimensionPixelSize(com.selvifen.common.R.dimen._8dp)
            // rvCustomList may be null, in which case no spacing decoration is added.
            this.crvReward.rvCustomList?.addItemDecoration(HorizontalSpaceItemDecoration(spaceBetweenItems))
        }
    }

    private fun handleFailedAPI() {
        // Handle failed API
        mSharedViewModel.apiError.observe(viewLifecycleOwner) { error ->
            error?.let {
                when (error.aRequestId) {
                    mSharedViewModel.mImPointAPIRId -> {
                        showNoData()
                        getRewards()
                    }
                }
            }
        }

        // Errors from the reward view model: registration failure opens a retry dialog, and a
        // rewards failure switches to the no-data state and stops the list shimmer.
        mViewModel.apiError.observe(viewLifecycleOwner) { error ->
            when (error.aRequestId) {
                mViewModel.mRegisterIMPoinARID -> {
                    showCommonErrorDialog(error.statusDesc)
                }

                mViewModel.mLMSRewardsAPIRID -> {
                    mViewModel.showImpoinNoData()
                    mBinding.shimmerView.stopShimmer()
                    mBinding.shimmerView.visibility = View.GONE
                }
            }
            // Runs for every reward error, whatever the request id, so the section container
            // becomes visible again.
            hideShimmerLoading()
        }
    }

    private fun showNoDataFound(statusDesc: String) {
        mBinding.apply {
            hslIMPoin.visibility = View.GONE // Hide HorizontalScrollView
            crvReward.setNoRecordMessages(
                arrayOf(
                    (statusDesc ?: "")
                )
            )
            crvReward?.setNoDataImage(R.drawable.ic_no_data_found)
        }
    }

    /**
     * Builds a bottom dialog with a failure image, a try-again button and a grey cancel button. A
     * null message becomes an empty string.
     */
    private fun showCommonErrorDialog(aErrorMessage: String?) {
        val commonDialogObject = CommonDialogObject()
        // The request id lets the dialog callback tell this dialog apart from the join dialog
        // (JOIN_IMPOIN) and the benefits dialog.
        commonDialogObject.aRequestId = mRegisterIMPoinTry // Set request ID
        commonDialogObject.aImage = R.drawable.ic_failed // Set icon
        commonDialogObject.aTitle = mContext.getString(R.string.failed_to_load_content)

        commonDialogObject.aMessage = aErrorMessage ?: ""

        val positiveButtonObject = PositiveButtonObject()
        positiveButtonObject.aText = getString(R.string.tryagain)
        commonDialogObject.aPositiveButton = positiveButtonObject

        val negativeButtonObject = NegativeButtonObject()
        negativeButtonObject.aText = getString(R.string.cancel)
        negativeButtonObject.aBgColor = R.color.grey13
        negativeButtonObject.aTextColor = R.color.black1
        commonDialogObject.aNegativeButton = negativeButtonObject
        DialogUtils.showBottomMessageDialog(
            mActivity,
            commonDialogObject,
            null,
            null
        )
    }

    private fun imPointDashBoardTabLayout() {
        mBinding.apply {

            // Tier tab selection listener
            tlImpoin.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Tab selection listener to handle tab selection
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab is ignored. Otherwise unlockLoyalty updates the current tier and
                    // dashboard state before any styling below.
                    tab ?: return
                    val position = tab.position
                    unlockLoyalty(position)

                    // Assumes createTabs gave each tier tab a ViewGroup custom view. Its
                    // background is replaced below.
                    val customTabView = tab.customView as ViewGroup

                    // Use the current tier data
                    val tabItemData = currentTierData
                    tabItemData?.let { data ->
                        if (isImpoinTierClicked) {

                            val eventAnalyticsProps = JSONObject()
                                .put("Level_active ", selectedTierLevel ?: "")
                                .put("basic_points", imPointData?.redeemablePointsBasic ?: 0)
                                .put("bonus_points", imPointData?.redeemablePointsBonus ?: 0)
                            logEvent(
                                "click_tabfilled",
                                getCategoryName(),
                                filterCategoryType,
                                aTabOrder = position + 1,
                                aLabel = data.title,
                                aAny = eventAnalyticsProps
                            )
                        }

                        // Uses a two-colour gradient only when both ends are given. Spaces are
                        // stripped before parsing, so "# FF0000" parses as "#FF0000". Otherwise
                        // the dashboard falls back to the solid pigment red colour.
                        if ((data.gradient_start.length > 0) && (data.gradient_end.length > 0)) {
                            val list = intArrayOf(
                                Color.parseColor(
                                    data.gradient_start.replace(" ".toRegex(), "")
                                ),
                                Color.parseColor(
                                    data.gradient_end.replace(" ".toRegex(), "")
                                )
                            )
                            // RIGHT_LEFT draws gradient_start on the right edge and gradient_end
                            // on the left. The 16-unit corner radius goes through the same
                            // viewport scaling as the cards.
                            val gradientDrawable: GradientDrawable? =
                                GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, list)
                            gradientDrawable?.cornerRadius =
                                JavaUtils().getSizeByViewport(
                                    16,
                                    mActivity
                                ).toFloat()
                            dashBoard.setBackgroundColor(gradientDrawable)
                        } else {
                            dashBoard.setBackgroundColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.pigment_red
                                )
                            )
                        }

                        // tab_bgcolor is parsed for three uses: the stored selected colour, the
                        // dashboard progress bar and the tint of the tab background.
                        selectedColor =
                            Color.parseColor(data.tab_bgcolor.replace(" ".toRegex(), ""))
                        dashBoard.setProgressBarColor(
                            Color.parseColor(data.tab_bgcolor.replace(" ".toRegex(), ""))
                        )
                        val tabBg: Drawable? = ResourcesCompat.getDrawable(
                            getResources(),
                            com.selvifen.controls.R.drawable.tab_gray_stroke_white_solid,
                            null
                        )
                        // SRC_IN keeps the drawable's shape and alpha but paints it in the tier
                        // colour.
                        val filter = PorterDuffColorFilter(
                            Color.parseColor(data.tab_bgcolor.replace(" ".toRegex(), "")),
                            PorterDuff.Mode.SRC_IN
                        )
                        tabBg?.setColorFilter(filter)
                        customTabView.background = tabBg

                    }
                }

                // Only reselecting the first tab repeats the selection work, which reapplies its
                // styling and dashboard state. Reselecting any other tab does nothing.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        if (it.position == 0) {
                            onTabSelected(it)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })
        }
    }


    /**
     * Needs tiers and unlockedTiers to hold the position. For tiers [A, B, C] with member tier B,
     * unlockedTiers is [true, true, false] and tierPosition is 1. Selecting B enables the
     * dashboard and shows the member's data. Selecting A shows it as unlocked but disables the
     * view. Selecting C calls lockLevel with B as the previous tier.
     */
    private fun unlockLoyalty(position: Int) {
        currentTierData = tiers[position]
        selectedTierLevel = currentTierData?.tier
        // A tier counts as the active one only when it is both unlocked and the member's own tier.
        // Lower unlocked tiers take the unlockLevel branch.
        val isUnlocked = unlockedTiers[position] && tierPosition == position
        // The footer shows the selected tier's title in every branch.
        currentTierData?.title?.let { mBinding.dashBoard.changeFooterValues(it) }
        if (!isUnlocked) {
            if (unlockedTiers[position]) {
                mBinding.dashBoard.unlockLevel(tiers[position].title)
            } else if (position > 0) {
                val previousTier = tiers[position - 1]
                currentTierData?.title?.let {
                    mBinding.dashBoard.lockLevel(
                        previousTier, imPointData, activeTierMaxPoints,
                        it
                    )
                }
            }
            mBinding.dashBoard.setViewEnabled(false)
        } else {
            mBinding.dashBoard.setViewEnabled(true)
            // Full data is set only when points have arrived; otherwise the enabled dashboard
            // keeps what it had.
            imPointData?.let { data ->
                currentTierData?.let { tier ->
                    mBinding.dashBoard.setData(data, tier)
                }
            }
        }
    }

    private fun rewardTabLayoutEvents() {
        mBinding.apply {
            // Handles reward-category tab changes: records the tab text, scrolls the list back to
            // the start and, after the first automatic selection, refetches with the new filter.
            tlReward.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val position = tab.position

                    // Take the product type from the selected tab's title
                    val customView = tab.customView
                    if (customView != null) {
                        val tvTab = customView.findViewById<CustomTextView>(com.selvifen.controls.R.id.tvTab)
                        if (tvTab != null) productType = tvTab.text.toString()
                    }
                    crvReward.rvCustomList?.let {
                        hslScroll?.let { horizontalScrollView ->
                            smoothScrollToStart(
                                it,
                                horizontalScrollView
                            )
                        }
                    }

                    // getRewards runs after productType is set, because createRewardFilterRequest
                    // builds the filter from it. aTabOrder here receives the zero-based position.
                    if (isRedeemYourPoint) {
                        getRewards()
                        logEvent(
                            "click_tabfilled",
                            getCategoryName(),
                            productType,
                            aTabOrder = position,
                            aLabel = productType,
                            aAny = imPointData
                        )
                    }
                    isRedeemYourPoint = true
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    /**
     * Registers every success observer. Each is tied to the view lifecycle and reacts to one
     * result stream of the reward, shared or page-module view model.
     */
    private fun handleSuccessAPI() {

        // Handle empty data objects
        mViewModel.impoinRewardNoData.observe(viewLifecycleOwner) { emptyData ->
            if (mSelectedFilterItem.isEmpty()) {
                mBinding.tvShowAll.visibility = View.GONE
                mBinding.mcShowAll.visibility = View.GONE
            }
            showEmptyData(emptyData)
        }

        // Handle empty data objects
        mViewModel.emptyDataObject.observe(viewLifecycleOwner) { emptyData ->
            if (mSelectedFilterItem.isEmpty()) {
                mBinding.apply {
                    hslIMPoin.visibility = View.GONE
                    clLabel.visibility = View.GONE
                    tvRedeem.visibility = View.GONE
                    shimmerView.visibility = View.GONE
                    hslScroll.visibility = View.GONE
                    includeNodata.root.visibility = View.VISIBLE
                }
            }
            showEmptyLayoutData(emptyData)
        }

        // Handle empty data objects
        mViewModel.searchEmptyData.observe(viewLifecycleOwner) { emptyData ->
            showEmptyData(emptyData)
        }

        // template data
        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner) {
            if (it != null) showTemplateData(it)
        }

        // A successful registration fetches the join content, which then opens the join dialog
        // with JOIN_IMPOIN as its request id.
        mViewModel.registerIMPoinSuccess.observe(viewLifecycleOwner) {
            it ?: return@observe
            mViewModel.getJoinIMPoin()
        }

        mViewModel.mJoinIMPoinData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                // Passing this as the callback sends the dialog's buttons to onOK and onCancel,
                // which check for JOIN_IMPOIN.
                DialogUtils.showIMPoinJoinDialog(
                    mActivity,
                    data,
                    JOIN_IMPOIN,
                    this,
                    null
                )
            }

        }

        // The first points result decides the layout. Return code "0" shows the member dashboard,
        // the member page modules and rewards. Any other code shows the guest page. Code "55"
        // shows the empty state instead of requesting rewards.
        mSharedViewModel.mImPointData.observeOnce(viewLifecycleOwner) {
            it?.let {
                imPointData = it
                if (it.returnCode == "0") {
                    mBinding.tlImpoin.visibility = View.VISIBLE
                    mBinding.dashBoard.visibility = View.VISIBLE
                    showGuestNewUser(mExistingUser)
                    handleIMPoinCard(it)
                    getRewards()
                } else {
                    mBinding.tlImpoin.visibility = View.GONE
                    mBinding.dashBoard.visibility = View.GONE
                    mBinding.noData.visibility = View.GONE
                    showGuestNewUser(mGuestUser)
                    if (it.returnCode == "55") {
                        mViewModel.showIMPoinEmptyData()
                    } else {
                        getRewards()
                    }
                }
            }
        }
        // Points that arrive later (after a redeem, say) refresh a member's card as they refresh the header.
        mSharedViewModel.mImPointData.observe(viewLifecycleOwner) {
            if (it?.returnCode == "0" && imPointData != null) {
                val wasMember = imPointData?.returnCode == "0"
                imPointData = it
                if (!wasMember) {
                    mBinding.tlImpoin.visibility = View.VISIBLE
                    mBinding.dashBoard.visibility = View.VISIBLE
                    showGuestNewUser(mExistingUser)
                }
                handleIMPoinCard(it)
            }
        }
        mViewModel.mlmsRewards.observe(viewLifecycleOwner) {
            // Each response rebuilds the category and subcategory lists in place. Subcategories
            // are sorted inside each parent, so the flattened tab order is category order first,
            // then subcategory order.
            this.typesOfKey.clear()
            val product = it.data.products?.product
            mProductCategories = it.data.productCategories

            mProductCategories = sortCategoriesByOrder(mProductCategories)
            // TotalRewards fills the [SIZE] placeholder of the show-all card text; a missing value
            // becomes "0".
            totalPageCount = it.data.TotalRewards ?: "0"
            subCategoryList.clear()
            mProductCategories?.forEach { category ->
                category.subCategories?.let { subCategories ->
                    // Sort subcategories by order
                    if (subCategories.size > 1) {
                        subCategories.sortBy { subCategory -> subCategory.order }
                    }

                    // Add to existing subCategoryList
                    subCategoryList.addAll(subCategories)
                }
            }

            // Tabs are built once per view. Later filtered fetches keep the existing tabs and the
            // current selection instead of rebuilding them from a filtered response.
            if (!tabsInitialized) {
                setUpTabs(subCategoryList)
                tabsInitialized = true // Set the flag to true after tabs are created
            }

            // Handle the filtering logic
            if (product != null && product.isNotEmpty()) {
                mBinding.apply {
                    mcShowAll.visibility = View.VISIBLE
                    hslScroll.visibility = View.VISIBLE
                    includeNodata.root.visibility = View.GONE

                    // Call the update function
                    updateRedeemTabPosition()

                    filterSearchResults(product)
                    hideShimmerLoading()
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                }
            } else {
                mBinding.apply {
                    shimmerView.stopShimmer()
                    shimmerView.visibility = View.GONE
                    hideShimmerLoading()
                    // With no products, the reward tabs are removed and the search no-data message
                    // is shown.
                    tlReward.removeAllTabs()
                    mcShowAll.visibility = View.GONE
                    mViewModel.showSearchNoData()
                }
            }

            if (product != null) {
                // After half a second the parent RewardsFragment resizes its pager to the new
                // content. The post is removed in onDestroyView.
                handler.postDelayed({
                    (parentFragment as? RewardsFragment)?.updateViewPagerHeight()
                }, 500)
            }

        }


        mViewModel.lmsImpoin.observe(viewLifecycleOwner) { impoinLms ->
            try {
                // If the cast fails, the exception is logged and the previous tiers and tabs stay
                // as they were.
                impoinLms.tiers?.let { tiers = it as ArrayList<Tier> }
                setUpCustomTabs()
                hideShimmerLoading()
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }

        mViewModel.mBenefitData.observe(viewLifecycleOwner) {
            showBenefitsDialog(it)
        }
    }

    /**
     * Empties the adapter's backing list in place. This assumes the items are held in an
     * ArrayList. The list then shows the given title and description with the icon.
     */
    private fun showEmptyData(aStatusDesc: CommonNoDataDisplayData) {
        (imPoinAdapter.items as ArrayList<Product>).clear()
        imPoinAdapter.notifyDataSetChanged()

        mBinding.crvReward.apply {
            setSpannablePosition(1)
            setNoRecordMessages(
                arrayOf(
                    aStatusDesc.title,
                    aStatusDesc.desc
                )
            ) // Update UI accordingly
            setNoDataImage(aStatusDesc.icon) // Show "No Data Found" UI
        }
    }

    private fun showEmptyLayoutData(aStatusDesc: CommonNoDataDisplayData) {
        mBinding.apply {
            this.includeNodata.tvTitle.text = aStatusDesc.title
            this.includeNodata.tvMessage.text = aStatusDesc.desc
            // An Int icon is a drawable resource, with -1 replaced by the launcher icon. A String
            // icon is loaded as an image URL. Any other icon type leaves the image unchanged.
            if (aStatusDesc.icon is Int) {
                includeNodata.ivNoRecord.setImageResource(if (aStatusDesc.icon == -1) com.ixranix.bimatri.R.mipmap.ic_launcher else (aStatusDesc.icon as Number).toInt())
            }
            // Check if it's a URL (String)
            else if (aStatusDesc.icon is String) {
                // Load image from URL
                AppImageUtils().loadImageResource(requireContext(), includeNodata.ivNoRecord, aStatusDesc.icon as String, null)

            }
        }
    }

    /**
     * Fills the header texts and the show-all card, then shows at most ten products on the All tab
     * and at most five on any other tab. For example, 8 products on a category tab show 5. An
     * empty list goes to the impoin no-data state.
     */
    private fun filterSearchResults(productsArray: ArrayList<Product>) {
        val filteredResults = if (productsArray.isNotEmpty()) productsArray else ArrayList()
        if (filteredResults.isNotEmpty()) {
            mBinding.apply {
                this.tvRedeem.visibility = View.VISIBLE
                this.tvShowAll.visibility = View.VISIBLE
                this.tvRedeem.text = AppStrings.getInstance()
                    .getString(mContext, "rewards_impoin_title", R.string.ryp)
                this.tvShowAll.text = AppStrings.getInstance()
                    .getString(
                        mContext,
                        "rewards_impoin_showall",
                        com.selvifen.uitemplates.R.string.showall
                    )
                this.mcShowAll.visibility = View.VISIBLE
                // AppStrings supplies the server text with a local fallback; "[SIZE]" is then
                // replaced by totalPageCount, so a total of "25" appears in its place.
                this.tvCardShowAll.text = AppStrings.getInstance()
                    .getString(
                        mContext,
                        "rewards_impoin_card_showall",
                        R.string.showallcard
                    ).replace("[SIZE]", totalPageCount)
            }
            // Layout type 1 is used for real products. getRewards sets type 2 before showing
            // placeholders.
            imPoinAdapter.setLayoutType(1)
            // Show up to ten items when "All" is selected, otherwise up to five
            if (productType.equals(
                    AppStrings.getInstance().getString(
                        getMActivity(),
                        "pagination_all_title",
                        R.string.all
                    ), true
                )
            ) {
                imPoinAdapter.setItems(ArrayList(filteredResults.take(10)))
            } else {
                imPoinAdapter.setItems(ArrayList(filteredResults.take(5)))
            }

            imPoinAdapter.notifyDataSetChanged()
        } else mViewModel.showImpoinNoData()
    }

    private fun matchSearchResults(productsArray: ArrayList<Product>): ArrayList<Product> {
        if (productsArray.isEmpty()) return productsArray

        var filteredIMPoinList: ArrayList<Product>
        try {
            filteredIMPoinList = ArrayList()
            if (searchKeyWord.isNotEmpty()) {
                var searchKeyWord = searchKeyWord.replace("\\s+".toRegex(), "|") // Replace whitespaces with '|'
                // Split by '|' and drop trailing empty strings
                val searchTokens: Array<String> = searchKeyWord.split("\\|".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val searchList = ArrayList<Array<String>?>(listOf(searchTokens))
                searchList.removeAll(setOf(null))
                if (searchList.isEmpty()) {
                    searchList.add(arrayOf(""))
                }
                // Search through each item in the list
                searchList.forEachIndexed { index, tokens ->
                    val word = tokens!![index]
                    for (product in productsArray) {
                        val name: String? = product.productname?.lowercase(Locale.getDefault())
                        val partnerName: String? =
                            product.productdescriptionen?.lowercase(Locale.getDefault())
                        val productDescriptionID: String? =
                            product.productdescriptionid?.lowercase(Locale.getDefault())

                        if (name?.contains(word) == true || partnerName?.contains(word) == true || productDescriptionID?.contains(
                                word
                            ) == true
                        ) {
                            filteredIMPoinList.add(product)
                        }
                    }
                }
            } else {
                for (i in productsArray.indices) {
                    // Handle specific filtering based on category type
                    if (!filterCategoryType.equals("ALL", ignoreCase = true)) {
                        if (filterCategoryType.equals("NONTELCO", ignoreCase = true)) {
                            if (!productsArray[i].producttype?.matches("NONTELCO|TPARTY".toRegex())!!) {
                                continue
                            }
                        } else if (!productsArray[i].producttype.equals(
                                filterCategoryType,
                                ignoreCase = true
                            )
                        ) {
                            continue  // If it's not "ALL" and not a match, skip
                        }
                    }

                    filteredIMPoinList.add(productsArray[i])
                }
            }

            return filteredIMPoinList  // Add filtered result based on search or category
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return productsArray
    }

    /**
     * Creates the reward tabs from the flattened subcategory list. A null list creates nothing.
     */
    private fun setUpTabs(product: ArrayList<ProductCategory>?) {
        product?.let {
            mBinding.tlReward.createTabs(getTabs(it))

        }
    }

    /**
     * Tab 0 is always the localized All tab, so subcategory i becomes tab i + 1. A null category
     * name becomes the text "null".
     */
    private fun getTabs(typesOfKey: ArrayList<ProductCategory>): ArrayList<TabObject> {
        val tabs = ArrayList<TabObject>()
        // Correctly use the AppStrings for the "All" tab
        tabs.add(
            TabObject(
                AppStrings.getInstance()
                    .getString(getMActivity(), "pagination_all_title", R.string.all)
            )
        )

        // Create a tab for each category
        for (category in typesOfKey) {
            tabs.add(TabObject(category.name.toString()))
        }
        return tabs
    }

    /**
     * Rebuilds the tier tabs. An empty tier list returns early and keeps the existing tabs. Unlock
     * flags and the member's position must be set before getTiersTabs reads them.
     */
    private fun setUpCustomTabs() {
        if (tiers.isEmpty()) return

        mBinding.tlImpoin.removeAllTabs()
        unlockedTiers.clear()
        tierPosition = -1
        tiers.forEachIndexed { index, tier ->
            unlockedTiers.add(tierPosition == -1)
            // Only tierLevel is uppercased, so tier.tier must already be uppercase to match. If
            // points have not arrived yet, no tier matches: every tier stays unlocked and the
            // first tier's state is shown.
            if (tier.tier == imPointData?.tierLevel?.uppercase()) {
                tierPosition = index
                activeTierMaxPoints = tier.maxpoints ?: ""
                userSelectedTierData = tier
            }
        }

        mBinding.tlImpoin.createTabs(getTiersTabs(tiers))

        if (tierPosition != -1) {
            currentTierData = tiers[tierPosition]
            // Selecting the member's tier runs onTabSelected and so unlockLoyalty.
            // isImpoinTierClicked is set only afterwards, so this selection is not logged.
            mBinding.tlImpoin.getTabAt(tierPosition)?.select()
            isImpoinTierClicked = true
        } else {
            unlockLoyalty(0)
        }
    }

    /**
     * Gives a check icon to the member's tier, a light unlock icon to other unlocked tiers and a
     * lock icon to the rest. With flags [true, true, false] and tierPosition 1, the icons are
     * unlock, check, lock.
     */
    private fun getTiersTabs(tiers: ArrayList<Tier>): ArrayList<TabObject> {
        val tabs = ArrayList<TabObject>()
        tiers.forEachIndexed { index, tier ->
            when {
                index == tierPosition -> tabs.add(
                    TabObject(
                        tier.title,
                        "",
                        "",
                        R.drawable.ic_impoin_check
                    )
                )

                unlockedTiers[index] -> tabs.add(
                    TabObject(
                        tier.title,
                        "",
                        "",
                        R.drawable.ic_impoin_light_unlock
                    )
                )

                else -> tabs.add(TabObject(tier.title, "", "", R.drawable.ic_impoin_lock))
            }
        }
        return tabs
    }

    /**
     * Registers this fragment for dashboard clicks. The card data is set only once a tier has been
     * chosen, because setData needs both the points and the tier.
     */
    private fun handleIMPoinCard(data: ImPointData) {
        selectedTierLevel = data.tierLevel
        mBinding.dashBoard.initClick(this)

        currentTierData?.let { mBinding.dashBoard.setData(data, it) }

        mBinding.noData.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The clicked card's tag must be a Product. The current reward tab is saved first, so
            // updateRedeemTabPosition can restore it on return. The logged position is one-based
            // from the adapter list.
            R.id.cvVoucher -> {
                setCurrentTabPosition()
                (v.tag as Product).apply {
                    val event = JSONObject()
                        .put("basic_points", imPointData?.redeemablePointsBasic ?: 0)
                        .put("bonus_points", imPointData?.redeemablePointsBonus ?: 0)
                        .put("partner", this.partnername ?: "")
                        .put("product_type", this.producttype ?: "")
                        .put("Level_active ", selectedTierLevel ?: "")
                    logEvent(
                        "click_content",
                        getCategoryName(),
                        productType,
                        aPosition = imPoinAdapter.getItems().indexOf(this@apply) + 1,
                        aLabel = this.productname ?: "",
                        aAny = event
                    )
                    val bundle = Bundle().apply {
                        putParcelable("reward_details", v.tag as Product)
                        putParcelable("impoin_details", imPointData)
                        putString("impoin_tier", selectedTierLevel)
                    }
                    DeeplinkHandler.redirectToPage(mActivity, "REWARD DETAILS", bundle)
                }
            }

            // The label comes from whichever show-all view was tapped: the header text or the card
            // text.
            R.id.tvShowAll, R.id.mcShowAll -> {
                val buttonText: String = if (v.id == R.id.tvShowAll) {
                    mBinding.root.findViewById<CustomTextView>(R.id.tvShowAll)?.text.toString()
                } else if (v.id == R.id.mcShowAll) {
                    mBinding.root.findViewById<CustomTextView>(R.id.tvCardShowAll)?.text.toString()
                } else {
                    "" // Default value in case of other IDs
                }
                val event = JSONObject()
                    .put("Level_active ", selectedTierLevel ?: "")
                    .put("basic_points", imPointData?.redeemablePointsBasic ?: 0)
                    .put("bonus_points", imPointData?.redeemablePointsBonus ?: 0)
                logEvent(
                    "click_showalltitle",
                    getCategoryName(),
                    productType,
                    aLabel = buttonText,
                    aAny = event
                )
                setCurrentTabPosition()
                val bundle = Bundle().apply {
                    putString("impoinPoints", imPointData?.redeemablePoints ?: "0")
                    putString("selectedName", productType)
                    putParcelable("impoin_details", imPointData)
                    // Sends the parent's saved sub-tab position, which setCurrentTabPosition has
                    // just written, along with the member's own tier rather than the tier
                    // currently shown.
                    putInt(
                        "selectedPosition",
                        (parentFragment as RewardsFragment).rewardsParentViewModel.mImPoinSubTabPosition
                    )
                    putParcelable("currentTier", userSelectedTierData)
                }
                DeeplinkHandler.redirectToPage(mActivity, "ALLIMPOINREWARD", bundle)
            }
        }
    }

    /**
     * Dashboard button types: type 2 requests the member benefits, which return through
     * mBenefitData to showBenefitsDialog. Type 1 opens the activity page. Both log the shown
     * tier's title.
     */
    override fun onViewClicked(type: Int, tag: Any?) {
        when (type) {
            2 -> {
                logEvent(
                    "click_btn",
                    "",
                    currentTierData?.title ?: "",
                    aLabel = tag.toString(),
                    aAny = imPointData
                )
                mViewModel.showMemberBenefitDialog(selectedTierLevel)
            }

            1 -> {
                logEvent(
                    "click_btn",
                    "",
                    currentTierData?.title ?: "",
                    aLabel = tag.toString(),
                    aAny = imPointData
                )
                DeeplinkHandler.redirectToPage(mActivity, "LMSMYACTIVITY", null)
            }
        }
    }

    /**
     * Turns each benefit into a dialog item with no id (-1) and its icon, title and description.
     * The title fills the member-benefit string with the tier level capitalized.
     */
    private fun showBenefitsDialog(memberBenefitData: List<MemberBenefitData>) {
        val items = ArrayList<DialogListItem>()
        memberBenefitData.forEach {
            val item = DialogListItem()
            item.aId = -1
            item.aImage = it.icon
            item.aText = it.title
            item.aDesc = it.desc
            items.add(item)
        }

        val dialogObject = ListDialogObject()
        dialogObject.aRequestId = mBenefitRequestId
        dialogObject.isCloseRequired = true
        dialogObject.aTitle =
            mContext.resources.getString(
                R.string.memberbenefit,
                selectedTierLevel?.let { AppUtils.capitalizeWords(it) })
        dialogObject.aItems = items

        DialogUtils.showMyIm3ListDialog(mActivity, dialogObject, this, 2)
    }


    /**
     * Shows placeholders and builds the request body: points range, first page of 10, sort, redeem
     * "N" and the category filter. Guest and telco-agnostic users use a different request key from
     * other users.
     */
    private fun getRewards() {
        imPoinAdapter.setLayoutType(2)
        showProductListShimmer()
        val mJsonObject = JSONObject()
        mJsonObject.put("producttype", "ALL")

        // A minimum of "", "0" or "0.0" falls back to "1". Any other value is rounded as a float,
        // so "1499.6" becomes "1500".
        val pStart = if (selectedMinPoints.isNotEmpty() && !selectedMinPoints.equals(
                "0",
                ignoreCase = true
            ) && !selectedMinPoints.equals("0.0", ignoreCase = true)
        )
            selectedMinPoints.toFloat().roundToInt().toString()
        else
            this.pStart

        // The maximum follows the same rules. With no chosen value it uses the IMPOIN_REWARD_PEND
        // setting when set, else "50000".
        val pEnd = if (
            selectedMaxPoints.isNotEmpty() && !selectedMaxPoints.equals(
                "0",
                ignoreCase = true
            ) && !selectedMaxPoints.equals("0.0", ignoreCase = true)
        )
            selectedMaxPoints.toFloat().roundToInt().toString()
        else
            if (mSharedViewModel.availableSettingsObject?.IMPOIN_REWARD_PEND.isNullOrEmpty()) this.pEnd else mSharedViewModel.availableSettingsObject?.IMPOIN_REWARD_PEND.toString()

        mJsonObject.put("pstart", pStart)
        mJsonObject.put("pend", pEnd)

        mJsonObject.put("start", "1")
        mJsonObject.put("end", "10")

        mJsonObject.put("sort", "")

        // The sort value is sent only when it is not blank, and "DSC" in any case is sent as
        // "DESC".
        if (mSortBy.trim { it <= ' ' }.isNotEmpty()) {
            mJsonObject.put("sort", mSortBy)
            if (mSortBy.equals("DSC", ignoreCase = true)) {
                mJsonObject.put("sort", "DESC")
            }
        }
        mJsonObject.put("redeem", "N")
        mJsonObject.put(
            "rewardFilter", createRewardFilterRequest()
        ) // Include filters
        when (mActivity.getMUserType().uppercase(Locale.ROOT)) {
            "TELCOAGNOSTIC", "GUEST" -> {
                mViewModel.getRewards(
                    mContext,
                    mJsonObject,
                    mViewModel.REQUEST_GT_KEY_REWARD
                )
            }

            else -> {
                mViewModel.getRewards(
                    mContext,
                    mJsonObject,
                    mViewModel.REQUEST_LOGIN_NEW_KEY_REWARD
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns the reward tab strip to its start each time the screen resumes.
        mBinding.tlReward.smoothScrollTo(0, 0)
        // The screen view is logged only when the parent is a RewardsFragment, whose tab name
        // becomes the category.
        if (parentFragment is RewardsFragment) {
            logEvent("screenview", getCategoryName(), productType, aAny = JSONObject()
                .put("Level_active ", selectedTierLevel ?: "")
                .put("basic_points", imPointData?.redeemablePointsBasic ?: 0)
                .put("bonus_points", imPointData?.redeemablePointsBonus ?: 0))
        }
    }

    /**
     * Sorts the given list in place and returns that same list. A null input gives a new empty
     * list. If the sort throws, the error is logged and the unsorted list is returned.
     */
    private fun sortCategoriesByOrder(mCategories: ArrayList<ProductCategory>?): ArrayList<ProductCategory> {
        val categories = mCategories ?: return ArrayList()

        try {
            // Sort the top-level categories
            if (categories.size > 1) {
                categories.sortBy { it.order }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return categories
    }

    /**
     * Builds the rewardFilter array from the selected tab. For example, tab "Food" under parent
     * "Vouchers" gives [{"category":"Vouchers","subCategories":["Food"]}]. A top-level tab gives
     * an empty subCategories array. The All tab, an unknown name or any selected filter gives [].
     */
    private fun createRewardFilterRequest(): JSONArray {
        val filterRequest = mutableMapOf<String, MutableList<String>>()

        try {
            // Handle tab category selection only if no filters are selected
            if (mSelectedFilterItem.isEmpty() && productType.isNotBlank() && !productType.equals(
                    AppStrings.getInstance().getString(
                        getMActivity(),
                        "pagination_all_title",
                        R.string.all
                    ),
                    ignoreCase = true
                )
            ) {

                // Find if the selected tab is a category or subcategory
                val selectedCategory = mProductCategories?.find { category ->
                    category.subCategories?.any {
                        it.name.equals(productType, ignoreCase = true)
                    } == true
                }

                // Subcategory names are checked before top-level names, so a name used at both
                // levels is sent as a subcategory.
                if (selectedCategory != null) { // It's a subcategory
                    val parentCategoryName = selectedCategory.name ?: ""
                    // Find the specific subcategory
                    val subCategory = selectedCategory.subCategories?.find {
                        it.name.equals(productType, ignoreCase = true)
                    }
                    // Use the specific subcategory, or the selected tab name as a fallback
                    val subCategoryName = subCategory?.name ?: productType

                    if (parentCategoryName.isNotBlank()) {
                        filterRequest[parentCategoryName] = mutableListOf(subCategoryName)
                    }
                } else { // It might be a main category
                    // Check if it's one of the top-level categories
                    if (mProductCategories?.any { it.name.equals(productType, ignoreCase = true) } == true) {
                        // A main category is sent with an empty subcategory list
                        if (!filterRequest.containsKey(productType)) {
                            filterRequest[productType] = ArrayList()
                        }
                    }
                }
            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        // Convert the map to a JSONArray
        return JSONArray().apply {
            filterRequest.forEach { (category, keywords) ->
                val categoryObject = JSONObject().apply {
                    put("category", category)
                    put("subCategories", JSONArray(keywords))
                }
                put(categoryObject)
            }
        }
    }

    /**
     * After joining, the guest modules are cleared and points, tiers and rewards are requested
     * again. The ongoing points observer then switches the layout to the member one.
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
     * Cancelling the join dialog opens the terms page, with the join title as the page name.
     */
    override fun onCancel(aRequestId: Int, obj: Any?) {
        when (aRequestId) {
            JOIN_IMPOIN -> {
                DeeplinkHandler.redirectToPage(
                    mActivity,
                    "TERMSCONDITIONS",
                    Bundle().apply {
                        putString(
                            "page",
                            mActivity.applicationContext.resources.getString(R.string.join_impoin)
                        )
                    }
                )
            }
        }
    }


    /**
     * Loads the template modules for the given page name. The observer is registered before
     * getPageModules is called, so it receives that request's module list.
     */
    private fun showGuestNewUser(pageName: String) {
        TraceUtils.logE("mTemplateData", "showGuestNewUser")

        // Modules with the three listed ids are skipped. "api" modules request data and "banners"
        // modules request banners; other datatypes request nothing. Each request carries the
        // module's index, which showTemplateData uses to find the module again.
        mPageModulesViewModel.mPageModules.observeOnce(viewLifecycleOwner) { data ->
            data?.forEachIndexed { index, it ->
                if (it.moduleId != 1005 && it.moduleId != 3012 && it.moduleId != 1004) {
                    when (it.datatype?.lowercase(Locale.ROOT)) {
                        "api" -> {
                            it.sourceId?.toInt()?.let { sourceId ->
                                it.method?.let { method ->
                                    it.datasource?.let { datasource ->
                                        mPageModulesViewModel.getAPIData(
                                            mContext,
                                            index,
                                            method,
                                            datasource,
                                            sourceId
                                        )
                                    }
                                }
                            }
                        }

                        "banners" -> {
                            it.sourceId?.toInt()?.let { sourceId ->
                                it.datasource?.run {
                                    mPageModulesViewModel.getBanners(
                                        index,
                                        sourceId,
                                        this
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        mPageModulesViewModel.getPageModules(pageName)

        // The container is emptied before the new page's modules are bound into it.
        mBinding.llIMPoin3Container.apply {
            // First clear all existing content
            removeAllViews()
            invalidate()
            requestLayout()
            visibility = View.VISIBLE
        }
    }

    /**
     * Looks the module up by the index in the pair, in the current module list. If that list or
     * index is gone, nothing is bound. A missing position defaults to 1.
     */
    private fun showTemplateData(aPair: Pair<Int, Any>) {
        val module = mPageModulesViewModel.mPageModules.value?.get(aPair.first)
        module?.run {
            val data = TemplateData()
            data.positionId = position ?: 1
            data.moduleId = moduleId
            data.title = name
            data.data = aPair.second
            data.metadata = metadata
            data.accessControl = accessControl
            mTemplateBinding?.bindModule(mBinding.llIMPoin3Container, data, this@IMPoinFragmentV2, null)
        }
    }

    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int
    ) {
        // Taps on a selected subcategory chip remove that item from the filter list. The deeplink
        // handling below still runs for every click.
        when (view.id) {
            R.id.constraintSubCategory -> {
                mSelectedFilterItem.remove(customObject)
            }
        }
        when (customObject) {
            is DeeplinkObject -> {
                when {
                    // The join and mission links work only for MyIM3 users; anyone else sees the
                    // guest popup. Registration success leads on to the join dialog through the
                    // observers.
                    customObject.url.equals("IMPOIN_JOIN", true) -> {
                        if (mActivity.isMyIM3User()) {
                            mViewModel.registerIMPoin(mContext)
                        } else {
                            mActivity.showGuestAgnosticPopUp()
                        }
                    }

                    customObject.url.equals("IMPOIN_MISSION", true) -> {
                        if (mActivity.isMyIM3User()) {
                            DeeplinkHandler.redirectToPage(mActivity, "MISSIONS", null)
                        } else {
                            mActivity.showGuestAgnosticPopUp()
                        }
                    }
                    else -> DeeplinkHandler.redirectToPage(mActivity, customObject)
                }
            }
            else -> DeeplinkHandler.redirectToPage(mActivity, customObject)
        }
    }

    /**
     * Logs an event using the object.
     *
     * @param aEventObject EventObject to be logged
     * @param aType The request type
     * @param aAny The additional data to be logged
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) =
        mActivity.logEvent(aEventObject, aType, aAny)


    private fun hideShimmerLoading() {
        // The tier shimmer is hidden for a MyIM3 user only once tiers exist; for any other user it
        // is hidden at once. The reward section container is shown in every case.
        val isTierListAdded = tiers.isNotEmpty() && mActivity.isMyIM3User() && !getTiersTabs(tiers).isEmpty()
        if (isTierListAdded) {
            mBinding.shimmerViewImpoin.stopShimmer()
            mBinding.shimmerViewImpoin.visibility = View.GONE
        }
        mBinding.constraintLayout16.visibility = View.VISIBLE
        if (!mActivity.isMyIM3User()) {
            mBinding.shimmerViewImpoin.stopShimmer()
            mBinding.shimmerViewImpoin.visibility = View.GONE
        }
    }

    /**
     * Hides the reward section container behind the list shimmer until hideShimmerLoading shows it
     * again.
     */
    private fun showShimmerLoading() {
        mBinding.shimmerView.startShimmer()
        mBinding.shimmerView.visibility = View.VISIBLE
        mBinding.constraintLayout16.visibility = View.GONE
    }

    /**
     * Wraps every analytics call in the shared EventObject with the current state. An empty
     * subcategory becomes the localized All title. Order, tab order and position default to 1, and
     * the event type is always 2.
     */
    private fun logEvent(
        aEventName: String,
        aCategory: String?,
        aSubCategory: String = "",
        aOrder: Int = 1,
        aTabOrder: Int = 1,
        aPosition: Int = 1,
        aNextState: String = "",
        aLabel: String = "",
        aAny: Any? = null
    ) = mActivity.logEvent(
        EventObject(
            aState = mState,
            aCategory = aCategory,
            aSubCategory = aSubCategory.ifEmpty {
                AppStrings.getInstance()
                    .getString(getMActivity(), "pagination_all_title", R.string.all)
            },
            aAction = aEventName,
            aEventProperties = EventProperties(
                aOrder = aOrder,
                aTabOrder = aTabOrder,
                aPosition = aPosition,
                aLabel = aLabel,
                aNextState = aNextState
            )
        ),
        2,
        aAny
    )

    /**
     * Saves the selected reward tab in the parent's view model before leaving, so
     * updateRedeemTabPosition can restore it. Exceptions are logged.
     */
    private fun setCurrentTabPosition() {
        try {
            if (parentFragment is RewardsFragment) {
                (parentFragment as RewardsFragment).rewardsParentViewModel.mImPoinSubTabPosition = mBinding.tlReward.selectedTabPosition
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

    }

    /**
     * Replaces the content of noData with an inflated error layout. Its reload button hides that
     * layout, requests points again and shows the tier shimmer while waiting.
     */
    private fun showNoData() {
        mBinding.apply {
            noData.removeAllViews()
            noData.visibility = View.VISIBLE
            shimmerViewImpoin.startShimmer()
            shimmerViewImpoin.visibility = View.GONE
            val binding = LayoutErrorBinding.inflate(LayoutInflater.from(mActivity))
            binding.tvReload.setOnClickListener {
                noData.visibility = View.GONE
                noData.removeAllViews()
                mSharedViewModel.getImPoint(mContext)
                shimmerViewImpoin.startShimmer()
                shimmerViewImpoin.visibility = View.VISIBLE
            }
            noData.addView(binding.root)
        }
    }

    /**
     * Fills the adapter with blank products as loading placeholders, 10 by default.
     */
    private fun showProductListShimmer(count: Int = 10) {
        val shimmerItems = mutableListOf<Product>()
        repeat(count) {
            shimmerItems.add(Product())
        }
        imPoinAdapter.setItems(ArrayList(shimmerItems))
        imPoinAdapter.notifyDataSetChanged()
    }

    /**
     * Consumes the saved sub-tab position once: it is reset to -1 inside the post, so later
     * responses do not reselect it. The 300 ms delay lets the tabs be laid out first.
     */
    private fun updateRedeemTabPosition() {
        try {
            if (parentFragment is RewardsFragment) {
                val mImPoinSubTabPosition = (parentFragment as RewardsFragment).rewardsParentViewModel.mImPoinSubTabPosition
                if (mImPoinSubTabPosition != -1) {
                    // Delay the tab selection
                    mBinding.tlReward.postDelayed({
                        try {
                            (parentFragment as RewardsFragment).rewardsParentViewModel.mImPoinSubTabPosition = -1
                            mBinding.apply {
                                val tab = tlReward.getTabAt(mImPoinSubTabPosition)
                                tab?.select()
                                val tabView = tlReward.getTabAt(mImPoinSubTabPosition)?.view
                                if(tabView !=null){
                                    // Centres the tab in the strip. For a tab at left 600 and 200
                                    // wide in a 1080-wide strip, the scroll is 600 - (1080 - 200)
                                    // / 2 = 160.
                                    val scrollX = tabView.left - (tlReward.width - tabView.width) / 2
                                    tlReward.smoothScrollTo(scrollX, 0)
                                }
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
     * Returns the parent RewardsFragment's tab name for analytics, or "" under any other parent.
     */
    private fun getCategoryName(): String {
        try {
            if (parentFragment is RewardsFragment) {
                return (parentFragment as RewardsFragment).parentTabName
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }

    companion object {
        const val JOIN_IMPOIN = 1996

        /**
         * Default for filterCategoryType.
         */
        val categoryTypeBundle = "ALL"

        @JvmStatic
        fun newInstance() = IMPoinFragmentV2()
    }

    /**
     * Scrolls the product list to its first item now and moves the surrounding horizontal scroll
     * view back to its start 200 ms later.
     */
    private fun smoothScrollToStart(recyclerView: RecyclerView, horizontalScrollView: CustomHorizontalScrollView) {
        // Start smooth scroll to the first position
        recyclerView.smoothScrollToPosition(0)
        // Delay horizontal scroll to allow vertical scroll to progress smoothly
        recyclerView.postDelayed({
            // Now apply smooth scroll for horizontal view
            horizontalScrollView.smoothScrollTo(0, 0)  // Scroll to horizontal start smoothly
        }, 200)
    }
    override fun onRecordButtonClicked2(aLabel: String) {

    }

    /**
     * The retry button on the empty list requests rewards again with the current filter.
     */
    override fun onRecordButtonClicked(aLabel: String) {
        getRewards()
    }

}
