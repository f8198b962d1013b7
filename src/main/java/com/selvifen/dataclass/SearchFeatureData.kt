package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Class that represents a search feature object
 */
data class SearchFeatureData(
    val icon: String? = null,
    val isFeatured: Boolean? = null,
    val link: String? = null,
    val menu: String? = null,
    @SerializedName("submenu")
    val subMenu: String? = null,
    val title: String? = null
)
