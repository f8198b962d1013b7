package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * The popup of the manage-device page for a device signed out, read from the key "logoutsuccess" of popup.json.
 */
data class GetLogoutSuccess(
    @SerializedName("logoutsuccess") val logoutSuccess: CommonDialogDisplayObject? = null
)
