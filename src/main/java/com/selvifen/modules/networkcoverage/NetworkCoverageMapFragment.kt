/*
 * Shows a coverage map for one network technology: it reads a NetworkCoverageData and a location
 * string from the arguments, draws that data's KMZ asset as a colored layer once the map is ready,
 * then asks for location permission and follows the device with a marker and a reverse-geocoded
 * address card. Calls run in this order: onCreate reads the arguments, onCreateView binds the
 * views, onViewCreated requests the map, and onMapReady starts the layer load and the permission
 * request. Like and dislike on the card open bottom dialogs and send feedback through
 * NetworkCoverageViewModel, and onOK handles the share or dislike-text result. KMZ work goes
 * through KmzFileManager, whose callbacks are moved onto the main thread. mKmzLayerConfigs records
 * an unfinished load, so onPause can cancel it and onResume can start it again.
 */
package com.selvifen.modules.networkcoverage

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.ILocationCallback
import com.selvifen.common.ActivityResultHandler
import com.selvifen.controls.CurrentLocationDetails
import com.selvifen.controls.CustomTextView
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.networkcoverage.KmzFileManager.OperationState
import com.selvifen.modules.networkcoverage.model.KmzLayerConfig
import com.selvifen.modules.networkcoverage.model.NetworkCoverageData
import com.selvifen.modules.networkcoverage.viewmodel.NetworkCoverageViewModel
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.GooglePlayServicesUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.LocationUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentNetworkCoverageMapBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

/**
 * The fragment is its own map-ready, click, location, dialog and location-card callback, so every
 * event from those sources comes back into the methods below.
 */
@StabilityInferred(parameters = 0)
class NetworkCoverageMapFragment : BaseFragment(),
    OnMapReadyCallback,
    View.OnClickListener,
    ILocationCallback,
    IDialogCallbacks,
    CurrentLocationDetails.CurrentLocationDetailsClickCallbacks {
    /**
     * Stays null until both location permissions are granted, because it is only created in
     * startLocationListener.
     */
    private var mLocationUtils: LocationUtils? = null
    /**
     * Together with mLongitude, holds the last fix written by locationPoint and read by
     * setCurrentLocation. Both are 0.0 until the first fix arrives.
     */
    private var mLatitude: Double = 0.0
    private var mLongitude: Double = 0.0
    /**
     * Assigned in onMapReady. While it is null, marker drawing and the onResume reload are
     * skipped.
     */
    private var mMap: GoogleMap? = null
    /**
     * Holds the only current-position marker. It is removed and replaced on every fix, so at most
     * one is shown.
     */
    private var mCurrLocationMarker: Marker? = null
    lateinit var mBinding: FragmentNetworkCoverageMapBinding
    private var mNetworkCoverageData: NetworkCoverageData? = null
    /**
     * Location text passed in the arguments. The card shows it until the first geocode result
     * replaces it.
     */
    private var mReceivedCurrentLocation: String? = null
    private var permissionLauncher: ActivityResultHandler<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>? =
        null

    private var kmzManager: KmzFileManager? = null

    private lateinit var progressBar: ProgressBar
    private lateinit var loadingText: CustomTextView
    private lateinit var statusText: CustomTextView

    private val mViewModel: NetworkCoverageViewModel by viewModels<NetworkCoverageViewModel>()
    private val mSharedViewModel: SharedViewModel by activityViewModels<SharedViewModel>()

    /**
     * Default screen state. onCreateView replaces it with mActivity.getState, and it then tags
     * every analytics event and dialog.
     */
    var mState = "network_coverage"
    /**
     * Request ids for the like and dislike dialogs. onOK branches on these values.
     */
    val mGoodFeedBackDRId = 101
    val mBadFeedBackDRId = 102
    private var shareText: String? = null
    /**
     * Configs of the load in progress. They are set when loading starts and cleared on Success or
     * Error but not on Cancelled, so a non-null value means a load has not finished.
     */
    private var mKmzLayerConfigs: List<KmzLayerConfig>? = null
    /**
     * Snapshot taken in onPause and used up once in onResume.
     */
    private var mKmzResumeConfigs: List<KmzLayerConfig>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys are optional. On API 33 and above, the typed getParcelable overload is used
        // and the older untyped one is the fallback.
        arguments?.let {
            mNetworkCoverageData = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("networkCoverageData", NetworkCoverageData::class.java)
            } else {
                it.getParcelable("networkCoverageData")
            }
            mReceivedCurrentLocation = it.getString("currentLocation")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's own layoutInflater with no parent. The lateinit views below
        // are only valid after this line.
        mBinding = FragmentNetworkCoverageMapBinding.inflate(layoutInflater)

        progressBar = mBinding.progressBar
        loadingText = mBinding.loadingText
        statusText = mBinding.statusText

        // Initialize KmzFileManager
        kmzManager = KmzFileManager.getInstance()
        // mState must be settled here, before the screenview event below reads it as logEvent's
        // default state.
        mState = mActivity.getState(mState)

        logEvent(aEventName = "screenview")
        // Sets the host header: a back-arrow icon and the coverage title.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mContext.getString(R.string.network_coverage),
            -1,
            "",
            true
        )
        permissionLauncher = ActivityResultHandler.registerPermissionForResult(this)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only when this check passes is the map requested. Otherwise the GPS error card is shown,
        // onMapReady never runs, and so neither the coverage layer nor the permission request
        // happens.
        val isGPSAvailable = GooglePlayServicesUtils.isGPSAvailable(mContext)
        if (isGPSAvailable) {
            val mapFragment = childFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.getMapAsync(this)
        } else {
            mBinding.cvGPSError.visibility = View.VISIBLE
        }
        // The turn-on-GPS control is wired in both branches, so the settings dialog can always be
        // reached from the error card.
        mBinding.llTurnOnGPS.setOnClickListener(this)
        // orEmpty turns a missing argument into an empty string, so the card never gets null.
        mBinding.mcvCurrentLocation1.setLocationDetails(mReceivedCurrentLocation.orEmpty())
        mBinding.mcvCurrentLocation1.setOnCurrentLocationDetailsClickCallbacks(this)
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again for each new view.
        handleSuccessResponse()
        handleFailedResponse()
        // Brings back the thumbs state passed in by the caller. Both flags default to false when
        // absent.
        arguments?.let {
            if (it.getBoolean("isLiked")) {
                mBinding.mcvCurrentLocation1.setThumbsUpIcon(R.drawable.ic_selected_thumbs_up)
            }
            if (it.getBoolean("isDisliked")) {
                mBinding.mcvCurrentLocation1.setThumbsDownIcon(
                    R.drawable.ic_selected_thumbs_down)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Padding runs left, top, right, bottom. The top and right insets are sized by viewport
        // units, and they shift the map controls and camera center away from those edges.
        googleMap.setPadding(
            0,
            JavaUtils().getSizeByViewport(92, mActivity),
            JavaUtils().getSizeByViewport(8, mActivity),
            0
        )

        // The layer is loaded only when the asset URL is non-blank after trimming. The trimmed URL
        // is the one passed to KmzLayerConfig.
        mNetworkCoverageData?.let { networkCoverageData ->
            if (networkCoverageData.assetUrl.trim().isNotEmpty()) {
                val colorNName: Pair<String, String> = getColorNName(networkCoverageData)
                // Simple usage with predefined colors and names
                loadKmzLayers(
                    googleMap, listOf(
                        KmzLayerConfig.fromHexColor(
                            networkCoverageData.assetUrl.trim(),
                            colorNName.first,
                            colorNName.second
                        )
                    )
                )
            }
        }
        // Permission is requested after mMap is set, so the grant callback can turn on the
        // my-location layer on this map.
        getLocationPermission()
    }

    /**
     * Checks 2G, then 4G, then 5G, and returns a hex color with a layer label. Data matching none
     * of them gets the same pair as 5G.
     */
    private fun getColorNName(aNetworkCoverageData: NetworkCoverageData): Pair<String, String> {
        if (aNetworkCoverageData.is2GNetwork()) {
            return "#5BB9D3" to "2G Coverage"
        } else if (aNetworkCoverageData.is4GNetwork()) {
            return "#FCCC00" to "4G Coverage"
        } else if (aNetworkCoverageData.is5GNetwork()) {
            return "#ED1C24" to "5G Coverage"
        }
        return "#ED1C24" to "5G Coverage"
    }

    private fun handleSuccessResponse() {
        mViewModel.mGoodFeedback.observe(viewLifecycleOwner) {
            it?.let {
            }
        }

        // On each non-null bad-feedback result, it shows a confirmation dialog, marks bad feedback
        // as given, and swaps the card to the selected thumbs-down icon.
        mViewModel.mNotGoodFeedback.observe(viewLifecycleOwner) {
            it?.let {
                // Request id 2 matches neither feedback id, so onOK ignores this dialog's button.
                val dialogObject = CommonDialogObject(
                    aRequestId = 2,
                    aImage = R.drawable.ic_success,
                    aTitle = getString(R.string.tyftf),
                    aMessage = getString(R.string.wtobtguobs),
                    aPositiveButton = PositiveButtonObject(aText = getString(R.string.got_it)),
                    aState = mState,
                    aCategory = "negative feedback drawer"
                )
                // The two flags are kept mutually exclusive: setting one clears the other, here
                // and in goodFeedbackDialog.
                mViewModel.isBadFeedbackGiven = true
                mViewModel.isGoodFeedbackGiven = false

                mBinding.mcvCurrentLocation1?.setDefaultThumbsUpIcon()
                mBinding.mcvCurrentLocation1?.setThumbsDownIcon(
                    R.drawable.ic_selected_thumbs_down)
                DialogUtils.showBottomMessageDialog(
                    requireActivity() as BaseActivity,
                    dialogObject, this, null
                )
            }
        }
    }

    private fun handleFailedResponse() {
        mViewModel.apiError.observe(viewLifecycleOwner) {

        }
    }

    /**
     * The lint suppression holds because isMyLocationEnabled is only set inside the all-granted
     * branch.
     */
    @SuppressLint("MissingPermission")
    private fun getLocationPermission() {
        try {
            // Requests fine and coarse location together. The callback acts only when every
            // requested permission is granted. On any denial, nothing happens and no location
            // tracking starts.
            permissionLauncher?.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) { result ->
                if (Utils.allPermissionGranted(result)) {
                    mMap?.isMyLocationEnabled = true
                    startLocationListener()
                }
            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * This method require to call after getting grant access
     */

    private fun startLocationListener() {
        // Creates a new tracker and registers this fragment as its observer before initialize, so
        // locationPoint and locationEnabled receive its updates.
        val locationUtils = LocationUtils(mActivity)
        locationUtils.addTrackObserver(this)
        locationUtils.initialize()
        // The reference is kept only after initialize returns.
        mLocationUtils = locationUtils
    }

    override fun onClick(v: View?) {
        if (v == mBinding.llTurnOnGPS) {
            showEnableLocationDialog()
        }
    }


    /**
     * Shows the like dialog with a Share button, updates the flags and icons, and sends the
     * good-feedback request right away instead of waiting for a button press.
     */
    private fun goodFeedbackDialog() {
        DialogUtils.showBottomMessageDialog(
            mActivity,
            CommonDialogObject(
                aRequestId = mGoodFeedBackDRId,
                aImage = R.drawable.ic_success,
                aTitle = getString(R.string.whtht),
                aMessage = getString(R.string.tyfygf),
                aPositiveButton = PositiveButtonObject(
                    aText = getString(R.string.share),
                    aImage = R.drawable.share
                ),
                aNegativeButton = NegativeButtonObject(
                    aText = getString(R.string.close),
                    aTextColor = R.color.black1,
                    aBgColor = R.color.grey_myim3
                ),
                aState = mState,
                aCategory = "positive feedback drawer"
            ), this, getEventExtra()
        )
        mViewModel.isGoodFeedbackGiven = true
        mViewModel.isBadFeedbackGiven = false
        mBinding.mcvCurrentLocation1?.setDefaultThumbsDownIcon()
        mBinding.mcvCurrentLocation1?.setThumbsUpIcon(R.drawable.ic_selected_thumbs_up)

        // Sent every time the like control is tapped. Nothing here checks whether good feedback
        // was already given.
        submitGoodFeedbackApi()
    }

    private fun submitGoodFeedbackApi() {
        mViewModel.goodCoverageFeedback(mContext)
    }

    override fun onCancel(aRequestId: Int, payload: Any?) {

    }

    /**
     * Stores the new coordinates first, because setCurrentLocation reads the fields rather than
     * taking parameters.
     */
    override fun locationPoint(aLatitude: Double, aLongitude: Double, address: Any?) {
        try {
            mLatitude = aLatitude
            mLongitude = aLongitude
            setCurrentLocation()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    override fun locationError(aMessage: Any?) {

    }

    /**
     * Shows the GPS error card while location is off and hides it once it is on.
     */
    override fun locationEnabled(isEnabled: Boolean) {
        mBinding.cvGPSError.visibility = if (isEnabled) View.GONE else View.VISIBLE
    }

    /**
     * OK tries the location settings screen first. Only if that startActivity throws does it try
     * security settings, and only if that throws too does it try the general settings screen. Each
     * failure is logged.
     */
    private fun showEnableLocationDialog() {
        val builder = AlertDialog.Builder(mActivity)
        builder.setMessage(
            mContext.getString(R.string.location_services_are_not_enabled_do_you_want_to_enable_them)
        )
        builder.setPositiveButton(
            mContext.getString(R.string.ok)
        ) { _, _ ->
            try {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            } catch (ex: Exception) {
                TraceUtils.logException(ex)
                try {
                    val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                    startActivity(intent)
                } catch (ex1: Exception) {
                    TraceUtils.logException(ex1)
                    try {
                        val intent = Intent(Settings.ACTION_SETTINGS)
                        startActivity(intent)
                    } catch (ex2: Exception) {
                        TraceUtils.logException(ex2)
                    }
                }
            }
        }
        builder.setNegativeButton(
            mContext.getString(R.string.cancel)
        ) { dialog, _ -> dialog.dismiss() }
        // The dialog is not shown if the activity is already finishing.
        if (!mActivity.isFinishing) {
            builder.create().show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCurrentLocation() {
        try {
            // Posting to the main looper keeps the marker, camera and Geocoder setup on the main
            // thread, whichever thread locationPoint was called on.
            Handler(Looper.getMainLooper()).post(Runnable {
                try {
                    // Does nothing while the map is not ready. The coordinates are still stored,
                    // so the next fix after onMapReady draws normally.
                    mMap?.let { mMap ->
                        if (mCurrLocationMarker != null) {
                            mCurrLocationMarker?.remove()
                        }
                        val latLng = LatLng(mLatitude, mLongitude)
                        val markerOptions = MarkerOptions()
                        markerOptions.position(latLng)
                        markerOptions.title("Current Location")
                        mCurrLocationMarker = mMap.addMarker(markerOptions)

                        try {
                            // Zoom 15 is a street-level close-up. A camera failure is logged on
                            // its own so that the address lookup still runs.
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                        } catch (e: Exception) {
                            TraceUtils.logException(e)
                        }

                        // Uses the default locale, so the names come back in the device language.
                        // Only the first of at most one result is used.
                        val gcd = Geocoder(mContext, Locale.getDefault())
                        var addresses: List<Address>? = null
                        var countryName = ""
                        var locality = ""
                        var featureName = ""
                        var adminArea = ""

                        // On API 33 and above, the non-blocking listener overload is used. Older
                        // versions take the blocking call in the branch below.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            gcd.getFromLocation(
                                mLatitude,
                                mLongitude,
                                1,
                                object : Geocoder.GeocodeListener {

                                    override fun onGeocode(addresses: MutableList<Address>) {
                                        // The listener may not run on the main thread, so view
                                        // updates go through runOnUiThread.
                                        mActivity.runOnUiThread {
                                            try {
                                                // Missing parts become empty strings and keep their
                                                // commas. For example, a null featureName with
                                                // locality A, admin area B and country C shows ", A,
                                                // B, C".
                                                countryName = addresses[0].countryName ?: ""
                                                locality = addresses[0].locality ?: ""
                                                featureName = addresses[0].featureName ?: ""
                                                adminArea = addresses[0].adminArea ?: ""

                                                // The geocode can finish after the binding's
                                                // lifecycle. The isInitialized check guards only
                                                // against a binding that was never inflated.
                                                if (this@NetworkCoverageMapFragment::mBinding.isInitialized) {
                                                    mBinding.mcvCurrentLocation1.visibility =
                                                        View.VISIBLE
                                                    mBinding.mcvCurrentLocation1.setLocationDetails(
                                                        "$featureName, $locality, $adminArea, $countryName"
                                                    )
                                                }
                                            } catch (ex: Exception) {
                                                TraceUtils.logException(ex)
                                            }
                                        }
                                    }

                                    // Errors are only logged, so the card keeps its previous text.
                                    override fun onError(errorMessage: String?) {
                                        super.onError(errorMessage)
                                        TraceUtils.logE("Error", errorMessage.toString())
                                    }
                                })
                        } else {
                            // The blocking lookup runs off the main thread; views are updated on it.
                            val latitude = mLatitude
                            // The coordinates are copied before launching, so the lookup uses this
                            // fix even if a newer fix overwrites the fields meanwhile.
                            val longitude = mLongitude
                            // lifecycleScope cancels this coroutine when the fragment is
                            // destroyed.
                            lifecycleScope.launch(Dispatchers.IO) {
                                try {
                                    val found = gcd.getFromLocation(latitude, longitude, 1)
                                    // A null or empty result throws here. It is caught and logged
                                    // below, and the card keeps its earlier text.
                                    countryName = found?.get(0)!!.countryName ?: ""
                                    locality = found.get(0).locality ?: ""
                                    featureName = found.get(0).featureName ?: ""
                                    adminArea = found.get(0).adminArea ?: ""
                                    mActivity.runOnUiThread {
                                        if (this@NetworkCoverageMapFragment::mBinding.isInitialized) {
                                            mBinding.mcvCurrentLocation1.visibility = View.VISIBLE
                                            mBinding.mcvCurrentLocation1.setLocationDetails("$featureName, $locality, $adminArea, $countryName")
                                        }
                                    }
                                } catch (ex: Exception) {
                                    TraceUtils.logException(ex)
                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            })
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Handles the positive button. For the like dialog, it picks the Indonesian or English share
     * text from the shared settings by language id, and shares nothing when the setting is
     * missing. For the dislike dialog, the payload is read as a JSONObject.
     */
    override fun onOK(aRequestId: Int, payload: Any?) {
        if (aRequestId == mGoodFeedBackDRId) {
            shareText = if ("id".equals(mActivity.mLanguageId, ignoreCase = true)) {
                mSharedViewModel.availableSettingsObject?.`4G_COVERAGE_SHARE_ID`
            } else {
                mSharedViewModel.availableSettingsObject?.`4G_COVERAGE_SHARE_EN`
            }
            shareText?.let { mActivity.openShare(it) }
        } else if (aRequestId == mBadFeedBackDRId) {
            payload?.let {
                // optString returns an empty string when the feedback key is absent, so an empty
                // feedback is still submitted.
                val feedBack = (it as JSONObject).optString("feedback")
                getNotGoodFeedbackApi(feedBack)
            }
        }
    }

    private fun getNotGoodFeedbackApi(feedBack: String) {
        mViewModel.notGoodCoverageFeedback(mContext, feedBack)
    }

    /**
     * Every parameter has a default, so callers pass only what differs. The state defaults to
     * mState as it is at call time.
     */
    private fun logEvent(
        aState: String = mState,
        aEventName: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aCategory: String = ""
    ) {
        // The current location and network extras from getEventExtra are attached to every event.
        val eventObject = EventObject(
            aState,
            aCategory,
            aEventName = aEventName,
            aEventProperties = EventProperties(aNextState = aNextState, aLabel = aLabel)
        )
        mActivity.logEvent(eventObject, 2, getEventExtra())
    }

    override fun onCardClick() {
        // Labels the event with whatever text the location card shows at that moment.
        logEvent(mState, "click_location", "network_coverage",
            aLabel = mBinding.mcvCurrentLocation1?.getLocationDetails() ?: "",
            aCategory = "location tag"
        )
    }

    override fun onGoodClick() {
        logEvent(
            mState,
            "click_like_btn",
            "popup view",
            aLabel = "like",
            aCategory = "location tag"
        )
        // The event is logged before the dialog, so the event's extras still show the pre-click
        // thumbs state on the card.
        goodFeedbackDialog()
    }

    override fun onBadClick() {
        logEvent(
            mState,
            "click_dislike_btn",
            "popup view",
            aLabel = "dislike",
            aCategory = "location tag"
        )
        // The dislike dialog returns its text through onOK with mBadFeedBackDRId. Unlike the like
        // path, nothing is submitted until then.
        DialogUtils.showBottomBadFeedbackDialog(
            mActivity,
            mBadFeedBackDRId,
            this@NetworkCoverageMapFragment,
            getEventExtra()
        )
    }


    /**
     * Load KMZ/KML files
     */
    private fun loadKmzLayers(map: GoogleMap, aLayerConfigs: List<KmzLayerConfig>) {
        showLoading()
        // Recorded before the download starts, so an onPause at any point can capture it for a
        // restart.
        mKmzLayerConfigs = aLayerConfigs

        kmzManager?.downloadAndLoadKmzLayers(
            context = requireContext(),
            googleMap = map,
            layerConfigs = aLayerConfigs,
            callback = object : KmzFileManager.OperationCallback {
                // Callbacks may arrive on any thread. Each one is re-launched on Main in
                // lifecycleScope, so UI updates are dropped once the fragment is destroyed.
                override fun onStateChanged(state: OperationState) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        when (state) {
                            is OperationState.CheckingCache -> {
                                updateStatus("Checking cache...")
                            }

                            is OperationState.CheckingMemory -> {
                                updateStatus("Checking available memory...")
                            }

                            is OperationState.CheckingServerFile -> {
                                updateStatus("Connecting to server...")
                            }

                            is OperationState.Downloading -> {
                                // Each Downloading state carries both overall and per-layer
                                // progress, and every layer is refreshed on every update.
                                updateOverallProgress(state.overallProgress)

                                state.layerStates.values.forEach { layerState ->
                                    updateLayerProgress(
                                        layerState.config.layerName,
                                        layerState.downloadProgress,
                                        layerState.isDownloaded
                                    )
                                }
                            }

                            is OperationState.RenderingLayer -> {
                                updateStatus("Rendering ${state.layerName}...")
                            }

                            is OperationState.Success -> {
                                hideLoading()
                                // Clearing this marks the load as done, so a later pause does not
                                // restart it.
                                mKmzLayerConfigs = null

                                val successCount = state.successfulLayers.size
                                val failedCount = state.failedLayers.size

                                // With one layer loaded and none failed, this logs "Successfully
                                // loaded all 1 layers". Otherwise it logs the counts, then one
                                // error per failed layer.
                                if (failedCount == 0) {
                                    showSuccess("Successfully loaded all $successCount layers")
                                } else {
                                    showPartialSuccess("Loaded $successCount layers, $failedCount failed")

                                    // Show specific errors for failed layers
                                    state.failedLayers.forEach { failed ->
                                        showError("Failed to load ${failed.config.layerName}: ${failed.error?.message}")
                                    }
                                }
                            }

                            is OperationState.Error -> {
                                hideLoading()
                                // Cleared here too, so a failed load is not retried on resume.
                                // Only Cancelled leaves the configs in place.
                                mKmzLayerConfigs = null
                                handleError(state.exception, state.errorType)
                            }

                            is OperationState.Cancelled -> {
                                hideLoading()
                                // mKmzLayerConfigs is left set, so a cancel caused by onPause is
                                // picked up again by onResume.
                                showMessage("Operation cancelled")
                            }
                        }

                    }
                }

                override fun onProgress(progress: Int, message: String) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        updateProgress(progress, message)
                    }
                }
            }
        )
    }

    private fun showLoading(show: Boolean) {
        mBinding.llProgress.visibility =
            if (show) android.view.View.VISIBLE else android.view.View.GONE
        progressBar.visibility = if (show) android.view.View.VISIBLE else android.view.View.GONE
        loadingText.visibility = if (show) android.view.View.VISIBLE else android.view.View.GONE
    }

    private fun updateLoadingText(text: String) {
        loadingText.text = text
    }

    internal fun updateStatus(text: String) {
        statusText.text = text
    }

    private fun showSuccessMessage(message: String) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Maps each KmzFileManager error type to a user message. Only UNKNOWN_ERROR also logs the
     * exception class, message and cause, and it puts the raw message into the text. Every type
     * then shows a long toast, logs the exception and writes the status line.
     */
    internal fun handleError(exception: Exception, errorType: KmzFileManager.ErrorType) {
        val userMessage = when (errorType) {
            KmzFileManager.ErrorType.NETWORK_ERROR -> "Network error. Please check your internet connection."
            KmzFileManager.ErrorType.SERVER_ERROR -> "Server error. Please try again later."
            KmzFileManager.ErrorType.FILE_NOT_FOUND_ON_SERVER -> "File not found on server."
            KmzFileManager.ErrorType.DOWNLOAD_INTERRUPTED -> "Download was interrupted. Please try again."
            KmzFileManager.ErrorType.INSUFFICIENT_STORAGE -> "Not enough storage space available."
            KmzFileManager.ErrorType.MEMORY_ERROR -> "Not enough memory to process the file."
            KmzFileManager.ErrorType.STORAGE_WRITE_ERROR -> "Error writing file to storage."
            KmzFileManager.ErrorType.FILE_TOO_LARGE -> "File is too large to download."
            KmzFileManager.ErrorType.FILE_CORRUPTED -> "Downloaded file is corrupted."
            KmzFileManager.ErrorType.PARSING_ERROR -> "Error parsing KMZ file."
            KmzFileManager.ErrorType.TIMEOUT_ERROR -> "Operation timed out. Please try again."
            KmzFileManager.ErrorType.PERMISSION_ERROR -> "Permission denied."
            KmzFileManager.ErrorType.UNKNOWN_ERROR -> {
                TraceUtils.logE("NetworkCoverageMapFragment", "Unknown error details: ${exception.javaClass.simpleName} - ${exception.message}")
                TraceUtils.logE("NetworkCoverageMapFragment","Exception cause: ${exception.cause?.message}")

                "Unknown error occurred. Details: ${exception.message}"
            }
        }

        Toast.makeText(mContext, userMessage, Toast.LENGTH_LONG).show()
        TraceUtils.logException(exception)
        updateStatus("Error: $userMessage")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any KMZ work still running when the fragment itself is destroyed.
        kmzManager?.cancelAllOperations()
    }

    override fun onPause() {
        super.onPause()
        // Pausing cancels every KMZ operation. An unfinished load is restarted on resume.
        mKmzResumeConfigs = mKmzLayerConfigs
        // Cancelling after the snapshot is safe, because the Cancelled state that follows does not
        // clear the configs. With no pending load, the snapshot is null and onResume does nothing.
        kmzManager?.cancelAllOperations()
    }

    /**
     * Reloads only if onPause captured an unfinished load and the map exists. For example, when
     * paused mid-download, onResume restarts the download. The snapshot is cleared first, so each
     * pause triggers at most one restart.
     */
    override fun onResume() {
        super.onResume()
        val configs = mKmzResumeConfigs
        mKmzResumeConfigs = null
        val map = mMap
        if (configs != null && map != null) {
            loadKmzLayers(map, configs)
        }
    }


    /**
     * Builds analytics extras with the card's location text and a network tag, checked in the
     * order 5G, 4G, 2G, with NA as the fallback.
     */
    private fun getEventExtra(): JSONObject {
        val extra = JSONObject()
        mBinding.mcvCurrentLocation1?.let {
            extra.put("location", it.getLocationDetails())
            mNetworkCoverageData?.let {
                extra.put(
                    "network",
                    when {
                        it.is5GNetwork() -> "5G"
                        it.is4GNetwork() -> "4G"
                        it.is2GNetwork() -> "2G"
                        else -> "NA"
                    }
                )
            }
        }
        return extra
    }

    override fun onStartIconClick() {
        // The event is logged before super, so it is recorded before the base class handles the
        // back action.
        logEvent(mActivity.getState(mState), "click_back", aLabel = "back")
        super.onStartIconClick()
    }

    /**
     * This and the status helpers below only write log lines. Nothing is shown to the user.
     */
    internal fun showSuccess(message: String) {
        TraceUtils.logE("Network Map showSuccess-> ", message)
    }

    internal fun showPartialSuccess(message: String) {
        TraceUtils.logE("Network Map showPartialSuccess-> ", message)
    }

    internal fun showError(message: String) {
        TraceUtils.logE("Network Map showError-> ", message)

    }

    internal fun showMessage(message: String) {
        TraceUtils.logE("Network Map showMessage-> ", message)
    }

    internal fun updateProgress(progress: Int, message: String) {
        TraceUtils.logE("Network Map updateProgress-> $progress", message)
    }
    override fun onDestroyView() {
        // The KML folder is cleaned before super, while mActivity is still available to
        // KmzFileManager.
        kmzManager?.cleanUPKMLFolder(mActivity)
        super.onDestroyView()
    }

    internal fun hideLoading() {}

    private fun showLoading() {}

    internal fun updateLayerProgress(layerName: String, progress: Int, isDownloaded: Boolean) {}

    internal fun updateOverallProgress(progress: Int) {}

}
