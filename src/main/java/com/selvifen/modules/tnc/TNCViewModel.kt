/*
 * Loads four kinds of terms and conditions through TNCRepository. Each getter sends a {"type":...}
 * body under its own request id, together with the class the reply should arrive as. onSuccess
 * picks the LiveData by request id, and onError sends failures for any of the five ids to the
 * single apiError.
 */
package com.selvifen.modules.tnc

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.modules.advancepayment.model.AdvancePaymentConditionData
import com.selvifen.modules.advancepayment.model.AdvancePaymentConditionObject
import com.selvifen.modules.tnc.model.CRTermsCondition
import com.selvifen.modules.tnc.model.CRTermsConditionObject
import com.selvifen.modules.tnc.model.CTEmergencyLoan
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.AndroidBaseViewModel

class TNCViewModel(application: Application) : AndroidBaseViewModel(application) {

    var mRepository: TNCRepository = TNCRepository()

    /**
     * The five ids are distinct, which keeps the when branches in both callbacks from overlapping.
     * mAboutAPIRId has no getter here and appears only in onError.
     */
    var mAboutAPIRId = 1
    var mAdvPaymentTNCAPIRId = 2
    var mContractTNCAPIRId = 3
    var mEmergencyTNCAPIRId = 4
    var mMyimTNCAPIRId = 5

    val apiError = MutableLiveData<APIOnError>()

    val mAdvancePaymentCondition = MutableLiveData<AdvancePaymentConditionData>()
    val mContractRenewalCondition = MutableLiveData<CRTermsConditionObject>()
    val mEmergencyCondition = MutableLiveData<CTEmergencyLoan>()
    val mMyim3TermsCondition = MutableLiveData<CRTermsConditionObject>()

    val MYIM3TC = "MYIM3TC"
    val ADVANCE_TYPE = "ADVPAYMENT"
    val EMERGENCY_LOAN = "EMERGENCY_LOAN"
    val CONTRACT_RENEWAL = "CRTERMS"

    fun getAdvPaymentTNC(aContext : Context){
        // For example, this sends {"type":"ADVPAYMENT"}. The other getters differ only in the type
        // string, request id and result class.
        val requestBody = "{\"type\":\"${ADVANCE_TYPE}\"}"
        mRepository.getTNCData(mAdvPaymentTNCAPIRId, aContext, requestBody, this, AdvancePaymentConditionObject::class.java)
    }

    fun getContractRenewalTNC(aContext : Context){
        val requestBody = "{\"type\":\"${CONTRACT_RENEWAL}\"}"
        mRepository.getTNCData(mContractTNCAPIRId, aContext, requestBody, this, CRTermsCondition::class.java)
    }
    fun getMyim3TNC(aContext: Context){
        val requestBody = "{\"type\":\"${MYIM3TC}\"}"
        // This uses the same result class as contract renewal, so only the request id keeps the
        // two replies in separate LiveData.
        mRepository.getTNCData(mMyimTNCAPIRId, aContext, requestBody, this, CRTermsCondition::class.java)
    }
    fun getEmergencyLoanTNC(aContext : Context){
        val requestBody = "{\"type\":\"${EMERGENCY_LOAN}\"}"
        mRepository.getTNCData(mEmergencyTNCAPIRId, aContext, requestBody, this, CTEmergencyLoan::class.java)
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // Any exception, such as a failed cast when a reply does not match its id, is logged
        // through TraceUtils. The LiveData stays unchanged, so observers get neither an update nor
        // an error.
        try {
            when (aRequestId) {
                mAdvPaymentTNCAPIRId ->{
                    val t : AdvancePaymentConditionObject = aResults as AdvancePaymentConditionObject
                    mAdvancePaymentCondition.value = t.data
                }
                mContractTNCAPIRId ->{
                    val t : CRTermsCondition = aResults as CRTermsCondition
                    mContractRenewalCondition.value = t.data
                }
                mMyimTNCAPIRId ->{
                    val t : CRTermsCondition = aResults as CRTermsCondition
                    mMyim3TermsCondition.value = t.data
                }
                mEmergencyTNCAPIRId -> {
                    val t : CTEmergencyLoan = aResults as CTEmergencyLoan
                    // Unlike the other branches, this one publishes the whole reply rather than
                    // its data field.
                    mEmergencyCondition.value = t
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * The base onError is not called, and ids outside the five are dropped. Observers of the
     * shared apiError can tell requests apart only through aRequestId.
     */
    override fun onError(aOnError: APIOnError) {
        when (aOnError.aRequestId) {
            mAboutAPIRId -> {
                apiError.value = aOnError
            }
            mAdvPaymentTNCAPIRId ->{
                apiError.value = aOnError
            }
            mContractTNCAPIRId ->{
                apiError.value = aOnError
            }
            mEmergencyTNCAPIRId ->{
                apiError.value = aOnError
            }
            mMyimTNCAPIRId ->{
                apiError.value = aOnError
            }
        }
    }
}
