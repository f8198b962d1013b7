/*
 * Wraps the dialog content that Gson reads from the "data_roaming_setting" key, and it may be
 * null.
 */
package com.selvifen.modules.myim3.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class DataRoamingSetting(
    @SerializedName("data_roaming_setting")
    val dataRoamingSetting: CommonDialogDisplayObject?
)
