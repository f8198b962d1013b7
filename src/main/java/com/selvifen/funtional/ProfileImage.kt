/*
 * Lets the user pick a new profile photo from the camera or gallery, previews it in the given
 * image view, uploads it, and stores the returned image URL in the shared profile. Constructing
 * the object starts the whole flow: the init block registers the failure observer and opens the
 * choice dialog at once. A choice arrives in onOK, which configures a file picker and asks the
 * activity for a permission. granted then launches the picker, onResult previews and uploads the
 * file, and onStateChange handles the server reply. Any failed upload calls ProfileViewModel,
 * whose LiveData brings the failure content back as a bottom dialog.
 */
package com.selvifen.funtional

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.selvifen.base.BaseActivity
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.filepicker.FilePicker
import com.selvifen.common.filepicker.FilePickerImpl
import com.selvifen.common.filepicker.callback.FilePickerCallback
import com.selvifen.controls.CustomToastView
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.dynamicasset.utils.FileUtils
import com.selvifen.funtional.permissionchecker.callbacks.PermissionCallback
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.profile.model.ProfileData
import com.selvifen.modules.profile.viewmodel.ProfileViewModel
import com.selvifen.network.FileUploader
import com.selvifen.network.callbacks.IFileUploadCallback
import com.selvifen.network.common.AppSettings
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import java.io.File
import org.json.JSONObject

/**
 * mState decides whether a success toast is shown and, like nextState, is copied into the failure
 * dialog. activityResultHandler may be null and is passed unchanged to the picker.
 */
class ProfileImage(
        private val mActivity: BaseActivity, private val mState: String,
        private val userProfileImgView: AppCompatImageView,
        private val nextState: String = "",
        private val activityResultHandler: ActivityResultHandler<Intent, ActivityResult>?
) : IDialogCallbacks, FilePickerCallback, IFileUploadCallback, PermissionCallback,
        CustomToastView.OnToastClosed {
    /**
     * Set by launchCamera or openGallery before the permission request, so granted launches the
     * picker configured for that choice. While it is null, granted does nothing.
     */
    private var mFilePicker: FilePicker? = null
    private var mFileUploader: FileUploader? = null
    /**
     * Path of the picked file, kept so requestUpdateImage can upload it and onStateChange can
     * delete it once the upload reports back.
     */
    private var imageFilePath: String? = null
    /**
     * Request ids handed to the picker and the uploader. onResult and onStateChange never read
     * their requestId argument.
     */
    private val requestCameraId = 200
    private val requestGalleryId = 201
    private val requestUpdateImageId = 100
    /**
     * Request id of the failure dialog. onOK only reacts to 110, so pressing this dialog's button
     * triggers nothing here.
     */
    private var mFailedPhoto = 101
    private val mImageSelectionOptionsRDId = 110
    /**
     * Both view models are scoped to the activity and shared with anything else using it.
     * sharedViewModel holds the profile updated after an upload, and mViewModel supplies the
     * failure dialog content.
     */
    private val sharedViewModel: SharedViewModel = ViewModelProvider(mActivity)[SharedViewModel::class.java]
    private val mViewModel: ProfileViewModel = ViewModelProvider(mActivity)[ProfileViewModel::class.java]

    init {
        initializeProfileManager()
    }

    private fun initializeProfileManager() {
        // The observer is bound to the activity's lifecycle. Null values are skipped, and every
        // non-null value opens the failure dialog.
        mViewModel.mProfilePicFailObject.observe(mActivity) {
            when (it) {
                null -> {
                }
                else -> {
                    showFailedChangedPhotoDialog(it)

                }
            }
        }
        // Called right after the observer is registered, so creating a ProfileImage immediately
        // shows the camera/gallery choice.
        showImageSelectDialog()
    }

    /* **************************************************************************************
     *                          PRIVATE VOID FUNCTIONS
     * **************************************************************************************
     */
    private fun showImageSelectDialog() {
        DialogUtils.showImageSelectionOptionsDialog(
                mActivity, mImageSelectionOptionsRDId, this@ProfileImage
        )
    }

    private fun launchCamera() {
        val mPicker = FilePickerImpl.newInstance(mActivity, this)
        // No cropping, compression to Utils.uploadFileSize and no watermark; openGallery uses the
        // same settings.
        mPicker.cropEnabled(false).compressEnabled(true)
                .compressSize(Utils.uploadFileSize).waterMarkEnabled(false)
        mFilePicker = mPicker
        // granted maps 3333 to the front selfie camera, so these values must stay in step with it.
        val mPermission = "CAMERA"
        val mRequestId = 3333
        mActivity.permissionChecker(mRequestId, mPermission, this@ProfileImage)
    }

    private fun openGallery() {
        val mPicker = FilePickerImpl.newInstance(mActivity, this)
        mPicker.cropEnabled(false).compressEnabled(true)
                .compressSize(Utils.uploadFileSize).waterMarkEnabled(false)
        mFilePicker = mPicker
        // granted maps 7777 to the gallery, so this id must match the branch there.
        val mPermission = "GALLERY"
        val mRequestId = 7777
        mActivity.permissionChecker(mRequestId, mPermission, this@ProfileImage)
    }
    /* **************************************************************************************
     *                       IMPLEMENTED METHODS (CALLBACK)
     * **************************************************************************************
     */
    /* *************************************
     *          FIlePickerCallback
     * *************************************
     */
    override fun onResult(requestId: Int, status: Int, response: Intent?) {
        // Only the "filePath" extra is read. A null response or a missing extra leaves the image
        // view unchanged and starts no upload.
        if (response != null) {
            val filePath = response.getStringExtra("filePath")
            TraceUtils.logE("TraceUtilsTraceUtils", "${"filePath = "}$filePath")
            TraceUtils.logE("NextState", "${"NextState = "}$nextState")
            if (filePath != null) {
                this@ProfileImage.imageFilePath = filePath
                val drawableId = R.drawable.ic_dummy_profile_image
                // The preview is shown before the upload starts, with the same placeholder
                // drawable passed for both drawable arguments.
                AppImageUtils().loadImageFromFilePath(mActivity, userProfileImgView, filePath, drawableId, drawableId)
                requestUpdateImage()
            }
        }
    }

    /* *************************************
     *          IFileUploadCallback
     * *************************************
     */
    override fun onStateChange(
            requestId: Int, what: Int, arg1: Int, arg2: Int, obj: Any?,
            fileAttributes: JSONObject?
    ) {
        // Only what == 0 goes on to read the reply; every other value goes straight to the failure
        // dialog.
        when (what) {
            0 -> {
                try {
                    // The local file is deleted before the reply is read, whatever it says, so a
                    // retry needs a new pick. Errors from the delete are logged and parsing still
                    // goes ahead.
                    imageFilePath?.let {
                        FileUtils.deleteFile(mActivity, File(it))
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
                if (obj != null) {
                    try {
                        // For example, {"status":"0","data":{"img":"..."}} updates the profile and
                        // returns, while {"status":"1"} or a reply without "data" ends at the
                        // failure dialog.
                        val mObject = JSONObject(obj.toString())
                        val status = mObject.optString("status")
                        if (status.equals("0", ignoreCase = true)) {
                            if (mObject.has("data")) {
                                val data = mObject.getJSONObject("data")
                                val profileData =
                                        sharedViewModel.mProfileObject.value as ProfileData?
                                if (profileData != null) {
                                    var imageUrl = data.optString("img")
                                    imageUrl = imageUrl.replace("\\u003d", "=")
                                    profileData.imageLocation = imageUrl
                                    sharedViewModel.mProfileObject.postValue(profileData)
                                }

                                // An empty string is stored under "profileImage" after every
                                // successful upload.
                                AppPreference.getInstance(mActivity).addToStore("profileImage", "")
                                // The toast appears only for these two states, compared ignoring
                                // case; any other state gets no confirmation.
                                if (mState.equals(
                                    "edit profile",
                                    ignoreCase = true
                                )||mState.equals(
                                    "account page-see profile",
                                    ignoreCase = true
                                )) {
                                    mActivity.showCustomToastWithBottomMargin(
                                        mActivity.resources.getString(R.string.ppsu), R.drawable.ic_check,
                                        com.selvifen.common.R.dimen._24dp, R.color.green1, R.color.green2
                                    )

                                }

                                // Runs on every successful upload, whatever the state.
                                sharedViewModel.refreshNumberList(mActivity)

                            }
                        }
                        // Only a response with status "0" and data returns here. Any other
                        // response, a null obj or a parse exception falls through to the failure
                        // dialog.
                        if (status.equals("0", ignoreCase = true) && mObject.has("data")) return
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }
                // Reached when obj is null or the JSON parsing throws.
                showImageUpdateFailedDialog()
            }
            else -> showImageUpdateFailedDialog()
        }
    }

    /* *************************************
     *          PermissionCallback
     * *************************************
     */
    override fun granted(aPermissionId: Int) {
        when (aPermissionId) {
            // Other permission ids are ignored.
            7777 -> mFilePicker?.launchGallery(
                    requestGalleryId, activityResultHandler
            )
            3333 -> mFilePicker?.launchFrontSelfieCamera(
                    requestCameraId, activityResultHandler
            )
        }

    }

    /**
     * A denial does nothing: no picker opens and no message is shown.
     */
    override fun denied(aPermissionId: Int) {
    }

    /* *************************************
     *      IDialogCallbacks
     * *************************************
     */
    override fun onOK(aRequestId: Int, item: Any?) {
        // Only items from the selection dialog are handled. Item id 500 opens the camera, 501
        // opens the gallery, and any other id is ignored.
        if (aRequestId == mImageSelectionOptionsRDId && item != null) {
            val mDialogListItem = item as DialogListItem?
            mDialogListItem?.let {
                val itemId = it.aId
                if (itemId == 500) {
                    launchCamera()
                } else if (itemId == 501) {
                    openGallery()
                }
            }
        }
    }

    /**
     * Cancelling either dialog does nothing.
     */
    override fun onCancel(aRequestId: Int, item: Any?) {
    }

    /* **************************************************************************************
     *                       ON API CALLING INGREDIENT
     * **************************************************************************************
     */
    private fun requestUpdateImage() {
        try {
            val mImagePath = imageFilePath
            if (mImagePath != null) {
                // A new uploader is created for each call and replaces the previous reference. The
                // file is sent under the name "image" to the URL held in AppSettings under
                // "uploadProfilePhoto", and the reply arrives in onStateChange. Exceptions here
                // are only logged, so no failure dialog follows them.
                mFileUploader = FileUploader(mActivity, this@ProfileImage)
                mFileUploader?.setFileName("image")
                mFileUploader?.userRequest(
                        requestUpdateImageId,
                        AppSettings.getInstance().getPropertyValue("uploadProfilePhoto"),
                        mImagePath
                )
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /* **************************************************************************************
     *                       CALLBACKS
     * **************************************************************************************
     */
    override fun onClosed() {
        // Closing the success toast is only logged.
        TraceUtils.logE("onClosed", "onClosed------------")
    }

    /* **************************************************************************************
     *                       DIALOGS
     * **************************************************************************************
     */
    private fun showImageUpdateFailedDialog() {
        // Shows nothing directly; the dialog appears only when mProfilePicFail, observed in
        // initializeProfileManager, receives a non-null value.
        mViewModel.getProfilePicFail()
    }

    private fun showFailedChangedPhotoDialog(commonDialogDisplayData: CommonDialogDisplayData) {
        val dialogData = CommonDialogObject()
        dialogData.aRequestId = mFailedPhoto
        dialogData.aImage = commonDialogDisplayData.icon
        dialogData.aTitle = commonDialogDisplayData.title
        dialogData.aMessage = commonDialogDisplayData.desc
        // The information note is added only when a hint is present, using the hint's desc as its
        // text.
        commonDialogDisplayData.hint?.let {
            dialogData.aNote = NoteObject(
                1,
                R.drawable.ic_information_gray,
                "",
                R.color.primary_text_color,
                it.desc,
                R.color.grey_myim3
            )
        }
        val button = PositiveButtonObject()
        button.aText = commonDialogDisplayData.positiveButtonTitle
        dialogData.aPositiveButton = button
        // Both states travel with the dialog, and its callbacks return to this object.
        dialogData.aNextState = nextState
        dialogData.aState = mState
        DialogUtils.showBottomMessageDialog(mActivity, dialogData, this, null)
    }

}
