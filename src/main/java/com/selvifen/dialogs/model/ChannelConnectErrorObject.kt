package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the field from the "channelconnectfailed" key of popup.json; a missing key leaves it null.
 */
data class ChannelConnectErrorObject(
    @SerializedName("channelconnectfailed") val channelConnectFailed: CommonDialogDisplayObject?
)
