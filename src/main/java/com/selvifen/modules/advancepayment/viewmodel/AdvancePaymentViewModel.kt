/*
 * Drives the advance payment screens. Each public fetch method builds a JSON request body,
 * encrypted for most subscriber calls, and passes it to AdvancePaymentRepository with a fixed
 * request id and this view model as the response handler. Responses return through onSuccess and
 * onError, which switch on that id, cast the result to the matching response type and publish it
 * to one of the LiveData fields the UI observes. Several fields are pulsed (set, then cleared to
 * null) so they act as one-shot events, and observers must ignore null. Status and condition
 * results are kept and reused instead of being requested again.
 */
package com.selvifen.modules.advancepayment.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ODPAESEncryption
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.PackageData
import com.selvifen.dataclass.PackagesObject
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.datamodels.NoDataObject
import com.selvifen.dialogs.model.AdvancePaymentFirstTime
import com.selvifen.dialogs.model.AdvancePaymentLimitReach
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.modules.advancepayment.model.AdvPackSubscriberData
import com.selvifen.modules.advancepayment.model.AdvPackSubscriberType
import com.selvifen.modules.advancepayment.model.AdvancePaymentConditionData
import com.selvifen.modules.advancepayment.model.AdvancePaymentConditionObject
import com.selvifen.modules.advancepayment.model.AdvancePaymentEligibleObject
import com.selvifen.modules.advancepayment.model.AdvancePaymentStatusObject
import com.selvifen.modules.advancepayment.model.DashboardDetailData
import com.selvifen.modules.advancepayment.repositories.AdvancePaymentRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.AppUtils
import com.selvifen.viewmodels.AndroidBaseViewModel

class AdvancePaymentViewModel(application: Application) :
    AndroidBaseViewModel(application) {
    private var mRepository = AdvancePaymentRepository()
    /**
     * Pulsed with an error and then null. It carries failures of the status request and of a
     * package response that has no data.
     */
    val apiError = MutableLiveData<APIOnError>()
    /**
     * Doubles as a cache: while it holds a value, both getAdvancePaymentStatus overloads re-emit
     * it instead of calling the repository.
     */
    val mAdvancePaymentStatus = MutableLiveData<DashboardDetailData>()
    val mAdvancePaymentPackage = MutableLiveData<PackageData>()
    val mAdvancePaymentEligible = MutableLiveData<AdvancePaymentEligibleObject>()

    val mAdvancePaymentCondition = MutableLiveData<AdvancePaymentConditionData>()
    val mAdvancePaymentFirstTime = MutableLiveData<CommonDialogDisplayData>()
    val mAdvancePaymentType = MutableLiveData<AdvPackSubscriberData>()
    val emptyDataObject = MutableLiveData<CommonNoDataDisplayData>()
    val mAdvancePaymentLimitReach = MutableLiveData<CommonDialogDisplayData>()
    val mAdvancePaymentRecommendedPackage = MutableLiveData<List<CommercialPackage>>()

    /**
     * Request ids sent with each repository call. onSuccess uses them to tell responses apart, so
     * each value must stay unique among these constants.
     */
    private val mCheckConditionAPI = 1
    private val mCheckStatusAPI = 2
    private val mCheckEligibleAPI = 3
    private val mPaymentPackageAPI = 4
    private val mAdvancePaymentFirstTimeDRID = 5
    private val mAdvancePaymentSubType = 6
    private val mAdvancePackType = 7
    private val mRequestEmptyData = 8
    private val mAdvancePaymentReachDRID = 9

    fun checkPackageEligibility(aContext: Context, toMsisdn: String, keyword: String, shortCode: String) {
        // Built by plain string concatenation and sent unencrypted, unlike the package, status and
        // subscriber type bodies.
        val body =
            "{\"tomsisdn\":\"" + toMsisdn + "\",\"action\":\"ADVPAYMENT\"," + "\"keyword\":\"" + keyword + "\",\"shortcode\":\"" + shortCode + "\"}"
        mRepository.checkAdvanceEligible(mCheckEligibleAPI, aContext, body, this)
    }


    fun getAdvancePaymentFirstTime() {
        mRepository.getAdvancePaymentIsFirstTimeDialog(mAdvancePaymentFirstTimeDRID, this)
    }

    fun getAdvancePaymentSubscriberType(aContext: Context, tomsisdn: String) {
        // Uses the number exactly as passed, while the package and status bodies first run it
        // through AppUtils.getMsisdn62Appended.
        val body = "{\"tomsisdn\":\"$tomsisdn\"}"
        val encrypted =
            ODPAESEncryption("ODP_AES_KEY_PLACEHOLDER").encryptNew(
                body
            )
        mRepository.getAdvancePaymentSubscriberType(
            mAdvancePaymentSubType, aContext,
            encrypted, this
        )
    }

    fun showEmptyData() {
        mRepository.showEmptyData(mRequestEmptyData, this)
    }

    fun getAdvancePaymentLimitReach() {
        mRepository.getLimitReachDialog(mAdvancePaymentReachDRID, this)
    }

    fun getAdvancePaymentCondition(aContext: Context) {
        // The condition is fetched at most once while it is non-null. A loaded value stays for the
        // life of the view model and later calls do nothing.
        if (mAdvancePaymentCondition.value == null) {
            mRepository.getAdvancePaymentCondition(
                mCheckConditionAPI, aContext,
                "{\"type\":\"ADVPAYMENT\"}", this
            )
        }
    }

    fun getAdvancePaymentPackage(aContext: Context, toMsisdn: String) {
        val body = "{\"tomsisdn\":\"" + AppUtils.getMsisdn62Appended(toMsisdn) + "\"}"
        val encrypted =
            ODPAESEncryption("ODP_AES_KEY_PLACEHOLDER").encryptNew(body)
        mRepository.getAdvancePaymentPackageList(
            mPaymentPackageAPI, aContext,
            encrypted, this
        )
    }

    fun getAdvancePaymentStatus(aContext: Context, toMsisdn: String) {
        // A cached status is re-emitted so that observers fire again
        mAdvancePaymentStatus.value?.run {
            mAdvancePaymentStatus.value = null
            mAdvancePaymentStatus.value = this
        } ?: run {
            val body = "{\"tomsisdn\":\"" + AppUtils.getMsisdn62Appended(toMsisdn) + "\"}"
            val encrypted =
                ODPAESEncryption("ODP_AES_KEY_PLACEHOLDER").encryptNew(
                    body
                )
            mRepository.checkAdvanceStatus(mCheckStatusAPI, aContext, encrypted, this)
        }
    }

    /**
     * Variant for callers that need the result directly. The caller's request id is used instead
     * of mCheckStatusAPI, and the response goes to a local handler, so the shared onSuccess never
     * sees it.
     */
    fun getAdvancePaymentStatus(
        aRequestId: Int,
        aContext: Context,
        toMsisdn: String,
        aIDataHandler: IDataHandler
    ) {


        mAdvancePaymentStatus.value?.run {
            mAdvancePaymentStatus.value = null
            mAdvancePaymentStatus.value = this
            // A cached status is delivered to the handler at once, with the same request id the
            // caller supplied.
            aIDataHandler.onDataSuccess(
                aRequestId,
                mAdvancePaymentStatus.value
            )
        } ?: run {
            val body = "{\"tomsisdn\":\"" + AppUtils.getMsisdn62Appended(toMsisdn) + "\"}"
            val encrypted =
                ODPAESEncryption("ODP_AES_KEY_PLACEHOLDER").encryptNew(
                    body
                )
            mRepository.checkAdvanceStatus(aRequestId, aContext, encrypted, object :
                IResponseHandler {
                override fun onCSATSurvey(aSurvey: String) {
                }

                // When the response is null, neither the LiveData nor the handler is notified, so
                // the caller gets no callback at all.
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    aResults?.run {
                        val results = this as AdvancePaymentStatusObject
                        // postValue is used here so the update is queued to the main thread, and
                        // the cache is still filled for later calls.
                        mAdvancePaymentStatus.postValue(results.data)
                        aIDataHandler.onDataSuccess(aRequestId, results.data)
                    }
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                // Errors go only to the caller's handler. apiError is not touched on this path.
                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

            })
        }
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        super.onSuccess(aRequestId, aResults, isCachedData)

        // Status is posted rather than set. Unlike the other branches it is not cleared, because
        // it also serves as the cache read by getAdvancePaymentStatus.
        if (aRequestId == mCheckStatusAPI) {
            val results = aResults as AdvancePaymentStatusObject
            mAdvancePaymentStatus.postValue(results.data)
        } else if (aRequestId == mCheckEligibleAPI) {
            val results = aResults as AdvancePaymentEligibleObject
            mAdvancePaymentEligible.value = results
            // Cleared right after setting. setValue notifies active observers synchronously, so
            // they still get the result, while observers attached later only see null.
            mAdvancePaymentEligible.value = null
        } else if (aRequestId == mPaymentPackageAPI) {
            val results = aResults as PackagesObject
            results.data?.run {
                // A null or empty package list is published unchanged and leaves the recommended
                // list untouched.
                if (commercialPackage.isNullOrEmpty()) {
                    mAdvancePaymentPackage.value = this
                } else {
                    // Last purchased packages are shown as recommended and dropped from the main list
                    val lastPurchased =
                        commercialPackage!!.filter { it.isLastPurchase }.toMutableList()
                    // Example: packages [A(last), B, C(last)] give recommended [A, C] and main
                    // list [B]. When none are last purchases, the recommended field keeps whatever
                    // it held before.
                    if (lastPurchased.isNotEmpty()) {
                        mAdvancePaymentRecommendedPackage.value = lastPurchased
                    }
                    if (lastPurchased.isNotEmpty()) {
                        // Removes from the response's own list in place; removeAll drops every
                        // element equal to one in the set.
                        commercialPackage?.let {
                            (it as ArrayList).removeAll(lastPurchased.toSet())
                        }
                    }
                    mAdvancePaymentPackage.value = this
                }
            } ?: run {
                // A response with no data is reported as an error under the package request id,
                // then cleared.
                apiError.value = APIOnError(mPaymentPackageAPI)
                apiError.value = null
            }
        } else if (aRequestId == mCheckConditionAPI) {
            val response = aResults as AdvancePaymentConditionObject
            mAdvancePaymentCondition.value = response.data
        } else if (aRequestId == mAdvancePaymentFirstTimeDRID) {
            val results = aResults as AdvancePaymentFirstTime

            // Chooses the English text when the activity language is "en". Any other language, or
            // no activity, uses the id text.
            val data = if (mApplication.activity?.mLanguageId == "en") {
                results.advancePaymentFirst?.en
            } else {
                results.advancePaymentFirst?.id
            }
            // Missing text for the chosen language returns from onSuccess without emitting
            // anything. This is safe only because this branch is the last work in the method.
            data ?: return
            mAdvancePaymentFirstTime.value = data
        } else if (aRequestId == mAdvancePaymentSubType) {
            val results = aResults as AdvPackSubscriberType
            // The subscriber type is pulsed like the eligibility result, so it reaches only
            // observers active at that moment.
            mAdvancePaymentType.value = results.data
            mAdvancePaymentType.value = null
        } else if (aRequestId == mRequestEmptyData) {
            val results = aResults as NoDataObject
            val data: CommonNoDataDisplayData? =
                if (mApplication.activity?.mLanguageId == "en") {
                    results.connectedApps?.en
                } else {
                    results.connectedApps?.id
                }
            data ?: return
            emptyDataObject.value = data
        } else if (aRequestId == mAdvancePaymentReachDRID) {
            val results = aResults as AdvancePaymentLimitReach

            val data = if (mApplication.activity?.mLanguageId == "en") {
                results.advLimitReach?.en
            } else {
                results.advLimitReach?.id
            }
            data ?: return
            mAdvancePaymentLimitReach.value = data
        }

    }

    override fun onError(aOnError: APIOnError) {
        super.onError(aOnError)
        // Only status request failures reach apiError. Errors for every other request id are
        // handled by the base class alone.
        when (aOnError.aRequestId) {
            mCheckStatusAPI -> {
                apiError.value = aOnError
                apiError.value = null
            }
        }
    }

}
