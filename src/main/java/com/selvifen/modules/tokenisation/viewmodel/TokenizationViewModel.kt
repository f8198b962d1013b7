/*
 * Exposes payment-channel operations from two repositories to the UI layer and turns each
 * repository callback into a call on an IDataHandler the caller supplies. Each public method
 * starts one repository request with a request id, and an anonymous IResponseHandler handles the
 * reply. The request methods forward errors to the handler. The display-text lookups ignore errors
 * and pick either the English or the other-language variant, based on the current activity's
 * language id. The two repository instances and the fixed ids are the only state, and the methods
 * do not depend on being called in any order.
 */
package com.selvifen.modules.tokenisation.viewmodel

import android.app.Application
import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.selvifen.callbacks.IDataHandler
import com.selvifen.dataclass.CommonObject
import com.selvifen.dataclass.PageModuleObject
import com.selvifen.datamodels.ManageDefaultPaymentNoDataObject
import com.selvifen.datamodels.TokenizationChannelDetailErrorNoDataObject
import com.selvifen.datamodels.TokenizationChannelListingAPIErrorNoDataObject
import com.selvifen.datamodels.TokenizationChannelListingNoDataObject
import com.selvifen.dialogs.model.ChannelAccountNotFound
import com.selvifen.dialogs.model.ChannelConnectErrorObject
import com.selvifen.dialogs.model.ChannelDisconnectObject
import com.selvifen.modules.tokenisation.model.TokenizationSetAsDefault
import com.selvifen.modules.tokenisation.repositories.ConnectChannelRepository
import com.selvifen.modules.tokenisation.repositories.ManagePaymentRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R

/**
 * In every callback below, the session-expiry and survey methods are left empty, so only onSuccess
 * and onError can reach the caller's IDataHandler.
 */
@StabilityInferred(parameters = 0)
class TokenizationViewModel(application: Application) : AndroidBaseViewModel(application) {
    /**
     * Handles balance, default-channel, removal, listing, page-module and the
     * listing/detail/add-payment display lookups; it is created once per view model and shared by
     * all of those methods.
     */
    private var mRepository = ManagePaymentRepository()
    /**
     * Handles connect, authorise, disconnect and the dialog and set-as-default display lookups, so
     * it serves a separate group of calls from mRepository.
     */
    private var mCCRepository = ConnectChannelRepository()
    /**
     * Request ids for the three operations that don't take one from the caller; the other methods
     * pass literal ids such as 100, 200, 300, 700, 1000 and 2000 directly.
     */
    private val mRemoveChannelAPIRID: Int = 400
    private val mManageChannelListAPIRID: Int = 500
    private val mPageModuleAPIRID: Int = 600
    /**
     * Uses the caller's reqId instead of a fixed one, so the same handler can tell several balance
     * queries apart by the id that comes back.
     */
    fun getBalance(aContext: Context, reqId: Int,channelId: String, dataHandler: IDataHandler) {
        mRepository.getBalance(aContext, reqId,channelId,
            object :
                IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    // The raw result is forwarded unchanged and may be null; the handler must
                    // interpret its type.
                    dataHandler.onDataSuccess(aRequestId, aResults)
                }

                override fun onError(aOnError: APIOnError) {
                    dataHandler.onDataError(aOnError)
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {}
            })
    }

    /**
     * aChannelConnected has a default but comes before the required aRequestId. A caller who wants
     * to skip it must therefore use named arguments, otherwise it has to be passed positionally.
     */
    fun setDefaultChannel(
        aContext: Context,
        aChannelId: String,
        aChannelConnected: Boolean = false,
        aRequestId: Int,
        aDataHandler: IDataHandler,
        aShowProgress: Boolean = false
    ) {
        // The repository takes aRequestId before the context here, and aShowProgress goes after
        // the callback object.
        mRepository.setDefaultChannel(
            aRequestId,
            aContext,
            aChannelId,
            aChannelConnected,
            object :
                IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    // A null result produces no callback at all, so the handler receives neither
                    // success nor error in that case.
                    aResults?.let {
                        // Only the message of the CommonObject reaches the handler; a result of
                        // any other type makes this cast throw.
                        val data = (it as CommonObject)
                        aDataHandler.onDataSuccess(
                            aRequestId,
                            data.message
                        )
                    }
                }

                override fun onError(aOnError: APIOnError) {
                    aDataHandler.onDataError(aOnError)
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {}
            }, aShowProgress
        )
    }

    fun removeChannel(
        aContext: Context,
        aChannelId: String,
        aDataHandler: IDataHandler
    ) {
        // Tagged with mRemoveChannelAPIRID (400), so the handler's success call arrives with
        // request id 400.
        mRepository.removeDefaultChannel(
            mRemoveChannelAPIRID,
            aContext,
            aChannelId,
            object :
                IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    // Same shape as setDefaultChannel: a null result is dropped silently, and a
                    // non-null one is reduced to its message text.
                    aResults?.let {
                        val data = (it as CommonObject)
                        aDataHandler.onDataSuccess(aRequestId, data.message)
                    }
                }

                override fun onError(aOnError: APIOnError) {
                    aDataHandler.onDataError(aOnError)
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {}
            })
    }

    fun getTokenizationChannelList(
        aContext: Context,
        aDataHandler: IDataHandler
    ) {
        // Tagged with mManageChannelListAPIRID (500); the listing result is passed through
        // unchanged for the handler to cast.
        mRepository.getTokenizationChannelList(
            mManageChannelListAPIRID,
            aContext,
            object :
                IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    aDataHandler.onDataSuccess(aRequestId, aResults)
                }

                override fun onError(aOnError: APIOnError) {
                    aDataHandler.onDataError(aOnError)
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {}
            })
    }

    fun callPageModule(aContext: Context, pageName: String, dataHandler: IDataHandler) {

        // Tagged with mPageModuleAPIRID (600); pageName chooses which page's modules the
        // repository fetches.
        mRepository.callPageModule(mPageModuleAPIRID, aContext, pageName,
            object :
                IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    // Success is reported only when the result carries a non-empty module list. A
                    // null result, a null list or an empty list all fall through to the generic
                    // failure below. For example, a PageModuleObject whose pageModules is an empty
                    // list ends in onDataError with id 600.
                    aResults?.let {
                        val pageModules = (it as PageModuleObject).pageModules
                        if (!pageModules.isNullOrEmpty()) {
                            dataHandler.onDataSuccess(aRequestId, pageModules)
                            // Returns so that the failure report after the let block is skipped
                            // once the modules have been delivered.
                            return
                        }
                    }
                    // No result or no modules: report a generic failure
                    dataHandler.onDataError(
                        APIOnError(
                            aRequestId,
                            aContext.getString(
                                R.string.oops_msg_failure
                            )
                        )
                    )
                }

                override fun onError(aOnError: APIOnError) {
                    dataHandler.onDataError(aOnError)
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {}
            })
    }

    fun showConnectAddPayment(aIDataHandler: IDataHandler) {
        // Passes literal id 1, and the success call below also hard-codes 1 instead of using
        // aRequestId.
        mRepository.showConnectAddPayment(1,
            object :
                IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    // The repository's result is cast straight to the no-data object without a
                    // null check.
                    val displayObject = aResults as ManageDefaultPaymentNoDataObject
                    // The comparison is true only when the activity exists and its language id is
                    // exactly "en". When the activity is null, the safe call yields null, null ==
                    // "en" is false, and the id variant is chosen.
                    val displayData =
                        if (mApplication.activity?.mLanguageId == "en") displayObject.
                        manageDefaultPayment?.en else
                            displayObject.
                            manageDefaultPayment?.id

                    // If the chosen language variant is missing, nothing is delivered; errors are
                    // also ignored in this lookup.
                    displayData?.let {
                        aIDataHandler.onDataSuccess(1, displayData)
                    }
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {}

                // Errors from this display lookup are ignored, so the handler gets no callback
                // when it fails.
                override fun onError(aOnError: APIOnError) {}
            })
    }

    fun connectChannelAuth(
        aContext: Context,
        msisdn: String,
        channelID: String, channelName: String,
        dataHandler: IDataHandler
    ) {

        // Fixed id 100; the msisdn, channel id and channel name are passed to the repository in
        // that order, unchanged.
        mCCRepository.connectChannelAuth(
            100,
            aContext,
            msisdn,
            channelID,
            channelName,
            object : IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    // The authorisation result is forwarded as-is, including null.
                    dataHandler.onDataSuccess(aRequestId, aResults)
                }

                override fun onError(aOnError: APIOnError) {
                    dataHandler.onDataError(aOnError)
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {}
            })
    }

    fun disconnectChannel(
        aContext: Context,
        aChannelID: String,
        dataHandler: IDataHandler
    ) {

        // Fixed id 200; as with removeChannel, only the message of the returned CommonObject
        // reaches the handler.
        mCCRepository.disconnectChannel(
            200,
            aContext,
            aChannelID,
            object :
                IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    aResults?.let {
                        val data = (it as CommonObject)
                        dataHandler.onDataSuccess(aRequestId, data.message)
                    }
                }

                override fun onError(aOnError: APIOnError) {
                    dataHandler.onDataError(aOnError)
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {}
            })
    }

    fun connectChannel(
        aContext: Context, transId: String?, aChannelName: String,
        dataHandler: IDataHandler
    ) {
        // Built from the channel name before the request starts, then handed to the repository as
        // the last argument to connectChannel.
        val channelConnectedMsg = aContext.getString(R.string.pwwwcya, aChannelName)
        // Fixed id 300; transId may be null and is passed through unchanged.
        mCCRepository.connectChannel(
            300,
            aContext, transId,
            object :
                IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    // Unlike setDefaultChannel and disconnectChannel, a null result here is turned
                    // into an error carrying the generic failure string and id 300. The handler
                    // therefore always hears back on success.
                    aResults?.let {
                        val data = (it as CommonObject)
                        dataHandler.onDataSuccess(aRequestId, data.message)
                    } ?: dataHandler.onDataError(
                        APIOnError(
                            aRequestId,
                            aContext.getString(
                                R.string.oops_msg_failure
                            ),
                        )
                    )
                }

                override fun onError(aOnError: APIOnError) {
                    dataHandler.onDataError(aOnError)
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {}
            }, channelConnectedMsg
        )
    }

    fun getConnectChannelFailureDialogObject(aIDataHandler: IDataHandler) {
        // Fixed id 1000, which getChannelConnectErrorDialogObject also uses, and the success call
        // hard-codes 1000 as well.
        mCCRepository.getConnectChannelFailureDialogObject(
            1000,
            object :
                IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    // The null guard comes before the cast, so an empty result produces no
                    // callback; a missing language variant is dropped in the same way.
                    aResults?.let {
                        val displayObject = aResults as ChannelAccountNotFound
                        val displayData =
                            if (mApplication.activity?.mLanguageId == "en") displayObject.channelAccountNotFind?.en else
                                displayObject.channelAccountNotFind?.id

                        displayData?.let {
                            aIDataHandler.onDataSuccess(1000, displayData)
                        }
                    }
                }

                override fun onError(aOnError: APIOnError) {}
                override fun onSessionExpired(aOnError: APIOnError) {}

                override fun onCSATSurvey(aSurvey: String) {}
            })
    }

    fun getChannelConnectErrorDialogObject(aIDataHandler: IDataHandler) {
        // Shares id 1000 with getConnectChannelFailureDialogObject and picks the en or id variant
        // of channelConnectFailed by the same language rule.
        mCCRepository.getChannelConnectErrorDialogObject(
            1000,
            object :
                IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    aResults?.let {
                        val displayObject = aResults as ChannelConnectErrorObject
                        val displayData =
                            if (mApplication.activity?.mLanguageId == "en") displayObject.channelConnectFailed?.en else
                                displayObject.channelConnectFailed?.id

                        displayData?.let {
                            aIDataHandler.onDataSuccess(1000, displayData)
                        }
                    }
                }

                override fun onError(aOnError: APIOnError) {}
                override fun onSessionExpired(aOnError: APIOnError) {}

                override fun onCSATSurvey(aSurvey: String) {}
            })
    }

    /**
     * isDefault chooses between the default and non-default disconnect texts, and the activity's
     * language id chooses their English or other-language variant.
     */
    fun getDisconnectConfirmationDialogObject(
        aIDataHandler: IDataHandler,
        isDefault: Boolean
    ) {
        mCCRepository.getDisconnectConfirmationDialogObject(
            2000,
            object :
                IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    // Four outcomes come from two checks. For example, language "en" with
                    // isDefault false yields disconnectNonDefaultPaymentMethod?.en, and any other
                    // language id with isDefault true yields disconnectDefaultPaymentMethod?.id.
                    aResults?.let {
                        val displayObject = aResults as ChannelDisconnectObject
                        val displayData =
                            if (mApplication.activity?.mLanguageId == "en") {
                                if (isDefault) {
                                    displayObject.disconnectDefaultPaymentMethod?.en
                                } else {
                                    displayObject.disconnectNonDefaultPaymentMethod?.en
                                }
                            } else {
                                if (isDefault)
                                    displayObject.disconnectDefaultPaymentMethod?.id
                                else
                                    displayObject.disconnectNonDefaultPaymentMethod?.id
                            }

                        // Unlike the other lookups, displayData is forwarded even when the chosen
                        // variant is null, so the handler must accept a null payload under id
                        // 2000.
                        aIDataHandler.onDataSuccess(2000, displayData)
                    }
                }

                override fun onError(aOnError: APIOnError) {}
                override fun onSessionExpired(aOnError: APIOnError) {}

                override fun onCSATSurvey(aSurvey: String) {}
            })
    }

    fun showTokenizationChannelListingNoData(aIDataHandler: IDataHandler) {
        // Fixed id 2; the success call also passes 2 directly, and the result is cast without a
        // null check, as in showConnectAddPayment.
        mRepository.showTokenizationChannelListingNoData(2,
            object :
                IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    // The result must be a TokenizationChannelListingNoDataObject; its
                    // tokenizationChannelListing holds the two language variants.
                    val displayObject = aResults as TokenizationChannelListingNoDataObject
                    val displayData =
                        if (mApplication.activity?.mLanguageId == "en") displayObject.
                        tokenizationChannelListing?.en else
                            displayObject.
                            tokenizationChannelListing?.id

                    displayData?.let {
                        aIDataHandler.onDataSuccess(2, displayData)
                    }
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {}

                override fun onError(aOnError: APIOnError) {}
            })
    }

    fun showTokenizationChannelListingAPIErrorData(aIDataHandler: IDataHandler) {
        // Fixed id 3, delivered again as a literal; the text comes from the listing API-error
        // object rather than the no-data one.
        mRepository.showTokenizationChannelListingAPIErrorData(3,
            object :
                IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    // This object type also names its field tokenizationChannelListing, so the
                    // same en/id selection applies.
                    val displayObject = aResults as TokenizationChannelListingAPIErrorNoDataObject
                    val displayData =
                        if (mApplication.activity?.mLanguageId == "en") displayObject.
                        tokenizationChannelListing?.en else
                            displayObject.
                            tokenizationChannelListing?.id

                    displayData?.let {
                        aIDataHandler.onDataSuccess(3, displayData)
                    }
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {}
                override fun onError(aOnError: APIOnError) {}
            })
    }

    fun showTokenizationChannelDetailPageNoData(aIDataHandler: IDataHandler) {
        // Fixed id 4; this calls showTokenizationChannelDetailNoData on the repository, even
        // though the method is named for the detail page.
        mRepository.showTokenizationChannelDetailNoData(4,
            object :
                IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    // Reads tokenizationChannelDetailError, and as with the other lookups a
                    // missing language variant means no callback.
                    val displayObject = aResults as TokenizationChannelDetailErrorNoDataObject
                    val displayData =
                        if (mApplication.activity?.mLanguageId == "en") displayObject.
                        tokenizationChannelDetailError?.en else
                            displayObject.
                            tokenizationChannelDetailError?.id

                    displayData?.let {
                        aIDataHandler.onDataSuccess(4, displayData)
                    }
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {}
                override fun onError(aOnError: APIOnError) {}
            })
    }

    fun getTokenizationSetAsDefault(aIDataHandler: IDataHandler) {
        // Fixed id 700, and unlike ids 1 to 4 the success call forwards aRequestId, which the
        // repository is expected to return as 700.
        mCCRepository.getTokenizationSetAsDefault(
            700,
            object :
                IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean
                ) {
                    // A null result or a missing language variant produces no callback, and errors
                    // are ignored, so the handler hears back only when text is available.
                    aResults?.let {
                        val displayObject = aResults as TokenizationSetAsDefault
                        val displayData =
                            if (mApplication.activity?.mLanguageId == "en") displayObject.
                            tokenizationSetAsDefault?.en else
                                displayObject.
                                tokenizationSetAsDefault?.id

                        displayData?.let {
                            aIDataHandler.onDataSuccess(aRequestId, displayData)
                        }
                    }
                }

                override fun onError(aOnError: APIOnError) {}
                override fun onSessionExpired(aOnError: APIOnError) {}

                override fun onCSATSurvey(aSurvey: String) {}
            })
    }
}
