/*
 * Decides how to open a movie link in the in-app browser after the user has consented, based on
 * connection type, the SIM's mobile operator and the user's remaining data quota. The entry points
 * store the link and state, then branch: on wifi a network callback is registered that shows a
 * wifi popup and reacts to later network changes; on a matching operator the quota is checked from
 * shared dashboard data; on any other network an operator dialog is shown. Each dialog is built
 * from view-model popup content and tagged with a request id, and this class receives the button
 * callbacks and dispatches on that id. While the browser is open, the resume, pause and destroy
 * hooks drive a countdown that polls the quota API and toggle mShowPopupClose, which changes how
 * dialogs and the network callback behave. initializeBrowserPageForKlikFilm sets the polling
 * period and has to run before onBrowserResume, or the timer is never started because the period
 * is still zero.
 */
package com.selvifen.funtional

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.telephony.TelephonyManager

import androidx.lifecycle.ViewModelProvider

import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.KlikFilmPopupFields
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.funtional.viewmodel.KlikFilmViewModel
import com.selvifen.modules.klikfilm.model.KlikFilmUserQuotaData
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.datamodels.KlikFilmProfileData
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.NetworkUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R

/**
 * With a null shared view model, isUserHavingData returns -1 and the polling period keeps its
 * default of five minutes.
 */
class KlikFilm(val mActivity: BaseActivity, val mSharedViewModel: SharedViewModel?) : IDialogCallbacks{



    /**
     * Holds the most recently started countdown, which is the only one the cancel calls reach.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Scoped to the activity, and supplies popup content asynchronously through IDataHandler
     * callbacks.
     */
    private val mViewModel = ViewModelProvider(mActivity)[KlikFilmViewModel::class.java]
    /**
     * Kept so that leaving wifi can dismiss the wifi popup that is still showing.
     */
    private var wifiPopupInstance: com.selvifen.dialogs.BottomCommonDialog? = null

    /**
     * These request ids tag each dialog so onOK and onCancel can tell which one was answered, so
     * they must stay distinct from one another.
     */
    private var mDataUsageDRID: Int = 100
    private var mWiFiConnectDRID: Int = 110
    private var mLowQuotaDRID: Int = 120
    private var mOutOfQuotaDRID: Int = 130
    private var mNonMyIm3Network: Int = 140

    /**
     * onAvailable re-reads the current connection type through NetworkUtils instead of inspecting
     * the Network argument. Away from wifi, the operator dialog appears only while mShowPopupClose
     * is false, which is the state onBrowserResume sets.
     */
    private val mNetworkCallback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            if(NetworkUtils().checkNetworkAvailable(mActivity).type.equals("wifi",true)) {
                showWifiConnectedPopup()
            } else {
                wifiPopupInstance?.dismiss()

                if(mShowPopupClose.not() && !isMyIm3Network()) showNonMyIm3NetworkDialog()
            }
        }

        override fun onLost(network: Network) {}
    }

    /**
     * Both fields are written by the entry points and by initializeBrowserPageForKlikFilm, and
     * read later by the dialogs and by redirectToWebView.
     */
    private var klikFilmMovieUrl = ""
    private var klikFilmState = ""



    /**
     * On wifi the method only registers the callback, and the wifi popup comes from onAvailable
     * once the callback reports a network. On a matching operator it pops the current nav
     * destination before checking quota.
     */
    fun postConsentGiven(aData: KlikFilmProfileData){
        klikFilmState = aData.state
        klikFilmMovieUrl = aData.url
        if(NetworkUtils().checkNetworkAvailable(mActivity).type.equals("wifi", true)){
            listenForInternetConnectivity()
        } else {
            if(isMyIm3Network()){
                mActivity.navController?.popBackStack()
                checkUserQuotaNProcess()
            } else {
                showNonMyIm3NetworkDialog()
            }
        }
    }

    /**
     * With consent, the flow matches postConsentGiven, except that a matching operator first gets
     * the data-usage dialog, whose OK leads to the quota check. Without consent, it routes to the
     * consent page with the movie url and partner.
     */
    fun processKlickFilmBannerClick(aData:KlikFilmProfileData){

        klikFilmState = aData.state
        klikFilmMovieUrl = aData.url
        if (aData.consent) {
            run {
                if (NetworkUtils().checkNetworkAvailable(mActivity).type.equals("wifi", true)) {
                    listenForInternetConnectivity()
                } else {
                    if(isMyIm3Network()) {
                        showDataUsageDialog(aData)
                    } else {
                        showNonMyIm3NetworkDialog()
                    }

                }
            }
        } else {
            if (aData.consent.not()) {
                DeeplinkHandler.redirectToPage(
                    mActivity,
                    "KLIKFILMCONSENT",
                    Bundle().apply {
                        putString("movieurl", aData.url)
                        putString("partner", aData.partner)
                    }
                )
            }
        }
    }


    /**
     * The existing registration is removed first, because registering the same callback object
     * twice throws IllegalArgumentException. From API N the callback follows the default network;
     * older versions use a request for internet capability.
     */
    private fun listenForInternetConnectivity(){
        unregisterListenerForInternetConnectivity()
        val cm = mActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if(VERSION.SDK_INT >= VERSION_CODES.N) cm.registerDefaultNetworkCallback(mNetworkCallback) else cm.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), mNetworkCallback)
    }

    /**
     * Unregistering a callback that was never registered throws; the exception is caught and
     * logged, so callers may call this whether or not a callback is registered.
     */
    fun unregisterListenerForInternetConnectivity(){
        try {
            (mActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(mNetworkCallback)
        } catch (e:IllegalArgumentException) {
            TraceUtils.logException(e)
        } catch (e:Exception){
            TraceUtils.logException(e)
        }

    }

    /**
     * The positive button leads to wireless settings through onOK. A failed content load shows no
     * popup.
     */
    fun showWifiConnectedPopup(){
        mViewModel.getWiFiConnectObject(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                val data = aResults as KlikFilmPopupFields
                wifiPopupInstance =
                    DialogUtils.showBottomMessageDialogReturn(mActivity,
                        CommonDialogObject().apply {
                            aState = klikFilmState
                            // This is true outside the browser and false while the browser is
                            // resumed.
                            isCloseRequired = mShowPopupClose
                            // The next state is a fixed label here, while the other dialogs use
                            // the movie or button URL.
                            aNextState = "Network settings"
                            aCategory = "video"
                            this.aRequestId = mWiFiConnectDRID
                            aImage = data.icon
                            aTitle = data.title
                            aMessage = data.desc
                            aPositiveButton = PositiveButtonObject().apply {
                                aText = data.positiveButton.title
                            }
                        },
                        this@KlikFilm,
                        null)
            }

            override fun onDataError(aOnError: APIOnError) {

            }
        })
    }

    /**
     * OK on this dialog reaches checkUserQuotaNProcess through onOK. A failed content load shows
     * nothing, so the flow stops.
     */
    private fun showDataUsageDialog(aData:KlikFilmProfileData){
        mViewModel.getQuotaUsageObject(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                val data = aResults as KlikFilmPopupFields
                DialogUtils.showBottomMessageDialogReturn(mActivity,
                    CommonDialogObject().apply {
                        aState = aData.state
                        aNextState = aData.url
                        aCategory = "video"
                        this.aRequestId = mDataUsageDRID
                        aImage = data.icon
                        aTitle = data.title
                        aMessage = data.desc
                        aPositiveButton = PositiveButtonObject().apply {
                            aText = data.positiveButton.title
                            aUrl = aData.url
                        }
                    },
                    this@KlikFilm,
                    null)
            }

            override fun onDataError(aOnError: APIOnError) {

            }
        })
    }

    /**
     * Dispatches on the request id that was set when the dialog was built.
     */
    override fun onOK(aRequestId: Int, aObject: Any?) {
        if(aRequestId == mDataUsageDRID){
            checkUserQuotaNProcess()
        } else if(aRequestId == mNonMyIm3Network){
            mActivity.startActivity(Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS))
        } else if(aRequestId == mWiFiConnectDRID){
            mActivity.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        } else if(aRequestId == mLowQuotaDRID || aRequestId == mOutOfQuotaDRID){
            if(aObject is CommonDialogObject){
                aObject.aPositiveButton?.let {
                    if(it.aUrl.isNotEmpty()){
                        DeeplinkHandler.processDeepLinking(mActivity,it.aUrl)
                    }
                }
            }
        }
    }

    /**
     * Outside the browser, cancelling the low-quota dialog still opens the movie. Inside it, the
     * quota poll restarts with a full period.
     */
    override fun onCancel(aRequestId: Int, aObject: Any?) {
        if(aRequestId == mLowQuotaDRID){
            if(mShowPopupClose){
                redirectToWebView()
            } else {
                startCountDownTimer(klikFilmUserQuotaApiDuration)
            }
        }
    }

    // 1: no remaining quota, 2: an OUT_OF_QUOTA smart alert is present, -1: otherwise
    private fun isUserHavingData(): Int {
        // A missing remaining quota counts as 0. For example, remainingQuota 0 returns 1 even when
        // an alert exists, remainingQuota 500 with an OUT_OF_QUOTA alert returns 2, and no
        // dashboard data returns -1.
        mSharedViewModel?.dashBoardData?.let {
            if ((it.summary?.summaryData?.remainingQuota ?: 0) == 0.toLong()) return 1
            it.smartAlerts?.find { it.rule.equals("OUT_OF_QUOTA", true) }?.let { return 2 }
            return -1
        }
        return -1
    }

    /**
     * The polling period in milliseconds after initialization.
     */
    var klikFilmUserQuotaApiDuration = 0L
    /**
     * Milliseconds left on the current countdown, updated every tick so a pause can resume from
     * the same point.
     */
    var klikFilmVideoCurrentTime = 0L
    /**
     * Set by onBrowserPause, and cleared on the next resume.
     */
    var isKlikFilmVideoPaused = false
    fun initializeBrowserPageForKlikFilm(aKlikFilmState: String) {
        klikFilmState = aKlikFilmState
        // Defaults to 5 (minutes before conversion) when there is no config or USER_QUOTA_TIME is
        // blank.
        klikFilmUserQuotaApiDuration = 5

        if(mSharedViewModel != null){
            val lAppConfigResponse = mSharedViewModel.getAvailableSettingsObject()

            if(lAppConfigResponse != null && !lAppConfigResponse.USER_QUOTA_TIME.isNullOrEmpty() && !lAppConfigResponse.USER_QUOTA_TIME?.trim()?.isEmpty()!!){
                // A non-numeric value falls back to 5. For example, "10" becomes 600000 ms and
                // "abc" becomes 300000 ms.
                klikFilmUserQuotaApiDuration = lAppConfigResponse.USER_QUOTA_TIME?.toLongOrNull() ?: 5
            }
        }

        // configured value is in minutes
        klikFilmUserQuotaApiDuration *= 60000L
        // Resets the remaining time to a full period.
        klikFilmVideoCurrentTime = klikFilmUserQuotaApiDuration

    }

    /**
     * A zero duration starts nothing, which is the case when initialization has not run. The timer
     * ticks once per second and calls the quota API when it finishes.
     */
    private fun startCountDownTimer(timeInMilli: Long) {
        if(timeInMilli == 0L){
            return
        }
        mCountDownTimer = object : CountDownTimer(timeInMilli, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                klikFilmVideoCurrentTime = millisUntilFinished
            }

            override fun onFinish() {
                klikFilmVideoCurrentTime = 0L
                callApiToGetKlikFilmUserQuota()
            }
        }.start()
    }

    /**
     * On success the timer is cancelled and a dialog is chosen from the flags, with out-of-quota
     * taking precedence over low quota. The timer is not restarted in this branch.
     */
    internal fun callApiToGetKlikFilmUserQuota() {
        mViewModel.getUserQuota(mActivity, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // A null result is ignored.
                aResults?.let {
                    val lResponse = aResults as KlikFilmUserQuotaData
                    mCountDownTimer?.cancel()
                    if(lResponse.outOfQuota){
                        showOutOfQuotaDialog()
                    }
                    else if(!lResponse.outOfQuota && lResponse.lowQuota){
                        showLowQuotaDialog()
                    }
                }
            }

            // On failure, polling restarts with a full period and the decision falls back to the
            // cached dashboard data. A result of -1 shows nothing.
            override fun onDataError(aOnError: APIOnError) {
                mCountDownTimer?.cancel()
                startCountDownTimer(klikFilmUserQuotaApiDuration)
                when (isUserHavingData()) {
                   1->showOutOfQuotaDialog()
                   2-> showLowQuotaDialog()
                }
            }
        })
    }

    /**
     * -1 means no quota problem was found, so the movie opens directly.
     */
    private fun checkUserQuotaNProcess(){
        when (isUserHavingData()) {
           -1-> redirectToWebView()
           1-> showOutOfQuotaDialog()
           2-> showLowQuotaDialog()
        }
    }

    /**
     * The dialog object is also passed as extra data, which lets onOK read the positive-button
     * URL. This is the only dialog with a negative button.
     */
    private fun showLowQuotaDialog(){
        mViewModel.getLowQuotaObject(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                val data = aResults as KlikFilmPopupFields
                val dialogObject = CommonDialogObject().apply {
                    this.aRequestId = mLowQuotaDRID
                    aState = klikFilmState
                    isCloseRequired = mShowPopupClose
                    aImage = data.icon
                    aTitle = data.title
                    aMessage = data.desc
                    aPositiveButton = PositiveButtonObject().apply {
                        aText = data.positiveButton.title
                        aUrl = data.positiveButton.url
                    }
                    aNextState = data.positiveButton.url
                    aNegativeButton = NegativeButtonObject().apply {
                        aText = data.negativeButton.title
                        // The button colours are given as resource ids, not as resolved colour
                        // values.
                        aBgColor = R.color.orange
                        aTextColor = R.color.red1
                    }
                }
                DialogUtils.showBottomMessageDialogReturn(mActivity,
                    dialogObject,
                    this@KlikFilm, dialogObject
                )
            }

            override fun onDataError(aOnError: APIOnError) {

            }
        })
    }

    /**
     * Same as the low-quota dialog, but without a negative button.
     */
    private fun showOutOfQuotaDialog(){
        mViewModel.getOutOfQuotaObject(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                val data = aResults as KlikFilmPopupFields
                val dialogObject = CommonDialogObject().apply {
                    this.aRequestId = mOutOfQuotaDRID
                    aState = klikFilmState
                    isCloseRequired = mShowPopupClose
                    aImage = data.icon
                    aTitle = data.title
                    aMessage = data.desc
                    aPositiveButton = PositiveButtonObject().apply {
                        aText = data.positiveButton.title
                        aUrl = data.positiveButton.url
                    }
                    aNextState = data.positiveButton.url
                }
                DialogUtils.showBottomMessageDialogReturn(mActivity,
                    dialogObject,
                    this@KlikFilm, dialogObject
                )
            }
            override fun onDataError(aOnError: APIOnError) {
            }
        })
    }

    /**
     * OK opens the system network-operator settings through onOK.
     */
    private fun showNonMyIm3NetworkDialog(){
        mViewModel.getNonMyIm3NetworkObject(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                val data = aResults as KlikFilmPopupFields
                val dialogObject = CommonDialogObject().apply {
                    this.aRequestId = mNonMyIm3Network
                    aState = klikFilmState
                    isCloseRequired = mShowPopupClose
                    aImage = data.icon
                    aTitle = data.title
                    aMessage = data.desc
                    aPositiveButton = PositiveButtonObject().apply {
                        aText = data.positiveButton.title
                        aUrl = data.positiveButton.url
                    }
                    aNextState = data.positiveButton.url
                }
                DialogUtils.showBottomMessageDialogReturn(mActivity,
                    dialogObject,
                    this@KlikFilm, dialogObject
                )
            }

            override fun onDataError(aOnError: APIOnError) {

            }
        })
    }

    /**
     * True while the browser is not in the foreground. It controls the dialogs' close control, the
     * low-quota cancel path, and whether the network callback shows the operator dialog.
     */
    private var mShowPopupClose = true
    /**
     * Opens the in-app browser page with the stored movie link and the localized title.
     */
    private fun redirectToWebView(){
        DeeplinkHandler.redirectToPage(mActivity,
            "INAPPBROWSER",
            Bundle().apply {
                putString("link", klikFilmMovieUrl)
                putString("title", mActivity.getString(R.string.klikfilm))
                putInt("pageType", 3)
            })
    }

    /**
     * Re-registers the network listener and restarts polling. For example, with a 300000 ms period
     * paused at 120000 ms remaining, polling resumes with 120000. Without a prior pause, or with
     * zero remaining, it uses the full period.
     */
    fun onBrowserResume(){
        mShowPopupClose = false
        unregisterListenerForInternetConnectivity()
        listenForInternetConnectivity()
        if(isKlikFilmVideoPaused && klikFilmVideoCurrentTime != 0L) {
            isKlikFilmVideoPaused = false
            startCountDownTimer(klikFilmVideoCurrentTime)
        } else {
            isKlikFilmVideoPaused = false
            startCountDownTimer(klikFilmUserQuotaApiDuration)
        }
    }

    /**
     * Stops polling and network listening but keeps klikFilmVideoCurrentTime, so resume can
     * continue the countdown from the same point.
     */
    fun onBrowserPause(){
        mShowPopupClose = true
        mCountDownTimer?.cancel()
        isKlikFilmVideoPaused = true
        unregisterListenerForInternetConnectivity()
    }

    /**
     * Unlike pause, this leaves the paused flag unchanged.
     */
    fun onDestroyBrowser(){
        mShowPopupClose = true
        mCountDownTimer?.cancel()
        unregisterListenerForInternetConnectivity()
    }

    // operator code is MCC (first 3 digits) followed by MNC
    private fun isMyIm3Network(): Boolean {
        // For example, "51001" splits into MCC "510" and MNC "01" and returns true, while "51010"
        // or any other MCC returns false. An operator string shorter than three characters throws
        // in substring, and the exception is logged with a result of false.
        try {
            val telephonyManager = mActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val networkOperatorForPhone = telephonyManager?.networkOperator
            if (networkOperatorForPhone != null && networkOperatorForPhone.isEmpty()
                    .not()
            ) {
                val lMcc: String = networkOperatorForPhone.substring(0, 3)
                val lMnc: String = networkOperatorForPhone.substring(3)
                if (lMcc.equals("510", ignoreCase = true)) {
                    return (lMnc.equals("01", ignoreCase = true) || (lMnc.equals("03", ignoreCase = true))
                            || (lMnc.equals("21", ignoreCase = true)))
                }
            }
        } catch (e:Exception){
            TraceUtils.logException(e)
        }
        return false
    }

}
