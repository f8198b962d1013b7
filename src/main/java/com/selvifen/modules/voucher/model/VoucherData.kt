package com.selvifen.modules.voucher.model

import com.google.gson.annotations.SerializedName

/**
 * Object representing the base object for vocher service
 */
data class VoucherData(
    @SerializedName("protip")
    val proTip: String? = null
)
