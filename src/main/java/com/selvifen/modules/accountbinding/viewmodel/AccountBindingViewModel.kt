/*
 * Sends the account-binding screen's server and asset requests and turns their results into
 * LiveData events for the screen. Each request method builds a JSON body as a string and passes
 * it, with a fixed request id and this view model as the callback, to AccountBindingRepository or
 * DynamicAssetsManager. onSuccess switches on that id to cast the result to the matching model and
 * publish it. Most result fields are set and then reset to null, so each result acts as a one-shot
 * event. The connect and disconnect branches also update cached binding entries using whatever
 * emailId and socialBindingObject hold when the result arrives.
 */
package com.selvifen.modules.accountbinding.viewmodel

import android.app.Application
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.selvifen.dataclass.CommonObject
import com.selvifen.dialogs.model.AgnosticSwitchPopUp
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.accountbinding.model.AccountBindingObject
import com.selvifen.modules.accountbinding.model.SocialDisconnectData
import com.selvifen.modules.accountbinding.model.SocialDisconnectObject
import com.selvifen.modules.accountbinding.repository.AccountBindingRepository
import com.selvifen.modules.emailverfication.model.EmailOTPData
import com.selvifen.modules.emailverfication.model.EmailOTPObject
import com.selvifen.modules.telco.model.TelcoData
import com.selvifen.modules.telco.model.TelcoUser
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.viewmodels.AndroidBaseViewModel
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class AccountBindingViewModel(
    application: Application
) : AndroidBaseViewModel(application) {
    /**
     * Every request sends this view model as its callback, so all replies come back through
     * onSuccess or onError below.
     */
    private var mRepository = AccountBindingRepository()
    val apiError: MutableLiveData<APIOnError> = MutableLiveData()
    val apiSession: MutableLiveData<APIOnError> = MutableLiveData()
    val mDiscConnectFromSocial = MutableLiveData<CommonObject?>()
    val mSuccessConnectSocial = MutableLiveData<CommonObject?>()
    val mSuccessConnectTelcoSocial = MutableLiveData<TelcoData?>()
    /**
     * Read only when a connect result arrives, where it becomes the e-mail of each matching
     * binding entry; it must be set before that.
     */
    var emailId: String? = null
    var socialId: String? = null
    /**
     * Its type selects which cached entries a connect or disconnect result updates; if it is null,
     * only entries with a null type match.
     */
    var socialBindingObject: AccountBindingObject? = null
    private var socialBindingModel: List<AccountBindingObject>? = ArrayList()
    val mSocialDialogDisConnectData = MutableLiveData<SocialDisconnectData>()
    val mSwitchAccount = MutableLiveData<CommonDialogDisplayData?>()
    val mSendEmailOTPSuccess = MutableLiveData<EmailOTPData?>()
    /**
     * Sent as the OTP request's action value.
     */
    private val mCategory = "switch"

    /**
     * The request ids are the only way onSuccess tells replies apart, so each must stay distinct.
     * This matters most for 1 and 105, which go through the same repository call but take
     * different branches.
     */
    val mSocialLoginAPIRId = 1
    private val mSocialDisconnectAPIRID = 2
    private val mSocialDisconnectDDRID = 3
    private val mSwitchAccountDRID = 103
    val mEmailSendOTPARID = 102
    val mTelcoSocialLoginARTID = 104
    val mSocialEmailConnectRID = 105

    fun requestSocialConnect(aContext: Context, aLoginType: Int, aSocialId: String, aEmail: String) {
        val data = "{\"socialtype\":\"" + (when (aLoginType) {
            101 -> {
                "google"
            }
            102 -> {
                "facebook"
            }
            else -> {
                ""
            }
        }) + "\"" +
            ",\"socialid\":" + JSONObject.quote(aSocialId) +
            ",\"emailid\":" + JSONObject.quote(aEmail) + "}"

        mRepository.callConnectSocialAPI(mSocialLoginAPIRId, aContext, data, this)
    }

    /**
     * Connects an e-mail address to the line (ConnectEmailFragment): the social connect request with
     * the address alone, as its caller gives no social account; its success is a social connect's.
     */
    fun requestEmailConnect(aContext: Context, aEmail: String) {
        val data = "{\"emailid\":" + JSONObject.quote(aEmail) + "}"
        mRepository.callConnectSocialAPI(mSocialEmailConnectRID, aContext, data, this)
    }

    fun requestSocialDisconnect(aContext: Context, aSocialType: String) {
        val data = "{\"socialtype\":" + JSONObject.quote(aSocialType) + "}"
        mRepository.callDisconnectAPI(mSocialDisconnectAPIRID, aContext, data, this)
    }

    fun getSwitchAccountPopUp() {
        mRepository.getAgnosticSwitchPopUp(mSwitchAccountDRID, this)
    }

    fun getSocialDialogObject() {
        // The parsed popup.json comes back in onSuccess under id 3 as a SocialDisconnectObject.
        DynamicAssetsManager.getInstance().getAssetPage(mSocialDisconnectDDRID, "popup.json", this, SocialDisconnectObject::class.java)
    }

    fun sendEmailOTP(aContext: Context, email: String) {
        // The action is always "switch". JSONObject.quote escapes the address and wraps it in
        // quotes.
        val data = "{\"action\":\"$mCategory\",\"email\":" + JSONObject.quote(email) + "}"
        mRepository.sendOTPEmail(mEmailSendOTPARID, aContext, data, this)
    }

    fun requestTelcoSwitchAccount(aContext: Context, aLoginType: Int, aSocialId: String, aEmail: String,jsonObject: JSONObject) {
        val data = "{\"socialtype\":\"" + (when (aLoginType) {
            101 -> {
                "google"
            }
            102 -> {
                "facebook"
            }
            else -> {
                ""
            }
        }) + "\"" +
            ",\"socialid\":" + JSONObject.quote(aSocialId) +
            ",\"emailid\":" + JSONObject.quote(aEmail) +",\"socialinfo\":"+jsonObject+ "}"

        mRepository.callConnectTelcoSocialAPI(mTelcoSocialLoginARTID, aContext, data, this)
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aResults == null) {
            return
        }
        if (aRequestId == mSocialDisconnectDDRID) {
            aResults as SocialDisconnectObject
            // An "en" language id picks the English text. Any other id, or no current activity,
            // picks the id variant.
            if (mApplication.activity?.mLanguageId ?: null == "en")
                // postValue delivers on the main thread later, so unlike the other branches this
                // value is not cleared afterwards.
                mSocialDialogDisConnectData.postValue(aResults.socialDisconnect!!.en) else
                mSocialDialogDisConnectData.postValue(aResults.socialDisconnect!!.id)
        } else if (aRequestId == mSwitchAccountDRID) {
            aResults as AgnosticSwitchPopUp
            val data = if (mApplication.activity?.mLanguageId == "en") aResults.agnosticSwitchAccount?.en
            else aResults.agnosticSwitchAccount?.id
            if (data != null) {
                // setValue reaches active observers at once, so they see the data and then the
                // null. An observer that becomes active later sees only the null, so observers
                // must skip null.
                mSwitchAccount.value = data
                mSwitchAccount.value = null
            }
        } else if (aRequestId == mSocialDisconnectAPIRID) {
            aResults as CommonObject
            // This result is not cleared, so an observer that attaches later still receives the
            // last disconnect reply.
            mDiscConnectFromSocial.value = aResults
            val bindingData = socialBindingModel
            if (bindingData != null) {
                // Entries of the same social type as the selected binding
                val filtered = ArrayList<AccountBindingObject>()
                for (item in bindingData) {
                    if (item.type == socialBindingObject?.type) {
                        filtered.add(item)
                    }
                }
                // Only the connected flag is cleared; the stored e-mail is left as it was.
                for (item in filtered) {
                    item.connected = false
                }
            }
        } else if (aRequestId == mSocialLoginAPIRId) {
            aResults as CommonObject
            mSuccessConnectSocial.value = aResults
            mSuccessConnectSocial.value = null
            val bindingData = socialBindingModel
            if (bindingData != null) {
                val filtered = ArrayList<AccountBindingObject>()
                for (item in bindingData) {
                    if (item.type == socialBindingObject?.type) {
                        filtered.add(item)
                    }
                }
                for (item in filtered) {
                    item.connected = true
                    item.email = emailId
                }
            }
        } else if (aRequestId == mSocialEmailConnectRID) {
            // An e-mail connect reuses the social connect observer, but it does not touch the
            // cached binding entries.
            mSuccessConnectSocial.value = aResults as CommonObject
            mSuccessConnectSocial.value = null
        } else if (aRequestId == mEmailSendOTPARID) {
            aResults as EmailOTPObject
            mSendEmailOTPSuccess.value = aResults.data
            mSendEmailOTPSuccess.value = null
        }else if (aRequestId == mTelcoSocialLoginARTID) {
            val telcoUser = aResults as TelcoUser
            // The session token is saved under tokenId before observers are told, so they can
            // already read it. A null token is stored as an empty string.
            AppPreference.getInstance(getApplication<Application>()).addToStore("tokenId",
                telcoUser.data.token.orEmpty())
            mSuccessConnectTelcoSocial.value = telcoUser.data
            mSuccessConnectTelcoSocial.value = null
            val bindingData = socialBindingModel
            if (bindingData != null) {
                val filtered = ArrayList<AccountBindingObject>()
                for (item in bindingData) {
                    if (item.type == socialBindingObject?.type) {
                        filtered.add(item)
                    }
                }
                for (item in filtered) {
                    item.connected = true
                    item.email = emailId
                }
            }
        }
    }

    override fun onError(aOnError: APIOnError) {
        // The base class handles the error first; apiError then passes the same object on to the
        // screen and is never cleared.
        super.onError(aOnError)
        apiError.value = aOnError
    }
}
