/*
 * Wraps the dialog content read from JSON key "redeemfail", or null if the key is absent.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class IMPoinRewardFail(
    @SerializedName("redeemfail")
    val redeemFail: CommonDialogDisplayObject?
)
