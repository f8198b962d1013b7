/*
 * Builds the kiosk module's requests and hands each one off without waiting for a result. Each
 * network method creates a new ApiService from the caller's Context and IResponseHandler, then
 * calls initRequest with the caller's request id, a server method name, a JSON body, the class the
 * reply is parsed into, and a final string that is either empty or the string resource pyr. The
 * other methods read a named JSON asset through the DynamicAssetsManager singleton and parse it
 * into the given class. Results reach the caller through the handler, tagged with aRequestId. Six
 * pending lists record some requests so that cancelPendingRequest can cancel them by group;
 * untracked requests cannot be cancelled through this class.
 */
package com.selvifen.modules.kios.repositories

import android.content.Context

import com.selvifen.dataclass.BannersObject
import com.selvifen.dataclass.CommonObject
import com.selvifen.datamodels.KiosPackNoData
import com.selvifen.datamodels.SearchNoData
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.buy.model.PackEligibilityObject
import com.selvifen.modules.kios.kiosnew.model.KiosListFilter
import com.selvifen.modules.kios.model.BalanceInsufficientPopup
import com.selvifen.modules.kios.model.CategoryDataPackObject
import com.selvifen.modules.kios.model.DailyLimitReached
import com.selvifen.modules.kios.model.HistoryObject
import com.selvifen.modules.kios.model.KiosAboutObject
import com.selvifen.modules.kios.model.KiosHistoryCheckObject
import com.selvifen.modules.kios.model.KiosHistoryObject
import com.selvifen.modules.kios.model.KiosHistoryTabs
import com.selvifen.modules.kios.model.KiosInfo
import com.selvifen.modules.kios.model.KiosPDFObject
import com.selvifen.modules.kios.model.KiosPackObject
import com.selvifen.modules.kios.model.KiosPackageCategoryObject
import com.selvifen.modules.kios.model.PinChangedSuccessPopup
import com.selvifen.modules.kios.model.PinCreatedSuccessPopup
import com.selvifen.modules.kios.model.RegistrationObject
import com.selvifen.modules.kios.model.ResetSecurityQuestObject
import com.selvifen.modules.kios.model.SecurityQuestionObject
import com.selvifen.modules.kios.model.SellCreditObject
import com.selvifen.modules.kios.model.StartSellingPopup
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

class KiosRepository : BaseRepository() {

    @JvmField
    var mKiosPackPendingRequests : ArrayList<ApiService>? = ArrayList()
    /**
     * Filled only by getKiosHistoryCheck and emptied by cancelPendingRequest("history").
     */
    @JvmField
    var mKiosHistoryPendingRequests : ArrayList<ApiService>? = ArrayList()
    /**
     * Filled only by getHistoryTopUpToday and cancelled together with the all-time top-up list
     * under the "topup" key.
     */
    @JvmField
    var mKiosHistoryTodayTopUpPendingRequests : ArrayList<ApiService>? = ArrayList()
    /**
     * Filled only by getHistoryTopUp and cancelled together with the today list under the "topup"
     * key.
     */
    @JvmField
    var mKiosHistoryAllTopUpPendingRequests : ArrayList<ApiService>? = ArrayList()
    /**
     * Filled only by getHistorySalesToday and cancelled together with the all-time sales list
     * under the "sales" key.
     */
    @JvmField
    var mKiosHistoryTodaySalesPendingRequests : ArrayList<ApiService>? = ArrayList()
    /**
     * Filled only by getHistorySales and cancelled together with the today list under the "sales"
     * key.
     */
    @JvmField
    var mKiosHistoryAllSalesPendingRequests : ArrayList<ApiService>? = ArrayList()

    /**
     * Takes no request body from the caller and always sends the literal "{}", an empty JSON
     * object. The reply is parsed into KiosPDFObject, and progress display is turned off before
     * initRequest.
     */
    fun getKiosPDF(aRequestId: Int, aContext: Context, aResponseCallback: IResponseHandler) {
        val mService = ApiService(aContext, aResponseCallback)

        //For ProgressBar
        mService.disableProgress()

        //Name of the method to be invoked to fetch data
        val mMethod = "kioshistoryPDF"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, "{}", KiosPDFObject::class.java, "")
    }

    /**
     * Sends exactly the same server method, reply class and empty final argument as getBanners, so
     * the two calls differ only in which request id and handler the caller passes.
     */
    fun getPromoOffers(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)

        //For ProgressBar
        mService.disableProgress()

        //Name of the method to be invoked to fetch data
        val mMethod = "getKiosBanners"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, aRequestBody, BannersObject::class.java, "")
    }

    /**
     * Uses the shared "templatejson" method, which getKiosPacks and getSecurityQuestions also
     * call. Only aRequestBody can tell the server which template to return; here the reply is
     * parsed into KiosAboutObject.
     */
    fun getKiosAboutData(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)

        //For ProgressBar
        mService.disableProgress()

        //Name of the method to be invoked to fetch data
        val mMethod = "templatejson"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, aRequestBody, KiosAboutObject::class.java, "")
    }

    /**
     * Unlike most other progress-hidden calls, this one passes the pyr string resource as the last
     * initRequest argument, resolved from the caller's Context at call time.
     */
    fun registerForKios(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)

        //For ProgressBar
        mService.disableProgress()

        //Name of the method to be invoked to fetch data
        val mMethod = "kiosRegistration"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, aRequestBody, RegistrationObject::class.java, aContext.getString(R.string.pyr))
    }

    /**
     * The reply is parsed into RegistrationObject, the same class used for registration, PIN
     * change, security-question setup and the answer email.
     */
    fun resendKiosPin(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)

        //For ProgressBar
        mService.disableProgress()

        //Name of the method to be invoked to fetch data
        val mMethod = "kiosPin"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, aRequestBody, RegistrationObject::class.java, "")
    }

    /**
     * disableProgress is not called here, so the ApiService's default progress behaviour applies
     * to this request.
     */
    fun changeKiosPin(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)

        //Name of the method to be invoked to fetch data
        val mMethod = "kiosChangePin"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, aRequestBody, RegistrationObject::class.java, aContext.getString(R.string.pyr))
    }

    /**
     * Calls the same "templatejson" method as getKiosAboutData and getKiosPacks, but keeps the
     * default progress display and passes the pyr resource. The reply is parsed into
     * SecurityQuestionObject.
     */
    fun getSecurityQuestions(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)

        //Name of the method to be invoked to fetch data
        val mMethod = "templatejson"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, aRequestBody, SecurityQuestionObject::class.java, aContext.getString(R.string.pyr))
    }

    /**
     * Keeps the default progress display and parses the reply into RegistrationObject.
     */
    fun setSecurityQuestions(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)

        //Name of the method to be invoked to fetch data
        val mMethod = "kiosSetQuestion"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, aRequestBody, RegistrationObject::class.java, aContext.getString(R.string.pyr))
    }

    /**
     * The server method is "sendAnswerEmail"; the reply is parsed into RegistrationObject, with
     * the default progress display and the pyr resource.
     */
    fun sendAnsToEmail(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)

        //Name of the method to be invoked to fetch data
        val mMethod = "sendAnswerEmail"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, aRequestBody, RegistrationObject::class.java, aContext.getString(R.string.pyr))
    }

    /**
     * Gives the same request as getPromoOffers and is not added to any pending list.
     */
    fun getBanners(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)

        //for ProgressBar
        mService.disableProgress()

        //Name of the method to be invoked to fetch data
        val mMethod = "getKiosBanners"

        //Set the request params
        mService.initRequest(
            aRequestId,
            mMethod,
            aRequestBody,
            BannersObject::class.java,
            ""
        )
    }

    /**
     * The server method name is passed inline instead of through a local variable; the reply is
     * parsed into HistoryObject.
     */
    fun getHistory(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)

        // disable the progress bar status
        mService.disableProgress()

        //Set the request params
        mService.initRequest(
            aRequestId,
            "getHistory",
            aRequestBody,
            HistoryObject::class.java,
            ""
        )
    }

    /**
     * Fetches packs through "templatejson" with the reply parsed into KiosPackObject. Unlike
     * getKiosPackageCategory, it is not tracked, so cancelPendingRequest("pack") does not stop it.
     */
    fun getKiosPacks(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)


        //For ProgressBar
        mService.disableProgress()

        //Name of the method to be invoked to fetch data
        val mMethod = "templatejson"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, aRequestBody, KiosPackObject::class.java, "")
    }

    /**
     * The only method that records its service in mKiosPackPendingRequests.
     */
    fun getKiosPackageCategory(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)


        //For ProgressBar
        mService.disableProgress()

        //Name of the method to be invoked to fetch data
        val mMethod = "getKiosPackageCategory"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, aRequestBody, KiosPackageCategoryObject::class.java, "")
        // Runs after initRequest, so the request is already set up when it becomes cancellable. If
        // the list is null, the service is simply not tracked.
        mKiosPackPendingRequests?.add(mService)
    }

    /**
     * Not tracked in any pending list, even though it belongs to the pack flow.
     */
    fun getKiosDataPackage(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)


        //For ProgressBar
        mService.disableProgress()

        //Name of the method to be invoked to fetch data
        val mMethod = "getDataPackageList"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, aRequestBody, CategoryDataPackObject::class.java, "")
    }

    /**
     * Keeps the default progress display; the reply is parsed into ResetSecurityQuestObject, and
     * the pyr resource is passed.
     */
    fun getResetSecurityQuestion(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)

        //Name of the method to be invoked to fetch data
        val mMethod = "getSecurityQuestion"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, aRequestBody, ResetSecurityQuestObject::class.java, aContext.getString(R.string.pyr))
    }

    /**
     * Sends the caller's answers to "validateAnswer" and parses the reply into the generic
     * CommonObject, with no module-specific class.
     */
    fun validateResetSecurityQuestion(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)

        //Name of the method to be invoked to fetch data
        val mMethod = "validateAnswer"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, aRequestBody, CommonObject::class.java, aContext.getString(R.string.pyr))
    }

    /**
     * Keeps the default progress display, passes the pyr resource, and parses the reply into
     * SellCreditObject, the same class sellPackage uses.
     */
    fun sellCredit(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)

        //Name of the method to be invoked to fetch data
        val mMethod = "sellCredit"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, aRequestBody, SellCreditObject::class.java, aContext.getString(R.string.pyr))
    }

    /**
     * Differs from sellCredit only in the server method name "sellPackage".
     */
    fun sellPackage(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)

        //Name of the method to be invoked to fetch data
        val mMethod = "sellPackage"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, aRequestBody, SellCreditObject::class.java, aContext.getString(R.string.pyr))
    }

    /**
     * Parses into PackEligibilityObject from the buy module, which this repository shares with
     * that module.
     */
    fun checkEligibility(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mService = ApiService(aContext, aResponseCallback)

        //Name of the method to be invoked to fetch data
        val mMethod = "checkPackEligibility"

        //Set the request params
        mService.initRequest(aRequestId, mMethod, aRequestBody, PackEligibilityObject::class.java, aContext.getString(R.string.pyr))
    }

    /**
     * Needs no Context because it reads the "tabs.json" asset through DynamicAssetsManager instead
     * of calling the network.
     */
    fun getHistoryTabs(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(aRequestId, "tabs.json", aResponseCallback, KiosHistoryTabs::class.java)
    }

    /**
     * "popup.json" is read by five methods here; each passes a different class, so the same asset
     * is parsed into whichever popup type the caller asks for.
     */
    fun getPinCreatedSuccessPopup(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(
                aRequestId,
                "popup.json",
                aResponseCallback,
                PinCreatedSuccessPopup::class.java
            )
    }

    /**
     * Reads "popup.json" into StartSellingPopup; the trailing comma after the last parameter is
     * valid Kotlin syntax.
     */
    fun getStartSellingPopup(
        aRequestId: Int,
        aResponseCallback: IResponseHandler,
    ) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(aRequestId, "popup.json", aResponseCallback, StartSellingPopup::class.java)
    }


    /**
     * Same asset as the other popup methods, parsed into PinChangedSuccessPopup.
     */
    fun getPinChangedSuccessPopup(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(
                aRequestId,
                "popup.json",
                aResponseCallback,
                PinChangedSuccessPopup::class.java
            )
    }

    /**
     * Reads the app-wide "appconfig.json" asset and parses it into KiosInfo.
     */
    fun getKiosHeaderData(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {

        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "appconfig.json",
            aResponseCallback,
            KiosInfo::class.java
        )
    }

    /**
     * showKiosNoData and showKiosNoDataV1 read the same "nodata.json" asset; this one parses it
     * into SearchNoData.
     */
    fun showKiosNoData(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {

        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "nodata.json",
            aResponseCallback,
            SearchNoData::class.java
        )
    }

    /**
     * Parses "nodata.json" into KiosPackNoData instead of SearchNoData.
     */
    fun showKiosNoDataV1(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {

        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "nodata.json",
            aResponseCallback,
            KiosPackNoData::class.java
        )
    }





    /**
     * Keys are matched exactly, and any other string, including a different letter case, matches
     * no branch and does nothing. "pack" and "history" each cancel one list, while "topup" and
     * "sales" each cancel two. For example, if getHistorySales and getHistorySalesToday each ran
     * once, cancelPendingRequest("sales") makes two cancel calls and leaves both lists empty.
     */
    fun cancelPendingRequest(mType : String) {
        when (mType) {
            "pack" -> {
                // Each service is cancelled before the list is cleared, because clearing first
                // would drop the references needed to cancel them.
                mKiosPackPendingRequests?.forEach {
                    it.cancel()
                }
                mKiosPackPendingRequests?.clear()
            }
            "history" -> {
                mKiosHistoryPendingRequests?.forEach {
                    it.cancel()
                }
                mKiosHistoryPendingRequests?.clear()
            }
            "topup" -> {
                // Today's top-up requests are cancelled first, then the all-time ones; each list
                // is emptied right after its own loop.
                mKiosHistoryTodayTopUpPendingRequests?.forEach {
                    it.cancel()
                }
                mKiosHistoryTodayTopUpPendingRequests?.clear()

                mKiosHistoryAllTopUpPendingRequests?.forEach {
                    it.cancel()
                }
                mKiosHistoryAllTopUpPendingRequests?.clear()
            }
            "sales" -> {
                // Same two-list pattern as "topup", applied to the today and all-time sales lists.
                mKiosHistoryTodaySalesPendingRequests?.forEach {
                    it.cancel()
                }
                mKiosHistoryTodaySalesPendingRequests?.clear()

                mKiosHistoryAllSalesPendingRequests?.forEach {
                    it.cancel()
                }
                mKiosHistoryAllSalesPendingRequests?.clear()
            }
        }
    }

    /**
     * Reads the filter definitions from the "filters.json" asset into KiosListFilter.
     */
    fun getHistoryListFilter(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(aRequestId, "filters.json", aResponseCallback, KiosListFilter::class.java)
    }

    /**
     * Tracked in mKiosHistoryPendingRequests, so cancelPendingRequest("history") can cancel it; it
     * passes the pyr resource where the other tracked history calls pass an empty string.
     */
    fun getKiosHistoryCheck(aRequestId: Int,
                            aContext: Context,
                            aRequestBody: String,
                            aResponseCallback: IResponseHandler) {
        val mService = ApiService(aContext, aResponseCallback)

        // disable the progress bar status
        mService.disableProgress()

        //Set the request params
        mService.initRequest(
            aRequestId,
            "kiosHistoryCheck",
            aRequestBody,
            KiosHistoryCheckObject::class.java, aContext.getString(R.string.pyr))
        mKiosHistoryPendingRequests?.add(mService)
    }

    /**
     * Tracked in the all-time top-up list; the reply is parsed into KiosHistoryObject, like the
     * three other dated history calls.
     */
    fun getHistoryTopUp(aRequestId: Int,
                        aContext: Context,
                        aRequestBody: String,
                        aResponseCallback: IResponseHandler) {
        val mService = ApiService(aContext, aResponseCallback)

        // disable the progress bar status
        mService.disableProgress()

        //Set the request params
        mService.initRequest(
            aRequestId,
            "kiosHistoryAllTopUp",
            aRequestBody,
            KiosHistoryObject::class.java, "")
        mKiosHistoryAllTopUpPendingRequests?.add(mService)
    }

    /**
     * Tracked in the all-time sales list, so it is cancelled by the "sales" key.
     */
    fun getHistorySales(aRequestId: Int,
                        aContext: Context,
                        aRequestBody: String,
                        aResponseCallback: IResponseHandler) {
        val mService = ApiService(aContext, aResponseCallback)

        // disable the progress bar status
        mService.disableProgress()

        //Set the request params
        mService.initRequest(
            aRequestId,
            "kiosHistoryAllSales",
            aRequestBody,
            KiosHistoryObject::class.java, "")
        mKiosHistoryAllSalesPendingRequests?.add(mService)
    }

    fun getSimTrack(aRequestId: Int,
                    aContext: Context,
                    aRequestBody: String,
                    aResponseCallback: IResponseHandler,
                    hideProgress : Boolean = true){
        val mService = ApiService(aContext, aResponseCallback)

        // disable the progress bar status
        if(hideProgress) mService.disableProgress()

        // The reply is parsed into the generic CommonObject, and the last argument is an empty
        // string.
        mService.initRequest(
            aRequestId,
            "kiosSimTrack",
            aRequestBody,
            CommonObject::class.java, "")
    }

    /**
     * Tracked in the today top-up list, so the "topup" key cancels it together with
     * getHistoryTopUp.
     */
    fun getHistoryTopUpToday(aRequestId: Int,
                        aContext: Context,
                        aRequestBody: String,
                        aResponseCallback: IResponseHandler) {
        val mService = ApiService(aContext, aResponseCallback)

        // disable the progress bar status
        mService.disableProgress()

        //Set the request params
        mService.initRequest(
            aRequestId,
            "kiosHistoryTopUpToday",
            aRequestBody,
            KiosHistoryObject::class.java, "")
        mKiosHistoryTodayTopUpPendingRequests?.add(mService)
    }

    /**
     * Tracked in the today sales list, so the "sales" key cancels it together with
     * getHistorySales.
     */
    fun getHistorySalesToday(aRequestId: Int,
                        aContext: Context,
                        aRequestBody: String,
                        aResponseCallback: IResponseHandler) {
        val mService = ApiService(aContext, aResponseCallback)

        // disable the progress bar status
        mService.disableProgress()

        //Set the request params
        mService.initRequest(
            aRequestId,
            "kiosHistorySalesToday",
            aRequestBody,
            KiosHistoryObject::class.java, "")
        mKiosHistoryTodaySalesPendingRequests?.add(mService)
    }

    /**
     * Reads "popup.json" into BalanceInsufficientPopup.
     */
    fun getBalInsufficientPopupData(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(aRequestId, "popup.json", aResponseCallback, BalanceInsufficientPopup::class.java)
    }

    /**
     * Reads "popup.json" into DailyLimitReached; like every asset method here, the result goes
     * only through aResponseCallback under aRequestId.
     */
    fun getDailyLimitReached(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(aRequestId, "popup.json", aResponseCallback, DailyLimitReached::class.java)
    }

}
