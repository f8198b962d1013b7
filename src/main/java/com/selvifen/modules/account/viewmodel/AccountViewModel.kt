/*
 * Loads account-page data and publishes it to the UI through LiveData. Each public getter starts a
 * repository request tagged with its own id and passes this view model as the callback, so
 * onSuccess and onError branch on that id, and the ids must stay distinct. Asset results are
 * narrowed to one language, and the profile menu is also filtered by user class. Transaction
 * details are published as a one-shot value.
 */
package com.selvifen.modules.account.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.dataclass.Module
import com.selvifen.datamodels.CommonMenuListData
import com.selvifen.datamodels.MenuListData
import com.selvifen.datamodels.ProfileListObject
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.modules.account.model.DeleteAccountSuccessObject
import com.selvifen.modules.account.repositories.AccountRepository
import com.selvifen.modules.transactionhistory.model.TransactionItem
import com.selvifen.modules.transactionhistory.model.TransactionObject
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import org.json.JSONObject

class AccountViewModel(application: Application) : AndroidBaseViewModel(application) {
    private var mRepository = AccountRepository()
    val apiError = MutableLiveData<APIOnError>()
    var mAccountPageModule = MutableLiveData<List<Module>>()
    val deleteAccountSuccessDisplayObject = MutableLiveData<CommonDialogDisplayData>()
    val profileMenuPopUpObject = MutableLiveData<CommonMenuListData?>()
    val mTransactionDetailsObject = MutableLiveData<TransactionItem?>()

    private val mProfileMenuPopUpRequest = 12
    private val mDeleteAccountSuccessDetailsRequest = 1100
    val mTransactionDetailsAPIRId = 2000

    /**
     * Sends the transaction id as a JSON body, so "T1" becomes {"transid":"T1"}. The reply arrives
     * in onSuccess or onError under mTransactionDetailsAPIRId.
     */
    fun getTransactionDetails(aContext: Context, aTransId: String) {
        val request = JSONObject().put("transid", aTransId).toString()
        mRepository.getTransactionDetails(
            aContext, mTransactionDetailsAPIRId,
            request, this
        )
    }

    fun getDeleteAccountSuccessDisplay() {
        mRepository.getDeleteAccountSuccessDisplay(
            mDeleteAccountSuccessDetailsRequest,
            this
        )
    }

    fun getProfileMenuPopUp() {
        mRepository.getProfileMenuPopUp(
            mProfileMenuPopUpRequest,
            this
        )
    }

    /**
     * aResults must be the class requested for the matching id, because the casts are unchecked
     * and throw otherwise. Ids other than the three known ones are ignored.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mTransactionDetailsAPIRId) {
            val transactionObject = aResults as TransactionObject
            transactionObject.data?.transactions?.let {
                if (it.isNotEmpty()) {
                    // Posting the first transaction and then null lets active observers receive it
                    // once, while observers that attach later see only null, so observers must
                    // skip null.
                    mTransactionDetailsObject.value = it[0]
                    mTransactionDetailsObject.value = null
                    return
                }
            }
            // Reached when data, transactions or the list is null or empty; a missing message
            // becomes an empty string.
            apiError.value =
                APIOnError(mTransactionDetailsAPIRId, transactionObject.message ?: "")
        } else if (aRequestId == mDeleteAccountSuccessDetailsRequest) {
            val deleteAccountSuccessObject = aResults as DeleteAccountSuccessObject
            val commonDialogDisplayData =
                if (mApplication?.activity?.mLanguageId == "en") {
                    deleteAccountSuccessObject.deleteAccountSuccess?.en
                } else deleteAccountSuccessObject.deleteAccountSuccess?.id
            commonDialogDisplayData?.let { deleteAccountSuccessDisplayObject.value = it }
        } else if (aRequestId == mProfileMenuPopUpRequest) {
            val profileListObject = aResults as ProfileListObject
            val commonMenuListData = if (mApplication?.activity?.mLanguageId == "en") {
                profileListObject.profileMenu?.en
            } else profileListObject.profileMenu?.id
            commonMenuListData?.let {
                // Keep only the options allowed for every user or for the current user class
                val filteredOptions = arrayListOf<MenuListData>()
                // An option passes if its ruleId matches "ALL" ignoring case, so "all" passes.
                // Otherwise it passes only if ruleId contains mUserClass, so options meant for
                // other classes drop out.
                it.options.forEach { menuListData ->
                    if (menuListData.ruleId.equals(
                            "ALL", true
                        ) || menuListData.ruleId.contains(mUserClass)
                    )
                        filteredOptions.add(menuListData)
                }
                // The filtered list replaces options on the parsed object itself before that
                // object is published.
                it.options = filteredOptions
                profileMenuPopUpObject.value = it
            }
        }
    }

    /**
     * Only transaction-detail failures are forwarded; failures of the asset lookups leave their
     * LiveData unchanged.
     */
    override fun onError(aOnError: APIOnError) {
        if (aOnError.aRequestId == mTransactionDetailsAPIRId) {
            apiError.value =
                aOnError
        }
    }

}
