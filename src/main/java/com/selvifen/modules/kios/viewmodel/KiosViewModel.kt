/*
 * Drives the kiosk selling screens by sending kiosk requests through KiosRepository and turning
 * the replies into LiveData or IDataHandler callbacks. Each call passes the repository an integer
 * request id and a response handler. When the handler is this ViewModel, onSuccess switches on
 * that id, casts the result to its response type and posts it to the matching LiveData. onError
 * forwards failures for most of those ids to apiError. Methods that take an IDataHandler pass a
 * separate or anonymous handler instead, so their replies never reach this class's onSuccess.
 * Localized content picks its English or `id` variant from the current activity's language, and
 * several payloads are encrypted with ODPAESEncryption before they are sent.
 */
package com.selvifen.modules.kios.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ODPAESEncryption
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.BannersObject
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.CommonObject
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.datamodels.KiosPackNoData
import com.selvifen.dialogs.model.CommonContentDisplayData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonTabsData
import com.selvifen.dialogs.model.Hint
import com.selvifen.modules.buy.model.PackEligibilityData
import com.selvifen.modules.buy.model.PackEligibilityObject
import com.selvifen.modules.kios.model.BalanceInsufficientPopup
import com.selvifen.modules.kios.model.CategoryDataPackObject
import com.selvifen.modules.kios.model.CommercialPackCategoryData
import com.selvifen.modules.kios.model.DailyLimitReached
import com.selvifen.modules.kios.model.HistoryListData
import com.selvifen.modules.kios.model.HistoryObject
import com.selvifen.modules.kios.model.KiosAboutData
import com.selvifen.modules.kios.model.KiosAboutObject
import com.selvifen.modules.kios.model.KiosHistoryTabs
import com.selvifen.modules.kios.model.KiosInfo
import com.selvifen.modules.kios.model.KiosPack
import com.selvifen.modules.kios.model.KiosPackList
import com.selvifen.modules.kios.model.KiosPackObject
import com.selvifen.modules.kios.model.KiosPackageCategoryData
import com.selvifen.modules.kios.model.KiosPackageCategoryObject
import com.selvifen.modules.kios.model.PinChangedSuccessPopup
import com.selvifen.modules.kios.model.PinCreatedSuccessPopup
import com.selvifen.modules.kios.model.Question
import com.selvifen.modules.kios.model.RegistrationObject
import com.selvifen.modules.kios.model.ResetSecurityQuestObject
import com.selvifen.modules.kios.model.SecurityQuestionObject
import com.selvifen.modules.kios.model.SecurityQuestions
import com.selvifen.modules.kios.model.SellCreditData
import com.selvifen.modules.kios.model.SellCreditObject
import com.selvifen.modules.kios.model.StartSellingPopup
import com.selvifen.modules.kios.repositories.KiosRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.DateUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.AndroidBaseViewModel

import org.json.JSONObject

/**
 * Acts as the IResponseHandler for every repository call that passes `this`; calls that pass their
 * own handler bypass the routing in onSuccess and onError below.
 */
class KiosViewModel(application: Application) : AndroidBaseViewModel(application) {
    /**
     * Request ids that onSuccess and onError match against. The values are distinct (1 to 25,
     * skipping 3), so each reply reaches one branch. Because `when` tests branches in order
     * against the current field values, reassigning one of these vars to another's value would
     * send both requests to the first matching branch.
     */
    var mAboutRId: Int = 1
    var mRegistrationRId: Int = 2
    var mPinRId: Int = 4
    var mChangePinRId: Int = 5
    var mGetSecurityQueRId: Int = 6
    var mSetSecurityQueRId: Int = 7
    var mSendToEmailRId: Int = 8
    var mHistoryRId: Int = 9
    var mBannersRId: Int = 10
    var mKiosPackRID: Int = 11
    var mKiosPackageCategoryRId: Int = 12
    var mKiosDataPackageRID: Int = 13
    var mResetQuestRID: Int = 14
    var mResetValidateRID: Int = 15
    val mTabsRId: Int = 16
    private val mPinCreateSuccessRId: Int = 17
    private val mPinChangedSuccessRId: Int = 18
    private val mKiosHeaderRID: Int = 19
    val mSellCreditRID: Int = 20
    val mSellPackRID: Int = 21
    private val mCheckEligibilityRID: Int = 22
    private val mStartSellingRID: Int = 23
    private val mShowKiosPackNoDataDRId: Int = 24
    val mHistoryFilterData: Int = 25

    var mPageStatus: MutableLiveData<String> = MutableLiveData()
    var transId: String = ""
    /**
     * One repository per ViewModel; cancelPendingRequest forwards to this same instance.
     */
    private var mRepository: KiosRepository = KiosRepository()
    val apiError: MutableLiveData<APIOnError> = MutableLiveData()

    /**
     * Most of the LiveData below are written by the matching branch of onSuccess when a reply
     * arrives with that request id.
     */
    val mAboutLiveData: MutableLiveData<KiosAboutData> = MutableLiveData()
    /**
     * Also used as a cache by getKiosPacks: once it holds a value, getKiosPacks re-emits that
     * value and sends no new request.
     */
    var mKiosCreditPackListLiveData: MutableLiveData<KiosPackList> = MutableLiveData()
    val mRegistrationLiveData: MutableLiveData<String> = MutableLiveData()
    val mPinSetupLiveData: MutableLiveData<String> = MutableLiveData()
    val mChangePinLiveData: MutableLiveData<String> = MutableLiveData()
    val mSecQuesUpdateLiveData: MutableLiveData<String> = MutableLiveData()
    val mSendEmailLiveData: MutableLiveData<String> = MutableLiveData()
    val mSecurityQuestionLiveData: MutableLiveData<SecurityQuestions> = MutableLiveData()
    val kiosEmptyData: MutableLiveData<CommonNoDataDisplayData> = MutableLiveData()
    val mBannersLiveData: MutableLiveData<BannersData> = MutableLiveData()

    val mKiosInternetPackCategoriesLiveData: MutableLiveData<KiosPackageCategoryData> =
            MutableLiveData()
    val mKiosQuotaPackListLiveData: MutableLiveData<CommercialPackCategoryData> = MutableLiveData()
    val mResetQuestionsLiveData: MutableLiveData<Question> = MutableLiveData()
    val mResetValidateLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * An empty history reply is posted as a new empty list, so observers get a list either way.
     */
    val mHistoryLiveData: MutableLiveData<ArrayList<HistoryListData>> = MutableLiveData()
    val mEarnings: MutableLiveData<String> = MutableLiveData()
    val mTabs: MutableLiveData<List<CommonTabsData>> = MutableLiveData()
    val mPinChangedSuccessPopup: MutableLiveData<CommonDialogDisplayData> = MutableLiveData()
    val mPinCreatedSuccessPopup: MutableLiveData<CommonDialogDisplayData> = MutableLiveData()
    /**
     * Holds only the first popup delivered. The mStartSellingRID branch writes it only while its
     * value is still null.
     */
    val mStartSellingPopup: MutableLiveData<CommonDialogDisplayData> = MutableLiveData()
    val mKiosHeaderData: MutableLiveData<CommonContentDisplayData> = MutableLiveData()
    val mSellCreditLiveData: MutableLiveData<SellCreditData> = MutableLiveData()
    val mSellPackLiveData: MutableLiveData<SellCreditData> = MutableLiveData()
    val mCheckEligibilityLiveData: MutableLiveData<PackEligibilityData> = MutableLiveData()

    /**
     * Result goes to this ViewModel's onSuccess and ends up in mTabs.
     */
    fun getTabs() {
        mRepository.getHistoryTabs(mTabsRId, this)
    }

    /**
     * Same request id as getTabs, but the reply goes to GetHistoryTabsResponseHandler, not to this
     * class's onSuccess.
     */
    fun getHistoryTabs(aIDataHandler: IDataHandler) {
        mRepository.getHistoryTabs(mTabsRId, GetHistoryTabsResponseHandler(aIDataHandler, this))
    }

    /**
     * Result lands in mStartSellingPopup, subject to its first-value-only rule.
     */
    fun getStartSellingPopup() {
        mRepository.getStartSellingPopup(mStartSellingRID, this)
    }

    /**
     * The reply is routed to KiosViewModelStartSellingPopupHandler, so the null check on
     * mStartSellingPopup in onSuccess does not apply to this call.
     */
    fun getStartSellingPopup1(aIDataHandler: IDataHandler) {
        mRepository.getStartSellingPopup(mStartSellingRID, KiosViewModelStartSellingPopupHandler(aIDataHandler, this))
    }

    fun getPinCreatedSuccessPopup() {
        mRepository.getPinCreatedSuccessPopup(mPinCreateSuccessRId, this)
    }

    fun getPinChangedSuccessPopup() {
        mRepository.getPinChangedSuccessPopup(mPinChangedSuccessRId, this)
    }

    /**
     * Posts the localized header, then immediately replaces it with an "ignore" placeholder (see
     * the mKiosHeaderRID branch).
     */
    fun getKiosHeaderData() {
        mRepository.getKiosHeaderData(mKiosHeaderRID, this)
    }

    /**
     * The reply goes to GetKiosHeaderData1ResponseHandler instead of onSuccess.
     */
    fun getKiosHeaderData1(aIDataHandler: IDataHandler) {
        mRepository.getKiosHeaderData(mKiosHeaderRID, GetKiosHeaderData1ResponseHandler(aIDataHandler, this))
    }

    /**
     * The request type is fixed to P2PRegistration. The reply is posted to mAboutLiveData.
     */
    fun getKiosAboutData(aContext: Context) {
        mRepository.getKiosAboutData(mAboutRId, aContext, "{\"type\":\"P2PRegistration\"}", this)
    }

    fun showKiosNoData() {
        // The result reaches kiosEmptyData through onSuccess. showKiosNoDataV1 uses the same
        // request id but delivers to a caller handler.
        mRepository.showKiosNoData(mShowKiosPackNoDataDRId, this)
    }

    /**
     * Callback form of showKiosNoData. It picks the language variant inline and calls
     * onDataSuccess only when both the kiosPack block and the chosen variant are non-null.
     * Otherwise the caller hears nothing. Errors go to onDataError, and session-expiry and survey
     * callbacks do nothing.
     */
    fun showKiosNoDataV1(aIDataHandler: IDataHandler) {
        mRepository.showKiosNoDataV1(mShowKiosPackNoDataDRId, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                // `return@run` returns the chosen variant from the outer `run`. Because `let` is
                // called without `?.`, a null activity makes `it` null, which is not "en", so the
                // `id` variant is chosen.
                val data = (aResults as KiosPackNoData).kiosPack?.
                        run {
                            mApplication.activity?.mLanguageId.let {
                                return@run if (it == "en")
                                    run {
                                        this.en
                                    }
                                else {
                                    this.id
                                }

                            }
                        }

                data?.let { aIDataHandler.onDataSuccess(mShowKiosPackNoDataDRId, it) }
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

    /**
     * Builds the sale JSON by string templating. The recipient number is passed through
     * Utils.getMSISDNCountryAppended first. The whole JSON is encrypted, and the reply is posted
     * to mSellCreditLiveData.
     */
    fun sellCredit(aContext: Context, kiosPack: KiosPack, msisdn: String, pin: String) {
        val aPayLoad = "{\"salmo_discount_percentage\":\"${kiosPack.salmoDiscountPercentage}\",\"id\":\"${kiosPack.id}\",\"tomsisdn\":\"${Utils.getMSISDNCountryAppended(msisdn)}\",\"pin\":\"$pin\"}"
        val aEncryptedPayLoad = ODPAESEncryption("YOUR_ODP_AES_KEY").encryptNew(aPayLoad)
        mRepository.sellCredit(mSellCreditRID, aContext, aEncryptedPayLoad, this)
    }

    fun sellInternetPack(aContext: Context, commercialPackage: CommercialPackage, msisdn: String, pin: String) {
        TraceUtils.logE("PAYMENT_KIOS", "---CHECK AVAILABILITY---------toMsisdn---------$msisdn---------discountPercentage-------${commercialPackage.discountPercentage}---------pvrCode-------${commercialPackage.pvrCode}")
        // A null discountPercentage is sent as "0". The pack is identified by its pvrCode under
        // "offerid".
        val aPayLoad = "{\"salmo_discount_percentage\":\"${commercialPackage.discountPercentage ?: "0"}\",\"offerid\":\"${commercialPackage.pvrCode}\",\"tomsisdn\":\"${Utils.getMSISDNCountryAppended(msisdn)}\",\"pin\":\"$pin\"}"
        val aEncryptedPayLoad = ODPAESEncryption("YOUR_ODP_AES_KEY").encryptNew(aPayLoad)
        // The reply is routed to mSellPackLiveData under mSellPackRID.
        mRepository.sellPackage(mSellPackRID, aContext, aEncryptedPayLoad, this)
    }

    /**
     * Only keyword, shortcode and the country-prefixed recipient are sent. The result is posted to
     * mCheckEligibilityLiveData.
     */
    fun checkPackEligibility(aContext: Context, commercialPackage: CommercialPackage, msisdn: String) {
        val aPayLoad = "{\"keyword\":\"${commercialPackage.keyword}\",\"shortcode\":\"${commercialPackage.shortcode}\",\"tomsisdn\":\"${Utils.getMSISDNCountryAppended(msisdn)}\"}"
        val aEncryptedPayLoad = ODPAESEncryption("YOUR_ODP_AES_KEY").encryptNew(aPayLoad)
        mRepository.checkEligibility(mCheckEligibilityRID, aContext, aEncryptedPayLoad, this)
    }

    fun registerForKios(aContext: Context) {
        // Sends an empty JSON object. On success mRegistrationLiveData becomes "S".
        mRepository.registerForKios(mRegistrationRId, aContext, "{}", this)
    }

    fun resendKiosPin(aContext: Context, action: String) {
        // The action string is inserted into the JSON as given and is not encrypted, unlike
        // changeKiosPin.
        mRepository.resendKiosPin(mPinRId, aContext, "{\"action\":\"$action\"}", this)
    }

    /**
     * Old pin, new pin and action are packed into one JSON object and encrypted as a whole.
     * Success posts "S" to mChangePinLiveData.
     */
    fun changeKiosPin(aContext: Context, oldPin: String, newPin: String, action: String) {
        val aPayLoad =
                "{\"newpin\":\"$newPin\",\"oldpin\":\"$oldPin\",\"action\":\"$action\"}"
        val aEncryptedPayLoad =
                ODPAESEncryption("YOUR_ODP_AES_KEY")
                        .encryptNew(aPayLoad)
        mRepository.changeKiosPin(mChangePinRId, aContext, aEncryptedPayLoad, this)
    }

    fun getSecurityQuestions(aContext: Context) {
        // The reply's nested data.data is posted to mSecurityQuestionLiveData.
        mRepository.getSecurityQuestions(mGetSecurityQueRId, aContext, "{\"type\":\"P2PQuestions\"}", this)
    }

    fun getBanners(aContext: Context) {
        // The banner source id is fixed. Only the first banner of the reply is kept (see
        // mBannersRId).
        mRepository.getBanners(mBannersRId, aContext, "{\"sourceid\":\"122\"}", this)
    }

    fun setSecurityQuestions(
            aContext: Context,
            que1: String,
            ans1: String,
            que2: String,
            ans2: String,
    ) {
        // JSONObject.quote escapes quotes, backslashes and control characters and adds the
        // surrounding quotes, so free-text questions and answers still form valid JSON. This
        // payload is sent without encryption.
        val payLoad = """
            {
              "q1": ${JSONObject.quote(que1)},
              "q1a": ${JSONObject.quote(ans1)},
              "q2": ${JSONObject.quote(que2)},
              "q2a": ${JSONObject.quote(ans2)}
            }
        """.trimIndent()
        mRepository.setSecurityQuestions(mSetSecurityQueRId, aContext, payLoad, this)
    }

    fun sendAnsToEmail(aContext: Context, email: String) {
        // The email is quoted the same way. The server message, or "" when it is null, ends up in
        // mSendEmailLiveData.
        val payLoad = """
            {"email":${JSONObject.quote(email)}}
        """.trimIndent()
        mRepository.sendAnsToEmail(mSendToEmailRId, aContext, payLoad, this)
    }

    /**
     * The cached-value branch calls setValue with the same object. LiveData notifies active
     * observers even for an unchanged value, so screens still get a fresh callback without a
     * network request.
     */
    fun getKiosPacks(aContext: Context) {
        mKiosCreditPackListLiveData.value?.let {
            mKiosCreditPackListLiveData.value = it
        } ?: kotlin.run {
            mRepository.getKiosPacks(mKiosPackRID, aContext, "{\"type\":\"p2pdenom82130\"}", this)
        }

    }

    /**
     * Always sends the request, whatever mKiosCreditPackListLiveData holds, and routes the reply
     * to GetKiosBalancePackResponseHandler.
     */
    fun getKiosBalancePack(aContext: Context, aIDataHandler: IDataHandler) {
        mRepository.getKiosPacks(mKiosPackRID, aContext, "{\"type\":\"p2pdenom82130\"}", GetKiosBalancePackResponseHandler(aIDataHandler, this, aContext))
    }

    fun getKiosHistoryList(aContext: Context, startDate: String, endDate: String) {
        // Start and end are both taken from startDate, covering that whole day
        val startDateTime =
                DateUtils().getParsedDate(
                        startDate,
                        DateUtils.DATE_FORMAT_3,
                        DateUtils.DATE_FORMAT_1,
                ) +
                        "000000"
        // The "000000" and "235959" suffixes are time-of-day parts appended after DateUtils
        // converts the date from DATE_FORMAT_3 to DATE_FORMAT_1.
        val endDateTime =
                DateUtils().getParsedDate(
                        startDate,
                        DateUtils.DATE_FORMAT_3,
                        DateUtils.DATE_FORMAT_1,
                ) +
                        "235959"
        val payLoad = """
            {
              "startdate": "$startDateTime",
              "enddate": "$endDateTime"
            }
        """.trimIndent()
        mRepository.getHistory(mHistoryRId, aContext, payLoad, this)
    }

    /**
     * Builds the same day-long window as getKiosHistoryList, but hands the reply to
     * GetKiosHistoryList1ResponseHandler instead of mHistoryLiveData.
     */
    fun getKiosHistoryList1(aContext: Context, startDate: String, endDate: String, aIDataHandler: IDataHandler) {
        val startDateTime = DateUtils().getParsedDate(startDate, DateUtils.DATE_FORMAT_3, DateUtils.DATE_FORMAT_1) + "000000"
        val endDateTime = DateUtils().getParsedDate(startDate, DateUtils.DATE_FORMAT_3, DateUtils.DATE_FORMAT_1) + "235959"
        val payLoad = """
            {
              "startdate": "$startDateTime",
              "enddate": "$endDateTime"
            }
        """.trimIndent()
        mRepository.getHistory(mHistoryRId, aContext, payLoad, GetKiosHistoryList1ResponseHandler(aIDataHandler, this, aContext))
    }

    /**
     * The service name selects the category lookup. The payload is encrypted, and the reply is
     * posted to mKiosInternetPackCategoriesLiveData and then reset to null.
     */
    fun getKiosPackageCategory(aContext: Context, aMSISDN: String) {
        val aPayLoad =
                "{\"servicename\":\"GET PACKAGE CATEGORY\",\"tomsisdn\":\"${Utils.getMSISDNCountryAppended(aMSISDN)}\"}"
        val aEncryptedPayLoad =
                ODPAESEncryption("YOUR_ODP_AES_KEY").encryptNew(aPayLoad)
        mRepository.getKiosPackageCategory(
                mKiosPackageCategoryRId,
                aContext,
                aEncryptedPayLoad,
                this,
        )
    }

    /**
     * Same encrypted request and id as getKiosPackageCategory, delivered to the caller through
     * GetKiosPackageCategoryV1ResponseHandler.
     */
    fun getKiosPackageCategoryV1(aContext: Context, aMSISDN: String, aIDataHandler: IDataHandler) {
        val aPayLoad = "{\"servicename\":\"GET PACKAGE CATEGORY\",\"tomsisdn\":\"${Utils.getMSISDNCountryAppended(aMSISDN)}\"}"
        val aEncryptedPayLoad = ODPAESEncryption("YOUR_ODP_AES_KEY").encryptNew(aPayLoad)
        mRepository.getKiosPackageCategory(mKiosPackageCategoryRId, aContext, aEncryptedPayLoad, GetKiosPackageCategoryV1ResponseHandler(aIDataHandler, this))
    }

    /**
     * categoryId is inserted as given under "CATEGORY_ID". The reply goes to
     * mKiosQuotaPackListLiveData, which is then reset to null.
     */
    fun getKiosDataPackages(aContext: Context, categoryId: String, aMSISDN: String) {
        val aPayLoad =
                "{\"servicename\":\"GET PACKAGE\",\"CATEGORY_ID\":\"$categoryId\",\"tomsisdn\":\"${Utils.getMSISDNCountryAppended(aMSISDN)}\"}"
        val aEncryptedPayLoad =
                ODPAESEncryption("YOUR_ODP_AES_KEY").encryptNew(aPayLoad)
        mRepository.getKiosDataPackage(mKiosDataPackageRID, aContext, aEncryptedPayLoad, this)
    }

    /**
     * Callback form of getKiosDataPackages, with the same payload and request id.
     */
    fun getKiosDataPackagesV1(aContext: Context, categoryId: String, aMSISDN: String, aIDataHandler: IDataHandler) {
        val aPayLoad = "{\"servicename\":\"GET PACKAGE\",\"CATEGORY_ID\":\"$categoryId\",\"tomsisdn\":\"${Utils.getMSISDNCountryAppended(aMSISDN)}\"}"
        val aEncryptedPayLoad = ODPAESEncryption("YOUR_ODP_AES_KEY").encryptNew(aPayLoad)
        mRepository.getKiosDataPackage(mKiosDataPackageRID, aContext, aEncryptedPayLoad, GetKiosDataPackagesV1ResponseHandler(aIDataHandler, this, aContext))
    }

    fun getResetQuestions(aContext: Context) {
        // Success posts the reset question object to mResetQuestionsLiveData.
        mRepository.getResetSecurityQuestion(mResetQuestRID, aContext, "{}", this)
    }

    /**
     * The question and answer are quoted with JSONObject.quote. Success posts "S" to
     * mResetValidateLiveData and clears mRegistrationLiveData.
     */
    fun getResetValidateAnswer(aContext: Context, question: String, answer: String) {
        val payLoad = """
            {
              "q": ${JSONObject.quote(question)},
              "a": ${JSONObject.quote(answer)}
            }
        """.trimIndent()
        mRepository.validateResetSecurityQuestion(mResetValidateRID, aContext, payLoad, this)
    }


    /**
     * Filter options for history are fetched under mHistoryFilterData. That id has no branch in
     * onSuccess because this handler receives the reply.
     */
    fun fetchHistoryFilterData(aIDataHandler: IDataHandler) {
        mRepository.getHistoryListFilter(mHistoryFilterData, FetchHistoryFilterDataResponseHandler(aIDataHandler, this))
    }

    /**
     * Any exception in a branch, such as a ClassCastException from a reply of the wrong type or an
     * index error, is caught and logged. In that case nothing is posted for that reply. Ids
     * without a branch are ignored.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        try {
            when (aRequestId) {
                mAboutRId -> {

                    // Only the data part of the about reply is exposed.
                    mAboutLiveData.value = (aResults as KiosAboutObject).data
                }

                mRegistrationRId -> {
                    (aResults as RegistrationObject).transid = aResults.transid
                    mRegistrationLiveData.value = "S"
                }

                mPinRId -> {
                    (aResults as RegistrationObject).transid = aResults.transid
                    // setValue delivers synchronously to active observers, so they see "S" and
                    // then "ignore". An observer attached later receives only "ignore", so the
                    // success event is not replayed.
                    mPinSetupLiveData.value = "S"
                    mPinSetupLiveData.value = "ignore"
                }

                mChangePinRId -> {
                    (aResults as RegistrationObject).transid = aResults.transid
                    mChangePinLiveData.value = "S"
                }

                mGetSecurityQueRId -> {
                    (aResults as SecurityQuestionObject).transid = aResults.transid
                    // The nested data may be null, in which case observers receive null.
                    mSecurityQuestionLiveData.value = (aResults as SecurityQuestionObject).data?.data
                }

                mSetSecurityQueRId -> {
                    (aResults as RegistrationObject).transid = aResults.transid
                    mSecQuesUpdateLiveData.value = "S"
                }

                mSendToEmailRId -> {
                    (aResults as RegistrationObject).transid = aResults.transid
                    val message = (aResults as RegistrationObject).message
                    // A missing message is posted as "" so observers still get a completion
                    // signal.
                    message?.run {
                        mSendEmailLiveData.value = this
                    } ?: kotlin.run {
                        mSendEmailLiveData.value = ""
                    }

                }

                mBannersRId -> {
                    // Only the first element is used. An empty list throws here, the catch logs
                    // it, and mBannersLiveData keeps its previous value.
                    mBannersLiveData.value = (aResults as BannersObject).data[0]
                }

                mKiosPackRID -> {
                    // This is the value that getKiosPacks later treats as its cache.
                    mKiosCreditPackListLiveData.value = (aResults as KiosPackObject).data
                }

                mKiosPackageCategoryRId -> {
                    // Set then cleared: active observers receive the categories and then null. A
                    // re-attached observer gets only null, so a list is not shown twice.
                    mKiosInternetPackCategoriesLiveData.value =
                            (aResults as KiosPackageCategoryObject).data
                    mKiosInternetPackCategoriesLiveData.value = null
                }

                mKiosDataPackageRID -> {
                    // Same set-then-clear pattern as the category list.
                    mKiosQuotaPackListLiveData.value = (aResults as CategoryDataPackObject).data
                    mKiosQuotaPackListLiveData.value = null
                }

                mHistoryRId -> {
                    if ((aResults as HistoryObject).data.isEmpty()) {
                        mHistoryLiveData.value = arrayListOf()
                    } else {
                        mHistoryLiveData.value = (aResults as HistoryObject).data
                    }
                }

                mResetQuestRID -> {

                    // The whole reset question object is posted as received.
                    mResetQuestionsLiveData.value = (aResults as ResetSecurityQuestObject).data
                }

                mResetValidateRID -> {
                    // The cast only checks the reply type. A mismatch throws and is caught below,
                    // so "S" is not posted.
                    aResults as CommonObject
                    mResetValidateLiveData.value = "S"
                    // Clearing mRegistrationLiveData here means observers of registration receive
                    // null after a successful reset validation.
                    mRegistrationLiveData.value = null
                }

                mSellCreditRID -> {
                    mSellCreditLiveData.value = (aResults as SellCreditObject).data
                }

                mSellPackRID -> {
                    mSellPackLiveData.value = (aResults as SellCreditObject).data
                }

                mCheckEligibilityRID -> {
                    mCheckEligibilityLiveData.value = (aResults as PackEligibilityObject).data
                }

                mTabsRId -> {
                    (aResults as KiosHistoryTabs).historyTabs?.run {
                        val value =
                                mApplication.activity?.mLanguageId.let {
                                    return@let if (it == "en") {
                                        this.en
                                    } else {
                                        this.id
                                    }
                                }
                        value?.let {
                            mTabs.value = it
                            mTabs.value = null
                        }
                    }
                }

                mPinChangedSuccessRId -> {
                    (aResults as PinChangedSuccessPopup).pinChangedSuccessPopup?.run {
                        mApplication.activity?.mLanguageId.let {
                            if (it == "en") {
                                this.en
                            } else {
                                this.id
                            }
                        }
                    }?.apply {
                        // The localized popup is posted, then replaced by a placeholder whose
                        // first field is "ignore". Observers get the real popup once and later
                        // subscribers see only the placeholder.
                        mPinChangedSuccessPopup.value = this
                        mPinChangedSuccessPopup.value =
                                CommonDialogDisplayData(
                                        "ignore",
                                        "",
                                        "",
                                        "",
                                        Hint("", ""),
                                        "",
                                        "",
                                )
                    }
                }

                mPinCreateSuccessRId -> {
                    (aResults as PinCreatedSuccessPopup).pinCreatedSuccessPopup?.run {
                        mApplication.activity?.mLanguageId.let {
                            if (it == "en") {
                                this.en
                            } else {
                                this.id
                            }
                        }
                    }?.apply {
                        // Same post-then-placeholder pattern as the pin-changed popup.
                        mPinCreatedSuccessPopup.value = this
                        mPinCreatedSuccessPopup.value =
                                CommonDialogDisplayData(
                                        "ignore",
                                        "",
                                        "",
                                        "",
                                        Hint("", ""),
                                        "",
                                        "",
                                )
                    }
                }

                mStartSellingRID -> {
                    (aResults as StartSellingPopup).startSellingPopup?.run {
                        mApplication.activity?.mLanguageId.let {
                            if (it == "en") {
                                this.en
                            } else {
                                this.id
                            }
                        }
                    }?.apply {
                        // Later replies are dropped once a popup is stored. For example, if two
                        // replies arrive, only the first is kept for the ViewModel's lifetime.
                        if (mStartSellingPopup.value == null) {
                            mStartSellingPopup.value = this
                        }
                    }
                }

                mKiosHeaderRID -> {
                    (aResults as KiosInfo).kiosHeadingData?.run {
                        mApplication.activity?.mLanguageId.let {
                            if (it == "en") {
                                this.en
                            } else
                                this.id
                        }
                    }?.apply {
                        // Followed at once by an "ignore" placeholder with empty texts, so a newly
                        // attached observer does not re-show the header content.
                        mKiosHeaderData.value = this
                        mKiosHeaderData.value = CommonContentDisplayData("ignore", "", "", "")
                    }
                }

                mShowKiosPackNoDataDRId -> {
                    (aResults as KiosPackNoData).kiosPack?.run {
                        mApplication.activity?.mLanguageId.let {
                            if (it == "en") {
                                this.en
                            } else {
                                this.id
                            }
                        }
                    }?.apply {
                        // Unlike the popups, this value is not reset afterwards, so new observers
                        // still receive the last empty-state data.
                        kiosEmptyData.value = this
                    }
                }
            }

        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    override fun onError(aOnError: APIOnError) {
        // Only the ids listed here reach apiError. Failures for any other request of this
        // ViewModel, such as tabs, popups or the header, produce no error
        // callback.
        when (aOnError.aRequestId) {
            mAboutRId -> {
                apiError.value = aOnError
            }

            mRegistrationRId -> {
                apiError.value = aOnError
            }

            mPinRId -> {
                apiError.value = aOnError
            }

            mChangePinRId -> {
                apiError.value = aOnError
            }

            mGetSecurityQueRId -> {
                apiError.value = aOnError
            }

            mSetSecurityQueRId -> {
                apiError.value = aOnError
            }

            mSendToEmailRId -> {
                apiError.value = aOnError
            }

            mBannersRId -> {
                apiError.value = aOnError
            }

            mKiosPackRID -> {
                apiError.value = aOnError
            }

            mKiosPackageCategoryRId -> {
                apiError.value = aOnError
            }

            mKiosDataPackageRID -> {
                apiError.value = aOnError
            }

            mHistoryRId -> {
                apiError.value = aOnError
            }

            mResetQuestRID -> {
                apiError.value = aOnError
            }

            mResetValidateRID -> {
                apiError.value = aOnError
            }

            mSellCreditRID -> {
                apiError.value = aOnError
            }

            mSellPackRID -> {
                apiError.value = aOnError
            }

            mCheckEligibilityRID -> {
                apiError.value = aOnError

            }
        }
    }


    /**
     * mType is passed unchanged to the repository, which decides which pending requests it
     * matches.
     */
    fun cancelPendingRequest(mType: String) {
        mRepository.cancelPendingRequest(mType)
    }

    /**
     * Uses the literal id 1001 and a dedicated handler, so the encrypted country-prefixed number
     * check never passes through onSuccess or onError.
     */
    fun kiosHistoryCheck(aContext: Context, toMsisdn: String, aIDataHandler: IDataHandler) {
        val payLoad =
                "{\"tomsisdn\":\"${Utils.getMSISDNCountryAppended(toMsisdn)}\"}"
        val aEncryptedPayLoad =
                ODPAESEncryption("YOUR_ODP_AES_KEY")
                        .encryptNew(payLoad)
        mRepository.getKiosHistoryCheck(
                1001,
                aContext,
                aEncryptedPayLoad,
                KiosViewModelKiosHistoryCheckHandler(
                        aIDataHandler,
                        aContext,
                ),
        )
    }

    fun getKiosHistoryTopUp(
            aContext: Context,
            aStatDate: String,
            aEndDate: String,
            aPage: Int,
            aOrderType: String,
            aIDataHandler: IDataHandler,
    ) {
        // Both dates are converted from DATE_FORMAT_3 to DATE_FORMAT_1. The page size is fixed at
        // "10", and aPage and aOrderType select the page and ordering. The payload is not
        // encrypted.
        val payload =
                "{\"start\":\"${DateUtils().getParsedDate(
                    aStatDate,
                    DateUtils.DATE_FORMAT_3,
                    DateUtils.DATE_FORMAT_1,
                )}\",\"end\":\"${DateUtils().getParsedDate(
                    aEndDate,
                    DateUtils.DATE_FORMAT_3,
                    DateUtils.DATE_FORMAT_1,
                )}\", \"maxlimit\":\"10\",\"page\":\"$aPage\",\"orderas\":\"$aOrderType\"}"
        mRepository.getHistoryTopUp(
                2001,
                aContext,
                payload,
                GetKiosHistoryTopUpResponseHandler(
                        aIDataHandler,
                        aContext,
                ),
        )
    }

    fun getKiosHistorySales(
            aContext: Context,
            aStatDate: String,
            aEndDate: String,
            aPage: Int,
            aOrderType: String,
            mSalesList: ArrayList<String>,
            aIDataHandler: IDataHandler,
    ) {
        var payload =
                "{\"start\":\"${DateUtils().getParsedDate(
                    aStatDate,
                    DateUtils.DATE_FORMAT_3,
                    DateUtils.DATE_FORMAT_1,
                )}\",\"end\":\"${DateUtils().getParsedDate(
                    aEndDate,
                    DateUtils.DATE_FORMAT_3,
                    DateUtils.DATE_FORMAT_1,
                )}\", \"maxlimit\":\"10\",\"page\":\"$aPage\",\"orderas\":\"$aOrderType\"}"
        // A non-empty sales filter becomes a comma-joined "type" field, for example ["a","b"]
        // gives "a,b". If the JSON round trip throws, the payload is sent without "type". An empty
        // list also leaves "type" out.
        try {
            if (mSalesList.isNotEmpty())
                payload =
                        JSONObject(payload).put("type", mSalesList.joinToString(",")).toString()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        mRepository.getHistorySales(
                3001,
                aContext,
                payload,
                GetKiosHistorySalesResponseHandler(
                        aIDataHandler,
                        aContext,
                ),
        )
    }

    fun getKiosHistoryTopUpToday(
            aContext: Context,
            todayDate: String,
            aPage: Int,
            aOrderType: String,
            aIDataHandler: IDataHandler,
    ) {
        // The single converted date is used as both start and end, so the request covers that one
        // day.
        val date =
                DateUtils().getParsedDate(
                        todayDate,
                        DateUtils.DATE_FORMAT_3,
                        DateUtils.DATE_FORMAT_1,
                )
        val payload =
                "{\"start\":\"$date\",\"end\":\"$date\", \"maxlimit\":\"10\",\"page\":\"$aPage\",\"orderas\":\"$aOrderType\"}"
        mRepository.getHistoryTopUpToday(
                4001,
                aContext,
                payload,
                GetKiosHistoryTopUpTodayResponseHandler(
                        aIDataHandler,
                        aContext,
                ),
        )
    }

    fun getKiosHistorySalesToday(
            aContext: Context,
            todayDate: String,
            aPage: Int,
            aOrderType: String,
            mSalesList: ArrayList<String>,
            aIDataHandler: IDataHandler,
    ) {
        val date =
                DateUtils().getParsedDate(
                        todayDate,
                        DateUtils.DATE_FORMAT_3,
                        DateUtils.DATE_FORMAT_1,
                )
        var payload =
                "{\"start\":\"$date\",\"end\":\"$date\", \"maxlimit\":\"10\",\"page\":\"$aPage\",\"orderas\":\"$aOrderType\"}"
        // Same optional "type" filter as getKiosHistorySales, applied to the one-day request sent
        // under id 5001.
        try {
            if (mSalesList.isNotEmpty())
                payload =
                        JSONObject(payload).put("type", mSalesList.joinToString(",")).toString()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        mRepository.getHistorySalesToday(
                5001,
                aContext,
                payload,
                GetKiosHistorySalesTodayResponseHandler(
                        aIDataHandler,
                        aContext,
                ),
        )
    }

    fun getBalInsufficientPopup(aIDataHandler: IDataHandler) {
        // Only a non-null reply whose chosen variant is non-null reaches onDataSuccess under id
        // 5002. Errors, session expiry and survey callbacks are left empty, so the caller gets no
        // callback on failure.
        mRepository.getBalInsufficientPopupData(5002, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                aResults?.let {
                    val data = (aResults as BalanceInsufficientPopup).balInsufficientData?.
                            run {
                                mApplication.activity?.mLanguageId.let {
                                    return@run if (it == "en")
                                        run {
                                            this.en
                                        }
                                    else {
                                        this.id
                                    }

                                }
                            }

                    data?.let { aIDataHandler.onDataSuccess(5002, it) }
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
     * The order id is sent as "order_hash" without encryption. The reply goes to
     * GetSimTrackResponseHandler under id 6001, and the last argument is passed to the repository
     * as false.
     */
    fun getSimTrack(aContext: Context, aOrderId: String, aIDataHandler: IDataHandler) {
        val payLoad =
                "{\"order_hash\":\"$aOrderId\"}"
        mRepository.getSimTrack(
                6001,
                aContext,
                payLoad,
                GetSimTrackResponseHandler(
                        aIDataHandler,
                        aContext,
                ),
                false,
        )
    }

    fun getDailyLimitReach(aIDataHandler: IDataHandler) {
        // A null reply produces onDataError with id 7001 and an empty message. A non-null reply
        // calls onDataSuccess even when the limit block or its chosen variant is null, so the
        // caller may receive null data. Repository errors are forwarded as given.
        mRepository.getDailyLimitReached(7001, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                aResults?.let {
                    val data = (aResults as DailyLimitReached).kiosDailyLimitReached?.
                        run {
                            mApplication.activity?.mLanguageId.let {
                                return@run if (it == "en")
                                    run {
                                        this.en
                                    }
                                else {
                                    this.id
                                }

                            }
                        }

                    aIDataHandler.onDataSuccess(7001, data)
                } ?: kotlin.run {
                    aIDataHandler.onDataError(APIOnError(7001, ""))
                }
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
}
