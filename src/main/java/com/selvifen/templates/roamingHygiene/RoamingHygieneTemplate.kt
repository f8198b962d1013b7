/*
 * Shows a roaming block, but only while the user is roaming: each child of the template's first
 * category becomes a tab, and the selected tab's URL is fetched to fill a country detail card,
 * background images and a horizontal pack list with a see-all card. bindData inflates the binding,
 * builds the tabs and adapter, and makes the first request. onTabSelected starts a new request for
 * each tab. onSuccess accepts only the response whose request id equals currentTabPos and passes
 * it to bindRoamingDetail, while onError and empty results go to showFailedAPI, which can offer a
 * retry. Shimmers and placeholders are shown before every request, and bindRoamingHygiene attaches
 * the inflated root to the container once, after the first response or error.
 */
package com.selvifen.templates.roamingHygiene

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.TemplateRoamingHygieneBinding
import com.ixranix.dynamicstrings.AppStrings

import org.json.JSONObject

/**
 * Also acts as the item click listener for the adapter, the tab listener for the tab strip and the
 * response handler for every ApiService request it creates.
 */
class RoamingHygieneTemplate(var aContext: Context, val mSharedViewModel: SharedViewModel) : BaseTemplate(),
        OnItemClickListener,
        TabLayout.OnTabSelectedListener,
        IResponseHandler {
    /**
     * Stays null when bindData finds the user not roaming or no child categories, so every later
     * method, which reaches views through ?., then does nothing.
     */
    private var mBinding : TemplateRoamingHygieneBinding? = null
    private var mContext: Context = aContext
    /**
     * The cast runs at construction, so the passed context must be a MainActivity or creating the
     * template throws.
     */
    private var mActivity: MainActivity = aContext as MainActivity
    private var mJavaUtils = JavaUtils()
    private var roamingHygieneAdapter: RoamingHygieneAdapter? = null
    /**
     * Tab categories in tab order, so a tab position indexes straight into this list.
     */
    private var mCategoryItems: List<Category>? = ArrayList()
    /**
     * Selected tab index, also sent as the request id, so a late response for a tab the user has
     * left is ignored: select tab 0, then tab 1, and a reply tagged 0 is dropped.
     */
    private var currentTabPos : Int = 0
    private var tabLeft : Int = 0
    private var tabRight : Int = 0
    /**
     * Both default backgrounds are handed to the adapter in setRoamingAdapter, so they must be set
     * before bindData to have any effect.
     */
    private var mDefaultPackBg : String = ""
    private var mDefaultFooterBg : String = ""

    /**
     * Title, country name and background URL are each kept from the first response that gives a
     * non-blank value; later tabs do not replace them.
     */
    private var mTitle : String = ""
    private var mCountryName : String = ""
    private var mBgImageUrl : String = ""
    /**
     * True once the user has picked a tab, so that binding the response logs click_tab; the first
     * automatic load and a retry leave it false.
     */
    private var aTabClickEvent = false
    private var mEventCategory = "roaming_hygiene"
    private var mEventSubCategory = "roaming_hygiene"
    private var mLinearLayout: LinearLayout? = null
    /**
     * Ensures positionTheView is called only once, however many responses or errors arrive.
     */
    private var isRoamingHygieneViewBind : Boolean = false

    fun setDefaultPackBg(aDefaultPackBg : String) {
        mDefaultPackBg = aDefaultPackBg
    }
    fun setDefaultFooterBg(aDefaultFooterBg : String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    /**
     * Inflates nothing unless the user is on roaming and the first category has children. The
     * inflated root is attached to llContainer only later, in bindRoamingHygiene, once a response
     * or an error has been bound.
     */
    fun bindData(llContainer: LinearLayout) {
        // Kept so bindRoamingHygiene can attach the root later, after a response or an error.
        mLinearLayout = llContainer
        val data: TemplateData? = getTemplateData()
        if (mActivity.isUserOnRoaming()) {
            // Only the first category is read; its children become the tabs.
            if (data?.data != null && (data.data as List<Category>).isNotEmpty()) {
                val categoryData = (data.data as List<Category>)
                val items = categoryData[0].categories
                if (items != null && items.size > 0) {
                    mCategoryItems = items
                    mBinding = TemplateRoamingHygieneBinding.inflate(LayoutInflater.from(mContext))
                    mBinding?.let { binding ->
                        val mainContainerHeight = mJavaUtils.getSizeByViewport(288, mContext)
                        val roamingHygieneTabHeight = mJavaUtils.getSizeByViewport(150, mContext)
                        binding.clMainRoot.minHeight = mainContainerHeight
                        binding.llCountryDetail.layoutParams.width = roamingHygieneTabHeight
                        binding.sflCountryDetail.layoutParams.width = roamingHygieneTabHeight
                        binding.mcvSeeAll.layoutParams.height = mJavaUtils.getSizeByViewport(192, mContext)
                        val countryImageWidth = mJavaUtils.getSizeByViewport(360, mContext)
                        val countryImageHeight = mJavaUtils.getSizeByViewport(150, mContext)
                        binding.ivCountry.layoutParams.width = countryImageWidth
                        binding.ivCountry.layoutParams.height = countryImageHeight

                        binding.ivRoamingHygiene.layoutParams.width = countryImageWidth
                        binding.ivRoamingHygiene.layoutParams.height = mainContainerHeight
                        // The see-all text and the see-all card open the same deeplink, falling
                        // back to "BUY" when moreURL is null.
                        if (data.metadata != null) {
                            val metaObject = getMetaObject(data.metadata!!)
                            if (metaObject != null) {
                                binding.tvSeeAll.apply {
                                    text = metaObject.moreTitle ?: ""
                                    // An empty moreTitle hides the see-all text, but the card
                                    // keeps its click handler.
                                    visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                                    setOnClickListener {
                                        logEventData("click_showalltitle", metaObject.moreURL ?: "", aLabel = metaObject.moreTitle ?: "", aAny = setEventParam())
                                        DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject(metaObject.moreURL ?: "BUY"))
                                    }
                                }
                                binding.mcvSeeAll.setOnClickListener {
                                    // The card is logged with an order one past the tab count, so
                                    // with 3 tabs it is logged as 4.
                                    logEventData("click_showallcard", metaObject.moreURL ?: "", aOrder = mCategoryItems?.size?.plus(1) ?: 1, aLabel = binding.tvShowAll.text.toString(), aAny = setEventParam())
                                    DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject(metaObject.moreURL ?: "BUY"))
                                }
                            }
                        }
                        binding.tlRoamingHygiene.apply {
                            val tabObjects = arrayListOf<TabObject>()
                            items.forEach { item ->
                                tabObjects.add(
                                    TabObject(item.title, item.apiURL ?: "")
                                )
                            }
                            if (tabObjects.isNotEmpty()) {
                                createTabs(tabObjects)
                                // With a single tab the strip is hidden and the minimum height
                                // drops from 288 to 224 viewport units; two tabs are set to fixed
                                // mode, and larger counts keep the layout's mode.
                                if (tabObjects.size <= 1) {
                                    visibility = View.GONE
                                    binding.clMainRoot.minHeight = mJavaUtils.getSizeByViewport(224, mContext)
                                    binding.ivRoamingHygiene.layoutParams.height = mainContainerHeight
                                } else if (tabObjects.size == 2) {
                                    tabMode = TabLayout.MODE_FIXED
                                }
                                addOnTabSelectedListener(this@RoamingHygieneTemplate)
                                setRoamingAdapter()
                                // The first request is made directly for currentTabPos, which
                                // starts at 0, rather than through onTabSelected.
                                callRoamingHygieneApi(items[currentTabPos].apiURL ?: "")
                                binding.hsView.viewTreeObserver.addOnScrollChangedListener {
                                    val px = -binding.hsView.scrollX
                                    // The country image moves the opposite way at a fifth of the
                                    // scroll distance: scrollX 100 gives translationX -20.
                                    val newf: Float = px/5f // Parallax
                                    binding.ivCountry.translationX = newf
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets one adapter on both rvRoamingHygiene and its inner rvCustomList, and starts the banner
     * shimmer, which runs until loadCountryAndBgImage handles the background.
     */
    private fun setRoamingAdapter() {
        mBinding?.apply {
            rvRoamingHygiene.rvCustomList?.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            val adapter = RoamingHygieneAdapter(mContext).apply {
                // Layout type -1 is used while placeholder items are shown; bindRoamingDetail and
                // showFailedAPI switch to 1.
                setLayoutType(-1)
                setMWidth(mJavaUtils.getSizeByViewport(158, mContext))
                setMHeight(mJavaUtils.getSizeByViewport(192, mContext))
                setDefaultPackBg(mDefaultPackBg)
                setDefaultFooterBg(mDefaultFooterBg)
                setOnItemClickListener(this@RoamingHygieneTemplate)
            }
            roamingHygieneAdapter = adapter
            rvRoamingHygiene.adapter = roamingHygieneAdapter
            rvRoamingHygiene.rvCustomList?.adapter = roamingHygieneAdapter
            sflBanner.apply {
                startShimmer()
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills the list with five empty packages as loading placeholders, and hides the see-all card
     * until bindRoamingHygiene shows it again.
     */
    private fun showRoamingAdapterShimmer() {
        val mOfferList : ArrayList<CommercialPackage> = ArrayList()
        for (i in 0 until 5) {
            mOfferList.add(CommercialPackage())
        }
        roamingHygieneAdapter?.apply {
            setLayoutType(-1)
            setItems(mOfferList)
            notifyDataSetChanged()
        }
        mBinding?.mcvSeeAll?.apply { visibility = View.GONE }
    }

    /**
     * The flag selects either the country image and its shimmer or the banner and its shimmer. A
     * blank URL stops that shimmer at once, and a non-blank one hands the shimmer to
     * ImageLoadCallback.
     */
    private fun loadCountryAndBgImage(bgImageUrl : String, loadCountryImage : Boolean = false) {
        mBinding?.let { binding ->
            val mImageView = if (loadCountryImage) binding.ivCountry else binding.ivRoamingHygiene
            val mShimmerFrameLayout = if (loadCountryImage) binding.sflCountry else binding.sflBanner
            mImageView.visibility = View.VISIBLE
            if(bgImageUrl.trim().isNotEmpty()){
                AppImageUtils().loadImageResource(mContext, mImageView,
                    bgImageUrl, ImageLoadCallback(mShimmerFrameLayout))
            } else {
                mShimmerFrameLayout.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Scrolls back to the start, hides the no-data panel and makes the detail card invisible (it
     * keeps its space), then stores the position before requesting, so the new request id matches.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        TraceUtils.logE("tab item select--- Roaming", "tab item select onTabSelected:, tab: ${tab?.position}")
        tab?.apply {
            tabLeft = view.left
            tabRight = view.right
            mBinding?.apply {
                hsView.smoothScrollTo(0, 0)
                noDataRoaming.root.visibility = View.GONE
                llCountryDetail.visibility = View.INVISIBLE
                ivCountry.visibility = View.GONE
            }
            currentTabPos = position
            aTabClickEvent = true
            mCategoryItems?.let { items ->
                mEventSubCategory = items[position].title ?: ""
                callRoamingHygieneApi(items[position].apiURL ?: "")
            }
        }
    }
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Only CommercialPackage items react. An empty categoryId opens the in-app pack detail with
     * the package as a parcel; otherwise the package itself is used as the deeplink. The logged
     * order is position + 1.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        when(customObject) {
            is CommercialPackage -> {
                val eventParam = JSONObject().apply {
                    put("transaction_type", customObject.offerType)
                    put("product_name", customObject.packageName)
                    put("product_id", customObject.pvrCode)
                    put("country", mCountryName)
                }
                logEventData("click_product", customObject.url ?: "", position + 1, customObject.packageName ?: "", eventParam)
                if (customObject.categoryId.isEmpty()) {
                    val navOptions = NavOptions.Builder().setEnterAnim(R.anim.fade_slide_in).build()
                    mActivity.navController?.navigate(R.id.navigate_packs_v2_details, Bundle().apply { putParcelable("packDetails", customObject) }, navOptions)
                } else {
                    DeeplinkHandler.redirectToPage(aContext as MainActivity, customObject)
                }

            }
        }
    }

    /**
     * The background image loads only while mBgImageUrl is blank, so it normally comes from the
     * first response, but the country image reloads for every tab.
     */
    private fun bindRoamingDetail(roamingData: PackageData) {
        if (mBgImageUrl.trim().isEmpty()) {
            mBgImageUrl = roamingData.bgImage ?: ""
            loadCountryAndBgImage(roamingData.bgImage ?: "")
        }
        loadCountryAndBgImage(roamingData.image ?: "", true)

        mBinding?.let { binding ->
            if (mTitle.trim().isEmpty()) {
                mTitle = roamingData.title ?: ""
                binding.tvRHTitle.text = mTitle
            }

            if (mCountryName.trim().isEmpty()) {
                mCountryName = roamingData.name ?: ""
                binding.tvCountryName.apply {
                    text = mCountryName
                    visibility = if(mCountryName.trim().isEmpty()) View.GONE else View.VISIBLE
                }
            }

            // With title T and country C the event category becomes "T C"; if both are blank it
            // keeps the default.
            if (mTitle.trim().isNotEmpty() || mCountryName.trim().isNotEmpty())
                mEventCategory = "$mTitle $mCountryName"

            // Shows the stored country name, which may have come from an earlier tab's response.
            binding.tvContyName.text = mCountryName
            binding.tvCountryDescription.text = roamingData.description ?: ""
            binding.sflCountryDetail.apply {
                stopShimmer()
                visibility = View.GONE
            }
            binding.llCountryDetail.visibility = View.VISIBLE

            // Records whether commercialPackage was present. A null list shows the no-data panel
            // without a retry button, and the view is still attached.
            var screenState = false
            roamingData.commercialPackage?.let {
                screenState = true
                roamingHygieneAdapter?.apply {
                    setLayoutType(1)
                    setItems(it as ArrayList<CommercialPackage>)
                    notifyDataSetChanged()
                }
                // An empty but present list is handled inside bindRoamingHygiene.
                bindRoamingHygiene(commercialPackages = it, isDataSuccess = screenState)
            }
            if (!screenState) {
                showFailedAPI("")
                bindRoamingHygiene()
            }
            // click_tab is logged only after the response for a user-selected tab has been bound,
            // labelled with that tab's title.
            if (aTabClickEvent) {
                val mState = mCategoryItems?.get(currentTabPos)?.title ?: ""
                logEventData("click_tab", "", aLabel = mState, aAny = setEventParam())
            }
        }
    }

    /**
     * Detail shimmer and placeholders are shown even when the URL is empty; in that case no
     * request is sent, so they stay until another tab is chosen.
     */
    private fun callRoamingHygieneApi(url : String) {
        mBinding?.let { binding -> binding.hsView.visibility = View.VISIBLE
            binding.sflCountryDetail.apply {
                startShimmer()
                visibility = View.VISIBLE
            }
        }
        showRoamingAdapterShimmer()
        if (url.isNotEmpty()) {
            // The relative tab URL is joined to the "domain" setting with a slash.
            val mUrl = AppSettings.getInstance().getPropertyValue("domain") + "/" + url
            val mResponseHandler = ApiService(mContext, this)
            mResponseHandler.disableProgress()
            // Uses the tab index as request id and an empty JSON body, and parses the reply as
            // PackagesObject.
            mResponseHandler.initRequest(currentTabPos, mUrl, "{}", PackagesObject::class.java, "")
        }
    }

    /**
     * Cached and fresh results are handled the same way; null results and ids other than the
     * current tab are ignored.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aResults != null && aRequestId == currentTabPos) {
            when (aResults) {
                is PackagesObject -> {
                    bindRoamingDetail(aResults.data)
                }
            }
        }
    }

    /**
     * Shows the server's status text with a retry button, then attaches the view if that has not
     * happened yet.
     */
    override fun onError(aOnError: APIOnError) {
        showFailedAPI(aOnError.statusDesc, true)
        bindRoamingHygiene()
    }

    override fun onSessionExpired(aOnError: APIOnError) {}
    override fun onCSATSurvey(aSurvey: String) {}

    /**
     * An order of -1 means the current tab's 1-based position. properties.tabOrder gets aOrder as
     * passed, so it is -1 when the default was used. Nothing is logged when there is no template
     * data.
     */
    private fun logEventData(aEvent: String, aNextState: String, aOrder : Int = -1, aLabel:String, aAny : Any?) {
        val mOrder =  if (aOrder != -1) aOrder else currentTabPos + 1
        getTemplateData()?.let {
            getEventData(it, aEvent, mOrder, aNextState, aLabel).apply {
                state = this@RoamingHygieneTemplate.screenName
                category = this@RoamingHygieneTemplate.mEventCategory
                subCategory = getEventSubCategory()
                properties?.tabOrder = aOrder
                mLogEventListener?.logEvent(this, 2, aAny)
            }
        }
    }

    /**
     * Empties the adapter's own list in place and hides the detail card and scroll view. A blank
     * statusDesc shows the localized no-data text. The retry button appears only when isFailed is
     * true.
     */
    private fun showFailedAPI(statusDesc : String, isFailed : Boolean = false) {
        roamingHygieneAdapter?.apply {
            setLayoutType(1)
            (getItems() as ArrayList<CommercialPackage>).clear()
            notifyDataSetChanged()
        }
        mBinding?.let { binding ->
            binding.apply {
                llCountryDetail.visibility = View.GONE
                sflCountryDetail.visibility = View.GONE
                hsView.visibility = View.GONE
                rvRoamingHygiene.visibility = View.VISIBLE
                ivCountry.visibility = View.GONE
                noDataRoaming.apply {
                    root.apply {
                        visibility = View.VISIBLE
                        layoutParams.width = mJavaUtils.getSizeByViewport(328, mContext)
                        layoutParams.height = mJavaUtils.getSizeByViewport(265, mContext)
                        background = ContextCompat.getDrawable(mActivity, R.drawable.roaming_hygiene_blur_bg)
                    }
                    tvVasError.text = if (statusDesc.trim().isEmpty()) AppStrings.getInstance().getString(mActivity, "roaming_hygiene_no_data_found", R.string.nodatafound) else statusDesc
                    btnVasReload.visibility = View.GONE
                    if (isFailed) {
                        btnVasReload.apply {
                            isClickable = true
                            visibility = View.VISIBLE
                            text = AppStrings.getInstance().getString(mActivity, "roaming_hygiene_try_again", R.string.tryagain)
                            setOnClickListener {
                                binding.apply {
                                    noDataRoaming.root.visibility = View.GONE
                                    hsView.smoothScrollTo(0, 0)
                                    llCountryDetail.visibility = View.INVISIBLE
                                    // The retry hides the panel, logs the click, clears
                                    // aTabClickEvent so that success is not logged as a tab click,
                                    // and requests the current tab again.
                                    logEventData("click_btn", "Retry", aLabel = mActivity.resources.getString(R.string.tryagain), aAny = null)
                                    aTabClickEvent = false
                                    callRoamingHygieneApi(mCategoryItems?.get(currentTabPos)?.apiURL ?: "")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Active_package joins the serviceDescription of every dashboard package with activeRoaming
     * set, as "A, B", and is left out when there are none; is_roaming is always true.
     */
    private fun setEventParam() : JSONObject {
        val mPackageNames: ArrayList<String?> = ArrayList()
        val dashBoardData = mSharedViewModel.getDashBoardData()
        dashBoardData?.let { dashboardData ->
            for (activePackages in dashboardData.packData.packagesList!!) {
                if (activePackages.activeRoaming) {
                    mPackageNames.add(activePackages.serviceDescription)
                }
            }
        }
        return JSONObject().apply {
            if (mPackageNames.isNotEmpty()) {
                put("Active_package", mPackageNames.joinToString())
            }
            put("is_roaming", true)
        }
    }

    /**
     * Recomputes the subcategory from the current tab's title on each call, overwriting the field
     * that onTabSelected set.
     */
    private fun getEventSubCategory() : String {
        mCategoryItems?.let { category ->
            mEventSubCategory = category[currentTabPos].title ?: ""
        }
        return  mEventSubCategory
    }

    /**
     * Makes the pack list and see-all card visible, and attaches the root to llContainer the first
     * time this runs with at least one category.
     */
    private fun bindRoamingHygiene(commercialPackages : List<CommercialPackage>? = null, isDataSuccess: Boolean = false) {
        // Does nothing until the binding, the container and the template data all exist.
        mBinding?.let { binding ->
            mLinearLayout?.let { llContainer ->
                getTemplateData()?.let { data ->
                    if (isDataSuccess && commercialPackages != null) {
                        // An empty result with only one category returns before anything is
                        // attached, so the block never appears; with several tabs an empty result
                        // shows the no-data panel and the block stays usable for other tabs.
                        if (commercialPackages.isEmpty() && (mCategoryItems?.size ?: 0) == 1)
                            return
                        if (commercialPackages.isEmpty())
                            showFailedAPI("")
                    }
                    if ((mCategoryItems?.size ?: 0) >= 1) {
                        binding.apply {
                            rvRoamingHygiene.visibility = View.VISIBLE
                            mcvSeeAll.visibility = View.VISIBLE
                            // The flag is set before positioning, so later calls only update
                            // visibility.
                            if (!isRoamingHygieneViewBind ) {
                                isRoamingHygieneViewBind = true
                                positionTheView(llContainer, data.positionId, binding.root)
                            }
                        }
                    }
                }
            }
        }
    }
}
