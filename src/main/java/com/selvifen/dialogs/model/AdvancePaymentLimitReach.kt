/*
 * Holds the dialog content that Gson reads from the "advlimitreach" JSON key.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class AdvancePaymentLimitReach(
    @SerializedName("advlimitreach")
    val advLimitReach: CommonDialogDisplayObject?
)
