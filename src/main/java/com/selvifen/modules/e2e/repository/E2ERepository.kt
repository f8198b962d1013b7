/*
 * Sends each case request either to a network call or to a locally described page asset, and hands
 * the parsed result to the caller's IResponseHandler under the caller's request id. Each network
 * method builds a new ApiService from the context and handler, then calls initRequest with a
 * service name, the body string and the class to parse into. Each asset method asks the
 * DynamicAssetsManager singleton for a page from nodata.json or popup.json, and only the model
 * class differs between them. This class declares no fields, so calls share nothing through it.
 */
package com.selvifen.modules.e2e.repository

import android.content.Context
import com.selvifen.datamodels.E2ENoData
import com.selvifen.datamodels.E2ESearchNoData
import com.selvifen.dialogs.model.E2ECaseAdded
import com.selvifen.dialogs.model.E2ECaseCancel
import com.selvifen.dialogs.model.E2ECaseCreateCancel
import com.selvifen.dialogs.model.E2ECaseMaxReplyReach
import com.selvifen.dialogs.model.E2ECaseResolved
import com.selvifen.dialogs.model.E2ECaseTicketReach
import com.selvifen.dialogs.model.E2EResolveCaseConformation
import com.selvifen.dialogs.model.E2EUploadFailed
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.e2e.model.CaseAddResponseObject
import com.selvifen.modules.e2e.model.CaseDetailObject
import com.selvifen.modules.e2e.model.CaseTermsObject
import com.selvifen.modules.e2e.model.ConversionObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

class E2ERepository : BaseRepository() {
    /**
     * Like every network method here except createCase and callResolveAPI, this calls
     * disableProgress inside apply before initRequest and passes an empty string as the last
     * initRequest argument.
     */
    fun getCaseList(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId, "e2egetcaselist", aRequestBody, CaseDetailObject::class.java, "")
        }
    }

    /**
     * The result is parsed into CaseDetailObject, as in getCaseList, addAttachment and
     * getCaseDetailsById. A handler serving several of these calls can tell the results apart only
     * by aRequestId.
     */
    fun getCaseAttachment(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId, "e2egetcaseattachments", aRequestBody, CaseDetailObject::class.java, "")
        }
    }

    /**
     * Comments are parsed into ConversionObject. It is the only call here that uses that model.
     */
    fun getConversion(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId, "e2egetcasecomments", aRequestBody, ConversionObject::class.java, "")
        }
    }

    /**
     * This service name has no e2e prefix, unlike the other case calls. The body string alone has
     * to select what the reply contains.
     */
    fun getTermsCondition(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId, "templatejson", aRequestBody, CaseTermsObject::class.java, "")
        }
    }

    /**
     * This call leaves disableProgress uncalled. It passes the text of R.string.pyr, resolved
     * through aContext, where most calls pass an empty string.
     */
    fun createCase(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).apply {
            initRequest(aRequestId, "e2eaddcase", aRequestBody, CaseAddResponseObject::class.java,aContext.getString(R.string.pyr))
        }
    }

    /**
     * Although this is an add call, the reply is parsed into CaseDetailObject rather than
     * CaseAddResponseObject.
     */
    fun addAttachment(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId, "e2eaddattachments", aRequestBody, CaseDetailObject::class.java,"")
        }
    }

    fun addComments(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId, "e2eaddcasecomments", aRequestBody, CaseAddResponseObject::class.java,"")
        }
    }

    /**
     * This and showSearchEmptyData read the same nodata.json asset. Only the target class,
     * E2ENoData or E2ESearchNoData, decides which page results.
     */
    fun showEmptyData(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "nodata.json", aResponseCallback, E2ENoData::class.java)
    }
    fun showSearchEmptyData(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "nodata.json", aResponseCallback, E2ESearchNoData::class.java)
    }

    /**
     * Eight methods read popup.json in the same way. Each popup is chosen only by the model class
     * passed in, so a new popup needs only a new class here.
     */
    fun getUploadFailedPopUp(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "popup.json", aResponseCallback, E2EUploadFailed::class.java)
    }

    fun getCaseCancelPopUp(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "popup.json", aResponseCallback, E2ECaseCancel::class.java)
    }

    fun getCaseResolvedPopUp(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "popup.json", aResponseCallback, E2ECaseResolved::class.java)
    }

    fun getCaseResolveConformationPopUp(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "popup.json", aResponseCallback, E2EResolveCaseConformation::class.java)
    }

    fun ticketAddedSuccessfully(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "popup.json", aResponseCallback, E2ECaseAdded::class.java)
    }
    fun getMaxReply(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "popup.json", aResponseCallback, E2ECaseMaxReplyReach::class.java)
    }
    fun getCaseCreateCancel(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "popup.json", aResponseCallback, E2ECaseCreateCancel::class.java)
    }

    /**
     * Like createCase, this keeps the progress step and passes R.string.pyr. resources.getString
     * gives the same text as aContext.getString.
     */
    fun callResolveAPI(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).apply {
            initRequest(aRequestId, "e2eupdatestatus", aRequestBody, CaseAddResponseObject::class.java, aContext.resources.getString(R.string.pyr))
        }
    }

    /**
     * The reply is parsed into CaseDetailObject, so it has the same shape as the list and
     * attachment replies.
     */
    fun getCaseDetailsById(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId, "e2egetcasedetails", aRequestBody, CaseDetailObject::class.java, "")
        }
    }
    /**
     * This reads popup.json with E2ECaseTicketReach, on the same path as the other popup methods.
     */
    fun getDailyTicketReach(aRequestId: Int, aResponseCallback: IResponseHandler){
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "popup.json", aResponseCallback, E2ECaseTicketReach::class.java)
    }


}
