/*
 * Wraps the dialog content read from JSON key "redeemsuccess", or null if the key is absent.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class IMPoinRewardSuccess(
    @SerializedName("redeemsuccess")
    val redeemSuccess: CommonDialogDisplayObject?
)
