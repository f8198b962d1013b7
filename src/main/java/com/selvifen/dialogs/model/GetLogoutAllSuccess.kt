package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * The popup of the manage-device page for every other device signed out, read from the key "logoutallsuccess" of popup.json.
 */
data class GetLogoutAllSuccess(
    @SerializedName("logoutallsuccess") val logoutAllSuccess: CommonDialogDisplayObject? = null
)
