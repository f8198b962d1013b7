/*
 * Usage history, popup text, subscription packs and pack deactivation are requested through
 * UsageHistoryRepository, with the view model passed as the response handler. Results come back in
 * onSuccess, where the request id decides how the result is cast and which LiveData receives it.
 * Localized popups take the "en" variant when the activity's language id is "en", and the "id"
 * variant otherwise. Several streams are set twice in a row: first the real value, then an
 * "ignore" placeholder. Pack status and the Google One calls use their own inline handlers and
 * report to a caller-supplied IDataHandler.
 */
package com.selvifen.modules.activepacks.viewmodel

import android.app.Application
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.selvifen.callbacks.IDataHandler
import com.selvifen.datamodels.CommonMenuListData
import com.selvifen.datamodels.MenuListData
import com.selvifen.datamodels.PackagesList
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.GoogleOneRevoke
import com.selvifen.dialogs.model.Hint
import com.selvifen.dialogs.model.SubscriptionGoogleOne
import com.selvifen.modules.activepacks.model.ActivePackStatusAndRequestObject
import com.selvifen.modules.activepacks.model.Data
import com.selvifen.modules.activepacks.model.DeactivatePackModel
import com.selvifen.modules.activepacks.model.History
import com.selvifen.modules.activepacks.model.PackageMenuPopupObject
import com.selvifen.modules.activepacks.model.PackageRemovalPopupObject
import com.selvifen.modules.activepacks.model.PackageSubscriptionData
import com.selvifen.modules.activepacks.model.PackageSubscriptionObject
import com.selvifen.modules.activepacks.model.PackageUnsubscribePopupObject
import com.selvifen.modules.activepacks.model.PlatinumNotePopupObject
import com.selvifen.modules.activepacks.model.SubscriptionPopupObject
import com.selvifen.modules.activepacks.model.UsageHistoryObject
import com.selvifen.modules.activepacks.repository.UsageHistoryRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.google.gson.Gson
import com.ixranix.bimatri.R
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class UsageHistoryViewModel(application: Application) : AndroidBaseViewModel(application) {
    /**
     * Request ids 1 to 9 are matched in the if-else chain of onSuccess, where the first equal id
     * wins, so each one must stay distinct from the others.
     */
    val mUsageHistoryAPIRId = 1
    private val mPackageMenuPopUpRequest = 2
    val mPackRemovalPopUpRID = 3
    val mPackUnsubscribePopUpRID = 4
    val mPackSubscriptionRID = 5
    private val mSubscriptionPopUpRequest = 6
    val mDeactivate = 7
    val mVasDeactivate = 8
    val mPlatinumNotePopUpRequest = 9
    var mTabPosition = -1

    val mRepository = UsageHistoryRepository()
    /**
     * Set only by onError, and only for the usage history id and the two deactivation ids.
     */
    val apiError = MutableLiveData<APIOnError>()
    val apiSession = MutableLiveData<APIOnError>()
    val mUsageHistoryObject = MutableLiveData<UsageHistoryObject>()
    /**
     * Holds the same history as mUsageHistoryObject, serialized to a JSON string by Gson.
     */
    val mUsageGraphicObject = MutableLiveData<String>()
    val mPackageSubscriptionData = MutableLiveData<PackageSubscriptionData>()
    /**
     * Receives the localized menu and then, straight after, an "ignore" placeholder whose single
     * option has id -1.
     */
    val mPackageMenuPopUpData = MutableLiveData<CommonMenuListData>()
    val mSubscriptionMenuPopUpData = MutableLiveData<CommonMenuListData>()
    val mPackageUnsubscribeObject = MutableLiveData<CommonDialogDisplayData>()
    val mPackageRemovalObject = MutableLiveData<CommonDialogDisplayData>()
    val mDeactivatePackModel = MutableLiveData<DeactivatePackModel>()
    val mPlatinumNotePopUpModel = MutableLiveData<CommonDialogDisplayData>()

    fun getPackageMenuPopUp() {
        mRepository.getPackageMenuPopUp(mPackageMenuPopUpRequest, this)
    }

    fun getSubscriptionMenuPopUp() {
        mRepository.getSubscriptionMenuPopUp(mSubscriptionPopUpRequest, this)
    }

    fun getPackageRemovalPopUp() {
        mRepository.getPackageRemovalPopup(mPackRemovalPopUpRID, this)
    }

    fun getPackageUnsubscribePopUp() {
        mRepository.getPackageUnSubscribePopup(mPackUnsubscribePopUpRID, this)
    }

    fun getPackageSubscription(context: Context) {
        // Sends an empty JSON object "{}" as the request body.
        mRepository.getSubscriptionPacks(context, mPackSubscriptionRID, "{}", this)
    }

    fun getPlatinumNotePopUp() {
        mRepository.getPlatinumNote(mPlatinumNotePopUpRequest, this)
    }

    fun getUsageHistory(context: Context, billAccountNumber: String) {
        // For account "123" the body is {"BillingAccountNumber":"123"}.
        val requestBody = JSONObject().put("BillingAccountNumber", billAccountNumber).toString()
        // Re-emit the cached history instead of requesting it again
        if (mUsageHistoryObject.value != null) {
            // Assigning the same value again makes LiveData notify its observers without a network
            // call; the billAccountNumber passed here is then not used.
            mUsageHistoryObject.value = mUsageHistoryObject.value
        } else {
            mRepository.getUsageHistory(context, mUsageHistoryAPIRId, requestBody, this)
        }
    }

    fun deActivatePackage(context: Context, packageList: PackagesList) {
        val json = JSONObject()
        json.put("packagename", packageList.packageName)
        json.put("offerid", packageList.serviceName)
        json.put("keyword", packageList.unRegKeyword)
        // The shortcode is sent as a string, whatever its type on PackagesList.
        json.put("shortcode", packageList.unRegShortcode.toString())
        // operationtype and tomsisdn are always sent as empty strings.
        json.put("operationtype", "")
        json.put("tomsisdn", "")
        // A serviceType of "content", in any letter case, goes to the VAS endpoint with id 8, and
        // every other type uses id 7; both ids are handled by the same onSuccess branch.
        if (packageList.serviceType.equals("content", true)) {
            mRepository.deactivateVasPack(context, mVasDeactivate, json, this)
        } else {
            mRepository.deactivatePack(context, mDeactivate, json, this)
        }
    }

    /**
     * Uses the loaded history. "data", "voice"/"call" and "sms" return that category's list
     * itself, not a copy. Any other value, including the default "", returns a new list of data,
     * then voice, then sms entries. With no history loaded the result is an empty list.
     */
    fun getTransactionHistory(benefitType: String = ""): ArrayList<History> {
        mUsageHistoryObject.value?.data?.transactions?.let {
            when (benefitType) {
                "data" -> {
                    return it.data ?: arrayListOf()
                }
                "voice", "call" -> {
                    return it.voice ?: arrayListOf()
                }
                "sms" -> {
                    return it.sms ?: arrayListOf()
                }
            }
            val historyList = arrayListOf<History>()
            // The type tags are written onto the History objects held inside mUsageHistoryObject,
            // so later filtered calls also see them. For 2 data entries, 1 voice entry and null
            // sms, the result has 3 items typed "data", "data", "call".
            it.data?.forEach { history: History ->
                history.type = "data"
            }
            it.voice?.forEach { history: History ->
                history.type = "call"
            }
            it.sms?.forEach { history: History ->
                history.type = "sms"
            }
            it.data?.let { it1 -> historyList.addAll(it1) }
            it.voice?.let { it1 -> historyList.addAll(it1) }
            it.sms?.let { it1 -> historyList.addAll(it1) }
            return historyList
        }
        return arrayListOf()
    }

    fun getPackStatus(aContext: Context, packList: ArrayList<ActivePackStatusAndRequestObject>, aIDataHandler: IDataHandler) {
        // Fixed id 2100, also used for the error built locally when the result is null.
        val mPackStatusAPIRId = 2100
        // Gson turns the list into a JSON array for the request body.
        val requestBody = Gson().toJson(packList).toString()
        // An inline handler is passed, so the response goes to aIDataHandler and never reaches
        // this class's onSuccess.
        mRepository.getPacksStatus(mPackStatusAPIRId, aContext, requestBody, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                if (aResults != null) {
                    aIDataHandler.onDataSuccess(aRequestId, aResults)
                } else {
                    // A null result is reported to the caller as an error carrying a localized
                    // string resource.
                    aIDataHandler.onDataError(APIOnError(mPackStatusAPIRId, aContext.getString(R.string.wwutpyrptaifm)))
                }
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            // Survey and session-expired callbacks are ignored for this request.
            override fun onCSATSurvey(aSurvey: String) {}

            override fun onSessionExpired(aOnError: APIOnError) {}
        })
    }

    /**
     * Uses fixed id 2200 and delivers only the first entry of the localized list. Errors, null
     * results and empty lists produce no callback at all.
     */
    fun getSubscriptionGoogleOne(aIDataHandler: IDataHandler) {
        mRepository.getSubscriptionGoogleOne(2200, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                if (aResults != null) {
                    val response = aResults as SubscriptionGoogleOne
                    val localizedList =
                        if (mApplication.activity?.mLanguageId == "en") {
                            response.googleOneSubscription?.en
                        } else {
                            response.googleOneSubscription?.id
                        }
                    if (!localizedList.isNullOrEmpty()){
                        aIDataHandler.onDataSuccess(aRequestId, localizedList[0])
                    }
                }
            }

            override fun onCSATSurvey(aSurvey: String) {}
            override fun onError(aOnError: APIOnError) {}

            override fun onSessionExpired(aOnError: APIOnError) {}
        })
    }

    /**
     * Follows the same pattern as getSubscriptionGoogleOne, with id 2500 and a GoogleOneRevoke
     * response.
     */
    fun getRevokeGoogleOne(aIDataHandler: IDataHandler) {
        mRepository.getRevokeGoogleOne(2500, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                if (aResults != null) {
                    val response = aResults as GoogleOneRevoke
                    val localizedList =
                        if (mApplication.activity?.mLanguageId == "en") {
                            response.googleOneSubscription?.en
                        } else {
                            response.googleOneSubscription?.id
                        }
                    if (!localizedList.isNullOrEmpty()){
                        aIDataHandler.onDataSuccess(aRequestId, localizedList[0])
                    }
                }
            }

            override fun onCSATSurvey(aSurvey: String) {}
            override fun onError(aOnError: APIOnError) {}

            override fun onSessionExpired(aOnError: APIOnError) {}
        })
    }

    /**
     * Dispatches repository responses by request id. Each branch casts aResults to the model that
     * the matching request returns.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mUsageHistoryAPIRId) {
            // The nullable cast lets a null history leave both LiveData values unchanged.
            val responseObject = aResults as UsageHistoryObject?
            responseObject?.let {
                mUsageHistoryObject.value = responseObject
                // Serializes the history that was just stored, so both streams reflect the same
                // response.
                mUsageGraphicObject.value = Gson().toJson(responseObject)
            }
        } else if (aRequestId == mPackageMenuPopUpRequest) {
            val responseObject = aResults as PackageMenuPopupObject
            val currentLanguage = mApplication.activity?.mLanguageId
            val modelData =
                if (currentLanguage == "en") responseObject.packageMenuObject?.en else responseObject.packageMenuObject?.id

            modelData?.let { item ->
                mPackageMenuPopUpData.value = item
                // Follow the real value with an "ignore" placeholder
                val ignoreObserver = arrayListOf(MenuListData(-1, "", "", "", "", ""))
                // LiveData keeps only its latest value, so an observer that attaches later
                // receives this placeholder and not the menu. Observers must recognise "ignore".
                mPackageMenuPopUpData.value = CommonMenuListData("ignore", options = ignoreObserver)
            }
        } else if (aRequestId == mPlatinumNotePopUpRequest) {
            // The platinum note is set once, with no placeholder, so it stays the latest value for
            // observers that attach later.
            val responseObject = aResults as PlatinumNotePopupObject
            val currentLanguage = mApplication.activity?.mLanguageId
            val modelData =
                if (currentLanguage == "en") responseObject.packagePlatinumNote?.en else responseObject.packagePlatinumNote?.id
            modelData?.let { item ->
                mPlatinumNotePopUpModel.value = item
            }
        } else if (aRequestId == mSubscriptionPopUpRequest) {
            val responseObject = aResults as SubscriptionPopupObject
            val currentLanguage = mApplication.activity?.mLanguageId
            val modelData =
                if (currentLanguage == "en") responseObject.subscriptionMenuObject?.en else responseObject.subscriptionMenuObject?.id

            modelData?.let { item ->
                mSubscriptionMenuPopUpData.value = item
                // Same placeholder pattern as the package menu branch.
                val ignoreObserver = arrayListOf(MenuListData(-1, "", "", "", "", ""))
                mSubscriptionMenuPopUpData.value = CommonMenuListData("ignore", options = ignoreObserver)
            }

        } else if (aRequestId == mPackRemovalPopUpRID) {
            // A null result leaves the removal dialog data untouched.
            aResults?.let {
                val responseObject = aResults as PackageRemovalPopupObject
                val currentLanguage = mApplication.activity?.mLanguageId
                val modelData = if (currentLanguage == "en") responseObject.packageRemoval?.en else responseObject.packageRemoval?.id

                modelData?.let { item ->
                    mPackageRemovalObject.value = item
                    // The "ignore" title with empty fields replaces the dialog data right after it
                    // is delivered.
                    mPackageRemovalObject.value = CommonDialogDisplayData("ignore", "", "", "", Hint("",""), "", "")
                }
            }

        } else if (aRequestId == mPackUnsubscribePopUpRID) {
            // A null result leaves the unsubscribe dialog data untouched.
            aResults?.let {
                val responseObject = aResults as PackageUnsubscribePopupObject
                val currentLanguage = mApplication.activity?.mLanguageId
                val modelData = if (currentLanguage == "en") responseObject.packageUnsubscribe?.en else responseObject.packageUnsubscribe?.id

                modelData?.let { item ->
                    mPackageUnsubscribeObject.value = item
                    // Same "ignore" placeholder as the removal dialog.
                    mPackageUnsubscribeObject.value = CommonDialogDisplayData("ignore", "", "", "", Hint("",""), "", "")

                }
            }

        } else if (aRequestId == mPackSubscriptionRID) {
            val responseObject = aResults as PackageSubscriptionObject
            // Only the data part of the response is published.
            mPackageSubscriptionData.value = responseObject.data
        } else if (aRequestId == mDeactivate || aRequestId == mVasDeactivate) {
            // Both deactivation ids publish the response and then a DeactivatePackModel wrapping
            // Data("ignore").
            mDeactivatePackModel.value = aResults as DeactivatePackModel
            mDeactivatePackModel.value = DeactivatePackModel(Data("ignore"))
        }
    }

    /**
     * Only usage history and deactivation failures reach apiError; popup and subscription pack
     * failures update no LiveData.
     */
    override fun onError(aOnError: APIOnError) {
        if (aOnError.aRequestId == mUsageHistoryAPIRId|| aOnError.aRequestId == mDeactivate || aOnError.aRequestId == mVasDeactivate) {
            apiError.value = aOnError
        }
    }
}
