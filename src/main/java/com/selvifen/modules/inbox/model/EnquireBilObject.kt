package com.selvifen.modules.inbox.model

import com.google.gson.annotations.SerializedName
import com.selvifen.dataclass.CommonObject

/**
 * Answer of inquiryBill: the bill to pay under data's "inquiryBillResp", and the transaction id
 * ("transid") that its payment goes on with.
 */
class EnquireBilObject(
    val data: EnquireBilData? = null,
    @SerializedName("transid")
    val transId: String = ""
) : CommonObject()

data class EnquireBilData(val inquiryBillResp: InquiryBillResp? = null)

/** The bill: its amount, the number billed, its reference and the channels it may be paid with. */
data class InquiryBillResp(
    val amount: String = "",
    val msisdn: String = "",
    val billReference: String = "",
    @SerializedName("paymentchannels")
    val paymentChannels: String = ""
)
