/*
 * Installs a dynamic feature module by name through the Play split-install API and reports
 * results, progress and errors to an IDynamicModuleHandler. initialize must be called first,
 * because every other method works through mManager and does nothing, or reports UNKNOWN, while it
 * is null. downloadModule registers the shared listener and either reports INSTALLED at once or
 * starts an install. A successful start stores the session id, and the listener then forwards only
 * updates for that session, mapping each status to a SessionState. onResume and onPause add and
 * remove the same listener around the activity lifecycle.
 */
package com.selvifen.dynamicmodule

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import com.selvifen.dynamicmodule.callbacks.IDynamicModuleHandler
import com.selvifen.dynamicmodule.constants.RequestError
import com.selvifen.dynamicmodule.constants.SessionState
import com.google.android.gms.tasks.Task
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus

@Suppress("unused", "UNUSED_PARAMETER")
public class DynamicModuleManager {

    @JvmField
    val TAG = "DynamicFeatures"

    /**
     * Set just before startInstall is called, so elapsed time and download rate are measured from
     * the request, not from the first downloaded byte.
     */
    @JvmField
    var mDownloadStartTime = 0L
    /**
     * Holds the id of the latest install session, which the listener uses to drop updates from any
     * other session.
     */
    @JvmField
    var mSessionId = 0
    @JvmField
    var mHandler: IDynamicModuleHandler? = null
    @JvmField
    var mActivity: Activity? = null


    /**
     * Created in initialize; until then, every call made through it is skipped by the safe calls.
     */
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var mManager: SplitInstallManager? = null

    /** Listener used to handle changes in state of dynamic module downloads. */
    @JvmField
    val listener = SplitInstallStateUpdatedListener { state ->
        val multiInstall = state.moduleNames().size > 1
        // For a multi-module session, the handler receives one joined string such as "a - b" as
        // the module name.
        val names = state.moduleNames().joinToString(" - ")

        // Updates that arrive before the start task succeeds are dropped, because mSessionId does
        // not yet hold the new session's id.
        if (state.sessionId() == mSessionId) {
            requestStateUpdate(state, names)
        }
    }

    public fun initialize(application: Application, aActivity: Activity, aHandler: IDynamicModuleHandler) {
        mActivity = aActivity
        mManager = SplitInstallManagerFactory.create(application)
        mHandler = aHandler

    }

    public fun isModuleAvailable(aModuleName: String): Boolean {
        // With no manager the module counts as unavailable.
        mManager?.installedModules?.let {
            return it.contains(aModuleName)
        }
        return false
    }


    public fun downloadModule(aModuleName: String) {

        // Registered before the install check so that no early update is missed; the
        // already-installed branch removes it again.
        mManager?.registerListener(listener)

        mManager?.let {
            if (it.installedModules.contains(aModuleName)) {
                mManager?.unregisterListener(listener)
                mHandler?.onSessionStatusUpdate(aModuleName,SessionState.INSTALLED)

            } else {
                initDownload(it, aModuleName)
            }
        }?: kotlin.run {
            // Reached only when mManager is null, meaning initialize has not run.
            mHandler?.onSessionStatusUpdate(aModuleName,SessionState.UNKNOWN)
        }
    }

    private fun initDownload(aManager: SplitInstallManager, aModuleName: String) {
        val request = SplitInstallRequest.newBuilder().addModule(aModuleName).build()
        mDownloadStartTime = System.currentTimeMillis()

        val task: Task<Int> = aManager.startInstall(request)

        task.addOnCompleteListener { t ->
            t.isSuccessful
        }.addOnSuccessListener {
            // The session id arrives asynchronously from the task, not from startInstall itself.
            mSessionId = it
        }.addOnFailureListener {
            handleFailure(it, aModuleName)
        }
    }


    private fun handleFailure(aException: Exception, aModuleName: String) {
        // The listener is removed because a failed start produces no session to watch.
        mManager?.unregisterListener(listener)
        // Error codes without a branch here match nothing, so the handler gets no callback for
        // them.
        when ((aException as SplitInstallException).errorCode) {
             SplitInstallErrorCode.APP_NOT_OWNED ->
                 mHandler?.onRequestStatus(aModuleName, RequestError.APP_NOT_OWNED)

            SplitInstallErrorCode.NETWORK_ERROR ->
                mHandler?.onRequestStatus(aModuleName, RequestError.NETWORK_ERROR)

             SplitInstallErrorCode.INCOMPATIBLE_WITH_EXISTING_SESSION ->
                 mHandler?.onRequestStatus(aModuleName, RequestError.INCOMPATIBLE_WITH_EXISTING_SESSION)

             SplitInstallErrorCode.INSUFFICIENT_STORAGE ->
                 mHandler?.onRequestStatus(aModuleName, RequestError.INSUFFICIENT_STORAGE)

             SplitInstallErrorCode.PLAY_STORE_NOT_FOUND ->
                 mHandler?.onRequestStatus(aModuleName, RequestError.PLAY_STORE_NOT_FOUND)

            SplitInstallErrorCode.SERVICE_DIED ->
                mHandler?.onRequestStatus(aModuleName, RequestError.SERVICE_DIED)

            SplitInstallErrorCode.INVALID_REQUEST ->
                mHandler?.onRequestStatus(aModuleName, RequestError.INVALID_REQUEST)

             SplitInstallErrorCode.MODULE_UNAVAILABLE ->
                 mHandler?.onRequestStatus(aModuleName, RequestError.MODULE_UNAVAILABLE)
             SplitInstallErrorCode.ACCESS_DENIED ->
                 mHandler?.onRequestStatus(aModuleName, RequestError.ACCESS_DENIED)

            SplitInstallErrorCode.ACTIVE_SESSIONS_LIMIT_EXCEEDED ->
                checkForActiveDownloads()

            SplitInstallErrorCode.API_NOT_AVAILABLE ->
                mHandler?.onRequestStatus(aModuleName, RequestError.API_NOT_AVAILABLE)
            SplitInstallErrorCode.SESSION_NOT_FOUND ->
                mHandler?.onRequestStatus(aModuleName, RequestError.SESSION_NOT_FOUND)
            SplitInstallErrorCode.INTERNAL_ERROR ->
                mHandler?.onRequestStatus(aModuleName, RequestError.INTERNAL_ERROR)
        }

    }


    private fun requestStateUpdate(aState: SplitInstallSessionState, aModuleName: String) {
        when (aState.status()) {
            SplitInstallSessionStatus.CANCELED ->
                mHandler?.onSessionStatusUpdate(aModuleName, SessionState.CANCELED)
            SplitInstallSessionStatus.CANCELING ->
                mHandler?.onSessionStatusUpdate(aModuleName, SessionState.CANCELING)
            SplitInstallSessionStatus.DOWNLOADED ->
                mHandler?.onSessionStatusUpdate(aModuleName, SessionState.DOWNLOADED)
            SplitInstallSessionStatus.DOWNLOADING -> publishDownloadProgress(aState, aModuleName)

            SplitInstallSessionStatus.FAILED ->
                mHandler?.onSessionStatusUpdate(aModuleName, SessionState.FAILED)

            // INSTALLED is the only status that removes the listener; every other status leaves it
            // registered.
            SplitInstallSessionStatus.INSTALLED -> {
                mHandler?.onSessionStatusUpdate(aModuleName, SessionState.INSTALLED)
                mManager?.unregisterListener(listener)
            }
            SplitInstallSessionStatus.INSTALLING ->
                mHandler?.onSessionStatusUpdate(aModuleName, SessionState.INSTALLING)
            SplitInstallSessionStatus.PENDING ->
                mHandler?.onSessionStatusUpdate(aModuleName, SessionState.PENDING)
            SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {

                // Let the user confirm the download through the resolution intent.

                    mActivity?.startIntentSender(aState.resolutionIntent()?.intentSender, null, 0, 0, 0)

                // The confirmation screen is launched first, and the handler is told afterwards.
                mHandler?.onSessionStatusUpdate(aModuleName, SessionState.REQUIRES_USER_CONFIRMATION)
            }
            SplitInstallSessionStatus.UNKNOWN ->
                mHandler?.onSessionStatusUpdate(aModuleName, SessionState.UNKNOWN)
        }
    }


    private fun publishDownloadProgress(
        aSplitInstallSessionState: SplitInstallSessionState,
        aModuleName:String
    ) {

        val bytesDownloaded: Long = aSplitInstallSessionState.bytesDownloaded()
        val totalBytesToDownload: Long = aSplitInstallSessionState.totalBytesToDownload()
        // For example, 25,000,000 of 100,000,000 bytes gives 25.0, which becomes 25 after toLong.
        // A total of zero gives NaN, which becomes 0.
        val percentage = bytesDownloaded.toDouble() / totalBytesToDownload.toDouble() * 100.0

        val delay = System.currentTimeMillis() - mDownloadStartTime
        val delaySeconds = delay.toDouble() / 1000.0
        val bytesPerSecond: Double = bytesDownloaded.toDouble() / delaySeconds
        // Converting through seconds and back gives the same milliseconds as delay, apart from
        // rounding.
        val elapsedTime: Long = (delaySeconds * 1_000).toLong()
        // For example, 25 MB in 10 s is 2.5 MB/s, and the remaining 75 MB take 30 s, giving 30,000
        // ms. When nothing has been downloaded yet, the rate is 0 and -1000 is sent instead.
        val estimatedTime: Long = if(bytesPerSecond > 0.0) {
            (((totalBytesToDownload - bytesDownloaded) / bytesPerSecond) * 1_000).toLong()
        }else{
            (-1.0 * 1_000).toLong()
        }

        // The handler reads these by position: percent, bytes downloaded, total bytes, elapsed ms
        // and estimated remaining ms.
        mHandler?.onProgressUpdate(aModuleName, SessionState.DOWNLOADING,
            *longArrayOf(percentage.toLong(), bytesDownloaded, totalBytesToDownload,
                elapsedTime, estimatedTime)
        )

    }

    /**
     * Registers the listener again so that updates reach this object while the screen is visible.
     */
    fun onResume() {
        mManager?.registerListener(listener)
    }

    /**
     * While paused no updates arrive, so any status change in that time is not reported unless a
     * later update follows.
     */
    fun onPause() {
        mManager?.unregisterListener(listener)
    }

    private fun checkForActiveDownloads() {
        // Called when the active sessions limit is exceeded; does nothing.
    }


}
