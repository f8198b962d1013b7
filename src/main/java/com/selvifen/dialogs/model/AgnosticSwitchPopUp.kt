/*
 * Gson fills this from the "agnosticswitchaccount" key with shared dialog display content.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class AgnosticSwitchPopUp(
    @SerializedName("agnosticswitchaccount")
    val agnosticSwitchAccount: CommonDialogDisplayObject?
)
