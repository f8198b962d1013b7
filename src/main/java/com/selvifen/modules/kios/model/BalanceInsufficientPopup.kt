/*
 * Wraps the dialog content that Gson reads from the kiosbalinsufficient key, left null when that
 * key is missing.
 */
package com.selvifen.modules.kios.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class BalanceInsufficientPopup(
    @SerializedName("kiosbalinsufficient")
    val balInsufficientData: CommonDialogDisplayObject?
)
