package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * The popup of the manage-device page for signing out one device, read from the key "logoutdevice" of popup.json.
 */
data class GetLogoutDevice(
    @SerializedName("logoutdevice") val logoutDevice: CommonDialogDisplayObject? = null
)
