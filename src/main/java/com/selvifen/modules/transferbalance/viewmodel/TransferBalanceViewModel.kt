/*
 * Drives the balance transfer screen. Each public loader forwards to TransferBalanceRepository
 * with a fixed request ID and this view model as the callback. onSuccess then routes each reply by
 * that ID into one of four LiveData fields the UI observes, while failures land in apiError. The
 * transfer-init call builds and encrypts its JSON body here before sending it. Notes use their own
 * anonymous handler and bypass the LiveData.
 */
package com.selvifen.modules.transferbalance.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ODPAESEncryption
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.datamodels.FavouriteNoDataObject
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.GetTransferErrorPopup
import com.selvifen.modules.transferbalance.model.TransferBalanceObject
import com.selvifen.modules.transferbalance.model.TransferData
import com.selvifen.modules.transferbalance.model.TransferInitObject
import com.selvifen.modules.transferbalance.repositories.TransferBalanceRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.AndroidBaseViewModel
import org.json.JSONObject

class TransferBalanceViewModel(application: Application) : AndroidBaseViewModel(application) {

    private var reloadBalanceRepository: TransferBalanceRepository = TransferBalanceRepository()
    val apiError = MutableLiveData<APIOnError>()

    /**
     * Request IDs are the only link between a call and its branch in onSuccess, so they must stay
     * distinct from one another and from the 10 used for notes.
     */
    val mTransferBalanceRID = 1
    val mTransferInitRID = 2
    private val mErrorPopUpRID = 3
    val mRequestEmptyData = 4

    val transferObject = MutableLiveData<TransferData>()
    val transferInitObject = MutableLiveData<TransferInitObject?>()
    val transferErrorPopUpObject = MutableLiveData<CommonDialogDisplayData>()
    val emptyDataObject = MutableLiveData<CommonNoDataDisplayData>()

    fun getTransferBalanceList(aContext: Context) {
        reloadBalanceRepository.getTransferBalanceList(mTransferBalanceRID,aContext, this)
    }

    fun getTransferInit(aContext: Context,mobileNumber:String,productId:String,normalPrice:String,fee:String,name:String) {

        // Builds the encrypted request for the transfer init call
        val lJsonObject = JSONObject()
        lJsonObject.put("msisdn", Utils.getMsisdn62Appended(mobileNumber))
        // The denoms key is added only when productId is non-empty, so an empty productId sends
        // just msisdn, normal_price, name and fee.
        if(productId.isNotEmpty()){lJsonObject.put("denoms", productId)}
        lJsonObject.put("normal_price", normalPrice)
        lJsonObject.put("name", name)
        lJsonObject.put("fee",fee)
        val request: String = lJsonObject.toString()
        // The serialized JSON is encrypted, and the resulting string, not the plain JSON, becomes
        // the request body.
        val lEncryption = ODPAESEncryption("YOUR_ENCRYPTION_KEY")
        val lEncryptedData = lEncryption.encryptNew(request)
        reloadBalanceRepository.getTransferInit(mTransferInitRID,aContext, lEncryptedData,this)
    }

    fun showBalanceTransferErrorPopup() {
        reloadBalanceRepository.getErrorPopUp(mErrorPopUpRID, this)
    }

    fun showEmptyData() {
        reloadBalanceRepository.showEmptyData(mRequestEmptyData, this)
    }
    fun getBalanceTransferNotes(aIDataHandler: IDataHandler) {
        // Uses request ID 10 and an inline handler that passes success and error straight to
        // aIDataHandler. The survey and session-expiry callbacks do nothing here, and this view
        // model's onSuccess is never reached.
        reloadBalanceRepository.getBalanceTransferNote(10,object : IResponseHandler{
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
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

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {

        when (aRequestId) {
            mTransferBalanceRID -> {
                // Each branch casts the result without checking, so a result of another type
                // throws ClassCastException. An ID with no branch is ignored.
                val homeTransferResult = aResults as TransferBalanceObject
                transferObject.value = homeTransferResult.data
            }
            mTransferInitRID -> {
                val balanceTransferResult = aResults as TransferInitObject
                transferInitObject.value = balanceTransferResult
                // Clearing the value right after publishing means an observer that starts
                // observing later gets null instead of an old init result.
                transferInitObject.value = null
            }
            mErrorPopUpRID -> {
                val data = aResults as GetTransferErrorPopup
                var displayObject: CommonDialogDisplayData? = null
                // Only language ID "en" selects English. Any other ID, or a missing activity,
                // falls to the id variant; for example, "id" gives balanceTransferFailed.id.
                if (getMApplication().activity?.mLanguageId == "en") {
                    displayObject =
                        data.balanceTransferFailed?.en
                } else {
                    displayObject =
                        data.balanceTransferFailed?.id
                }
                // If there is no text for the chosen language, the popup LiveData is left
                // untouched and no popup is emitted.
                if (displayObject != null) {
                    transferErrorPopUpObject.value = displayObject
                }
            }
            mRequestEmptyData -> {
                val emptyDataObjects = aResults as FavouriteNoDataObject
                var noDataObject: CommonNoDataDisplayData? = null

                if (getMApplication().activity?.mLanguageId == "en") {
                    noDataObject = emptyDataObjects.favourites?.en
                } else {
                    noDataObject = emptyDataObjects.favourites?.id
                }

                if (noDataObject != null) {
                    emptyDataObject.value = noDataObject
                }
            }


        }
    }

    override fun onError(aOnError: APIOnError) {
        // Failures arrive without a request ID, so an observer of apiError cannot tell which call
        // failed.
        apiError.value = aOnError
    }

}
