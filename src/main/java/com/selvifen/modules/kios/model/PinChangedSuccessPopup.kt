/*
 * Carries the dialog display object read from the "pinchangedsuccess" key, which may be null.
 */
package com.selvifen.modules.kios.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class PinChangedSuccessPopup(
    @SerializedName("pinchangedsuccess")
    val pinChangedSuccessPopup: CommonDialogDisplayObject?
)
