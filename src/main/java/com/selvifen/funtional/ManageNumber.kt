/*
 * Runs the add, remove and switch flows for the account's extra numbers from a host activity.
 * Picks from the number list dialog lead to switching, to a settings deep link or to the add
 * popup; add, remove and OTP requests go through ManageNumberViewModel and LoginViewModel.
 * mMobileValue, mAction and mUserName on ManageNumberViewModel are shared state: each flow must
 * set them before requestOtp or updateChildNumberList reads them. Removal goes through
 * getRemoveNumberConfirmationDialog, then showRemoveNumberPopup, then either removeManageNumber or
 * requestSendOtpForRemoveNumber, depending on the CHILDNUMBEROTP feature flag. Switching numbers
 * rewrites stored profile keys in AppPreference and restarts the app.
 */
package com.selvifen.funtional

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.selvifen.MainActivity
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.GlobalSettings
import com.selvifen.dataclass.EventObject
import com.selvifen.datamodels.KeyValueData
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.authentication.model.SendOTPObject
import com.selvifen.modules.authentication.viewmodel.LoginViewModel
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.modules.managenumber.viewmodel.ManageNumberViewModel
import com.selvifen.modules.profile.model.ProfileObject
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.IDialogEvent
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import java.util.ArrayList

/**
 * Implements IDialogEvent so the dialogs it opens can log through the host activity. When
 * mSharedViewModel is null, the list dialog gets no numbers, and add success, list updates and
 * switching do nothing.
 */
class ManageNumber(
    val mActivity: BaseActivity,
    var mSharedViewModel: SharedViewModel?,
    var permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>?
) : IDialogEvent {

    /**
     * With the activity as owner, ViewModelProvider returns the activity-scoped instance, so
     * values set here are seen by anything else using that activity's LoginViewModel or
     * ManageNumberViewModel.
     */
    val mLoginViewModel = ViewModelProvider(mActivity)[LoginViewModel::class.java]
    val mManageNumberViewModel =
        ViewModelProvider(mActivity)[ManageNumberViewModel::class.java]
    /**
     * Holds the number picked for removal. It is written from KeyValueData.value by the two
     * removal dialog steps and read by requestSendOtpForRemoveNumber. It stays empty until a
     * removal starts.
     */
    var mSelectedMSIDN: String = ""

    /**
     * Opens the list dialog with request id 1. It passes the shared view model's available lines
     * and the profile's manageNumber flag, which falls back to false when either is missing, and
     * passes this as the event logger.
     */
    fun showManageNumber() {
        DialogUtils.showNumberListDialog(
            1,
            mActivity,
            (object : IDialogCallbacks {
                override fun onOK(aRequestId: Int, aObject: Any?) {
                    // A list row switches to that number, the string "setting" deep-links to
                    // MANAGEACCOUNT and "addnumber" opens the add popup with no preselected
                    // contact. Any other string or type is ignored.
                    when (aObject) {
                        is OtherNumberListItemData -> {
                            switchToChildNumber(mActivity, mSharedViewModel, aObject.msisdn)
                        }
                        is String -> {
                            when (aObject) {
                                "setting" -> {
                                    DeeplinkHandler.redirectToPage(
                                        mActivity,
                                        "MANAGEACCOUNT",
                                        null
                                    )
                                }
                                "addnumber" -> {
                                    showAddNumberPopup(null)
                                }
                            }
                        }
                    }
                }

                // Dismissing the list dialog takes no further action.
                override fun onCancel(aRequestId: Int, aObject: Any?) {
                }
            }), (mSharedViewModel?.availableManageLines?.numberList), mSharedViewModel?.profileData?.manageNumber ?: false,
            this
        )
    }

    /**
     * The safe cast turns anything that is not a ContactDetails into null, so the popup (request
     * id 2) then opens without a preselected contact.
     */
    fun showAddNumberPopup(contactDetails: Any?) {

        val selectedContactDetail = contactDetails as? ContactDetails
        DialogUtils.showAddNumberPopup(mActivity,
            2
            , selectedContactDetail,
            permissionLauncher,
            object : SelectedContactDetail {
                override fun contactDetail(manualEnterContactNumber: String) {
                    // The typed text is converted first, but a passed-in contact's phone replaces
                    // it. When a contact was given, the manual entry is therefore discarded.
                    var mobileValue = Utils.getMSISDNCountryAppended(manualEnterContactNumber)
                    selectedContactDetail?.let {
                        mobileValue =
                            Utils.getMSISDNCountryAppended(it.phone)
                    }

                    // These must be set before requestOtp, because its success handler puts
                    // mMobileValue and mAction into the VERIFY OTP bundle rather than the msisdn
                    // argument.
                    mManageNumberViewModel.mMobileValue = mobileValue
                    mManageNumberViewModel.mAction = "addnumber"
                    requestOtp(mobileValue, "addnumber")
                }
            })

    }

    /**
     * A single-method interface, so the add popup can report the manually entered number through
     * one callback.
     */
    fun interface SelectedContactDetail {

        fun contactDetail(manualEnterContactNumber: String)
    }

    /**
     * Fills the event's state from the current page name and casts the host to MainActivity to
     * read it, so this expects a MainActivity host.
     */
    override fun logDialogEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        aEventObject.state = mActivity.getState((mActivity as MainActivity).currentPageName)
        // The user type is set only when the event has a properties object.
        aEventObject.properties?.user = mActivity.mUserType
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    /**
     * Acts only on a KeyValueData and passes its key and value through unchanged. On success it
     * refreshes the lines and shows a green toast, but only when the shared view model exists. On
     * error it shows a bottom dialog instead of a toast.
     */
    fun addChildNumber(mKeyValue: Any?) {
        if (mKeyValue is KeyValueData) {
            mManageNumberViewModel.requestAddNumber(
                mActivity,
                mKeyValue.key,
                mKeyValue.value, object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        mSharedViewModel?.let {
                            it.refreshNumberLines(mActivity)
                            val s =
                                mActivity.getString(R.string.success_added_new_number)
                            showToast(s)
                        }
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        showCommonErrorDialog(aOnError.statusDesc)
                    }

                })
        }
    }

    /**
     * Passes whether CHILDNUMBEROTP is disabled along with the key and value. Unlike add errors,
     * remove errors show a red toast.
     */
    fun removeManageNumber(mKeyValue: Any?) {
        if (mKeyValue is KeyValueData) {
            mManageNumberViewModel.requestRemoveNumber(
                mActivity,
                mKeyValue.key, mKeyValue.value, GlobalSettings.getInstance(mActivity).isFeatureDisabled("CHILDNUMBEROTP"), object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        updateChildNumberList()

                    }

                    override fun onDataError(aOnError: APIOnError) {
                        showToast(aOnError.statusDesc, true)
                    }

                })
        }
    }

    /**
     * Relies on mMobileValue and mUserName saved by showRemoveNumberPopup. The number is converted
     * to the zero-appended form so it matches the msisdn field of the cached list items.
     */
    private fun updateChildNumberList() {
        val msisdnZeroAppended = AppUtils.getMsisdnZeroAppended(mManageNumberViewModel.mMobileValue)
        val userName = mManageNumberViewModel.mUserName
        mSharedViewModel?.let {
            // Besides asking for a refresh, the cached list is pruned here: the first item
            // matching the removed number is dropped, and the same list is written back to
            // mManageNumberData.
            it.refreshNumberLines(mActivity)
            val childNumbers =
                it.mManageNumberData.value as ArrayList<OtherNumberListItemData>?
            childNumbers?.let { numberList ->
                numberList.firstOrNull { selectedChildData -> selectedChildData.msisdn == msisdnZeroAppended }
                    ?.let { selectedChildData ->
                        numberList.remove(selectedChildData)
                    }
                it.mManageNumberData.value = numberList
            }
            // Both branches format the same string. When the name is blank, the else branch strips
            // every hyphen from the result and trims it, including any hyphen elsewhere in the
            // text.
            if (userName.trim().isNotEmpty()) {
                var s = mActivity.getString(R.string.successfully_deleted_number, userName, msisdnZeroAppended)
                showToast(s)
            } else {
                var s = mActivity.getString(R.string.successfully_deleted_number, userName, msisdnZeroAppended)
                s = s.replace("-","").trim()
                showToast(s)
            }
        }
    }

    /**
     * Sends the OTP to mSelectedMSIDN, but the verify screen's msisdn comes from mMobileValue.
     * showRemoveNumberPopup must therefore have run first to set it.
     */
    fun requestSendOtpForRemoveNumber() {
        mManageNumberViewModel.mAction = "removenumber"
        requestOtp(mSelectedMSIDN, "removenumber")
    }

    /**
     * Defaults to the check icon with green colours. isApiFailed swaps in the error icon and red
     * background and text colours. The bottom margin is always the 64dp dimension.
     */
    private fun showToast(aMessage: String, isApiFailed: Boolean = false) {
        var icImg = R.drawable.ic_check
        var bgcolor = R.color.green1
        var strokeColor = R.color.green2
        if (isApiFailed) {
            icImg = com.selvifen.controls.R.drawable.ic_toast_error
            bgcolor = R.color.red_FFDCDD
            strokeColor = R.color.red_842226
        }
        mActivity.showCustomToastWithBottomMargin(
            aMessage,
            aIcon = icImg,
            aBottomMargin = com.selvifen.common.R.dimen._64dp,
            aBgColor = bgcolor,
            aTextColor = strokeColor
        )
    }

    /**
     * Uses request id -1, a close button and an OK button only. No callbacks are passed, so
     * closing the dialog triggers nothing.
     */
    private fun showCommonErrorDialog(message: String) {
        val mDialogObject = CommonDialogObject()
        mDialogObject.aRequestId = -1
        mDialogObject.isCloseRequired = true
        mDialogObject.aImage = R.drawable.ic_failed
        mDialogObject.aTitle = mActivity.getString(R.string.message)
        mDialogObject.aMessage = message
        val positiveButton = PositiveButtonObject()
        positiveButton.aText = mActivity.getString(R.string.ok)
        mDialogObject.aPositiveButton = positiveButton
        DialogUtils.showBottomMessageDialog(
            mActivity,
            mDialogObject,
            null,
            null
        )
    }


    /**
     * Records the number, then asks the view model for the dialog content. A successful result
     * must be a CommonDialogDisplayData or the cast throws. Errors are ignored, so no dialog
     * appears.
     */
    fun getRemoveNumberConfirmationDialog(mKeyValue: Any?) {
        if (mKeyValue is KeyValueData) {
            mSelectedMSIDN = mKeyValue.value
        }
        mManageNumberViewModel.getRemoveNumberDialog(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                showRemoveNumberPopup(aResults as CommonDialogDisplayData, mKeyValue)
            }

            override fun onDataError(aOnError: APIOnError) {

            }

        })
    }

    private fun showRemoveNumberPopup(
        commonDialogData: CommonDialogDisplayData,
        mKeyValue: Any?
    ) {
        if (mKeyValue is KeyValueData) {
            mSelectedMSIDN = mKeyValue.value
        }

        // The list items are matched against the number with its prefix removed. mUserName and
        // mMobileValue are updated only when the cached list exists; otherwise they keep values
        // from an earlier flow.
        val mobileVale = AppUtils.getMsisdnWithNoPrefix(mSelectedMSIDN)
        var userName = ""
        (mSharedViewModel?.mManageNumberData?.value as ArrayList<OtherNumberListItemData>?)?.let {
            it.firstOrNull { item -> item.msisdn == mobileVale }
                ?.let { selectedChildData ->
                    userName = selectedChildData.name ?: ""
                }
            mManageNumberViewModel.mUserName = userName
            mManageNumberViewModel.mMobileValue = Utils.getMsisdn62Appended(mSelectedMSIDN)
        }

        // For a name such as "Ana" the text becomes "Ana - " followed by the zero-appended number.
        // A blank name leaves just the zero-appended number.
        if (userName.trim().isNotEmpty()) {
            userName = userName.plus(" - ")
        }

        var nameAndNumber = ""
        if (userName.trim().isNotEmpty()) {
            nameAndNumber = userName.plus(AppUtils.getMsisdnZeroAppended(mobileVale))
        } else {
            nameAndNumber = AppUtils.getMsisdnZeroAppended(mobileVale)
        }

        val mDialogObject = CommonDialogObject()
        mDialogObject.aState = ""
        mDialogObject.aRequestId = -1

        mDialogObject.aImage = commonDialogData.icon
        mDialogObject.aTitle = commonDialogData.title
        // Only the [NAME_NUMBER] placeholder in the server-provided description is replaced; other
        // text passes through unchanged.
        mDialogObject.aMessage =
            commonDialogData.desc.replace("[NAME_NUMBER]", nameAndNumber)
        // A note row is added only when the content has a hint, and it shows hint.desc under the
        // notes title.
        commonDialogData.hint?.let {
            mDialogObject.aNote = NoteObject(
                3,
                R.drawable.ic_info,
                mActivity.getString(R.string.notes),
                R.color.primary_text_color,
                it.desc,
                R.color.grey_myim3
            )
        }

        val positiveButton = PositiveButtonObject()
        positiveButton.aText = commonDialogData.positiveButtonTitle
        mDialogObject.aPositiveButton = positiveButton

        // The negative button carries the removal action. In this dialog onCancel performs the
        // removal, while onOK does nothing.
        val negativeButton = NegativeButtonObject()
        negativeButton.aText = commonDialogData.negativeButtonTitle
        negativeButton.aTextColor = R.color.pigment_red
        negativeButton.aBgColor = R.color.orange
        mDialogObject.aNegativeButton = negativeButton

        DialogUtils.showBottomMessageDialog(
            mActivity,
            mDialogObject,
            object : IDialogCallbacks {
                override fun onOK(aRequestId: Int, aObject: Any?) {
                }

                override fun onCancel(aRequestId: Int, aObject: Any?) {
                    // When the CHILDNUMBEROTP feature is disabled, the number is removed at once
                    // without OTP. Otherwise an OTP is requested for mSelectedMSIDN.
                    if (GlobalSettings.getInstance(mActivity).isFeatureDisabled("CHILDNUMBEROTP")) {
                        removeManageNumber(mKeyValue)
                        return
                    }

                    requestSendOtpForRemoveNumber()

                }

            },
            null
        )
    }

    /**
     * A non-null success result is cast to SendOTPObject, and its transId is put into the VERIFY
     * OTP bundle together with the view model's mobile value and action. A null result does
     * nothing.
     */
    fun requestOtp(msisdn: String, aAction: String) {
        mLoginViewModel.requestSendOTP(mActivity, msisdn, aAction, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                if (aResults != null) {
                    val data = aResults as SendOTPObject
                    val mTransId = data.transId
                    DeeplinkHandler.redirectToPage(mActivity, "VERIFY OTP", Bundle().apply {
                        putString("msisdn", mManageNumberViewModel.mMobileValue)
                        putString("transId", mTransId)
                        putString("action", mManageNumberViewModel.mAction)
                    })
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                // Only a SendOTPObject payload with a non-null code leads to a timer toast or a
                // failure dialog. Other non-null payloads show nothing, because the fallback toast
                // below runs only when aOnError.data is null.
                val data = aOnError.data
                data?.let {
                    if (data is SendOTPObject) {
                        // Code "10230" shows a countdown toast built from the payload's
                        // unLockDate. Every other code loads failure content from the shared view
                        // model.
                        data.code?.let { code ->
                            when (code) {
                                "10230" -> {
                                    (mActivity as MainActivity).showCustomTimerToastView(
                                        aOnError.statusDesc,
                                        com.selvifen.controls.R.drawable.ic_toast_error,
                                        com.selvifen.common.R.dimen._70dp,
                                        R.color.red_FFDCDD,
                                        R.color.red_842226,
                                        false,
                                        (aOnError.data as SendOTPObject).data.unLockDate
                                    )
                                }

                                else -> {

                                    // A null result or an error here shows nothing. Pressing OK on
                                    // the resulting dialog reopens the add popup with no contact,
                                    // so another number can be entered.
                                    mSharedViewModel?.getAddNumberFailure(object : IDataHandler {
                                        override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                                            if (aResults != null) {
                                                val values =
                                                    (aResults as CommonDialogDisplayData)
                                                val mMessageDialogObj = CommonDialogObject()
                                                mMessageDialogObj.aImage = values.icon
                                                mMessageDialogObj.aTitle = values.title
                                                mMessageDialogObj.aMessage = values.desc
                                                val positiveButton = PositiveButtonObject()
                                                positiveButton.aText = values.positiveButtonTitle
                                                mMessageDialogObj.aPositiveButton = positiveButton
                                                DialogUtils.showBottomMessageDialog(
                                                    mActivity,
                                                    mMessageDialogObj,
                                                    object : IDialogCallbacks {
                                                        override fun onOK(aRequestId: Int, aObject: Any?) {
                                                            showAddNumberPopup(null)
                                                        }

                                                        override fun onCancel(
                                                            aRequestId: Int,
                                                            aObject: Any?
                                                        ) {
                                                        }

                                                    },
                                                    null
                                                )
                                            }
                                        }

                                        override fun onDataError(aOnError: APIOnError) {

                                        }

                                    })

                                }
                            }
                        }
                    }
                } ?: kotlin.run {
                    // Used when the error has no data payload: a plain red toast with the status
                    // description and a 70dp bottom margin.
                    mActivity.showCustomToastWithBottomMargin(
                        aOnError.statusDesc,
                        com.selvifen.controls.R.drawable.ic_toast_error,
                        com.selvifen.common.R.dimen._70dp,
                        R.color.red_FFDCDD,
                        R.color.red_842226,
                        false
                    )
                }
            }
        })

    }

    companion object {

        /**
         * Being in the companion object, this can be called without a ManageNumber instance. It
         * does nothing when the shared view model is null, and it converts the number with
         * getMsisdn62Appended before fetching that profile.
         */
        fun switchToChildNumber(
            activity: BaseActivity,
            mSharedViewModel: SharedViewModel?,
            childMsisdn: String
        ) {
            mSharedViewModel?.let {
                //Request to child account
                mSharedViewModel.getChildProfile(
                    activity,
                    Utils.getMsisdn62Appended(childMsisdn),
                    object : IDataHandler {
                        // A null result leaves all stored values untouched and does not restart
                        // the app.
                        override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                            if (aResults != null) {
                                val profileData = (aResults as ProfileObject).data

                                //Clearing child account data
                                AppPreference.getInstance(activity).removeFromStore("child_msisdn")
                                AppPreference.getInstance(activity).removeFromStore("child_usertype")

                                // Only a profile without manageNumber gets child_msisdn and
                                // child_usertype written. Since both keys were just cleared,
                                // switching to a managing profile leaves them absent.
                                if (profileData.manageNumber) {
                                    //Its Parent Account
                                    AppPreference.getInstance(activity)
                                        .addBooleanToStore("isLowQuotamyIM3", false)

                                } else {
                                    //Its Child Account
                                    AppPreference.getInstance(activity).addToStore(
                                        "child_msisdn",
                                        Utils.getMsisdn62Appended(profileData.msisdn)
                                    )
                                    AppPreference.getInstance(activity)
                                        .addToStore("child_usertype", profileData.userType ?: "")
                                }

                                // Empty name parts become "", so a firstName of "Ana" with a null
                                // lastName is stored as "Ana " with a trailing space.
                                AppPreference.getInstance(activity)
                                    .addToStore("name", "${profileData.firstName ?: ""} ${profileData.lastName ?: ""}")
                                AppPreference.getInstance(activity)
                                    .addToStore("userClass", profileData.userClass ?: "")
                                // The user type is stored in upper case, while child_usertype
                                // above keeps the profile's original case.
                                AppPreference.getInstance(activity).addToStore(
                                    "userType", profileData.userType?.uppercase() ?: ""
                                )

                                //Defaultpage
                                val defaultPage = (activity as MainActivity).defaultPage
                                // childNumberSwitch is true only when the activity's default page
                                // equals REWARDS, ignoring case. The default page is saved so it
                                // survives the restart that follows.
                                AppPreference.getInstance(activity).removeFromStore("onUserLogin")
                                AppPreference.getInstance(activity)
                                    .addBooleanToStore(
                                        "childNumberSwitch",
                                        defaultPage.equals("REWARDS", true)
                                    )
                                AppPreference.getInstance(activity)
                                    .addToStore("defaultPage", defaultPage)

                                //Restart Application
                                activity.restartApplication()
                            }
                        }

                        // On error nothing is stored and the app is not restarted, so the current
                        // number stays active.
                        override fun onDataError(aOnError: APIOnError) {

                        }

                    })

            }
        }

    }

}
