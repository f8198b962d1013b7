/*
 * Holds a button's title, link and colours; Gson fills bgButtonColor from bg_color and
 * buttonTitleColor from title_color.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

data class UCPButtons(
    val title: String = "",
    val url: String = "",
    @SerializedName("bg_color")
    val bgButtonColor: String = "",
    @SerializedName("title_color")
    val buttonTitleColor: String = ""
)
