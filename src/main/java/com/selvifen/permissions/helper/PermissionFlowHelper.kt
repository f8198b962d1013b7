/*
 * Requests the runtime permissions behind a list of permission entries one at a time, mapping each
 * entry's url to an Android permission and launching it through the result launcher. A grant moves
 * on to the next entry. A denial shows a bottom-sheet dialog once per entry, and that dialog's OK
 * button asks for the same entry again. setPermissionsData must run before start, or start does
 * nothing. When the list runs out, complete sends a local broadcast, logs the journey stage and
 * posts onComplete. currentIndex and each entry's isRequested flag carry the state between
 * launcher results and dialog callbacks.
 */
package com.selvifen.permissions.helper

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selvifen.analytics.AppUserJourneyAnalytics
import com.selvifen.base.BaseActivity
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.constants.UserJourneyStages
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.permissions.model.PermissionsData
import com.selvifen.permissions.viewmodel.PermissionsViewModel
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.R

class PermissionFlowHelper(
    private val mActivity: BaseActivity,
    private val permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>?,
    private val mPermissionsViewModel: PermissionsViewModel,
    private val onComplete: (clientId: Boolean, newUser: String) -> Unit,
    private val onLogEvent: ((String, String, String) -> Unit)? = null
) : IDialogCallbacks {

    /**
     * Set by start and passed unchanged into the completion broadcast and the onComplete callback.
     */
    private var clientId: Boolean = false
    private var isNewUser: String = "false"

    private var permissionsData: List<PermissionsData>? = null
    private var currentIndex = 0

    /**
     * Bound to the main looper, so onComplete runs on the main thread after the current message
     * finishes.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Remembers the dialog's positive button text so onOK can report it through onLogEvent.
     */
    private var popupButtonText = ""

    fun setPermissionsData(permissions: List<PermissionsData>?) {
        this.permissionsData = permissions
    }

    fun start(clientId: Boolean, isNewUser: String) {
        this.clientId = clientId
        this.isNewUser = isNewUser

        // If no data was set, start returns without completing. An empty list completes at once.
        val permissionsData = permissionsData ?: return

        if (permissionsData.isEmpty()) {
            complete()
            return
        }

        // Each start begins again from the first entry.
        currentIndex = 0
        requestCurrentPermission()
    }

    private fun getManifestPermission(url: String): String {
        // Matching ignores case, so "PERMISSION_CALL" also maps to READ_PHONE_STATE. Unknown urls
        // map to an empty string.
        return when (url.lowercase()) {
            "permission_call" -> Manifest.permission.READ_PHONE_STATE
            "permission_location" -> Manifest.permission.ACCESS_COARSE_LOCATION
            "permission_notification" -> {
                // Below API 33 there is nothing to request for notifications, so the entry is
                // skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.POST_NOTIFICATIONS
                } else {
                    ""
                }
            }
            else -> ""
        }
    }

    private fun requestCurrentPermission() {
        val permissionsData = permissionsData ?: return

        if (currentIndex >= permissionsData.size) {
            complete()
            return
        }

        val item = permissionsData[currentIndex]
        val permission = getManifestPermission(item.url)

        // An entry with no runtime permission is skipped without launching anything.
        if (permission.isEmpty()) {
            moveToNext()
            return
        }

        try {
            permissionLauncher?.launch(arrayOf(permission)) { permissions ->

                val granted = Utils.allPermissionGranted(permissions)

                if (granted) {
                    moveToNext()
                } else if (!granted) {
                    showDeniedBottomSheet()
                }
            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
            moveToNext()
        }
    }

    private fun moveToNext() {
        val permissionsData = permissionsData ?: return
        // The index only advances while a later entry exists. For example, with 3 entries and
        // currentIndex 2, it completes instead.
        if (currentIndex < permissionsData.size - 1) {
            currentIndex++
            requestCurrentPermission()
        } else
            complete()

    }

    private fun showDeniedBottomSheet() {

        val permissionsData = permissionsData ?: return

        if (currentIndex >= permissionsData.size) {
            moveToNext()
            return
        }

        val item = permissionsData[currentIndex]

        // An entry that has already had its dialog or its retry is not asked again after a second
        // denial.
        if (item.isRequested) {
            moveToNext()
            return
        }

        if (!item.isRequested) {
            val popupObject = mPermissionsViewModel.apiPermissionDialog.value
            if (popupObject == null) {
                // Without a dialog, skip ahead or ask again for the last permission
                if (currentIndex < permissionsData.size - 1) {
                    moveToNext()
                } else {
                    // Marking the last entry first means a second denial reaches the check above,
                    // moves on and completes.
                    item.isRequested = true
                    requestCurrentPermission()
                }
                return
            }

            popupButtonText = popupObject.positiveButtonTitle
            val permissionPopupObject = CommonDialogObject().apply {
                aRequestId = -1
                aImage = R.drawable.ic_warning
                aTitle = popupObject.title
                aMessage = popupObject.desc
                aPositiveButton =
                    com.selvifen.dialogs.model.PositiveButtonObject().apply { aText = popupObject.positiveButtonTitle }
                isCloseRequired = false
            }
            // The entry is marked before the dialog shows, so a denial after the retry from onOK
            // moves on instead of reopening the dialog.
            item.isRequested = true
            DialogUtils.showBottomMessageDialog(mActivity, permissionPopupObject, this, null)
        }
    }

    private fun complete() {
        val intent = Intent().apply {
            action = "com.selvifen.permission"
            putExtra("clientId", clientId)
            putExtra("newUser", isNewUser)
        }

        // Broadcast action "com.selvifen.permission" carries the clientId and newUser extras.
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent)

        AppUserJourneyAnalytics.getAnalyticsInstance()
            .logUserJourneyStage(mActivity, UserJourneyStages.OnPermissionCompleted.stage)

        handler.post {
            onComplete(clientId, isNewUser)
        }
    }

    /**
     * Asks again for the entry at currentIndex, which showDeniedBottomSheet has already marked as
     * requested.
     */
    override fun onOK(aRequestId: Int, `object`: Any?) {
        onLogEvent?.invoke("click_btn_primary", "permission popup drawer", popupButtonText)
        requestCurrentPermission()
    }

    override fun onCancel(aRequestId: Int, `object`: Any?) {
        // no-op
    }
}
