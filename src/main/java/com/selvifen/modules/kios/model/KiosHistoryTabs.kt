package com.selvifen.modules.kios.model

import com.selvifen.dialogs.model.CommonTabsObject
import com.google.gson.annotations.SerializedName

/**
 * The kios history tabs from tabs.json; null when the file has no "historytabs" entry.
 */
data class KiosHistoryTabs(
    @SerializedName("historytabs")
    val historyTabs: CommonTabsObject? = null
)
