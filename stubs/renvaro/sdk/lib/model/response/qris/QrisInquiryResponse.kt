package renvaro.sdk.lib.model.response.qris

import java.io.Serializable

/**
 * Stand-in for the partner SDK's QRIS inquiry (the SDK is not served): the merchant and the amounts
 * of a scanned code, as the payment page reads them.
 */
data class QrisInquiryResponse(var data: Data? = null) : Serializable {

    data class Data(
        var merchant_name: String? = null,
        var merchant_address: String? = null,
        var pay_amount: Int? = null,
        var type_qr: String? = null,
        var type: String? = null,
        var tips_amount: Int? = null,
        var tips_percentage: String? = null
    ) : Serializable
}
