/*
 * Handles a user's wallet payment channels: opening a channel from its balance, setting or
 * removing it as the default, and disconnecting it, all through the activity-scoped
 * TokenizationViewModel. Each request gets an IDataHandler, and its callbacks choose the next
 * step: a deeplink redirect, a follow-up request, a toast or a bottom dialog. A balance check can
 * lead to setting the channel as default or to loading the channel list and opening the connect
 * screen. Disconnecting goes through dialogs whose positive button reaches onOK, which then calls
 * the disconnect request. The shared state is the progress dialog, the cached channel detail in
 * SharedViewModel and the "refreshList" preference flag.
 */
package com.selvifen.funtional

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.R
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.ProgressDialog
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.tokenisation.model.BalanceObject
import com.selvifen.modules.tokenisation.model.Info
import com.selvifen.modules.tokenisation.model.TokenizationChannelsObject
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

/**
 * The instance passes itself to DialogUtils as the IDialogCallbacks, so every dialog it shows
 * reports back to onOK and onCancel with one of the request ids below.
 */
@StabilityInferred(parameters = 0)
class GoPayTokenization(val mActivity: BaseActivity, val mSharedViewModel: SharedViewModel) :
    IDialogCallbacks {

    /**
     * ViewModelProvider scoped to the activity returns the same TokenizationViewModel to every
     * caller using that activity.
     */
    private val mViewModel =
        ViewModelProvider(mActivity)[TokenizationViewModel::class.java]
    /**
     * Stays null until showProgress runs, and dismissProgress does nothing while it is null, so
     * failure paths can call dismissProgress even when no spinner was shown.
     */
    private var mDialog: ProgressDialog? = null
    /**
     * The three dialog request ids are all accepted by onOK; only the listing id (4) changes the
     * toast margin, through setToastBottomMargin.
     */
    private var mDisConnectAccountDRId = 2
    private var mDisConnectAccountFromListingDRId = 4
    private var mDisConnectAccountErrorDRId = 3

    /**
     * These hold dimension resource ids, not pixel values, and are handed as-is to
     * showCustomToastWithBottomMargin.
     */
    private var mBottomMargin16 = R.dimen._16dp
    private var mBottomMargin24 = R.dimen._24dp
    private var mBottomMargin78 = R.dimen._78dp

    /**
     * On success it sets the refresh flag, shows the returned message and clears isDefault on the
     * cached channel detail when its id matches ignoring case; on failure it shows the error and
     * posts true to updatedDefaultChannelStatus.
     */
    fun requestRemoveDefaultChannel(aChannelId: String) {
        mViewModel.removeChannel(mActivity, aChannelId, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                refreshMangeChannelList()
                // The toast and the isDefault update only run for a non-null result, which is cast
                // to String, so a result of any other type throws ClassCastException.
                aResults?.let {
                    showSuccessToastMessage(it as String, mBottomMargin78)
                    // When mChannelDetailObject is null, the nullable equals compares null with a
                    // non-null id and yields false, so nothing is changed.
                    if (mSharedViewModel.mChannelDetailObject?.channelId.equals(
                            aChannelId, ignoreCase = true
                        )
                    ) {
                        mSharedViewModel.mChannelDetailObject?.isDefault = false
                    }
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                showFailureToastMessage(aOnError.statusDesc)
                // postValue can be called from any thread and delivers the value on the main
                // thread.
                mSharedViewModel.updatedDefaultChannelStatus.postValue(true)
            }
        })
    }

    /**
     * A blank or whitespace-only id does nothing and shows no progress. The request uses the
     * trimmed, uppercased id, while the redirect bundle below keeps the id as given. Active and
     * default opens the channel details. Not default sets it as default. Default but inactive with
     * info opens the connect flow. Anything else shows a failure toast. Example: active=false,
     * defaultChannel=true, info present → callManageChannelListAPI.
     */
    fun requestGetWalletBalance(aChannelID: String) {
        if (aChannelID.trim().isNotEmpty()) {
            showProgress()
            mViewModel.getBalance(
                mActivity,
                700,
                aChannelID.trim().uppercase(),
                object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        // The cast runs only after the null check, but a non-null result that is
                        // not a BalanceObject throws ClassCastException.
                        if (aResults != null && (aResults as BalanceObject).data != null) {
                            aResults.data?.let {
                                val data = it
                                if (data.active && data.defaultChannel) {
                                    dismissProgress()
                                    DeeplinkHandler.redirectToPage(
                                        mActivity,
                                        "CHANNELDETAILS",
                                        Bundle().also { bundle ->
                                            bundle.putString("channelId", aChannelID)
                                            // Here `it` is the balance data from the outer let, so
                                            // the page title is the channel's name.
                                            bundle.putString("title", it.name)
                                        })
                                } else if (!data.defaultChannel) {
                                    // The arguments redirect to the manage list, mark the channel
                                    // connected and ask for no extra progress. The spinner shown
                                    // above stays until that request's success or failure
                                    // dismisses it.
                                    callSetDefaultChannelAPI(aChannelID, true, true, false)
                                } else if (data.info != null) {
                                    callManageChannelListAPI(aChannelID, data.info!!)
                                } else {
                                    showFailureToastMessage(mActivity.getString(com.ixranix.bimatri.R.string.oops_msg_failure))
                                }
                            }
                        } else {
                            showFailureToastMessage(mActivity.getString(com.ixranix.bimatri.R.string.oops_msg_failure))
                        }
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        // A null payload or one of any other type gets the generic toast, and the
                        // let below then does nothing.
                        if (aOnError.data !is BalanceObject) {
                            showFailureToastMessage(mActivity.getString(com.ixranix.bimatri.R.string.oops_msg_failure))
                        }
                        aOnError.data?.let {
                            if (it is BalanceObject) {
                                // Only the code string is compared. For "60600" with info, the
                                // flow continues like an inactive default channel. For "60601",
                                // the replacecum text is filled with the info title, or an empty
                                // string. Every other code gets the generic failure toast.
                                when (it.code) {
                                    "60600" -> {
                                        if (it.data != null && it.data?.info != null) {
                                            callManageChannelListAPI(aChannelID, it.data?.info!!)
                                        } else {
                                            showFailureToastMessage(
                                                mActivity.getString(com.ixranix.bimatri.R.string.oops_msg_failure)
                                            )
                                        }
                                    }

                                    "60601" -> {
                                        if (it.data != null && it.data?.info != null) {
                                            showFailureToastMessage(
                                                mActivity.getString(
                                                    com.ixranix.bimatri.R.string.replacecum, it.data?.info!!.title
                                                )
                                            )
                                        } else {
                                            showFailureToastMessage(
                                                mActivity.getString(com.ixranix.bimatri.R.string.replacecum, "")
                                            )
                                        }
                                    }

                                    else -> {
                                        showFailureToastMessage(
                                            mActivity.getString(com.ixranix.bimatri.R.string.oops_msg_failure)
                                        )
                                    }
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * The margin defaults to 78dp, and onOK supplies it from setToastBottomMargin. On success, the
     * refresh flag is set even for a null result, but the toast and the back navigation happen
     * only for a non-null String result.
     */
    private fun callWalletDisconnectAPI(
        aChannelId: String, bottomMargin: Int = mBottomMargin78
    ) {
        mViewModel.disconnectChannel(mActivity, aChannelId, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                refreshMangeChannelList()
                aResults?.let {
                    showSuccessToastMessage(it as String, bottomMargin)
                    mActivity.back()
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                // The failure dialog gets the channel id as its data and
                // mDisConnectAccountErrorDRId, so its positive button goes back through onOK's
                // String branch and repeats the disconnect.
                dismissProgress()
                showBottomDialog(
                    mDisConnectAccountErrorDRId,
                    aOnError.statusDesc,
                    AppStrings.getInstance().getString(
                        mActivity,
                        "swrcutpyrpta_disconnect", com.ixranix.bimatri.R.string.swrcutpyrpta
                    ),
                    mActivity.getString(com.ixranix.bimatri.R.string.tryagian), aChannelId
                )
            }
        })
    }

    private fun showSuccessToastMessage(message: String, bottomMargin: Int) {
        // An empty message shows nothing, so callers can pass "" to suppress the toast.
        if (message.isNotEmpty()) {
            mActivity.showCustomToastWithBottomMargin(
                message,
                com.ixranix.bimatri.R.drawable.ic_check,
                bottomMargin,
                com.ixranix.bimatri.R.color.green1,
                com.ixranix.bimatri.R.color.green2, true
            )
        }
    }

    private fun showFailureToastMessage(message: String) {
        // Dismissing here means any path that ends in a failure toast also closes the spinner.
        dismissProgress()
        mActivity.showCustomToastWithBottomMargin(
            message, com.ixranix.bimatri.R.drawable.ic_error_white, R.dimen._24dp,
            com.ixranix.bimatri.R.color.red, com.ixranix.bimatri.R.color.white1, true
        )
    }

    /**
     * Only writes the persisted flag; this class never reads it or clears it.
     */
    private fun refreshMangeChannelList() {
        AppPreference.getInstance(mActivity).addBooleanToStore("refreshList", true)
    }

    /**
     * By default it neither redirects nor marks the channel connected, and aShowProgress is
     * forwarded to the view model. On success it sets the refresh flag, closes the spinner, marks
     * the matching cached detail as default, optionally opens PAYMENT_MANAGE, then shows the
     * returned message. On failure it posts true, navigates back, then shows the error.
     */
    fun callSetDefaultChannelAPI(
        aChannelId: String,
        isRedirectManageList: Boolean = false,
        aChannelConnected: Boolean = false,
        aShowProgress: Boolean = false
    ) {
        mViewModel.setDefaultChannel(
            mActivity, aChannelId, aChannelConnected, 2798,
            object : IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    refreshMangeChannelList()
                    dismissProgress()
                    // A null result becomes "", which showSuccessToastMessage skips, and a
                    // non-String result throws ClassCastException.
                    val mMessage = if (aResults != null) aResults as String else ""
                    if (mSharedViewModel != null && mSharedViewModel.mChannelDetailObject != null && mSharedViewModel.mChannelDetailObject?.channelId.equals(
                            aChannelId, ignoreCase = true
                        )
                    ) {
                        mSharedViewModel.mChannelDetailObject?.isDefault = true
                    }
                    if (isRedirectManageList) {
                        DeeplinkHandler.redirectToPage(mActivity, "PAYMENT_MANAGE", null)
                        // Sets the same flag that refreshMangeChannelList already wrote at the
                        // start of this callback.
                        AppPreference.getInstance(mActivity).addBooleanToStore(
                            "refreshList", true
                        )
                    }

                    showSuccessToastMessage(mMessage, mBottomMargin78)
                }

                override fun onDataError(aOnError: APIOnError) {
                    mSharedViewModel.updatedDefaultChannelStatus.postValue(true)
                    // Back navigation runs before the failure toast, and the toast is still shown
                    // through mActivity.
                    mActivity.back()
                    showFailureToastMessage(aOnError.statusDesc)
                }
            }, aShowProgress
        )
    }

    /**
     * Loads the user's channel list to work out whether any channel other than "balance" is
     * already default, then stores redirectToManageList and opens CONNECTCHANNEL with the id, info
     * and that flag. Example: [balance(default), X] → false; [balance, Y(default)] → true. A null
     * result or an empty list shows the failure toast.
     */
    private fun callManageChannelListAPI(aChannelID: String, aInfo: Info) {
        mViewModel.getTokenizationChannelList(mActivity, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let {
                    val data = (it as TokenizationChannelsObject).data
                    if (!data.isNullOrEmpty()) {
                        var isAnyChannelSetToDefault = false
                        data.forEach { channel ->
                            if (channel.isDefault && !channel.channelId.equals(
                                    "balance", true
                                )
                            ) {
                                isAnyChannelSetToDefault = true
                            }
                        }
                        dismissProgress()
                        AppPreference.getInstance(mActivity).addBooleanToStore(
                            "redirectToManageList", true
                        )
                        DeeplinkHandler.redirectToPage(
                            mActivity, "CONNECTCHANNEL", Bundle().also { bundle ->
                                bundle.putString("channelId", aChannelID)
                                bundle.putString("next_state", "home")
                                bundle.putParcelable("info", aInfo)
                                bundle.putBoolean(
                                    "isAnyChannelSetToDefault", isAnyChannelSetToDefault
                                )
                            })
                    } else {
                        showFailureToastMessage(mActivity.getString(com.ixranix.bimatri.R.string.oops_msg_failure))
                    }

                } ?: run {
                    showFailureToastMessage(mActivity.getString(com.ixranix.bimatri.R.string.oops_msg_failure))
                }
            }


            override fun onDataError(aOnError: APIOnError) {
                showFailureToastMessage(mActivity.getString(com.ixranix.bimatri.R.string.oops_msg_failure))
            }
        })
    }

    /**
     * Only the three disconnect ids with a non-null object are handled. A String object is the
     * channel id from the error dialog. A JSONObject comes from the confirmation dialog.
     */
    override fun onOK(aRequestId: Int, obj: Any?) {
        if ((aRequestId == mDisConnectAccountErrorDRId || aRequestId == mDisConnectAccountDRId || aRequestId == mDisConnectAccountFromListingDRId) && obj != null) {
            if (obj is String) callWalletDisconnectAPI(
                obj, setToastBottomMargin(aRequestId)
            )
            if (obj is JSONObject) {
                // Keys look like "<channelId>_number"; the channel id is the prefix
                val aChannelId = obj.keys().next()
                val split = aChannelId.split("_")
                // Example: key "abc_number" splits into ["abc", "number"], so "abc" is
                // disconnected.
                if (split.isNotEmpty()) callWalletDisconnectAPI(
                    split[0], setToastBottomMargin(aRequestId)
                )
            }
        }
    }

    /**
     * Cancelling any of these dialogs takes no action.
     */
    override fun onCancel(aRequestId: Int, aObject: Any?) {}

    /**
     * Puts aNextState in the event properties' name and aLabel in their category, then logs
     * through the activity with -1 and null.
     */
    private fun logEvent(mState: String, aEventName: String, aNextState: String, aLabel: String) {
        val eventObject = EventObject(
            mState, "", null, aEventName, EventProperties(
                name = aNextState, category = aLabel
            )
        )
        mActivity.logEvent(eventObject, -1, null)
    }


    /**
     * The view model builds the dialog content from isDefault. An error or a null result shows no
     * dialog and no message.
     */
    fun showDisconnectConfirmationPopUp(
        isDefault: Boolean,
        mChannelId: String,
        aNextState: String,
        isFromChannelListing: Boolean = false,
    ) {
        mViewModel.getDisconnectConfirmationDialogObject(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults?.let {
                    showDisconnectConfirmationDialog(
                        isDefault, mChannelId, it as CommonDialogDisplayData,
                        aNextState, isFromChannelListing
                    )
                }
            }

            override fun onDataError(aOnError: APIOnError) {}
        }, isDefault)
    }

    /**
     * Builds the confirmation bottom sheet. Its request id later picks the toast margin, and its
     * JSONObject carries the channel's number and balance keyed by channel id.
     */
    private fun showDisconnectConfirmationDialog(
        isDefault: Boolean,
        mChannelId: String,
        aResults: CommonDialogDisplayData,
        aNextState: String,
        isFromChannelListing: Boolean
    ) {
        val mCommonDialogObject = CommonDialogObject()
        // Listing origin uses id 4, which setToastBottomMargin maps to 16dp; any other origin uses
        // id 2 and 78dp.
        mCommonDialogObject.aRequestId = if (isFromChannelListing) mDisConnectAccountFromListingDRId else if (isFromChannelListing) throw NoWhenBranchMatchedException() else mDisConnectAccountDRId
        mCommonDialogObject.aImage = aResults.icon
        mCommonDialogObject.aTitle = aResults.title
        mCommonDialogObject.aState = "$mChannelId account page"
        mCommonDialogObject.aCategory = "bottomDrawer_disconnect_${mChannelId}_confirmation"
        mCommonDialogObject.aNextState = aNextState
        mCommonDialogObject.aCloseActionNextState = ""
        // Only default channels get a message body and its text colour; other channels show just
        // the title, icon and buttons.
        if (isDefault) {
            mCommonDialogObject.aMessage = aResults.desc
            mCommonDialogObject.aMessageTextColor =
                ContextCompat.getColor(mActivity, com.ixranix.bimatri.R.color.black48)
        }

        val posBtnObject = PositiveButtonObject()
        posBtnObject.aText = aResults.positiveButtonTitle
        mCommonDialogObject.aPositiveButton = posBtnObject
        val negBtnObject = NegativeButtonObject()
        negBtnObject.aText = aResults.negativeButtonTitle
        negBtnObject.aTextColor = com.ixranix.bimatri.R.color.pigment_red
        negBtnObject.aBgColor = com.ixranix.bimatri.R.color.orange
        mCommonDialogObject.aNegativeButton = negBtnObject
        // The hint is re-read with !! after the null check, because a smart cast does not apply to
        // this property.
        if (aResults.hint != null) {
            mCommonDialogObject.aNote =
                NoteObject(
                    1,
                    com.ixranix.bimatri.R.drawable.ic_information_gray, "",
                    com.ixranix.bimatri.R.color.primary_text_color, aResults.hint!!.desc,
                    com.ixranix.bimatri.R.color.grey_myim3, true
                )
        }
        // The JSONObject keys start with the channel id, which onOK recovers from the first key's
        // prefix.
        DialogUtils.showBottomMessageDialog(mActivity, mCommonDialogObject, this,
            JSONObject().also {
                it.put("${mChannelId}_number",
                    mSharedViewModel?.mChannelDetailObject?.msisdn ?: "")
                // Missing detail or an empty balance becomes "", so the key is always present.
                val balance = if (mSharedViewModel?.mChannelDetailObject?.balance.isNullOrEmpty()
                ) "" else mSharedViewModel?.mChannelDetailObject?.balance
                it.put("${mChannelId}_balance", balance)
            })
    }

    /**
     * Used for disconnect errors: a red info icon, a single positive button, no next state, and
     * the plain channel id as dialog data.
     */
    private fun showBottomDialog(
        aRequestId: Int, aTitle: String, aMessage: String,
        aButtonText: String, aChannelId: String
    ) {
        val mCommonDialogObject = CommonDialogObject()
        mCommonDialogObject.aRequestId = aRequestId
        mCommonDialogObject.aImage = com.ixranix.bimatri.R.drawable.ic_information_red
        mCommonDialogObject.aTitle = aTitle
        mCommonDialogObject.aMessage = aMessage
        mCommonDialogObject.aState = "$aChannelId account page"
        mCommonDialogObject.aCategory = "bottomDrawer_disconnect_${aChannelId}_confirmation"
        mCommonDialogObject.aNextState = ""
        mCommonDialogObject.aCloseActionNextState = ""
        val posBtnObject = PositiveButtonObject()
        posBtnObject.aText = aButtonText
        mCommonDialogObject.aPositiveButton = posBtnObject
        DialogUtils.showBottomMessageDialog(
            mActivity,
            mCommonDialogObject,
            this,
            aChannelId
        )
    }

    /**
     * Skipped when the activity context is no longer valid; any exception from dismissing is
     * logged, not rethrown.
     */
    private fun dismissProgress() {
        try {
            if (!Utils.isInValidContext(mActivity) && mDialog != null) {
                mDialog!!.dismiss()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun showProgress() {
        // A new dialog is created on every call and its message comes from AppStrings, with the
        // resource as fallback.
        mDialog = ProgressDialog(mActivity)
        mDialog!!.setMessage(
            AppStrings.getInstance()
                .getString(mActivity, "pwwwpyt", com.ixranix.bimatri.R.string.pwwwpyt)
        )
        mDialog!!.show()
    }

    /**
     * The message is yccygavmapm, or ycsgadpvmapm when the rule is DEFAULT_CHANNEL in any case. A
     * blank message shows nothing. The margin is 24dp when showDefaultMargin is true, otherwise
     * 78dp.
     */
    fun showMayBeLaterClickToast(aRuleName: String, showDefaultMargin: Boolean) {
        var message = AppStrings.getInstance().getString(
            mActivity,
            "yccygavmapm", com.ixranix.bimatri.R.string.yccygavmapm
        )
        if (aRuleName.equals("DEFAULT_CHANNEL", ignoreCase = true)) message =
            AppStrings.getInstance().getString(
                mActivity,
                "ycsgadpvmapm", com.ixranix.bimatri.R.string.ycsgadpvmapm
            )
        if (message.trim().isNotEmpty()) showSuccessToastMessage(
            message,
            if (showDefaultMargin) mBottomMargin24 else if (showDefaultMargin) throw NoWhenBranchMatchedException() else mBottomMargin78
        )
    }

    /**
     * Maps the listing dialog id to 16dp and every other id to 78dp; for example, a retry through
     * the error dialog (id 3) gives 78dp.
     */
    private fun setToastBottomMargin(aRequestId: Int): Int {
        val onOk = aRequestId == mDisConnectAccountFromListingDRId
        return if (onOk) mBottomMargin16 else if (onOk) throw NoWhenBranchMatchedException() else mBottomMargin78
    }
}
