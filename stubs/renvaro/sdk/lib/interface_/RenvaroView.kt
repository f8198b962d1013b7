package renvaro.sdk.lib.interface_

import renvaro.sdk.lib.model.response.qris.QrisInquiryResponse
import renvaro.sdk.lib.webview.model.response.SecResponseModel
import retrofit2.Response

/**
 * Stand-in for the partner SDK's view contracts (the SDK is not served): what the QRIS payment
 * page hears from its presenter.
 */
interface RenvaroView {

    interface QrisInquiry {
        fun onInquiryFailed(command: String)
        fun onInquirySuccess(response: Response<QrisInquiryResponse>)
        fun onLoading(loading: Boolean)
        fun onGenerateClientTokenFailed(commctoken: String?, int: Int?)
        fun onGenerateClientTokenSuccess(token: String?, boolean: Boolean)
        fun onGenerateKeySuccess(response: Response<SecResponseModel>)
    }
}
