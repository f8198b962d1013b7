/*
 * Serves the billing history screen. Each public getter starts a repository call with its own
 * request id and passes this view model as the callback, and onSuccess routes each result by that
 * id into LiveData. Tabs and popups pick the en or id variant by the activity's language id. The
 * tab, popup and success-flag fields are set to the real value and then reset at once, so active
 * observers see a one-shot value followed by a neutral one. getBillingByStatus reads the invoice
 * list stored in apiSuccess, so it returns data only after a history response has arrived.
 */
package com.selvifen.modules.billinghistory.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.dialogs.model.BillingHistoryTabs
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonTabsData
import com.selvifen.dialogs.model.GetDownloadFailedPopup
import com.selvifen.dialogs.model.GetDownloadSuccessPopup
import com.selvifen.dialogs.model.Hint
import com.selvifen.modules.billinghistory.model.BillingHistoryObject
import com.selvifen.modules.billinghistory.model.InvoicesList
import com.selvifen.modules.billinghistory.repositories.BillingHistoryRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R

class BillingHistoryViewModel(application: Application) :
    AndroidBaseViewModel(application) {

    private var billingHistoryRepository = BillingHistoryRepository()
    val apiError = MutableLiveData<APIOnError>()
    val apiSuccess = MutableLiveData<BillingHistoryObject>()
    val mTabs = MutableLiveData<List<CommonTabsData>?>()
    val mDownloadSuccessPopup = MutableLiveData<CommonDialogDisplayData?>()
    val mDownloadFailedPopup = MutableLiveData<CommonDialogDisplayData?>()
    private val mFilteredList = MutableLiveData<List<InvoicesList?>?>()
    val mRequestSuccess = MutableLiveData<Int?>()

    /**
     * request ids
     */
    private val mTabsRId = 1
    /**
     * Public so observers of apiError can recognise history errors by their request id.
     */
    val mHistoryAPIRId = 2
    private val mDownloadSuccessRId = 3
    private val mDownloadFailedRId = 4

    fun getTabs() {
        billingHistoryRepository.getTabs(mTabsRId, this)
    }

    fun getDownloadSuccessPopup() {
        billingHistoryRepository.getDownloadSuccessPopup(mDownloadSuccessRId, this)
    }

    fun getDownloadFailedPopup() {
        billingHistoryRepository.getDownloadFailedPopup(mDownloadFailedRId, this)
    }

    fun getBillingList(aContext: Context) {
        billingHistoryRepository.getBillingList(
            aContext,
            mHistoryAPIRId,
            "{}", this
        )
    }

    /**
     * Filters the last stored invoice response by status, ignoring case; for example, "paid" keeps
     * entries whose status is "PAID". An empty status returns the whole list. No response, a null
     * list or no match returns null rather than an empty list.
     */
    fun getBillingByStatus(aStatus: String): List<InvoicesList?>? {
        val invoicesList = apiSuccess.value?.data?.invoicesList
        if (invoicesList != null) {
            if (aStatus.isNotEmpty()) {
                val invoices: MutableList<InvoicesList?> = ArrayList()
                for (list in invoicesList) {
                    // Throws if the list holds a null entry.
                    if (list!!.status.equals(aStatus, ignoreCase = true)) invoices.add(list)
                }
                if (!invoices.isEmpty()) return invoices
            } else return invoicesList
        }
        return null
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mTabsRId) {
            val tabs = aResults as BillingHistoryTabs
            // Any language id other than "en", including a missing activity, selects the id
            // variant.
            val mBillHistoryTabs =
                if (mApplication.activity?.mLanguageId == "en") {
                    tabs.billingHistoryTabs?.en
                } else tabs.billingHistoryTabs?.id
            if (mBillHistoryTabs != null) {
                mTabs.value = mBillHistoryTabs
                // Reset to null right after publishing; when the chosen variant is null, nothing
                // is posted.
                mTabs.value = null
            }
        } else if (aRequestId == mHistoryAPIRId) {
            val invoiceResponse = aResults as BillingHistoryObject
            apiSuccess.value = invoiceResponse
            // apiSuccess is already set, so a response with no list is both stored and reported as
            // an error carrying serviceDesc or, failing that, the nra string.
            if (invoiceResponse.data == null || invoiceResponse.data!!.invoicesList == null) {
                apiError.value = APIOnError(
                    mHistoryAPIRId,
                    if (invoiceResponse.data != null && invoiceResponse.data!!
                            .serviceDesc != null
                    ) {
                        invoiceResponse.data!!.serviceDesc
                    } else getApplication<Application>()
                        .getString(R.string.nra)
                )
            } else {
                mFilteredList.value = invoiceResponse.data!!.invoicesList
                // Publishes 0 and then resets to -1, so only observers active at this moment see
                // the 0.
                mRequestSuccess.value = 0
                mRequestSuccess.value = -1
            }

        } else if (aRequestId == mDownloadSuccessRId) {
            val mBillHistoryPH = aResults as GetDownloadSuccessPopup
            val downloadSuccessPopup =
                if (mApplication.activity?.mLanguageId == "en") {
                    mBillHistoryPH.billDownloadSuccess?.en
                } else mBillHistoryPH.billDownloadSuccess?.id
            if (downloadSuccessPopup != null) {
                mDownloadSuccessPopup.value = downloadSuccessPopup
                // A placeholder marked "ignore" replaces the popup right after it is published.
                mDownloadSuccessPopup.value = CommonDialogDisplayData(
                    "ignore", "", "", "", Hint("", ""), "", ""
                )
            }
        } else if (aRequestId == mDownloadFailedRId) {
            val mBillHistoryPH = aResults as GetDownloadFailedPopup
            val downloadSuccessPopup =
                if (mApplication.activity?.mLanguageId == "en") {
                    mBillHistoryPH.billDownloadFailed?.en
                } else mBillHistoryPH.billDownloadFailed?.id
            if (downloadSuccessPopup != null) {
                mDownloadFailedPopup.value = downloadSuccessPopup
                mDownloadFailedPopup.value = CommonDialogDisplayData(
                    "ignore", "", "", "", Hint("", ""), "", ""
                )
            }
        }


    }

    override fun onError(aOnError: APIOnError) {
        // Errors for the tab and popup requests are dropped; only the history request reaches
        // apiError.
        if (aOnError.aRequestId == mHistoryAPIRId) {
            apiError.value = aOnError
        }
    }
}
