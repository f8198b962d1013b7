package com.selvifen.dialogs.model

/**
 * A streaming-content popup of popup.json in English and Indonesian.
 */
data class KlikFilmPopupData(
    val en: KlikFilmPopupFields?,
    val id: KlikFilmPopupFields?
)
