package com.selvifen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.selvifen.analytics.AppUserJourneyAnalytics
import com.selvifen.base.BaseActivity
import com.selvifen.base.BottomInAppUpdateDialog
import com.selvifen.base.DummyResponse
import com.selvifen.base.InAppUpdateObject
import com.selvifen.common.ProjectHeaders
import com.selvifen.common.constants.UserJourneyStages
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.AppUpdateDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.inappupdate.InAppUpdateListener
import com.selvifen.inappupdate.UpdateManager
import com.selvifen.storage.AppPreference
import com.selvifen.utils.TraceUtils
import com.google.gson.Gson
import com.ixranix.basemodule.R
import com.ixranix.dynamicstrings.AppStrings
import kotlin.math.sign

/**
 * this class is used to handle InApp Update
 */
open class InAppUpdate : IDialogCallbacks, InAppUpdateListener {

    private var mUpdateManager: UpdateManager? = null
    /**
     * These request ids tag each dialog so onOK and onCancel can tell which dialog answered.
     * mSuccessInstalled is not among the ids that onCancel forwards.
     */
    private val mAppUpdateDRId = 30
    private val mAppDownloadCompleteDRId = 40
    private val mGoogleServiceNotAvailableDRId=50
    private var isFlexibleUpdate = false
    private var isForceUpdate = false
    private val reDownloadApp = 60
    private val mSuccessInstalled=70
    var aContext:Context
private var isDownloaded=false


constructor(aContext: Context){
    this.aContext = aContext
}
    fun create(aContext: Context, aAny: Any?) {
        mUpdateManager = UpdateManager.builder(aContext)?.apply {
            addInAppUpdateListener(this@InAppUpdate)
            if (aAny != null) {
                // aAny must be an ActivityResultLauncher. Any other non-null type throws
                // ClassCastException here.
                setActivityResultHandler(aAny as ActivityResultLauncher<IntentSenderRequest>)
            }
        }
    }

    /**
     * this call is for call the flexible to update app
     *
     */
    private fun callFlexibleUpdate() {
        AppUserJourneyAnalytics.getAnalyticsInstance()
            .logUserJourneyStage(aContext, UserJourneyStages.InAppUpdateImmediate.stage)
        TraceUtils.logE("InAppUpdate", "callFlexibleUpdate")
        // Mode 0 is the flexible flow and mode 1 the immediate one, matching the branches in onOK.
        mUpdateManager?.mode(0)?.initForUpdate(this.aContext)
    }

    /**
     * this call is for the call immediate update
     *
     */
    private fun callImmediateUpdate() {

        AppUserJourneyAnalytics.getAnalyticsInstance()
            .logUserJourneyStage(aContext, UserJourneyStages.InAppUpdateFlexible.stage)
        TraceUtils.logE("InAppUpdate", "callImmediateUpdate")
        mUpdateManager?.mode(1)?.initForUpdate(
            this.aContext
        )
    }

    /**
     * this method  is used to show google service not available popup
     *
     */
    private fun showGooglePlayServiceNotAvailablePopup() {
        AppUserJourneyAnalytics.getAnalyticsInstance()
            .logUserJourneyStage(aContext, UserJourneyStages.InAppUpdateGoogleServiceNotAvailable.stage)
        val appBlockDialogObject = AppUpdateDialogObject()
        appBlockDialogObject.aRequestId = mGoogleServiceNotAvailableDRId
        appBlockDialogObject.aImage = R.drawable.ic_failed
        appBlockDialogObject.aMessage = AppStrings.getInstance().getString(aContext,"gpsinaitd", R.string.gpsinaitd)
        val positiveButton = PositiveButtonObject()
        positiveButton.aText = AppStrings.getInstance().getString(aContext,"ok", R.string.ok)
        appBlockDialogObject.aPositiveButton = positiveButton
        showBottomDialog(appBlockDialogObject)
    }
    /**
     * this method is used to compare app version from  server and local app
     *
     * @param aContext - context
     * @param aAny - ActivityResultLauncher
     */
    fun checkAppVersionUpdate(
        aContext: Context, aAny: Any?
    ): Boolean {

        AppUserJourneyAnalytics.getAnalyticsInstance()
            .logUserJourneyStage(aContext, UserJourneyStages.InAppUpdateInit.stage)
        TraceUtils.logE("InAppUpdate", "checkAppVersionUpdate")
        val serverVersion = this.getAppUpdateVersion()
        val diff = this.compareVersions(serverVersion, ProjectHeaders.getInstance().applicationVName(aContext))
        TraceUtils.logE("InAppUpdate", "diff-->" + diff)
        // The mandatory flag is read before any branch runs. The dialogs and onStateUpdate use it
        // to drop the negative button and to skip the install and error dialogs.
        isForceUpdate = getAppUpdateMandatory()
        TraceUtils.logE("InAppUpdate", "isForceUpdate-->" + isForceUpdate)

        // Only a strictly newer server version counts as an update. The method returns true on
        // both the "google" path and the in-app path.
        if (diff > 0) {
            TraceUtils.logE("InAppUpdate", "diff-->" + diff)
            AppUserJourneyAnalytics.getAnalyticsInstance()
                .logUserJourneyStage(aContext, UserJourneyStages.InAppUpdateAvailable.stage)
            val mode=AppPreference.getInstance(aContext).getFromStore("appUpdateMode", "");

            // In "google" mode the confirmation dialog is shown directly and create() is skipped,
            // so mUpdateManager stays unset on this path. Its later OK goes to the Play Store
            // instead.
            if( mode.equals("google", ignoreCase = true)){
                onUpdateAvailable()
            }else{
                // The update manager must exist before callImmediateUpdate/callFlexibleUpdate.
                // Both calls go through the nullable mUpdateManager and do nothing if builder
                // returned null.
                create(aContext,aAny)
                if (isForceUpdate) {
                    callImmediateUpdate()
                } else {
                    // onOK reads this flag to pick mode 0 over mode 1 when the user confirms.
                    isFlexibleUpdate = true
                    callFlexibleUpdate()
                }}


            return true
        }
        return false
    }

    /**
     * Compares two version strings.
     * Use this instead of String.compareTo(String)
     * because it does not do semantic comparison (1.9 < 1.10 when
     * using String.compareTo).
     * @param str1 a string of ordinal numbers separated by decimal points.
     * @param str2 a string of ordinal numbers separated by decimal points.
     * @return The result is a negative integer if str1 is _numerically_ less than str2.
     *  The result is a positive integer if str1 is _numerically_ greater than str2.
     *  The result is zero if the strings are _numerically_ equal or one of them is missing.
     */
    private fun compareVersions(str1: String?, str2: String?): Int {
        // Splitting "1.9.0." gives [1, 9, 0]: the trailing empty piece is dropped. An empty string
        // gives an empty array, so an empty server version compares as older than any non-empty
        // local version and no update is offered.
        val vals1 = str1?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        val vals2 = str2?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        var i = 0
        if (vals1 != null && vals2 != null) {
            // set index to first non-equal ordinal or length of shortest version string
            while (i < vals1.size && i < vals2.size && vals1[i] == vals2[i]) {
                i++
            }
        }
        // compare first non-equal ordinal number
        if (vals1 != null && vals2 != null && i < vals1.size && i < vals2.size) {
            // Ordinals are compared as integers, so "1.10" against "1.9" stops at index 1 and
            // gives 10 vs 9 = 1. A non-numeric ordinal makes Integer.valueOf throw
            // NumberFormatException.
            val diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]))
            return diff.sign
        } else {
            // the strings are equal or one string is a substring of the other
            // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
            return if (vals1 != null && vals2 != null) vals1.size.compareTo(vals2.size).sign else 0
        }
    }

    /**
     * this method is used to show install dialog when download the apk successfully
     *
     */
    private fun showInstallDialog() {
        val aDialogObject = AppUpdateDialogObject()
        var dummyDialog= Gson().fromJson(
            DummyResponse.confirmation,
            InAppUpdateObject::class.java
        ).inapp_update

        val dialog = dummyDialog.confirmation
        aDialogObject.aRequestId = mAppDownloadCompleteDRId
        aDialogObject.aImage = dialog.image
        aDialogObject.aTitle =dialog.title
        aDialogObject.aMessage = dialog.description
        val positiveButton = PositiveButtonObject()
        positiveButton.aText = dialog.positiveButton
        aDialogObject.aPositiveButton = positiveButton
        val negativeButtonObject = NegativeButtonObject()
        negativeButtonObject.aText =dialog.negativeButton
        aDialogObject.aNegativeButton = negativeButtonObject
            aDialogObject.aNextState="playstore"
        aDialogObject.aState="check for update"
        showBottomDialog(aDialogObject)
    }



    /**
     * this method is used to show install error dialog
     *

     */

    private fun showInstallErrorDialog() {
        val aDialogObject = AppUpdateDialogObject()
        var dummyDialog= Gson().fromJson(
            DummyResponse.confirmation,
            InAppUpdateObject::class.java
        ).inapp_update

        val dialog = dummyDialog.failed
        aDialogObject.aRequestId = reDownloadApp
        aDialogObject.aImage =dialog.image
        aDialogObject.aTitle =dialog.title
        aDialogObject.aMessage = dialog.description
        val positiveButton = PositiveButtonObject()
        positiveButton.aText =dialog.retryButton
        aDialogObject.aPositiveButton = positiveButton
        val negativeButtonObject = NegativeButtonObject()
        negativeButtonObject.aText =dialog.cancelButton
        aDialogObject.aNegativeButton = negativeButtonObject
        showBottomDialog(aDialogObject)
    }

     fun showUpToDateDialog(aCustomTitle: String?) {
        val aDialogObject = AppUpdateDialogObject()
        var dummyDialog= Gson().fromJson(
            DummyResponse.confirmation,
            InAppUpdateObject::class.java
        ).inapp_update

        val dialog = dummyDialog.success
        aDialogObject.aRequestId = mSuccessInstalled
        aDialogObject.aImage =dialog.image
        // A non-null custom title replaces the title taken from the success section.
        aDialogObject.aTitle = if (aCustomTitle != null) aCustomTitle else dialog.title
        aDialogObject.aMessage = dialog.description
        val positiveButton = PositiveButtonObject()
        positiveButton.aText =dialog.positiveButton
        aDialogObject.aPositiveButton = positiveButton
        showBottomDialog(aDialogObject)
    }
    /**
     * this method is used to launch google playstore
     *


     */
     private fun launchGoogleStoreLink() {
        try {
            AppUserJourneyAnalytics.getAnalyticsInstance()
                .logUserJourneyStage(aContext, UserJourneyStages.InAppUpdateGoogleRe.stage)
            val packageName: String = aContext.packageName
            val intent: Intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            // aContext may be a non-Activity context, and starting an activity from one needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If no app handles the market URI, startActivity throws. The catch below logs it so
            // the update flow does not crash.
            aContext.startActivity(intent)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     *
     * @param aRequestId  dialog request
     * @param aObject  response
     */
    override fun onOK(aRequestId: Int, aObject: Any?) {
        if (aRequestId== mAppUpdateDRId){
            TraceUtils.logE("InAppUpdate", "onOK")
            val dummyDialog: AppUpdateDialogObject =
                aObject as AppUpdateDialogObject
            // aUpdateMode was copied from the "appUpdateMode" preference when the dialog was
            // built. In "google" mode the store is opened and the current activity is finished.
            if( dummyDialog.aUpdateMode.equals("google", ignoreCase = true)){
                launchGoogleStoreLink()
                getActiveActivity()?.finish()
            } else if (isFlexibleUpdate) {
                mUpdateManager?.mode(0)?.startInAppUpdate()
            } else {
                mUpdateManager?.mode(1)?.startInAppUpdate()
            }
        }else if(aRequestId== mAppDownloadCompleteDRId){
            mUpdateManager?.installApp()
        }else if (aRequestId==reDownloadApp){
            // Retry always restarts in mode 0, whatever mode the first attempt used.
            mUpdateManager?.mode(0)?.initForUpdate(this.aContext)
        }else if(aRequestId==mGoogleServiceNotAvailableDRId){
            launchGoogleStoreLink()
            getActiveActivity()?.finish()
        }

    }

    /**
     *
     * @param aRequestId dialog request
     * @param aObject
     */
    override fun onCancel(aRequestId: Int, aObject: Any?) {
        // Only these four dialogs pass their cancel on. The activity receives it only when it is a
        // BaseActivity.
        if (aRequestId== mAppUpdateDRId||aRequestId== mAppDownloadCompleteDRId|| aRequestId==reDownloadApp|| aRequestId==mGoogleServiceNotAvailableDRId){
                val activity=   getActiveActivity()
            if (activity != null && activity is BaseActivity){
                activity.onCancel(aRequestId,aObject)
            } }
    }

    /**
     * this method is used to show bottom dialog
     *
     * @param aDialog dialog
     */
    private fun showBottomDialog(aDialog: AppUpdateDialogObject) {
        val bundle = Bundle()
        bundle.putParcelable("dialogObject", aDialog)
        val dialog: BottomInAppUpdateDialog = BottomInAppUpdateDialog.newInstance(bundle)
        dialog.setIDialogListener(this)
        // With no active activity, or when the application is not an IOHApplication, the dialog is
        // never shown and no callback follows.
        val activityContext: FragmentActivity? = getActiveActivity()
        activityContext?.supportFragmentManager?.let {
            dialog.show(it, "")
        }
    }

    /**
     * this method is used to get mandatory
     *
     * @return Boolean mandatoryId
     */
    private fun getAppUpdateMandatory(): Boolean {
        return AppPreference.getInstance(aContext).getBooleanFromStore("inAppMandatory", false)

    }

    /**
     * this method is used to get server version
     *
     * @return server app version
     */
    private fun getAppUpdateVersion(): String? {
        return AppPreference.getInstance(aContext).getFromStore("inAppVersion", "")
    }

    /**
     * this method is used when google play service not availble
     *
     */
    override fun onGooglePlayServiceNotAvailable() {
        showGooglePlayServiceNotAvailablePopup()
    }

    /**
     *  this method is used when no update available for the application
     *
     */
    override fun onUpdateNotAvailable() {
        AppUserJourneyAnalytics.getAnalyticsInstance()
            .logUserJourneyStage(aContext, UserJourneyStages.InAppUpdateNotAvailable.stage)
      val activity=  getActiveActivity()
        if (activity != null && activity is BaseActivity){
            activity.onUpdateNotAvailable()
        }

    }

    /**
     * this method is used when  the Download started for the application
     *
     */
    override fun onDownloadStart() {
        TraceUtils.logE("InAppUpdate", "onDownloadStart")


    }

    /**
     * this method is used when the update fails with an error
     *
     * @param aException - the error
     * @param aCode - error code
     */
    override fun onError(aException: Exception, aCode: Int) {
        AppUserJourneyAnalytics.getAnalyticsInstance()
            .logUserJourneyStage(aContext, UserJourneyStages.InAppUpdateError.stage)
        val activity = getActiveActivity()
        if (activity != null && activity is BaseActivity){
            activity.onError(aException, aCode)
        }
    }


    /**
     *  this method will show the bytesDownloaded and totalBytes for the application
     *
     * @param bytesDownloaded - downloading completed
     * @param totalBytes - total bytes of the application
     */
    override fun onDownloadProgress(bytesDownloaded: Long, totalBytes: Long) {
        TraceUtils.logE(
            "InAppUpdate",
            "onDownloadStart $bytesDownloaded of $totalBytes"
        )

    }

    /**
     * this method will trigger when the status of the Update changes
     *
     * @param status  UpdateStatus
     */
    override fun onStateUpdate(status: com.selvifen.inappupdate.State) {


        when (status) {
            com.selvifen.inappupdate.State.DOWNLOADING -> {
                TraceUtils.logE("InAppUpdate", "onStateUpdate InAppUpdate DOWNLOADING---")
               val activity = getActiveActivity()
                if (activity != null && activity is BaseActivity){
                    activity.onDownloadStart()
                }


            }
            com.selvifen.inappupdate.State.DOWNLOADED -> {
                AppUserJourneyAnalytics.getAnalyticsInstance()
                    .logUserJourneyStage(aContext, UserJourneyStages.InAppUpdateDownloaded.stage)
                // This stays true for the life of this instance, so a later FAILED state offers
                // install rather than retry.
                isDownloaded=true
                // For a forced update no install prompt is shown here.
                if (!isForceUpdate) {
                showInstallDialog()
            }
            }
            com.selvifen.inappupdate.State.INSTALLING -> {


            }
            com.selvifen.inappupdate.State.UNKNOWN -> {


            }
            com.selvifen.inappupdate.State.CANCELED -> {
                // A canceled forced update shows no retry dialog.
                if (!isForceUpdate) {
                    showInstallErrorDialog()
                }
            }
            com.selvifen.inappupdate.State.FAILED -> {
                AppUserJourneyAnalytics.getAnalyticsInstance()
                    .logUserJourneyStage(aContext, UserJourneyStages.InAppUpdateFailed.stage)
                // A retry dialog is shown only for an optional update that never finished
                // downloading. A forced or already downloaded update gets the install dialog
                // instead.
                if (!isForceUpdate&&!isDownloaded) {
                    showInstallErrorDialog()
                }else {
                    showInstallDialog()
                }

            }

            com.selvifen.inappupdate.State.INSTALLED -> {


            }
            com.selvifen.inappupdate.State.PENDING -> {

            }
        }
    }

    /**
     * this method will show the available dialog of the Update
     *
     */
    override fun onUpdateAvailable() {
        AppUserJourneyAnalytics.getAnalyticsInstance()
            .logUserJourneyStage(aContext, UserJourneyStages.InAppUpdateAvailablePopup.stage)
        TraceUtils.logE(
            "InAppUpdate",
            "onUpdateAvailable above dialog"
        )
        val confirmationDialog = AppUpdateDialogObject()
         // Dialog texts come from parsing DummyResponse.getConfirmation() on each call. The
         // update, confirmation, failed and success sections feed the matching dialogs.
         var dummyDialog: InAppUpdateObject = Gson().fromJson(
            DummyResponse.confirmation,
            InAppUpdateObject::class.java
        )
        var inAppUpdateObject = dummyDialog.inapp_update
        var confirmation = inAppUpdateObject.update
        confirmationDialog.aRequestId = mAppUpdateDRId
        confirmationDialog.aUpdateMode=AppPreference.getInstance(aContext).getFromStore("appUpdateMode", "");
        // No close control and no back press, so the dialog can only be left through its buttons.
        confirmationDialog.isCloseRequired=false
        confirmationDialog.aImage = confirmation.image
        confirmationDialog.aTitle = confirmation.title
        confirmationDialog.aMessage = confirmation.description
        confirmationDialog.blockBackClick=true
        val positiveButton = PositiveButtonObject()
        positiveButton.aText = confirmation.positiveButton
        confirmationDialog.aPositiveButton = positiveButton
       // A forced update gets no negative button, leaving the positive action as the only way out.
       if(!isForceUpdate) {
           val negativeButtonObject = NegativeButtonObject()
           negativeButtonObject.aText = confirmation.negativeButton
           confirmationDialog.aNegativeButton = negativeButtonObject
       }

        val bundle = Bundle()
        bundle.putParcelable("dialogObject", confirmationDialog)
        val dialog = BottomInAppUpdateDialog.newInstance(bundle).apply {
            setIDialogListener(this@InAppUpdate)
        }
        getActiveActivity()?.supportFragmentManager?.let { dialog.show(it, "") }
    }


    private fun getActiveActivity(): AppCompatActivity? {
        var activity: AppCompatActivity? = null
        // An active activity can be found only through IOHApplication. Every other application
        // class yields null.
        if (aContext.applicationContext is IOHApplication) {
            activity = (aContext.applicationContext as IOHApplication).activeActivity
            if (activity != null) {
                return activity
            }
        }
        return null
    }


    /**
     * this method is used when  the Download cancelled
     *
     */
    override fun onDownloadCancelled() {
    }


}
