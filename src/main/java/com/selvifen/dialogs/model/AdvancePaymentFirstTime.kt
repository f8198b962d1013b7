/*
 * Holds the dialog content that Gson reads from the "advancepayment_first" JSON key.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class AdvancePaymentFirstTime(
    @SerializedName("advancepayment_first")
    val advancePaymentFirst: CommonDialogDisplayObject?
)
