package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * Reads the "klikfilmquotausage" popup of popup.json; null when that key is absent.
 */
data class KlikFilmQuotaUsageObject(
    @SerializedName("klikfilmquotausage")
    val klikFilmQuotaUsage: KlikFilmPopupData?
)
