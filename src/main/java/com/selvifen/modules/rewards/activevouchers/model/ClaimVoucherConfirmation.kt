/*
 * Carries the dialog content for confirming a voucher claim, mapped by Gson from the JSON key
 * claim_voucher_confirmation.
 */
package com.selvifen.modules.rewards.activevouchers.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

@Suppress("SpellCheckingInspection")
data class ClaimVoucherConfirmation (
    @SerializedName("claim_voucher_confirmation")
    val  claimVoucherConfirmation: CommonDialogDisplayObject?
)
