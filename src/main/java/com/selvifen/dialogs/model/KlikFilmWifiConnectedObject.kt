package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * Reads the "klikfilmwificonnected" popup of popup.json; null when that key is absent.
 */
data class KlikFilmWifiConnectedObject(
    @SerializedName("klikfilmwificonnected")
    val klikFilmWifiData: KlikFilmPopupData?
)
