/*
 * Starts buy-screen network requests and loads buy-related asset pages, returning nothing
 * directly. Each network method builds a fresh ApiService from the given Context and
 * IResponseHandler, prepares an endpoint and JSON body, and calls initRequest with the expected
 * response class. Asset methods instead ask the DynamicAssetsManager singleton for a JSON page
 * mapped onto a model class. Either way aRequestId and aResponseCallback are handed on, so results
 * reach the caller through the callback.
 */
package com.selvifen.modules.buy.repositories

import android.content.Context
import com.selvifen.dataclass.CommonObject
import com.selvifen.dataclass.PackagesObject
import com.selvifen.datamodels.BuySubcategoryNodData
import com.selvifen.dialogs.model.ContractRenewalFailed
import com.selvifen.dialogs.model.ContractSelectedRenewalFailed
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.buy.model.BuySearchFilters
import com.selvifen.modules.buy.model.PackDetailObject
import com.selvifen.modules.buy.model.PackEligibilityObject
import com.selvifen.modules.buy.model.SubCategoriesObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import org.json.JSONObject

class BuyRepository: BaseRepository() {

    @JvmField
    var mCacheName: String? = null

    fun setCacheName(aCacheName: String?) {
        mCacheName = aCacheName
    }

    fun getPacks(aRequestId: Int, aContext: Context, aRequestAPI: String, aRequestBody: String, aResponseCallback: IResponseHandler){

        val mHttpManager = ApiService(aContext, aResponseCallback)
        // disableProgress runs before initRequest here, as in most methods; addToFavourite,
        // deleteFavourite and getPackageEligibilityStatus skip it.
        mHttpManager.disableProgress()
        // The domain setting and aRequestAPI are joined with no separator, so a domain of D and an
        // API of packs give Dpacks; any slash must already be in one of them.
        val mBaseURL = AppSettings.getInstance().getPropertyValue("domain") + aRequestAPI
        TraceUtils.logE("BuyRepository", "BuyRepository: getPacks: $mBaseURL")
        mHttpManager.initRequest(aRequestId, mBaseURL, aRequestBody, PackagesObject::class.java, "")
    }

    fun getSubCategories(aRequestId: Int, aContext: Context, aResponseCallback: IResponseHandler){

        val mHttpManager= ApiService(aContext,aResponseCallback)
        mHttpManager.disableProgress()
        // Sends an empty JSON object as the body, while the overload below takes the caller's body
        // and logs it first.
        mHttpManager.initRequest(aRequestId, "getSubCategories", "{}", SubCategoriesObject::class.java,"")
    }
    fun getSubCategories(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler){
        TraceUtils.logE("BuyRepository", "BuyRepository: getSubCategories: body: $aRequestBody")
        val mHttpManager= ApiService(aContext,aResponseCallback)
        mHttpManager.disableProgress()
        mHttpManager.initRequest(aRequestId, "getSubCategories", aRequestBody, SubCategoriesObject::class.java,"")
    }

    fun addToFavourite(aRequestId: Int, aContext: Context, aPackageId: String, aResponseCallback: IResponseHandler) {

        val mHttpManager= ApiService(aContext,aResponseCallback)
        // The body holds only the id under pkgid, so id 42 gives {"pkgid":"42"}; deleteFavourite
        // builds the same shape for deleteFav.
        val mRequestBody = JSONObject().put("pkgid", aPackageId).toString()
        mHttpManager.initRequest(aRequestId, "addFavourites", mRequestBody,CommonObject::class.java,aContext.getString(R.string.pyr))
    }

    fun deleteFavourite(aRequestId: Int, aContext: Context, aPackageId: String, aResponseCallback: IResponseHandler) {

        val mHttpManager= ApiService(aContext,aResponseCallback)
        val mRequestBody = JSONObject().put("pkgid", aPackageId).toString()
        mHttpManager.initRequest(aRequestId, "deleteFav", mRequestBody,com.selvifen.dataclass.CommonObject::class.java,aContext.getString(R.string.pyr))

    }
    fun getPackageDetails(aRequestId: Int, aContext: Context, aPackageId: String, aResponseCallback: IResponseHandler){
        val mHttpManager= ApiService(aContext,aResponseCallback)
        // Here the id goes under PVR_CODE rather than pkgid, with a fixed servicename of GET
        // PACKAGE added.
        val mRequestBody = JSONObject().put("PVR_CODE", aPackageId).put("servicename", "GET PACKAGE").toString()
        mHttpManager.disableProgress()
        mHttpManager.initRequest(aRequestId, "getPackageDetails", mRequestBody, PackDetailObject::class.java,"")
    }
    /**
     * The caller supplies the whole body; like the favourite calls, this passes the pyr string
     * resource as the last argument instead of an empty string.
     */
    fun getPackageEligibilityStatus(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler){
        val mHttpManager= ApiService(aContext,aResponseCallback)
        mHttpManager.initRequest(aRequestId, "checkEligible", aRequestBody, PackEligibilityObject::class.java,aContext.getString(R.string.pyr))
    }
    /**
     * The next method requests the same popup.json page but maps it onto
     * ContractSelectedRenewalFailed instead; neither needs a Context.
     */
    fun getContractRenewalFailedDialog(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "popup.json", aResponseCallback,ContractRenewalFailed::class.java)
    }
    fun getContractSelectedRFDialog(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "popup.json", aResponseCallback, ContractSelectedRenewalFailed::class.java)
    }
    /**
     * Filters come from filters.json, and the empty-state page below from nodata.json.
     */
    fun getBuyFilter(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "filters.json", aResponseCallback,BuySearchFilters::class.java)
    }
    fun showBuyEmptyData(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "nodata.json",aResponseCallback , BuySubcategoryNodData::class.java)
    }

}
