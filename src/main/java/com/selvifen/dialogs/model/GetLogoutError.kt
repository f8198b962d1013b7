package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * The popup of the manage-device page for a sign-out that failed, read from the key "logouterror" of popup.json.
 */
data class GetLogoutError(
    @SerializedName("logouterror") val logoutError: CommonDialogDisplayObject? = null
)
