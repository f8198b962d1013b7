/*
 * Carries the dialog content shown after a successful voucher claim, mapped from the JSON key
 * claim_voucher_success.
 */
package com.selvifen.modules.rewards.activevouchers.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

@Suppress("SpellCheckingInspection")
data class ClaimVoucherSuccess (
    @SerializedName("claim_voucher_success")
    val claimVoucherSuccess: CommonDialogDisplayObject?
)
