package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * One language's text of a streaming-content popup of popup.json: icon, title, text and buttons.
 */
data class KlikFilmPopupFields(
    val icon: String = "",
    val title: String = "",
    val desc: String = "",
    @SerializedName("positivebutton")
    val positiveButton: PositiveButton = PositiveButton("", ""),
    @SerializedName("negativebutton")
    val negativeButton: NegativeButton = NegativeButton("", "")
)
