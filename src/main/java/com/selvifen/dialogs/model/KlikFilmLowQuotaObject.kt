package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * Reads the "klikfilmlowquota" popup of popup.json; null when that key is absent.
 */
data class KlikFilmLowQuotaObject(
    @SerializedName("klikfilmlowquota")
    val klikFilmLowQuota: KlikFilmPopupData?
)
