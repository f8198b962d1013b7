/*
 * Drives the delete-account flow: it fetches the terms link, the confirmation pop-ups and the
 * detail screens for ordinary and telco accounts. Each getter passes its own request id with this
 * view model as the callback, and onSuccess dispatches on that id, so all five ids must stay
 * distinct. Every result is narrowed to its English variant when the language id is "en" and to
 * the id variant otherwise. The terms result opens a page at once. Both pop-ups share
 * deleteAccountDialog as a one-shot value, and each detail screen is published to its own
 * LiveData.
 */
package com.selvifen.modules.account.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.selvifen.common.DeeplinkHandler
import com.selvifen.datamodels.WebViewObject
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.GetDeleteAccount
import com.selvifen.dialogs.model.GetDeleteTelcoAccount
import com.selvifen.modules.account.model.DeleteAccountDataDisplayData
import com.selvifen.modules.account.model.DeleteAccountObject
import com.selvifen.modules.account.model.DeleteTelcoAccountObject
import com.selvifen.modules.account.repositories.DeleteAccountRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R

class DeleteAccountViewModel(application: Application) :
    AndroidBaseViewModel(application) {
    private var mRepository = DeleteAccountRepository()
    /**
     * Shared by the ordinary and telco pop-ups. It is set back to null right after each post, so
     * it normally holds null.
     */
    val deleteAccountDialog = MutableLiveData<CommonDialogDisplayData?>()
    val deleteAccountDetailDisplayObject = MutableLiveData<DeleteAccountDataDisplayData>()
    val deleteTelcoAccountDetailDisplayObject = MutableLiveData<DeleteAccountDataDisplayData>()
    private val mTermsWebViewRequest = 1
    private val mDeleteAccountDDRId = 900
    private val mDeleteAccountDetailsRequest = 1000
    private val mDeleteTelcoAccountDetailsRequest = 800
    private val mDeleteTelcoAccountDDRId = 700

    fun getWebViewLink() {
        mRepository.getWebViewLink(mTermsWebViewRequest, this)
    }

    fun getDeleteAccountPopUp() {
        mRepository.getDeleteAccountPopUp(mDeleteAccountDDRId, this)
    }

    fun getDeleteAccountDetailsDisplay() {
        mRepository.getDeleteAccountDetailsDisplay(
            mDeleteAccountDetailsRequest,
            this
        )
    }

    fun getDeleteTelcoAccountDetailsDisplay() {
        mRepository.getDeleteTelcoAccountDetailsDisplay(
            mDeleteTelcoAccountDetailsRequest,
            this
        )
    }

    fun getDeleteTelcoAccountPopUp() {
        mRepository.getDeleteTelcoAccountPopUp(mDeleteTelcoAccountDDRId, this)
    }

    /**
     * aResults must match the class requested for each id, because the casts are unchecked;
     * unknown ids are ignored.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mTermsWebViewRequest) {
            val webViewObject = aResults as WebViewObject
            val termCondiLinks = if (mApplication?.activity?.mLanguageId == "en") {
                webViewObject.webviews?.en
            } else webViewObject.webviews?.id
            // Looks up the deleteaccount_tnc key in the chosen link map. A missing key or missing
            // map gives null, and nothing opens. A value that is present but not a String makes
            // the cast throw.
            val dTermandCondiURL = termCondiLinks?.get("deleteaccount_tnc") as String?
            // Open the delete-account terms in the in-app browser
            if (dTermandCondiURL != null)
                // Needs a live activity, which supplies the context for the redirect and the
                // localized title string; with no activity nothing opens.
                mApplication?.activity?.apply {
                    DeeplinkHandler.redirectToPage(
                        this,
                        "REDIRECT##INAPPBROWSER",
                        Bundle().apply {
                            putString("title", getString(R.string.terms_and_condition))
                            putString("link", dTermandCondiURL)
                        })
                }

        } else if (aRequestId == mDeleteAccountDDRId) {
            val response = aResults as GetDeleteAccount
            val dCommonDialogDisplayData =
                if (mApplication?.activity?.mLanguageId == "en") {
                    response.deleteAccount?.en
                } else response.deleteAccount?.id
            dCommonDialogDisplayData?.let {
                // Active observers receive the dialog data once. Resetting it to null keeps it
                // from being replayed to observers that attach later, for example after a
                // configuration change.
                deleteAccountDialog.value = it
                deleteAccountDialog.value = null
            }
        } else if (aRequestId == mDeleteAccountDetailsRequest) {
            val dAccountObject = aResults as DeleteAccountObject
            val deleteAccountDataDisplayData =
                if (mApplication?.activity?.mLanguageId == "en") {
                    dAccountObject.deleteAccountDetails?.en
                } else dAccountObject.deleteAccountDetails?.id
            // A null localized block leaves the previous value in place rather than clearing it.
            deleteAccountDataDisplayData?.let { deleteAccountDetailDisplayObject.value = it }
        } else if (aRequestId == mDeleteTelcoAccountDetailsRequest) {
            val dAccountObject = aResults as DeleteTelcoAccountObject
            val deleteTelcoAccountDataDisplayData =
                if (mApplication?.activity?.mLanguageId == "en") {
                    dAccountObject.deleteTelcoAccountDetails?.en
                } else dAccountObject.deleteTelcoAccountDetails?.id
            deleteTelcoAccountDataDisplayData?.let { deleteTelcoAccountDetailDisplayObject.value = it }
        }
        else if (aRequestId == mDeleteTelcoAccountDDRId) {
            val response = aResults as GetDeleteTelcoAccount
            val dCommonDialogDisplayData =
                if (mApplication?.activity?.mLanguageId == "en") {
                    response.deleteTelcoAccount?.en
                } else response.deleteTelcoAccount?.id
            dCommonDialogDisplayData?.let {
                // Uses the same one-shot pattern as the ordinary pop-up, on the same LiveData.
                deleteAccountDialog.value = it
                deleteAccountDialog.value = null
            }
        }
    }

    /**
     * No failure is reported: a failed lookup leaves every LiveData as it was and opens nothing.
     */
    override fun onError(aOnError: APIOnError) {}

}
