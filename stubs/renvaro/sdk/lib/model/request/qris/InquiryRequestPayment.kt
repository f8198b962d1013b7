package renvaro.sdk.lib.model.request.qris

/**
 * Stand-in for the partner SDK's QRIS payment inquiry (the SDK is not served): a note, the code's
 * source, the amount and the tip, in the order the payment page gives them.
 */
data class InquiryRequestPayment(val note: String, val source: String, val amount: Int, val tips: Int)
