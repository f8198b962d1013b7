package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills both texts from popup.json: one for disconnecting the default payment method, one for
 * any other method. A missing key leaves its field null.
 */
data class ChannelDisconnectObject(
    @SerializedName("disconnectdefaultpaymentmethod")
    val disconnectDefaultPaymentMethod: CommonDialogDisplayObject?,
    @SerializedName("disconnectnondefaultpaymentmethod")
    val disconnectNonDefaultPaymentMethod: CommonDialogDisplayObject?
)
