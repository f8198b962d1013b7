package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * Reads the "klikfilmexpiredquota" popup of popup.json; null when that key is absent.
 */
data class KlikFilmExpiredQuotaObject(
    @SerializedName("klikfilmexpiredquota")
    val klikFilmExpiredQuota: KlikFilmPopupData?
)
