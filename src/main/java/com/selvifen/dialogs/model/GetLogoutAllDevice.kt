package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * The popup of the manage-device page for signing out every other device, read from the key "logoutalldevice" of popup.json.
 */
data class GetLogoutAllDevice(
    @SerializedName("logoutalldevice") val logoutAllDevice: CommonDialogDisplayObject? = null
)
