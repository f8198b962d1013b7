package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the field from the "changemode" key of popup.json; a missing key leaves it null.
 */
data class GetChangeModeDark(
    @SerializedName("changemode") val changeMode: CommonDialogDisplayObject?
)
