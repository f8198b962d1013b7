package com.selvifen.templates.roamingHygiene

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.LinearLayoutManager
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.MainActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.Category
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.PackageData
import com.selvifen.dataclass.PackagesObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.TemplateRoamingHygieneBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

/**
 * Roaming Hygiene screen Template logic based on Roaming Hygiene screen_Layout
 *
 * - Each tab loads independently with its own API call
 * - Tab data cached per API so tab switching is instant
 */
class RoamingHygieneTemplateV1(var aContext: Context, val mSharedViewModel: SharedViewModel) :
    BaseTemplate(), OnItemClickListener, TabLayout.OnTabSelectedListener, IResponseHandler {

    private var mContext: Context = aContext
    /**
     * The context must be a MainActivity; any other context throws at construction.
     */
    private var mActivity: MainActivity = aContext as MainActivity
    private var tabLeft = 0
    private var tabRight = 0
    private var mBinding: TemplateRoamingHygieneBinding? = null
    private var roamingHygieneAdapter: RoamingHygieneAdapter? = null
    private var mJavaUtils: JavaUtils = JavaUtils()
    private var aTabClickEvent = false
    private var mDefaultPackBg: String = ""
    private var mDefaultFooterBg: String = ""
    private var mCategoryItems: List<Category>? = ArrayList()
    private var mTitle: String = ""
    private var mCountryName = ""
    private var mBgImageUrl = ""
    private var currentTabPos = 0
    private var mLinearLayout: LinearLayout? = null
    private var isRoamingHygieneViewBind = false

    private var mEventCategory: String = "roaming_hygiene"
    private var mEventSubCategory: String = "roaming_hygiene"


    // ==================== Network State Management ====================

    /** Cached API responses keyed by category index — enables instant tab switching */
    private val mCachedResponses = HashMap<Int, PackageData?>()

    /** Tracks which category indices have completed their API calls (success or failure) */
    private val mCompletedApiIndices = HashSet<Int>()

    /** Maps tab position → category index (only includes success-response tabs) */
    private val mTabToCategoryIndexMap = ArrayList<Int>()

    /** Whether the first tab content has been shown to the user */
    private var mHasShownFirstContent = false

    /** Currently visible category index */
    private var mCurrentCategoryIndex = -1

    /** Flag to track if any network/server error occurred */
    private var mHasNetworkError = false

    /** Last error status description for display */
    private var mLastNetworkErrorDesc = ""

    /** Total number of APIs to call */
    private var mTotalApiCount = 0

    /**
     * Must be called before bindData. setRoamingAdapter copies the value into the adapter when it
     * creates it.
     */
    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    /**
     * Same timing rule as setDefaultPackBg: the adapter reads this only when it is created.
     */
    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    fun bindData(llContainer: LinearLayout) {

        this.mLinearLayout = llContainer
        val template = getTemplateData()

        //Checking roaming is active or not
        if (mActivity.isUserOnRoaming && template != null) {

            val templateItems = template.data as List<*>?
            if (!templateItems.isNullOrEmpty()) {

                // Only the first template item's categories drive the tabs.
                val categories = (templateItems[0] as Category).categories

                //Checking category is available or not
                if (!categories.isNullOrEmpty()) {

                    mCategoryItems = categories

                    mBinding = TemplateRoamingHygieneBinding.inflate(LayoutInflater.from(mContext))
                    // The 288 viewport units set the main height with tabs; rebuildTabs lowers it
                    // to 224 when there is a single tab.
                    val calculatedHeight = mJavaUtils.getSizeByViewport(288, mContext)
                    val tabIconSize = mJavaUtils.getSizeByViewport(150, mContext)

                    mBinding?.let { binding ->

                        // Setting height of the main root layout
                        binding.clMainRoot.setMinHeight(calculatedHeight)

                        // Setting view sizes according to the viewport
                        binding.llCountryDetail.layoutParams.width = tabIconSize
                        binding.sflCountryDetail.layoutParams.width = tabIconSize
                        binding.mcvSeeAll.layoutParams.height =
                            mJavaUtils.getSizeByViewport(192, mContext)



                        binding.ivCountry.layoutParams.apply {
                            width = mJavaUtils.getSizeByViewport(360, mContext)
                            height = mJavaUtils.getSizeByViewport(150, mContext)
                        }

                        binding.ivRoamingHygiene.layoutParams.apply {
                            width = mJavaUtils.getSizeByViewport(360, mContext)
                            height = calculatedHeight
                        }

                        val metaObject = template.metadata?.let { getMetaObject(it) }
                        if (metaObject != null) {
                            binding.tvSeeAll.apply {
                                text = metaObject.moreTitle ?: ""
                                visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                                InstrumentationCallbacks.setOnClickListenerCalled(this) {
                                    logEventData(
                                        "click_showalltitle",
                                        metaObject.moreURL ?: "", -1, metaObject.moreTitle ?: "",
                                        setEventParam()
                                    )
                                    DeeplinkHandler.redirectToPage(
                                        mActivity,
                                        DeeplinkObject(metaObject.moreURL ?: "BUY")
                                    )
                                }
                            }
                            InstrumentationCallbacks.setOnClickListenerCalled(binding.mcvSeeAll) {
                                logEventData("click_showallcard",
                                    metaObject.moreURL ?: "",
                                    mCategoryItems?.let { it.size + 1 } ?: 1,
                                    binding.tvShowAll.text.toString(),
                                    setEventParam()
                                )
                                DeeplinkHandler.redirectToPage(mActivity,
                                    DeeplinkObject(metaObject.moreURL ?: "BUY"))
                            }
                        }

                        // Parallax effect for the country image while scrolling
                        binding.hsView.viewTreeObserver.addOnScrollChangedListener {
                            val scrollX = binding.hsView.scrollX
                            val parallaxFactor = 5.0f
                            // For example, a horizontal scroll of 100 px moves the country image
                            // 20 px left.
                            binding.ivCountry.translationX = -scrollX / parallaxFactor
                        }

                        setRoamingAdapter()
                        startCountryDetailShimmer()

                        // Fire all APIs concurrently
                        callAllRoamingHygieneApis(categories)

                    }
                }
            }
        }

    }

    // ==================== All APIs at Once ====================

    /**
     * Calls all Roaming Hygiene APIs concurrently
     * A category without an API URL is marked as complete right away
     */
    private fun callAllRoamingHygieneApis(categories: List<Category>) {
        // Counts every category, including those without an API URL.
        mTotalApiCount = categories.size
        val domain = AppSettings.getInstance().getPropertyValue("domain")

        for ((index, category) in categories.withIndex()) {
            val apiPath = category.apiURL ?: ""
            if (apiPath.isNotEmpty()) {
                ApiService(mContext, this).apply {
                    disableProgress()
                    // The request id is the category index. Responses are keyed by it, and
                    // rebuildTabs uses it to index mCategoryItems.
                    initRequest(index, "$domain/$apiPath", "{}", PackagesObject::class.java, "")
                }
            } else {
                // A category without a URL is counted as done right away, so the completed count
                // can still reach mTotalApiCount.
                markApiComplete(index)
            }
        }
    }

    // ==================== IResponseHandler Overrides ====================

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        val results = (aResults as? PackagesObject)?.data?.commercialPackage

        if (!results.isNullOrEmpty()) {
            // A response is cached only if it has at least one package. An empty or unparseable
            // success still counts as complete but never gets a tab.
            mCachedResponses[aRequestId] = (aResults as PackagesObject).data

            handleValidResponse(aRequestId)
        }

        // Runs after caching and tab handling, so onAllApisComplete sees this response when it
        // checks the cache.
        markApiComplete(aRequestId)

    }

    override fun onError(aOnError: APIOnError) {
        mHasNetworkError = true
        // When several calls fail, the description from the last one to fail is shown.
        mLastNetworkErrorDesc = aOnError.statusDesc ?: ""
        markApiComplete(aOnError.aRequestId)
    }

    override fun onSessionExpired(aOnError: APIOnError) {
    }

    override fun onCSATSurvey(aSurvey: String) {
    }

    // ==================== Response Handling Logic ====================

    /**
     * Handles a successful API response for a given category index.
     *
     * Rules:
     * 1. If this is the FIRST response → show it immediately
     * 2. If this is the SECOND (2 successful) → show the first tab in order
     * 3. Later responses only add tabs, the user stays on the current tab
     */
    @VisibleForTesting
    internal fun handleValidResponse(categoryIndex: Int) {
        // Add to tab map, keeping original tab order
        val mapPos = mTabToCategoryIndexMap.count { it < categoryIndex }
        // Inserts at the count of smaller indices, so the map stays in ascending category order
        // whatever order responses arrive in. For example, with map [0, 3] and index 2 arriving,
        // mapPos is 1 and the map becomes [0, 2, 3].
        mTabToCategoryIndexMap.add(mapPos, categoryIndex)

        // When a second tab appears, the view switches to the lowest category index, even if
        // another tab was shown first. For example, if index 3 answers first and is shown, then
        // index 1 arrives, the current index becomes 1.
        if (mTabToCategoryIndexMap.size == 2) {
            // 2nd tab response arriving — show the first tab in order
            mCurrentCategoryIndex = mTabToCategoryIndexMap[0]
        } else if (!mHasShownFirstContent) {
            // 1st tab response arriving — show immediately
            mCurrentCategoryIndex = categoryIndex
        }

        // Always rebuild tabs
        rebuildTabs()

        // Only the first and second successful responses change what is rendered. From the third
        // on, the tab strip is rebuilt but the visible content stays as it is.
        if (!mHasShownFirstContent) {
            // FIRST ever response — show content for this tab
            mHasShownFirstContent = true
            renderCachedData(mCurrentCategoryIndex)
        } else if (mTabToCategoryIndexMap.size == 2) {
            // 2nd tab response — show content of the first tab in order
            renderCachedData(mCurrentCategoryIndex)
        }
    }

    /**
     * Rebuilds the tab layout based on currently successful APIs.
     */
    private fun rebuildTabs() {
        // Returns early if there are no categories or no binding.
        val categories = mCategoryItems ?: return
        val tabLayout = mBinding?.tlRoamingHygiene ?: return

        // Listeners are removed before tabs are recreated and selected, so the programmatic select
        // below does not reach onTabSelected. That callback sets aTabClickEvent and logs
        // click_tab. The listener is added back at the end.
        tabLayout.clearOnTabSelectedListeners()

        val tabTabItemList = ArrayList<TabObject>()
        for (catIndex in mTabToCategoryIndexMap) {
            val category = categories[catIndex]
            tabTabItemList.add(TabObject(category.title, category.apiURL ?: ""))
        }
        if (tabTabItemList.isNotEmpty()) tabLayout.createTabs(tabTabItemList)
        // Resets the height to the 288 default on every rebuild; the single-tab branch below then
        // lowers it to 224.
        adjustHeightForTab()

        // Tabs hidden for a single tab, fixed mode for 2 tabs, scrollable otherwise
        if (mTabToCategoryIndexMap.size <= 1) {
            tabLayout.visibility = View.GONE
            // One tab needs no strip, so the container shrinks to 224 viewport units.
            adjustHeightForTab(224)
        } else if (mTabToCategoryIndexMap.size == 2) {
            tabLayout.visibility = View.VISIBLE
            tabLayout.tabMode = TabLayout.MODE_FIXED
        } else {
            tabLayout.visibility = View.VISIBLE
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }

        // Restore current tab selection in new layout
        val newTabPos = mTabToCategoryIndexMap.indexOf(mCurrentCategoryIndex)
        if (newTabPos >= 0) {
            tabLayout.getTabAt(newTabPos)?.select()
        }

        tabLayout.addOnTabSelectedListener(this)
    }

    /**
     * Marks an API as complete and triggers final UI update when all done
     */
    @VisibleForTesting
    internal fun markApiComplete(index: Int) {
        mCompletedApiIndices.add(index)

        // Uses a set, so a duplicate completion for the same index is not counted twice. Before
        // bindData sets mTotalApiCount, the total is 0, so any completion immediately runs
        // onAllApisComplete.
        if (mCompletedApiIndices.size >= mTotalApiCount) {
            onAllApisComplete()
        }
    }

    /**
     * Called when all APIs have completed. Shows the error view
     * when no category returned any data.
     */
    @VisibleForTesting
    internal fun onAllApisComplete() {
        // The error view appears only when no category returned data. Partial failures leave the
        // successful tabs in place and show no error.
        if (mCachedResponses.isEmpty()) {
            // No data at all — show the shared error view
            showFailedAPI(
                if (mHasNetworkError) mLastNetworkErrorDesc else "",
                isFailed = mHasNetworkError
            )
            val template = getTemplateData()
            val container = mLinearLayout
            val binding = mBinding
            if (!isRoamingHygieneViewBind && template != null && container != null && binding != null) {
                isRoamingHygieneViewBind = true
                positionTheView(container, template.positionId, binding.root)
            }
        }
    }

    // ==================== Tab Selection ====================

    /**
     * Tab selected — instant switch from cache, no loading spinner
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        TraceUtils.logE("tab item select--- RoamingV1", "onTabSelected: tab=${tab?.position}")
        if (tab != null) {
            tabLeft = tab.view.left
            tabRight = tab.view.right
            mBinding?.run {
                hsView.smoothScrollTo(0, 0)
                noDataRoaming.root.visibility = View.GONE
                llCountryDetail.visibility = View.INVISIBLE
                ivCountry.visibility = View.GONE
            }
            currentTabPos = tab.position
            aTabClickEvent = true

            // The tab position is mapped through the index map because tab positions do not equal
            // category indices once some categories have failed.
            val targetIndex = mTabToCategoryIndexMap.getOrNull(currentTabPos) ?: return
            mCurrentCategoryIndex = targetIndex
            // This keeps the previous sub-category when the index has no matching category.
            mEventSubCategory = mCategoryItems?.getOrNull(mCurrentCategoryIndex)?.title ?: mEventSubCategory
            // Instant switch from cache
            renderCachedData(targetIndex)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    // ==================== Adapter Setup ====================

    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int
    ) {
        if (customObject is CommercialPackage) {
            val data = JSONObject()
            data.put("transaction_type", customObject.offerType)
            data.put("product_name", customObject.packageName)
            data.put("product_id", customObject.pvrCode)
            data.put("country", mCountryName)
            logEventData(
                "click_product",
                customObject.url ?: "", position + 1, customObject.packageName ?: "", data
            )
            // Packages without a category id open the in-app pack details screen; the others go
            // through the deeplink handler.
            if (customObject.categoryId.isEmpty()) {

                val options = NavOptions.Builder()
                    .setEnterAnim(R.anim.fade_slide_in)
                    .build()
                mActivity.getNavController()?.navigate(
                    R.id.navigate_packs_v2_details,
                    Bundle().apply {
                        putParcelable("packDetails", customObject)
                    },
                    options
                )
            } else {
                DeeplinkHandler.redirectToPage(aContext as MainActivity, customObject)
            }

        }
    }

    private fun setRoamingAdapter() {
        mBinding?.run {
            rvRoamingHygiene.run {
                rvCustomList?.layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                roamingHygieneAdapter = RoamingHygieneAdapter(mContext).apply {
                    setLayoutType(-1)
                    setMWidth(mJavaUtils.getSizeByViewport(158, mContext))
                    setMHeight(mJavaUtils.getSizeByViewport(192, mContext))
                    setDefaultPackBg(mDefaultPackBg)
                    setDefaultFooterBg(mDefaultFooterBg)
                    setOnItemClickListener(this@RoamingHygieneTemplateV1)
                }
                roamingHygieneAdapter?.let {
                    rvRoamingHygiene.adapter = it
                }
                rvRoamingHygiene.rvCustomList?.adapter = roamingHygieneAdapter

            }
            sflBanner.run {
                startShimmer()
                visibility = View.VISIBLE
            }
        }
    }

    private fun startCountryDetailShimmer() {
        mBinding?.run {
            hsView.visibility = View.VISIBLE
            sflCountryDetail.run {
                startShimmer()
                visibility = View.VISIBLE
            }
        }
    }

    private fun showRoamingAdapterShimmer() {
        // Placeholder items shown while loading

        val dummyList = ArrayList<CommercialPackage>()
        // Five blank packages act as loading placeholders.
        for (i in 0 until 5) {
            dummyList.add(CommercialPackage())
        }
        roamingHygieneAdapter?.run {
            setLayoutType(-1)
            setItems(dummyList)  // replace with new dummy list
            notifyDataSetChanged()
        }
        mBinding?.mcvSeeAll?.visibility = View.GONE
    }


    private fun loadCountryAndBgImage(bgImageUrl: String, loadCountryImage: Boolean = false) {
        mBinding?.run {
            val ivCountryType: AppCompatImageView =
                if (loadCountryImage) ivCountry else ivRoamingHygiene
            // The country image pairs with its own shimmer, and the banner image pairs with
            // sflBanner.
            val sflCountryType: ShimmerFrameLayout = if (loadCountryImage)  sflCountry else sflBanner
            ivCountryType.visibility = View.VISIBLE
            // A blank URL stops the shimmer at once; otherwise ImageLoadCallback is handed the
            // shimmer for the load result.
            if (bgImageUrl.trim().isNotEmpty()) {
                AppImageUtils().loadImageResource(
                    mContext, ivCountryType, bgImageUrl,
                    ImageLoadCallback(sflCountryType)
                )
            } else {
                sflCountryType.run {
                    stopShimmer()
                    visibility = View.GONE
                }
            }
        }
    }
    // ==================== Data Binding ====================

    /**
     * Renders cached data for a given category index — instant, no spinner
     */
    private fun renderCachedData(categoryIndex: Int) {
        // An index with no cached data renders nothing, so the current view stays unchanged.
        val roamingData = mCachedResponses[categoryIndex] ?: return
        bindRoamingDetail(roamingData)
    }

    /**
     * Binds roaming detail data to the view
     */
    private fun bindRoamingDetail(roamingData: PackageData) {
        // The background image, title and country name are taken from the first response rendered
        // and kept for all later tabs. The description, country image and packages change per tab.
        if (mBgImageUrl.trim().isEmpty()) {
            mBgImageUrl = roamingData.bgImage ?: ""
            loadCountryAndBgImage(mBgImageUrl)
        }
        loadCountryAndBgImage(roamingData.image ?: "", true)
        mBinding?.run {
            if (mTitle.trim().isEmpty()) {
                mTitle = roamingData.title ?: ""
                tvRHTitle.text = mTitle
            }
            if (mCountryName.trim().isEmpty()) {
                mCountryName = roamingData.name ?: ""
                tvCountryName.run {
                    text = mCountryName
                    visibility = if (mCountryName.trim()
                            .isNotEmpty()
                    ) View.VISIBLE else View.GONE
                }
            }
            if (mTitle.trim().isNotEmpty() || mCountryName.trim().isNotEmpty()) {
                // For example, title "Roaming" and name "Japan" give the event category "Roaming
                // Japan".
                mEventCategory = "$mTitle $mCountryName"

            }
            tvContyName.text = mCountryName
            tvCountryDescription.text = roamingData.description ?: ""
            sflCountryDetail.run {
                stopShimmer()
                visibility = View.GONE
            }
            llCountryDetail.visibility = View.VISIBLE

            val packages = roamingData.commercialPackage
            if (packages != null) {
                roamingHygieneAdapter?.run {
                    setLayoutType(1)
                    setItems(packages as ArrayList<CommercialPackage>)
                    notifyDataSetChanged()
                }
                bindRoamingHygiene(packages, true)
            } else {
                showFailedAPI("")
                bindRoamingHygiene(null)
            }
            // aTabClickEvent stays true after the first user tab selection until a retry. After
            // that, every render, including one triggered by a later second response, logs
            // click_tab.
            if (aTabClickEvent)
                logEventData("click_tab", "", aLabel = mCategoryItems?.getOrNull(mCurrentCategoryIndex)?.title ?: "", aAny = setEventParam())
        }
    }

    /**
     * Binds roaming hygiene items — shows the error view instead
     * when a successful response has no packages
     */
    private fun bindRoamingHygiene(
        commercialPackages: List<CommercialPackage>?,
        isDataSuccess: Boolean = false
    ) {
        mBinding?.run {
            mLinearLayout?.run {
                val template = getTemplateData() ?: return
                // Shows the list unless the call succeeded with an empty list. With (emptyList,
                // true) the error view is shown; with (null, false) the list stays visible and the
                // See all card is hidden.
                if (!isDataSuccess || commercialPackages == null || commercialPackages.isNotEmpty()) {
                    rvRoamingHygiene.visibility = View.VISIBLE
                    mcvSeeAll.visibility =
                        if (commercialPackages == null || commercialPackages.isEmpty()) View.GONE else View.VISIBLE
                    // The template root is positioned in the container only once per instance; a
                    // retry re-renders in place.
                    if (!isRoamingHygieneViewBind) {
                        isRoamingHygieneViewBind = true
                        positionTheView(
                            this,
                            template.positionId,
                            root
                        )
                    }
                } else {
                    // Empty list
                    showFailedAPI("")
                }
            }
        }
    }

    /**
     * Shows the error/retry view with given message
     */
    private fun showFailedAPI(statusDesc: String, isFailed: Boolean = false) {
        // Clear the roaming adapter items
        roamingHygieneAdapter?.run {
            setLayoutType(1)
            (items as ArrayList<CommercialPackage>).clear()
            notifyDataSetChanged()
        }
        mBinding?.run {
            llCountryDetail.visibility = View.GONE
            // Hides the shimmer without stopping it.
            sflCountryDetail.visibility = View.GONE
            hsView.visibility = View.GONE
            rvRoamingHygiene.visibility = View.VISIBLE
            ivCountry.visibility = View.GONE

            noDataRoaming.root.run {
                visibility = View.VISIBLE
                layoutParams.apply {
                    width = mJavaUtils.getSizeByViewport(328, mContext)
                    height = mJavaUtils.getSizeByViewport(265, mContext)
                }
                background = ContextCompat.getDrawable(mActivity, R.drawable.roaming_hygiene_blur_bg)
            }
            // A blank description falls back to the localized no-data text.
            noDataRoaming.tvVasError.text = if (statusDesc.trim().isEmpty()) {
                AppStrings.getInstance().getString(
                    mActivity,
                    "roaming_hygiene_no_data_found", R.string.nodatafound
                )
            } else statusDesc


            noDataRoaming.btnVasReload.run {

                this.visibility = View.GONE
                // The retry button appears only for network failures. No-data cases show just the
                // message.
                if (isFailed) {
                    this.isClickable = true
                    visibility = View.VISIBLE
                    this.text = AppStrings.getInstance().getString(
                        mActivity,
                        "roaming_hygiene_try_again", R.string.tryagain
                    )
                    InstrumentationCallbacks.setOnClickListenerCalled(this) {
                        noDataRoaming.root.visibility =
                            View.GONE  // Hide error view during retry

                        // Reset scroll and country detail during retry
                        hsView.smoothScrollTo(0, 0)
                        llCountryDetail.visibility = View.INVISIBLE
                        logEventData("click_btn", "Retry",
                            aLabel = mActivity.resources.getString(R.string.tryagain),
                            aAny = null
                        )
                        // Clears every cached result and tab and fires all calls again from zero.
                        resetStateForRetry()
                    }
                }

            }
        }
    }

    /**
     * Resets all state for a fresh retry — fires all APIs again from zero
     */
    private fun resetStateForRetry() {
        // Clear all cached state
        mCachedResponses.clear()
        mCompletedApiIndices.clear()
        mTabToCategoryIndexMap.clear()
        mHasShownFirstContent = false
        mCurrentCategoryIndex = -1
        mHasNetworkError = false
        mLastNetworkErrorDesc = ""
        aTabClickEvent = false

        // Clear existing tabs
        mBinding?.tlRoamingHygiene?.run {
            // Listeners are cleared first so removing tabs does not trigger tab callbacks.
            clearOnTabSelectedListeners()
            removeAllTabs()
        }

        // Reset adapter and show shimmer
        setRoamingAdapter()
        startCountryDetailShimmer()

        // Fire all APIs again concurrently
        val categories = mCategoryItems ?: return
        // Without categories, nothing is fired and the shimmers started above keep running.
        callAllRoamingHygieneApis(categories)
    }

    // ==================== Height Adjustment ====================

    /**
     * Adjusts container height to the given viewport size
     */
    private fun adjustHeightForTab(mSize: Int = 288) {
        mBinding?.run {
            val calculatedHeight = mJavaUtils.getSizeByViewport(mSize, mContext)
            this.clMainRoot.setMinHeight(calculatedHeight)
            this.ivRoamingHygiene.layoutParams.height = calculatedHeight
        }
    }

    // ==================== Testing Tools ====================

    /** Returns a copy of the tab-to-category index mapping (for testing) */
    @VisibleForTesting
    internal fun getTabToCategoryIndexMapForTest(): List<Int> = mTabToCategoryIndexMap.toList()

    /** Returns whether the first tab content has been shown (for testing) */
    @VisibleForTesting
    internal fun getHasShownFirstContentForTest(): Boolean = mHasShownFirstContent

    /** Returns the current category index being displayed (for testing) */
    @VisibleForTesting
    internal fun getCurrentCategoryIndexForTest(): Int = mCurrentCategoryIndex

    /** Returns the set of completed API indices (for testing) */
    @VisibleForTesting
    internal fun getCompletedApiIndicesForTest(): Set<Int> = HashSet(mCompletedApiIndices)

    /** Returns the number of cached responses (for testing) */
    @VisibleForTesting
    internal fun getCachedResponsesSizeForTest(): Int = mCachedResponses.size

    /** Sets the total API count for testing (avoids needing full bindData flow) */
    @VisibleForTesting
    internal fun setTotalApiCountForTest(count: Int) {
        mTotalApiCount = count
    }

    /** Directly inserts a cached response for testing tab selection behavior */
    @VisibleForTesting
    internal fun putCachedResponseForTest(index: Int, data: PackageData) {
        mCachedResponses[index] = data
    }

    /** Returns whether a network error was flagged (for testing) */
    @VisibleForTesting
    internal fun getHasNetworkErrorForTest(): Boolean = mHasNetworkError


    private fun logEventData(
        aEvent: String,
        aNextState: String,
        aOrder: Int = -1,
        aLabel: String,
        aAny: Any?
    ) {
        // An aOrder of -1 falls back to the 1-based current tab position.
        val tabOrder = if (aOrder != -1) aOrder else currentTabPos + 1
        getTemplateData()?.let {
            val data = getEventData(it, aEvent, tabOrder, aNextState, aLabel)
            data.state = getScreenName()
            data.category = mEventCategory
            data.subCategory = getEventSubCategory()
            // The properties receive aOrder as passed, including -1.
            data.properties?.tabOrder = aOrder
            this.mLogEventListener?.logEvent(data, 2, aAny)
        }
    }

    private fun setEventParam(): JSONObject {
        val activePackagesList = ArrayList<String?>()
        // Collects descriptions of packages flagged for active roaming; the parameter is omitted
        // when there are none.
        mSharedViewModel.getDashBoardData()?.packData?.packagesList?.iterator()?.forEach {
            if(it.activeRoaming)
                activePackagesList.add(it.serviceDescription)
        }
        val param = JSONObject()
        if(activePackagesList.isNotEmpty())
            param.put("Active_package", activePackagesList.joinToString())
        param.put("is_roaming",
            true)
        return param
    }

    private fun getEventSubCategory(): String {
        // While no category is current (-1), the last known sub-category is kept, which is
        // "roaming_hygiene" at the start.
        if (mCurrentCategoryIndex >= 0) {
            mEventSubCategory = mCategoryItems?.getOrNull(mCurrentCategoryIndex)?.title ?: mEventSubCategory
        }
        return mEventSubCategory
    }
}
