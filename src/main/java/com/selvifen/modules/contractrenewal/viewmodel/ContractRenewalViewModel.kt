/*
 * Drives the contract-renewal screen. Each public method builds a request body, tags it with a
 * fixed request id and hands this view model to ContractRenewalRepository as the response handler.
 * onSuccess and onError later route the reply to a LiveData field chosen by that id, so views
 * observe those fields rather than receive return values. Some fields are set and then immediately
 * reset to null, making them one-shot events, while others keep their last value. Only four
 * request ids report failures through apiError.
 */
package com.selvifen.modules.contractrenewal.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selvifen.common.ODPAESEncryption
import com.selvifen.dataclass.BalanceTransferCommonObject
import com.selvifen.dataclass.Category
import com.selvifen.dataclass.PackageData
import com.selvifen.dataclass.PackagesObject
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.datamodels.NoDataObject
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.ContractSelectedPlanObject
import com.selvifen.dialogs.model.StopPostPaidService
import com.selvifen.modules.advancepayment.model.AdvancePaymentStatusObject
import com.selvifen.modules.advancepayment.model.DashboardDetailData
import com.selvifen.modules.buy.model.SubCategoriesObject
import com.selvifen.modules.contractrenewal.model.ContractRenewalJsonData
import com.selvifen.modules.contractrenewal.model.ContractRenewalJsonObject
import com.selvifen.modules.contractrenewal.repositories.ContractRenewalRepository
import com.selvifen.modules.emailverfication.model.EmailOTPData
import com.selvifen.modules.emailverfication.model.EmailOTPObject
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel

class ContractRenewalViewModel(application: Application) : AndroidBaseViewModel(application) {

    /**
     * Request ids must stay distinct, since onSuccess and onError take the first when branch whose
     * id matches; the current set is 1 to 6 and 101 to 104.
     */
    private val mRequestEmptyData = 6
    private val CONTRACT_JSON_TYPE = "STOP_CONTRACT"
    private val GET_PACKAGE_CATEGORY = "GET PACKAGE CATEGORY"

    private val CATEGORY = "renewal"

    private val mContractRenewalJsonRAPI = 1
    /**
     * Declared public, unlike most ids, so code outside can compare it with a request id such as
     * APIOnError.aRequestId.
     */
    val mContractRenewalDashboard = 2
    private val mContractRenewalPackage = 3
    val mCRCategoriesAPIRId = 4

    private val mSelectedPlanPRID = 5
    private val mStopPostPaidServicePRID = 101

    private val mEmailSendOTPARID = 102
    val mEmailVerifyOTPARID = 103

    val mStopPostPaidARID = 104

    private var mRepository: ContractRenewalRepository = ContractRenewalRepository()

    val mContractRenewalJson: MutableLiveData<ContractRenewalJsonData> = MutableLiveData()
    val mContractDashBoardData: MutableLiveData<DashboardDetailData> = MutableLiveData()
    val mContractRenewalPackageData: MutableLiveData<PackageData> = MutableLiveData()
    val mContractRenewalSelectedPlan: MutableLiveData<CommonDialogDisplayData> = MutableLiveData()
    val mStopPostPaidService: MutableLiveData<CommonDialogDisplayData> = MutableLiveData()
    val mSubCategoriesData: MutableLiveData<List<Category>> = MutableLiveData()
    val mSendEmailOTPSuccess: MutableLiveData<EmailOTPData> = MutableLiveData()
    val mVerifyEmailOTPSuccess: MutableLiveData<BalanceTransferCommonObject> = MutableLiveData()
    val mStopPostPaidServiceObject: MutableLiveData<BalanceTransferCommonObject> = MutableLiveData()

    val emptyDataObject: MutableLiveData<CommonNoDataDisplayData> = MutableLiveData()

    val apiError = MutableLiveData<APIOnError>()
    val apiSession = MutableLiveData<APIOnError?>()

    fun sendEmailOTP(aContext: Context, email: String) {
        // Produces {"action":"renewal","email":"..."}; this body is sent unencrypted, whereas
        // verifyEmailOTP encrypts its body.
        val body = "{\"action\":\"$CATEGORY\",\"email\":\"$email\"}"
        mRepository.sendOTPEmail(mEmailSendOTPARID, aContext, body, this)
    }

    fun verifyEmailOTP(aContext: Context, transactionId: String, otp: String) {
        var body = "{\"transid\":\"$transactionId\",\"otp\":\"$otp\"}"
        // The plain JSON is replaced by its encryptNew output before it reaches the repository.
        body = ODPAESEncryption("YOUR_AES_KEY").encryptNew(body)
        mRepository.verifyOTPEmail(mEmailVerifyOTPARID, aContext, body, this)
    }

    fun stopPostPaidService(aContext: Context, transactionId: String, contractEnd: String) {
        val body = "{\"transid\":\"$transactionId\",\"contract_end\":\"$contractEnd\"}"
        mRepository.stopPostpaid(mStopPostPaidARID, aContext, body, this)
    }

    fun showEmptyData() {
        mRepository.showEmptyData(mRequestEmptyData, this)
    }

    fun getCRCategories(aContext: Context) {
        // Yields {"servicename":"GET PACKAGE CATEGORY","category":"renewal"}, with the constants'
        // text used as it stands, spaces included.
        val body = "{" +
                "\"servicename\":" + "\"${GET_PACKAGE_CATEGORY}\"" + "," +
                "\"category\":" + "\"${CATEGORY}\"" +
                "}"
        mRepository.getCRCategories(mCRCategoriesAPIRId, aContext, body, this)
    }

    fun getSelectPlanDialog() {
        mRepository.getSelectPlanDialog(mSelectedPlanPRID, this)
    }


    fun getStopPostPaidService() {
        mRepository.getStopPostPaidServiceDialog(mStopPostPaidServicePRID, this)
    }

    fun getContractRenewalJson(aContext: Context) {
        val body = "{\"type\":\"$CONTRACT_JSON_TYPE\"}"
        mRepository.getContractRenewalJson(mContractRenewalJsonRAPI, aContext, body, this)
    }

    fun getContractRenewalDashboard(aContext: Context, toMsisdn: String) {
        val body = "{\"tomsisdn\":\"$toMsisdn\"}"
        // As in verifyEmailOTP, the body is encrypted before sending; both its reply and its
        // failure are handled in onSuccess and onError.
        val encryptBody = ODPAESEncryption("YOUR_AES_KEY").encryptNew(body)
        mRepository.getContractRenewalDashboard(mContractRenewalDashboard, aContext, encryptBody, this)
    }

    fun getContractRenewalPackage(aContext: Context, categoryId: String) {
        // categoryId is passed straight through; the repository, not this class, turns it into the
        // endpoint.
        mRepository.getContractRenewalPackage(mContractRenewalPackage, aContext, categoryId, this)
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // A null result changes no LiveData and raises no error, so observers simply receive
        // nothing for that request.
        if (aResults == null) return
        when (aRequestId) {
            mEmailSendOTPARID -> {
                // setValue notifies active observers synchronously, so they see the result. The
                // null that follows leaves nothing behind for an observer that attaches later,
                // such as after a configuration change, so observers here must ignore null.
                // setValue also requires the main thread, so this callback has to arrive on it.
                mSendEmailOTPSuccess.value = (aResults as EmailOTPObject).data
                mSendEmailOTPSuccess.value = null
            }

            mEmailVerifyOTPARID -> {
                mVerifyEmailOTPSuccess.value = (aResults as BalanceTransferCommonObject)
                mVerifyEmailOTPSuccess.value = null
            }

            mStopPostPaidARID -> {
                mStopPostPaidServiceObject.value = (aResults as BalanceTransferCommonObject)
                mStopPostPaidServiceObject.value = null
            }

            mCRCategoriesAPIRId -> {
                // Categories, the template JSON and the dashboard data are not reset, so a new
                // observer receives the last value again.
                mSubCategoriesData.value = (aResults as SubCategoriesObject).data
            }
            mContractRenewalJsonRAPI -> {
                mContractRenewalJson.value = (aResults as ContractRenewalJsonObject).data
            }
            mContractRenewalDashboard -> {
                mContractDashBoardData.value = (aResults as AdvancePaymentStatusObject).data
            }
            mContractRenewalPackage -> {
                mContractRenewalPackageData.value = (aResults as PackagesObject).data
                mContractRenewalPackageData.value = null
            }
            mSelectedPlanPRID -> {
                val plan = (aResults as ContractSelectedPlanObject)
                // Any language id other than "en", including a missing activity, selects the id
                // variant.
                val customContent = if (mApplication.activity?.mLanguageId == "en")
                    plan.contractSelectNewPlan?.en
                else
                    plan.contractSelectNewPlan?.id

                // If the chosen variant is null, the field keeps its previous value; unlike the
                // stop-postpaid dialog below, it is not cleared afterward.
                customContent?.let { mContractRenewalSelectedPlan.value = it }
            }
            mStopPostPaidServicePRID -> {
                val customContent =
                    if (mApplication.activity?.mLanguageId == "en") (aResults as StopPostPaidService).stopPostPaidService?.en else (aResults as StopPostPaidService).stopPostPaidService?.id

                if (customContent != null) {
                    mStopPostPaidService.value = customContent
                    mStopPostPaidService.value = null
                }
            }
            mRequestEmptyData -> {
                val customContent =
                    if (mApplication.activity?.mLanguageId == "en") (aResults as NoDataObject).connectedApps?.en else (aResults as NoDataObject).connectedApps?.id
                // The empty-state content comes from the connectedApps field of NoDataObject,
                // chosen by language the same way.
                customContent?.let { emptyDataObject.value = it }
            }
        }
    }

    /**
     * Only failures of email OTP send and verify, stop-postpaid and the dashboard reach apiError;
     * errors for categories, template JSON, packages and the asset pages are dropped here.
     */
    override fun onError(aOnError: APIOnError) {
        val aRequestId = aOnError.aRequestId
        when (aRequestId) {
            mEmailSendOTPARID -> {
                apiError.value = aOnError
            }
            mEmailVerifyOTPARID -> {
                apiError.value = aOnError
            }
            mStopPostPaidARID -> {
                apiError.value = aOnError
            }

            mContractRenewalDashboard -> {
                apiError.value = aOnError
            }
        }
    }
}
