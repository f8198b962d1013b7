/*
 * Links a telco account and saves the session it returns. linkTelcoAccount hands a JSON body to
 * the repository under request id 101, with this view model as the callback. A success for that id
 * writes the token, user class, user type and default page to AppPreference, clears AUTO_READ_OTP,
 * and then publishes the data through telcoLinkAccount. An error for that id goes to apiError.
 */
package com.selvifen.modules.telco.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.modules.telco.model.TelcoData
import com.selvifen.modules.telco.model.TelcoUser
import com.selvifen.modules.telco.repositories.TelcoRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.viewmodels.AndroidBaseViewModel

class TelcoViewModel(application: Application) : AndroidBaseViewModel(application) {

    private var mRepository: TelcoRepository = TelcoRepository()

    val apiError = MutableLiveData<APIOnError>()
    val apiSession = MutableLiveData<APIOnError>()
    val telcoLinkAccount = MutableLiveData<TelcoData>()

    val mLinkTelcoARID = 101

    fun linkTelcoAccount(mContext: Context, transId: String, truncate: Boolean) {
        // Both values are quoted, so truncate arrives as a string: transId "T1" with truncate true
        // gives {"transid":"T1","truncate":"true"}.
        val substitutionBody = "{\"transid\":\"${transId}\",\"truncate\":\"${truncate}\"}"

        mRepository.getContractRenewalDashboard(
            mLinkTelcoARID,
            mContext,
            substitutionBody,
            this
        )
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        super.onSuccess(aRequestId, aResults, isCachedData)
        when (aRequestId) {
            mLinkTelcoARID -> {
                val response = aResults as TelcoUser
                val data = response.data

                // A null token is stored as an empty string, so the earlier token is always
                // replaced. userClass below is written only when present and otherwise keeps its
                // previous value.
                AppPreference.getInstance(getApplication()).addToStore(
                    "tokenId",
                    data.token ?: ""
                )

                data.userClass?.let {
                    AppPreference.getInstance(getApplication()).addToStore(
                        "userClass",
                        it
                    )
                }

                storeUserType(data.userType)
                storeDefaultPage(data.defaultPage ?: "HOME")
                AppPreference.getInstance(getApplication())
                    .removeFromStore("AUTO_READ_OTP")

                // This is set after every preference write, so observers that read AppPreference
                // see the new values. Setting value requires the main thread.
                telcoLinkAccount.value = response.data
            }
        }
    }

    override fun onError(aOnError: APIOnError) {
        super.onError(aOnError)

        when (aOnError.aRequestId) {
            mLinkTelcoARID -> {
                apiError.value = aOnError
            }
        }
    }

    /** sets default user type based on the response from server */
    private fun storeUserType(aUserType: String?) {
        // Null, empty or "unknown" in any letter case all store GUEST. Anything else is
        // uppercased, so "prepaid" becomes "PREPAID".
        aUserType?.run {
            if (this.isNotEmpty() && !this.equals("unknown", true)) {
                AppPreference.getInstance(getApplication()).addToStore(
                    "userType",
                    this.uppercase()
                )
            } else
                AppPreference.getInstance(getApplication()).addToStore(
                    "userType",
                    "GUEST"
                )
        } ?: AppPreference.getInstance(getApplication()).addToStore(
            "userType",
            "GUEST"
        )
    }

    /** sets default page based on the response from server */
    private fun storeDefaultPage(aUserType: String?) {
        // This is true for null or empty input, which falls back to HOME. Any other text, such as
        // "BILLS", is stored unchanged.
        val isNumber = aUserType.isNullOrEmpty()
        if (isNumber)
            AppPreference.getInstance(getApplication()).addToStore(
                "defaultPage",
                "HOME"
            )
        else
            AppPreference.getInstance(getApplication()).addToStore(
                "defaultPage",
                aUserType ?: "HOME"
            )
    }
}
