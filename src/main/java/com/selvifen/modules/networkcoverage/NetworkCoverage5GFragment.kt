/*
 * Shows a screen that finds the device's location, asks a coverage service what network is
 * available there, and then builds the rest of the page from server-defined modules. Control runs
 * from the location permission request to LocationUtils, whose first fix triggers
 * getTypeOfNetwork. Its success stores the 5G and 4G flags, reverse-geocodes the point into the
 * location card and loads the page modules, while its failure loads a no-network page instead.
 * PageModulesViewModel observers then fetch each module's data by its datatype and hand it to
 * TemplateBinding, which fills llContainer and asks back through onBinding for the coverage flags.
 * Dialog answers come back through onOK and onCancel, told apart by request id, and the
 * like/dislike state lives in NetworkCoverageViewModel so the card icons are restored when the
 * view is recreated.
 */
package com.selvifen.modules.networkcoverage

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.callbacks.ILocationCallback
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.controls.CurrentLocationDetails
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.Category
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.networkcoverage.model.NetworkCoverageData
import com.selvifen.modules.networkcoverage.viewmodel.NetworkCoverageViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateBindingLifeCycle
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.LocationUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.PageModulesViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentNetworkCoverage5gBinding
import com.ixranix.dynamicstrings.AppStrings

import java.util.Locale

import kotlin.jvm.internal.Ref

import org.json.JSONObject

/**
 * Implements the template, item-click, location, dialog and card callbacks itself, so every
 * callback from those collaborators lands in this one fragment and is told apart by argument type
 * or request id.
 */
class NetworkCoverage5GFragment : BaseFragment(), TemplateEvent, OnItemClickListener, ILocationCallback,
    IDialogCallbacks, TemplateBindingLifeCycle, CurrentLocationDetails.CurrentLocationDetailsClickCallbacks {


    /**
     * Fragment-scoped, so it outlives the view; it runs the coverage request and the feedback
     * calls, and its isGoodFeedbackGiven and isBadFeedbackGiven flags are read back into the card
     * icons in onViewCreated.
     */
    private val mViewModel: NetworkCoverageViewModel by viewModels()

    /**
     * Loads the module list and each module's data, and publishes them through mPageModulesReady,
     * mTemplateData and mCategoriesData.
     */
    private val mPageModulesViewModel: PageModulesViewModel by viewModels()

    /**
     * Built in onCreate, before any view exists; showTemplateData and showCategories bind modules
     * into llContainer through it.
     */
    private var mTemplateBinding: TemplateBinding? = null

    /**
     * Set in onCreateView; every use goes through a safe call, so a callback that finds no binding
     * changes nothing.
     */
    var mBinding: FragmentNetworkCoverage5gBinding? = null

    /**
     * State key turned into the analytics state by mActivity.getState; getEventState returns it
     * unchanged.
     */
    private var mState = "5G support"

    /**
     * Activity-scoped, so it is shared with other screens; it supplies the settings object holding
     * the share links and is passed to every bound template.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    private val mJavaUtils = JavaUtils()

    /**
     * Last successful coverage response. It stays null until getTypeOfNetwork succeeds, so
     * onBinding and getEventExtra fall back to false or a missing network value before that; it is
     * also handed to the map screen.
     */
    private var mNetworkCoverageData: NetworkCoverageData? = null

    /**
     * Registered in onCreateView and used by getLocationPermission; if it is still null the
     * permission request silently does nothing.
     */
    private var permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>? = null

    /**
     * Request ids compared in onOK and onCancel to tell which dialog answered; 100 to 103 each
     * belong to one dialog built in this fragment.
     */
    val mPermissionDeniedPopupDRId: Int = 100

    val mGoodFeedBackDRId: Int = 101

    private val mBadFeedBackDRId: Int = 102

    /**
     * Makes locationEnabled swallow every other "disabled" report, so a single GPS change does not
     * open the popup twice.
     */
    private var isFirstTimeLocationCallback = true

    /**
     * Set just before the app settings page opens, so the next onResume runs the permission
     * request once more and then clears it.
     */
    private var isToSettingPage: Boolean = false

    private val mLocationEnabledDRId: Int = 103

    //Current Location Click Call Back
    override fun onCardClick() {
        // Logs the tap with the card's current location text, empty when the card has none, and
        // opens the map screen with the coverage data, that text and both feedback flags so the
        // map starts in the same state.
        val pState = mActivity.getState(getEventState())
        val pAState = mBinding?.mcvCurrentLocation1?.getLocationDetails() ?: ""
        logEvent(
            pState, "click_location", "network_coverage", pAState, "location tag"
        )
        mActivity.navController?.navigate(R.id.navigate_network_map, Bundle().apply {
            putParcelable("networkCoverageData", mNetworkCoverageData)
            putString("currentLocation", mBinding?.mcvCurrentLocation1?.getLocationDetails())
            putBoolean("isLiked", mViewModel.isGoodFeedbackGiven)
            putBoolean("isDisliked", mViewModel.isBadFeedbackGiven)
        })
    }

    //Good Feedback Call Back
    override fun onGoodClick() {
        // Logs the like and opens the positive feedback dialog, which also records the like and
        // sends it to the server.
        logEvent(
            mActivity.getState(getEventState()),
            "click_like_btn", "popup view", "like", "location tag"
        )
        goodFeedbackDialog()
    }

    //Bad Feedback Call Back
    override fun onBadClick() {
        logEvent(
            mActivity.getState(getEventState()),
            "click_dislike_btn", "popup view", "dislike", "location tag"
        )
        // A dislike only opens the feedback form here; the flags and icons change later, when
        // mNotGoodFeedback reports the server's answer after onOK has sent the form's choice.
        DialogUtils.showBottomBadFeedbackDialog(
            mActivity,
            mBadFeedBackDRId,
            this,
            getEventExtra()
        )
    }

    /**
     * TemplateBinding is created here so it already exists when onCreateView sets its language.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTemplateBinding = TemplateBinding(mContext, mActivity.getState(mState), this)
    }

    /**
     * Inflates the layout, sets the host header to an image-and-text type with a back arrow and a
     * hidden footer, and registers the permission launcher that getLocationPermission relies on.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentNetworkCoverage5gBinding.inflate(layoutInflater)
        mListener?.onFragmentInteraction(
            aEndTitle = "-1",
            aEndImage = -1,
            aType = HeaderTypes.IMAGE_TEXT,
            aTitle = "",
            aHideFooter = true,
            aStartImage = R.drawable.ic_arrow_left
        )
        mTemplateBinding?.setLanguage(mActivity.mLanguageId)
        permissionLauncher = ActivityResultHandler.registerPermissionForResult(this)
        return mBinding?.root
    }

    /**
     * Observers are attached before the permission request starts the location chain, so module
     * results arriving later find them in place. The stored feedback flags are then reapplied to
     * the card icons, which matters when the view is rebuilt over the same view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
        logEvent(mActivity.getState(getEventState()), "screenview")
        setupUI()
        getLocationPermission()

        // Both only attach observers to the feedback and error LiveData; they do not start any
        // request.
        handleSuccessResponse()
        handleFailedResponse()

        if (mViewModel.isGoodFeedbackGiven) {
            mBinding?.mcvCurrentLocation1?.setThumbsUpIcon(R.drawable.ic_selected_thumbs_up)
        }
        if (mViewModel.isBadFeedbackGiven) {
            mBinding?.mcvCurrentLocation1?.setThumbsDownIcon(R.drawable.ic_selected_thumbs_down)
        }
    }

    /**
     * Configures the toolbar, status bar strip, scroll behaviour, loading animation and card
     * callback. The refresh icon starts invisible and becomes visible only after a geocoded
     * address has filled the card.
     */
    private fun setupUI() {
        mBinding?.apply {
            val mToolbarTitle = AppStrings.getInstance().getString(mActivity, "myim3-5g-compatibility", R.string.network_coverage)
            val mToolbarColor = R.color.primary_text_color
            val mIconColor = R.color.black1

            // Title
            incToolbar.toolbarTitle.apply {
                text = mToolbarTitle
                setOnClickListener {
                    logEvent(
                        mActivity.getState(getEventState()),
                        "click_back",
                        aLabel = "back"
                    )
                    mActivity.back()
                }
                setTextColor(ContextCompat.getColor(mActivity, mToolbarColor))
            }

            // Action Icons
            incToolbar.ivBack.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(mActivity, mIconColor))
            // Action Icons
            incToolbar.ivEnd.apply {
                setImageResource(R.drawable.ic_refresh_icon)
                visibility = View.INVISIBLE
                setOnClickListener {
                    // Hidden at once, so it cannot be tapped again before the reload has produced
                    // a new address.
                    incToolbar.ivEnd.visibility = View.INVISIBLE
                    logEvent(
                        mActivity.getState(getEventState()),
                        "click_reload_btn",
                        aLabel = "check again"
                    )
                    reloadThePage()
                }
            }

            // Status Bar
            getStatusBarViewId()?.let {
                // The strip takes the activity's status bar height and a transparent background.
                it.layoutParams.height = mActivity.mStatusBarHeight
                it.visibility = View.VISIBLE
                it.setBackgroundColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.transparent
                    )
                )
            }

            // Moves the header image up with the scroll, clamped at its own height: with a height
            // of 300 px, scrollY 120 gives translationY -120 and scrollY 500 gives -300. At the
            // top the status bar goes back to style 1; once scrolling starts, and only while the
            // activity's mUpdatedStatus is false, it switches to style 3 and updates the icon
            // colour.
            nsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                val height = ivAntiProtection.height
                if (scrollY <= height) {
                    ivAntiProtection.translationY = -scrollY.toFloat()
                    if (scrollY == 0) {
                        mActivity.setMPagScrolledPosition(1)
                        mActivity.updateStatusBarBgColor(1, getStatusBarViewId())
                    } else {
                        if (!mActivity.mUpdatedStatus) {
                            mActivity.setMPagScrolledPosition(2)
                            mActivity.updateStatusBarBgColor(3, getStatusBarViewId())
                            mActivity.updateStatusBarIconColor(true)
                        }
                    }
                } else {
                    ivAntiProtection.translationY = -height.toFloat()
                }
            })

            // The header image is square, with both sides set from the same viewport-based size;
            // the loading animation uses 236 by 320 through the same helper.
            val size = mJavaUtils.getSizeByViewport(
                360, mActivity
            )
            ivAntiProtection.layoutParams.width = size
            ivAntiProtection.layoutParams.height = size
            ivAntiProtection.setImageResource(R.drawable.ic_location_bg)

            ivLocationLoading.layoutParams.width = mJavaUtils.getSizeByViewport(
                236, mActivity
            )
            ivLocationLoading.layoutParams.height = mJavaUtils.getSizeByViewport(
                320, mActivity
            )
            // The search animation keeps playing until hideLoaders hides it when the first
            // template module is shown.
            ivLocationLoading.setAnimation(R.raw.signal_search)
            ivLocationLoading.playAnimation()
            ivLocationLoading.resumeAnimation()

            mcvCurrentLocation1.setOnCurrentLocationDetailsClickCallbacks(this@NetworkCoverage5GFragment)
        }
    }

    private fun getEventState(): String {
        return mState
    }

    /**
     * Removes the activity's top padding while this screen is shown, and onPause puts it back.
     * After a return from the app settings page the permission request runs again, so a permission
     * granted there starts tracking without a reload.
     */
    override fun onResume() {
        super.onResume()

        mActivity.removeTopPadding()
        mActivity.updateStatusBarToolBarColor()

        if (isToSettingPage) {
            isToSettingPage = false
            getLocationPermission()
        }
    }

    override fun onPause() {
        super.onPause()
        // setTopPadding is skipped once the activity is no longer valid, but the page-scrolled
        // flag is set in every case.
        if (isActivityValid()) {
            mActivity.setTopPadding()
        }
        mActivity.setPageScrolled(true)
    }

    private fun getPageData() {
        // Clearing the container first keeps a reload from stacking a second copy of the modules
        // under the first.
        mBinding?.llContainer?.removeAllViews()
        mPageModulesViewModel.getPageModules("myim3-5g-compatibility.json")
    }

    /**
     * Used when the coverage request fails: the location card is hidden and a different module
     * list is loaded into the same container.
     */
    private fun getNoNetworkDetectionPageData() {
        mBinding?.apply {
            llContainer.removeAllViews()
            mcvCurrentLocation1.visibility = View.GONE
        }
        mPageModulesViewModel.getPageModules("myim3-no-network-detection.json")
    }

    private fun initObservers() {
        // All three observers are bound to viewLifecycleOwner, so they stop with the view and are
        // attached afresh on the next onViewCreated.
        mPageModulesViewModel.mPageModulesReady.observe(viewLifecycleOwner) { isReady ->
            TraceUtils.logE("NetworkCoverage5GFragment------->",
                "getPageModules method mPageModulesReady observe: $isReady")

            if (isReady == true) {
                //Screen View
                logEvent(mActivity.getState(getEventState()), "screenview")

                // Call server data for the dynamic modules
                mPageModulesViewModel.mPageModules.value?.let { pageModules ->
                    pageModules.indices.forEach { pos ->
                        val mModule = pageModules[pos]
                        // Each module is dispatched by its lowercased datatype and keeps its list
                        // index, so its data can later be matched back to it. "na" and "text"
                        // modules need no fetch and are shown with the module itself as data;
                        // categories, banners and datacollection modules are skipped when sourceId
                        // or datasource is null, and any other datatype is ignored.
                        when (mModule.datatype?.lowercase()) {
                            "categories" -> {
                                mModule.sourceId?.toInt()?.let { srcId ->
                                    mModule.datasource?.let {
                                        mPageModulesViewModel.getCategories(
                                            pos, srcId, it
                                        )
                                    }
                                }
                            }
                            "na", "text" -> showTemplateData(Pair(pos, mModule))
                            "banners", "banners.json" -> {
                                mModule.sourceId?.toInt()?.let { srcId ->
                                    mModule.datasource?.let {
                                        mPageModulesViewModel.getBanners(
                                            pos, srcId, it
                                        )
                                    }
                                }
                            }
                            "datacollection" -> {
                                mModule.sourceId?.toInt()?.let { srcId ->
                                    mModule.datasource?.let {
                                        mPageModulesViewModel.getDataCollections(
                                            pos, srcId, it
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Results published as (module index, data) pairs are bound by showTemplateData;
        // categories arrive separately through mCategoriesData.
        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner) { tData: Pair<Int, Any>? ->
            tData?.apply {
                showTemplateData(this)
            }
        }

        // Null entries are dropped before the list is shown.
        mPageModulesViewModel.mCategoriesData.observe(viewLifecycleOwner) { categoryData ->
            categoryData?.let { showCategories(it.filterNotNull()) }
        }
    }

    /**
     * Builds TemplateData from the module at index aPair.first and binds it with aPair.second as
     * its data; a module with no position gets 1. Every shown module hides the loaders, so the
     * first one to arrive ends the loading animation.
     */
    private fun showTemplateData(aPair: Pair<Int, Any>) {
        hideLoaders()
        mPageModulesViewModel.mPageModules.value?.let { pageModules ->
            pageModules[aPair.first].let { mModule ->
                val mTData = TemplateData()
                mTData.positionId = mModule.position ?: 1
                mTData.moduleId = mModule.moduleId
                mTData.title = mModule.name
                mTData.data = aPair.second
                mTData.pin = mModule.pin
                mTData.pageid = mModule.pageid
                mTData.metadata = mModule.metadata
                mTData.accessControl = mModule.accessControl
                mTData.moduleUniqueId = mModule.id

                mBinding?.let {mBinding ->
                    mTemplateBinding?.bindModule(
                        mBinding.llContainer, mTData, this@NetworkCoverage5GFragment,
                        mSharedViewModel, this@NetworkCoverage5GFragment
                    )
                }
            }

        }
    }

    override fun logEvent(
        aEventObject: EventObject,
        aType: Int,
        aAny: Any?
    ) {
        // Template analytics go straight to the activity with the template's own type and payload,
        // unlike the private logEvent, which always uses type 2 and this screen's extras.
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int
    ) {
        // Dispatches on the clicked object's runtime type; other types, and strings other than
        // network_detection_refresh in any case, do nothing.
        when (customObject) {
            is BannerInfo -> {
                DeeplinkHandler.redirectToPage(mActivity, customObject)
            }
            is Item -> {
                // An item titled "network settings" in any case has its url replaced before
                // redirecting, with a fixed deeplink that carries the localized preferred-network
                // title, so the target does not depend on the url the item came with.
                if ("network settings".equals(customObject.title, ignoreCase = true)) {
                    customObject.url = "https://operator.example/id/personal/myim3/deeplink?action=dpage&pagename=myim3-5g-network-settings&title="+
                            AppStrings.getInstance().getString(mActivity, "preferred_network_coverage_title", R.string.preferred_network) +
                            "&state=network_setting_guide"
                }
                DeeplinkHandler.redirectToPage(mActivity, customObject)
            }
            is CommercialPackage -> {
                // Packages open the package details page with the whole package parcelled under
                // packDetails.
                DeeplinkHandler.redirectToPage(mActivity, "PACKAGESDETAILS", Bundle().apply {
                    putParcelable("packDetails", customObject)
                })
            }
            is String -> {
                if (customObject.equals("network_detection_refresh", ignoreCase = true)) {
                    reloadThePage()
                }
            }
        }
    }

    /**
     * Restores the loading state and zeroes the stored coordinates. locationPoint treats 0.0, 0.0
     * as having no fix, so the first fix after the new permission check requests coverage again.
     */
    private fun reloadThePage() {
        mBinding?.apply {
            llContainer.removeAllViews()
            ivLocationLoading.visibility = View.VISIBLE
            llLoadingDetails.visibility = View.VISIBLE
            mcvCurrentLocation1.visibility = View.GONE
        }
        mLatitude = 0.0
        mLongitude = 0.0
        getLocationPermission()
    }

    /**
     * Last reported fix. Both at 0.0 means no fix yet, and only in that case does locationPoint
     * start a coverage request; later fixes just update the pair the geocoder reads.
     */
    private var mLatitude = 0.0
    private var mLongitude = 0.0

    /**
     * Expects a non-empty list: the first category's pagePosition picks the module and also stands
     * in for a missing module position. For example, categories with pagePosition 3 are bound
     * against pageModules[3] at position 3 when that module has none.
     */
    private fun showCategories(aCategoryList: List<Category>) {
        mPageModulesViewModel.mPageModules.value?.let { pageModules ->
            pageModules[aCategoryList[0].pagePosition].let { module ->
                val mTData = TemplateData()
                mTData.positionId = module.position ?: aCategoryList[0].pagePosition
                mTData.moduleId = module.moduleId
                mTData.title = module.name
                mTData.data = aCategoryList
                mTData.sourceId = module.sourceId
                mTData.metadata = module.metadata
                mTData.accessControl = module.accessControl

                mBinding?.let {mBinding ->
                    mTemplateBinding?.bindModule(
                        mBinding.llContainer, mTData, this@NetworkCoverage5GFragment,
                        mSharedViewModel, this@NetworkCoverage5GFragment
                    )
                }
            }

        }
    }

    /**
     * Created by startLocationListener; stopped before it is replaced and in onDestroyView.
     */
    private var mLocationUtils: LocationUtils? = null
    /**
     * Stopping tracking and zeroing the coordinates means a recreated view starts with no fix and
     * requests coverage again on its first location.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mLocationUtils?.stop(this)
        mLatitude = 0.0
        mLongitude = 0.0
    }

    /**
     * Asks for fine and coarse location together. Tracking starts only when every requested
     * permission is granted; otherwise the server-configured denial popup is shown, and any
     * exception from the launch is logged and dropped.
     */
    @SuppressLint("MissingPermission")
    private fun getLocationPermission() {
        try {
            val mPermissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )

            permissionLauncher?.launch(mPermissions) { it: Map<String, Boolean> ->
                val isGranted = Utils.allPermissionGranted(it)
                if (isGranted) {
                    startLocationListener()
                }else if (!isGranted) {
                    showLocationPermissionDialog()
                }
            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun startLocationListener() {
        // The previous tracker is stopped before a new one is created with this fragment as its
        // observer, so a reload keeps only one tracker reporting here.
        mLocationUtils?.stop(this)
        mLocationUtils = LocationUtils(mActivity).apply {
            addTrackObserver(this@NetworkCoverage5GFragment)
            initialize()
        }
    }

    /**
     * Reverse-geocodes the stored coordinates into one address and shows it on the card as
     * "feature, locality, admin area, country", with missing parts left empty, for example "A, B,
     * , D". The coordinates are read when the posted task runs, not at the call, and the card and
     * refresh icon appear only when an address is found.
     */
    private fun getCurrentLocationDetails() {
        try {
            // The lookup starts from the main looper. Both branches hand their view updates back
            // to it.
            Handler(Looper.getMainLooper()).post {
                try {
                    val geocoder = Geocoder(mContext, Locale.getDefault())
                    // Mutable holders that the listener and the worker thread can fill; each
                    // starts empty, so a null address part prints as nothing.
                    val country = Ref.ObjectRef<String>()
                    country.element = ""
                    val locality = Ref.ObjectRef<String>()
                    locality.element = ""
                    val featureName = Ref.ObjectRef<String>()
                    featureName.element = ""
                    val adminArea = Ref.ObjectRef<String>()
                    adminArea.element = ""

                    // API 33 and later use the asynchronous listener overload; older releases only
                    // have the blocking overload, which is therefore moved off the main thread
                    // below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        geocoder.getFromLocation(mLatitude, mLongitude, 1,
                            @SuppressLint("NewApi")
                            object : Geocoder.GeocodeListener {
                                override fun onGeocode(addresses: MutableList<Address>?) {
                                    // No address means the card stays hidden and the refresh icon
                                    // stays invisible.
                                    val mAddress = addresses?.firstOrNull() ?: return
                                    country.element = mAddress.countryName ?: ""
                                    locality.element = mAddress.locality ?: ""
                                    featureName.element = mAddress.featureName ?: ""
                                    adminArea.element = mAddress.adminArea ?: ""

                                    // The geocoder answers off the main thread
                                    Handler(Looper.getMainLooper()).post {
                                        mBinding?.apply {
                                            mcvCurrentLocation1.apply {
                                                visibility = View.VISIBLE
                                                setLocationDetails(
                                                    aDetails = "${featureName.element}, ${locality.element}, ${adminArea.element}, ${country.element}"
                                                )
                                            }
                                            incToolbar.ivEnd.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            })
                    } else {
                        // The blocking lookup runs on a worker thread. A null result fails on the
                        // !! and an empty list fails on [0]. Both are caught there, so the location
                        // card stays hidden and the refresh icon stays invisible.
                        Thread {
                            try {
                                val addresses: MutableList<Address>  =      geocoder.getFromLocation(mLatitude, mLongitude, 1)!!
                                country.element = addresses[0].countryName ?: ""
                                locality.element = addresses[0].locality ?: ""
                                featureName.element = addresses[0].featureName ?: ""
                                adminArea.element = addresses[0].adminArea ?: ""

                                // Set Location Details
                                Handler(Looper.getMainLooper()).post {
                                    mBinding?.apply {
                                        mcvCurrentLocation1.apply {
                                            TraceUtils.logE("NetworkCoverage5GFragment------->", "getCurrentLocationDetails 2")
                                            visibility = View.VISIBLE
                                            setLocationDetails(
                                                aDetails = "${featureName.element}, ${locality.element}, ${adminArea.element}, ${country.element}"
                                            )
                                        }
                                        incToolbar.ivEnd.visibility = View.VISIBLE
                                    }
                                }
                            } catch (e: Exception) {
                                TraceUtils.logException(e)
                            }
                        }.start()
                    }

                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    override fun locationEnabled(isEnabled: Boolean) {
        // Reacts only to "disabled" reports, and alternates: the first one is swallowed, the next
        // shows the GPS popup and re-arms the swallow. Three false reports in a row therefore give
        // no popup, a popup, then no popup.
        if (!isEnabled) {
            if (isFirstTimeLocationCallback) {
                isFirstTimeLocationCallback = false
                return
            }
            showErrorPopUp(APIOnError(20, AppStrings.getInstance().getString(mActivity, "network_coverage_location_enabled_turned_off", R.string.your_gps_settings_is_turned_off)))
            isFirstTimeLocationCallback = true
        }
    }

    /**
     * Location errors from LocationUtils take no action on this screen.
     */
    override fun locationError(aMessage: Any?) {
    }

    override fun locationPoint(
        aLatitude: Double,
        aLongitude: Double,
        address: Any?
    ) {
        try {
            // Only the first fix after a reset starts the coverage request; the coordinates are
            // stored afterwards in both cases.
            if (mLatitude == 0.0 && mLongitude == 0.0) {
                getTypeOfNetwork(aLatitude, aLongitude)
            }
            mLatitude = aLatitude
            mLongitude = aLongitude
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Called for every shown template module, so repeated calls just keep the loaders hidden.
     */
    private fun hideLoaders() {
        mBinding?.apply {
            ivLocationLoading.visibility = View.GONE
            llLoadingDetails.visibility = View.GONE
        }
    }

    private fun getTypeOfNetwork(aLatitude: Double, aLongitude: Double) {
        // On success the response becomes mNetworkCoverageData and its 5G and 4G flags are saved
        // in AppPreference under is5G and is4G before the address lookup and the module load
        // start; a null result does nothing and leaves the loaders showing. On error the
        // no-network page is loaded instead and no address is looked up.
        mViewModel.getNetworkCoverage(mContext, aLatitude, aLongitude, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.apply {
                    TraceUtils.logE("NetworkCoverage5GFragment------->", "onDataSuccess")
                    val mResponse = this as NetworkCoverageData
                    mNetworkCoverageData = mResponse
                    AppPreference.getInstance(mContext)
                        .addBooleanToStore("is5G", mResponse.is5GNetwork)
                    AppPreference.getInstance(mContext)
                        .addBooleanToStore("is4G", mResponse.is4GNetwork)
                    getCurrentLocationDetails()
                    getPageData()
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                TraceUtils.logE("NetworkCoverage5GFragment------->", "onDataError")
                getNoNetworkDetectionPageData()
            }

        })
    }

    /**
     * Shows the error's status description with a single turn-on-GPS button; its request id makes
     * onOK open the location settings.
     */
    private fun showErrorPopUp(aOnError: APIOnError) {
        val mDialogObject = CommonDialogObject()
        mDialogObject.aRequestId = mLocationEnabledDRId
        mDialogObject.aImage = R.drawable.ic_failed
        mDialogObject.aMessage = aOnError.statusDesc
        val mPositiveButton = PositiveButtonObject()
        mPositiveButton.aText = AppStrings.getInstance().getString(mActivity, "network_coverage_turn_on_gps", R.string.turn_on_gps)
        mDialogObject.aPositiveButton = mPositiveButton
        DialogUtils.showBottomMessageDialog(
            mActivity, mDialogObject,
            this, null
        )
    }

    private fun showLocationPermissionDialog() {
        // Popup texts come from the view model; if they cannot be loaded the screen is left, since
        // it cannot work without location.
        mViewModel.getPermissionDeniedPopupDetails(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                val mLocationDialog = aResults as CommonDialogDisplayData
                showDeniedPopup(mLocationDialog, mContext.getString(R.string.location))
            }

            override fun onDataError(aOnError: APIOnError) {
                mActivity.back()
            }
        })
    }

    /**
     * Replaces every [permission_name] placeholder in the title, description and hint with
     * aPermissionName. Answers arrive under mPermissionDeniedPopupDRId: the positive button opens
     * the app settings page and cancel leaves the screen.
     */
    private fun showDeniedPopup(aData: CommonDialogDisplayData, aPermissionName: String) {
        val mTitle = aData.title.replace("[permission_name]", aPermissionName)
        val mDesc = aData.desc.replace("[permission_name]", aPermissionName)
        val mDialogObject = CommonDialogObject()
        mDialogObject.aRequestId = mPermissionDeniedPopupDRId
        mDialogObject.aImage = aData.icon
        mDialogObject.aTitle = mTitle
        mDialogObject.aMessage = mDesc
        mDialogObject.aMessageGravity = Gravity.CENTER
        mDialogObject.aMessageTextColor = R.color.black60
        mDialogObject.isCloseRequired = false
        aData.hint?.let {
            // A blank hint description gives an empty note message; the note itself is added only
            // when a hint exists.
            val mNoteText = if (it.desc.trim().isNotBlank()) {
                it.desc.replace(
                    "[permission_name]", aPermissionName
                )
            } else {
                ""
            }

            mDialogObject.aNote = NoteObject(
                1,
                com.selvifen.controls.R.drawable.ic_toast_info,
                aText = "",
                aTextColor = R.color.black1,
                aMessage = mNoteText,
                aBgColor = R.color.grey16,
                aHideClose = true
            )
        }

        val mPositiveButton = PositiveButtonObject()
        mPositiveButton.aText = aData.positiveButtonTitle
        mDialogObject.aPositiveButton = mPositiveButton
        val mNegativeButton = NegativeButtonObject()
        mNegativeButton.aText = aData.negativeButtonTitle
        mNegativeButton.aBgColor = R.color.grey13
        mNegativeButton.aTextColor = R.color.black1
        mDialogObject.aNegativeButton = mNegativeButton
        mDialogObject.aState = mActivity.getState(getEventState())
        mDialogObject.aNextState = "setting_page"
        mDialogObject.aCategory = "location permission drawer"
        DialogUtils.showMultiLineDialog(
            mActivity,
            mDialogObject,
            this@NetworkCoverage5GFragment,
            null
        )
    }

    /**
     * Dispatches on request id. For the GPS popup it tries the location source settings, then the
     * security settings, then the general settings screen, moving on only when starting the
     * previous one throws.
     */
    override fun onOK(aRequestId: Int, aObject: Any?) {
        if (aRequestId == mLocationEnabledDRId) {
            try {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } catch (e: Exception) {
                TraceUtils.logException(e)
                try {
                    startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                    try {
                        startActivity(Intent(Settings.ACTION_SETTINGS))
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }
            }
        } else if (aRequestId == mPermissionDeniedPopupDRId) {
            appSettingPermission()
        } else if (aRequestId == mGoodFeedBackDRId) {

            // The share link is chosen by language: "id" in any case uses the ID variant and every
            // other language the EN one; with no settings object or no link nothing is shared.
            val shareUrl =  if ("id".equals(mActivity.mLanguageId, ignoreCase = true)) mSharedViewModel.getAvailableSettingsObject()?.`4G_COVERAGE_SHARE_ID`
            else mSharedViewModel.getAvailableSettingsObject()?.`4G_COVERAGE_SHARE_EN`

            shareUrl?.let { mActivity.openShare(it) }
        } else if (aRequestId == mBadFeedBackDRId) {
            aObject?.apply {
                // The bad-feedback form answers with a JSONObject; its feedback string is sent,
                // and optString gives an empty string when the key is missing.
                val feedbackJson = (aObject as JSONObject)
                val satisfied = feedbackJson.optString("feedback")
                getNotGoodFeedbackApi(satisfied)
            }
        }
    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {
        // Cancelling the permission popup leaves the screen because tracking cannot start; request
        // id 20 also goes back.
        if (aRequestId == mPermissionDeniedPopupDRId) {
            // Mandatory permission needed
            mActivity.back()
            return
        } else if (aRequestId == 10) {
        } else if (aRequestId == 20) {
            mActivity.back()
        }
    }

    override fun onBinding(aBaseTemplate: BaseTemplate) {
        // Templates receive the pair (is5G, is4G); both are false until a coverage response
        // exists.
        aBaseTemplate.onBindingData(Pair(
            mNetworkCoverageData?.is5GNetwork ?: false,
            mNetworkCoverageData?.is4GNetwork ?: false
        ))
    }

    private fun goodFeedbackDialog() {
        // Shows the thank-you dialog, then marks the like in the view model, clears any dislike,
        // updates both card icons and sends the like. Likes and dislikes exclude each other:
        // setting one always resets the other.
        val mDialogObject = CommonDialogObject()
        mDialogObject.aRequestId = mGoodFeedBackDRId
        mDialogObject.aImage = R.drawable.ic_success
        mDialogObject.aTitle = mContext.getString(R.string.whtht)
        mDialogObject.aMessage =  mContext.getString(R.string.tyfygf)
        val mPositiveButton = PositiveButtonObject()
        mPositiveButton.aText = mContext.getString(R.string.share)
        mPositiveButton.aImage = R.drawable.share
        mDialogObject.aPositiveButton = mPositiveButton
        val mNegativeButton = NegativeButtonObject()
        mNegativeButton.aText = mContext.getString(R.string.close)
        mNegativeButton.aTextColor = R.color.black1
        mNegativeButton.aBgColor = R.color.grey_myim3

        mDialogObject.aNegativeButton = mNegativeButton
        mDialogObject.aState = mActivity.getState(getEventState())
        mDialogObject.aCategory = "positive feedback drawer"
        DialogUtils.showBottomMessageDialog(
            mActivity, mDialogObject,
            this@NetworkCoverage5GFragment, getEventExtra()
        )
        mViewModel.isGoodFeedbackGiven = true

        mBinding?.mcvCurrentLocation1?.setThumbsUpIcon(R.drawable.ic_selected_thumbs_up)
        mViewModel.isBadFeedbackGiven = false
        mBinding?.mcvCurrentLocation1?.setDefaultThumbsDownIcon()

        submitGoodFeedbackApi()
    }

    private fun submitGoodFeedbackApi() {
        // The server's answer is published through mGoodFeedback, whose observer takes no action.
        mViewModel.goodCoverageFeedback(mContext)
    }

    private fun getNotGoodFeedbackApi(feedBack: String) {
        // The server's answer arrives on mNotGoodFeedback, observed in handleSuccessResponse.
        mViewModel.notGoodCoverageFeedback(mContext, feedBack)

    }

    /**
     * Only the dislike result drives the UI: it switches the flags and icons to disliked and shows
     * a thank-you dialog with request id 2, which onOK and onCancel leave without action.
     */
    private fun handleSuccessResponse() {

        mViewModel.mGoodFeedback.observe(viewLifecycleOwner) { }

        mViewModel.mNotGoodFeedback.observe(viewLifecycleOwner) { commonObject ->
            commonObject?.let {
                val message = commonObject.message
                val mDialogObject = CommonDialogObject()
                mDialogObject.aRequestId = 2
                mDialogObject.aImage = R.drawable.ic_success
                mDialogObject.aTitle = mContext.getString(R.string.tyftf)
                mDialogObject.aMessage = mContext.getString(R.string.wtobtguobs)
                val mPositiveButton = PositiveButtonObject()
                mPositiveButton.aText = mContext.getString(R.string.got_it)
                mDialogObject.aPositiveButton = mPositiveButton
                mDialogObject.aState = mActivity.getState(getEventState())
                mDialogObject.aCategory = "negative feedback drawer"

                mViewModel.isBadFeedbackGiven = true
                mBinding?.mcvCurrentLocation1?.setThumbsDownIcon(R.drawable.ic_selected_thumbs_down)
                mViewModel.isGoodFeedbackGiven = false
                mBinding?.mcvCurrentLocation1?.setDefaultThumbsUpIcon()

                DialogUtils.showBottomMessageDialog(
                    requireActivity() as BaseActivity,
                    mDialogObject,
                    this@NetworkCoverage5GFragment,
                    null
                )
            }
        }
    }

    /**
     * The error stream is observed with an empty body, so API errors from the view model change
     * nothing on screen.
     */
    private fun handleFailedResponse() {

        mViewModel.apiError.observe(viewLifecycleOwner) { }

    }

    /**
     * Opens this app's details page in system settings and sets isToSettingPage so that onResume
     * requests the permission again on return.
     */
    private fun appSettingPermission() {
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", mActivity.applicationContext.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        isToSettingPage = true
        mActivity.startActivity(intent)
    }

    /**
     * Analytics helper for this screen: every event is sent with type 2 and the location and
     * network extras from getEventExtra.
     */
    private fun logEvent(
        aState: String,
        aEventName: String,
        aNextState: String = "",
        aLabel: String = "",
        aCategory: String = ""
    ) {
        val mEOjectProd = EventObject(
            aState, aCategory, eventName = aEventName, eventProperties = EventProperties(
                nextState = aNextState, label = aLabel
            )
        )
        val aObject = getEventExtra()
        mActivity.logEvent(mEOjectProd, 2, aObject)
    }

    /**
     * Extras are filled only while the location card is visible; otherwise an empty object is
     * sent. The network label takes the highest flag, so is5GNetwork false with is4GNetwork true
     * gives "4G" and no flag gives "NA"; before any coverage response the value is null, and
     * JSONObject.put with null leaves the key out.
     */
    private fun getEventExtra(): JSONObject {
        val aObject = JSONObject()
        mBinding?.apply {
            mcvCurrentLocation1.let { it: CurrentLocationDetails ->
                if (!(it.visibility == View.VISIBLE)) {
                    return@apply
                }
                aObject.put("location", it.getLocationDetails())
                aObject.put("network", mNetworkCoverageData?.let { nwData ->
                    if (nwData.is5GNetwork) {
                        "5G"
                    } else if (nwData.is4GNetwork) {
                        "4G"
                    } else if (nwData.is2GNetwork) {
                        "2G"
                    } else {
                        "NA"
                    }
                })
            }
        }
        return aObject
    }

    private fun getStatusBarViewId(): View? {
        return mBinding?.viewStatus
    }

    /**
     * Sets status bar style 2 on the way out, skipped once the activity is no longer valid.
     */
    override fun onStop() {
        super.onStop()
        if (isActivityValid()) {
            mActivity.updateStatusBarBgColor(2, getStatusBarViewId())
        }
    }
}
