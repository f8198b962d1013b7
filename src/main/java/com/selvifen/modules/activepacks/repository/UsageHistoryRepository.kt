/*
 * Wraps the active-packs and usage calls in one repository whose methods each start a single
 * request and return nothing. Results reach the caller only through the IResponseHandler passed
 * in, and aRequestId is handed along so that one handler can tell replies apart. Network methods
 * build a fresh ApiService per call and name an endpoint plus the model class for the reply. Popup
 * and config methods instead ask the DynamicAssetsManager singleton for a bundled asset file
 * together with the class to map it to. The class declares no fields of its own.
 */
package com.selvifen.modules.activepacks.repository

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.selvifen.dialogs.model.GoogleOneRevoke
import com.selvifen.dialogs.model.SubscriptionGoogleOne
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.activepacks.model.ActivePacksStatusResponse
import com.selvifen.modules.activepacks.model.DeactivatePackModel
import com.selvifen.modules.activepacks.model.PackageMenuPopupObject
import com.selvifen.modules.activepacks.model.PackageRemovalPopupObject
import com.selvifen.modules.activepacks.model.PackageSubscriptionObject
import com.selvifen.modules.activepacks.model.PackageUnsubscribePopupObject
import com.selvifen.modules.activepacks.model.PlatinumNotePopupObject
import com.selvifen.modules.activepacks.model.SubscriptionPopupObject
import com.selvifen.modules.activepacks.model.UsageHistoryObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

import org.json.JSONObject

@StabilityInferred(parameters = 0)
class UsageHistoryRepository : BaseRepository() {

    /**
     * Sends aRequestBody unchanged to getUsageHistory with disableProgress called first, asking
     * for a UsageHistoryObject. The last argument is an empty string here, as in every other
     * network call in this class except deactivateVasPack.
     */
    fun getUsageHistory(
        aContext: Context,
        aRequestId: Int,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        ApiService(aContext, aResponseCallback)
            .apply {
                disableProgress()
            }.initRequest(
                aRequestId, "getUsageHistory", aRequestBody, UsageHistoryObject::class.java, ""
            )
    }

    /**
     * Follows the same pattern as getUsageHistory against getvaslist, mapping the reply to
     * PackageSubscriptionObject.
     */
    fun getSubscriptionPacks(
        aContext: Context,
        aRequestId: Int,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        ApiService(aContext, aResponseCallback)
            .apply {
                disableProgress()
            }.initRequest(
                aRequestId, "getvaslist", aRequestBody, PackageSubscriptionObject::class.java, ""
            )
    }

    /**
     * Reads appconfig.json. getSubscriptionMenuPopUp, getSubscriptionGoogleOne, getRevokeGoogleOne
     * and getPlatinumNote read the same file and differ only in the class they pass.
     */
    fun getPackageMenuPopUp(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId,"appconfig.json",aResponseCallback,PackageMenuPopupObject::class.java)
    }
    fun getSubscriptionMenuPopUp(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId,"appconfig.json",aResponseCallback,SubscriptionPopupObject::class.java)
    }

    /**
     * The removal and unsubscribe popups come from popup.json rather than appconfig.json.
     */
    fun getPackageRemovalPopup(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId,"popup.json",aResponseCallback,PackageRemovalPopupObject::class.java)
    }

    fun getPackageUnSubscribePopup(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId,"popup.json",aResponseCallback,PackageUnsubscribePopupObject::class.java)
    }

    /**
     * Takes a JSONObject and serialises it with toString before sending, unlike the String-body
     * calls; the reply is mapped to DeactivatePackModel.
     */
    fun deactivatePack(
        aContext: Context,
        aRequestId: Int,
        aRequestBody: JSONObject,
        aResponseCallback: IResponseHandler
    ) {
        ApiService(aContext, aResponseCallback)
            .apply {
                disableProgress()
            }
            .initRequest(
                aRequestId, "deActivate",
                aRequestBody.toString(), DeactivatePackModel::class.java, ""
            )
    }

    fun deactivateVasPack(
        aContext: Context,
        aRequestId: Int,
        aRequestBody: JSONObject,
        aResponseCallback: IResponseHandler
    ) {
        // Unlike every other network request here, disableProgress is not called, and the last
        // argument is the string resource R.string.pyr instead of an empty string. Both
        // deactivation calls share DeactivatePackModel.
        ApiService(aContext, aResponseCallback)
            .initRequest(
                aRequestId, "vasDeactivate",
                aRequestBody.toString(), DeactivatePackModel::class.java,
                aContext.getString(R.string.pyr)
            )
    }

    /**
     * Here aRequestId comes before aContext, the reverse of the other network methods, so
     * positional callers must match this order.
     */
    fun getPacksStatus(
        aRequestId: Int, aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {

        ApiService(aContext, aResponseCallback)
            .apply {
                disableProgress()
            }.initRequest(
                aRequestId, "activePackStatus", aRequestBody,
                ActivePacksStatusResponse::class.java, ""
            )

    }

    fun getSubscriptionGoogleOne(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId,"appconfig.json",aResponseCallback,SubscriptionGoogleOne::class.java)
    }

    fun getRevokeGoogleOne(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId,"appconfig.json",aResponseCallback,GoogleOneRevoke::class.java)
    }

    fun getPlatinumNote(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId,"appconfig.json",aResponseCallback,PlatinumNotePopupObject::class.java)
    }

}
