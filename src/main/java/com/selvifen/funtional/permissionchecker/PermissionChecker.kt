/*
 * Requests Android runtime permissions through an activity-result launcher and reports each
 * outcome, tagged with the caller's permission id, to one registered PermissionCallback.
 * getPermission maps a type string to a private request method. Each of these methods builds a
 * permission array and launches it. Its result lambda then does one of two things. On a grant it
 * clears a per-type denial counter in AppPreference and reports granted. On a denial it increments
 * that counter until it reaches mMaxDenialCount, after which denials escalate to a server-driven
 * explanation dialog or straight to the app's system settings page. The dialog's buttons call back
 * into this class, which opens settings and sets or clears a GOTODEVICESETTING preference flag
 * shared by every permission type.
 */
package com.selvifen.funtional.permissionchecker

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import com.selvifen.MainActivity
import com.selvifen.base.BaseActivity
import com.selvifen.common.ActivityResultHandler
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.funtional.permissionchecker.callbacks.PermissionCallback
import com.selvifen.funtional.permissionchecker.repositories.PermissionRepository
import com.selvifen.modules.antispam.AntiProtectionFragmentV1
import com.selvifen.modules.myim3.model.AllowPermissionToAccess
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.R

/**
 * Keeps the host activity for showing dialogs and starting settings intents, and acts as the
 * dialog listener itself, so the denial dialog's OK and cancel buttons come back to onOK and
 * onCancel below.
 */
@StabilityInferred(parameters = 0)
class PermissionChecker(val mActivity: BaseActivity) : IDialogCallbacks {

    /**
     * Denial threshold compared against the stored count before it is incremented. With 2, the
     * first denial stores 1, the second stores 2, and the third sees 2 >= 2 and escalates. The
     * escalation branch never increments, so the count stays at 2 and every later denial escalates
     * again until a grant clears it.
     */
    private val mMaxDenialCount: Int = 2
    /**
     * Every result is delivered through safe calls on this field, so if no listener is set,
     * outcomes are dropped without error.
     */
    var mCallbacks: PermissionCallback? = null

    /*
    *This method for set the listener.
    * Permission is grant or not on this callback.
     */
    fun setPermissionListener(aCallbacks: PermissionCallback?) {
        // Replaces any earlier listener; only one receives results at a time, so set it before
        // launching a request.
        mCallbacks = aCallbacks
    }

    /*
    This method has all the runtime permission.
     */
    fun getPermission(
        aContext: Context,
        permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>?,
        aPermissionId: Int,
        aPermissionType: String,
    ) {
        // Upper-casing makes the match case-insensitive, so "camera" and "Camera" both reach
        // getCameraPermission. An unknown type, or ANSWERPHONCALLLOGS below API 26 or MEDIA below
        // API 34, matches nothing useful and produces no callback at all.
        when (aPermissionType.uppercase()) {
            "LOCATION" -> getLocationPermission(
                aContext,
                permissionLauncher,
                aPermissionId
            )
            "STORAGE" -> getStoragePermission(
                aContext,
                permissionLauncher,
                aPermissionId
            )
            "CALL" -> getCallPermission(aContext, permissionLauncher, aPermissionId)
            "ANSWERPHONCALLLOGS" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) getAnswerPhoneCallPermission(
                aContext,
                permissionLauncher,
                aPermissionId
            )
            "CAMERA" -> getCameraPermission(
                aContext,
                permissionLauncher,
                aPermissionId
            )
            "GALLERY" -> getGalleryPermission(
                aContext,
                permissionLauncher,
                aPermissionId
            )
            "CONTACT" -> getContactPermission(
                aContext,
                permissionLauncher,
                aPermissionId
            )
            "CALLLOGS" -> getCallLogsPermission(
                aContext,
                permissionLauncher,
                aPermissionId
            )
            "MEDIA" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) getMediaPlayBackPermission(
                aContext,
                permissionLauncher,
                aPermissionId
            )
            "PHONE" -> getPhonePermission(
                aContext,
                permissionLauncher,
                aPermissionId
            )

        }
    }

    /**
     * getPermission checks the SDK level before calling this, which satisfies the API requirement.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun getMediaPlayBackPermission(
        aContext: Context,
        permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>?,
        aPermissionId: Int,
    ) {
        try {
            // Unlike most other paths, this one keeps no denial counter and never touches the
            // go-to-settings flag.
            val permissions = arrayOf(Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK)
            // When the launcher is null, nothing is requested and the listener hears nothing, the
            // same as in every other request method.
            permissionLauncher?.launch(permissions) { map ->
                val allPermissionGranted = Utils.allPermissionGranted(map)

                // The result map is reduced to one flag by Utils.allPermissionGranted, and the
                // listener gets granted or denied accordingly.
                if (allPermissionGranted) {
                    mCallbacks?.granted(aPermissionId)
                } else if (!allPermissionGranted) {
                    mCallbacks?.denied(aPermissionId)
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /*
    * This method used for the call permission.
    */
    private fun getCallPermission(
        aContext: Context,
        permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>?,
        aPermissionId: Int,
    ) {
        try {
            val permissions = arrayOf(Manifest.permission.CALL_PHONE)
            permissionLauncher?.launch(permissions) { map ->
                val allPermissionGranted = Utils.allPermissionGranted(map)

                if (allPermissionGranted) {
                    // A grant clears the shared go-to-settings flag and this type's counter, so
                    // the next denial starts counting again from zero.
                    updateGoToSettingFlag(false)
                    AppPreference.getInstance(aContext).removeFromStore("callCount")
                    mCallbacks?.granted(aPermissionId)
                } else if (!allPermissionGranted) {
                    var countCall =
                        AppPreference.getInstance(aContext)
                            .getIntegerFromStore("callCount", 0)
                    // At the threshold the dialog is shown only if the activity's
                    // showPermissionPopup allows it. Otherwise the denial is reported with no
                    // escalation.
                    if (countCall >= mMaxDenialCount) {
                        val permissionName =
                            AppUtils.getPermissionName(map.keys.elementAt(0), aContext)
                        if (mActivity.showPermissionPopup()) {
                            getPermissionDeniedPopupDetails(permissionName)
                        }
                    } else {
                        countCall++
                        AppPreference.getInstance(aContext)
                            .addIntegerToStore("callCount", countCall)
                    }

                    // Denied is reported on both branches, whether or not a dialog was requested.
                    mCallbacks?.denied(aPermissionId)
                }

            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /*
    * This method for the storage permission.
     */
    private fun getStoragePermission(
        aContext: Context,
        permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>?,
        aPermissionId: Int,
    ) {
        try {
            // On Android 13 (TIRAMISU) and later, no request is launched. The method reports
            // granted right away and resets the flag and counter exactly as a real grant would.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                updateGoToSettingFlag(false)
                AppPreference.getInstance(aContext).removeFromStore("storageCount")
                mCallbacks?.granted(aPermissionId)
                return
            }

            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            permissionLauncher?.launch(permissions) { map ->
                val allPermissionGranted = Utils.allPermissionGranted(map)

                if (allPermissionGranted) {
                    updateGoToSettingFlag(false)
                    AppPreference.getInstance(aContext).removeFromStore("storageCount")
                    mCallbacks?.granted(aPermissionId)
                } else if (!allPermissionGranted) {
                    var countStorage =
                        AppPreference.getInstance(aContext)
                            .getIntegerFromStore("storageCount", 0)
                    // Unlike the call and contact paths, storage escalation does not consult
                    // showPermissionPopup before fetching the dialog.
                    if (countStorage >= mMaxDenialCount) {
                        // Two permissions were requested, so the dialog names whichever key the
                        // result map yields first.
                        getPermissionDeniedPopupDetails(
                            AppUtils.getPermissionName(
                                map.keys.elementAt(0),
                                aContext
                            )
                        )
                    } else {
                        countStorage++
                        AppPreference
                            .getInstance(aContext)
                            .addIntegerToStore("storageCount", countStorage)
                    }

                    mCallbacks?.denied(aPermissionId)
                }
            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /*
    * This method used for the camera permission.
     */
    private fun getCameraPermission(
        aContext: Context,
        permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>?,
        aPermissionId: Int,
    ) {
        try {
            // Same pattern as the call path, keyed by "cameraCount", but escalation always fetches
            // the dialog.
            permissionLauncher?.launch(arrayOf(Manifest.permission.CAMERA)) { map ->
                val allPermissionGranted = Utils.allPermissionGranted(map)

                if (allPermissionGranted) {
                    updateGoToSettingFlag(false)
                    AppPreference.getInstance(aContext).removeFromStore("cameraCount")
                    mCallbacks?.granted(aPermissionId)
                } else if (!allPermissionGranted) {
                    var cameraCount =
                        AppPreference.getInstance(aContext)
                            .getIntegerFromStore("cameraCount", 0)
                    if (cameraCount >= mMaxDenialCount) {
                        getPermissionDeniedPopupDetails(
                            AppUtils.getPermissionName(
                                map.keys.elementAt(0),
                                aContext
                            )
                        )
                    } else {
                        cameraCount++
                        AppPreference
                            .getInstance(aContext)
                            .addIntegerToStore("cameraCount", cameraCount)
                    }

                    mCallbacks?.denied(aPermissionId)
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /*
    *This method used for the gallery permission.
     */
    private fun getGalleryPermission(
        aContext: Context,
        permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>?,
        aPermissionId: Int,
    ) {
        try {
            // Mirrors the storage path: on TIRAMISU and later, the gallery is reported granted
            // with no request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                updateGoToSettingFlag(false)
                AppPreference.getInstance(aContext).removeFromStore("galleryCount")
                mCallbacks?.granted(aPermissionId)
                return
            }

            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            permissionLauncher?.launch(permissions) { map ->

                val allPermissionGranted = Utils.allPermissionGranted(map)


                if (allPermissionGranted) {
                    updateGoToSettingFlag(false)
                    AppPreference.getInstance(aContext).removeFromStore("galleryCount")
                    mCallbacks?.granted(aPermissionId)
                } else if (!allPermissionGranted) {
                    var countGallery =
                        AppPreference.getInstance(aContext)
                            .getIntegerFromStore("galleryCount", 0)
                    if (countGallery >= mMaxDenialCount) {
                        // Guards the first-key lookup. An empty result reports denied and returns
                        // early, which also skips the denied call at the end so it is not reported
                        // twice.
                        if (map.keys.isNullOrEmpty()) {
                            mCallbacks?.denied(aPermissionId)
                            return@launch
                        }
                        getPermissionDeniedPopupDetails(
                            AppUtils.getPermissionName(
                                map.keys.elementAt(0),
                                aContext
                            )
                        )
                    } else {
                        countGallery++
                        AppPreference
                            .getInstance(aContext)
                            .addIntegerToStore("galleryCount", countGallery)
                    }

                    mCallbacks?.denied(aPermissionId)
                }
            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /*
    * This method used for the location permission.
     */
    private fun getLocationPermission(
        aContext: Context,
        permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>?,
        aPermissionId: Int,
    ) {
        try {
            // Fine and coarse location are requested together; the grant branch depends on how
            // Utils.allPermissionGranted treats a partial grant.
            val permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )

            permissionLauncher?.launch(permissions) { map ->
                val allPermissionGranted = Utils.allPermissionGranted(map)

                if (allPermissionGranted) {
                    updateGoToSettingFlag(false)
                    AppPreference.getInstance(aContext).removeFromStore("locationCount")
                    mCallbacks?.granted(aPermissionId)
                } else if (!allPermissionGranted) {
                    var countLocation =
                        AppPreference.getInstance(aContext)
                            .getIntegerFromStore("locationCount", 0)
                    if (countLocation >= mMaxDenialCount) {
                        getPermissionDeniedPopupDetails(
                            AppUtils.getPermissionName(
                                map.keys.elementAt(0),
                                aContext
                            )
                        )
                    } else {
                        countLocation++
                        AppPreference
                            .getInstance(aContext)
                            .addIntegerToStore("locationCount", countLocation)
                    }

                    mCallbacks?.denied(aPermissionId)
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /*
    * This method used for the contact permission.
     */
    private fun getContactPermission(
        aContext: Context,
        permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>?,
        aPermissionId: Int,
    ) {
        try {
            val permissions = arrayOf(Manifest.permission.READ_CONTACTS)

            permissionLauncher?.launch(permissions) { map ->
                val allPermissionGranted = Utils.allPermissionGranted(map)

                if (allPermissionGranted) {
                    updateGoToSettingFlag(false)
                    AppPreference.getInstance(aContext).removeFromStore("contactCount")
                    mCallbacks?.granted(aPermissionId)
                } else if (!allPermissionGranted) {
                    var count = AppPreference.getInstance(aContext)
                        .getIntegerFromStore("contactCount", 0)
                    if (count >= mMaxDenialCount) {
                        val permissionName =
                            AppUtils.getPermissionName(map.keys.elementAt(0), aContext)

                        // When the host MainActivity is showing AntiProtectionFragmentV1, the user
                        // is sent straight to the app's details settings instead of the dialog.
                        // return@launch then skips the denied callback and leaves the
                        // go-to-settings flag untouched.
                        if ((mActivity as MainActivity).visibleFragment is AntiProtectionFragmentV1) {
                            val intent =
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                )
                            val uri = Uri.fromParts("package", (mActivity as MainActivity).packageName, null)
                            intent.data = uri
                            // NEW_TASK lets the settings screen be started as a separate task from
                            // this activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            mActivity.startActivity(intent)
                            return@launch
                        }

                        // Outside that fragment, escalation follows the call path: the dialog is
                        // shown only if showPermissionPopup allows it.
                        if (mActivity.showPermissionPopup()) {
                            getPermissionDeniedPopupDetails(permissionName)
                        }
                    } else {
                        count++
                        AppPreference
                            .getInstance(aContext)
                            .addIntegerToStore("contactCount", count)
                    }
                    mCallbacks?.denied(aPermissionId)
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Fetches the denial dialog's content from PermissionRepository with request id -1. Only a
     * successful response shows anything: errors, session expiry and survey events are ignored, so
     * a failed fetch simply shows no dialog. Callers report denied regardless of this fetch's
     * outcome.
     */
    private fun getPermissionDeniedPopupDetails(permissionName: String) {
        val repo = PermissionRepository()
        repo.getDefaultPopPageData(-1, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {

                // The success payload is expected to be AllowPermissionToAccess.
                val pageData = aResults as AllowPermissionToAccess

                // A language id of "en" selects the English content; any other id selects the id
                // variant. Missing content means no dialog.
                val data =
                    if (mActivity.mLanguageId == "en") pageData.allowPermissionToAccess?.en
                    else pageData.allowPermissionToAccess?.id

                if (data != null) {
                    showDeniedPopup(data, permissionName)
                }
            }

            override fun onCSATSurvey(aSurvey: String) {

            }

            override fun onError(aOnError: APIOnError) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }

        })
    }

    /*
    * This method used for show the popup on the
    * permission denied/.i.e. don't ask again.
     */
    private fun showDeniedPopup(aData: CommonDialogDisplayData, aPermissionName: String) {
        // Substitutes the permission's display name for the [permission_name] placeholder. For
        // example, "Allow [permission_name]" with the name "Camera" becomes "Allow Camera". The
        // description gets the same substitution on the next line.
        val title = aData.title.replace("[permission_name]", aPermissionName)
        val desc = aData.desc.replace("[permission_name]", aPermissionName)

        val commonDialogObject = CommonDialogObject().apply {
            // onOK and onCancel ignore the request id, so this -1 does not change how the buttons
            // behave.
            this.aRequestId = -1
            this.aImage = aData.icon
            this.aTitle = title
            this.aMessage = desc
            this.aMessageGravity = Gravity.CENTER
            this.aMessageTextColor = R.color.black60
            isCloseRequired = false

            // A note is attached only when the content has a hint. A blank hint description still
            // attaches the note, but with empty text.
            val hint = aData.hint
            if (hint != null) {
                val hintDesc =
                    if (hint.desc.trim().isNotBlank()) hint.desc.replace(
                        "[permission_name]",
                        aPermissionName
                    )
                    else ""
                aNote = NoteObject(
                    1,
                    com.selvifen.controls.R.drawable.ic_toast_info,
                    "",
                    R.color.black1,
                    hintDesc,
                    R.color.grey16,
                    true
                )
            }

            // Button captions come from the fetched content. The positive button leads to onOK and
            // the negative one to onCancel.
            aPositiveButton = PositiveButtonObject().apply {
                aText = aData.positiveButtonTitle
            }
            aNegativeButton = NegativeButtonObject().apply {
                aText = aData.negativeButtonTitle
                aBgColor = R.color.grey13
                aTextColor = R.color.black1
            }

            aState = "permission"
            aNextState = "setting_page"
        }
        // Passing this as the listener routes both buttons back into this class.
        DialogUtils.showMultiLineDialog(mActivity, commonDialogObject, this, null)
    }

    /**
     * Opens the app settings page and marks that the user was sent there.
     */
    override fun onOK(aRequestId: Int, payload: Any?) {
        appSettingPermission()
    }

    /**
     * Declining clears the flag, so getGoToSettingFlag reports false afterwards.
     */
    override fun onCancel(aRequestId: Int, payload: Any?) {
        updateGoToSettingFlag(false)
    }

    /**
     * Opens the system details page for this app's package as a new task, then sets the shared
     * flag to true. The flag stays true until a grant or a dialog cancel clears it, which lets
     * getGoToSettingFlag tell whether a trip to settings is still pending.
     */
    private fun appSettingPermission() {
        val i = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        )
            .setData(Uri.fromParts("package", mActivity.applicationContext.packageName, null))
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mActivity.startActivity(i)

        // The flag is written after startActivity, so it is set only if starting the settings
        // screen did not throw.
        updateGoToSettingFlag(true)
    }

    /**
     * One key is shared by all permission types, so a grant of any type clears a pending redirect
     * made for another.
     */
    fun updateGoToSettingFlag(isRedirected: Boolean) {
        AppPreference.getInstance(mActivity)
            .addBooleanToStore("GOTODEVICESETTING", isRedirected)
    }

    /**
     * Returns false when the key was never written.
     */
    fun getGoToSettingFlag(): Boolean {
        return AppPreference.getInstance(mActivity)
            .getBooleanFromStore("GOTODEVICESETTING", false)
    }

    /**
     * Call logs escalate differently from the dialog paths. At the threshold the user goes
     * straight to app settings with no dialog and no change to the go-to-settings flag, and no
     * denied callback is sent. Below the threshold the counter is incremented and denied is
     * reported.
     */
    private fun getCallLogsPermission(
        aContext: Context,
        permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>?,
        aPermissionId: Int,
    ) {
        try {
            val permissions = arrayOf(Manifest.permission.READ_CALL_LOG)

            permissionLauncher?.launch(permissions) { map ->
                val allPermissionGranted = Utils.allPermissionGranted(map)

                if (allPermissionGranted) {
                    updateGoToSettingFlag(false)
                    AppPreference.getInstance(aContext).removeFromStore("callLogCount")
                    mCallbacks?.granted(aPermissionId)
                } else if (!allPermissionGranted) {
                    var countLocation =
                        AppPreference.getInstance(aContext)
                            .getIntegerFromStore("callLogCount", 0)
                    if (countLocation >= mMaxDenialCount) {
                        AppUtils.getPermissionName(map.keys.elementAt(0), aContext)

                        val intent =
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            )
                        val uri = Uri.fromParts("package", mActivity.packageName, null)
                        intent.data = uri
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        mActivity.startActivity(intent)
                        return@launch
                    } else {
                        countLocation++
                        AppPreference
                            .getInstance(aContext)
                            .addIntegerToStore("callLogCount", countLocation)
                        // Here denied is reported only from the below-threshold branch, not after
                        // both branches.
                        mCallbacks?.denied(aPermissionId)
                    }
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun getPhonePermission(
        aContext: Context,
        permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>?,
        aPermissionId: Int,
    ) {
        try {
            // Only READ_PHONE_STATE is requested, and its counter lives under "phoneLogCount".
            val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE)

            permissionLauncher?.launch(permissions) { map ->
                val allPermissionGranted = map.values.firstOrNull() ?: false

                if (allPermissionGranted) {
                    updateGoToSettingFlag(false)
                    AppPreference.getInstance(aContext).removeFromStore("phoneLogCount")
                    mCallbacks?.granted(aPermissionId)
                } else if (!allPermissionGranted) {
                    var count =
                        AppPreference.getInstance(aContext)
                            .getIntegerFromStore("phoneLogCount", 0)
                    if (count >= mMaxDenialCount) {
                        // At the threshold this goes through appSettingPermission, so unlike the
                        // call-log path the go-to-settings flag is set to true. return@launch
                        // skips the denied callback.
                        appSettingPermission()
                        return@launch
                    } else {
                        count++
                        AppPreference
                            .getInstance(aContext)
                            .addIntegerToStore("phoneLogCount", count)
                        mCallbacks?.denied(aPermissionId)
                    }
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Requests ANSWER_PHONE_CALLS together with CALL_PHONE. Only a full grant is reported; a
     * denial sends no callback, keeps no counter and leaves the flag unchanged. This path does not
     * share the "callCount" counter used by getCallPermission.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getAnswerPhoneCallPermission(
        aContext: Context,
        permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>?,
        aPermissionId: Int,
    ) {
        try {
            val permissions = arrayOf(
                Manifest.permission.ANSWER_PHONE_CALLS,
                Manifest.permission.CALL_PHONE
            )

            permissionLauncher?.launch(permissions) { map ->
                val allPermissionGranted = Utils.allPermissionGranted(map)

                if (allPermissionGranted) {
                    mCallbacks?.granted(aPermissionId)
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }
}
