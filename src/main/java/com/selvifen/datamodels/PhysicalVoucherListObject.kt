package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * The physical voucher popup menu in both languages; null when the key is absent.
 */
data class PhysicalVoucherListObject(
    @SerializedName("physicalvoucher") val physicalVoucher: CommonMenuListObject? = null
)
