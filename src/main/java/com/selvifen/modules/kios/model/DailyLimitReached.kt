package com.selvifen.modules.kios.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

/**
 * The daily-limit popup from popup.json; null when the file has no "kiosdailylimitreached" entry.
 */
data class DailyLimitReached(
    @SerializedName("kiosdailylimitreached")
    val kiosDailyLimitReached: CommonDialogDisplayObject? = null
)
