/*
 * Runs the personal data consent flow: it opens a consent page in the in-app browser and shows
 * bottom dialogs afterwards, using PDPConsentRepository requests and three preference keys.
 * requestPDPConsentStatus fetches the consent state and stores the reminder flag, the redirect
 * flag and the URL. pdpConsentStatus then opens the page with the stored URL, or fetches the URL
 * again if none is stored. agreeUserConsent sends the agreement and shows either a success dialog
 * or a failure dialog, whose text is picked from an en or id variant by the activity's language.
 * The companion helpers load policy content and a skip dialog for callers, and pdpEvent logs
 * analytics that can carry a banner name.
 */
package com.selvifen.funtional.pdpconsent

import android.content.Context
import android.os.Bundle
import android.view.Gravity

import com.selvifen.MainActivity
import com.selvifen.analytics.AppUserJourneyAnalytics
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.constants.UserJourneyStages
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.UserConsentObject
import com.selvifen.datamodels.UserConsentPolicyFailed
import com.selvifen.datamodels.UserConsentPolicyObject
import com.selvifen.datamodels.UserConsentPolicySuccess
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.funtional.pdpconsent.repositories.PDPConsentRepository
import com.selvifen.modules.payment.model.Promo
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DialogUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

import java.util.Locale

import org.json.JSONObject

/**
 * Several paths cast this activity to MainActivity to read currentPageName, so they expect the
 * wrapped BaseActivity to be a MainActivity.
 */
class PDPConsent (val mActivity: BaseActivity) {
    @JvmField
    var consentPromo: Promo? = null

    /**
     * Prefers the URL that requestPDPConsentStatus stored. It calls the repository, with request
     * id 2701 and progress shown, only when that value is missing or blank. The error, survey and
     * session-expiry callbacks are empty, so a failed fetch opens no page.
     */
    fun pdpConsentStatus() {
        // A missing preference and a whitespace-only value both end up as "" here, and either one
        // triggers a fresh request.
        val userConsentURL = AppPreference.getInstance(mActivity).getFromStore("userConsentURL")?.trim() ?: ""
        if (userConsentURL.isEmpty()) {
            val consentRepository = PDPConsentRepository()
            consentRepository.requestUserConsent(mActivity, 2701,
                aDisableProgress = false, object :
                    IResponseHandler {

                    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                        aResults?.let {
                            // The fetched URL is opened but never written to userConsentURL; only
                            // requestPDPConsentStatus stores that key.
                            processConsentResponse(it as UserConsentObject)
                        }
                    }

                    override fun onError(aOnError: APIOnError) {

                    }

                    override fun onCSATSurvey(aSurvey: String) {
                    }

                    override fun onSessionExpired(aOnError: APIOnError) {
                    }
                })
        } else redirectToConsentPage(userConsentURL)
    }

    /**
     * Does nothing when data is null; otherwise it opens the returned url with the same four
     * extras as redirectToConsentPage.
     */
    private fun processConsentResponse(aUserConsentObject: UserConsentObject) {
        val userConsentObject = aUserConsentObject.data
        userConsentObject?.let { userConsentData ->

            DeeplinkHandler.redirectToPage(mActivity, "INAPPBROWSER",
                Bundle().apply {
                    // The title is looked up by the key userConsentTitle, with
                    // R.string.userconsent passed alongside it.
                    putString("title", AppStrings.getInstance().getString(mActivity, "userConsentTitle", R.string.userconsent))
                    putString("link", userConsentData.url)
                    putInt("pageType", 2)
                    putInt("viewType", 0)
                })
        }
    }

    /**
     * Uses the same INAPPBROWSER bundle as processConsentResponse but with the stored URL, so a
     * change to the extras in one should be made in the other too.
     */
    private fun redirectToConsentPage(userConsentURL: String) {
        DeeplinkHandler.redirectToPage(mActivity, "INAPPBROWSER",
            Bundle().apply {
                putString("title", AppStrings.getInstance().getString(mActivity, "userConsentTitle", R.string.userconsent))
                putString("link", userConsentURL)
                putInt("pageType", 2)
                putInt("viewType", 0)
            })
    }

    /**
     * Sends the agreement with request id 1. Any non-null success result counts as accepted: the
     * stored consent keys are cleared, the activity's reminder is removed and the success dialog
     * is fetched. A null result leads to the failure dialog with the consent_failed_message text,
     * and an API error leads to it with the error's statusDesc.
     */
    fun agreeUserConsent() {
        val consentRepository = PDPConsentRepository()
        consentRepository.agreeUserConsent(mActivity, 1, object :
            IResponseHandler {

            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                if (aResults != null) {
                    // Because the keys are cleared here, a later pdpConsentStatus call finds no
                    // stored URL and fetches it again.
                    clearPDPConsentValues(mActivity)
                    mActivity.removePDPReminder()
                    loadConsentSuccessDialog()
                } else
                    loadConsentFailedDialog(AppStrings.getInstance()
                        .getString(mActivity, "consent_failed_message", R.string.oops))
            }

            override fun onError(aOnError: APIOnError) {
                loadConsentFailedDialog(aOnError.statusDesc)
            }

            override fun onCSATSurvey(aSurvey: String) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }
        })
    }

    /**
     * Sets the reminder flag before loading any text, so the flag stays set even if the policy
     * request fails and no dialog appears. The failure text is loaded with request id 1000 and
     * shown with category "failed", the error message as subcategory, and reminder removal on
     * dismiss.
     */
    private fun loadConsentFailedDialog(aErrorMessage: String) {
        AppPreference.getInstance(mActivity).addBooleanToStore("userConsentReminder", true)
        val consentRepository = PDPConsentRepository()
        consentRepository.getUserConsentPolicyFailed(1000, object :
            IResponseHandler {

            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                if (aResults != null) {
                    val userConsentPolicyFailed = (aResults as UserConsentPolicyFailed).userConsentPolicyFailed
                    // Only the exact value "en" selects the en variant; any other language id,
                    // such as "EN", selects the id variant.
                    val consentData = if (mActivity.mLanguageId == "en")
                        userConsentPolicyFailed?.en
                    else
                        userConsentPolicyFailed?.id

                    // When the chosen variant is null no dialog is shown, but the reminder flag
                    // set above stays stored.
                    consentData?.let {
                        showConsentBottomDialog(it, "failed", aErrorMessage, true)
                    }
                }
            }

            override fun onError(aOnError: APIOnError) {

            }

            override fun onCSATSurvey(aSurvey: String) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }
        })
    }

    /**
     * Works like loadConsentFailedDialog but uses request id 2000, category "successfully update"
     * and no error text. It leaves showRemainder false because agreeUserConsent has already
     * removed the reminder.
     */
    private fun loadConsentSuccessDialog() {
        val consentRepository = PDPConsentRepository()
        consentRepository.getUserConsentPolicySuccess(2000, object :
            IResponseHandler {

            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                if (aResults != null) {
                    val userConsentPolicySuccess = (aResults as UserConsentPolicySuccess).userConsentPolicySuccess
                    val consentData = if (mActivity.mLanguageId == "en")
                        userConsentPolicySuccess?.en
                    else
                        userConsentPolicySuccess?.id

                    consentData?.let {
                        showConsentBottomDialog(it, "successfully update")
                    }
                }
            }

            override fun onError(aOnError: APIOnError) {

            }

            override fun onCSATSurvey(aSurvey: String) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }
        })
    }

    /**
     * Builds a bottom dialog with one positive button, request id 100 and a close action. When
     * showRemainder is true, both onOK and onCancel call removePDPReminder, so the reminder goes
     * away however the dialog is closed.
     */
    private fun showConsentBottomDialog(data: CommonDialogDisplayData, category: String, aErrorMessage: String = "",
                                        showRemainder: Boolean = false) {
        val commonDialogObject = CommonDialogObject()
        commonDialogObject.apply {
            aRequestId = 100
            aImage = data.icon
            aTitle = data.title
            aMessage = data.desc
            isCloseRequired = true
            aCloseAction = true
            aPositiveButton = PositiveButtonObject().apply {
                aText = data.positiveButtonTitle
            }
            // For the failure path this gives "User Consent - failed".
            aCategory = "User Consent - $category"
            aSubCategory = aErrorMessage//error message
            // The page name is lowercased with Locale.ROOT, so the key passed to getState does not
            // depend on the device locale.
            aState = (mActivity as MainActivity).currentPageName.lowercase(Locale.ROOT).let {
                mActivity.getState(it)
            }
        }
        DialogUtils.showBottomMessageDialog(mActivity, commonDialogObject,
            object :
                IDialogCallbacks {
                override fun onOK(aRequestId: Int, result: Any?) {
                    if (showRemainder) {
                        mActivity.removePDPReminder()
                    }
                }

                override fun onCancel(aRequestId: Int, result: Any?) {
                    if (showRemainder) {
                        mActivity.removePDPReminder()
                    }
                }

            }, null)
    }

     /**
      * Logs an event under the "User Consent" category for the current page's state. The next
      * state and label default to empty strings when the caller omits them.
      */
     fun pdpEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        val state = mActivity.getState((mActivity as MainActivity).currentPageName)
        val eventProperties = EventProperties(next_state = aNextState, label = aLabel)
        val eventObject = EventObject(state, "User Consent", event_name = aEventName, properties = eventProperties)

        // A banner_name payload is attached only when PDP_BANNER_NAME is stored and not blank;
        // otherwise variantPayload stays null.
        val payload = AppPreference.getInstance(mActivity).getFromStore("PDP_BANNER_NAME")
        var variantPayload : JSONObject? = null
        payload?.let {
            if (it.trim().isNotEmpty()) {
                // The check trims the value but the untrimmed value is stored, so any surrounding
                // spaces are kept in the payload.
                variantPayload = JSONObject().put("banner_name", payload)
            }
        }
        mActivity.logEvent(eventObject, 2, variantPayload)
    }

    companion object{
        /**
         * Checks consent status in the background with request id 2701 and no progress shown. On
         * success it stores the reminder flag, the redirect flag and the URL, then reports
         * webViewRedirect to the caller as a Boolean. On error it clears the stored keys and
         * passes the error on.
         */
        fun requestPDPConsentStatus(aContext: Context, aIDataHandler: IDataHandler) {
            val consentRepository = PDPConsentRepository()
            consentRepository.requestUserConsent(aContext, 2701,
                aDisableProgress = true, object :
                    IResponseHandler {

                    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                        // Stays false unless a UserConsentObject with non-null data arrives, so a
                        // null result or one of another type reports false.
                        var isPDPEnabled = false
                        aResults?.let {
                            if (it is UserConsentObject) {
                                val userConsentObject = it.data
                                userConsentObject?.let { userConsent ->
                                    AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(aContext,
                                        UserJourneyStages.RequestPDPConsentStatusSuccess.stage)
                                    isPDPEnabled = userConsent.webViewRedirect
                                    AppPreference.getInstance(aContext).addBooleanToStore("userConsentReminder", userConsent.reminder)
                                    AppPreference.getInstance(aContext).addBooleanToStore("userConsentWebViewRedirection", userConsent.webViewRedirect)
                                    AppPreference.getInstance(aContext).addToStore("userConsentURL", userConsent.url)
                                }

                                // Only a UserConsentObject with null data clears the keys; a
                                // result of another type reports false but keeps the values stored
                                // earlier.
                                if (userConsentObject == null) {
                                    AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(aContext,
                                        UserJourneyStages.RequestPDPConsentStatusFailed.stage)

                                    clearPDPConsentValues(aContext)
                                }
                            }
                        }
                        // Runs for every success, including the false cases, so the caller always
                        // gets onDataSuccess after a successful response.
                        aIDataHandler.onDataSuccess(aRequestId, isPDPEnabled)
                    }

                    // Clearing on error means a later pdpConsentStatus call has no stored URL and
                    // fetches it again.
                    override fun onError(aOnError: APIOnError) {
                        AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(aContext,
                            UserJourneyStages.RequestPDPConsentStatusError.stage)

                        clearPDPConsentValues(aContext)

                        aIDataHandler.onDataError(aOnError)
                    }

                    override fun onCSATSurvey(aSurvey: String) {
                    }

                    override fun onSessionExpired(aOnError: APIOnError) {

                    }
                })
        }

        /**
         * Removes exactly the three keys that requestPDPConsentStatus writes;
         * loadConsentFailedDialog may write userConsentReminder again afterwards.
         */
        fun clearPDPConsentValues(aContext: Context) {
            AppPreference.getInstance(aContext).removeFromStore("userConsentReminder")
            AppPreference.getInstance(aContext).removeFromStore("userConsentWebViewRedirection")
            AppPreference.getInstance(aContext).removeFromStore("userConsentURL")
        }

        /**
         * Loads policy content with request id 2700 and passes the caller the en or id variant,
         * chosen by the same exact-"en" rule as the dialogs.
         */
        fun getPDPContentViewDetails(aActivity: BaseActivity, aIDataHandler: IDataHandler) {
            PDPConsentRepository().getUserConsentPolicyObject(2700, object :
                IResponseHandler {

                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    // A null result is reported as error 2700. A result without content for the
                    // chosen language is reported the same way.
                    if (aResults != null) {
                        val userConsentPolicyObject = aResults as UserConsentPolicyObject
                        val userConsentPolicyData = if (aActivity.mLanguageId == "en")
                            userConsentPolicyObject.userConsentPolicyData?.en
                        else
                            userConsentPolicyObject.userConsentPolicyData?.id

                        userConsentPolicyData?.let {
                            aIDataHandler.onDataSuccess(2700, it)
                        } ?: aIDataHandler.onDataError(APIOnError(2700,
                            aActivity.getString(R.string.wwutpyrptaifm)))

                    } else aIDataHandler.onDataError(APIOnError(2700,
                        aActivity.getString(R.string.wwutpyrptaifm)))
                }

                // API errors keep their own code and are not replaced by 2700.
                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {

                }

                override fun onSessionExpired(aOnError: APIOnError) {

                }
            })
        }

        /**
         * Gets the skip dialog text from the shared view model and shows it; if that data fails to
         * load, no dialog is shown. mPDPConsentDRId becomes the dialog's request id, so the
         * caller's callbacks can tell which dialog answered.
         */
        fun getPDPContentSkipDialogObject(aActivity: BaseActivity, mPDPConsentDRId: Int,
                                          aCallbacks: IDialogCallbacks?, aSharedViewModel: SharedViewModel) {
            aSharedViewModel.getPDPConsentSkipDialogObject(object : IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    showPDPContentSkipDialog(aActivity, mPDPConsentDRId, aCallbacks, aResults as CommonDialogDisplayData)
                }

                override fun onDataError(aOnError: APIOnError) {
                }
            })
        }

        /**
         * Builds a two-button multi-line dialog with its message centred both ways and a second
         * message line taken from descTwo.
         */
        private fun showPDPContentSkipDialog(aActivity: BaseActivity, mPDPConsentDRId: Int,
                                             aCallbacks: IDialogCallbacks?, aData: CommonDialogDisplayData) {
            val pdpDialogObj = CommonDialogObject()
            pdpDialogObj.apply {
                aRequestId = mPDPConsentDRId
                aImage = aData.icon
                aTitle = aData.title
                aMessage = aData.desc
                aMessageTwo = aData.descTwo
                aMessageGravity = Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL)
                aMessageTextColor = R.color.black60
                // The info note is added only when hint is non-null, and it shows the hint's desc.
                aData.hint?.let { note ->
                    aNote = NoteObject(1, com.selvifen.controls.R.drawable.ic_toast_info, "",
                        R.color.black1, note.desc, R.color.grey16, true)
                }
                aPositiveButton = PositiveButtonObject().apply {
                    aText = aData.positiveButtonTitle
                }
                aNegativeButton = NegativeButtonObject().apply {
                    aText = aData.negativeButtonTitle
                    aBgColor = R.color.orange
                    aTextColor = R.color.red1
                }
                // These states are fixed, while showConsentBottomDialog works its aState out from
                // the current page.
                aState = "pdf_consent"
                aNextState = "homepage"
            }
            // aCallbacks may be null and is passed to DialogUtils as it is.
            DialogUtils.showMultiLineDialog(aActivity, pdpDialogObj, aCallbacks, null)
        }
    }
}
