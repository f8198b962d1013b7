/*
 * Runs the login flow's network requests and turns their responses into LiveData for the screen:
 * phone OTP, social login, email OTP, balance-transfer OTP, telco OTP and package activation. Each
 * request method builds a JSON body, encrypts some of them with odpAes, and passes the body to
 * LoginRepository with an integer request id and this view model as the callback. onSuccess and
 * onError then branch on that id to cast the result and choose the LiveData to update.
 * Registration OTP validation and social login store cid, tokenId, userClass, user type and
 * default page in AppPreference. For prepaid or postpaid users with PDP consent enabled, the
 * success value is posted only after PDPConsent answers.
 */
package com.selvifen.modules.authentication.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selvifen.analytics.AppAnalytics
import com.selvifen.analytics.AppUserJourneyAnalytics
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.GlobalSettings
import com.selvifen.common.ODPAESEncryption
import com.selvifen.common.constants.UserJourneyStages
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.funtional.pdpconsent.PDPConsent
import com.selvifen.modules.authentication.model.ReferralCodeObject
import com.selvifen.modules.authentication.model.SendOTPObject
import com.selvifen.modules.authentication.model.SocialDialogData
import com.selvifen.modules.authentication.model.SocialDialogObject
import com.selvifen.modules.authentication.model.ValidateOTPObject
import com.selvifen.modules.authentication.respositories.LoginRepository
import com.selvifen.modules.emailverfication.model.EmailOTPData
import com.selvifen.modules.emailverfication.model.EmailOTPObject
import com.selvifen.modules.payment.model.PackageActivateObject
import com.selvifen.modules.payment.requests.PackageActivationRequest
import com.selvifen.modules.splash.model.TokenObject
import com.selvifen.modules.telco.model.TelcoData
import com.selvifen.modules.telco.model.TelcoUser
import com.selvifen.modules.transferbalance.model.TransferInitObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.google.gson.Gson

import org.json.JSONObject

class LoginViewModel(application: Application) : AndroidBaseViewModel(application) {

    /**
     * The repository reports results back through onSuccess and onError of this class, keyed by
     * the request id passed with each call.
     */
    private var mRepository: LoginRepository = LoginRepository()

    /**
     * Shared error sink for send, validate, telco, referral, balance-transfer and social errors.
     * Observers read aOnError.aRequestId to tell these apart.
     */
    val apiError = MutableLiveData<APIOnError>()
    val apiGiftError = MutableLiveData<APIOnError>()
    val apiSession = MutableLiveData<APIOnError>()
    val apiRequestSendOTPSuccess = MutableLiveData<String>()
    val apiRequestValidateOTPSuccess = MutableLiveData<ValidateOTPObject>()
    val apiRequestValidateTelcoOTPSuccess = MutableLiveData<TelcoData>()
    val apiRequestSocialLoginSuccess = MutableLiveData<TokenObject>()
    /**
     * Set and then reset to null at once. Active observers get the value immediately from
     * setValue, and observers attached later only see null, so the event is not replayed. The same
     * pattern is used for the send-OTP and email-OTP LiveData and for some errors.
     */
    val mSocialDialogData = MutableLiveData<SocialDialogData?>()
    val mReferralCodeData = MutableLiveData<ReferralCodeObject?>()
    /**
     * Holds the action from setActionData. Only the value "register" turns on credential storage
     * and the journey logs for OTP validation.
     */
    private val mActionString = MutableLiveData<String?>()
    val mTransferBalanceValidateOtp = MutableLiveData<TransferInitObject?>()
    val mTransferBalanceResendOtp = MutableLiveData<TransferInitObject?>()
    val mTransferBalanceCommit = MutableLiveData<TransferInitObject?>()
    val mPackageActivate = MutableLiveData<PackageActivateObject?>()
    val mSendEmailOTPSuccess = MutableLiveData<EmailOTPData?>()

    /**
     * Request ids that onSuccess and onError dispatch on. They must differ from each other and
     * from 10, 101 and 102, which are also used as ids in this class.
     */
    val mSendOTPAPIRId = 1

    val mValidateOTPAPIRId = 2
    private val mSocialDDRID = 3
    val mReferralRequest = 4
    val mBalanceTransferValidateOtp = 6
    val mBalanceTransferResendOtp = 7
    val mBalanceTransferCommit = 8
    private val mPackageActivateAPIRId = 9
    val mValidateTelcoOTPAPIRId = 12
    private val mEmailSendOTPARID = 108

    /**
     * Both results are kept so that requestPDPConsentStatus can post them once the consent check
     * returns.
     */
    private var mTokenObject: TokenObject?= null
    private var mValidateOTPObject: ValidateOTPObject? = null

    /**
     * Set from the server's defaultPage, falling back to "HOME" when that is null.
     */
    var mDefaultPage: String = ""
    /**
     * Raw user type from the last login response, as received. isMyIM3User reads it.
     */
    var mUserType: String = ""

    var socialType: Int? = null
    /**
     * Holds the number exactly as the caller typed it, before the country handling in
     * requestSendOTP is applied.
     */
    var mRestoreInput: String? = null

    /**
     * Encrypts the bodies of package activation, OTP validation and telco OTP validation. Every
     * other request is sent as plain JSON.
     */
    private val odpAes = ODPAESEncryption("AES_KEY_PLACEHOLDER")

    /**
     * Must be called before requestValidateOTP for the "register" branch in onSuccess and onError
     * to run.
     */
    fun setActionData(action: String) {
        mActionString.value = action
    }


    /**
     * Serializes the request with Gson. When mTransId is non-empty, it re-parses the JSON and adds
     * "refid". If the JSON step throws, the exception is logged and the unmodified body is still
     * encrypted and sent.
     */
    fun packageActivate(aContext: Context, aRequestBody: PackageActivationRequest, mTransId: String? = null) {
        var aBody = Gson().toJson(aRequestBody)
        try {
            if (mTransId?.isNotEmpty() == true) {
                val aJsonObject = JSONObject(aBody)
                aBody = aJsonObject.put("refid", mTransId).toString()
            }
        }
        catch (e: Exception) {
            TraceUtils.logException(e)
        }
        val encryptedRequest = odpAes.encryptNew(aBody)
        mRepository.packageActivate(mPackageActivateAPIRId, aContext, encryptedRequest, this)
    }

    fun requestSendOTP(aContext: Context, aMSISDN: String, aAction: String) {
        mRestoreInput = aMSISDN
        // The number is passed through Utils.getMSISDNCountryAppended and trimmed. A successful
        // reply delivers its transId through apiRequestSendOTPSuccess.
        val aBody = "{\"msisdn\":" + "\"" + Utils.getMSISDNCountryAppended(aMSISDN).trim() + "\",\"action\":\"" + aAction + "\"}"
        mRepository.requestSendOTP(mSendOTPAPIRId, aContext, aBody, this)
    }

    /**
     * Overload that skips this view model's LiveData. Its own handler forwards success and error
     * straight to aIDataHandler. Session-expiry and survey callbacks are ignored here, and
     * send-OTP analytics are not logged.
     */
    fun requestSendOTP(aContext: Context, aMSISDN: String, aAction: String, aIDataHandler: IDataHandler) {
        mRestoreInput = aMSISDN
        val aBody = "{\"msisdn\":" + "\"" + Utils.getMSISDNCountryAppended(aMSISDN).trim() + "\",\"action\":\"" + aAction + "\"}"
        // Id 10 is never routed through onSuccess, because the anonymous handler receives the
        // response.
        mRepository.requestSendOTP(10, aContext, aBody, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                aIDataHandler.onDataSuccess(aRequestId, aResults)
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }

            override fun onCSATSurvey(aSurvey: String) {

            }
        })
    }

    fun requestValidateOTP(aContext: Context, aTransId: String, aOTP: String) {
        // Logs the start of validation before the request is built. Success and failure stages are
        // logged in onSuccess and onError, but only for the register action.
        AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(getMApplication().applicationContext, UserJourneyStages.ValidateOTPInIt.stage)
        val aBody = "{\"transid\":\"" + aTransId + "\",\"otp\":\"" + aOTP + "\"}"
        val encryptedRequest = odpAes.encryptNew(aBody)
        mRepository.requestValidateOTP(mValidateOTPAPIRId, aContext, encryptedRequest, this)
    }

    fun getReferralCode(aContext: Context, aReferralCode: String) {
        val aBody = "{\"referralcode\":" + "\"" + aReferralCode + "\"}"
        mRepository.getReferralCode(mReferralRequest, aContext, aBody, this)
    }

    // The login type doubles as the request id: 101 is Google, 102 is Facebook
    fun requestSocialLogin(aContext: Context, aLoginType: Int, aSocialId: String, email: String, jsonObject: JSONObject) {
        // Any id other than 101 is sent as "facebook". For example, 103 would post "facebook" and
        // its response would match neither branch in onSuccess.
        val loginType = if (aLoginType == 101) "google" else "facebook"

        // The social info object is embedded as JSON through its toString, not as a quoted string.
        val aBody = "{\"socialtype\":\"" + loginType + "\",\"socialid\":\"" + aSocialId + "\",\"email\":\"" + email + "\",\"socialinfo\":" + jsonObject + "}"
        mRepository.requestSocialLogin(aLoginType, aContext, aBody, this)
    }

    fun getSocialDialogObject() {
        // Loads "popup.json" from the dynamic asset pages. The result comes back to onSuccess
        // under mSocialDDRID as a SocialDialogObject.
        DynamicAssetsManager.getInstance().getAssetPage(mSocialDDRID, "popup.json", this, SocialDialogObject::class.java)
    }

    fun sendEmailOTP(aContext: Context, email: String) {
        val aBody = "{\"action\":\"deleteagnostic\",\"email\":\"" + email + "\"}"
        mRepository.sendOTPEmail(mEmailSendOTPARID, aContext, aBody, this)
    }

    /**
     * Each branch casts aResults to the type its request returns, so a request id paired with the
     * wrong type throws ClassCastException here.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mPackageActivateAPIRId) {
            val aObject = aResults as PackageActivateObject
            mPackageActivate.value = aObject
        } else if (aRequestId == mSocialDDRID) {
            val aObject = aResults as SocialDialogObject
            var aData: SocialDialogData? = null
            // The English block is chosen only when the activity language is exactly "en". Every
            // other language, or a missing activity, uses the id block.
            if ( getMApplication().activity?.mLanguageId == "en") {
                aData = aObject.socialLogin?.en
            } else {
                aData = aObject.socialLogin?.id
            }
            if( aData != null) {
                mSocialDialogData.value = aData
                mSocialDialogData.value = null
            }
        } else if (aRequestId == mSendOTPAPIRId) {
            val aObject = aResults as SendOTPObject
            val aData = aObject.data
            AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(getMApplication().applicationContext, UserJourneyStages.SendOTPSuccess.stage)
            apiRequestSendOTPSuccess.value = aData.transId
            apiRequestSendOTPSuccess.value = null
        } else if (aRequestId == mReferralRequest) {
            val aObject = aResults as ReferralCodeObject
            mReferralCodeData.value = aObject
        } else if (aRequestId == mValidateOTPAPIRId) {
            val aObject = aResults as ValidateOTPObject
            // Login (non-register) validations skip credential storage and post the object
            // directly.
            if (mActionString.value == "register") {
                AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(getMApplication().applicationContext, UserJourneyStages.ValidateOTPSuccess.stage)
                mValidateOTPObject = aObject
                val mData = aObject.data
                AppPreference.getInstance(getApplication()).addToStore("cid", mData.cid)
                AppAnalytics.getAnalyticsInstance(getApplication()).setCustomKeys("cid", aObject.data.cid)
                AppAnalytics.getAnalyticsInstance(getApplication()).setUserId(aObject.data.cid)
                AppPreference.getInstance(getApplication()).addToStore("tokenId", mData.tokenId)
                AppPreference.getInstance(getApplication()).addToStore("userClass", mData.userClass)
                // storeUserType must run before isMyIM3User, which reads the mUserType it sets.
                storeUserType(mData.userType)
                // storeDefaultPage assigns the same value to mDefaultPage again.
                mDefaultPage = mData.defaultPage  ?: "HOME"
                storeDefaultPage(mData.defaultPage)
                if (!GlobalSettings.getInstance(getApplication()).isFeatureDisabled("PDPCONSENT")) {
                    if (aObject.data.pdp && isMyIM3User()) {
                        requestPDPConsentStatus(getMApplication().applicationContext)
                        // Returning here defers apiRequestValidateOTPSuccess until the PDP consent
                        // callback posts the stored mValidateOTPObject.
                        return
                    }
                }
            }
            apiRequestValidateOTPSuccess.value = aObject
        } else if (aRequestId == 101 || aRequestId == 102) {
            // A null result posts nothing and logs no success stage.
            aResults?.let { // response is OK.
                AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(getMApplication().applicationContext, UserJourneyStages.SocialLoginSuccess.stage)
                val aObject = aResults as TokenObject
                mTokenObject = aObject
                // When data is null, nothing is stored and the token object is still posted.
                if (aObject.data != null) {
                    val mData = aObject.data
                    AppPreference.getInstance(getApplication()).addToStore("cid", mData.cid)
                    AppAnalytics.getAnalyticsInstance(getApplication()).setCustomKeys("cid", aObject.data.cid)
                    AppAnalytics.getAnalyticsInstance(getApplication()).setUserId(aObject.data.cid)
                    // Records which provider was used, storing the request id itself: 101 or 102.
                    AppPreference.getInstance(getApplication()).addIntegerToStore("loggedInFromSocial", aRequestId)
                    AppPreference.getInstance(getApplication()).addToStore("tokenId", mData.tokenId)
                    AppPreference.getInstance(getApplication()).addToStore("userClass", mData.userClass)
                    storeUserType(mData.userType)
                    storeDefaultPage(mData.defaultPage)
                    if (!GlobalSettings.getInstance(getApplication()).isFeatureDisabled("PDPCONSENT")) {
                        if (aObject.data.pdp && isMyIM3User()) {
                            requestPDPConsentStatus(getMApplication().applicationContext)
                            return
                        }
                    }
                }
                apiRequestSocialLoginSuccess.value = aObject
            }
        } else if (aRequestId == mBalanceTransferValidateOtp) {
            val aObject = aResults as TransferInitObject
            mTransferBalanceValidateOtp.value = aObject
        }else if (aRequestId == mBalanceTransferResendOtp) {
            val aObject = aResults as TransferInitObject
            mTransferBalanceResendOtp.value = aObject
        }else if (aRequestId == mBalanceTransferCommit) {
            val aObject = aResults as TransferInitObject
            mTransferBalanceCommit.value = aObject
        }else if (aRequestId == mValidateTelcoOTPAPIRId) {
            val telcoUser = aResults as TelcoUser
            // Credentials are stored only when linkUser is the string "true". A null token is
            // stored as an empty string.
            if (telcoUser.data.linkUser.equals("true")) {
                AppPreference.getInstance(getApplication()).addToStore("tokenId", telcoUser.data.token ?: "")
                storeUserType(telcoUser.data.userType)
            }
            apiRequestValidateTelcoOTPSuccess.value = telcoUser.data
        } else if (aRequestId == mEmailSendOTPARID) {
            // No onError branch handles mEmailSendOTPARID, so email OTP failures reach no LiveData
            // from this class.
            aResults?.let { // response is OK.
                val aObject = aResults as EmailOTPObject
                mSendEmailOTPSuccess.value = aObject.data
                mSendEmailOTPSuccess.value = null
            }
        }
    }

    /**
     * Branches on the request id carried inside the error.
     */
    override fun onError(aOnError: APIOnError) {
        val aRequestId = aOnError.aRequestId
        if (aRequestId == mPackageActivateAPIRId) {
            apiGiftError.value = aOnError
            apiGiftError.value = null
        }else if (aRequestId == mSendOTPAPIRId || aRequestId == mValidateTelcoOTPAPIRId || aRequestId == mValidateOTPAPIRId) {
            if (aOnError.aRequestId == mSendOTPAPIRId) {
                AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(getMApplication().applicationContext, UserJourneyStages.SendOTPFailed.stage)
            }
            if (aOnError.aRequestId == mValidateOTPAPIRId && mActionString.value == "register") {
                AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(getMApplication().applicationContext, UserJourneyStages.ValidateOTPFailed.stage)
            }
            apiError.value = aOnError
            apiError.value = null
        } else if (aRequestId == mReferralRequest) {
            apiError.value = aOnError
        } else if (aRequestId == mBalanceTransferValidateOtp) {
            apiError.value = aOnError
        }else if (aRequestId == mBalanceTransferResendOtp) {
            apiError.value = aOnError
        }else if (aRequestId == mBalanceTransferCommit) {
            apiError.value = aOnError
        } else if (aRequestId == 101 || aRequestId == 102) {
            AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(getMApplication().applicationContext, UserJourneyStages.SocialLoginFailed.stage)
            apiError.value = aOnError
        }
    }

    /**
     * Case example: "prepaid" stores "PREPAID" and keeps mUserType "prepaid", which isMyIM3User
     * still accepts because it ignores case. "Unknown" or "" stores "GUEST" while mUserType keeps
     * the original string. Null stores "GUEST" and sets mUserType to "GUEST".
     */
    private fun storeUserType(aUserType: String?) {
        aUserType?.let {
            mUserType = aUserType
            if (aUserType.isEmpty() || aUserType.equals("unknown", true)) {
                AppPreference.getInstance(getApplication()).addToStore("userType", "GUEST")
            } else {
                AppPreference.getInstance(getApplication()).addToStore("userType", aUserType.uppercase())
            }
        } ?: run {
            AppPreference.getInstance(getApplication()).addToStore("userType", "GUEST")
            mUserType = "GUEST"
        }
    }

    /**
     * The parameter holds the default page despite its name. With null, every stored value becomes
     * "HOME". With "", defaultPage is stored as "HOME" while mDefaultPage and defaultPageSelected
     * hold "". Any other value is stored unchanged in all three.
     */
    private fun storeDefaultPage(aUserType: String?) {
        mDefaultPage = aUserType  ?: "HOME"
        aUserType?.let {
            if (aUserType.isEmpty()) {
                AppPreference.getInstance(getApplication()).addToStore("defaultPage", "HOME")
            } else {
                AppPreference.getInstance(getApplication()).addToStore("defaultPage", aUserType)
            }
        } ?: run {
            AppPreference.getInstance(getApplication()).addToStore("defaultPage", "HOME")
        }
        AppPreference.getInstance(getApplication()).addToStore("defaultPageSelected", mDefaultPage)
    }


    /**
     * The token is sent in plain JSON, not encrypted. The result arrives as a TransferInitObject
     * in mTransferBalanceValidateOtp.
     */
    fun requestValidateBalanceTransferOtp(aContext: Context, mTransId: String, token: String) {
        val aBody = "{\"transid\":\"" + mTransId+ "\",\"token\":\"" + token + "\"}"
        mRepository.validateBalanceTransferOtp(aContext, mBalanceTransferValidateOtp, aBody, this)
    }

    fun requestResendBalanceTransferOtp(aContext: Context, mTransId: String) {
        val aBody = "{\"transid\":\"" + mTransId+ "\"}"
        // Only the transaction id is sent. The response reaches mTransferBalanceResendOtp.
        mRepository.requestBalanceTransferOtp(aContext, mBalanceTransferResendOtp, aBody, this)
    }

    fun requestBalanceTransferCommit(aContext: Context, aTransId: String, token: String) {
        val aBody = "{\"transid\":\"" + aTransId + "\",\"token\":\"" + token + "\"}"
        // The response reaches mTransferBalanceCommit, and failures go to apiError without a
        // reset.
        mRepository.balanceTransferCommit(aContext, mBalanceTransferCommit, aBody, this)
    }

    /**
     * Same body shape and encryption as requestValidateOTP, but the response is handled as a
     * TelcoUser.
     */
    fun requestTelcoValidateOTP(aContext: Context, aTransId: String, aOTP: String) {
        val aBody = "{\"transid\":\"" + aTransId + "\",\"otp\":\"" + aOTP + "\"}"
        val encryptedRequest = odpAes.encryptNew(aBody)
        mRepository.requestTelcoValidateOTP(mValidateTelcoOTPAPIRId, aContext, encryptedRequest, this)
    }

    /**
     * The consent result itself is ignored. Success and error both post whichever stored object is
     * non-null. Both fields keep earlier values, so if both a validation and a social login
     * succeeded in this view model's lifetime, both LiveData are posted.
     */
    private fun requestPDPConsentStatus(aContext: Context) {
        PDPConsent.requestPDPConsentStatus(aContext, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                mValidateOTPObject?.let { apiRequestValidateOTPSuccess.value = it }
                mTokenObject?.let { apiRequestSocialLoginSuccess.value = it }
            }

            override fun onDataError(aOnError: APIOnError) {
                mValidateOTPObject?.let { apiRequestValidateOTPSuccess.value = it }
                mTokenObject?.let { apiRequestSocialLoginSuccess.value = it }
            }
        })
    }

    /**
     * Case-insensitive: "Prepaid" and "POSTPAID" both count. An empty or "GUEST" type does not.
     */
    fun isMyIM3User(): Boolean {
        return mUserType.equals("PREPAID", true) || mUserType.equals("POSTPAID", true)
    }
}
