package com.selvifen.modules.voucher.model

import com.google.gson.annotations.SerializedName

/**
 * Object representing the base object for vocher balance check service
 */
data class VoucherValidateData(
    @SerializedName("expirytime")
    val expiryTime: String? = null,
    val status: String? = null,
    @SerializedName("unlockdate")
    val unlockDate: String? = null,
    @SerializedName("voucherserialnumber")
    val voucherSerialNumber: String? = null,
    val amount: String? = null
)
