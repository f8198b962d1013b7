/*
 * Describes the texts, icon, optional hint and button links of a dialog, with Gson mapping
 * lowercase JSON keys onto these Kotlin properties through SerializedName.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class CommonDialogDisplayData(
    val icon: String,
    val title: String,
    val desc: String,
    val desc2: String,
    val hint: Hint? = null,
    @SerializedName("negativebuttontitle")
    val negativeButtonTitle: String,
    @SerializedName("positivebuttontitle")
    val positiveButtonTitle: String,
    @SerializedName("desc_two")
    val descTwo: String = "",
    @SerializedName("positivebuttonurl", alternate = ["url"])
    val positiveUrl: String? = null,
    @SerializedName("negativebuttonurl")
    val negativeUrl: String? = null,
)
