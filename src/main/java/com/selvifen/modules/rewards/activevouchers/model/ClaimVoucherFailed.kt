/*
 * Carries the dialog content shown when a voucher claim fails, mapped from the JSON key
 * claim_voucher_failed.
 */
package com.selvifen.modules.rewards.activevouchers.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class ClaimVoucherFailed (
    @SerializedName("claim_voucher_failed")
    val  claimVoucherFailed: CommonDialogDisplayObject?
)
