/*
 * Wraps the dialog content read from JSON key "notenoughbp", or null if the key is absent.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class IMPoinNotEnoughBalanceAndPoint(
    @SerializedName("notenoughbp")
    val impoinBalancePoints: CommonDialogDisplayObject?
)
