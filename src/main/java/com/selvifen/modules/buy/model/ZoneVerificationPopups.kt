package com.selvifen.modules.buy.model

import com.google.gson.annotations.SerializedName
import com.selvifen.dialogs.model.CommonDialogDisplayObject

/**
 * The zone verification's two popups of popup.json: the customer id is registered with the game,
 * or it is not.
 */
data class ZoneVerificationPopups(
    @SerializedName("zoneidregistered") val registered: CommonDialogDisplayObject?,
    @SerializedName("zoneidnotregistered") val notRegistered: CommonDialogDisplayObject?
)
