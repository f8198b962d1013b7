/*
 * Gson-mapped category entry holding a title, a link and an icon, each read from the JSON key of
 * the same name.
 */
package com.selvifen.modules.search.model

import com.google.gson.annotations.SerializedName

data class Categories(
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("icon") val icon: String
)
