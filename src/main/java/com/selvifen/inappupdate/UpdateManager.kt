/*
 * Wraps the Play in-app update API in one shared instance that checks for and starts app updates
 * and forwards results to an InAppUpdateListener. Callers get it from builder and set the mode,
 * the listener and the activity result launcher. They then call initForUpdate, which creates the
 * AppUpdateManager, fetches one AppUpdateInfo task and reports availability when Play services are
 * usable. startInAppUpdate reuses that same task to launch the update flow. In flexible mode the
 * registered install listener reports state and progress until installApp completes the update.
 */
package com.selvifen.inappupdate

import android.content.Context
import android.content.IntentSender

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

import com.selvifen.utils.TraceUtils
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import java.lang.ref.WeakReference

/**
 * Created only through builder; the constructor's context argument is not stored.
 */
class UpdateManager private constructor(aContext: Context) {

    /**
     * Stays null until initForUpdate, so installApp and startInAppUpdate do nothing before then.
     */
    var mAppUpdateManager: AppUpdateManager? = null
    /**
     * Fetched once per initForUpdate. checkForUpdate and startInAppUpdate both attach listeners to
     * this same task, and a task that has already finished runs newly added listeners with its
     * stored result.
     */
    private var mAppUpdateInfoTask: Task<AppUpdateInfo>? = null
    private var mActivityResultHandler: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Held weakly so the long-lived instance does not keep an activity alive; once it is
     * collected, getMContext yields null.
     */
    private var mActivityWeakReference:WeakReference<Context>?= null
    /**
     * Must be set through mode() before initForUpdate. There it decides whether the install
     * listener is registered, and later which update type is checked and started.
     */
    private var mMode: Int = AppUpdateType.FLEXIBLE
    private var mInAppUpdateListener: InAppUpdateListener? = null


    fun mode(mode: Int): UpdateManager {
        this.mMode = mode
        return this
    }

    fun initForUpdate(aContext: Context) {
        TraceUtils.logE(TAG, "checkForUpdate")
        mActivityWeakReference = WeakReference(aContext)
        // Removes the install listener from the manager built by an earlier call before the field
        // is replaced, so repeated initialisation leaves no old registration behind.
        unregisterListener()
        mAppUpdateManager = AppUpdateManagerFactory.create(aContext)
        mAppUpdateInfoTask = mAppUpdateManager!!.appUpdateInfo
        if(mMode == AppUpdateType.FLEXIBLE){
            setUpListener()
        }
        val playServiceAvailability:Int? = isGooglePlayServiceAvailable()
        // isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS) when services are
        // usable. Any other code, or null once the context has been collected, goes to
        // onGooglePlayServiceNotAvailable, and no check is made.
        if(playServiceAvailability != null && playServiceAvailability == 0){
            TraceUtils.logE(TAG, "Google Play service Available")
            checkForUpdate()
        }else{
            TraceUtils.logE(TAG, "Google Play service not Available")
            mInAppUpdateListener?.onGooglePlayServiceNotAvailable()
        }
    }


    private fun isGooglePlayServiceAvailable(): Int? {
        getMContext()?.let {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            return  googleApiAvailability.isGooglePlayServicesAvailable(it)
        }
        return null
    }

    private fun checkForUpdate() {
        mAppUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            TraceUtils.logE(TAG, "addOnSuccessListener----")
            handleSuccessResponse(appUpdateInfo)
        }
        mAppUpdateInfoTask?.addOnFailureListener { e ->
            TraceUtils.logE(TAG, "addOnFailureListener----" + e.message)
            mInAppUpdateListener?.onError(aException = e)
        }
    }

    private fun handleSuccessResponse(appUpdateInfo: AppUpdateInfo) {
        // A flexible update that was downloaded but not yet installed is reported as a DOWNLOADED
        // state, so the caller can call installApp instead of starting a new download.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            TraceUtils.logE(TAG, "handleSuccess InstallStatus.DOWNLOADED")
            mInAppUpdateListener?.onStateUpdate(status = getUpdateStatus(appUpdateInfo.installStatus()))
        } else {
            TraceUtils.logE(TAG, "handleSuccess InstallStatus.DOWNLOADED else")
            TraceUtils.logE(TAG, "handleSuccess InstallStatus.DOWNLOADED updateAvailability --->" +appUpdateInfo.updateAvailability() )
            TraceUtils.logE(TAG, "handleSuccess InstallStatus.DOWNLOADED isUpdateTypeAllowed --->" +appUpdateInfo.isUpdateTypeAllowed(mMode) )

            // Both conditions must hold: an available update whose type is not allowed for mMode
            // is reported as not available.
            if(appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
               appUpdateInfo.isUpdateTypeAllowed(mMode)
            ){
                TraceUtils.logE(TAG, "Update available" +appUpdateInfo.availableVersionCode())
                mInAppUpdateListener?.onUpdateAvailable()
            }else{
                mInAppUpdateListener?.onUpdateNotAvailable()
            }
        }
    }

    fun startInAppUpdate() {
        try {

            TraceUtils.logE(TAG, "start Update method")
            // Each call adds another pair of listeners to the shared task. Nothing starts unless
            // setActivityResultHandler has supplied a launcher, and that launcher receives the
            // flow's result.
            mAppUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                TraceUtils.logE(TAG, "startInAppUpdate addOnSuccessListener----")
                mActivityResultHandler?.let {
                    TraceUtils.logE(TAG, "startInAppUpdate iside mActivityResultHandler----")
                    if(mAppUpdateManager!=null){
                        TraceUtils.logE(TAG, "startInAppUpdate mAppUpdateManager not null----")
                    }else{
                        TraceUtils.logE(TAG, "startInAppUpdate mAppUpdateManager  null----")
                    }
                    mAppUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        it, AppUpdateOptions.newBuilder(mMode).build()
                    )
                } ?: TraceUtils.logE(TAG, "startInAppUpdate iside mActivityResultHandler null----")

            }
            mAppUpdateInfoTask?.addOnFailureListener { e ->
                TraceUtils.logE(TAG, "startInAppUpdate addOnFailureListener----" + e.message)
                mInAppUpdateListener?.onError(aException = e)
            }
        } catch (e: IntentSender.SendIntentException) {
            TraceUtils.logException(e)
            TraceUtils.logE(TAG, "startInAppUpdate SendIntentException----" + e.message)
            mInAppUpdateListener?.onError(aException = e)
        }
    }

    /**
     * Translates Play InstallStatus codes into State values; any status not listed here becomes
     * UNKNOWN.
     */
    private fun getUpdateStatus(status: Int): State {
        return when (status) {
            InstallStatus.DOWNLOADED -> State.DOWNLOADED
            InstallStatus.DOWNLOADING -> State.DOWNLOADING
            InstallStatus.FAILED -> State.FAILED
            InstallStatus.CANCELED -> State.CANCELED
            InstallStatus.INSTALLED -> State.INSTALLED
            InstallStatus.INSTALLING -> State.INSTALLING
            InstallStatus.PENDING -> State.PENDING
            else -> State.UNKNOWN
        }
    }

    /**
     * Kept as one property so the same instance is passed to both registerListener and
     * unregisterListener. Besides every state change, it reports byte progress only while the
     * status is DOWNLOADING.
     */
    val listener = InstallStateUpdatedListener { state ->
        mInAppUpdateListener?.onStateUpdate(status = getUpdateStatus(state.installStatus()))
        if (state.installStatus() == InstallStatus.DOWNLOADING) {
            val bytesDownloaded = state.bytesDownloaded()
            val totalBytesToDownload = state.totalBytesToDownload()
            mInAppUpdateListener?.onDownloadProgress(bytesDownloaded, totalBytesToDownload)
        }
    }

    private fun setUpListener() {
        TraceUtils.logE("InAppUpdate", "setUpListener")
        mAppUpdateManager?.registerListener(listener)
    }
    private fun getMContext():Context?
    {
        return mActivityWeakReference?.get()
    }

    private fun unregisterListener() {
        mAppUpdateManager?.let {
            it.unregisterListener(listener)
            TraceUtils.logE(TAG, "Unregistered the install state listener")
        }
    }

    fun addInAppUpdateListener(aInAppUpdateListener: InAppUpdateListener) {
        mInAppUpdateListener = aInAppUpdateListener
    }

    fun setActivityResultHandler(aActivityResultHandler: ActivityResultLauncher<IntentSenderRequest>?) {
        mActivityResultHandler = aActivityResultHandler
    }

    /**
     * Installs a flexible update that has reached DOWNLOADED; has no effect while the manager is
     * null.
     */
    fun installApp() {
        mAppUpdateManager?.completeUpdate()
    }

    companion object {
        private var instance: UpdateManager? = null
        const val TAG = "InAppUpdateManager"

        /**
         * Creates the shared instance on the first call and returns that same instance afterwards;
         * contexts passed on later calls are ignored.
         */
        fun builder(aContext: Context): UpdateManager? {
            if (instance == null)
                instance = UpdateManager(aContext)
            TraceUtils.logE(TAG, "Instance created")
            return instance
        }
    }
}
