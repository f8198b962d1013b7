package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the field from the "changemodelight" key of popup.json; a missing key leaves it null.
 */
data class GetChangeModeLight(
    @SerializedName("changemodelight") val changeModeLight: CommonDialogDisplayObject?
)
