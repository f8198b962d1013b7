package com.selvifen.modules.kios.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

/**
 * The start-selling popup from popup.json; null when the file has no "startselling" entry.
 */
data class StartSellingPopup(
    @SerializedName("startselling")
    val startSellingPopup: CommonDialogDisplayObject? = null
)
