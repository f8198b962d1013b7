/*
 * Sends the app's payment and package-purchase requests through PaymentRepository and hands back
 * their results. Most public methods serialize a request object with Gson and add deeplink source
 * fields through addSourceTransId. Some also add roaming info or a month, and most then encrypt
 * the body before the repository call. Each operation comes in two forms. One passes this view
 * model as the response handler, so onSuccess and onError route by request id into the LiveData
 * fields. The other wraps a caller's IDataHandler under its own request id and forwards success
 * and error straight to it. Transaction ids from responses and mESBCheckEligibilityTransId are
 * shared state that later calls read.
 */
package com.selvifen.modules.payment.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ODPAESEncryption
import com.selvifen.common.constants.Constants
import com.selvifen.dataclass.CommonObject
import com.selvifen.dialogs.model.ScanToPayDialogObject
import com.selvifen.dialogs.model.ScanToPayPopupData
import com.selvifen.modules.authentication.model.SendOTPObject
import com.selvifen.modules.buy.model.BuyAddOnObject
import com.selvifen.modules.payment.model.ChannelsObject
import com.selvifen.modules.payment.model.CheckEligibilityObject
import com.selvifen.modules.payment.model.CheckPaymentStatusObject
import com.selvifen.modules.payment.model.DoPaymentObject
import com.selvifen.modules.payment.model.ESBCheckEligibilityObject
import com.selvifen.modules.payment.model.ESBCheckEligibilityStatusObject
import com.selvifen.modules.payment.model.InitiatePaymentObject
import com.selvifen.modules.payment.model.PackageActivateObject
import com.selvifen.modules.payment.model.PromoDetailsData
import com.selvifen.modules.payment.model.PromoDetailsObject
import com.selvifen.modules.payment.model.STEPS
import com.selvifen.modules.payment.model.VABankingStepsObject
import com.selvifen.modules.payment.repositories.PaymentRepository
import com.selvifen.modules.payment.requests.CheckEligibilityRequest
import com.selvifen.modules.payment.requests.DoPaymentRequest
import com.selvifen.modules.payment.requests.ESBCheckEligibilityRequest
import com.selvifen.modules.payment.requests.InitiatePayment
import com.selvifen.modules.payment.requests.P2pTopUpRequest
import com.selvifen.modules.payment.requests.PackageActivationRequest
import com.selvifen.modules.payment.requests.VASPaymentRequest
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.google.gson.Gson
import com.ixranix.bimatri.R
import org.json.JSONObject

/**
 * Results from the handler-less method forms arrive in onSuccess and onError below, which publish
 * them to the LiveData fields that screens observe.
 */
class PaymentViewModel(application: Application) : AndroidBaseViewModel(application) {

    /**
     * Several of these fields are set and then immediately set back to null in onSuccess or
     * onError. Active observers therefore get the result followed by null, and observers that
     * attach later see null, so every observer must ignore null values.
     */
    val apiError = MutableLiveData<APIOnError>()
    val mPaymentChannels = MutableLiveData<ChannelsObject>()
    val mCheckEligibility = MutableLiveData<CheckEligibilityObject>()
    val mESBCheckEligibility = MutableLiveData<ESBCheckEligibilityObject>()
    val mESBCheckEligibilityStatus = MutableLiveData<ESBCheckEligibilityStatusObject>()
    val mPackageActivate = MutableLiveData<PackageActivateObject>()
    val mDoPayment = MutableLiveData<DoPaymentObject>()
    /**
     * Shares the DoPaymentObject type with mDoPayment and mP2PTopUpPayment but is fed only by the
     * mDoVASPayment request id. The three streams stay separate.
     */
    val mVASPayment = MutableLiveData<DoPaymentObject>()
    val mInitiatePayment = MutableLiveData<InitiatePaymentObject>()
    val mCheckPaymentStatus = MutableLiveData<CheckPaymentStatusObject>()
    val mCancelPayment = MutableLiveData<CommonObject>()
    val mPromoDetailsData = MutableLiveData<PromoDetailsData>()
    /**
     * Holds only the transId taken from the SendOTPObject's data, not the whole response.
     */
    val mSendOTPObject = MutableLiveData<String>()
    val mP2PTopUpPayment = MutableLiveData<DoPaymentObject>()
    /**
     * Holds the VA banking steps map for the current language only. onSuccess picks the "en" or
     * "id" variant before posting.
     */
    val mVABankingStepsObject = MutableLiveData<Map<String, List<STEPS>>>()

    /**
     * Request ids that onSuccess and onError compare against to choose a LiveData. They must stay
     * unique among themselves, because the first matching branch in onSuccess wins and casts the
     * result to that branch's type. The handler variants use other literal ids (201, 301, 501 and
     * so on), so their results never reach these branches.
     */
    val mPaymentChannelsAPIRId = 100
    val mCheckEligibilityAPIRId = 200
    val mESBCheckEligibilityAPIRId = 300
    val mESBCheckEligibilityStatusAPIRId = 400
    val mPackageActivateAPIRId = 500
    val mCVMActivateAPIRId = 600
    val mDoPaymentAPIRId = 700
    val mInitiatePaymentAPIRId = 800
    val mCheckPaymentStatusAPIRId = 900
    val mCancelPaymentAPIRId = 1000
    val mP2PPaymentAPIRId = 1100
    /**
     * Request id for the promo lookup. It is not in onError's list, so a failed promo call only
     * resets apiError to null.
     */
    private val mPaymentPromoAPIRId = 1001
    val mSendOTPAPIRId = 1002
    /**
     * Request id passed by the handler-less doVASPayment and matched in onSuccess to fill
     * mVASPayment.
     */
    val mDoVASPayment = 1003
    private val mVABankingSteps = 1004
    /**
     * Every network call in this class goes through this single repository instance.
     */
    private var mRepository = PaymentRepository()

    /**
     * Overwritten by each successful payment-channels response in onSuccess. It keeps that
     * response's transId for use elsewhere.
     */
    var mTransId = ""
    var isAfterTimerFinish = false
    /**
     * Sent as the transid by both esbCheckEligibilityStatus overloads. Callers must set it before
     * polling status; if left empty, the body carries "transid":"".
     */
    var mESBCheckEligibilityTransId = ""
    /**
     * Set from the transId of DoPayment, VAS and P2P responses, but only when those arrive through
     * this view model's onSuccess. The handler variants leave it unchanged.
     */
    var mPaymentTransId = ""

    /**
     * Encrypts the bodies of the ESB eligibility, activation, payment, VAS, initiate and P2P
     * calls. The channels, OTP, plain eligibility, status and payment-status bodies go out as
     * plain JSON.
     */
    private val odpAes: ODPAESEncryption = ODPAESEncryption("ODP_AES_KEY_PLACEHOLDER")

    /**
     * Takes no body or context. The response is published to mVABankingStepsObject in the language
     * chosen inside onSuccess.
     */
    fun getVABankingSteps() {
        mRepository.getVABankingSteps(mVABankingSteps, this)
    }

    /**
     * The MSISDN is normalized by Utils.getMSISDNCountryAppended and trimmed before being placed
     * in the body, and the action is fixed to "gift". On success, onSuccess posts only
     * data.transId to mSendOTPObject; on failure, apiError receives the error.
     */
    fun requestSendOTP(aContext: Context, aMSISDN: String) {
        val requestBody = "{\"msisdn\":\"${Utils.getMSISDNCountryAppended(aMSISDN).trim().toString()}\",\"action\":\"gift\"}"
        mRepository.requestSendOTP(mSendOTPAPIRId, aContext, requestBody, this)
    }

    /**
     * Sends the same body as the overload above, but the result goes to the caller's handler and
     * never touches mSendOTPObject or apiError.
     */
    fun requestSendOTP(aContext: Context, aMSISDN: String, aIDataHandler: IDataHandler) {
        val requestBody = "{\"msisdn\":\"${Utils.getMSISDNCountryAppended(aMSISDN).trim().toString()}\",\"action\":\"gift\"}"
        // Request id 10002 matches none of the ids in onSuccess. The anonymous handler below is
        // the only receiver.
        mRepository.requestSendOTP(
            10002,
            aContext,
            requestBody,
            object : IResponseHandler {
                override fun onSuccess(
                        aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    aIDataHandler.onDataSuccess(aRequestId, aResults)
                }

                // Survey and session-expired callbacks are empty here, so those outcomes reach
                // neither the caller's handler nor this view model's LiveData.
                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }
            })
    }

    /**
     * Acts as a cache: once channels have loaded, later calls make no request, whatever
     * aSupportChannels or aTransType is passed. For example, a second call with a different
     * transtype still yields the first list. Use refreshPaymentChannels to force a new fetch.
     */
    fun getPaymentChannels(aContext: Context, aSupportChannels: String, aTransType: String, aDisableProgress: Boolean) {
        if (mPaymentChannels.value != null) {
            // Assigning the current value back makes LiveData notify observers again, so a screen
            // that calls this gets its callback even without a network trip.
            mPaymentChannels.value = mPaymentChannels.value
            return
        }

        // The body is built by string interpolation, so both values are inserted into the JSON
        // text exactly as given.
        val requestBody = "{\"paymentchannels\":\"$aSupportChannels\",\"transtype\":\"$aTransType\"}"
        mRepository.getPaymentChannels(
            mPaymentChannelsAPIRId,
            aContext,
            requestBody,
            this,
            aDisableProgress
        )
    }

    /**
     * Same request as getPaymentChannels without the cache check. The new response replaces
     * mPaymentChannels and mTransId in onSuccess.
     */
    fun refreshPaymentChannels(aContext: Context, aSupportChannels: String, aTransType: String, aDisableProgress: Boolean) {
        val requestBody = "{\"paymentchannels\":\"$aSupportChannels\",\"transtype\":\"$aTransType\"}"
        mRepository.getPaymentChannels(
            mPaymentChannelsAPIRId,
            aContext,
            requestBody,
            this,
            aDisableProgress
        )
    }

    /**
     * Sent as plain JSON, with deeplink source fields added when present. This form passes false
     * as the last repository argument, while the handler form passes true. On success the result
     * goes to mCheckEligibility and is then reset to null.
     */
    fun checkEligibility(aContext: Context, aRequestBody: CheckEligibilityRequest) {
        val requestBody = addSourceTransId(Gson().toJson(aRequestBody))
        mRepository.checkEligibility(mCheckEligibilityAPIRId, aContext, requestBody, this, false)
    }

    /**
     * Uses request id 201 and hands the result straight to iDataHandler, so mCheckEligibility is
     * not touched.
     */
    fun checkEligibility(aContext: Context, aRequestBody: CheckEligibilityRequest, iDataHandler: IDataHandler) {
        val requestBody = addSourceTransId(Gson().toJson(aRequestBody))

        mRepository.checkEligibility(
            201,
            aContext,
            requestBody,
            object : IResponseHandler {
                override fun onSuccess(
                        aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    iDataHandler.onDataSuccess(aRequestId, aResults)
                }

                override fun onError(aOnError: APIOnError) {
                    iDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }
            },
            true
        )
    }

    /**
     * Builds the body in a fixed order: Gson JSON, then the deeplink source fields, then "month"
     * (only when mActiveMonth is non-empty), then encryption. The month must be added before
     * encryption because the payload cannot be edited afterwards. For example, mActiveMonth "3"
     * adds "month":"3", while null or "" leaves the body unchanged.
     */
    fun esbCheckEligibility(aContext: Context, aRequestBody: ESBCheckEligibilityRequest, mActiveMonth: String?, aIDataHandler: IDataHandler) {
        val requestBody = addSourceTransId(Gson().toJson(aRequestBody))
        TraceUtils.logE("-=-=-requestBody=-=- esbCheckEligible", requestBody)
        var mBody = if(mActiveMonth.isNullOrEmpty()) {
            requestBody
        } else {
            JSONObject(requestBody).put("month", mActiveMonth).toString()
        }
        //Encrypt
        val encryptedPayload = odpAes.encryptNew(mBody)
        TraceUtils.logE("-=-=-requestBody=-=- esbCheckEligible Before", encryptedPayload)
        val decryptedPayload = odpAes.decrypt(encryptedPayload)
        TraceUtils.logE("-=-=-requestBody=-=- esbCheckEligible After", decryptedPayload)
        // A transType of "cvm" in any letter case (for example "CVM") selects cvmCheckEligibility;
        // every other value, including an empty one, selects esbCheckEligible.
        val endPoint = if (aRequestBody.transType.equals("cvm", ignoreCase = true)) {
            "cvmCheckEligibility"
        } else {
            "esbCheckEligible"
        }

        // Request id 301 goes to the caller's handler. No LiveData or apiError update happens for
        // this call.
        mRepository.esbCheckEligibility(
            301,
            aContext,
            endPoint,
            encryptedPayload,
            object : IResponseHandler {
                override fun onSuccess(
                        aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    aIDataHandler.onDataSuccess(aRequestId, aResults)
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }
            })
    }

    /**
     * Has no month parameter; otherwise it builds and routes the body like the overload above. The
     * result reaches mESBCheckEligibility through onSuccess and is then reset to null.
     */
    fun esbCheckEligibility(aContext: Context, aRequestBody: ESBCheckEligibilityRequest) {
        val requestBody = addSourceTransId(Gson().toJson(aRequestBody))
        TraceUtils.logE("-=-=-requestBody=-=- esbCheckEligible", requestBody)
        //Encrypt
        val encryptedPayload = odpAes.encryptNew(requestBody)
        TraceUtils.logE("-=-=-requestBody=-=- esbCheckEligible Before", encryptedPayload)
        val decryptedPayload = odpAes.decrypt(encryptedPayload)
        TraceUtils.logE("-=-=-requestBody=-=- esbCheckEligible After", decryptedPayload)
        val endPoint = if (aRequestBody.transType.equals("cvm", ignoreCase = true)) {
            "cvmCheckEligibility"
        } else {
            "esbCheckEligible"
        }

        mRepository.esbCheckEligibility(
            mESBCheckEligibilityAPIRId,
            aContext,
            endPoint,
            encryptedPayload,
            this
        )
    }

    /**
     * The body is only the stored mESBCheckEligibilityTransId plus any deeplink fields, sent
     * unencrypted. It uses request id 401 and reports to the caller's handler.
     */
    fun esbCheckEligibilityStatus(aContext: Context, aIDataHandler: IDataHandler) {
        val requestBody = addSourceTransId("{\"transid\":\"$mESBCheckEligibilityTransId\"}")
        mRepository.esbCheckEligibilityStatus(
            401,
            aContext,
            requestBody,
            object : IResponseHandler {
                override fun onSuccess(
                        aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    aIDataHandler.onDataSuccess(aRequestId, aResults)
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }
            })
    }

    /**
     * Same body as above, with the response published to mESBCheckEligibilityStatus and then reset
     * to null.
     */
    fun esbCheckEligibilityStatus(aContext: Context) {
        val requestBody = addSourceTransId("{\"transid\":\"$mESBCheckEligibilityTransId\"}")
        mRepository.esbCheckEligibilityStatus(
            mESBCheckEligibilityStatusAPIRId,
            aContext,
            requestBody,
            this
        )
    }

    /**
     * The serialized request, with deeplink fields, is encrypted and sent. The result lands in
     * mPackageActivate, the same LiveData that cvmActivate fills.
     */
    fun packageActivate(aContext: Context, aRequestBody: PackageActivationRequest) {
        val requestBody = addSourceTransId(Gson().toJson(aRequestBody))
        TraceUtils.logE("requestBody-------", "" + requestBody)
        //Encrypt
        var encryptedPayload = odpAes.encryptNew(requestBody)

        mRepository.packageActivate(
            mPackageActivateAPIRId,
            aContext,
            encryptedPayload,
            this,
            false
        )
    }

    /**
     * Adds the roaming additional_info after the deeplink fields and before encryption. A blank
     * roamCountryId leaves the body as it was. Uses request id 501 and the caller's handler.
     */
    fun packageActivate(aContext: Context, aRequestBody: PackageActivationRequest,
                        roamCountryId:String,
                        roamCountryName:String,aIDataHandler: IDataHandler) {
        var requestBody = addSourceTransId(Gson().toJson(aRequestBody))
        requestBody = setAdditionalInfo(requestBody,roamCountryId,roamCountryName)
        TraceUtils.logE("requestBody-------", "" + requestBody)
        //Encrypt
        var encryptedPayload = odpAes.encryptNew(requestBody)

        mRepository.packageActivate(
            501,
            aContext,
            encryptedPayload,
            object : IResponseHandler {
                override fun onSuccess(
                        aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    aIDataHandler.onDataSuccess(aRequestId, aResults)
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }
            },
            true
        )
    }

    /**
     * On success, onSuccess copies the response transId into mPaymentTransId before publishing to
     * mVASPayment.
     */
    fun doVASPayment(aContext: Context, aRequestBody: VASPaymentRequest) {
        val requestBody = addSourceTransId(Gson().toJson(aRequestBody))
        TraceUtils.logE("-=-=-=--->", requestBody)
        //Encrypt
        var encryptedPayload = odpAes.encryptNew(requestBody)
        mRepository.doVASPayment(
            mDoVASPayment,
            aContext,
            encryptedPayload,
            this
        )
    }

    /**
     * Request id 10003 bypasses onSuccess, so neither mPaymentTransId nor mVASPayment changes. The
     * caller must take the transId from the handler's result.
     */
    fun doVASPayment(aContext: Context, aRequestBody: VASPaymentRequest, aIDataHandler: IDataHandler) {
        val requestBody = addSourceTransId(Gson().toJson(aRequestBody))
        //Encrypt
        var encryptedPayload = odpAes.encryptNew(requestBody)
        mRepository.doVASPayment(
            10003,
            aContext,
            encryptedPayload,
            object : IResponseHandler {
                override fun onSuccess(
                        aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    aIDataHandler.onDataSuccess(aRequestId, aResults)
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }
            })
    }

    /**
     * Encrypted like the other payment calls. The response updates mPaymentTransId and then
     * mDoPayment, which is reset to null right after.
     */
    fun doPayment(aContext: Context, aRequestBody: DoPaymentRequest) {
        val requestBody = addSourceTransId(Gson().toJson(aRequestBody))
        TraceUtils.logE("-=-=-=->", requestBody)

        TraceUtils.logE("PaymentRequestParam Do Payment", requestBody.toString())

        //Encrypt
        var encryptedPayload = odpAes.encryptNew(requestBody)
        mRepository.doPayment(
            mDoPaymentAPIRId,
            aContext,
            encryptedPayload,
            this,
            false
        )
    }

    /**
     * Adds the deeplink fields, then the roaming additional_info, then encrypts. Request id 701
     * routes the result only to aIDataHandler, so mPaymentTransId keeps its old value.
     */
    fun doPayment(
        aContext: Context, aRequestBody: DoPaymentRequest,
        roamCountryId: String,
        roamCountryName: String,
        aIDataHandler: IDataHandler
    ) {
        var requestBody = addSourceTransId(Gson().toJson(aRequestBody))
        requestBody = setAdditionalInfo(requestBody,roamCountryId,roamCountryName)
        TraceUtils.logE("-=-=-=->", requestBody)
        TraceUtils.logE("PaymentRequestParam Do Payment", requestBody.toString())
        //Encrypt
        var encryptedPayload = odpAes.encryptNew(requestBody)
        mRepository.doPayment(
            701,
            aContext,
            encryptedPayload,
            object : IResponseHandler {
                override fun onSuccess(
                        aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    aIDataHandler.onDataSuccess(aRequestId, aResults)
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }
            },
            true
        )
    }

    /**
     * Removes discountprice and normalprice from the serialized request before encrypting, so
     * those fields never reach the CVM endpoint. JSONObject.remove on an absent key does nothing.
     * The response goes to mPackageActivate, the same as packageActivate, so observers cannot tell
     * the two apart.
     */
    fun cvmActivate(aContext: Context, aRequestBody: PackageActivationRequest) {
        val requestBody = addSourceTransId(Gson().toJson(aRequestBody))
        TraceUtils.logE("OFFER HANDLE INTENT", "FULL REQUEST BODY" + requestBody)
        var jObj = JSONObject(requestBody)
        jObj.remove("discountprice")
        jObj.remove("normalprice")

        TraceUtils.logE(
            "OFFER HANDLE INTENT",
            "AFTRE REMOVVAL OF DISCOUN & NORMAL--" + jObj.toString()
        )
        //Encrypt
        var encryptedPayload = odpAes.encryptNew(jObj.toString())

        mRepository.cvmActivate(mCVMActivateAPIRId, aContext, encryptedPayload, this, false)
    }

    /**
     * Adds the month (when non-empty) before stripping the price fields, so the month survives
     * into the encrypted body. Uses request id 601 and the caller's handler.
     */
    fun cvmActivate(aContext: Context, aRequestBody: PackageActivationRequest,
                    mActiveMonth: String?,
                    aIDataHandler: IDataHandler) {
        var requestBody = addSourceTransId(Gson().toJson(aRequestBody))
        requestBody = if(mActiveMonth.isNullOrEmpty()) {
            requestBody
        } else  {
            JSONObject(requestBody).put("month", mActiveMonth).toString()
        }

        TraceUtils.logE("OFFER HANDLE INTENT", "**FULL REQUEST BODY" + requestBody)
        var jObj = JSONObject(requestBody)
        jObj.remove("discountprice")
        jObj.remove("normalprice")
        //Encrypt
        var encryptedPayload = odpAes.encryptNew(jObj.toString())
        TraceUtils.logE(
            "OFFER HANDLE INTENT",
            "**AFTRE REMOVVAL OF DISCOUN & NORMAL--" + encryptedPayload
        )

        mRepository.cvmActivate(
            601,
            aContext,
            encryptedPayload,
            object : IResponseHandler {
                override fun onSuccess(
                        aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    aIDataHandler.onDataSuccess(aRequestId, aResults)
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }
            },
            true
        )
    }

    /**
     * The deeplink-enriched request is encrypted. The response reaches mInitiatePayment through
     * onSuccess and is then reset to null.
     */
    fun initiatePayment(aContext: Context, aRequestBody: InitiatePayment) {
        val requestBody = addSourceTransId(Gson().toJson(aRequestBody))
        TraceUtils.logE("initiatePaymentInitiatePayment", requestBody)

        //Encrypt
        var encryptedPayload = odpAes.encryptNew(requestBody)

        mRepository.initiatePayment(mInitiatePaymentAPIRId, aContext, encryptedPayload, this)
    }

    /**
     * Enriches the body in this order: deeplink fields, roaming additional_info, then month.
     * mActiveMonth has a default but sits before iDataHandler, so a caller omitting the month must
     * pass iDataHandler as a named argument. Request id 801 routes the result to that handler.
     */
    fun initiatePayment(aContext: Context,
                        aRequestBody: InitiatePayment,
                        roamCountryId:String,
                        roamCountryName:String,
                        mActiveMonth: String?=null,
                        iDataHandler: IDataHandler) {
        var requestBody = addSourceTransId(Gson().toJson(aRequestBody))
        requestBody = setAdditionalInfo(requestBody,roamCountryId,roamCountryName)
        if(!mActiveMonth.isNullOrEmpty()) {
            requestBody = JSONObject(requestBody).put("month", mActiveMonth).toString()
        }
        TraceUtils.logE("initiatePaymentInitiatePayment", requestBody)

        //Encrypt
        var encryptedPayload = odpAes.encryptNew(requestBody)


        mRepository.initiatePayment(801, aContext,
            encryptedPayload, object : IResponseHandler {
                    override fun onSuccess(
                        aRequestId: Int,
                        aResults: Any?,
                        isCachedData: Boolean
                    ) {
                        iDataHandler.onDataSuccess(aRequestId, aResults)
                    }

                    override fun onError(aOnError: APIOnError) {
                        iDataHandler.onDataError(aOnError)
                    }

                    override fun onCSATSurvey(aSurvey: String) {
                    }

                    override fun onSessionExpired(aOnError: APIOnError) {
                    }
                })
    }

    /**
     * An empty id returns at once: no request is made and no LiveData changes. Otherwise the body
     * carries only "paymenttid", unencrypted and without deeplink fields.
     */
    fun checkPaymentStatus(aContext: Context, aTransId: String) {
        if (aTransId.isEmpty()) {
            return
        }
        val requestBody = "{\"paymenttid\":\"$aTransId\"}"

        mRepository.checkPaymentStatus(mCheckPaymentStatusAPIRId, aContext, requestBody, this)
    }

    /**
     * Same empty-id guard and body as above. Request id 901 sends the result to the caller's
     * handler.
     */
    fun checkPaymentStatus(aContext: Context, aTransId: String, aIDataHandler: IDataHandler) {
        if (aTransId.isEmpty()) {
            return
        }
        val requestBody = "{\"paymenttid\":\"$aTransId\"}"
        mRepository.checkPaymentStatus(
            901,
            aContext,
            requestBody,
            object : IResponseHandler {
                override fun onSuccess(
                        aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    aIDataHandler.onDataSuccess(aRequestId, aResults)
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }
            })
    }

    /**
     * Sends no body. The response stays in mCancelPayment without being reset to null. This id is
     * not in onError's list, so a failure only resets apiError to null.
     */
    fun cancelPayment(aContext: Context) {
        mRepository.cancelPayment(mCancelPaymentAPIRId, aContext, this)
    }

    /**
     * onSuccess publishes only the first promo entry. An empty or null data list leaves
     * mPromoDetailsData unchanged.
     */
    fun getPaymentPromoDetails(aContext: Context) {
        mRepository.getPaymentPromoDetails(mPaymentPromoAPIRId, aContext, this)
    }

    /**
     * Request id 10001 delivers the full response to the caller's handler, with no first-element
     * selection.
     */
    fun getPaymentPromoDetails(aContext: Context, aIDataHandler: IDataHandler) {
        mRepository.getPaymentPromoDetails(
            10001,
            aContext,
            object : IResponseHandler {
                override fun onSuccess(
                        aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    aIDataHandler.onDataSuccess(aRequestId, aResults)
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }
            })
    }

    /**
     * Matches aRequestId against the stored ids in order and casts aResults to the type of the
     * matching branch. A null or wrong-typed result throws inside the try and is only logged,
     * which leaves every LiveData unchanged. Ids that match no branch are ignored.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        try {
            if (aRequestId == mVABankingSteps) {
                val vabankingstepsObject = aResults as VABankingStepsObject
                var mList:Map<String, List<STEPS>>? = null
                // Only a language id of exactly "en" selects the English steps. Any other value,
                // or a null activity, selects the "id" variant.
                if(mApplication.activity?.mLanguageId == "en") {
                    mList = vabankingstepsObject.virtualBankingSteps?.en
                } else {
                    mList = vabankingstepsObject.virtualBankingSteps?.id
                }

                // A null map, for example when virtualBankingSteps is missing, leaves the
                // previously posted steps in place.
                mList?.let { mVABankingStepsObject.value = it }

            } else if (aRequestId == mDoVASPayment) {
                val doPaymentObject = aResults as DoPaymentObject
                // The transId is stored before the value is published, so an observer reading
                // mPaymentTransId in its callback already sees the new id.
                mPaymentTransId = doPaymentObject.transId
                mVASPayment.value = doPaymentObject
                mVASPayment.value = null
            } else if (aRequestId == mSendOTPAPIRId) {
                val sendOTPObject = aResults as SendOTPObject
                mSendOTPObject.value = sendOTPObject.data.transId
            } else if (aRequestId == mPaymentChannelsAPIRId) {
                val channelsObject = aResults as ChannelsObject
                // mPaymentChannels is not reset to null. getPaymentChannels relies on the retained
                // value to skip later requests.
                mTransId = channelsObject.transId
                mPaymentChannels.value = channelsObject
            } else if (aRequestId == mCheckEligibilityAPIRId) {
                val eligibilityObject = aResults as CheckEligibilityObject
                mCheckEligibility.value = eligibilityObject
                mCheckEligibility.value = null
            } else if (aRequestId == mESBCheckEligibilityAPIRId) {
                val eligibilityObject = aResults as ESBCheckEligibilityObject
                mESBCheckEligibility.value = eligibilityObject
                mESBCheckEligibility.value = null
            } else if (aRequestId == mESBCheckEligibilityStatusAPIRId) {
                val eligibilityObject = aResults as ESBCheckEligibilityStatusObject
                mESBCheckEligibilityStatus.value = eligibilityObject
                mESBCheckEligibilityStatus.value = null
            } else if (aRequestId == mPackageActivateAPIRId) {
                val activateObject = aResults as PackageActivateObject
                mPackageActivate.value = activateObject
                mPackageActivate.value = null
            } else if (aRequestId == mCVMActivateAPIRId) {
                val activateObject = aResults as PackageActivateObject
                mPackageActivate.value = activateObject
                mPackageActivate.value = null
            } else if (aRequestId == mDoPaymentAPIRId) {
                val paymentObject = aResults as DoPaymentObject
                mPaymentTransId = paymentObject.transId
                mDoPayment.value = paymentObject
                mDoPayment.value = null
            } else if (aRequestId == mInitiatePaymentAPIRId) {
                val initiatePaymentObject = aResults as InitiatePaymentObject
                mInitiatePayment.value = initiatePaymentObject
                mInitiatePayment.value = null
            } else if (aRequestId == mCheckPaymentStatusAPIRId) {
                val checkPaymentStatusObject = aResults as CheckPaymentStatusObject
                mCheckPaymentStatus.value = checkPaymentStatusObject
                mCheckPaymentStatus.value = null
            } else if (aRequestId == mCancelPaymentAPIRId) {
                val commonObject = aResults as CommonObject
                // Unlike most branches, this value is kept, so a later observer still receives the
                // last cancel result.
                mCancelPayment.value = commonObject
            } else if (aRequestId == mPaymentPromoAPIRId) {
                val promoDetailsObject = aResults as PromoDetailsObject
                // For example, a data list of two promos publishes only the first, and an empty
                // list publishes nothing.
                if (!promoDetailsObject.data.isNullOrEmpty()) {
                    mPromoDetailsData.value = promoDetailsObject.data[0]
                }
            } else if (aRequestId == mP2PPaymentAPIRId) {
                val paymentObject = aResults as DoPaymentObject
                mPaymentTransId = paymentObject.transId
                mP2PTopUpPayment.value = paymentObject
                mP2PTopUpPayment.value = null
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Only the listed ids publish the error to apiError. Cancel, promo and VA steps failures skip
     * that step. In every case apiError ends as null, so each error is delivered once to active
     * observers only.
     */
    override fun onError(aOnError: APIOnError) {
        when (aOnError.aRequestId) {
            mPackageActivateAPIRId,
            mCVMActivateAPIRId,
            mPaymentChannelsAPIRId,
            mCheckEligibilityAPIRId,
            mESBCheckEligibilityAPIRId,
            mESBCheckEligibilityStatusAPIRId,
            mDoPaymentAPIRId,
            mInitiatePaymentAPIRId,
            mCheckPaymentStatusAPIRId,
            mDoVASPayment,
            mSendOTPAPIRId,
            mP2PPaymentAPIRId -> {
                apiError.value = aOnError
            }
        }
        apiError.value = null
    }

    /**
     * Unlike the other payment calls, this one does not pass through addSourceTransId, so deeplink
     * source fields are never added. The response updates mPaymentTransId and then
     * mP2PTopUpPayment.
     */
    fun p2pTopUpPayment(aContext: Context, aRequestBody: P2pTopUpRequest) {
        val requestBody = Gson().toJson(aRequestBody)
        TraceUtils.logE("PaymentRequestParam P2PTopUpPayment", requestBody.toString())

        //Encrypt
        var encryptedPayload = odpAes.encryptNew(requestBody)

        mRepository.p2pTopUpPayment(mP2PPaymentAPIRId, aContext, encryptedPayload, this)
    }

    /**
     * Request id 11000 routes the result only to aIDataHandler; mPaymentTransId and
     * mP2PTopUpPayment stay unchanged.
     */
    fun p2pTopUpPayment(aContext: Context, aRequestBody: P2pTopUpRequest, aIDataHandler: IDataHandler) {
        val requestBody = Gson().toJson(aRequestBody)
        TraceUtils.logE("PaymentRequestParam P2PTopUpPayment", requestBody.toString())

        //Encrypt
        var encryptedPayload = odpAes.encryptNew(requestBody)

        mRepository.p2pTopUpPayment(
            11000,
            aContext,
            encryptedPayload,
            object : IResponseHandler {
                override fun onSuccess(
                        aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    aIDataHandler.onDataSuccess(aRequestId, aResults)
                }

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
    Adds the deeplink source details to the payload when a deeplink source is set
     */
    private
    /**
     * Reads the deeplink values from Constants at the moment of the call, so they must already be
     * set when a request is built. If aPayload is not valid JSON, the parse exception is logged
     * and the payload is returned unchanged.
     */
    fun addSourceTransId(aPayload: String): String {
        try {
            if (!Constants.deeplinkSource.isNullOrEmpty()) {
                val jsonObject = JSONObject(aPayload)
                jsonObject.put("ref_transid", Constants.deeplinkTransId)
                jsonObject.put("source", Constants.deeplinkSource)
                jsonObject.put("initiatedat", Constants.deeplinkInitiatedAt)
                return jsonObject.toString()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return aPayload
    }

    /**
     * Takes no context and no body. It uses request id 101 and picks the "en" or "id" popup based
     * on the activity's language. A null result, a result of another type, a missing language
     * variant, or an error all produce no callback to aIDataHandler.
     */
    fun getScanToPayDialogObject(aIDataHandler: IDataHandler){
        mRepository.getScanToPayDialogObject(101 , object : IResponseHandler {
            override fun onSuccess(
                    aRequestId: Int,
                aResults: Any?,
                isCachedData: Boolean
            ) {
                if (aResults != null) {
                        val commonPopup: ScanToPayPopupData? = if (aResults is ScanToPayDialogObject) {
                            if (mApplication.activity?.mLanguageId == "en") {
                                (aResults as? ScanToPayDialogObject)?.scanToPay?.en
                            } else {
                                (aResults as? ScanToPayDialogObject)?.scanToPay?.id
                            }
                        } else null

                    if (commonPopup != null) {
                        // Reports with the literal 101 rather than the id passed back by the
                        // repository.
                        aIDataHandler.onDataSuccess(101, commonPopup)
                    }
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

    /**
     * Sends aRequestBody exactly as given: no deeplink fields and no encryption. A null success
     * result is turned into an APIOnError carrying the generic oops string, so the caller always
     * hears back through either success or error.
     */
    fun checkKiosPackEligibility(aContext: Context, aRequestBody: String, aIDataHandler: IDataHandler) {
        mRepository.checkKiosPackEligibility(
            9001,
            aContext,
            aRequestBody,
            object : IResponseHandler {
                override fun onSuccess(
                        aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    if (aResults != null) {
                        aIDataHandler.onDataSuccess(aRequestId, aResults)
                    } else {
                        aIDataHandler.onDataError(
                            APIOnError(
                                aRequestId, aContext.getString(R.string.oops)
                            )
                        )
                    }
                }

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
    Country Roaming categoryId And name (if Exist)
     */
    private
    /**
     * Builds additional_info only when roamingCategoryId is non-blank, and includes the country
     * name only when it is non-blank. For example, id "12" with a blank name adds
     * "additional_info":"{\"roamingCategoryId\":\"12\"}". If requestBody is not valid JSON, the
     * exception is logged and the body is returned unchanged.
     */
    fun setAdditionalInfo(
        requestBody: String,
        roamingCategoryId: String,
        roamCountryName: String
    ): String {
        try {
            if (roamingCategoryId.trim().toString().isNotEmpty()) {
                val jsonObject = JSONObject()
                if(roamCountryName.trim().toString().isNotEmpty())
                jsonObject.put("roamingCountryName", roamCountryName)

                jsonObject.put("roamingCategoryId", roamingCategoryId)
                val finalRequestBody = JSONObject(requestBody)

                // additional_info is stored as a JSON string inside the body, not as a nested
                // object, so the server receives escaped text.
                return finalRequestBody.put("additional_info", jsonObject.toString()).toString()

            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return requestBody
    }

    /**
     * The caller supplies the request id, which is passed to the repository after the context. A
     * null result, or a BuyAddOnObject with null data, becomes an oops error. A non-null result
     * that is not a BuyAddOnObject triggers neither callback.
     */
    fun getOfferAddOn(aContext: Context, reqId:Int, aRequestBody: String, dataHandler: IDataHandler) {
        mRepository.getOfferAddOn(aContext,reqId, aRequestBody, object : IResponseHandler {
            override fun onSuccess(
                    aRequestId: Int,
                aResults: Any?,
                isCachedData: Boolean
            ) {
                if (aResults != null) {
                    if (aResults is BuyAddOnObject) {
                        // Only the data part of the response is handed to the caller, not the
                        // BuyAddOnObject wrapper.
                        val data = aResults.data
                        if (data != null) {
                            dataHandler.onDataSuccess(aRequestId, data)
                        } else {
                            dataHandler.onDataError(APIOnError(aRequestId, aContext.getString(R.string.oops)))
                        }
                    }

                } else {
                    dataHandler.onDataError(APIOnError(aRequestId, aContext.getString(R.string.oops)))
                }
            }

            override fun onError(aOnError: APIOnError) {
                dataHandler.onDataError(aOnError)
            }

            override fun onCSATSurvey(aSurvey: String) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }
        })
    }
}
