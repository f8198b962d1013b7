/*
 * Holds the state behind the SIM information screens and the network calls that fill it. Each
 * public request method passes SIMInformationRepository a fixed integer request id and this model
 * as the callback, and the answer comes back through onSuccess or onError. onSuccess matches the
 * id against the fields below, casts the result to the type that id expects and publishes it on a
 * MutableLiveData the UI observes. Dialog and web-view texts are chosen by the hosting activity's
 * language. The PIN/PUK payload is kept after the first fetch, and one-shot results are set and
 * then cleared to null.
 */
package com.selvifen.modules.siminformation.viewmodel

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.selvifen.common.DeeplinkHandler
import com.selvifen.datamodels.WebViewObject
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.GetPin
import com.selvifen.dialogs.model.GetPuk
import com.selvifen.dialogs.model.GetSimRegister
import com.selvifen.dialogs.model.GetUnSimRegister
import com.selvifen.dialogs.model.Roaming
import com.selvifen.modules.authentication.model.SendOTPObject
import com.selvifen.modules.siminformation.model.CustomerProfileData
import com.selvifen.modules.siminformation.model.CustomerProfileObject
import com.selvifen.modules.siminformation.model.ESIMNSIMObject
import com.selvifen.modules.siminformation.model.ESIMProfileData
import com.selvifen.modules.siminformation.model.ESIMProfileObject
import com.selvifen.modules.siminformation.model.PINPUKData
import com.selvifen.modules.siminformation.model.PINPUKObject
import com.selvifen.modules.siminformation.model.RoamingData
import com.selvifen.modules.siminformation.model.RoamingObject
import com.selvifen.modules.siminformation.model.SIM4GData
import com.selvifen.modules.siminformation.model.SIM4GObject
import com.selvifen.modules.siminformation.model.VoLTEData
import com.selvifen.modules.siminformation.model.VoLTEObject
import com.selvifen.modules.siminformation.repositories.SIMInformationRepository
import com.selvifen.modules.splash.model.TokenData
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R

/**
 * Extends AndroidBaseViewModel, which supplies getMApplication and the onSuccess and onError
 * callbacks overridden below.
 */
class SIMInformationModel(application: Application) : AndroidBaseViewModel(application) {

    /**
     * Receives each error and is reset to null straight after, so it carries an event rather than
     * a lasting state.
     */
    val apiError = MutableLiveData<APIOnError>()
    val apiSuccess = MutableLiveData<TokenData>()
    private var mRepository = SIMInformationRepository()
    var anyData: Any? = null

    val mSendOTPObject = MutableLiveData<String>()

    /**
     * Request id 0 for the customer profile call; the setter is private so it cannot collide with
     * the other ids.
     */
    var mCustomerProfileId = 0
        private set
    val mCustomerProfile = MutableLiveData<CustomerProfileData>()

    val mESIMProfile = MutableLiveData<ESIMProfileData>()

    val mSIM4G = MutableLiveData<SIM4GData>()
    val mVoLTE = MutableLiveData<VoLTEData>()
    val mRoaming = MutableLiveData<RoamingData>()
    /**
     * Private cache of the combined PIN/PUK payload, filled by either PIN or PUK response and read
     * before any new request.
     */
    private val mPinPUK = MutableLiveData<PINPUKData>()
    val mPin = MutableLiveData<String>()
    val mPUK = MutableLiveData<String>()
    val mESIMnSIMInfo = MutableLiveData<ESIMNSIMObject>()
    val roamingObject = MutableLiveData<CommonDialogDisplayData>()
    val pinObject = MutableLiveData<CommonDialogDisplayData>()
    val pukObject = MutableLiveData<CommonDialogDisplayData>()
    val simRegisterObject = MutableLiveData<CommonDialogDisplayData>()
    val unSimRegisterObject = MutableLiveData<CommonDialogDisplayData>()

    /**
     * The request ids must stay distinct, because onSuccess checks them in a fixed order and the
     * first match decides how the result is cast and where it is published.
     */
    private val m4GInfoId = 1
    private val mVoLTEId = 2
    val mPinAPIRId = 3
    val mPUKAPIRId = 4
    private val mRoamingId = 5
    val mESIMCustomerProfile = 6
    val mPhysicalToESIM = 7
    val mESIMToDevice = 8
    val mESIMToPhysical = 9
    val mRoamingRequest = 10
    private val mPinDDRId = 11
    private val mPUKDDRId = 12
    val mSimRegisterRequest = 13
    val mUnSimRegisterRequest = 14
    val mVoLTEWebViewRequest = 15

    /**
     * Unlike the other ids this is a writable var, and onSuccess tests it first, so setting it to
     * another id's value would send that response down the OTP branch.
     */
    var mSendOTPAPIRId = 16
    fun requestSendOTP(aContext: Context, aMSISDN: String) {
        // Builds the JSON body by concatenation: the number gets its country prefix from Utils and
        // is then trimmed, giving {"msisdn":"<number>","action":"esim"}.
        val mPostData = "{\"msisdn\":\"" + Utils.getMSISDNCountryAppended(aMSISDN).trim() +
                "\",\"action\":\"esim\"}"
        mRepository.requestSendOTP(mSendOTPAPIRId, aContext, mPostData, this)
    }

    fun getCustomerProfile(aContext: Context, aShowProgress: Boolean) {
        mRepository.getCustomerProfile(mCustomerProfileId, aContext, aShowProgress, this)
    }

    fun get4GInfo() {
        // The body fixes simType to USIM and inserts the device's Build.MODEL as deviceModel.
        val mPostData = "{\"simType\":\"USIM\",\"deviceModel\":\"" + Build.MODEL + "\"}"
        // Uses the application context rather than a caller's context, so this call needs no
        // Activity argument.
        mRepository.get4GInfo(m4GInfoId, getApplication<Application>().applicationContext, mPostData, this)
    }

    fun getVoLTEDetails() {
        mRepository.getVoLTEDetails(mVoLTEId, getApplication<Application>().applicationContext, this)
    }

    fun getWebViewLink() {
        mRepository.getWebViewLink(mVoLTEWebViewRequest, this)
    }

    /**
     * The first call fetches PIN/PUK with mPinAPIRId; any later call, including one to
     * getPUKDetails, answers from the cache without a request.
     */
    fun getPINDetails(aContext: Context) {
        val mPinPUKVal = mPinPUK.value
        if (mPinPUKVal != null) {
            mPin.value = mPinPUKVal.pinNumber
        } else {
            mRepository.getPINPUKDetails(mPinAPIRId, aContext, this)
        }
    }

    /**
     * Same as getPINDetails but tags the fetch with mPUKAPIRId, so the shared response publishes
     * the PUK instead of the PIN.
     */
    fun getPUKDetails(aContext: Context) {
        val mPinPUKVal = mPinPUK.value
        if (mPinPUKVal != null) {
            mPUK.value = mPinPUKVal.pukNumber
        } else {
            mRepository.getPINPUKDetails(mPUKAPIRId, aContext, this)
        }
    }

    fun getRoamingInfo(aContext: Context) {
        mRepository.getRoamingInfo(mRoamingId, aContext, this)
    }

    fun getESIMCustomerProfile(aContext: Context, aMSISDN: String) {
        val mPostData = "{\"msisdn\":\"" + Utils.getMSISDNCountryAppended(aMSISDN).trim() + "\"}"
        mRepository.getESIMCustomerProfile(mESIMCustomerProfile, aContext, mPostData, this)
    }

    fun physicalToESIM(aContext: Context) {
        mRepository.physicalToESIM(mPhysicalToESIM, aContext, this)
    }

    fun eSIMToDevice(aContext: Context) {
        mRepository.eSIMToDevice(mESIMToDevice, aContext, this)
    }

    fun eSIMToPhysical(aContext: Context) {
        mRepository.eSIMToPhysical(mESIMToPhysical, aContext, this)
    }

    fun getRoamingDialog() {
        mRepository.getRoamingDialog(mRoamingRequest, this)
    }

    fun getPinDialog() {
        mRepository.getPinDialog(mPinDDRId, this)
    }

    fun getPukDialog() {
        mRepository.getPukDialog(mPUKDDRId, this)
    }

    fun getSimRegisterDialog() {
        mRepository.getSimRegisterDialog(mSimRegisterRequest, this)
    }

    fun getUnSimRegisterDialog() {
        mRepository.getUnSimRegisterDialog(mUnSimRegisterRequest, this)
    }

    /**
     * Each branch casts aResults with as, so the repository must return the type expected for that
     * id, or a ClassCastException is thrown.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mSendOTPAPIRId) {
            val sendOTPObject = aResults as SendOTPObject
            val mOTPData = sendOTPObject.data
            // Only the transaction id from the OTP response is published; the rest of the payload
            // is dropped.
            mSendOTPObject.value = mOTPData.transId
        } else if (aRequestId == mVoLTEWebViewRequest) {
            val mWebViewsObj = aResults as WebViewObject

            val webViewsData = mWebViewsObj.webviews
            if (webViewsData != null) {
                // A null activity compares unequal to "en", so in that case the id variant is
                // chosen, as it is for any non-English language.
                val content = if (this.getMApplication().activity?.mLanguageId == "en")
                    webViewsData.en
                else
                    webViewsData.id

                // The help link is looked up under the "voltehelp" key; if the key is absent the
                // lookup yields null and no page opens.
                val webviewTypesObject = content["voltehelp"] as String?
                if (webviewTypesObject != null) {

                    // The browser page opens only while an activity is attached, with the
                    // localized VoLTE title and the link passed in the bundle.
                    this.getMApplication().activity?.let {
                        val bundle = Bundle()
                        bundle.putString(
                            "title",
                            it.getString(R.string.volte)
                        )
                        bundle.putString("link", webviewTypesObject)
                        DeeplinkHandler.redirectToPage(
                            it,
                            "REDIRECT##INAPPBROWSER",
                            bundle
                        )
                    }

                }
            }
        } else if (aRequestId == mCustomerProfileId) {
            val customerProfileObject = aResults as CustomerProfileObject
            val data = customerProfileObject.data
            // A response without data leaves the previously published profile unchanged.
            if (data != null) {
                // postValue delivers on the main thread later, unlike the synchronous value
                // assignments in the other branches.
                mCustomerProfile.postValue(data)
            }
        } else if (aRequestId == m4GInfoId) {
            val aObject = aResults as SIM4GObject
            mSIM4G.value = aObject.data
        } else if (aRequestId == mESIMCustomerProfile) {
            val eSIMProfileObject = aResults as ESIMProfileObject
            mESIMProfile.value = eSIMProfileObject.data
        } else if (aRequestId == mVoLTEId) {
            val aObject = aResults as VoLTEObject
            mVoLTE.value = aObject.data
        } else if (aRequestId == mRoamingId) {
            val aObject = aResults as RoamingObject
            mRoaming.value = aObject.data
        } else if (aRequestId == mPinAPIRId) {
            val pinPUKObject = aResults as PINPUKObject
            val data = pinPUKObject.data
            // Both PIN and PUK requests store the full payload, so one response serves later
            // lookups of either number.
            mPinPUK.value = data
            mPin.value = data.pinNumber
        } else if (aRequestId == mPUKAPIRId) {
            val pinPUKObject = aResults as PINPUKObject
            val data = pinPUKObject.data
            mPinPUK.value = data
            mPUK.value = data.pukNumber
        } else if (aRequestId == mPhysicalToESIM || aRequestId == mESIMToDevice || aRequestId == mESIMToPhysical) {
            val mESIMnSIMObject = aResults as ESIMNSIMObject
            mESIMnSIMObject.aRequestId = aRequestId
            mESIMnSIMInfo.value = mESIMnSIMObject
            // Setting value on the main thread notifies active observers at once, so they see the
            // object before it is cleared; observers that attach later get null instead of a stale
            // result, so observers must skip null.
            mESIMnSIMInfo.value = null
        } else if (aRequestId == mRoamingRequest) {
            val mRoaming = aResults as Roaming
            val content = if (this.getMApplication().activity?.mLanguageId == "en")
                mRoaming.roaming?.en
            else
                mRoaming.roaming?.id

            // When the text for the chosen language is missing, no dialog data is published and
            // the previous value stays.
            if (content != null) {
                roamingObject.value = content
            }
        } else if (aRequestId == mPinDDRId) {
            val mPin = aResults as GetPin

            val content = if (this.getMApplication().activity?.mLanguageId == "en")
                mPin.pin?.en
            else
                mPin.pin?.id

            // As with roaming, a missing localized PIN text leaves pinObject unchanged.
            if (content != null) {
                pinObject.value = content
            }
        } else if (aRequestId == mPUKDDRId) {
            val mPuk = aResults as GetPuk

            val content = if (this.getMApplication().activity?.mLanguageId == "en")
                mPuk.puk?.en
            else
                mPuk.puk?.id

            if (content != null) {
                pukObject.value = content
            }
        } else if (aRequestId == mSimRegisterRequest) {
            val mSimRegister = aResults as GetSimRegister

            val content = if (this.getMApplication().activity?.mLanguageId == "en")
                mSimRegister.simRegistered?.en
            else
                mSimRegister.simRegistered?.id

            // The registration and deregistration dialogs follow the same rule: publish the
            // localized text only when it exists.
            if (content != null) {
                simRegisterObject.value = content
            }
        } else if (aRequestId == mUnSimRegisterRequest) {
            val mUnSimRegister = aResults as GetUnSimRegister

            val content = if (this.getMApplication().activity?.mLanguageId == "en")
                mUnSimRegister.simUnRegistered?.en
            else
                mUnSimRegister.simUnRegistered?.id

            if (content != null) {
                unSimRegisterObject.value = content
            }
        }
    }

    /**
     * Errors carry no request id here, so observers of apiError cannot tell which call failed.
     */
    override fun onError(aOnError: APIOnError) {
        apiError.value = aOnError
        // Cleared right after publishing so the error is delivered once and not replayed to later
        // observers.
        apiError.value = null
    }

}
