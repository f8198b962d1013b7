package renvaro.sdk.lib.presenter.qris

import android.content.Context
import android.os.Handler
import android.os.Looper
import renvaro.sdk.lib.interface_.RenvaroView
import renvaro.sdk.lib.model.request.qris.InquiryRequestPayment
import renvaro.sdk.lib.model.response.qris.QrisInquiryResponse
import retrofit2.Response

/**
 * Stand-in for the partner SDK's QRIS presenter (the SDK and the partner's payment server are not
 * served): the inquiry is answered on the main thread with the amount and tip the page asked for,
 * for the code's source; nothing is paid.
 */
class QrisPresenter(private val view: RenvaroView.QrisInquiry) {

    fun inquiryTransactionQris(context: Context, request: InquiryRequestPayment, token: String, phoneNumber: String) {
        val inquiry = QrisInquiryResponse(
            QrisInquiryResponse.Data(pay_amount = request.amount, tips_amount = request.tips, type = request.source)
        )
        Handler(Looper.getMainLooper()).post { view.onInquirySuccess(Response.success(inquiry)) }
    }
}
