package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * One option of a popup menu. ruleId lists the user classes that see it ("ALL" for everyone).
 */
data class MenuListData(
    val id: Int = -1,
    val title: String = "",
    val icon: String = "",
    val url: String = "",
    @SerializedName("ruleid")
    val ruleId: String = "",
    val description: String = ""
)
