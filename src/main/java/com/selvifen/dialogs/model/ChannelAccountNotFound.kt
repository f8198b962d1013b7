package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the field from the "channelaccountnotfind" key of popup.json; a missing key leaves it null.
 */
data class ChannelAccountNotFound(
    @SerializedName("channelaccountnotfind") val channelAccountNotFind: CommonDialogDisplayObject?
)
