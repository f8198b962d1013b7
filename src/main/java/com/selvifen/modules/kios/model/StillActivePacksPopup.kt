/*
 * Wraps dialog content that Gson reads from the JSON key packageremoval, and may be null.
 */
package com.selvifen.modules.kios.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class StillActivePacksPopup(
    @SerializedName("packageremoval") val stillActivePacksPopup: CommonDialogDisplayObject?
)
