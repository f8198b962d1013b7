/*
 * Downloads an on-demand app module through the split install manager and then builds its entry
 * object by reflection. startModuleDownload either loads an already installed module and reports
 * it straight to the callback, or shows a progress dialog and calls requestDynamicModule. Later
 * install progress comes back through the session listener registered in init.
 * handleSessionStateUpdate turns that progress into DynamicModuleState values on a channel, which
 * callers read as the moduleState flow. cleanup cancels any session, unregisters the listener and
 * closes the channel, so it should be the last call made on an instance.
 */
package com.selvifen.appdynamicmodules

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.selvifen.appdynamicmodules.callbacks.DynamicFeatureInterface
import com.selvifen.appdynamicmodules.callbacks.DynamicModuleCallback
import com.selvifen.appdynamicmodules.model.DynamicModuleDownloadDisplayData
import com.selvifen.appdynamicmodules.ui.DynamicModuleDownloadDialog
import com.selvifen.utils.TraceUtils
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * TAG is used by every log call, and DIALOG_TAG keys the dialog in the FragmentManager so an open
 * one can be found again.
 */
const val TAG = "DynamicModuleManager"
const val DIALOG_TAG = "dynamic_module_download_dialog"

/**
 * The context is used only to create the split install manager; the callback gets direct results
 * and is also handed to the download dialog.
 */
class AppDynamicModuleManager(private val context: Context, private val mDynamicModuleCallback: DynamicModuleCallback) {

    /*
    ****************************** Entry Point *******************************************
    call [startModuleDownload] to initiate the process, the result is a
    [DynamicFeatureInterface] object -> every entity in our dynamic feature module is implementing this interface
    and to access the actual class we need to cast the DynamicFeatureInterface object
    */

    //Pre-defined variables
    private var dynamicFeature: DynamicFeatureInterface? = null
    private val splitInstallManager: SplitInstallManager = SplitInstallManagerFactory.create(context)
    /**
     * With a BUFFERED channel, the non-suspending trySend calls return a failed result instead of
     * waiting when the buffer is full or the channel is closed, so such events are dropped.
     */
    private val moduleStateChannel = Channel<DynamicModuleState>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each value to only one collector, and the flow completes once cleanup
     * closes the channel.
     */
    val moduleState: Flow<DynamicModuleState> = moduleStateChannel.receiveAsFlow()

    /**
     * isModuleInstalled reads this id, so it must name the wanted module before that check; three
     * methods overwrite it.
     */
    private var mDynamicModuleUniqueId: String = "feature_module"
    /**
     * A value of -1 means no known session; it is set only by the startInstall success listener
     * and reset by cancelDownload.
     */
    private var currentSessionId: Int = -1

    // Session listener for download progress
    private val sessionStateListener = SplitInstallStateUpdatedListener { state ->
        handleSessionStateUpdate(state)
    }
    /**
     * If registration throws, the manager is still built, but no progress, success or failure
     * events ever reach the channel.
     */
    init {
        try {
            splitInstallManager.registerListener(sessionStateListener)
            TraceUtils.logE(TAG, "Session listener registered successfully")
        } catch (e: Exception) {
            TraceUtils.logException(e)
            TraceUtils.logE(TAG, "Failed to register session listener"+e.message)
        }
    }

    fun setDynamicModuleUniqueId(aDynamicModuleUniqueId: String) {
        mDynamicModuleUniqueId = aDynamicModuleUniqueId
    }

    /**
     * Builds a fresh instance instead of reusing dynamicFeature; does nothing when the module is
     * missing, and errors are only logged.
     */
    fun logoutFromModule(aActivity: Activity) {
        try {
            if (isModuleInstalled()) {
                val dfi = loadDynamicModule()
                dfi.logout(aActivity)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

    }

    /**
     * When the module is already installed and loads, the callback gets it directly, with no
     * dialog and no channel event. Otherwise a dialog is shown and the install is requested, with
     * results arriving later on moduleState. Any exception thrown here goes to
     * onModuleDownloadFailed.
     */
    suspend fun startModuleDownload(
        fragmentManager: FragmentManager,
        aDynamicModuleUniqueId: String = "feature_module",aDynamicModuleDownloadDisplayData: DynamicModuleDownloadDisplayData?
    ) {
        try {
            mDynamicModuleUniqueId = aDynamicModuleUniqueId
            TraceUtils.logE(TAG, "Starting module download: $mDynamicModuleUniqueId")

            // Check if module already installed
            if (isModuleInstalled()) {
                TraceUtils.logE(TAG, "Module already installed, loading directly")
                try {
                    dynamicFeature = loadDynamicModule()
                    dynamicFeature?.let {
                        mDynamicModuleCallback.onModuleDownloadSuccess(it)
                    }
                    return
                } catch (e: Exception) {
                    TraceUtils.logE(TAG, "Failed to load already installed module"+e.message)
                    TraceUtils.logException(e)
                }
            }

            // Module not installed, show download dialog
            showDownloadProgressDialog(mDynamicModuleUniqueId,fragmentManager,aDynamicModuleDownloadDisplayData)

            // Start download
            requestDynamicModule(mDynamicModuleUniqueId)

        } catch (e: Exception) {
            TraceUtils.logException(e)
            TraceUtils.logE(TAG, "Error in startModuleDownload: ${e.message}")
            mDynamicModuleCallback.onModuleDownloadFailed("Failed to start module download: ${e.message}",e)
        }
    }

    /**
     * Show download progress dialog
     */
    private fun showDownloadProgressDialog(dynamicModuleUniqueId: String, fragmentManager: FragmentManager, aDynamicModuleDownloadDisplayData: DynamicModuleDownloadDisplayData?) {
        TraceUtils.logE(TAG, "Module not installed, showing download dialog: $dynamicModuleUniqueId")

        // Check if dialog already showing
        val existingDialog = fragmentManager.findFragmentByTag(DIALOG_TAG)
        // This keeps a second dialog from stacking up on a repeated call, though the caller still
        // issues a new request afterwards.
        if (existingDialog != null && existingDialog is DynamicModuleDownloadDialog) {
            TraceUtils.logE(TAG, "Download dialog already showing")
            return
        }

        // Show new dialog
        val dialog = DynamicModuleDownloadDialog.newInstance(dynamicModuleUniqueId,aDynamicModuleDownloadDisplayData)
        // The manager and callback are set before show, so the dialog has them when it appears.
        dialog.setManager(this)
        dialog.setCallback(mDynamicModuleCallback)
        dialog.show(fragmentManager, DIALOG_TAG)

        TraceUtils.logE(TAG, "Download dialog shown successfully")
    }

    /**
     * Downloading is sent before the request is built, so collectors see it even when startInstall
     * fails at once. The function returns without waiting for the task, and send suspends while
     * the buffer is full.
     */
    suspend fun requestDynamicModule(aModuleName: String){
        try {
            mDynamicModuleUniqueId = aModuleName
            TraceUtils.logE(TAG, "Requesting dynamic module: $mDynamicModuleUniqueId")

            // Notify downloading state
            moduleStateChannel.send(DynamicModuleState.Downloading)
            TraceUtils.logE(TAG, "Module download starting")

            val request = SplitInstallRequest.newBuilder()
                .addModule(mDynamicModuleUniqueId)
                .build()

            splitInstallManager.startInstall(request)
                .addOnSuccessListener { sessionId ->
                    currentSessionId = sessionId
                    TraceUtils.logE(TAG, "Install request successful, sessionId: $sessionId")
                }
                .addOnFailureListener { exception ->
                    TraceUtils.logException(exception)
                    try {
                        // The task listeners are not suspend functions, so trySend is used here
                        // instead of send.
                        moduleStateChannel.trySend(
                            DynamicModuleState.Error("Failed to request module: ${exception.message}",exception)
                        )
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }

        } catch (e: Exception) {
            TraceUtils.logException(e)
            try {
                // After cleanup has closed the channel, send throws, which is why it has its own
                // catch.
                moduleStateChannel.send(
                    DynamicModuleState.Error("Exception requesting module: ${e.message}",e)
                )
            } catch (sendError: Exception) {
                TraceUtils.logException(sendError)
            }
        }
    }


    /**
     * Get the loaded dynamic feature interface
     */
    fun getLoadedModule(): DynamicFeatureInterface? {
        if (dynamicFeature == null) {
            TraceUtils.logE(TAG, "Module is not loaded yet")
        }
        return dynamicFeature
    }


    /**
     * Handle download session state updates
     */
    private fun handleSessionStateUpdate(state: SplitInstallSessionState) {
        try {
            when (state.status()) {
                SplitInstallSessionStatus.DOWNLOADING -> {
                    val totalBytes = state.totalBytesToDownload()
                    val downloadedBytes = state.bytesDownloaded()
                    // Long arithmetic multiplies before it divides, so 2,500,000 of 10,000,000
                    // bytes gives 250,000,000 / 10,000,000 = 25. An unknown or zero total gives 0
                    // rather than a division by zero.
                    val progress = if (totalBytes > 0) {
                        ((downloadedBytes * 100) / totalBytes).toInt()
                    } else {
                        0
                    }

                    TraceUtils.logE(TAG, "Downloading: $downloadedBytes / $totalBytes bytes ($progress%)")

                    try {
                        moduleStateChannel.trySend(DynamicModuleState.Progress(progress))
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }

                SplitInstallSessionStatus.INSTALLING -> {
                    TraceUtils.logE(TAG, "Installing module...")
                    try {
                        moduleStateChannel.trySend(DynamicModuleState.Installing)
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }

                SplitInstallSessionStatus.INSTALLED -> {
                    TraceUtils.logE(TAG, "Module installed successfully")
                    try {
                        // The module is loaded before Success is sent, so getLoadedModule already
                        // returns it when a collector sees Success.
                        dynamicFeature = loadDynamicModule()
                        moduleStateChannel.trySend(DynamicModuleState.Success)
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                        moduleStateChannel.trySend(
                            DynamicModuleState.Error("Failed to load module after install: ${e.message}",e)
                        )
                    }
                }

                SplitInstallSessionStatus.FAILED -> {
                    // The error code is only logged; the Error value has a fixed message and no
                    // exception.
                    val errorCode = state.errorCode()
                    TraceUtils.logE(TAG, "Module installation failed, error code: $errorCode")
                    try {
                        moduleStateChannel.trySend(
                            DynamicModuleState.Error("Module installation failed")
                        )
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }

                // A cancellation is reported as an Error, so collectors can tell it apart only by
                // its message.
                SplitInstallSessionStatus.CANCELED -> {
                    TraceUtils.logE(TAG, "Module download cancelled by user")
                    try {
                        moduleStateChannel.trySend(
                            DynamicModuleState.Error("Module download cancelled by user")
                        )
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Check if module is installed
     */
    fun isModuleInstalled(): Boolean {
        // Any exception counts as not installed, which sends startModuleDownload down the download
        // path.
        return try {
            val installedModules = splitInstallManager.installedModules
            val isInstalled = installedModules.contains(mDynamicModuleUniqueId)
            TraceUtils.logE(TAG, "Module installed check: $isInstalled")
            isInstalled
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error checking if module is installed"+e.message)
            TraceUtils.logException(e)
            false
        }
    }

    /**
     * Load the dynamic module class using reflection
     */
    private fun loadDynamicModule(): DynamicFeatureInterface {
        try {
            TraceUtils.logE(TAG, "Loading dynamic module class...")

            // Looks up a fixed class name through this class's loader. That class needs a
            // no-argument constructor and must implement DynamicFeatureInterface, or the cast
            // throws.
            val clsLoader = AppDynamicModuleManager::class.java.classLoader ?: throw NullPointerException("ClassLoader is null")
            val feature = clsLoader.loadClass("com.selvifen.tencentsdk.FeatureModuleImpl")

            val dfi = feature.getDeclaredConstructor().newInstance() as DynamicFeatureInterface
            TraceUtils.logE(TAG, "Module loaded successfully: ${dfi.getFeatureName()}")

            return dfi

        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Failed to load dynamic module"+e.message)
            TraceUtils.logException(e)
            throw RuntimeException("Failed to load dynamic module: ${e.message}", e)
        }
    }

    /**
     * Cancel the ongoing download
     */
    fun cancelDownload() {
        try {
            // Does nothing until the startInstall success listener has stored a session id.
            if (currentSessionId > -1) {
                TraceUtils.logE(TAG, "Cancelling download for sessionId: $currentSessionId")
                // The id is cleared whatever the outcome, so a second call cannot cancel the same
                // session again.
                splitInstallManager.cancelInstall(currentSessionId)
                currentSessionId = -1
            }
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error cancelling download"+e.message)
            TraceUtils.logException(e)
        }
    }

    /**
     * Cleanup resources
     */
    fun cleanup() {
        // Cancelling first uses the session id while it is still known. Unregistering next stops
        // further updates, and closing the channel then ends collection. After this, sends in
        // requestDynamicModule fail and are only logged.
        try {
            cancelDownload()
            splitInstallManager.unregisterListener(sessionStateListener)
            moduleStateChannel.close()
            dynamicFeature = null
            TraceUtils.logE(TAG, "DynamicModuleManager cleaned up successfully")
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error during cleanup"+e.message)
            TraceUtils.logException(e)
        }
    }
}
