/*
 * Wraps one nullable popup payload that Gson reads from the "nonmyim3network" JSON key.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class NonMyIm3Object(
    @SerializedName("nonmyim3network")
    val monMyIm3Object: KlikFilmPopupData?
)
